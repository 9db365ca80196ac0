/*
 * Binds a small row that holds three required text views, tvTransAmount, tvTransNo and
 * tvTransStatus, under a LinearLayout root. inflate builds the view from the layout and hands it
 * to bind, which can also take a row view the caller already has. bind wraps the root and the
 * three views only if each one is found; if not, it throws a NullPointerException naming the first
 * missing id.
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
 * Binding for the list_item_dmt_yb_sor_trans_verify_otp layout.
 */
public final class ListItemDmtYbSorTransVerifyOtpBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts it to LinearLayout before storing it.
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
   * Only bind calls this, with all three views already found, so no field is ever null.
   */
  private ListItemDmtYbSorTransVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTransAmount, @NonNull AppCompatTextView tvTransNo, @NonNull AppCompatTextView tvTransStatus) {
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
  public static ListItemDmtYbSorTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ListItemDmtYbSorTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned and is added to parent
    // separately if requested.
    View root = inflater.inflate(R.layout.list_item_dmt_yb_sor_trans_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvTransAmount, tvTransNo and tvTransStatus in that order; the first one missing is
   * reported.
   */
  @NonNull
  public static ListItemDmtYbSorTransVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw, with id left at the failed lookup.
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

      // The cast runs after all lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new ListItemDmtYbSorTransVerifyOtpBinding((LinearLayout) rootView, tvTransAmount, tvTransNo, tvTransStatus);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
