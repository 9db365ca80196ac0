/*
 * Shows a screen for looking up CMS Uber transaction history, either by transaction ID or by a
 * date range, and lists the rows that come back. onCreate inflates the binding, connects
 * APIManager to onApiListener, sets up the toolbar and input wiring, and then fills both date
 * fields with today's date. The search icon, the keyboard search action and a completed date pick
 * all go through searchClickListener. It validates the active mode and calls
 * getCMSUberTransHistory. A successful reply with the matching request code reaches
 * getTransHistoryResponseHandle, which parses it with Gson and refills the adapter. The shared
 * dateFormat ("dd/MM/yyyy") is used both to write and to read the date fields.
 */
package com.obvoria.cmsuber;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.cmsuber.resp.CMSUberTransHistoryResp;
import com.obvoria.databinding.ActivityCmsUberTransHistoryBinding;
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

/**
 * Implements OnCheckedChangeListener so the radio buttons can swap which input group is visible.
 * This screen only handles the transaction ID mode and the date mode.
 */
public class CMSUberTransHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public AlertMessages alertMessages;
    public ActivityCmsUberTransHistoryBinding binding;
    public APIManager apiManager;
    public CMSUberTransHistoryAdapter adapter;
    /**
     * Created in onCreate with pattern dd/MM/yyyy and Locale.ENGLISH. Every date field's text must
     * match this pattern, or parsing it in the search and picker code throws ParseException.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Routes through the static openFromDatePicker helper to the instance dialog method; errors
     * are only printed.
     */
    public View.OnClickListener fromDateClickListener = v -> {
        try {
            openFromDatePicker(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    public View.OnClickListener toDateClickListener = v -> {
        try {
            openToDatePicker(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Validates the inputs of whichever mode is checked and makes at most one request per click.
     * Invalid input only shows an error and sends nothing.
     */
    public View.OnClickListener searchClickListener = v -> {
        try {
            // Hides any earlier date-order error and drops focus from all four fields before
            // validating again.
            binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.GONE);
            binding.includeViewTransRadioHistory.tvInEditTransID.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditMobileNo.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditFromDate.clearFocus();
            binding.includeViewTransRadioHistory.tvInEditToDate.clearFocus();

            String EnteredTransId = binding.includeViewTransRadioHistory.tvInEditTransID.getText().toString().trim();
            String EnteredFromDate = binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim();
            String EnteredToDate = binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim();

            // Transaction ID mode sends the placeholder date string resource for both dates and
            // mode "1". The last argument is the checked state of the rbtnMobile filter.
            if (binding.includeViewTransRadioHistory.rbtnTransId.isChecked()) {
                String fromDate = getString(R.string.aeps_dummy_date);
                String toDate = getString(R.string.aeps_dummy_date);
                // An empty ID puts the error on its input layout and no request is sent.
                if (Utils.isEmpty(EnteredTransId)) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                } else {
                    apiManager.getCMSUberTransHistory(Constant.GET_CMS_UBER_TRANS_HISTORY, EnteredTransId, fromDate, toDate, "1", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                }

            } else if (binding.includeViewTransRadioHistory.rbtnDate.isChecked()) {
                // These stay null unless their field has text, so empty fields never reach
                // dateFormat.parse.
                Date convertedFromDate = null;
                Date convertedToDate = null;

                if (Utils.isNotEmpty(EnteredFromDate)) {
                    // Text that is present but does not match dd/MM/yyyy throws ParseException
                    // here; the catch below shows its message.
                    convertedFromDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                }

                if (Utils.isNotEmpty(EnteredToDate)) {
                    convertedToDate = dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                }

                // Checks run in this order: from date, then to date, then range order. By the
                // final branches both fields are non-empty, so both Dates were parsed and are
                // non-null.
                if (Utils.isEmpty(EnteredFromDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayFromDate, binding.includeViewTransRadioHistory.tvInEditFromDate, getString(R.string.yb_error_from_date));
                } else if (Utils.isEmpty(EnteredToDate)) {
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayToDate, binding.includeViewTransRadioHistory.tvInEditToDate, getString(R.string.yb_error_to_date));
                } else if (convertedToDate.getTime() < convertedFromDate.getTime()) {
                    // Reached only when the to date is strictly earlier than the from date, for
                    // example from the 10th to the 5th of the same month. Equal dates pass, so a
                    // single-day search is allowed.
                    binding.includeViewTransRadioHistory.tvErrDate.setVisibility(View.VISIBLE);
                    binding.includeViewTransRadioHistory.tvErrDate.setText(getString(R.string.yb_error_greater_date));
                } else {
                    // The dd/MM/yyyy field text is converted by Utils.convertYYYYMMDDDateFormat
                    // before sending. The request goes out with an empty transaction ID and mode
                    // "2".
                    String fromDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString().trim());
                    String toDate = Utils.convertYYYYMMDDDateFormat(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString().trim());
                    apiManager.getCMSUberTransHistory(Constant.GET_CMS_UBER_TRANS_HISTORY, "", fromDate, toDate, "2", binding.includeViewTransRadioHistory.rbtnMobile.isChecked());
                }
            }
        } catch (Exception e) {
            // Any failure during validation or the request call, including a parse error, is
            // printed and shown to the user as its message text.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    };

    /**
     * Clears the adapter before parsing. Old rows therefore disappear even when the reply is not a
     * success or carries no data, and the list's empty view then shows.
     */
    private void getTransHistoryResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess CMS Uber HistoryTrans resp:", "-" + responseBody.toString());
            adapter.clearAll();
            CMSUberTransHistoryResp cmsUberTransHistoryResp = new Gson().fromJson(responseBody, CMSUberTransHistoryResp.class);
            // Rows are added only when the response code matches Constant.RESPONSE_CODE and the
            // data list is non-null and non-empty. Any other code puts the server's message into
            // the empty view.
            if (cmsUberTransHistoryResp != null) {
                if (cmsUberTransHistoryResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (cmsUberTransHistoryResp.getData() != null && !cmsUberTransHistoryResp.getData().isEmpty()) {
                        // Passes the parsed data list to the adapter through a raw ArrayList cast.
                        adapter.addAll((ArrayList) cmsUberTransHistoryResp.getData());
                    }
                } else {
                    binding.empty.setText(cmsUberTransHistoryResp.getResponseMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Uses the toolbar as the action bar with an up arrow; tapping the arrow runs onBackPressed.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.cms_uber_trans_history));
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
            // Autofill is turned off only on API 26 and above, the level where
            // Build.VERSION_CODES.O applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(CMSUberTransHistoryActivity.this);
            }
            // Shows the mobile/web filter row and hides the mobile-number radio. onCheckedChanged
            // only handles the transaction ID and date radios.
            binding.includeViewTransRadioHistory.llMobileWebFilterContainer.setVisibility(View.VISIBLE);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setVisibility(View.GONE);
            adapter = new CMSUberTransHistoryAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // The list shows binding.empty whenever the adapter holds no rows.
            // getTransHistoryResponseHandle also writes server messages into that view.
            binding.lvTransHistory.setEmptyView(binding.empty);
            // Each field gets its own watcher instance, keyed by that field's view id.
            binding.includeViewTransRadioHistory.tvInEditTransID.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditTransID));
            binding.includeViewTransRadioHistory.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditMobileNo));
            binding.includeViewTransRadioHistory.tvInEditFromDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditFromDate));
            binding.includeViewTransRadioHistory.tvInEditToDate.addTextChangedListener(new GenericTextWatcher(binding.includeViewTransRadioHistory.tvInEditToDate));
            // Tapping a date field opens its picker.
            binding.includeViewTransRadioHistory.tvInEditFromDate.setOnClickListener(fromDateClickListener);
            binding.includeViewTransRadioHistory.tvInEditToDate.setOnClickListener(toDateClickListener);
            binding.includeViewTransRadioHistory.ivSearch.setOnClickListener(searchClickListener);
            binding.includeViewTransRadioHistory.rbtnTransId.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnMobileNo.setOnCheckedChangeListener(this);
            binding.includeViewTransRadioHistory.rbtnDate.setOnCheckedChangeListener(this);
            // The IME search or done action, or an Enter key-down, triggers the same search as
            // tapping the icon. The event can be null for IME actions, which is why it is checked
            // before use.
            binding.includeViewTransRadioHistory.tvInEditMobileNo.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    binding.includeViewTransRadioHistory.ivSearch.performClick();
                    return true;
                }
                return false;
            });
            // Same keyboard handling as the mobile field, for the transaction ID field.
            binding.includeViewTransRadioHistory.tvInEditTransID.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    binding.includeViewTransRadioHistory.ivSearch.performClick();
                    return true;
                }
                return false;
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * After each edit, the watcher calls Utils.setErrorVisibility on the edited field's layout,
     * matched by view id, with a message chosen for that field. For the mobile field, the message
     * depends on whether the field has text.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View targetView;

        private GenericTextWatcher(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            switch (targetView.getId()) {
                case R.id.tvInEditTransID:
                    Utils.setErrorVisibility(binding.includeViewTransRadioHistory.tvInLayTransID, binding.includeViewTransRadioHistory.tvInEditTransID, getString(R.string.dmt_enter_transaction_id));
                    break;
                case R.id.tvInEditMobileNo:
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

    /**
     * The picker opens on the date in the from field, or on today if the field is empty. Text that
     * cannot be parsed throws and is reported by the catch.
     */
    private void showFromDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()));
            }
            final DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                // DatePicker months are zero-based like Calendar's, so the month value passes
                // straight into Calendar.set with no shift.
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar mCalendar = Calendar.getInstance();
                    // Only the year, month and day are replaced. The time of day stays from now,
                    // which does not matter because only the date part is formatted.
                    mCalendar.set(year, month, day);
                    String selectedDate = dateFormat.format(mCalendar.getTime());
                    // Writing the text also fires this field's GenericTextWatcher.
                    binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + selectedDate);
                    // Starts a search automatically once both dates are filled.
                    // searchClickListener still rejects a range whose to date comes before its
                    // from date.
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar calendarcMAxDate = Calendar.getInstance();
            // Limits the picker to today, so no future date can be chosen.
            fromDatePickerDialog.getDatePicker().setMaxDate(calendarcMAxDate.getTimeInMillis());
            fromDatePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Mirrors the from-date picker for the to field, with the same starting date, auto-search and
     * upper limit.
     */
    private void showToDatePickerDialog() {
        try {
            final Calendar calendar = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                calendar.setTime(dateFormat.parse(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString()));
            }
            final DatePickerDialog toDatePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(year, month, day);
                    String selectedDate = dateFormat.format(mCalendar.getTime());
                    binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + selectedDate);
                    if (Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.includeViewTransRadioHistory.tvInEditToDate.getText().toString())) {
                        binding.includeViewTransRadioHistory.ivSearch.performClick();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar calendarcMAxDate = Calendar.getInstance();
            toDatePickerDialog.getDatePicker().setMaxDate(calendarcMAxDate.getTimeInMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Static forwarders that let listeners and callbacks reach the private instance methods.
     */
    public static void openFromDatePicker(CMSUberTransHistoryActivity cmsUberTransHistoryActivity) {
        cmsUberTransHistoryActivity.showFromDatePickerDialog();
    }

    public static void openToDatePicker(CMSUberTransHistoryActivity cmsUberTransHistoryActivity) {
        cmsUberTransHistoryActivity.showToDatePickerDialog();
    }

    public static void dispatchTransHistoryResponse(CMSUberTransHistoryActivity cmsUberTransHistoryActivity, String responseBody) {
        cmsUberTransHistoryActivity.getTransHistoryResponseHandle(responseBody);
    }

    /**
     * Receives the APIManager callbacks that were registered in onCreate.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String responseBody) {
            // Before any routing, stores the screen name, the raw body and a timestamp in
            // IssueReportHelper's static fields for issue reports.
            IssueReportHelper.screenName = "Transaction history";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the transaction history request code is handled; replies with other codes are
            // ignored.
            if (requestCode == Constant.GET_CMS_UBER_TRANS_HISTORY) {
                dispatchTransHistoryResponse(CMSUberTransHistoryActivity.this, responseBody);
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
    public void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper so the screen's resources resolve in the
        // locale it chooses.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Reacts only to a button becoming checked, so the unchecked event from the other radio
     * changes nothing. Both modes keep the mobile-number container hidden.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch can still show an error if inflation fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCmsUberTransHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            // The listener must be set before any request; otherwise replies would not reach this
            // screen.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Transaction history";
            initToolbar();
            initView();
            // Created after initView. The listeners wired there only use it on later user actions,
            // so it is set by the time they run.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date currentDate = new Date();
            String dateFormatDate = dateFormat.format(currentDate);
            // Both fields start at today, so a date search works right away with a one-day range.
            // These setText calls also fire the date watchers.
            binding.includeViewTransRadioHistory.tvInEditToDate.setText("" + dateFormatDate);
            binding.includeViewTransRadioHistory.tvInEditFromDate.setText("" + dateFormatDate);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
