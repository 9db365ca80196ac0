/*
 * Binds a small layout that holds one labelled input: bind finds the text field and its input
 * layout by id and wraps them with the LinearLayout root, and both inflate overloads end in bind.
 * A missing view stops binding with an exception that names it.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ViewBbpsBillerCustomerParamsV2Binding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tvInEditParamValue;

  @NonNull
  public final TextInputLayout tvInLayParamName;

  private ViewBbpsBillerCustomerParamsV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tvInEditParamValue, @NonNull TextInputLayout tvInLayParamName) {
    this.rootView = rootView;
    this.tvInEditParamValue = tvInEditParamValue;
    this.tvInLayParamName = tvInLayParamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbpsBillerCustomerParamsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbpsBillerCustomerParamsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added to the parent below only when requested, and
    // the parent must then not be null.
    View root = inflater.inflate(R.layout.view_bbps_biller_customer_params_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbpsBillerCustomerParamsV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // With only two lookups, a missing tvInEditParamValue leaves id at its own value, and
    // tvInLayParamName is never looked up.
    missingId: {
      id = R.id.tvInEditParamValue;
      TextInputEditText tvInEditParamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditParamValue == null) {
        break missingId;
      }

      id = R.id.tvInLayParamName;
      TextInputLayout tvInLayParamName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayParamName == null) {
        break missingId;
      }

      return new ViewBbpsBillerCustomerParamsV2Binding((LinearLayout) rootView, tvInEditParamValue,
          tvInLayParamName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
