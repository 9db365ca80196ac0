/*
 * Builds and holds typed references to the views of the add-beneficiary screen layout, so callers
 * reach each field without their own findViewById calls or casts. The two inflate overloads load
 * the layout resource, optionally add it to a parent, and then hand the root to bind. bind looks
 * up every required child id in a fixed order, wraps the included toolbar in its own binding and
 * passes everything to the private constructor. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * and non-null once an object exists.
 */
public final class ActivityDmt2NsdlAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatCheckBox cbVeryBank;

  /**
   * Holds a nested binding over the included toolbar layout rather than the raw included view, so
   * the toolbar's own children are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Child LinearLayout with id R.id.rootView, not the layout's top-level view; getRoot returns the
   * other one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditAccNo;

  @NonNull
  public final TextInputEditText tvInEditBankName;

  @NonNull
  public final TextInputEditText tvInEditBeneMobileNo;

  @NonNull
  public final TextInputEditText tvInEditBeneName;

  @NonNull
  public final TextInputEditText tvInEditIFSCCode;

  @NonNull
  public final TextInputLayout tvInLayAccNo;

  @NonNull
  public final TextInputLayout tvInLayBankName;

  @NonNull
  public final TextInputLayout tvInLayBeneMobileNo;

  @NonNull
  public final TextInputLayout tvInLayBeneName;

  @NonNull
  public final TextInputLayout tvInLayIFSCCode;

  /**
   * Only stores the looked-up views; all null checks have already happened in bind.
   */
  private ActivityDmt2NsdlAddBeneficiaryBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatCheckBox cbVeryBank,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAccNo,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditBeneMobileNo,
      @NonNull TextInputEditText tvInEditBeneName, @NonNull TextInputEditText tvInEditIFSCCode,
      @NonNull TextInputLayout tvInLayAccNo, @NonNull TextInputLayout tvInLayBankName,
      @NonNull TextInputLayout tvInLayBeneMobileNo, @NonNull TextInputLayout tvInLayBeneName,
      @NonNull TextInputLayout tvInLayIFSCCode) {
    this.rootView_ = rootView_;
    this.btnRegister = btnRegister;
    this.cbVeryBank = cbVeryBank;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAccNo = tvInEditAccNo;
    this.tvInEditBankName = tvInEditBankName;
    this.tvInEditBeneMobileNo = tvInEditBeneMobileNo;
    this.tvInEditBeneName = tvInEditBeneName;
    this.tvInEditIFSCCode = tvInEditIFSCCode;
    this.tvInLayAccNo = tvInLayAccNo;
    this.tvInLayBankName = tvInLayBankName;
    this.tvInLayBeneMobileNo = tvInLayBeneMobileNo;
    this.tvInLayBeneName = tvInLayBeneName;
    this.tvInLayIFSCCode = tvInLayIFSCCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDmt2NsdlAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gets no parent layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for the root's
    // layout params while attaching stays under this method's control; if attachToParent is true,
    // parent must be non-null, or addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDmt2NsdlAddBeneficiaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order and the first null stops the search, so only one missing id
    // is ever reported even if several are absent.
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbVeryBank;
      AppCompatCheckBox cbVeryBank = ViewBindings.findChildViewById(rootView, id);
      if (cbVeryBank == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // An include is found as a plain View and only then wrapped, because its binding class has
      // its own bind that needs the included root.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      // The local variable is named rootViewLayout because the parameter rootView already names
      // the layout's top-level view.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAccNo;
      TextInputEditText tvInEditAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAccNo == null) {
        break missingId;
      }

      id = R.id.tvInEditBankName;
      TextInputEditText tvInEditBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBankName == null) {
        break missingId;
      }

      id = R.id.tvInEditBeneMobileNo;
      TextInputEditText tvInEditBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditBeneName;
      TextInputEditText tvInEditBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBeneName == null) {
        break missingId;
      }

      id = R.id.tvInEditIFSCCode;
      TextInputEditText tvInEditIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditIFSCCode == null) {
        break missingId;
      }

      id = R.id.tvInLayAccNo;
      TextInputLayout tvInLayAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAccNo == null) {
        break missingId;
      }

      id = R.id.tvInLayBankName;
      TextInputLayout tvInLayBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBankName == null) {
        break missingId;
      }

      id = R.id.tvInLayBeneMobileNo;
      TextInputLayout tvInLayBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayBeneName;
      TextInputLayout tvInLayBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBeneName == null) {
        break missingId;
      }

      id = R.id.tvInLayIFSCCode;
      TextInputLayout tvInLayIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayIFSCCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type makes
      // it throw ClassCastException.
      return new ActivityDmt2NsdlAddBeneficiaryBinding((LinearLayout) rootView, btnRegister,
          cbVeryBank, binding_includeViewToolbar, rootViewLayout, scrollView, tvInEditAccNo, tvInEditBankName,
          tvInEditBeneMobileNo, tvInEditBeneName, tvInEditIFSCCode, tvInLayAccNo, tvInLayBankName,
          tvInLayBeneMobileNo, tvInLayBeneName, tvInLayIFSCCode);
    }
    // Reached only through a break, so id holds the first missing id; for example, if
    // tvInEditBankName is absent, the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
