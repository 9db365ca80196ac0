/*
 * Binds a layout that exposes only its LinearLayout root. Both inflate overloads end in bind,
 * which wraps the root without looking up any child views.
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

public final class ActivityDmtAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDmtAddBeneficiaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater only uses parent for layout params. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_dmt_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryBinding bind(@NonNull View rootView) {
    // A null root fails here with the argument named, instead of yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException here.
    return new ActivityDmtAddBeneficiaryBinding((LinearLayout) rootView);
  }
}
