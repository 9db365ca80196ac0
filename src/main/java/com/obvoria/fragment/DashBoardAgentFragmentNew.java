/*
 * Shows the agent dashboard, whose grid has four columns and groups the service tiles under
 * section headers. onCreateView builds the tile list first, then the grid layout and the adapter
 * over that same list. MainActivity then pushes data in through setAgentServices, which switches
 * each tile on or off by its service number, and through setBalanceDashBoard. A tap passes through
 * onServiceClick, which stops at disabled tiles and hands enabled ones to MainActivity by number.
 */
package com.obvoria.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvoria.R;
import com.obvoria.activity.KYCUpdateWebViewActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.adapter.DashboardServiceAdapter;
import com.obvoria.databinding.FragmentDashboardAgentBinding;
import com.obvoria.gson.resp.DashboardServiceModel;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard for the agent role: balances, distance from the registered shop location and the
 * service grid. Every service is listed; those the backend names in GetAgentServices are enabled,
 * the others stay dimmed. A tap on an enabled tile asks MainActivity to open that service.
 */
public class DashBoardAgentFragmentNew extends Fragment {

    // Service numbers: the MerchantID values of the GetAgentServices reply.
    public static final int SERVICE_RECHARGE = 1;
    public static final int SERVICE_BUS = 2;
    public static final int SERVICE_HOTEL = 3;
    public static final int SERVICE_DMT2_NSDL = 4;
    public static final int SERVICE_DMT_ISU = 5;
    public static final int SERVICE_DMT_YB_SOR = 6;
    public static final int SERVICE_AEPS_FINGPAY = 7;
    public static final int SERVICE_AADHAR_PAY = 8;
    public static final int SERVICE_AEPS_NSDL = 9;
    public static final int SERVICE_CASH_DEPOSIT_ICICI = 10;
    /**
     * No constant exists for 11 or 14, so a MerchantID with either value enables no tile.
     */
    public static final int SERVICE_MATM_YB = 12;
    public static final int SERVICE_MATM_ICICI = 13;
    public static final int SERVICE_RAZORPAY = 15;
    public static final int SERVICE_CMS = 16;

