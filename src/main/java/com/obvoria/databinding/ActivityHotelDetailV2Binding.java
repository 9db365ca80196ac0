/*
 * Wraps the activity_hotel_detail_v2 layout in an object whose final fields hold typed references
 * to its views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and a caller can also hand an already inflated view to bind directly. bind looks up each
 * required id under the root in a fixed order and stops at the first one absent, throwing with
 * that id's resource name. Only when every lookup succeeds does the private constructor run, so a
 * built instance never has an empty field. The toolbar include is wrapped in its own
 * ViewToolbarBinding rather than kept as a raw view.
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
import androidx.viewpager.widget.ViewPager;

import com.obvoria.R;
import com.obvoria.utils.SimpleRatingBar;

public final class ActivityHotelDetailV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding of the included toolbar layout rather than as a view, so the toolbar's
   * children are reached through that object's fields.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final LinearLayout llAttractionsContainer;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llMainAttractions;

  @NonNull
  public final LinearLayout llMainDescription;

  @NonNull
  public final LinearLayout llMainPolicy;

  @NonNull
  public final LinearLayout llPolicyContainer;

  @NonNull
  public final LinearLayout llRoomsRatesContainer;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvAttDetails;

  @NonNull
  public final AppCompatTextView tvAttractions;

  @NonNull
  public final AppCompatTextView tvCheckIn;

  @NonNull
  public final AppCompatTextView tvCheckOut;

  @NonNull
  public final AppCompatTextView tvDescDetails;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGuest;

  @NonNull
  public final AppCompatTextView tvHotelAddress;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final AppCompatTextView tvNights;

  @NonNull
  public final AppCompatTextView tvNoOfImages;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPolicyDetails;

  @NonNull
  public final AppCompatTextView tvRooms;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has returned
   * non-null; each field is set once here and never reassigned.
   */
  private ActivityHotelDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivAddress,
      @NonNull LinearLayout llAttractionsContainer, @NonNull LinearLayout llDescriptionContainer,
      @NonNull LinearLayout llMainAttractions, @NonNull LinearLayout llMainDescription,
      @NonNull LinearLayout llMainPolicy, @NonNull LinearLayout llPolicyContainer,
      @NonNull LinearLayout llRoomsRatesContainer, @NonNull SimpleRatingBar ratingBar,
      @NonNull AppCompatTextView tvAttDetails, @NonNull AppCompatTextView tvAttractions,
      @NonNull AppCompatTextView tvCheckIn, @NonNull AppCompatTextView tvCheckOut,
      @NonNull AppCompatTextView tvDescDetails, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvGuest, @NonNull AppCompatTextView tvHotelAddress,
      @NonNull AppCompatTextView tvHotelName, @NonNull AppCompatTextView tvNights,
      @NonNull AppCompatTextView tvNoOfImages, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvPolicyDetails, @NonNull AppCompatTextView tvRooms,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.ivAddress = ivAddress;
    this.llAttractionsContainer = llAttractionsContainer;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llMainAttractions = llMainAttractions;
    this.llMainDescription = llMainDescription;
    this.llMainPolicy = llMainPolicy;
    this.llPolicyContainer = llPolicyContainer;
    this.llRoomsRatesContainer = llRoomsRatesContainer;
    this.ratingBar = ratingBar;
    this.tvAttDetails = tvAttDetails;
    this.tvAttractions = tvAttractions;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.tvDescDetails = tvDescDetails;
    this.tvDescription = tvDescription;
    this.tvGuest = tvGuest;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelName = tvHotelName;
    this.tvNights = tvNights;
    this.tvNoOfImages = tvNoOfImages;
    this.tvPolicy = tvPolicy;
    this.tvPolicyDetails = tvPolicyDetails;
    this.tvRooms = tvRooms;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view that was passed to bind, which is the outer view of the inflated layout when
   * the object was built through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root stands alone and the caller
   * must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityHotelDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is called
   * on it.
   */
  @NonNull
  public static ActivityHotelDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // always false here so the call returns the layout's own root instead of the parent; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_hotel_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of the 25 required ids that is absent under
   * rootView, and ClassCastException if rootView itself is not a LinearLayout.
   */
  @NonNull
  public static ActivityHotelDetailV2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out of it and so
    // skips the return, while id still holds the value assigned just before the failed lookup.
    missingId: {
      // id is reassigned before every lookup so that after a break it names exactly the missing
      // view; because lookups run in this fixed order, if both tvGuest and tvRooms are absent only
      // tvGuest is reported.
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to ViewToolbarBinding.bind, which
      // resolves the toolbar's own children; a failure inside that call comes from there, not from
      // this block.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivAddress;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another class fails at this assignment with ClassCastException instead of reaching
      // the null check.
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.llAttractionsContainer;
      LinearLayout llAttractionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttractionsContainer == null) {
        break missingId;
      }

      id = R.id.llDescriptionContainer;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.llMainAttractions;
      LinearLayout llMainAttractions = ViewBindings.findChildViewById(rootView, id);
      if (llMainAttractions == null) {
        break missingId;
      }

      id = R.id.llMainDescription;
      LinearLayout llMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (llMainDescription == null) {
        break missingId;
      }

      id = R.id.llMainPolicy;
      LinearLayout llMainPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llMainPolicy == null) {
        break missingId;
      }

      id = R.id.llPolicyContainer;
      LinearLayout llPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyContainer == null) {
        break missingId;
      }

      id = R.id.llRoomsRatesContainer;
      LinearLayout llRoomsRatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRoomsRatesContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvAttDetails;
      AppCompatTextView tvAttDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAttDetails == null) {
        break missingId;
      }

      id = R.id.tvAttractions;
      AppCompatTextView tvAttractions = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractions == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      AppCompatTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckOut;
      AppCompatTextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tvDescDetails;
      AppCompatTextView tvDescDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetails == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuest;
      AppCompatTextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tvHotelAddress;
      AppCompatTextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tvNights;
      AppCompatTextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tvNoOfImages;
      AppCompatTextView tvNoOfImages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfImages == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicyDetails;
      AppCompatTextView tvPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDetails == null) {
        break missingId;
      }

      id = R.id.tvRooms;
      AppCompatTextView tvRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvRooms == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; reaching the return below means all 25 required views were found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // here even when every child lookup succeeded.
      return new ActivityHotelDetailV2Binding((LinearLayout) rootView, binding_includeViewToolbar,
          ivAddress, llAttractionsContainer, llDescriptionContainer, llMainAttractions,
          llMainDescription, llMainPolicy, llPolicyContainer, llRoomsRatesContainer, ratingBar,
          tvAttDetails, tvAttractions, tvCheckIn, tvCheckOut, tvDescDetails, tvDescription, tvGuest,
          tvHotelAddress, tvHotelName, tvNights, tvNoOfImages, tvPolicy, tvPolicyDetails, tvRooms,
          viewPager);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // form, so a missing tvRooms gives a message ending in id/tvRooms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
