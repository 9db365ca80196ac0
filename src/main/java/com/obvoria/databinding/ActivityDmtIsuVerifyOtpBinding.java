/*
 * Binds the activity_dmt_isu_verify_otp layout, exposing a PinLockView, its IndicatorDots, a
 * resend container and two text views, plus the toolbar include as a nested binding. inflate
 * inflates the layout and passes its root to bind. bind resolves every child and fails fast on the
 * first absent one before the private constructor stores them.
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

public final class ActivityDmtIsuVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Looked up by the layout id indicator_dots; the field name differs from the id.
   */
  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final LinearLayout llResendContainer;

  /**
   * Looked up by the layout id pin_lock_view rather than by its field name.
   */
  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final AppCompatTextView tvOTPTimerMsg;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityDmtIsuVerifyOtpBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDmtIsuVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly, so bind always gets the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dmt_isu_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuVerifyOtpBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of the block with id still set to the missing view's id.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // Uses the snake-case id indicator_dots, so the error message for this view reads
      // id/indicator_dots, not the field name.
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

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityDmtIsuVerifyOtpBinding((LinearLayout) rootView, binding_includeViewToolbar,
          indicatorDots, llResendContainer, pinLockView, tvOTPTimerMsg, tvResendOTP);
    }
    // For example, if the toolbar and indicator_dots are found but llResendContainer is not, id is
    // R.id.llResendContainer and the message names llResendContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
