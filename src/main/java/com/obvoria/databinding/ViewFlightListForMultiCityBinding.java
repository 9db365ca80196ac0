/*
 * Gives typed access to an ImageView, a ListView and three TextViews of the
 * view_flight_list_for_multi_city layout. inflate builds the layout and bind collects the children
 * by id, throwing NullPointerException for the first one not found, before the private constructor
 * stores them in final fields.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewFlightListForMultiCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortDepartArrow;

  /**
   * Only the ListView widget is bound; nothing here sets its adapter or items, so the caller must.
   */
  @NonNull
  public final ListView lvDepartFlight;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvFrmCityDepart;

  @NonNull
  public final TextView tvToCityDepart;

  private ViewFlightListForMultiCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortDepartArrow, @NonNull ListView lvDepartFlight,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvFrmCityDepart,
      @NonNull TextView tvToCityDepart) {
    this.rootView = rootView;
    this.ivSortDepartArrow = ivSortDepartArrow;
    this.lvDepartFlight = lvDepartFlight;
    this.tvDepartureDate = tvDepartureDate;
    this.tvFrmCityDepart = tvFrmCityDepart;
    this.tvToCityDepart = tvToCityDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightListForMultiCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightListForMultiCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so bind gets the inflated root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_flight_list_for_multi_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightListForMultiCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSortDepartArrow;
      ImageView ivSortDepartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDepartArrow == null) {
        break missingId;
      }

      id = R.id.lvDepartFlight;
      // The typed assignment casts the found view, so if the layout's lvDepartFlight element
      // became another widget type this line throws ClassCastException.
      ListView lvDepartFlight = ViewBindings.findChildViewById(rootView, id);
      if (lvDepartFlight == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvFrmCityDepart;
      TextView tvFrmCityDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvFrmCityDepart == null) {
        break missingId;
      }

      id = R.id.tvToCityDepart;
      TextView tvToCityDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvToCityDepart == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; it runs after the lookups, so a missing child is
      // reported before a wrong root type.
      return new ViewFlightListForMultiCityBinding((LinearLayout) rootView, ivSortDepartArrow,
          lvDepartFlight, tvDepartureDate, tvFrmCityDepart, tvToCityDepart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
