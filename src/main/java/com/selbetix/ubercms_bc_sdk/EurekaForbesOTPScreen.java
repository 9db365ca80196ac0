package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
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
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Screen that collects an OTP for an agent payment and posts it to either the Adani or the Eureka
 * Forbes endpoint, chosen by the "type" extra. On success it opens CmsSuccessScreen; on failure it
 * shows an error dialog.
 */
public class EurekaForbesOTPScreen extends BaseActivity {

    public TextView amountText,employeeIdText,versionText,screenNameText;
    public Button proceedButton;
    private ScanQrInitiatePaymentModel agentReqModel;
    private Gson gson = new Gson();
    /**
     * isLogout is set on the background thread and read in showErrorDialog on the UI thread. It
     * stays true only until the next dialog is shown.
     */
    private boolean isLogout = false, isAgent;
    private String superMerchId,employeeId,type;
    private double totalAmount;
    private EditText otpEt;
    private Context context;
    private CustomDialogRnfi errDlg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Utils.logD("onCreate method called at eureka forbes otp screen");
            // Every step here runs inside one try block. If any extra is missing, the exception is
            // only printed, and the screen stays up with the views left half set up.
            super.onCreate(savedInstanceState);

            setContentView(R.layout.eureka_forbes_otp_screen);

            EdgeToEdge.enable(this);

