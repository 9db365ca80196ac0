/*
 * Shows a ledger report for a chosen date range. Both date fields start at today, and picking a
 * date in either dialog clicks the search button. The search builds a SHA-512 checksum over the
 * user code, a fixed role, both dates and a decrypted salt, then asks APIManager for the report.
 * The reply comes back through onApiListener, is parsed with Gson into LedgerReportResp, and
 * either fills LedgerReportAdapter or puts the server message in the empty view. dateFormat is
 * created in initView and shared by the search and both pickers, so onCreate calls initView before
 * initListeners.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.LedgerReportAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityLedgerReportBinding;
import com.obvoria.gson.resp.LedgerReportInfo;
import com.obvoria.gson.resp.LedgerReportResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LedgerReportActivity extends BaseActivity {

    public AlertMessages alertMessages;

    public ActivityLedgerReportBinding binding;

    public APIManager apiManager;
    public SimpleDateFormat dateFormat;
    /**
     * Holds the last parsed reply; each successful call overwrites it.
     */
    public LedgerReportResp ledgerReportResp;
    public LedgerReportAdapter adapter;

    /**
     * Only successful replies with the GET_LEDGER_REPORT request code change the screen; the
     * failure and finish callbacks have empty bodies.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int rquestCode, int statusCode, String response) {
            // These static fields record the screen name, raw body and time of every successful
            // reply, before the request code is checked, so replies to other request codes are
            // recorded too.
            IssueReportHelper.screenName = "Ledger Report";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (rquestCode == Constant.GET_LEDGER_REPORT) {
                getLedgerReportResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int rquestCode, int statusCode, String response) {
        }

        @Override
        public void onApiFinish(int rquestCode, int statusCode, String response) {
        }

    };

    /**
     * Turns the JSON reply into adapter rows, the empty-view message or an error alert, based on
     * the server status code.
     */
    private void getLedgerReportResponseHandle(String response) {
        try {
            Debug.e("onSuccess GetLedgerReport-V2 resp:", "-" + response);
            Gson gson = new Gson();
            ledgerReportResp = gson.fromJson(response, LedgerReportResp.class);
            if (ledgerReportResp != null) {
                // The status comparison ignores case; any other status shows the server's
                // StatusMessage in an error alert instead of touching the list.
                if (ledgerReportResp.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                    // Clearing first makes a new search replace the old rows rather than append to
                    // them, and it also empties the list when the new range has no rows.
                    adapter.clearAll();
                    List<LedgerReportInfo> listLedgerReportInfo = ledgerReportResp.listLedgerReportInfo;
                    if (listLedgerReportInfo != null && !listLedgerReportInfo.isEmpty()) {
                        // Gson fills a List field with an ArrayList, which is what lets this cast
                        // succeed.
                        adapter.addAll((ArrayList<LedgerReportInfo>) ledgerReportResp.listLedgerReportInfo);
                    } else {
                        // Because binding.empty is the list's empty view, this message shows in
                        // place of the cleared list.
                        binding.empty.setText(ledgerReportResp.StatusMessage);
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(ledgerReportResp.StatusMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so that its catch can still show a message if inflating the
        // layout fails.
        alertMessages = new AlertMessages(this);

        try {
            binding = ActivityLedgerReportBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener must be registered before onClickSearch can send a request, or the
            // reply would have nowhere to go.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Ledger Report";
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.tvInEditFromDate.setOnClickListener(v -> showFromDatePickerDialog());

            binding.tvInEditToDate.setOnClickListener(v -> showToDatePickerDialog());

            binding.ivSearch.setOnClickListener(v -> onClickSearch());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.ledger_tbar_ledger_report));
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

            // Display format, a two-digit day, two-digit month and four-digit year separated by
            // slashes; Locale.US keeps the digits and format the same on every device locale.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date currDate = new Date();
            String currDateStr = dateFormat.format(currDate);
            binding.tvInEditToDate.setText("" + currDateStr);
            binding.tvInEditFromDate.setText("" + currDateStr);

            adapter = new LedgerReportAdapter(this);
            binding.lvLedgerReport.setAdapter(adapter);
            // Shows binding.empty whenever the adapter has no rows, including on first open before
            // any search.
            binding.lvLedgerReport.setEmptyView(binding.empty);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickSearch() {
        try {
            // The displayed dd/MM/yyyy text is converted by Utils for the request, while the Date
            // objects below are parsed from the displayed text itself.
            String fromDate = Utils.convertYYYYMMDDDateFormat(binding.tvInEditFromDate.getText().toString().trim());
            String toDate = Utils.convertYYYYMMDDDateFormat(binding.tvInEditToDate.getText().toString().trim());

            Date fromDateObj = null;
            Date toDateObj = null;
            if (Utils.isNotEmpty(fromDate)) {
                fromDateObj = dateFormat.parse(binding.tvInEditFromDate.getText().toString().trim());
            }

            if (Utils.isNotEmpty(toDate)) {
                toDateObj = dateFormat.parse(binding.tvInEditToDate.getText().toString().trim());
            }

            // Only a to-date strictly earlier than the from-date is rejected, so a one-day range
            // with equal dates is sent.
            if (Utils.isNotEmpty(fromDate) && Utils.isNotEmpty(toDate) && toDateObj.getTime() < fromDateObj.getTime()) {
                alertMessages.showCustomMessage(getString(R.string.bus_top_10_trans_to_date_must_be_greater));
            } else {
                // The order of the fields and the "|" separators both feed the hash, so changing
                // either yields a different checksum for the same dates.
                String originalStr = PreferenceManager.getKCode() + "|" + "Distributor" + "|" + fromDate + "|" + toDate + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
                String checkSum = Utils.getSHA512(originalStr);
                // GET_LEDGER_REPORT is the request code that onApiSuccess checks before handling
                // the reply.
                apiManager.getLedgerReportV2(Constant.GET_LEDGER_REPORT, fromDate, toDate, checkSum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void showFromDatePickerDialog() {
        try {
            // The dialog opens on the date already in the field, or on today if the field is
            // empty.
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString())) {
                newCalendar.setTime(dateFormat.parse(binding.tvInEditFromDate.getText().toString()));
            }

            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // DatePicker gives a zero-based month, matching Calendar, so it is passed
                    // through unchanged.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String currDateStr = dateFormat.format(newDate.getTime());
                    binding.tvInEditFromDate.setText("" + currDateStr);

                    // With both fields filled, this click runs onClickSearch, so choosing a date
                    // reloads the report at once.
                    if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                        binding.ivSearch.performClick();
                    }
                }

            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            final Calendar c = Calendar.getInstance();
            // Caps the picker at the current moment, so no future date can be chosen.
            fromDatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            fromDatePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Works like showFromDatePickerDialog but for the to-date; it sets no lower bound from the
     * from-date, so an inverted range is only caught when onClickSearch runs.
     */
    private void showToDatePickerDialog() {
        try {
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                newCalendar.setTime(dateFormat.parse(binding.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog tvInEditToDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String currDateStr = dateFormat.format(newDate.getTime());
                    binding.tvInEditToDate.setText("" + currDateStr);

                    if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                        binding.ivSearch.performClick();
                    }
                }

            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            final Calendar c = Calendar.getInstance();
            tvInEditToDatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            tvInEditToDatePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
