/*
 * Binds a LinearLayout-rooted form with a comments field, a scroll view, an error text, two info
 * texts and submit and cancel texts. Both inflate overloads create the tree and hand it to bind.
 * bind resolves the seven children in field order and throws on the first one that is absent, so a
 * returned binding always has every field set. Showing data, handling clicks and validating input
 * are left to the code that holds the binding.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewSubmitRaiseComplainRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrComments;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSubmit;

  private ViewSubmitRaiseComplainRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etComments, @NonNull ScrollView scrollView, @NonNull TextView tvCancel,
      @NonNull TextView tvErrComments, @NonNull TextView tvMobileNo, @NonNull TextView tvOrderId,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvErrComments = tvErrComments;
    this.tvMobileNo = tvMobileNo;
    this.tvOrderId = tvOrderId;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubmitRaiseComplainRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break at any of the seven steps leaves id
    // pointing at the failed view.
    missingId: {
      id = R.id.etComments;
      // The result is assigned to EditText without a check; the layout must declare a compatible
      // view under this id, or the assignment fails with a ClassCastException.
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvErrComments is required like the rest, so a layout variant without it cannot be bound at
      // all.
      id = R.id.tvErrComments;
      TextView tvErrComments = ViewBindings.findChildViewById(rootView, id);
      if (tvErrComments == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found. A missing child is
      // therefore reported before a wrong root type.
      return new ViewSubmitRaiseComplainRechargeBinding((LinearLayout) rootView, etComments,
          scrollView, tvCancel, tvErrComments, tvMobileNo, tvOrderId, tvSubmit);
    }
    // The message is built from the resource name, not the raw integer. For example, a missing
    // submit view yields a message ending in its tvSubmit entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSubmitRaiseComplainRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubmitRaiseComplainRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_submit_raise_complain_recharge, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root as the last child of the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
