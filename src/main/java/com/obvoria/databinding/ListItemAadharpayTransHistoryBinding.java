/*
 * Wraps one inflated list row and keeps typed references to its two buttons, its inner
 * LinearLayout container and its ten text views, so callers can fill in a transaction's details
 * without repeated view lookups. Both inflate overloads build the tree from
 * R.layout.list_item_aadharpay_trans_history and hand the root to bind. bind is the only caller of
 * the private constructor. It resolves each child id in a fixed order and either returns a
 * complete binding or throws, so no live instance holds a missing view.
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

public final class ListItemAadharpayTransHistoryBinding implements ViewBinding {
  /**
   * The row's outermost view, kept private and exposed only through getRoot, since the public
   * fields cover its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final LinearLayout relMainContainer;

  @NonNull
  public final AppCompatTextView tvAadharNumber;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBankName;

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
   * Only bind calls this, after it has checked that every argument is non-null, so the fields need
   * no further checks.
   */
  private ListItemAadharpayTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare,
      @NonNull LinearLayout relMainContainer, @NonNull AppCompatTextView tvAadharNumber,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransID, @NonNull AppCompatTextView tvTransStatus,
      @NonNull AppCompatTextView tvTransType) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.relMainContainer = relMainContainer;
    this.tvAadharNumber = tvAadharNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvDescription = tvDescription;
    this.tvMobileNo = tvMobileNo;
    this.tvRRN = tvRRN;
    this.tvTransDate = tvTransDate;
    this.tvTransID = tvTransID;
    this.tvTransStatus = tvTransStatus;
    this.tvTransType = tvTransType;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout, for callers to attach or
   * return as the row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not apply the layout root's own layout params, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ListItemAadharpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAadharpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that layout params
    // suited to it are generated for the root, and any requested attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.list_item_aadharpay_trans_history, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding the required ids, not only one from inflate. rootView itself
   * must be a LinearLayout.
   */
  @NonNull
  public static ListItemAadharpayTransHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each successful lookup falls through to the next. A null result breaks out of the labeled
    // block with id still holding the id that failed, which skips the return.
    missingId: {
      // Lookups run in declaration order, so when several children are absent only the first is
      // reported: with btnShare and tvRRN both missing, the message names btnShare.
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

      id = R.id.relMainContainer;
      LinearLayout relMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (relMainContainer == null) {
        break missingId;
      }

      id = R.id.tvAadharNumber;
      AppCompatTextView tvAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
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

      // The cast throws ClassCastException if the root is another view type, even when every child
      // was found.
      return new ListItemAadharpayTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, relMainContainer, tvAadharNumber, tvAmount, tvBankName, tvDescription,
          tvMobileNo, tvRRN, tvTransDate, tvTransID, tvTransStatus, tvTransType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
