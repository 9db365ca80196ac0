/*
 * Gives typed access to the views of the activity_aeps_fingpay_dashboard_v2 layout, so callers
 * read fields instead of repeating findViewById. Both inflate overloads expand the layout and pass
 * the new tree to bind. bind looks up each required child by id in a fixed order, wraps the two
 * included sub-layouts in their own binding classes, and hands everything to the private
 * constructor. A lookup that comes back empty ends the process with a NullPointerException that
 * names the view. A returned binding therefore has every field set, and callers reach the whole
 * tree through getRoot.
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

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Fields are final and set once in the constructor, so a binding keeps pointing at the same view
 * objects for its whole life even if the views are later detached.
 */
public final class ActivityAepsFingpayDashboardV2Binding implements ViewBinding {
  /**
   * Outermost view of the tree, the one passed to bind and cast to LinearLayout there. It is a
   * different object from the public rootView field, which is a child found under R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view and runs
   * ViewToolbarBinding.bind on it, so the toolbar's own children are resolved at the same moment
   * as this layout's.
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
  public final RadioButton rbtnFaceAuth;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioButton rbtnScanFinger;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  @NonNull
  public final RadioGroup rgDeviceTypes;

  @NonNull
  public final RadioGroup rgTypes;

  /**
   * Child view whose id happens to be rootView; it is not the layout root returned by getRoot.
   * bind stores it in a local called rootView2 because its parameter already uses the name
   * rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SegmentedGroup segmentGroup;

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
  public final TextView tvMiniStatement;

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

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Second nested binding, built like includeViewToolbar by binding the included view found under
   * its id, so its inner views are reachable through this field.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Private so that instances come only from bind, which has already checked every argument. Many
   * parameters share a type, for example twelve AppCompatTextView parameters, so a reordering here
   * or at the call in bind would still compile but would put views into the wrong fields.
   */
  private ActivityAepsFingpayDashboardV2Binding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout llAmountContainer,
      @NonNull LinearLayout llBalEnquiryContainer, @NonNull LinearLayout llBottomCommonContainer,
      @NonNull LinearLayout llTransReceiptDownload, @NonNull LinearLayout llTransReceiptPrint,
      @NonNull LinearLayout llWithdrawalAmtContainer, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnBluePrintDevice, @NonNull RadioButton rbtnFaceAuth,
      @NonNull RadioButton rbtnMantraDevice, @NonNull RadioButton rbtnScanFinger,
      @NonNull RadioButton rbtnWithdrawal, @NonNull RadioGroup rgDeviceTypes,
      @NonNull RadioGroup rgTypes, @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull SegmentedGroup segmentGroup, @NonNull AppCompatTextView tvACType,
      @NonNull AppCompatTextView tvAadharNo, @NonNull AppCompatTextView tvBalAmount,
      @NonNull AppCompatTextView tvClientTransID, @NonNull AppCompatTextView tvFailReason,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextView tvMiniStatement, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRespCode, @NonNull AppCompatTextView tvRespTitle,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo, @NonNull TextView tvTransactionHistory,
      @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    // Plain reference assignments with no checks; the non-null guarantee rests entirely on the
    // lookups in bind.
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
    this.rbtnFaceAuth = rbtnFaceAuth;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnScanFinger = rbtnScanFinger;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rgDeviceTypes = rgDeviceTypes;
    this.rgTypes = rgTypes;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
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
    this.tvMiniStatement = tvMiniStatement;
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
   * Required by ViewBinding; returns the outer tree root, the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut for the case with no parent: nothing is attached, and the root's layout_ attributes
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityAepsFingpayDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies LayoutParams for the inflated root. The root is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityAepsFingpayDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout root itself rather
    // than parent, which is what bind needs. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_dashboard_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the same lookup rules and
    // failure apply to every inflate path.
    return bind(root);
  }

  /**
   * Can also wrap a tree that was inflated elsewhere. rootView must be a LinearLayout, because of
   * the cast at the return, and every required id must be found below it by
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityAepsFingpayDashboardV2Binding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id set.
    int id;
    // The return at the end of this block is the only normal exit. Ids are checked in the order
    // written, so if both cbIAgree and tvRespCode were absent, the error would name cbIAgree,
    // which is checked second.
    missingId: {
      id = R.id.btnSubmit;
      // The generic result is cast to the declared local type on assignment. A view that has this
      // id but a different class throws ClassCastException instead of taking the missing-id path.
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
      // An include is looked up as a plain View because only its nested binding needs to know its
      // concrete type.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs at once, before any later lookup here, so a missing child inside the toolbar layout
      // throws from this call and the ids below are never checked.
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

      id = R.id.rgTypes;
      RadioGroup rgTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgTypes == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Renamed local for the child with id rootView. It later fills the public rootView field,
      // while the parameter rootView becomes rootView_.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      // SegmentedGroup comes from the info.hoang8f segmented library; its lookup and null check
      // work the same way as for the platform views.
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
      // Each text-input field and its wrapping TextInputLayout are looked up separately by their
      // own ids, so both must carry an id in the layout, and either can trigger the failure.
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

      id = R.id.tvMiniStatement;
      // Unlike most other text fields, tvMiniStatement and tvTransactionHistory are typed as plain
      // TextView. An AppCompatTextView found under these ids still casts without error, because it
      // is a TextView subclass.
      TextView tvMiniStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniStatement == null) {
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
      // Last lookup in the chain. Its nested bind on the next line can therefore fail only after
      // every other required view has been found.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      // Any missing child inside the included print-information layout makes this nested bind
      // throw with that layout's own id, not with an id from this layout.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast of rootView can throw ClassCastException if the tree's root is not a
      // LinearLayout. The nested bindings, not the raw include views, are passed for the two
      // include fields.
      return new ActivityAepsFingpayDashboardV2Binding((LinearLayout) rootView, btnSubmit, cbIAgree,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llBottomCommonContainer, llTransReceiptDownload, llTransReceiptPrint,
          llWithdrawalAmtContainer, rbtnBalEnquiry, rbtnBluePrintDevice, rbtnFaceAuth,
          rbtnMantraDevice, rbtnScanFinger, rbtnWithdrawal, rgDeviceTypes, rgTypes, rootView2,
          scrollView, segmentGroup, tvACType, tvAadharNo, tvBalAmount, tvClientTransID,
          tvFailReason, tvInEditAadharCardNoAEPS, tvInEditAmount, tvInEditBankName, tvInEditMobileNo,
          tvInLayAadharCardNoAEPS, tvInLayAmount, tvInLayBankName, tvInLayMobileNo, tvMiniStatement,
          tvMobileNo, tvRespCode, tvRespTitle, tvTermsAndConditions, tvTransDate, tvTransRefNo,
          tvTransactionHistory, tvWithdrawalAmount, binding_viewRazorpayTransInfoForPrint);
    }
    // This is reached only by a break, so id holds the first missing view in lookup order.
    // getResourceName turns it into a readable name such as "com.obvoria:id/btnSubmit". If id
    // had no resource entry, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the unchecked NullPointerException, so inflate and bind declare no checked exceptions.
    // The message carries the full resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
