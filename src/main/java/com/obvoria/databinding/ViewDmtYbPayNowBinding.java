/*
 * Wraps the pay-now layout and exposes two buttons, a scroll container, three text views and three
 * input fields, each with its layout, as final public fields. An instance is created in one of two
 * ways: inflate builds the view tree from R.layout.view_dmt_yb_pay_now and passes its root to
 * bind, or a caller calls bind directly on a tree that is already inflated. bind looks up all
 * twelve child views by id in a fixed order. It either builds the binding or throws, so a returned
 * instance never holds a null field. The fields keep the same view references that bind found.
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

/**
 * All fields are assigned once in the private constructor, so an instance stays tied to the single
 * view tree it was bound to.
 */
public final class ViewDmtYbPayNowBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditConfirmAmount;

  @NonNull
  public final TextInputEditText tvInEditPaymentMode;

  /**
   * Each TextInputLayout is looked up separately from its TextInputEditText, so the layout file
   * must give both the layout and its edit field their own ids.
   */
  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayConfirmAmount;

  @NonNull
  public final TextInputLayout tvInLayPaymentMode;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private ViewDmtYbPayNowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPayNow, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBeneName, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditConfirmAmount,
      @NonNull TextInputEditText tvInEditPaymentMode, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayConfirmAmount, @NonNull TextInputLayout tvInLayPaymentMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditConfirmAmount = tvInEditConfirmAmount;
    this.tvInEditPaymentMode = tvInEditPaymentMode;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayConfirmAmount = tvInLayConfirmAmount;
    this.tvInLayPaymentMode = tvInLayPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtYbPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtYbPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater.inflate
    // returns the parent rather than the layout root when asked to attach. Passing parent still
    // lets the root take layout params from it.
    View root = inflater.inflate(R.layout.view_dmt_yb_pay_now, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtYbPayNowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // For example, if btnPayNow is absent, id still holds R.id.btnPayNow when the break fires. The
    // later views are never looked up, and the exception names btnPayNow.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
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

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditConfirmAmount;
      TextInputEditText tvInEditConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditPaymentMode;
      TextInputEditText tvInEditPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayConfirmAmount;
      TextInputLayout tvInLayConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayPaymentMode;
      TextInputLayout tvInLayPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPaymentMode == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ViewDmtYbPayNowBinding((LinearLayout) rootView, btnCancel, btnPayNow, scrollView,
          tvAccNo, tvBankName, tvBeneName, tvInEditAmount, tvInEditConfirmAmount,
          tvInEditPaymentMode, tvInLayAmount, tvInLayConfirmAmount, tvInLayPaymentMode);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
