/*
 * Shows cash-deposit transaction history searched in one of three ways (by transaction id, by a
 * 10-digit mobile number, or by a date range) and prints a chosen transaction's receipt. A radio
 * choice decides which input container is visible. The search listener validates that input and
 * calls apiManager.getCDITransactionHistory with search type "1", "2" or "3". onApiListener then
 * hands the reply to getTransHistoryResponseHandle, which refills the list adapter. Printing
 * starts at startPrintProcessFromTransactionHistory, which stores receiptText and fills an
 * on-screen receipt view. startPrintingProcess then picks either the device-SDK path or a
 * Bluetooth ESC/POS printer, and sends the user to SettingsActivity when no printer is selected.
 */
package com.obvoria.cashdepositicici;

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
import com.obvoria.cashdepositicici.resp.CDITransHistoryResp;
import com.obvoria.databinding.ActivityCdiTransHistoryBinding;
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
 * The activity itself is the checked-change listener for the three search-type radio buttons,
 * which initView registers, so onCheckedChanged below switches the visible input container.
 */
public class CDITransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public ActivityCdiTransHistoryBinding binding;
    public CDITransHistoryAdapter adapter;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Holds the "dd/MM/yyyy" pattern with Locale.US and is created in onCreate. The date fields,
     * both pickers and the range check all format and parse through it, so text in those fields
     * must keep this pattern or parse throws.
     */
    public SimpleDateFormat dateFormat;
    //For Printing
    public RazorPayDeviceHandler razorPayDeviceHandler;
    /**
     * Stays null until startPrintingProcess looks up the selected printer. printBluetooth reads
     * it, so printing must go through startPrintingProcess first.
     */
    private BluetoothConnection selectedDevice;

    /**
     * Opens the from-date picker. Any exception is only logged, so a failed open leaves the screen
     * unchanged.
     */
    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                showFromDatePickerDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                showToDatePickerDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs for a tap on ivSearch and also for the IME actions and picker selections that call
     * performClick. It validates only the input belonging to the checked radio button and makes at
     * most one API call per tap.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Hides any earlier range error first, so a message from a previous search does
                // not stay on screen after the inputs are corrected.
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();
                // All four inputs are read and trimmed up front, but only the ones for the checked
                // search type are used below.
                String transID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String mobileno = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String fromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String toDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();
                // Search type: "1" = transaction id, "2" = mobile number, "3" = date range
                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    // Fields that this search type does not use are filled from the
                    // aeps_dummy_date resource. The mobile search also takes its id from
                    // aeps_dummy_transid, while the date search sends empty strings for id and
                    // mobile.
                    String fromDateDummy = getString(R.string.aeps_dummy_date);
                    String toDateDummy = getString(R.string.aeps_dummy_date);
                    // An empty id shows the error on its layout and sends no request.
                    if (Utils.isEmpty(transID)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    } else {
                        apiManager.getCDITransactionHistory(Constant.GET_CDI_TRANS_HISTORY, transID, "", fromDateDummy, toDateDummy, "1");
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    String transIDDummy = getString(R.string.aeps_dummy_transid);
                    String fromDateDummy = getString(R.string.aeps_dummy_date);
                    String toDateDummy = getString(R.string.aeps_dummy_date);
                    // Anything other than exactly ten characters after trimming is rejected. For
                    // example, "98765" has length 5 and non-empty text, so the yb_error_mobileno2
                    // message is chosen; an empty field gets yb_error_mobileno1.
                    if ((Utils.isEmpty(mobileno)) || (mobileno.length() != 10)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                    } else
                        apiManager.getCDITransactionHistory(Constant.GET_CDI_TRANS_HISTORY, transIDDummy, mobileno, fromDateDummy, toDateDummy, "2");
                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                    // Only non-empty fields are parsed. Text not matching dd/MM/yyyy throws
                    // ParseException, which the outer catch turns into an error message.
                    Date fDate = null, tDate = null;
                    if (Utils.isNotEmpty(fromDate))
                        fDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    if (Utils.isNotEmpty(toDate))
                        tDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                    // The empty checks come before the comparison, so fDate and tDate are both
                    // non-null by the time getTime is called on them.
                    if (Utils.isEmpty(fromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                    } else if (Utils.isEmpty(toDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                    } else if (tDate.getTime() < fDate.getTime()) {
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                    } else {
                        // Both dates are converted by Utils.convertYYYYMMDDDateFormat before the
                        // request; the displayed dd/MM/yyyy text is not sent as is.
                        String formattedFromDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                        String formatedToDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                        apiManager.getCDITransactionHistory(Constant.GET_CDI_TRANS_HISTORY, "", "", formattedFromDate, formatedToDate, "3");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Appending "" means a null exception message is shown as the text "null" rather
                // than passing null to the dialog.
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    };

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String resStr) {
            // These static IssueReportHelper fields are overwritten on every successful response,
            // whatever the request code, so they always reflect the latest reply.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = resStr;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Only the history request is handled; other request codes are recorded above but
            // otherwise ignored.
            if (requestCode == Constant.GET_CDI_TRANS_HISTORY) {
                getTransHistoryResponseHandle(resStr);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {

        }
    };

    /**
     * Parses the history reply with Gson and refills the adapter on a matching response code. On
     * any other code it puts the server's message in the empty view instead.
     */
    private void getTransHistoryResponseHandle(String response) {
        try {
            Debug.e("onSuccess CDI  HistoryTrans resp:", "-" + response);
            // Clearing first means that a failed, empty or non-matching reply leaves the list
            // empty, so the empty view set in initView is shown.
            adapter.clearAll();
            // Gson returns null for an empty body, which the null check below skips silently,
            // leaving the list cleared.
            CDITransHistoryResp respAEPSTransHistory = new Gson().fromJson(response, CDITransHistoryResp.class);
            if (respAEPSTransHistory != null) {
                // A missing response code makes this call throw a NullPointerException, which the
                // catch reports as an error message.
                if (respAEPSTransHistory.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (respAEPSTransHistory.getData() != null) {
                        if (!respAEPSTransHistory.getData().isEmpty()) {
                            adapter.addAll((ArrayList) respAEPSTransHistory.getData());
                        }
                    }
                } else
                    binding.empty.setText(respAEPSTransHistory.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so that the catch can always show an error, even if
        // inflation fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCdiTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener is attached before any request can be made, so the first search reply
            // is not lost.
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();
            // Set after initView, which is acceptable because the listeners that use it only run
            // on later user actions. The lines below, however, need it already assigned.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date c = new Date();
            String from = dateFormat.format(c);
            // Both dates default to today, so a date search without picking anything covers the
            // current day. The watchers from initView already fire for these setText calls.
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + from);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + from);
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.cdi_trans_history));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow behaves like the system back button.
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // The autofill framework exists only from API 26, so the call is guarded by version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(this);
            adapter = new CDITransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // The ListView switches to binding.empty whenever the adapter holds no rows, which is
            // what getTransHistoryResponseHandle relies on.
            binding.lvTransHistory.setEmptyView(binding.empty);

            // Each editable input gets its own GenericTextWatcher, keyed by the view's id inside
            // afterTextChanged.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));


            // The date fields open pickers on tap instead of taking typed text, which keeps their
            // content in the dd/MM/yyyy pattern that the search parses.
            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);


            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);

            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // With an IME action, event can be null; the event is read only when it is
                    // present.
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (actionId == EditorInfo.IME_ACTION_DONE)
                            || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Routing the key press through performClick makes the keyboard action go
                        // through the same validation as tapping the search icon.
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;

                }
            });

            // Same keyboard handling as the mobile field, so pressing search or done on the
            // transaction id also runs the search.
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                            || (actionId == EditorInfo.IME_ACTION_DONE)
                            || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        return true;
                    }
                    return false;

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Each case acts only when its button becomes checked and shows exactly one of the
            // three containers while hiding the other two. Unchecked callbacks fall through
            // without changes.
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
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    private void showFromDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            // The picker opens on the date already in the field, or on today when the field is
            // empty. A malformed field throws and is reported by the catch.
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar newCalendar = Calendar.getInstance();
                    // DatePicker months are zero-based like Calendar's, so they pass straight
                    // through; for example, month index 2, day 5 formats as "05/03/…". The time of
                    // day from getInstance is dropped by the format.
                    newCalendar.set(year, monthOfYear, dayOfMonth);
                    String fromDate = dateFormat.format(newCalendar.getTime());
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + fromDate);
                    // Once both dates are filled, choosing a from date triggers a search straight
                    // away through the search listener.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar newDate = Calendar.getInstance();
            // The latest selectable day is today, so future dates cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(newDate.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Mirrors showFromDatePickerDialog for the to-date field, including opening on the field's
     * current date, the same auto-search and the same limit at today.
     */
    private void showToDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.set(year, monthOfYear, dayOfMonth);
                    String toDate = dateFormat.format(newCalendar.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + toDate);
                    // Both fields are rechecked, so picking a to date searches immediately
                    // whenever a from date is present.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar newDate = Calendar.getInstance();
            // As in the from picker, today is the upper bound.
            datePickerDialog.getDatePicker().setMaxDate(newDate.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * A single watcher class shared by the four inputs. It remembers which view it was built for
     * and, after each edit, reapplies that field's error state through Utils.setErrorVisibility
     * with the same message the search uses.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) { }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The dispatch is on the stored view's id, so a watcher attached to any other view
            // does nothing.
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
                    // The message is chosen the same way as in the search: non-empty text gets
                    // yb_error_mobileno2 and empty text gets yb_error_mobileno1.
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
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper so that every getString call on this screen
        // resolves in the locale it selects.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Registered as a field initializer, because androidx requires registerForActivityResult to
     * run before the activity reaches STARTED. Returning RESULT_OK from SettingsActivity retries
     * printing.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // The retry looks up the printer again, so if none was chosen,
                            // SettingsActivity is launched once more.
                            startPrintingProcess();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        alertMessages.showCustomErrorMessage(ex.getMessage() + "");
                    }
                }
            });

    /**
     * Chooses the print path. When Utils.checkDeviceIsRazorpayOrNot is true, the device SDK
     * prints; otherwise the selected Bluetooth printer is used, or the user is sent to settings to
     * choose one. Failures here are only logged.
     */
    private void startPrintingProcess() {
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

    /**
     * Builds the Bluetooth print job from receiptText, so startPrintProcessFromTransactionHistory
     * must have set the text before printing.
     */
    @SuppressLint({"SimpleDateFormat"})
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        return new AsyncEscPosPrinter(printerConnection, 203, 48.0F, 32).addTextToPrint(this.receiptText);
    }

    /**
     * Holds the formatted receipt shared between startPrintProcessFromTransactionHistory, which
     * writes it, and getAsyncEscPosPrinter, which reads it. It stays empty until a print is
     * requested.
     */
    public String receiptText = "";

    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Only initializes the SDK for printing; the printed result is handled later in
            // onActivityResult.
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles two request codes. For 10013, an OK result prints the on-screen receipt view and a
     * cancel shows the error from the "response" extra. For REQ_CODE_RAZORPAY_PRINT_BITMAP, the
     * generated print image is deleted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10013) {
            try {
                if (data != null) {
                    if (data.hasExtra("response")) {
                        // A result is handled only when data is present and carries a "response"
                        // extra; anything else returns silently.
                        if (resultCode == Activity.RESULT_OK) {
                            JSONObject responseObj = new JSONObject(data.getStringExtra("response"));
                            // Renders the receipt view that
                            // startPrintProcessFromTransactionHistory filled into request data for
                            // the device printer, so the printout matches the on-screen title and
                            // transaction info.
                            JSONObject reqData = PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(CDITransHistoryActivity.this, binding.viewRazorpayTransInfoForPrint.getRoot());
                            razorPayDeviceHandler.razorPayPrintReceipt(this, reqData);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            JSONObject responseObj = new JSONObject(data.getStringExtra("response"));
                            // The cancel reply must contain an "error" object with "code" and
                            // "message". A missing key throws a JSONException, which the catch
                            // shows as an error message.
                            JSONObject errorObject = responseObj.getJSONObject("error");
                            String errorCode = errorObject.getString("code");
                            String errorMsg = errorObject.getString("message");
                            alertMessages.showCustomErrorMessage(errorCode + " : " + errorMsg);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage(ex.getMessage() + "");
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // Deleting the image after the print request returns keeps generated receipt images
            // from piling up in storage.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    /**
     * Runs the print job asynchronously on selectedDevice. A failure shows a toast with the
     * exception code; success is only logged.
     */
    public void printBluetooth() {
        try {
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {

                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                    Toast.makeText(CDITransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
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

    public void startPrintProcessFromTransactionHistory(String subStatus, String strTransInfo) {
        // The title always has "Transaction Receipt" and the cash-deposit label as centered bold
        // lines. A non-empty subStatus adds a third bold line; an empty one closes the tag on the
        // second line.
        String printTitle = "[C]<b>" + "Transaction Receipt" + "</b>\n" + "[C]<b>" + getString(R.string.cdi_tbar_cash_deposit) + (Utils.isNotEmpty(subStatus) ? "</b>\n" + "[C]<b>" + subStatus + "</b>" : "");
        // strTransInfo is inserted verbatim between separator lines, so the caller supplies its
        // own line breaks and formatting tags.
        this.receiptText = "[L]\n" + "[C]" + "================================" + "\n" + "[L]\n" + printTitle + "\n" + "[L]\n" + "[C]================================" + "\n" + strTransInfo + "[L]\n" + "[C]================================" + "\n" + "[C]****Customer Copy****\n";
        // The same title and info also go into the on-screen receipt view, with the print tags
        // stripped, because the device-SDK path prints that view rather than receiptText.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(printTitle));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(strTransInfo));
        // Both outputs are prepared before printing starts, so either print path finds its content
        // ready.
        startPrintingProcess();
    }

}
