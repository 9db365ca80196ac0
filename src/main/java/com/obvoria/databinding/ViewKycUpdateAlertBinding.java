/*
 * Gives typed access to the view_kyc_update_alert layout: a Button, a ScrollView and two TextView
 * fields, all non-null once built. Both inflate overloads inflate the layout and hand its root to
 * bind, which looks up each child before calling the private constructor.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Valid only for the tree it was bound to, since it keeps references into that tree.
 */
public final class ViewKycUpdateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvKYCDescription;

  @NonNull
  public final TextView tvSkip;

  private ViewKycUpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateNow,
      @NonNull ScrollView scrollView, @NonNull TextView tvKYCDescription,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.scrollView = scrollView;
    this.tvKYCDescription = tvKYCDescription;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycUpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because parent.addView runs on it
   * directly.
   */
  @NonNull
  public static ViewKycUpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kyc_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the four children up in the order written and reports only the first one that is
   * missing; a ScrollView found under this id is taken as it is, whatever it contains.
   */
  @NonNull
  public static ViewKycUpdateAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnUpdateNow;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvKYCDescription;
      TextView tvKYCDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKYCDescription == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the layout root is not a LinearLayout.
      return new ViewKycUpdateAlertBinding((LinearLayout) rootView, btnUpdateNow, scrollView,
          tvKYCDescription, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
