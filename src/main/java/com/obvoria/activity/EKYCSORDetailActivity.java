/*
 * Captures the agent's fingerprint for Aadhaar eKYC and submits it to the server. Agent details,
 * the KYC token and the WADH value arrive as intent extras and are passed through unchanged with
 * the capture. The scan button checks for a 12-character Aadhaar number, builds a PID options
 * string around the WADH value and starts an external capture app through
 * biometricCaptureLauncher. The returned PID XML is parsed into MantraResp; when its error code is
 * 0, the raw XML is Base64-encoded and sent through APIManager. The success callback passes the
 * reply to SendAgentEKYCDataResponseHandle, which shows a success or failure panel and closes the
 * screen with RESULT_OK once a success is confirmed.
 */
package com.obvoria.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivitySorEkycDetailBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.gson.resp.MantraResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.Utils;

import org.json.JSONObject;
import org.json.XML;

public class EKYCSORDetailActivity extends BaseActivity {
    public ActivitySorEkycDetailBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Filled from intent extras in onCreate; an absent extra leaves the field null. All of them
     * are forwarded as they are to the KYC request.
     */
    public String agentId, agentMobileNumber, kycToken, agentName, agentDob, agentPanNumber;
    /**
     * wadhStr is replaced in onCreate. aadharNumber is captured on each scan click, and pidData
     * keeps the raw XML from the last successful capture.
     */
    public String wadhStr = "", aadharNumber = "", pidData = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach before the activity uses it, so
        // string lookups follow the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        // alertMessages is created before the try block so that any setup failure can be shown in
        // a dialog instead of crashing the screen.
        try {
            binding = ActivitySorEkycDetailBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            agentId = getIntent().getStringExtra("agentID");
            agentMobileNumber = getIntent().getStringExtra("AgentMobileNumber");
            kycToken = getIntent().getStringExtra("KycToken");
            wadhStr = getIntent().getStringExtra("WADHStr");
            agentName = getIntent().getStringExtra("AgentName");
            agentDob = getIntent().getStringExtra("AgentDOB");
            agentPanNumber = getIntent().getStringExtra("AgentPancardNumber");

            apiManager = new APIManager(this);
            // The listener must be registered before any request is made so that replies reach
            // onApiListener.
            apiManager.setListner(onApiListener);
            // screenName is a static field that other screens also set, so it is set again in
            // onApiSuccess before report data is stored.
            IssueReportHelper.screenName = "Yes Bank SOR E-KYC Detail";

            // These three calls all use binding, so they must run after inflate and
            // setContentView.
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_yb_tbar_verify_ekyc));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The autofill framework exists only from API 26, so the call is guarded by the
                // version check.
                Utils.disableAutoFill(this);
            }
            // The watcher re-evaluates the field's error state after every edit.
            binding.tvInEditAadharCardNoDMTYB.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoDMTYB));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnScanFinger.setOnClickListener(view -> onClickScanFinger());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickScanFinger() {
        try {
            // The number is trimmed and must be exactly 12 characters; digits are not checked. For
            // example, "1234" is non-empty but too short, so it gets the
            // dmt_yb_enter_aadhar_number2 message, while an empty field gets
            // dmt_yb_enter_aadhar_number.
            aadharNumber = binding.tvInEditAadharCardNoDMTYB.getText().toString().trim();
            if (Utils.isEmpty(aadharNumber) || aadharNumber.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoDMTYB, binding.tvInEditAadharCardNoDMTYB,
                        Utils.isNotEmpty(aadharNumber) ? getString(R.string.dmt_yb_enter_aadhar_number2) : getString(R.string.dmt_yb_enter_aadhar_number), true);
            } else {
                // The WADH value is placed between two string resources to form the PID options
                // that the capture app reads from the PID_OPTIONS extra.
                String pidOption = getString(R.string.dmt_yb_pidoption_str1) + wadhStr + getString(R.string.dmt_yb_pidoption_str2);
                Debug.e("call", "pidOption:" + pidOption);
                Intent intent = new Intent();
                // The action comes from a resource and no component is set. Any installed app that
                // handles the action may answer, and if none does, launch throws
                // ActivityNotFoundException.
                intent.setAction(getString(R.string.dmt_yb_intent_action));
                intent.putExtra("PID_OPTIONS", pidOption);

                try {
                    biometricCaptureLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    alertMessages.showCustomErrorMessage(getString(R.string.error_not_found_finger_device));
                } catch (Exception e) {
                    e.printStackTrace();
                    String exceptionMsg = e.getMessage();
                    // An exception message that mentions PidData.DeviceInfo is shown as the
                    // reinstall message. Any other message is shown as it is.
                    if (Utils.isNotEmpty(exceptionMsg) && exceptionMsg.contains("PidData.DeviceInfo")) {
                        alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
                    } else {
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * activity is being constructed, before it reaches STARTED, as registerForActivityResult
     * requires.
     */
    public ActivityResultLauncher<Intent> biometricCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // -1 is Activity.RESULT_OK. A cancelled or failed capture produces no
                        // message.
                        if (result.getResultCode() == -1) {
                            Debug.e("call", "CaptureBiometric:" + result.getData().getStringExtra("PID_DATA"));

                            pidData = result.getData().getStringExtra("PID_DATA");
                            // The PID XML is converted to JSON by org.json, and Gson maps it onto
                            // MantraResp. A missing result intent or a missing nested object
                            // throws, and the catch below shows the message.
                            JSONObject xmlJSONObj = XML.toJSONObject(pidData);
                            MantraResp mantraResp = new Gson().fromJson(xmlJSONObj.toString(), MantraResp.class);
                            if (mantraResp != null) {
                                int errCode = mantraResp.pidDataInfo.respInfo.errCode;
                                if (errCode == 0) {
                                    // The original XML string is encoded, not the JSON. It is
                                    // encoded as UTF-8 bytes, and Base64.DEFAULT wraps the output
                                    // with line breaks.
                                    String pidData_ = Base64.encodeToString(pidData.getBytes("UTF-8"), Base64.DEFAULT);
                                    // The request code lets onApiSuccess route the reply back to
                                    // SendAgentEKYCDataResponseHandle.
                                    apiManager.sendAgentKYCDataDMTYBSOR(Constant.GET_DMT_YB_SOR_AGENT_KYC_DATA, agentId, "mantra", pidData_,
                                            aadharNumber, kycToken, wadhStr, agentMobileNumber, agentName, agentDob, agentPanNumber);
                                } else if (errCode == -1121) {
                                    // This one code gets a dedicated message. Any other non-zero
                                    // code is shown with its errInfo, for example "5: <errInfo>".
                                    alertMessages.showCustomMessage(getString(R.string.error_1_goto_rdservice_settings));
                                } else {
                                    alertMessages.showCustomMessage(errCode + ": " + mantraResp.pidDataInfo.respInfo.errInfo);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });

    /**
     * Only the positive button closes the screen; any other button leaves it open.
     */
    public DialogInterface.OnClickListener finishOnOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface paramDialogInterface, int option) {
            if (option == DialogInterface.BUTTON_POSITIVE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String response) {
            // The static IssueReportHelper fields store the last response and its time, which
            // ErrorMoreInfoActivity reads to build its support report.
            IssueReportHelper.screenName = "Yes Bank SOR E-KYC Detail";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the KYC submission reply is handled; other request codes are ignored.
            if (requestCode == Constant.GET_DMT_YB_SOR_AGENT_KYC_DATA) {
                forwardAgentEkycResponse(EKYCSORDetailActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {

        }
    };

    /**
     * Static forwarder that calls the private response handler on the given activity instance.
     */
    public static void forwardAgentEkycResponse(EKYCSORDetailActivity caller, String response) {
        caller.SendAgentEKYCDataResponseHandle(response);
    }

    private void SendAgentEKYCDataResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT SOR send Agent EKYC resp:", "-" + response);
            // ResponseCode is compared with Constant.RESPONSE_CODE ignoring case. A null
            // ResponseCode throws, and the catch shows the message.
            DMTYBSORCommonResp resp = new Gson().fromJson(response, DMTYBSORCommonResp.class);
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // RESULT_OK is set before the dialog appears, so leaving with back also
                    // reports success to the caller.
                    setResult(RESULT_OK);
                    String message = resp.ResponseMessage;
                    binding.llRespContainer.setVisibility(View.VISIBLE);
                    binding.ivRespImg.setImageResource(R.drawable.ic_ekyc_success);
                    binding.tvRespMsg.setText(message);

                    alertMessages.showCustomSuccessMessage(resp.ResponseMessage, finishOnOkListener);
                } else {
                    String message = resp.ResponseMessage;

                    binding.llRespContainer.setVisibility(View.VISIBLE);
                    binding.ivRespImg.setImageResource(R.drawable.ic_ekyc_fail);
                    // On failure the panel shows the code and message together, for example "E01 :
                    // <message>". The screen stays open so the user can scan again.
                    binding.tvRespMsg.setText(resp.ResponseCode + " : " + message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The watcher keeps the view it is attached to, so afterTextChanged can pick its behaviour by
     * view id.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                editable.toString();
                // The message is chosen by whether aadharNumber, last set on a scan click, is
                // non-empty, not by the text just typed.
                if (view.getId() == R.id.tvInEditAadharCardNoDMTYB) {
                    Utils.setErrorVisibility(binding.tvInLayAadharCardNoDMTYB, binding.tvInEditAadharCardNoDMTYB,
                            Utils.isNotEmpty(aadharNumber) ? getString(R.string.dmt_yb_enter_aadhar_number2) : getString(R.string.dmt_yb_enter_aadhar_number));
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }
}
