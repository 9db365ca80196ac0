/*
 * Binds the pay-now layout variant that collects an amount, a confirmed amount and a payment mode
 * chosen with radio buttons. It exposes thirteen required views as final public fields. inflate
 * builds the tree from R.layout.view_dmt_yb_sor_pay_now and passes the root to bind. bind looks up
 * every view in a fixed order and either returns a fully populated instance or throws, naming the
 * first missing id. The fields hold the same view objects found in the tree.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Every field is final and set only by the private constructor, so a binding cannot be pointed at
 * a different tree after creation.
 */
public final class ViewDmtYbSorPayNowBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view handed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGetOTP;

  /**
   * rbtnIMPS and rbtnNEFT are bound as their own fields, so code can read or set each button
   * directly as well as through rgPaymentMode.
   */
  @NonNull
  public final RadioButton rbtnIMPS;

  @NonNull
  public final RadioButton rbtnNEFT;

  @NonNull
  public final RadioGroup rgPaymentMode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditConfirmAmount;

  /**
   * The TextInputLayout and TextInputEditText for the same amount are separate lookups, so each
   * needs its own id in the layout.
   */
  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayConfirmAmount;

  /**
   * The constructor is private, so only bind creates instances, and bind passes only references it
   * has checked for null.
   */
  private ViewDmtYbSorPayNowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnGetOTP,
      @NonNull RadioButton rbtnIMPS, @NonNull RadioButton rbtnNEFT,
      @NonNull RadioGroup rgPaymentMode, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBeneName, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditConfirmAmount, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayConfirmAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGetOTP = btnGetOTP;
    this.rbtnIMPS = rbtnIMPS;
    this.rbtnNEFT = rbtnNEFT;
    this.rgPaymentMode = rgPaymentMode;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditConfirmAmount = tvInEditConfirmAmount;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayConfirmAmount = tvInLayConfirmAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtYbSorPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container, and the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtYbSorPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater.inflate returns parent, not the layout root, when
    // it attaches. Passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_dmt_yb_sor_pay_now, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtYbSorPayNowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Example: with rbtnNEFT absent, the break fires while id holds R.id.rbtnNEFT. rgPaymentMode
    // and the later views are skipped, and the message names rbtnNEFT.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGetOTP;
      AppCompatButton btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.rbtnIMPS;
      RadioButton rbtnIMPS = ViewBindings.findChildViewById(rootView, id);
      if (rbtnIMPS == null) {
        break missingId;
      }

      id = R.id.rbtnNEFT;
      RadioButton rbtnNEFT = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNEFT == null) {
        break missingId;
      }

      id = R.id.rgPaymentMode;
      RadioGroup rgPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMode == null) {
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

      // The cast requires a LinearLayout root. Otherwise ClassCastException is thrown, even though
      // all thirteen lookups succeeded.
      return new ViewDmtYbSorPayNowBinding((LinearLayout) rootView, btnCancel, btnGetOTP, rbtnIMPS,
          rbtnNEFT, rgPaymentMode, scrollView, tvAccNo, tvBankName, tvBeneName, tvInEditAmount,
          tvInEditConfirmAmount, tvInLayAmount, tvInLayConfirmAmount);
    }
    // Only a break reaches this line, and getResourceName maps the last assigned id to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
