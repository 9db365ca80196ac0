/*
 * Runs the OTP step of a collection payment. onCreate reads the flow flag and the request models
 * from the launching intent, fills the mobile, amount and code views, and starts a countdown that
 * locks the resend button. The click listener hands a request model to one of four AsyncTasks: two
 * post the typed OTP and two ask for a new OTP. Each task sends JSON off the main thread and
 * records failures in Globals.lastErrMsg and the isLogout field, which showErrorDialog reads on
 * the main thread. A successful post stores its response in Globals and opens CmsSuccessScreen,
 * while a successful resend restarts the countdown.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * OTP entry screen for one collection: starts a 30-second resend lockout, shows mobile, amount and
 * code from the launching intent, and posts the OTP through one of two flows chosen by the
 * IS_AGENT_FLAG_SATYA extra.
 */
public class CmsTataOtpScreen extends BaseActivity {

    private CountDownTimer countDownTimer;
    /**
     * Resend lockout in milliseconds: 30 * 1000 = 30000, so the timer text starts near 00:30 and
     * never shows a nonzero minute.
     */
    private final long startTime = 30 * 1000;
    /**
     * One-second tick, so onTick refreshes the timer text and the disabled state of the resend
     * button once per second.
     */
    private final long interval = 1 * 1000;
    private TextView screenTv, versionTv, timerTv, mobileTv, amountTv, codeTv, codeLabelTv;
    private Context context;
    private EditText otpEt;

    private DataSource dataSource;


    private Button collectBtn, resendBtn;
    private TataInitPaymentReqModel paymentReqModel;
    /**
     * Set from the IS_AGENT_FLAG_SATYA extra in onCreate, and false when there is no intent. Every
     * branch of the listener and onCreate uses it to choose between the agent models and tasks and
     * the paymentReqModel ones.
     */
    private boolean isAgent;
    /**
     * Agent-flow post model taken from the "postmodel" extra. The collect button writes the OTP
     * into it before posting.
     */
    private ScanQrInitiatePaymentModel agentReqModel;
    private LinearLayout codeLayout;
    private CustomDialogRnfi errDlg;
    /**
     * Set only in the non-agent flow when IS_FROM_TATA_CAPITAL is absent. It supplies the amount
     * and code shown on screen.
     */
    private TataCapitalQrResponseModel responseModel;

    private Gson gson = new Gson();
    /**
     * Set by a background task when a response carries status code 10006 or 10018. showErrorDialog
     * then passes true as the dialog's last argument and resets the flag.
     */
    private boolean isLogout = false;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // For resend, the agent flow sends Globals.requestModel rather than agentReqModel, so
            // that global must already hold the initiate request. The non-agent flow does nothing
            // when paymentReqModel is null.
            if (viewId == R.id.btn_resend) {
                if (isAgent) {
                    TataInitiatePaymentRequestModel requestModel = Globals.requestModel;
                    new ResendAgentOtpTask().execute(requestModel);
                } else {
                    if (paymentReqModel != null) {
                        new ResendOtpTask().execute(paymentReqModel);
                    }
                }

            } else if (viewId == R.id.btn_collect) {
                // Trimming first means an OTP of only spaces counts as empty and shows the
                // valid_otp alert instead of being sent.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    Utils.dismissKeyboard(otpEt);
                    // The OTP is stored on the same model object that is posted, so a retry after
                    // an error resends the latest typed value.
                    if (isAgent) {
                        agentReqModel.setOtp(otp);
                        new AgentPostPaymentTask().execute(agentReqModel);
                    } else {
                        if (paymentReqModel != null) {
                            paymentReqModel.setOtp(otp);
                            new PostPaymentTask().execute(paymentReqModel);
                        }
                    }
                } else {
                    Utils.showSimpleAlert(CmsTataOtpScreen.this, getString(R.string.valid_otp));
                }
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_otp);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. While the keyboard is shown, its height
        // replaces the bottom padding, so the OTP field and buttons stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Adjust padding to systemBars insets
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Adjust extra bottom padding when keyboard (IME) is visible
            if (imeInsets.bottom > 0) {
                // Keyboard is showing
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // Returning the insets without consuming them lets child views still receive them.
            return insets;
        });

