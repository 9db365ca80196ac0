/*
 * Binds the views of the activity_top_10_transactions_hotel_v2 layout, whose root must be a
 * LinearLayout, to typed final fields so callers reach them without repeated lookups. Callers
 * either use inflate, which inflates the layout, optionally adds it to a parent and passes the
 * root to bind, or call bind directly on a root they already have. bind looks up each required
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. The included toolbar is wrapped in its own ViewToolbarBinding rather than kept as a raw
 * View. Once built, the object holds its references unchanged.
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

public final class ActivityTop10TransactionsHotelV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the platform ID android.R.id.empty, not an app ID, so the layout must give
   * this view exactly that ID.
   */
  @NonNull
  public final TextView empty;

  /**
   * Holds a binding for the included toolbar layout; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView lvTop10Trans;

  /**
   * Each edit field and its TextInputLayout wrapper are bound as separate fields, so text is read
   * from the edit field while the wrapper is a different view.
   */
  @NonNull
  public final TextInputEditText tvInEditConfirmationNo;

  @NonNull
  public final TextInputEditText tvInEditFromDate;

  @NonNull
  public final TextInputEditText tvInEditToDate;

  @NonNull
  public final TextInputLayout tvInLayConfirmationNo;

  @NonNull
  public final TextInputLayout tvInLayFromDate;

  @NonNull
  public final TextInputLayout tvInLayToDate;

  private ActivityTop10TransactionsHotelV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatImageView ivSearch, @NonNull ListView lvTop10Trans,
      @NonNull TextInputEditText tvInEditConfirmationNo,
      @NonNull TextInputEditText tvInEditFromDate, @NonNull TextInputEditText tvInEditToDate,
      @NonNull TextInputLayout tvInLayConfirmationNo, @NonNull TextInputLayout tvInLayFromDate,
      @NonNull TextInputLayout tvInLayToDate) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSearch = ivSearch;
    this.lvTop10Trans = lvTop10Trans;
    this.tvInEditConfirmationNo = tvInEditConfirmationNo;
    this.tvInEditFromDate = tvInEditFromDate;
    this.tvInEditToDate = tvInEditToDate;
    this.tvInLayConfirmationNo = tvInLayConfirmationNo;
    this.tvInLayFromDate = tvInLayFromDate;
    this.tvInLayToDate = tvInLayToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTop10TransactionsHotelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, and its root layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop10TransactionsHotelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; the parent only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_top_10_transactions_hotel_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent at this point.
      parent.addView(root);
    }
    // Returns the binding for the inflated root, not for the parent, whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTop10TransactionsHotelV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and falls through to the
    // error path while id still holds the ID that failed.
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
      // The toolbar's inner views are resolved by ViewToolbarBinding.bind, not by this method.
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

      id = R.id.tvInEditConfirmationNo;
      TextInputEditText tvInEditConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditConfirmationNo == null) {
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

      id = R.id.tvInLayConfirmationNo;
      TextInputLayout tvInLayConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayConfirmationNo == null) {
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

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityTop10TransactionsHotelV2Binding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, ivSearch, lvTop10Trans, tvInEditConfirmationNo,
          tvInEditFromDate, tvInEditToDate, tvInLayConfirmationNo, tvInLayFromDate,
          tvInLayToDate);
    }
    // For example, if ivSearch is absent, the empty, toolbar and ivSearch lookups run, the third
    // breaks out, and the resource name built here for the ivSearch ID ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
