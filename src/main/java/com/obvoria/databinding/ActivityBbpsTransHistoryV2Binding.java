/*
 * Wraps the root LinearLayout of the activity_bbps_trans_history_v2 layout and binds no child
 * views, so bind does no id lookups. Both inflate overloads build the tree and pass its root to
 * bind, which null-checks and casts it.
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

public final class ActivityBbpsTransHistoryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBbpsTransHistoryV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsTransHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsTransHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. The view is attached in the next step when
    // attachToParent is true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_bbps_trans_history_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsTransHistoryV2Binding bind(@NonNull View rootView) {
    // Rejects only a null root, since there are no child ids to check. A root that is not a
    // LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBbpsTransHistoryV2Binding((LinearLayout) rootView);
  }
}
