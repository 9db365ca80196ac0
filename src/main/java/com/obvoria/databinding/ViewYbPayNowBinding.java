/*
 * Exposes two edit texts, a ScrollView and five text views from the R.layout.view_yb_pay_now
 * layout as typed fields over a LinearLayout root. inflate builds the tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each of the eight children by id, in the
 * same order as the fields. The first one not found ends binding with a NullPointerException
 * naming its resource. The root is cast to LinearLayout only once all eight are found, and getRoot
 * returns it.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obvoria.R;

public final class ViewYbPayNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPaymentMode;

  /**
   * Looked up as a descendant of the root, so this ScrollView sits somewhere below the
   * LinearLayout and is never the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrAmount;

  @NonNull
  public final TextView tvPayNow;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional, and six
   * of them share TextView or TextInputEditText types, so their order must match the call in bind.
   */
  private ViewYbPayNowBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etPaymentMode, @NonNull ScrollView scrollView,
      @NonNull TextView tvAccNo, @NonNull TextView tvBeneName, @NonNull TextView tvCancel,
      @NonNull TextView tvErrAmount, @NonNull TextView tvPayNow) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etPaymentMode = etPaymentMode;
    this.scrollView = scrollView;
    this.tvAccNo = tvAccNo;
    this.tvBeneName = tvBeneName;
    this.tvCancel = tvCancel;
    this.tvErrAmount = tvErrAmount;
    this.tvPayNow = tvPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYbPayNowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The search stops at the first miss: if both scrollView and tvPayNow are absent, the message
    // names scrollView, because it is looked up earlier.
    missingId: {
      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPaymentMode;
      TextInputEditText etPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The typed assignment casts the found view, so a view with this id that is not a ScrollView
      // throws ClassCastException rather than reaching the missing-view message.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrAmount;
      TextView tvErrAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrAmount == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      return new ViewYbPayNowBinding((LinearLayout) rootView, etAmount, etPaymentMode, scrollView,
          tvAccNo, tvBeneName, tvCancel, tvErrAmount, tvPayNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewYbPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYbPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. The manual
    // addView then attaches it, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_yb_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
