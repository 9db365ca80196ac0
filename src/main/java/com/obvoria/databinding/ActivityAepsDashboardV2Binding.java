/*
 * Holds typed references to the views of the activity_aeps_dashboard_v2 layout that bind looks up,
 * so callers reach widgets through fields instead of repeated id lookups. A caller either calls
 * inflate, which inflates the layout and hands its root to bind, or calls bind directly on a view
 * tree it already has. bind looks up each required child by id in a fixed order and wraps the
 * nested print-information subtree in its own binding. Only after every lookup succeeds does it
 * call the private constructor, so a returned instance never has a null field. The object keeps no
 * other state: its fields are final and all point into the one view tree given to bind.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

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
 * Implements ViewBinding by returning the outermost LinearLayout from getRoot. The constructor is
 * private, so bind is the only way to build an instance.
 */
public final class ActivityAepsDashboardV2Binding implements ViewBinding {
  /**
   * The whole inflated tree as passed to bind, not the inner child with id rootView. bind casts it
   * to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Like every public field here this is non-null, because bind gives up before construction if
   * the view is absent.
   */
  @NonNull
  public final AppCompatButton btnScanFinger;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * Container layouts are bound so callers can work on whole groups of widgets. bind only checks
   * that each container exists, not its visibility or contents.
   */
  @NonNull
  public final LinearLayout llAmountContainer;

  @NonNull
  public final LinearLayout llBalEnquiryContainer;

  @NonNull
  public final LinearLayout llTransReceiptDownload;

  @NonNull
  public final LinearLayout llTransReceiptPrint;

  @NonNull
  public final LinearLayout llWithdrawalAmtContainer;

  /**
   * The RadioGroup and its radio buttons are bound as separate fields. bind does not read or set
   * which button is checked.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnBalEnquiry;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  /**
   * A LinearLayout child whose id is rootView, distinct from the private root field that holds the
   * whole tree. bind reads it into a local named rootView2 because its own parameter already uses
   * the name rootView.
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

  /**
   * Each TextInputEditText field has a TextInputLayout field with the same name suffix. bind looks
   * up both by their own ids rather than deriving one from the other.
   */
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
  public final AppCompatTextView tvInfo;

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
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * A binding for a nested sub-layout rather than a plain view. bind finds the subtree by id and
   * passes it to that binding's own bind, so the views inside it are reached through this field's
   * fields.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Parameters arrive in the same order as the lookups in bind, and the first one is the whole
   * tree, which becomes root.
   */
  private ActivityAepsDashboardV2Binding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnScanFinger, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatCheckBox cbIAgree, @NonNull LinearLayout llAmountContainer,
      @NonNull LinearLayout llBalEnquiryContainer, @NonNull LinearLayout llTransReceiptDownload,
      @NonNull LinearLayout llTransReceiptPrint, @NonNull LinearLayout llWithdrawalAmtContainer,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnBluePrintDevice, @NonNull RadioButton rbtnMantraDevice,
      @NonNull RadioButton rbtnWithdrawal, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SegmentedGroup segmentGroup,
      @NonNull AppCompatTextView tvACType, @NonNull AppCompatTextView tvAadharNo,
      @NonNull AppCompatTextView tvBalAmount, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvFailReason,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditBankName,
      @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvRespCode, @NonNull AppCompatTextView tvRespTitle,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo, @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    // Only plain assignments happen here: no view is changed, so building the binding has no
    // visible effect on the UI.
    this.root = root;
    this.btnScanFinger = btnScanFinger;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.llAmountContainer = llAmountContainer;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.llWithdrawalAmtContainer = llWithdrawalAmtContainer;
    this.radioGroup = radioGroup;
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnWithdrawal = rbtnWithdrawal;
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
    this.tvInfo = tvInfo;
    this.tvMobileNo = tvMobileNo;
    this.tvRespCode = tvRespCode;
    this.tvRespTitle = tvRespTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  /**
   * Returns the exact view bind received, the outermost LinearLayout, rather than the inner child
   * bound as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent, the layout params
   * declared on the layout's root element are not resolved against one.
   */
  @NonNull
  public static ActivityAepsDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's own root.
    // With true, LayoutInflater would return parent instead, and bind would search and cast the
    // wrong tree. Passing parent still lets layout params be generated for the root.
    View root = inflater.inflate(R.layout.activity_aeps_dashboard_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs. If bind throws, the inflated tree stays
    // attached even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAepsDashboardV2Binding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. After a break out of the labelled block,
    // the code below still knows which view was missing.
    int id;
    // A labelled block used as an early exit. Any break jumps past the return to the error path,
    // and the return is reached only when every lookup in the block succeeded.
    missingId: {
      id = R.id.btnScanFinger;
      // findChildViewById returns null when no view with this id is found, which triggers the
      // break. If the view exists but is of another class than the declared local, the generic
      // result fails at this assignment with a ClassCastException instead of the missing-id error.
      AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFinger == null) {
        break missingId;
      }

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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.rbtnMantraDevice;
      RadioButton rbtnMantraDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMantraDevice == null) {
        break missingId;
      }

      id = R.id.rbtnWithdrawal;
      RadioButton rbtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because rootView is the method parameter. This is the inner LinearLayout
      // with id rootView, later stored in the public rootView field.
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

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.tvWithdrawalAmount;
      AppCompatTextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      // Looked up as a plain View because it is only the container of the nested layout. Its typed
      // children are reached through the nested binding built just below.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      // The nested subtree is bound only after its container is found. Any exception from the
      // nested bind propagates out of this method unchanged, bypassing the missing-id message
      // below.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The parameter is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore surfaces as a ClassCastException rather than the missing-view message.
      return new ActivityAepsDashboardV2Binding((LinearLayout) rootView, btnScanFinger, btnSubmit,
          cbIAgree, llAmountContainer, llBalEnquiryContainer, llTransReceiptDownload,
          llTransReceiptPrint, llWithdrawalAmtContainer, radioGroup, rbtnBalEnquiry,
          rbtnBluePrintDevice, rbtnMantraDevice, rbtnWithdrawal, rootView2, scrollView,
          segmentGroup, tvACType, tvAadharNo, tvBalAmount, tvClientTransID, tvFailReason,
          tvInEditAadharCardNoAEPS, tvInEditAmount, tvInEditBankName, tvInEditMobileNo,
          tvInLayAadharCardNoAEPS, tvInLayAmount, tvInLayBankName, tvInLayMobileNo, tvInfo,
          tvMobileNo, tvRespCode, tvRespTitle, tvTermsAndConditions, tvTransDate, tvTransRefNo,
          tvWithdrawalAmount, binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break. For example, if tvInfo were absent, id would still equal
    // R.id.tvInfo, and getResourceName would give a name of the form package:id/tvInfo for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a null field can exist. Only the first
    // missing id in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
