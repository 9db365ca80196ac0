/*
 * Holds the top LinearLayout of the activity_dmt_yb_kyc_e_offline layout for typed access. inflate
 * builds the tree, adds it to parent if asked, then hands it to bind, which wraps it after a null
 * check.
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

public final class ActivityDmtYbKycEOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDmtYbKycEOfflineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtYbKycEOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbKycEOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dmt_yb_kyc_e_offline, parent, false);
    // The view is added only after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbKycEOfflineBinding bind(@NonNull View rootView) {
    // Null is refused here because the @NonNull annotation alone does not stop it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDmtYbKycEOfflineBinding((LinearLayout) rootView);
  }
}
