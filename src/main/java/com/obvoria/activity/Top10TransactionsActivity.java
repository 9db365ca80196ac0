/*
 * Shows a list of top-ten recharge transactions fetched through APIManager, filtered by the search
 * text or by "0" when the search text is blank, and lets the user raise a complaint on one entry.
 * Both server replies come back through onApiListener, which first records the screen name, body
 * and time in IssueReportHelper's static fields and then picks a parser by method code. Each
 * parser reads a string-encoded JSON array under a fixed key and uses only its first element. A
 * successful complaint shows an alert whose positive button re-runs the search, so the list
 * refreshes.
 */
package com.obvoria.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.Top10TransactionsAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityTop10TransactionsV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.Top10TransInfo;
import com.obvoria.gson.resp.Top10TransResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Top10TransactionsActivity extends BaseActivity {

    private ActivityTop10TransactionsV2Binding binding;

    /**
     * Created in onCreate and bound to onApiListener before the first request, so every reply
     * lands there.
     */
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public Top10TransResp top10TransResp;
    /**
     * Replaced with a fresh instance on each successful list reply.
     */
    public Top10TransactionsAdapter adapter;

    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A blank or whitespace-only query sends "0", the same value onCreate uses for the
            // first load.
            String txtRegType = Utils.nullToStringDefault(binding.tvInEditSearch.getText(), "").trim();
            if (Utils.isNotEmpty(txtRegType)) {
                apiManager.getTop10Transactions(Constant.GET_TOP_10_TRANSACTIONS, txtRegType);
            } else {
                apiManager.getTop10Transactions(Constant.GET_TOP_10_TRANSACTIONS, "0");
            }
        }
    };

    /**
     * Dispatches by the method code passed with the request; failure and finish callbacks do
     * nothing here, so a failed call leaves the current list as it is.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int method, int what, String response) {
            // Stored before parsing, so an issue report still carries the latest raw reply even
            // when parsing throws.
            IssueReportHelper.screenName = "Recharge Top 10 Transactions";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (method == Constant.GET_TOP_10_TRANSACTIONS) {
                getTop10TransactionResponseHandle(response);
            } else if (method == Constant.RAISE_COMP_BY_TOP_10_TRANS) {
                raiseCompByTop10TransResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int method, int what, String response) {
        }

        @Override
        public void onApiFinish(int method, int what, String response) {
        }
    };

    public DialogInterface.OnClickListener raiseSuccessClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Clicking the search button re-runs the search with the current text, refreshing
                // the list after a complaint.
                binding.ivSearch.performClick();
            }
        }
    };

    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.top10_tbar_trans));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            // setSupportActionBar was just called, so getSupportActionBar() returns this toolbar;
            // any failure is only logged.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            Debug.e("call", "initToolbar: " + e.getMessage());
        }
    }

    private void initView() {
        try {
            // Autofill is turned off only on API 26 (O) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(Top10TransactionsActivity.this);
            }

            // An empty adapter is set up front, so the list has an adapter before the first reply
            // arrives.
            adapter = new Top10TransactionsAdapter(Top10TransactionsActivity.this);
            binding.lvTop10Trans.setAdapter(adapter);

            binding.tvInEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME search, IME done and a hardware Enter key-down all go through the search
                    // button, so one path builds the request; event is null for plain IME actions.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        binding.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });
            binding.ivSearch.setOnClickListener(searchClickListener);
        } catch (Exception e) {
            Debug.e("call", "Exception: " + e.getMessage());
            // alertMessages is created before the try in onCreate, so it is always set here.
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Expects a reply like {"TOP_10_Transaction_ReportResult":"[{\"Status\":\"Success\",...}]"}:
     * the value is a string that is parsed again as a JSON array, and only element 0 is mapped. A
     * status other than success (compared case-insensitively) shows StatusMsg, and any parsing
     * exception shows its message in an error alert.
     */
    private void getTop10TransactionResponseHandle(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("TOP_10_Transaction_ReportResult");
            Debug.e("onSuccess top10trans resp:", "-" + result);
            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            top10TransResp = gson.fromJson(jsonArray.get(0).toString(), Top10TransResp.class);
            if (top10TransResp != null) {
                if (top10TransResp.Status.equalsIgnoreCase("success")) {
                    // A fresh adapter replaces the previous rows, so an empty list shows no rows.
                    adapter = new Top10TransactionsAdapter(Top10TransactionsActivity.this);
                    binding.lvTop10Trans.setAdapter(adapter);
                    // Rows are added only when the list is non-empty; the raw ArrayList cast
                    // matches what addAll accepts.
                    if (!top10TransResp.listTop10TransInfo.isEmpty()) {
                        adapter.addAll((ArrayList) top10TransResp.listTop10TransInfo);
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(top10TransResp.StatusMsg, false);
                }
            }
        } catch (Exception e) {
            Debug.e("call", "Exception: " + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Same reply shape as the list reply but under its own key; success is checked against
     * Constant.SUCCESS, case-insensitively.
     */
    private void raiseCompByTop10TransResponseHandle(String response) {
        try {
            Debug.e("onSuccess raiseCompByTop10Trans resp:", "-" + response);
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("Raise_Complain_From_Top_10_TransactionsResult");
            JSONArray jsonArray = new JSONArray(result);
            Gson gson = new Gson();
            CommonResp commonResp = gson.fromJson(jsonArray.get(0).toString(), CommonResp.class);
            if (commonResp != null && commonResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                // The success alert's positive button refreshes the list through
                // raiseSuccessClickListener.
                alertMessages.showCustomSuccessMessage(commonResp.StatusMsg, raiseSuccessClickListener);
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(commonResp.StatusMsg, false);
            }
        } catch (Exception e) {
            Debug.e("call", "Exception: " + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Shows a dialog with the order id and mobile number, and collects a comment before sending a
     * complaint for that RechargeDetailId. The dialog is shown before its views are looked up, and
     * on a valid submit it closes without waiting for the reply, which later arrives at
     * onApiListener.
     */
    private void showRaiseTicketAlertDialog(Top10TransInfo top10TransInfo) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Top10TransactionsActivity.this);
            View view = getLayoutInflater().inflate(R.layout.view_submit_raise_complain_recharge, null);
            builder.setView(view);

            final AlertDialog dialog = builder.create();
            dialog.show();

            TextView tvOrderId = view.findViewById(R.id.tvOrderId);
            TextView tvMobileNo = view.findViewById(R.id.tvMobileNo);
            EditText etComments = view.findViewById(R.id.etComments);
            TextView tvErrComments = view.findViewById(R.id.tvErrComments);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvSubmit = view.findViewById(R.id.tvSubmit);

            tvOrderId.setText("Order Id: " + top10TransInfo.OrderId);
            tvMobileNo.setText("Mobile No: " + top10TransInfo.Number);

            etComments.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    // Checks the raw length, so spaces hide the error text, but submit still
                    // rejects a comment that is empty after trimming.
                    if (text.length() == 0) {
                        tvErrComments.setVisibility(View.VISIBLE);
                    } else {
                        tvErrComments.setVisibility(View.GONE);
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comments = etComments.getText().toString().trim();
                    // An empty comment shows the error text and returns, leaving the dialog open.
                    if (Utils.isEmpty(comments)) {
                        tvErrComments.setVisibility(View.VISIBLE);
                        return;
                    }
                    apiManager.raiseComplainByTop10Transactions(Constant.RAISE_COMP_BY_TOP_10_TRANS, top10TransInfo.RechargeDetailId, comments);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Debug.e("call", "Exception: " + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    // Activity Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch block can show an alert even if inflation fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityTop10TransactionsV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            // The listener is set before the first request below, so its reply is handled.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Recharge Top 10 Transactions";

            initToolbar();
            initView();
            // The first load uses "0", the same value a blank search sends.
            apiManager.getTop10Transactions(Constant.GET_TOP_10_TRANSACTIONS, "0");
        } catch (Exception ex) {
            Debug.e("call", "Error in processing: " + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * Public entry point that opens the complaint dialog for one entry, turning any exception into
     * an error alert.
     */
    public void startRaiseTicketActivity(Top10TransInfo top10TransInfo) {
        try {
            showRaiseTicketAlertDialog(top10TransInfo);
        } catch (Exception ex) {
            Debug.e("call", "Exception: " + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }
}
