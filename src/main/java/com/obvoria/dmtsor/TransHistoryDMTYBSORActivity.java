/*
 * Shows a money-transfer transaction history screen where the user searches by transaction ID,
 * mobile number or date range, and can then re-check a row's status or print a receipt. Radio
 * buttons pick the search mode and show its input container. onClickSearch validates the inputs
 * and calls apiManager.getDMTYBSORTransHistory with mode "1", "2" or "3". onApiListener routes
 * each reply by request code either to refill the list adapter or to show a status message.
 * Re-queries always go through ivSearch.performClick, so every path reuses the same validation.
 * Printing fills printText and the hidden receipt views first, then sends them either to a
 * card-terminal SDK or to a paired Bluetooth printer.
 */
package com.obvoria.dmtsor;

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
import com.obvoria.databinding.ActivityDmtYbSorTransHistoryBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORTransHistoryInfo;
import com.obvoria.dmtsor.gson.resp.DMTYBSORTransHistoryResp;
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

public class TransHistoryDMTYBSORActivity extends BaseActivity {
    /**
     * Created in onCreate before its try block, so every catch in this class can use it to show
     * errors, including catches in onCreate itself.
     */
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Holds the rows of the last history search; getTransHistoryResponseHandle empties and refills
     * it on every history response.
     */
    public DMTYBSORTransHistoryAdapter transHistoryAdapter;
    public ActivityDmtYbSorTransHistoryBinding binding;
    /**
     * Shared dd/MM/yyyy parser and formatter for the date fields, the pickers and onClickSearch.
     * It is assigned in onCreate after the listeners are attached, which is harmless because those
     * listeners only run on later user actions.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Taken from PrintRazorpayUtils in onCreate; used by the terminal print path in
     * startProcessPrintOnRazorpayDevice and in onActivityResult.
     */
    public RazorPayDeviceHandler razorPayDeviceHandler;
    /**
     * Set by startPrintingProcess just before printBluetooth runs; getAsyncEscPosPrinter reads it,
     * so printBluetooth must not run before a device has been found.
     */
    private BluetoothConnection selectedDevice;
    /**
     * Receipt text with ESC/POS alignment and bold tags such as [C], [L] and <b>. It stays empty
     * until startPrintProcessFromTransactionHistory builds it and is replaced on each print.
     */
    public String printText = "";

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with the saved app language so the screen's strings, including
        // the picker and toast texts, follow that locale.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }



