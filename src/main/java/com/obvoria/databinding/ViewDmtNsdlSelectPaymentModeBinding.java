/*
 * Binds a LinearLayout-rooted layout with two text views, tvIMPS and tvNEFT, to typed fields.
 * inflate builds the tree and passes it to bind. bind finds both views by id and builds the object
 * only if neither is missing. Otherwise it throws a NullPointerException that names the first
 * missing id.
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

public final class ViewDmtNsdlSelectPaymentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvIMPS;

  @NonNull
  public final AppCompatTextView tvNEFT;

  private ViewDmtNsdlSelectPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvIMPS, @NonNull AppCompatTextView tvNEFT) {
    this.rootView = rootView;
    this.tvIMPS = tvIMPS;
    this.tvNEFT = tvNEFT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtNsdlSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Adding getRoot() to the
    // screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtNsdlSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.view_dmt_nsdl_select_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtNsdlSelectPaymentModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // tvIMPS is checked first. If both views are missing, the exception names tvIMPS.
    missingId: {
      id = R.id.tvIMPS;
      AppCompatTextView tvIMPS = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPS == null) {
        break missingId;
      }

      id = R.id.tvNEFT;
      AppCompatTextView tvNEFT = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFT == null) {
        break missingId;
      }

      // The LinearLayout cast is only checked here. A root of another type throws
      // ClassCastException.
      return new ViewDmtNsdlSelectPaymentModeBinding((LinearLayout) rootView, tvIMPS, tvNEFT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
