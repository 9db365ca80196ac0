/*
 * Holds the views of a transaction history screen: an empty-state text, a list, and two included
 * layouts, each wrapped in its own binding class. Both inflate overloads end in bind, which looks
 * the views up in order and throws, naming the first one that is absent.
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

public final class ActivityCmsUberTransHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the framework ID android.R.id.empty rather than an app ID, so a missing-view error
   * reads "android:id/empty".
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ViewTransBothDmtHistoryV2Binding includeViewTransRadioHistory;

  @NonNull
  public final ListView lvTransHistory;

  private ActivityCmsUberTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ViewTransBothDmtHistoryV2Binding includeViewTransRadioHistory,
      @NonNull ListView lvTransHistory) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.includeViewTransRadioHistory = includeViewTransRadioHistory;
    this.lvTransHistory = lvTransHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsUberTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsUberTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the inflated layout, not the parent, as
    // the view passed to bind.
    View root = inflater.inflate(R.layout.activity_cms_uber_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsUberTransHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The empty text is checked first, so its absence is reported even when the toolbar or the
      // list is also missing.
      TextView empty = ViewBindings.findChildViewById(rootView, android.R.id.empty);
      if (empty == null) {
        id = android.R.id.empty;
        break missingId;
      }

      View includeViewToolbar = ViewBindings.findChildViewById(rootView, R.id.includeViewToolbar);
      if (includeViewToolbar == null) {
        id = R.id.includeViewToolbar;
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // Each included layout is found as a plain View and then passed to its binding's bind. Only
      // the resulting binding, not the raw view, reaches the constructor.
      View includeViewTransRadioHistory = ViewBindings.findChildViewById(rootView, R.id.includeViewTransRadioHistory);
      if (includeViewTransRadioHistory == null) {
        id = R.id.includeViewTransRadioHistory;
        break missingId;
      }
      ViewTransBothDmtHistoryV2Binding binding_includeViewTransRadioHistory = ViewTransBothDmtHistoryV2Binding.bind(includeViewTransRadioHistory);

      ListView lvTransHistory = ViewBindings.findChildViewById(rootView, R.id.lvTransHistory);
      if (lvTransHistory == null) {
        id = R.id.lvTransHistory;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCmsUberTransHistoryBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, binding_includeViewTransRadioHistory, lvTransHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
