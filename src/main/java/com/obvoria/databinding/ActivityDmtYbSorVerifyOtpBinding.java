/*
 * Holds typed references to the views of the activity_dmt_yb_sor_verify_otp layout: a LinearLayout
 * root with a toolbar include, an IndicatorDots, a resend container, a PinLockView and two text
 * views. inflate builds the layout and passes its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up every required view once, in a fixed order, and the
 * finished object keeps only those references.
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

public final class ActivityDmtYbSorVerifyOtpBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after all six views and the toolbar binding were
   * found.
   */
  private ActivityDmtYbSorVerifyOtpBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDmtYbSorVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorVerifyOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to ViewToolbarBinding.bind, which resolves
      // the toolbar's own children.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.indicator_dots;
      // The lookup is generic, so a view with this id but another class throws ClassCastException
      // at this assignment rather than being reported missing.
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

      return new ActivityDmtYbSorVerifyOtpBinding((LinearLayout) rootView,
          binding_includeViewToolbar, indicatorDots, llResendContainer, pinLockView, tvOTPTimerMsg,
          tvResendOTP);
    }
    // Only the first absent id in lookup order is named: if both indicator_dots and tvResendOTP
    // are absent, the message names indicator_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
