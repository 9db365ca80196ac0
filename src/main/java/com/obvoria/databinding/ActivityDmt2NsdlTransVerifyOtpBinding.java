/*
 * Holds typed references to a transaction OTP verification screen. These are a set of text views,
 * an OTP input with its TextInputLayout, a NonScrollListView inside a ScrollView, and the included
 * toolbar. inflate builds R.layout.activity_dmt2_nsdl_trans_verify_otp and hands the root to bind.
 * bind checks each required id in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first absent view. Fields are final and set once by the
 * private constructor.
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
import com.obvoria.view.NonScrollListView;

public final class ActivityDmt2NsdlTransVerifyOtpBinding implements ViewBinding {
  /**
   * The top view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  /**
   * Nested binding for the included toolbar. Its children are reached through it, not through
   * fields here.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llResendOTPMsgContainer;

  @NonNull
  public final LinearLayout llVerifyOTPContainer;

  /**
   * Custom list type from com.obvoria.view. The lookup result is cast to it, so the layout must
   * declare this class, or a subclass, under this id.
   */
  @NonNull
  public final NonScrollListView lvTransactionDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final AppCompatTextView tvErrorMsgForTransactionNotCompleted;

  @NonNull
  public final AppCompatTextView tvIFSCCode;

  /**
   * The inner edit text and its outer TextInputLayout are bound separately. The edit text holds
   * the typed value, while the layout is the decoration around it.
   */
  @NonNull
  public final TextInputEditText tvInEditOTP;

  @NonNull
  public final TextInputLayout tvInLayEditOTP;

  @NonNull
  public final AppCompatTextView tvNoOfCurrentTransactionMsg;

  @NonNull
  public final AppCompatTextView tvOTPTimerMsg;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  @NonNull
  public final AppCompatTextView tvSuccessMsgForAllTransCompleted;

  /**
   * Called only from bind, once all lookups have returned non-null values.
   */
  private ActivityDmt2NsdlTransVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llResendOTPMsgContainer, @NonNull LinearLayout llVerifyOTPContainer,
      @NonNull NonScrollListView lvTransactionDetails, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneName,
      @NonNull AppCompatTextView tvErrorMsgForTransactionNotCompleted,
      @NonNull AppCompatTextView tvIFSCCode, @NonNull TextInputEditText tvInEditOTP,
      @NonNull TextInputLayout tvInLayEditOTP, @NonNull AppCompatTextView tvNoOfCurrentTransactionMsg,
      @NonNull AppCompatTextView tvOTPTimerMsg, @NonNull AppCompatTextView tvResendOTP,
      @NonNull AppCompatTextView tvSuccessMsgForAllTransCompleted) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llResendOTPMsgContainer = llResendOTPMsgContainer;
    this.llVerifyOTPContainer = llVerifyOTPContainer;
    this.lvTransactionDetails = lvTransactionDetails;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvErrorMsgForTransactionNotCompleted = tvErrorMsgForTransactionNotCompleted;
    this.tvIFSCCode = tvIFSCCode;
    this.tvInEditOTP = tvInEditOTP;
    this.tvInLayEditOTP = tvInLayEditOTP;
    this.tvNoOfCurrentTransactionMsg = tvNoOfCurrentTransactionMsg;
    this.tvOTPTimerMsg = tvOTPTimerMsg;
    this.tvResendOTP = tvResendOTP;
    this.tvSuccessMsgForAllTransCompleted = tvSuccessMsgForAllTransCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmt2NsdlTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other screens: attach is false at inflate and addView is called by hand,
    // so true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_trans_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and contain every id listed below. Otherwise this throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ActivityDmt2NsdlTransVerifyOtpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup sets id first, so a break leaves the id of the failed view for the error after
    // the block. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The toolbar include is resolved as a View first, then bound. Its inner lookups happen
      // inside ViewToolbarBinding.bind.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llResendOTPMsgContainer;
      LinearLayout llResendOTPMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResendOTPMsgContainer == null) {
        break missingId;
      }

      id = R.id.llVerifyOTPContainer;
      LinearLayout llVerifyOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOTPContainer == null) {
        break missingId;
      }

      id = R.id.lvTransactionDetails;
      // Assigning the result to NonScrollListView casts the found view. A different view type
      // under this id fails with ClassCastException rather than the missing-view error.
      NonScrollListView lvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionDetails == null) {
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

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvErrorMsgForTransactionNotCompleted;
      AppCompatTextView tvErrorMsgForTransactionNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsgForTransactionNotCompleted == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      AppCompatTextView tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      id = R.id.tvInEditOTP;
      TextInputEditText tvInEditOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditOTP == null) {
        break missingId;
      }

      id = R.id.tvInLayEditOTP;
      TextInputLayout tvInLayEditOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEditOTP == null) {
        break missingId;
      }

      id = R.id.tvNoOfCurrentTransactionMsg;
      AppCompatTextView tvNoOfCurrentTransactionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfCurrentTransactionMsg == null) {
        break missingId;
      }

      id = R.id.tvOTPTimerMsg;
      AppCompatTextView tvOTPTimerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPTimerMsg == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvSuccessMsgForAllTransCompleted;
      AppCompatTextView tvSuccessMsgForAllTransCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsgForAllTransCompleted == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout is the last
      // check before construction.
      return new ActivityDmt2NsdlTransVerifyOtpBinding((LinearLayout) rootView, btnVerifyOTP,
          binding_includeViewToolbar, llResendOTPMsgContainer, llVerifyOTPContainer,
          lvTransactionDetails, scrollView, tvAccNo, tvAmount, tvBankName, tvBeneName,
          tvErrorMsgForTransactionNotCompleted, tvIFSCCode, tvInEditOTP, tvInLayEditOTP,
          tvNoOfCurrentTransactionMsg, tvOTPTimerMsg, tvResendOTP, tvSuccessMsgForAllTransCompleted);
    }
    // Example: if tvOTPTimerMsg is absent but all earlier ids exist, id equals R.id.tvOTPTimerMsg
    // here and the message ends with id/tvOTPTimerMsg.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to handle layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
