/*
 * Binds a LinearLayout-rooted layout holding the platform empty TextView, the lvTransHistory
 * ListView and three included sections, each wrapped in its own nested binding, one of them a
 * ViewTransBothDmtHistoryV2Binding and one a ViewToolbarBinding. bind finds the five children in
 * order and builds each nested binding right after its view is located, so the outer binding is
 * returned only when every lookup has passed; the first missing ID is reported through a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityRazorpayTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Built by ViewTransBothDmtHistoryV2Binding.bind on the view with ID includeViewSearchBy, so its
   * children are reached through this object rather than directly.
   */
  @NonNull
  public final ViewTransBothDmtHistoryV2Binding includeViewSearchBy;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityRazorpayTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty,
      @NonNull ViewTransBothDmtHistoryV2Binding includeViewSearchBy,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull ListView lvTransHistory,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewSearchBy = includeViewSearchBy;
    this.includeViewToolbar = includeViewToolbar;
    this.lvTransHistory = lvTransHistory;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRazorpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRazorpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a non-null parent only gives the root its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_razorpay_trans_history, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRazorpayTransHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The platform ID from android.R is used here, not the app's R class.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewSearchBy;
      View includeViewSearchBy = ViewBindings.findChildViewById(rootView, id);
      if (includeViewSearchBy == null) {
        break missingId;
      }
      // Wrapping happens before the toolbar lookup, so this nested binding is created even if a
      // later lookup fails and it is dropped with the exception.
      ViewTransBothDmtHistoryV2Binding binding_includeViewSearchBy = ViewTransBothDmtHistoryV2Binding.bind(includeViewSearchBy);

      id = R.id.includeViewToolbar;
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

      id = R.id.viewRazorpayTransInfoForPrint;
      // This section is looked up like the includes above, as a plain View wrapped by its own
      // binding class.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast requires a LinearLayout root; the arguments match the constructor order, with
      // nested bindings passed in place of their raw views.
      return new ActivityRazorpayTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewSearchBy, binding_includeViewToolbar, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    // id holds the ID of the lookup that broke out, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
