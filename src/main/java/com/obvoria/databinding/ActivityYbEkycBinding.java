/*
 * Holds only the LinearLayout root of the activity_yb_ekyc layout; no child views are looked up.
 * Either inflate the layout, which calls bind on the new root, or pass an existing root to bind,
 * which rejects null and casts it.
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

public final class ActivityYbEkycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityYbEkycBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYbEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYbEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the optional addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_yb_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYbEkycBinding bind(@NonNull View rootView) {
    // Fails at once on a null root instead of storing it in the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityYbEkycBinding((LinearLayout) rootView);
  }
}
