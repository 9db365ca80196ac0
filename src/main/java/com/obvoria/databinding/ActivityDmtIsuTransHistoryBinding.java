/*
 * Binds the activity_dmt_isu_trans_history layout, exposing its ListView, the android.R.id.empty
 * text view and three included layouts as typed final fields. inflate inflates the layout and
 * passes its root to bind. bind checks each child in a fixed order, turns each include into its
 * nested binding and then constructs the instance. The first missing child ends binding with an
 * exception that names it.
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

public final class ActivityDmtIsuTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Nested binding for an include; the included layout's children are resolved by
   * ViewTransBothDmtHistoryV2Binding.bind.
   */
  @NonNull
  public final ViewTransBothDmtHistoryV2Binding includeViewTransRadioHistory;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityDmtIsuTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ViewTransBothDmtHistoryV2Binding includeViewTransRadioHistory,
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
  public static ActivityDmtIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below, so the return value is always the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dmt_isu_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuTransHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves the id of the missing view for the message.
    missingId: {
      // Framework id, so the layout must declare this view as @android:id/empty; if it is missing,
      // the message names android:id/empty.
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
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.includeViewTransRadioHistory;
      View includeViewTransRadioHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeViewTransRadioHistory == null) {
        break missingId;
      }
      // Built only after the include view passed its null check.
      ViewTransBothDmtHistoryV2Binding binding_includeViewTransRadioHistory = ViewTransBothDmtHistoryV2Binding.bind(includeViewTransRadioHistory);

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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityDmtIsuTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    // For example, if empty and both includes are found but lvTransHistory is not, the message
    // names lvTransHistory. If both empty and lvTransHistory were missing, only empty would be
    // reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
