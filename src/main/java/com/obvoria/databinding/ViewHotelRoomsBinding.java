/*
 * Gives typed access to the views of the view_hotel_rooms layout: one AppCompatButton, three
 * LinearLayout containers and twelve AppCompatTextView fields, all final and all non-null once
 * built. Callers get an instance from either inflate overload, which inflates the layout and
 * passes its root to bind, or by calling bind on a tree they already inflated. bind looks up every
 * required child before the private constructor runs, so a half-filled binding can never exist.
 * Instances share no state, and each call builds a new binding over the tree it is given.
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
 * Holds references to views that live in one inflated tree, so a binding is only valid for that
 * tree and must be rebuilt when a new tree is inflated.
 */
public final class ViewHotelRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBookNow;

  @NonNull
  public final LinearLayout llCancellationPolicyContainer;

  @NonNull
  public final LinearLayout llInclusionContainer;

  @NonNull
  public final LinearLayout llInclusionInfo;

  @NonNull
  public final AppCompatTextView tvACharge;

  @NonNull
  public final AppCompatTextView tvAmenities;

  @NonNull
  public final AppCompatTextView tvCancellationPolicyTxt;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvEGCharge;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRoomRate;

  @NonNull
  public final AppCompatTextView tvRoomTypeName;

  @NonNull
  public final AppCompatTextView tvSTax;

  @NonNull
  public final AppCompatTextView tvTRooms;

  @NonNull
  public final AppCompatTextView tvTax;

  /**
   * Private so that bind is the only caller, and bind reaches it only after each of the sixteen
   * lookups has returned a view; the constructor itself checks nothing.
   */
  private ViewHotelRoomsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBookNow,
      @NonNull LinearLayout llCancellationPolicyContainer, @NonNull LinearLayout llInclusionContainer,
      @NonNull LinearLayout llInclusionInfo, @NonNull AppCompatTextView tvACharge,
      @NonNull AppCompatTextView tvAmenities, @NonNull AppCompatTextView tvCancellationPolicyTxt,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvEGCharge,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRoomRate, @NonNull AppCompatTextView tvRoomTypeName,
      @NonNull AppCompatTextView tvSTax, @NonNull AppCompatTextView tvTRooms,
      @NonNull AppCompatTextView tvTax) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.llCancellationPolicyContainer = llCancellationPolicyContainer;
    this.llInclusionContainer = llInclusionContainer;
    this.llInclusionInfo = llInclusionInfo;
    this.tvACharge = tvACharge;
    this.tvAmenities = tvAmenities;
    this.tvCancellationPolicyTxt = tvCancellationPolicyTxt;
    this.tvDiscount = tvDiscount;
    this.tvEGCharge = tvEGCharge;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPrice = tvPrice;
    this.tvRoomRate = tvRoomRate;
    this.tvRoomTypeName = tvRoomTypeName;
    this.tvSTax = tvSTax;
    this.tvTRooms = tvTRooms;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a
   * container; the result is detached and must be added to a view tree by the caller.
   */
  @NonNull
  public static ViewHotelRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params for the root, while the
   * false flag keeps the inflater from attaching; attaching then happens by hand only when
   * attachToParent is true, which needs a non-null parent or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewHotelRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hotel_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the fixed order written below and stops at the first one that is
   * absent, so when both llInclusionInfo and tvTax are missing only llInclusionInfo is reported.
   */
  @NonNull
  public static ViewHotelRoomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path; the id variable still holds the id that failed.
    missingId: {
      id = R.id.btnBookNow;
      // The generic lookup casts to the declared local type, so a view with this id but of an
      // unrelated class makes this assignment throw a ClassCastException rather than reach the
      // null check.
      AppCompatButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.llCancellationPolicyContainer;
      LinearLayout llCancellationPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationPolicyContainer == null) {
        break missingId;
      }

      id = R.id.llInclusionContainer;
      LinearLayout llInclusionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInclusionContainer == null) {
        break missingId;
      }

      id = R.id.llInclusionInfo;
      LinearLayout llInclusionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInclusionInfo == null) {
        break missingId;
      }

      id = R.id.tvACharge;
      AppCompatTextView tvACharge = ViewBindings.findChildViewById(rootView, id);
      if (tvACharge == null) {
        break missingId;
      }

      id = R.id.tvAmenities;
      AppCompatTextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      id = R.id.tvCancellationPolicyTxt;
      AppCompatTextView tvCancellationPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicyTxt == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEGCharge;
      AppCompatTextView tvEGCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvEGCharge == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tvSTax;
      AppCompatTextView tvSTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSTax == null) {
        break missingId;
      }

      id = R.id.tvTRooms;
      AppCompatTextView tvTRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvTRooms == null) {
        break missingId;
      }

      id = R.id.tvTax;
      AppCompatTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      return new ViewHotelRoomsBinding((LinearLayout) rootView, btnBookNow,
          llCancellationPolicyContainer, llInclusionContainer, llInclusionInfo, tvACharge,
          tvAmenities, tvCancellationPolicyTxt, tvDiscount, tvEGCharge, tvOfferPrice, tvPrice,
          tvRoomRate, tvRoomTypeName, tvSTax, tvTRooms, tvTax);
    }
    // Turns the numeric id into its resource name so the message names the missing view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException although nothing was dereferenced; code that
    // catches by type has to expect this class from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
