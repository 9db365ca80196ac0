/*
 * Holds the two child views of the view_flight_pnr_passenger layout, ivCancel and tvName, under a
 * LinearLayout root. Either inflate overload creates the layout and hands it to bind. bind looks
 * up ivCancel, then tvName, and throws NullPointerException naming the first id it cannot find.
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

public final class ViewFlightPnrPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvName;

  private ViewFlightPnrPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightPnrPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get matching layout params; the root is added by hand only
   * when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ViewFlightPnrPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_pnr_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightPnrPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // If ivCancel is missing, id still holds R.id.ivCancel at the throw, so tvName is never looked
    // up.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewFlightPnrPassengerBinding((LinearLayout) rootView, ivCancel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
