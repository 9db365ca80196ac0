/*
 * Wraps the inflated activity_matm_isu_dashboard layout and keeps a typed reference to each of its
 * named views, plus two nested bindings for the toolbar include and the print-information include.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree they already have. bind looks up every required ID in a fixed order and either returns an
 * instance with every field filled or throws. All fields are final and set once by the private
 * constructor, so an instance never holds a null view and stays tied to the single tree passed to
 * bind.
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
 * Implements ViewBinding so that getRoot exposes the outer LinearLayout. The view fields are
 * public and final, so callers read them directly instead of through getters.
 */
public final class ActivityMatmIsuDashboardBinding implements ViewBinding {
  /**
   * Outer layout of the inflated tree, returned by getRoot. This is not the public rootView field,
   * which is a child view that happens to carry the ID rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Holds a nested binding rather than a raw View because the toolbar comes from an include. bind
   * passes the found include view to ViewToolbarBinding.bind to resolve its children.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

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

  @NonNull
  public final RadioButton rbtnBalEnquiry;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  /**
   * A LinearLayout inside the tree whose ID is rootView. It is a different object from root, which
   * getRoot returns, so the two must not be used interchangeably.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SegmentedGroup segmentGroup;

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
  public final AppCompatTextView tvDateTime;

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
  public final AppCompatTextView tvTerminalId;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields around it, so only TextView
   * members are reachable without a cast.
   */
  @NonNull
  public final TextView tvTransStatus;

  @NonNull
  public final AppCompatTextView tvWithdrawalAmount;

  /**
   * Nested binding for the included print-information section. It is resolved the same way as the
   * toolbar include: the View is found first, then handed to its own binding class.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found. The constructor itself only stores references and performs no checks.
   */
  private ActivityMatmIsuDashboardBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llAmountContainer, @NonNull LinearLayout llBalEnquiryContainer,
      @NonNull LinearLayout llTransReceiptDownload, @NonNull LinearLayout llTransReceiptPrint,
      @NonNull LinearLayout llWithdrawalAmtContainer, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnWithdrawal, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SegmentedGroup segmentGroup,
      @NonNull AppCompatTextView tvCardHolderName, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvCardType, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvCurrentAmount, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvFailReason, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditRemarks,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayRemarks, @NonNull AppCompatTextView tvRRN,
      @NonNull AppCompatTextView tvRespTitle, @NonNull AppCompatTextView tvTerminalId,
      @NonNull TextView tvTransStatus, @NonNull AppCompatTextView tvWithdrawalAmount,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.llAmountContainer = llAmountContainer;
    this.llBalEnquiryContainer = llBalEnquiryContainer;
    this.llTransReceiptDownload = llTransReceiptDownload;
    this.llTransReceiptPrint = llTransReceiptPrint;
    this.llWithdrawalAmtContainer = llWithdrawalAmtContainer;
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvClientTransID = tvClientTransID;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvDateTime = tvDateTime;
    this.tvFailReason = tvFailReason;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditRemarks = tvInEditRemarks;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayRemarks = tvInLayRemarks;
    this.tvRRN = tvRRN;
    this.tvRespTitle = tvRespTitle;
    this.tvTerminalId = tvTerminalId;
    this.tvTransStatus = tvTransStatus;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
  }

  /**
   * Returns the outer layout from the inflated tree, which is the view a caller attaches to a
   * window or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Form with no parent, so the layout root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMatmIsuDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root's layout params are
   * resolved against parent but the inflater returns the layout root itself rather than parent.
   * That keeps bind working on the right view. The view is then added by hand only when asked, and
   * attachToParent set to true needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityMatmIsuDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matm_isu_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatmIsuDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed. The code after the block turns that ID into the error message.
    int id;
    // Each step below assigns id, searches for the view, and breaks out on null. Only the first
    // missing view in this order is reported, and views after it are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has the ID.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The field stores this nested binding, not the include View found above. Any later lookups
      // run only after the nested binding has been built.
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
      // The local is suffixed because rootView is already the parameter name. This local is the
      // child with ID rootView, while the parameter becomes the root field through the cast in the
      // return.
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

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      id = R.id.tvWithdrawalAmount;
      AppCompatTextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      // Same include handling as the toolbar: the raw View is checked for null before the nested
      // binding is built from it.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      // The cast requires the layout's top view to be a LinearLayout. A different root type throws
      // ClassCastException here even though every ID was found.
      return new ActivityMatmIsuDashboardBinding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, llAmountContainer, llBalEnquiryContainer,
          llTransReceiptDownload, llTransReceiptPrint, llWithdrawalAmtContainer, rbtnBalEnquiry,
          rbtnWithdrawal, rootView_, scrollView, segmentGroup, tvCardHolderName, tvCardNumber,
          tvCardType, tvClientTransID, tvCurrentAmount, tvDateTime, tvFailReason, tvInEditAmount,
          tvInEditMobileNo, tvInEditRemarks, tvInLayAmount, tvInLayMobileNo, tvInLayRemarks, tvRRN,
          tvRespTitle, tvTerminalId, tvTransStatus, tvWithdrawalAmount,
          binding_viewRazorpayTransInfoForPrint);
    }
    // Reached only through a break, so id names the missing view. Example: if tvRRN is absent, id
    // stays R.id.tvRRN, getResourceName gives a name such as com.obvoria:id/tvRRN, and the message
    // becomes Missing required view with ID: com.obvoria:id/tvRRN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
