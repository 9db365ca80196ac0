/*
 * Scans a QR code, looks up the amount tied to it, asks the user to confirm that amount, submits
 * the scan and returns the outcome to the calling activity. A scan result arrives in
 * onActivityResult, which builds a QrRequestModel from the intent's coordinates, the stored
 * username and the selected corporate id and runs AmountTask. When AmountTask returns an amount,
 * CustomPopUp opens, and its yes button runs SubmitTask with the same scanned text. Both tasks
 * post JSON on a background thread and hand results to their onPostExecute through Globals
 * (lastErrMsg, cmsResponse, cmsResponseModel) and the responseModel field. The OK button finishes
 * the activity with Globals.cmsResponse as the result.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponse;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsScanQrScreen extends BaseActivity {
    private TextView versionTv, statusTv, amountTv, screenTv;
    private Button scanBtn, okBtn;
    private Double latitude, longitude;
    private String title;
    private Context context;
    private View.OnClickListener listener;
    private CustomDialogRnfi errDlg;
    /**
     * isLogout is set by either task when a response carries a session-ending code;
     * showErrorDialog reads and clears it to pick the dialog variant.
     */
    private boolean goBack = false, isLogout = false;
    private Gson gson = new Gson();
    private LinearLayout detailsLayout;
    private ImageView statusIv;
    private boolean inProgress = false;
    /**
     * Amount data from the latest AmountTask; cleared in its onPreExecute so a failed lookup can
     * never reopen the popup with an earlier amount.
     */
    private CollectCashResponseModel responseModel;
    /**
     * Holds the escaped scanned text so AmountTask.onPostExecute can pass exactly the same text on
     * to the popup and from there to SubmitTask.
     */
    private String scanContent;
    private DataSource dataSource;

    /**
     * The listener is built in the constructor, before onCreate, but it only touches fields when
     * clicked, by which time onCreate has assigned them.
     */
    public CmsScanQrScreen() {
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_scan) {
                    scanQr();
                } else if (view.getId() == R.id.btn_ok) {
                    // OK does nothing until a SubmitTask has stored a parsed response; after that
                    // it finishes the screen with that response.
                    if (Globals.cmsResponse != null)
                        close(Globals.cmsResponse);
                }
            }
        };
    }

    private void scanQr() {
        // Hides the previous result panel so a stale status is not shown while a new scan is in
        // progress.
        detailsLayout.setVisibility(View.GONE);
        try {
            IntentIntegrator integrator = new IntentIntegrator(CmsScanQrScreen.this);
            integrator.addExtra("SAVE_HISTORY", false);
            integrator.initiateScan();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no error is pending, or false after showing one. The message is cleared
     * once the dialog is built so the same error is not shown twice. The isLogout flag selects the
     * last dialog flag and is reset, so one session-ending response affects only one dialog.
     */
    private boolean showErrorDialog() {
        boolean result = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            result = false;
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return result;
    }

    /**
     * Differs from showErrorDialog by passing true for both dialog flags and by catching
     * exceptions from building or showing the dialog, which are logged instead of thrown.
     */
    private boolean showErrorDialogSession() {
        boolean result = true;
        try {
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                // The dialog is considered shown even if show() itself fails
                result = false;
                try {
                    errDlg.show();
                } catch (Exception e) {
                    Utils.logD(e.toString());
                }
            }
        } catch (Exception e) {
            Utils.logD(e.toString());
        }
        return result;
    }

    /**
     * The popup receives both the amount for its message and the scanned text for the later
     * submit; making it non-cancelable forces an explicit yes or no.
     */
    private void showPopup(double amt, String cont) {
        Dialog dialog = new CustomPopUp(amt, cont);
        dialog.show();
        dialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_scanqr_screen);
        EdgeToEdge.enable(this);
        View rootView = findViewById(R.id.main);
        // Pads the root view by the system bar insets. When the keyboard is open, the bottom
        // padding is replaced by its height. For example, a 48px navigation bar and an 800px
        // keyboard give a bottom padding of 800.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing coordinates default to 0.0 and are sent in the requests as they are.
            latitude = intent.getDoubleExtra("LATITUDE", 0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0d);
            title = intent.getStringExtra("title");
        }
        versionTv = findViewById(R.id.tv_version);
        String appVersion = Utils.getVersion(context);
        // The version label is set only when a valid version string is found; otherwise the
        // layout's own text stays.
        if (Utils.isValidString(appVersion)) {
            appVersion = "Version : " + appVersion;
            versionTv.setText(appVersion);
        }
        scanBtn = findViewById(R.id.btn_scan);
        scanBtn.setOnClickListener(listener);
        detailsLayout = findViewById(R.id.layout_details);
        statusIv = findViewById(R.id.iv_status);
        statusTv = findViewById(R.id.tv_status);
        amountTv = findViewById(R.id.tv_amount);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(title);
        // When this extra is true, the scanner opens right away without waiting for the Scan
        // button.
        boolean isFromSatyaFlow = intent.hasExtra("is_from_satya_flow") && intent.getBooleanExtra("is_from_satya_flow", false);
        if(isFromSatyaFlow){
            scanQr();
        }
    }

    /**
     * Builds the activity result from the response. MESSAGE and TRANS_STATUS are always put;
     * TXN_ID and TRANS_TIMESTAMP are added only when data exists and each value is a valid string.
     * The result code is RESULT_OK even when the transaction failed, so callers must read
     * TRANS_STATUS.
     */
    public void close(CmsResponse response) {
        Utils.logD("close : " + response.toString());
        String result = response.getMessage();
        boolean status = response.isStatus();
        Toast.makeText(context, "message :" + result, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", status);
        Utils.logD("TRANS_STATUS : true");
        intent.putExtra("MESSAGE", result);
        Utils.logD("MESSAGE : " + result);
        CmsResponseModel data = response.getData();
        if (data != null) {
            String txnId = data.getMerchantTxnId();
            if (Utils.isValidString(txnId)) {
                intent.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }

            String tranTimestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(tranTimestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", tranTimestamp);
                Utils.logD("TRANS_TIMESTAMP : " + tranTimestamp);
            }
        }
        Utils.logD("Result ok");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancel from any child activity clears goBack before the scan result is examined.
        if (resultCode == Activity.RESULT_CANCELED) {
            goBack = false;
        }
        // parseActivityResult returns null for request codes the integrator did not start, so
        // unrelated results are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            scanContent = result.getContents();
            // Null or empty content, as after backing out of the scanner, starts no request.
            if (Utils.isValidString(scanContent)) {
                goBack = true;
                Utils.logD("Scan Content is " + scanContent);
                // Escape double quotes in the scanned QR text
                scanContent = scanContent.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + scanContent);
                QrRequestModel qrRequestModel = new QrRequestModel();
                qrRequestModel.setBcLatitude(latitude);
                qrRequestModel.setBcLongitude(longitude);
                // The login id is set only when a username is stored in preferences.
                String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(userName)) qrRequestModel.setBcLoginId(userName);
                qrRequestModel.setScannedQr(scanContent);
                qrRequestModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                AmountTask amountTask = new AmountTask();
                amountTask.execute(qrRequestModel);
            }
        }
    }

    /**
     * Confirmation dialog for the fetched amount. It belongs to the activity because its yes
     * button reads the activity's location, preferences and Gson state.
     */
    public class CustomPopUp extends Dialog {

        private TextView messageTv;
        private Button yesBtn, noBtn;
        private double amt;
        private String cont;

        public CustomPopUp(double amt, String cont) {
            super(CmsScanQrScreen.this, R.style.CustomAlertDialog);
            this.amt = amt;
            this.cont = cont;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            messageTv = findViewById(R.id.tv_message);
            // The message places the formatted amount between two string resources, for example
            // the drop-amount text, then the amount, then the confirmation question.
            messageTv.setText(getString(R.string.cash_drop_amt) + " " + Utils.getFormattedPrice(amt) + ". " + getString(R.string.cash_drop_conf));
            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the submit starts so the task's progress
                    // dialog is not left underneath it.
                    dismiss();
                    // The request is rebuilt with the same fields as in onActivityResult, but
                    // scannedQr comes from the text handed to the popup.
                    QrRequestModel qrRequestModel = new QrRequestModel();
                    qrRequestModel.setBcLatitude(latitude);
                    qrRequestModel.setBcLongitude(longitude);
                    String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                    if (Utils.isValidString(userName)) qrRequestModel.setBcLoginId(userName);
                    qrRequestModel.setScannedQr(cont);
                    qrRequestModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                    SubmitTask submitTask = new SubmitTask();
                    submitTask.execute(qrRequestModel);
                }
            });
            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    public class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        public String doInBackground(QrRequestModel... params) {
            try {
                // Both globals are cleared first so onPostExecute and the OK button never act on
                // an earlier submission's response when this one fails.
                Globals.cmsResponseModel = null;
                Globals.cmsResponse = null;
                String url = FingPayUtils.getBcReqUrl();
                String body = "";
                QrRequestModel qrRequestModel = params[0];
                // The body stays empty when the URL is invalid or no model is given. In that case
                // no request is sent and onPostExecute finds no response to show.
                if (Utils.isValidString(url) && qrRequestModel != null) {
                    body = gson.toJson(qrRequestModel);
                }
                if (Utils.isValidString(body)) {
                    Utils.logD(body);
                    InputStream inputStream = HttpRequest.postData(url, body, context);
                    if (inputStream != null) {
                        CmsResponse cmsResponse = (CmsResponse) Utils.parseResponse(inputStream, CmsResponse.class);
                        if (cmsResponse != null) {
                            // The response is stored before its status is checked, so failed
                            // responses still reach onPostExecute and the OK button.
                            Globals.cmsResponse = cmsResponse;
                            Utils.logD(cmsResponse.toString());
                            long statusCode = cmsResponse.getStatusCode();
                            // These status codes end the session
                            if (statusCode == 10018 || statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = cmsResponse.getMessage();
                            } else if (cmsResponse.isStatus()) {
                                CmsResponseModel data = cmsResponse.getData();
                                if (data != null) {
                                    Globals.cmsResponseModel = data;
                                } else Globals.lastErrMsg = "No data";
                            } else {
                                Globals.lastErrMsg = cmsResponse.getMessage();
                            }
                        } else Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // The exception text is used only when no more specific message was recorded
                // before the failure.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            Utils.dismissProgressDialog();
            // The return value is ignored here, so an error dialog can appear while the result
            // panel below is still filled in.
            showErrorDialog();
            CmsResponse cmsResponse = Globals.cmsResponse;
            if (cmsResponse != null) {
                // A successful response without data leaves the panel hidden; the "No data"
                // message set in doInBackground has already been shown by showErrorDialog.
                if (cmsResponse.isStatus()) {
                    CmsResponseModel cmsResponseModel = Globals.cmsResponseModel;
                    if (cmsResponseModel != null) {
                        String statusCode = cmsResponseModel.getStatusCode();
                        if (Utils.isValidString(statusCode)) {
                            statusTv.setText("Status : " + statusCode);
                        }
                        Double dropAmount = Globals.cmsResponseModel.getDropAmount();
                        if (dropAmount != null) {
                            String formattedPrice = Utils.getFormattedPrice(dropAmount);
                            if (Utils.isValidString(formattedPrice))
                                amountTv.setText("Drop Amount : " + formattedPrice);
                        }
                        statusIv.setImageResource(R.drawable.right_icon);
                        detailsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the server message is shown as the status, with "Failed" used
                    // when the message is empty.
                    String statusCode = cmsResponse.getMessage();
                    if (!Utils.isValidString(statusCode)) statusCode = "Failed";
                    statusTv.setText("Status : " + statusCode);
                    statusIv.setImageResource(R.drawable.failure_icon);
                    detailsLayout.setVisibility(View.VISIBLE);
                }
            }
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            // Any open progress dialog is closed before a new one opens, so only one is shown.
            // lastErrMsg is cleared so the exception fallback can tell whether this run has set a
            // message.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    public class AmountTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        public String doInBackground(QrRequestModel... params) {
            try {
                // Mirrors SubmitTask but parses a CollectCashResponse and keeps its data in
                // responseModel; Globals.cmsResponse is left untouched, so the OK button still
                // refers to the last submit.
                String url = FingPayUtils.getAmountUrl();
                String body = "";
                QrRequestModel qrRequestModel = params[0];
                if (Utils.isValidString(url) && qrRequestModel != null) {
                    body = gson.toJson(qrRequestModel);
                }
                if (Utils.isValidString(body)) {
                    Utils.logD(body);
                    InputStream inputStream = HttpRequest.postData(url, body, context);
                    if (inputStream != null) {
                        CollectCashResponse cashResponse = (CollectCashResponse) Utils.parseResponse(inputStream, CollectCashResponse.class);
                        if (cashResponse != null) {
                            Utils.logD(cashResponse.toString());
                            long statusCode = cashResponse.getStatusCode();
                            // These status codes end the session
                            if (statusCode == 10018 || statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = cashResponse.getMessage();
                            } else if (cashResponse.isStatus()) {
                                CollectCashResponseModel data = cashResponse.getData();
                                if (data != null) {
                                    responseModel = data;
                                } else Globals.lastErrMsg = "No data";
                            } else {
                                Globals.lastErrMsg = cashResponse.getMessage();
                            }
                        } else Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // showErrorDialog returns true only when no error message is pending. When this
            // AmountTask stored responseModel, the confirm popup opens with its amount.
            if (showErrorDialog()) {
                // The progress dialog is dismissed here only on the no-error path, because
                // showErrorDialog dismisses it before showing its dialog.
                Utils.dismissProgressDialog();
                if (responseModel != null) {
                    double amt = responseModel.getAmount();
                    showPopup(amt, scanContent);
                }
            }
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            // Reset before the request so a lookup that fails or returns no data cannot reopen the
            // popup with the previous amount.
            responseModel = null;
            Utils.getProgressDialog(context);
        }
    }
}
