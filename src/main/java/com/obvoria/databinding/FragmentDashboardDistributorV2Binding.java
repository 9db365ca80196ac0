/*
 * Exposes the fragment_dashboard_distributor_v2 tree as twenty-one typed references: sixteen
 * LinearLayout children and five AppCompatTextView children under a LinearLayout root, with no
 * includes. inflate creates the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves the children one by one in declaration order; the first missing id ends the
 * search and becomes a NullPointerException naming that id, so a returned binding always has every
 * field set. Fields are final and are assigned once, in the private constructor.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Binding for the fragment_dashboard_distributor_v2 layout.
 */
public final class FragmentDashboardDistributorV2Binding implements ViewBinding {
  /**
   * Kept private; callers get it typed as LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sixteen LinearLayout fields run from here to llRefreshLimitContainer, in the same order as
   * the lookups in bind and the constructor's parameters.
   */
  @NonNull
  public final LinearLayout llAddLimitContainer;

  @NonNull
  public final LinearLayout llCollectPayment;

  @NonNull
  public final LinearLayout llDashAgentList;

  @NonNull
  public final LinearLayout llDashCreateAgent;

  @NonNull
  public final LinearLayout llDashLedgerReport;

  @NonNull
  public final LinearLayout llDashManualDebitCredit;

  @NonNull
  public final LinearLayout llDashManualDebitCreditLedger;

  @NonNull
  public final LinearLayout llDashManualDebitCreditSummary;

  @NonNull
  public final LinearLayout llDashPGMarkup;

  @NonNull
  public final LinearLayout llDashPayOnlineReport;

  @NonNull
  public final LinearLayout llDashRaiseTicket;

  @NonNull
  public final LinearLayout llDashRaiseTicketList;

  @NonNull
  public final LinearLayout llDashSaleReport;

  @NonNull
  public final LinearLayout llMyPaymentQueue;

  @NonNull
  public final LinearLayout llPaymentQueueOfAgents;

  @NonNull
  public final LinearLayout llRefreshLimitContainer;

  /**
   * The five text fields that follow are AppCompatTextView; a layout tag of another class makes
   * the generic lookup in bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvDashUpdateKYC;

  @NonNull
  public final AppCompatTextView tvLastSyncTimeShow;

  @NonNull
  public final AppCompatTextView tvMsgBasedOnTime;

  /**
   * Last field, matching the last lookup in bind and the final constructor argument.
   */
  @NonNull
  public final AppCompatTextView tvRefreshLimitAmt;

