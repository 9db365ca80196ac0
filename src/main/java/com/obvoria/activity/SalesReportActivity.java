/*
 * Shows a sales report for one merchant over a date range that the user chooses. On creation it
 * wires an APIManager listener and requests the merchant list. That response fills
 * MerchantAdapter, which backs a searchable picker dialog that sets merchantId and the shown
 * product name. A search runs from the search icon, or by itself after a date is picked. It checks
 * the selection and the range, signs the request with a SHA-512 checksum and calls the sales
 * report API. Both responses return through onApiListener, which routes them by request code to
 * the JSON handlers that fill the adapters or show alerts.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.MerchantAdapter;
import com.obvoria.adapter.SaleReportAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivitySalesReportBinding;
import com.obvoria.gson.resp.MerchantListResp;
import com.obvoria.gson.resp.SaleReportResp;
import com.obvoria.gson.resp.SalesReportInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Class to show the Sales Report data
 */
public class SalesReportActivity extends BaseActivity {
    // Alert
    public AlertMessages alertMessages;
    /**
     * View binding inflated in onCreate; every view access goes through it, so nothing here may
     * run before onCreate sets it.
     */
    public ActivitySalesReportBinding binding;
    /**
     * Set to dd/MM/yyyy in initView; it formats the shown dates and parses them back for the
     * pickers and the range check, so the text fields must keep this pattern.
     */
    public SimpleDateFormat dateFormat;
    public APIManager apiManager;
    public SaleReportAdapter saleReportAdapter;
    public MerchantAdapter merchantAdapter;
    /**
     * Last merchant list response; kept as the unfiltered source that the search filter narrows
     * and that onClickMerchant checks before opening the picker.
     */
    public MerchantListResp merchantListResp;
    // Declare position
    public int selectedPosition = -1;
    /**
     * merchantId starts empty, and onClickSearch refuses to query until a merchant is picked from
     * the dialog; productName is only what the merchant field displays.
     */
    public String productName = "", merchantId = "";

