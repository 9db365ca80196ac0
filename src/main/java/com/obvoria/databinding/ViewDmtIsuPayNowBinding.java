/*
 * Holds typed references to the fourteen required views of the view_dmt_isu_pay_now layout: two
 * buttons, a scroll view, four text views, and three TextInputLayout and TextInputEditText pairs
 * for amount, confirm amount and payment mode. Both inflate overloads inflate the layout and pass
 * its root to bind. bind checks each id in turn and builds the binding only when all thirteen
 * children are present; otherwise it throws, naming the first missing one. getRoot then returns
 * the LinearLayout that was passed in.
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

/**
 * Every public field is final and non-null, because the private constructor is reached only from
 * bind after all lookups succeed.
 */
public final class ViewDmtIsuPayNowBinding implements ViewBinding {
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
  public final AppCompatTextView tvAmountLabel;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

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
   * Argument order must match the call in bind; because several parameters share a type, swapping
   * two would still compile but bind the wrong views.
   */
  private ViewDmtIsuPayNowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPayNow, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmountLabel,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneName,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditConfirmAmount,
      @NonNull TextInputEditText tvInEditPaymentMode, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayConfirmAmount,
      @NonNull TextInputLayout tvInLayPaymentMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvAmountLabel = tvAmountLabel;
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
  public static ViewDmtIsuPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the inflated view has no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtIsuPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_dmt_isu_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtIsuPayNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id.
    // This skips the constructor call and reaches the exception code.
    missingId: {
      // The lookup order fixes which id is reported when several are missing: the earliest one in
      // this sequence.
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

      id = R.id.tvAmountLabel;
      AppCompatTextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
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

      // This runs only after all thirteen lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewDmtIsuPayNowBinding((LinearLayout) rootView, btnCancel, btnPayNow, scrollView,
          tvAccNo, tvAmountLabel, tvBankName, tvBeneName, tvInEditAmount, tvInEditConfirmAmount,
          tvInEditPaymentMode, tvInLayAmount, tvInLayConfirmAmount, tvInLayPaymentMode);
    }
    // The failing id is converted from its int value to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with missing views is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
