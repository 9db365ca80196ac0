/*
 * Exposes the views of a LinearLayout-rooted pay-now layout as public final fields: cancel and pay
 * buttons, a scroll view, three text views, and edit fields with their TextInputLayouts for
 * amount, confirm amount and payment mode. The inflate overloads create the tree from
 * R.layout.view_dmt_pay_now and feed it to bind. bind resolves the twelve children by id in
 * declaration order and constructs the binding only when every one is found. A missing child ends
 * the process with an exception instead of a partly filled object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ViewDmtPayNowBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete LinearLayout type, so no cast is needed to reach
   * LinearLayout methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  /**
   * The amount, confirm-amount and payment-mode inputs each come as an edit field and a
   * TextInputLayout, looked up by separate ids in bind.
   */
  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditConfirmAmount;

  @NonNull
  public final TextInputEditText tvInEditPaymentMode;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayConfirmAmount;

  @NonNull
  public final TextInputLayout tvInLayPaymentMode;

  /**
   * This constructor is private, so bind is the only way to build an instance. That guarantees
   * none of the arguments is null.
   */
  private ViewDmtPayNowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPayNow, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBeneName, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditConfirmAmount,
      @NonNull TextInputEditText tvInEditPaymentMode, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayConfirmAmount, @NonNull TextInputLayout tvInLayPaymentMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditConfirmAmount = tvInEditConfirmAmount;
    this.tvInEditPaymentMode = tvInEditPaymentMode;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayConfirmAmount = tvInLayConfirmAmount;
    this.tvInLayPaymentMode = tvInLayPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the returned root is detached and has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attachment is done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dmt_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtPayNowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup overwrites id before searching, so when the block breaks, id identifies the view
    // that was not found. For example, if tvInEditPaymentMode is the first absent view, the
    // message names it, and the views after it are never looked up.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      AppCompatTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      AppCompatTextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditConfirmAmount;
      TextInputEditText tvInEditConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditPaymentMode;
      TextInputEditText tvInEditPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayConfirmAmount;
      TextInputLayout tvInLayConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayPaymentMode;
      TextInputLayout tvInLayPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPaymentMode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all the lookups succeed. A layout with a
      // different root type throws ClassCastException here.
      return new ViewDmtPayNowBinding((LinearLayout) rootView, btnCancel, btnPayNow, scrollView,
          tvAccNo, tvBankName, tvBeneName, tvInEditAmount, tvInEditConfirmAmount,
          tvInEditPaymentMode, tvInLayAmount, tvInLayConfirmAmount, tvInLayPaymentMode);
    }
    // The resource name has the package:type/entry form, so a missing tvAccNo yields a message
    // ending in id/tvAccNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
