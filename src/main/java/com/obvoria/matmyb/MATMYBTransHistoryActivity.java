/*
 * Runs a transaction history search screen and prints receipts for listed transactions. A radio
 * choice picks one search mode: transaction ID, a 10-digit mobile number, or a from/to date range.
 * The search click checks the active field and sends one APIManager request, and onApiSuccess
 * feeds the JSON reply into the list adapter or puts the server's message in the empty view. For
 * printing, startPrintProcessFromTransactionHistory builds ESC/POS text in receiptText and fills a
 * hidden receipt view, then startPrintingProcess uses either the Razorpay device handler or a
 * saved Bluetooth printer. When no printer is saved it opens settings and tries again after a
 * RESULT_OK return. dateFormat, receiptText and selectedDevice are instance state shared by these
 * paths, and dateFormat is only set near the end of onCreate.
 */
package com.obvoria.matmyb;

import android.annotation.SuppressLint;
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
import com.obvoria.databinding.ActivityYbMatmTransHistoryV2Binding;
import com.obvoria.matmyb.resp.MATMYBTransHistoryResp;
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
 * Implements OnCheckedChangeListener so the three search-mode radio buttons can report to
 * onCheckedChanged, which switches which input container is shown.
 */
public class MATMYBTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    //region ............. Binding .............
    public ActivityYbMatmTransHistoryV2Binding binding;
    //endregion ............. Binding .............

    //region ............. Declare Objects .............

    public AlertMessages alertMessages;
    /**
     * Built in onCreate with onApiListener attached, so every request sent from the search click
     * answers through onApiSuccess with its request code.
     */
    public APIManager apiManager;
    /**
     * Taken from PrintRazorpayUtils in onCreate and used only when Utils reports the device as a
     * Razorpay device.
     */
    public RazorPayDeviceHandler razorpayDeviceHandler;
    /**
     * Pattern dd/MM/yyyy with Locale.ENGLISH, used both to fill and to parse the two date fields.
     * It stays null until onCreate reaches its assignment.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Looked up by startPrintingProcess and then read by printBluetooth, so it has to be set
     * before printBluetooth runs.
     */
    private BluetoothConnection selectedDevice;
    /**
     * Created in initView and cleared at the start of each response, so the list only ever shows
     * the result of the latest successful search.
     */
    public MATMYBTransHistoryAdapter transHistoryAdapter;

    /**
     * Holds the ESC/POS-tagged receipt built by startPrintProcessFromTransactionHistory.
     * getAsyncEscPosPrinter prints whatever it holds at that moment, which is an empty string
     * before any receipt is built.
     */
    public String receiptText = "";

    //endregion ............. Declare Objects .............

    //region ............. Select/Pick From Date Listener .............

    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Goes through the static helper, which calls showFromDatePickerDialog on this
                // activity instance.
                launchFromDatePicker(MATMYBTransHistoryActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                launchToDatePicker(MATMYBTransHistoryActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //endregion ............. Select/Pick From Date Listener .............

    //region ............. Hit Searching API Listener .............

    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Hides the earlier date-order error and clears focus from all four fields before
                // the new values are read and checked.
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();
                // All four fields are read and trimmed, but only the one for the checked radio
                // button is checked and sent. The others go to the API as empty strings.
                String strTransID = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String strMobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String strFromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String strToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();

                // The last API argument names the search mode: "1" for transaction ID, "2" for
                // mobile number, "3" for date range. If no radio button is checked, no request is
                // sent.
                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    if (Utils.isEmpty(strTransID)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                        return;
                    }
                    // A non-empty trimmed ID is the only check; any text is sent as it is.
                    apiManager.MATMYBTransHistory(Constant.GET_MATM_YB_TRANS_HISTORY, strTransID, "", "", "", "1");

                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    // The trimmed number must be exactly 10 characters long, so "98765" (length 5)
                    // fails. The message is yb_error_mobileno2 when the field has text and
                    // yb_error_mobileno1 when it is empty.
                    if (Utils.isEmpty(strMobileNo) || strMobileNo.length() != 10) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                        return;
                    }
                    apiManager.MATMYBTransHistory(Constant.GET_MATM_YB_TRANS_HISTORY, "", strMobileNo, "", "", "2");

                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                    // Each date is parsed only when its field has text, so an empty field gives
                    // null here. Text that does not parse throws ParseException, and the outer
                    // catch shows its message.
                    Date dateFrom = (Utils.isNotEmpty(strFromDate)) ? dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim()) : null;
                    Date dateTo = (Utils.isNotEmpty(strToDate)) ? dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim()) : null;

                    // These empty checks return before the comparison below, so both Date values
                    // are non-null by the time getTime is called.
                    if (Utils.isEmpty(strFromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                        return;
                    } else if (Utils.isEmpty(strToDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                        return;
                    }

                    // Compares millisecond values of dates parsed at midnight. Equal dates pass,
                    // so from and to set to the same day search one day. A to date one day before
                    // the from date shows aeps_error_greater_date and sends nothing.
                    if (dateTo.getTime() < dateFrom.getTime()) {
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.aeps_error_greater_date));

                        return;
                    }

                    // The picker text in dd/MM/yyyy form goes through
                    // Utils.convertMMDDYYYYDateFormat before it is sent, so the API gets the
                    // converted strings, not the field text.
                    String convertedFromDate = Utils.convertMMDDYYYYDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    String convertedToDate = Utils.convertMMDDYYYYDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());

                    apiManager.MATMYBTransHistory(Constant.GET_MATM_YB_TRANS_HISTORY, "", "", convertedFromDate, convertedToDate, "3");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during checking or parsing ends the search and shows its message
                // in a custom error alert.
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };
    //endregion ............. Hit Searching API Listener .............

    //region ............. On Api Listener .............

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String result) {

            // Stores the screen name, raw body and a timestamp in IssueReportHelper's static
            // fields for issue reports. Every successful response overwrites them, whatever its
            // request code.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the history request code is handled. Replies with other codes just update the
            // issue-report fields.
            if (requestCode == Constant.GET_MATM_YB_TRANS_HISTORY) {
                handleTransHistoryResponse(MATMYBTransHistoryActivity.this, result);
            }
        }

        // Failure and finish callbacks do nothing here, so after a failed request the list keeps
        // its previous rows and no message is shown.
        @Override
        public void onApiFailure(int requestCode, int responseCode, String error) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String result) {

        }
    };
    //endregion ............. On Api Listener .............

    //region ............. Printer Settings Result Launcher .............

    public ActivityResultLauncher<Intent> printerSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // This launcher is registered in a field initializer, so registration happens
                // while the activity is being constructed, before it is started, as AndroidX
                // requires for registerForActivityResult.
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Only a RESULT_OK return from SettingsActivity starts printing again. It
                        // looks up the saved printer once more, and any other result leaves
                        // printing stopped.
                        if (result.getResultCode() == RESULT_OK) {
                            onPrinterSettingsResult(MATMYBTransHistoryActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });

    //endregion ............. Printer Settings Result Launcher .............

    //region ............. Transaction Response Handling .............

    public static void handleTransHistoryResponse(MATMYBTransHistoryActivity activity, String response) {
        // Static entry point that passes the raw response to the instance method on the given
        // activity.
        activity.getTransHistoryResponseHandle(response);
    }

    private void getTransHistoryResponseHandle(String response) {
        try {
            Debug.e("onSuccess MATM YB HistoryTrans resp:", "-" + response);
            // Clears the rows first, so after an error reply or a parse exception the list is
            // empty and the empty view shows.
            transHistoryAdapter.clearAll();

            // Parses into a plain JSONObject first to read ResponseCode. If that key is missing,
            // getString throws and the catch shows the exception message.
            JSONObject jsonObject = new JSONObject(response);

            // The code comparison ignores case. Only a matching code goes on to the typed Gson
            // parse.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                MATMYBTransHistoryResp transHistoryResp = new Gson().fromJson(response, MATMYBTransHistoryResp.class);
                // An empty ResponseMessage list adds nothing, so the empty view stays visible with
                // whatever text it already had.
                if (transHistoryResp != null && !transHistoryResp.getResponseMessage().isEmpty()) {
                    transHistoryAdapter.addAll((ArrayList) transHistoryResp.getResponseMessage());
                }
            } else {
                // On a non-matching code, the server's ResponseMessage text goes into the empty
                // view. The adapter was cleared above, so that text is what the list area shows.
                String errorMsg = jsonObject.getString("ResponseMessage");
                binding.empty.setText(errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    //endregion ............. Transaction Response Handling .............

    //region ............. Toolbar Initialization .............

    private void initToolbar() {
        // Sets the title before setSupportActionBar so the toolbar shows it once it becomes the
        // action bar.
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.matm_yb_trans_history));

        // Set the Toolbar
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar only returns the toolbar after the setSupportActionBar call above,
        // so these two calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation icon acts the same as the system back action.
                onBackPressed();
            }
        });
    }
    //endregion ............. Toolbar Initialization .............

    //region ............. View Initialization .............

    private void initView() {
        try {
            // The autofill framework exists from API 26 (O), so Utils.disableAutoFill is only
            // called on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(MATMYBTransHistoryActivity.this);
            }

            transHistoryAdapter = new MATMYBTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(transHistoryAdapter);

            // The list shows binding.empty whenever the adapter holds no rows, which is how error
            // messages from responses become visible.
            binding.lvTransHistory.setEmptyView(binding.empty);

            // Each field gets its own GenericTextWatcher, which picks the layout and message to
            // pass to Utils.setErrorVisibility from the field's view id.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));

            // Clicking a date field opens a date picker instead of relying on typed input.
            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);

            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);

            // All three radio buttons send their checked changes to onCheckedChanged on this
            // activity.
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);

            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Search, Done, or a hardware Enter key-down all fire the search button's
                    // click. event is null for IME actions, so it is checked before use. Returning
                    // true consumes the action.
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

    //endregion ............. View Initialization .............

    //region ............. Launch From Date Picker .............

    public static void launchFromDatePicker(MATMYBTransHistoryActivity activity) {
        activity.showFromDatePickerDialog();
    }

    private void showFromDatePickerDialog() {
        try {
            Calendar calendar = Calendar.getInstance();

            // When the field already has a date, the picker opens on it. Otherwise it opens on
            // today. Text that does not parse throws, so no dialog appears and the error alert
            // shows instead.
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog dpd = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // The picker's monthOfYear is zero-based like Calendar's, so it can go
                    // straight into set. The time of day from getInstance stays but is lost when
                    // formatting to dd/MM/yyyy.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String formattedDate = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + formattedDate);

                    // Picking a date starts a search on its own once both date fields have text,
                    // through the same click listener and its checks.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            Calendar calendar1 = Calendar.getInstance();
            // The maximum date is now, so future days cannot be picked in the from picker.
            dpd.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            dpd.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    //endregion ............. Launch From Date Picker .............

    //region ............. Launch To Date Picker .............

    public static void launchToDatePicker(MATMYBTransHistoryActivity activity) {
        activity.showToDatePickerDialog();
    }

    private void showToDatePickerDialog() {
        try {
            Calendar calendar = Calendar.getInstance();

            // Works like the from picker: it opens on the current to date when there is one, and
            // it also starts a search once both fields are filled.
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog dpd = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    String formattedDate = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + formattedDate);

                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            Calendar calendar1 = Calendar.getInstance();
            // The to date is capped at today in the same way.
            dpd.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            dpd.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    //endregion ............. Launch To Date Picker .............

    //region ............. Generic Text Watcher .............

    public class GenericTextWatcher implements TextWatcher {
        public View view;

        /**
         * The constructor is private, so only this activity creates watchers, one for each input
         * field.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            editable.toString();
            // After each edit, the field's view id picks which layout, field and message go to
            // Utils.setErrorVisibility. Both date fields use bbps_enter_valid_date, and the mobile
            // field chooses its message as the search check does.
            switch (view.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;

                case R.id.tvInEditMobileNo:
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
    //endregion ............. Generic Text Watcher .............

    //region ............. Printer Process Handler .............

    public static void onPrinterSettingsResult(MATMYBTransHistoryActivity activity) {
        // Static entry point used by the settings launcher callback to continue the printing flow
        // on this activity.
        activity.startPrintingProcess();
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // The DantSu ESC/POS library reads these arguments as printer resolution in dpi, printable
        // width in millimetres and characters per line.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        // addTextToPrint returns the same printer object loaded with receiptText, which is why its
        // result can be returned directly.
        return printer.addTextToPrint(receiptText);
    }

    public void printBluetooth() {
        try {
            // The print job runs asynchronously. On failure, the library's exception code is shown
            // in a short toast, and success is only logged.
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                    Toast.makeText(MATMYBTransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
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

    private void startPrintingProcess() {
        try {
            // Razorpay devices print through the Razorpay SDK and skip the Bluetooth printer
            // lookup.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }

            // A null result means no saved Bluetooth printer matched, so the user is sent to
            // settings to pick one.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);

            if (selectedDevice == null) {
                // Opened through printerSettingsLauncher so that a RESULT_OK return calls
                // startPrintingProcess again with a fresh lookup.
                Intent intent = new Intent(this, SettingsActivity.class);
                printerSettingsLauncher.launch(intent);
            } else {
                // Logs the device name and connection state before the Bluetooth print task
                // starts.
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProcessPrintOnRazorpayDevice() {
        // Sets up the Razorpay SDK for printing. The print itself happens later in
        // onActivityResult, which prints the hidden receipt view.
        try {
            // init Razorpay SDK
            razorpayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion ............. Printer Process Handler .............

    //region ............. Activity Result .............

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so results sent to the base class are still handled there.
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10013, the Razorpay reply arrives as a JSON string in the "response" extra.
        // Request REQ_CODE_RAZORPAY_PRINT_BITMAP only deletes the bitmap that was made for
        // printing.
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == RESULT_OK) {
                        // A reply that is not JSON throws here and is reported by the catch before
                        // any printing starts.
                        new JSONObject(data.getStringExtra("response"));

                        // Prints the root of the hidden receipt view, whose text
                        // startPrintProcessFromTransactionHistory filled before printing began.
                        razorpayDeviceHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                    } else if (resultCode == RESULT_CANCELED) {
                        // A cancelled reply must carry an error object with code and message. If
                        // either is missing, getJSONObject or getString throws and the catch shows
                        // that message instead.
                        JSONObject response = new JSONObject(data.getStringExtra("response"));
                        JSONObject error = response.getJSONObject("error");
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
            // delete generated bitmap
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }
    //endregion ............. Activity Result .............

    //region ............. On CheckedChange Listener .............
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // A radio button's checked event shows its own container and hides the other two. The
            // unchecked event of the radio that was previously selected does nothing.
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
    //endregion ............. On CheckedChange Listener .............

    //region ............. On Create::Presentation Layer .............
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch below can use it even when inflating the
        // layout fails.
        alertMessages = new AlertMessages(this);
        try {
            // The binding has to exist before initToolbar and initView, since both go through it.
            binding = ActivityYbMatmTransHistoryV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            // The listener is attached before any request can be sent, because the search button
            // is only wired up in initView below.
            apiManager.setListner(onApiListener);

            // Get Razorpay device instance
            razorpayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();

            // Sets the issue-report screen name at once, before any response arrives to set it
            // again.
            IssueReportHelper.screenName = "Transaction history";

            // Toolbar first and views second; both only read the binding inflated above.
            initToolbar();
            initView();

            // dateFormat is set after initView, which is fine because the listeners wired there
            // only use it when the user acts.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date date = new Date();
            String strDateTo = dateFormat.format(date);
            // Both date fields start at today. These setText calls fire the GenericTextWatchers
            // attached in initView, and with the defaults a date search covers just today, which
            // passes the order check.
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + strDateTo);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + strDateTo);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    //endregion ............. On Create::Presentation Layer .............

    //region ............. Transaction Print Handler .............
    public void startPrintProcessFromTransactionHistory(String receiptHeaderInfo, String transactionInfo) {
        // [C] centres a line and <b> makes it bold in the library's markup. A second bold line
        // with receiptHeaderInfo is added only when that text is non-empty.
        String receiptHeader = "[C]<b>Transaction Receipt</b>\n[C]<b>" + getString(R.string.matm_yb_tbar_matm) + ((Utils.isNotEmpty(receiptHeaderInfo)) ? "</b>\n[C]<b>" + receiptHeaderInfo + "</b>" : "");
        // transactionInfo goes in as given between separator lines, so any alignment tags and line
        // breaks it needs must already be in it.
        receiptText = "[L]\n[C]================================\n[L]\n" +
                receiptHeader +
                "\n[L]\n[C]================================\n" +
                transactionInfo +
                "[L]\n[C]================================\n" +
                "[C]****Customer Copy****\n";

        // The same header and info, with the print tags removed by Utils, go into the hidden view
        // that the Razorpay path prints as an image.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(receiptHeader));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(transactionInfo));

        // Both receiptText and the hidden view are filled before this call because the printing
        // target is only chosen inside startPrintingProcess.
        startPrintingProcess();
    }
    //endregion ............. Transaction Print Handler .............
}
