/*
 * Gives typed access to the views of the list_item_flight_search layout, built either by inflating
 * that layout or by binding a root that was inflated elsewhere. Both inflate overloads end in
 * bind, which resolves every required child by ID and constructs the holder only once all of them
 * are found, so no field is ever null. The root is a LinearLayout, and getRoot returns it for use
 * as the item view. Each view is found once and then reached through a final field, so callers do
 * not search the tree again.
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

/**
 * Instances can only come from bind, because the constructor is private; all fields are final, so
 * each reference stays fixed for the life of the holder.
 */
public final class ListItemFlightSearchBinding implements ViewBinding {
  /**
   * Root of the layout; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFDLogo;

  @NonNull
  public final ImageView ivRLogo;

  /**
   * Container view held alongside the FD-prefixed and FR-prefixed groups; this class only stores
   * it and changes none of its properties.
   */
  @NonNull
  public final LinearLayout llReturnContainer;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvFDAmount;

  @NonNull
  public final TextView tvFDArrTime;

  @NonNull
  public final TextView tvFDDepTime;

  @NonNull
  public final TextView tvFDDuration;

  @NonNull
  public final TextView tvFDName;

  @NonNull
  public final TextView tvFDNoOfStop;

  @NonNull
  public final TextView tvFRAmount;

  @NonNull
  public final TextView tvFRArrTime;

  @NonNull
  public final TextView tvFRDepTime;

  @NonNull
  public final TextView tvFRDuration;

  @NonNull
  public final TextView tvFRName;

  @NonNull
  public final TextView tvFRNoOfStop;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvPublishPrice;

  /**
   * Stores children that bind has already resolved and performs no checks itself, so bind is the
   * path that guarantees non-null arguments.
   */
  private ListItemFlightSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFDLogo,
      @NonNull ImageView ivRLogo, @NonNull LinearLayout llReturnContainer,
      @NonNull TextView tvBook, @NonNull TextView tvFDAmount, @NonNull TextView tvFDArrTime,
      @NonNull TextView tvFDDepTime, @NonNull TextView tvFDDuration, @NonNull TextView tvFDName,
      @NonNull TextView tvFDNoOfStop, @NonNull TextView tvFRAmount, @NonNull TextView tvFRArrTime,
      @NonNull TextView tvFRDepTime, @NonNull TextView tvFRDuration, @NonNull TextView tvFRName,
      @NonNull TextView tvFRNoOfStop, @NonNull TextView tvOfferPrice,
      @NonNull TextView tvPublishPrice) {
    this.rootView = rootView;
    this.ivFDLogo = ivFDLogo;
    this.ivRLogo = ivRLogo;
    this.llReturnContainer = llReturnContainer;
    this.tvBook = tvBook;
    this.tvFDAmount = tvFDAmount;
    this.tvFDArrTime = tvFDArrTime;
    this.tvFDDepTime = tvFDDepTime;
    this.tvFDDuration = tvFDDuration;
    this.tvFDName = tvFDName;
    this.tvFDNoOfStop = tvFDNoOfStop;
    this.tvFRAmount = tvFRAmount;
    this.tvFRArrTime = tvFRArrTime;
    this.tvFRDepTime = tvFRDepTime;
    this.tvFRDuration = tvFRDuration;
    this.tvFRName = tvFRName;
    this.tvFRNoOfStop = tvFRNoOfStop;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPublishPrice = tvPublishPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ListItemFlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflated root is returned rather than the parent;
    // a non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.list_item_flight_search, parent, false);
    // Attaching is done by hand here; if attachToParent is true and parent is null, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the expected IDs; the cast to LinearLayout at
   * construction throws ClassCastException if the root is some other type.
   */
  @NonNull
  public static ListItemFlightSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // id is set before every lookup, so after a break it still names the child that failed; for
    // example, if tvBook is absent, the first three lookups succeed, id is left at R.id.tvBook,
    // and the message names that resource.
    missingId: {
      id = R.id.ivFDLogo;
      // A missing view gives null rather than an exception, which is why each lookup is followed
      // by a null check.
      ImageView ivFDLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFDLogo == null) {
        break missingId;
      }

      id = R.id.ivRLogo;
      ImageView ivRLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRLogo == null) {
        break missingId;
      }

      id = R.id.llReturnContainer;
      LinearLayout llReturnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReturnContainer == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvFDAmount;
      TextView tvFDAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFDAmount == null) {
        break missingId;
      }

      id = R.id.tvFDArrTime;
      TextView tvFDArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFDArrTime == null) {
        break missingId;
      }

      id = R.id.tvFDDepTime;
      TextView tvFDDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFDDepTime == null) {
        break missingId;
      }

      id = R.id.tvFDDuration;
      TextView tvFDDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFDDuration == null) {
        break missingId;
      }

      id = R.id.tvFDName;
      TextView tvFDName = ViewBindings.findChildViewById(rootView, id);
      if (tvFDName == null) {
        break missingId;
      }

      id = R.id.tvFDNoOfStop;
      TextView tvFDNoOfStop = ViewBindings.findChildViewById(rootView, id);
      if (tvFDNoOfStop == null) {
        break missingId;
      }

      id = R.id.tvFRAmount;
      TextView tvFRAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFRAmount == null) {
        break missingId;
      }

      id = R.id.tvFRArrTime;
      TextView tvFRArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFRArrTime == null) {
        break missingId;
      }

      id = R.id.tvFRDepTime;
      TextView tvFRDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFRDepTime == null) {
        break missingId;
      }

      id = R.id.tvFRDuration;
      TextView tvFRDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFRDuration == null) {
        break missingId;
      }

      id = R.id.tvFRName;
      TextView tvFRName = ViewBindings.findChildViewById(rootView, id);
      if (tvFRName == null) {
        break missingId;
      }

      id = R.id.tvFRNoOfStop;
      TextView tvFRNoOfStop = ViewBindings.findChildViewById(rootView, id);
      if (tvFRNoOfStop == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPublishPrice;
      TextView tvPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPrice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new ListItemFlightSearchBinding((LinearLayout) rootView, ivFDLogo, ivRLogo,
          llReturnContainer, tvBook, tvFDAmount, tvFDArrTime, tvFDDepTime, tvFDDuration, tvFDName,
          tvFDNoOfStop, tvFRAmount, tvFRArrTime, tvFRDepTime, tvFRDuration, tvFRName,
          tvFRNoOfStop, tvOfferPrice, tvPublishPrice);
    }
    // Turns the numeric ID into its full resource name, so the message reads as package:id/name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partially filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
