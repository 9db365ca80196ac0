/*
 * Builds the dashboard screen for the MD role. It inflates its own binding layout, shows a
 * time-based greeting, and routes each tile either to an explicit Intent or to a MainActivity
 * method. The tile set differs from the distributor screen: it adds a distributor list and a
 * distributor payment queue, and it has no KYC or PG-markup tiles. The binding field is assigned
 * in onCreateView, which must run before any listener or setBalanceDashBoard can reach a view.
 * Each handler traps its own exceptions.
 */
package com.obvoria.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obvoria.activity.AgentListWebViewActivity;
import com.obvoria.activity.CollectPaymentWebViewActivity;
import com.obvoria.activity.DistributorListWebViewActivity;
import com.obvoria.activity.LedgerReportActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.ManualDebitCreditLedgerWebViewActivity;
import com.obvoria.activity.ManualDebitCreditSummaryWebViewActivity;
import com.obvoria.activity.MyPaymentQueueWebViewActivity;
import com.obvoria.activity.PaymentQueueOfDisMDWebViewActivity;
import com.obvoria.activity.SalesReportActivity;
import com.obvoria.databinding.FragmentDashboardMdV2Binding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

public class DashBoardMDFragmentNew extends Fragment {

    public View rootView;
    public AlertMessages alertMessages;
    /**
     * Null until onCreateView runs, and the only route to the layout's views.
     */
    public FragmentDashboardMdV2Binding binding;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Built outside the try so that the catch block can show an error even if inflate throws.
        alertMessages = new AlertMessages(getActivity());
        try {
            // Passing false lets the fragment framework attach the root to the container.
            binding = FragmentDashboardMdV2Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            // Setup order matters: both helpers dereference binding, which is set two lines above.
            initView(rootView);
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            // Appending "" makes a null message display as "null".
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
        // This is null when inflation failed before rootView was assigned.
        return rootView;
    }


    /**
     * Every lambda drops its View argument and calls the handler of the same name.
     */
    private void initListeners () {
        try {
            binding.llDashPayOnlineReport.setOnClickListener(view -> onClickPayOnlineReport());
            binding.llAddLimitContainer.setOnClickListener(view -> onClickAddLimit());
            binding.llRefreshLimitContainer.setOnClickListener(view -> onClickRefreshLimit());
            binding.llDashLedgerReport.setOnClickListener(view -> onClickLedgerReport());
            binding.llDashSaleReport.setOnClickListener(view -> onClickSalesReport());
            binding.llDashRaiseTicket.setOnClickListener(view -> onClickRaiseTicket());
            binding.llDashRaiseTicketList.setOnClickListener(view -> onClickRaiseTicketList());
            binding.llMyPaymentQueue.setOnClickListener(view -> onClickMyPaymentQueue());
            binding.llPaymentQueueOfDistributor.setOnClickListener(view -> onClickPaymentQueueOfDistributor());
            binding.llCollectPayment.setOnClickListener(view -> onClickCollectPayment());
            binding.llDashManualDebitCredit.setOnClickListener(view -> onClickManualDebitCredit());
            binding.llDashManualDebitCreditLedger.setOnClickListener(view -> onClickManualDebitCreditLedger());
            binding.llDashManualDebitCreditSummary.setOnClickListener(view -> onClickManualDebitCreditSummary());
            binding.llDashCreateDistributor.setOnClickListener(view -> onClickCreateDistributor());
            binding.llDashAgentList.setOnClickListener(view -> onClickAgentList());
            binding.llDashDistributorList.setOnClickListener(view -> onClickDistributorList());
        } catch (Exception e) {
            // A failure stops the wiring at that tile, and only a log line records it.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initView (View view) {
        try {
            // Autofill is an Android 8.0 (API 26) feature, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            // Concatenation forces a String, so a null greeting renders as "null".
            binding.tvMsgBasedOnTime.setText(Utils.getMessageBasedOnTime(getActivity()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

    }


    /**
     * This casts the host to MainActivity; a different host or a null activity throws and is
     * swallowed here.
     */
    private void onClickAddLimit () {
        try {
            Debug.e("call", "OnClickAddLimit");
            ((MainActivity) getActivity()).startMakePaymentActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The refresh is handed to the host. The new amount reaches the screen only through
     * setBalanceDashBoard.
     */
    private void onClickRefreshLimit () {
        try {
            Debug.e("call", "OnClickRefreshLimit");
            ((MainActivity) getActivity()).callAPIGetAvailableBal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickPayOnlineReport () {
        try {
            ((MainActivity) getActivity()).startPayOnlineReportActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Explicit Intent launch, using the host activity as context.
     */
    private void onClickDistributorList () {
        try {
            startActivity(new Intent(getActivity(), DistributorListWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickAgentList () {
        try {
            startActivity(new Intent(getActivity(), AgentListWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickLedgerReport () {
        try {
            startActivity(new Intent(getActivity(), LedgerReportActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickSalesReport () {
        try {
            startActivity(new Intent(getActivity(), SalesReportActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegated to the host rather than launched here, so MainActivity must provide
     * startRaiseTicketActivity.
     */
    private void onClickRaiseTicket () {
        try {
            ((MainActivity) getActivity()).startRaiseTicketActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickRaiseTicketList () {
        try {
            ((MainActivity) getActivity()).startRaiseTicketListActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onClickCollectPayment () {
        try {
            startActivity(new Intent(getActivity(), CollectPaymentWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onClickMyPaymentQueue () {
        try {
            startActivity(new Intent(getActivity(), MyPaymentQueueWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routed through MainActivity, unlike the ledger and summary entries, which use direct
     * Intents.
     */
    private void onClickManualDebitCredit () {
        try {
            ((MainActivity) getActivity()).startManualDebitCreditWebViewActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickManualDebitCreditLedger () {
        try {
            startActivity(new Intent(getActivity(), ManualDebitCreditLedgerWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickManualDebitCreditSummary () {
        try {
            startActivity(
                    new Intent(getActivity(), ManualDebitCreditSummaryWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This calls the host's startCreateAgentWebViewActivity, the same method that the distributor
     * screen's agent-creation tile uses.
     */
    private void onClickCreateDistributor () {
        try {
            ((MainActivity) getActivity()).startCreateAgentWebViewActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PaymentQueueOfDisMDWebViewActivity, which the distributor screen also opens from its
     * agents' queue tile.
     */
    private void onClickPaymentQueueOfDistributor () {
        try {
            startActivity(new Intent(getActivity(), PaymentQueueOfDisMDWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public setter for the balance texts. It is only safe after onCreateView, because binding is
     * null before that, and an early call is only printed. For example, a userName of "" hides the
     * name view, while "Ravi" shows it.
     */
    public void setBalanceDashBoard (String limitAmount, String lastRefreshTime, String userName) {
        try {
            binding.tvRefreshLimitAmt.setText(limitAmount);
            binding.tvLastSyncTimeShow.setText(lastRefreshTime);
            binding.tvAgentName.setText(userName);
            // GONE collapses the name view so that it takes no space when there is no name.
            binding.tvAgentName.setVisibility(Utils.isNotEmpty(userName) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
