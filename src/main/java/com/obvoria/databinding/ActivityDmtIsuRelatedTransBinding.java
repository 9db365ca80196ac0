/*
 * Binds the activity_dmt_isu_related_trans layout: a ListView, several AppCompatTextViews, two
 * buttons and two included layouts, each exposed as a typed final field. inflate inflates the
 * layout and forwards its root to bind. bind looks up every required child in a fixed order and
 * turns each include into its own nested binding. It constructs the instance only once all lookups
 * succeed. Any missing child aborts with an exception naming it, so an existing instance never has
 * a null field.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityDmtIsuRelatedTransBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. Unlike the public fields, it is not looked up by id; it is
   * the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final TextView empty;

  /**
   * Nested binding rather than a view; the toolbar include's children are resolved by
   * ViewToolbarBinding.bind.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final LinearLayout relMainContainer;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvLabelMobile;

  @NonNull
  public final AppCompatTextView tvLabelMode;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvSenderMobileNo;

  /**
   * Nested binding for the included print-information layout; its own bind resolves that layout's
   * children.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Private, so the only way in is bind, after every view has been found.
   */
  private ActivityDmtIsuRelatedTransBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnShare,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ListView lvTransHistory, @NonNull LinearLayout relMainContainer,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBeneName, @NonNull AppCompatTextView tvCreatedDate,
      @NonNull AppCompatTextView tvLabelMobile, @NonNull AppCompatTextView tvLabelMode,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvSenderMobileNo,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.rootView = rootView;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnShare = btnShare;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.lvTransHistory = lvTransHistory;
    this.relMainContainer = relMainContainer;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvLabelMobile = tvLabelMobile;
    this.tvLabelMode = tvLabelMode;
    this.tvMode = tvMode;
    this.tvSenderMobileNo = tvSenderMobileNo;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtIsuRelatedTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuRelatedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that the layout root comes back detached, whether or not
    // a parent supplies layout params. Attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_dmt_isu_related_trans, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuRelatedTransBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any check skips the constructor and lands on the error path. id always holds
    // the id of the lookup that failed.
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

      // A framework id. If this view is missing, getResourceName resolves it in the android
      // package, so the message ends in android:id/empty.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Created only after the include's view is confirmed present.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvTransHistory;
      ListView lvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvTransHistory == null) {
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

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      AppCompatTextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvLabelMobile;
      AppCompatTextView tvLabelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMobile == null) {
        break missingId;
      }

      id = R.id.tvLabelMode;
      AppCompatTextView tvLabelMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMode == null) {
        break missingId;
      }

      id = R.id.tvMode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvSenderMobileNo;
      AppCompatTextView tvSenderMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMobileNo == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found. If it throws, the outer binding is
      // never built.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Casts the received root to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityDmtIsuRelatedTransBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, empty, binding_includeViewToolbar, lvTransHistory, relMainContainer, tvAccNo,
          tvBankName, tvBeneName, tvCreatedDate, tvLabelMobile, tvLabelMode, tvMode, tvSenderMobileNo,
          binding_viewRazorpayTransInfoForPrint);
    }
    // For example, if every view up to tvMode is present but tvSenderMobileNo is absent, id still
    // equals R.id.tvSenderMobileNo and the message names it. If several views are missing, only
    // the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
