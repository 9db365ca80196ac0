/*
 * Runs the OTP step, which sends requests only when the isFromRefund extra is true. In that case
 * it requests an OTP on open, starts a 60-second resend cooldown and shows the resend row. A full
 * 5-digit PIN then sends a verify request with the client transaction id. A success dialog's
 * positive button returns RESULT_OK, while Back returns 1. With the flag false, no request is
 * sent, the resend row is hidden and entering a PIN does nothing.
 */
package com.obvoria.dmt2nsdl;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlVerifyOtpBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCommonResp;
import com.obvoria.passcodeview.PinLockListener;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.concurrent.TimeUnit;

public class OTPVerifyDMT2NSDLActivity extends BaseActivity {

    public ActivityDmt2NsdlVerifyOtpBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Read once in onCreate from the isFromRefund extra. It gates every request this screen can
     * make.
     */
    public boolean fromRefund;
    /**
     * PIN last sent for verification. An identical PIN is not sent again, and it stays set after a
     * failed verify. Re-entering the same five digits after an error therefore sends nothing.
     */
    public String lastPin = "";
    public String clientTransId = "";
    public String senderMobileNumber = "";

    /**
     * Does nothing when fromRefund is false, yet callers still start the timer.
     */
    private void APICallGenerateOTP() {
        try {
            if (fromRefund) {
                apiManager.getDMT2NSDLGenerateRefundOTP(Constant.GET_DMT2_NSDL_SEND_OTP_REFUND, senderMobileNumber, clientTransId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void getDMTRefundOTPVerifyResponseHandle(String msg) {
        try {
            Debug.e("onSuccess DMT2 NSDL Refund verify otp resp:", "-" + msg.toString());
            Gson gson = new Gson();
            DMT2NSDLCommonResp dmt2NSDLCommonResp = gson.fromJson(msg, DMT2NSDLCommonResp.class);
            if (dmt2NSDLCommonResp != null) {
                if (dmt2NSDLCommonResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // Success waits for the dialog's positive button. That button sets the result
                    // and closes the screen.
                    alertMessages.showCustomSuccessMessage(dmt2NSDLCommonResp.ResponseMessage, successClickListener);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmt2NSDLCommonResp.ResponseMessage, false);
                    // Clears the entered dots so another PIN can be typed.
                    binding.pinLockView.resetPinLockView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Handles the OTP send reply. Success is silent; only a non-success code shows an alert.
     */
    private void getDMTSendOTPRefundResponseHandle(String msg) {
        try {
            Debug.e("onSuccess DMT2 NSDL send OTP Refund resp:", "-" + msg);
            Gson gson = new Gson();
            DMT2NSDLCommonResp dmt2NSDLCommonResp = gson.fromJson(msg, DMT2NSDLCommonResp.class);
            if (dmt2NSDLCommonResp != null) {
                if (!dmt2NSDLCommonResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // trim() on a null message throws. The catch below shows the exception message
                    // instead.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmt2NSDLCommonResp.ResponseMessage.trim(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.tvResendOTP.setOnClickListener(v -> {
                onClickResendOTP();
            });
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
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The PIN view and indicator dots are both set to 5, so onComplete fires after the
            // fifth digit.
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
            // The cooldown starts before the request. The resend link stays disabled for the
            // minute even if the request fails.
            startResendOTPTimer();
            APICallGenerateOTP();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public static void onSendOtpRefundResponse(OTPVerifyDMT2NSDLActivity activty, String msg) {
        activty.getDMTSendOTPRefundResponseHandle(msg);
    }

    public static void onVerifyOtpRefundResponse(OTPVerifyDMT2NSDLActivity activty, String msg) {
        activty.getDMTRefundOTPVerifyResponseHandle(msg);
    }

    public DialogInterface.OnClickListener successClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Other buttons leave the dialog closed with the screen still open and no result set.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // RESULT_OK means the refund was verified. Back returns 1
                // instead, so the caller can tell the two outcomes apart.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Result 1 is set before super so the caller receives it when the screen finishes.
        setResult(1);
        super.onBackPressed();
    }

    /**
     * Routes replies by request id. The failure and finish callbacks do nothing here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int value, int counter, String msg) {
            IssueReportHelper.screenName = "OTP Verify";
            IssueReportHelper.responseBody = msg;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (value == Constant.GET_DMT2_NSDL_SEND_OTP_REFUND) {
                onSendOtpRefundResponse(OTPVerifyDMT2NSDLActivity.this, msg);
            } else if (value == Constant.GET_DMT2_NSDL_VERIFY_OTP_REFUND) {
                onVerifyOtpRefundResponse(OTPVerifyDMT2NSDLActivity.this, msg);
            }
        }

        @Override
        public void onApiFailure(int value, int counter, String msg) {
        }

        @Override
        public void onApiFinish(int value, int counter, String msg) {
        }
    };

    /**
     * Disables resend and shows the countdown text until onFinish restores both. The link is
     * disabled, so a second timer cannot be started while one runs.
     */
    private void startResendOTPTimer() {
        try {
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);

            // A 60,000 ms timer ticking every 1,000 ms. It is not stored, so nothing here cancels
            // it before it ends.
            new CountDownTimer(1 * 60 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Shows the seconds left within the current minute. For example, 45,000 ms
                    // gives 45 - 0 = 45.
                    binding.tvOTPTimerMsg.setText(getString(R.string.yb_otp_not_receive_msg1) + String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                            + getString(R.string.yb_otp_not_receive_msg2));
                }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch below can show an error even if inflation fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlVerifyOtpBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            fromRefund = getIntent().getBooleanExtra("isFromRefund", false);
            if (fromRefund) {
                // Both extras are read only on the refund path and otherwise keep their empty
                // defaults.
                clientTransId = getIntent().getStringExtra("clientTransId");
                senderMobileNumber = getIntent().getStringExtra("senderMobileNumber");
            }
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "OTP Verify";
            initToolbar();
            initView();
            initListeners();
            if (fromRefund) {
                // The OTP request goes out at once on open, with the same cooldown a manual resend
                // gets.
                APICallGenerateOTP();
                startResendOTPTimer();
            }
            binding.llResendContainer.setVisibility(fromRefund ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private final PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            try {
                // Equal PINs are skipped, so repeated completion callbacks with the same digits
                // send at most one request.
                if (!lastPin.equalsIgnoreCase(pin)) {
                    lastPin = pin;
                    if (fromRefund) {
                        apiManager.getDMT2NSDLRefundVerifyOTP(Constant.GET_DMT2_NSDL_VERIFY_OTP_REFUND, clientTransId, pin);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets a shared static flag whenever this screen is destroyed.
        Constant.DMT_OTP_SMALL_DOTS = false;
    }
}
