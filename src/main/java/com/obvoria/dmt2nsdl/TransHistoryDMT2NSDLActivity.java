/*
 * Shows a searchable history of DMT2 NSDL transactions and lets the user check a pending transfer,
 * start a refund for a failed one, or print a receipt. A search runs by account number, by mobile
 * number or by date range. It goes through APIManager, and the JSON reply arrives in
 * onApiListener, which fills the list adapter. Date picks, keyboard actions, a finished OTP screen
 * and a successful status update all re-run the search through ivSearch.performClick(), so
 * onClickSearch is the only place a history request is built. Printing first stores the receipt in
 * receiptText and in a hidden view. It then goes either to the device handler or to a Bluetooth
 * ESC/POS printer, opening settings when no printer is found.
 */
package com.obvoria.dmt2nsdl;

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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlTransHistoryBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCommonResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryInfo;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryResp;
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
 * Shared state: binding, apiManager, adapter and alertMessages are created in onCreate and used by
 * every handler, and dateFormat is assigned last in onCreate. selectedDevice and receiptText carry
 * printer state from the print entry points to the Bluetooth print task.
 */
public class TransHistoryDMT2NSDLActivity extends BaseActivity {

    /**
     * Set near the end of onCreate; the date pickers and the date-range search parse and format
     * with this dd/MM/yyyy pattern, so it must exist before the user can touch those fields.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Obtained from PrintRazorpayUtils in onCreate; it handles the print steps taken when
     * Utils.checkDeviceIsRazorpayOrNot() is true.
     */
    public RazorPayDeviceHandler razorPayDeviceHandler;
    public AlertMessages alertMessages;
    public ActivityDmt2NsdlTransHistoryBinding binding;
    public APIManager apiManager;
    /**
     * Filled by startPrintingProcess with the printer found by name and then read by
     * printBluetooth, so printBluetooth must run after that lookup.
     */
    private BluetoothConnection selectedDevice;
    public DMT2NSDLTransHistoryAdapter adapter;
    /**
     * Empty until startPrintProcessFromTransactionHistory builds it; each later print, including
     * the retry after returning from settings, sends the last receipt built.
     */
    public String receiptText = "";
    /**
     * Started when no printer is found. On RESULT_OK it calls startPrintingProcess again, which
     * repeats the printer lookup and opens settings again if there is still none; a cancelled
     * result does nothing.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            startPrintingProcess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            }
    );
    /**
     * Started for a failed transaction from the status dialog. On RESULT_OK the search is run
     * again so the list shows the new state; any other result leaves the list unchanged.
     */
    public ActivityResultLauncher<Intent> otpVerifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            binding.includeViewTransRadioHistory.ivSearch.performClick();
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            }
    );
    /**
     * Routes API replies by request code. Before dispatching, it records the screen name, the raw
     * body and a timestamp in IssueReportHelper's static fields, so a later issue report carries
     * the latest response. Failure and finish callbacks are left empty, so no handling runs for
     * them here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String responseBody) {
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GET_DMT2_NSDL_TRANS_HISTORY) {
                getTransHistoryResponseHandle(responseBody);
            } else if (requestCode == Constant.GET_DMT2_NSDL_UPDATE_TRANS_STATUS) {
                getUpdateTransStatusResponseHandle(responseBody);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String responseBody) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String responseBody) {

        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so strings load
        // in the locale that helper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch below can still show an error if inflating or setup
        // fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener must be attached before any search or status call is sent, or the
            // replies would have no handler here.
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler(); // Set razorpay handler

            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();
            initListeners();

            // The pattern is fixed to Locale.ENGLISH so the digits in the formatted dates stay
            // ASCII whatever the app language is. Both date fields start at today's date. The text
            // watchers are already attached by initView, so these setText calls also run their
            // afterTextChanged handlers.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date date = new Date();
            String formattedDate = dateFormat.format(date);
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + formattedDate);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    }

    /**
     * Handles results that come back with request codes rather than through a launcher. For 10013,
     * it acts only when a "response" extra is present. RESULT_OK prints the hidden receipt view
     * through razorPayDeviceHandler. RESULT_CANCELED reads error.code and error.message from the
     * JSON and shows them as "code : message". Other result codes, or a missing extra, do nothing.
     * Bad JSON is caught and shown as an error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        JSONObject paymentResult = new JSONObject(data.getStringExtra("response"));
                        razorPayDeviceHandler.razorPayPrintReceipt(this,
                                PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                    } else if (resultCode == Activity.RESULT_CANCELED) {

                        JSONObject paymentError = new JSONObject(data.getStringExtra("response"));
                        JSONObject error = paymentError.getJSONObject("error");
                        String code = error.getString("code");
                        String description = error.getString("message");
                        alertMessages.showCustomErrorMessage(code + " : " + description);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }

        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // Runs for any result code of the bitmap print request, so the image generated for
            // printing is removed whether or not the print worked.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }

    }

    /**
     * Clears the list first, so rows from an earlier search disappear even when this reply fails
     * or holds no data. Rows are added only when the response code matches Constant.RESPONSE_CODE
     * and the data list is non-empty. A parse error, or a null response code, throws into the
     * catch and is shown as an error message.
     */
    private void getTransHistoryResponseHandle(String json) {
        try {
            Debug.e("onSuccess DMT2 NSDL HistoryTrans resp:", "-" + json.toString());
            adapter.clearAll();
            DMT2NSDLTransHistoryResp responseObject = new Gson().fromJson(json, DMT2NSDLTransHistoryResp.class);
            if (responseObject != null && responseObject.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                if (responseObject.getData() != null && !responseObject.getData().isEmpty() && responseObject.getData().size() > 0) {
                    adapter.addAll((ArrayList<DMT2NSDLTransHistoryInfo>) responseObject.getData());

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * On a matching response code, this shows the server message and re-runs the current search so
     * the changed status appears in the list. Any other code shows a failure alert with the server
     * message. Gson returns null for an empty body, and that case shows nothing.
     */
    private void getUpdateTransStatusResponseHandle(String json) {
        try {
            Debug.e("onSuccess DMT2 NSDL update Trans Status resp:", "-" + json.toString());

            DMT2NSDLCommonResp responseObject = new Gson().fromJson(json, DMT2NSDLCommonResp.class);
            if (responseObject != null) {
                if (responseObject.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomMessage(responseObject.ResponseMessage);
                    binding.includeViewTransRadioHistory.ivSearch.performClick();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(responseObject.ResponseMessage, false);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Sets the toolbar as the action bar with an up arrow; tapping navigation behaves like the
     * back button.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_2_nsdl_trans_history));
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
            // Autofill can only be turned off on API 26 and above, so older devices skip this
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(TransHistoryDMT2NSDLActivity.this);
            }

            // The first radio button and its input field are relabelled for account numbers. The
            // rbtnTransId branch of the search therefore sends an account number in the transID
            // slot.
            binding.includeViewTransRadioHistory.rbtnTransId.setText(getString(R.string.dmt_account_no));
            binding.includeViewTransRadioHistory.tvInLayTransID.setHint(getString(R.string.dmt_enter_account_no));
            adapter = new DMT2NSDLTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // With the empty view set, the list shows binding.empty whenever the adapter has no
            // rows, for example after a failed reply cleared it.
            binding.lvTransHistory.setEmptyView(binding.empty);

            // Each input gets its own GenericTextWatcher holding that field, so afterTextChanged
            // can tell which field changed.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Wires every user action to a private handler. A failure here is only logged, with no message
     * shown, so the screen could open with some controls inactive.
     */
    private void initListeners() {
        try {
            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(view -> showFromDatePickerDialog());
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(view -> showToDatePickerDialog());
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(view -> onClickSearch());
            // The three radio buttons share one handler. Each switch fires it twice, once for the
            // button being unchecked and once for the one being checked.
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener((view, b) -> onRadioCheckedChanged(view, b));
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener((view, b) -> onRadioCheckedChanged(view, b));
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener((view, b) -> onRadioCheckedChanged(view, b));

            // Only the account and mobile fields search from the keyboard; the date fields open
            // pickers instead.
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener((view, actionId, event1) -> onEditorActionDone(view, actionId, event1));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener((view, actionId, event1) -> onEditorActionDone(view, actionId, event1));

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }

    }

    /**
     * Returns true, consuming the event, for the IME Search or Done action or for an Enter
     * key-down from a hardware keyboard. It then triggers the same search as the button. Any other
     * action returns false so the default editor handling still runs.
     */
    private boolean onEditorActionDone(TextView view, int actionId, KeyEvent event) {
        try {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                binding.includeViewTransRadioHistory.ivSearch.performClick();
                return true;
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
        return false;
    }

    /****************************************
     * Radio group check changed
     *****************************************/

    private void onRadioCheckedChanged(CompoundButton view, boolean b) {
        // Only the call for the button that became checked changes the layout: it shows that
        // button's input container and hides the other two. The call for the unchecked button
        // falls through without effect, so each switch results in one layout change.
        try {
            boolean checked = view.isChecked();
            switch (view.getId()) {

                case R.id.rbtnTransId:
                    if (checked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnMobileNo:
                    if (checked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnDate:
                    if (checked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Builds every history request. It hides the old date error and clears focus, then reads all
     * four fields trimmed and validates only the one that belongs to the checked radio. The last
     * argument tells the server the search type: "1" for account, "2" for mobile, "3" for date
     * range. Unused filters are sent as empty strings. If no radio is checked, nothing is sent.
     */
    private void onClickSearch() {
        try {
            binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);

            binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();

            String transID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
            String mobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
            String fromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
            String toDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();


            if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                if (Utils.isEmpty(transID)) {
                    Utils.setErrorVisibility(
                            binding.includeViewTransRadioHistory.tvInLayTransID,
                            binding.includeViewTransRadioHistory.tvInEditTransID,
                            getString(R.string.dmt_enter_account_no)
                    );
                } else {
                    apiManager.getDMT2NSDLTransHistory(Constant.GET_DMT2_NSDL_TRANS_HISTORY, transID, "", "", "", "1");
                }

            } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                // The number must be exactly 10 characters after trimming, so "98765" fails. The
                // message chosen depends on whether the untrimmed field has text:
                // yb_error_mobileno2 for a wrong length, yb_error_mobileno1 for an empty field.
                if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo,
                            binding.includeViewTransRadioHistory.tvInEditMobileNo, (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                } else {
                    apiManager.getDMT2NSDLTransHistory(Constant.GET_DMT2_NSDL_TRANS_HISTORY, "", mobileNo, "", "", "2");
                }


            } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                // Both dates are parsed before the emptiness checks. A value that does not match
                // dd/MM/yyyy throws ParseException and ends in the outer catch, so no request is
                // sent.
                Date startDate = (Utils.isNotEmpty(fromDate)) ? dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim()) : null;
                Date endDate = (Utils.isNotEmpty(toDate)) ? dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim()) : null;
                if (Utils.isEmpty(fromDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate,
                            binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                } else if (Utils.isEmpty(toDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate,
                            binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                } else if (endDate.getTime() < startDate.getTime()) {
                    binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                    binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                } else {
                    // The dd/MM/yyyy field text is converted by Utils.convertYYYYMMDDDateFormat
                    // before sending, so the request carries the converted form rather than the
                    // displayed one.
                    String strFromDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    String strToDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                    apiManager.getDMT2NSDLTransHistory(Constant.GET_DMT2_NSDL_TRANS_HISTORY, "", "", strFromDate, strToDate, "3");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void showFromDatePickerDialog() {

        try {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                c.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            int mYear = c.get(Calendar.YEAR);
            // Calendar months are zero-based and DatePickerDialog uses the same numbering, so
            // March is 2 in both and the value passes through unchanged.
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // Only year, month and day are replaced; the time of day from getInstance
                    // stays, but the date-only format ignores it.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String date = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + date);
                    //load data
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }

                }
            }, mYear, mMonth, mDay);
            // Disable future dates
            Calendar calendar = Calendar.getInstance();
            // Limiting the picker to now stops future days from being chosen. There is no lower
            // bound from the other field; date order is checked in onClickSearch instead.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void showToDatePickerDialog() {

        try {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Works the same as the from-date picker, but reads and writes the to-date field; it
            // also searches once both fields have text.
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                c.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }

            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String date = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + date);

                    //load data
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }

                }
            }, mYear, mMonth, mDay);
            // Disable future dates
            Calendar calendar = Calendar.getInstance();
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /* Printer handling
     * */

    private void startPrintingProcess() {
        // Chooses where a receipt is printed. On a device that Utils.checkDeviceIsRazorpayOrNot()
        // accepts, the print goes to the handler and the Bluetooth lookup is skipped. Otherwise
        // the stored printer is looked up by name. If none is found, settings opens, and its OK
        // result calls this method again. Errors are only printed to the log, so a failed print
        // attempt shows the user nothing.
        try {
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);

            if (selectedDevice == null) {
                Intent intent = new Intent(this, SettingsActivity.class);
                settingsLauncher.launch(intent);
            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Passes the configuration from PrintRazorpayUtils.initializeSDKForPrinting() to the
            // device handler; any exception is only logged.
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // Wraps the given connection in a printer set up with fixed values, and queues the current
        // receiptText as the only content.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(receiptText);
    }

    public void printBluetooth() {
        try {
            // Prints in the background over selectedDevice. A failure shows a toast with the
            // exception code, while success is only logged.
            new AsyncBluetoothEscPosPrint(TransHistoryDMT2NSDLActivity.this, new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(TransHistoryDMT2NSDLActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            ).execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for confirmation before acting on a history row. Yes branches on the bank status,
     * compared without regard to case. "Failed" opens OTP verification for a refund, with the
     * client transaction ID and sender mobile. "Pending" sends a status update, whose reply goes
     * to getUpdateTransStatusResponseHandle. Any other status only closes the dialog. The
     * surrounding try covers building the dialog, not the later button clicks.
     */
    public void showUpdateStatusAlertDialog(DMT2NSDLTransHistoryInfo dmt2NSDLTransHistoryInfo) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.view_alert_title_yes_no_dialog, null);
            builder.setView(dialogLayout);

            final AlertDialog dialog = builder.create();
            // The layout was inflated above, so its views can be looked up and bound after show.
            dialog.show();

            AppCompatTextView title = dialogLayout.findViewById(R.id.tvTitle);
            title.setText(getString(R.string.dmt_are_you_sure_you_want_perform_this_transaction));
            AppCompatButton btnYes = dialogLayout.findViewById(R.id.btnYes);
            AppCompatButton btnNo = dialogLayout.findViewById(R.id.btnNo);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dmt2NSDLTransHistoryInfo.getBankTransactionStatus().equalsIgnoreCase("Failed")) {

                        // This static flag is set before the OTP screen opens and is visible
                        // app-wide through Constant; it is not reset here.
                        Constant.DMT_OTP_SMALL_DOTS = true;
                        Intent intent = new Intent(TransHistoryDMT2NSDLActivity.this, OTPVerifyDMT2NSDLActivity.class);
                        intent.putExtra("isFromRefund", true);
                        intent.putExtra("clientTransId", dmt2NSDLTransHistoryInfo.getClientTransactionID());
                        intent.putExtra("senderMobileNumber", dmt2NSDLTransHistoryInfo.getSenderMobileNumber());
                        otpVerifyLauncher.launch(intent);

                    } else if (dmt2NSDLTransHistoryInfo.getBankTransactionStatus().equalsIgnoreCase("Pending")) {
                        apiManager.getDMT2NSDLUpdateTransactionStatus(Constant.GET_DMT2_NSDL_UPDATE_TRANS_STATUS, dmt2NSDLTransHistoryInfo.getSenderMobileNumber(), dmt2NSDLTransHistoryInfo.getClientTransactionID());
                    }
                    dialog.dismiss();
                }
            });


            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Builds the receipt in the markup the ESC/POS library reads: [C] centres a line, [L]
     * left-aligns it, and <b> makes text bold. When repeatedReceiptTitle is non-empty, a third
     * centred title line is added under the print title. The same title and info, with tags
     * removed by Utils.removeExtraTagFromPrintReceipt, fill the hidden view that the device print
     * path renders. Both forms are stored before startPrintingProcess runs, so either printer path
     * has content.
     */
    public void startPrintProcessFromTransactionHistory(String repeatedReceiptTitle, String receiptTransInfo) {

        String receiptTitle = "[C]" + "<b>" + "Transaction Receipt" + "</b>" +
                "\n[C]" + "<b>" + getString(R.string.dmt_2_nsdl_print_title)
                + ((Utils.isNotEmpty(repeatedReceiptTitle)) ? "</b>" + "\n[C]" + "<b>" + repeatedReceiptTitle + "</b>" : "");
        receiptText = "[L]\n" +
                "[C]================================\n[L]" + "\n" + receiptTitle +
                "\n[L]\n" +
                "[C]================================\n" + receiptTransInfo + "[L]\n" +
                "[C]================================\n" +
                "[C]****Customer Copy****\n";

        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(receiptTitle));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(receiptTransInfo));

        startPrintingProcess();

    }


    /**
     * One watcher class serves all four inputs and picks its action by the id of the field it was
     * built with. On every edit it passes that field's layout, the field and an error text to
     * Utils.setErrorVisibility. For the mobile field, the text is yb_error_mobileno2 when the
     * field has text and yb_error_mobileno1 when it is empty.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        /**
         * Private, but as an inner class it can still be built by the activity's initView.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after each change, including the setText calls from onCreate and the date pickers,
         * not only after typing.
         */
        public void afterTextChanged(Editable editable) {

            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_account_no));
                    break;
                case R.id.tvInEditMobileNo:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo,
                            binding.includeViewTransRadioHistory.tvInEditMobileNo, (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }
    }


}
