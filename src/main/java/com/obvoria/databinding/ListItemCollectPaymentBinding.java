/*
 * Binds a list-row layout made of one ImageView and nine TextViews under a LinearLayout root.
 * inflate builds the row and hands it to bind, and bind resolves each id below the root in a fixed
 * order. Only after every lookup succeeds does bind call the private constructor; otherwise it
 * throws with the first missing id's name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemCollectPaymentBinding implements ViewBinding {
  /**
   * The row's top-level view, cast from the view given to bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are declared as plain ImageView and TextView, so any subclass of these, including
   * AppCompat variants, satisfies bind's casts.
   */
  @NonNull
  public final ImageView ivSlipBtn;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBNameBCode;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvUID;

  /**
   * Private constructor reached only from bind once all ten views are found.
   */
  private ListItemCollectPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlipBtn, @NonNull TextView tvAccept, @NonNull TextView tvAgencyName,
      @NonNull TextView tvAmount, @NonNull TextView tvBNameBCode, @NonNull TextView tvDateTime,
      @NonNull TextView tvMode, @NonNull TextView tvReject, @NonNull TextView tvRemarks,
      @NonNull TextView tvUID) {
    this.rootView = rootView;
    this.ivSlipBtn = ivSlipBtn;
    this.tvAccept = tvAccept;
    this.tvAgencyName = tvAgencyName;
    this.tvAmount = tvAmount;
    this.tvBNameBCode = tvBNameBCode;
    this.tvDateTime = tvDateTime;
    this.tvMode = tvMode;
    this.tvReject = tvReject;
    this.tvRemarks = tvRemarks;
    this.tvUID = tvUID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row is detached and its root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // while still returning the row itself for bind.
    View root = inflater.inflate(R.layout.list_item_collect_payment, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each search so a miss reports the right view. For example, if
      // both tvMode and tvUID are missing, only tvMode is named, because it is checked first.
      id = R.id.ivSlipBtn;
      ImageView ivSlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSlipBtn == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBNameBCode;
      TextView tvBNameBCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBNameBCode == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvUID;
      TextView tvUID = ViewBindings.findChildViewById(rootView, id);
      if (tvUID == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemCollectPaymentBinding((LinearLayout) rootView, ivSlipBtn, tvAccept,
          tvAgencyName, tvAmount, tvBNameBCode, tvDateTime, tvMode, tvReject, tvRemarks, tvUID);
    }
    // Converts the failed integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails while binding rather than leaving a null field for callers to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
