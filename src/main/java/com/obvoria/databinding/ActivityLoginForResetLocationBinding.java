/*
 * Binds the activity_login_for_reset_location layout. inflate builds it and passes the root to
 * bind, which looks up nine required views by id in field order and stores them in final fields of
 * a new instance. Each text input appears as a TextInputLayout plus a TextInputEditText with the
 * same suffix (Email, KCode, Password). Callers read typed text from the edit text and set
 * layout-level state such as an error on the layout. Instances come only from bind, so no field is
 * null; a missing view makes bind throw a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityLoginForResetLocationBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final LinearLayout llLoginWithUsername;

  @NonNull
  public final ScrollView scrollView;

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

  private ActivityLoginForResetLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull LinearLayout llLoginWithUsername,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditEmail,
      @NonNull TextInputEditText tvInEditKCode, @NonNull TextInputEditText tvInEditPassword,
      @NonNull TextInputLayout tvInLayEmail, @NonNull TextInputLayout tvInLayKCode,
      @NonNull TextInputLayout tvInLayPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llLoginWithUsername = llLoginWithUsername;
    this.scrollView = scrollView;
    this.tvInEditEmail = tvInEditEmail;
    this.tvInEditKCode = tvInEditKCode;
    this.tvInEditPassword = tvInEditPassword;
    this.tvInLayEmail = tvInLayEmail;
    this.tvInLayKCode = tvInLayKCode;
    this.tvInLayPassword = tvInLayPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginForResetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginForResetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so that bind receives the layout's root, not parent; parent
    // only lends layout params. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_for_reset_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginForResetLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null, with id still holding that view's id,
    // so the lines after the block run only on failure. For example, if tvInEditKCode is absent,
    // btnLogin through tvInEditEmail succeed, the message names tvInEditKCode's resource, and the
    // later views are not checked.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      // Reached only when all nine lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLoginForResetLocationBinding((RelativeLayout) rootView, btnLogin,
          llLoginWithUsername, scrollView, tvInEditEmail, tvInEditKCode, tvInEditPassword,
          tvInLayEmail, tvInLayKCode, tvInLayPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
