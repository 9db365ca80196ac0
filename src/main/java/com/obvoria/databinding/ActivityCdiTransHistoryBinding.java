/*
 * Binds the activity_cdi_trans_history layout. inflate builds the tree and passes it to bind,
 * which finds five required children in a fixed order. bind wraps the two included layouts and the
 * print information view in their own binding classes, then stores everything in final fields
 * through the private constructor. A missing child stops bind with a NullPointerException naming
 * that child's resource, so a partly filled binding is never returned.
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

public final class ActivityCdiTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ViewTransRadioHistoryV2Binding includeViewTransRadioHistory;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityCdiTransHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ViewToolbarBinding includeViewToolbar,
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
  public static ActivityCdiTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdiTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false still gives the root layout params from that
    // parent. The add below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cdi_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdiTransHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Uses the framework's android.R.id.empty rather than an app id, so the layout must declare
      // this view with the android namespace id.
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
      // The nested bind runs only after the lookup succeeds, and it throws its own exception if
      // the included layout lacks one of its views.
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

      // The outer rootView is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new ActivityCdiTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
