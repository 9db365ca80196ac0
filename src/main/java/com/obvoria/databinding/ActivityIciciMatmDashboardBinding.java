/*
 * Holds typed references to every view of the activity_icici_matm_dashboard layout, so callers can
 * reach those views without looking up ids themselves. An instance comes from inflate, which
 * builds the view tree from the layout resource and passes it to bind, or from calling bind
 * directly on a tree that is already inflated. bind looks up each required child by id in a fixed
 * order and turns the two included sub-layouts into their own binding objects. It then passes all
 * of them to the private constructor. If any id is absent, no binding is built and a
 * NullPointerException naming the first missing id is thrown instead.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded, so an existing instance never holds a null view.
 */
public final class ActivityIciciMatmDashboardBinding implements ViewBinding {
  /**
   * The whole inflated tree returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Binding for the included toolbar layout rather than a plain view; its children are resolved by
   * ViewToolbarBinding.bind while this binding is being built.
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
  public final RadioButton rbtnWithdrawal;

  /**
   * A child of the layout that carries the id rootView, not the layout root, which is held in the
   * private root field; the lookup searches below the root, so these are two separate views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvCardType;

  @NonNull
  public final AppCompatTextView tvClientTransID;

  @NonNull
  public final AppCompatTextView tvCurrentAmount;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditRemarks;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayRemarks;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvRespTitle;

  @NonNull
  public final AppCompatTextView tvTempViewClick;

  @NonNull
  public final AppCompatTextView tvTerminalId;

  @NonNull
  public final TextView tvTransStatus;

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Binding for the included print layout, built from the child view with id
   * viewRazorpayTransInfoForPrint.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Arguments arrive in the order the fields are declared, so adding a view means changing the
   * field list, this signature and the call in bind together.
   */
  private ActivityIciciMatmDashboardBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llAmountContainer, @NonNull LinearLayout llBalEnquiryContainer,
      @NonNull LinearLayout llBottomCommonContainer,
      @NonNull LinearLayout llTransReceiptDownload,
      @NonNull LinearLayout llTransReceiptPrint,
      @NonNull LinearLayout llWithdrawalAmtContainer, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnWithdrawal, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SegmentedGroup segmentGroup,
      @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvCardType, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvCurrentAmount, @NonNull AppCompatTextView tvFailReason,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputEditText tvInEditRemarks, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayRemarks,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvRespTitle,
      @NonNull AppCompatTextView tvTempViewClick, @NonNull AppCompatTextView tvTerminalId,
      @NonNull TextView tvTransStatus, @NonNull TextView tvTransactionHistory,
      @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.llAmountContainer = llAmountContainer;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.llWithdrawalAmtContainer = llWithdrawalAmtContainer;
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvClientTransID = tvClientTransID;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvFailReason = tvFailReason;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditRemarks = tvInEditRemarks;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayRemarks = tvInLayRemarks;
    this.tvRRN = tvRRN;
    this.tvRespTitle = tvRespTitle;
    this.tvTempViewClick = tvTempViewClick;
    this.tvTerminalId = tvTerminalId;
    this.tvTransStatus = tvTransStatus;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer tree, not the child held in the public rootView field.
    return root;
  }

  @NonNull
  public static ActivityIciciMatmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIciciMatmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can generate layout params for the root, but never lets the
    // inflater attach. With attach set to true, the inflater would return parent instead of the
    // inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_icici_matm_dashboard, parent, false);
    // Attaching is done by hand after inflating; parent is dereferenced here, so it must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the layout resource lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityIciciMatmDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before searching, so when a null result
    // breaks out of this block, id still names the missing view. The checks stop at the first
    // failure; if both tvCardType and tvRRN are missing, only tvCardType is reported.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id; the result type is inferred from the variable, so a view of
      // another class fails with ClassCastException rather than null.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Included layouts are fetched as a plain View first, because only their root view is known
      // at this level.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Any exception from binding the toolbar's own children propagates from here, before the
      // remaining ids of this layout are checked.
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

      id = R.id.rbtnWithdrawal;
      RadioButton rbtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named with a trailing underscore because the parameter rootView is already taken; this
      // child becomes the public rootView field, while the parameter becomes root.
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

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      AppCompatTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvClientTransID;
      AppCompatTextView tvClientTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransID == null) {
        break missingId;
      }

      id = R.id.tvCurrentAmount;
      AppCompatTextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      // Each edit view and its layout wrapper are looked up separately, for example tvInEditAmount
      // and tvInLayAmount, so both are reachable from the binding.
      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditRemarks;
      TextInputEditText tvInEditRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditRemarks == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayRemarks;
      TextInputLayout tvInLayRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayRemarks == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRespTitle;
      AppCompatTextView tvRespTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRespTitle == null) {
        break missingId;
      }

      id = R.id.tvTempViewClick;
      AppCompatTextView tvTempViewClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTempViewClick == null) {
        break missingId;
      }

      id = R.id.tvTerminalId;
      AppCompatTextView tvTerminalId = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalId == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      TextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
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
      // Bound last, so a problem inside the print layout surfaces only after every direct id of
      // this layout has been found.
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even when all children were found.
      return new ActivityIciciMatmDashboardBinding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llBottomCommonContainer, llTransReceiptDownload, llTransReceiptPrint,
          llWithdrawalAmtContainer, rbtnBalEnquiry, rbtnWithdrawal, rootView_, scrollView,
          segmentGroup, tvBankName, tvCardNumber, tvCardType, tvClientTransID, tvCurrentAmount,
          tvFailReason, tvInEditAmount, tvInEditMobileNo, tvInEditRemarks, tvInLayAmount,
          tvInLayMobileNo, tvInLayRemarks, tvRRN, tvRespTitle, tvTempViewClick, tvTerminalId,
          tvTransStatus, tvTransactionHistory, tvWithdrawalAmount,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:id/entry, ending in id/tvRRN when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
