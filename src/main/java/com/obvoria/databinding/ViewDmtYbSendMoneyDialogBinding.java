/*
 * Binds the send-money dialog layout, a LinearLayout root holding two required buttons,
 * btnSendMoney and btnVerifyAcc. inflate creates the tree from
 * R.layout.view_dmt_yb_send_money_dialog and delegates to bind. bind checks both ids in order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ViewDmtYbSendMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSendMoney;

  @NonNull
  public final AppCompatButton btnVerifyAcc;

  private ViewDmtYbSendMoneyDialogBinding(@NonNull LinearLayout rootView,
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
  public static ViewDmtYbSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtYbSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. When attachToParent is
    // true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_dmt_yb_send_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtYbSendMoneyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Lookup order decides which id is reported: when both buttons are missing, the message names
    // btnSendMoney.
    missingId: {
      id = R.id.btnSendMoney;
      AppCompatButton btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btnVerifyAcc;
      AppCompatButton btnVerifyAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyAcc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or it throws ClassCastException.
      return new ViewDmtYbSendMoneyDialogBinding((LinearLayout) rootView, btnSendMoney, btnVerifyAcc);
    }
    // getResourceName converts the integer id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
