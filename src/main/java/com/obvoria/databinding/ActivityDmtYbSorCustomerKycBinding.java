/*
 * Wraps one inflated activity_dmt_yb_sor_customer_kyc layout and exposes thirteen views under it,
 * plus one nested toolbar binding, as final fields. A caller either calls inflate, which inflates
 * the layout and hands the new tree to bind, or calls bind directly on a view tree it already
 * holds. bind looks up every required id beneath the root and builds the object only when all of
 * them are found. Otherwise it throws, naming the first absent id. After construction nothing is
 * reassigned, so the fields can be read without null checks.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityDmtYbSorCustomerKycBinding implements ViewBinding {
    /**
     * The outermost LinearLayout handed to bind and returned by getRoot; it is a different object
     * from the public rootView field.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatButton btnScanFinger;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatCheckBox cbIAgree;

    /**
     * Not a view itself but the binding built over the view found at R.id.includeViewToolbar, so
     * the toolbar's own children are reached through this object.
     */
    @NonNull
    public final ViewToolbarBinding includeViewToolbar;

    @NonNull
    public final AppCompatImageView ivRespImg;

    @NonNull
    public final LinearLayout llRespContainer;

    @NonNull
    public final LinearLayout llWADHGenerateContainer;

    /**
     * A LinearLayout found by the id rootView somewhere beneath the root, distinct from the
     * private root field that holds the outermost view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputEditText tvInEditAadharCardNoDMTYB;

    @NonNull
    public final TextInputLayout tvInLayAadharCardNoDMTYB;

    @NonNull
    public final AppCompatTextView tvRespMsg;

    @NonNull
    public final AppCompatTextView tvTermsAndConditions;

    @NonNull
    public final AppCompatTextView tvWADHGenerateSuccessMsg;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned non-null.
     */
    private ActivityDmtYbSorCustomerKycBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnScanFinger,
            @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
            @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivRespImg,
            @NonNull LinearLayout llRespContainer, @NonNull LinearLayout llWADHGenerateContainer,
            @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
            @NonNull TextInputEditText tvInEditAadharCardNoDMTYB,
            @NonNull TextInputLayout tvInLayAadharCardNoDMTYB, @NonNull AppCompatTextView tvRespMsg,
            @NonNull AppCompatTextView tvTermsAndConditions,
            @NonNull AppCompatTextView tvWADHGenerateSuccessMsg) {
        this.root = root;
        this.btnScanFinger = btnScanFinger;
        this.btnSubmit = btnSubmit;
        this.cbIAgree = cbIAgree;
        this.includeViewToolbar = includeViewToolbar;
        this.ivRespImg = ivRespImg;
        this.llRespContainer = llRespContainer;
        this.llWADHGenerateContainer = llWADHGenerateContainer;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvInEditAadharCardNoDMTYB = tvInEditAadharCardNoDMTYB;
        this.tvInLayAadharCardNoDMTYB = tvInLayAadharCardNoDMTYB;
        this.tvRespMsg = tvRespMsg;
        this.tvTermsAndConditions = tvTermsAndConditions;
        this.tvWADHGenerateSuccessMsg = tvWADHGenerateSuccessMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the new tree gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityDmtYbSorCustomerKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDmtYbSorCustomerKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent lets the parent generate layout params for
        // the root during inflation, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.activity_dmt_yb_sor_customer_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same tree whether or not it was attached, so a missing id fails the same
        // way on both paths.
        return bind(root);
    }

    /**
     * Resolves each required id in the fixed order below and stops at the first view that is not
     * found.
     */
    @NonNull
    public static ActivityDmtYbSorCustomerKycBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view, whose id is then reported.
        int id;
        // A break jumps past the constructor call to the throw below, leaving id on the failed
        // lookup; for example, if cbIAgree is absent, btnScanFinger and btnSubmit are found, id
        // stays R.id.cbIAgree, and the later ids are never searched.
        missingId: {
            id = R.id.btnScanFinger;
            AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
            if (btnScanFinger == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cbIAgree;
            AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbIAgree == null) {
                break missingId;
            }

            id = R.id.includeViewToolbar;
            View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeViewToolbar == null) {
                break missingId;
            }
            // The included layout is first found as a plain View and then passed to
            // ViewToolbarBinding.bind, whose result is what the field stores.
            ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

            id = R.id.ivRespImg;
            AppCompatImageView ivRespImg = ViewBindings.findChildViewById(rootView, id);
            if (ivRespImg == null) {
                break missingId;
            }

            id = R.id.llRespContainer;
            LinearLayout llRespContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRespContainer == null) {
                break missingId;
            }

            id = R.id.llWADHGenerateContainer;
            LinearLayout llWADHGenerateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWADHGenerateContainer == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView1 because the parameter already uses rootView; this nested layout is
            // what ends up in the public rootView field.
            LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootView1 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvInEditAadharCardNoDMTYB;
            TextInputEditText tvInEditAadharCardNoDMTYB = ViewBindings.findChildViewById(rootView, id);
            if (tvInEditAadharCardNoDMTYB == null) {
                break missingId;
            }

            id = R.id.tvInLayAadharCardNoDMTYB;
            TextInputLayout tvInLayAadharCardNoDMTYB = ViewBindings.findChildViewById(rootView, id);
            if (tvInLayAadharCardNoDMTYB == null) {
                break missingId;
            }

            id = R.id.tvRespMsg;
            AppCompatTextView tvRespMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRespMsg == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.tvWADHGenerateSuccessMsg;
            AppCompatTextView tvWADHGenerateSuccessMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvWADHGenerateSuccessMsg == null) {
                break missingId;
            }

            // The cast requires the outermost element of the layout to be a LinearLayout; any
            // other type fails here with ClassCastException, after every lookup has succeeded.
            return new ActivityDmtYbSorCustomerKycBinding((LinearLayout) rootView, btnScanFinger, btnSubmit,
                    cbIAgree, binding_includeViewToolbar, ivRespImg, llRespContainer, llWADHGenerateContainer,
                    rootView1, scrollView, tvInEditAadharCardNoDMTYB, tvInLayAadharCardNoDMTYB, tvRespMsg,
                    tvTermsAndConditions, tvWADHGenerateSuccessMsg);
        }
        // Reached only through a break, so id always holds the id that was not found;
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
