/*
 * Looks up a reference id and, once it is confirmed, records a payment. The id is either passed in
 * the launch intent, where it is locked, or typed by the user. RefTask posts it with location and
 * merchant id, stores the validated model in Globals, then either forwards to the denominations
 * screen or shows name, amount and reference for confirmation. The confirm button runs
 * confirmationTask, which posts ids taken from that stored model, keeps the payment response in
 * Globals and opens Successscreen. Both tasks report failure only through Globals.lastErrMsg:
 * onPreExecute clears it, doInBackground sets it, and showErrorDialog reads it in onPostExecute.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.ReferenceModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;
import com.selbetix.ubercms_bc_sdk.data.ValidateResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class ReferenceScreen extends BaseActivity {

    private EditText refEt;
    private Button nextBtn,confirmBtn;
    private TextView versionTv,refidTv,amountTv,nameTv;
    private Context context;
    private DataSource dataSource;
    private ScrollView scrollView;
    /**
     * imei, merchantid, superMerchId and referenceId are read from the launch intent in onCreate;
     * both tasks send imei and superMerchId with their POST.
     */
    private String imei,merchantid,txnId,mobileNumber,uniqueid,amount,name,referenceId,superMerchId;
    private LinearLayout referencelayout,detailslayout;
    /**
     * Default to 0 when the launching intent carries no LATITUDE or LONGITUDE extra, and are sent
     * as-is in the reference request.
     */
    private double latitude,longitude;
    private String secretkey;
    private Gson gson = new Gson();
    /**
     * Kept as a field so showErrorDialog can build the dialog inside one try block and show it in
     * a separate one.
     */
    private CustomDialog errDlg;

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.reference_screen);

      EdgeToEdge.enable(this);
      // Pads the root with the system bar insets, then swaps in the keyboard's bottom inset while
      // it is open so the input stays visible; e.g. bars bottom 48 and keyboard 800 give bottom
      // padding 800.
      ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
          Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

          v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
          if (imeInsets.bottom > 0) {
              v.setPadding(v.getPaddingLeft(),
                      v.getPaddingTop(),
                      v.getPaddingRight(),
                      imeInsets.bottom);
          }

          return insets;
      });

      // Set status bar icons dark
      WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
      if (controller != null) {
          controller.setAppearanceLightStatusBars(true);
          controller.setAppearanceLightNavigationBars(true);
      }

      // This activity serves as the context for the progress dialog, the HTTP calls, the string
      // lookups and the next-screen intents.
      context = this;
      dataSource = new DataSource(ReferenceScreen.this);
      versionTv = findViewById(R.id.tv_version);
      String vnName = Utils.getVersion(context);
      if (Utils.isValidString(vnName)) {
          versionTv.setText("Version : "+vnName);
      }
      refEt = findViewById(R.id.et_refernceid);
      nextBtn = findViewById(R.id.btn_next);
      nextBtn.setOnClickListener(listener);
      confirmBtn = findViewById(R.id.btn_confirm);
      confirmBtn.setOnClickListener(listener);
      amountTv = findViewById(R.id.tv_amount);
      nameTv = findViewById(R.id.tv_name);
      refidTv = findViewById(R.id.tv_refid);
      detailslayout = findViewById(R.id.details_layout);
      referencelayout = findViewById(R.id.ref_lv);

      Intent intent = getIntent();
      if (intent != null) {
          merchantid = intent.getStringExtra("MERCHANT_ID");
          Utils.logD("merchant id:" + merchantid);
          imei = intent.getStringExtra("IMEI");
          latitude = intent.getDoubleExtra("LATITUDE", 0);
          longitude = intent.getDoubleExtra("LONGITUDE", 0);
          superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
          referenceId = intent.getStringExtra("REFERENCE_ID");
      }

      // A reference id passed in by the caller is shown but disabled and dimmed to half opacity so
      // it cannot be edited; otherwise the field stays editable at full opacity.
      if (Utils.isValidString(referenceId)){
          refEt.setText(referenceId);
          refEt.setEnabled(false);
          refEt.setAlpha(0.5f);
      }else {
          refEt.setEnabled(true);
          refEt.setAlpha(1.0f);
      }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_next) {
                // Trimmed so that surrounding spaces are not sent to the server.
                String refNo = refEt.getText().toString().trim();
                if (Utils.isValidString(refNo)) {
                    ReferenceModel refModel = new ReferenceModel();
                    refModel.setReferenceId(refNo);
                    refModel.setBcLatitude(latitude);
                    refModel.setBcLongitude(longitude);
                    refModel.setBcLoginId(merchantid);
                    // A new task is created for every click because an AsyncTask instance can be
                    // executed only once.
                    new RefTask().execute(refModel);
                } else {
                    Utils.showSimpleAlert(ReferenceScreen.this, "Please enter a valid Reference Id", false, true, false, false, false);
                }
            } else if (view.getId()==R.id.btn_confirm){
                goNext();
            }

        }
    };

    /**
     * Reads the transaction id and reference id from Globals.uberCmsValidateResponseModel, so it
     * depends on a RefTask that has already succeeded and stored that model.
     */
    private void goNext(){
        Utils.logD("go next");
        ReferenceConfirmationReqModel refreqModel = new ReferenceConfirmationReqModel();
        refreqModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
        refreqModel.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());
        new confirmationTask().execute(refreqModel);
    }

    public class RefTask extends AsyncTask<ReferenceModel, Object, Object> {
        @Override
        public Object doInBackground(ReferenceModel... models) {
            try {
                String url = FingPayUtils.getRefUrl();
                ReferenceModel model = models[0];
                if (Utils.isValidString(url) && model != null) {
                    String data = gson.toJson(model);
                    Utils.logD("data :"+data.toString());
                    if (Utils.isValidString(data)) {
                        // A null stream sets the null-response message, so showErrorDialog
                        // reports an error instead of success.
                        InputStream is = HttpRequest.postDataLogin(url, data, context,imei,superMerchId);
                        if (is != null) {
                            // Parsing honours the gzip setting for this context, and the parser
                            // may return null, which is handled below.
                            ValidateResponse refResponse = (ValidateResponse) Utils.parseResponseLogin(is, ValidateResponse.class, Utils.isGzipEnabled(context),context);
                            if (refResponse != null) {
                                Utils.logD(refResponse.toString());
                                // The model is stored only when the server reports success with
                                // data; otherwise the server's message becomes the error text that
                                // onPostExecute shows.
                                if (refResponse.isStatus() && refResponse.getData() != null) {
                                    UberCmsValidateResponseModel responseModel = refResponse.getData();
                                    if (responseModel != null){
                                        Globals.uberCmsValidateResponseModel = responseModel;
                                    }
                                } else {
                                    Globals.lastErrMsg = refResponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // Exception text is used only when no message was set earlier, so a more specific
                // server or null-response message is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // Cleared before each run so that a message left by an earlier task cannot make this
            // one look failed.
            Globals.lastErrMsg = "";
            try {
                // Any open progress dialog is dismissed first so only one is on screen while the
                // request runs.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        public void onPostExecute(Object o) {
           try {
                // Skipped once the activity is finishing, since the dialog belongs to this
                // activity's window.
                if (!isFinishing()) {
                    Utils.dismissProgressDialog();
                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }

            // True means no error was recorded; on false the error dialog is already showing and
            // the screen stays on reference entry.
            if (showErrorDialog()) {
                // A flag of 1 hands the flow to the denominations screen with the same caller
                // data. FLAG_ACTIVITY_FORWARD_RESULT makes that screen's result go to whoever
                // started this one, and finish removes this screen. Any other value shows the
                // details inline.
                if (Globals.uberCmsValidateResponseModel.getShowDenominationsFlag() == 1) {
                    Intent intent = new Intent(context, CmsIciciDenominationsScreen.class);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    intent.putExtra("MERCHANT_ID", merchantid);
                    intent.putExtra("IMEI",imei);
                    intent.putExtra("SUPER_MERCHANTID",superMerchId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    referencelayout.setVisibility(View.GONE);
                    detailslayout.setVisibility(View.VISIBLE);
                    String name = Globals.uberCmsValidateResponseModel.getName();
                    nameTv.setText(name);
                    // Shown through String.valueOf with no currency formatting.
                    String amount = String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount());
                    amountTv.setText(amount);
                    String referenceId = Globals.uberCmsValidateResponseModel.getReferenceId();
                    refidTv.setText(referenceId);
                }
            }
           super.onPostExecute(o);
        }
    }

    /**
     * Same request and error pattern as RefTask, but it posts the confirmation ids to the details
     * URL and parses a PaymentResponse.
     */
    public class confirmationTask extends AsyncTask<ReferenceConfirmationReqModel, Object, Object> {

        @Override
        public Object doInBackground(ReferenceConfirmationReqModel... models) {
            try {
                String url = FingPayUtils.getDetailsUrl();
                ReferenceConfirmationReqModel model = models[0];

                if (Utils.isValidString(url) && model != null) {
                    String data = gson.toJson(model);
                    if (Utils.isValidString(data)) {
                        InputStream is = HttpRequest.postDataLogin(url, data, context, imei, superMerchId);
                        if (is != null) {
                            PaymentResponse paymentResponse = (PaymentResponse) Utils.parseResponseLogin(is, PaymentResponse.class, Utils.isGzipEnabled(context), context);
                            if (paymentResponse != null) {
                                Utils.logD(paymentResponse.toString());
                                // Only a successful response is kept in Globals.paymentResponse,
                                // which Successscreen reads to build its result.
                                if (paymentResponse.isStatus()) {
                                    Globals.paymentResponse = paymentResponse;

                                } else {
                                    Globals.lastErrMsg = paymentResponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }

                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // On success Successscreen takes over with FLAG_ACTIVITY_FORWARD_RESULT, so its
            // setResult reaches the original caller of this screen.
            if (showErrorDialog()) {
                // success
                Intent i = new Intent(context, Successscreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(i);
                finish();
            }

            // Runs on both paths; on failure showErrorDialog has already dismissed the progress
            // dialog before showing the error.
            Utils.dismissProgressDialog();
            super.onPostExecute(o);
        }

        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Ends this screen with TRANS_STATUS false, the given message and the txnId field. It returns
     * RESULT_OK when the message is valid and RESULT_CANCELED otherwise, so the caller can tell a
     * reported error from a bare cancel.
     */
    public void closeError(String msg) {
        Utils.logD("closeError");

        Intent intent = new Intent();
        boolean res = false;

        intent.putExtra("TRANS_STATUS", res);
        Utils.logD("TRANS_STATUS : "+res);

        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : "+msg);

        intent.putExtra("TXN_ID", txnId);
        Utils.logD("TXN ID :"+txnId);

        if (Utils.isValidString(msg)) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }

        finish();
    }

    /**
     * Returns true when Globals.lastErrMsg is empty. Otherwise it builds a non-cancelable alert,
     * clears the message, dismisses the progress dialog, shows the alert and returns false. If
     * building the dialog throws, it logs and returns true. A failure in show() is only logged and
     * still returns false.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        try {
            if (!isFinishing()) {
                if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                    errDlg = new CustomDialog(this, Globals.lastErrMsg,
                            true, false, false, false,
                            true, false);

                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    status = false;
                    errDlg.setCancelable(false);
                    // Cleared as soon as it is consumed so the same message is not shown again by
                    // a later call.
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                }
            }
        } catch (Exception e) {
            Utils.logE(e);
            return true;
        }
        if (!status) {
            try {
                errDlg.show();
            } catch (Exception e) {
                Utils.logE(e);
            }
        }
        return status;
    }

}
