/*
 * Builds a holder for the views of the cash-in dashboard layout. Each inflate overload reads the
 * layout resource, can add the result to a parent, and passes it to bind. bind finds the included
 * toolbar and wraps it in its own binding class, and getRoot returns the outer LinearLayout.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityCmsCashinDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  private ActivityCmsCashinDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsCashinDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsCashinDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated layout as the value handed
    // to bind; with true, LayoutInflater returns the parent instead, and bind would search the
    // wrong view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_cms_cashin_dashboard, parent, false);
    // If attachToParent is true but parent is null, the call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsCashinDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, R.id.includeViewToolbar);
      if (includeViewToolbar == null) {
        id = R.id.includeViewToolbar;
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityCmsCashinDashboardBinding((LinearLayout) rootView,
          binding_includeViewToolbar);
    }
    // The error names the resource, for example "com.obvoria:id/includeViewToolbar", not the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
