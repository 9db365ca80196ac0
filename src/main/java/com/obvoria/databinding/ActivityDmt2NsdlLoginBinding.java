/*
 * Builds and holds typed references to the views of the mobile-number login layout. The inflate
 * overloads load the layout, optionally add it to a parent, and pass the root to bind. bind looks
 * up each required child in a fixed order, wraps the included toolbar in its own binding, and
 * passes everything to the private constructor. It throws on the first child that is not found.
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

/**
 * Created only through bind, because the constructor is private, so all public fields are
 * non-null.
 */
public final class ActivityDmt2NsdlLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * Nested binding over the included toolbar layout, giving access to the toolbar's children
   * through it.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Stores the views bind already found and checked.
   */
  private ActivityDmt2NsdlLoginBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnLogin, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout llNewUser,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextView tvTransactionHistory) {
    this.rootView_ = rootView_;
    this.btnLogin = btnLogin;
    this.includeViewToolbar = includeViewToolbar;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llNewUser = llNewUser;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDmt2NsdlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, or the following addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDmt2NsdlLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Searches run in order and stop at the first null, leaving that view's id in id.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The include is found as a plain View and then wrapped by the toolbar binding's own bind.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.llNewUser;
      LinearLayout llNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootViewLayout locally so it does not clash with the parameter that holds the
      // layout's top-level view.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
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

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ActivityDmt2NsdlLoginBinding((LinearLayout) rootView, btnLogin,
          binding_includeViewToolbar, llBottomCommonContainer, llNewUser, rootViewLayout, scrollView,
          tvInEditMobileNo, tvInLayMobileNo, tvTransactionHistory);
    }
    // Reached only after a break; for example, a missing llNewUser yields a message naming that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
