/*
 * Gives typed access to the fourteen child views of the view_flight_detail layout, one ImageView,
 * one LinearLayout container and twelve TextViews, under a LinearLayout root. inflate builds the
 * tree from the layout resource and delegates to bind, and bind may also be called on a tree
 * inflated elsewhere. bind resolves every id before creating the object, so a failure leaves
 * nothing half-built and reports only the first missing id.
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

public final class ViewFlightDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be the layout's top element and a LinearLayout, or the cast in
   * bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFLogo;

  @NonNull
  public final LinearLayout llBaggageContainer;

  @NonNull
  public final TextView tvArrCity;

  /**
   * The field name is camelCase but it is found through the snake_case id tv_baggage; the two are
   * linked only by the lookup in bind.
   */
  @NonNull
  public final TextView tvBaggage;

  @NonNull
  public final TextView tvDepCity;

  @NonNull
  public final TextView tvFArrAirportName;

  @NonNull
  public final TextView tvFArrDate;

  @NonNull
  public final TextView tvFArrTerminal;

  @NonNull
  public final TextView tvFDepAirportName;

  @NonNull
  public final TextView tvFDepDate;

  @NonNull
  public final TextView tvFDepTerminal;

  @NonNull
  public final TextView tvFDuration;

  @NonNull
  public final TextView tvFInfo;

  /**
   * Likewise found through id tv_fare_rules, so renaming that id in the layout also means changing
   * its lookup.
   */
  @NonNull
  public final TextView tvFareRules;

  /**
   * Every reference is stored unchanged; the constructor does no checks because bind has already
   * rejected nulls.
   */
  private ViewFlightDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFLogo,
      @NonNull LinearLayout llBaggageContainer, @NonNull TextView tvArrCity,
      @NonNull TextView tvBaggage, @NonNull TextView tvDepCity,
      @NonNull TextView tvFArrAirportName, @NonNull TextView tvFArrDate,
      @NonNull TextView tvFArrTerminal, @NonNull TextView tvFDepAirportName,
      @NonNull TextView tvFDepDate, @NonNull TextView tvFDepTerminal, @NonNull TextView tvFDuration,
      @NonNull TextView tvFInfo, @NonNull TextView tvFareRules) {
    this.rootView = rootView;
    this.ivFLogo = ivFLogo;
    this.llBaggageContainer = llBaggageContainer;
    this.tvArrCity = tvArrCity;
    this.tvBaggage = tvBaggage;
    this.tvDepCity = tvDepCity;
    this.tvFArrAirportName = tvFArrAirportName;
    this.tvFArrDate = tvFArrDate;
    this.tvFArrTerminal = tvFArrTerminal;
    this.tvFDepAirportName = tvFDepAirportName;
    this.tvFDepDate = tvFDepDate;
    this.tvFDepTerminal = tvFDepTerminal;
    this.tvFDuration = tvFDuration;
    this.tvFInfo = tvFInfo;
    this.tvFareRules = tvFareRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only provides layout params, and the
    // manual addView below keeps the inflated root as the value bound. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_flight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFLogo;
      // Searches the children of rootView and their descendants, not rootView itself, so an id set
      // on the root element is not found; if two children hold the same id, the one in the earlier
      // child wins.
      ImageView ivFLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFLogo == null) {
        break missingId;
      }

      id = R.id.llBaggageContainer;
      LinearLayout llBaggageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaggageContainer == null) {
        break missingId;
      }

      id = R.id.tvArrCity;
      TextView tvArrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArrCity == null) {
        break missingId;
      }

      // Lookup order here is field order, so tv_baggage is checked after tvArrCity and a layout
      // lacking both reports tvArrCity.
      id = R.id.tv_baggage;
      TextView tvBaggage = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tvDepCity;
      TextView tvDepCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepCity == null) {
        break missingId;
      }

      id = R.id.tvFArrAirportName;
      TextView tvFArrAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvFArrAirportName == null) {
        break missingId;
      }

      id = R.id.tvFArrDate;
      TextView tvFArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFArrDate == null) {
        break missingId;
      }

      id = R.id.tvFArrTerminal;
      TextView tvFArrTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvFArrTerminal == null) {
        break missingId;
      }

      id = R.id.tvFDepAirportName;
      TextView tvFDepAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvFDepAirportName == null) {
        break missingId;
      }

      id = R.id.tvFDepDate;
      TextView tvFDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFDepDate == null) {
        break missingId;
      }

      id = R.id.tvFDepTerminal;
      TextView tvFDepTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvFDepTerminal == null) {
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

      id = R.id.tv_fare_rules;
      TextView tvFareRules = ViewBindings.findChildViewById(rootView, id);
      if (tvFareRules == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ViewFlightDetailBinding((LinearLayout) rootView, ivFLogo, llBaggageContainer,
          tvArrCity, tvBaggage, tvDepCity, tvFArrAirportName, tvFArrDate, tvFArrTerminal,
          tvFDepAirportName, tvFDepDate, tvFDepTerminal, tvFDuration, tvFInfo, tvFareRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/entry name from getResourceName, for example ending
    // in id/tv_fare_rules when that view is the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
