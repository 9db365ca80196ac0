/*
 * Binds a small row that exposes three required text views, tvTransAmount, tvTransNo and
 * tvTransStatus, and keeps its LinearLayout root. inflate inflates the layout and passes the root
 * straight to bind, which can also be called on a row view that already exists. bind fills the
 * final fields only when all three lookups succeed; otherwise it throws a NullPointerException
 * that names the first id not found.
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

/**
 * Binding for the list_item_dmt2_nsdl_trans_verify_otp layout.
 */
public final class ListItemDmt2NsdlTransVerifyOtpBinding implements ViewBinding {
  /**
   * The row's root, returned unchanged by getRoot; bind's cast ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTransAmount;

  @NonNull
  public final AppCompatTextView tvTransNo;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  /**
   * Reachable only from bind, after all three views have been found, so every field is non-null.
   */
  private ListItemDmt2NsdlTransVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTransAmount, @NonNull AppCompatTextView tvTransNo, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.tvTransAmount = tvTransAmount;
    this.tvTransNo = tvTransNo;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmt2NsdlTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ListItemDmt2NsdlTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout's own root comes back and is
    // attached separately below if asked.
    View root = inflater.inflate(R.layout.list_item_dmt2_nsdl_trans_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvTransAmount, then tvTransNo, then tvTransStatus; the first one missing is the one
   * reported.
   */
  @NonNull
  public static ListItemDmt2NsdlTransVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.tvTransAmount;
      AppCompatTextView tvTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAmount == null) {
        break missingId;
      }

      id = R.id.tvTransNo;
      AppCompatTextView tvTransNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransNo == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast, after all lookups have passed.
      return new ListItemDmt2NsdlTransVerifyOtpBinding((LinearLayout) rootView, tvTransAmount, tvTransNo, tvTransStatus);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
