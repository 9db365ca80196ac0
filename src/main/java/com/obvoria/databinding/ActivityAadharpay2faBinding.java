/*
 * Binds the activity_aadharpay_2fa layout to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by id and wraps the included toolbar in its own
 * binding. If any view is missing, bind throws an exception naming that view's resource. Two
 * fields hold a "root": getRoot returns rootView_, which is the whole inflated tree, while the
 * public rootView is a child LinearLayout with the id rootView.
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

public final class ActivityAadharpay2faBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * Holds the binding of the included toolbar layout, not a plain View, so callers reach its
   * children through it.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  /**
   * A child LinearLayout found by R.id.rootView, not the layout root.
   */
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
   * Private, so bind is the only way to create an instance, and it does so only after every view
   * has been found.
   */
  private ActivityAadharpay2faBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull RadioButton rbtnBluePrintDevice,
      @NonNull RadioButton rbtnMantraDevice, @NonNull RadioGroup rgDeviceTypes,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull TextView tvTransactionHistory) {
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
  public static ActivityAadharpay2faBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadharpay2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aadharpay_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadharpay2faBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full set of
    // views reaches the return inside it.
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
      // The include is found as a plain View and then passed to ViewToolbarBinding.bind, which
      // checks its own children and can throw for them in the same way.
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

      id = R.id.rgDeviceTypes;
      RadioGroup rgDeviceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceTypes == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Inside bind the names swap: this local rootView_ is the child with the id rootView and
      // goes to the public rootView field, while the root argument becomes the private rootView_.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with a ClassCastException.
      return new ActivityAadharpay2faBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llBottomCommonContainer, rbtnBluePrintDevice,
          rbtnMantraDevice, rgDeviceTypes, rootView_, scrollView, tvInEditAadharCardNoAEPS,
          tvInLayAadharCardNoAEPS, tvTermsAndConditions, tvTransactionHistory);
    }
    // getResourceName gives the "package:type/entry" form, for example "com.obvoria:id/btnSubmit"
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
