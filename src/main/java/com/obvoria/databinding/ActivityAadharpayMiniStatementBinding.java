/*
 * Binds the activity_aadharpay_mini_statement layout, giving callers one final field per required
 * widget. These include a NonScrollListView and a TextView found under the platform's
 * android.R.id.empty ID. The inflate overloads create the view tree and defer to bind, which
 * resolves every child by ID before calling the private constructor. The first lookup that finds
 * nothing aborts with a NullPointerException carrying that ID's resource name, so a partially
 * filled instance is never returned. getRoot exposes the top-level LinearLayout the tree was bound
 * from.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

/**
 * Every field is final and assigned only in the private constructor, which bind alone calls.
 */
public final class ActivityAadharpayMiniStatementBinding implements ViewBinding {

    /**
     * Top-level view passed to bind and returned by getRoot. The public rootView field is a
     * separate descendant.
     */
    @NonNull
    private final LinearLayout rootView_;
    @NonNull public final AppCompatButton btnScanFinger;
    @NonNull public final AppCompatButton btnSubmit;
    @NonNull public final AppCompatCheckBox cbIAgree;
    @NonNull public final TextView empty;
    @NonNull public final LinearLayout llMiniStatementContainer;
    @NonNull public final NonScrollListView lvTransHistory;
    /**
     * Descendant layout with the R.id.rootView ID, not the view returned by getRoot.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final ScrollView scrollView;
    @NonNull public final AppCompatTextView tvAadharNo;
    @NonNull public final AppCompatTextView tvAmount;
    @NonNull public final AppCompatTextView tvBalAmount;
    @NonNull public final AppCompatTextView tvClientTransID;
    @NonNull public final TextInputEditText tvInEditAadharCardNoAEPS;
    @NonNull public final TextInputEditText tvInEditBankName;
    @NonNull public final TextInputEditText tvInEditMobileNo;
    @NonNull public final TextInputLayout tvInLayAadharCardNoAEPS;
    @NonNull public final TextInputLayout tvInLayBankName;
    @NonNull public final TextInputLayout tvInLayMobileNo;
    @NonNull public final AppCompatTextView tvMobileNo;
    @NonNull public final AppCompatTextView tvTermsAndConditions;
    @NonNull public final AppCompatTextView tvTransDate;
    @NonNull public final AppCompatTextView tvTransRefNo;

    /**
     * The first argument becomes the private root, and rootView2 becomes the public rootView
     * field.
     */
    private ActivityAadharpayMiniStatementBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnScanFinger,
            @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatCheckBox cbIAgree,
            @NonNull TextView empty,
            @NonNull LinearLayout llMiniStatementContainer,
            @NonNull NonScrollListView lvTransHistory,
            @NonNull LinearLayout rootView2,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvAadharNo,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvBalAmount,
            @NonNull AppCompatTextView tvClientTransID,
            @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
            @NonNull TextInputEditText tvInEditBankName,
            @NonNull TextInputEditText tvInEditMobileNo,
            @NonNull TextInputLayout tvInLayAadharCardNoAEPS,
            @NonNull TextInputLayout tvInLayBankName,
            @NonNull TextInputLayout tvInLayMobileNo,
            @NonNull AppCompatTextView tvMobileNo,
            @NonNull AppCompatTextView tvTermsAndConditions,
            @NonNull AppCompatTextView tvTransDate,
            @NonNull AppCompatTextView tvTransRefNo) {
        this.rootView_ = rootView;
        this.btnScanFinger = btnScanFinger;
        this.btnSubmit = btnSubmit;
        this.cbIAgree = cbIAgree;
        this.empty = empty;
        this.llMiniStatementContainer = llMiniStatementContainer;
        this.lvTransHistory = lvTransHistory;
        this.rootView = rootView2;
        this.scrollView = scrollView;
        this.tvAadharNo = tvAadharNo;
        this.tvAmount = tvAmount;
        this.tvBalAmount = tvBalAmount;
        this.tvClientTransID = tvClientTransID;
        this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
        this.tvInEditBankName = tvInEditBankName;
        this.tvInEditMobileNo = tvInEditMobileNo;
        this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
        this.tvInLayBankName = tvInLayBankName;
        this.tvInLayMobileNo = tvInLayMobileNo;
        this.tvMobileNo = tvMobileNo;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvTransDate = tvTransDate;
        this.tvTransRefNo = tvTransRefNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    /**
     * Delegates with a null parent and no attachment, so the returned root is not placed in any
     * container.
     */
    @NonNull
    public static ActivityAadharpayMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the layout's own root even when
     * a parent is given, so bind receives the LinearLayout while the parent still supplies layout
     * parameters. If attachToParent is true and the parent is null, the addView call throws.
     */
    @NonNull
    public static ActivityAadharpayMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_aadharpay_mini_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs 22 lookups in field order and returns only if every one finds its view. The
     * top-level view itself is never a lookup target.
     */
    @NonNull
    public static ActivityAadharpayMiniStatementBinding bind(@NonNull View rootView) {
        // ID of the view being looked up; reported if it is missing.
        int id;
        // The labelled block gives every failed lookup a single exit. A return from inside it
        // means success, and falling out of it means a view was missing.
        missingId: {
            id = R.id.btnScanFinger;
            AppCompatButton btnScanFinger_ = ViewBindings.findChildViewById(rootView, id);
            if (btnScanFinger_ == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit_ = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit_ == null) {
                break missingId;
            }

            id = R.id.cbIAgree;
            AppCompatCheckBox cbIAgree_ = ViewBindings.findChildViewById(rootView, id);
            if (cbIAgree_ == null) {
                break missingId;
            }

            // id takes the platform constant here, and getResourceName still resolves it, so a
            // missing view is reported under the android package rather than the app's.
            id = android.R.id.empty;
            TextView empty_ = ViewBindings.findChildViewById(rootView, id);
            if (empty_ == null) {
                break missingId;
            }

            id = R.id.llMiniStatementContainer;
            LinearLayout llMiniStatementContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (llMiniStatementContainer_ == null) {
                break missingId;
            }

            // Worked case: if the list view is absent, the checks from btnScanFinger through
            // llMiniStatementContainer have already passed. At the break, id is
            // R.id.lvTransHistory, so the message names lvTransHistory, and the later views are
            // never looked up.
            id = R.id.lvTransHistory;
            NonScrollListView lvTransHistory_ = ViewBindings.findChildViewById(rootView, id);
            if (lvTransHistory_ == null) {
                break missingId;
            }

            // Searches only below the top-level view, so this match cannot be the view passed in
            // as rootView.
            id = R.id.rootView;
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView_ = ViewBindings.findChildViewById(rootView, id);
            if (scrollView_ == null) {
                break missingId;
            }

            id = R.id.tvAadharNo;
            AppCompatTextView tvAadharNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvAadharNo_ == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount_ = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount_ == null) {
                break missingId;
            }

            id = R.id.tvBalAmount;
            AppCompatTextView tvBalAmount_ = ViewBindings.findChildViewById(rootView, id);
            if (tvBalAmount_ == null) {
                break missingId;
            }

            id = R.id.tvClientTransID;
            AppCompatTextView tvClientTransID_ = ViewBindings.findChildViewById(rootView, id);
            if (tvClientTransID_ == null) {
                break missingId;
            }

            id = R.id.tvInEditAadharCardNoAEPS;
            TextInputEditText tvInEditAadharCardNoAEPS_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditAadharCardNoAEPS_ == null) {
                break missingId;
            }

            id = R.id.tvInEditBankName;
            TextInputEditText tvInEditBankName_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditBankName_ == null) {
                break missingId;
            }

            id = R.id.tvInEditMobileNo;
            TextInputEditText tvInEditMobileNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditMobileNo_ == null) {
                break missingId;
            }

            id = R.id.tvInLayAadharCardNoAEPS;
            TextInputLayout tvInLayAadharCardNoAEPS_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayAadharCardNoAEPS_ == null) {
                break missingId;
            }

            id = R.id.tvInLayBankName;
            TextInputLayout tvInLayBankName_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayBankName_ == null) {
                break missingId;
            }

            id = R.id.tvInLayMobileNo;
            TextInputLayout tvInLayMobileNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayMobileNo_ == null) {
                break missingId;
            }

            id = R.id.tvMobileNo;
            AppCompatTextView tvMobileNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNo_ == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            AppCompatTextView tvTermsAndConditions_ = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions_ == null) {
                break missingId;
            }

            id = R.id.tvTransDate;
            AppCompatTextView tvTransDate_ = ViewBindings.findChildViewById(rootView, id);
            if (tvTransDate_ == null) {
                break missingId;
            }

            id = R.id.tvTransRefNo;
            AppCompatTextView tvTransRefNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvTransRefNo_ == null) {
                break missingId;
            }

            // Reached only after all 22 checks pass. The top-level view is cast here, so a root
            // that is not a LinearLayout fails with ClassCastException instead of the missing-view
            // error.
            return new ActivityAadharpayMiniStatementBinding((LinearLayout) rootView, btnScanFinger_, btnSubmit_,
                    cbIAgree_, empty_, llMiniStatementContainer_, lvTransHistory_, rootView_, scrollView_,
                    tvAadharNo_, tvAmount_, tvBalAmount_, tvClientTransID_, tvInEditAadharCardNoAEPS_,
                    tvInEditBankName_, tvInEditMobileNo_, tvInLayAadharCardNoAEPS_, tvInLayBankName_,
                    tvInLayMobileNo_, tvMobileNo_, tvTermsAndConditions_, tvTransDate_, tvTransRefNo_);
        }
        // Reached only by a break, with id naming the first absent view. getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull contract of bind: a caller either gets a fully populated
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
