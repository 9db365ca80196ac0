/*
 * Binds the fragment_yb_user_details layout to one object holding twenty-five child views plus the
 * root. The views are six text inputs, their six input layouts, four LinearLayouts, a
 * NonScrollListView, a ScrollView and seven TextViews. Callers go through an inflate overload,
 * which inflates the layout and passes its root to bind, or they call bind on an existing tree.
 * bind resolves every child by ID in a fixed order, then hands them all to the private
 * constructor, and it throws on the first ID it cannot find. Fields are final, so a new bind is
 * needed to point at a different tree.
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
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

public final class FragmentYbUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final NonScrollListView lvPinCode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvErrCity;

  @NonNull
  public final TextView tvErrFName;

  @NonNull
  public final TextView tvErrMobileNo;

  @NonNull
  public final TextView tvErrPinCode;

  @NonNull
  public final TextView tvErrState;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextInputLayout txtLayCity;

  @NonNull
  public final TextInputLayout txtLayFName;

  @NonNull
  public final TextInputLayout txtLayMobileNo;

  @NonNull
  public final TextInputLayout txtLayPincode;

  @NonNull
  public final TextInputLayout txtLayState;

  @NonNull
  public final TextInputLayout txtLayTitle;

  /**
   * Many neighbouring parameters share a type, so if two same-typed arguments were swapped in the
   * call from bind, it would still compile but would store views in the wrong fields.
   */
  private FragmentYbUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etFName,
      @NonNull TextInputEditText etMobileNo, @NonNull TextInputEditText etPinCode,
      @NonNull TextInputEditText etState, @NonNull TextInputEditText etTitle,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull NonScrollListView lvPinCode,
      @NonNull ScrollView scrollView, @NonNull TextView tvErrCity, @NonNull TextView tvErrFName,
      @NonNull TextView tvErrMobileNo, @NonNull TextView tvErrPinCode, @NonNull TextView tvErrState,
      @NonNull TextView tvLogin, @NonNull TextView tvProceed, @NonNull TextInputLayout txtLayCity,
      @NonNull TextInputLayout txtLayFName, @NonNull TextInputLayout txtLayMobileNo,
      @NonNull TextInputLayout txtLayPincode, @NonNull TextInputLayout txtLayState,
      @NonNull TextInputLayout txtLayTitle) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etFName = etFName;
    this.etMobileNo = etMobileNo;
    this.etPinCode = etPinCode;
    this.etState = etState;
    this.etTitle = etTitle;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.lvPinCode = lvPinCode;
    this.scrollView = scrollView;
    this.tvErrCity = tvErrCity;
    this.tvErrFName = tvErrFName;
    this.tvErrMobileNo = tvErrMobileNo;
    this.tvErrPinCode = tvErrPinCode;
    this.tvErrState = tvErrState;
    this.tvLogin = tvLogin;
    this.tvProceed = tvProceed;
    this.txtLayCity = txtLayCity;
    this.txtLayFName = txtLayFName;
    this.txtLayMobileNo = txtLayMobileNo;
    this.txtLayPincode = txtLayPincode;
    this.txtLayState = txtLayState;
    this.txtLayTitle = txtLayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYbUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYbUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while returning the layout's
    // root for bind; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_yb_user_details, parent, false);
    // parent must not be null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYbUserDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Twenty-five lookups run in the same order as the fields. If etCity through ll3 are all found
    // but ll4 is missing, id holds R.id.ll4 at the break, and only that name is reported.
    missingId: {
      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to NonScrollListView is checked at this
      // assignment; a view of another class under this ID throws a ClassCastException here, before
      // the null check.
      id = R.id.lvPinCode;
      NonScrollListView lvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (lvPinCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // R.id.scrollView is the same constant the special-recharge binding uses, but the search
      // starts from this rootView, so only views in this tree can match.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrCity;
      TextView tvErrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCity == null) {
        break missingId;
      }

      id = R.id.tvErrFName;
      TextView tvErrFName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrFName == null) {
        break missingId;
      }

      id = R.id.tvErrMobileNo;
      TextView tvErrMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMobileNo == null) {
        break missingId;
      }

      id = R.id.tvErrPinCode;
      TextView tvErrPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPinCode == null) {
        break missingId;
      }

      id = R.id.tvErrState;
      TextView tvErrState = ViewBindings.findChildViewById(rootView, id);
      if (tvErrState == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.txtLayCity;
      TextInputLayout txtLayCity = ViewBindings.findChildViewById(rootView, id);
      if (txtLayCity == null) {
        break missingId;
      }

      id = R.id.txtLayFName;
      TextInputLayout txtLayFName = ViewBindings.findChildViewById(rootView, id);
      if (txtLayFName == null) {
        break missingId;
      }

      id = R.id.txtLayMobileNo;
      TextInputLayout txtLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtLayMobileNo == null) {
        break missingId;
      }

      id = R.id.txtLayPincode;
      TextInputLayout txtLayPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtLayPincode == null) {
        break missingId;
      }

      id = R.id.txtLayState;
      TextInputLayout txtLayState = ViewBindings.findChildViewById(rootView, id);
      if (txtLayState == null) {
        break missingId;
      }

      id = R.id.txtLayTitle;
      TextInputLayout txtLayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLayTitle == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. The first one also casts the
      // root to LinearLayout, which fails with a ClassCastException for any other root type.
      return new FragmentYbUserDetailsBinding((LinearLayout) rootView, etCity, etFName, etMobileNo,
          etPinCode, etState, etTitle, ll1, ll2, ll3, ll4, lvPinCode, scrollView, tvErrCity, tvErrFName,
          tvErrMobileNo, tvErrPinCode, tvErrState, tvLogin, tvProceed, txtLayCity, txtLayFName,
          txtLayMobileNo, txtLayPincode, txtLayState, txtLayTitle);
    }
    // getResourceName gives the package:type/entry name of the last ID tried, which is the ID of
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout that lacks any of the twenty-five views fails at
    // runtime, whether bind is reached through an inflate overload or called directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
