/*
 * Holds the eight text views of the list_item_top10_transaction_hotel_v2 row together with its
 * LinearLayout root. The inflate overloads build the view tree from that layout, optionally attach
 * it to a parent, and pass the root to bind. bind alone constructs instances: it looks up each id
 * in turn and throws a NullPointerException naming the first one it cannot find. Because the
 * holder is built only after all eight lookups succeed, none of its fields can be null.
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

/**
 * Binding for the list_item_top10_transaction_hotel_v2 layout.
 */
public final class ListItemTop10TransactionHotelV2Binding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other text view fields, final and set once in the constructor from a lookup that bind
   * has already checked for null.
   */
  @NonNull
  public final AppCompatTextView tvCheckInDate;

  @NonNull
  public final AppCompatTextView tvCheckOutDate;

  @NonNull
  public final AppCompatTextView tvConfirmationNo;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRooms;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private; bind is the only caller and has already rejected any missing view.
   */
  private ListItemTop10TransactionHotelV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCheckInDate, @NonNull AppCompatTextView tvCheckOutDate, @NonNull AppCompatTextView tvConfirmationNo, @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvHotelName, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRooms, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvConfirmationNo = tvConfirmationNo;
    this.tvCreatedDate = tvCreatedDate;
    this.tvHotelName = tvHotelName;
    this.tvName = tvName;
    this.tvRooms = tvRooms;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTop10TransactionHotelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTop10TransactionHotelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so it returns the row root and not the
    // parent. The parent only contributes layout params; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.list_item_top10_transaction_hotel_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTop10TransactionHotelV2Binding bind(@NonNull View rootView) {
    // Holds the id being searched for at each step, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      // The order runs from tvCheckInDate to tvStatus. If both tvHotelName and tvRooms are absent,
      // only tvHotelName is reported.
      id = R.id.tvCheckInDate;
      AppCompatTextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tvCheckOutDate;
      AppCompatTextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tvConfirmationNo;
      AppCompatTextView tvConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationNo == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRooms;
      AppCompatTextView tvRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvRooms == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemTop10TransactionHotelV2Binding((LinearLayout) rootView, tvCheckInDate, tvCheckOutDate, tvConfirmationNo, tvCreatedDate, tvHotelName, tvName, tvRooms, tvStatus);
    }
    // Entered only through a break. getResourceName gives the package:type/name form, so a missing
    // tvName yields a message ending in "id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
