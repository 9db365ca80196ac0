/*
 * Holds the ten child views of the view_flight_stop layout, one ImageView and nine TextViews,
 * under a LinearLayout root. Either inflate overload creates the layout and passes it to bind.
 * bind looks up every id in declaration order and builds the binding through the private
 * constructor only when all of them are found. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class ViewFlightStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and comes from a lookup in bind that was checked for null, so a
   * built binding never holds a null view.
   */
  @NonNull
  public final ImageView ivFSLogo;

  @NonNull
  public final TextView tvFSArrDate;

  @NonNull
  public final TextView tvFSArrTime;

  @NonNull
  public final TextView tvFSDepDate;

  @NonNull
  public final TextView tvFSDepTime;

  @NonNull
  public final TextView tvFSDuration;

  @NonNull
  public final TextView tvFSFromTerminal;

  @NonNull
  public final TextView tvFSName;

  @NonNull
  public final TextView tvFSToTerminal;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Private, so instances come only from bind.
   */
  private ViewFlightStopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFSLogo,
      @NonNull TextView tvFSArrDate, @NonNull TextView tvFSArrTime, @NonNull TextView tvFSDepDate,
      @NonNull TextView tvFSDepTime, @NonNull TextView tvFSDuration,
      @NonNull TextView tvFSFromTerminal, @NonNull TextView tvFSName,
      @NonNull TextView tvFSToTerminal, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.ivFSLogo = ivFSLogo;
    this.tvFSArrDate = tvFSArrDate;
    this.tvFSArrTime = tvFSArrTime;
    this.tvFSDepDate = tvFSDepDate;
    this.tvFSDepTime = tvFSDepTime;
    this.tvFSDuration = tvFSDuration;
    this.tvFSFromTerminal = tvFSFromTerminal;
    this.tvFSName = tvFSName;
    this.tvFSToTerminal = tvFSToTerminal;
    this.tvStopTime = tvStopTime;
  }

  /**
   * Returns the root already typed as LinearLayout; this relies on the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root's layout params for that container without
   * attaching it. The manual addView that follows needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ViewFlightStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightStopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failed id. For
    // example, if only tvFSDuration is absent, the five lookups before it succeed and the error
    // names R.id.tvFSDuration.
    missingId: {
      id = R.id.ivFSLogo;
      ImageView ivFSLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFSLogo == null) {
        break missingId;
      }

      id = R.id.tvFSArrDate;
      TextView tvFSArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFSArrDate == null) {
        break missingId;
      }

      id = R.id.tvFSArrTime;
      TextView tvFSArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFSArrTime == null) {
        break missingId;
      }

      id = R.id.tvFSDepDate;
      TextView tvFSDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFSDepDate == null) {
        break missingId;
      }

      id = R.id.tvFSDepTime;
      TextView tvFSDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFSDepTime == null) {
        break missingId;
      }

      id = R.id.tvFSDuration;
      TextView tvFSDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFSDuration == null) {
        break missingId;
      }

      id = R.id.tvFSFromTerminal;
      TextView tvFSFromTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvFSFromTerminal == null) {
        break missingId;
      }

      id = R.id.tvFSName;
      TextView tvFSName = ViewBindings.findChildViewById(rootView, id);
      if (tvFSName == null) {
        break missingId;
      }

      id = R.id.tvFSToTerminal;
      TextView tvFSToTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvFSToTerminal == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the nine lookups before it all succeeded.
      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewFlightStopBinding((LinearLayout) rootView, ivFSLogo, tvFSArrDate, tvFSArrTime,
          tvFSDepDate, tvFSDepTime, tvFSDuration, tvFSFromTerminal, tvFSName, tvFSToTerminal,
          tvStopTime);
    }
    // getResourceName gives the id's package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
