/*
 * Binds the location OTP verification screen. inflate builds the activity_location_otp_verify
 * layout and passes its root to bind. bind looks up eight required views by id, wraps the included
 * toolbar in its own ViewToolbarBinding and stores everything in final fields of a new instance.
 * Because instances come only from bind, every field is non-null; a missing view aborts bind with
 * a NullPointerException naming that view's resource.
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

public final class ActivityLocationOtpVerifyBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is distinct from the public rootView field, which holds a
   * separate LinearLayout whose id is rootView.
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
  public final AppCompatTextView tvDashDistance;

  @NonNull
  public final AppCompatTextView tvErrOTP;

  private ActivityLocationOtpVerifyBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnVerify, @NonNull OtpEditTextLen6 etOTP,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llOTPContainer,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvDashDistance, @NonNull AppCompatTextView tvErrOTP) {
    this.rootView_ = rootView_;
    this.btnVerify = btnVerify;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llOTPContainer = llOTPContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvDashDistance = tvDashDistance;
    this.tvErrOTP = tvErrOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLocationOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout's own root, not parent; parent only
    // supplies layout params. Attaching happens through addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_location_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationOtpVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null lookup breaks out with id still holding that view's id, so the code after
    // this block runs only on failure. For example, if only tvErrOTP is absent, the seven earlier
    // lookups succeed and the message names tvErrOTP.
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
      // Found as a plain View, then bound through its own binding class, so callers reach its
      // inner views through includeViewToolbar.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llOTPContainer;
      LinearLayout llOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTPContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDashDistance;
      AppCompatTextView tvDashDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDashDistance == null) {
        break missingId;
      }

      id = R.id.tvErrOTP;
      AppCompatTextView tvErrOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvErrOTP == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityLocationOtpVerifyBinding((LinearLayout) rootView, btnVerify, etOTP,
          binding_includeViewToolbar, llOTPContainer, rootView2, scrollView, tvDashDistance,
          tvErrOTP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
