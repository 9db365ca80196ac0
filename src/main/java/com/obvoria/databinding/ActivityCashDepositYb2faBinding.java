/*
 * Wraps the activity_cash_deposit_yb_2fa layout in a binding whose only reference is its
 * LinearLayout root, as no child views are exposed; inflate builds the view detached, optionally
 * adds it to a parent and passes it to bind.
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

public final class ActivityCashDepositYb2faBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCashDepositYb2faBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDepositYb2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDepositYb2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_deposit_yb_2fa, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDepositYb2faBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, binding is just this cast, so a root that is not a LinearLayout
    // fails with ClassCastException.
    return new ActivityCashDepositYb2faBinding((LinearLayout) rootView);
  }
}
