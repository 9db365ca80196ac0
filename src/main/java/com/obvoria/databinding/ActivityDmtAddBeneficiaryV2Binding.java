/*
 * Wraps the LinearLayout root of the v2 add-beneficiary layout and exposes no child views.
 * Inflating and binding an existing view both finish in bind.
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

public final class ActivityDmtAddBeneficiaryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDmtAddBeneficiaryV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation, and addView attaches the root
    // afterwards. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dmt_add_beneficiary_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtAddBeneficiaryV2Binding bind(@NonNull View rootView) {
    // This runtime check guards callers that ignore the annotation. A null root throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws.
    return new ActivityDmtAddBeneficiaryV2Binding((LinearLayout) rootView);
  }
}
