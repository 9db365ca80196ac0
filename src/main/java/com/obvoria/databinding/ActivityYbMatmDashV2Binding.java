/*
 * Binds the views of the activity_yb_matm_dash_v2 layout to typed final fields, so callers can
 * reach each widget without their own findViewById calls and casts. Both inflate overloads end in
 * bind. bind looks up every required child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding classes, and only then calls the private constructor. A single
 * missing view stops the whole bind with a NullPointerException naming that view's resource, so a
 * returned binding never has a looked-up view left empty. Instances hold nothing beyond these
 * references.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; the layout root
 * must be a LinearLayout.
 */
public final class ActivityYbMatmDashV2Binding implements ViewBinding {
  /**
   * Outer root of the inflated layout, returned by getRoot. It carries a trailing underscore
   * because the layout also has a child whose id is rootView, and that child takes the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Holds the binding of the included toolbar layout rather than a bare View, so the toolbar's own
   * children are reached through its fields.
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
  public final AppCompatSpinner pairedSpinnerSelectProvider;

  @NonNull
  public final RadioButton rbtnBalEnquiry;

  @NonNull
  public final RadioButton rbtnBluetooth;

  @NonNull
  public final RadioButton rbtnUSB;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  /**
   * A LinearLayout nested inside the layout under the id rootView; it is a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final SegmentedGroup segmentGroup1;

  @NonNull
  public final AppCompatTextView tvCardHolderName;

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
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final AppCompatTextView tvPartnerKey;

  @NonNull
  public final AppCompatTextView tvRespTitle;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransRefNo;

  @NonNull
  public final TextView tvTransStatus;

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Binding for a second included layout, built from the view found under this id.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Only stores references. Every null check has already happened in bind before this runs, so
   * nothing here needs to check its arguments.
   */
  private ActivityYbMatmDashV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llAmountContainer, @NonNull LinearLayout llBalEnquiryContainer,
      @NonNull LinearLayout llBottomCommonContainer, @NonNull LinearLayout llTransReceiptDownload,
      @NonNull LinearLayout llTransReceiptPrint, @NonNull LinearLayout llWithdrawalAmtContainer,
      @NonNull AppCompatSpinner pairedSpinnerSelectProvider, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnBluetooth, @NonNull RadioButton rbtnUSB,
      @NonNull RadioButton rbtnWithdrawal, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SegmentedGroup segmentGroup,
      @NonNull SegmentedGroup segmentGroup1, @NonNull AppCompatTextView tvCardHolderName,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvCardType,
      @NonNull AppCompatTextView tvClientTransID, @NonNull AppCompatTextView tvCurrentAmount,
      @NonNull AppCompatTextView tvFailReason, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputLayout tvInLayAmount, @NonNull AppCompatTextView tvPartnerKey,
      @NonNull AppCompatTextView tvRespTitle, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo, @NonNull TextView tvTransStatus,
      @NonNull TextView tvTransactionHistory, @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.llAmountContainer = llAmountContainer;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llBottomCommonContainer = llBottomCommonContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.llWithdrawalAmtContainer = llWithdrawalAmtContainer;
    this.pairedSpinnerSelectProvider = pairedSpinnerSelectProvider;
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnBluetooth = rbtnBluetooth;
    this.rbtnUSB = rbtnUSB;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.segmentGroup1 = segmentGroup1;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvClientTransID = tvClientTransID;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvFailReason = tvFailReason;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInLayAmount = tvInLayAmount;
    this.tvPartnerKey = tvPartnerKey;
    this.tvRespTitle = tvRespTitle;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
    this.tvTransStatus = tvTransStatus;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout handed to bind, the view that holds the whole layout, not the
    // inner rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityYbMatmDashV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYbMatmDashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent; a non-null parent only supplies layout params. Attaching is then done by
    // hand, so bind still receives the new root.
    View root = inflater.inflate(R.layout.activity_yb_matm_dash_v2, parent, false);
    // When attachToParent is true, parent must not be null; inflate(inflater, null, true) fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYbMatmDashV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the id that was not
    // found, which skips the constructor and reaches the throw below. For example, if tvCardType
    // is absent, id equals R.id.tvCardType and every later lookup is skipped, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic and takes its type from the local variable. A view that has
      // the right id but the wrong class throws ClassCastException on this assignment rather than
      // taking the break path.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Typed as a plain View because it is the root of an include; the next line wraps it in
      // ViewToolbarBinding so its children are bound too.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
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

      id = R.id.pairedSpinnerSelectProvider;
      AppCompatSpinner pairedSpinnerSelectProvider = ViewBindings.findChildViewById(rootView, id);
      if (pairedSpinnerSelectProvider == null) {
        break missingId;
      }

      id = R.id.rbtnBalEnquiry;
      RadioButton rbtnBalEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBalEnquiry == null) {
        break missingId;
      }

      id = R.id.rbtnBluetooth;
      RadioButton rbtnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBluetooth == null) {
        break missingId;
      }

      id = R.id.rbtnUSB;
      RadioButton rbtnUSB = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUSB == null) {
        break missingId;
      }

      id = R.id.rbtnWithdrawal;
      RadioButton rbtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named innerRootView because the method parameter already uses the name rootView. This is
      // the child with id rootView, passed on to the public rootView field.
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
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

      id = R.id.segmentGroup1;
      SegmentedGroup segmentGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup1 == null) {
        break missingId;
      }

      id = R.id.tvCardHolderName;
      AppCompatTextView tvCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolderName == null) {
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

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvPartnerKey;
      AppCompatTextView tvPartnerKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerKey == null) {
        break missingId;
      }

      id = R.id.tvRespTitle;
      AppCompatTextView tvRespTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRespTitle == null) {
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
      // Another include, fetched as a plain View and then handed to
      // ViewRazorpayPrintDataInformationBinding.bind.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout, for example a child view instead of the layout
      // root.
      return new ActivityYbMatmDashV2Binding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llBottomCommonContainer, llTransReceiptDownload, llTransReceiptPrint,
          llWithdrawalAmtContainer, pairedSpinnerSelectProvider, rbtnBalEnquiry, rbtnBluetooth,
          rbtnUSB, rbtnWithdrawal, innerRootView, scrollView, segmentGroup, segmentGroup1,
          tvCardHolderName, tvCardNumber, tvCardType, tvClientTransID, tvCurrentAmount,
          tvFailReason, tvInEditAmount, tvInLayAmount, tvPartnerKey, tvRespTitle, tvTransDate,
          tvTransRefNo, tvTransStatus, tvTransactionHistory, tvWithdrawalAmount,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/name string, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
