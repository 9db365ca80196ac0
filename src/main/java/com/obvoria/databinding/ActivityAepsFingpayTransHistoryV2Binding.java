/*
 * Connects the transaction history screen layout to its list, its empty-state text and three
 * included sections: a toolbar, a radio selector and a print information panel. inflate builds the
 * tree and then calls bind. bind finds each child in a fixed order and wraps each include in its
 * own binding class. The result exposes either every view or none, because a missing id ends in an
 * exception.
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

/**
 * Unlike the onboarding bindings, this one keeps a single root field, because the layout has no
 * child with the id rootView.
 */
public final class ActivityAepsFingpayTransHistoryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Wrapper over the included radio selector; access its inner views through this binding, not by
   * searching the root again.
   */
  @NonNull
  public final ViewTransRadioHistoryV2Binding includeViewTransRadioHistory;

  @NonNull
  public final ListView lvTransHistory;

  /**
   * Binding over the print information include, so the panel's own views are reached through this
   * field.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityAepsFingpayTransHistoryV2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityAepsFingpayTransHistoryV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsFingpayTransHistoryV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below by addView only when
    // asked, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_trans_history_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsFingpayTransHistoryV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each miss breaks out of this labeled block with id left on the view that failed, which the
    // code after the block reports.
    missingId: {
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
      // Any of the three nested bind calls can throw for a missing view inside its include, before
      // this method reaches its own remaining lookups.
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

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is some other type.
      return new ActivityAepsFingpayTransHistoryV2Binding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Only the first missing id is reported; for example, if both lvTransHistory and the print
    // include were absent, id would still be R.id.lvTransHistory when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
