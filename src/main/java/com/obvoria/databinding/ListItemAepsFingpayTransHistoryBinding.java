/*
 * Holds typed references to a transaction-history row inflated from
 * R.layout.list_item_aeps_fingpay_trans_history. That row has two buttons, an inner LinearLayout
 * and ten text views, the same set of fields as ListItemAadharpayTransHistoryBinding, but tied to
 * a different layout resource. The inflate overloads produce the root and call bind. bind checks
 * each child in a fixed order before calling the private constructor, so any instance that is
 * returned has all of its fields set, and a failed check throws instead.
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

public final class ListItemAepsFingpayTransHistoryBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the row, reachable from outside only through getRoot.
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
   * Private so that instances come only from bind, whose null checks guarantee every argument is
   * present.
   */
  private ListItemAepsFingpayTransHistoryBinding(@NonNull LinearLayout rootView,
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
   * Gives ViewBinding users the row's root, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. The root then gets no
   * parent-derived layout params, and placing it is left to the caller.
   */
  @NonNull
  public static ListItemAepsFingpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAepsFingpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create matching
    // layout params, while the optional attach happens separately below.
    View root = inflater.inflate(R.layout.list_item_aeps_fingpay_trans_history, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids. The root must be a LinearLayout
   * for the cast at the end to succeed.
   */
  @NonNull
  public static ListItemAepsFingpayTransHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found, and the code after the block can report it.
    missingId: {
      // The order of these checks decides what is reported: if relMainContainer and tvAmount are
      // both absent, only relMainContainer appears in the exception.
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

      // Reached only when all lookups succeeded. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ListItemAepsFingpayTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, relMainContainer, tvAadharNumber, tvAmount, tvBankName, tvDescription,
          tvMobileNo, tvRRN, tvTransDate, tvTransID, tvTransStatus, tvTransType);
    }
    // Converts the failing id into its full resource name for the message.
    // Resources.NotFoundException is thrown instead if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
