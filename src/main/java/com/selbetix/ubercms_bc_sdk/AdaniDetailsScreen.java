/*
 * Shows the bill details held in Globals.adaniGasBillDetailsResponse, collects the depositor's
 * name, mobile number and amount, and asks for confirmation before posting a payment request. The
 * pay button's listener validates the inputs, then opens CustomPopUp; its yes button builds an
 * AdaniGasPaymentRequestData and runs QrPostTask. The task posts the request as JSON and records
 * any error in Globals.lastErrMsg, which is shared state between the background step and
 * onPostExecute. checkErrorDialog either shows that error or lets goNext open AdaniOtpScreen and
 * close this screen. setData needs the bill-details global to be set before onCreate runs.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasPaymentRequestData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniDetailsScreen extends BaseActivity {

    /**
     * One Gson instance serialises every request body built in QrPostTask.doInBackground.
     */
    private Gson gson = new Gson();
    private DataSource dataSource;

    private Context context;
    private TextView emailIdTv;
    private TextView billNumTv;
    private TextView billDateTv;
    private TextView dueDateTv;
    private TextView coaTv;
    private TextView partnerTypeTv;
    private TextView messageFlagTv;
    private TextView messageValueTv;
    private TextView timeDiffTv;
    private TextView fpidTv;
    private TextView customerIdTv;
    private TextView custNameTv;
    private EditText numEt;
    private EditText nameEt;
    private EditText amountEt;
    /**
     * Boxed coordinates copied from the launching intent and passed on, unchanged, to the request
     * and to the next screen.
     */
    private Double latitude;
    private Double longitude;
    private Button payBtn;
    /**
     * Amount supplied by the launching intent; when present, onCreate fixes the amount field to
     * it.
     */
    private String amount;

    private TextView versionTv;

    private CustomDialogRnfi errDlg;
    /**
     * Set in the background task when the response carries one of two particular status codes;
     * checkErrorDialog reads and resets it so the flag affects a single dialog only.
     */
    private boolean isLogout;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Checks run in order (name, then mobile, then amount), so only the first failing
            // field raises an alert, and the popup opens only when all three pass.
            if (v.getId() == R.id.btn_pay) {
                String name = nameEt.getText().toString().trim();
                String num = numEt.getText().toString().trim();
                String amount = amountEt.getText().toString().trim();
                if (Utils.isValidString(name)) {
                    // The number must be exactly 10 characters after trimming; its content is not
                    // checked for digits here.
                    if (Utils.isValidString(num) && num.length() == 10) {
                        // Rejects a blank amount and the exact strings "0" and "."; any other text
                        // reaches the confirmation popup.
                        if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase(".")) {
                            showPopup("Are you sure you want to proceed");
                        } else {
                            Utils.showSimpleAlert((android.app.Activity) context, getString(R.string.valid_amount));
                        }
                    } else {
                        Utils.showSimpleAlert((android.app.Activity) context, getString(R.string.valid_mobile));
                    }
                } else {
                    Utils.showSimpleAlert((android.app.Activity) context, getString(R.string.valid_name));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_adani_screen);


        EdgeToEdge.enable(this);
        // The root view is padded by the system-bar insets so content is not drawn under the bars
        // once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Adjust padding if keyboard (IME) is shown
            if (imeInsets.bottom > 0) {
                // If keyboard is open, apply bottom padding for keyboard
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(),
                getWindow().getDecorView());

        if (insetsController != null) {
            // Light appearance asks for dark status- and navigation-bar icons, to suit a light
            // background.
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            // getDoubleExtra gives 0.0 when the extra is missing; if there is no intent at all,
            // both fields stay null.
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);

        }

        emailIdTv = findViewById(R.id.tv_email_id);
        billNumTv = findViewById(R.id.tv_bill_num);
        billDateTv = findViewById(R.id.tv_bill_date);
        dueDateTv = findViewById(R.id.tv_due_date);
        coaTv = findViewById(R.id.tv_coa);
        partnerTypeTv = findViewById(R.id.tv_partner_type);
        messageFlagTv = findViewById(R.id.tv_message_flag);
        messageValueTv = findViewById(R.id.tv_message);
        timeDiffTv = findViewById(R.id.tv_time_diff);
        fpidTv = findViewById(R.id.tv_fpid);
        customerIdTv = findViewById(R.id.tv_customer_id);
        custNameTv = findViewById(R.id.tv_cust_name);
        nameEt = findViewById(R.id.et_name);
        numEt = findViewById(R.id.et_num);
        amountEt = findViewById(R.id.et_amount);
        payBtn = findViewById(R.id.btn_pay);

        payBtn.setOnClickListener(listener);
        // A preset amount locks the field and dims it to half opacity; otherwise the field stays
        // editable at full opacity.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        // setData runs after the views are bound, because it writes into them.
        setData();
    }

    /**
     * Called only from onPostExecute, after checkErrorDialog finds no pending error message.
     */
    private void goNext() {
        Utils.logD("gonext");
        Intent intent = new Intent(context, AdaniOtpScreen.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to AdaniOtpScreen,
        // and finish() takes this screen off the back stack, so a result set by the next screen
        // goes to whoever started this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        startActivity(intent);
        finish();
    }

    private void showPopup(String msg) {
        try {
            // A dialog is not shown while the activity is finishing; any exception raised while
            // showing it is logged and not rethrown.
            if (!isFinishing()) {
                Dialog errDialog = new AdaniDetailsScreen.CustomPopUp(msg);
                errDialog.show();
                errDialog.setCancelable(false);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Inner (non-static) dialog so its yes button can read the form fields and the coordinates of
     * the enclosing activity.
     */
    public class CustomPopUp extends Dialog {

        private TextView messageTv;
        private Button yesBtn;
        private Button noBtn;
        private String msg;

        public CustomPopUp(String msg) {
            super(AdaniDetailsScreen.this, R.style.CustomAlertDialog);
            this.msg = msg;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);

            messageTv = findViewById(R.id.tv_message);
            // The message shown is this fixed text, not the msg passed to the constructor.
            messageTv.setText("Are you sure you want to proceed?");
            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first, so the progress dialog opened by the task's
                    // onPreExecute is not hidden behind it.
                    dismiss();
                    try {
                        // The request sits in a one-element array because AsyncTask.execute takes
                        // varargs; doInBackground reads only params[0].
                        AdaniGasPaymentRequestData[] adaniGasPaymentRequestData = new AdaniGasPaymentRequestData[1];
                        AdaniGasPaymentRequestData data = new AdaniGasPaymentRequestData();

                        adaniGasPaymentRequestData[0] = data;
                        data.setAmount(amountEt.getText().toString().trim());
                        data.setDepositorMobileNumber(numEt.getText().toString().trim());
                        data.setDepositorName(nameEt.getText().toString().trim());
                        // fpPkId is taken from the bill-details global, so the payment is tied to
                        // the bill shown on this screen.
                        data.setFpPkId(Globals.adaniGasBillDetailsResponse.getFpPkId());
                        data.setLatitude(latitude);
                        data.setLongitude(longitude);
                        new QrPostTask().execute(adaniGasPaymentRequestData);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Outcome travels through Globals.lastErrMsg and isLogout, not through the return value, which
     * is always null.
     */
    public class QrPostTask extends AsyncTask<AdaniGasPaymentRequestData, Object, String> {
        @Override
        public String doInBackground(AdaniGasPaymentRequestData... params) {
            boolean success = false;
            try {
                String url = FingPayUtils.getAdaniOtpUrl();
                String postData = "";
                AdaniGasPaymentRequestData user = params[0];

                // With a blank URL or a null request, postData stays empty and the HTTP call is
                // skipped; the empty-message check near the end then supplies a generic error.
                if (Utils.isValidString(url) && user != null) {
                    postData = gson.toJson(user);
                }

                if (Utils.isValidString(postData)) {
                    Utils.logD(postData);
                    InputStream inputStream = HttpRequest.postData(url, postData, context);
                    if (inputStream != null) {
                        AdaniPaymentOtpResponse qrResponse = (AdaniPaymentOtpResponse) Utils.parseResponse(inputStream, AdaniPaymentOtpResponse.class);
                        if (qrResponse != null) {
                            Utils.logD(qrResponse.toString());
                            long statusCode = qrResponse.getStatusCode();
                            // Either of these status codes marks the failure with isLogout, and
                            // the server message becomes the error text.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = qrResponse.getMessage();
                            } else {
                                if (qrResponse.isStatus()) {

                                    AdaniPaymentOtpResponseModel qrData = qrResponse.getData();
                                    if (qrData != null) {
                                        // The response is kept in a global so code outside this
                                        // task can read it after this screen finishes; success is
                                        // set only on this path.
                                        Globals.adaniPaymentOtpResponse = qrResponse;
                                        success = true;
                                        Utils.logD("response :" + qrResponse);
                                        qrData = qrResponse.getData();
                                        if (qrData != null) {
                                            Utils.logD("response data :" + qrData);
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = getString(R.string.response_null);
                                    }
                                } else {
                                    Globals.lastErrMsg = qrResponse.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }

            } catch (Exception ex) {
                // An exception keeps any message already recorded and otherwise uses the
                // exception's own text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            // Guarantees that every non-success path leaves a non-empty message, since
            // onPostExecute treats an empty message as success.
            if (!success && !Utils.isValidString(Globals.lastErrMsg)) {
                Globals.lastErrMsg = getString(R.string.response_null);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Success is inferred only from an empty lastErrMsg. If the URL is blank, the request
            // body is empty or the stream is null, a generic message is set and the flow stays
            // here.
            if (checkErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Any earlier progress dialog is dismissed before a new one opens, and the error
            // message is cleared so a stale one from an earlier run cannot block this result.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Returns true only when Globals.lastErrMsg is null or empty; otherwise it shows the message
     * in a non-cancelable dialog and returns false.
     */
    private boolean checkErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // The logout flag selects the dialog's fourth constructor argument and is cleared at
            // once, so a later plain error builds the dialog with false.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(context.getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before the dialog is shown, so the next check starts empty.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Each field is copied only when it passes Utils.isValidString; views for failing fields keep
     * the text from the layout.
     */
    private void setData() {
        // Needs Globals.adaniGasBillDetailsResponse to be non-null; every line below dereferences
        // it.
        String value = Globals.adaniGasBillDetailsResponse.getEmail_ID();
        if (Utils.isValidString(value)) {
            emailIdTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getBill_No();
        if (Utils.isValidString(value)) {
            billNumTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getBill_Date();
        if (Utils.isValidString(value)) {
            billDateTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getDue_Date();
        if (Utils.isValidString(value)) {
            dueDateTv.setText(value);
        }
        // A valid bill amount is written into the amount field after onCreate has handled the
        // intent amount, so it overwrites that text while the field's enabled state stays
        // unchanged.
        value = Globals.adaniGasBillDetailsResponse.getAmount();
        if (Utils.isValidString(value)) {
            amountEt.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getCurrent_Outstanding_Amount();
        if (Utils.isValidString(value)) {
            coaTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getPartner_Type();
        if (Utils.isValidString(value)) {
            partnerTypeTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getMsg_Flag();
        if (Utils.isValidString(value)) {
            messageFlagTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getMessage();
        if (Utils.isValidString(value)) {
            messageValueTv.setText(value);
        }

        value = Globals.adaniGasBillDetailsResponse.getTime_diff();
        if (Utils.isValidString(value)) {
            timeDiffTv.setText(value);
        }

        // String.valueOf always yields a non-null string, so this field is never skipped for being
        // null.
        value = String.valueOf(Globals.adaniGasBillDetailsResponse.getFpPkId());
        if (Utils.isValidString(value)) {
            fpidTv.setText(value);
        }

        value = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if (Utils.isValidString(value)) {
            customerIdTv.setText(value);
        }
        value = Globals.adaniGasBillDetailsResponse.getName();
        Utils.logD("cust name :" + value);
        if (Utils.isValidString(value)) {
            custNameTv.setText(value);
        } else {
            custNameTv.setText("");
        }
    }
}
