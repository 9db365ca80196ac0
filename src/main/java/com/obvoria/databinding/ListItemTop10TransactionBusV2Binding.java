/*
 * Gives direct access to the eight text views of the list_item_top10_transaction_bus_v2 row, whose
 * root is a LinearLayout. Instances come from bind, either directly or through the inflate
 * overloads, which inflate the layout and then call bind on its root. bind resolves the ids in a
 * fixed order and either returns a fully populated holder or throws a NullPointerException for the
 * first id it cannot find. The fields are final, so a holder stays tied to the row it was built
 * from.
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
 * Binding for the list_item_top10_transaction_bus_v2 layout.
 */
public final class ListItemTop10TransactionBusV2Binding implements ViewBinding {
  /**
   * The row root handed out by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every text view field is guaranteed non-null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final AppCompatTextView tvBusName;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvDateOfJourney;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPNR;

  @NonNull
  public final AppCompatTextView tvRoute;

  @NonNull
  public final AppCompatTextView tvSeats;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private so that construction goes only through bind's checks.
   */
  private ListItemTop10TransactionBusV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvBusName, @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvDateOfJourney, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPNR, @NonNull AppCompatTextView tvRoute, @NonNull AppCompatTextView tvSeats, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvBusName = tvBusName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDateOfJourney = tvDateOfJourney;
    this.tvName = tvName;
    this.tvPNR = tvPNR;
    this.tvRoute = tvRoute;
    this.tvSeats = tvSeats;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTop10TransactionBusV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTop10TransactionBusV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the row root rather than the parent. The
    // parent still provides layout params, and attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.list_item_top10_transaction_bus_v2, parent, false);
    // A true attachToParent requires a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTop10TransactionBusV2Binding bind(@NonNull View rootView) {
    // Reused across lookups so that after a break it holds the failing id, which the error message
    // then names.
    int id;
    missingId: {
      // Lookups go from tvBusName to tvStatus in this order. With tvRoute and tvSeats both
      // missing, the message names only tvRoute.
      id = R.id.tvBusName;
      AppCompatTextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfJourney;
      AppCompatTextView tvDateOfJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfJourney == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPNR;
      AppCompatTextView tvPNR = ViewBindings.findChildViewById(rootView, id);
      if (tvPNR == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      AppCompatTextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemTop10TransactionBusV2Binding((LinearLayout) rootView, tvBusName, tvCreatedDate, tvDateOfJourney, tvName, tvPNR, tvRoute, tvSeats, tvStatus);
    }
    // Reached only by a break. getResourceName yields the package:type/name string, so a missing
    // tvSeats gives a message ending in "id/tvSeats".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
