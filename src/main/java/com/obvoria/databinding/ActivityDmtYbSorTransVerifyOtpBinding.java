/*
 * Binds the activity_dmt_yb_sor_trans_verify_otp layout, giving typed access to its OTP entry
 * views, text views, message containers and a NonScrollListView. The inflate overloads build the
 * layout and pass its top view to bind. bind searches for eighteen required children one at a
 * time, turning the included toolbar into a ViewToolbarBinding as soon as it is found. The first
 * absent id stops the search and is reported by name in a NullPointerException, so a returned
 * instance needs no null checks on its fields.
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

public final class ActivityDmtYbSorTransVerifyOtpBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; every public view field is found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  /**
   * Wrapper around the included toolbar; its own fields give the toolbar's children.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llResendOTPMsgContainer;

  @NonNull
  public final LinearLayout llVerifyOTPContainer;

  /**
   * Typed as the app's NonScrollListView, so the layout must use that class for this id or the
   * assignment in bind throws ClassCastException.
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
   * The text field and its surrounding layout have separate ids and are looked up separately; bind
   * requires both.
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
   * Private; bind is the only caller and passes nineteen arguments, the root followed by the
   * checked views and nested binding in declaration order.
   */
  private ActivityDmtYbSorTransVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llResendOTPMsgContainer, @NonNull LinearLayout llVerifyOTPContainer,
      @NonNull NonScrollListView lvTransactionDetails, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneName,
      @NonNull AppCompatTextView tvErrorMsgForTransactionNotCompleted,
      @NonNull AppCompatTextView tvIFSCCode, @NonNull TextInputEditText tvInEditOTP,
      @NonNull TextInputLayout tvInLayEditOTP,
      @NonNull AppCompatTextView tvNoOfCurrentTransactionMsg,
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

  /**
   * Satisfies ViewBinding by returning the view bind received, cast to LinearLayout, not a newly
   * built one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityDmtYbSorTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorTransVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root instead of parent, which is
    // the view bind must search from.
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_trans_verify_otp, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorTransVerifyOtpBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it names the view that was not found.
    int id;
    // A failed lookup leaves this block early, and only a full pass of all lookups reaches the
    // return.
    missingId: {
      id = R.id.btnVerifyOTP;
      // The generic result is cast to the declared type on assignment, so a wrong view class for
      // an id throws ClassCastException here rather than taking the missing-id path.
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing toolbar child throws before any of the later
      // lookups in this method.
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

      // The layout wrapping tvInEditOTP is checked after the field itself, so if both are absent
      // only tvInEditOTP is reported.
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

      // The cast assumes the layout's top view is a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityDmtYbSorTransVerifyOtpBinding((LinearLayout) rootView, btnVerifyOTP,
          binding_includeViewToolbar, llResendOTPMsgContainer, llVerifyOTPContainer,
          lvTransactionDetails, scrollView, tvAccNo, tvAmount, tvBankName, tvBeneName,
          tvErrorMsgForTransactionNotCompleted, tvIFSCCode, tvInEditOTP, tvInLayEditOTP,
          tvNoOfCurrentTransactionMsg, tvOTPTimerMsg, tvResendOTP, tvSuccessMsgForAllTransCompleted);
    }
    // Converts the saved id into its package:type/entry name. For example, if every view before
    // tvResendOTP is found and it is not, the message ends with id/tvResendOTP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