    /**
     * Registered as a field initializer, so it exists before the activity starts, as AndroidX
     * requires. When the refund OTP screen returns RESULT_OK, the search runs again with the
     * current criteria so the refunded row shows its new status.
     */
    public ActivityResultLauncher<Intent> otpVerifyResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            binding.includeViewTransHistoryV2.ivSearch.performClick();
                        }
                    }catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            });




    /**
     * Only the success callback does work: it records the screen name, raw body and a timestamp in
     * IssueReportHelper's static fields, then dispatches by request code. Replies with other
     * request codes are recorded but otherwise ignored.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int REQUESTCODE, int Status, String responseBody) {
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (REQUESTCODE == Constant.GET_DMT_YB_SOR_TRANS_HISTORY) {
                getTransHistoryResponseHandle(responseBody);
            } else if (REQUESTCODE == Constant.GET_DMT_YB_SOR_UPDATE_TRANS_STATUS) {
                getUpdateTransStatusResponseHandle(responseBody);
            }

        }

        @Override
        public void onApiFinish(int REQUESTCODE, int Status, String responseBody) {
        }

        @Override
        public void onApiFailure(int REQUESTCODE, int Status, String msg) {
        }
    };

    /**
     * The adapter is cleared before parsing, so a failed, empty or unparsable reply leaves the
     * list empty and lets the empty view from initView show. Rows are added only when ResponseCode
     * matches Constant.RESPONSE_CODE and the list has at least one entry.
     */
    private void getTransHistoryResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess DMT YB SOR HistoryTrans resp:", "-" + responseBody.toString());
            transHistoryAdapter.clearAll();
            Gson gson = new Gson();
            DMTYBSORTransHistoryResp resp = gson.fromJson(responseBody, DMTYBSORTransHistoryResp.class);
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (resp.listDMTYBTransHistoryInfo != null && resp.listDMTYBTransHistoryInfo.size() > 0) {
                        // Raw cast because addAll takes an ArrayList; Gson fills the response list
                        // with its own list type.
                        transHistoryAdapter.addAll((ArrayList) resp.listDMTYBTransHistoryInfo);
                    }
                }
            }
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * Handles the reply to a pending-status update started from showUpdateStatusAlertDialog. On a
     * matching response code it shows the server message and reruns the search so the row reflects
     * the update; otherwise it shows the message as a failure alert.
     */
    private void getUpdateTransStatusResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess DMT YB SOR update Trans Status resp:", "-" + responseBody.toString());
            Gson gson = new Gson();
            DMTYBSORCommonResp resp = gson.fromJson(responseBody, DMTYBSORCommonResp.class);
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomMessage(resp.ResponseMessage);
                    binding.includeViewTransHistoryV2.ivSearch.performClick();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.ResponseMessage, false);
                }
            }
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept outside the try so the catch below can report failures of the inflation and setup
        // steps.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtYbSorTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            IssueReportHelper.screenName = "Transaction history";
            // Toolbar, views and listeners must be set up in this order after setContentView,
            // because each of them reads views from binding.
            initToolbar();
            initView();
            initListeners();
            // Both date fields start at today's date, so a date search with no picker use covers
            // just today. Setting the text also fires the GenericTextWatchers attached in
            // initView.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date dt = new Date();
            String str = dateFormat.format(dt);
            binding.includeViewTransHistoryV2.tvInEditToDate.setText(str);
            binding.includeViewTransHistoryV2.tvInEditFromDate.setText(str);
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * The action bar is fetched right after setSupportActionBar, so it is present for the two
     * display calls. The navigation arrow behaves like the back key.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_yb_sor_tbar_trans_history));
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
            // The autofill framework exists only from API 26, so the call is guarded by the SDK
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            transHistoryAdapter = new DMTYBSORTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(transHistoryAdapter);
            // When the adapter holds zero rows, the list is hidden and binding.empty is shown in
            // its place.
            binding.lvTransHistory.setEmptyView(binding.empty);

            // Each input gets its own watcher instance, which branches on the view it was given.
            binding.includeViewTransHistoryV2.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(
                    binding.includeViewTransHistoryV2.tvInEditTransID));
            binding.includeViewTransHistoryV2.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(
                    binding.includeViewTransHistoryV2.tvInEditMobileNo));
            binding.includeViewTransHistoryV2.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(
                    binding.includeViewTransHistoryV2.tvInEditFromDate));
            binding.includeViewTransHistoryV2.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(
                    binding.includeViewTransHistoryV2.tvInEditToDate));
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * All three radio buttons share one handler that branches on the button id. A failure here is
     * only logged, not shown to the user.
     */
    private void initListeners() {
        try {
            binding.includeViewTransHistoryV2.tvInEditFromDate.setOnClickListener(v -> showFromDatePickerDialog());
            binding.includeViewTransHistoryV2.tvInEditToDate.setOnClickListener(v -> showToDatePickerDialog());
            binding.includeViewTransHistoryV2.ivSearch.setOnClickListener(v -> onClickSearch());
            binding.includeViewTransHistoryV2.rbtnTransId.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioCheckedChanged(buttonView, isChecked));
            binding.includeViewTransHistoryV2.rbtnMobileNo.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioCheckedChanged(buttonView, isChecked));
            binding.includeViewTransHistoryV2.rbtnDate.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioCheckedChanged(buttonView, isChecked));
            binding.includeViewTransHistoryV2.tvInEditTransID.setOnEditorActionListener((v, actionId, event) -> onEditorActionDone(v, actionId, event));
            // Only the two text fields get the keyboard action; the date fields are filled through
            // pickers instead.
            binding.includeViewTransHistoryV2.tvInEditMobileNo.setOnEditorActionListener((v, actionId, event) -> onEditorActionDone(v, actionId, event));
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());

        }
    }

    /**
     * Clears the old date-order error and focus, reads trimmed inputs, then acts on whichever
     * radio button is checked. If none is checked, nothing is sent. Each mode sends only its own
     * criterion and leaves the others empty or null.
     */
    private void onClickSearch() {
        try {
            binding.includeViewTransHistoryV2.tvErrDate.setVisibility(View.GONE);

            binding.includeViewTransHistoryV2.tvInEditTransID.clearFocus();
            binding.includeViewTransHistoryV2.tvInEditMobileNo.clearFocus();
            binding.includeViewTransHistoryV2.tvInEditFromDate.clearFocus();
            binding.includeViewTransHistoryV2.tvInEditToDate.clearFocus();

            String etTransID = binding.includeViewTransHistoryV2.tvInEditTransID.getText().toString().trim();
            String etMobileNo = binding.includeViewTransHistoryV2.tvInEditMobileNo.getText().toString().trim();
            String etFromDate = binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString().trim();
            String etToDate = binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString().trim();

            // Transaction ID mode sends the ID with an empty mobile number, null dates and mode
            // "1"; an empty ID only shows the field error.
            if (binding.includeViewTransHistoryV2.rbtnTransId.isChecked()) {
                if (Utils.isEmpty(etTransID)) {
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayTransID, binding.includeViewTransHistoryV2.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                } else {
                    //request transaction history by transaction id
                    apiManager.getDMTYBSORTransHistory(Constant.GET_DMT_YB_SOR_TRANS_HISTORY, etTransID, "", null, null, "1");
                }
            } else if (binding.includeViewTransHistoryV2.rbtnMobileNo.isChecked()) {
                // The trimmed number must be exactly 10 characters. For example, "98765" has
                // length 5 and is not empty, so it gets the mobileno2 message, while an empty
                // field gets mobileno1. The check below reads the untrimmed text, so a field
                // holding only spaces also gets mobileno2. A valid number is sent with mode "2".
                if (Utils.isEmpty(etMobileNo) || etMobileNo.length() != 10) {
                    String error;
                    if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditMobileNo.getText().toString())) {
                        error = getString(R.string.yb_error_mobileno2);
                    } else {
                        error = getString(R.string.yb_error_mobileno1);
                    }
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayMobileNo, binding.includeViewTransHistoryV2.tvInEditMobileNo, error, true);
                } else {
                    //request transaction history by mobile number
                    apiManager.getDMTYBSORTransHistory(Constant.GET_DMT_YB_SOR_TRANS_HISTORY, "", etMobileNo, null, null, "2");
                }
            } else if (binding.includeViewTransHistoryV2.rbtnDate.isChecked()) {
                // Only non-empty fields are parsed. The else-if chain below reports an empty field
                // before it compares dates, so both dates are non-null when getTime is reached.
                Date fromDate = null, toDate = null;
                if (Utils.isNotEmpty(etFromDate)) {
                    fromDate = dateFormat.parse(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString().trim());//date in dd/MM/yyyy format
                }

                if (Utils.isNotEmpty(etToDate)) {
                    toDate = dateFormat.parse(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString().trim());//date in dd/MM/yyyy format
                }

                if (Utils.isEmpty(etFromDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayFromDate, binding.includeViewTransHistoryV2.tvInEditFromDate, getString(R.string.yb_error_from_date));
                } else if (Utils.isEmpty(etToDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayToDate, binding.includeViewTransHistoryV2.tvInEditToDate, getString(R.string.yb_error_to_date));
                } else if (toDate.getTime() < fromDate.getTime()) {
                    binding.includeViewTransHistoryV2.tvErrDate.setVisibility(View.VISIBLE);
                    binding.includeViewTransHistoryV2.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                } else {
                    // The dd/MM/yyyy field text goes through Utils.convertYYYYMMDDDateFormat
                    // before it is sent with mode "3".
                    String fromDateStr = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString().trim());//date in dd/MM/yyyy format
                    String toDateStr = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString().trim());//date in dd/MM/yyyy format
                    //request transaction history by date range
                    apiManager.getDMTYBSORTransHistory(Constant.GET_DMT_YB_SOR_TRANS_HISTORY, "", "", fromDateStr, toDateStr, "3");
                }
            }
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * Fires on the keyboard's search or done action, or on an Enter key-down event (action 0 is
     * ACTION_DOWN). Matching only key-down means one key press gives one search, not two.
     * Returning true consumes the event; any other action returns false and is left to the system.
     */
    private boolean onEditorActionDone(TextView v, int actionId, KeyEvent event) {
        try {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.getAction() == 0) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                binding.includeViewTransHistoryV2.ivSearch.performClick();
                return true;
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
        return false;
    }

    /**
     * Checking one radio button also sends an unchecked event for the previous one. Those events
     * return early so only the newly checked button sets visibility.
     */
    private void onRadioCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        try {
            // Exactly one of the three containers is visible after each case; an unknown id
            // changes nothing.
            switch (buttonView.getId()) {
                case R.id.rbtnTransId:
                    binding.includeViewTransHistoryV2.llTransIdContainer.setVisibility(View.VISIBLE);
                    binding.includeViewTransHistoryV2.llMobileNoContainer.setVisibility(View.GONE);
                    binding.includeViewTransHistoryV2.llDateContainer.setVisibility(View.GONE);
                    break;
                case R.id.rbtnMobileNo:
                    binding.includeViewTransHistoryV2.llTransIdContainer.setVisibility(View.GONE);
                    binding.includeViewTransHistoryV2.llMobileNoContainer.setVisibility(View.VISIBLE);
                    binding.includeViewTransHistoryV2.llDateContainer.setVisibility(View.GONE);
                    break;
                case R.id.rbtnDate:
                    binding.includeViewTransHistoryV2.llTransIdContainer.setVisibility(View.GONE);
                    binding.includeViewTransHistoryV2.llMobileNoContainer.setVisibility(View.GONE);
                    binding.includeViewTransHistoryV2.llDateContainer.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Watches one input field. After each edit it calls Utils.setErrorVisibility with that field's
     * layout, field and message. It also runs for programmatic setText calls such as the initial
     * dates and picker results.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayTransID, binding.includeViewTransHistoryV2.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
                    String error;
                    // Same message choice as in onClickSearch: mobileno2 when the field has any
                    // text, mobileno1 when it is empty.
                    if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditMobileNo.getText().toString())) {
                        error = getString(R.string.yb_error_mobileno2);
                    } else {
                        error = getString(R.string.yb_error_mobileno1);
                    }
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayMobileNo, binding.includeViewTransHistoryV2.tvInEditMobileNo, error);
                    break;
                case R.id.tvInEditFromDate:
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayFromDate, binding.includeViewTransHistoryV2.tvInEditFromDate, getString(R.string.bbps_enter_valid_date));
                    break;
                case R.id.tvInEditToDate:
                    Utils.setErrorVisibility(binding.includeViewTransHistoryV2.tvInLayToDate, binding.includeViewTransHistoryV2.tvInEditToDate, getString(R.string.bbps_enter_valid_date));
                    break;
            }
        }
    }


    /**
     * Opens the picker on the date already in the field, or on today if the field is empty. A
     * picked date is written back as dd/MM/yyyy, and the search starts by itself once both fields
     * are filled. Calendar and DatePicker both count months from zero, so month values pass
     * between them unchanged.
     */
    private void showFromDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString()));
            }
            int Year = calendar.get(Calendar.YEAR);
            int Mounth = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog DatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.set keeps the current time of day, but the formatter drops it, so
                    // only the day reaches the field.
                    calendar.set(year, month, dayOfMonth);
                    String dateInString = dateFormat.format(calendar.getTime());
                    binding.includeViewTransHistoryV2.tvInEditFromDate.setText(dateInString);
                    if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString())) {
                        //search once both dates are set
                        binding.includeViewTransHistoryV2.ivSearch.performClick();
                    }
                }
            }, Year, Mounth, dayOfMonth);
            Calendar c = Calendar.getInstance();
            // Days after today cannot be picked.
            DatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            DatePickerDialog.show();
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * Mirrors showFromDatePickerDialog for the to-date. Its minimum is not tied to the from-date,
     * so the order of the two dates is checked only in onClickSearch.
     */
    private void showToDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString()));
            }
            int Year = calendar.get(Calendar.YEAR);
            int Mounth = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog DatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, dayOfMonth);
                    String dateInString = dateFormat.format(calendar.getTime());
                    binding.includeViewTransHistoryV2.tvInEditToDate.setText(dateInString);
                    if (Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditFromDate.getText().toString()) &&
                            Utils.isNotEmpty(binding.includeViewTransHistoryV2.tvInEditToDate.getText().toString())) {
                        //search once both dates are set
                        binding.includeViewTransHistoryV2.ivSearch.performClick();
                    }
                }
            }, Year, Mounth, dayOfMonth);
            Calendar c = Calendar.getInstance();
            DatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            DatePickerDialog.show();
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /**
     * Returning from the settings screen with RESULT_OK restarts the print flow, which looks up
     * the printer again. If it is still not found, settings opens once more.
     */
    public ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            startPrintingProcess();
                        }
                    } catch (Exception ex) {
                        Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
                        alertMessages.showCustomErrorMessage(ex.getMessage());
                    }
                }
            });

    /**
     * Chooses the print path: the terminal SDK when Utils reports that device type, otherwise the
     * saved Bluetooth printer. With no saved printer it opens SettingsActivity and retries through
     * settingsResultLauncher. Errors here are only logged.
     */
    private void startPrintingProcess() {
        try {
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            if (selectedDevice == null) {
                Intent i = new Intent(this, SettingsActivity.class);
                settingsResultLauncher.launch(i);
            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
        }
    }

    /**
     * Starts SDK initialisation for receipt printing; the outcome comes back through
     * onActivityResult.
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Prints printText on selectedDevice in the background. Only errors are shown to the user, as
     * a toast with the error code; success is just logged.
     */
    public void printBluetooth() {
        try {
            new AsyncBluetoothEscPosPrint(
                    this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(TransHistoryDMTYBSORActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            )
                    .execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48.0F, 32);
        return printer.addTextToPrint(printText);
    }

    /**
     * Builds the receipt: separator, centred bold title, optional sub-title, separator, the
     * caller's details, then a closing separator and a customer-copy footer. transDetails is added
     * as is, so it must already carry its own alignment tags and line breaks.
     */
    public void startPrintProcessFromTransactionHistory(String title_sub, String transDetails) {
        String titleText = "[C]<b>Transaction Receipt</b>\n";
        titleText += "[C]<b>" + getString(R.string.dmt_yb_sor_print_title);
        if (Utils.isNotEmpty(title_sub)) {
            titleText += "</b>\n[C]<b>" + title_sub + "</b>";
        }

        printText = "[L]\n[C]================================\n[L]\n" + titleText;
        printText += "\n[L]\n[C]================================\n";

        printText += transDetails;

        printText += "[L]\n[C]================================\n[C]****Customer Copy****\n";


        // The same title and details, with print tags removed by Utils, go into the hidden receipt
        // views that the terminal path renders when it prints.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(titleText));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(transDetails));

        // Runs last because both print paths read printText or the receipt views filled above.
        startPrintingProcess();
    }

    /**
     * For request code 10013 with a "response" extra, RESULT_OK prints the receipt view through
     * the terminal SDK. RESULT_CANCELED shows the error object's code and message as "code :
     * message". If the extra is missing, nothing happens. After a bitmap print, the generated
     * image is deleted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
                        razorPayDeviceHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
                        // getJSONObject and getString throw if a key is missing; the catch below
                        // then shows that exception message instead.
                        JSONObject errorObject = jsonObject.getJSONObject("error");
                        String code = errorObject.getString("code");
                        String message = errorObject.getString("message");
                        alertMessages.showCustomErrorMessage(code + " : " + message);
                    }
                }
            } catch (Exception ex) {
                Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
                alertMessages.showCustomErrorMessage(ex.getMessage());
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }

    }

    /**
     * Asks for confirmation before acting on one history row. Yes with status "Failed" opens the
     * refund OTP screen, whose result is handled by otpVerifyResultLauncher. Yes with status
     * "Pending" requests a status update, whose reply arrives in
     * getUpdateTransStatusResponseHandle. Any other status just closes the dialog. Both status
     * checks ignore case.
     */
    public void showUpdateStatusAlertDialog(DMTYBSORTransHistoryInfo transInfo) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.view_alert_title_yes_no_dialog, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // The dialog is shown before the buttons are looked up; this works because
            // findViewById searches the inflated view directly.
            dialog.show();
            AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(getString(R.string.dmt_are_you_sure_you_want_perform_this_transaction));
            AppCompatButton btnYes = view.findViewById(R.id.btnYes);
            AppCompatButton btnNo = view.findViewById(R.id.btnNo);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (transInfo.BankTransactionStatus.equalsIgnoreCase("Failed")) {
                        //go to OTP screen to refund the failed transaction
                        Constant.DMT_OTP_SMALL_DOTS = true;
                        Intent intent = new Intent(TransHistoryDMTYBSORActivity.this, OTPVerifyDMTYBSORActivity.class);
                        intent.putExtra("isFromRefund", true);
                        intent.putExtra("clientTransId", transInfo.ClientTransactionID);
                        intent.putExtra("receiptId", transInfo.ReceiptID);
                        intent.putExtra("senderMobileNumber", transInfo.SenderMobileNumber);
                        otpVerifyResultLauncher.launch(intent);
                    } else if (transInfo.BankTransactionStatus.equalsIgnoreCase("Pending")) {
                        //call get update trans status from server Api
                        apiManager.getDMTYBSORUpdateTransactionStatus(Constant.GET_DMT_YB_SOR_UPDATE_TRANS_STATUS, transInfo.SenderMobileNumber, transInfo.ClientTransactionID);
                    }

                    // Runs for every status, so the dialog closes even when no action matched.
                    dialog.dismiss();
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }
}
