/*
 * Turns the list_item_dmt_nsdl_trans_history layout into a typed holder of its views, so callers
 * reach buttons, text views and row containers without their own id lookups. Callers either use
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree they
 * already have. bind looks up every required child by id and either builds the holder or throws,
 * naming the first id it could not find. The private constructor is reached only from bind, so
 * each instance holds references found in one tree, and its final fields never change afterwards.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemDmtNsdlTransHistoryBinding implements ViewBinding {
  /**
   * The top LinearLayout of the row, which is the same object bind received and cast; getRoot
   * returns it, so adding this holder to a parent means adding this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and is set once from a lookup in bind that was checked
   * for null, so reading one needs no null check.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnUpdateStatus;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final AppCompatTextView lblBeneDetails;

  @NonNull
  public final LinearLayout llBeneContainer;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llMOSTransId;

  @NonNull
  public final LinearLayout llRRN;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final LinearLayout llYBTransId;

  @NonNull
  public final RelativeLayout relMainContainer;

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
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvSenderMobileNo;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  /**
   * Stores the references exactly as bind passes them; the parameter order must match the argument
   * order in bind, since many parameters share a type and a swap would still compile but wire the
   * wrong views.
   */
  private ListItemDmtNsdlTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull AppCompatButton btnUpdateStatus,
      @NonNull ImageView ivArrowNext, @NonNull AppCompatTextView lblBeneDetails,
      @NonNull LinearLayout llBeneContainer, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llMOSTransId,
      @NonNull LinearLayout llRRN, @NonNull LinearLayout llSender,
      @NonNull LinearLayout llYBTransId, @NonNull RelativeLayout relMainContainer,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneMobileNo,
      @NonNull AppCompatTextView tvBeneName, @NonNull AppCompatTextView tvClientTransId,
      @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvDMTTransId,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvRRN,
      @NonNull AppCompatTextView tvSenderMobileNo, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnUpdateStatus = btnUpdateStatus;
    this.ivArrowNext = ivArrowNext;
    this.lblBeneDetails = lblBeneDetails;
    this.llBeneContainer = llBeneContainer;
    this.llDateContainer = llDateContainer;
    this.llDescription = llDescription;
    this.llMOSTransId = llMOSTransId;
    this.llRRN = llRRN;
    this.llSender = llSender;
    this.llYBTransId = llYBTransId;
    this.relMainContainer = relMainContainer;
    this.tvAccNo = tvAccNo;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBeneMobileNo = tvBeneMobileNo;
    this.tvBeneName = tvBeneName;
    this.tvClientTransId = tvClientTransId;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDMTTransId = tvDMTTransId;
    this.tvDescription = tvDescription;
    this.tvRRN = tvRRN;
    this.tvSenderMobileNo = tvSenderMobileNo;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and always give the
    // same view.
    return rootView;
  }

  @NonNull
  public static ListItemDmtNsdlTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the row will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmtNsdlTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters suited to
    // parent without attaching, which leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.list_item_dmt_nsdl_trans_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null; the view is added
      // before bind, so the returned holder refers to views already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere from this layout; rootView must be a LinearLayout for the
   * final cast, and every required id must be found under it.
   */
  @NonNull
  public static ListItemDmtNsdlTransHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while a
    // full run returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      // id is assigned before each lookup so that at a break it still names the view just searched
      // for; if tvAmount and tvRRN are both missing, the tvAmount check breaks first and the
      // message names tvAmount.
      id = R.id.btnShare;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id, which is what each check tests.
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUpdateStatus;
      AppCompatButton btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.ivArrowNext;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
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

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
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

      id = R.id.relMainContainer;
      RelativeLayout relMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (relMainContainer == null) {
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

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Reached only after every lookup succeeded; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemDmtNsdlTransHistoryBinding((LinearLayout) rootView, btnShare,
          btnUpdateStatus, ivArrowNext, lblBeneDetails, llBeneContainer, llDateContainer,
          llDescription, llMOSTransId, llRRN, llSender, llYBTransId, relMainContainer, tvAccNo,
          tvAmount, tvBankName, tvBeneMobileNo, tvBeneName, tvClientTransId, tvCreatedDate,
          tvDMTTransId, tvDescription, tvRRN, tvSenderMobileNo, tvTransStatus);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message is readable; it throws Resources.NotFoundException instead if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
