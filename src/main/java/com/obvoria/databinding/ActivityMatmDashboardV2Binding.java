/*
 * Wraps the activity_matm_dashboard_v2 layout with a LinearLayout root and no child-view fields.
 * inflate always inflates detached, attaches by hand if asked, then calls bind, which checks and
 * casts the root.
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

public final class ActivityMatmDashboardV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMatmDashboardV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatmDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatmDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matm_dashboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatmDashboardV2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of any class other than
    // LinearLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMatmDashboardV2Binding((LinearLayout) rootView);
  }
}
