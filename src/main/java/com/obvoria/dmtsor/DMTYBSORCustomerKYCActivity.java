/*
 * Runs a customer KYC by fingerprint for a sender mobile number taken from the launching intent.
 * onCreate immediately submits the mobile verification token. A successful reply reveals the
 * hidden container and stores wadh and kycToken. Scanning then validates a 12-character number and
 * launches an external capture app, with PID options built around wadh. The parsed PID result sets
 * isFingerCaptured, and together with the agreement checkbox this gates the submit, which sends
 * the number, token, wadh and PID data. onApiListener routes each reply by request type. A
 * successful KYC reply sets RESULT_OK and offers a redirect to the login screen.
 */
package com.obvoria.dmtsor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.CommonBioMatrixTermsConditionsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorCustomerKycBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORMobileVerifyTokenResp;
import com.obvoria.gson.resp.MantraResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.Utils;

import org.json.JSONObject;
import org.json.XML;

public class DMTYBSORCustomerKYCActivity extends BaseActivity {

    public ActivityDmtYbSorCustomerKycBinding binding;
    public AlertMessages alertMessages = null;
    public String senderMobileNumber,mobileVerificationToken;
    public APIManager apiManager;
    /**
     * Set only by the capture callback; submit needs it true together with the checked agreement
     * box.
     */
    public boolean isFingerCaptured = false;
    /**
     * These values are filled by separate steps (the token reply, the scan click and the capture
     * result) and are all sent together on submit.
     */
    public String pidData = "", wadh = "", kycToken = "", aadharNumber = "";

    /**
     * Each successful reply first records the screen name, body and timestamp in
     * IssueReportHelper's static fields. It is then dispatched by request type to the matching
     * static forwarder. Failure and finish callbacks do nothing here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestType, int status, String responseResult) {
            IssueReportHelper.screenName = "Customer KYC";
            IssueReportHelper.responseBody = responseResult;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestType == Constant.GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN) {
                onMobileVerifyTokenResponse(DMTYBSORCustomerKYCActivity.this,responseResult);
            } else if (requestType == Constant.GET_DMT_YB_SOR_CUSTOMER_KYC) {
                onCustomerKycResponse(DMTYBSORCustomerKYCActivity.this,responseResult);
            }
        }

        @Override
        public void onApiFailure(int requestType, int status, String responseResult) {
        }

        @Override
        public void onApiFinish(int requestType, int status, String responseResult) {
        }
    };

    /**
     * The submit button is enabled only while both the checkbox and a successful capture hold, so
     * unchecking the box disables it again.
     */
    public void onClickIAgree(CompoundButton buttonView, boolean isChecked) {
        try {
            binding.btnSubmit.setEnabled(isChecked && isFingerCaptured);
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Closes the screen only on the positive button; other buttons leave it open.
     */
    public DialogInterface.OnClickListener finishOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        }
    };

