/*
 * Binds the payment-mode selection layout to typed fields: inflate loads the layout, optionally
 * adds it to a parent, and hands the root to bind, which looks up ten child views by id and stores
 * them in an immutable holder. Callers read the public fields to show account details and collect
 * the amount and mode inputs, and place getRoot on screen. bind either returns a holder with every
 * field set or throws, naming the first absent view.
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

public final class ViewBalTransSelectPaymentModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnGenerateOTP;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccName;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvIFSC;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditPaymentMode;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayPaymentMode;

  private ViewBalTransSelectPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnGenerateOTP,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvAccName,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvIFSC,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditPaymentMode,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayPaymentMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGenerateOTP = btnGenerateOTP;
    this.scrollView = scrollView;
    this.tvAccName = tvAccName;
    this.tvAccNo = tvAccNo;
    this.tvIFSC = tvIFSC;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditPaymentMode = tvInEditPaymentMode;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayPaymentMode = tvInLayPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalTransSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must add getRoot to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalTransSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent, while adding it stays a separate step below.
    View root = inflater.inflate(R.layout.view_bal_trans_select_payment_mode, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBalTransSelectPaymentModeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookups run in field order; if btnCancel is found but btnGenerateOTP is not, the break
    // leaves id equal to R.id.btnGenerateOTP and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the id.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGenerateOTP;
      AppCompatButton btnGenerateOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOTP == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccName;
      AppCompatTextView tvAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      AppCompatTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvIFSC;
      AppCompatTextView tvIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSC == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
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

      id = R.id.tvInLayPaymentMode;
      TextInputLayout tvInLayPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPaymentMode == null) {
        break missingId;
      }

      return new ViewBalTransSelectPaymentModeBinding((LinearLayout) rootView, btnCancel,
          btnGenerateOTP, scrollView, tvAccName, tvAccNo, tvIFSC, tvInEditAmount,
          tvInEditPaymentMode, tvInLayAmount, tvInLayPaymentMode);
    }
    // Converts the id kept from the failing step into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, inflate and bind never return a holder with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
