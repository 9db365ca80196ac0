/*
 * Wraps only the root LinearLayout of the activity_bal_trans_dashboard_v2 layout. The binding
 * exposes no child views, so bind performs no id lookups and getRoot is the only accessor. inflate
 * builds the view tree and hands the root to bind.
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

public final class ActivityBalTransDashboardV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBalTransDashboardV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalTransDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalTransDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_bal_trans_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalTransDashboardV2Binding bind(@NonNull View rootView) {
    // A null root is rejected here. A non-null root that is not a LinearLayout fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBalTransDashboardV2Binding((LinearLayout) rootView);
  }
}
