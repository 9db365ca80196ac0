/*
 * Drives the OTP step of a refund: the refund OTP is requested on open and on resend, and the
 * five-digit PIN the user enters is sent for verification. Requests go out through APIManager, and
 * replies come back through onApiListener. That listener routes each reply by request code to the
 * send or verify handler. A successful verify returns RESULT_OK to the caller, while leaving with
 * back returns result code 1. The refund flow, the resend row and both API calls only run when the
 * launching intent sets isFromRefund.
 */
package com.obvoria.dmtiserveu;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuVerifyOtpBinding;
import com.obvoria.dmtiserveu.resp.DMTISUCommonResp;
import com.obvoria.passcodeview.PinLockListener;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.concurrent.TimeUnit;

public class OTPVerifyDMTISUActivity extends BaseActivity {

    public AlertMessages alertMessages;
    public ActivityDmtIsuVerifyOtpBinding binding;


    public APIManager apiManager;
    public String clientTransId = "";
    public String senderMobileNumber = "";

    public String lastEnteredOtp = "";

    /**
     * Set only from the isFromRefund extra; while false, no OTP is requested and a completed PIN
     * is not sent anywhere.
     */
    public boolean fromRefund = false;

    //for entered security code
    private final PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            try {
                // verify only when the entered OTP differs from the last one sent
                if (!lastEnteredOtp.equalsIgnoreCase(pin)) {
                    // Stored before the call, so entering the same five digits again, even after a
                    // failed verify, sends no new request.
                    lastEnteredOtp = pin;

                    if (fromRefund) {
                        apiManager.getDMTISURefundVerifyOTP(Constant.GET_DMT_ISU_VERIFY_OTP_REFUND, clientTransId, pin);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }

        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
        }
    };

    private void APICallGenerateOTP() {
        try {
            if (fromRefund) {
                apiManager.getDMTISUGenerateRefundOTP(Constant.GET_DMT_ISU_SEND_OTP_REFUND, senderMobileNumber, clientTransId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }



    /**
     * Handles the verify reply. On success, the dialog's positive button ends the screen with
     * RESULT_OK through successClickListener. On failure, the PIN view is cleared so a new code
     * can be typed.
     */
    private void getDMTRefundOTPVerifyResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU Refund verify otp resp:", "-" + response);
            Gson gson = new Gson();
            DMTISUCommonResp verifyOTPRefundResp = gson.fromJson(response, DMTISUCommonResp.class);
            if (verifyOTPRefundResp != null) {
                if (verifyOTPRefundResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(verifyOTPRefundResp.ResponseMessage, successClickListener);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(verifyOTPRefundResp.ResponseMessage, false);
                    binding.pinLockView.resetPinLockView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Handles the send reply. Only a failure is surfaced, because a successful send needs no
     * prompt and the timer is already running.
     */
    private void getDMTSendOTPRefundResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU send OTP Refund resp:", "-" + response);
            Gson gson = new Gson();
            DMTISUCommonResp sendOTPResp = gson.fromJson(response, DMTISUCommonResp.class);
            if (sendOTPResp != null) {
                if (!sendOTPResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(sendOTPResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    private void initListeners() {
        try {
            binding.tvResendOTP.setOnClickListener(view -> onClickResendOTP());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(OTPVerifyDMTISUActivity.this);

            // The view and the dots get the same length so that one dot fills per digit.
            // onComplete fires when this many digits have been entered.
            binding.pinLockView.setPinLength(5);
            binding.indicatorDots.setPinLength(5);
            binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
            binding.pinLockView.setPinLockListener(mPinLockListener);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickResendOTP() {
        try {
            // The timer starts first, so the resend link is disabled for the full minute before
            // the request is issued.
            startResendOTPTimer();
            APICallGenerateOTP();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void startResendOTPTimer() {
        try {
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);

            new CountDownTimer(60000, 1000) {
                // Called once a second for the 60-second countdown.
                public void onTick(long millisUntilFinished) {
                    // show the remaining seconds of the current minute
                    binding.tvOTPTimerMsg.setText(getString(R.string.yb_otp_not_receive_msg1) + String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                            + "" + getString(R.string.yb_otp_not_receive_msg2));
                }

                // Re-enables and recolours the resend link and hides the countdown text.
                public void onFinish() {
                    binding.tvResendOTP.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvResendOTP.setEnabled(true);
                    binding.tvOTPTimerMsg.setVisibility(View.GONE);

                }

            }.start();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Static entry points that forward a raw reply to the private handlers.
     */
    public static void onSendOtpResult(OTPVerifyDMTISUActivity activity, String result) {
        activity.getDMTSendOTPRefundResponseHandle(result);
    }

    public static void onVerifyOtpResult(OTPVerifyDMTISUActivity activity, String result) {
        activity.getDMTRefundOTPVerifyResponseHandle(result);
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String result) {

            // The screen name, raw body and timestamp are stored in shared static fields before
            // dispatch. Any other request code is recorded here but not handled.
            IssueReportHelper.screenName = "OTP Verify";
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.GET_DMT_ISU_SEND_OTP_REFUND) {
                OTPVerifyDMTISUActivity.onSendOtpResult(OTPVerifyDMTISUActivity.this, result);
            }  else if (requestCode == Constant.GET_DMT_ISU_VERIFY_OTP_REFUND) {
                OTPVerifyDMTISUActivity.onVerifyOtpResult(OTPVerifyDMTISUActivity.this, result);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String result) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String result) {

        }
    };


    public DialogInterface.OnClickListener successClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {

                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Result code 1 lets the caller tell a back exit apart from a verified refund, which
        // returns RESULT_OK (-1).
        setResult(1);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created outside the try so the catch below can still show the error.
        alertMessages = new AlertMessages(this);

        try {
            binding = ActivityDmtIsuVerifyOtpBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The transaction id and mobile number are read only in the refund case; otherwise
            // they keep their empty defaults.
            if (getIntent().getBooleanExtra("isFromRefund", false)) {
                fromRefund = true;
                clientTransId = getIntent().getStringExtra("clientTransId");
                senderMobileNumber = getIntent().getStringExtra("senderMobileNumber");
            }

            // The listener is set before APICallGenerateOTP below, so the send reply has a
            // handler.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "OTP Verify";

            initToolbar();
            initView();
            initListeners();

            if (fromRefund) {
                APICallGenerateOTP();
                startResendOTPTimer();
            }

            binding.llResendContainer.setVisibility(fromRefund ? View.VISIBLE : View.GONE);


        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears a static flag so that a true value does not outlive this screen.
        if (Constant.DMT_OTP_SMALL_DOTS)
            Constant.DMT_OTP_SMALL_DOTS = false;
    }
}
