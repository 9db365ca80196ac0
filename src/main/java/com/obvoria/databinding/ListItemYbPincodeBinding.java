/*
 * Binds the list_item_yb_pincode layout, whose LinearLayout root holds a single required TextView,
 * and exposes that TextView as a final non-null field after inflate or bind.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Maps {@code list_item_yb_pincode.xml}.
 */
public final class ListItemYbPincodeBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView textView;

    private ListItemYbPincodeBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemYbPincodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemYbPincodeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root is returned, and parent only
        // supplies LayoutParams. The explicit addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_yb_pincode, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListItemYbPincodeBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure can only name textView. A root that is not a
        // LinearLayout fails at the cast with ClassCastException instead.
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new ListItemYbPincodeBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
