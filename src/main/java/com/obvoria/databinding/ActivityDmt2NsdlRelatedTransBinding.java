/*
 * Inflates or binds the activity_dmt2_nsdl_related_trans layout and keeps typed references to its
 * buttons, list, text labels and two included sub-layouts. Each inflate overload ends in bind,
 * which checks each required child in a fixed order and either returns a fully populated instance
 * or throws, naming the first missing ID. The toolbar and the print information block are found as
 * plain views and wrapped in their own binding classes. The root passed to bind must be a
 * LinearLayout.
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

public final class ActivityDmt2NsdlRelatedTransBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, while relMainContainer is a separate child found
   * by its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Looked up with the framework ID android.R.id.empty instead of an app ID, so the layout must
   * give this TextView that platform ID for bind to find it.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * A plain ListView, unlike the NonScrollListView used in the registration binding.
   */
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
   * A nested binding for the included print-information block; its children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Private, so instances come only from bind; the argument order must match the single call at
   * the end of bind.
   */
  private ActivityDmt2NsdlRelatedTransBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates detached and without a parent, so the XML root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDmt2NsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityDmt2NsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is always the inflated layout itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_related_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any lookup that fails breaks out of the labeled block, leaving id set to that view's ID for
   * the error message.
   */
  @NonNull
  public static ActivityDmt2NsdlRelatedTransBinding bind(@NonNull View rootView) {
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

      // Because id holds a framework ID here, a missing empty view is reported under the android
      // package name rather than the app's.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Found as a plain View and wrapped by ViewToolbarBinding.bind only after this null check
      // passes.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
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
      // The last lookup; if it fails, the message names viewRazorpayTransInfoForPrint only when
      // every earlier view was present.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDmt2NsdlRelatedTransBinding((LinearLayout) rootView, btnPrintReceipt,
          btnShare, empty, binding_includeViewToolbar, lvTransHistory, relMainContainer, tvAccNo,
          tvBankName, tvBeneName, tvCreatedDate, tvLabelMobile, tvLabelMode, tvMode,
          tvSenderMobileNo, binding_viewRazorpayTransInfoForPrint);
    }
    // Converts the failing numeric ID into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
