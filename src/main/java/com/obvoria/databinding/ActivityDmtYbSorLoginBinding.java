/*
 * Holds typed references to the views of the activity_dmt_yb_sor_login layout. Either inflate
 * overload builds the layout and passes its top view to bind. bind looks up each required child by
 * id in a fixed order, wraps the included toolbar in its own ViewToolbarBinding, and hands
 * everything to the private constructor. If a required view is absent, bind stops at the first
 * missing one and throws, so a returned instance has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityDmtYbSorLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns. It is not the public rootView
   * field, which is a LinearLayout found beneath it under the id rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSubmitOTP;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llVerifyOTPContainer;

  /**
   * Inner container with the layout id rootView. bind fills it from the local rootView_ because
   * its parameter already uses the name rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditEnterOTP;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayEnterOTP;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityDmtYbSorLoginBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSubmitOTP,
      @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout llMobileNoContainer,
      @NonNull LinearLayout llVerifyOTPContainer, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditEnterOTP,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputLayout tvInLayEnterOTP,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextView tvTransactionHistory) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.btnSubmitOTP = btnSubmitOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.llVerifyOTPContainer = llVerifyOTPContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditEnterOTP = tvInEditEnterOTP;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayEnterOTP = tvInLayEnterOTP;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  /**
   * Returns root, the top view. The similarly named rootView field is the inner container, not the
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDmtYbSorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, while a given
    // parent can still supply layout params. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of missingId it still holds the id that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and only a full pass reaches
    // the return.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById is generic, so the result is cast to AppCompatButton on assignment. A
      // view with this id but of another class raises ClassCastException instead of the missing-id
      // error.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSubmitOTP;
      AppCompatButton btnSubmitOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and can throw before the lookups below
      // run.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.llVerifyOTPContainer;
      LinearLayout llVerifyOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOTPContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditEnterOTP;
      TextInputEditText tvInEditEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEnterOTP == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayEnterOTP;
      TextInputLayout tvInLayEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEnterOTP == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root class raises
      // ClassCastException.
      return new ActivityDmtYbSorLoginBinding((LinearLayout) rootView, btnLogin, btnSubmitOTP,
          binding_includeViewToolbar, llBottomCommonContainer, llMobileNoContainer,
          llVerifyOTPContainer, rootView_, scrollView, tvInEditEnterOTP, tvInEditMobileNo,
          tvInLayEnterOTP, tvInLayMobileNo, tvTransactionHistory);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if only
    // btnSubmitOTP is absent, the message ends in id/btnSubmitOTP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
