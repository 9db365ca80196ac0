/*
 * Gives typed access to the view_location_enable_alert_dialog layout: a LinearLayout container,
 * three plain TextView fields and one AppCompatTextView. Callers inflate through either inflate
 * overload or pass an existing tree to bind, and bind fills the private constructor only after
 * every child is found. A missing child ends in a NullPointerException that names its resource,
 * and a root that is not a LinearLayout ends in a ClassCastException.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewLocationEnableAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpdateAppContainer;

  @NonNull
  public final TextView tvEnableLocation;

  @NonNull
  public final TextView tvMessageTxt;

  @NonNull
  public final TextView tvUpdateAppMsg;

  /**
   * Declared as AppCompatTextView while the other three text fields are plain TextView; the layout
   * must hold an AppCompatTextView or a subclass under this id, or the lookup assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvVersionName;

  private ViewLocationEnableAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpdateAppContainer, @NonNull TextView tvEnableLocation,
      @NonNull TextView tvMessageTxt, @NonNull TextView tvUpdateAppMsg,
      @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.llUpdateAppContainer = llUpdateAppContainer;
    this.tvEnableLocation = tvEnableLocation;
    this.tvMessageTxt = tvMessageTxt;
    this.tvUpdateAppMsg = tvUpdateAppMsg;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationEnableAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build the root's layout params; addView is called by hand
   * when attachToParent is true, and a null parent then throws.
   */
  @NonNull
  public static ViewLocationEnableAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_enable_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so after a break the variable names the first child
   * that was not found, e.g. tvMessageTxt when it and tvVersionName are both absent.
   */
  @NonNull
  public static ViewLocationEnableAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the return and reaches the error path; falling off its end
    // cannot happen because its last statement returns.
    missingId: {
      id = R.id.llUpdateAppContainer;
      LinearLayout llUpdateAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAppContainer == null) {
        break missingId;
      }

      id = R.id.tvEnableLocation;
      TextView tvEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocation == null) {
        break missingId;
      }

      id = R.id.tvMessageTxt;
      TextView tvMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTxt == null) {
        break missingId;
      }

      id = R.id.tvUpdateAppMsg;
      TextView tvUpdateAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAppMsg == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ViewLocationEnableAlertDialogBinding((LinearLayout) rootView, llUpdateAppContainer,
          tvEnableLocation, tvMessageTxt, tvUpdateAppMsg, tvVersionName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
