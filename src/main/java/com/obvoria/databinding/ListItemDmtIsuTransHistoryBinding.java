/*
 * Binds the views of the list_item_dmt_isu_trans_history layout to typed fields. These are three
 * buttons, one ImageView, one inner LinearLayout and thirteen text views, all under a LinearLayout
 * root. Callers get an instance from either inflate overload, which builds the layout and forwards
 * its root to bind. They may also call bind directly on a root that already exists. bind resolves
 * all eighteen children by id in a fixed order and throws on the first absent one. Until bind
 * succeeds, no instance exists, so every public field of a returned binding refers to a view that
 * was found.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Holds direct references to the row's views, so repeated access, for example when a list row is
 * reused for new data, does not repeat the id searches.
 */
public final class ListItemDmtIsuTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnUpdateStatus;

  @NonNull
  public final ImageView ivArrowNext;

  /**
   * Typed as LinearLayout here, so the view carrying this id in the layout must be a LinearLayout
   * or a subclass of it.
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
  public final AppCompatTextView tvLabelMobile;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvSenderMobileNo;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  /**
   * Private and only called from bind, after each argument has been found and null-checked; the
   * argument order matches the lookup order in bind.
   */
  private ListItemDmtIsuTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare,
      @NonNull AppCompatButton btnUpdateStatus, @NonNull ImageView ivArrowNext,
      @NonNull LinearLayout relMainContainer, @NonNull AppCompatTextView tvAccNo,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBeneMobileNo, @NonNull AppCompatTextView tvBeneName,
      @NonNull AppCompatTextView tvClientTransId, @NonNull AppCompatTextView tvCreatedDate,
      @NonNull AppCompatTextView tvDMTTransId, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLabelMobile, @NonNull AppCompatTextView tvRRN,
      @NonNull AppCompatTextView tvSenderMobileNo, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.btnUpdateStatus = btnUpdateStatus;
    this.ivArrowNext = ivArrowNext;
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
    this.tvLabelMobile = tvLabelMobile;
    this.tvRRN = tvRRN;
    this.tvSenderMobileNo = tvSenderMobileNo;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmtIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmtIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false. Adding is done in the
    // next step, so the view is added to parent at most once. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_dmt_isu_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths validate the same
    // set of ids.
    return bind(root);
  }

  @NonNull
  public static ListItemDmtIsuTransHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the shared error path below.
    // Because id is assigned before each search, it then holds the failing id. For example, if the
    // three buttons are found but ivArrowNext is not, the exception names ivArrowNext and the
    // remaining fourteen lookups are skipped.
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

      id = R.id.btnUpdateStatus;
      AppCompatButton btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.ivArrowNext;
      // The lookup's result is cast to the declared variable type on assignment. A view with this
      // id that is not an ImageView therefore fails with ClassCastException here, not with the
      // missing-view exception.
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.relMainContainer;
      // Same id and type as the field; the layout must provide a LinearLayout under this id.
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

      id = R.id.tvLabelMobile;
      AppCompatTextView tvLabelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMobile == null) {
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

      // Reached only after all eighteen lookups succeed. The root is cast to LinearLayout, so
      // binding a root of another type throws ClassCastException.
      return new ListItemDmtIsuTransHistoryBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, btnUpdateStatus, ivArrowNext, relMainContainer, tvAccNo, tvAmount, tvBankName,
          tvBeneMobileNo, tvBeneName, tvClientTransId, tvCreatedDate, tvDMTTransId, tvDescription,
          tvLabelMobile, tvRRN, tvSenderMobileNo, tvTransStatus);
    }
    // Converts the stored id into its resource name, so the message identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
