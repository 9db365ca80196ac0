/*
 * Binds the activity_hotel_cancellation_detail_v2 layout: inflate creates the views, and bind
 * finds eleven required descendants by id in a fixed order, stopping at the first one missing and
 * throwing NullPointerException with its resource name. The toolbar include is wrapped by
 * ViewToolbarBinding.bind, and getRoot returns the outer LinearLayout that both the lookups and
 * the final cast work on.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityHotelCancellationDetailV2Binding implements ViewBinding {
  /**
   * Outer root of the layout, returned by getRoot; unlike the other fields it is the view bind
   * received, not one it searched for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelHotel;

  /**
   * Binding of the included toolbar layout rather than its root view.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatTextView tvCheckInDate;

  @NonNull
  public final AppCompatTextView tvCheckOutDate;

  @NonNull
  public final AppCompatTextView tvHotelName;

  @NonNull
  public final TextInputEditText tvInEditRemarks;

  @NonNull
  public final TextInputLayout tvInLayRemarks;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvPublishPrice;

  @NonNull
  public final AppCompatTextView tvRooms;

  private ActivityHotelCancellationDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelHotel, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatTextView tvCheckInDate, @NonNull AppCompatTextView tvCheckOutDate,
      @NonNull AppCompatTextView tvHotelName, @NonNull TextInputEditText tvInEditRemarks,
      @NonNull TextInputLayout tvInLayRemarks, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOfferPrice, @NonNull AppCompatTextView tvPublishPrice,
      @NonNull AppCompatTextView tvRooms) {
    // Only bind calls this private constructor, and only after each lookup has returned a non-null
    // view.
    this.rootView = rootView;
    this.btnCancelHotel = btnCancelHotel;
    this.includeViewToolbar = includeViewToolbar;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvHotelName = tvHotelName;
    this.tvInEditRemarks = tvInEditRemarks;
    this.tvInLayRemarks = tvInLayRemarks;
    this.tvName = tvName;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPublishPrice = tvPublishPrice;
    this.tvRooms = tvRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelCancellationDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelCancellationDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate hands back the layout's root, which bind then searches; the
    // optional attach below adds that same root to parent and throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.activity_hotel_cancellation_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelCancellationDetailV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.btnCancelHotel;
      AppCompatButton btnCancelHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHotel == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The raw include view is only an intermediate; the stored field is the binding built from
      // it, and an exception thrown inside ViewToolbarBinding.bind escapes directly.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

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

      id = R.id.tvHotelName;
      AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tvInEditRemarks;
      TextInputEditText tvInEditRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditRemarks == null) {
        break missingId;
      }

      // The layout and its edit text are looked up separately, so each needs its own id in the
      // layout for bind to succeed.
      id = R.id.tvInLayRemarks;
      TextInputLayout tvInLayRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayRemarks == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPublishPrice;
      AppCompatTextView tvPublishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishPrice == null) {
        break missingId;
      }

      id = R.id.tvRooms;
      AppCompatTextView tvRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvRooms == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only when all eleven views exist.
      return new ActivityHotelCancellationDetailV2Binding((LinearLayout) rootView, btnCancelHotel,
          binding_includeViewToolbar, tvCheckInDate, tvCheckOutDate, tvHotelName, tvInEditRemarks,
          tvInLayRemarks, tvName, tvOfferPrice, tvPublishPrice, tvRooms);
    }
    // Example: with tvOfferPrice missing, eight lookups succeed, id keeps tvOfferPrice's id,
    // getResourceName returns its full name, and the NullPointerException message is the prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
