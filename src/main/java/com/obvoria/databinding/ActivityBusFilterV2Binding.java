/*
 * Binds the views of the bus filter layout so callers reach them through typed final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout detached, optionally
 * add it to the given parent, and hand the root to bind. bind resolves each required child in a
 * fixed order and builds the instance through the private constructor. It stops at the first child
 * it cannot find and throws a NullPointerException naming that id, so no partly filled binding is
 * ever returned. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.obvoria.R;

public final class ActivityBusFilterV2Binding implements ViewBinding {
  /**
   * The private root field is the inflated layout itself, returned by getRoot; it is distinct from
   * the public rootView field below, which is a child view carrying the id rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBoardingPoint;

  @NonNull
  public final LinearLayout llBusType;

  @NonNull
  public final LinearLayout llDepartureTime;

  @NonNull
  public final LinearLayout llDroppingPoint;

  @NonNull
  public final LinearLayout llTravels;

  @NonNull
  public final RangeSlider rangeSlider;

  /**
   * A child LinearLayout found by the id rootView, not the layout root; the root is held in
   * rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMaxPrice;

  @NonNull
  public final AppCompatTextView tvMinPrice;

  private ActivityBusFilterV2Binding(@NonNull LinearLayout rootView_,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llBoardingPoint,
      @NonNull LinearLayout llBusType, @NonNull LinearLayout llDepartureTime,
      @NonNull LinearLayout llDroppingPoint, @NonNull LinearLayout llTravels,
      @NonNull RangeSlider rangeSlider, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMaxPrice, @NonNull AppCompatTextView tvMinPrice) {
    this.rootView_ = rootView_;
    this.includeViewToolbar = includeViewToolbar;
    this.llBoardingPoint = llBoardingPoint;
    this.llBusType = llBusType;
    this.llDepartureTime = llDepartureTime;
    this.llDroppingPoint = llDroppingPoint;
    this.llTravels = llTravels;
    this.rangeSlider = rangeSlider;
    this.rootView = rootView;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBusFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, so a given parent only supplies layout params
    // and the returned view is this layout's root rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_bus_filter_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusFilterV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the missing view; if llBusType is absent, for example, the toolbar and boarding point
    // lookups succeed, id becomes R.id.llBusType, and the later children are never searched.
    missingId: {
      View includeViewToolbar;
      id = R.id.includeViewToolbar;
      includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBoardingPoint;
      LinearLayout llBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (llBoardingPoint == null) {
        break missingId;
      }

      id = R.id.llBusType;
      LinearLayout llBusType = ViewBindings.findChildViewById(rootView, id);
      if (llBusType == null) {
        break missingId;
      }

      id = R.id.llDepartureTime;
      LinearLayout llDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (llDepartureTime == null) {
        break missingId;
      }

      id = R.id.llDroppingPoint;
      LinearLayout llDroppingPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDroppingPoint == null) {
        break missingId;
      }

      id = R.id.llTravels;
      LinearLayout llTravels = ViewBindings.findChildViewById(rootView, id);
      if (llTravels == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The child with id rootView goes into the local rootView_ because the name rootView is
      // already taken by the parameter holding the layout root.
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

      return new ActivityBusFilterV2Binding((LinearLayout) rootView, binding_includeViewToolbar,
          llBoardingPoint, llBusType, llDepartureTime, llDroppingPoint, llTravels, rangeSlider,
          rootView_, tvMaxPrice, tvMinPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