    /**
     * Attached to the KYC success dialog. It opens the login screen and finishes this one, so back
     * navigation does not return to the completed KYC.
     */
    public DialogInterface.OnClickListener loginRedirectListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(DMTYBSORCustomerKYCActivity.this, LoginDMTYBSORActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_yb_tbar_customer_kyc));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar() is non-null only after setSupportActionBar on the line above, so
        // that call must come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before the activity creates any
        // views, so strings resolve through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch below can still show the error if inflation or setup
        // fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtYbSorCustomerKycBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            senderMobileNumber = getIntent().getStringExtra("senderMobileNumber");
            mobileVerificationToken = getIntent().getStringExtra("mobileVerificationToken");
            apiManager = new APIManager(this);
            // The listener is attached before the first request below, so its reply is routed to
            // onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Customer KYC";
            initToolbar();
            initView();
            initListeners();
            // Stays hidden until the token reply succeeds, which is when wadh and kycToken become
            // available.
            binding.llWADHGenerateContainer.setVisibility(View.GONE);
            // Issued on every creation of the screen, using the mobile number and token from the
            // intent extras.
            apiManager.getDMTYBSORSubmitMobileVerificationToken(Constant.GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN, senderMobileNumber, mobileVerificationToken);

        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void initView() {
        try {
            // Autofill exists only from API level 26 (O), so the call is skipped on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // Lets the number field update its error state on every edit.
            binding.tvInEditAadharCardNoDMTYB.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoDMTYB));
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.cbIAgree.setOnCheckedChangeListener(this::onClickIAgree);
            binding.tvTermsAndConditions.setOnClickListener(view -> {
                onClickTermsAndConditions();
            });
            binding.btnScanFinger.setOnClickListener(view -> {
                onClickScanFinger();
            });
            binding.btnSubmit.setOnClickListener(view -> {
                onClickSubmit();
            });
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Registered as a field initializer, which satisfies the rule that registerForActivityResult
     * be called before the activity starts. PID_DATA is XML; org.json converts it to JSON, and
     * Gson maps that JSON to MantraResp. A result other than RESULT_OK changes nothing, and a
     * previous successful capture stays valid.
     */
    public ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            Debug.e("call", "CaptureBiometric:" + result.getData().getStringExtra("PID_DATA"));
                            pidData = result.getData().getStringExtra("PID_DATA");
                            JSONObject jsonObj = XML.toJSONObject(pidData);
                            Gson gson = new Gson();
                            MantraResp mantraResp = gson.fromJson(jsonObj.toString(), MantraResp.class);
                            if (mantraResp != null) {
                                // errCode 0 is treated as a good capture; the button is enabled
                                // only if the agreement box is already ticked.
                                if (mantraResp.pidDataInfo.respInfo.errCode == 0) {
                                    isFingerCaptured = true;
                                    if(binding.cbIAgree.isChecked()){
                                        binding.btnSubmit.setEnabled(true);
                                        binding.btnSubmit.setAlpha(1.0f);
                                    }
                                } else {
                                    isFingerCaptured = false;
                                    // This one code gets a dedicated resource message; every other
                                    // code is shown as the code, a colon, then errInfo.
                                    if (mantraResp.pidDataInfo.respInfo.errCode == -1121) {
                                        alertMessages.showCustomMessage(getString(R.string.error_1_goto_rdservice_settings));
                                    } else {
                                        alertMessages.showCustomMessage(mantraResp.pidDataInfo.respInfo.errCode + ": " + mantraResp.pidDataInfo.respInfo.errInfo);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parsing or null-data failures land here and show the exception message;
                        // isFingerCaptured keeps its earlier value.
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            });


    private void onClickScanFinger() {
        try {
            aadharNumber = binding.tvInEditAadharCardNoDMTYB.getText().toString().trim();
            // The trimmed text must be exactly 12 characters. Empty input gets the first message
            // and a non-empty wrong length gets the second, so "12345" shows the second message.
            if (Utils.isEmpty(aadharNumber) || aadharNumber.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoDMTYB, binding.tvInEditAadharCardNoDMTYB, (Utils.isNotEmpty(aadharNumber)) ? getString(R.string.dmt_yb_enter_aadhar_number2) : getString(R.string.dmt_yb_enter_aadhar_number), true);
            } else {
                // The PID options are the two resource strings with the current wadh between them.
                // The scan therefore depends on the token reply having stored wadh first.
                String pidOption = ""+getString(R.string.dmt_yb_pidoption_str1)+""+wadh+""+getString(R.string.dmt_yb_pidoption_str2);
                Debug.e("call","pidOption:"+pidOption);
                Intent intent = new Intent();
                // An implicit intent whose action comes from resources. If no installed app
                // handles it, launch throws ActivityNotFoundException and the device-not-found
                // message is shown.
                intent.setAction(getString(R.string.dmt_yb_intent_action));
                intent.putExtra("PID_OPTIONS", pidOption);
                try {
                    captureLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    alertMessages.showCustomErrorMessage(getString(R.string.error_not_found_finger_device));
                } catch (Exception e) {
                    Debug.e("call Exception","Exception Msg:"+e.getMessage());
                    String exMsg = e.getMessage();
                    // A failure message mentioning PidData.DeviceInfo is mapped to the reinstall
                    // message; other failures show their raw message.
                    if (Utils.isNotEmpty(exMsg) && exMsg.contains("PidData.DeviceInfo")) {
                        alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
                    } else {
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickSubmit() {
        try {
            // Both conditions are checked again here rather than relying on the button's enabled
            // state. The last argument is passed to the API manager as the fixed string "6".
            if (binding.cbIAgree.isChecked() && isFingerCaptured) {
                apiManager.getDMTYBSORCustomerKYC(Constant.GET_DMT_YB_SOR_CUSTOMER_KYC, senderMobileNumber, kycToken, wadh, aadharNumber, pidData, "6");
            } else {
                alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
            }
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickTermsAndConditions() {
        try {
            Intent intent = new Intent(DMTYBSORCustomerKYCActivity.this, CommonBioMatrixTermsConditionsActivity.class);
            // Opens the terms screen without waiting for a result, so reading it does not tick the
            // checkbox.
            startActivity(intent);
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Dispatches on the watched view's id, so one class can serve several fields. Only the number
     * field is handled, and any other id is ignored.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String strVal = editable.toString();
                switch (watchedView.getId()) {
                    case R.id.tvInEditAadharCardNoDMTYB:
                        Utils.setErrorVisibility(binding.tvInLayAadharCardNoDMTYB, binding.tvInEditAadharCardNoDMTYB, (Utils.isNotEmpty(aadharNumber)) ? getString(R.string.dmt_yb_enter_aadhar_number2) : getString(R.string.dmt_yb_enter_aadhar_number));
                        break;
                }
            } catch (Exception cs) {
                alertMessages.showCustomErrorMessage(cs.getMessage());
            }
        }
    }

    /**
     * Static entry point used by onApiSuccess, which passes the activity explicitly, and forwards
     * to the private handler.
     */
    public static void onMobileVerifyTokenResponse(DMTYBSORCustomerKYCActivity activity,String responseResult){
        activity.getDMTSubmitMobileVerifyTokenPResponseHandle(responseResult);
    }

    /**
     * Success means the response code equals Constant.RESPONSE_CODE, ignoring case. The server
     * message is shown in the revealed container, and wadh and kycToken are stored for the scan
     * and submit. Any other code raises the failure alert. Exceptions here are only logged, with
     * no message to the user.
     */
    private void getDMTSubmitMobileVerifyTokenPResponseHandle(String responseResult) {
        try {
            Debug.e("onSuccess DMT YB SOR submit mobile verify token resp:", "-" + responseResult);
            DMTYBSORMobileVerifyTokenResp resp = new Gson().fromJson(responseResult, DMTYBSORMobileVerifyTokenResp.class);
            if (resp != null) {
                if (resp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.llWADHGenerateContainer.setVisibility(View.VISIBLE);
                    binding.tvWADHGenerateSuccessMsg.setText(resp.getResponseMessage());
                    wadh = resp.getWadh();
                    kycToken = resp.getKycToken();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.getResponseMessage(), true);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
        }
    }

    /**
     * Static entry point for the KYC reply, forwarding to the instance handler in the same way as
     * the token reply.
     */
    public static void onCustomerKycResponse(DMTYBSORCustomerKYCActivity activity,String responseResult){
        activity.sendCustomerEKYCDataResponseHandle(responseResult);
    }

    private void sendCustomerEKYCDataResponseHandle(String responseResult) {
        try {
            Debug.e("onSuccess DMT SOR send Customer KYC resp:", "-" + responseResult);
            DMTYBSORCommonResp resp = new Gson().fromJson(responseResult, DMTYBSORCommonResp.class);
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // RESULT_OK is set only on success, so the launching screen can tell whether
                    // the KYC went through.
                    setResult(RESULT_OK);
                    String msg = resp.ResponseMessage;
                    binding.llRespContainer.setVisibility(View.VISIBLE);
                    binding.ivRespImg.setImageResource(R.drawable.ic_ekyc_success);
                    binding.tvRespMsg.setText(msg);
                    // The success dialog uses loginRedirectListener, so confirming it moves to the
                    // login screen and closes this one.
                    alertMessages.showCustomSuccessMessage(resp.ResponseMessage, loginRedirectListener);
                } else {
                    String msg = resp.ResponseMessage;
                    binding.llRespContainer.setVisibility(View.VISIBLE);
                    binding.ivRespImg.setImageResource(R.drawable.ic_ekyc_fail);
                    // On failure the panel shows the code and message, for example "E1 : message",
                    // and no result is set.
                    binding.tvRespMsg.setText(resp.ResponseCode + " : " + msg);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            // Unlike the token handler, parsing failures here are also shown to the user.
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
}
