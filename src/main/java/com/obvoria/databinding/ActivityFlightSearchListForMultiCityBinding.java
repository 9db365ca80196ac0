/*
 * Provides a binding for the activity_flight_search_list_for_multi_city layout that exposes only
 * the root LinearLayout; inflate creates the views and bind adopts existing ones.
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

public final class ActivityFlightSearchListForMultiCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFlightSearchListForMultiCityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightSearchListForMultiCityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the result's root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightSearchListForMultiCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_search_list_for_multi_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightSearchListForMultiCityBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, since casting null succeeds, and
    // produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFlightSearchListForMultiCityBinding((LinearLayout) rootView);
  }
}
