/*
 * Exposes the four children of the R.layout.view_verify_otp_alert layout, a button, a text view,
 * an edit text and an input layout, as typed fields over a LinearLayout root. inflate builds the
 * tree from that layout, optionally adds it to a parent, and calls bind. bind looks up each child
 * by id and constructs the binding only when all four are found. A missing child ends binding with
 * a NullPointerException that names its resource, and a root of another class fails the
 * LinearLayout cast.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ViewVerifyOtpAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOTP;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final TextInputEditText tvInEditOTP;

  @NonNull
  public final TextInputLayout tvInLayEditOTP;

  /**
   * Private, so every instance comes from bind with all four children already checked to be
   * non-null.
   */
  private ViewVerifyOtpAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerifyOTP, @NonNull AppCompatTextView tvClose,
      @NonNull TextInputEditText tvInEditOTP, @NonNull TextInputLayout tvInLayEditOTP) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.tvClose = tvClose;
    this.tvInEditOTP = tvInEditOTP;
    this.tvInLayEditOTP = tvInLayEditOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyOtpAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported: if both tvClose and tvInEditOTP are missing,
    // the message names tvClose, because the search stops at the first miss.
    missingId: {
      id = R.id.btnVerifyOTP;
      AppCompatButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      return new ViewVerifyOtpAlertBinding((LinearLayout) rootView, btnVerifyOTP, tvClose,
          tvInEditOTP, tvInLayEditOTP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewVerifyOtpAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyOtpAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. The addView
    // below does the attaching, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_verify_otp_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
