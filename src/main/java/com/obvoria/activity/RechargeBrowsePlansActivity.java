/*
 * Shows a recharge operator's plans as tabs for the operator, circle and number passed in the
 * intent extras "type", "operatorName", "circleName" and "mobileNo". For type 0, initView requests
 * the plans through APIManager. The listener passes a successful GET_BROWSE_PLANS response to
 * getBrosePlanResponseHandle, which parses it and adds one tab for each non-empty plan category
 * before attaching the adapter. For type 1, a single DTH plan fragment is added straight away,
 * with the circle cleared. The screen name, last response body and its time are stored in static
 * IssueReportHelper fields, which other code can read when reporting an issue.
 */
package com.obvoria.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityRechargeBrowsePlansBinding;
import com.obvoria.fragment.RBP2GFragment;
import com.obvoria.fragment.RBP3G4GFragment;
import com.obvoria.fragment.RBPComboFragment;
import com.obvoria.fragment.RBPDTHFragment;
import com.obvoria.fragment.RBPFullTalktimeFragment;
import com.obvoria.fragment.RBPOtherFRCFragment;
import com.obvoria.fragment.RBPOtherSMSFragment;
import com.obvoria.fragment.RBPRoamingFragment;
import com.obvoria.fragment.RBPTopFragment;
import com.obvoria.gson.resp.BrowsePlansResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeBrowsePlansActivity extends BaseActivity {

    public ActivityRechargeBrowsePlansBinding binding;
    public AlertMessages alertMessages;
    public ViewPagerAdapter pagerAdapter;
    public APIManager apiManager;

    public String operatorName;
    public String circleName;
    /**
     * 0 fetches mobile plans here and 1 shows one DTH tab; any other value leaves the pager empty.
     */
    public int planType;
    public String mobileNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(RechargeBrowsePlansActivity.this);
        try {
            binding = ActivityRechargeBrowsePlansBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            planType = getIntent().getIntExtra("type", 0);
            operatorName = getIntent().getStringExtra("operatorName");
            circleName = getIntent().getStringExtra("circleName");
            mobileNo = getIntent().getStringExtra("mobileNo");

            Debug.e("call", "RechargeBrowsePlansActivity type:" + planType + " operatorName:" + operatorName + " circleName:" + circleName + " mobileNo:" + mobileNo);

            apiManager = new APIManager(RechargeBrowsePlansActivity.this);
            // The listener is a field initialised at construction time, so it is already set when
            // onCreate registers it.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Recharge Browse Plans";

            initToolbar();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String jsonObject) {
            // The screen name is set again on every response so the stored screen, body and
            // timestamp always describe this response together.
            IssueReportHelper.screenName = "Recharge Browse Plans";
            IssueReportHelper.responseBody = jsonObject;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Only the browse-plans request is handled; the failure and finish callbacks are
            // empty, so a failed request leaves the screen without tabs.
            if (requestCode == Constant.GET_BROWSE_PLANS) {
                forwardBrowsePlansResponse(RechargeBrowsePlansActivity.this, jsonObject);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String jsonObject) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String jsonObject) {

        }
    };

    /**
     * Static entry point that runs the private response handler on the given instance.
     */
    public static void forwardBrowsePlansResponse(RechargeBrowsePlansActivity rechargeBrowsePlansActivity, String jsonObject) {
        rechargeBrowsePlansActivity.getBrosePlanResponseHandle(jsonObject);
    }

    private void getBrosePlanResponseHandle(String jsonObject) {
        try {
            // The response is expected to be an object whose "Browse_Recharge_Plan_V2Result" value
            // is a string containing a JSON array, e.g.
            // {"Browse_Recharge_Plan_V2Result":"[{...}]"}; only the array's first element is
            // mapped to BrowsePlansResp.
            JSONObject jsonObj = new JSONObject(jsonObject.toString());
            String Browse_Recharge_Plan_V2Result = jsonObj.getString("Browse_Recharge_Plan_V2Result");
            Debug.e("onSuccess browse Recharge plans resp:", "-" + Browse_Recharge_Plan_V2Result);
            JSONArray jsonArray = new JSONArray(Browse_Recharge_Plan_V2Result);
            BrowsePlansResp browsePlansResp = new Gson().fromJson(jsonArray.get(0).toString(), BrowsePlansResp.class);

            // Status is compared case-insensitively against Constant.SUCCESS; any other status
            // shows StatusMsg in the alert below.
            if (browsePlansResp != null && browsePlansResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                // An empty data list passes the status check but adds no tabs and raises no alert.
                if (!browsePlansResp.listRespData.isEmpty()) {

                    // The tab strip is shown only once plan data has arrived.
                    binding.tabLayout.setVisibility(View.VISIBLE);

                    // Only the first data entry is used, and each non-empty category adds a tab in
                    // a fixed order: full talktime, top-up, 2G, 3G/4G, SMS, roaming, combo, FRC.
                    // For example, if only the top-up and combo lists have items, two tabs appear
                    // in that order.
                    if (!browsePlansResp.listRespData.get(0).listFullTTInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPFullTalktimeFragment().newInstance(browsePlansResp.listRespData.get(0).listFullTTInfo), getString(R.string.tabbar_full_talk_time));

                    if (!browsePlansResp.listRespData.get(0).listTopUpInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPTopFragment().newInstance(browsePlansResp.listRespData.get(0).listTopUpInfo), getString(R.string.tabbar_topup_recharge));

                    if (!browsePlansResp.listRespData.get(0).list2GInfo.isEmpty())
                        pagerAdapter.addFragment(new RBP2GFragment().newInstance(browsePlansResp.listRespData.get(0).list2GInfo), getString(R.string.tabbar_2g));

                    if (!browsePlansResp.listRespData.get(0).list3G4GInfo.isEmpty())
                        pagerAdapter.addFragment(new RBP3G4GFragment().newInstance(browsePlansResp.listRespData.get(0).list3G4GInfo), getString(R.string.tabbar_3g4g));

                    if (!browsePlansResp.listRespData.get(0).listSMSInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPOtherSMSFragment().newInstance(browsePlansResp.listRespData.get(0).listSMSInfo), getString(R.string.tabbar_sms));

                    if (!browsePlansResp.listRespData.get(0).listRoamingInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPRoamingFragment().newInstance(browsePlansResp.listRespData.get(0).listRoamingInfo), getString(R.string.tabbar_national_roaming));

                    if (!browsePlansResp.listRespData.get(0).listComboInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPComboFragment().newInstance(browsePlansResp.listRespData.get(0).listComboInfo), getString(R.string.tabbar_combo));

                    if (!browsePlansResp.listRespData.get(0).listFRCInfo.isEmpty())
                        pagerAdapter.addFragment(new RBPOtherFRCFragment().newInstance(browsePlansResp.listRespData.get(0).listFRCInfo), getString(R.string.tabbar_frc));

                    // Attached only after all pages are added, since addFragment does not notify
                    // the pager.
                    binding.viewPager.setAdapter(pagerAdapter);
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(browsePlansResp.StatusMsg, true);
            }
        } catch (Exception e) {
            // A missing key, an empty array or malformed JSON ends here and is shown as an error
            // message.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        // The title uses the circle name as received, because initToolbar runs before initView
        // clears it for DTH.
        binding.includeViewToolbar.toolbar.setTitle(operatorName + " - " + circleName + " Plans");
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(RechargeBrowsePlansActivity.this);
            }
            // Linked before the adapter exists; the tabs fill in when setAdapter is called, for
            // DTH immediately or after the plans response.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

            if (planType == 0) {
                // For mobile plans, "0" is passed as the last argument, matching the "1" given to
                // the DTH fragment below.
                apiManager.getBrowsePlans(Constant.GET_BROWSE_PLANS, operatorName, circleName, mobileNo, "", "0");

            } else if (planType == 1) {
                // For DTH the circle is cleared, and the empty value is what the fragment
                // receives.
                circleName = "";
                pagerAdapter.addFragment(new RBPDTHFragment().newInstance(operatorName, circleName, mobileNo, "", "1"), getString(R.string.tabbar_dth_plan));
                binding.viewPager.setAdapter(pagerAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Uses the state-saving adapter, which can drop fragments that are out of view and restore
     * them from saved state.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed, so all pages are
         * rebuilt whenever the adapter reports a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
