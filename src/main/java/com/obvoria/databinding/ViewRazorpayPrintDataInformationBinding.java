/*
 * Holds the views of an inflated layout whose root is a LinearLayout and exposes two text views
 * from it as final fields. The inflate overloads build the view tree and pass it to bind, which
 * looks up each required child by id and either builds the binding or throws. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewRazorpayPrintDataInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvRazorpayReceiptTitle;

  @NonNull
  public final AppCompatTextView tvRazorpayTransInfo;

  private ViewRazorpayPrintDataInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvRazorpayReceiptTitle,
      @NonNull AppCompatTextView tvRazorpayTransInfo) {
    this.rootView = rootView;
    this.tvRazorpayReceiptTitle = tvRazorpayReceiptTitle;
    this.tvRazorpayTransInfo = tvRazorpayTransInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRazorpayPrintDataInformationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvRazorpayReceiptTitle;
      AppCompatTextView tvRazorpayReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRazorpayReceiptTitle == null) {
        // Breaking out of the labelled block skips the later lookups and the return, and goes
        // straight to the error below.
        break missingId;
      }

      id = R.id.tvRazorpayTransInfo;
      AppCompatTextView tvRazorpayTransInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRazorpayTransInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type raises ClassCastException
      // here instead of the missing-view error.
      return new ViewRazorpayPrintDataInformationBinding((LinearLayout) rootView,
          tvRazorpayReceiptTitle, tvRazorpayTransInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRazorpayPrintDataInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRazorpayPrintDataInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view yet. Attaching
    // happens below only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_razorpay_print_data_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
