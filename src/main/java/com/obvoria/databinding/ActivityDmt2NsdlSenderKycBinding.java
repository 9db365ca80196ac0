/*
 * Holds typed references to the sender KYC screen's views so callers need no repeated lookups.
 * inflate builds the view tree from R.layout.activity_dmt2_nsdl_sender_kyc and hands its root to
 * bind. bind resolves each required child id in a fixed order, wraps the included toolbar in its
 * own ViewToolbarBinding, and passes the results to the private constructor. Instances come only
 * from bind or inflate, and the fields are final, so the references stay fixed for the binding's
 * lifetime.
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

public final class ActivityDmt2NsdlSenderKycBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns this one, which is a different
   * view from the rootView field below.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnScanFinger;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnSubmitOTP;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  @NonNull
  public final OtpEditTextLen6 etOTP;

  /**
   * Wraps the included toolbar layout as its own binding, so its children are reached through this
   * object rather than as direct fields here.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llOTPContainer;

  @NonNull
  public final LinearLayout llScanFingerContainer;

  @NonNull
  public final LinearLayout llSenderKYCVerifyContainer;

  /**
   * Child view with id R.id.rootView, found inside root. Despite the name, it is not the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrOTP;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  private ActivityDmt2NsdlSenderKycBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnScanFinger, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnSubmitOTP, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull OtpEditTextLen6 etOTP, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llOTPContainer, @NonNull LinearLayout llScanFingerContainer,
      @NonNull LinearLayout llSenderKYCVerifyContainer, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvErrOTP,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTermsAndConditions) {
    this.root = root;
    this.btnScanFinger = btnScanFinger;
    this.btnSubmit = btnSubmit;
    this.btnSubmitOTP = btnSubmitOTP;
    this.cbIAgree = cbIAgree;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llOTPContainer = llOTPContainer;
    this.llScanFingerContainer = llScanFingerContainer;
    this.llSenderKYCVerifyContainer = llSenderKYCVerifyContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvErrOTP = tvErrOTP;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInfo = tvInfo;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDmt2NsdlSenderKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * view by hand when asked. A true attachToParent therefore needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityDmt2NsdlSenderKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_sender_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and throws NullPointerException naming the first one
   * not found. rootView must also be a LinearLayout, since it is cast to one when the binding is
   * built.
   */
  @NonNull
  public static ActivityDmt2NsdlSenderKycBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup. Breaking out of this labeled block therefore leaves
    // id pointing at the view that failed, and the code after the block turns it into a message.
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

      id = R.id.btnSubmitOTP;
      AppCompatButton btnSubmitOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOTP == null) {
        break missingId;
      }

      id = R.id.cbIAgree;
      AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.etOTP;
      OtpEditTextLen6 etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The included toolbar is looked up as a plain View and then bound, so its inner children
      // are resolved by ViewToolbarBinding rather than here.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llOTPContainer;
      LinearLayout llOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTPContainer == null) {
        break missingId;
      }

      id = R.id.llScanFingerContainer;
      LinearLayout llScanFingerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScanFingerContainer == null) {
        break missingId;
      }

      id = R.id.llSenderKYCVerifyContainer;
      LinearLayout llSenderKYCVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSenderKYCVerifyContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local from shadowing the rootView parameter, which the
      // remaining lookups and the final cast still use.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrOTP;
      AppCompatTextView tvErrOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvErrOTP == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharCardNoAEPS;
      TextInputLayout tvInLayAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is some other view type.
      return new ActivityDmt2NsdlSenderKycBinding((LinearLayout) rootView, btnScanFinger, btnSubmit,
          btnSubmitOTP, cbIAgree, etOTP, binding_includeViewToolbar, llOTPContainer,
          llScanFingerContainer, llSenderKYCVerifyContainer, rootView_, scrollView, tvErrOTP,
          tvInEditAadharCardNoAEPS, tvInEditMobileNo, tvInLayAadharCardNoAEPS, tvInLayMobileNo,
          tvInfo, tvTermsAndConditions);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable entry such as id/tvInfo instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so if several ids are missing only the earliest in
    // the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
