/*
 * Binds the views of the activity_ledger_report layout, including a list, a platform empty view, a
 * search icon, date-range inputs and an included toolbar, to typed final fields. inflate inflates
 * the layout and passes its root to bind. bind checks each required id in order and either builds
 * the binding or throws naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityLedgerReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Wraps the included toolbar layout through ViewToolbarBinding.bind, so its children are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView lvLedgerReport;

  @NonNull
  public final TextInputEditText tvInEditFromDate;

  @NonNull
  public final TextInputEditText tvInEditToDate;

  @NonNull
  public final TextInputLayout tvInLayFromDate;

  @NonNull
  public final TextInputLayout tvInLayToDate;

  private ActivityLedgerReportBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivSearch,
      @NonNull ListView lvLedgerReport, @NonNull TextInputEditText tvInEditFromDate,
      @NonNull TextInputEditText tvInEditToDate, @NonNull TextInputLayout tvInLayFromDate,
      @NonNull TextInputLayout tvInLayToDate) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSearch = ivSearch;
    this.lvLedgerReport = lvLedgerReport;
    this.tvInEditFromDate = tvInEditFromDate;
    this.tvInEditToDate = tvInEditToDate;
    this.tvInLayFromDate = tvInLayFromDate;
    this.tvInLayToDate = tvInLayToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given; attaching is done separately below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the missing view's id; only the return inside
    // this block avoids the throw after it.
    missingId: {
      // Uses the platform id android.R.id.empty rather than an app id, so the layout must declare
      // this view with the framework's empty id.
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
      // Wrapped immediately, so a missing view among the later ids discards this nested binding.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lvLedgerReport;
      ListView lvLedgerReport = ViewBindings.findChildViewById(rootView, id);
      if (lvLedgerReport == null) {
        break missingId;
      }

      id = R.id.tvInEditFromDate;
      TextInputEditText tvInEditFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditFromDate == null) {
        break missingId;
      }

      id = R.id.tvInEditToDate;
      TextInputEditText tvInEditToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditToDate == null) {
        break missingId;
      }

      id = R.id.tvInLayFromDate;
      TextInputLayout tvInLayFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayFromDate == null) {
        break missingId;
      }

      id = R.id.tvInLayToDate;
      TextInputLayout tvInLayToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayToDate == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException. The
      // positional order must match the constructor, because several arguments share a type.
      return new ActivityLedgerReportBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, ivSearch, lvLedgerReport, tvInEditFromDate, tvInEditToDate,
          tvInLayFromDate, tvInLayToDate);
    }
    // For example, a missing empty view leaves id as android.R.id.empty, whose resource name takes
    // the form android:id/empty, while a missing ivSearch gives the app package's id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
