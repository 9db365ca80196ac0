/*
 * Binds a LinearLayout-rooted layout to fifteen required children: the btnInitializeSDK button, an
 * included toolbar, two inner LinearLayouts, a ScrollView, three TextInputLayout and
 * TextInputEditText pairs, two AppCompatTextViews and two plain TextViews. inflate builds the tree
 * and bind resolves each child in declaration order, constructing the binding only after all
 * fifteen are found; the first ID that is absent or of another type stops the process with an
 * exception. getRoot returns the inflated root held in rootView_, not the inner view in the public
 * rootView field.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityRazorpayDashboardBinding implements ViewBinding {
  /**
   * Holds the view given to bind; kept private and distinct from the public rootView field, which
   * is found inside it by R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnInitializeSDK;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  /**
   * An inner LinearLayout, not the root; code needing the top-level view should use getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditTerminalID;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayTerminalID;

  @NonNull
  public final AppCompatTextView tvTempTempSendDetails1;

  @NonNull
  public final AppCompatTextView tvTempTempSendDetails2;

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final TextView tvUpdatePendingTransaction;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists;
   * arguments must stay in the order bind passes them.
   */
  private ActivityRazorpayDashboardBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnInitializeSDK, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditTerminalID,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayTerminalID, @NonNull AppCompatTextView tvTempTempSendDetails1,
      @NonNull AppCompatTextView tvTempTempSendDetails2, @NonNull TextView tvTransactionHistory,
      @NonNull TextView tvUpdatePendingTransaction) {
    this.rootView_ = rootView_;
    this.btnInitializeSDK = btnInitializeSDK;
    this.includeViewToolbar = includeViewToolbar;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditTerminalID = tvInEditTerminalID;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayTerminalID = tvInLayTerminalID;
    this.tvTempTempSendDetails1 = tvTempTempSendDetails1;
    this.tvTempTempSendDetails2 = tvTempTempSendDetails2;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvUpdatePendingTransaction = tvUpdatePendingTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRazorpayDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRazorpayDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, contributes layout parameters only.
    View root = inflater.inflate(R.layout.activity_razorpay_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRazorpayDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set, so reordering these blocks changes which
      // missing view gets reported first.
      id = R.id.btnInitializeSDK;
      AppCompatButton btnInitializeSDK = ViewBindings.findChildViewById(rootView, id);
      if (btnInitializeSDK == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is resolved as a plain View and immediately wrapped in a ViewToolbarBinding
      // before the remaining lookups.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Stored in a local named rootViewLayout because rootView already names the parameter being
      // searched.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      // The generic lookup casts at this assignment, so a view with this ID of another type throws
      // ClassCastException rather than reaching the break.
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditTerminalID;
      TextInputEditText tvInEditTerminalID = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditTerminalID == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayTerminalID;
      TextInputLayout tvInLayTerminalID = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayTerminalID == null) {
        break missingId;
      }

      id = R.id.tvTempTempSendDetails1;
      // Requires an AppCompatTextView; a plain TextView with this ID fails the cast.
      AppCompatTextView tvTempTempSendDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTempSendDetails1 == null) {
        break missingId;
      }

      id = R.id.tvTempTempSendDetails2;
      AppCompatTextView tvTempTempSendDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTempSendDetails2 == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      // Declared as TextView, so any TextView subclass with this ID, AppCompatTextView included,
      // passes.
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tvUpdatePendingTransaction;
      // Last lookup; if it succeeds, control leaves the block through the return below instead of
      // reaching the throw.
      TextView tvUpdatePendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePendingTransaction == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the cast root first and
      // rootViewLayout in the public rootView slot.
      return new ActivityRazorpayDashboardBinding((LinearLayout) rootView, btnInitializeSDK,
          binding_includeViewToolbar, llBottomCommonContainer, rootViewLayout, scrollView,
          tvInEditAmount, tvInEditMobileNo, tvInEditTerminalID, tvInLayAmount, tvInLayMobileNo,
          tvInLayTerminalID, tvTempTempSendDetails1, tvTempTempSendDetails2, tvTransactionHistory,
          tvUpdatePendingTransaction);
    }
    // Reached only through a break; getResourceName converts the last assigned id into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
