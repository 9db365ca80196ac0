/*
 * Gives typed access to the two text views, tvIMPS and tvNEFT, in a LinearLayout-rooted layout.
 * inflate creates the tree and calls bind. bind looks up both views by id before building the
 * object through the private constructor. If either lookup returns null, bind throws with that
 * view's resource name.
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

public final class ViewDmtSelectPaymentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvIMPS;

  @NonNull
  public final AppCompatTextView tvNEFT;

  private ViewDmtSelectPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvIMPS, @NonNull AppCompatTextView tvNEFT) {
    this.rootView = rootView;
    this.tvIMPS = tvIMPS;
    this.tvNEFT = tvNEFT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmtSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmtSelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on the parent, so a null parent is not
    // allowed in that case.
    View root = inflater.inflate(R.layout.view_dmt_select_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmtSelectPaymentModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The views are searched in the order tvIMPS, then tvNEFT. Only the first one missing is
    // reported.
    missingId: {
      id = R.id.tvIMPS;
      AppCompatTextView tvIMPS = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPS == null) {
        break missingId;
      }

      id = R.id.tvNEFT;
      AppCompatTextView tvNEFT = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFT == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ViewDmtSelectPaymentModeBinding((LinearLayout) rootView, tvIMPS, tvNEFT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
