/*
 * Lets the user look up past transactions by transaction ID, mobile number or date range, lists
 * the results, and reprints a receipt for a chosen entry. The radio buttons choose which input
 * container is visible. The search listener checks the active input and calls
 * getAEPSFingPayTransHistory with mode "1", "2" or "3"; the API listener passes a successful
 * response to getTransHistoryResponseHandle, which refills the adapter. For printing,
 * startPrintProcessFromTransactionHistory builds the receipt into the shared receiptText field and
 * the print view, then startPrintingProcess picks the device SDK path or a Bluetooth thermal
 * printer. State shared across callbacks is dateFormat, receiptText and selectedDevice.
 */
package com.obvoria.aadharpay;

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
import com.obvoria.aadharpay.gson.resp.AadharPayTransHistoryResp;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAadharpayTransHistoryBinding;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AadharPayTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public ActivityAadharpayTransHistoryBinding binding;
    public AadharPayTransHistoryAdapter adapter;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Created in onCreate with the dd/MM/yyyy pattern; it formats and parses the date fields for
     * both the pickers and the date-range search.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Set by startPrintingProcess just before printBluetooth runs; printBluetooth reads it to
     * build the printer, so the two must be called in that order.
     */
    private BluetoothConnection selectedDevice;
    /**
     * Taken from PrintRazorpayUtils in onCreate; used both to start the device print setup and,
     * once setup succeeds, to print the rendered receipt view.
     */
    public RazorPayDeviceHandler razorPayDeviceHandler;

    /**
     * The two date listeners wrap the picker calls in try/catch so a failure only logs the stack
     * trace and does not crash the click.
     */
    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                showFromDatePickerDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                showToDatePickerDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Validates the input for whichever radio button is checked and sends one history request; if
     * no button is checked, nothing is sent.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Clearing the old range error and the focus on all four fields first means a
                // fresh search starts without leftover error or cursor state.
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();
                String transID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String mobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String fromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String toDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();
                // Transaction ID mode sends mode "1" with an empty mobile number; the two dates
                // are filled from a string resource because this mode does not use them.
                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    String dummyFromDate = getString(R.string.aeps_dummy_date);
                    String dummyToDate = getString(R.string.aeps_dummy_date);
                    if (Utils.isEmpty(transID)) {
                        // An empty ID only shows the field error and sends nothing, because the
                        // API call sits in the else branch.
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    } else {
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, transID, "", dummyFromDate, dummyToDate, "1", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    // Mobile mode sends mode "2" with the real number; the transaction ID and both
                    // dates come from string resources.
                    String dummyTransId = getString(R.string.aeps_dummy_transid);
                    String dummyFromDate = getString(R.string.aeps_dummy_date);
                    String dummyToDate = getString(R.string.aeps_dummy_date);
                    // Only exactly 10 characters are accepted. For example, "98765" has length 5
                    // and is non-empty, so the yb_error_mobileno2 message is shown; a blank field
                    // shows yb_error_mobileno1.
                    if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                        return;
                    } else {
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, dummyTransId, mobileNo, dummyFromDate, dummyToDate, "2", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                    // Date mode parses both fields with dateFormat so it can compare them. A value
                    // not in dd/MM/yyyy throws a ParseException, which the outer catch shows as an
                    // error message.
                    Date fromDateModified = null, toDateModified = null;
                    if (Utils.isNotEmpty(fromDate)) {
                        fromDateModified = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    }

                    if (Utils.isNotEmpty(toDate)) {
                        toDateModified = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                    }

                    // Checks run in order: from date missing, then to date missing, then a
                    // reversed range. Each one stops the request, so only the first failing check
                    // shows its error.
                    if (Utils.isEmpty(fromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                    } else if (Utils.isEmpty(toDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                    } else if (toDateModified.getTime() < fromDateModified.getTime()) {
                        // Reached when the to date is earlier than the from date. For example,
                        // from the 5th and to the 1st of the same month gives a smaller to
                        // timestamp, so this error appears instead of a request.
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                    } else {
                        // The API gets the dates converted by Utils.convertYYYYMMDDDateFormat,
                        // while the fields themselves keep the dd/MM/yyyy display text.
                        String fromDateApi = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                        String toDateApi = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                        // Mode "3" sends empty strings for the transaction ID and mobile number,
                        // so the server filters by date range only.
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, "", "", fromDateApi, toDateApi, "3", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());

                    }
                }
            } catch (Exception e) {
                // Any exception, including a date parse failure, is logged and its message is
                // shown to the user.
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    /**
     * Only onApiSuccess does anything; failure and finish callbacks are left empty, so a failed
     * request leaves the list as it was.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiFailure(int requestCode, int httpCode, String message) {

        }

        @Override
        public void onApiSuccess(int requestCode, int httpCode, String response) {
            // Stores the screen name, raw body and a timestamp in the static IssueReportHelper
            // fields before handling the response, so an issue report can include the latest
            // reply.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GET_AEPS_FINGPAY_TRANS_HISTORY) {
                getTransHistoryResponseHandle(response);
            }
        }

        @Override
        public void onApiFinish(int requestCode, int httpCode, String message) {

        }
    };

    /**
     * Refills the list from a history response. The body must contain a "Response" array; each
     * entry's ResponseCode decides whether rows are added or the message is shown.
     */
    private void getTransHistoryResponseHandle(String value) {
        try {
            Debug.e("onSuccess AadharPay HistoryTrans resp:", "-" + value.toString());
            // Clearing first means old rows disappear even when the new response fails or has no
            // data, so the list's empty view is shown.
            adapter.clearAll();
            String respStatCode = null;
            String respMsg;
            JSONObject obj = new JSONObject(value);
            // getJSONArray throws if "Response" is missing. That exception goes to the catch
            // below, which shows the error after the list has already been cleared.
            JSONArray respCode = obj.getJSONArray("Response");

            if (respCode != null && respCode.length() > 0) {
                for (int i = 0; i < respCode.length(); i++) {
                    // ResponseCode is compared case-insensitively to Constant.RESPONSE_CODE; a
                    // match means the data part of the body can be read.
                    respStatCode = respCode.getJSONObject(i).getString("ResponseCode");
                    if (respStatCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        // On a match, the whole body is parsed again with Gson into the typed
                        // response. Only the first ResponseData element's history list is used.
                        AadharPayTransHistoryResp response = new Gson().fromJson(value.toString(), AadharPayTransHistoryResp.class);
                        // Rows are added only when that list exists and is non-empty; otherwise
                        // the cleared adapter stays empty.
                        if (response != null && response.ResponseData.get(0).listAEPSTransHistoryInfo != null && !response.ResponseData.get(0).listAEPSTransHistoryInfo.isEmpty())
                            adapter.addAll((ArrayList) response.ResponseData.get(0).listAEPSTransHistoryInfo);
                    } else {
                        // For a non-matching code, ResponseMessage becomes the empty-view text.
                        // Because the adapter was cleared, the list then shows this message.
                        respMsg = respCode.getJSONObject(i).getString("ResponseMessage");
                        if (respStatCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                            binding.empty.setText(respMsg);
                        } else {
                            binding.empty.setText(respMsg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Sets the title and up arrow; a tap on the toolbar's navigation icon goes through
     * onBackPressed, the same as the system back action.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aadhar_pay_trans_history));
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch below can still show an error if inflating or
        // setup fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAadharpayTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener must be set before any search runs, or the response would never reach
            // getTransHistoryResponseHandle.
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();
            // Assigned after initView, but before any user action, so the pickers and search
            // always find it set.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date date = new Date();
            String todayDate = dateFormat.format(date);
            // Both fields start at today's date, so a date search works without opening a picker.
            // These setText calls also run the text watchers added in initView.
            binding.includeViewTransRadioHistory.tvInEditToDate.setText(todayDate);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText(todayDate);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    private void initView() {
        try {
            // Autofill was added in API 26, so the call is made only on that level or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            binding.includeViewTransRadioHistory.llMobileWebFilterContainer.setVisibility(View.VISIBLE);
            adapter = new AadharPayTransHistoryAdapter(getApplicationContext(), this);
            binding.lvTransHistory.setAdapter(adapter);
            // binding.empty is shown whenever the adapter has no rows;
            // getTransHistoryResponseHandle writes server messages into it.
            binding.lvTransHistory.setEmptyView(binding.empty);
            // Each field gets its own GenericTextWatcher, which uses the view's id to pick the
            // error message to refresh.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));
            // The date fields open pickers when clicked, rather than taking typed text, which
            // keeps their content in dd/MM/yyyy.
            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);
            // All three radio buttons share this activity's onCheckedChanged, which switches the
            // visible input container.
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);
            // The keyboard's search or done action, or an Enter key-down, runs the search through
            // performClick, so it goes through the same checks as tapping the icon.
            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // event can be null for IME actions, so it is null-checked before its key code
                    // is read. Returning true consumes the action.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Opens a picker set to the date already in the from field, or to today if the field is empty.
     */
    private void showFromDatePickerDialog() {
        try {
            final Calendar newCalender = Calendar.getInstance();
            // If the field text cannot be parsed, the exception skips the dialog and is reported
            // by the catch.
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()))
                newCalender.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // monthOfYear is zero-based, just like Calendar.MONTH, so it is passed through
                    // unchanged. The current time of day stays in newDate, but formatting drops
                    // it.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateToStr = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + dateToStr);
                    // Once both dates are filled, the search runs on its own; it uses whichever
                    // radio mode is currently checked.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }

            }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));
            Calendar c = Calendar.getInstance();
            // The upper limit is the current moment, so no future date can be chosen.
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Same as the from-date picker, but it reads and writes the to field; it also searches once
     * both dates are set and blocks future dates.
     */
    private void showToDatePickerDialog() {
        try {
            final Calendar newCalender = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()))
                newCalender.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateToStr = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + dateToStr);
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, newCalender.get(Calendar.YEAR), newCalender.get(Calendar.MONTH), newCalender.get(Calendar.DAY_OF_MONTH));
            Calendar c = Calendar.getInstance();
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Wraps the base context with LocaleHelper, so this screen's resources use the app's chosen
     * locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Prints receiptText on selectedDevice in the background. A failure shows a toast with the
     * error code; success is only logged.
     */
    public void printBluetooth() {
        try {
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                    Toast.makeText(AadharPayTransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                }
            }).execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the printer for the given connection with fixed print settings and adds the current
     * receiptText. That text must be set first, or an empty receipt is queued.
     */
    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(receiptText);
    }

    /**
     * The setup result returns a JSON "response" extra. On success, the receipt view is rendered
     * and printed. On cancel, the "error" object's code and message are shown as "code : message".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10013: result of the Razorpay device print initialization
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == RESULT_OK) {
                        JSONObject responseObject = new JSONObject(data.getStringExtra("response"));
                        // Prints the content of viewRazorpayTransInfoForPrint, which
                        // startPrintProcessFromTransactionHistory filled before setup began.
                        razorPayDeviceHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    } else if (resultCode == RESULT_CANCELED) {
                        // A missing "error", "code" or "message" key throws, and the catch shows
                        // that exception's message instead.
                        JSONObject error = new JSONObject(data.getStringExtra("response")).getJSONObject("error");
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
            // Once the bitmap print returns, the image made for it is deleted.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    /**
     * Only the checked button's event is used: it shows its own container and hides the other two.
     * The uncheck event of the previous button is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            switch (buttonView.getId()) {
                case R.id.rbtnTransId:
                    if (isChecked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnMobileNo:
                    if (isChecked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnDate:
                    if (isChecked) {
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
     * Builds the receipt in two forms: markup for the thermal printer, stored in the receiptText
     * field, and plain text for the device print view. Then it starts printing.
     */
    public void startPrintProcessFromTransactionHistory(String transactionStatus, String receiptText) {

        // [C] and [L] set center or left alignment and <b> sets bold. With status "SUCCESS", the
        // title is the header, then the bold product name, then a third centered line
        // "<b>SUCCESS</b>".
        String receiptHeader = "[C]<b>Transaction Receipt</b>";
        String receiptTitle = receiptHeader + "\n[C]<b>" + getString(R.string.dash_aadhar_pay);
        if (Utils.isNotEmpty(transactionStatus)) {
            receiptTitle = receiptTitle + "</b>\n[C]<b>" + transactionStatus + "</b>";
        }
        // The parameter receiptText hides the field here, so this.receiptText gets the full
        // markup, framed by separator lines and a customer-copy footer.
        this.receiptText = "[L]\n" +
                "[C]================================\n" +
                "[L]\n" +
                receiptTitle + "\n" +
                "[L]\n" +
                "[C]================================\n" +
                receiptText +
                "[L]\n" +
                "[C]================================\n" +
                "[C]****Customer Copy****\n";
        // The title and the body (the parameter) are stripped of print tags before going into the
        // on-screen print view; the stored field keeps its markup.
        receiptTitle = Utils.removeExtraTagFromPrintReceipt(receiptTitle);
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(receiptTitle);

        receiptText = Utils.removeExtraTagFromPrintReceipt(receiptText);
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(receiptText);

        // Runs only after both receipt forms are set, since either print path reads them.
        startPrintingProcess();
    }

    /**
     * Last receipt markup for the Bluetooth path; empty until
     * startPrintProcessFromTransactionHistory runs.
     */
    public String receiptText = "";

    /**
     * Chooses the print path. A device that passes checkDeviceIsRazorpayOrNot uses its SDK.
     * Otherwise the saved Bluetooth printer is used, and if none is found, Settings opens to
     * choose one.
     */
    private void startPrintingProcess() {
        try {
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            // Finds the printer by its saved device name; null means no matching printer was
            // found.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            if (selectedDevice == null) {
                Intent intent = new Intent(this, SettingsActivity.class);
                // When Settings returns RESULT_OK, settingsLauncher calls this method again, so
                // the newly chosen printer is picked up without a second tap.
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

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the Activity Result API requires. A result other than RESULT_OK simply skips printing.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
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
            });

    /**
     * Starts the device SDK's print setup. The outcome comes back through onActivityResult, and
     * the receipt is printed only after that succeeds.
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the error shown for one input each time its text changes. The watched view's id
     * chooses the layout and message.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        /**
         * Private, but the outer activity can still create it, which initView does once per input
         * field.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
                    // Uses the same rule as the search: a non-empty field gets yb_error_mobileno2
                    // and a blank one gets yb_error_mobileno1.
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
