/*
 * Binds the activity_hotel_booking_v2 layout: inflate builds the view tree, and bind looks up
 * sixteen required descendants by id, wrapping the included toolbar in its own ViewToolbarBinding.
 * Every lookup must succeed; the first one that returns null ends the search, and bind throws
 * NullPointerException naming that view's resource. The resulting object keeps the views in final
 * fields, and getRoot returns the outer LinearLayout.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityHotelBookingV2Binding implements ViewBinding {
  /**
   * rootView_ is the outer root returned by getRoot; it is separate from the public rootView
   * field, which holds a descendant found by the id named rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * Holds a binding for the included toolbar, not the raw view, so the toolbar's children are
   * reached through that binding.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llAdultsContainer;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  /**
   * A child LinearLayout found by id inside the layout, not the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tvInEditCheckInDate;

  @NonNull
  public final TextInputEditText tvInEditCheckOutDate;

  @NonNull
  public final TextInputEditText tvInEditCity;

  @NonNull
  public final TextInputEditText tvInEditCountry;

  @NonNull
  public final TextInputEditText tvInEditRooms;

  @NonNull
  public final TextInputLayout tvInLayCheckInDate;

  @NonNull
  public final TextInputLayout tvInLayCheckOutDate;

  @NonNull
  public final TextInputLayout tvInLayCity;

  @NonNull
  public final TextInputLayout tvInLayCountry;

  @NonNull
  public final TextInputLayout tvInLayRooms;

  @NonNull
  public final TextView tvTransactionHistory;

  private ActivityHotelBookingV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSearch, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llAdultsContainer, @NonNull LinearLayout llBottomCommonContainer,
      @NonNull LinearLayout rootView, @NonNull TextInputEditText tvInEditCheckInDate,
      @NonNull TextInputEditText tvInEditCheckOutDate, @NonNull TextInputEditText tvInEditCity,
      @NonNull TextInputEditText tvInEditCountry, @NonNull TextInputEditText tvInEditRooms,
      @NonNull TextInputLayout tvInLayCheckInDate, @NonNull TextInputLayout tvInLayCheckOutDate,
      @NonNull TextInputLayout tvInLayCity, @NonNull TextInputLayout tvInLayCountry,
      @NonNull TextInputLayout tvInLayRooms, @NonNull TextView tvTransactionHistory) {
    // The constructor only stores references; bind is its only caller and has already checked each
    // lookup before calling it.
    this.rootView_ = rootView_;
    this.btnSearch = btnSearch;
    this.includeViewToolbar = includeViewToolbar;
    this.llAdultsContainer = llAdultsContainer;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.rootView = rootView;
    this.tvInEditCheckInDate = tvInEditCheckInDate;
    this.tvInEditCheckOutDate = tvInEditCheckOutDate;
    this.tvInEditCity = tvInEditCity;
    this.tvInEditCountry = tvInEditCountry;
    this.tvInEditRooms = tvInEditRooms;
    this.tvInLayCheckInDate = tvInLayCheckInDate;
    this.tvInLayCheckOutDate = tvInLayCheckOutDate;
    this.tvInLayCity = tvInLayCity;
    this.tvInLayCountry = tvInLayCountry;
    this.tvInLayRooms = tvInLayRooms;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHotelBookingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelBookingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than the parent, which bind needs
    // because it searches under that view and casts it.
    View root = inflater.inflate(R.layout.activity_hotel_booking_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelBookingV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; its result type is inferred from the variable, so a view of another class fails here
      // with ClassCastException.
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to ViewToolbarBinding.bind; any exception
      // thrown inside that call propagates out of this method and never reaches the missing-id
      // message.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llAdultsContainer;
      LinearLayout llAdultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdultsContainer == null) {
        break missingId;
      }

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The name rootView is already taken by the parameter, so this child is held as
      // innerRootView; it becomes the public rootView field, while the parameter becomes
      // rootView_.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.tvInEditCheckInDate;
      TextInputEditText tvInEditCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCheckInDate == null) {
        break missingId;
      }

      id = R.id.tvInEditCheckOutDate;
      TextInputEditText tvInEditCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tvInEditCity;
      TextInputEditText tvInEditCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCity == null) {
        break missingId;
      }

      id = R.id.tvInEditCountry;
      TextInputEditText tvInEditCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCountry == null) {
        break missingId;
      }

      id = R.id.tvInEditRooms;
      TextInputEditText tvInEditRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditRooms == null) {
        break missingId;
      }

      id = R.id.tvInLayCheckInDate;
      TextInputLayout tvInLayCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCheckInDate == null) {
        break missingId;
      }

      id = R.id.tvInLayCheckOutDate;
      TextInputLayout tvInLayCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tvInLayCity;
      TextInputLayout tvInLayCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCity == null) {
        break missingId;
      }

      id = R.id.tvInLayCountry;
      TextInputLayout tvInLayCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCountry == null) {
        break missingId;
      }

      id = R.id.tvInLayRooms;
      TextInputLayout tvInLayRooms = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayRooms == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all sixteen views were found.
      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityHotelBookingV2Binding((LinearLayout) rootView, btnSearch,
          binding_includeViewToolbar, llAdultsContainer, llBottomCommonContainer, innerRootView,
          tvInEditCheckInDate, tvInEditCheckOutDate, tvInEditCity, tvInEditCountry, tvInEditRooms,
          tvInLayCheckInDate, tvInLayCheckOutDate, tvInLayCity, tvInLayCountry, tvInLayRooms,
          tvTransactionHistory);
    }
    // Example: if tvInEditCity is absent, the seven lookups before it pass, id is left at its id,
    // and the message becomes the prefix plus that id's full resource name; views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
