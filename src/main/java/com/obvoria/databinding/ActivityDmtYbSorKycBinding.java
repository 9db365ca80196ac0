/*
 * Wraps one inflated activity_dmt_yb_sor_kyc layout and exposes only its outer LinearLayout. No
 * child ids are looked up, so bind never reports a missing view. inflate builds the tree and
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

public final class ActivityDmtYbSorKycBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityDmtYbSorKycBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDmtYbSorKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDmtYbSorKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the root's layout params; the addView
        // below is what attaches it.
        View root = inflater.inflate(R.layout.activity_dmt_yb_sor_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDmtYbSorKycBinding bind(@NonNull View rootView) {
        // With no child lookups to fail on, this explicit check is the only guard against a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's outermost element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new ActivityDmtYbSorKycBinding((LinearLayout) rootView);
    }
}
