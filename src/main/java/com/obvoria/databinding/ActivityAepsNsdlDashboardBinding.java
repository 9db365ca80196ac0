/*
 * Wraps the views of the activity_aeps_nsdl_dashboard layout in typed, non-null fields so callers
 * can reach them without their own id lookups. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up every required id under
 * that root in a fixed order and passes the results to the private constructor. If any lookup
 * comes back null, bind throws a NullPointerException naming that id instead of building the
 * object. The two included sub-layouts are wrapped in their own binding classes, so their inner
 * views are reached through those nested objects.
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

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. Every view field is
 * final and set once in the constructor, so an instance always reflects the single view tree it
 * was bound to. Binding again means calling bind or inflate again.
 */
public final class ActivityAepsNsdlDashboardBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout, and returned by getRoot. It is
   * distinct from the public rootView field below, which holds a descendant whose id is
   * R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * Holds a nested binding rather than a raw View: bind finds the included layout's root by id and
   * lets ViewToolbarBinding wrap it. Views inside the toolbar are reached through this object's
   * own fields.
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
  public final RadioButton rbtnBalEnquiry;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnDeposit;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioButton rbtnMiniStatement;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  /**
   * Despite the name, this is not the binding's root but the child whose id is R.id.rootView; use
   * getRoot for the top-level view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A radio-group type from the info.hoang8f segmented library, looked up like any other view. The
   * layout must declare that exact class, or the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final AppCompatTextView tvACType;

  @NonNull
  public final AppCompatTextView tvAadharNo;

  @NonNull
  public final AppCompatTextView tvBalAmount;

  @NonNull
  public final AppCompatTextView tvBankName;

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
  public final AppCompatTextView tvLblWithdrawalDepositAmount;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvRespStatus;

  @NonNull
  public final AppCompatTextView tvRespTitle;

  @NonNull
  public final AppCompatTextView tvStanId;

  @NonNull
  public final AppCompatTextView tvTerminalID;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransRefNo;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it. The declared type
   * must match or be a supertype of the class the layout creates for this id.
   */
  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Like includeViewToolbar, this is a nested binding built from the included view's root. Its
   * fields expose the sub-layout's contents.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  private ActivityAepsNsdlDashboardBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llAmountContainer,
      @NonNull LinearLayout llBalEnquiryContainer, @NonNull LinearLayout llBottomCommonContainer,
      @NonNull LinearLayout llTransReceiptDownload, @NonNull LinearLayout llTransReceiptPrint,
      @NonNull LinearLayout llWithdrawalAmtContainer, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnBluePrintDevice, @NonNull RadioButton rbtnDeposit,
      @NonNull RadioButton rbtnMantraDevice, @NonNull RadioButton rbtnMiniStatement,
      @NonNull RadioButton rbtnWithdrawal, @NonNull RadioGroup rgDeviceTypes,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull SegmentedGroup segmentGroup, @NonNull AppCompatTextView tvACType,
      @NonNull AppCompatTextView tvAadharNo, @NonNull AppCompatTextView tvBalAmount,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvFailReason, @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditBankName,
      @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvLblWithdrawalDepositAmount, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRespStatus, @NonNull AppCompatTextView tvRespTitle,
      @NonNull AppCompatTextView tvStanId, @NonNull AppCompatTextView tvTerminalID,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo, @NonNull TextView tvTransactionHistory,
      @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    // Stores the root passed to bind. The later this.rootView assignment stores the R.id.rootView
    // child, so the two must not be swapped.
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
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnDeposit = rbtnDeposit;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnMiniStatement = rbtnMiniStatement;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rgDeviceTypes = rgDeviceTypes;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.tvACType = tvACType;
    this.tvAadharNo = tvAadharNo;
    this.tvBalAmount = tvBalAmount;
    this.tvBankName = tvBankName;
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
    this.tvLblWithdrawalDepositAmount = tvLblWithdrawalDepositAmount;
    this.tvMobileNo = tvMobileNo;
    this.tvRespStatus = tvRespStatus;
    this.tvRespTitle = tvRespTitle;
    this.tvStanId = tvStanId;
    this.tvTerminalID = tvTerminalID;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  /**
   * Returns the view given to bind, not the R.id.rootView child. This is the view an activity
   * would pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater has no parent from which to build layout params for the root.
   */
  @NonNull
  public static ActivityAepsNsdlDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is nullable only when attachToParent is false. If attachToParent is true with a
   * null parent, parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityAepsNsdlDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. With attach
    // false, the inflater returns the layout's own root rather than the parent, and that root is
    // what bind needs. The parent is still passed, so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_aeps_nsdl_dashboard, parent, false);
    // Adds the inflated root to the parent by hand, which gives the same end result as inflating
    // with attach true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the root has already
    // been added to the parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated, such as one from inflate or one set up by an
   * activity. The parameter is named rootView, while the local variable rootView_ inside the block
   * holds the R.id.rootView child. This is the reverse of the field naming, so read the two
   * carefully.
   */
  @NonNull
  public static ActivityAepsNsdlDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block used as a single exit for failures. Each break jumps straight to the code
    // after the block, skipping the constructor call. At that point id still holds the last id
    // tried, which is the first one in this order that was not found. For example, if both
    // btnSubmit and cbIAgree were absent, only btnSubmit would be reported.
    missingId: {
      // Each lookup assigns id before searching, so the error path always knows which id failed. A
      // lookup added without this assignment would report the previous id instead.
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

      // The include is first found as a plain View, because only its root is needed here.
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception thrown inside that bind passes straight out of this method rather than through
      // the missing-id message below.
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

      id = R.id.rbtnBalEnquiry;
      RadioButton rbtnBalEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBalEnquiry == null) {
        break missingId;
      }

      id = R.id.rbtnBluePrintDevice;
      RadioButton rbtnBluePrintDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBluePrintDevice == null) {
        break missingId;
      }

      id = R.id.rbtnDeposit;
      RadioButton rbtnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDeposit == null) {
        break missingId;
      }

      id = R.id.rbtnMantraDevice;
      RadioButton rbtnMantraDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMantraDevice == null) {
        break missingId;
      }

      id = R.id.rbtnMiniStatement;
      RadioButton rbtnMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMiniStatement == null) {
        break missingId;
      }

      id = R.id.rbtnWithdrawal;
      RadioButton rbtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.rgDeviceTypes;
      RadioGroup rgDeviceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceTypes == null) {
        break missingId;
      }

      // This looks up the R.id.rootView child under the given root. It is stored as rootView_ so
      // it does not shadow the method parameter rootView, which is still needed for every
      // remaining lookup and for the cast at the end.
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

      id = R.id.segmentGroup;
      SegmentedGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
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

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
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

      id = R.id.tvLblWithdrawalDepositAmount;
      AppCompatTextView tvLblWithdrawalDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblWithdrawalDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvRespStatus;
      AppCompatTextView tvRespStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRespStatus == null) {
        break missingId;
      }

      id = R.id.tvRespTitle;
      AppCompatTextView tvRespTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRespTitle == null) {
        break missingId;
      }

      id = R.id.tvStanId;
      AppCompatTextView tvStanId = ViewBindings.findChildViewById(rootView, id);
      if (tvStanId == null) {
        break missingId;
      }

      id = R.id.tvTerminalID;
      AppCompatTextView tvTerminalID = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalID == null) {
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

      // Last lookup in the order, so it is reported only when every earlier id was found.
      id = R.id.viewRazorpayTransInfoForPrint;
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      // Wraps the included print-information layout in its own binding, in the same way as the
      // toolbar above.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Reached only when all lookups succeeded. The cast requires the layout's top-level element
      // to be a LinearLayout; any other root type throws a ClassCastException here rather than the
      // missing-view exception.
      return new ActivityAepsNsdlDashboardBinding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llBottomCommonContainer, llTransReceiptDownload, llTransReceiptPrint,
          llWithdrawalAmtContainer, rbtnBalEnquiry, rbtnBluePrintDevice, rbtnDeposit,
          rbtnMantraDevice, rbtnMiniStatement, rbtnWithdrawal, rgDeviceTypes, rootView_, scrollView,
          segmentGroup, tvACType, tvAadharNo, tvBalAmount, tvBankName, tvClientTransID,
          tvFailReason, tvInEditAadharCardNoAEPS, tvInEditAmount, tvInEditBankName, tvInEditMobileNo,
          tvInLayAadharCardNoAEPS, tvInLayAmount, tvInLayBankName, tvInLayMobileNo,
          tvLblWithdrawalDepositAmount, tvMobileNo, tvRespStatus, tvRespTitle, tvStanId,
          tvTerminalID, tvTermsAndConditions, tvTransDate, tvTransRefNo, tvTransactionHistory,
          tvWithdrawalAmount, binding_viewRazorpayTransInfoForPrint);
    }
    // Converts the numeric id into its full resource name for the message. The resources come from
    // the root view, so this works whenever that view belongs to a running app.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. A failing bind therefore
    // names the missing view rather than failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
