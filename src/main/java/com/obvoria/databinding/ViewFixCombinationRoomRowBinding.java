/*
 * Gives typed access to the four text views of the layout this class inflates, whose root is a
 * LinearLayout. inflate creates the layout and forwards its root to bind, and bind can also wrap a
 * tree inflated elsewhere. Every field is looked up and checked before the private constructor
 * runs, so a built binding has no null view.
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

public final class ViewFixCombinationRoomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMoreDetail;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvRoomRate;

  @NonNull
  public final AppCompatTextView tvRoomTypeName;

  private ViewFixCombinationRoomRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMoreDetail, @NonNull AppCompatTextView tvOfferPrice,
      @NonNull AppCompatTextView tvRoomRate, @NonNull AppCompatTextView tvRoomTypeName) {
    this.rootView = rootView;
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
  public static ViewFixCombinationRoomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFixCombinationRoomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so that
    // bind receives the row's own root.
    View root = inflater.inflate(R.layout.view_fix_combination_room_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFixCombinationRoomRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches only beneath rootView, so tvMoreDetail and tvOfferPrice, ids the room
      // layout also uses, resolve to this row's own views.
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

      return new ViewFixCombinationRoomRowBinding((LinearLayout) rootView, tvMoreDetail,
          tvOfferPrice, tvRoomRate, tvRoomTypeName);
    }
    // Only reached through a break; id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
