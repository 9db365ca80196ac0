/*
 * Wraps the root of the activity_yb_dashboard layout, whose root is a CoordinatorLayout rather
 * than a LinearLayout, and binds no children. inflate inflates and optionally attaches the view,
 * then bind checks it for null and casts it.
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

public final class ActivityYbDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityYbDashboardBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYbDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYbDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; a non-null parent is required only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_yb_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYbDashboardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
    // ClassCastException.
    return new ActivityYbDashboardBinding((CoordinatorLayout) rootView);
  }
}
