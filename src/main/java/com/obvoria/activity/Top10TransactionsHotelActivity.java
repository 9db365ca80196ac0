/*
 * Shows a list of hotel transactions fetched through APIManager, filtered by an optional date
 * range and a confirmation number. onCreate builds the views, wires the listeners and makes an
 * unfiltered first request. Every later search goes through searchClickListener, which is fired by
 * the search icon, the keyboard action or a completed pair of dates. onActivityResult repeats the
 * request when the detail screen returns OK. Responses arrive in onApiListener, which hands them
 * to getTop10TransactionResponseHandle to refill the adapter. The shared dateFormat both writes
 * picked dates into the text fields and parses them back, so both uses rely on one pattern.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import com.obvoria.adapter.Top10TransactionsHotelAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityTop10TransactionsHotelV2Binding;
import com.obvoria.gson.resp.Top10TransHotelResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Top 10 hotel transactions screen.
 *
 * <p>Lists transactions, optionally filtered by a from/to date range and a
 * confirmation number. Tapping an item opens the cancellation detail screen.</p>
 */
public class Top10TransactionsHotelActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every method reaches the layout through it, so none may
     * run before onCreate assigns it.
     */
    public ActivityTop10TransactionsHotelV2Binding binding;
    public Top10TransactionsHotelAdapter adapter;
    /**
     * Last parsed response; replaced on each successful fetch and null until the first one.
     */
    public Top10TransHotelResp top10Response;

    /**
     * Created in onCreate before its try block, so every catch block here can report errors
     * through it.
     */
    public AlertMessages alertMessages;
    public APIManager apiManager;

    /**
     * Pattern dd/MM/yyyy, assigned in onCreate after initView; the listeners that read it run only
     * on user action, by which time it is set.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Filter values sent to the API; empty strings mean no filter, which is what the first request
     * in onCreate sends.
     */
    public String fromDate = "";
    public String toDate = "";
    public String confirmationNo = "";

    /**
     * Sets the title and makes the toolbar's up arrow behave like the back button.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.top10_tbar_trans_hotel));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Autofill is switched off only on API 26 and above, where the autofill framework
            // exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(Top10TransactionsHotelActivity.this);

            // Initialize list adapter
            adapter = new Top10TransactionsHotelAdapter(this);
            binding.lvTop10Trans.setAdapter(adapter);
            // binding.empty is shown whenever the adapter holds no rows, including after a failed
            // or non-success response.
            binding.lvTop10Trans.setEmptyView(binding.empty);

            // Handle item clicks to open the cancellation detail screen
            binding.lvTop10Trans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        Intent intent = new Intent(Top10TransactionsHotelActivity.this, HotelCancellationDetailActivity.class);
                        // Passes the tapped row to the detail screen; request code 1 is the one
                        // onActivityResult checks before reloading.
                        intent.putExtra("top10TransHotelInfo", adapter.getItem(position));
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Search on keyboard ENTER when typing conf no
            binding.tvInEditConfirmationNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME actions can arrive with a null event, so the null check must come before
                    // the key event is read; a hardware Enter counts only on key down, so one
                    // press triggers one search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // Reuses the search button's listener, so a keyboard search follows the
                        // same validation and request path.
                        binding.ivSearch.performClick();
                        return true;
                    }
                    // Returning false leaves every other action to the default handling.
                    return false;
                }
            });

            // Date pickers
            binding.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.tvInEditToDate.setOnClickListener(toDateClickListener);

            // Search button behaviour
            binding.ivSearch.setOnClickListener(searchClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Show date picker to select the first date of the range. Setting a date
     * triggers a search when both dates are set.
     */
    private void showFromDatePickerDialog() {
        try {
            Calendar myCalendar = Calendar.getInstance();
            // Opens the picker on the date already in the field; unparseable text throws and is
            // reported by the catch instead of opening the picker.
            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()))
                myCalendar.setTime(dateFormat.parse(binding.tvInEditFromDate.getText().toString()));
            DatePickerDialog datePickerDialog = new DatePickerDialog(Top10TransactionsHotelActivity.this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            // Only the date parts are set; the current time of day remains but the
                            // dd/MM/yyyy format drops it.
                            newDate.set(year, monthOfYear, dayOfMonth);
                            String dateStr = dateFormat.format(newDate.getTime());
                            binding.tvInEditFromDate.setText("" + dateStr);
                            // when both dates are set, automatically search
                            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                                binding.ivSearch.performClick();
                            }
                        }
                    }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar maxCal = Calendar.getInstance();
            // The upper limit is the moment the dialog opens, so future dates cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Show date picker to select the second date of the range.
     */
    private void showToDatePickerDialog() {
        try {
            Calendar myCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditToDate.getText().toString()))
                myCalendar.setTime(dateFormat.parse(binding.tvInEditToDate.getText().toString()));
            DatePickerDialog datePickerDialog = new DatePickerDialog(Top10TransactionsHotelActivity.this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            String dateStr = dateFormat.format(newDate.getTime());
                            binding.tvInEditToDate.setText("" + dateStr);
                            // Same rule as the from picker: a search runs only when the from field
                            // is also filled.
                            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                                binding.ivSearch.performClick();
                            }
                        }
                    }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar maxCal = Calendar.getInstance();
            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Listener to handle from‑date click
     */
    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showFromDatePickerDialog();
        }
    };

    /**
     * Listener to handle to‑date click
     */
    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showToDatePickerDialog();
        }
    };

    /**
     * Listener for the search button.  Validates dates then calls API to fetch
     * transactions.  If dates are incorrectly ordered the user is warned.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                binding.tvInLayConfirmationNo.clearFocus();

                // The trimmed text is stored in the fields, and those fields are the values the
                // API call below receives.
                fromDate = binding.tvInEditFromDate.getText().toString().trim();
                toDate = binding.tvInEditToDate.getText().toString().trim();
                confirmationNo = binding.tvInEditConfirmationNo.getText().toString().trim();

                // validate order: from <= to
                Date fromDateObj = Utils.isNotEmpty(fromDate) ? dateFormat.parse(binding.tvInEditFromDate.getText().toString().trim()) : null;
                Date toDateObj = Utils.isNotEmpty(toDate) ? dateFormat.parse(binding.tvInEditToDate.getText().toString().trim()) : null;

                // Only a strictly earlier to date is rejected; equal dates pass. Example: from on
                // the 10th and to on the 5th of one month gives a to time below the from time, so
                // the warning shows and no request is sent.
                if (Utils.isNotEmpty(fromDate) && Utils.isNotEmpty(toDate) && toDateObj.getTime() < fromDateObj.getTime()) {
                    // to date is smaller than from date
                    alertMessages.showCustomMessage(getString(R.string.hotel_top_10_trans_to_date_must_be_greater));
                } else {
                    // if either of them is empty, search without a date range
                    if (Utils.isEmpty(fromDate) || Utils.isEmpty(toDate)) {
                        fromDate = "";
                        toDate = "";
                    }
                    // call API
                    apiManager.getTop10TransactionsHotel(Constant.GET_TOP_10_TRANSACTIONS_HOTEL, fromDate, toDate, confirmationNo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int reqID, int statusCode, String response) {
            // These static fields keep the screen name and the latest raw response with its time;
            // they are written on every success, before the request id is checked.
            IssueReportHelper.screenName = "Hotel Top 10 Transactions";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only this request id is handled; the failure and finish callbacks do nothing, so an
            // error leaves the list as it was.
            if (reqID == Constant.GET_TOP_10_TRANSACTIONS_HOTEL) {
                getTop10TransactionResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int reqId, int statusCode, String error) {
        }

        @Override
        public void onApiFinish(int reqID, int statusCode, String error) {
        }
    };

    private void getTop10TransactionResponseHandle(String response) {
        try {
            // Rows are cleared first, so a response that fails to parse leaves an empty list
            // rather than stale rows.
            adapter.clearAll();
            // The response is a JSON object whose TOP_10_Transaction_ReportResult value is a
            // string holding a JSON array. Only element 0 is mapped to Top10TransHotelResp, and an
            // empty array throws, which the catch reports.
            String TOP_10_Transaction_ReportResult = new JSONObject(response.toString()).getString("TOP_10_Transaction_ReportResult");
            Debug.e("onSuccess top10trans resp:", "-" + TOP_10_Transaction_ReportResult.toString());
            JSONArray jsonArray = new JSONArray(TOP_10_Transaction_ReportResult.toString());
            top10Response = new Gson().fromJson(jsonArray.get(0).toString(), Top10TransHotelResp.class);
            if (top10Response != null) {
                // Status is matched ignoring case; any other status puts StatusMsg into the empty
                // view, which is visible because the adapter was cleared.
                if (top10Response.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                    // Rows are added only when the list is non-empty; an empty list leaves
                    // binding.empty showing its current text.
                    if (!top10Response.listTop10TransHotelInfo.isEmpty())
                        adapter.addAll((ArrayList) top10Response.listTop10TransHotelInfo);
                } else {
                    binding.empty.setText("" + top10Response.StatusMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context so this screen uses the locale that LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the detail screen started from a row tap; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                // reload the list when the detail screen returns OK
                fromDate = binding.tvInEditFromDate.getText().toString().trim();
                toDate = binding.tvInEditToDate.getText().toString().trim();
                confirmationNo = binding.tvInEditConfirmationNo.getText().toString().trim();
                apiManager.getTop10TransactionsHotel(Constant.GET_TOP_10_TRANSACTIONS_HOTEL, fromDate, toDate, confirmationNo);
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try, so the catch below can use it even if inflating the layout
        // fails.
        alertMessages = new AlertMessages(Top10TransactionsHotelActivity.this);
        try {
            binding = ActivityTop10TransactionsHotelV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(Top10TransactionsHotelActivity.this);
            // Must be set before the first request below so that its response reaches
            // onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Hotel Top 10 Transactions";
            initToolbar();
            initView();

            Calendar myCalendar = Calendar.getInstance();
            // Locale.US keeps formatting and parsing with this pattern independent of the app's
            // locale.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

            // no default date values; fetch list initially without date constraints
            confirmationNo = binding.tvInEditConfirmationNo.getText().toString().trim();
            // fromDate and toDate still hold their empty initial values, so the first fetch has no
            // date range.
            apiManager.getTop10TransactionsHotel(Constant.GET_TOP_10_TRANSACTIONS_HOTEL, fromDate, toDate, confirmationNo);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
