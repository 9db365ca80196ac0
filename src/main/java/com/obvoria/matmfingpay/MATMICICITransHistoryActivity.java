/*
 * Shows a transaction history screen that searches by one of three criteria (transaction ID,
 * mobile number or date range) chosen with radio buttons, and prints a receipt for a chosen entry.
 * The search listener checks the visible inputs and calls APIManager; replies come back through
 * onApiListener, which routes them by request code to the history handler (fills the list adapter)
 * or the status handler (shows the result and reruns the search). Printing starts at
 * startPrintProcessFromTransactionHistory, which stores the receipt in the shared receiptText
 * field and in a hidden print view. It then goes either to the Razorpay device path, finished in
 * onActivityResult, or to a Bluetooth ESC/POS printer. If no printer is saved yet, the settings
 * screen opens and printing is retried when it returns OK.
 */
package com.obvoria.matmfingpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import com.obvoria.databinding.ActivityIciciMatmTransHistoryV2Binding;
import com.obvoria.matmfingpay.resp.MATMICICITransHistoryResp;
import com.obvoria.matmfingpay.resp.MATMICICITransStatusResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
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
 * Implements OnCheckedChangeListener so that one handler for all three radio buttons decides which
 * input group is visible.
 */
public class MATMICICITransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public ActivityIciciMatmTransHistoryV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public RazorPayDeviceHandler razorPayDeviceHandler;
    public MATMICICITransHistoryAdapter adapter;
    /**
     * Shared "dd/MM/yyyy" format used both to show picked dates and to parse the date fields back.
     * It is assigned in onCreate after initView, which is fine because listeners only use it on
     * later user action.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Receipt markup for the Bluetooth printer. It stays empty until
     * startPrintProcessFromTransactionHistory fills it, and getAsyncEscPosPrinter reads it.
     */
    public String receiptText = "";
    /**
     * Set by invokeStartPrinting just before printBluetooth reads it, so printBluetooth relies on
     * that call order.
     */
    private BluetoothConnection selectedDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch below can still show an error if inflating the
        // layout fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityIciciMatmTransHistoryV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            // The listener is attached before any request is made, so every reply reaches
            // onApiListener.
            apiManager.setListner(onApiListener);

            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            // Labels the screen for issue reports. onApiSuccess sets the label again with each
            // reply.
            IssueReportHelper.screenName = "Transaction history";

            initToolbar();
            // initView must run before the dates are filled in below, so that the text watchers
            // already exist and check both date fields.
            initView();

            // Both date fields start at today's date in day/month/four-digit-year form, so a date
            // search works without opening a picker.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date dt = new Date();
            String date = dateFormat.format(dt);
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + date);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + date);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.matm_fingpay_trans_history));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow behaves the same as the system back button.
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Autofill is switched off only on Android 8.0 (API 26) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            adapter = new MATMICICITransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // The empty view shows when the adapter has no rows. handleTransHistoryResponse
            // replaces its text with the server's message when a search fails.
            binding.lvTransHistory.setEmptyView(binding.empty);

            // Each watcher keeps its own view, so one watcher class can re-check the error of
            // whichever field it is attached to.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));

            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);

            // All three radio buttons report to onCheckedChanged in this activity.
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);

            // The keyboard's search, done or Enter key runs the same path as tapping the search
            // icon. Returning true consumes the key so the default action does not also run.
            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;
                }
            });

            // The same keyboard shortcut for the transaction ID field.
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
     * One listener for every request from apiManager. Requests are told apart only by the request
     * code passed when the call was made.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int request, int resultCode, String msg) {
            // The screen name, raw body and time are stored for issue reports before dispatching.
            // This happens even for request codes that neither case below handles.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = msg;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            switch (request) {
                case Constant.GET_MATM_ICICI_TRANS_HISTORY:
                    handleTransHistoryResponse(msg);
                    break;
                case Constant.GET_MATM_ICICI_TRANS_STATUS:
                    handleTransStatusResponse(msg);
                    break;
            }
        }

        // Failure and finish callbacks do nothing here, so a failed call leaves the list and
        // messages as they were.
        @Override
        public void onApiFailure(int request, int resultCode, String msg) {

        }

        @Override
        public void onApiFinish(int request, int resultCode, String title) {

        }
    };

    /**
     * Parses a history reply and refills the list.
     */
    private void handleTransHistoryResponse(String msg) {
        try {
            Debug.e("onSuccess MATM ICICI HistoryTrans resp:", "-" + msg);
            // The list is cleared first, so old rows disappear even when the server reports
            // failure or parsing throws.
            adapter.clearAll();
            JSONObject js = new JSONObject(msg);
            // getString throws if ResponseCode is missing. The catch then shows the exception
            // message.
            String res_code = js.getString("ResponseCode");
            // The code is compared without regard to case against Constant.RESPONSE_CODE.
            if (res_code.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                // On success the whole body is parsed a second time with Gson to get typed rows.
                MATMICICITransHistoryResp mT = new Gson().fromJson(msg, MATMICICITransHistoryResp.class);
                if (null != mT) {
                    if (!mT.getResponseMessage().isEmpty()) {
                        // A raw ArrayList cast hands the parsed rows to the adapter.
                        adapter.addAll((ArrayList) mT.getResponseMessage());
                    }
                }
            } else {
                // On failure the list is empty, so the server's message is shown in the empty view
                // in place of the default text.
                String res_msg = js.getString("ResponseMessage");
                binding.empty.setText(res_msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Public entry point that asks the server for the current status of one transaction. The reply
     * comes back through onApiSuccess with GET_MATM_ICICI_TRANS_STATUS, and any exception here is
     * only logged.
     */
    public void updateTransStatus(String uid) {
        try {
            apiManager.getStatusFromBankMATMICICI(Constant.GET_MATM_ICICI_TRANS_STATUS, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a status reply. Only the first element of the response list is read, and an empty
     * list shows nothing.
     */
    private void handleTransStatusResponse(String msg) {
        try {
            Debug.e("onSuccess MATM ICICI Update Status resp:", "-" + msg);
            MATMICICITransStatusResp tS = new Gson().fromJson(msg, MATMICICITransStatusResp.class);
            if (null != tS) {
                if (!tS.getResponse().isEmpty()) {
                    String res_code = tS.getResponse().get(0).getResponseCode();
                    if (res_code.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        String res_msg = tS.getResponse().get(0).getResponseMessage();
                        // A success message is shown with the same dialog used for errors.
                        // Clicking search then reloads the list with the current criteria so the
                        // updated status appears.
                        alertMessages.showCustomErrorMessage(res_msg);
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    } else {
                        String res_msg = tS.getResponse().get(0).getResponseMessage();
                        // A failure code shows the server message in the alert that has a
                        // more-info button, with false passed as its flag.
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(res_msg, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Inner, non-static class so that afterTextChanged can reach binding and getString of the
     * activity.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Picks the error check by the id of the watched view. Views with other ids are
            // ignored.
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
                    // The message depends on the text. An empty field gets yb_error_mobileno1 and
                    // a non-empty one gets yb_error_mobileno2.
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                invokeFromDatePicker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens a date picker for the from date, starting on the date already in the field or on today
     * if the field is empty.
     */
    private void invokeFromDatePicker() {
        try {
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                // Throws ParseException if the field holds text not in dd/MM/yyyy. The catch then
                // shows the message and no picker opens.
                newCalendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog datepickerdialog = new DatePickerDialog(MATMICICITransHistoryActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // The picker's month is zero-based, as Calendar's is, so it can be passed
                    // straight through.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateString = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + dateString);
                    // Once both dates are filled, picking a date starts the search at once through
                    // the search icon's click handler.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar Calendar30minus = Calendar.getInstance();
            // The latest selectable date is the current moment, so future dates cannot be picked.
            datepickerdialog.getDatePicker().setMaxDate(Calendar30minus.getTimeInMillis());
            datepickerdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                invokeToDatePicker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Mirror of invokeFromDatePicker for the to date. It seeds from and writes to the to-date
     * field, with the same auto-search and the same latest date.
     */
    private void invokeToDatePicker() {
        try {
            Calendar newCalendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                newCalendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog datepickerdialog = new DatePickerDialog(MATMICICITransHistoryActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String dateString = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + dateString);
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar Calendar30minus = Calendar.getInstance();
            datepickerdialog.getDatePicker().setMaxDate(Calendar30minus.getTimeInMillis());
            datepickerdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Checks the inputs of whichever radio button is checked and sends one history request.
     * Invalid input only shows an error and sends nothing.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                // Hides any earlier date-range error so a new search starts clean.
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);

                // Focus is cleared from every field before reading them.
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();

                String transID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String MobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String fromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String ToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();

                // The checked radio button decides which fields are read. If none is checked,
                // nothing happens.
                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    if (Utils.isEmpty(transID)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    } else {
                        // A transaction ID search sends only the ID, with empty mobile and date
                        // arguments and "1" as the last argument.
                        apiManager.MATMICICITransHistory(Constant.GET_MATM_ICICI_TRANS_HISTORY, transID, "", "", "", "1");
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    // The trimmed number must be exactly 10 characters. For example, a 9-character
                    // entry fails and shows the yb_error_mobileno2 message.
                    if (Utils.isEmpty(MobileNo) || MobileNo.length() != 10) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                    } else {
                        // A mobile search sends only the number, with "2" as the last argument.
                        apiManager.MATMICICITransHistory(Constant.GET_MATM_ICICI_TRANS_HISTORY, "", MobileNo, "", "", "2");
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                    // Each date is parsed only when its field is non-empty. A field not in
                    // dd/MM/yyyy makes parse throw, and the catch shows the message.
                    Date fromD = null, toD = null;
                    if (Utils.isNotEmpty(fromDate)) {
                        fromD = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    }
                    if (Utils.isNotEmpty(ToDate)) {
                        toD = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                    }
                    if (Utils.isEmpty(fromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                    } else if (Utils.isEmpty(ToDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                    } else if (toD.getTime() < fromD.getTime()) {
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.aeps_error_greater_date));
                    } else {
                        // Both dates are passed through Utils.convertMMDDYYYYDateFormat before
                        // sending, with "3" as the last argument.
                        apiManager.MATMICICITransHistory(Constant.GET_MATM_ICICI_TRANS_HISTORY, "", "", Utils.convertMMDDYYYYDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim()), Utils.convertMMDDYYYYDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim()), "3");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Only the button that became checked changes visibility. Unchecked events are
            // skipped, so each switch leaves exactly one input group visible.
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
     * Chooses the print path. A Razorpay device always takes its own path and returns early.
     * Otherwise a saved Bluetooth printer is looked up by name.
     */
    private void invokeStartPrinting() {
        try {
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }

            // A null result means no printer is chosen. The settings screen opens, and
            // settingsResultLauncher calls this method again when it returns OK.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            if (selectedDevice == null) {
                // No printer chosen yet: let the user pick one in settings
                Intent intent = new Intent(this, SettingsActivity.class);
                settingsResultLauncher.launch(intent);
            } else {
                // Logs the printer name and connection state before printing.
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the Razorpay SDK for receipt printing. Errors are only logged.
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends receiptText to selectedDevice on a background task. Errors show a toast with the
     * numeric code and success is only logged.
     */
    public void printBluetooth() {
        try {
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e(
                            "Async.OnPrintFinished",
                            "AsyncEscPosPrint.OnPrintFinished : An error occurred !"
                    );
                    Toast.makeText(MATMICICITransHistoryActivity.this,"onError code:" + codeException,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Debug.e(
                            "Async.OnPrintFinished",
                            "AsyncEscPosPrint.OnPrintFinished : Print is finished !"
                    );

                }
            }
            ).execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the print job from the printer connection and the current receiptText, so receiptText
     * must be filled before printing starts.
     */
    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(
                receiptText
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 10013, only a result that carries a "response" extra is handled. Other
        // results are ignored.
        if (requestCode == 10013) {
            try {
                JSONObject response;
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The response is parsed into JSON, so a non-JSON response throws into the
                        // catch before printing. On OK, the hidden receipt view is rendered and
                        // printed through the Razorpay SDK.
                        response = new JSONObject(data.getStringExtra("response"));
                        razorPayDeviceHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // On cancel, the nested error object's code and message are shown as "code
                        // : message". A missing error key throws into the catch.
                        response = new JSONObject(data.getStringExtra("response"));
                        JSONObject errorObj = response.getJSONObject("error");
                        String errorCode = errorObj.getString("code");
                        String description = errorObj.getString("message");
                        alertMessages.showCustomErrorMessage(errorCode + " : " + description);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // After a bitmap print returns, the image generated for printing is deleted whatever
            // the result code.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    /**
     * Builds the receipt text for both print paths from a status and preformatted lines, then
     * starts printing.
     */
    public void startPrintProcessFromTransactionHistory(String transactionStatus, String printData) {
        // The status line is added only when a status is given. For example, "SUCCESS" adds a
        // third centred bold line, "[C]<b>SUCCESS</b>".
        String title = "[C]<b>Transaction Receipt</b>\n[C]<b>" + getString(R.string.dash_matm_fingpay) + (Utils.isNotEmpty(transactionStatus) ? ("</b>\n[C]<b>" + transactionStatus + "</b>") : "");
        // Places the title and printData between rules of "=" and ends with a "Customer Copy"
        // line. printData is inserted as given, directly before the closing "[L]" line.
        receiptText = "[L]\n[C]================================\n[L]\n" + title + "\n[L]\n[C]================================\n" + printData + "[L]\n[C]================================\n[C]****Customer Copy****\n";
        // The same title and data, with the print tags removed, go into the hidden view that the
        // Razorpay path renders.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(title));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(printData));

        invokeStartPrinting();
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. Only RESULT_OK retries printing, and a cancelled settings screen
     * prints nothing.
     */
    public ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // Printer chosen in settings: retry printing
                            invokeStartPrinting();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + ex.getMessage());
                    }
                }
            });
}
