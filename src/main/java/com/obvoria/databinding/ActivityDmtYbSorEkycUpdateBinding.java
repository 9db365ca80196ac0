/*
 * Wraps one inflated activity_dmt_yb_sor_ekyc_update layout and exposes only its outer
 * LinearLayout. No child views are bound, so bind searches no ids. inflate creates the tree and
 * passes it to bind.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoria.R;

public final class ActivityDmtYbSorEkycUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityDmtYbSorEkycUpdateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDmtYbSorEkycUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDmtYbSorEkycUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dmt_yb_sor_ekyc_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDmtYbSorEkycUpdateBinding bind(@NonNull View rootView) {
        // There are no lookups that would otherwise touch rootView, so a null would pass straight
        // into the cast; this check reports it by name first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the outermost element of the layout is not a
        // LinearLayout.
        return new ActivityDmtYbSorEkycUpdateBinding((LinearLayout) rootView);
    }
}
