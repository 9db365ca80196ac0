/*
 * Binds one list-row layout rooted in a LinearLayout, holding two buttons, one LinearLayout
 * container and ten text views as final fields. Both inflate methods create the row view and then
 * delegate to bind. bind can also be called directly on a view inflated elsewhere. bind checks the
 * ids one by one in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first missing id. No state is shared between bindings: each call to bind or
 * inflate makes a new instance that refers to the views under the given root.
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

public final class ListItemCdiTransHistoryBinding implements ViewBinding {
  /**
   * Root of the bound row, obtained by casting the view passed to bind, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is assigned once in the constructor and was checked non-null in bind
   * before construction.
   */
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
   * Only bind calls this, with arguments in the same order as its lookups, so a new field must be
   * added to the lookups, the parameter list and the return statement together.
   */
  private ListItemCdiTransHistoryBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCdiTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so layout_ attributes on the root element have no
    // parent to become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCdiTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted: with true the inflater would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_item_cdi_trans_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCdiTransHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first means that breaking out of the block leaves it holding the id that
      // failed. If btnPrintReceipt and tvAmount are both absent, only btnPrintReceipt is reported.
      id = R.id.btnPrintReceipt;
      // The variable's declared type becomes the generic result type of findChildViewById, so a
      // view of an incompatible class with this id throws ClassCastException instead of being
      // skipped.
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

      // Reached only after all thirteen lookups succeed. The root cast is the last check and
      // throws ClassCastException if the root is not a LinearLayout.
      return new ListItemCdiTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt, btnShare,
          relMainContainer, tvAadharNumber, tvAmount, tvBankName, tvDescription, tvMobileNo, tvRRN,
          tvTransDate, tvTransID, tvTransStatus, tvTransType);
    }
    // Resolves the integer id to its readable resource name for the error message. The id always
    // comes from R.id, so the name lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the view's name, so a broken layout is found when the row is bound, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
