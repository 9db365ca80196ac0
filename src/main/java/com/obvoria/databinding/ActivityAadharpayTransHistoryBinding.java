/*
 * Gives typed access to the views of the activity_aadharpay_trans_history layout, three of which
 * are themselves bindings for included sub-layouts. inflate builds the hierarchy and delegates to
 * bind. bind looks up each view in sequence, turns each include's top view into its nested binding
 * as soon as it is found, and stops at the first absent id with an exception naming it. Otherwise
 * every result goes to the private constructor, and the instance stays unchanged afterwards.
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

public final class ActivityAadharpayTransHistoryBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; unlike the onboard binding, no separate nested view named
   * rootView is exposed here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the platform id android.R.id.empty rather than an app id, so the layout must
   * declare it with the android namespace for the lookup to succeed.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Holds a nested binding rather than a view; it is built from the included sub-layout's top view
   * and gives access to that sub-layout's own views.
   */
  @NonNull
  public final ViewTransRadioHistoryV2Binding includeViewTransRadioHistory;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityAadharpayTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ViewTransRadioHistoryV2Binding includeViewTransRadioHistory,
      @NonNull ListView lvTransHistory,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.includeViewTransRadioHistory = includeViewTransRadioHistory;
    this.lvTransHistory = lvTransHistory;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAadharpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadharpayTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while the inflater
    // still returns the layout's own top view for bind; the manual addView then attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aadharpay_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadharpayTransHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom, so if several views are absent the message names the earliest
      // one here, for example empty before lvTransHistory.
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
      // A nested binding is created right after each include is found, so a later missing view
      // abandons the nested bindings already built.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.includeViewTransRadioHistory;
      View includeViewTransRadioHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeViewTransRadioHistory == null) {
        break missingId;
      }
      ViewTransRadioHistoryV2Binding binding_includeViewTransRadioHistory = ViewTransRadioHistoryV2Binding.bind(includeViewTransRadioHistory);

      id = R.id.lvTransHistory;
      ListView lvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvTransHistory == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast assumes the layout's top element is a LinearLayout; another type fails with
      // ClassCastException.
      return new ActivityAadharpayTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Only reached via a break, so id still holds the lookup that failed; getResourceName yields
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
