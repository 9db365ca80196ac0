/*
 * Holds direct references to the twelve child views of the fragment_yb_without_ifsc layout: five
 * TextInputEditText inputs, a TextView error label for each, a ScrollView and a title. Either
 * inflate overload ends in bind, which looks up every view in a fixed order and either builds the
 * binding or throws naming the first missing ID; getRoot returns the top LinearLayout. Compared
 * with FragmentYbWithIfscBinding it has no branch, city, state or IFSC inputs, no radio buttons
 * and no llBankConatiner.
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

public final class FragmentYbWithoutIfscBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inputs run from here through etConfirmAccNo; each pairs by name suffix with a tvErr label
   * below, in the same order.
   */
  @NonNull
  public final TextInputEditText etAccNo;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etBeneMobileNo;

  @NonNull
  public final TextInputEditText etBeneName;

  @NonNull
  public final TextInputEditText etConfirmAccNo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvErrAccNo;

  @NonNull
  public final TextView tvErrBankName;

  @NonNull
  public final TextView tvErrBeneMobileNo;

  @NonNull
  public final TextView tvErrBeneName;

  @NonNull
  public final TextView tvErrConfirmAccNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, and only after every lookup has returned non-null.
   */
  private FragmentYbWithoutIfscBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAccNo, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etBeneMobileNo, @NonNull TextInputEditText etBeneName,
      @NonNull TextInputEditText etConfirmAccNo, @NonNull ScrollView scrollView,
      @NonNull TextView tvErrAccNo, @NonNull TextView tvErrBankName,
      @NonNull TextView tvErrBeneMobileNo, @NonNull TextView tvErrBeneName,
      @NonNull TextView tvErrConfirmAccNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNo = etAccNo;
    this.etBankName = etBankName;
    this.etBeneMobileNo = etBeneMobileNo;
    this.etBeneName = etBeneName;
    this.etConfirmAccNo = etConfirmAccNo;
    this.scrollView = scrollView;
    this.tvErrAccNo = tvErrAccNo;
    this.tvErrBankName = tvErrBankName;
    this.tvErrBeneMobileNo = tvErrBeneMobileNo;
    this.tvErrBeneName = tvErrBeneName;
    this.tvErrConfirmAccNo = tvErrConfirmAccNo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentYbWithoutIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYbWithoutIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_yb_without_ifsc, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYbWithoutIfscBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can name whichever ID was missing.
    int id;
    // Any null lookup breaks out of this block to the throw; only a full set of twelve views
    // reaches the return.
    missingId: {
      id = R.id.etAccNo;
      TextInputEditText etAccNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccNo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBeneMobileNo;
      TextInputEditText etBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.etBeneName;
      TextInputEditText etBeneName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneName == null) {
        break missingId;
      }

      id = R.id.etConfirmAccNo;
      TextInputEditText etConfirmAccNo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrAccNo;
      TextView tvErrAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrAccNo == null) {
        break missingId;
      }

      id = R.id.tvErrBankName;
      TextView tvErrBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBankName == null) {
        break missingId;
      }

      id = R.id.tvErrBeneMobileNo;
      TextView tvErrBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.tvErrBeneName;
      TextView tvErrBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBeneName == null) {
        break missingId;
      }

      id = R.id.tvErrConfirmAccNo;
      TextView tvErrConfirmAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrConfirmAccNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new FragmentYbWithoutIfscBinding((LinearLayout) rootView, etAccNo, etBankName,
          etBeneMobileNo, etBeneName, etConfirmAccNo, scrollView, tvErrAccNo, tvErrBankName,
          tvErrBeneMobileNo, tvErrBeneName, tvErrConfirmAccNo, tvTitle);
    }
    // Resolves the failing numeric ID to its resource name for the message; for example, a layout
    // missing tvTitle yields a message ending in that ID's package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
