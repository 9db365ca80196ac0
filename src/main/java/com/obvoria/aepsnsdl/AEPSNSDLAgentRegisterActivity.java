/*
 * Screen that takes a 12-digit Aadhaar number, sends it to an agent-registration API through
 * APIManager and, on success, opens AEPSNSDL2FActivity. onCreate inflates the binding, attaches
 * the API listener, then sets up the toolbar, the view and the click listener in that order. A
 * text watcher keeps the submit button enabled only while the trimmed input is exactly 12
 * characters, and onClickSubmit checks the length again before calling the API. The reply comes
 * back through onApiListener, which routes it by request code to
 * getAEPSAgentRegisterResponseHandle; that method parses it with Gson and either moves on or shows
 * the server's message.
 */
package com.obvoria.aepsnsdl;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsnsdl.resp.AEPSNSDLCommonResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsNsdlAgentRegisterBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

public class AEPSNSDLAgentRegisterActivity extends BaseActivity {

    public ActivityAepsNsdlAgentRegisterBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so that the catch can still show an error if inflating the
        // layout fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsNsdlAgentRegisterBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // The listener has to be attached before any request is sent, because replies reach
            // this screen only through onApiListener.
            apiManager.setListner(onApiListener);
            // screenName is a static field shared across screens; onApiSuccess later overwrites it
            // with a different label for this screen.
            IssueReportHelper.screenName = "Agent Register";
            // Runs after setContentView because the toolbar setup reads views from the inflated
            // binding.
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // Submit starts disabled, and only checkSubmitButtonEnableDisable turns it on, once
            // the field reaches 12 characters.
            binding.btnSubmit.setEnabled(false);
            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

    }

    private void initListeners() {
        try {

            binding.btnSubmit.setOnClickListener(view -> onClickSubmit());

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickSubmit() {
        try {
            // The input is trimmed before the length check, so " 123456789012 " passes as 12
            // characters; only the length is tested here, not the characters themselves.
            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            if (Utils.isEmpty(aadharNumber) || aadharNumber.length()!=12) {

                // The error text depends on whether anything was typed: an empty field gets
                // aeps_enter_aadhar_number, and a short or long entry such as 11 characters gets
                // aeps_enter_aadhar_number2.
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,(Utils.isNotEmpty(aadharNumber)? getString(R.string.aeps_enter_aadhar_number2):getString(R.string.aeps_enter_aadhar_number)), true);
                return;
            }
            // onApiSuccess matches this request code to send the reply to the register handler.
            apiManager.getAEPSNSDLAgentRegister(Constant.GET_AEPS_NSDL_AGENT_REGISTER, aadharNumber);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initToolbar(){
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_nsdl_agent_register));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            // getSupportActionBar returns the toolbar set on the line above, so the call order
            // here matters.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String message) {
            // The raw body and a timestamp are stored for issue reports before any parsing, so a
            // report holds the latest reply even when parsing then throws.
            IssueReportHelper.screenName = "AEPS NSDL Agent Register";
            IssueReportHelper.responseBody = message;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Replies for any other request code are ignored, and onApiFailure and onApiFinish
            // below take no action on this screen.
            if (requestCode == Constant.GET_AEPS_NSDL_AGENT_REGISTER) {
                getAEPSAgentRegisterResponseHandle(message);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String error) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String response) {

        }
    };

    private void getAEPSAgentRegisterResponseHandle(String resp) {
        try {
            Debug.e("onSuccess AEPS NSDL agent register resp:", "-" + resp.toString());

            Gson gson = new Gson();
            AEPSNSDLCommonResp commonResp = gson.fromJson(resp, AEPSNSDLCommonResp.class);
            // Only the first list entry is read; a null reply or an empty list leaves the screen
            // unchanged and shows no message.
            if (commonResp != null && commonResp.getResponse() != null && !commonResp.getResponse().isEmpty()) {
                // The first entry counts as a success when its code equals Constant.RESPONSE_CODE,
                // ignoring case; finish() then removes this screen so that Back from the next one
                // does not return to registration.
                if(commonResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)){
                    startActivity(new Intent(this, AEPSNSDL2FActivity.class));
                    finish();
                }else {
                    String message = commonResp.getResponse().get(0).getResponseMessage();
                    // Any other code shows the server's own message in a failure alert.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(message, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Decides which field changed by checking the watched view's id, so one class can serve
     * several inputs; on this screen it is attached only to the Aadhaar field.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                if (watchedView.getId() == R.id.tvInEditAadharCardNoAEPS) {
                    // Each edit refreshes the field's error text, empty versus partly filled, and
                    // then re-checks whether submit may be enabled.
                    Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,Utils.isNotEmpty(text)? getString(R.string.aeps_enter_aadhar_number2):getString(R.string.aeps_enter_aadhar_number));
                    checkSubmitButtonEnableDisable();
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    }

    private void checkSubmitButtonEnableDisable() {
        try {
            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            // Exactly 12 trimmed characters enables submit; 11 or 13 disables it again.
            if (aadharNumber.length() == 12) {
                binding.btnSubmit.setEnabled(true);
            } else {
                binding.btnSubmit.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
}
