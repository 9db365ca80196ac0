/*
 * Wraps one inflated transaction-history row and exposes its sixteen required child views as final
 * fields: three buttons, one nested LinearLayout and twelve text views. A caller either calls
 * inflate, which inflates the layout and passes the new root to bind, or calls bind directly on a
 * row view it already holds. bind looks each child up by id in a fixed order and builds the object
 * only when every lookup succeeds; otherwise it throws and names the first id it could not find.
 * Nothing is reassigned after construction, so a binding can be kept with its view for as long as
 * the view lives.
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
 * Binding for the list_item_dmt2_nsdl_trans_history layout.
 */
public final class ListItemDmt2NsdlTransHistoryBinding implements ViewBinding {
  /**
   * The row's outermost view exactly as bind received it; getRoot returns this same instance, and
   * bind's cast means it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are final and are set only by the private constructor that bind calls,
   * so each is non-null once a binding exists.
   */
  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnUpdateStatus;

  /**
   * A LinearLayout found by its own id under the root, separate from rootView; a layout that lacks
   * this id makes bind throw even though the root is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout relMainContainer;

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

  private ListItemDmt2NsdlTransHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare, @NonNull AppCompatButton btnUpdateStatus, @NonNull LinearLayout relMainContainer, @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneMobileNo, @NonNull AppCompatTextView tvBeneName, @NonNull AppCompatTextView tvClientTransId, @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvDMTTransId, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvSenderMobileNo, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.btnUpdateStatus = btnUpdateStatus;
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

  /**
   * Satisfies ViewBinding with the stored root, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static ListItemDmt2NsdlTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ListItemDmt2NsdlTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the layout's own root rather than
    // parent; parent only supplies layout parameters here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_dmt2_nsdl_trans_history, parent, false);
    // The view is attached before bind runs, so if a required child is missing it is already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all sixteen children are found under rootView; otherwise it throws,
   * naming the first missing id in the order checked below.
   */
  @NonNull
  public static ListItemDmt2NsdlTransHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the code after the block turns into a name.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks past the return to the
    // throw, and the block can only be left normally by returning.
    missingId: {
      // id is set before each lookup, so only the first gap in this order is reported; for
      // example, with both btnShare and tvRRN absent, the message names btnShare.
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

      id = R.id.relMainContainer;
      LinearLayout relMainContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The cast happens only after every child is found; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view message.
      return new ListItemDmt2NsdlTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt, btnShare, btnUpdateStatus, relMainContainer, tvAccNo, tvAmount, tvBankName, tvBeneMobileNo, tvBeneName, tvClientTransId, tvCreatedDate, tvDMTTransId, tvDescription, tvRRN, tvSenderMobileNo, tvTransStatus);
    }
    // getResourceName gives the full package:type/entry form, so a failed tvBankName lookup yields
    // a name ending in id/tvBankName.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; a NullPointerException carrying that resource name signals a
    // required view absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
