/*
 * Shows the message thread of one support ticket whose ID arrives in the "ticketId" intent extra.
 * onCreate builds the views and list adapter first, then asks APIManager for the conversation
 * using the GET_COMPLAIN_CONVERSATION tag. The listener routes that tag's response to
 * getComplainConversationResponseHandle, which unwraps it and fills the adapter. Every successful
 * API response is also recorded in IssueReportHelper's static fields.
 */
package com.obvoria.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.ComplainConverationAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityRaiseConversationBinding;
import com.obvoria.gson.resp.ComplainConversationResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RaiseConversationActivity extends BaseActivity {

    public APIManager apiManager;
    public AlertMessages alertMessages;
    public ActivityRaiseConversationBinding binding;
    public ComplainConverationAdapter adapter;
    /**
     * Read from the intent extra; it is null if the extra is absent, and it is passed unchanged to
     * the API call.
     */
    public String ticketId;

    /**
     * The response is a JSON object whose Raise_Ticket_Get_ConversationResult field is itself a
     * string holding a JSON array, and only element 0 is parsed with Gson. An empty array makes
     * get(0) throw; that error, like any parse failure, is shown through showCustomErrorMessage.
     */
    private void getComplainConversationResponseHandle(String respStr) {
        try {
            JSONObject mainObj = new JSONObject(respStr);
            String raiseTicketResultStr = mainObj.getString("Raise_Ticket_Get_ConversationResult");
            Debug.e("onSuccess complain conversation resp:", "-" + raiseTicketResultStr);
            JSONArray mainArray = new JSONArray(raiseTicketResultStr);
            Gson gson = new Gson();
            ComplainConversationResp complainConversationResp = gson.fromJson(mainArray.get(0).toString(), ComplainConversationResp.class);
            if (complainConversationResp != null) {
                // Status is compared case-insensitively; if Gson left it null, the call throws and
                // the catch block reports it.
                if (complainConversationResp.Status.equalsIgnoreCase("success")) {
                    // An empty list adds nothing, so the list's empty view stays visible.
                    if (!complainConversationResp.listComplainConversationInfo.isEmpty()) {
                        adapter.addAll((ArrayList) complainConversationResp.listComplainConversationInfo);
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(complainConversationResp.StatusMsg, false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int tag, int statusCode, String response) {
            // These static fields are overwritten on every success, whatever the tag, so they hold
            // the latest response this screen received.
            IssueReportHelper.screenName = "Raise Conversation";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (tag == (Constant.GET_COMPLAIN_CONVERSATION)) {
                getComplainConversationResponseHandle(response);
            }
        }

        // Failures and the finish callback are ignored here, so a failed request leaves the list
        // empty with no message from this screen.
        @Override
        public void onApiFailure(int errorCode, int statusCode, String errorMsg) {

        }

        @Override
        public void onApiFinish(int tag, int statusCode, String errorMsg) {
        }
    };

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.raise_tbar_raise_ticket_conversation));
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
                Utils.disableAutoFill(this);
            }
            // The empty view shows whenever the adapter has no rows, including before the response
            // arrives.
            binding.lvComplain.setEmptyView(binding.empty);
            // The adapter must exist before the request in onCreate is sent, because the response
            // handler calls adapter.addAll.
            adapter = new ComplainConverationAdapter(this);
            binding.lvComplain.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityRaiseConversationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            ticketId = getIntent().getStringExtra("ticketId");
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Raise Conversation";
            initToolbar();
            initView();
            // Called last so that binding, adapter and listener are all ready when the response
            // arrives.
            apiManager.getComplainConversation(Constant.GET_COMPLAIN_CONVERSATION, ticketId);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
