/*
 * Confirms the collection of a reference with the OTP the customer received. onCreate copies the
 * reference and transaction id from the stored validate reply into Globals.refid and
 * Globals.fingpayTransactionId and shows them. The collect button checks the OTP length, builds a
 * request model and runs ConfirmTask, which posts it as JSON off the main thread and parses a
 * GeneralResponse. Error text travels through Globals.lastErrMsg: the background step sets it and
 * onPostExecute reads and clears it. On success the reply is kept in Globals.confirmresponse, and
 * close() hands status, message and transaction id back to the calling activity.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateOtpRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * After the denominations of a reference were added: the BC enters the OTP the customer received
 * and the collection of the reference (Globals.refid) is confirmed. The result goes back to the
 * caller of the SDK (MESSAGE, TRANS_STATUS, TXN_ID).
 */
public class OtpRefIdScreen extends BaseActivity {

    private EditText otpEt;
    private DataSource dataSource;
    private String imei, superMerchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_otp);
        dataSource = new DataSource(this);
        imei = getIntent().getStringExtra("IMEI");
        superMerchId = getIntent().getStringExtra("SUPER_MERCHANTID");
        TextView screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.otp));
        // The reference validated on ReferenceScreen is the one whose denominations were just added.
        Globals.refid = Globals.uberCmsValidateResponseModel.getReferenceId();
        // This global must be set before the collect button is used, because both the confirm
        // request and the result intent read it rather than the validate reply.
        Globals.fingpayTransactionId = Globals.uberCmsValidateResponseModel.getFingPayTransactionId();
        TextView refTv = findViewById(R.id.tv_code);
        refTv.setText(Globals.refid);
        // When no add reply is stored, the mobile-number view keeps whatever text the layout gives
        // it.
        if (Globals.addresponse != null) {
            ((TextView) findViewById(R.id.tv_mob_num)).setText(Globals.addresponse.getMessage());
        }
        otpEt = findViewById(R.id.et_otp);
        // Resend stays disabled, and no click handler is attached to it on this screen.
        findViewById(R.id.btn_resend).setEnabled(false);
        Button collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(v -> {
            String otp = otpEt.getText().toString().trim();
            // Only the length is checked. A trimmed "123" is rejected, while "1234" or longer
            // passes, and the characters are never checked to be digits.
            if (otp.length() < 4) {
                Utils.showSimpleAlert(OtpRefIdScreen.this, getString(R.string.valid_otp));
                return;
            }
            UberCmsValidateOtpRequestModel model = new UberCmsValidateOtpRequestModel();
            model.setReferenceId(Globals.refid);
            model.setFingpayTransactionId(Globals.fingpayTransactionId);
            model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
            model.setOtp(otp);
            new ConfirmTask().execute(model);
        });
    }

    /**
     * Always sets RESULT_OK, even when status is false, so the caller has to read TRANS_STATUS to
     * learn the outcome. In this class only the success path of ConfirmTask calls it.
     */
    private void close(boolean status, String msg) {
        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", status);
        result.putExtra("MESSAGE", msg);
        result.putExtra("TXN_ID", Globals.fingpayTransactionId);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public class ConfirmTask extends AsyncTask<UberCmsValidateOtpRequestModel, Object, GeneralResponse> {
        @Override
        public void onPreExecute() {
            // Cleared first so that a message left by an earlier attempt is not shown for this
            // one.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(OtpRefIdScreen.this);
        }

        @Override
        public GeneralResponse doInBackground(UberCmsValidateOtpRequestModel... args) {
            try {
                InputStream in = HttpRequest.postDataLogin(FingPayUtils.getConfirmUrl(), new Gson().toJson(args[0]),
                        OtpRefIdScreen.this, imei, superMerchId);
                // A null stream returns null without setting lastErrMsg, so the alert falls back
                // to the response_null string.
                if (in == null) return null;
                GeneralResponse response = Utils.parseResponse(in, GeneralResponse.class, OtpRefIdScreen.this);
                // A reply with status false is still returned. onPostExecute treats it as a
                // failure and shows the message stored here.
                if (response != null && !response.isStatus()) Globals.lastErrMsg = response.getMessage();
                return response;
            } catch (Exception e) {
                // A message already stored in lastErrMsg is kept, and the exception text is used
                // only when none is present.
                if (!Utils.isValidString(Globals.lastErrMsg)) Globals.lastErrMsg = e.toString();
                return null;
            }
        }

        @Override
        public void onPostExecute(GeneralResponse response) {
            Utils.dismissProgressDialog();
            // Only a non-null reply with status true counts as success. A null reply and a false
            // status both take the alert branch.
            if (response != null && response.isStatus()) {
                Globals.confirmresponse = response;
                close(true, response.getMessage());
            } else {
                Utils.showSimpleAlert(OtpRefIdScreen.this, Utils.isValidString(Globals.lastErrMsg)
                        ? Globals.lastErrMsg : getString(R.string.response_null));
                // Cleared after the alert so the screen stays open for another OTP attempt without
                // a stale message.
                Globals.lastErrMsg = "";
            }
        }
    }
}
