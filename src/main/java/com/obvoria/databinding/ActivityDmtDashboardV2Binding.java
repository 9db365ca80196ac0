/*
 * Holds the CoordinatorLayout root of the v2 DMT dashboard layout, with no child references. The
 * inflate overloads inflate that layout and pass the result to bind, which only checks for null
 * and casts.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoria.R;

public final class ActivityDmtDashboardV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityDmtDashboardV2Binding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to shape layout params, and attachment is a separate
    // addView. Calling with attachToParent true and no parent throws there.
    View root = inflater.inflate(R.layout.activity_dmt_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtDashboardV2Binding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, not later at the first use of
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CoordinatorLayout throws ClassCastException.
    return new ActivityDmtDashboardV2Binding((CoordinatorLayout) rootView);
  }
}
