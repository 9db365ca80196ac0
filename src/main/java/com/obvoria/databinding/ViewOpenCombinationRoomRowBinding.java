/*
 * Gives typed access to the view_open_combination_room_row layout: an AppCompatImageView and four
 * AppCompatTextView fields. Both inflate overloads inflate the layout and call bind on its root,
 * and bind checks every child before handing them to the private constructor. A missing child ends
 * in a NullPointerException naming its resource, so a binding that is returned never has a null
 * field.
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

/**
 * Refers into one inflated tree, so a binding stays tied to the tree it was bound to.
 */
public final class ViewOpenCombinationRoomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvMoreDetail;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvRoomRate;

  @NonNull
  public final AppCompatTextView tvRoomTypeName;

  private ViewOpenCombinationRoomRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvMoreDetail,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvRoomRate,
      @NonNull AppCompatTextView tvRoomTypeName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvMoreDetail = tvMoreDetail;
    this.tvOfferPrice = tvOfferPrice;
    this.tvRoomRate = tvRoomRate;
    this.tvRoomTypeName = tvRoomTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenCombinationRoomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only attachToParent decides attachment; a true flag needs a non-null parent because addView is
   * called on it directly.
   */
  @NonNull
  public static ViewOpenCombinationRoomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_combination_room_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id it cannot find, in the order written, so fixing one missing view can
   * reveal the next on the following run.
   */
  @NonNull
  public static ViewOpenCombinationRoomRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSelected;
      // The lookup result is cast to AppCompatImageView, so a different view class under this id
      // throws a ClassCastException before the null check runs.
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      AppCompatTextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvRoomRate;
      AppCompatTextView tvRoomRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomRate == null) {
        break missingId;
      }

      id = R.id.tvRoomTypeName;
      AppCompatTextView tvRoomTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ViewOpenCombinationRoomRowBinding((LinearLayout) rootView, ivSelected,
          tvMoreDetail, tvOfferPrice, tvRoomRate, tvRoomTypeName);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
