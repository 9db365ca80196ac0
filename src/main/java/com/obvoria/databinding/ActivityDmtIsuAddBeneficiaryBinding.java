/*
 * Binds the add-beneficiary form layout: a register button, a verify checkbox, a nested toolbar
 * binding, a scroll view, an inner linear layout and five text inputs, each with its own input
 * layout. inflate creates the view tree and bind resolves every child in a fixed order. The first
 * missing view stops the lookup and throws an exception that names it, so a binding exists only
 * when all sixteen views are present. The constructor stores the views unchanged, and no field is
 * assigned afterwards.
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

public final class ActivityDmtIsuAddBeneficiaryBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, the whole inflated tree. It is not the public rootView
   * field below.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatCheckBox cbVeryBank;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Holds the child whose id is R.id.rootView, a LinearLayout nested inside the root. It is not
   * the root getRoot returns.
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
   * Arguments follow bind's lookup order. The first argument is the cast root and becomes
   * rootLayout, while the fifth is the nested child that becomes the public rootView.
   */
  private ActivityDmtIsuAddBeneficiaryBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatCheckBox cbVeryBank,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAccNo,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditBeneMobileNo,
      @NonNull TextInputEditText tvInEditBeneName, @NonNull TextInputEditText tvInEditIFSCCode,
      @NonNull TextInputLayout tvInLayAccNo, @NonNull TextInputLayout tvInLayBankName,
      @NonNull TextInputLayout tvInLayBeneMobileNo, @NonNull TextInputLayout tvInLayBeneName,
      @NonNull TextInputLayout tvInLayIFSCCode) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static ActivityDmtIsuAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to that parent.
    // Attaching then happens explicitly, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dmt_isu_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuAddBeneficiaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. Since id is set before
    // each lookup, the exception always names the first view missing in this order.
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
      // The included toolbar is found as a plain View and then wrapped by ViewToolbarBinding.bind.
      // Its own children are resolved by that binding, not by this method.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // This call runs before the remaining lookups. A layout missing both the toolbar's contents
      // and a later view therefore reaches this call first.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      // This is named rootViewLayout because the bind parameter already uses the name rootView.
      // findChildViewById searches the root's descendants, not the root itself, so this must be a
      // separate nested view.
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

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown. The cast root fills rootLayout, and rootViewLayout fills the public rootView
      // field.
      return new ActivityDmtIsuAddBeneficiaryBinding((LinearLayout) rootView, btnRegister,
          cbVeryBank, binding_includeViewToolbar, rootViewLayout, scrollView, tvInEditAccNo,
          tvInEditBankName, tvInEditBeneMobileNo, tvInEditBeneName, tvInEditIFSCCode,
          tvInLayAccNo, tvInLayBankName, tvInLayBeneMobileNo, tvInLayBeneName, tvInLayIFSCCode);
    }
    // Example: with every view present except tvInEditBankName, the lookups pass through
    // tvInEditAccNo. Then id holds R.id.tvInEditBankName at the break, and the message ends with
    // package:id/tvInEditBankName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
