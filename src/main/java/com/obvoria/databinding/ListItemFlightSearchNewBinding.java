/*
 * Gives typed access to the eight required child views of the list_item_flight_search_new layout,
 * plus its LinearLayout root. Both inflate overloads hand the inflated root to bind. bind looks up
 * each child in a fixed order and builds the holder only when all eight exist. If one is missing,
 * it throws with that child's resource name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * The constructor is private and the fields are final, so every instance comes from bind and its
 * references never change.
 */
public final class ListItemFlightSearchNewBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFLogo;

  @NonNull
  public final LinearLayout llFlightInfoContainer;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNoOfFlight;

  @NonNull
  public final TextView tvNoOfStop;

  @NonNull
  public final TextView tvOfferPrice;

  /**
   * Assigns the views already found by bind without checking them.
   */
  private ListItemFlightSearchNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFLogo,
      @NonNull LinearLayout llFlightInfoContainer, @NonNull TextView tvArrTime,
      @NonNull TextView tvDepTime, @NonNull TextView tvDuration, @NonNull TextView tvNoOfFlight,
      @NonNull TextView tvNoOfStop, @NonNull TextView tvOfferPrice) {
    this.rootView = rootView;
    this.ivFLogo = ivFLogo;
    this.llFlightInfoContainer = llFlightInfoContainer;
    this.tvArrTime = tvArrTime;
    this.tvDepTime = tvDepTime;
    this.tvDuration = tvDuration;
    this.tvNoOfFlight = tvNoOfFlight;
    this.tvNoOfStop = tvNoOfStop;
    this.tvOfferPrice = tvOfferPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, exactly as inflate(inflater, null, false).
   */
  @NonNull
  public static ListItemFlightSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFlightSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the new root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.list_item_flight_search_new, parent, false);
    // Adds the root manually; a true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too; a root that is not a LinearLayout fails at the cast
   * below with ClassCastException.
   */
  @NonNull
  public static ListItemFlightSearchNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // For example, if tvDuration is missing, the four lookups before it succeed, the break leaves
    // id at R.id.tvDuration, and the error names tvDuration.
    missingId: {
      id = R.id.ivFLogo;
      ImageView ivFLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFLogo == null) {
        break missingId;
      }

      id = R.id.llFlightInfoContainer;
      LinearLayout llFlightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvArrTime;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tvDepTime;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNoOfFlight;
      TextView tvNoOfFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfFlight == null) {
        break missingId;
      }

      id = R.id.tvNoOfStop;
      TextView tvNoOfStop = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStop == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views.
      return new ListItemFlightSearchNewBinding((LinearLayout) rootView, ivFLogo,
          llFlightInfoContainer, tvArrTime, tvDepTime, tvDuration, tvNoOfFlight, tvNoOfStop,
          tvOfferPrice);
    }
    // getResourceName gives the readable package:id/name form for the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