            // Edge-to-edge drawing puts content under the system bars. The root view is padded by
            // the bar insets so its controls are not hidden behind them.
            ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom);
                    return insets;
                });

            // Icon colors
            WindowInsetsControllerCompat c =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

            if (c != null) {
                // true = dark icons for LIGHT background
                c.setAppearanceLightStatusBars(true);
                c.setAppearanceLightNavigationBars(true);
            }

            context = EurekaForbesOTPScreen.this;
            amountText = findViewById(R.id.amountValueTextView);
            employeeIdText = findViewById(R.id.employeeIdValueTextView);
            otpEt = findViewById(R.id.et_otp);
            proceedButton = findViewById(R.id.btn_proceed);

            // Set the version code in the UI
            versionText = findViewById(R.id.tv_version);
            String versionCode = Utils.getVersion(context);
            if (Utils.isValidString(versionCode)) {
                versionText.setText("Version : " + versionCode);
            }
            screenNameText=findViewById(R.id.tv_screen_name);

            // Get the intent that started this activity
            Intent intent = getIntent();
            // getExtras() returns null when the intent carries no extras. bundle.getDouble below
            // would then throw, and the catch block would swallow it.
            Bundle bundle = intent.getExtras();

            // Check if the intent contains the flag indicating whether the request is from an agent or consumer
            isAgent = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false);
            // agentReqModel is read only when isAgent is true. The click handler checks isAgent
            // before it touches the model, so a consumer flow never uses the null model.
            if (isAgent) {
                // If the operation is for an agent, retrieve the payment model from the intent
                agentReqModel = (ScanQrInitiatePaymentModel) intent.getSerializableExtra("postmodel");
            }
            type=intent.getStringExtra("type");
            Utils.logD(type);
            superMerchId=intent.getStringExtra("SUPER_MERCHANTID");

            Utils.logD("Oncreate of EurekaOTP");
            Utils.logD("superMerchId id: in Eureka otp screen "+superMerchId);
            employeeId=intent.getStringExtra("EMPLOYEED_ID");
            // When "TotalAmount" is absent, this reads 0.0 and the amount field shows "0.0".
            totalAmount=bundle.getDouble("TotalAmount");
            Utils.logD("TotalAmount " + totalAmount);
            Utils.logD("employeeId  in otp screen "+employeeId);

            amountText.setText(String.valueOf(totalAmount));
            employeeIdText.setText(employeeId);
            // type must be non-null here, or equals throws. Any value other than "Adani" falls
            // through to the Eureka Forbes title.
            if(type.equals("Adani")){
                screenNameText.setText("Adani");
            }
            else {
                screenNameText.setText(R.string.Eureka_Forbes);
            }

            // Set a click listener for the proceed button
            proceedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.logD("onClick method in otp screen");
                    String otp = otpEt.getText().toString().trim();
                    // If the operation is for an agent
                    if (Utils.isValidString(otp) && isAgent) {
                        Utils.logD("isAgent if condition success ");
                        // Add the entered OTP to the payment model
                        agentReqModel.setOtp(otp);
                        // Initiate the payment process for an agent

                        if (type.equals("Adani")){
                           Utils.logD("In crct one "+type);
                            new AgentPostPaymentTaskAdani().execute(agentReqModel);
                        }
                        else {
                            new AgentPostPaymentTask().execute(agentReqModel);
                        }

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors let the inner task classes read the outer activity's context and Gson.
     */
    public static Context getContext(EurekaForbesOTPScreen screen) {
        return screen.context;
    }

    public static Gson getGson(EurekaForbesOTPScreen screen) {
        return screen.gson;
    }

    // Method to navigate to the next activity
    private void goNext() {
        Utils.logD("go next of success screen called");
        // FORWARD_RESULT passes this activity's pending result target on to CmsSuccessScreen,
        // because this screen finishes straight after.
        Intent nextIntent = new Intent(context, CmsSuccessScreen.class);
        nextIntent.putExtra("EUREKAFORBES_SUCCES_FLAG",true);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(nextIntent);
        finish();
    }

    // Class for handling agent payment tasks asynchronously
    public class AgentPostPaymentTask extends AsyncTask<ScanQrInitiatePaymentModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Prepare for execution, dismiss progress dialog and show a new one
            Utils.dismissProgressDialog();
            // lastErrMsg is cleared before the request so that showErrorDialog reacts only to
            // errors from this call.
            Globals.lastErrMsg = "";
            Context context_pre = getContext(EurekaForbesOTPScreen.this);
            Utils.getProgressDialog(context_pre);
        }

        @Override
        public String doInBackground(ScanQrInitiatePaymentModel... args) {
            // Perform the actual task in the background
            String returnStr = null;
            try {
                // Get the URL for posting agent payments
                String url = FingPayUtils.getEurekaPostPaymentUrl();
                Utils.logD("url in otp screen "+url);
                ScanQrInitiatePaymentModel reqModel = args[0];
                // Convert the ScanQrInitiatePaymentModel object to JSON
                String jsonData = "";
                Utils.logD("requestModel " + reqModel);
                // When the URL is invalid or the model is null, jsonData stays empty. No request
                // is sent and no error message is set, so onPostExecute sees neither an error nor
                // a response.
                if (Utils.isValidString(url) && reqModel != null) {
                    Utils.logD("otp screen :" + reqModel.toString());
                    jsonData = getGson(EurekaForbesOTPScreen.this).toJson(reqModel);
                }
                if (Utils.isValidString(jsonData)) {
                    Utils.logD(jsonData);

                    // Make the HTTP POST request
                    InputStream is = HttpRequest.postData(url, jsonData, getContext(EurekaForbesOTPScreen.this));
                    Utils.logD(is.toString());

                    // Parse the response into a TataAgentPostResponse object
                    TataAgentPostResponse response = (TataAgentPostResponse) Utils.parseResponse(is, TataAgentPostResponse.class);
                    if (response != null) {
                        Utils.logD(response.toString());
                        long statusCode = response.getStatusCode();
                        // Status codes 10006 and 10018 are handled apart from other failures. They
                        // set isLogout, which makes showErrorDialog open the dialog with its
                        // fourth argument set to true.
                        if (statusCode == 10006 || statusCode == 10018) {
                            // For these status codes, set logout flag and last error message
                            isLogout = true;
                            Globals.lastErrMsg = response.getMessage();
                        } else {
                            if (response.isStatus()) {
                                // Save response in Globals if status is true
                                Globals.tataAgentPostResponse = response;
                            } else {
                                // Set last error message if status is false
                                Globals.lastErrMsg = response.getMessage();
                            }
                        }
                    } else {
                        // Set last error message if response is null
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was already recorded. A server
                // message set before the failure is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return returnStr;
        }

        @Override
        public void onPostExecute(String result) {
            // Handle the result on the UI thread after the task is complete
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // tataAgentPostResponse is a global, cleared only when a corporate is picked. A
                // response stored by an earlier call of this collection would still lead to goNext.
                if (Globals.tataAgentPostResponse != null) {
                    // Navigate to next activity if tataAgentPostResponse is not null
                    goNext();
                }
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Same flow as AgentPostPaymentTask, but it posts to the Adani payment URL. Any change to the
     * response handling must be made in both classes.
     */
    public class AgentPostPaymentTaskAdani extends AsyncTask<ScanQrInitiatePaymentModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Prepare for execution, dismiss progress dialog and show a new one
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Context context_pre = getContext(EurekaForbesOTPScreen.this);
            Utils.getProgressDialog(context_pre);
        }

        @Override
        public String doInBackground(ScanQrInitiatePaymentModel... args) {
            // Perform the actual task in the background
            String returnStr = null;
            try {
                // Get the URL for posting agent payments
                String url = FingPayUtils.getAdaniPostPaymentUrl();
                Utils.logD("url in otp screen "+url);
                ScanQrInitiatePaymentModel reqModel = args[0];
                // Convert the ScanQrInitiatePaymentModel object to JSON
                String jsonData = "";
                Utils.logD("requestModel " + reqModel);
                if (Utils.isValidString(url) && reqModel != null) {
                    Utils.logD("otp screen :" + reqModel.toString());
                    jsonData = getGson(EurekaForbesOTPScreen.this).toJson(reqModel);
                }
                if (Utils.isValidString(jsonData)) {
                    Utils.logD(jsonData);

                    // Make the HTTP POST request
                    InputStream is = HttpRequest.postData(url, jsonData, getContext(EurekaForbesOTPScreen.this));
                    Utils.logD(is.toString());

                    // Parse the response into a TataAgentPostResponse object
                    TataAgentPostResponse response = (TataAgentPostResponse) Utils.parseResponse(is, TataAgentPostResponse.class);
                    if (response != null) {
                        Utils.logD(response.toString());
                        long statusCode = response.getStatusCode();
                        // The same logout status codes as the Eureka task.
                        if (statusCode == 10006 || statusCode == 10018) {
                            // For these status codes, set logout flag and last error message
                            isLogout = true;
                            Globals.lastErrMsg = response.getMessage();
                        } else {
                            if (response.isStatus()) {
                                // Save response in Globals if status is true
                                Globals.tataAgentPostResponse = response;
                            } else {
                                // Set last error message if status is false
                                Globals.lastErrMsg = response.getMessage();
                            }
                        }
                    } else {
                        // Set last error message if response is null
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return returnStr;
        }

        @Override
        public void onPostExecute(String result) {
            // Handle the result on the UI thread after the task is complete
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (Globals.tataAgentPostResponse != null) {
                    // Navigate to next activity if tataAgentPostResponse is not null
                    goNext();
                }
            }
            super.onPostExecute(result);
        }
    }

    // Method to show an error dialog if needed
    private boolean showErrorDialog() {
        // The name is inverted: true means no error message was pending and no dialog was shown.
        boolean isNull = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // isLogout is reset as soon as it is used, so a later ordinary error is not shown as a
            // logout dialog.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(EurekaForbesOTPScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(EurekaForbesOTPScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before show(), so the same error is never shown twice.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isNull = false;
        }
        return isNull;
    }
}
