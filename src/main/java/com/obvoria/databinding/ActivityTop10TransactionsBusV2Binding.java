/*
 * Exposes typed references to the views of activity_top_10_transactions_bus_v2. These are a
 * toolbar include, the from-date, to-date and PNR inputs with their layouts, a search icon, a
 * ListView, and a TextView with the platform id empty. inflate builds the layout and passes its
 * root to bind. bind resolves the ten children in a fixed order, wraps the toolbar include in its
 * own binding, and throws an exception naming the first id it cannot find.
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

public final class ActivityTop10TransactionsBusV2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the platform id android.R.id.empty rather than an app id, so a failure names it under
   * the android package.
   */
  @NonNull
  public final TextView empty;

  /**
   * Binding for the included toolbar, built from the include's view after it passes its null
   * check.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView lvTop10Trans;

  @NonNull
  public final TextInputEditText tvInEditFromDate;

  @NonNull
  public final TextInputEditText tvInEditPNRNo;

  @NonNull
  public final TextInputEditText tvInEditToDate;

  @NonNull
  public final TextInputLayout tvInLayFromDate;

  @NonNull
  public final TextInputLayout tvInLayPNRNo;

  @NonNull
  public final TextInputLayout tvInLayToDate;

  private ActivityTop10TransactionsBusV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatImageView ivSearch, @NonNull ListView lvTop10Trans,
      @NonNull TextInputEditText tvInEditFromDate, @NonNull TextInputEditText tvInEditPNRNo,
      @NonNull TextInputEditText tvInEditToDate, @NonNull TextInputLayout tvInLayFromDate,
      @NonNull TextInputLayout tvInLayPNRNo, @NonNull TextInputLayout tvInLayToDate) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSearch = ivSearch;
    this.lvTop10Trans = lvTop10Trans;
    this.tvInEditFromDate = tvInEditFromDate;
    this.tvInEditPNRNo = tvInEditPNRNo;
    this.tvInEditToDate = tvInEditToDate;
    this.tvInLayFromDate = tvInLayFromDate;
    this.tvInLayPNRNo = tvInLayPNRNo;
    this.tvInLayToDate = tvInLayToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTop10TransactionsBusV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the view with addView when attachToParent is true,
   * which needs a non-null parent; bind always receives the inflated root.
   */
  @NonNull
  public static ActivityTop10TransactionsBusV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_10_transactions_bus_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the layout's root LinearLayout, otherwise the final cast throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityTop10TransactionsBusV2Binding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it names the one that failed.
    int id;
    // Labeled block: a null lookup breaks out to the error path, and reaching the return means all
    // ten views were found.
    missingId: {
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Kept as a plain View so that a missing include is reported by its own id before any nested
      // binding is built.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding never receives null.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lvTop10Trans;
      ListView lvTop10Trans = ViewBindings.findChildViewById(rootView, id);
      if (lvTop10Trans == null) {
        break missingId;
      }

      id = R.id.tvInEditFromDate;
      TextInputEditText tvInEditFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditFromDate == null) {
        break missingId;
      }

      id = R.id.tvInEditPNRNo;
      TextInputEditText tvInEditPNRNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPNRNo == null) {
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

      id = R.id.tvInLayPNRNo;
      TextInputLayout tvInLayPNRNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPNRNo == null) {
        break missingId;
      }

      id = R.id.tvInLayToDate;
      TextInputLayout tvInLayToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayToDate == null) {
        break missingId;
      }

      // Each argument has passed its null check, so every public field of the new binding is
      // non-null.
      return new ActivityTop10TransactionsBusV2Binding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, ivSearch, lvTop10Trans, tvInEditFromDate, tvInEditPNRNo,
          tvInEditToDate, tvInLayFromDate, tvInLayPNRNo, tvInLayToDate);
    }
    // Reached only through a break. For example, if only tvInLayToDate is missing, the nine
    // earlier lookups pass and id holds R.id.tvInLayToDate, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
