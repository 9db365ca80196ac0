/*
 * Wraps the root LinearLayout of the activity_bal_trans_verify_otp layout and exposes no child
 * views, so bind only checks for null and casts. Both inflate overloads create the view tree and
 * pass it to bind.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoria.R;

public final class ActivityBalTransVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBalTransVerifyOtpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the layout params. The
    // addView below attaches on request and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_bal_trans_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalTransVerifyOtpBinding bind(@NonNull View rootView) {
    // bind does no id lookups here, so a null root is the only missing-view case, reported with
    // the text rootView. A root of another type fails the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBalTransVerifyOtpBinding((LinearLayout) rootView);
  }
}
