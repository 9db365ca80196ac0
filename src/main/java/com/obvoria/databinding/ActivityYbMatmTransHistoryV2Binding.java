/*
 * Binds the activity_yb_matm_trans_history_v2 tree: an empty-state text, a history list and three
 * includes (toolbar, a radio history block and a print data block), each include wrapped in its
 * own binding. bind walks the five children in order, building the nested bindings as it goes. It
 * returns only when all five are present; otherwise it throws with the first missing id.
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
 * Binding for the activity_yb_matm_trans_history_v2 layout.
 */
public final class ActivityYbMatmTransHistoryV2Binding implements ViewBinding {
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

  /**
   * A nested binding rather than a View, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityYbMatmTransHistoryV2Binding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar, @NonNull ViewTransRadioHistoryV2Binding includeViewTransRadioHistory, @NonNull ListView lvTransHistory, @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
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
  public static ActivityYbMatmTransHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYbMatmTransHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yb_matm_trans_history_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYbMatmTransHistoryV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from android.R, so the layout must use @android:id/empty for this lookup to succeed.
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
      // Nested binds run as soon as their include is found, before later ids here, such as
      // lvTransHistory, are looked up.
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
      // Same pattern for the print block: it is found as a plain View, then bound by its own
      // binding type.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Argument order must follow the constructor. The three binding types differ, so a swap
      // among them would not compile, but the root cast still requires a LinearLayout.
      return new ActivityYbMatmTransHistoryV2Binding((LinearLayout) rootView, empty, binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory, binding_viewRazorpayTransInfoForPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lvTransHistory is absent, the first three steps pass, id is left on
    // R.id.lvTransHistory, and the message ends in id/lvTransHistory.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
