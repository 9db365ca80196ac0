/*
 * Builds the post-sign-in screen from the role that sign-in saved in preferences. isAgent decides
 * the side-menu items and the balance request, and loadDashboard chooses one of three dashboard
 * fragments. onCreate sends the balance request, the agent-services request for agents only, and
 * the version request, and onApiListener passes each reply on by request id. The current fragment
 * and the last balance are kept in fields so that showBalance can fill a dashboard rebuilt later.
 * Dashboards call back into the public methods. Two money-transfer services and the MATM ICICI
 * service ask the server first and open their screen from the reply.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.aadharpay.AadharPayDashboardActivity;
import com.obvoria.aepsfingpay.AEPSFingPayDashboardActivity;
import com.obvoria.aepsnsdl.AEPSNSDLDashboardActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.cashdepositicici.CDITransHistoryActivity;
import com.obvoria.cmsuber.CMSUberSelectActivity;
import com.obvoria.databinding.ActivityMainV2Binding;
import com.obvoria.dmt2nsdl.AgentRegistrationDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLAgentStatusResp;
import com.obvoria.dmtiserveu.AgentRegistrationDMTISUActivity;
import com.obvoria.dmtiserveu.resp.DMTISUAgentStatusResp;
import com.obvoria.dmt2nsdl.LoginDMT2NSDLActivity;
import com.obvoria.dmtiserveu.LoginDMTISUActivity;
import com.obvoria.dmtsor.LoginDMTYBSORActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.fragment.DashBoardMDFragmentNew;
import com.obvoria.gson.resp.AgentServiceResp;
import com.obvoria.gson.resp.GetBalanceResp;
import com.obvoria.matmfingpay.MATMICICIDashActivity;
import com.obvoria.matmyb.MATMDashActivity;
import com.obvoria.razorpaydevice.RazorPayTransHistoryActivity;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Main screen after sign-in: the side menu, the dashboard of the signed-in role (agent,
 * distributor or master distributor), the balance, the update banner and log out. Every menu item
 * and every agent service tile opens its screen from here.
 */
public class MainActivity extends BaseActivity {

