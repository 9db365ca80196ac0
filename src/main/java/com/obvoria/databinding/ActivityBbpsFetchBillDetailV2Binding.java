/*
 * Wraps the root LinearLayout of the activity_bbps_fetch_bill_detail_v2 layout with no child view
 * fields, so callers reach its contents only through getRoot. inflate creates the views and passes
 * the root to bind, which null-checks and casts it.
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

public final class ActivityBbpsFetchBillDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBbpsFetchBillDetailV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsFetchBillDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsFetchBillDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching is done by the inflater, and parent only shapes layout params. attachToParent
    // true adds the view below and requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_bbps_fetch_bill_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsFetchBillDetailV2Binding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root of the wrong type fails the
    // LinearLayout cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBbpsFetchBillDetailV2Binding((LinearLayout) rootView);
  }
}
