/*
 * Holds the root LinearLayout of the activity_bal_trans_history layout and nothing else, so no
 * child ids are checked. Both inflate overloads create the view tree and pass its root to bind,
 * which wraps it.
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

public final class ActivityBalTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBalTransHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView call below does so only when asked,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bal_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalTransHistoryBinding bind(@NonNull View rootView) {
    // Only a null root is checked. Since no children are looked up, bind cannot fail for a missing
    // child view, though the cast below throws for a non-LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBalTransHistoryBinding((LinearLayout) rootView);
  }
}
