/*
 * Wraps one inflated activity_dmt_yb_sor_dashboard layout, whose outermost view is a
 * CoordinatorLayout, and exposes fourteen views under it as final fields. inflate creates the tree
 * and passes it to bind, and bind can also be called alone on a tree the caller already has. bind
 * either returns an object with every field set or throws on the first id it cannot find, so a
 * caller never receives a partly filled binding.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

public final class ActivityDmtYbSorDashboardBinding implements ViewBinding {
    /**
     * The outer CoordinatorLayout passed to bind and returned by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ExtendedFloatingActionButton fabAdd;

    /**
     * NonScrollListView is this app's own class; if a view of another type carries this id, bind
     * fails with ClassCastException at the assignment instead of reporting a missing id.
     */
    @NonNull
    public final NonScrollListView lvBeneficiary;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmptyListError;

    @NonNull
    public final AppCompatTextView tvKYCStatus;

    @NonNull
    public final AppCompatTextView tvMobileNo;

    @NonNull
    public final AppCompatTextView tvMonthlyLimit;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvToolbarName;

    @NonNull
    public final AppCompatTextView tvTransLimit;

    /**
     * Typed only as View, so any view class carrying this id in the layout is accepted, and
     * callers get only the View methods.
     */
    @NonNull
    public final View viewBackBtn;

    @NonNull
    public final View viewToolbarVisible;

    /**
     * Private; only bind calls it, and only once all fourteen lookups have returned views.
     */
    private ActivityDmtYbSorDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
            @NonNull ExtendedFloatingActionButton fabAdd, @NonNull NonScrollListView lvBeneficiary,
            @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvEmptyListError,
            @NonNull AppCompatTextView tvKYCStatus, @NonNull AppCompatTextView tvMobileNo,
            @NonNull AppCompatTextView tvMonthlyLimit, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvToolbarName, @NonNull AppCompatTextView tvTransLimit,
            @NonNull View viewBackBtn, @NonNull View viewToolbarVisible) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.fabAdd = fabAdd;
        this.lvBeneficiary = lvBeneficiary;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvEmptyListError = tvEmptyListError;
        this.tvKYCStatus = tvKYCStatus;
        this.tvMobileNo = tvMobileNo;
        this.tvMonthlyLimit = tvMonthlyLimit;
        this.tvName = tvName;
        this.tvToolbarName = tvToolbarName;
        this.tvTransLimit = tvTransLimit;
        this.viewBackBtn = viewBackBtn;
        this.viewToolbarVisible = viewToolbarVisible;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root has no
     * container layout params.
     */
    @NonNull
    public static ActivityDmtYbSorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDmtYbSorDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params, while the
        // addView below decides whether the root actually joins it.
        View root = inflater.inflate(R.layout.activity_dmt_yb_sor_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is bound after any attaching, and bind searches only beneath the root, so the
        // parent's other children are never matched.
        return bind(root);
    }

    /**
     * Looks up the ids one after another in the fixed order below; the first null ends the search.
     */
    @NonNull
    public static ActivityDmtYbSorDashboardBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view, whose id is then reported.
        int id;
        // For example, if tvMobileNo is absent, the seven views before it are found, id is left as
        // R.id.tvMobileNo, and the break skips straight to the throw without searching the five
        // ids that follow.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fabAdd;
            ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.lvBeneficiary;
            NonScrollListView lvBeneficiary = ViewBindings.findChildViewById(rootView, id);
            if (lvBeneficiary == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEmptyListError;
            TextView tvEmptyListError = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListError == null) {
                break missingId;
            }

            id = R.id.tvKYCStatus;
            AppCompatTextView tvKYCStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvKYCStatus == null) {
                break missingId;
            }

            id = R.id.tvMobileNo;
            AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNo == null) {
                break missingId;
            }

            id = R.id.tvMonthlyLimit;
            AppCompatTextView tvMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyLimit == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvToolbarName;
            AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarName == null) {
                break missingId;
            }

            id = R.id.tvTransLimit;
            AppCompatTextView tvTransLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvTransLimit == null) {
                break missingId;
            }

            id = R.id.viewBackBtn;
            View viewBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBackBtn == null) {
                break missingId;
            }

            id = R.id.viewToolbarVisible;
            View viewToolbarVisible = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbarVisible == null) {
                break missingId;
            }

            // The cast requires the layout's outermost element to be a CoordinatorLayout;
            // otherwise ClassCastException is thrown here after all lookups succeed.
            return new ActivityDmtYbSorDashboardBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
                    lvBeneficiary, scrollView, toolbar, tvEmptyListError, tvKYCStatus, tvMobileNo,
                    tvMonthlyLimit, tvName, tvToolbarName, tvTransLimit, viewBackBtn, viewToolbarVisible);
        }
        // Only a break reaches this point, so id names the missing view, and getResourceName gives
        // its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
