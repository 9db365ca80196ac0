/*
 * Holds typed references to the views of the activity_aadharpay_ekyc layout, so callers can reach
 * each widget without repeating lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every required child by ID in a fixed order and only then calls the
 * private constructor. A missing child stops binding with a NullPointerException naming the first
 * absent ID, so a returned instance has a non-null reference in every field. The toolbar include
 * is exposed as a nested ViewToolbarBinding rather than a raw view, and getRoot returns the
 * outermost LinearLayout of the tree.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.obvoria.view.OtpEditTextLen6;

/**
 * Instances cannot change after creation: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityAadharpayEkycBinding implements ViewBinding {

    /**
     * Outermost view of the bound tree, returned by getRoot. It is not the same view as the public
     * rootView field, which bind finds below the root by the R.id.rootView ID.
     */
    @NonNull
    private final LinearLayout rootView_;
    @NonNull public final AppCompatButton btnScanFinger;
    @NonNull public final AppCompatButton btnSendOTP;
    @NonNull public final AppCompatButton btnSubmitOTP;
    @NonNull public final AppCompatCheckBox cbIAgree;
    @NonNull public final OtpEditTextLen6 etOTP;
    /**
     * Holds a nested binding built from the included toolbar view, so the toolbar's own children
     * are reached through it rather than through this class.
     */
    @NonNull public final ViewToolbarBinding includeViewToolbar;
    @NonNull public final LinearLayout llOTPContainer;
    @NonNull public final LinearLayout llScanFingerContainer;
    @NonNull public final LinearLayout llSendOTPContainer;
    /**
     * A descendant LinearLayout carrying the R.id.rootView ID, distinct from the top-level view
     * that getRoot returns.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final ScrollView scrollView;
    @NonNull public final AppCompatTextView tvErrOTP;
    @NonNull public final TextInputEditText tvInEditAadharCardNoAEPS;
    @NonNull public final TextInputEditText tvInEditMobileNo;
    @NonNull public final TextInputEditText tvInEditPanCardNo;
    @NonNull public final TextInputLayout tvInLayAadharCardNoAEPS;
    @NonNull public final TextInputLayout tvInLayMobileNo;
    @NonNull public final TextInputLayout tvInLayPanCardNo;
    @NonNull public final AppCompatTextView tvResendOTP;
    @NonNull public final AppCompatTextView tvTermsAndConditions;
    @NonNull public final View viewSep;

    /**
     * The first argument is the top-level view, and rootView2 is the descendant with the
     * R.id.rootView ID. Swapping these two would make getRoot return the inner layout.
     */
    private ActivityAadharpayEkycBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnScanFinger,
            @NonNull AppCompatButton btnSendOTP,
            @NonNull AppCompatButton btnSubmitOTP,
            @NonNull AppCompatCheckBox cbIAgree,
            @NonNull OtpEditTextLen6 etOTP,
            @NonNull ViewToolbarBinding includeViewToolbar,
            @NonNull LinearLayout llOTPContainer,
            @NonNull LinearLayout llScanFingerContainer,
            @NonNull LinearLayout llSendOTPContainer,
            @NonNull LinearLayout rootView2,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvErrOTP,
            @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
            @NonNull TextInputEditText tvInEditMobileNo,
            @NonNull TextInputEditText tvInEditPanCardNo,
            @NonNull TextInputLayout tvInLayAadharCardNoAEPS,
            @NonNull TextInputLayout tvInLayMobileNo,
            @NonNull TextInputLayout tvInLayPanCardNo,
            @NonNull AppCompatTextView tvResendOTP,
            @NonNull AppCompatTextView tvTermsAndConditions,
            @NonNull View viewSep) {
        this.rootView_ = rootView;
        this.btnScanFinger = btnScanFinger;
        this.btnSendOTP = btnSendOTP;
        this.btnSubmitOTP = btnSubmitOTP;
        this.cbIAgree = cbIAgree;
        this.etOTP = etOTP;
        this.includeViewToolbar = includeViewToolbar;
        this.llOTPContainer = llOTPContainer;
        this.llScanFingerContainer = llScanFingerContainer;
        this.llSendOTPContainer = llSendOTPContainer;
        this.rootView = rootView2;
        this.scrollView = scrollView;
        this.tvErrOTP = tvErrOTP;
        this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
        this.tvInEditMobileNo = tvInEditMobileNo;
        this.tvInEditPanCardNo = tvInEditPanCardNo;
        this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
        this.tvInLayMobileNo = tvInLayMobileNo;
        this.tvInLayPanCardNo = tvInLayPanCardNo;
        this.tvResendOTP = tvResendOTP;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.viewSep = viewSep;
    }

    /**
     * Returns the same top-level view that bind received, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityAadharpayEkycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout parameters during inflation, but attachment is
     * done here with addView rather than by the inflater. That way the inflater returns the
     * layout's own root, not the parent, and bind receives the right view. When attachToParent is
     * true the parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityAadharpayEkycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_aadharpay_ekyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in field order and stops at the first one that is absent, so
     * nothing is constructed until every lookup succeeds. The argument must be a LinearLayout,
     * because it is cast to one when the instance is built.
     */
    @NonNull
    public static ActivityAadharpayEkycBinding bind(@NonNull View rootView) {
        // ID of the view being looked up; reported if it is missing.
        int id;
        // Each break leaves the labelled block with id still set to the view that was not found,
        // and the code after the block turns that id into the error message.
        missingId: {
            // id is assigned before each lookup. For example, if btnScanFinger is found but
            // btnSendOTP is not, the second check breaks with id equal to R.id.btnSendOTP, and the
            // error names that view.
            id = R.id.btnScanFinger;
            AppCompatButton btnScanFinger_ = ViewBindings.findChildViewById(rootView, id);
            if (btnScanFinger_ == null) {
                break missingId;
            }

            id = R.id.btnSendOTP;
            AppCompatButton btnSendOTP_ = ViewBindings.findChildViewById(rootView, id);
            if (btnSendOTP_ == null) {
                break missingId;
            }

            id = R.id.btnSubmitOTP;
            AppCompatButton btnSubmitOTP_ = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitOTP_ == null) {
                break missingId;
            }

            id = R.id.cbIAgree;
            AppCompatCheckBox cbIAgree_ = ViewBindings.findChildViewById(rootView, id);
            if (cbIAgree_ == null) {
                break missingId;
            }

            id = R.id.etOTP;
            OtpEditTextLen6 etOTP_ = ViewBindings.findChildViewById(rootView, id);
            if (etOTP_ == null) {
                break missingId;
            }

            id = R.id.includeViewToolbar;
            View includeViewToolbar_ = ViewBindings.findChildViewById(rootView, id);
            if (includeViewToolbar_ == null) {
                break missingId;
            }
            // The include is checked for null first and only then handed to
            // ViewToolbarBinding.bind, which builds the nested binding from the found view.
            ViewToolbarBinding includeViewToolbar_binding = ViewToolbarBinding.bind(includeViewToolbar_);

            id = R.id.llOTPContainer;
            LinearLayout llOTPContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (llOTPContainer_ == null) {
                break missingId;
            }

            id = R.id.llScanFingerContainer;
            LinearLayout llScanFingerContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (llScanFingerContainer_ == null) {
                break missingId;
            }

            id = R.id.llSendOTPContainer;
            LinearLayout llSendOTPContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (llSendOTPContainer_ == null) {
                break missingId;
            }

            // This lookup searches below the top-level view, so a match here is a descendant of
            // it, not the view passed in.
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

            id = R.id.tvErrOTP;
            AppCompatTextView tvErrOTP_ = ViewBindings.findChildViewById(rootView, id);
            if (tvErrOTP_ == null) {
                break missingId;
            }

            id = R.id.tvInEditAadharCardNoAEPS;
            TextInputEditText tvInEditAadharCardNoAEPS_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditAadharCardNoAEPS_ == null) {
                break missingId;
            }

            id = R.id.tvInEditMobileNo;
            TextInputEditText tvInEditMobileNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditMobileNo_ == null) {
                break missingId;
            }

            id = R.id.tvInEditPanCardNo;
            TextInputEditText tvInEditPanCardNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditPanCardNo_ == null) {
                break missingId;
            }

            id = R.id.tvInLayAadharCardNoAEPS;
            TextInputLayout tvInLayAadharCardNoAEPS_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayAadharCardNoAEPS_ == null) {
                break missingId;
            }

            id = R.id.tvInLayMobileNo;
            TextInputLayout tvInLayMobileNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayMobileNo_ == null) {
                break missingId;
            }

            id = R.id.tvInLayPanCardNo;
            TextInputLayout tvInLayPanCardNo_ = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayPanCardNo_ == null) {
                break missingId;
            }

            id = R.id.tvResendOTP;
            AppCompatTextView tvResendOTP_ = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOTP_ == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            AppCompatTextView tvTermsAndConditions_ = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions_ == null) {
                break missingId;
            }

            id = R.id.viewSep;
            View viewSep_ = ViewBindings.findChildViewById(rootView, id);
            if (viewSep_ == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so all arguments are non-null. The
            // cast throws ClassCastException if the top-level view is not a LinearLayout.
            return new ActivityAadharpayEkycBinding((LinearLayout) rootView, btnScanFinger_, btnSendOTP_,
                    btnSubmitOTP_, cbIAgree_, etOTP_, includeViewToolbar_binding, llOTPContainer_,
                    llScanFingerContainer_, llSendOTPContainer_, rootView_, scrollView_, tvErrOTP_,
                    tvInEditAadharCardNoAEPS_, tvInEditMobileNo_, tvInEditPanCardNo_,
                    tvInLayAadharCardNoAEPS_, tvInLayMobileNo_, tvInLayPanCardNo_, tvResendOTP_,
                    tvTermsAndConditions_, viewSep_);
        }
        // Runs only after a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
