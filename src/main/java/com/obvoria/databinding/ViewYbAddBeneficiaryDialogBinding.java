/*
 * Exposes an edit text and two text views from the R.layout.view_yb_add_beneficiary_dialog layout
 * as typed fields over a LinearLayout root. It shares its etMobileNo and tvErrMobileNo ids with
 * the non-dialog binding but holds tvProceed in place of an input layout. inflate builds the tree,
 * optionally adds it to a parent, and calls bind. bind looks up the three children in order and
 * either constructs the binding or throws, naming the first missing id.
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
import com.obvoria.R;

public final class ViewYbAddBeneficiaryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextView tvErrMobileNo;

  @NonNull
  public final TextView tvProceed;

  private ViewYbAddBeneficiaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMobileNo, @NonNull TextView tvErrMobileNo,
      @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.etMobileNo = etMobileNo;
    this.tvErrMobileNo = tvErrMobileNo;
    this.tvProceed = tvProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYbAddBeneficiaryDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // tvErrMobileNo and tvProceed are both TextViews, so a view of the wrong class cannot be told
    // apart by type here, only by id.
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

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      return new ViewYbAddBeneficiaryDialogBinding((LinearLayout) rootView, etMobileNo,
          tvErrMobileNo, tvProceed);
    }
    // id holds the first id that was not found. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewYbAddBeneficiaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYbAddBeneficiaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With attachToParent true, the
    // addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.view_yb_add_beneficiary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
