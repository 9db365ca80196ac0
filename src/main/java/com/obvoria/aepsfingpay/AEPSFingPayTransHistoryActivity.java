/*
 * Lets the user look up AEPS FingPay transaction history by transaction ID, mobile number or date
 * range, and prints receipts from text handed to startPrintProcessFromTransactionHistory. onCreate
 * builds the view binding and the APIManager with its listener, then wires the radio, text, editor
 * and click handlers. The search listener validates whichever filter is active and calls
 * getAEPSFingPayTransHistory. The success reply comes back through onApiListener into
 * getTransHistoryResponseHandle, which refills the adapter. Printing fills the shared printText
 * field and the Razorpay receipt views, then startPrintingProcess picks either the Razorpay SDK
 * path or a saved Bluetooth printer.
 */
package com.obvoria.aepsfingpay;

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
import com.obvoria.aepsfingpay.gson.resp.AEPSTransHistoryResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsFingpayTransHistoryV2Binding;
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

/**
 * The activity itself is the OnCheckedChangeListener for all three filter radio buttons;
 * onCheckedChanged tells them apart by view id.
 */
public class AEPSFingPayTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public ActivityAepsFingpayTransHistoryV2Binding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public RazorPayDeviceHandler razorPayDeviceHandler;
    public AEPSFingPayTransHistoryAdapter adapter;
    /**
     * Pattern dd/MM/yyyy with an English locale, used both to write today's date into the fields
     * and to parse their text back, so field text must keep that pattern or parse throws
     * ParseException.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Registered as a field initializer so it exists before the activity is started, as AndroidX
     * requires for registerForActivityResult. On RESULT_OK from SettingsActivity it reruns
     * startPrintingProcess, which looks up the printer again; a cancelled settings screen ends the
     * print attempt with no message.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("LongLogTag")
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
     * Focus is cleared from all four fields first, then every field is read and trimmed, but only
     * the field belonging to the checked radio button is validated. If none of the three radios is
     * checked, nothing is sent.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View view) {
            try {
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);

                //for remove cursor from edittext
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();

                String transID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String mobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String fromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String toDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();

                // Transaction ID mode sends the typed ID, an empty mobile, the aeps_dummy_date
                // resource for both dates and mode code "1". In every branch the last argument is
                // whether rbtnMobile in the web/mobile filter container is checked.
                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    String dummyDate = getString(R.string.aeps_dummy_date);
                    if (Utils.isEmpty(transID)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID,
                                getString(R.string.dmt_enter_transaction_id));
                    } else {
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, transID, "", dummyDate, dummyDate, "1", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    String dummyTransaction = getString(R.string.aeps_dummy_transid);
                    String dummyDate = getString(R.string.aeps_dummy_date);
                    // The trimmed mobile must be exactly 10 characters. For example "98765" is
                    // non-empty with length 5, so the error uses yb_error_mobileno2, while a blank
                    // field gets yb_error_mobileno1. Only a valid number is sent, with mode "2",
                    // the aeps_dummy_transid resource and the dummy dates.
                    if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo,
                                Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ?
                                        getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                    } else {
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, dummyTransaction, mobileNo, dummyDate, dummyDate, "2", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                    // Each date is parsed only when its text is non-empty, so FromDate or ToDate
                    // is null exactly when its string is empty. The empty checks below run before
                    // the comparison, so getTime is only reached with both dates parsed.
                    // Unparsable text throws ParseException, which the catch shows through
                    // showCustomErrorMessage.
                    Date ToDate = null;
                    Date FromDate = null;
                    if (Utils.isNotEmpty(fromDate))
                        FromDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    if (Utils.isNotEmpty(toDate))
                        ToDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());

                    if (Utils.isEmpty(fromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate,
                                getString(R.string.yb_error_from_date));
                    } else if (Utils.isEmpty(toDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate,
                                getString(R.string.yb_error_to_date));
                    } else if (ToDate.getTime() < FromDate.getTime()) {
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                    } else {
                        // The server receives both dates converted by
                        // Utils.convertYYYYMMDDDateFormat from the displayed dd/MM/yyyy text,
                        // empty strings for transaction ID and mobile, and mode "3".
                        String fDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                        String eDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                        String dummyTransaction = "";
                        apiManager.getAEPSFingPayTransHistory(Constant.GET_AEPS_FINGPAY_TRANS_HISTORY, dummyTransaction, dummyTransaction, fDate, eDate, "3", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch can still report inflation or setup failures through
        // it.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsFingpayTransHistoryV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener is attached before any search can be started, so every reply reaches
            // onApiListener.
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            // This static field is also set again on every API success in onApiSuccess.
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();

            // Assigned after initView, which works because the handlers wired there read
            // dateFormat only on a later tap. Both date fields start at today. The
            // GenericTextWatchers are already attached at this point, so these two setText calls
            // trigger afterTextChanged for the date fields.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            Date todayDate = calendar.getTime();
            String currDate = dateFormat.format(todayDate);
            binding.includeViewTransRadioHistory.tvInEditToDate.setText(currDate + "");
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText(currDate + "");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    private void initToolbar() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters. The navigation arrow goes through onBackPressed.
        String titleHeader = getString(R.string.aeps_fingpay_trans_history);
        binding.includeViewToolbar.toolbar.setTitle(titleHeader);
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

    @SuppressLint("LongLogTag")
    private void initView() {
        try {
            // Utils.disableAutoFill runs only on API 26 (O) and above, where the autofill
            // framework exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            binding.includeViewTransRadioHistory.llMobileWebFilterContainer.setVisibility(View.VISIBLE);
            adapter = new AEPSFingPayTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // The list shows binding.empty whenever the adapter has no rows, and
            // getTransHistoryResponseHandle writes server messages into that same view.
            binding.lvTransHistory.setEmptyView(binding.empty);
            // Each field gets its own GenericTextWatcher holding that field, so afterTextChanged
            // can switch on the field's id.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));

            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);

            // IME search or done, or a hardware Enter key-down, runs the same path as tapping the
            // search icon through performClick, so validation is identical. keyEvent is
            // null-checked because IME actions arrive without a key event. Returning true consumes
            // the action.
            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                            keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });

            // Same keyboard-submit behaviour for the transaction ID field.
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                            keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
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

    @SuppressLint("LongLogTag")
    private void showFromDatePickerDialog() {
        try {
            // The picker opens on the date already in the field, or on today when the field is
            // empty. A parse failure is caught below and shown.
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                newCalendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @SuppressLint("LongLogTag")
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // newDate keeps the current time of day, but only the day reaches the
                            // field because dateFormat prints dd/MM/yyyy.
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            String newAddedDate = dateFormat.format(newDate.getTime());
                            binding.includeViewTransRadioHistory.tvInEditFromDate.setText(newAddedDate + "");

                            // After a pick, a search fires automatically when both fields hold
                            // text. The search handler uses the dates only in date mode, and only
                            // after checking their order.
                            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                                binding.includeViewTransRadioHistory.ivSearch.performClick();
                            }
                        }
                    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar calendar = Calendar.getInstance();
            // The max date is the current moment, so future days can't be chosen. No min date is
            // set, and the from picker is not bounded by the to date.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void showToDatePickerDialog() {
        try {
            // Mirrors the from picker for the to field, including the automatic search once both
            // fields hold text.
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                newCalendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @SuppressLint("LongLogTag")
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            String newAddedDate = dateFormat.format(newDate.getTime());
                            binding.includeViewTransRadioHistory.tvInEditToDate.setText(newAddedDate + "");

                            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                                binding.includeViewTransRadioHistory.ivSearch.performClick();
                            }
                        }
                    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar calendar = Calendar.getInstance();
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int apiId, int status, String message) {
            // For every API id, the screen name, the raw body and a timestamp are stored on
            // IssueReportHelper's static fields before dispatch. Only
            // GET_AEPS_FINGPAY_TRANS_HISTORY replies are then handled; the failure and finish
            // callbacks do nothing here.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = message;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (apiId == Constant.GET_AEPS_FINGPAY_TRANS_HISTORY) {
                getTransHistoryResponseHandle(message);
            }
        }

        @Override
        public void onApiFailure(int apiId, int status, String message) {

        }

        @Override
        public void onApiFinish(int apiId, int status, String message) {

        }
    };

    @SuppressLint("LongLogTag")
    private void getTransHistoryResponseHandle(String resp) {
        try {
            Debug.e("onSuccess Fingpay AEPS HistoryTrans resp:", "-" + resp.toString());
            AEPSTransHistoryResp model;
            // The adapter is cleared before parsing, so a failing reply or one with no rows leaves
            // the list empty instead of showing the previous search.
            adapter.clearAll();
            JSONObject jsonObject = new JSONObject(resp);
            // getJSONArray throws when "Response" is absent, which lands in the catch and shows
            // the exception message.
            JSONArray jsonArray = jsonObject.getJSONArray("Response");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String responseCode = jsonArray.getJSONObject(i).getString("ResponseCode");
                    // A ResponseCode matching Constant.RESPONSE_CODE makes Gson read the whole
                    // reply into AEPSTransHistoryResp. It then adds the rows of the first
                    // ResponseData entry's listAEPSTransHistoryInfo. A null or empty list adds
                    // nothing, so the empty view stays visible.
                    if (responseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        model = new Gson().fromJson(resp.toString(), AEPSTransHistoryResp.class);
                        if (model != null && model.ResponseData.get(0).listAEPSTransHistoryInfo != null && !model.ResponseData.get(0).listAEPSTransHistoryInfo.isEmpty()) {
                            adapter.addAll((ArrayList) model.ResponseData.get(0).listAEPSTransHistoryInfo);
                        }
                    } else {
                        // Any other code puts the element's ResponseMessage into the empty view,
                        // which the cleared list then displays.
                        String responseMessage = jsonArray.getJSONObject(i).getString("ResponseMessage");
                        if (responseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                            binding.empty.setText(responseMessage);
                        } else {
                            binding.empty.setText(responseMessage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheked) {
        try {
            // Only the checked=true call acts. The button losing its check also fires this
            // callback, but that call is ignored, so each switch changes visibility once. Exactly
            // one container is shown, matching the branch the search handler will validate.
            switch (compoundButton.getId()) {
                case R.id.rbtnTransId:
                    if (isCheked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnMobileNo:
                    if (isCheked) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnDate:
                    if (isCheked) {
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


    @SuppressLint("LongLogTag")
    private void startPrintingProcess() {
        try {
            // On a Razorpay device, printing goes through the Razorpay SDK and the Bluetooth
            // lookup is skipped.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            // The saved printer is looked up by device name and kept in the field that
            // printBluetooth reads. With none found, SettingsActivity opens and settingsLauncher
            // retries on return. Exceptions here are only logged.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            if (selectedDevice == null) {
                Intent intent = new Intent(this, SettingsActivity.class);
                settingsLauncher.launch(intent);

            } else {
                Debug.e("call","DeviceName==>"+selectedDevice.getDevice().getName());
                Debug.e("call","isConnected==>"+selectedDevice.isConnected());
                printBluetooth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Initializes the handler with PrintRazorpayUtils' SDK settings. The receipt itself is
            // printed later, in onActivityResult, from the receipt views filled by
            // startPrintProcessFromTransactionHistory.
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity's base context is the one returned by LocaleHelper.onAttach, so resource
        // lookups such as getString resolve against it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Written by startPrintProcessFromTransactionHistory and read by getAsyncEscPosPrinter. It
     * stays empty until a receipt is requested.
     */
    public String printText = "";
    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // A new printer is built for each print job from the given connection and the current
        // printText. addTextToPrint returns the printer, so it is returned directly.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48, 32);
        return printer.addTextToPrint(printText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when data carries a "response" extra. On RESULT_OK,
        // viewRazorpayTransInfoForPrint is printed through
        // printReceiptFromStorageUsingRazorpaySDK. On RESULT_CANCELED, the error object's code and
        // message are shown joined by " : ". Missing JSON keys throw and are shown by the catch.
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    // Handle success response
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("response");
                        JSONObject jsonObjectResponse = new JSONObject(response);
                        razorPayDeviceHandler.razorPayPrintReceipt(AEPSFingPayTransHistoryActivity.this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(AEPSFingPayTransHistoryActivity.this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    }
                    // Handle failure response
                    else if (resultCode == Activity.RESULT_CANCELED) {
                        String response = data.getStringExtra("response");
                        JSONObject jsonObjectResponse = new JSONObject(response);
                        JSONObject errorResp = jsonObjectResponse.getJSONObject("error");
                        String responseCode = errorResp.getString("code");
                        String responseMessage = errorResp.getString("message");
                        alertMessages.showCustomErrorMessage(responseCode + " : " + responseMessage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // After the Razorpay bitmap print returns, the generated image is deleted whatever the
            // result code.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    @SuppressLint("LongLogTag")
    public void printBluetooth() {

        //directly access bluetooth if saved
        try {
            // Runs the print asynchronously with a printer built from selectedDevice, so
            // selectedDevice must already be set, as startPrintingProcess does. Errors show a
            // toast with the library's exception code; success is only logged.
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                    Toast.makeText(AEPSFingPayTransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                }

            }).execute(this.getAsyncEscPosPrinter(selectedDevice));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BluetoothConnection selectedDevice;
    /**
     * Builds the receipt in the ESC/POS printer library's tag syntax, where [C] centres a line,
     * [L] left-aligns it and <b> bolds. A non-empty customTitle adds a third centred bold line.
     * transactionInfo is inserted verbatim between separator lines. The title and info, passed
     * through Utils.removeExtraTagFromPrintReceipt, also fill the Razorpay receipt views, and only
     * then does printing start.
     */
    public void startPrintProcessFromTransactionHistory(String customTitle, String transactionInfo) {

        String receiptTitle = "[C]<b>Transaction Receipt</b>";
        receiptTitle += "\n";
        receiptTitle += "[C]<b>" + getString(R.string.aeps_tbar_aeps_fingpay);
        if (Utils.isNotEmpty(customTitle))
            receiptTitle += "</b>" + "\n[C]<b>" + customTitle + "</b>";

        printText = "[L]\n" +
                "[C]================================\n" +
                "[L]\n" +
                receiptTitle + "\n" +
                "[L]\n" +
                "[C]================================\n" +
                transactionInfo +
                "[L]\n" +
                "[C]================================\n" +
                "[C]****Customer Copy****\n";
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(receiptTitle));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(transactionInfo));
        startPrintingProcess();
    }

    /**
     * Watches one edit field. Only afterTextChanged acts: on each change it calls
     * Utils.setErrorVisibility for that field with the field's own message.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID,
                            getString(R.string.dmt_enter_transaction_id));
                    break;
                // Picks yb_error_mobileno2 for non-empty text and yb_error_mobileno1 for empty
                // text, the same choice the search handler makes.
                case R.id.tvInEditMobileNo:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo,
                            Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ?
                                    getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
                // Both date fields use bbps_enter_valid_date here, while the search handler uses
                // yb_error_from_date and yb_error_to_date for empty dates.
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate,
                            getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate,
                            getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }
    }
}
