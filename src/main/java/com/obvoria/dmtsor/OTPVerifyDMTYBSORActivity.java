/*
 * Collects a six-digit OTP on a pin pad, sends it for a refund verification and reports the
 * outcome to the calling screen through the activity result. onCreate reads the refund extras and
 * attaches the API listener. In refund mode it also requests an OTP and starts a 60-second resend
 * countdown. Every reply reaches onApiListener, which routes by request code to a handler that
 * parses a DMTYBSORCommonResp. The handler shows either a success dialog, whose positive button
 * sets RESULT_OK and finishes, or an error. lastOtp is shared by the pin listener and the failure
 * callback so the same pin is not sent twice in a row.
 */
package com.obvoria.dmtsor;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorVerifyOtpBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.passcodeview.PinLockListener;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.concurrent.TimeUnit;

public class OTPVerifyDMTYBSORActivity extends BaseActivity {

    public ActivityDmtYbSorVerifyOtpBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public boolean isFromRefund;
    public String clientTransId = "", receiptId = "", senderMobileNumber = "";
    public String lastOtp = "";
    @Override
    public void onBackPressed() {
        // RESULT_FIRST_USER lets the caller tell a back-out apart from the RESULT_OK set after a
        // verified OTP; the toolbar's up arrow also lands here.
        setResult(RESULT_FIRST_USER);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch block below can show an error dialog even if
        // inflation fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtYbSorVerifyOtpBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Without the refund flag the three ids stay empty strings, no OTP is requested and
            // the pin listener sends nothing.
            isFromRefund = getIntent().getBooleanExtra("isFromRefund", false);
            if(isFromRefund) {
                clientTransId = getIntent().getStringExtra("clientTransId");
                receiptId = getIntent().getStringExtra("receiptId");
                senderMobileNumber = getIntent().getStringExtra("senderMobileNumber");
            }
            // Attached before the first request below is issued, so replies are routed through
            // onApiListener.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "OTP Verify";

            initToolbar();
            initView();
            initListeners();
            // Only the refund flow sends an OTP on entry; the timer starts with it so the resend
            // link stays disabled for the first 60 seconds.
            if(isFromRefund) {
                APICallGenerateOTP();
                startResendOTPTimer();
            }
            // Outside refund mode the resend link and countdown text are hidden as a whole.
            binding.llResendContainer.setVisibility(isFromRefund ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void APICallGenerateOTP() {
        try {
            // Guarded here as well because onClickResendOTP also calls this; outside refund mode
            // nothing is sent.
            if(isFromRefund)
                apiManager.getDMTYBSORGenerateRefundOTP(Constant.GET_DMT_YB_SOR_SEND_OTP_REFUND, senderMobileNumber, clientTransId, receiptId);
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Success responses are routed by request code. Codes not listed here are ignored. A failed
     * refund verification clears the pin and shows the error, and finish callbacks do nothing.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int RequestCode, int resp_StatusCode, String resp_StatusMsg) {
            // Screen, raw body and time go into IssueReportHelper's static fields on every success
            // before routing, so an issue report reflects the latest reply.
            IssueReportHelper.screenName = "OTP Verify";
            IssueReportHelper.responseBody = resp_StatusMsg;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (RequestCode == Constant.GET_DMT_YB_SOR_ADD_BENE_VERIFY_OTP) {
                getDMTAddBeneVerifyOTPResponseHandle(resp_StatusMsg);
            } else if (RequestCode == Constant.GET_DMT_YB_SOR_SEND_OTP_REFUND) {
                getDMTSendOTPRefundResponseHandle(resp_StatusMsg);
            } else if (RequestCode == Constant.GET_DMT_YB_SOR_VERIFY_OTP_REFUND) {
                getDMTRefundOTPVerifyResponseHandle(resp_StatusMsg);
            }
        }
        @Override
        public void onApiFailure(int RequestCode, int resp_StatusCode, String resp_StatusMsg) {
            // Only a failed refund verification is handled: clearing lastOtp lets the user submit
            // the same six digits again after the pad is reset. Failures of the send-OTP request
            // show nothing here.
            if (RequestCode == Constant.GET_DMT_YB_SOR_VERIFY_OTP_REFUND) {
                lastOtp = "";
                binding.pinLockView.resetPinLockView();
                alertMessages.showCustomErrorMessage(resp_StatusMsg);
            }
        }

        @Override
        public void onApiFinish(int RequestCode, int resp_StatusCode, String resp_StatusMsg) {}
    };

    private void getDMTAddBeneVerifyOTPResponseHandle(String resp_StatusMsg) {
        try {
            Debug.e("onSuccess DMT YB SOR Add Bene VerifyOTP resp:", "-" + resp_StatusMsg.toString());
            // A null parse result, as Gson returns for an empty body, skips both branches
            // silently; a null ResponseCode throws and ends in the catch dialog.
            DMTYBSORCommonResp dataModel = new Gson().fromJson(resp_StatusMsg, DMTYBSORCommonResp.class);
            if (dataModel != null) {
                // Success means ResponseCode equals Constant.RESPONSE_CODE ignoring case; the
                // dialog's button goes through okClickListener to close with RESULT_OK.
                if(dataModel.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(dataModel.ResponseMessage, okClickListener);
                }
                else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dataModel.ResponseMessage, false);
                    // The pad is cleared on a rejected code so a fresh pin can be typed; lastOtp
                    // is not cleared here, so re-entering the same pin sends nothing.
                    binding.pinLockView.resetPinLockView();
                }
            }
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void getDMTSendOTPRefundResponseHandle(String resp_StatusMsg) {
        try {
            Debug.e("onSuccess DMT YB SOR send OTP Refund resp:", "-" + resp_StatusMsg);
            DMTYBSORCommonResp dataModel = new Gson().fromJson(resp_StatusMsg, DMTYBSORCommonResp.class);
            if (dataModel != null) {
                // A successful send shows nothing; only a non-matching ResponseCode produces an
                // alert, with the message trimmed.
                if(!dataModel.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE))
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dataModel.ResponseMessage.trim(), false);
            }
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void getDMTRefundOTPVerifyResponseHandle(String resp_StatusMsg) {
        try {
            Debug.e("onSuccess DMT YB SOR Refund verify otp resp:", "-" + resp_StatusMsg.toString());
            DMTYBSORCommonResp dataModel = new Gson().fromJson(resp_StatusMsg, DMTYBSORCommonResp.class);
            if (dataModel != null) {
                // Same outcome rules as getDMTAddBeneVerifyOTPResponseHandle: the success dialog
                // leads to RESULT_OK, and anything else alerts and resets the pad while keeping
                // lastOtp.
                if(dataModel.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(dataModel.ResponseMessage, okClickListener);
                }
                else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dataModel.ResponseMessage, false);
                    binding.pinLockView.resetPinLockView();
                }
            }
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    public DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button sets RESULT_OK
            // and finishes; any other button leaves the screen open.
            if(which == -1) {
                OTPVerifyDMTYBSORActivity.this.setResult(RESULT_OK);
                OTPVerifyDMTYBSORActivity.this.finish();
            }
        }
    };

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_verify_otp));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Autofill exists from API 26 (O), so the call is made only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(this);
            // Pad and dots both use six digits so the dots attached below track each digit of the
            // pad.
            binding.pinLockView.setPinLength(6);
            binding.indicatorDots.setPinLength(6);
            binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
            binding.pinLockView.setPinLockListener(mPinLockListener);
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.tvResendOTP.setOnClickListener((v)->{
                onClickResendOTP();
            });
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    //****************************************  Resend OTP *********************************************
    private void onClickResendOTP() {
        try {
            // The timer is restarted before the request so the link is disabled at once, blocking
            // repeated taps while the call is in flight.
            startResendOTPTimer();
            APICallGenerateOTP();
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void startResendOTPTimer() {
        try {
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);
            // Counts down 60000 ms in 1000 ms ticks; onFinish re-enables the resend link and hides
            // the message.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the seconds left within the current minute: for 45300 ms, 45 - 60*0 =
                    // 45; at exactly 60000 ms it would give 60 - 60 = 0.
                    String msg = String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    binding.tvOTPTimerMsg.setText(getString(R.string.yb_otp_not_receive_msg1) + msg + getString(R.string.yb_otp_not_receive_msg2));
                }
                @Override
                public void onFinish() {
                    binding.tvResendOTP.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvResendOTP.setEnabled(true);
                    binding.tvOTPTimerMsg.setVisibility(View.GONE);
                }
            }.start();
        }
        catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            int RequestCode;
            try {
                // A pin equal to lastOtp is dropped, so a repeated completion with the same digits
                // sends no second request; only onApiFailure for the verify call resets lastOtp.
                if (!lastOtp.equalsIgnoreCase(pin)) {
                    lastOtp = pin;
                    RequestCode = Constant.GET_DMT_YB_SOR_VERIFY_OTP_REFUND;
                    // lastOtp is updated even outside refund mode, where no request is sent.
                    if (isFromRefund) {
                       apiManager.getDMTYBSORRefundVerifyOTP(RequestCode, senderMobileNumber, clientTransId, receiptId, pin);
                    }
                }
            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                alertMessages.showCustomErrorMessage(e.getMessage());
            }
        }
        @Override
        public void onEmpty() { }
        @Override
        public void onPinChange(int pinLength, String intermediatePin) { }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets a static flag in Constant so its value does not carry over to the next screen
        // that reads it.
        Constant.DMT_OTP_SMALL_DOTS = false;
    }
}
