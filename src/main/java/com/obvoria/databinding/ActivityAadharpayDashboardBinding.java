/*
 * Holds typed references to the views in the activity_aadharpay_dashboard layout, so callers read
 * fields instead of looking views up by id. The inflate overloads build the view tree from that
 * layout and hand it to bind. bind looks up each required id under the root in a fixed order,
 * wraps the two included sub-layouts in their own binding classes, and passes everything to the
 * private constructor. All fields are final and set once, so a binding object reflects exactly the
 * tree it was bound to. If a required view is absent, bind stops at the first gap and throws with
 * that view's resource name, so a partly filled binding is never returned.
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

/**
 * Final with a private constructor, so instances come only from bind, either called directly or
 * reached through inflate.
 */
public final class ActivityAadharpayDashboardBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, returned by getRoot; bind fills it by casting the view it
   * was given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * A nested binding rather than a View: bind wraps the included toolbar view with
   * ViewToolbarBinding.bind, so the toolbar's own child views are reached through this object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llAmountContainer;

  @NonNull
  public final LinearLayout llBalEnquiryContainer;

  @NonNull
  public final LinearLayout llBottomCommonContainer;

  @NonNull
  public final LinearLayout llTransReceiptDownload;

  @NonNull
  public final LinearLayout llTransReceiptPrint;

  @NonNull
  public final LinearLayout llWithdrawalAmtContainer;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  /**
   * Distinct from rootView_: this is a LinearLayout found inside the tree under the id
   * R.id.rootView, not the top of the tree, and getRoot does not return it.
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
   * Typed as plain TextView, unlike the AppCompatTextView fields, so only TextView members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Second nested binding, built the same way as includeViewToolbar from the included view with
   * this id.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Only bind calls this. It stores the arguments as given and checks nothing, relying on bind
   * having already found every view.
   */
  private ActivityAadharpayDashboardBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llAmountContainer,
      @NonNull LinearLayout llBalEnquiryContainer, @NonNull LinearLayout llBottomCommonContainer,
      @NonNull LinearLayout llTransReceiptDownload, @NonNull LinearLayout llTransReceiptPrint,
      @NonNull LinearLayout llWithdrawalAmtContainer, @NonNull RadioButton rbtnBluePrintDevice,
      @NonNull RadioButton rbtnMantraDevice, @NonNull RadioGroup rgDeviceTypes,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvACType, @NonNull AppCompatTextView tvAadharNo,
      @NonNull AppCompatTextView tvBalAmount, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvFailReason,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditBankName,
      @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvRespCode,
      @NonNull AppCompatTextView tvRespTitle, @NonNull AppCompatTextView tvTermsAndConditions,
      @NonNull AppCompatTextView tvTransDate, @NonNull AppCompatTextView tvTransRefNo,
      @NonNull TextView tvTransactionHistory, @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    // Parameter order must match the argument order in bind's return statement; many parameters
    // share a type, so swapping two would still compile and silently point fields at the wrong
    // views.
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.includeViewToolbar = includeViewToolbar;
    this.llAmountContainer = llAmountContainer;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.llWithdrawalAmtContainer = llWithdrawalAmtContainer;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rgDeviceTypes = rgDeviceTypes;
    // Receives the inner LinearLayout that bind held in its local rootView_, not the tree root
    // that was stored in this.rootView_ above.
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
   * Returns the outer tree root rather than the inner rootView field; this is the view to attach
   * to a window or a parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAadharpayDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is then
   * added to it directly.
   */
  @NonNull
  public static ActivityAadharpayDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the returned view is the layout's own top element rather than parent; bind
    // needs that top element.
    View root = inflater.inflate(R.layout.activity_aadharpay_dashboard, parent, false);
    if (attachToParent) {
      // Attaching after inflation appends the root as the parent's last child.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree whose top is a LinearLayout holding every required id, whether freshly
   * inflated or already on screen; each call creates a new binding object over the same views.
   */
  @NonNull
  public static ActivityAadharpayDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id being looked up survives a break and can name
    // the missing view afterwards.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the error path below,
    // and the block's only normal exit is the return statement.
    missingId: {
      // Each step assigns id before its lookup so that, on failure, id holds the id of the view
      // that was not found. The result type is inferred from the local, so a view of a different
      // class under this id fails with ClassCastException at the assignment instead of giving
      // null.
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
      // Looked up as a plain View because only the nested binding needs the concrete type.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, bypassing the
      // missing-id message built below.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llAmountContainer;
      LinearLayout llAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmountContainer == null) {
        break missingId;
      }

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

      id = R.id.llWithdrawalAmtContainer;
      LinearLayout llWithdrawalAmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalAmtContainer == null) {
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

      // Named rootView_ because the parameter already uses rootView. This local is the inner
      // container with id R.id.rootView and ends up in the rootView field, while the parameter
      // ends up in rootView_.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // Same pattern as the toolbar include: found as a plain View first, then wrapped in its own
      // binding.
      id = R.id.viewRazorpayTransInfoForPrint;
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast requires the top of the tree to be a LinearLayout; otherwise ClassCastException
      // is thrown here, after every lookup has already succeeded.
      return new ActivityAadharpayDashboardBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llBottomCommonContainer, llTransReceiptDownload, llTransReceiptPrint,
          llWithdrawalAmtContainer, rbtnBluePrintDevice, rbtnMantraDevice, rgDeviceTypes, rootView_,
          scrollView, tvACType, tvAadharNo, tvBalAmount, tvClientTransID, tvFailReason,
          tvInEditAadharCardNoAEPS, tvInEditAmount, tvInEditBankName, tvInEditMobileNo,
          tvInLayAadharCardNoAEPS, tvInLayAmount, tvInLayBankName, tvInLayMobileNo, tvMobileNo,
          tvRespCode, tvRespTitle, tvTermsAndConditions, tvTransDate, tvTransRefNo,
          tvTransactionHistory, tvWithdrawalAmount, binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break, with id still holding the first missing view's id.
    // getResourceName turns it into package:type/entry form, so a missing btnSubmit gives a
    // message ending in :id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even when several are absent, and it surfaces as a
    // NullPointerException rather than a resource-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