// Set status and navigation bar icon colors
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // or false if using dark status bar text
            windowInsetsController.setAppearanceLightNavigationBars(true); // or false if dark navigation bar
        }
        context = CmsTataOtpScreen.this;
        dataSource = new DataSource(context);
        screenTv = findViewById(R.id.tv_screen_name);
        // Three corporate IDs get fixed titles and one gets a string resource. Any other ID reads
        // the super merchant name from Globals.selectedCorporateModel, which must be non-null at
        // that point.
        if (Globals.selectedCorporate == 1099) {
            screenTv.setText("Northwind Finance");
        } else if (Globals.selectedCorporate == 1108) {
            screenTv.setText("Fabrikam Holdings");
        } else if (Globals.selectedCorporate == 1117) {
            screenTv.setText("Contoso");
        } else if (Globals.selectedCorporate == 1131) {
            screenTv.setText(getString(R.string.rnvp_tch));
        } else {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        otpEt = findViewById(R.id.et_otp);
        timerTv = findViewById(R.id.tv_timer);
        mobileTv = findViewById(R.id.tv_mob_num);
        amountTv = findViewById(R.id.tv_amount);
        codeTv = findViewById(R.id.tv_code);
        resendBtn = findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        codeLayout = findViewById(R.id.layout_code);
        codeLabelTv = findViewById(R.id.tv_code_label);

        // The countdown starts before the intent is read, so the resend button is locked from the
        // moment the screen opens in both flows.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();
        Intent intent = getIntent();
        if (intent != null) {

            // Flow choice: true uses agentReqModel and the agent URLs, false uses paymentReqModel
            // and the capital URLs.
            isAgent = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA",false);
            if (isAgent) {
                String mobile = getIntent().getStringExtra("MOBILE");
                mobileTv.setText(mobile);
                agentReqModel = (ScanQrInitiatePaymentModel) intent.getSerializableExtra("postmodel");
            } else {

                // Only the presence of IS_FROM_TATA_CAPITAL matters, not its value. The two
                // branches read the mobile number under different keys, "MOBILE" and "mobile".
                if (intent.hasExtra("IS_FROM_TATA_CAPITAL")){
                    String mobile = getIntent().getStringExtra("MOBILE");
                    mobileTv.setText(mobile);
                    paymentReqModel = (TataInitPaymentReqModel) intent.getSerializableExtra("postmodel");
                }else{
                    paymentReqModel = (TataInitPaymentReqModel) intent.getSerializableExtra("postmodel");
                    responseModel = (TataCapitalQrResponseModel) intent.getSerializableExtra("RESP_MODEL");
                    String mobile = getIntent().getStringExtra("mobile");
                    mobileTv.setText(mobile);
                }
            }
        }
        if (isAgent) {
            // A null drop amount leaves the amount view unchanged. The formatted text is shown
            // only if Utils.isValidString accepts it.
            Double dAmount = agentReqModel.getDropAmount();
            if (dAmount != null) {
                String formattedAmt = Utils.getFormattedPrice(dAmount);
                if (Utils.isValidString(formattedAmt)) {
                    amountTv.setText(formattedAmt);
                }
            }

            // The agent flow takes its code from the BATCH_ID extra and relabels the row "Batch
            // Code". Without a valid value the whole code row is hidden.
            String batchId = intent.getStringExtra("BATCH_ID");
            if (Utils.isValidString(batchId)) {
                codeTv.setText(batchId);
                codeLabelTv.setText("Batch Code");
                codeLayout.setVisibility(View.VISIBLE);
            } else {
                codeLayout.setVisibility(View.GONE);
            }
        } else {
            // This branch reads the amount from paymentReqModel. The other branch reads both
            // amount and code from responseModel, and leaves both views untouched when
            // responseModel is null.
            if (intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
                Double dAmount = paymentReqModel.getDropAmount();
                String formattedAmt = Utils.getFormattedPrice(dAmount);
                if (Utils.isValidString(formattedAmt)) {
                    amountTv.setText(formattedAmt);
                }
            }
            else {
                if (responseModel != null) {
                    Double dAmount = responseModel.getTotalAmount();
                    String formattedAmt = Utils.getFormattedPrice(dAmount);
                    if (Utils.isValidString(formattedAmt)) {
                        amountTv.setText(formattedAmt);
                    }
                    String batchId = responseModel.getCode();
                    if (Utils.isValidString(batchId)) {
                        codeTv.setText(batchId);
                        codeLayout.setVisibility(View.VISIBLE);
                    } else {
                        codeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result the success screen sets back to whoever
     * started this screen. finish removes the OTP screen from the back stack.
     */
    private void goNext() {
        Intent success = new Intent(context, CmsSuccessScreen.class);
        success.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(success);
        finish();
    }

    /**
     * Inner class so it can reach resendBtn and timerTv. A new instance is created on open and
     * after each successful resend.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // Re-enables resend only when the full 30 seconds have run out.
            resendBtn.setEnabled(true);
            resendBtn.setAlpha(1.0f);
            countDownTimer.cancel();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick re-locks the button as soon as a restarted timer runs, even
            // if it was enabled before.
            resendBtn.setEnabled(false);
            resendBtn.setAlpha(0.5f);
            // Minutes are taken modulo the hour and seconds modulo the minute. For example, 29500
            // ms gives 0 - 0 = 0 minutes and 29 - 0 = 29 seconds, shown as "00:29".
            String sDuration = "" + String.format(FORMAT,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timerTv.setText("" + sDuration);
        }
    }

    /**
     * Two zero-padded two-digit fields, minutes then seconds.
     */
    private static final String FORMAT = "%02d:%02d";


    /**
     * Non-agent OTP post. Success is signalled only by a non-null
     * Globals.tataCapitalPostPaymentResponse and failure only by a non-empty Globals.lastErrMsg,
     * both checked in onPostExecute.
     */
    public class PostPaymentTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Closes any open progress dialog before opening a new one, and clears the error
            // message so a message from an earlier call cannot block this result.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(TataInitPaymentReqModel... strings) {
            String reqData = "";
            try {

                // When the URL is invalid or the model is null, reqData stays empty and no request
                // is sent. onPostExecute then finds no error and only closes the progress dialog.
                String serviceUrl = FingPayUtils.getTataCapitalPostPaymentUrl();
                TataInitPaymentReqModel reqModel = strings[0];
                if (Utils.isValidString(serviceUrl)) {
                    if (reqModel != null) {
                        Utils.logD("otp screen :"+reqModel.toString());
                        reqData = gson.toJson(reqModel);
                    }
                }


                if (Utils.isValidString(reqData)) {
                    Utils.logD(reqData);
                    InputStream is = HttpRequest.postData(serviceUrl, reqData, context);

                    // A null stream records no error, so the outcome depends only on whether the
                    // Globals response is already set.
                    if (is != null) {
                        TataCapitalPostPaymentResponse response = (TataCapitalPostPaymentResponse) Utils.parseResponse(is, TataCapitalPostPaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();

                            // These two status codes skip the status check and always produce an
                            // error dialog in the isLogout style.
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    Globals.tataCapitalPostPaymentResponse = response;
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept, so a server message is preferred
                // over the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The error check runs first, so a failed post never reaches goNext. showErrorDialog
            // has already closed the progress dialog in that case.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (Globals.tataCapitalPostPaymentResponse != null) {

                    goNext();
                }
            }
            super.onPostExecute(result);
        }
    }


    // Returns true when there is no pending error; otherwise shows the error dialog.
    private boolean showErrorDialog() {
        // Any non-null, non-empty message counts as an error. An empty string means success.
        boolean isValid = true;
        if (Globals.lastErrMsg != null
                && Globals.lastErrMsg.length() > 0) {
            // The flag is reset here, so a later non-logout error builds the normal dialog.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(
                        CmsTataOtpScreen.this, Globals.lastErrMsg,
                        false, true);
            } else {
                errDlg = new CustomDialogRnfi(
                        CmsTataOtpScreen.this, Globals.lastErrMsg,
                        false, false);

            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message makes the next call return true unless a task sets a new one.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Asks for a new OTP through the capital init-payment URL. The response is parsed as
     * GeneralResponse and only its failure message is kept, because success just restarts the
     * lockout.
     */
    public class ResendOtpTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(TataInitPaymentReqModel... reqModel) {
            String reqData = "";
            try {

                String serviceUrl = FingPayUtils.getTataCapitalInitPaymentUrl();
                TataInitPaymentReqModel model = reqModel[0];
                if (Utils.isValidString(serviceUrl)) {
                    if (model != null) {
                        reqData = gson.toJson(model);
                    }
                }


                if (Utils.isValidString(reqData)) {
                    Utils.logD(reqData);
                    InputStream is = HttpRequest.postData(serviceUrl, reqData, context);

                    if (is != null) {
                        GeneralResponse response = (GeneralResponse) Utils.parseResponse(is, GeneralResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();

                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (!response.isStatus()) {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            // The message is set only if none exists yet. onPreExecute has already
                            // cleared it for this call.
                            if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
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
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // A fresh timer is needed because the previous one has finished. Its first tick
                // disables resend again for another 30 seconds.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                countDownTimer.start();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Agent-flow OTP post: same steps as PostPaymentTask but with the agent post URL. The result
     * is stored in Globals.tataAgentPostResponse.
     */
    public class AgentPostPaymentTask extends AsyncTask<ScanQrInitiatePaymentModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(ScanQrInitiatePaymentModel... strings) {
            String reqData = "";
            try {

                String serviceUrl = FingPayUtils.getTataAgentPostPaymentUrl();
                ScanQrInitiatePaymentModel reqModel = strings[0];
                if (Utils.isValidString(serviceUrl)) {
                    if (reqModel != null) {
                        Utils.logD("otp screen :"+reqModel.toString());
                        reqData = gson.toJson(reqModel);
                    }
                }


                if (Utils.isValidString(reqData)) {
                    Utils.logD(reqData);
                    InputStream is = HttpRequest.postData(serviceUrl, reqData, context);
                    Utils.logD(is.toString());
                    // Unlike the other tasks, there is no null check on the stream before parsing.
                    // Any exception from the parse is stored by the catch block.
                    TataAgentPostResponse response = (TataAgentPostResponse) Utils.parseResponse(is, TataAgentPostResponse.class);
                    if (response != null) {
                        Utils.logD(response.toString());
                        long statusCode = response.getStatusCode();

                        // Same two logout status codes as the other tasks. They set isLogout and
                        // the server message together.
                        if (statusCode == 10006L || statusCode == 10018L) {
                            isLogout = true;
                            Globals.lastErrMsg = response.getMessage();
                        } else {
                            if (response.isStatus()) {
                                Globals.tataAgentPostResponse = response;
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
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
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Only a stored agent response advances to the success screen. With no error and
                // no response, the screen stays and the progress dialog is closed.
                if (Globals.tataAgentPostResponse != null) {

                    goNext();
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Agent resend, posting the request model passed from the listener (Globals.requestModel) to
     * the agent init-payment URL.
     */
    public class ResendAgentOtpTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(TataInitiatePaymentRequestModel... reqModel) {
            String reqData = "";
            try {

                // The agent init URL is paired with TataInitiatePaymentRequestModel. The post task
                // uses ScanQrInitiatePaymentModel instead.
                String serviceUrl = FingPayUtils.getTataAgentInitPaymentUrl();
                TataInitiatePaymentRequestModel model = reqModel[0];
                if (Utils.isValidString(serviceUrl)) {
                    if (model != null) {
                        reqData = gson.toJson(model);
                    }
                }


                if (Utils.isValidString(reqData)) {
                    Utils.logD(reqData);
                    InputStream is = HttpRequest.postData(serviceUrl, reqData, context);

                    if (is != null) {
                        GeneralResponse response = (GeneralResponse) Utils.parseResponse(is, GeneralResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();

                            // Either of these codes sets isLogout, so the dialog from
                            // showErrorDialog gets its last argument true.
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (!response.isStatus()) {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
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
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Restarting the countdown only after a resend with no error keeps resend locked
                // again for 30 seconds.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                countDownTimer.start();
            }
            super.onPostExecute(result);
        }
    }
}
