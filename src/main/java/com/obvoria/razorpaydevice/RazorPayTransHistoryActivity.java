/*
 * Shows the current user's transaction history and prints a receipt for a chosen transaction. The
 * search panel works by transaction ID or by date range. The search click handler checks the
 * inputs and calls APIManager.getRazorpayTransHistory, and the reply comes back through
 * onApiListener, which clears and refills RazorPayTransHistoryAdapter. Printing starts in
 * startPrintProcessFromTransactionHistory, which fills both printableText and a hidden receipt
 * view, then sends the job to the Razorpay device SDK when Utils reports that device, or else to a
 * Bluetooth ESC/POS printer. If no printer is chosen yet, SettingsActivity opens and printing is
 * retried on RESULT_OK.
 */
package com.obvoria.razorpaydevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityRazorpayTransHistoryBinding;
import com.obvoria.razorpaydevice.resp.TransHistoryResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.obvoria.utils.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registered as the checked-change listener of the search-mode radio buttons, so one
 * onCheckedChanged serves them all.
 */
public class RazorPayTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated in onCreate, then read by every listener; views in the included search panel are
     * reached through includeViewSearchBy.
     */
    public ActivityRazorpayTransHistoryBinding binding;
    public RazorPayDeviceHandler razorPayDeviceHandler;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Created in onCreate with the dd/MM/yyyy pattern; the search handler and both date pickers
     * use it to format and parse the date fields, so those fields must keep that pattern.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Cleared before each reply is applied and refilled only on a success code, so a failed search
     * leaves the list empty and the empty view shows the server message.
     */
    public RazorPayTransHistoryAdapter transHistoryAdapter;
    /**
     * Set only by startPrintingProcess; printBluetooth builds its printer from it, so it must be
     * set before that call.
     */
    private BluetoothConnection selectedDevice;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try block so the catch below can still show an error when inflation
        // or setup throws.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityRazorpayTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(RazorPayTransHistoryActivity.this);
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();
            // Locale.US keeps the digits and separators fixed whatever locale LocaleHelper
            // applies, so parse accepts exactly what format wrote.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date date = new Date();
            String strDate = dateFormat.format(date);
            // Runs after initView has attached the text watchers, so filling both dates with
            // today's date also fires their afterTextChanged; equal from and to dates pass the
            // later order check.
            binding.includeViewSearchBy.tvInEditToDate.setText(strDate);
            binding.includeViewSearchBy.tvInEditFromDate.setText(strDate);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * setSupportActionBar must come before the getSupportActionBar calls, which would otherwise
     * return null; the navigation arrow then acts like the back key.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.razorpay_trans_history));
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

    /**
     * Wires the search panel: the list adapter and its empty view, one text watcher per input, the
     * date pickers, the search button, the radio buttons and the keyboard actions.
     */
    private void initView() {
        try {
            // Utils.disableAutoFill is called only on API level 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The mobile-number mode is hidden, and onCheckedChanged has no case for it, so only
            // transaction-ID and date searches can be chosen.
            binding.includeViewSearchBy.rbtnMobileNo.setVisibility(View.GONE);
            transHistoryAdapter = new RazorPayTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(transHistoryAdapter);
            // With an empty view set, the ListView shows binding.empty whenever the adapter holds
            // no rows; the response handler writes the server's failure message into that view.
            binding.lvTransHistory.setEmptyView(binding.empty);
            binding.includeViewSearchBy.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewSearchBy.tvInEditTransID));
            binding.includeViewSearchBy.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewSearchBy.tvInEditMobileNo));
            binding.includeViewSearchBy.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewSearchBy.tvInEditFromDate));
            binding.includeViewSearchBy.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewSearchBy.tvInEditToDate));
            // Both date fields open pickers on click rather than taking typed text.
            binding.includeViewSearchBy.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewSearchBy.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewSearchBy.ivSearch.setOnClickListener(searchClickListener);
            binding.includeViewSearchBy.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewSearchBy.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewSearchBy.rbtnDate.setOnCheckedChangeListener(this);

            // IME Done or Search, or a hardware Enter key-down, runs the same path as tapping the
            // search icon; returning true consumes the event so the keyboard does not act on it
            // again, and any other action returns false.
            binding.includeViewSearchBy.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        binding.includeViewSearchBy.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });
            binding.includeViewSearchBy.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        binding.includeViewSearchBy.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Goes through the static openFromDatePicker, which forwards to the private
     * showFromDatePickerDialog.
     */
    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                openFromDatePicker(RazorPayTransHistoryActivity.this);

            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            }
        }
    };

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                openToDatePicker(RazorPayTransHistoryActivity.this);

            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            }
        }
    };

    /**
     * Reads the inputs of the selected search mode, checks them and starts one API request; if
     * neither radio button is checked, nothing is sent.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Hides the date-order error from the previous search and clears focus from every
                // input before this search's checks run.
                binding.includeViewSearchBy.tvErrDate.setVisibility(View.GONE);
                binding.includeViewSearchBy.tvInEditTransID.clearFocus();
                binding.includeViewSearchBy.tvInEditMobileNo.clearFocus();
                binding.includeViewSearchBy.tvInEditFromDate.clearFocus();
                binding.includeViewSearchBy.tvInEditToDate.clearFocus();
                String strTransactionID = binding.includeViewSearchBy.tvInEditTransID.getText().toString().trim();
                String strFromDate = binding.includeViewSearchBy.tvInEditFromDate.getText().toString().trim();
                String strToDate = binding.includeViewSearchBy.tvInEditToDate.getText().toString().trim();
                if (binding.includeViewSearchBy.rbtnTransId.isChecked()) {
                    // A transaction-ID search still sends both date parameters, and both take the
                    // same aeps_dummy_date string resource.
                    String STR_PARAM_FROM_DATE = getString(R.string.aeps_dummy_date);
                    String STR_PARAM_TO_DATE = getString(R.string.aeps_dummy_date);
                    if (Utils.isEmpty(strTransactionID)) {
                        Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayTransID, binding.includeViewSearchBy.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    } else {
                        // An empty ID only flags the ID field; a non-empty ID is sent with the
                        // last argument "1", while the date search passes "3".
                        apiManager.getRazorpayTransHistory(Constant.GET_RAZORPAY_TRANS_HISTORY, strTransactionID, STR_PARAM_FROM_DATE, STR_PARAM_TO_DATE, "1");
                    }
                } else if (binding.includeViewSearchBy.rbtnDate.isChecked()) {
                    // Each date is parsed only when its field has text; a text that does not match
                    // dd/MM/yyyy throws a ParseException, which the catch at the end shows as an
                    // error message.
                    Date dateFrom = null;
                    if (Utils.isNotEmpty(strFromDate)) {
                        dateFrom = dateFormat.parse(binding.includeViewSearchBy.tvInEditFromDate.getText().toString().trim());
                    }
                    Date dateTo = null;
                    if (Utils.isNotEmpty(strToDate)) {
                        dateTo = dateFormat.parse(binding.includeViewSearchBy.tvInEditToDate.getText().toString().trim());
                    }
                    // The empty checks come first, so the getTime comparison runs only when both
                    // dates were parsed and neither is null.
                    if (Utils.isEmpty(strFromDate)) {
                        Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayFromDate, binding.includeViewSearchBy.tvInEditFromDate, getString(R.string.yb_error_from_date));
                    } else if (Utils.isEmpty(strToDate)) {
                        Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayToDate, binding.includeViewSearchBy.tvInEditToDate, getString(R.string.yb_error_to_date));
                    } else if (dateTo.getTime() < dateFrom.getTime()) {
                        binding.includeViewSearchBy.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewSearchBy.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                    } else {
                        // Both dates go through Utils.convertYYYYMMDDDateFormat before the
                        // request, and the transaction ID is sent as an empty string.
                        String STR_PARAM_FROM_DATE = Utils.convertYYYYMMDDDateFormat(binding.includeViewSearchBy.tvInEditFromDate.getText().toString().trim());
                        String STR_PARAM_TO_DATE = Utils.convertYYYYMMDDDateFormat(binding.includeViewSearchBy.tvInEditToDate.getText().toString().trim());
                        apiManager.getRazorpayTransHistory(Constant.GET_RAZORPAY_TRANS_HISTORY, "", STR_PARAM_FROM_DATE, STR_PARAM_TO_DATE, "3");
                    }

                }
            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                alertMessages.showCustomErrorMessage(e.getMessage());
            }
        }
    };

    /**
     * Shows only the input container that belongs to the radio button that was just checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            switch (compoundButton.getId()) {
                case R.id.rbtnTransId:
                    // Each checked change also fires for the button being unchecked; ignoring b ==
                    // false leaves the layout to the newly checked button's call.
                    if (b) {
                        binding.includeViewSearchBy.llTransIdContainer.setVisibility(View.VISIBLE);
                        binding.includeViewSearchBy.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewSearchBy.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnDate:
                    if (b) {
                        binding.includeViewSearchBy.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewSearchBy.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewSearchBy.llDateContainer.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Attached once to each of the four inputs; the stored view picks which input's layout and
     * message afterTextChanged passes to Utils.setErrorVisibility.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs after every edit, including the setText calls from onCreate and the date pickers.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayTransID, binding.includeViewSearchBy.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
                    // The message depends on whether the field now has text, yb_error_mobileno2
                    // when it does and yb_error_mobileno1 when it is empty.
                    Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayMobileNo, binding.includeViewSearchBy.tvInEditMobileNo, Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayFromDate, binding.includeViewSearchBy.tvInEditFromDate, getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewSearchBy.tvInLayToDate, binding.includeViewSearchBy.tvInEditToDate, getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }
    }

    /**
     * Opens a picker for the from-date. A chosen date is written back in dd/MM/yyyy, and a search
     * starts by itself once both date fields have text.
     */
    private void showFromDatePickerDialog() {
        try {
            Calendar calender = Calendar.getInstance();
            // The picker starts on the date already in the field, or on today when the field is
            // empty.
            if (Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditFromDate.getText().toString())) {
                Date date = null;
                date = dateFormat.parse(binding.includeViewSearchBy.tvInEditFromDate.getText().toString());
                calender.setTime(date);
            }
            // DatePicker months run from 0 for January to 11 for December, as Calendar months do,
            // so mMonth is passed to Calendar.set unchanged.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(mYear, mMonth, mDay);
                    String strDate = dateFormat.format(calendar.getTime());
                    binding.includeViewSearchBy.tvInEditFromDate.setText(strDate);
                    // Once both fields have text, the search click runs at once, so the list
                    // refreshes without tapping the search icon.
                    if (Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditFromDate.getText().toString())
                            && Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditToDate.getText().toString())) {
                        binding.includeViewSearchBy.ivSearch.performClick();
                    }
                }
            }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH));
            Calendar c = Calendar.getInstance();
            // The upper limit is the current moment, so no future day can be picked; no lower
            // limit is set.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * The same flow as showFromDatePickerDialog, but it reads and writes the to-date field.
     */
    private void showToDatePickerDialog() {
        try {
            Calendar calender = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditToDate.getText().toString())) {
                Date date = null;
                date = dateFormat.parse(binding.includeViewSearchBy.tvInEditToDate.getText().toString());
                calender.setTime(date);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(mYear, mMonth, mDay);
                    String strDate = dateFormat.format(calendar.getTime());
                    binding.includeViewSearchBy.tvInEditToDate.setText("" + strDate);
                    if (Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditFromDate.getText().toString())
                            && Utils.isNotEmpty(binding.includeViewSearchBy.tvInEditToDate.getText().toString())) {
                        binding.includeViewSearchBy.ivSearch.performClick();
                    }
                }
            }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH));
            Calendar c = Calendar.getInstance();
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Stores the screen name, the raw response and a timestamp in IssueReportHelper's static
     * fields, then passes the trans-history reply to the handler.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            switch (requestCode) {
                case Constant.GET_RAZORPAY_TRANS_HISTORY:
                    handleTransHistoryResponse(RazorPayTransHistoryActivity.this, response);
                    break;

            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {

        }
    };

    /**
     * Fills the list from a reply. The reply is read twice: once as a JSONObject to check
     * ResponseCode, and once with Gson into TransHistoryResp for the rows.
     */
    private void getTransHistoryResponseHandle(String response) {
        try {
            Debug.e("onSuccess Razorpay HistoryTrans resp:", "-" + response.toString());
            // Clearing first means a failure reply or a parse error leaves an empty list instead
            // of the previous results.
            transHistoryAdapter.clearAll();
            JSONObject mainObject = new JSONObject(response);
            // Compared case-insensitively against Constant.RESPONSE_CODE; a missing ResponseCode
            // key throws JSONException and ends in the catch.
            if (mainObject.getString("ResponseCode").equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                TransHistoryResp resp = new Gson().fromJson(response, TransHistoryResp.class);
                if (resp != null && !resp.getResponseMessage().isEmpty()) {
                    // The raw ArrayList cast needs getResponseMessage to return an ArrayList;
                    // otherwise a ClassCastException is thrown and caught below.
                    transHistoryAdapter.addAll((ArrayList) resp.getResponseMessage());
                }
            } else {
                // On a failure reply, the ResponseMessage string becomes the empty view's text, so
                // the user sees it in place of the list.
                String strMsg = mainObject.getString("ResponseMessage");
                binding.empty.setText(strMsg);
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Builds the Bluetooth print job from the given connection and the current printableText, so
     * startPrintProcessFromTransactionHistory has to set that text first.
     */
    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(printableText);
    }

    /**
     * ESC/POS markup that startPrintProcessFromTransactionHistory builds; it is read only by
     * getAsyncEscPosPrinter.
     */
    public String printableText = "";

    /**
     * Handles replies for request code 10013 and for Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP; any
     * other request code is only passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless the Intent carries a "response" extra; that extra is parsed as
        // JSON for both RESULT_OK and RESULT_CANCELED.
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The parsed object is not read again, but text that is not valid JSON
                        // throws here and the receipt is never printed. The hidden receipt view
                        // that startPrintProcessFromTransactionHistory filled is what goes to the
                        // device's printer.
                        JSONObject objRes = new JSONObject(data.getStringExtra("response"));
                        razorPayDeviceHandler.razorPayPrintReceipt(RazorPayTransHistoryActivity.this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // On cancel, the reply must hold an "error" object with "code" and
                        // "message"; they are shown as "code : message", and a missing key lands
                        // in the catch.
                        final JSONObject objRes = new JSONObject(data.getStringExtra("response"));
                        final JSONObject objError = objRes.getJSONObject("error");
                        String code = objError.getString("code");
                        String description = objError.getString("message");
                        alertMessages.showCustomErrorMessage(code + " : " + description);
                    }
                }
            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                alertMessages.showCustomErrorMessage(e.getMessage());
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    /**
     * The Razorpay branch of startPrintingProcess, which passes the handler what
     * PrintRazorpayUtils.initializeSDKForPrinting returns.
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(RazorPayTransHistoryActivity.this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Sends printableText to selectedDevice on a background task. A failure shows its code in a
     * toast and a success is only logged.
     */
    public void printBluetooth() {
        try {
            // execute builds the printer right away through getAsyncEscPosPrinter, so
            // selectedDevice and printableText are read at this moment.
            new AsyncBluetoothEscPosPrint(
                    this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(RazorPayTransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            )
                    .execute(this.getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Public static forwarders such as this one let the listener fields reach the private picker
     * and response methods.
     */
    public static void openFromDatePicker(RazorPayTransHistoryActivity transHistoryActivity) {
        transHistoryActivity.showFromDatePickerDialog();
    }

    public static void openToDatePicker(RazorPayTransHistoryActivity transHistoryActivity) {
        transHistoryActivity.showToDatePickerDialog();
    }

    public static void handleTransHistoryResponse(RazorPayTransHistoryActivity transHistoryActivity, String response) {
        transHistoryActivity.getTransHistoryResponseHandle(response);
    }

    /**
     * Registered in a field initializer, so registration happens while the Activity is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> printResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Only RESULT_OK from SettingsActivity restarts printing; back or cancel
                        // drops the print request.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            startPrintingFromResult(RazorPayTransHistoryActivity.this);
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            });

    /**
     * Builds one receipt in two forms from the same title and body, markup text for Bluetooth and
     * a filled view for the Razorpay device, then starts printing.
     */
    public void startPrintProcessFromTransactionHistory(String transId, String strData) {
        // In the printer markup, [C] and [L] start centred and left-aligned lines and <b> sets
        // bold text; transId is placed raw into the third centred title line.
        String receiptTitleInfo = "[C]<b>" + "Transaction Receipt" + "</b>\n[C]<b>POS</b>\n[C]<b>" + transId + "</b>";
        String receiptHeader = "[L]\n[C]================================\n[L]\n" + receiptTitleInfo + "\n[L]\n[C]================================\n" + strData;
        // The finished text is the header and strData, then a divider and a centred "Customer
        // Copy" line.
        printableText = receiptHeader + "[L]\n[C]================================\n[C]****Customer Copy****\n";
        // Utils.removeExtraTagFromPrintReceipt strips the markup for the on-screen receipt view,
        // which the Razorpay path prints from.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(receiptTitleInfo));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(strData));
        // The text and views must be filled before this call, since both print paths read them.
        startPrintingProcess();
    }

    /**
     * Picks the print path each time it runs; it also runs again from startPrintingFromResult
     * after settings return with RESULT_OK.
     */
    private void startPrintingProcess() {
        try {
            // A Razorpay device always takes the SDK path and never uses Bluetooth, even when a
            // printer is saved.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            // Looked up again on each run, so a printer chosen in settings is found on the retry;
            // if there is still none, settings opens again.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            if (selectedDevice == null) {
                // No printer selected yet: open settings, printing resumes on RESULT_OK
                Intent intentOpenBluetoothSettings = new Intent(this, SettingsActivity.class);
                printResultLauncher.launch(intentOpenBluetoothSettings);
            } else {
                // Only logs the device name and connection state; a printer that is not connected
                // still goes to printBluetooth.
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Called from printResultLauncher's callback to restart printing with the receipt already
     * built.
     */
    public static void startPrintingFromResult(RazorPayTransHistoryActivity transHistoryActivity) {
        transHistoryActivity.startPrintingProcess();
    }
}
