/*
 * Binds the seat selection layout, exposing the proceed button, the toolbar binding, a steering
 * image, lower and upper seat containers, a summary container and fare text views as typed final
 * fields. Inflation goes through the two inflate overloads, which always inflate detached,
 * optionally attach to a parent and then call bind. bind is the only caller of the private
 * constructor. It resolves children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so callers never receive a partly filled binding.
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

public final class ActivityBusSeatSelectionV2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot, cast to LinearLayout from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Holds the toolbar's own binding, built from the included view, rather than the raw included
   * view.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSteering;

  @NonNull
  public final LinearLayout llLowerSeatLayout;

  @NonNull
  public final LinearLayout llLowerUpperContainer;

  @NonNull
  public final LinearLayout llSummarySelectedSeat;

  @NonNull
  public final LinearLayout llUpperSeatLayout;

  @NonNull
  public final AppCompatTextView tvLower;

  @NonNull
  public final AppCompatTextView tvSelectedSeatNo;

  @NonNull
  public final AppCompatTextView tvSelectedTicketCost;

  @NonNull
  public final AppCompatTextView tvTotServiceTax;

  @NonNull
  public final AppCompatTextView tvTotalFare;

  @NonNull
  public final AppCompatTextView tvUpper;

  private ActivityBusSeatSelectionV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatImageView ivSteering, @NonNull LinearLayout llLowerSeatLayout,
      @NonNull LinearLayout llLowerUpperContainer, @NonNull LinearLayout llSummarySelectedSeat,
      @NonNull LinearLayout llUpperSeatLayout, @NonNull AppCompatTextView tvLower,
      @NonNull AppCompatTextView tvSelectedSeatNo, @NonNull AppCompatTextView tvSelectedTicketCost,
      @NonNull AppCompatTextView tvTotServiceTax, @NonNull AppCompatTextView tvTotalFare,
      @NonNull AppCompatTextView tvUpper) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSteering = ivSteering;
    this.llLowerSeatLayout = llLowerSeatLayout;
    this.llLowerUpperContainer = llLowerUpperContainer;
    this.llSummarySelectedSeat = llSummarySelectedSeat;
    this.llUpperSeatLayout = llUpperSeatLayout;
    this.tvLower = tvLower;
    this.tvSelectedSeatNo = tvSelectedSeatNo;
    this.tvSelectedTicketCost = tvSelectedTicketCost;
    this.tvTotServiceTax = tvTotServiceTax;
    this.tvTotalFare = tvTotalFare;
    this.tvUpper = tvUpper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusSeatSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusSeatSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as this layout's root even when a
    // parent is given; the parent then only shapes layout params, and attachment is done below.
    View root = inflater.inflate(R.layout.activity_bus_seat_selection_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusSeatSelectionV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this block before the constructor runs. Example: if
    // llUpperSeatLayout is missing, the lookups up to llSummarySelectedSeat succeed, id holds
    // R.id.llUpperSeatLayout at the break, and the text views after it are never looked up.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The included toolbar is checked only for presence here, as a plain View;
      // ViewToolbarBinding.bind then resolves what lies inside it.
      View includeViewToolbar;
      id = R.id.includeViewToolbar;
      includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSteering;
      AppCompatImageView ivSteering = ViewBindings.findChildViewById(rootView, id);
      if (ivSteering == null) {
        break missingId;
      }

      id = R.id.llLowerSeatLayout;
      LinearLayout llLowerSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLowerSeatLayout == null) {
        break missingId;
      }

      id = R.id.llLowerUpperContainer;
      LinearLayout llLowerUpperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLowerUpperContainer == null) {
        break missingId;
      }

      id = R.id.llSummarySelectedSeat;
      LinearLayout llSummarySelectedSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSummarySelectedSeat == null) {
        break missingId;
      }

      id = R.id.llUpperSeatLayout;
      LinearLayout llUpperSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUpperSeatLayout == null) {
        break missingId;
      }

      id = R.id.tvLower;
      AppCompatTextView tvLower = ViewBindings.findChildViewById(rootView, id);
      if (tvLower == null) {
        break missingId;
      }

      id = R.id.tvSelectedSeatNo;
      AppCompatTextView tvSelectedSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSeatNo == null) {
        break missingId;
      }

      id = R.id.tvSelectedTicketCost;
      AppCompatTextView tvSelectedTicketCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTicketCost == null) {
        break missingId;
      }

      id = R.id.tvTotServiceTax;
      AppCompatTextView tvTotServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotServiceTax == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      AppCompatTextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvUpper;
      AppCompatTextView tvUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvUpper == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a layout whose top element is not
      // a LinearLayout fails here with ClassCastException.
      return new ActivityBusSeatSelectionV2Binding((LinearLayout) rootView, btnProceed,
          binding_includeViewToolbar, ivSteering, llLowerSeatLayout, llLowerUpperContainer,
          llSummarySelectedSeat, llUpperSeatLayout, tvLower, tvSelectedSeatNo, tvSelectedTicketCost,
          tvTotServiceTax, tvTotalFare, tvUpper);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
