/*
 * Wraps the root LinearLayout of the activity_bbps_category_list layout and binds no children, so
 * bind has no ids to look up. inflate builds the tree and hands its root to bind, which
 * null-checks and casts it.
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

public final class ActivityBbpsCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBbpsCategoryListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. The addView
    // below attaches when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bbps_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsCategoryListBinding bind(@NonNull View rootView) {
    // The only check is for a null root, because this binding has no child lookups that could
    // fail. A root that is not a LinearLayout still fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBbpsCategoryListBinding((LinearLayout) rootView);
  }
}
