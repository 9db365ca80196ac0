/*
 * Binds the activity_sales_report tree: an empty-state text, the toolbar include, a search icon, a
 * report list and three text inputs under a LinearLayout root. inflate creates the root and passes
 * it to bind, which checks the seven children in declaration order and throws on the first absent
 * id. A caller therefore either gets every reference non-null or gets no binding at all.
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
import com.obvoria.R;

/**
 * Binding for the activity_sales_report layout.
 */
public final class ActivitySalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the framework id it is looked up by, not after an app id.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView lvSaleReport;

  @NonNull
  public final TextInputEditText tvInEditFromDate;

  @NonNull
  public final TextInputEditText tvInEditMerchant;

  @NonNull
  public final TextInputEditText tvInEditToDate;

  private ActivitySalesReportBinding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivSearch, @NonNull ListView lvSaleReport, @NonNull TextInputEditText tvInEditFromDate, @NonNull TextInputEditText tvInEditMerchant, @NonNull TextInputEditText tvInEditToDate) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSearch = ivSearch;
    this.lvSaleReport = lvSaleReport;
    this.tvInEditFromDate = tvInEditFromDate;
    this.tvInEditMerchant = tvInEditMerchant;
    this.tvInEditToDate = tvInEditToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from android.R, so the layout must declare it as @android:id/empty; an
      // app-level id with the same name would not match.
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
      // The toolbar include gets its own binding object rather than a raw View, so callers reach
      // the toolbar's children through includeViewToolbar.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lvSaleReport;
      ListView lvSaleReport = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleReport == null) {
        break missingId;
      }

      id = R.id.tvInEditFromDate;
      // The three inputs share one type, so the generic lookup compiles for any of them; only the
      // id tells them apart.
      TextInputEditText tvInEditFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditFromDate == null) {
        break missingId;
      }

      id = R.id.tvInEditMerchant;
      TextInputEditText tvInEditMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMerchant == null) {
        break missingId;
      }

      id = R.id.tvInEditToDate;
      TextInputEditText tvInEditToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditToDate == null) {
        break missingId;
      }

      // Arguments are positional and three of them are TextInputEditText, so reordering them here
      // would still compile but would wire the from, merchant and to inputs to the wrong fields.
      return new ActivitySalesReportBinding((LinearLayout) rootView, empty, binding_includeViewToolbar, ivSearch, lvSaleReport, tvInEditFromDate, tvInEditMerchant, tvInEditToDate);
    }
    // Reached only by a break; id still holds the failing lookup, which is turned into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
