/*
 * Gives typed access to the button, the row container and the four text views of the layout this
 * class inflates. An instance comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind alone on an existing tree. bind resolves every child before
 * constructing anything and throws NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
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

public final class ViewFixCombinationRoomBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBookNow;

  @NonNull
  public final LinearLayout llOpenCombinationRow;

  @NonNull
  public final AppCompatTextView tvMoreDetail;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvRoomNoAdult;

  @NonNull
  public final AppCompatTextView tvTotalOfferPrice;

  /**
   * Private, so bind, after all six lookups succeed, is the only way to create an instance.
   */
  private ViewFixCombinationRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBookNow, @NonNull LinearLayout llOpenCombinationRow,
      @NonNull AppCompatTextView tvMoreDetail, @NonNull AppCompatTextView tvOfferPrice,
      @NonNull AppCompatTextView tvRoomNoAdult, @NonNull AppCompatTextView tvTotalOfferPrice) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.llOpenCombinationRow = llOpenCombinationRow;
    this.tvMoreDetail = tvMoreDetail;
    this.tvOfferPrice = tvOfferPrice;
    this.tvRoomNoAdult = tvRoomNoAdult;
    this.tvTotalOfferPrice = tvTotalOfferPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFixCombinationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFixCombinationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: the parent still shapes the
    // layout params, and adding by hand keeps root, not the parent, as the view handed to bind.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_fix_combination_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFixCombinationRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      id = R.id.tvTotalOfferPrice;
      AppCompatTextView tvTotalOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOfferPrice == null) {
        break missingId;
      }

      return new ViewFixCombinationRoomBinding((LinearLayout) rootView, btnBookNow,
          llOpenCombinationRow, tvMoreDetail, tvOfferPrice, tvRoomNoAdult, tvTotalOfferPrice);
    }
    // Order decides the message: if both tvOfferPrice and tvRoomNoAdult are absent, the
    // tvOfferPrice lookup runs first and its full package:id/entry name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
