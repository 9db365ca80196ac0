/*
 * Binds the OTP verification layout to typed fields: a nested toolbar binding, a dots indicator, a
 * PIN entry view, a resend container and two text views. Both inflate overloads end in bind, which
 * looks up each child once and passes them all to the private constructor.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;
import com.obvoria.passcodeview.IndicatorDots;
import com.obvoria.passcodeview.PinLockView;

public final class ActivityDmt2NsdlVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final LinearLayout llResendContainer;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final AppCompatTextView tvOTPTimerMsg;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no public field is ever
   * null.
   */
  private ActivityDmt2NsdlVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull IndicatorDots indicatorDots,
      @NonNull LinearLayout llResendContainer, @NonNull PinLockView pinLockView,
      @NonNull AppCompatTextView tvOTPTimerMsg, @NonNull AppCompatTextView tvResendOTP) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.indicatorDots = indicatorDots;
    this.llResendContainer = llResendContainer;
    this.pinLockView = pinLockView;
    this.tvOTPTimerMsg = tvOTPTimerMsg;
    this.tvResendOTP = tvResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmt2NsdlVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done separately, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmt2NsdlVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the view that was not found. Only a complete set of views returns from inside it.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      // This check runs the other way from the rest: a missing toolbar skips the whole body and
      // falls through with id equal to R.id.includeViewToolbar.
      if (includeViewToolbar != null) {
        ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);
        id = R.id.indicator_dots;
        IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
        if (indicatorDots == null) {
          break missingId;
        }

        id = R.id.llResendContainer;
        LinearLayout llResendContainer = ViewBindings.findChildViewById(rootView, id);
        if (llResendContainer == null) {
          break missingId;
        }

        id = R.id.pin_lock_view;
        PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
        if (pinLockView == null) {
          break missingId;
        }

        id = R.id.tvOTPTimerMsg;
        AppCompatTextView tvOTPTimerMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvOTPTimerMsg == null) {
          break missingId;
        }

        id = R.id.tvResendOTP;
        AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
        if (tvResendOTP == null) {
          break missingId;
        }

        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        return new ActivityDmt2NsdlVerifyOtpBinding((LinearLayout) rootView,
            binding_includeViewToolbar, indicatorDots, llResendContainer, pinLockView,
            tvOTPTimerMsg, tvResendOTP);
      }
    }
    // If pin_lock_view is absent, id is R.id.pin_lock_view and the message ends in a name of the
    // form package:id/pin_lock_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
