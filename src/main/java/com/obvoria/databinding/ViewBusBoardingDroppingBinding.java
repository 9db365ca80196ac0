/*
 * Binds a row layout with a selection icon and two text views: inflate produces the root view,
 * bind resolves the three children by id in declaration order, and the result exposes them as
 * public final fields, with getRoot returning the LinearLayout. bind throws instead of returning
 * when any child is absent.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewBusBoardingDroppingBinding implements ViewBinding {
  /**
   * This must match the layout's top element, since bind casts the passed root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRadioBtn;

  @NonNull
  public final AppCompatTextView tvPointName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ViewBusBoardingDroppingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRadioBtn, @NonNull AppCompatTextView tvPointName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivRadioBtn = ivRadioBtn;
    this.tvPointName = tvPointName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusBoardingDroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; addView below attaches the view when the
    // flag is set.
    View root = inflater.inflate(R.layout.view_bus_boarding_dropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusBoardingDroppingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // For example, if ivRadioBtn and tvPointName resolve but tvTime does not, id equals
    // R.id.tvTime when the break lands below.
    missingId: {
      id = R.id.ivRadioBtn;
      AppCompatImageView ivRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioBtn == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      AppCompatTextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewBusBoardingDroppingBinding((LinearLayout) rootView, ivRadioBtn, tvPointName,
          tvTime);
    }
    // The exception text gives the resource name of the failed id instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
