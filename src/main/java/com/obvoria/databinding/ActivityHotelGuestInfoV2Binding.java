/*
 * Ties the guest-details layout to typed references. inflate builds
 * R.layout.activity_hotel_guest_info_v2 and passes its root to bind, which looks up each required
 * child by id and hands them all to the private constructor. The toolbar child is not stored as a
 * raw view; it is wrapped through ViewToolbarBinding.bind, so callers reach its widgets through a
 * nested binding. Every field is final and set once, and a layout missing any listed id yields a
 * NullPointerException naming that id rather than a binding with null fields.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityHotelGuestInfoV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one or the cast fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox cbTermsConditions;

  /**
   * Holds a nested binding built from the included toolbar view, not the view itself. Its bind is
   * called inside this class's bind, after the checkbox lookup and before the guest info
   * container.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llGuestInfo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The eight TextInputEditText fields below are looked up one by one in bind, in the order
   * listed, before any TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText tvInEditAddress;

  @NonNull
  public final TextInputEditText tvInEditCity;

  @NonNull
  public final TextInputEditText tvInEditCountry;

  @NonNull
  public final TextInputEditText tvInEditEmail;

  @NonNull
  public final TextInputEditText tvInEditLandlineNo;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditPinCode;

  @NonNull
  public final TextInputEditText tvInEditState;

  /**
   * The TextInputLayout fields are checked last, so a missing one is reported only if every edit
   * text above was found.
   */
  @NonNull
  public final TextInputLayout tvInLayAddress;

  @NonNull
  public final TextInputLayout tvInLayCity;

  @NonNull
  public final TextInputLayout tvInLayCountry;

  @NonNull
  public final TextInputLayout tvInLayEmail;

  @NonNull
  public final TextInputLayout tvInLayLandlineNo;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayPinCode;

  @NonNull
  public final TextInputLayout tvInLayState;

  /**
   * Private, so instances come only from bind, which has already confirmed each argument is
   * non-null; the constructor stores the references without checking them.
   */
  private ActivityHotelGuestInfoV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CheckBox cbTermsConditions,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llGuestInfo,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAddress,
      @NonNull TextInputEditText tvInEditCity, @NonNull TextInputEditText tvInEditCountry,
      @NonNull TextInputEditText tvInEditEmail, @NonNull TextInputEditText tvInEditLandlineNo,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditPinCode,
      @NonNull TextInputEditText tvInEditState, @NonNull TextInputLayout tvInLayAddress,
      @NonNull TextInputLayout tvInLayCity, @NonNull TextInputLayout tvInLayCountry,
      @NonNull TextInputLayout tvInLayEmail, @NonNull TextInputLayout tvInLayLandlineNo,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayPinCode,
      @NonNull TextInputLayout tvInLayState) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbTermsConditions = cbTermsConditions;
    this.includeViewToolbar = includeViewToolbar;
    this.llGuestInfo = llGuestInfo;
    this.scrollView = scrollView;
    this.tvInEditAddress = tvInEditAddress;
    this.tvInEditCity = tvInEditCity;
    this.tvInEditCountry = tvInEditCountry;
    this.tvInEditEmail = tvInEditEmail;
    this.tvInEditLandlineNo = tvInEditLandlineNo;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditPinCode = tvInEditPinCode;
    this.tvInEditState = tvInEditState;
    this.tvInLayAddress = tvInLayAddress;
    this.tvInLayCity = tvInLayCity;
    this.tvInLayCountry = tvInLayCountry;
    this.tvInLayEmail = tvInLayEmail;
    this.tvInLayLandlineNo = tvInLayLandlineNo;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayPinCode = tvInLayPinCode;
    this.tvInLayState = tvInLayState;
  }

  /**
   * Returns the very view passed to bind, cast to LinearLayout, so the root and every field belong
   * to one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent there is no container to supply layout params for the
   * root, and nothing is attached.
   */
  @NonNull
  public static ActivityHotelGuestInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelGuestInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent still supplies layout params, and attaching is then done by hand
    // with addView.
    View root = inflater.inflate(R.layout.activity_hotel_guest_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelGuestInfoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before every lookup, so on any break it holds the id that failed.
    // Lookups run in field order and stop at the first miss: if both cbTermsConditions and
    // tvInLayCity are absent, only cbTermsConditions is reported.
    missingId: {
      id = R.id.btnSubmit;
      // The generic result of findChildViewById is assigned straight to the declared widget type,
      // so an id found on a view of another class fails here with ClassCastException.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewToolbarBinding.bind never receives null from here.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llGuestInfo;
      LinearLayout llGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGuestInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAddress;
      TextInputEditText tvInEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAddress == null) {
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

      id = R.id.tvInEditEmail;
      TextInputEditText tvInEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEmail == null) {
        break missingId;
      }

      id = R.id.tvInEditLandlineNo;
      TextInputEditText tvInEditLandlineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditLandlineNo == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditPinCode;
      TextInputEditText tvInEditPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPinCode == null) {
        break missingId;
      }

      id = R.id.tvInEditState;
      TextInputEditText tvInEditState = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditState == null) {
        break missingId;
      }

      id = R.id.tvInLayAddress;
      TextInputLayout tvInLayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAddress == null) {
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

      id = R.id.tvInLayEmail;
      TextInputLayout tvInLayEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEmail == null) {
        break missingId;
      }

      id = R.id.tvInLayLandlineNo;
      TextInputLayout tvInLayLandlineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayLandlineNo == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayPinCode;
      TextInputLayout tvInLayPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPinCode == null) {
        break missingId;
      }

      id = R.id.tvInLayState;
      TextInputLayout tvInLayState = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayState == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the cast of rootView is the one
      // requirement still unchecked.
      return new ActivityHotelGuestInfoV2Binding((LinearLayout) rootView, btnSubmit,
          cbTermsConditions, binding_includeViewToolbar, llGuestInfo, scrollView, tvInEditAddress,
          tvInEditCity, tvInEditCountry, tvInEditEmail, tvInEditLandlineNo, tvInEditMobileNo,
          tvInEditPinCode, tvInEditState, tvInLayAddress, tvInLayCity, tvInLayCountry, tvInLayEmail,
          tvInLayLandlineNo, tvInLayMobileNo, tvInLayPinCode, tvInLayState);
    }
    // Converts the failing numeric id into its resource name, in package:type/entry form, so the
    // message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a view is caught before any field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
