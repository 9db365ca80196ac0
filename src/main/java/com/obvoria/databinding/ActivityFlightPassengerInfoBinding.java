/*
 * Turns the activity_flight_passenger_info layout into a binding that holds only its root
 * LinearLayout; callers either inflate it fresh or hand an existing view to bind.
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

public final class ActivityFlightPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFlightPassengerInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached from any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightPassengerInfoBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException naming rootView; a non-null root
    // that is not a LinearLayout fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFlightPassengerInfoBinding((LinearLayout) rootView);
  }
}
