/*
 * Binds list_item_bus_available_v2, a LinearLayout holding six text views, to typed final fields.
 * Both inflate overloads end in bind, and bind may also be given an existing tree. bind searches
 * for each of the six ids in turn and builds the object only when all are found. The first missing
 * id stops the search and is reported by resource name in a NullPointerException, so callers never
 * get a binding with a null field.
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

import com.obvoria.R;

/**
 * Binding for the list_item_bus_available_v2 layout.
 */
public final class ListItemBusAvailableV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvAvailableSeats;

  @NonNull
  public final AppCompatTextView tvBusType;

  @NonNull
  public final AppCompatTextView tvDepartureTime;

  @NonNull
  public final AppCompatTextView tvFares;

  @NonNull
  public final AppCompatTextView tvTravelsName;

  /**
   * All six view arguments share one type, so their order must match bind's call exactly. A swap
   * would compile but would put, say, the arrival time where the departure time should go.
   */
  private ListItemBusAvailableV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvArrivalTime, @NonNull AppCompatTextView tvAvailableSeats, @NonNull AppCompatTextView tvBusType, @NonNull AppCompatTextView tvDepartureTime, @NonNull AppCompatTextView tvFares, @NonNull AppCompatTextView tvTravelsName) {
    this.rootView = rootView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvAvailableSeats = tvAvailableSeats;
    this.tvBusType = tvBusType;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFares = tvFares;
    this.tvTravelsName = tvTravelsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBusAvailableV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied. Pass the container through
    // the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBusAvailableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. Attaching
    // happens below, only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_bus_available_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBusAvailableV2Binding bind(@NonNull View rootView) {
    // Declared outside the block so that it still holds the failed id after a break.
    int id;
    missingId: {
      // The lookup order is fixed. For example, with only tvFares missing, the four checks before
      // it pass, id is set to tvFares's id, and tvTravelsName is never looked up.
      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvAvailableSeats;
      AppCompatTextView tvAvailableSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSeats == null) {
        break missingId;
      }

      id = R.id.tvBusType;
      AppCompatTextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvFares;
      AppCompatTextView tvFares = ViewBindings.findChildViewById(rootView, id);
      if (tvFares == null) {
        break missingId;
      }

      id = R.id.tvTravelsName;
      AppCompatTextView tvTravelsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelsName == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type raises ClassCastException only after
      // all six children were found.
      return new ListItemBusAvailableV2Binding((LinearLayout) rootView, tvArrivalTime, tvAvailableSeats, tvBusType, tvDepartureTime, tvFares, tvTravelsName);
    }
    // The leftover id becomes a package:type/entry string, and the exception is thrown instead of
    // returning anything.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
