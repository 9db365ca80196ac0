/*
 * Shows a searchable list of bus transactions loaded from the server, filtered either by a date
 * range or by a PNR number. onCreate builds the views, fills the date fields with a default range
 * of the last seven days and sends the first request. The search button, the keyboard action and
 * the date pickers all lead to searchClickListener, which validates the fields before calling the
 * API. Responses come back through onApiListener and are parsed into the adapter. Tapping a booked
 * row opens BusCancellationDetailActivity, and an OK result from that screen reloads the list.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.Top10TransactionsBusAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityTop10TransactionsBusV2Binding;
import com.obvoria.gson.resp.Top10TransBusResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Top10TransactionsBusActivity extends BaseActivity {

    public ActivityTop10TransactionsBusV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public Top10TransBusResp response;
    public Top10TransactionsBusAdapter adapter;

    /**
     * Hold the parameters of the most recent request; an empty string is sent for any filter that
     * is not in use.
     */
    public String fromDate = "", toDate = "", pnrNo = "";
    /**
     * Created in onCreate with the pattern dd/MM/yyyy in Locale.US. It formats dates picked in the
     * dialogs and parses the text fields back, so both fields must hold this pattern for a parse
     * to succeed.
     */
    public SimpleDateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(Top10TransactionsBusActivity.this);
        try {
            binding = ActivityTop10TransactionsBusV2Binding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(Top10TransactionsBusActivity.this);
            // The listener is registered before any request is sent, so the first response reaches
            // onApiListener.
            apiManager.setListner(onApiListener);

            // Labels any issue report raised from this screen; onApiSuccess sets the same value
            // again on each response.
            IssueReportHelper.screenName = "Bus Top 10 Transactions";

            initToolbar();
            initView();

            // Default range: toDate is today and fromDate is seven days earlier. Calendar.add
            // rolls across month and year boundaries, so day 3 of a month gives a fromDate in the
            // previous month.
            Calendar cal = Calendar.getInstance();
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            toDate = dateFormat.format(cal.getTime());
            cal.add(Calendar.DAY_OF_YEAR, -7);
            fromDate = dateFormat.format(cal.getTime());

            // The fields show the same default range that the first request uses, so a later
            // search without edits repeats that query.
            binding.tvInEditFromDate.setText("" + fromDate);
            binding.tvInEditToDate.setText("" + toDate);

            //call api - bus trans
            apiManager.getTop10TransactionsBus(Constant.GET_TOP_10_TRANSACTIONS_BUS, fromDate, toDate, pnrNo);

        } catch (Exception e) {
            // Any failure during setup is shown to the user as an error message and does not close
            // the screen.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.top10_tbar_trans_bus));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so these calls act on it.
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
            // Autofill is disabled only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(Top10TransactionsBusActivity.this);
            }
            adapter = new Top10TransactionsBusAdapter(Top10TransactionsBusActivity.this);
            binding.lvTop10Trans.setAdapter(adapter);
            // The empty view is shown whenever the adapter has no rows.
            // getTop10TransactionResponseHandle replaces its text with the server message when a
            // request does not succeed.
            binding.lvTop10Trans.setEmptyView(binding.empty);

            binding.lvTop10Trans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Only rows whose status equals Constant.BOOKED, ignoring case, open the
                        // detail screen; taps on other rows do nothing. Request code 1 is the
                        // value that onActivityResult checks.
                        if (adapter.getItem(i).getStatus().equalsIgnoreCase(Constant.BOOKED)) {
                            Intent in_data = new Intent(Top10TransactionsBusActivity.this, BusCancellationDetailActivity.class);
                            in_data.putExtra("top10TransBusInfo", adapter.getItem(i));
                            startActivityForResult(in_data,1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.tvInEditPNRNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Search or Done IME action, or a hardware Enter key press, triggers the
                    // search button. That way the same validation runs as for a tap. IME actions
                    // can arrive with a null event, which is why event is checked before use.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                        binding.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });
            binding.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.ivSearch.setOnClickListener(searchClickListener);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showFromDatePickerDialog();
        }
    };
    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showToDatePickerDialog();
        }
    };

    /**
     * The picker opens on the date parsed from the From field, or on today if the field is empty.
     * Choosing a date writes it back in dateFormat and searches at once when both fields hold
     * text.
     */
    private void showFromDatePickerDialog() {

        try {
            Calendar mcalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString())) {
                mcalendar.setTime(dateFormat.parse(binding.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog datePicker = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // newDate keeps the current time of day. Only the date part matters, because
                    // the format drops the time.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateSET = dateFormat.format(newDate.getTime());
                    binding.tvInEditFromDate.setText("" + dateSET);

                    if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                        binding.ivSearch.performClick();
                    }
                }
            }, mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH), mcalendar.get(Calendar.DAY_OF_MONTH));

            Calendar maxCalendar = Calendar.getInstance();
            // Setting the maximum to the current moment stops future dates from being picked.
            datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
            datePicker.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Mirrors showFromDatePickerDialog for the To field. No minimum is tied to the From date; the
     * order check in searchClickListener rejects a To date earlier than the From date.
     */
    private void showToDatePickerDialog() {

        try {
            Calendar mcalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                mcalendar.setTime(dateFormat.parse(binding.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog datePicker = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateSET = dateFormat.format(newDate.getTime());
                    binding.tvInEditToDate.setText("" + dateSET);

                    if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                        binding.ivSearch.performClick();
                    }
                }
            }, mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH), mcalendar.get(Calendar.DAY_OF_MONTH));

            Calendar maxCalendar = Calendar.getInstance();
            datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
            datePicker.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener searchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            try {

                // Clearing focus from the PNR input layout takes it out of editing before the
                // request is sent.
                binding.tvInLayPNRNo.clearFocus();

                // All three filters are read fresh from the fields, so edits typed since the last
                // request are included.
                fromDate = binding.tvInEditFromDate.getText().toString().trim();
                toDate = binding.tvInEditToDate.getText().toString().trim();
                pnrNo = binding.tvInEditPNRNo.getText().toString().trim();
                Date fDate = null, tDate = null;
                if (Utils.isNotEmpty(fromDate))
                    fDate = dateFormat.parse(binding.tvInEditFromDate.getText().toString().trim());
                if (Utils.isNotEmpty(toDate))
                    tDate = dateFormat.parse(binding.tvInEditToDate.getText().toString().trim());

                // The order check applies only when no PNR is entered and both dates are present.
                // For example, from 10/01 and to 05/01 gives tDate earlier than fDate, so a
                // message is shown and no request is sent. When a PNR is entered, the dates are
                // not compared.
                if (Utils.isEmpty(pnrNo) &&
                        Utils.isNotEmpty(fromDate)
                        && Utils.isNotEmpty(toDate)
                        && tDate.getTime() < fDate.getTime()) {
                    alertMessages.showCustomMessage(getString(R.string.bus_top_10_trans_to_date_must_be_greater));
                } else {

                    // Dates are sent as a pair or not at all; one empty field clears the other.
                    if (Utils.isEmpty(fromDate) || Utils.isEmpty(toDate)) {
                        fromDate = "";
                        toDate = "";
                    }
                    // A PNR takes precedence over the range: both dates are cleared, so the
                    // request filters by PNR alone.
                    if (Utils.isNotEmpty(pnrNo)) {
                        fromDate = "";
                        toDate = "";
                    }
                    apiManager.getTop10TransactionsBus(Constant.GET_TOP_10_TRANSACTIONS_BUS, fromDate, toDate, pnrNo);

                }

            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }

        }
    };

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int apiid, int status, String result_str) {
            // Every successful response, whatever its apiid, records the raw body and a timestamp
            // for issue reporting.
            IssueReportHelper.screenName = "Bus Top 10 Transactions";
            IssueReportHelper.responseBody = result_str;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the transactions request is handled here; other ids are ignored.
            if (apiid == Constant.GET_TOP_10_TRANSACTIONS_BUS) {
                getTop10TransactionResponseHandle(result_str);
            }
        }

        // Failure and finish callbacks are left empty, so nothing in this activity reacts to them.
        @Override
        public void onApiFailure(int apiid, int status, String result_str) {
        }

        @Override
        public void onApiFinish(int apiid, int status, String result_str) {
        }
    };

    private void getTop10TransactionResponseHandle(String result_str) {
        try {

            // The adapter is cleared first, so old rows disappear even when the new response is
            // empty or fails to parse.
            adapter.clearAll();
            Debug.e("onSuccess top10trans resp:", "-" + result_str.toString());
            response = new Gson().fromJson(result_str, Top10TransBusResp.class);
            // Status is compared with Constant.SUCCESS ignoring case. A successful response with
            // an empty data list leaves the adapter empty, so the empty view shows.
            if (response != null && response.getStatus().equalsIgnoreCase(Constant.SUCCESS)) {
                if (!response.getData().isEmpty()) {
                    adapter.addAll((ArrayList) response.getData());
                }
            } else {
                // On a non-success status the server message becomes the empty view's text.
                binding.empty.setText("" + response.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * A RESULT_OK returned for request 1, the detail screen opened from a booked row, reloads the
     * list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                // The request uses the field values exactly as entered. This path does not run the
                // date-order check, and it does not clear the dates when a PNR is present.
                fromDate = binding.tvInEditFromDate.getText().toString().trim();
                toDate = binding.tvInEditToDate.getText().toString().trim();
                pnrNo = binding.tvInEditPNRNo.getText().toString().trim();

                apiManager.getTop10TransactionsBus(Constant.GET_TOP_10_TRANSACTIONS_BUS, fromDate, toDate, pnrNo);
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }
}
