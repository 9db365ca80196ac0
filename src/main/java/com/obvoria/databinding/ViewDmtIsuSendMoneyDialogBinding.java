/*
 * Gives typed, non-null access to a LinearLayout-rooted layout that holds two buttons. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind looks
 * up each button by id and, only when both are found, creates the object through the private
 * constructor. bind can also be used on a tree that was inflated elsewhere.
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

public final class ViewDmtIsuSendMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSendMoney;

  @NonNull
  public final AppCompatButton btnVerifyAcc;

  private ViewDmtIsuSendMoneyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSendMoney, @NonNull AppCompatButton btnVerifyAcc) {
    // The fields are final and set only here, so a binding always refers to the views it was built
    // from.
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
  public static ViewDmtIsuSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtIsuSendMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching happens in
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dmt_isu_send_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtIsuSendMoneyDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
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

      // The cast requires the layout's root to be a LinearLayout. Any other root fails here with
      // ClassCastException, even though both buttons were found.
      return new ViewDmtIsuSendMoneyDialogBinding((LinearLayout) rootView, btnSendMoney,
          btnVerifyAcc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
