/*
 * Gives typed access to the seventeen views that the view_dmt2_nsdl_pay_now layout needs: three
 * buttons, two radio buttons and their radio group, a scroll view, three read-only text views, and
 * three pairs of TextInputLayout and TextInputEditText for amount, confirm amount and OTP. Both
 * inflate overloads inflate that layout and pass its root to bind. bind resolves each view by id
 * in a fixed order and builds the binding only if all are found; otherwise it throws, naming the
 * first id that is missing. Callers then use the public fields, and getRoot returns the
 * LinearLayout root.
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
 * Every public field is final and non-null once a binding exists, because the only constructor is
 * private and bind calls it only after all lookups succeed.
 */
public final class ViewDmt2NsdlPayNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGetOTP;

  @NonNull
  public final AppCompatButton btnPayNow;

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

  @NonNull
  public final TextInputEditText tvInEditOTP;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayConfirmAmount;

  @NonNull
  public final TextInputLayout tvInLayOTP;

  /**
   * Parameters are stored as given; bind passes them in the same order as the fields are declared.
   */
  private ViewDmt2NsdlPayNowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnGetOTP,
      @NonNull AppCompatButton btnPayNow, @NonNull RadioButton rbtnIMPS,
      @NonNull RadioButton rbtnNEFT, @NonNull RadioGroup rgPaymentMode,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvAccNo,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneName,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditConfirmAmount,
      @NonNull TextInputEditText tvInEditOTP, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayConfirmAmount, @NonNull TextInputLayout tvInLayOTP) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGetOTP = btnGetOTP;
    this.btnPayNow = btnPayNow;
    this.rbtnIMPS = rbtnIMPS;
    this.rbtnNEFT = rbtnNEFT;
    this.rgPaymentMode = rgPaymentMode;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditConfirmAmount = tvInEditConfirmAmount;
    this.tvInEditOTP = tvInEditOTP;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayConfirmAmount = tvInLayConfirmAmount;
    this.tvInLayOTP = tvInLayOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmt2NsdlPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmt2NsdlPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means the returned root is always
    // the layout's own LinearLayout, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.view_dmt2_nsdl_pay_now, parent, false);
    // Only when this flag is true is parent used to hold the view; the inflated view is added as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmt2NsdlPayNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block through break, so the return is skipped and control reaches
    // the exception code with id set to the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btnCancel and btnGetOTP are
      // both missing, only btnCancel is reported.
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

      id = R.id.btnPayNow;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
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

      id = R.id.tvInEditOTP;
      TextInputEditText tvInEditOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditOTP == null) {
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

      id = R.id.tvInLayOTP;
      TextInputLayout tvInLayOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayOTP == null) {
        break missingId;
      }

      // This is reached only when all sixteen child lookups returned non-null views. The cast
      // fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewDmt2NsdlPayNowBinding((LinearLayout) rootView, btnCancel, btnGetOTP, btnPayNow,
          rbtnIMPS, rbtnNEFT, rgPaymentMode, scrollView, tvAccNo, tvBankName, tvBeneName,
          tvInEditAmount, tvInEditConfirmAmount, tvInEditOTP, tvInLayAmount, tvInLayConfirmAmount,
          tvInLayOTP);
    }
    // The numeric id is turned into its full resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not a null return, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
