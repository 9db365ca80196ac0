/*
 * Wraps the activity_dmt_yb_sor_registration layout, exposing only its top LinearLayout with no
 * child lookups. inflate builds the layout, optionally adds it to a parent, and passes it to bind.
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

public final class ActivityDmtYbSorRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDmtYbSorRegistrationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtYbSorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorRegistrationBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this check keeps a null from being stored as
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ActivityDmtYbSorRegistrationBinding((LinearLayout) rootView);
  }
}
