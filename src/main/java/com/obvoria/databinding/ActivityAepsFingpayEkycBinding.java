/*
 * Holds typed references to the views of the layout activity_aeps_fingpay_ekyc, so a screen can
 * reach its buttons, text fields, containers and toolbar without repeated id lookups. Callers use
 * one of the inflate methods, which build the view tree from that layout and hand its root to
 * bind, or they call bind directly on a tree they already hold. bind resolves each required id
 * under the root and then either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Once built, the object does not change: every field is
 * final and set once.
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
 * Implements ViewBinding so generic code can ask for the top-level view through getRoot without
 * knowing this concrete type.
 */
public final class ActivityAepsFingpayEkycBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it, and it is the view a
   * caller attaches to a window or parent.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnScanFinger;

  @NonNull
  public final AppCompatButton btnSendOTP;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnSubmitOTP;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  @NonNull
  public final OtpEditTextLen6 etOTP;

  /**
   * Holds the binding of the included toolbar layout rather than a View, so the toolbar's inner
   * views are reached through this nested object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llOTPContainer;

  @NonNull
  public final LinearLayout llScanFingerContainer;

  @NonNull
  public final LinearLayout llSendOTPContainer;

  /**
   * Found by the id rootView among the root's descendants, so it is a different view from the
   * private root field even though both are LinearLayouts; code that wants the top of the tree
   * must call getRoot.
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
  public final TextInputEditText tvInEditPanCardNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayPanCardNo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final View viewSep;

  /**
   * Private, so an instance can only come from bind, which checks every argument for null before
   * calling it.
   */
  private ActivityAepsFingpayEkycBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnScanFinger, @NonNull AppCompatButton btnSendOTP,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btnSubmitOTP,
      @NonNull AppCompatCheckBox cbIAgree, @NonNull OtpEditTextLen6 etOTP,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llOTPContainer,
      @NonNull LinearLayout llScanFingerContainer, @NonNull LinearLayout llSendOTPContainer,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvErrOTP, @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditPanCardNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayPanCardNo, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvResendOTP, @NonNull AppCompatTextView tvTermsAndConditions,
      @NonNull View viewSep) {
    this.root = root;
    this.btnScanFinger = btnScanFinger;
    this.btnSendOTP = btnSendOTP;
    this.btnSubmit = btnSubmit;
    this.btnSubmitOTP = btnSubmitOTP;
    this.cbIAgree = cbIAgree;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llOTPContainer = llOTPContainer;
    this.llScanFingerContainer = llScanFingerContainer;
    this.llSendOTPContainer = llSendOTPContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvErrOTP = tvErrOTP;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditPanCardNo = tvInEditPanCardNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayPanCardNo = tvInLayPanCardNo;
    this.tvInfo = tvInfo;
    this.tvResendOTP = tvResendOTP;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container or window itself.
   */
  @NonNull
  public static ActivityAepsFingpayEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityAepsFingpayEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build the root's layout
    // params from the parent without attaching it, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown while the
    // root may already be inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a filled binding. The first id that
   * cannot be found stops the lookups and becomes a NullPointerException naming that id, so ids
   * later in the list are never checked. The argument must be a LinearLayout, or the cast at the
   * end fails with ClassCastException.
   */
  @NonNull
  public static ActivityAepsFingpayEkycBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks straight out to the error path and skips the
    // constructor call, while a full pass returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; for example, if btnSendOTP is absent, id equals R.id.btnSendOTP when the block is
      // left.
      id = R.id.btnScanFinger;
      AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFinger == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      AppCompatButton btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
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
      // Reached only once the included view exists; the nested binding then resolves the toolbar's
      // own children from that view.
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

      id = R.id.llSendOTPContainer;
      LinearLayout llSendOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendOTPContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore is there because the parameter rootView already names the view
      // being bound.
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

      id = R.id.tvInEditPanCardNo;
      TextInputEditText tvInEditPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPanCardNo == null) {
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

      id = R.id.tvInLayPanCardNo;
      TextInputLayout tvInLayPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPanCardNo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.viewSep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new ActivityAepsFingpayEkycBinding((LinearLayout) rootView, btnScanFinger, btnSendOTP,
          btnSubmit, btnSubmitOTP, cbIAgree, etOTP, binding_includeViewToolbar, llOTPContainer,
          llScanFingerContainer, llSendOTPContainer, rootView_, scrollView, tvErrOTP,
          tvInEditAadharCardNoAEPS, tvInEditMobileNo, tvInEditPanCardNo, tvInLayAadharCardNoAEPS,
          tvInLayMobileNo, tvInLayPanCardNo, tvInfo, tvResendOTP, tvTermsAndConditions, viewSep);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id's
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
