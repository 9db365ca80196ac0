/*
 * Binds the activity_top_10_transactions layout, which exposes no child views, so the binding
 * holds only the root LinearLayout. inflate builds the layout and passes it to bind, which checks
 * for null and casts.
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

public final class ActivityTop10TransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTop10TransactionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTop10TransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop10TransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view is added manually when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_top_10_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTop10TransactionsBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation in bind; a null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityTop10TransactionsBinding((LinearLayout) rootView);
  }
}