    public ActivityMainV2Binding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * The fragment now on screen; showBalance and agentServicesResponseHandle act on it by its
     * type, so they do nothing for a fragment of a type they do not handle.
     */
    public Fragment dashboardFragment;
    /**
     * Read once in onCreate; every role decision in this class uses this copy.
     */
    public String userType;
    /** Balance of the last reply, shown on the dashboard. */
    public GetBalanceResp balanceResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch can still report a failure while building the
        // screen.
        alertMessages = new AlertMessages(MainActivity.this);
        try {
            binding = ActivityMainV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(MainActivity.this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Dashboard";
            // Must be read before initSideMenu and loadDashboard, since both choose views by role.
            userType = PreferenceManager.getUserType();

            initToolbar();
            initSideMenu();
            loadDashboard();

            // loadDashboard has already placed the fragment through commitNow, so the replies to
            // these requests find a dashboard to fill.
            callAPIGetAvailableBal();
            if (isAgent()) {
                apiManager.getAgentServices(Constant.GET_AGENT_SERVICES);
            }
            apiManager.getAppVersion(Constant.GET_APP_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    public boolean isAgent() {
        // Any role other than distributor or master distributor, including an empty or null one,
        // counts as agent, because equalsIgnoreCase(null) returns false.
        return !Constant.DISTRIBUTOR.equalsIgnoreCase(userType) && !Constant.MASTER_DISTRIBUTOR.equalsIgnoreCase(userType);
    }

    private void initToolbar() {
        binding.includeViewAppBarMainV2.includeViewToolbar.toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(binding.includeViewAppBarMainV2.includeViewToolbar.toolbar);
        // Ties the toolbar's navigation icon to the drawer; calling syncState after the listener
        // is added draws the icon for the current drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.includeViewAppBarMainV2.includeViewToolbar.toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back closes an open drawer first; only a second back with the drawer closed
                // finishes this screen.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Fills the menu header, shows the items of the signed-in role and wires each item to its
     * screen.
     */
    private void initSideMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.disableAutoFill(MainActivity.this);
        }
        // The header prefers the saved agent name; showBalance overwrites it when a balance reply
        // carries a name.
        binding.tvSideMenuAppName.setText(Utils.isNotEmpty(PreferenceManager.getAgentName()) ? PreferenceManager.getAgentName() : getString(R.string.app_name));
        binding.tvEmail.setText(PreferenceManager.getEmail());
        // An empty role shows the agent label, which matches isAgent treating it as an agent.
        binding.tvAppType.setText(Utils.isNotEmpty(userType) ? userType : Constant.AGENT);
        binding.tvVersionName.setText("Version " + getVersionName());
        // Starts hidden; only a version reply with a higher code reveals it.
        binding.llUpdateAppContainer.setVisibility(View.GONE);

        boolean agent = isAgent();
        View[] agentItems = {binding.tvBankDetails, binding.tvMultipleBankAccount, binding.tvPaynowMTBReport,
                binding.tvUpdatePendingTransaction, binding.tvEKYC, binding.tvPGPaynow, binding.tvAutoCall};
        View[] distributorItems = {binding.tvSalesReport, binding.tvPaymentQueue, binding.tvCollectPaymtList,
                binding.tvManualDebitCredit, binding.tvCreateAgent, binding.tvPayOnlineReport};
        // The two groups are shown for opposite roles; an item in neither array keeps the
        // visibility set in the layout.
        for (View item : agentItems) item.setVisibility(agent ? View.VISIBLE : View.GONE);
        for (View item : distributorItems) item.setVisibility(agent ? View.GONE : View.VISIBLE);
        // No screens exist for these.
        binding.tvInternalWalletTransfer.setVisibility(View.GONE);
        binding.tvManagePin.setVisibility(View.GONE);
        binding.tvLanguage.setVisibility(View.GONE);

        // Every item closes the drawer before acting. tvMakePayment and tvPGPaynow open the same
        // payment screen, and tvPayOnlineReport and tvPaynowMTBReport open the same report screen.
        onMenuClick(binding.tvDashboard, this::loadDashboard);
        onMenuClick(binding.tvAvailableBalance, this::callAPIGetAvailableBal);
        onMenuClick(binding.tvNotification, () -> open(NotificationActivity.class));
        // agent is captured when the menu is built: agents get the web-view ledger, other roles
        // the native report.
        onMenuClick(binding.tvLedgerReport, () -> open(agent ? LedgerReportWebViewActivity.class : LedgerReportActivity.class));
        onMenuClick(binding.tvSalesReport, () -> open(SalesReportActivity.class));
        onMenuClick(binding.tvComplain, this::startRaiseTicketActivity);
        onMenuClick(binding.tvComplainList, this::startRaiseTicketListActivity);
        onMenuClick(binding.tvMakePayment, this::startMakePaymentActivity);
        onMenuClick(binding.tvPGPaynow, this::startMakePaymentActivity);
        onMenuClick(binding.tvPayOnlineReport, this::startPayOnlineReportActivity);
        onMenuClick(binding.tvPaynowMTBReport, () -> open(PaynowMTBReportWebViewActivity.class));
        onMenuClick(binding.tvPaymentQueue, () -> open(MyPaymentQueueWebViewActivity.class));
        onMenuClick(binding.tvCollectPaymtList, () -> open(CollectPaymentWebViewActivity.class));
        onMenuClick(binding.tvManualDebitCredit, this::startManualDebitCreditWebViewActivity);
        onMenuClick(binding.tvManualDebitCreditLedger, () -> open(ManualDebitCreditLedgerWebViewActivity.class));
        onMenuClick(binding.tvCreateAgent, this::startCreateAgentWebViewActivity);
        onMenuClick(binding.tvBankDetails, () -> open(BankAccountDetailWebViewActivity.class));
        onMenuClick(binding.tvMultipleBankAccount, () -> open(MultipleBankAccountWebViewActivity.class));
        onMenuClick(binding.tvUpdatePendingTransaction, () -> open(UpdatePendingTransWebViewActivity.class));
        onMenuClick(binding.tvAutoCall, () -> open(AutoCallWebViewActivity.class));
        onMenuClick(binding.tvEKYC, () -> open(EKYCSORActivity.class));
        onMenuClick(binding.tvSettings, () -> open(SettingsActivity.class));
        onMenuClick(binding.tvLogout, this::confirmLogout);
        binding.tvPlayStore.setOnClickListener(v -> openPlayStore());
    }

    private void onMenuClick(View item, Runnable action) {
        // Closing the drawer first keeps it from staying open over the screen the action opens.
        item.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            action.run();
        });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(MainActivity.this, screen));
    }

    /**
     * Shows the dashboard of the signed-in role.
     */
    public void loadDashboard() {
        if (Constant.MASTER_DISTRIBUTOR.equalsIgnoreCase(userType)) {
            dashboardFragment = new DashBoardMDFragmentNew();
        } else if (Constant.DISTRIBUTOR.equalsIgnoreCase(userType)) {
            dashboardFragment = new DashBoardDistributorFragmentNew();
        } else {
            dashboardFragment = new DashBoardAgentFragmentNew();
        }
        // commitNow places the fragment at once, so the lines after it can cast dashboardFragment;
        // each call builds a new instance and replaces the old one.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.includeViewAppBarMainV2.flContainer.getId(), dashboardFragment)
                .commitNow();
        // A rebuilt dashboard starts without numbers, so it reuses the last balance instead of
        // waiting for a new reply; the service list is not sent again here.
        if (balanceResp != null) showBalance();
    }

    // ---------------------------------------------------------------- called by the dashboards

    public void callAPIGetAvailableBal() {
        // The role picks the request; both request ids are handled by balanceResponseHandle.
        if (isAgent()) {
            apiManager.getAgentAvailableBalance(Constant.AVAILABLE_BAL_FOR_AGENT);
        } else {
            apiManager.getAvailableBalance(Constant.AVAILABLE_BAL);
        }
    }

    public void startMakePaymentActivity() {
        open(MakePaymentWebViewV2Activity.class);
    }

    public void startPayOnlineReportActivity() {
        open(PaynowMTBReportWebViewActivity.class);
    }

    public void startRaiseTicketActivity() {
        startActivity(new Intent(MainActivity.this, RaiseTicketActivity.class).putExtra("isTop10Trans", false));
    }

    public void startRaiseTicketListActivity() {
        open(RaiseTicketListActivity.class);
    }

    public void startManualDebitCreditWebViewActivity() {
        open(ManualDebitCreditWebViewActivity.class);
    }

    public void startCreateAgentWebViewActivity() {
        open(CreateAgentWebViewActivity.class);
    }

    /**
     * Opens the entry screen of an agent service (numbers of DashBoardAgentFragmentNew).
     */
    public void openAgentService(int serviceNo) {
        // Most cases open their screen directly. DMT2 NSDL, DMT ISU and MATM ICICI send a request
        // first, and their screen opens from the reply in onApiListener. An unknown number is only
        // logged.
        switch (serviceNo) {
            case DashBoardAgentFragmentNew.SERVICE_RECHARGE:
                startActivity(new Intent(this, RechargeActivity.class).putExtra("rechType", 0));
                break;
            case DashBoardAgentFragmentNew.SERVICE_BUS:
                open(BusBookingActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_HOTEL:
                open(HotelBookingActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_DMT2_NSDL:
                // registration first where the agent is not registered with the provider yet
                apiManager.getDMT2NSDLAgentRegistrationStatus(Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS);
                break;
            case DashBoardAgentFragmentNew.SERVICE_DMT_ISU:
                // Same two steps as DMT2 NSDL; the reply chooses between the ISU login screen and
                // the ISU registration screen.
                apiManager.getDMTISUAgentRegistrationStatus(Constant.GET_DMT_ISU_AGENT_REGISTRATION_STATUS);
                break;
            case DashBoardAgentFragmentNew.SERVICE_DMT_YB_SOR:
                open(LoginDMTYBSORActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_AEPS_FINGPAY:
                open(AEPSFingPayDashboardActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_AADHAR_PAY:
                open(AadharPayDashboardActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_AEPS_NSDL:
                open(AEPSNSDLDashboardActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_CASH_DEPOSIT_ICICI:
                open(CDITransHistoryActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_MATM_YB:
                open(MATMDashActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_MATM_ICICI:
                // the MATM ICICI screen opens with its token in the preferences
                apiManager.getMATMICICIToken(Constant.GET_MATM_ICICI_TOKEN);
                break;
            case DashBoardAgentFragmentNew.SERVICE_RAZORPAY:
                open(RazorPayTransHistoryActivity.class);
                break;
            case DashBoardAgentFragmentNew.SERVICE_CMS:
                open(CMSUberSelectActivity.class);
                break;
            default:
                Debug.e("call", "unknown service:" + serviceNo);
        }
    }

    // ---------------------------------------------------------------- replies

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int httpStatusCode, String response) {
            IssueReportHelper.screenName = "Dashboard";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Each success first records the screen, body and time in IssueReportHelper; replies
            // with other ids are only recorded.
            if (requestId == Constant.AVAILABLE_BAL || requestId == Constant.AVAILABLE_BAL_FOR_AGENT) {
                balanceResponseHandle(response);
            } else if (requestId == Constant.GET_AGENT_SERVICES) {
                agentServicesResponseHandle(response);
            } else if (requestId == Constant.GET_APP_VERSION) {
                appVersionResponseHandle(response);
            } else if (requestId == Constant.LOGOUT) {
                // The logout reply body is not read; a failed logout below ends the same way.
                finishLogout();
            } else if (requestId == Constant.GET_MATM_ICICI_TOKEN) {
                matmIciciTokenResponseHandle(response);
            } else if (requestId == Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS) {
                DMT2NSDLAgentStatusResp status = new Gson().fromJson(response, DMT2NSDLAgentStatusResp.class);
                // When the registration flag is true the provider login opens; otherwise the agent
                // registration screen opens.
                open(status.getIsAgentRegistrationDone() ? LoginDMT2NSDLActivity.class : AgentRegistrationDMT2NSDLActivity.class);
            } else if (requestId == Constant.GET_DMT_ISU_AGENT_REGISTRATION_STATUS) {
                DMTISUAgentStatusResp status = new Gson().fromJson(response, DMTISUAgentStatusResp.class);
                open(status.getIsAgentRegistrationDone() ? LoginDMTISUActivity.class : AgentRegistrationDMTISUActivity.class);
            }
        }

        @Override
        public void onApiFailure(int requestId, int errorCode, String error) {
            if (requestId == Constant.LOGOUT) {
                // The session ends on this device even when the server cannot be told.
                finishLogout();
            } else {
                // failureMessage shows StatusMessage from a JSON body, otherwise the raw error
                // text.
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(failureMessage(error), false);
            }
        }

        @Override
        public void onApiFinish(int requestId, int showDialog, String message) {
        }
    };

    private void matmIciciTokenResponseHandle(String response) {
        try {
            // Reads the first element of the Response array. A missing or empty array throws and
            // the error is only printed, so the tap shows nothing.
            JSONObject info = new JSONObject(response).getJSONArray("Response").getJSONObject(0);
            if (Constant.RESPONSE_CODE.equalsIgnoreCase(info.optString("ResponseCode"))) {
                // The token reaches the next screen through preferences, not the intent, so it is
                // stored before the screen opens.
                PreferenceManager.putMATM_ICICI_TOKEN(info.optString("ResponseMessage"));
                open(MATMICICIDashActivity.class);
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.optString("ResponseMessage"), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void balanceResponseHandle(String response) {
        try {
            GetBalanceResp resp = new Gson().fromJson(response, GetBalanceResp.class);
            // Only a success reply replaces balanceResp; a refused reply leaves the previous
            // balance on screen.
            if (Constant.STATUS_CODE.equalsIgnoreCase(resp.getStatusCode())) {
                balanceResp = resp;
                showBalance();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.getStatusMessage(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Hands the last balance to the dashboard on screen and to the side menu.
     */
    private void showBalance() {
        // The time shown is when the reply was displayed on this device, written as day, short
        // English month, year and 12-hour time.
        String time = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        String name = balanceResp.getAgentName();
        if (Utils.isNotEmpty(name)) {
            // Saved so that the header and later screens keep the newest name; an empty name
            // changes nothing.
            PreferenceManager.putAgentName(name);
            binding.tvSideMenuAppName.setText(name);
        }
        // Agents get primary and secondary balances and other roles a single balance, each
        // prefixed with the currency sign.
        if (dashboardFragment instanceof DashBoardAgentFragmentNew) {
            ((DashBoardAgentFragmentNew) dashboardFragment).setBalanceDashBoard(
                    "\u20B9 " + balanceResp.getPrimaryBalance(), "\u20B9 " + balanceResp.getSecondaryBalance(), time, name);
        } else if (dashboardFragment instanceof DashBoardDistributorFragmentNew) {
            ((DashBoardDistributorFragmentNew) dashboardFragment).setBalanceDashBoard("\u20B9 " + balanceResp.getBalance(), time, name);
        } else if (dashboardFragment instanceof DashBoardMDFragmentNew) {
            ((DashBoardMDFragmentNew) dashboardFragment).setBalanceDashBoard("\u20B9 " + balanceResp.getBalance(), time, name);
        }
    }

    private void agentServicesResponseHandle(String response) {
        try {
            AgentServiceResp resp = new Gson().fromJson(response, AgentServiceResp.class);
            List<String> merchantIds = new ArrayList<>();
            // A refused reply or a null list still sends an empty list to the dashboard; each
            // MerchantID is passed on as it is, duplicates included.
            if (Constant.STATUS_CODE.equalsIgnoreCase(resp.StatusCode) && resp.listMerchantInfo != null) {
                for (AgentServiceResp.MerchantInfo info : resp.listMerchantInfo) {
                    merchantIds.add(info.MerchantID);
                }
            }
            if (dashboardFragment instanceof DashBoardAgentFragmentNew) {
                ((DashBoardAgentFragmentNew) dashboardFragment).setAgentServices(merchantIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A newer version shows the update banner at the top of the menu and a notice.
     */
    private void appVersionResponseHandle(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // Unlike on the sign-in screen, an older app stays usable here; the banner is the only
            // effect.
            if (reply.optLong("VersionCode", 0) > getVersionCode()) {
                binding.llUpdateAppContainer.setVisibility(View.VISIBLE);
                binding.tvUpdateAppMsg.setText(getString(R.string.update_app_msg) + " (" + reply.optString("VersionName") + ")");
            } else {
                binding.llUpdateAppContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- log out

    private void confirmLogout() {
        // Only the positive button sends the logout request; any other button just closes the
        // dialog.
        alertMessages.showCustomMessageYesNo(getString(R.string.logout), getString(R.string.logout_confirm), (dialog, which) -> {
            dialog.dismiss();
            if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                apiManager.logout(Constant.LOGOUT);
            }
        });
    }

    /**
     * Forgets the session and goes back to the sign-in screen.
     */
    public void finishLogout() {
        // Runs before the sign-in screen starts, so that screen opens after the stored values are
        // cleared.
        PreferenceManager.clearAll();
        Toast.makeText(this, "Logged out", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        // CLEAR_TASK removes this screen and everything beneath it from the task, so back from
        // sign-in cannot return to the dashboard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void openPlayStore() {
        try {
            // The market: scheme opens the store app. When no activity handles it, startActivity
            // throws and the store web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * PackageInfoCompat gives the full long version code. Any lookup failure returns 0, which
     * makes any server VersionCode above 0 count as newer.
     */
    private long getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns an empty string when the lookup fails, so the label then reads just "Version ".
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A refused request's body carries the server's StatusMessage; other failures are plain text.
     */
    private static String failureMessage(String error) {
        try {
            // Example: {"StatusMessage":"Expired"} gives Expired; JSON without that key gives the
            // whole body; text that is not JSON throws and is returned unchanged.
            return new JSONObject(error).optString("StatusMessage", error);
        } catch (Exception e) {
            return error;
        }
    }
}
