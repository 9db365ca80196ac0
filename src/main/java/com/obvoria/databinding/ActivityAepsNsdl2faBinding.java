/*
 * Connects the two-factor screen layout to typed references for sixteen views: a toolbar include,
 * two text inputs with their wrapper layouts, a device-type radio group with two buttons, an
 * agreement checkbox, a scroll view, text views, a bottom container and the submit button. The
 * inflate methods create the tree from the layout resource and pass its root to bind. bind checks
 * every required child in a fixed sequence and either builds an instance with all fields set or
 * throws naming the first missing id. Fields are final and set only in the private constructor, so
 * callers never see a partly bound screen.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityAepsNsdl2faBinding implements ViewBinding {
  /**
   * Top-level view given to bind; getRoot returns this field, while rootView below is an inner
   * child.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  /**
   * Both radio buttons are bound as separate fields as well as through rgDeviceTypes, so their
   * checked state can be read either way.
   */
  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  /**
   * Child with layout id rootView, which is not the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The edit fields and their TextInputLayout wrappers are bound separately; text is read from the
   * edit field, while hints and errors go through the wrapper.
   */
  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTransactionHistory;

  private ActivityAepsNsdl2faBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llBottomCommonContainer,
      @NonNull RadioButton rbtnBluePrintDevice, @NonNull RadioButton rbtnMantraDevice,
      @NonNull RadioGroup rgDeviceTypes, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputLayout tvInLayAadharCardNoAEPS,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull AppCompatTextView tvTermsAndConditions,
      @NonNull TextView tvTransactionHistory) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.includeViewToolbar = includeViewToolbar;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rgDeviceTypes = rgDeviceTypes;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAepsNsdl2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root gets parent-derived layout parameters; when
   * attachToParent is true the code adds it itself, and parent must then be non-null.
   */
  @NonNull
  public static ActivityAepsNsdl2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aeps_nsdl_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsNsdl2faBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every lookup sets id before searching, so a break leaves id on exactly the view that was
    // missing and execution lands on the throw after this block.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIAgree;
      AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The include is found as a plain View and then wrapped by ViewToolbarBinding.bind, which
      // checks the toolbar's own children and can throw on its own.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.rbtnBluePrintDevice;
      RadioButton rbtnBluePrintDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBluePrintDevice == null) {
        break missingId;
      }

      id = R.id.rbtnMantraDevice;
      RadioButton rbtnMantraDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMantraDevice == null) {
        break missingId;
      }

      // The group is looked up after its two buttons, so a layout missing both a button and the
      // group reports the button first.
      id = R.id.rgDeviceTypes;
      RadioGroup rgDeviceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceTypes == null) {
        break missingId;
      }

      // Stored as rootView1 because the parameter name rootView is already taken by the top-level
      // view.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharCardNoAEPS;
      TextInputLayout tvInLayAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the cast throws ClassCastException if the
      // top-level view is not a LinearLayout.
      return new ActivityAepsNsdl2faBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llBottomCommonContainer, rbtnBluePrintDevice,
          rbtnMantraDevice, rgDeviceTypes, rootView1, scrollView, tvInEditAadharCardNoAEPS,
          tvInEditMobileNo, tvInLayAadharCardNoAEPS, tvInLayMobileNo, tvTermsAndConditions,
          tvTransactionHistory);
    }
    // Turns the stored numeric id into a readable name; for example, if cbIAgree and scrollView
    // are both absent, the block exits at cbIAgree, so the message names only cbIAgree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
