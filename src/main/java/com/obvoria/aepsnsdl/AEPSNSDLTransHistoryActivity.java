/*
 * An Android screen that searches AEPS NSDL transaction history by transaction ID, by mobile
 * number or by a date range, and can print a receipt for a transaction. The search listener
 * validates the fields for the checked radio button and calls APIManager.getAEPSNSDLTransHistory
 * with search type "1", "2" or "3". The JSON reply arrives in onApiListener and is parsed into the
 * list adapter. Printing first builds the shared receiptText field, then sends it either to a
 * Razorpay device or to a Bluetooth ESC/POS printer. If no Bluetooth printer is selected, it opens
 * SettingsActivity and retries when that screen returns RESULT_OK.
 */
package com.obvoria.aepsnsdl;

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
import com.obvoria.aepsnsdl.resp.AEPSNSDLTransHistoryResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsNsdlTransHistoryBinding;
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
 * The activity is also the checked-change listener for the three search-mode radio buttons, which
 * is why it implements CompoundButton.OnCheckedChangeListener.
 */
public class AEPSNSDLTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Pattern "dd/MM/yyyy", assigned in onCreate after initView. Every date field, picker seed and
     * date-range check parses or formats with it, so it stays null until onCreate reaches that
     * line.
     */
    public SimpleDateFormat dateFormat;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public ActivityAepsNsdlTransHistoryBinding binding;
    public AEPSNSDLTransHistoryAdapter adapter;
    public RazorPayDeviceHandler razorPayDeviceHandler;
    /**
     * Set by startPrintingProcess and read by printBluetooth, so a Bluetooth print job always uses
     * the printer found by the most recent lookup.
     */
    private BluetoothConnection selectedDevice;
    @Override
    public void attachBaseContext(Context base) {
        // The base context is replaced by the one LocaleHelper.onAttach returns, so later
        // getString calls resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch below can still show an alert if inflating or
        // setting up the views throws.
        this.alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsNsdlTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            // The listener must be registered before any search runs, because replies reach this
            // screen only through onApiListener.
            apiManager.setListner(onApiListener);
            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            // IssueReportHelper keeps this name in a static field. onApiSuccess sets it again
            // together with the response body and timestamp.
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();

            // Locale.ENGLISH keeps the digits and slashes the same on every device locale, so text
            // written by the pickers can always be parsed back by this same format.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date date = new Date();
            String currentDate = dateFormat.format(date);
            // Both fields start at today, so a date search works without opening a picker. setText
            // also fires the text watchers that initView has already attached.
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + currentDate);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + currentDate);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_nsdl_trans_history));

        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
            }
        });
    }

    /**
     * Wires the list, the empty view, the field watchers, the click listeners, the radio listeners
     * and the keyboard search actions. Any exception is shown as an alert instead of crashing the
     * screen.
     */
    private void initView() {
        try {
            // The autofill framework exists only from API 26 (O), so the helper is skipped on
            // older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // The mobile/web filter container is always made visible on this screen.
            binding.includeViewTransRadioHistory.llMobileWebFilterContainer.setVisibility(View.VISIBLE);
            adapter = new AEPSNSDLTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // The list shows binding.empty while the adapter has no items. The response handler
            // later puts server messages into that view.
            binding.lvTransHistory.setEmptyView(binding.empty);
            // A separate watcher instance is made for each field. Each one keeps its own view so
            // that afterTextChanged can switch on the id.
            GenericTextWatcher genericTextWatcher = new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID);
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(genericTextWatcher);
            genericTextWatcher = new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo);
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(genericTextWatcher);
            genericTextWatcher = new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate);
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(genericTextWatcher);
            genericTextWatcher = new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate);
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(genericTextWatcher);

            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);
            // All three radio buttons report to onCheckedChanged, which shows the input container
            // for the chosen mode.
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);

            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // && binds tighter than ||. So the Search and Done IME actions always trigger
                    // a search, while a hardware Enter triggers one only on ACTION_DOWN with a
                    // non-null event, which avoids a second search on key-up.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // performClick reuses the search listener, so the same validation applies
                        // whether the user presses the search icon or the keyboard action.
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        handled = true;
                    }
                    // Returning true consumes the action, so the keyboard does not also run its
                    // default handling.
                    return handled;

                }
            });

            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Same rule as the mobile-number field: a Search or Done action, or Enter on
                    // key-down, runs the search and consumes the event.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                        handled = true;
                    }
                    return handled;

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //////////// From Date Click Listener ///////////////////
    public View.OnClickListener fromDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Goes through the static helper, which calls the activity's private
                // showFromDatePickerDialog. Any exception is only logged.
                openFromDatePicker(AEPSNSDLTransHistoryActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public View.OnClickListener toDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Same as the from-date listener, but for the to-date field.
                openToDatePicker(AEPSNSDLTransHistoryActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs one search. It reads all four fields, and the checked radio button decides which are
     * validated and which search type is sent. If none of the three radio buttons is checked, no
     * request is made.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Hides any earlier "to date before from date" message, so only a failure in this
                // run can show it again.
                binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);
                binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
                binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();
                // Each value is trimmed, so a field holding only spaces counts as empty in the
                // checks below.
                String strTransId = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
                String strMobileNo = binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString().trim();
                String strFromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
                String strToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();

                if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                    // The request always takes date arguments, so a transaction-ID search fills
                    // both from the same string resource. Because both values are equal, their
                    // order in the call has no effect.
                    String dummytoDate = getString(R.string.aeps_dummy_date);
                    String dummyFromDate = getString(R.string.aeps_dummy_date);

                    // An empty ID marks the field with an error and sends nothing. Otherwise type
                    // "1" is sent with the ID and an empty mobile number.
                    if (Utils.isEmpty(strTransId)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    } else {
                        //  dummy ToDate & fromDate
                        apiManager.getAEPSNSDLTransHistory(Constant.GET_AEPS_NSDL_TRANS_HISTORY, strTransId, "", dummytoDate, dummyFromDate, "1", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }
                } else if (binding.includeViewTransRadioHistory.rbtnMobileNo.isChecked()) {
                    //  dummy txnid ToDate & fromDate
                    String dummyTransId = getString(R.string.aeps_dummy_transid);
                    // A mobile-number search takes its transaction ID and both dates from string
                    // resources. Only the number the user typed is real input.
                    String dummyToDate = getString(R.string.aeps_dummy_date);
                    String dummyFromDate = getString(R.string.aeps_dummy_date);

                    // The number must be exactly 10 characters after trimming. For example,
                    // "98765" fails with the yb_error_mobileno2 message because the raw field is
                    // non-empty, and an empty field fails with yb_error_mobileno1.
                    if (Utils.isEmpty(strMobileNo) || strMobileNo.length() != 10) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayMobileNo, binding.includeViewTransRadioHistory.tvInEditMobileNo, Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                    } else {
                        // Type "2". The last argument is the current checked state of rbtnMobile,
                        // which all three search types pass along.
                        apiManager.getAEPSNSDLTransHistory(Constant.GET_AEPS_NSDL_TRANS_HISTORY, dummyTransId, strMobileNo, dummyToDate, dummyFromDate, "2", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                    }

                } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {

                    // Only non-empty text is parsed, so an empty field leaves its Date null. The
                    // emptiness checks below run before getTime, so a null is never dereferenced.
                    // Text that does not match dd/MM/yyyy throws ParseException, which the outer
                    // catch shows as an alert.
                    Date formattedFromDate = null, formattedToDate = null;
                    if (Utils.isNotEmpty(strFromDate))
                        formattedFromDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    if (Utils.isNotEmpty(strToDate))
                        formattedToDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());

                    if (Utils.isEmpty(strFromDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));

                    } else if (Utils.isEmpty(strToDate)) {
                        Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));

                    } else if (formattedToDate.getTime() < formattedFromDate.getTime()) {
                        binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));

                    } else {
                        // The fields keep the dd/MM/yyyy display form. Only the values sent to the
                        // server are rewritten by Utils.convertYYYYMMDDDateFormat.
                        strFromDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                        strToDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());

                        String dummyTransId = "";
                        String dummyMobileNo = "";
                        // Type "3" sends an empty transaction ID and an empty mobile number, and
                        // passes from date first, then to date.
                        apiManager.getAEPSNSDLTransHistory(Constant.GET_AEPS_NSDL_TRANS_HISTORY, dummyTransId, dummyMobileNo, strFromDate, strToDate, "3", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    };

    /**
     * Static entry that lets the click listeners open the private from-date dialog on a given
     * activity instance.
     */
    public static void openFromDatePicker(AEPSNSDLTransHistoryActivity activity) {
        activity.showFromDatePickerDialog();
    }

    /**
     * Static entry for the private to-date dialog.
     */
    public static void openToDatePicker(AEPSNSDLTransHistoryActivity activity) {
        activity.showToDatePickerDialog();
    }

    /**
     * One watcher per input field. The stored view tells afterTextChanged which field changed, so
     * a single class can serve all four.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }


        public void afterTextChanged(Editable editable) {

            String text = editable.toString();
            switch (view.getId()) {
                // Each edit calls Utils.setErrorVisibility again with that field's layout, edit
                // text and message, so the error state follows the user's typing.
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;

                case R.id.tvInEditMobileNo:
                    // As in the search check, the message depends on whether the field currently
                    // holds any text.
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

        /**
         * Required by TextWatcher and left empty. Only afterTextChanged is used.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


    }

    // check button changed listener
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking a radio button reports b as false and is ignored. The newly checked button
        // reports true, and its branch sets all three containers, so exactly one input group is
        // visible afterward.
        try {
            switch (compoundButton.getId()) {
                case R.id.rbtnTransId:
                    if (b) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rbtnMobileNo:
                    if (b) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.VISIBLE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.GONE);
                    }
                    break;

                case R.id.rbtnDate:
                    if (b) {
                        binding.includeViewTransRadioHistory.llTransIdContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llMobileNoContainer.setVisibility(View.GONE);
                        binding.includeViewTransRadioHistory.llDateContainer.setVisibility(View.VISIBLE);

                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");

        }
    }

    ////////////// Select From Date ////////////////////////////
    private void showFromDatePickerDialog() {
        // The dialog opens on the date already in the from field, or on today when the field is
        // empty. Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so a field
        // whose month part is 01 opens on month index 0.
        try {

            Calendar c = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()))
                c.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));

            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // set changes only year, month and day and keeps the current time of day. That
                    // has no effect because the format writes only the date.
                    newDate.set(year, month, dayOfMonth);
                    String datee = dateFormat.format(newDate.getTime());
                    // Writing the field fires its text watcher, just as typing would.
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + datee);

                    String strFromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString();
                    String strToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString();
                    // When both dates are filled, the search runs automatically. performClick
                    // follows whichever radio button is checked, so this runs a date search only
                    // in date mode.
                    if (Utils.isNotEmpty(strFromDate) && Utils.isNotEmpty(strToDate)) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }

            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

            Calendar calendar = Calendar.getInstance();
            // The largest selectable date is this moment, so dates after today cannot be picked.
            fromDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            fromDatePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");

        }
    }

    ////////////// Select To Date ////////////////////////////
    private void showToDatePickerDialog() {

        // Mirrors the from-date dialog for the to field. Neither picker stops the to date from
        // being before the from date; only the search listener checks the order.
        try {

            Calendar c = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()))
                c.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));

            DatePickerDialog toDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, month, dayOfMonth);
                    String datee = dateFormat.format(newDate.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + datee);

                    String strFromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString();
                    String strToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString();
                    if (Utils.isNotEmpty(strFromDate) && Utils.isNotEmpty(strToDate)) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }

            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

            Calendar calendar = Calendar.getInstance();
            // Future dates are blocked here as well.
            toDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            toDatePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");

        }
    }

    // Response handle
    public static void handleTransHistoryResponse(AEPSNSDLTransHistoryActivity activity, String response) {
        activity.getTransHistoryResponseHandle(response);

    }

    // Response handle
    private void getTransHistoryResponseHandle(String response) {
        // Parses the reply and refills the list. Any JSON or Gson failure is caught and shown as
        // an alert.
        try {
            Debug.e("onSuccess AEPS NSDL HistoryTrans resp:", "-" + response.toString());
            // The list is cleared before parsing, so earlier results disappear even when this
            // reply is an error or cannot be parsed.
            adapter.clearAll();
            JSONObject jObj = new JSONObject(response);
            // The reply must contain a top-level "Response" array. If it is missing, getJSONArray
            // throws and the catch shows the error.
            JSONArray jsonArray = jObj.getJSONArray("Response");

            // An empty array leaves the list empty and keeps the empty view's current text.
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every element must have a "ResponseCode". If it is missing, getString throws
                    // and the loop stops at that element.
                    String responseCode = jsonArray.getJSONObject(i).getString("ResponseCode");

                    // The code is compared with Constant.RESPONSE_CODE ignoring case.
                    if (responseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply, not just element i. The records are then read
                        // from the first element's ResponseMessage list.
                        AEPSNSDLTransHistoryResp resp = gson.fromJson(response, AEPSNSDLTransHistoryResp.class);
                        if (resp != null) {
                            // A null or empty record list adds nothing, so the list keeps showing
                            // its empty view.
                            if (resp.getResponse().get(0).getResponseMessage() != null && !resp.getResponse().get(0).getResponseMessage().isEmpty()) {
                                adapter.addAll((ArrayList) resp.getResponse().get(0).getResponseMessage());
                            }

                        }
                    } else {
                        // For any other code, the element's "ResponseMessage" string becomes the
                        // empty view's text, so the user sees the server's reason in place of the
                        // list.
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
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * The receipt body shared by the print paths. startPrintProcessFromTransactionHistory fills
     * it, and getAsyncEscPosPrinter reads it. It is empty until a receipt is built.
     */
    public String receiptText = "";

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {

        // Builds a job for the given connection and attaches the current receiptText, so the text
        // must be set before printBluetooth runs.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(receiptText);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> printResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Handle the result from StartActivityForResult contract

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // On RESULT_OK from the settings screen, printing restarts from the
                            // printer lookup, so a printer chosen there is found. Any other result
                            // ends the attempt without printing.
                            startPrinting(AEPSNSDLTransHistoryActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage(e.getMessage() + "");
                    }
                }

            });

    /**
     * Static entry that lets the result callback restart printing on a given activity instance.
     */
    public static void startPrinting(AEPSNSDLTransHistoryActivity activity) {
        activity.startPrintingProcess();
    }

    /**
     * Public entry for printing one transaction. It builds the ESC/POS text and fills the
     * on-screen receipt view, then starts printing, so both printer paths have their content
     * ready.
     */
    public void startPrintProcessFromTransactionHistory(String title, String transInfo) {
        // With a non-empty title "X", this gives "[C]<b>Transaction
        // Receipt</b>\n[C]<b></b>\n[C]<b>X</b>", which places the title on its own centered bold
        // line under the heading.
        String transTitleInfo = "[C]<b>Transaction Receipt</b>\n[C]<b>" + (Utils.isNotEmpty(title) ? "</b>\n[C]<b>" + title + "</b>" : "");
        String arrayReceiptText[] = {"[L]\n[C]================================\n[L]\n", transTitleInfo + "\n", "[L]\n[C]================================\n" + transInfo, "[L]\n[C]================================\n[C]****Customer Copy****\n"};
        // The four parts are joined in a fixed order: top separator, title block, separator
        // followed by the transaction lines, then a closing separator with the customer-copy
        // footer.
        receiptText = new StringBuilder().append(arrayReceiptText[0]).append(arrayReceiptText[1]).append(arrayReceiptText[2]).append(arrayReceiptText[3]).toString();

        // Assign data to print...
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(transTitleInfo));
        // The Razorpay path prints from this view's root in onActivityResult. Its text is filled
        // through Utils.removeExtraTagFromPrintReceipt, which is applied to the title and the
        // transaction lines before they are shown.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(transInfo));
        startPrintingProcess();
    }

    private void startPrintingProcess() {
        try {
            // The Razorpay check comes first. The return keeps a Razorpay device from also trying
            // the Bluetooth path.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            // A null result means no printer is selected. The settings screen is then opened
            // through printResultLauncher, which calls this method again on RESULT_OK.
            selectedDevice = Utils.findSelectedPrinterByDeviceName(AEPSNSDLTransHistoryActivity.this);
            if (selectedDevice == null) {
                Intent intent = new Intent(AEPSNSDLTransHistoryActivity.this, SettingsActivity.class);
                printResultLauncher.launch(intent);
            } else {
                // Logs the printer's name and connection state before the print job starts.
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
            // Hands the initialization config from PrintRazorpayUtils to the device handler. Any
            // exception is only logged and is not shown to the user.
            razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(AEPSNSDLTransHistoryActivity.this, PrintRazorpayUtils.initializeSDKForPrinting());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so that base-class result handling still runs for request codes this
        // screen does not handle.
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, only replies with a "response" extra are handled. RESULT_OK
        // renders the receipt view through the Razorpay SDK, and RESULT_CANCELED shows the device
        // error as "code : message".
        if (requestCode == 10013) {
            try {
                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("response");
                        // new JSONObject throws if the extra is not valid JSON, and the catch then
                        // shows the parse message instead of printing.
                        JSONObject jsonObject = new JSONObject(response);
                        razorPayDeviceHandler.razorPayPrintReceipt(AEPSNSDLTransHistoryActivity.this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(AEPSNSDLTransHistoryActivity.this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        String response = data.getStringExtra("response");
                        JSONObject jsonObject = new JSONObject(response);
                        // The cancel payload must contain an "error" object with "code" and
                        // "message" strings. If any of them is missing, the catch alert shows the
                        // exception message.
                        JSONObject jsonError = jsonObject.getJSONObject("error");

                        String strDeviceErrorCode = jsonError.getString("code");
                        String strMessage = jsonError.getString("message");

                        alertMessages.showCustomErrorMessage("" + strDeviceErrorCode + " : " + strMessage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // After a bitmap print returns, the generated image is deleted whatever the result
            // code was.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

    /**
     * Runs the print asynchronously on selectedDevice, using a job built from the current
     * receiptText. A failure shows the error code in a toast, and success is only logged.
     */
    public void printBluetooth() {
        try {
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(AEPSNSDLTransHistoryActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    })
                    .execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The single API listener for this screen. It records each successful response for issue
     * reports, then sends transaction-history replies to the response handler.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int requestCode, int status, String response) {
            IssueReportHelper.screenName = "Transaction history";
            // The last response body and its timestamp are kept in static fields, so a later issue
            // report can attach them.
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the transaction-history request code is handled. Successes for any other code
            // are recorded above but otherwise ignored.
            if (requestCode == Constant.GET_AEPS_NSDL_TRANS_HISTORY) {
                handleTransHistoryResponse(AEPSNSDLTransHistoryActivity.this, response);
            }
        }


        @Override
        public void onApiFailure(int requestCode, int status, String response) {

        }

        @Override
        public void onApiFinish(int requestCode, int status, String response) {

        }
    };


}
