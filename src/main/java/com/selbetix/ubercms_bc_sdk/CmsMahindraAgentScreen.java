/*
 * Looks up an employee record by the code typed into sapCodeEt, lets the operator confirm it, and
 * then posts a payment request that leads into CmsOtpScreen. The go icon starts EmpDetailsTask,
 * which stores the returned record in detailModel and shows its name and mobile number. Choosing
 * yes reveals the amount field, and choosing no resets the form. Submit builds a payment model and
 * an OTP model from detailModel, the saved login id and the intent's location, and publishes both
 * through Globals. It then runs PaymentTask, which on success opens the OTP screen. Both tasks
 * report failures through Globals.lastErrMsg, which showErrorDialog reads and clears.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsMahindraAgentScreen extends BaseActivity {
    private TextView screenTv;
    private ImageView goIv;
    /**
     * Written by PaymentTask.doInBackground and read by its onPostExecute; it is not cleared when
     * a new payment task starts.
     */
    private PaymentResponse trResponse;
    private Button submitBtn;

    private CustomDialogRnfi errDlg;
    /**
     * Filled from intent extras, defaulting to 0 when an extra is absent; these stay null only
     * when no intent is present.
     */
    private Double longitude;
    private Double latitude;
    private Gson gson = new Gson();

    /**
     * Preset amount from the "AMOUNT" extra; when valid, onCreate puts it in amountEt and locks
     * that field.
     */
    private String amount;
    private TextView tradeBalTv;
    private TextView empNameTv;
    private TextView versionTv;
    private TextView mobileTv;
    private DataSource dataSource;
    private EditText sapCodeEt;
    private EditText amountEt;
    private RadioGroup radioGroup;
    private LinearLayout detailsLayout;
    private LinearLayout amountLayout;
    private Context context;
    /**
     * Set only by a successful EmpDetailsTask and cleared in its onPreExecute; submit reads the
     * code, name and mobile number from it.
     */
    private MahindraEmpDetailModel detailModel;

    /**
     * Set by either task when the response status code is 10006; the next showErrorDialog call
     * consumes it, resets it, and passes true as the dialog's last argument.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0;

    /**
     * Shared by goIv and submitBtn, branching on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_go) {
                String sapCode = sapCodeEt.getText().toString().trim();
                if (Utils.isValidString(sapCode)) {
                    Utils.dismissKeyboard(sapCodeEt);
                    MahindraReqModel reqModel = new MahindraReqModel();
                    reqModel.setSapCode(sapCode);
                    // The same constant 522 is placed in the lookup, payment and OTP models.
                    reqModel.setCorporateSuperMerchantId(522);

                    // The task's onPreExecute hides any previous details before the request is
                    // sent.
                    new EmpDetailsTask().execute(reqModel);
                } else {
                    Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.valid_sap));
                }
            } else if (v.getId() == R.id.btn_submit) {
                String amount = amountEt.getText().toString().trim();
                // Only the exact text "0" is rejected here; text such as "00" or "0.0" passes this
                // check and reaches Double.valueOf.
                if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                    try {
                        // Non-numeric text throws NumberFormatException here, caught below.
                        Double transamount = Double.valueOf(amount);

                        Utils.dismissKeyboard(amountEt);

                        // Two models are filled in parallel: reqModel is posted now, and otpModel
                        // is kept in Globals for the OTP screen, which stores the login id under
                        // setBcId instead of setBcLoginId.
                        PaymentReqModel reqModel = new PaymentReqModel();
                        SendOtpModel otpModel = new SendOtpModel();

                        // The code comes from the looked-up record, not from the edit text, so it
                        // matches the employee the operator confirmed.
                        String sapCode = detailModel.getSapCode();
                        if (Utils.isValidString(sapCode)) {
                            reqModel.setAgencyCode(sapCode);
                            otpModel.setAgencyCode(sapCode);
                        }
                        reqModel.setAmount(transamount);
                        otpModel.setAmount(transamount);

                        reqModel.setAgencyName(detailModel.getEmployeeName());
                        String mobNo = detailModel.getMobileNumber();
                        if (Utils.isValidString(mobNo)) {
                            reqModel.setMobileNumber(mobNo);
                            otpModel.setMobileNumber(mobNo);
                        }

                        // When the preference is missing or invalid, the login id is simply left
                        // unset on both models.
                        String userId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(userId)) {
                            reqModel.setBcLoginId(userId);
                            otpModel.setBcId(userId);
                        }
                        reqModel.setBcLatitude(latitude);
                        reqModel.setBcLongitude(longitude);

                        // Each date comes from its own Date instance, so the two timestamps can
                        // differ if a second boundary passes between the calls.
                        otpModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        otpModel.setCorporateSuperMerchantId(522);
                        reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        reqModel.setCorporateSuperMerchantId(522);
                        // The same reqModel instance is both stored in Globals and handed to
                        // PaymentTask.
                        Globals.otpModel = otpModel;
                        Globals.paymentReqModel = reqModel;
                        Utils.logD("paymentreqmodel" + reqModel.toString());

                        new PaymentTask().execute(Globals.paymentReqModel);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.valid_amount));
                }
            }
        }
    };

    /**
     * When rb_no is chosen, radioGroup.clearCheck() calls this listener again with checkedId -1.
     * That id matches neither branch, so the reset does not repeat.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                // The operator sees both a toast and a blocking alert asking for the code again.
                Utils.showToast(context, getString(R.string.re_enter_sap));
                sapCodeEt.setText("");
                radioGroup.clearCheck();
                detailsLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsMahindraAgentScreen.this, getString(R.string.reenter_sap));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_mahindra_agent_screen);

        // Drawing edge to edge lets content sit behind the system bars, so the insets listener
        // below pads the root view to keep it visible.
        EdgeToEdge.enable(this);

        final View rootView = findViewById(R.id.main);

        // The IME bottom inset replaces, rather than adds to, the system-bar bottom padding. For
        // example, a bar inset of 48 and an IME inset of 900 give a bottom padding of 900.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If the keyboard is visible, adjust the bottom padding
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // Returning the insets unconsumed lets child views still receive them.
            return windowInsets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            // Light appearance requests dark icons on the status and navigation bars.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }


        // Both tasks use this activity context for progress dialogs and HTTP calls.
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.mahindra));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);

        sapCodeEt = findViewById(R.id.et_sap_code);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);

        empNameTv = findViewById(R.id.tv_emp_name);
        mobileTv = findViewById(R.id.tv_mob_num);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);
        detailsLayout = findViewById(R.id.layout_emp_details);

        amountLayout = findViewById(R.id.layout_amount);
        amountEt = findViewById(R.id.et_amount);
        submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(listener);

        // Clears any OTP model left from an earlier run, so nothing stale is available until
        // submit replaces it.
        Globals.otpModel = null;

        // A preset amount is shown greyed at alpha 0.5 and cannot be edited; otherwise the field
        // is fully editable.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }
    }

    /**
     * The String result is always null; outcomes travel through trResponse, isLogout and Globals
     * instead.
     */
    public class PaymentTask extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Any existing progress dialog is dismissed before a new one opens, so only one is on
            // screen.
            Utils.dismissProgressDialog();

            // Emptying the shared message first means onPostExecute reports only errors from this
            // run.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(PaymentReqModel... params) {
            String url;
            String request = "";
            try {
                url = FingPayUtils.getAmulPaymentUrl();
                PaymentReqModel reqModel = params[0];
                // If the URL is invalid or the model is null, request stays empty and nothing is
                // posted. lastErrMsg then stays empty, so no dialog appears.
                if (Utils.isValidString(url) && reqModel != null) {
                    request = gson.toJson(reqModel);
                }
                if (Utils.isValidString(request)) {
                    Utils.logD(request);

                    // A null stream leaves lastErrMsg empty, so the user sees no dialog.
                    InputStream in = HttpRequest.postData(url, request, context);
                    if (in != null) {
                        trResponse = (PaymentResponse) Utils.parseResponse(in, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status 10006 routes the message to the logout-flagged dialog. Any
                            // other response is stored in Globals.paymentResponse, even when its
                            // status is false.
                            if (trResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception exception) {
                // A message already set inside the try, such as the 10006 one, is kept instead of
                // being replaced by the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = exception.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // showErrorDialog returns false once it has shown a dialog, so the rest runs only when
            // no error is pending.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Success needs status true and a non-empty message, which becomes the transaction
                // id. When status is true but the message is empty, the progress dialog closes and
                // nothing else happens.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // On failure, the response's own message is shown through a second
                    // showErrorDialog call; without a message, no dialog appears.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands any result expected by this screen's caller on to
     * CmsOtpScreen. finish() removes this screen, so Back does not return to it.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true when no message is pending. Otherwise it shows a non-cancelable dialog, built
     * with the logout flag if one was set, and returns false.
     */
    private boolean showErrorDialog() {
        boolean result = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;

                errDlg = new CustomDialogRnfi(CmsMahindraAgentScreen.this,
                        Globals.lastErrMsg, false, true);

            } else {
                errDlg = new CustomDialogRnfi(CmsMahindraAgentScreen.this,
                        Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Emptying the message before showing means a second call in the same callback returns
            // true and shows nothing.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            result = false;
        }
        return result;
    }

    public class EmpDetailsTask extends AsyncTask<MahindraReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();

            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Clearing the old record and hiding both layouts first ensures a failed lookup never
            // leaves a previous employee on screen.
            detailModel = null;
            // This clearCheck triggers changeListener with -1, which has no effect.
            radioGroup.clearCheck();
            detailsLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(MahindraReqModel... params) {
            String url;
            String request = "";
            try {
                url = FingPayUtils.getMahindraReqUrl();
                MahindraReqModel reqModel = params[0];
                if (Utils.isValidString(url) && reqModel != null) {
                    request = gson.toJson(reqModel);
                }
                if (Utils.isValidString(request)) {
                    Utils.logD(request);

                    InputStream in = HttpRequest.postData(url, request, context);
                    if (in != null) {
                        MahindraResponse resp = (MahindraResponse) Utils.parseResponse(in, MahindraResponse.class);
                        if (resp != null) {
                            Utils.logD(resp.toString());
                            if (resp.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = resp.getMessage();
                            } else {
                                // Status true with null data produces "No data". Status false uses
                                // the server's message; if that message is empty, no dialog
                                // appears.
                                if (resp.isStatus()) {
                                    MahindraEmpDetailModel data = resp.getData();
                                    if (data != null) {
                                        // Written on the background thread and read in
                                        // onPostExecute on the main thread after the task
                                        // finishes.
                                        detailModel = data;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = resp.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception exception) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = exception.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel != null) {
                    // Resets any earlier yes/no choice, so the amount layout stays hidden until
                    // the new record is confirmed.
                    radioGroup.clearCheck();
                    String name = detailModel.getEmployeeName();
                    String mob = detailModel.getMobileNumber();
                    // Details are shown only when both name and mobile are present; otherwise the
                    // layout stays hidden even though detailModel is set.
                    if (Utils.isValidString(name) && Utils.isValidString(mob)) {
                        empNameTv.setText(name);
                        mobileTv.setText(mob);

                        detailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        detailsLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

}
