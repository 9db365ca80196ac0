/*
 * Binds the activity_bus_booking_v2 layout: a search button, the included toolbar, a swap icon, a
 * bottom container, an inner LinearLayout with id rootView, a scroll view, three input layout and
 * edit text pairs, and a history text. inflate builds the tree, optionally attaches it and calls
 * bind, which looks up all thirteen views under the root in a fixed order and fails on the first
 * absent one with a NullPointerException naming its id. root is the outermost view; rootView is a
 * child found by id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityBusBookingV2Binding implements ViewBinding {
  /**
   * Named root because the public field rootView is taken by the child with that id; getRoot
   * returns this one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSwipeCity;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  /**
   * A child found by R.id.rootView, not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Edit and layout fields come from separate lookups by their own ids; nothing here checks that
   * each edit text sits inside the matching layout.
   */
  @NonNull
  public final TextInputEditText tvInEditFromCity;

  @NonNull
  public final TextInputEditText tvInEditJourneyDate;

  @NonNull
  public final TextInputEditText tvInEditToCity;

  @NonNull
  public final TextInputLayout tvInLayFromCity;

  @NonNull
  public final TextInputLayout tvInLayJourneyDate;

  @NonNull
  public final TextInputLayout tvInLayToCity;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Called only from bind once every view is found, so all fields are non-null.
   */
  private ActivityBusBookingV2Binding(@NonNull LinearLayout root, @NonNull AppCompatButton btnSearch,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivSwipeCity,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditFromCity,
      @NonNull TextInputEditText tvInEditJourneyDate, @NonNull TextInputEditText tvInEditToCity,
      @NonNull TextInputLayout tvInLayFromCity, @NonNull TextInputLayout tvInLayJourneyDate,
      @NonNull TextInputLayout tvInLayToCity, @NonNull TextView tvTransactionHistory) {
    this.root = root;
    this.btnSearch = btnSearch;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSwipeCity = ivSwipeCity;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditFromCity = tvInEditFromCity;
    this.tvInEditJourneyDate = tvInEditJourneyDate;
    this.tvInEditToCity = tvInEditToCity;
    this.tvInLayFromCity = tvInLayFromCity;
    this.tvInLayJourneyDate = tvInLayJourneyDate;
    this.tvInLayToCity = tvInLayToCity;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBusBookingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusBookingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bus_booking_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusBookingV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id holds the id of the current lookup, so leaving the block early reports exactly that view.
    missingId: {
      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Found as a plain View and then wrapped by ViewToolbarBinding.bind for the toolbar's own
      // fields.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSwipeCity;
      AppCompatImageView ivSwipeCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeCity == null) {
        break missingId;
      }

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      // The local gets a trailing underscore because the parameter already uses the name rootView;
      // findChildViewById searches the root's children, so this finds the inner view, not the root
      // itself.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditFromCity;
      TextInputEditText tvInEditFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditFromCity == null) {
        break missingId;
      }

      id = R.id.tvInEditJourneyDate;
      TextInputEditText tvInEditJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditJourneyDate == null) {
        break missingId;
      }

      id = R.id.tvInEditToCity;
      TextInputEditText tvInEditToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditToCity == null) {
        break missingId;
      }

      id = R.id.tvInLayFromCity;
      TextInputLayout tvInLayFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayFromCity == null) {
        break missingId;
      }

      id = R.id.tvInLayJourneyDate;
      TextInputLayout tvInLayJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayJourneyDate == null) {
        break missingId;
      }

      id = R.id.tvInLayToCity;
      TextInputLayout tvInLayToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayToCity == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // The parameter is cast to LinearLayout for root, while rootView_ fills the public rootView
      // field; a non-LinearLayout root throws ClassCastException.
      return new ActivityBusBookingV2Binding((LinearLayout) rootView, btnSearch,
          binding_includeViewToolbar, ivSwipeCity, llBottomCommonContainer, rootView_, scrollView,
          tvInEditFromCity, tvInEditJourneyDate, tvInEditToCity, tvInLayFromCity,
          tvInLayJourneyDate, tvInLayToCity, tvTransactionHistory);
    }
    // Resolves the stored id to its full resource name, e.g. a missing search button reports the
    // name of R.id.btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
