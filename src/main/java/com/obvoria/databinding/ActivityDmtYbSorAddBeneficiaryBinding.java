/*
 * Inflates or wraps the activity_dmt_yb_sor_add_beneficiary layout and holds typed references to
 * its register button, header text, scroll view, an inner LinearLayout, the included toolbar
 * binding, and five TextInputLayout and five TextInputEditText fields. Both inflate overloads end
 * in bind, which looks up every child by id in a fixed order and builds the instance only when all
 * of them are found. A missing view stops the lookup and raises NullPointerException naming that
 * id, so a constructed binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityDmtYbSorAddBeneficiaryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and what getRoot returns; it is distinct from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * A nested binding for the included toolbar layout, not a View; its children are reached through
   * this object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * The child whose id is rootView, found inside the layout by bind; it is not the layout's top
   * view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvHeaderTxt;

  @NonNull
  public final TextInputEditText tvInEditAccNo;

  @NonNull
  public final TextInputEditText tvInEditBankName;

  @NonNull
  public final TextInputEditText tvInEditBeneName;

  @NonNull
  public final TextInputEditText tvInEditIFSCCode;

  @NonNull
  public final TextInputEditText tvInEditTitle;

  @NonNull
  public final TextInputLayout tvInLayAccNo;

  @NonNull
  public final TextInputLayout tvInLayBankName;

  @NonNull
  public final TextInputLayout tvInLayBeneName;

  @NonNull
  public final TextInputLayout tvInLayIFSCCode;

  @NonNull
  public final TextInputLayout tvInLayTitle;

  /**
   * Private, so instances come only from bind, which has found every argument non-null before
   * calling.
   */
  private ActivityDmtYbSorAddBeneficiaryBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnRegister, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvHeaderTxt, @NonNull TextInputEditText tvInEditAccNo,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditBeneName,
      @NonNull TextInputEditText tvInEditIFSCCode, @NonNull TextInputEditText tvInEditTitle,
      @NonNull TextInputLayout tvInLayAccNo, @NonNull TextInputLayout tvInLayBankName,
      @NonNull TextInputLayout tvInLayBeneName, @NonNull TextInputLayout tvInLayIFSCCode,
      @NonNull TextInputLayout tvInLayTitle) {
    this.rootLayout = rootLayout;
    this.btnRegister = btnRegister;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvHeaderTxt = tvHeaderTxt;
    this.tvInEditAccNo = tvInEditAccNo;
    this.tvInEditBankName = tvInEditBankName;
    this.tvInEditBeneName = tvInEditBeneName;
    this.tvInEditIFSCCode = tvInEditIFSCCode;
    this.tvInEditTitle = tvInEditTitle;
    this.tvInLayAccNo = tvInLayAccNo;
    this.tvInLayBankName = tvInLayBankName;
    this.tvInLayBeneName = tvInLayBeneName;
    this.tvInLayIFSCCode = tvInLayIFSCCode;
    this.tvInLayTitle = tvInLayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, the object bind received, not the rootView field.
    return rootLayout;
  }

  @NonNull
  public static ActivityDmtYbSorAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtYbSorAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only gives layout params; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dmt_yb_sor_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtYbSorAddBeneficiaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.btnRegister;
      // findChildViewById looks below rootView and returns null when no view carries this id.
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookups run.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      // The trailing underscore keeps this child apart from the rootView parameter, which is the
      // top view.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTxt;
      AppCompatTextView tvHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTxt == null) {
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

      id = R.id.tvInEditTitle;
      TextInputEditText tvInEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditTitle == null) {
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

      id = R.id.tvInLayTitle;
      TextInputLayout tvInLayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The five TextInputEditText and five
      // TextInputLayout values share types, so a swap would still compile and put views in the
      // wrong fields.
      return new ActivityDmtYbSorAddBeneficiaryBinding((LinearLayout) rootView, btnRegister,
          binding_includeViewToolbar, rootView_, scrollView, tvHeaderTxt, tvInEditAccNo,
          tvInEditBankName, tvInEditBeneName, tvInEditIFSCCode, tvInEditTitle, tvInLayAccNo,
          tvInLayBankName, tvInLayBeneName, tvInLayIFSCCode, tvInLayTitle);
    }
    // Reached only through a break. Because lookups run in a fixed order, only the first missing
    // view is reported: if scrollView and tvHeaderTxt are both absent, id is R.id.scrollView, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
