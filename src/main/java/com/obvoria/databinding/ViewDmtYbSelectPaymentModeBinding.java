/*
 * Binds the select-payment-mode layout, whose root is a LinearLayout holding two required text
 * views, tvIMPS and tvNEFT. inflate builds the tree from R.layout.view_dmt_yb_select_payment_mode
 * and hands the root to bind. bind either fills both fields or throws before any instance exists.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewDmtYbSelectPaymentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvIMPS;

  @NonNull
  public final AppCompatTextView tvNEFT;

  private ViewDmtYbSelectPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvIMPS, @NonNull AppCompatTextView tvNEFT) {
    this.rootView = rootView;
    this.tvIMPS = tvIMPS;
    this.tvNEFT = tvNEFT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtYbSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtYbSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because LayoutInflater would otherwise return parent instead of the
    // layout root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dmt_yb_select_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtYbSelectPaymentModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // If tvIMPS is missing, the break fires at once with id set to R.id.tvIMPS, and tvNEFT is
    // never looked up.
    missingId: {
      id = R.id.tvIMPS;
      AppCompatTextView tvIMPS = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPS == null) {
        break missingId;
      }

      id = R.id.tvNEFT;
      AppCompatTextView tvNEFT = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFT == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ViewDmtYbSelectPaymentModeBinding((LinearLayout) rootView, tvIMPS, tvNEFT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
