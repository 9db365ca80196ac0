/*
 * Binds the activity_bus_cancellation_detail layout: a cancel button, the included toolbar, a
 * passenger container and six text views. inflate creates the tree, optionally adds it to a parent
 * and hands it to bind, which finds each of the nine views by id under the root in a fixed order.
 * The first absent id aborts with a NullPointerException naming it, so an instance always carries
 * every field.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityBusCancellationDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is cast, not looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelTicket;

  /**
   * Holds the toolbar include's own binding, not the included view itself.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Bound as a plain LinearLayout; its children are not looked up here.
   */
  @NonNull
  public final LinearLayout llPassengerInfo;

  @NonNull
  public final AppCompatTextView tvBusName;

  @NonNull
  public final AppCompatTextView tvBusType;

  @NonNull
  public final AppCompatTextView tvDateOfJourney;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvPublishPrice;

  @NonNull
  public final AppCompatTextView tvRoute;

  /**
   * Reached only through bind after all nine lookups succeed.
   */
  private ActivityBusCancellationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelTicket, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llPassengerInfo, @NonNull AppCompatTextView tvBusName,
      @NonNull AppCompatTextView tvBusType, @NonNull AppCompatTextView tvDateOfJourney,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvPublishPrice,
      @NonNull AppCompatTextView tvRoute) {
    this.rootView = rootView;
    this.btnCancelTicket = btnCancelTicket;
    this.includeViewToolbar = includeViewToolbar;
    this.llPassengerInfo = llPassengerInfo;
    this.tvBusName = tvBusName;
    this.tvBusType = tvBusType;
    this.tvDateOfJourney = tvDateOfJourney;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPublishPrice = tvPublishPrice;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusCancellationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusCancellationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent give layout params without adding the view; adding happens below
    // only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_cancellation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusCancellationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Storing id before every lookup means a break leaves the missing view's id behind.
    missingId: {
      id = R.id.btnCancelTicket;
      AppCompatButton btnCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTicket == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The include is checked as a plain View, then wrapped by ViewToolbarBinding.bind.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llPassengerInfo;
      LinearLayout llPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerInfo == null) {
        break missingId;
      }

      id = R.id.tvBusName;
      // Typed by the assignment, so a view of another class under this id fails with
      // ClassCastException here.
      AppCompatTextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tvBusType;
      AppCompatTextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tvDateOfJourney;
      AppCompatTextView tvDateOfJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfJourney == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPublishPrice;
      AppCompatTextView tvPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPrice == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      AppCompatTextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityBusCancellationDetailBinding((LinearLayout) rootView, btnCancelTicket,
          binding_includeViewToolbar, llPassengerInfo, tvBusName, tvBusType, tvDateOfJourney,
          tvOfferPrice, tvPublishPrice, tvRoute);
    }
    // Turns the stored id into its resource name, e.g. a missing tvRoute reports the full name of
    // R.id.tvRoute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
