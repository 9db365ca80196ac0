/*
 * Binds the two buttons of the view_dmt2_nsdl_send_money_dialog layout to typed fields. inflate
 * creates the layout and passes its root to bind. bind finds btnSendMoney and then btnVerifyAcc by
 * id, builds the binding only if both exist, and otherwise throws with the missing id's name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Both button fields are non-null for any instance, since only bind constructs one, after both
 * lookups succeed.
 */
public final class ViewDmt2NsdlSendMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSendMoney;

  @NonNull
  public final AppCompatButton btnVerifyAcc;

  private ViewDmt2NsdlSendMoneyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSendMoney, @NonNull AppCompatButton btnVerifyAcc) {
    this.rootView = rootView;
    this.btnSendMoney = btnSendMoney;
    this.btnVerifyAcc = btnVerifyAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmt2NsdlSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmt2NsdlSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only supplies layout params, and
    // the optional attach follows.
    View root = inflater.inflate(R.layout.view_dmt2_nsdl_send_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmt2NsdlSendMoneyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id still set to that view's id, and the code
    // after the block reports it.
    missingId: {
      id = R.id.btnSendMoney;
      AppCompatButton btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      // This is checked only after btnSendMoney is found, so when both buttons are missing the
      // message names btnSendMoney.
      id = R.id.btnVerifyAcc;
      AppCompatButton btnVerifyAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyAcc == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout, or this cast throws ClassCastException.
      return new ViewDmt2NsdlSendMoneyDialogBinding((LinearLayout) rootView, btnSendMoney,
          btnVerifyAcc);
    }
    // getResourceName converts the int id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
