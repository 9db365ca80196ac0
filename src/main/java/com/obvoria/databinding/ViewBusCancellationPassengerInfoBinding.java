/*
 * Binds a layout whose root is a RelativeLayout holding a checkbox, a LinearLayout container and
 * three text views. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind, which resolves the five children by id in a fixed order and builds the holder from
 * them. Either every field is filled or an exception names the first view not found.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewBusCancellationPassengerInfoBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must stay that type for
   * binding to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPName;

  @NonNull
  public final LinearLayout llPInfoContainer;

  @NonNull
  public final AppCompatTextView tvCancellationCharge;

  @NonNull
  public final AppCompatTextView tvPName;

  @NonNull
  public final AppCompatTextView tvRefundAmount;

  private ViewBusCancellationPassengerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbPName, @NonNull LinearLayout llPInfoContainer,
      @NonNull AppCompatTextView tvCancellationCharge, @NonNull AppCompatTextView tvPName,
      @NonNull AppCompatTextView tvRefundAmount) {
    this.rootView = rootView;
    this.cbPName = cbPName;
    this.llPInfoContainer = llPInfoContainer;
    this.tvCancellationCharge = tvCancellationCharge;
    this.tvPName = tvPName;
    this.tvRefundAmount = tvRefundAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusCancellationPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusCancellationPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bus_cancellation_passenger_info, parent, false);
    // The view is added only when attachToParent is true, and parent must then be non-null for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusCancellationPassengerInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The five lookups run in order; if the first three succeed and tvPName fails, id is
    // R.id.tvPName and tvRefundAmount is never looked up.
    missingId: {
      id = R.id.cbPName;
      // findChildViewById looks only below the root, so the root's own id cannot satisfy any of
      // these lookups.
      AppCompatCheckBox cbPName = ViewBindings.findChildViewById(rootView, id);
      if (cbPName == null) {
        break missingId;
      }

      id = R.id.llPInfoContainer;
      LinearLayout llPInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvCancellationCharge;
      AppCompatTextView tvCancellationCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationCharge == null) {
        break missingId;
      }

      id = R.id.tvPName;
      AppCompatTextView tvPName = ViewBindings.findChildViewById(rootView, id);
      if (tvPName == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      AppCompatTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      return new ViewBusCancellationPassengerInfoBinding((RelativeLayout) rootView, cbPName,
          llPInfoContainer, tvCancellationCharge, tvPName, tvRefundAmount);
    }
    // Maps the id kept from the failed step to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
