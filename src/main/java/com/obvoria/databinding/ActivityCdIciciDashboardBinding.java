/*
 * Wraps the inflated activity_cd_icici_dashboard layout in typed references to its views.
 * Instances come only from inflate or bind. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id in a fixed order. bind also wraps the two included
 * sub-layouts in their own binding classes and passes everything to the private constructor. All
 * fields are final and set once, so a binding points at exactly one view tree. If any required
 * view is absent, bind throws instead of returning a partly filled binding.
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

public final class ActivityCdIciciDashboardBinding implements ViewBinding {
  /**
   * Outer root of the inflated layout, returned by getRoot. The trailing underscore keeps it apart
   * from the public rootView field, which holds a different, inner view.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Public fields are filled only by bind and are never null once a binding exists.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * Holds the binding for the included toolbar layout rather than a raw View, so the toolbar's
   * children are reached through that object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBalEnquiryContainer;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final LinearLayout llTransReceiptDownload;

  @NonNull
  public final LinearLayout llTransReceiptPrint;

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

  /**
   * Inner LinearLayout whose id is rootView. bind finds it beneath the outer root, and it is not
   * the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvACType;

  @NonNull
  public final AppCompatTextView tvAadharNo;

  @NonNull
  public final AppCompatTextView tvBalAmount;

  @NonNull
  public final AppCompatTextView tvClientTransID;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditBankName;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayBankName;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvRespCode;

  @NonNull
  public final AppCompatTextView tvRespTitle;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransRefNo;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields, so bind accepts any
   * TextView subclass at this id.
   */
  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Binding over the included print information layout, created by that class's own bind.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   * Parameters arrive in the same order bind passes them.
   */
  private ActivityCdIciciDashboardBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llBalEnquiryContainer,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout llTransReceiptDownload,
      @NonNull LinearLayout llTransReceiptPrint, @NonNull RadioButton rbtnBluePrintDevice,
      @NonNull RadioButton rbtnFaceAuth, @NonNull RadioButton rbtnMantraDevice,
      @NonNull RadioButton rbtnScanFinger, @NonNull RadioGroup rgDeviceTypes,
      @NonNull RadioGroup rgTypes, @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvACType, @NonNull AppCompatTextView tvAadharNo,
      @NonNull AppCompatTextView tvBalAmount, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvFailReason,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvRespCode,
      @NonNull AppCompatTextView tvRespTitle, @NonNull AppCompatTextView tvTermsAndConditions,
      @NonNull AppCompatTextView tvTransDate, @NonNull AppCompatTextView tvTransRefNo,
      @NonNull TextView tvTransactionHistory, @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    // Each reference is stored once. Because the fields are final, pointing at a different view
    // tree means creating a new binding.
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.includeViewToolbar = includeViewToolbar;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnFaceAuth = rbtnFaceAuth;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnScanFinger = rbtnScanFinger;
    this.rgDeviceTypes = rgDeviceTypes;
    this.rgTypes = rgTypes;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvACType = tvACType;
    this.tvAadharNo = tvAadharNo;
    this.tvBalAmount = tvBalAmount;
    this.tvClientTransID = tvClientTransID;
    this.tvFailReason = tvFailReason;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditBankName = tvInEditBankName;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayBankName = tvInLayBankName;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvMobileNo = tvMobileNo;
    this.tvRespCode = tvRespCode;
    this.tvRespTitle = tvRespTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  /**
   * Returns the outer LinearLayout at the top of the bound tree, not the inner rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut with no parent and no attach, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityCdIciciDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdIciciDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the new root itself is returned rather than the parent.
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_cd_icici_dashboard, parent, false);
    // Adding the view manually requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in the same order as the fields, wraps the two included
   * layouts in their own bindings and returns the finished binding. If a lookup fails, control
   * falls through to the throw at the end.
   */
  @NonNull
  public static ActivityCdIciciDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break skips the return below and lands on the throw, with id left at the lookup that
    // failed. For example, if cbIAgree and scrollView are both absent, the break at cbIAgree fires
    // first, so the message names cbIAgree and scrollView is never checked.
    missingId: {
      id = R.id.btnSubmit;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class therefore throws ClassCastException rather than breaking out.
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
      // An included layout is found as a plain View first and only then bound, so a missing
      // include is reported with this class's id before the nested bind runs.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and throws its own exception if one
      // is missing.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // The container lookups come after the toolbar, so a broken toolbar include stops bind
      // before any container is checked.
      id = R.id.llBalEnquiryContainer;
      LinearLayout llBalEnquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalEnquiryContainer == null) {
        break missingId;
      }

      id = R.id.llBottomCommonContainer;
      LinearLayout llBottomCommonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommonContainer == null) {
        break missingId;
      }

      id = R.id.llTransReceiptDownload;
      LinearLayout llTransReceiptDownload = ViewBindings.findChildViewById(rootView, id);
      if (llTransReceiptDownload == null) {
        break missingId;
      }

      id = R.id.llTransReceiptPrint;
      LinearLayout llTransReceiptPrint = ViewBindings.findChildViewById(rootView, id);
      if (llTransReceiptPrint == null) {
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

      id = R.id.rootView;
      // Named innerRootView because the parameter already uses rootView. This finds the child
      // whose id is rootView, and the result goes into the public rootView field.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvACType;
      AppCompatTextView tvACType = ViewBindings.findChildViewById(rootView, id);
      if (tvACType == null) {
        break missingId;
      }

      id = R.id.tvAadharNo;
      AppCompatTextView tvAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNo == null) {
        break missingId;
      }

      id = R.id.tvBalAmount;
      AppCompatTextView tvBalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAmount == null) {
        break missingId;
      }

      id = R.id.tvClientTransID;
      AppCompatTextView tvClientTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransID == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      // Each edit field and its TextInputLayout wrapper have separate required ids, and both must
      // exist.
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditBankName;
      TextInputEditText tvInEditBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBankName == null) {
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

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayBankName;
      TextInputLayout tvInLayBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBankName == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvRespCode;
      AppCompatTextView tvRespCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRespCode == null) {
        break missingId;
      }

      id = R.id.tvRespTitle;
      AppCompatTextView tvRespTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRespTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransRefNo;
      AppCompatTextView tvTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRefNo == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      AppCompatTextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      // This is the last lookup; reaching the next line means every required view and both
      // includes were found.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Arguments follow the constructor's parameter order exactly. The outer rootView becomes
      // rootView_ and innerRootView becomes the public rootView, so swapping them would make
      // getRoot return the inner layout.
      return new ActivityCdIciciDashboardBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llBalEnquiryContainer, llBottomCommonContainer,
          llTransReceiptDownload, llTransReceiptPrint, rbtnBluePrintDevice, rbtnFaceAuth,
          rbtnMantraDevice, rbtnScanFinger, rgDeviceTypes, rgTypes, innerRootView, scrollView, tvACType,
          tvAadharNo, tvBalAmount, tvClientTransID, tvFailReason, tvInEditAadharCardNoAEPS,
          tvInEditAmount, tvInEditBankName, tvInEditMobileNo, tvInLayAadharCardNoAEPS, tvInLayAmount,
          tvInLayBankName, tvInLayMobileNo, tvMobileNo, tvRespCode, tvRespTitle,
          tvTermsAndConditions, tvTransDate, tvTransRefNo, tvTransactionHistory, tvWithdrawalAmount,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, keeps the NonNull promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
