/*
 * Gathers typed references to the views of the activity_email_mobile_verification layout: a
 * button, an OtpEditTextLen6, a toolbar include, an inner container, a ScrollView and two error
 * text views. inflate creates the layout and passes its root to bind, which finds each view in a
 * fixed order and fails on the first one absent. The outer root and an inner view with the id
 * rootView are kept as separate fields.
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

import com.obvoria.R;
import com.obvoria.view.OtpEditTextLen6;

public final class ActivityEmailMobileVerificationBinding implements ViewBinding {
  /**
   * The outer layout root returned by getRoot; the public rootView field below is a different view
   * found by id beneath it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final OtpEditTextLen6 etOTP;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llOTPContainer;

  /**
   * Found by the id rootView among the root's descendants, so it is never the same object as the
   * private root field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrOTP;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private ActivityEmailMobileVerificationBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnVerify, @NonNull OtpEditTextLen6 etOTP,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llOTPContainer,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvErrOTP, @NonNull AppCompatTextView tvErrorMessage) {
    this.root = root;
    this.btnVerify = btnVerify;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.llOTPContainer = llOTPContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvErrOTP = tvErrOTP;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEmailMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailMobileVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOTP;
      // The lookup is generic, so a view with this id that is not an OtpEditTextLen6 throws
      // ClassCastException on assignment rather than counting as missing.
      OtpEditTextLen6 etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The include is located as a plain View and wrapped by ViewToolbarBinding.bind, which
      // resolves the toolbar's own children.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llOTPContainer;
      LinearLayout llOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTPContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter;
      // findChildViewById searches only below that parameter, so the root itself cannot match this
      // id.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrOTP;
      AppCompatTextView tvErrOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvErrOTP == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ActivityEmailMobileVerificationBinding((LinearLayout) rootView, btnVerify, etOTP,
          binding_includeViewToolbar, llOTPContainer, rootView_, scrollView, tvErrOTP,
          tvErrorMessage);
    }
    // id holds whichever lookup failed first: if etOTP and tvErrorMessage were both absent, the
    // message would name etOTP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
