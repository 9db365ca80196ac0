/*
 * Wraps the root LinearLayout of the activity_bbps_biller_list layout, with no child view fields,
 * so getRoot is the only way into the tree. inflate creates the views and passes the root to bind,
 * which only null-checks and casts it.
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

public final class ActivityBbpsBillerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBbpsBillerListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attaching happens in the next step when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bbps_biller_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsBillerListBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException for a null root. Any other root is accepted unchecked, and the
    // cast below throws ClassCastException if it is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBbpsBillerListBinding((LinearLayout) rootView);
  }
}
