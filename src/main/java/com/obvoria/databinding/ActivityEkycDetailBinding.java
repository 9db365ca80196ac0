/*
 * Wraps the activity_ekyc_detail layout and exposes just its LinearLayout root; both inflate
 * overloads end in bind, which only checks and casts that root.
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

public final class ActivityEkycDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityEkycDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkycDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs to cast; the parent only lends layout params here.
    View root = inflater.inflate(R.layout.activity_ekyc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEkycDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Without this check a null root would pass the cast and be stored, since casting null
      // succeeds; the check stops it here.
      throw new NullPointerException("rootView");
    }

    return new ActivityEkycDetailBinding((LinearLayout) rootView);
  }
}
