/*
 * Shows the centre's loans from Globals.samastaCenterResponse, each with a tick box, and keeps a
 * running total of the ticked loans' amounts. Next turns the ticked loans into a payment request
 * for the entered mobile number, each loan paid at its full total. PaymentTask posts it, then
 * opens CmsOtpScreen with the returned transaction id. The ticked state lives in the
 * SamastaCenterData items themselves, so the adapter rows, updateTotal and pay all read the same
 * list.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterSubmitData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Samasta centre collection: lists the loans of the centre fetched by CmsSamastaBranchScreen
 * (Globals.samastaCenterResponse); the BC ticks the loans being paid and the total is shown. Next
 * initiates the ticked loans' payment (each in full) as the branch screen's token payment does, and
 * the depositor's OTP screen posts it.
 */
public class CmsSamastaCenterScreen extends BaseActivity {

    /**
     * Backing list of the adapter; holds each loan's ticked state and is filled once in onCreate.
     */
    private final List<SamastaCenterData> centers = new ArrayList<>();
    private TextView totalTv;
    private EditText mobileEt;
    /**
     * centerId is sent as the agency code and with every submitted loan; amount and imei are only
     * passed on to the OTP screen.
     */
    private String centerId, amount, imei;
    private double latitude, longitude;
    private boolean isLogout = false;
    /**
     * Reply to the payment request, read by onPostExecute on the UI thread.
     */
    private PaymentResponse trResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_center_screen);
        Intent intent = getIntent();
        centerId = intent.getStringExtra("CENTER_ID");
        amount = intent.getStringExtra("AMOUNT");
        latitude = intent.getDoubleExtra("LATITUDE", 0.0d);
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0d);
        imei = intent.getStringExtra("IMEI");
        mobileEt = findViewById(R.id.et_mobile);
        findViewById(R.id.btn_next).setOnClickListener(v -> pay());
        TextView screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.samasta));
        totalTv = findViewById(R.id.tv_total_amount);
        SamastaCenterResponse response = Globals.samastaCenterResponse;
        // With no response or no data, the list stays empty and an alert says so.
        if (response != null && response.getData() != null) centers.addAll(response.getData());
        ListView centersLv = findViewById(R.id.lv_centers);
        centersLv.setAdapter(new CenterAdapter(this, centers));
        if (centers.isEmpty()) Utils.showSimpleAlert(this, getString(R.string.no_data));
        updateTotal();
    }

    /**
     * Sums the ticked loans' total amounts through parse. For example, ticked "1200" and "800.50"
     * give 2000.5, while an unparseable amount adds 0.
     */
    void updateTotal() {
        double total = 0;
        for (SamastaCenterData c : centers) {
            if (c.isChecked()) total += parse(c.getTotalAmount());
        }
        totalTv.setText(getString(R.string.Rs) + " " + Utils.getFormattedPrice(total));
    }

    /** The ticked loans, each paid in full, for the depositor's mobile (the branch screen's token payment, with the centre's loans). */
    private void pay() {
        List<SamastaCenterSubmitData> loans = new ArrayList<>();
        double total = 0;
        for (SamastaCenterData c : centers) {
            if (!c.isChecked()) continue;
            // Each ticked loan is paid in full: its user amount is set to its total before it is
            // wrapped for submission.
            c.setUserAmt(c.getTotalAmount());
            loans.add(new SamastaCenterSubmitData(c, centerId));
            // The sum uses the same parse as updateTotal, so it matches the total shown on screen.
            total += parse(c.getTotalAmount());
        }
        String mobile = mobileEt.getText().toString().trim();
        // The selection is checked before the mobile number, so an empty selection is reported
        // first.
        if (loans.isEmpty()) {
            Utils.showSimpleAlert(this, getString(R.string.sel_one));
        } else if (!Utils.isValidString(mobile) || mobile.length() != 10) {
            Utils.showSimpleAlert(this, getString(R.string.valid_mobile));
        } else {
            SamastaPaymentReqModel paymentReqModel = new SamastaPaymentReqModel();
            paymentReqModel.setAgencyCode(centerId);
            paymentReqModel.setMobileNumber(mobile);
            // Fixed corporate super merchant id for this flow.
            paymentReqModel.setCorporateSuperMerchantId(326);
            paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
            paymentReqModel.setBcLatitude(latitude);
            paymentReqModel.setBcLongitude(longitude);
            paymentReqModel.setBcLoginId(new DataSource(this).shardPreferences.getValue("USERNAME_PREF"));
            paymentReqModel.setAmount(total);
            paymentReqModel.setSamastaCenterDemand(loans);
            // isCenter 1 marks the request as a centre payment of the listed loans.
            paymentReqModel.setIsCenter(1);
            new PaymentTask().execute(paymentReqModel);
        }
    }

    /** Initiates the payment (message = the transaction id), then the OTP screen, as CmsSamastaBranchScreen.PaymentTask. */
    public class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Any progress dialog still showing is dismissed before a new one is opened.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(CmsSamastaCenterScreen.this);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... paymentReqModels) {
            try {
                // The request is stored in Globals before posting, so it is set whether or not the
                // call succeeds.
                Globals.samastaPaymentReqModel = paymentReqModels[0];
                InputStream inputStream = HttpRequest.postData(FingPayUtils.getSamastaPaymentNewUrl(), new Gson().toJson(paymentReqModels[0]), CmsSamastaCenterScreen.this);
                if (inputStream != null) {
                    trResponse = (PaymentResponse) Utils.parseResponse(inputStream, PaymentResponse.class);
                    if (trResponse == null) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    } else if (trResponse.getStatusCode() == 10006L) {
                        isLogout = true;
                        Globals.lastErrMsg = trResponse.getMessage();
                    } else if (trResponse.isStatus()) {
                        // Only a reply with status true is kept in Globals.paymentResponse.
                        Globals.paymentResponse = trResponse;
                    } else {
                        Globals.lastErrMsg = trResponse.getMessage();
                    }
                }
            } catch (Exception e) {
                // An exception keeps a message already recorded; otherwise its own text is shown.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            Utils.dismissProgressDialog();
            // A pending message wins: it is shown once with the sign-out flag, then both are
            // reset.
            if (Utils.isValidString(Globals.lastErrMsg)) {
                CustomDialogRnfi errDlg = new CustomDialogRnfi(CmsSamastaCenterScreen.this, Globals.lastErrMsg, false, isLogout);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                isLogout = false;
                errDlg.show();
            } else if (trResponse != null && trResponse.isStatus() && Utils.isValidString(trResponse.getMessage())) {
                Globals.fingpayTransactionId = trResponse.getMessage();
                Intent i = new Intent(CmsSamastaCenterScreen.this, CmsOtpScreen.class);
                // The OTP screen's result goes to this screen's caller, and finish drops this
                // screen.
                i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                i.putExtra("AMOUNT", amount);
                i.putExtra("LATITUDE", latitude);
                i.putExtra("LONGITUDE", longitude);
                i.putExtra("IMEI", imei);
                // Both flags are true for a centre payment, and the OTP screen receives them along
                // with the location, amount and imei extras.
                i.putExtra("IS_CUSTOMER", true);
                i.putExtra("IS_CENTER", true);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Turns an amount string into a number for totals. Null, blank or non-numeric text gives 0,
     * and surrounding spaces are trimmed, so " 500 " gives 500.
     */
    private static double parse(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class CenterAdapter extends ArrayAdapter<SamastaCenterData> {
        CenterAdapter(Context context, List<SamastaCenterData> list) {
            super(context, R.layout.samasta_center_child, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; otherwise one is inflated from samasta_center_child.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.samasta_center_child, parent, false);
            final SamastaCenterData data = getItem(position);
            ((TextView) row.findViewById(R.id.tv_customer_name)).setText(data.getName());
            ((TextView) row.findViewById(R.id.tv_amount)).setText(data.getTotalAmount());
            CheckBox cb = row.findViewById(R.id.cb_center);
            // The old listener is removed before setChecked, so binding a recycled row does not
            // write this row's state into the item it showed before.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(data.isChecked());
            // A tap stores the new state on the item and recomputes the total on screen.
            cb.setOnCheckedChangeListener((b, checked) -> {
                data.setChecked(checked);
                updateTotal();
            });
            return row;
        }
    }
}
