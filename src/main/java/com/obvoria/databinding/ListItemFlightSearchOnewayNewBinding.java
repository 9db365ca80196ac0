/*
 * Gives typed access to the views of the list_item_flight_search_oneway_new layout: an image, a
 * LinearLayout container and six text views under a LinearLayout root. Either inflate overload
 * creates the layout and passes it to bind. bind checks the eight children one at a time and
 * returns a holder only when every one is present. Otherwise it throws, naming the first child it
 * could not find.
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
 * Only bind can build an instance; its final fields keep the resolved views for the life of the
 * holder.
 */
public final class ListItemFlightSearchOnewayNewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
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
   * Copies in the eight views and the root with no checks; bind guarantees that none is null.
   */
  private ListItemFlightSearchOnewayNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFLogo, @NonNull LinearLayout llFlightInfoContainer,
      @NonNull TextView tvArrTime, @NonNull TextView tvDepTime, @NonNull TextView tvDuration,
      @NonNull TextView tvNoOfFlight, @NonNull TextView tvNoOfStop,
      @NonNull TextView tvOfferPrice) {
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
   * Delegates with a null parent and false, so the root is neither attached nor given a parent's
   * layout params.
   */
  @NonNull
  public static ListItemFlightSearchOnewayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFlightSearchOnewayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_flight_search_oneway_new, parent, false);
    // Attachment happens only here; asking for it with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ListItemFlightSearchOnewayNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // The lookups run in declaration order, so if both tvDepTime and tvOfferPrice are missing, the
    // break happens at tvDepTime and only that ID is reported.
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

      // Reached only after every lookup above returned a view.
      return new ListItemFlightSearchOnewayNewBinding((LinearLayout) rootView, ivFLogo,
          llFlightInfoContainer, tvArrTime, tvDepTime, tvDuration, tvNoOfFlight, tvNoOfStop,
          tvOfferPrice);
    }
    // Converts the last ID tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The holder is never returned with a missing view; the method throws instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
