/*
 * Binds the list_item_matm_trans_history layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind, which finds fourteen child views by id and
 * stores them in final fields of a new instance. Callers that already hold an inflated row can
 * call bind directly. Instances share no state, and each binding only points into the one tree it
 * was built from. That tree's root must be a LinearLayout containing every listed id.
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

public final class ListItemMatmTransHistoryBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and set once in the constructor, so it refers to the same view inside
   * this row's tree for the binding's whole life.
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
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvCardNumber;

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
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private ListItemMatmTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRRN, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBank, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransID, @NonNull AppCompatTextView tvTransStatus,
      @NonNull AppCompatTextView tvTransType) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.llAmount = llAmount;
    this.llPhone = llPhone;
    this.llRRN = llRRN;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvCardNumber = tvCardNumber;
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
  public static ListItemMatmTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatmTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params for the root,
    // and attaching is done separately below. This keeps the returned view the row root rather
    // than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.list_item_matm_trans_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first absent one. For example, a layout
   * lacking both tvBank and tvRRN reports only tvBank, and the views after it are never looked up.
   */
  @NonNull
  public static ListItemMatmTransHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnShare;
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

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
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

      // The cast requires the passed root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ListItemMatmTransHistoryBinding((LinearLayout) rootView, btnShare, llAmount,
          llPhone, llRRN, tvAmount, tvBank, tvCardNumber, tvDescription, tvMobileNo, tvRRN,
          tvTransDate, tvTransID, tvTransStatus, tvTransType);
    }
    // id still holds the failing lookup. If tvTransID is absent, getResourceName turns
    // R.id.tvTransID into a name of the form package:id/tvTransID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also passes out of inflate to whoever inflated the row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
