/*
 * Wraps the spinner_style layout, whose root is itself the only bound TextView, so bind does no
 * child lookups and just casts the root.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoria.R;

/**
 * Maps {@code spinner_style.xml}. The layout root itself is the TextView, so
 * {@link #getRoot()} returns a {@link TextView}.
 */
public final class SpinnerStyleBinding implements ViewBinding {

    @NonNull private final TextView rootView;

    private SpinnerStyleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the TextView root is returned. Attaching to parent happens on
        // the next line and needs parent to be non-null.
        View root = inflater.inflate(R.layout.spinner_style, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SpinnerStyleBinding bind(@NonNull View rootView) {
        // One of two failure paths: a null root throws with the message rootView, and a root of
        // any class other than TextView throws ClassCastException at the cast below.
        if (rootView == null) throw new NullPointerException("rootView");
        return new SpinnerStyleBinding((TextView) rootView);
    }
}
