/*
 * Exposes an edit text, an error text view and an input layout from the
 * R.layout.view_yb_add_beneficiary layout as typed fields over a LinearLayout root. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind looks up the three
 * children by id, in field order, and throws a NullPointerException naming the first one it cannot
 * find. Only then does it cast the root and construct the binding.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ViewYbAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextView tvErrMobileNo;

  @NonNull
  public final TextInputLayout txtLayMobileNo;

  private ViewYbAddBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMobileNo, @NonNull TextView tvErrMobileNo,
      @NonNull TextInputLayout txtLayMobileNo) {
    this.rootView = rootView;
    this.etMobileNo = etMobileNo;
    this.tvErrMobileNo = tvErrMobileNo;
    this.txtLayMobileNo = txtLayMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYbAddBeneficiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Search stops at the first miss: with both etMobileNo and txtLayMobileNo absent, only
    // etMobileNo is reported.
    missingId: {
      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.tvErrMobileNo;
      TextView tvErrMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMobileNo == null) {
        break missingId;
      }

      id = R.id.txtLayMobileNo;
      TextInputLayout txtLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtLayMobileNo == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout is detected only after all
      // three children are found.
      return new ViewYbAddBeneficiaryBinding((LinearLayout) rootView, etMobileNo, tvErrMobileNo,
          txtLayMobileNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewYbAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYbAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // Attaching happens by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_yb_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
