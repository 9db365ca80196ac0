/*
 * Binds the activity_dmt_yb_sor_trans_history layout: a TextView, a ListView and three included
 * layouts, each include wrapped in its own binding class. inflate passes the inflated top view to
 * bind. bind checks the children in field order and builds each nested binding right after finding
 * its include root. The first child not found ends the checks with a NullPointerException carrying
 * its resource name. Nested bind calls can also throw for views missing inside an include.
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

public final class ActivityDmtYbSorTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * A nested binding, not a view; the included layout's children are reached through its fields.
   */
  @NonNull
  public final ViewTransBothDmtHistoryV2Binding includeViewTransHistoryV2;

  @NonNull
  public final ListView lvTransHistory;

  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityDmtYbSorTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ViewTransBothDmtHistoryV2Binding includeViewTransHistoryV2,
      @NonNull ListView lvTransHistory,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.includeViewTransHistoryV2 = includeViewTransHistoryV2;
    this.lvTransHistory = lvTransHistory;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtYbSorTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate keeps the layout root as the return value; addView then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorTransHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // android.R is the framework resource class, so if this view is missing, getResourceName
      // below yields an android:id/ name.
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

      id = R.id.includeViewTransHistoryV2;
      View includeViewTransHistoryV2 = ViewBindings.findChildViewById(rootView, id);
      if (includeViewTransHistoryV2 == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a fault inside this include surfaces ahead of a
      // missing lvTransHistory.
      ViewTransBothDmtHistoryV2Binding binding_includeViewTransHistoryV2 = ViewTransBothDmtHistoryV2Binding.bind(includeViewTransHistoryV2);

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

      // Casts the searched root to LinearLayout; a different root class throws ClassCastException.
      return new ActivityDmtYbSorTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransHistoryV2, lvTransHistory,
          binding_viewRazorpayTransInfoForPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
