/*
 * Holds the views of the cash-in selection screen: two buttons, an included toolbar wrapped in its
 * own binding, an inner layout and a scroll view. Both inflate overloads end in bind, which looks
 * each view up in a fixed order. It stops at the first view that is absent and throws an error
 * that names it, so an instance exists only when every view was found.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityCmsCashinSelectBinding implements ViewBinding {
  /**
   * The private root is the whole inflated layout. The public rootView field is a separate
   * descendant whose ID is rootView, so the two fields refer to different views.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnInitiateTransaction;

  @NonNull
  public final AppCompatButton btnTransHistory;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCmsCashinSelectBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnInitiateTransaction, @NonNull AppCompatButton btnTransHistory,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView) {
    this.root = root;
    this.btnInitiateTransaction = btnInitiateTransaction;
    this.btnTransHistory = btnTransHistory;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCmsCashinSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsCashinSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind receive the
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_cms_cashin_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsCashinSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in constructor order, so only the first missing view is reported. If both
    // btnTransHistory and scrollView are absent, the error names btnTransHistory.
    missingId: {
      AppCompatButton btnInitiateTransaction = ViewBindings.findChildViewById(rootView, R.id.btnInitiateTransaction);
      if (btnInitiateTransaction == null) {
        id = R.id.btnInitiateTransaction;
        break missingId;
      }

      AppCompatButton btnTransHistory = ViewBindings.findChildViewById(rootView, R.id.btnTransHistory);
      if (btnTransHistory == null) {
        id = R.id.btnTransHistory;
        break missingId;
      }

      View includeViewToolbar = ViewBindings.findChildViewById(rootView, R.id.includeViewToolbar);
      if (includeViewToolbar == null) {
        id = R.id.includeViewToolbar;
        break missingId;
      }
      // The toolbar binding is built right after its view is found, so any exception it throws
      // comes before the checks on rootView and scrollView.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // The trailing underscore keeps this local apart from the rootView parameter, which is the
      // layout being searched.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (rootView_ == null) {
        id = R.id.rootView;
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      return new ActivityCmsCashinSelectBinding((LinearLayout) rootView, btnInitiateTransaction,
          btnTransHistory, binding_includeViewToolbar, rootView_, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
