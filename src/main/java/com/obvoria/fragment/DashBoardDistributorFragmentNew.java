/*
 * Builds the distributor dashboard screen: it inflates a view-binding layout, shows a greeting
 * message, and wires each dashboard tile to a screen. Some tiles start an activity directly with
 * an explicit Intent. Others cast the host to MainActivity and call one of its start or API
 * methods. The binding field is shared by setup, click handling and setBalanceDashBoard, so
 * onCreateView must run before any of them can reach a view. Every handler catches its own
 * exceptions, so a failed tap never escapes the click callback.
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
import com.obvoria.activity.KYCUpdateWebViewActivity;
import com.obvoria.activity.LedgerReportActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.ManualDebitCreditLedgerWebViewActivity;
import com.obvoria.activity.ManualDebitCreditSummaryWebViewActivity;
import com.obvoria.activity.MyPaymentQueueWebViewActivity;
import com.obvoria.activity.PGMarkupWebViewActivity;
import com.obvoria.activity.PaymentQueueOfDisMDWebViewActivity;
import com.obvoria.activity.SalesReportActivity;
import com.obvoria.databinding.FragmentDashboardDistributorV2Binding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

public class DashBoardDistributorFragmentNew extends Fragment {

    public View rootView;
    public AlertMessages alertMessages;
    /**
     * Assigned only in onCreateView and null before then; every view access in this class goes
     * through it.
     */
    public FragmentDashboardDistributorV2Binding binding;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Created before the try block so that the catch block below can use it even when
        // inflation fails.
        alertMessages = new AlertMessages(getActivity());
        try {
            // attachToRoot is false because the fragment framework adds the returned root to the
            // container itself.
            binding = FragmentDashboardDistributorV2Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            // initView and initListeners both read binding, so they must run after the inflate
            // call above.
            initView(rootView);
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            // Appending "" turns a null exception message into the text "null" instead of passing
            // null to the alert.
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
        // If inflation threw, rootView was never assigned here, and the screen gets no view from
        // this call.
        return rootView;
    }


    /**
     * Each tile gets a lambda that ignores the clicked view and calls its matching onClick method.
     */
    private void initListeners () {
        try {
            binding.tvDashUpdateKYC.setOnClickListener(view -> onClickDashUpdateKYC());
            binding.llDashPayOnlineReport.setOnClickListener(view -> onClickPayOnlineReport());
            binding.llAddLimitContainer.setOnClickListener(view -> onClickAddLimit());
            binding.llRefreshLimitContainer.setOnClickListener(view -> onClickRefreshLimit());
            binding.llDashLedgerReport.setOnClickListener(view -> onClickLedgerReport());
            binding.llDashSaleReport.setOnClickListener(view -> onClickSalesReport());
            binding.llDashRaiseTicket.setOnClickListener(view -> onClickRaiseTicket());
            binding.llDashRaiseTicketList.setOnClickListener(view -> onClickRaiseTicketList());
            binding.llMyPaymentQueue.setOnClickListener(view -> onClickMyPaymentQueue());
            binding.llCollectPayment.setOnClickListener(view -> onClickCollectPayment());
            binding.llDashManualDebitCredit.setOnClickListener(view -> onClickManualDebitCredit());
            binding.llDashManualDebitCreditLedger.setOnClickListener(view -> onClickManualDebitCreditLedger());
            binding.llDashManualDebitCreditSummary.setOnClickListener(view -> onClickManualDebitCreditSummary());
            binding.llDashCreateAgent.setOnClickListener(view -> onClickCreateAgent());
            binding.llPaymentQueueOfAgents.setOnClickListener(view -> onClickPaymentQueueOfAgents());
            binding.llDashPGMarkup.setOnClickListener(view -> onClickPGMarkup());
            binding.llDashAgentList.setOnClickListener(view -> onClickAgentList());
        } catch (Exception e) {
            // An exception here is only logged, so any listeners set before the failing line stay
            // active and the rest are never set.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initView (View view) {
        try {
            // Autofill exists only from Android 8.0 (API 26, O), so the call is skipped on older
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            // The value goes through string concatenation, so a null result shows as "null".
            binding.tvMsgBasedOnTime.setText(Utils.getMessageBasedOnTime(getActivity()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

    }


    /**
     * The fragment's hosting activity serves as the Intent context for the explicit launch; any
     * launch failure is only printed.
     */
    private void onClickDashUpdateKYC () {
        try {
            startActivity(new Intent(getActivity(), KYCUpdateWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The cast requires the host activity to be a MainActivity; any other host, or a detached
     * fragment, throws inside the try and the tap does nothing.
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
     * The fragment does not update the screen after this call; setBalanceDashBoard is the public
     * way to push balance text into the views.
     */
    private void onClickRefreshLimit () {
        try {
            Debug.e("call", "OnClickRefreshLimit");
            ((MainActivity) getActivity()).callAPIGetAvailableBal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report launching is delegated to MainActivity, using the same host cast as onClickAddLimit.
     */
    private void onClickPayOnlineReport () {
        try {
            ((MainActivity) getActivity()).startPayOnlineReportActivity();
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
     * Ticket creation is delegated to the host activity, not started here.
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
     * Unlike the ledger and summary tiles below, this entry goes through MainActivity rather than
     * a direct Intent.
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
     * Agent creation is delegated to MainActivity's startCreateAgentWebViewActivity.
     */
    private void onClickCreateAgent () {
        try {
            ((MainActivity) getActivity()).startCreateAgentWebViewActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickPaymentQueueOfAgents () {
        try {
            startActivity(new Intent(getActivity(), PaymentQueueOfDisMDWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickPGMarkup () {
        try {
            startActivity(new Intent(getActivity(), PGMarkupWebViewActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public entry point for showing balance data. It needs binding to be set, so a call before
     * onCreateView throws inside the try and is only printed. For example, ("500", "10:30", "")
     * sets both balance texts and hides the name view, while a non-empty userName makes it
     * visible.
     */
    public void setBalanceDashBoard (String limitAmount, String lastRefreshTime, String userName) {
        try {
            binding.tvRefreshLimitAmt.setText(limitAmount);
            binding.tvLastSyncTimeShow.setText(lastRefreshTime);
            binding.tvAgentName.setText(userName);
            // GONE removes the name view from the layout entirely instead of leaving an empty gap.
            binding.tvAgentName.setVisibility(Utils.isNotEmpty(userName) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
