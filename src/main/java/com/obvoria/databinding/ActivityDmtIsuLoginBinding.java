/*
 * Binds the views of the activity_dmt_isu_login layout to typed final fields, so callers reach
 * them without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view that already holds this
 * layout. bind resolves each required child by id and wraps the included toolbar in its own
 * ViewToolbarBinding. Only then does it run the private constructor, so once an instance exists
 * all of its fields are non-null. A missing child stops binding with an exception instead of
 * yielding a partial object.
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

public final class ActivityDmtIsuLoginBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. It is distinct from the public
   * rootView field, which is a child view whose id is rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  /**
   * Holds a nested binding rather than a view, because the include's own children are resolved by
   * ViewToolbarBinding.bind against the included view.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llVerifyOTPContainer;

  /**
   * Child LinearLayout found by the id rootView. It is not the layout root, which getRoot returns
   * from the private root field.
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
  public final AppCompatTextView tvOTPTimerMsg;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * the layout.
   */
  private ActivityDmtIsuLoginBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout llMobileNoContainer,
      @NonNull LinearLayout llVerifyOTPContainer, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditEnterOTP,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputLayout tvInLayEnterOTP,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull AppCompatTextView tvOTPTimerMsg,
      @NonNull AppCompatTextView tvResendOTP, @NonNull TextView tvTransactionHistory) {
    this.root = root;
    this.btnLogin = btnLogin;
    this.btnVerifyOTP = btnVerifyOTP;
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
    this.tvOTPTimerMsg = tvOTPTimerMsg;
    this.tvResendOTP = tvResendOTP;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the view that bind received and cast to LinearLayout.
    return root;
  }

  @NonNull
  public static ActivityDmtIsuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent, if given, still supplies
    // layout params, and the returned view is the layout root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_dmt_isu_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so at a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; that null is what each check tests.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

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
      // Built only after the null check, so ViewToolbarBinding.bind always receives the found
      // include.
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
      // Named rootView_ because the parameter already uses rootView. This is the child with id
      // rootView and is stored in the public rootView field.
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

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after every lookup has succeeded.
      return new ActivityDmtIsuLoginBinding((LinearLayout) rootView, btnLogin, btnVerifyOTP,
          binding_includeViewToolbar, llBottomCommonContainer, llMobileNoContainer,
          llVerifyOTPContainer, rootView_, scrollView, tvInEditEnterOTP, tvInEditMobileNo,
          tvInLayEnterOTP, tvInLayMobileNo, tvOTPTimerMsg, tvResendOTP, tvTransactionHistory);
    }
    // Reached only through a break. For example, if btnLogin is found but btnVerifyOTP is not, id
    // is still R.id.btnVerifyOTP, and getResourceName turns it into a package:id/btnVerifyOTP name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops bind from ever returning a binding that has null fields, which keeps the
    // @NonNull declarations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
