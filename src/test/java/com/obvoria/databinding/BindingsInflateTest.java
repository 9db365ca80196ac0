/*
 * Finds the generated binding classes by listing the databinding package's directories on the
 * classpath and calls each one's static inflate(LayoutInflater) by reflection. An exception from a
 * binding is unwrapped to its deepest cause, and a null root is recorded, as failures. A few
 * layouts used without a binding class are inflated directly. All failures are collected so that
 * one run reports every broken layout together.
 */
package com.obvoria.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.obvoria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * Inflates every ViewBinding class of the app through its inflate(LayoutInflater), so that each
 * layout holds the views its binding looks up, with the types the binding casts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // The app theme is applied because layouts that resolve theme attributes fail to inflate
        // with an unthemed context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<File> files = new ArrayList<>();
        // getResources returns the package directory from every classpath root; only "file" URLs
        // are listed, so classes packed in jars are not scanned.
        Enumeration<URL> dirs = getClass().getClassLoader().getResources("com/obvoria/databinding");
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            if ("file".equals(dir.getProtocol())) {
                files.addAll(Arrays.asList(new File(dir.toURI()).listFiles()));
            }
        }
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (File file : files) {
            String name = file.getName();
            // Names such as FooBinding$1.class do not end with "Binding.class", so nested classes
            // are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("com.obvoria.databinding." + name.replace(".class", ""));
            count++;
            try {
                // inflate is static, hence the null receiver, and any exception it throws arrives
                // wrapped in InvocationTargetException.
                Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (((ViewBinding) binding).getRoot() == null) {
                    failures.add(cls.getSimpleName() + ": null root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the deepest cause, stopping when a cause is its own cause so the loop
                // cannot spin.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // Layouts that the code inflates by id without a binding class.
        int[] plain = {R.layout.fragment_recharge_browse_plan, R.layout.view_hotel_adults_v2,
                R.layout.view_hotel_guest_info, R.layout.view_hotel_incusion_text};
        // Each layout is inflated with no parent and a RuntimeException is recorded instead of
        // stopping the loop.
        for (int layout : plain) {
            try {
                inflater.inflate(layout, null, false);
            } catch (RuntimeException e) {
                // The resource entry name identifies the layout in the message, where the int id
                // would not.
                failures.add(inflater.getContext().getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // Guards against a scan that finds nothing, which would otherwise pass with an empty
        // failure list.
        assertTrue("no binding classes found", count > 0);
        assertTrue(failures.size() + " of " + count + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
