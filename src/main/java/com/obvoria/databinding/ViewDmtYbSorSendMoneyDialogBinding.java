/*
 * Binds a second send-money dialog layout, a LinearLayout root holding the required buttons
 * btnSendMoney and btnVerifyAcc. inflate creates the tree from
 * R.layout.view_dmt_yb_sor_send_money_dialog and passes it to bind. bind returns an instance only
 * when both buttons are found, and otherwise throws naming the missing one.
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

public final class ViewDmtYbSorSendMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSendMoney;

  @NonNull
  public final AppCompatButton btnVerifyAcc;

  private ViewDmtYbSorSendMoneyDialogBinding(@NonNull LinearLayout rootView,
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
  public static ViewDmtYbSorSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtYbSorSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that root is the layout's top view rather than
    // parent. When attachToParent is true, it is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_dmt_yb_sor_send_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtYbSorSendMoneyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Since btnSendMoney is checked first, a layout missing both buttons reports btnSendMoney.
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

      // A non-LinearLayout root makes this cast throw ClassCastException.
      return new ViewDmtYbSorSendMoneyDialogBinding((LinearLayout) rootView, btnSendMoney,
          btnVerifyAcc);
    }
    // The id value left by the break is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