  /**
   * There are twenty-two positional parameters and the first seventeen are all LinearLayout, so
   * swapping two in the call from bind compiles and silently binds the wrong views; keep both
   * lists in declaration order.
   */
  private FragmentDashboardDistributorV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddLimitContainer, @NonNull LinearLayout llCollectPayment, @NonNull LinearLayout llDashAgentList, @NonNull LinearLayout llDashCreateAgent, @NonNull LinearLayout llDashLedgerReport, @NonNull LinearLayout llDashManualDebitCredit, @NonNull LinearLayout llDashManualDebitCreditLedger, @NonNull LinearLayout llDashManualDebitCreditSummary, @NonNull LinearLayout llDashPGMarkup, @NonNull LinearLayout llDashPayOnlineReport, @NonNull LinearLayout llDashRaiseTicket, @NonNull LinearLayout llDashRaiseTicketList, @NonNull LinearLayout llDashSaleReport, @NonNull LinearLayout llMyPaymentQueue, @NonNull LinearLayout llPaymentQueueOfAgents, @NonNull LinearLayout llRefreshLimitContainer, @NonNull AppCompatTextView tvAgentName, @NonNull AppCompatTextView tvDashUpdateKYC, @NonNull AppCompatTextView tvLastSyncTimeShow, @NonNull AppCompatTextView tvMsgBasedOnTime, @NonNull AppCompatTextView tvRefreshLimitAmt) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.llAddLimitContainer = llAddLimitContainer;
    this.llCollectPayment = llCollectPayment;
    this.llDashAgentList = llDashAgentList;
    this.llDashCreateAgent = llDashCreateAgent;
    this.llDashLedgerReport = llDashLedgerReport;
    this.llDashManualDebitCredit = llDashManualDebitCredit;
    this.llDashManualDebitCreditLedger = llDashManualDebitCreditLedger;
    this.llDashManualDebitCreditSummary = llDashManualDebitCreditSummary;
    this.llDashPGMarkup = llDashPGMarkup;
    this.llDashPayOnlineReport = llDashPayOnlineReport;
    this.llDashRaiseTicket = llDashRaiseTicket;
    this.llDashRaiseTicketList = llDashRaiseTicketList;
    this.llDashSaleReport = llDashSaleReport;
    this.llMyPaymentQueue = llMyPaymentQueue;
    this.llPaymentQueueOfAgents = llPaymentQueueOfAgents;
    this.llRefreshLimitContainer = llRefreshLimitContainer;
    this.tvAgentName = tvAgentName;
    this.tvDashUpdateKYC = tvDashUpdateKYC;
    this.tvLastSyncTimeShow = tvLastSyncTimeShow;
    this.tvMsgBasedOnTime = tvMsgBasedOnTime;
    this.tvRefreshLimitAmt = tvRefreshLimitAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardDistributorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, so the root's
    // layout_ attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardDistributorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's top view, which bind casts and getRoot returns;
    // when attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dashboard_distributor_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardDistributorV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces twenty-one nested ifs: any break jumps straight to the error path
    // below, skipping the constructor, while id still holds the lookup that failed.
    missingId: {
      // findChildViewById searches the views under rootView; each result is null-checked before
      // the next id is tried.
      id = R.id.llAddLimitContainer;
      LinearLayout llAddLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddLimitContainer == null) {
        break missingId;
      }

      id = R.id.llCollectPayment;
      LinearLayout llCollectPayment = ViewBindings.findChildViewById(rootView, id);
      if (llCollectPayment == null) {
        break missingId;
      }

      id = R.id.llDashAgentList;
      LinearLayout llDashAgentList = ViewBindings.findChildViewById(rootView, id);
      if (llDashAgentList == null) {
        break missingId;
      }

      id = R.id.llDashCreateAgent;
      LinearLayout llDashCreateAgent = ViewBindings.findChildViewById(rootView, id);
      if (llDashCreateAgent == null) {
        break missingId;
      }

      id = R.id.llDashLedgerReport;
      LinearLayout llDashLedgerReport = ViewBindings.findChildViewById(rootView, id);
      if (llDashLedgerReport == null) {
        break missingId;
      }

      id = R.id.llDashManualDebitCredit;
      LinearLayout llDashManualDebitCredit = ViewBindings.findChildViewById(rootView, id);
      if (llDashManualDebitCredit == null) {
        break missingId;
      }

      id = R.id.llDashManualDebitCreditLedger;
      LinearLayout llDashManualDebitCreditLedger = ViewBindings.findChildViewById(rootView, id);
      if (llDashManualDebitCreditLedger == null) {
        break missingId;
      }

      id = R.id.llDashManualDebitCreditSummary;
      LinearLayout llDashManualDebitCreditSummary = ViewBindings.findChildViewById(rootView, id);
      if (llDashManualDebitCreditSummary == null) {
        break missingId;
      }

      id = R.id.llDashPGMarkup;
      LinearLayout llDashPGMarkup = ViewBindings.findChildViewById(rootView, id);
      if (llDashPGMarkup == null) {
        break missingId;
      }

      id = R.id.llDashPayOnlineReport;
      LinearLayout llDashPayOnlineReport = ViewBindings.findChildViewById(rootView, id);
      if (llDashPayOnlineReport == null) {
        break missingId;
      }

      id = R.id.llDashRaiseTicket;
      LinearLayout llDashRaiseTicket = ViewBindings.findChildViewById(rootView, id);
      if (llDashRaiseTicket == null) {
        break missingId;
      }

      id = R.id.llDashRaiseTicketList;
      LinearLayout llDashRaiseTicketList = ViewBindings.findChildViewById(rootView, id);
      if (llDashRaiseTicketList == null) {
        break missingId;
      }

      id = R.id.llDashSaleReport;
      LinearLayout llDashSaleReport = ViewBindings.findChildViewById(rootView, id);
      if (llDashSaleReport == null) {
        break missingId;
      }

      id = R.id.llMyPaymentQueue;
      LinearLayout llMyPaymentQueue = ViewBindings.findChildViewById(rootView, id);
      if (llMyPaymentQueue == null) {
        break missingId;
      }

      id = R.id.llPaymentQueueOfAgents;
      LinearLayout llPaymentQueueOfAgents = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentQueueOfAgents == null) {
        break missingId;
      }

      // Last of the sixteen LinearLayout lookups; the element type changes after this one.
      id = R.id.llRefreshLimitContainer;
      LinearLayout llRefreshLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshLimitContainer == null) {
        break missingId;
      }

      // From here the lookups switch to AppCompatTextView; the generic return type follows the
      // declared local type.
      id = R.id.tvAgentName;
      AppCompatTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDashUpdateKYC;
      AppCompatTextView tvDashUpdateKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvDashUpdateKYC == null) {
        break missingId;
      }

      id = R.id.tvLastSyncTimeShow;
      AppCompatTextView tvLastSyncTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSyncTimeShow == null) {
        break missingId;
      }

      id = R.id.tvMsgBasedOnTime;
      AppCompatTextView tvMsgBasedOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBasedOnTime == null) {
        break missingId;
      }

      // Final lookup; if it passes, every field has a non-null view and the constructor call
      // follows.
      id = R.id.tvRefreshLimitAmt;
      AppCompatTextView tvRefreshLimitAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshLimitAmt == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the cast needs the layout root to
      // be a LinearLayout, or it throws ClassCastException.
      return new FragmentDashboardDistributorV2Binding((LinearLayout) rootView, llAddLimitContainer, llCollectPayment, llDashAgentList, llDashCreateAgent, llDashLedgerReport, llDashManualDebitCredit, llDashManualDebitCreditLedger, llDashManualDebitCreditSummary, llDashPGMarkup, llDashPayOnlineReport, llDashRaiseTicket, llDashRaiseTicketList, llDashSaleReport, llMyPaymentQueue, llPaymentQueueOfAgents, llRefreshLimitContainer, tvAgentName, tvDashUpdateKYC, tvLastSyncTimeShow, tvMsgBasedOnTime, tvRefreshLimitAmt);
    }
    // Example: if llDashPGMarkup is absent, the first eight lookups pass and the ninth breaks with
    // id on R.id.llDashPGMarkup. The thrown message then ends in id/llDashPGMarkup, and later ids
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returned as null, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
