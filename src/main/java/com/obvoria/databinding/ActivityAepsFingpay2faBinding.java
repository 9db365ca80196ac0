/*
 * Ties the views of the activity_aeps_fingpay_2fa layout to typed fields so callers can reach each
 * widget without their own id lookups. Callers either inflate the layout here or pass an already
 * inflated root to bind. Both paths end in bind, which resolves every required view by id and
 * fails with one exception naming the first id it could not find. The resulting object holds fixed
 * references to those views, including a nested toolbar binding, for as long as the caller keeps
 * it.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityAepsFingpay2faBinding implements ViewBinding {
  /**
   * Outer root that getRoot returns; it is a different field from rootView, which holds the inner
   * LinearLayout whose id is R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * A binding object rather than a View, because bind passes the included toolbar's root to
   * ViewToolbarBinding.bind.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnFaceAuth;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioButton rbtnScanFinger;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  @NonNull
  public final RadioGroup rgTypes;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Private, so instances come only from bind, after every view has been found and none of the
   * fields is null.
   */
  private ActivityAepsFingpay2faBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull RadioButton rbtnBluePrintDevice,
      @NonNull RadioButton rbtnFaceAuth, @NonNull RadioButton rbtnMantraDevice,
      @NonNull RadioButton rbtnScanFinger, @NonNull RadioGroup rgDeviceTypes,
      @NonNull RadioGroup rgTypes, @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull TextView tvTransactionHistory) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.includeViewToolbar = includeViewToolbar;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnFaceAuth = rbtnFaceAuth;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnScanFinger = rbtnScanFinger;
    this.rgDeviceTypes = rgDeviceTypes;
    this.rgTypes = rgTypes;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAepsFingpay2faBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is created without a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsFingpay2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when the caller asked to attach, so the
    // returned view is always the layout's own root, which bind can cast; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_2fa, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsFingpay2faBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after the block, so the
    // success path needs no nesting and there is only one throw site.
    missingId: {
      // id is assigned before every lookup, so on failure it still holds the id of the view that
      // was missing.
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIAgree;
      AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Nested binding is built as soon as the include's root is found, before the remaining
      // lookups run.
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

      id = R.id.rbtnFaceAuth;
      RadioButton rbtnFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFaceAuth == null) {
        break missingId;
      }

      id = R.id.rbtnMantraDevice;
      RadioButton rbtnMantraDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMantraDevice == null) {
        break missingId;
      }

      id = R.id.rbtnScanFinger;
      RadioButton rbtnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (rbtnScanFinger == null) {
        break missingId;
      }

      id = R.id.rgDeviceTypes;
      RadioGroup rgDeviceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceTypes == null) {
        break missingId;
      }

      id = R.id.rgTypes;
      RadioGroup rgTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgTypes == null) {
        break missingId;
      }

      // Result is stored as rootViewLayout because the method parameter is already named rootView;
      // the id here belongs to an inner LinearLayout, not to the root passed in.
      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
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

      id = R.id.tvInLayAadharCardNoAEPS;
      TextInputLayout tvInLayAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoAEPS == null) {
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

      // Cast assumes the layout's outermost element is a LinearLayout; a different root type would
      // raise ClassCastException here instead of the missing-view error.
      return new ActivityAepsFingpay2faBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llBottomCommonContainer, rbtnBluePrintDevice, rbtnFaceAuth,
          rbtnMantraDevice, rbtnScanFinger, rgDeviceTypes, rgTypes, rootViewLayout, scrollView,
          tvInEditAadharCardNoAEPS, tvInLayAadharCardNoAEPS, tvTermsAndConditions,
          tvTransactionHistory);
    }
    // Reached only through a break, so id is the first required id not found under rootView. For
    // example, if btnSubmit and cbIAgree are both present but includeViewToolbar is absent, id is
    // R.id.includeViewToolbar, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message carries the resource
    // name, so a layout that lacks any required id fails at bind time instead of later, when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
