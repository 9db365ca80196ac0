/*
 * Binds the activity_login_v2 layout. inflate builds it and passes the root to bind, which looks
 * up seventeen required views by id in field order and stores them in final fields of a new
 * instance. Besides the button and the Email, KCode and Password pairs of TextInputLayout and
 * TextInputEditText, it exposes header image and text views, forgot-password and sign-up text, a
 * location text view and a version text view. Instances are made only by bind, so every field is
 * non-null; a missing view makes bind throw a NullPointerException naming that view's resource.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts the root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView ivHeaderLogo;

  @NonNull
  public final LinearLayout llForgotPsw;

  @NonNull
  public final LinearLayout llLoginWithUsername;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvForgotPsw;

  @NonNull
  public final AppCompatTextView tvHeaderAppName;

  @NonNull
  public final AppCompatTextView tvHeaderAppNameType;

  /**
   * Editable inputs. Each has a TextInputLayout counterpart further down with the same suffix,
   * which is a separate view and is the one to use for layout-level state such as an error
   * message.
   */
  @NonNull
  public final TextInputEditText tvInEditEmail;

  @NonNull
  public final TextInputEditText tvInEditKCode;

  @NonNull
  public final TextInputEditText tvInEditPassword;

  @NonNull
  public final TextInputLayout tvInLayEmail;

  @NonNull
  public final TextInputLayout tvInLayKCode;

  @NonNull
  public final TextInputLayout tvInLayPassword;

  @NonNull
  public final AppCompatTextView tvLocationLatLong;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Private so that every instance passes through bind and its null checks; arguments arrive in
   * field order.
   */
  private ActivityLoginV2Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatImageView ivHeaderLogo, @NonNull LinearLayout llForgotPsw,
      @NonNull LinearLayout llLoginWithUsername, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvForgotPsw, @NonNull AppCompatTextView tvHeaderAppName,
      @NonNull AppCompatTextView tvHeaderAppNameType, @NonNull TextInputEditText tvInEditEmail,
      @NonNull TextInputEditText tvInEditKCode, @NonNull TextInputEditText tvInEditPassword,
      @NonNull TextInputLayout tvInLayEmail, @NonNull TextInputLayout tvInLayKCode,
      @NonNull TextInputLayout tvInLayPassword, @NonNull AppCompatTextView tvLocationLatLong,
      @NonNull AppCompatTextView tvSignUp, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivHeaderLogo = ivHeaderLogo;
    this.llForgotPsw = llForgotPsw;
    this.llLoginWithUsername = llLoginWithUsername;
    this.scrollView = scrollView;
    this.tvForgotPsw = tvForgotPsw;
    this.tvHeaderAppName = tvHeaderAppName;
    this.tvHeaderAppNameType = tvHeaderAppNameType;
    this.tvInEditEmail = tvInEditEmail;
    this.tvInEditKCode = tvInEditKCode;
    this.tvInEditPassword = tvInEditPassword;
    this.tvInLayEmail = tvInLayEmail;
    this.tvInLayKCode = tvInLayKCode;
    this.tvInLayPassword = tvInLayPassword;
    this.tvLocationLatLong = tvLocationLatLong;
    this.tvSignUp = tvSignUp;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays unattached until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects rather
    // than parent; parent only supplies layout params. When attachToParent is true, the root is
    // added by addView, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The block either returns a full binding or breaks at the first missing view with id still
    // set to that view's id, so the code after it runs only on failure. With seventeen lookups in
    // order, a layout missing tvSignUp passes the first fifteen, breaks at tvSignUp and never
    // checks tvVersionName, so the message names tvSignUp only.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivHeaderLogo;
      AppCompatImageView ivHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLogo == null) {
        break missingId;
      }

      id = R.id.llForgotPsw;
      LinearLayout llForgotPsw = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPsw == null) {
        break missingId;
      }

      id = R.id.llLoginWithUsername;
      LinearLayout llLoginWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithUsername == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvForgotPsw;
      AppCompatTextView tvForgotPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPsw == null) {
        break missingId;
      }

      id = R.id.tvHeaderAppName;
      AppCompatTextView tvHeaderAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAppName == null) {
        break missingId;
      }

      id = R.id.tvHeaderAppNameType;
      AppCompatTextView tvHeaderAppNameType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAppNameType == null) {
        break missingId;
      }

      id = R.id.tvInEditEmail;
      TextInputEditText tvInEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEmail == null) {
        break missingId;
      }

      id = R.id.tvInEditKCode;
      TextInputEditText tvInEditKCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditKCode == null) {
        break missingId;
      }

      id = R.id.tvInEditPassword;
      TextInputEditText tvInEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPassword == null) {
        break missingId;
      }

      id = R.id.tvInLayEmail;
      TextInputLayout tvInLayEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEmail == null) {
        break missingId;
      }

      id = R.id.tvInLayKCode;
      TextInputLayout tvInLayKCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayKCode == null) {
        break missingId;
      }

      id = R.id.tvInLayPassword;
      TextInputLayout tvInLayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPassword == null) {
        break missingId;
      }

      id = R.id.tvLocationLatLong;
      AppCompatTextView tvLocationLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLatLong == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. A root of any type other than
      // RelativeLayout fails this cast with ClassCastException.
      return new ActivityLoginV2Binding((RelativeLayout) rootView, btnLogin, ivHeaderLogo,
          llForgotPsw, llLoginWithUsername, scrollView, tvForgotPsw, tvHeaderAppName,
          tvHeaderAppNameType, tvInEditEmail, tvInEditKCode, tvInEditPassword, tvInLayEmail,
          tvInLayKCode, tvInLayPassword, tvLocationLatLong, tvSignUp, tvVersionName);
    }
    // Resolves the numeric id to its package:type/entry resource name, so in the example above the
    // message ends in id/tvSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
