/*
 * Holds direct references to the views of one list-row layout whose root is a LinearLayout: one
 * button, three LinearLayout rows and eight text views, so callers can fill a row without
 * searching the view tree again. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both inflate paths end in bind, which looks up
 * every id and is the only caller of the private constructor. Once built, a binding never changes,
 * and getRoot returns the same view that bind received.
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

public final class ListItemCashDepositYbTransHistoryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout in bind's return statement, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and was found non-null by bind, so callers can use these
   * fields without null checks.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRRN;

  @NonNull
  public final AppCompatTextView tvAadharNumber;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBank;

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

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ListItemCashDepositYbTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRRN,
      @NonNull AppCompatTextView tvAadharNumber, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBank, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransID, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.llAmount = llAmount;
    this.llPhone = llPhone;
    this.llRRN = llRRN;
    this.tvAadharNumber = tvAadharNumber;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvMobileNo = tvMobileNo;
    this.tvRRN = tvRRN;
    this.tvTransDate = tvTransDate;
    this.tvTransID = tvTransID;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCashDepositYbTransHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCashDepositYbTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can still build the root's
    // layout params. Attaching is left to addView below because inflating with attach set to true
    // returns the parent, not the inflated row, which bind needs.
    View root = inflater.inflate(R.layout.list_item_cash_deposit_yb_trans_history, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCashDepositYbTransHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each search, so on a miss it already holds the view to report. The
      // order of the checks decides which id is reported when several views are missing.
      id = R.id.btnShare;
      // The declared type sets the generic result, so a view that has this id but a different
      // class fails here with ClassCastException instead of returning null.
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llRRN;
      LinearLayout llRRN = ViewBindings.findChildViewById(rootView, id);
      if (llRRN == null) {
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

      id = R.id.tvBank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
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

      // Reached only when all twelve lookups returned views.
      return new ListItemCashDepositYbTransHistoryBinding((LinearLayout) rootView, btnShare,
          llAmount, llPhone, llRRN, tvAadharNumber, tvAmount, tvBank, tvMobileNo, tvRRN, tvTransDate,
          tvTransID, tvTransStatus);
    }
    // Turns the numeric id into its resource name. For example, if llPhone is absent, the search
    // stops at the third check and the message shows a name of the form package:id/llPhone instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a layout missing any required view at bind time, rather
    // than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
