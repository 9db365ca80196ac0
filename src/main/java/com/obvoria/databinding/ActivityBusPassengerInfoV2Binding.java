/*
 * Binds the passenger info layout, exposing a submit button, an included toolbar, several
 * containers, a scroll view and text input layouts with their edit fields as typed final fields.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, and pass the
 * root to bind, the only caller of the private constructor. bind looks up each child in a fixed
 * order, stops at the first missing one and throws a NullPointerException naming its id, so no
 * partial binding is ever returned. The top element must be a LinearLayout because bind casts the
 * root to it.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBusPassengerInfoV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found by id
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Wraps the included toolbar in its own binding, so its inner views are reached through that
   * object rather than through this class's fields.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llCancellationPolicy;

  @NonNull
  public final LinearLayout llIDProofNoContainer;

  @NonNull
  public final LinearLayout llPassengerInfo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The edit fields and the TextInputLayout fields below are looked up by separate ids, so the
   * layout must give an id to each of them, not only to the outer layouts.
   */
  @NonNull
  public final TextInputEditText tvInEditAddress;

  @NonNull
  public final TextInputEditText tvInEditEmail;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditProofNo;

  @NonNull
  public final TextInputEditText tvInEditSelectIDProof;

  @NonNull
  public final TextInputLayout tvInLayAddress;

  @NonNull
  public final TextInputLayout tvInLayEmail;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayProofNo;

  @NonNull
  public final TextInputLayout tvInLaySelectIDProof;

  private ActivityBusPassengerInfoV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llCancellationPolicy, @NonNull LinearLayout llIDProofNoContainer,
      @NonNull LinearLayout llPassengerInfo, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditAddress, @NonNull TextInputEditText tvInEditEmail,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditProofNo,
      @NonNull TextInputEditText tvInEditSelectIDProof, @NonNull TextInputLayout tvInLayAddress,
      @NonNull TextInputLayout tvInLayEmail, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayProofNo, @NonNull TextInputLayout tvInLaySelectIDProof) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.llCancellationPolicy = llCancellationPolicy;
    this.llIDProofNoContainer = llIDProofNoContainer;
    this.llPassengerInfo = llPassengerInfo;
    this.scrollView = scrollView;
    this.tvInEditAddress = tvInEditAddress;
    this.tvInEditEmail = tvInEditEmail;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditProofNo = tvInEditProofNo;
    this.tvInEditSelectIDProof = tvInEditSelectIDProof;
    this.tvInLayAddress = tvInLayAddress;
    this.tvInLayEmail = tvInLayEmail;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayProofNo = tvInLayProofNo;
    this.tvInLaySelectIDProof = tvInLaySelectIDProof;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusPassengerInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusPassengerInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this layout's root; passing the
    // parent still lets it supply layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bus_passenger_info_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusPassengerInfoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so control reaches the
    // error path with id naming the missing view. Example: if tvInEditEmail is absent, every
    // lookup before it succeeds, id holds R.id.tvInEditEmail at the break, and the layouts after
    // it are never searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The include is found as a plain View first, so only its presence is checked here; its
      // inner views are resolved by ViewToolbarBinding.bind in the next step.
      View includeViewToolbar;
      id = R.id.includeViewToolbar;
      includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llCancellationPolicy;
      LinearLayout llCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.llIDProofNoContainer;
      LinearLayout llIDProofNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIDProofNoContainer == null) {
        break missingId;
      }

      id = R.id.llPassengerInfo;
      LinearLayout llPassengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerInfo == null) {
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

      id = R.id.tvInEditEmail;
      TextInputEditText tvInEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEmail == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditProofNo;
      TextInputEditText tvInEditProofNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditProofNo == null) {
        break missingId;
      }

      id = R.id.tvInEditSelectIDProof;
      TextInputEditText tvInEditSelectIDProof = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditSelectIDProof == null) {
        break missingId;
      }

      id = R.id.tvInLayAddress;
      TextInputLayout tvInLayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAddress == null) {
        break missingId;
      }

      id = R.id.tvInLayEmail;
      TextInputLayout tvInLayEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEmail == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayProofNo;
      TextInputLayout tvInLayProofNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayProofNo == null) {
        break missingId;
      }

      id = R.id.tvInLaySelectIDProof;
      TextInputLayout tvInLaySelectIDProof = ViewBindings.findChildViewById(rootView, id);
      if (tvInLaySelectIDProof == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all lookups, so a layout with a different
      // top element fails with ClassCastException only once every child has been found.
      return new ActivityBusPassengerInfoV2Binding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, llCancellationPolicy, llIDProofNoContainer, llPassengerInfo,
          scrollView, tvInEditAddress, tvInEditEmail, tvInEditMobileNo, tvInEditProofNo,
          tvInEditSelectIDProof, tvInLayAddress, tvInLayEmail, tvInLayMobileNo, tvInLayProofNo,
          tvInLaySelectIDProof);
    }
    // getResourceName converts the numeric id into its package:type/entry form so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
