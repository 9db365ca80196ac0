/*
 * Gives typed access to the view_open_combination_room layout: an AppCompatButton, a LinearLayout
 * and three AppCompatTextView fields. Either inflate overload inflates the layout and calls bind
 * on the root; bind finds each child in a fixed order and builds the binding only when all five
 * exist, otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * Keeps references into one inflated tree, so a binding is not reused across trees.
 */
public final class ViewOpenCombinationRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBookNow;

  /**
   * Container located by id like the other fields; any rows placed in it are not held by this
   * binding.
   */
  @NonNull
  public final LinearLayout llOpenCombinationRow;

  @NonNull
  public final AppCompatTextView tvMoreDetail;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvRoomNoAdult;

  private ViewOpenCombinationRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBookNow, @NonNull LinearLayout llOpenCombinationRow,
      @NonNull AppCompatTextView tvMoreDetail, @NonNull AppCompatTextView tvOfferPrice,
      @NonNull AppCompatTextView tvRoomNoAdult) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.llOpenCombinationRow = llOpenCombinationRow;
    this.tvMoreDetail = tvMoreDetail;
    this.tvOfferPrice = tvOfferPrice;
    this.tvRoomNoAdult = tvRoomNoAdult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenCombinationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw a NullPointerException;
   * false leaves the root detached but still sized from the parent's layout params.
   */
  @NonNull
  public static ViewOpenCombinationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_combination_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for error reporting: when btnBookNow and tvRoomNoAdult are both absent, the
   * exception names btnBookNow because it is checked first.
   */
  @NonNull
  public static ViewOpenCombinationRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBookNow;
      AppCompatButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.llOpenCombinationRow;
      LinearLayout llOpenCombinationRow = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCombinationRow == null) {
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

      id = R.id.tvRoomNoAdult;
      AppCompatTextView tvRoomNoAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNoAdult == null) {
        break missingId;
      }

      // Casting the root here fails with a ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ViewOpenCombinationRoomBinding((LinearLayout) rootView, btnBookNow,
          llOpenCombinationRow, tvMoreDetail, tvOfferPrice, tvRoomNoAdult);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
