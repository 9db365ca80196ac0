/*
 * Wraps the activity_cash_deposit_yb_dashboard layout in a binding that keeps only its
 * LinearLayout root, since no child views are exposed; inflate creates the view detached, adds it
 * to a parent on request and then hands it to bind.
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

public final class ActivityCashDepositYbDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCashDepositYbDashboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDepositYbDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDepositYbDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_deposit_yb_dashboard, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent whenever attachToParent is true, because addView is
      // called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDepositYbDashboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding needs no child lookups here, only this cast, so any root that is not a LinearLayout
    // throws ClassCastException.
    return new ActivityCashDepositYbDashboardBinding((LinearLayout) rootView);
  }
}
