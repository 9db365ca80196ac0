/*
 * Holds typed references to the views of one inflated list-item layout whose root is a
 * LinearLayout. A caller can inflate the layout through either inflate overload, both of which end
 * in bind, or can pass an already inflated view straight to bind. bind looks up twenty child views
 * by id in a fixed order and calls the private constructor only when every one is found, so any
 * instance it returns has no null field. The fields are final, so a binding stays tied to the view
 * tree it was built from.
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

public final class ListItemDmtYbTransHistoryBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnUpdateStatus;

  @NonNull
  public final AppCompatTextView lblBeneDetails;

  @NonNull
  public final LinearLayout llBeneContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llMOSTransId;

  @NonNull
  public final LinearLayout llRRN;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final LinearLayout llYBTransId;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneMobileNo;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final AppCompatTextView tvClientTransId;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvDMTTransId;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvSenderMobileNo;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; the arguments
   * arrive by position, so a reorder here must be matched in bind's constructor call.
   */
  private ListItemDmtYbTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull AppCompatButton btnUpdateStatus,
      @NonNull AppCompatTextView lblBeneDetails, @NonNull LinearLayout llBeneContainer,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llMOSTransId,
      @NonNull LinearLayout llRRN, @NonNull LinearLayout llSender, @NonNull LinearLayout llYBTransId,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneMobileNo,
      @NonNull AppCompatTextView tvBeneName, @NonNull AppCompatTextView tvClientTransId,
      @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvDMTTransId,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvSenderMobileNo,
      @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnUpdateStatus = btnUpdateStatus;
    this.lblBeneDetails = lblBeneDetails;
    this.llBeneContainer = llBeneContainer;
    this.llDateContainer = llDateContainer;
    this.llMOSTransId = llMOSTransId;
    this.llRRN = llRRN;
    this.llSender = llSender;
    this.llYBTransId = llYBTransId;
    this.tvAccNo = tvAccNo;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBeneMobileNo = tvBeneMobileNo;
    this.tvBeneName = tvBeneName;
    this.tvClientTransId = tvClientTransId;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDMTTransId = tvDMTTransId;
    this.tvRRN = tvRRN;
    this.tvSenderMobileNo = tvSenderMobileNo;
    this.tvTransStatus = tvTransStatus;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrower than View, so callers can hand it
   * on as the item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ListItemDmtYbTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ListItemDmtYbTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root rather than the
    // parent, which bind needs, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.list_item_dmt_yb_trans_history, parent, false);
    // Attaching by hand afterwards gives the same attached result while keeping the reference to
    // the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it; a view of another type
   * fails with ClassCastException, but only after all twenty lookups pass.
   */
  @NonNull
  public static ListItemDmtYbTransHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The block never completes normally: it either returns a binding at its end or breaks out,
    // leaving id set to the lookup that failed.
    missingId: {
      // Lookups search under rootView and run in the order listed, so when several views are
      // missing only the first one checked, for example btnShare before any other, is reported.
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

      id = R.id.lblBeneDetails;
      AppCompatTextView lblBeneDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneDetails == null) {
        break missingId;
      }

      id = R.id.llBeneContainer;
      LinearLayout llBeneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBeneContainer == null) {
        break missingId;
      }

      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.llMOSTransId;
      LinearLayout llMOSTransId = ViewBindings.findChildViewById(rootView, id);
      if (llMOSTransId == null) {
        break missingId;
      }

      id = R.id.llRRN;
      LinearLayout llRRN = ViewBindings.findChildViewById(rootView, id);
      if (llRRN == null) {
        break missingId;
      }

      id = R.id.llSender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.llYBTransId;
      LinearLayout llYBTransId = ViewBindings.findChildViewById(rootView, id);
      if (llYBTransId == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      AppCompatTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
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

      id = R.id.tvBeneMobileNo;
      AppCompatTextView tvBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      AppCompatTextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvClientTransId;
      AppCompatTextView tvClientTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransId == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDMTTransId;
      AppCompatTextView tvDMTTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvDMTTransId == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvSenderMobileNo;
      AppCompatTextView tvSenderMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      // At this point all twenty lookups have returned non-null views, so every constructor
      // argument meets its annotation.
      return new ListItemDmtYbTransHistoryBinding((LinearLayout) rootView, btnShare,
          btnUpdateStatus, lblBeneDetails, llBeneContainer, llDateContainer, llMOSTransId, llRRN,
          llSender, llYBTransId, tvAccNo, tvAmount, tvBankName, tvBeneMobileNo, tvBeneName,
          tvClientTransId, tvCreatedDate, tvDMTTransId, tvRRN, tvSenderMobileNo, tvTransStatus);
    }
    // getResourceName turns the integer id into a full package:type/entry name, so a missing
    // tvAmount gives a message ending in id/tvAmount rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