    /**
     * Parses the merchant list JSON and loads it into merchantAdapter; a non-success status or an
     * empty list shows the server's status message instead, and a parse error shows the exception
     * text.
     */
    private void getMerchantIdListResponseHandle(String response) {
        try {
            Debug.e("onSuccess MerchantIdList resp:", "" + response);
            this.merchantListResp = new Gson().fromJson(response, MerchantListResp.class);

            if (this.merchantListResp != null) {
                if (this.merchantListResp.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                    if (this.merchantListResp.listMerchantInfo != null && !this.merchantListResp.listMerchantInfo.isEmpty()) {
                        // Gson builds List fields as ArrayList, which is what lets this cast
                        // succeed.
                        merchantAdapter.addAll((ArrayList<MerchantListResp.MerchantListInfo>) this.merchantListResp.listMerchantInfo);
                    } else {
                        this.alertMessages.sendErrorWithMoreInfoBtnFailureAlert(merchantListResp.StatusMessage, false);
                    }
                } else {
                    this.alertMessages.sendErrorWithMoreInfoBtnFailureAlert(merchantListResp.StatusMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    /**
     * Parses the sales report JSON; on a success status the adapter is cleared first, so a new
     * search replaces the earlier rows rather than appending to them.
     */
    private void getSalesReportResponseHandle(String response) {
        try {
            SaleReportResp saleReportResp = new Gson().fromJson(response, SaleReportResp.class);

            if (saleReportResp != null && saleReportResp.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                this.saleReportAdapter.clearAll();
                if (saleReportResp.listSalesReportInfo != null && !saleReportResp.listSalesReportInfo.isEmpty()) {
                    this.saleReportAdapter.addAll((ArrayList<SalesReportInfo>) saleReportResp.listSalesReportInfo);
                } else {
                    // An empty result leaves the list empty, so the ListView shows the empty view
                    // set in initView, now carrying the server's message.
                    binding.empty.setText(saleReportResp.StatusMessage);
                }
            } else {
                this.alertMessages.sendErrorWithMoreInfoBtnFailureAlert(saleReportResp.StatusMessage,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Each tap target maps to one handler: the two date fields open pickers, the search icon runs
     * the query, and the merchant field opens the picker dialog.
     */
    private void initListeners() {
        try {
            binding.tvInEditFromDate.setOnClickListener(view -> showFromDatePickerDialog());
            binding.tvInEditToDate.setOnClickListener(view -> showToDatePickerDialog());
            binding.ivSearch.setOnClickListener(view -> onClickSearch());
            binding.tvInEditMerchant.setOnClickListener(view -> onClickMerchant());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.sales_tbar_sales_report));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Both date fields start at today's date, so a first search covers a single day; the sales
     * list gets the empty view that getSalesReportResponseHandle writes messages into.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date currentDate = new Date();
            String todayDate = this.dateFormat.format(currentDate);
            this.binding.tvInEditToDate.setText("" + todayDate);
            this.binding.tvInEditFromDate.setText("" + todayDate);

            this.merchantAdapter = new MerchantAdapter(this);
            this.saleReportAdapter = new SaleReportAdapter(this);
            this.binding.lvSaleReport.setAdapter(this.saleReportAdapter);
            this.binding.lvSaleReport.setEmptyView(this.binding.empty);

        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Opens the picker only once merchants have arrived; before that, a tap does nothing.
     */
    private void onClickMerchant() {
        try {
            if (this.merchantListResp != null && !this.merchantListResp.listMerchantInfo.isEmpty()) {
                showListViewDialog(getString(R.string.title_select), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Validates the form and requests the report. The dates sent are the values returned by
     * Utils.convertYYYYMMDDDateFormat, while the order check parses the raw dd/MM/yyyy text into
     * Date values.
     */
    private void onClickSearch() {
        try {
            String fromDate = Utils.convertYYYYMMDDDateFormat(binding.tvInEditFromDate.getText().toString().trim());
            String toDate = Utils.convertYYYYMMDDDateFormat(binding.tvInEditToDate.getText().toString().trim());

            Date fromDate1 = null, toDate1 = null;

            if (Utils.isNotEmpty(fromDate)) {
                fromDate1 = this.dateFormat.parse(binding.tvInEditFromDate.getText().toString().trim());
            }


            if (Utils.isNotEmpty(toDate)) {
                toDate1 = this.dateFormat.parse(binding.tvInEditToDate.getText().toString().trim());
            }

            // The merchant choice is checked first. The date order is compared only when both
            // converted dates are non-empty; a from date of the 10th and a to date of the 5th of
            // the same month gives a smaller to time and stops the request.
            if (Utils.isEmpty(this.merchantId)) {
                this.alertMessages.showCustomMessage(getString(R.string.raise_ticket_select_department));
            } else if (Utils.isNotEmpty(fromDate) && Utils.isNotEmpty(toDate) && (toDate1.getTime() < fromDate1.getTime())) {
                this.alertMessages.showCustomMessage(getString(R.string.bus_top_10_trans_to_date_must_be_greater));
            } else {
                // The checksum input joins KCode, the literal "Distributor", the merchant id, both
                // converted dates and the decrypted salt with "|". The field order here therefore
                // decides the SHA-512 digest sent along with the merchant id and dates.
                String transactionDetails = PreferenceManager.getKCode() + "|" + "Distributor" + "|" + this.merchantId + "|" + fromDate + "|" + toDate + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
                String toCheckCheckSum = Utils.getSHA512(transactionDetails);
                Debug.e("call CheckSum", "checkSum:" + toCheckCheckSum);
                apiManager.getSalesReportV2(Constant.GET_SALES_REPORT, this.merchantId, fromDate, toDate,toCheckCheckSum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * on click From Date
     *
     **/
    private void showFromDatePickerDialog() {
        // Opens the picker at the currently shown from date, or at today if the field is empty;
        // setMaxDate below stops dates after the present moment from being picked.
        try {
            final Calendar c = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString())) {
                c.setTime(dateFormat.parse(binding.tvInEditFromDate.getText().toString()));
            }
            DatePickerDialog datePicker = new DatePickerDialog(SalesReportActivity.this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            // Calendar months are zero-based, as DatePicker reports them, so the
                            // values go in unchanged; the time of day stays at the current time,
                            // but the format drops it.
                            newDate.set(year, monthOfYear, dayOfMonth);

                            String convertedDate = dateFormat.format(newDate.getTime());
                            binding.tvInEditFromDate.setText("" + convertedDate);

                            // Picking a date re-runs the search through the search icon's click
                            // listener, so the same validation applies as in a manual search.
                            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                                binding.ivSearch.performClick();
                            }
                        }
                    },
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
            Calendar currentTime = Calendar.getInstance();
            datePicker.getDatePicker().setMaxDate(currentTime.getTimeInMillis());
            datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Method use to show a searchable merchant list
     **/
    private void showListViewDialog(String title, final int dialogType1) {
        // Builds a dialog with a search box above a list; dialogType1 of 1 selects the merchant
        // list, and that is the only type these handlers act on.
        try {
            final View dialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(dialogView);
            final AlertDialog dialog = alertDialogBuilder.show();
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            final EditText etSearch = dialogView.findViewById(R.id.etSearch);
            ListView listView = dialogView.findViewById(R.id.listView);
            tvTitle.setText(title);
            if (dialogType1 == 1) {
                listView.setAdapter(this.merchantAdapter);
            }

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (dialogType1 == 1) {
                        // Each keystroke refilters from the full response list rather than from
                        // the current adapter contents, so deleting characters widens the results
                        // again.
                        merchantAdapter.filter(s.toString(), (ArrayList<MerchantListResp.MerchantListInfo>) merchantListResp.listMerchantInfo);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // On item click
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (dialogType1 == 1) {
                        // The position is within the filtered adapter, so the item is read through
                        // merchantAdapter.getItem rather than from merchantListResp.
                        selectedPosition = position;
                        merchantId = merchantAdapter.getItem(position).MerchantID;
                        productName = merchantAdapter.getItem(position).ProductName;
                        Debug.e("-", "ProID:" + merchantId + " ProName:" + productName);
                        binding.tvInEditMerchant.setText("" + productName);
                    }
                    dialog.dismiss();
                    // Clearing the search text after dismissing fires onTextChanged, which
                    // refilters the adapter with an empty query before the dialog next opens.
                    etSearch.setText("");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * on click To Date
     *
     **/
    private void showToDatePickerDialog() {
        // Works like the from-date picker but for the to date; both cap the selectable date at the
        // current time.
        try {
            final Calendar c = Calendar.getInstance();
            if (Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                c.setTime(dateFormat.parse(binding.tvInEditToDate.getText().toString()));
            }
            DatePickerDialog datePicker = new DatePickerDialog(SalesReportActivity.this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);

                            String convertedDate = dateFormat.format(newDate.getTime());
                            binding.tvInEditToDate.setText("" + convertedDate);

                            if (Utils.isNotEmpty(binding.tvInEditFromDate.getText().toString()) && Utils.isNotEmpty(binding.tvInEditToDate.getText().toString())) {
                                binding.ivSearch.performClick();
                            }
                        }
                    },
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
            Calendar currentTime = Calendar.getInstance();
            datePicker.getDatePicker().setMaxDate(currentTime.getTimeInMillis());
            datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so that the catch block can show the error.
        this.alertMessages = new AlertMessages(this);
        try {
            binding = ActivitySalesReportBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            this.apiManager = new APIManager(this);
            // The listener is registered before any request, so the merchant list response asked
            // for below reaches this activity.
            this.apiManager.setListner(this.onApiListener);

            // Static state shared with IssueReportHelper; onApiSuccess sets it again on each
            // response.
            IssueReportHelper.screenName= "Sales Report";

            initToolbar();
            initView();
            initListeners();
            // Requested last, after initView has created merchantAdapter, which the response
            // handler fills.
            this.apiManager.getMerchantIdList(Constant.GET_MERCHANT_ID_LIST);
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    //OnApiListener
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        // Records the screen, raw body and timestamp in IssueReportHelper for every successful
        // response, then routes by request code; the failure and finish callbacks take no action
        // here.
        @Override
        public void onApiSuccess(int responseCode, int StatusCode, String response) {
            IssueReportHelper.screenName= "Sales Report";
            IssueReportHelper.responseBody= response;
            IssueReportHelper.responseTimeStamp= Utils.getCurrentTimeStampForReportIssue();
            if (responseCode == Constant.GET_MERCHANT_ID_LIST) {
                forwardMerchantIdList(SalesReportActivity.this, response);
            } else if (responseCode == Constant.GET_SALES_REPORT) {
                forwardSalesReport(SalesReportActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int responseCode, int StatusCode, String response) {

        }

        @Override
        public void onApiFinish(int responseCode, int StatusCode, String response) {

        }
    };

    /**
     * Static entry points take the activity explicitly, so the listener can reach the private
     * handlers.
     */
    public static void forwardMerchantIdList(SalesReportActivity parent, String response) {
        parent.getMerchantIdListResponseHandle(response);
    }

    public static void forwardSalesReport(SalesReportActivity parent, String response) {
        parent.getSalesReportResponseHandle(response);
    }


}
