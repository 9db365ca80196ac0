/*
 * Binds the list_item_razorypay_trans_history layout to typed view references. inflate builds the
 * views from that layout, optionally adds the root to a parent, and then calls bind. bind resolves
 * thirteen child views by id in a fixed order and only builds an instance when all of them are
 * present. Each instance holds references into a single row tree and shares nothing with other
 * instances. The root view must be a LinearLayout.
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

public final class ListItemRazorypayTransHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot, so a list adapter or dialog can place the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and filled only by the private constructor, so all of them
   * are non-null once a binding exists.
   */
  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Read as a LinearLayout. The view carrying this id in the layout must be one, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout relMainContainer;

  @NonNull
  public final AppCompatTextView tvAmount;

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
  public final AppCompatTextView tvRazorpayTransId;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  @NonNull
  public final AppCompatTextView tvTransType;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ListItemRazorypayTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare,
      @NonNull LinearLayout relMainContainer, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvClientTransId,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvRazorpayTransId,
      @NonNull AppCompatTextView tvTransDate, @NonNull AppCompatTextView tvTransStatus,
      @NonNull AppCompatTextView tvTransType) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.relMainContainer = relMainContainer;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvClientTransId = tvClientTransId;
    this.tvDescription = tvDescription;
    this.tvMobileNo = tvMobileNo;
    this.tvRRN = tvRRN;
    this.tvRazorpayTransId = tvRazorpayTransId;
    this.tvTransDate = tvTransDate;
    this.tvTransStatus = tvTransStatus;
    this.tvTransType = tvTransType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRazorypayTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-based layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRazorypayTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach means the inflater returns the row root itself, which bind needs,
    // while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_razorypay_trans_history, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in declaration order, and the first absent one ends the search. A row missing
   * btnShare is reported as btnShare even if later views are also absent.
   */
  @NonNull
  public static ListItemRazorypayTransHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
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

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvRazorpayTransId;
      AppCompatTextView tvRazorpayTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvRazorpayTransId == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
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

      // The root is cast only now, so a non-LinearLayout root passes every lookup and then fails
      // here.
      return new ListItemRazorypayTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, relMainContainer, tvAmount, tvCardNumber, tvClientTransId, tvDescription,
          tvMobileNo, tvRRN, tvRazorpayTransId, tvTransDate, tvTransStatus, tvTransType);
    }
    // getResourceName yields a name of the form package:id/entry for the id left over from the
    // failed lookup, for example package:id/tvRazorpayTransId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
