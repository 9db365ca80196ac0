/*
 * Lists the user's raised tickets. onCreate attaches an empty adapter and an empty-state view,
 * then requests the complaint list. The response handler empties the adapter and refills it when
 * the status is success. Tapping a row opens RaiseConversationActivity with that row's TicketId
 * under the extra key "ticketId".
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.ComplainListAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityRaiseTicketListBinding;
import com.obvoria.gson.resp.ComplainListResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RaiseTicketListActivity extends BaseActivity {

    public AlertMessages alertMessages;
    public ActivityRaiseTicketListBinding binding;
    public APIManager apiManager;
    /**
     * Handles only the complaint-list request code. Every success still records the screen name,
     * body and timestamp for issue reports.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestFor, int code, String response) {
            IssueReportHelper.screenName = "Raise Ticket List";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestFor == Constant.GET_COMPLAIN_LIST) {
                getComplainListResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestFor, int code, String msg) {
        }

        @Override
        public void onApiFinish(int requestFor, int code, String msg) {

        }
    };
    public ComplainListAdapter complainListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityRaiseTicketListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Raise Ticket List";
            initToolbar();
            initView();
            apiManager.getComplainList(Constant.GET_COMPLAIN_LIST);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.raise_tbar_raise_ticket_list));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The empty view shows whenever the adapter has no rows: before the response arrives,
            // after a non-success status, or after an empty list.
            binding.lvComplain.setEmptyView(binding.empty);
            complainListAdapter = new ComplainListAdapter(this);
            binding.lvComplain.setAdapter(complainListAdapter);
            binding.lvComplain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    Intent intent = new Intent(RaiseTicketListActivity.this, RaiseConversationActivity.class);
                    // pos indexes the adapter, which holds exactly the rows added by the latest
                    // successful response.
                    intent.putExtra("ticketId", complainListAdapter.getItem(pos).TicketId);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The "Raise_Ticket_ListResult" field is a string holding a JSON array, and only its first
     * element is parsed. The adapter is cleared before the status is checked, so a non-success or
     * empty result leaves an empty list without any message. Parse errors show the exception
     * message instead. The status is compared case-insensitively with the literal "success".
     */
    private void getComplainListResponseHandle(String response) {
        try {
            String urlData = new JSONObject(response.toString()).getString("Raise_Ticket_ListResult");
            Debug.e("onSuccess complain list resp:", "-" + urlData);
            JSONArray jsonArray = new JSONArray(urlData);
            Gson gson = new Gson();
            ComplainListResp complainListResp = gson.fromJson(jsonArray.get(0).toString(), ComplainListResp.class);
            complainListAdapter.clearAll();
            if (complainListResp != null) {
                if (complainListResp.Status.equalsIgnoreCase("success")) { //success
                    if (!complainListResp.listComplainInfo.isEmpty()) {
                        complainListAdapter.addAll((ArrayList) complainListResp.listComplainInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
