/*
 * Gives typed access to the views of the list_item_hotel_available_v2 layout, including a book
 * button, an image, text fields and a SimpleRatingBar. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up each child by id and builds the binding only if all of
 * them are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;
import com.obvoria.utils.SimpleRatingBar;

/**
 * The constructor is private, so every instance comes from bind with all eight child views
 * present.
 */
public final class ListItemHotelAvailableV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBookNow;

  @NonNull
  public final AppCompatImageView ivHotel;

  @NonNull
  public final LinearLayout llMainContainer;

  /**
   * Its type is the app's own SimpleRatingBar. The view with id ratingBar in the layout must be
   * that class, or the lookup's implicit cast fails.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHotelLocation;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ListItemHotelAvailableV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBookNow, @NonNull AppCompatImageView ivHotel,
      @NonNull LinearLayout llMainContainer, @NonNull SimpleRatingBar ratingBar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHotelLocation,
      @NonNull AppCompatTextView tvHotelName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.ivHotel = ivHotel;
    this.llMainContainer = llMainContainer;
    this.ratingBar = ratingBar;
    this.tvDescription = tvDescription;
    this.tvHotelLocation = tvHotelLocation;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHotelAvailableV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHotelAvailableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while the
    // method keeps the inflated root. The root is then added by hand when requested, and a null
    // parent with true throws in addView.
    View root = inflater.inflate(R.layout.list_item_hotel_available_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHotelAvailableV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with btnBookNow. The first one that returns null
      // breaks out of the block with id naming it.
      id = R.id.btnBookNow;
      AppCompatButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.ivHotel;
      AppCompatImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHotelLocation;
      AppCompatTextView tvHotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelLocation == null) {
        break missingId;
      }

      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, because getRoot returns
      // that type.
      return new ListItemHotelAvailableV2Binding((LinearLayout) rootView, btnBookNow, ivHotel,
          llMainContainer, ratingBar, tvDescription, tvHotelLocation, tvHotelName, tvPrice);
    }
    // The numeric id is turned into its full resource name, so the exception message says which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
