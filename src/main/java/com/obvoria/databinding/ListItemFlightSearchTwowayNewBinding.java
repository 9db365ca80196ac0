/*
 * Gives typed access to the views of the list_item_flight_search_twoway_new layout, so callers can
 * fill a list row without looking views up by id each time. Either inflate overload builds the
 * view tree from that layout and then hands its root to bind. bind finds each required child by id
 * and passes them all to the private constructor. If any lookup fails, bind throws instead, so a
 * binding exists only when every field holds a view.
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
 * Instances come only from bind, because the constructor is private, and bind creates one only
 * after every lookup has returned a view. That is why each field below can be marked non-null.
 */
public final class ListItemFlightSearchTwowayNewBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts it. It stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, so each one keeps the view found when the binding was built.
   * Fields with an R after the tv or iv prefix mirror the matching fields without it, for example
   * tvFName and tvRFName.
   */
  @NonNull
  public final ImageView ivFLogo;

  @NonNull
  public final ImageView ivRFLogo;

  @NonNull
  public final LinearLayout llFItinerary;

  @NonNull
  public final LinearLayout llFlightInfoContainer;

  @NonNull
  public final TextView tvArrCity;

  @NonNull
  public final TextView tvDepCity;

  @NonNull
  public final TextView tvFArrDate;

  @NonNull
  public final TextView tvFArrTime;

  @NonNull
  public final TextView tvFDepDate;

  @NonNull
  public final TextView tvFDepTime;

  @NonNull
  public final TextView tvFDuration;

  @NonNull
  public final TextView tvFInfo;

  @NonNull
  public final TextView tvFName;

  @NonNull
  public final TextView tvFNoOfStop;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvPublishPrice;

  @NonNull
  public final TextView tvRArrCity;

  @NonNull
  public final TextView tvRDepCity;

  @NonNull
  public final TextView tvRFArrDate;

  @NonNull
  public final TextView tvRFArrTime;

  @NonNull
  public final TextView tvRFDepDate;

  @NonNull
  public final TextView tvRFDepTime;

  @NonNull
  public final TextView tvRFDuration;

  @NonNull
  public final TextView tvRFInfo;

  @NonNull
  public final TextView tvRFName;

  @NonNull
  public final TextView tvRFNoOfStop;

  @NonNull
  public final TextView tvRSeatLeft;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvSeatLeft;

  /**
   * Only copies the references it is given, with no checks. Validation happens in bind before this
   * is called.
   */
  private ListItemFlightSearchTwowayNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFLogo, @NonNull ImageView ivRFLogo, @NonNull LinearLayout llFItinerary,
      @NonNull LinearLayout llFlightInfoContainer, @NonNull TextView tvArrCity,
      @NonNull TextView tvDepCity, @NonNull TextView tvFArrDate, @NonNull TextView tvFArrTime,
      @NonNull TextView tvFDepDate, @NonNull TextView tvFDepTime, @NonNull TextView tvFDuration,
      @NonNull TextView tvFInfo, @NonNull TextView tvFName, @NonNull TextView tvFNoOfStop,
      @NonNull TextView tvOfferPrice, @NonNull TextView tvPublishPrice,
      @NonNull TextView tvRArrCity, @NonNull TextView tvRDepCity, @NonNull TextView tvRFArrDate,
      @NonNull TextView tvRFArrTime, @NonNull TextView tvRFDepDate, @NonNull TextView tvRFDepTime,
      @NonNull TextView tvRFDuration, @NonNull TextView tvRFInfo, @NonNull TextView tvRFName,
      @NonNull TextView tvRFNoOfStop, @NonNull TextView tvRSeatLeft,
      @NonNull TextView tvRefundType, @NonNull TextView tvSeatLeft) {
    this.rootView = rootView;
    this.ivFLogo = ivFLogo;
    this.ivRFLogo = ivRFLogo;
    this.llFItinerary = llFItinerary;
    this.llFlightInfoContainer = llFlightInfoContainer;
    this.tvArrCity = tvArrCity;
    this.tvDepCity = tvDepCity;
    this.tvFArrDate = tvFArrDate;
    this.tvFArrTime = tvFArrTime;
    this.tvFDepDate = tvFDepDate;
    this.tvFDepTime = tvFDepTime;
    this.tvFDuration = tvFDuration;
    this.tvFInfo = tvFInfo;
    this.tvFName = tvFName;
    this.tvFNoOfStop = tvFNoOfStop;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPublishPrice = tvPublishPrice;
    this.tvRArrCity = tvRArrCity;
    this.tvRDepCity = tvRDepCity;
    this.tvRFArrDate = tvRFArrDate;
    this.tvRFArrTime = tvRFArrTime;
    this.tvRFDepDate = tvRFDepDate;
    this.tvRFDepTime = tvRFDepTime;
    this.tvRFDuration = tvRFDuration;
    this.tvRFInfo = tvRFInfo;
    this.tvRFName = tvRFName;
    this.tvRFNoOfStop = tvRFNoOfStop;
    this.tvRSeatLeft = tvRSeatLeft;
    this.tvRefundType = tvRefundType;
    this.tvSeatLeft = tvSeatLeft;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View, so
   * callers can use it as a list item view directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root is inflated without layout parameters from a container, and
   * the result is not attached to anything.
   */
  @NonNull
  public static ListItemFlightSearchTwowayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is still useful when attachToParent is false: the inflater uses it to create the
   * root's layout parameters. If attachToParent is true, the parent must not be null, because
   * parent.addView would then throw a NullPointerException.
   */
  @NonNull
  public static ListItemFlightSearchTwowayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below, so that root
    // is the inflated layout's own root, not the parent. bind needs that root.
    View root = inflater.inflate(R.layout.list_item_flight_search_twoway_new, parent, false);
    // Attaching happens before bind, so if a required view is missing, the row has already been
    // added to the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFlightSearchTwowayNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block: a break jumps past the return to the error code with id still set. Reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.ivFLogo;
      // findChildViewById searches below rootView, and its result is assigned without a cast
      // check. The view with this id must therefore be an ImageView, or the assignment throws a
      // ClassCastException.
      ImageView ivFLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFLogo == null) {
        // Stops at the first missing view. For example, if tvFArrTime is absent, id holds
        // R.id.tvFArrTime, that name is reported, and the views after it are never looked up.
        break missingId;
      }

      id = R.id.ivRFLogo;
      ImageView ivRFLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRFLogo == null) {
        break missingId;
      }

      id = R.id.llFItinerary;
      LinearLayout llFItinerary = ViewBindings.findChildViewById(rootView, id);
      if (llFItinerary == null) {
        break missingId;
      }

      id = R.id.llFlightInfoContainer;
      LinearLayout llFlightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvArrCity;
      TextView tvArrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArrCity == null) {
        break missingId;
      }

      id = R.id.tvDepCity;
      TextView tvDepCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepCity == null) {
        break missingId;
      }

      id = R.id.tvFArrDate;
      TextView tvFArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFArrDate == null) {
        break missingId;
      }

      id = R.id.tvFArrTime;
      TextView tvFArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFArrTime == null) {
        break missingId;
      }

      id = R.id.tvFDepDate;
      TextView tvFDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFDepDate == null) {
        break missingId;
      }

      id = R.id.tvFDepTime;
      TextView tvFDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFDepTime == null) {
        break missingId;
      }

      id = R.id.tvFDuration;
      TextView tvFDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFDuration == null) {
        break missingId;
      }

      id = R.id.tvFInfo;
      TextView tvFInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFInfo == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = ViewBindings.findChildViewById(rootView, id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tvFNoOfStop;
      TextView tvFNoOfStop = ViewBindings.findChildViewById(rootView, id);
      if (tvFNoOfStop == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPublishPrice;
      TextView tvPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPrice == null) {
        break missingId;
      }

      id = R.id.tvRArrCity;
      TextView tvRArrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRArrCity == null) {
        break missingId;
      }

      id = R.id.tvRDepCity;
      TextView tvRDepCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRDepCity == null) {
        break missingId;
      }

      id = R.id.tvRFArrDate;
      TextView tvRFArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRFArrDate == null) {
        break missingId;
      }

      id = R.id.tvRFArrTime;
      TextView tvRFArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRFArrTime == null) {
        break missingId;
      }

      id = R.id.tvRFDepDate;
      TextView tvRFDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRFDepDate == null) {
        break missingId;
      }

      id = R.id.tvRFDepTime;
      TextView tvRFDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRFDepTime == null) {
        break missingId;
      }

      id = R.id.tvRFDuration;
      TextView tvRFDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRFDuration == null) {
        break missingId;
      }

      id = R.id.tvRFInfo;
      TextView tvRFInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRFInfo == null) {
        break missingId;
      }

      id = R.id.tvRFName;
      TextView tvRFName = ViewBindings.findChildViewById(rootView, id);
      if (tvRFName == null) {
        break missingId;
      }

      id = R.id.tvRFNoOfStop;
      TextView tvRFNoOfStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRFNoOfStop == null) {
        break missingId;
      }

      id = R.id.tvRSeatLeft;
      TextView tvRSeatLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRSeatLeft == null) {
        break missingId;
      }

      id = R.id.tvRefundType;
      TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundType == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every field the constructor needs is available.
      id = R.id.tvSeatLeft;
      TextView tvSeatLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLeft == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Passing any other view to
      // bind fails here with a ClassCastException, even if all children were found.
      return new ListItemFlightSearchTwowayNewBinding((LinearLayout) rootView, ivFLogo, ivRFLogo,
          llFItinerary, llFlightInfoContainer, tvArrCity, tvDepCity, tvFArrDate, tvFArrTime,
          tvFDepDate, tvFDepTime, tvFDuration, tvFInfo, tvFName, tvFNoOfStop, tvOfferPrice,
          tvPublishPrice, tvRArrCity, tvRDepCity, tvRFArrDate, tvRFArrTime, tvRFDepDate,
          tvRFDepTime, tvRFDuration, tvRFInfo, tvRFName, tvRFNoOfStop, tvRSeatLeft, tvRefundType,
          tvSeatLeft);
    }
    // getResourceName turns the numeric id into a readable name that includes the package, the
    // type and the entry name. This makes the error show which view is missing rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException. Callers that want to handle a layout
    // without a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