    public FragmentDashboardAgentBinding binding;
    public AlertMessages alertMessages;
    public DashboardServiceAdapter adapter;
    /**
     * Holds headers and tiles in display order. The span lookup, the adapter and setAgentServices
     * all use this one instance, so clearing or refilling it changes what each of them sees.
     */
    public List<DashboardServiceModel> services = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the try so the catch can still show an error; on failure the method
        // returns null and the fragment gets no view.
        alertMessages = new AlertMessages(getActivity());
        try {
            binding = FragmentDashboardAgentBinding.inflate(inflater, container, false);
            initView();
            initListeners();
            return binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
            return null;
        }
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.disableAutoFill(getActivity());
        }
        binding.tvMsgBasedOnTime.setText(Utils.getMessageBasedOnTime(getActivity()) + "");
        binding.tvAgentName.setText(PreferenceManager.getAgentName());
        // No banner images are served for the carousel.
        binding.cardViewBannerContainer.setVisibility(View.GONE);
        showDistance();

        // The list is filled before the span lookup and the adapter are set up, since both read it
        // by position.
        buildServiceList();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        // Section titles span the whole row; tiles take one of the four columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example from buildServiceList: position 0 is the payments header and spans all 4
                // columns; the five tiles at positions 1 to 5 fill one row of four and a second
                // row of one; the banking header at 6 then starts a new full row.
                return services.get(position).viewType == DashboardServiceModel.TYPE_HEADER ? 4 : 1;
            }
        });
        binding.rvDashboard.setLayoutManager(layoutManager);
        binding.rvDashboard.setNestedScrollingEnabled(false);
        // The adapter holds the same list, so flag changes made by setAgentServices show after
        // notifyDataSetChanged; taps come back through onServiceClick.
        adapter = new DashboardServiceAdapter(getActivity(), services, this::onServiceClick);
        binding.rvDashboard.setAdapter(adapter);
    }

    private void initListeners() {
        // These handlers cast the host at tap time, so the fragment needs MainActivity as its
        // host; requireActivity throws if the fragment is detached.
        binding.llAddLimitContainer.setOnClickListener(v -> ((MainActivity) requireActivity()).startMakePaymentActivity());
        binding.llRefreshLimitContainer.setOnClickListener(v -> ((MainActivity) requireActivity()).callAPIGetAvailableBal());
        binding.tvDashUpdateKYC.setOnClickListener(v -> startActivity(new Intent(getActivity(), KYCUpdateWebViewActivity.class)));
    }

    /**
     * Distance between the location stored for the shop and the current fix, when both are known.
     */
    private void showDistance() {
        // A null stored value makes parseDouble throw NullPointerException, and a blank or
        // non-numeric one throws NumberFormatException; either way the catch hides the distance
        // label instead of showing a wrong number.
        try {
            double dbLat = Double.parseDouble(PreferenceManager.getDatabaseLatitude());
            double dbLong = Double.parseDouble(PreferenceManager.getDatabaseLongitude());
            double curLat = Double.parseDouble(PreferenceManager.getCurLatitude());
            double curLong = Double.parseDouble(PreferenceManager.getCurLongitude());
            // %.2f keeps two decimals, so 1.2345 shows as "Distance : 1.23km"; String.format uses
            // the default locale, so some locales print a comma instead of a point.
            binding.tvDashDistance.setText("Distance : " + String.format("%.2f", Utils.getDistance(dbLat, dbLong, curLat, curLong, 'K')) + "km");
            binding.tvDashDistance.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            binding.tvDashDistance.setVisibility(View.GONE);
        }
    }

    private void buildServiceList() {
        // Clearing first lets a rebuild replace the rows instead of appending duplicates; the
        // order of the adds below is the grid order.
        services.clear();
        services.add(new DashboardServiceModel(DashboardServiceModel.TYPE_HEADER, getString(R.string.dash_section_payments)));
        addService(R.drawable.ic_dash_recharge, R.string.dash_recharge, SERVICE_RECHARGE);
        addService(R.drawable.ic_dash_dmt, R.string.dash_dmt2_nsdl, SERVICE_DMT2_NSDL);
        addService(R.drawable.ic_dash_dmt, R.string.dash_dmt_isu, SERVICE_DMT_ISU);
        addService(R.drawable.ic_dash_dmt, R.string.dash_dmt_yb_sor, SERVICE_DMT_YB_SOR);
        addService(R.drawable.ic_dash_cms, R.string.dash_cms, SERVICE_CMS);
        services.add(new DashboardServiceModel(DashboardServiceModel.TYPE_HEADER, getString(R.string.dash_section_banking)));
        addService(R.drawable.ic_dash_aeps, R.string.dash_aeps_fingpay, SERVICE_AEPS_FINGPAY);
        addService(R.drawable.ic_dash_aeps, R.string.dash_aadhar_pay, SERVICE_AADHAR_PAY);
        addService(R.drawable.ic_dash_aeps, R.string.dash_aeps_nsdl, SERVICE_AEPS_NSDL);
        addService(R.drawable.ic_dash_cash_deposit, R.string.dash_cash_deposit_icici, SERVICE_CASH_DEPOSIT_ICICI);
        addService(R.drawable.ic_dash_matm, R.string.dash_matm_yb, SERVICE_MATM_YB);
        addService(R.drawable.ic_dash_matm, R.string.dash_matm_icici, SERVICE_MATM_ICICI);
        addService(R.drawable.ic_dash_pos, R.string.dash_razorpay, SERVICE_RAZORPAY);
        services.add(new DashboardServiceModel(DashboardServiceModel.TYPE_HEADER, getString(R.string.dash_section_travel)));
        addService(R.drawable.ic_dash_bus, R.string.dash_bus, SERVICE_BUS);
        addService(R.drawable.ic_dash_hotel, R.string.dash_hotel, SERVICE_HOTEL);
    }

    private void addService(int icon, int name, int serviceNo) {
        services.add(new DashboardServiceModel(DashboardServiceModel.TYPE_ITEM, icon, getString(name), serviceNo));
    }

    private void onServiceClick(DashboardServiceModel model) {
        // A disabled tile only shows a toast; it neither sets the report module name nor asks
        // MainActivity to open anything.
        if (!model.isServiceEnabled) {
            Toast.makeText(getActivity(), getString(R.string.dash_service_not_active), Toast.LENGTH_SHORT).show();
            return;
        }
        IssueReportHelper.moduleName = model.name;   // the service a "Report issue" mail is about
        ((MainActivity) requireActivity()).openAgentService(model.serviceSequenceNo);
    }

    /**
     * Enables the tiles whose service numbers the backend lists for this agent.
     */
    public void setAgentServices(List<String> merchantIds) {
        try {
            // Each call recomputes every tile from the given list and skips headers, so a service
            // missing from a later list is turned off again.
            for (DashboardServiceModel model : services) {
                if (model.viewType == DashboardServiceModel.TYPE_ITEM) {
                    // Service numbers are matched as text: tile 5 becomes "5" and matches only an
                    // entry equal to "5", not "05" or " 5". A null list throws on the first tile,
                    // before any flag has changed.
                    model.isServiceEnabled = merchantIds.contains(String.valueOf(model.serviceSequenceNo));
                }
            }
            // If this runs before onCreateView, services is empty and adapter is null, so this
            // line throws and the catch logs it with nothing changed.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Debug.e("call Exception", "setAgentServices:" + e.getMessage());
        }
    }

    /**
     * Called by MainActivity with a fresh balance reply.
     */
    public void setBalanceDashBoard(String primaryBalance, String secondaryBalance, String lastRefreshTime, String userName) {
        // binding is null before onCreateView, so an early call ends in the catch and changes
        // nothing on screen.
        try {
            binding.tvPrimaryBalance.setText(primaryBalance);
            binding.tvSecondaryBalance.setText(secondaryBalance);
            binding.tvLastSyncTimeShow.setText(lastRefreshTime);
            binding.tvAgentName.setText(userName);
            // The name row is hidden whenever Utils.isNotEmpty returns false for userName.
            binding.tvAgentName.setVisibility(Utils.isNotEmpty(userName) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
