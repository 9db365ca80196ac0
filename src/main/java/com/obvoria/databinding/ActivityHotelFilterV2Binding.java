/*
 * Wraps the activity_hotel_filter_v2 layout in an object holding typed references to its toolbar
 * include, containers, range slider, price radio group and buttons and min and max price labels.
 * The inflate overloads end in bind, which resolves each id under the given root in a fixed order,
 * throws with the resource name of the first missing one, and only then calls the private
 * constructor. Two roots are kept apart: the view passed to bind is what getRoot returns, while a
 * child view whose id is rootView is stored in the public field of that name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.obvoria.R;

public final class ActivityHotelFilterV2Binding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; named rootLayout so the public rootView field
   * can hold the child whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llLocationName;

  @NonNull
  public final LinearLayout llStarRating;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RadioButton rbtnHighToLow;

  @NonNull
  public final RadioButton rbtnLowToHigh;

  @NonNull
  public final RadioGroup rgPrice;

  /**
   * A child found by the id rootView, not the layout's root; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMaxPrice;

  @NonNull
  public final AppCompatTextView tvMinPrice;

  /**
   * Private so that only bind creates instances, after all eleven lookups have returned non-null.
   */
  private ActivityHotelFilterV2Binding(@NonNull LinearLayout rootLayout,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llLocationName, @NonNull LinearLayout llStarRating,
      @NonNull RangeSlider rangeSlider, @NonNull RadioButton rbtnHighToLow,
      @NonNull RadioButton rbtnLowToHigh, @NonNull RadioGroup rgPrice,
      @NonNull LinearLayout rootView, @NonNull AppCompatTextView tvMaxPrice,
      @NonNull AppCompatTextView tvMinPrice) {
    this.rootLayout = rootLayout;
    this.includeViewToolbar = includeViewToolbar;
    this.llLocationContainer = llLocationContainer;
    this.llLocationName = llLocationName;
    this.llStarRating = llStarRating;
    this.rangeSlider = rangeSlider;
    this.rbtnHighToLow = rbtnHighToLow;
    this.rbtnLowToHigh = rbtnLowToHigh;
    this.rgPrice = rgPrice;
    this.rootView = rootView;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, not the rootView field, so callers placing this layout on screen get the
    // outer view.
    return rootLayout;
  }

  @NonNull
  public static ActivityHotelFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the layout's own root comes back; the parent only guides
    // layout params, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hotel_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent required id, or ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityHotelFilterV2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just searched, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound as a ViewToolbarBinding, whose own
      // lookups run inside that call.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llLocationContainer;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.llLocationName;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.llStarRating;
      LinearLayout llStarRating = ViewBindings.findChildViewById(rootView, id);
      if (llStarRating == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.rbtnHighToLow;
      RadioButton rbtnHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHighToLow == null) {
        break missingId;
      }

      id = R.id.rbtnLowToHigh;
      RadioButton rbtnLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLowToHigh == null) {
        break missingId;
      }

      id = R.id.rgPrice;
      RadioGroup rgPrice = ViewBindings.findChildViewById(rootView, id);
      if (rgPrice == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local takes a trailing underscore because the parameter is already named rootView;
      // this lookup searches below the root for a child with id rootView.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      AppCompatTextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      AppCompatTextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      // The parameter rootView becomes rootLayout and the found child rootView_ becomes the
      // rootView field, keeping the two from being swapped.
      return new ActivityHotelFilterV2Binding((LinearLayout) rootView, binding_includeViewToolbar,
          llLocationContainer, llLocationName, llStarRating, rangeSlider, rbtnHighToLow, rbtnLowToHigh,
          rgPrice, rootView_, tvMaxPrice, tvMinPrice);
    }
    // Reached only after a break; getResourceName gives the package:type/entry form, so a missing
    // tvMinPrice yields a message ending in id/tvMinPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
