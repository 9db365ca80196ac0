/*
 * Binds the login OTP verification screen. inflate builds the activity_login_otp_verify layout and
 * passes its root to bind. bind looks up eight required views by id, wraps the included toolbar in
 * a ViewToolbarBinding and stores all of them in final fields of a new instance. Since instances
 * come only from bind, no field is null; a missing view instead aborts bind with a
 * NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;
import com.obvoria.view.OtpEditTextLen6;

public final class ActivityLoginOtpVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not the same view as the public rootView field, which is a
   * LinearLayout found by the id rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final OtpEditTextLen6 etOTP;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llOTPContainer;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrOTP;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  private ActivityLoginOtpVerifyBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnVerify, @NonNull OtpEditTextLen6 etOTP,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llOTPContainer,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvErrOTP, @NonNull AppCompatTextView tvResendOTP) {
    this.rootView_ = rootView_;
    this.btnVerify = btnVerify;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llOTPContainer = llOTPContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvErrOTP = tvErrOTP;
    this.tvResendOTP = tvResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's root instead of parent.
    // Attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtpVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each check either falls through to the next or breaks with id set to the missing view. For
    // example, if only tvResendOTP is absent, the other seven succeed and the thrown message names
    // tvResendOTP.
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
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
      // Bound as a nested binding, so toolbar views are reached through includeViewToolbar rather
      // than through fields here.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llOTPContainer;
      LinearLayout llOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTPContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 to avoid clashing with the parameter rootView. It fills the public
      // rootView field, while the parameter becomes rootView_.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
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

      id = R.id.tvResendOTP;
      AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      return new ActivityLoginOtpVerifyBinding((LinearLayout) rootView, btnVerify, etOTP,
          binding_includeViewToolbar, llOTPContainer, rootView2, scrollView, tvErrOTP, tvResendOTP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
