/*
 * Gives typed access to the views of the view_collect_payment_dialog layout: two editable fields
 * and five text views. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks up each of the seven children by id and creates the binding only when
 * all of them are found; otherwise it throws. After inflate or bind returns, callers use the
 * public fields, and getRoot gives the LinearLayout root for placing in a window or parent.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Instances are made only inside bind, so every field is known to be present once a binding
 * exists.
 */
public final class ViewCollectPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxtAmount;

  @NonNull
  public final TextView tvTxtRemarks;

  private ViewCollectPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull EditText etRemarks, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvTitle, @NonNull TextView tvTxtAmount,
      @NonNull TextView tvTxtRemarks) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etRemarks = etRemarks;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvTxtAmount = tvTxtAmount;
    this.tvTxtRemarks = tvTxtRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is inflated without parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so parent here only supplies layout params;
    // attaching is done separately just below so that bind always gets the inflated layout's own
    // root.
    View root = inflater.inflate(R.layout.view_collect_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectPaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, while id still holds the id
    // that failed. For example, if etAmount and etRemarks are found but tvCancel is not, id is
    // R.id.tvCancel and the exception names that view.
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTxtAmount;
      TextView tvTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtAmount == null) {
        break missingId;
      }

      id = R.id.tvTxtRemarks;
      TextView tvTxtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtRemarks == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewCollectPaymentDialogBinding((LinearLayout) rootView, etAmount, etRemarks,
          tvCancel, tvDone, tvTitle, tvTxtAmount, tvTxtRemarks);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
