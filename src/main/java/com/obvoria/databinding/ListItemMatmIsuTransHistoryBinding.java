/*
 * Wraps the list_item_matm_isu_trans_history row, a LinearLayout with three buttons and eleven
 * text views, in one object with a public final field per view. inflate builds the view tree from
 * the layout and hands its root to bind. Only bind creates instances: it checks the fourteen ids
 * in a fixed order and stops at the first absent one with a NullPointerException that names it.
 * After construction the references never change, so each one keeps pointing at the same view
 * inside this row.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Binding for the list_item_matm_isu_trans_history layout.
 */
public final class ListItemMatmIsuTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are typed as AppCompatButton. The view under each id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnUpdateStatus;

  /**
   * Each text view field is non-null by construction, since bind refuses to build the holder if
   * any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCardHolderName;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvClientTransId;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransID;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  @NonNull
  public final AppCompatTextView tvTransType;

  /**
   * Private so that the only way in is bind, which guarantees all fourteen views were found.
   */
  private ListItemMatmIsuTransHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare, @NonNull AppCompatButton btnUpdateStatus, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCardHolderName, @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvClientTransId, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvTransDate, @NonNull AppCompatTextView tvTransID, @NonNull AppCompatTextView tvTransStatus, @NonNull AppCompatTextView tvTransType) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.btnUpdateStatus = btnUpdateStatus;
    this.tvAmount = tvAmount;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvClientTransId = tvClientTransId;
    this.tvDescription = tvDescription;
    this.tvMobileNo = tvMobileNo;
    this.tvRRN = tvRRN;
    this.tvTransDate = tvTransDate;
    this.tvTransID = tvTransID;
    this.tvTransStatus = tvTransStatus;
    this.tvTransType = tvTransType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatmIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatmIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view and returning the parent. The
    // parent still supplies layout params, and the manual addView below attaches the row when
    // asked. This way bind always receives the row root.
    View root = inflater.inflate(R.layout.list_item_matm_isu_trans_history, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatmIsuTransHistoryBinding bind(@NonNull View rootView) {
    // Reused for each lookup so that, once a break leaves the labeled block, it holds exactly the
    // id that was not found.
    int id;
    missingId: {
      // Lookups run in this order: btnPrintReceipt, then btnShare, and so on down to tvTransType.
      // If several ids are absent, only the first is reported, so clearing all of them can take
      // several runs.
      id = R.id.btnPrintReceipt;
      AppCompatButton btnPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpdateStatus;
      AppCompatButton btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardHolderName;
      AppCompatTextView tvCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolderName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvClientTransId;
      AppCompatTextView tvClientTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransId == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransID;
      AppCompatTextView tvTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransID == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      id = R.id.tvTransType;
      AppCompatTextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ListItemMatmIsuTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt, btnShare, btnUpdateStatus, tvAmount, tvCardHolderName, tvCardNumber, tvClientTransId, tvDescription, tvMobileNo, tvRRN, tvTransDate, tvTransID, tvTransStatus, tvTransType);
    }
    // Runs only after a break. For instance, a missing tvRRN gives a message ending in "id/tvRRN",
    // built from the resource's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
