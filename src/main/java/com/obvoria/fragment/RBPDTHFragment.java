/*
 * Fetches DTH plans from the server, shows them in a list, and returns the amount the user picks
 * to the hosting activity. newInstance packs operator, circle, number, category and plan type into
 * the arguments. onCreateView reads them back, builds the list in initView, then sends the browse
 * request through APIManager, whose success callback arrives at onApiListener. That listener
 * records the raw response in IssueReportHelper and passes GET_BROWSE_PLANS replies to
 * getBrowsePlanResponseHandle, which either fills the adapter or shows the server's status message
 * in the empty view. onClickPlanAmount sets RESULT_OK with an "amount" extra and finishes the
 * activity.
 */
package com.obvoria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.DTHBrowsePlanAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.gson.resp.BrowsePlansDTHResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RBPDTHFragment extends Fragment {

    public View rootView;
    public ListView lvBrowsePlan;
    public DTHBrowsePlanAdapter adapter;
    public TextView tvEmpty;
    public AlertMessages alertMessages;
    public APIManager apiManager;

    public String operatorName;
    public String circleName;
    public String mobileNo;
    public String planType;
    /**
     * Together with the four fields above, set only from the arguments in onCreateView; each stays
     * null when no arguments were supplied.
     */
    public String browseCategoryCode;

    /**
     * The top-level JSON object holds the key "Browse_Recharge_Plan_V2Result", whose value is
     * itself a JSON array encoded as a string. Only element 0 of that array is mapped to
     * BrowsePlansDTHResp. A missing key, bad JSON or an empty array throws, and the catch shows
     * the exception message.
     */
    private void getBrowsePlanResponseHandle(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseData = jsonObject.getString("Browse_Recharge_Plan_V2Result");
            Debug.e("onSuccess browse DTH plans resp:", "-" + responseData);
            JSONArray jsonArray = new JSONArray(responseData);
            BrowsePlansDTHResp browsePlansRespDTH = new Gson().fromJson(jsonArray.get(0).toString(), BrowsePlansDTHResp.class);
            // Status is compared to Constant.SUCCESS ignoring case. On success with an empty plan
            // list nothing is added, so the list view keeps showing tvEmpty with its layout text.
            if (browsePlansRespDTH != null && browsePlansRespDTH.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (!browsePlansRespDTH.listBrowsePlanDTHInfo.isEmpty())
                    adapter.addAll((ArrayList) browsePlansRespDTH.listBrowsePlanDTHInfo);
            } else {
                // On a non-success status the server's message replaces the empty-view text, and
                // because the adapter has no rows that message is what the user sees.
                tvEmpty.setText(browsePlansRespDTH.StatusMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Only onApiSuccess does any work. Failure and finish callbacks leave the list and empty view
     * as they are.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int callBackCode, int statusCode, String response) {
            // These static fields hold the screen name, body and time of the latest response. They
            // are overwritten on every success, before the callback code is checked.
            IssueReportHelper.screenName = "RBP DTH Fragment";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Responses carrying any other callback code are recorded above but not parsed.
            if (callBackCode == Constant.GET_BROWSE_PLANS) {
                getBrowsePlanResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int callBackCode, int statusCode, String error) {

        }

        @Override
        public void onApiFinish(int callBackCode, int statusCode, String response) {

        }
    };

    /**
     * The empty view is attached before the adapter, so the placeholder shows until the response
     * adds rows. Autofill is turned off only on API 26 and above, where the autofill framework
     * exists.
     */
    private void initView(View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            lvBrowsePlan = view.findViewById(R.id.lvBrowsePlan);
            tvEmpty = view.findViewById(android.R.id.empty);
            lvBrowsePlan.setEmptyView(tvEmpty);
            // The adapter is constructed with this fragment as well as the activity.
            adapter = new DTHBrowsePlanAdapter(getActivity(), this);
            lvBrowsePlan.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Argument keys must match those read in onCreateView. Note the stored names differ from the
     * parameters: operatorCode goes under "operatorName", circleId under "circleName", and number
     * under "mobileNo".
     */
    public static RBPDTHFragment newInstance(String operatorCode, String circleId, String number,
                                             String browseCategoryCode, String planType) {
        RBPDTHFragment fragment = new RBPDTHFragment();
        Bundle args = new Bundle();
        args.putString("operatorName", operatorCode);
        args.putString("circleName", circleId);
        args.putString("mobileNo", number);
        args.putString("browseCategoryCode", browseCategoryCode);
        args.putString("planType", planType);
        fragment.setArguments(args);
        return fragment;
    }

    public RBPDTHFragment() {
        // Required empty public constructor
    }

    /**
     * Prefixing with "" turns a null amount into the text "null" instead of throwing. If the
     * fragment is detached, getActivity returns null; the resulting exception is caught and shown.
     */
    public void onClickPlanAmount(String amount) {
        try {
            Intent data = new Intent();
            data.putExtra("amount", "" + amount);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge_browse_plan, container, false);
        // Created before the try, so the catch blocks in initView and the response handler have an
        // AlertMessages to use.
        alertMessages = new AlertMessages(getActivity());
        try {
            apiManager = new APIManager(getActivity());
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "RBP DTH Fragment";
            // Without arguments, all five fields stay null and are still passed to getBrowsePlans.
            if (getArguments() != null) {
                operatorName = getArguments().getString("operatorName");
                circleName = getArguments().getString("circleName");
                mobileNo = getArguments().getString("mobileNo");
                planType = getArguments().getString("planType");
                browseCategoryCode = getArguments().getString("browseCategoryCode");
            }

            // initView must run before the request, so adapter and tvEmpty exist when the success
            // callback reaches getBrowsePlanResponseHandle; otherwise the handler would hit a null
            // adapter.
            initView(rootView);
            apiManager.getBrowsePlans(Constant.GET_BROWSE_PLANS, operatorName, circleName, mobileNo, browseCategoryCode, planType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
