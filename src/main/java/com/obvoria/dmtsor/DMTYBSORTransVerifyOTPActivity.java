/*
 * Splits a transfer total into chunks of at most 5000, lists them, and authorizes each chunk in
 * turn with its own OTP. onCreate builds the chunk list and requests an OTP for the first chunk.
 * The API listener sends OTP responses to a handler that stores otpToken and transactionId and
 * starts a 60-second resend countdown. It sends pay responses to a handler that sets the current
 * chunk's status and then either advances currentTransPos and requests the next OTP, or stops and
 * shows a result message. currentTransPos, otpToken and transactionId are shared by the OTP
 * request, the verify tap and both response handlers, so the verify request always uses the token
 * from the latest OTP response.
 */
package com.obvoria.dmtsor;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorTransVerifyOtpBinding;
import com.obvoria.dmtiserveu.resp.DMTISURecipientResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBeneficiaryListInfo;
import com.obvoria.dmtsor.gson.resp.DMTYBSORReqOTPForTransResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORTransVerifyModel;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DMTYBSORTransVerifyOTPActivity extends BaseActivity {

    public ActivityDmtYbSorTransVerifyOtpBinding binding;
    public NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public APIManager apiManager;
    public DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
    public TransVerifyListAdapter transVerifyAdapter;
    public CountDownTimer resendOtpTimer;
    public AlertMessages alertMessages;
    public DMTYBSORBeneficiaryListInfo beneficiaryInfo;
    public String paymentMode = "";
    public String senderMobileNo="";
    public RazorPayDeviceHandler razorpayHandler;
    /**
     * Starts as the total from the intent, but the splitting loop in onCreate lowers it, so
     * afterwards it holds only the final remainder.
     */
    public Integer amountTotal;
    /**
     * Index of the chunk being authorized, used both in transactions and in the adapter; it only
     * moves forward, after a successful or code "2" pay response.
     */
    public int currentTransPos = 0;
    public ArrayList<DMTYBSORTransVerifyModel> transactions = new ArrayList<>();
    /**
     * Both fields are static, so every instance of this screen shares them;
     * generateOTPForTransaction resets them before each OTP request.
     */
    private static long DEBOUNCE_DELAY;
    private static long lastClickTime;
    /**
     * Overwritten on each successful OTP response, including a resend, and sent back unchanged
     * with the verify request.
     */
    public String otpToken = "", transactionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtYbSorTransVerifyOtpBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            // A missing extra gives 0, which produces no chunks; transactions.get(0) below then
            // throws, and the catch block shows the error.
            amountTotal = getIntent().getIntExtra("amountTotal", 0);
            paymentMode = getIntent().getStringExtra("pymtMode");
            senderMobileNo = getIntent().getStringExtra("senderMobileNo");
            beneficiaryInfo = (DMTYBSORBeneficiaryListInfo)
                    getIntent().getSerializableExtra("dmtYBSORBenefiInfo");
            Debug.e("call", "amountTotal==>"+amountTotal);

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            razorpayHandler = PrintRazorpayUtils.getRazorpayHandler();

            IssueReportHelper.screenName = "Transaction authorization";
            initToolbar();
            initView();
            // Runs before the splitting loop, so the header shows the full total and not the
            // leftover remainder.
            setDashBoardHeaderData();

            transactions = new ArrayList<>();
            int i = 0;
            // Peels off full 5000 chunks and then adds any remainder. Example: 12000 gives rows 1
            // and 2 at 5000 and row 3 at 2000. Exactly 10000 gives two rows and no remainder row.
            while (amountTotal >= 5000) {
                DMTYBSORTransVerifyModel obj = new DMTYBSORTransVerifyModel();
                obj.no = ++i;
                obj.amount = 5000;
                transactions.add(obj);
                amountTotal -= 5000;
                Debug.e("call", "111 count==>"+i+" | "+5000);
            }
            if (amountTotal > 0) {
                DMTYBSORTransVerifyModel obj = new DMTYBSORTransVerifyModel();
                obj.no = ++i;
                obj.amount = amountTotal;
                transactions.add(obj);
                Debug.e("call", "222 count==>"+i+" | "+amountTotal);
            }

            for (DMTYBSORTransVerifyModel model : transactions) {
                Debug.d("AmountArray", model.no + " - " + model.amount);
            }

            // Mark the first transaction as the current one
            transactions.get(0).status = 0;

            // Initialize the adapter and set it to the ListView
            transVerifyAdapter = new TransVerifyListAdapter(this);
            // The adapter keeps its own item list, and status changes in the response handlers are
            // made through getItem on it.
            binding.lvTransactionDetails.setAdapter(transVerifyAdapter);
            transVerifyAdapter.addAll(transactions);

            // Generate OTP for the first transaction
            generateOTPForTransaction();

            // Taps go through handlers that wrap each action in try/catch and show any exception
            // as an error message.
            binding.btnVerifyOTP.setOnClickListener(view1 -> {
                onClickVerifyOTP();
            });
            binding.tvResendOTP.setOnClickListener(view1 -> {
                onClickResendOTP();
            });

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Hands permission results to the library handler; any exception it throws is only
            // logged.
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Requests a fresh OTP for the same currentTransPos; the new response replaces otpToken and
     * transactionId and restarts the countdown.
     */
    private void onClickResendOTP() {
        try {
            generateOTPForTransaction();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void generateOTPForTransaction() {
        try {
            // Setting lastClickTime to 0 lets the first verify tap after each OTP pass the
            // debounce, because any current time minus 0 is at least 3000.
            DEBOUNCE_DELAY = 3000L;
            lastClickTime = 0L;

            Debug.e("call", "generateOTPForTransaction==> currentTransPos:" + currentTransPos
                    + " | " + transactions.get(currentTransPos).amount);
            // Shows the chunk's 1-based number, not its list index.
            binding.tvNoOfCurrentTransactionMsg.setText("OTP Verification" +
                    " for Transaction #" + transactions.get(currentTransPos).no);

            String amount = "" + transactions.get(currentTransPos).amount;
            String txtCustId = beneficiaryInfo.getBeneficiaryID();
            String txtAccNo = beneficiaryInfo.getAccountNumber();
            String txtBenName = beneficiaryInfo.getBeneficiaryName();
            String txtMobileNo = beneficiaryInfo.getBeneficiaryMobileNumber();
            String txtIFSC = beneficiaryInfo.getIFSCCode();
            // The request id is what onApiSuccess uses to send the reply to
            // getDMTRequestOTPForTransResponseHandle.
            apiManager.getDMTYBSORFundTransferOTP(Constant.GET_DMT_YB_SOR_FUND_TRANSFER_OTP,
                    amount, senderMobileNo, txtAccNo, txtIFSC, txtMobileNo, txtBenName,
                    txtCustId, paymentMode);

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_yb_trans_auth));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar is read only after setSupportActionBar, so it refers to this
        // toolbar.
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
            // The autofill framework exists only from API 26, so the helper is called only on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            binding.tvInEditOTP.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String otp = editable.toString();
                    Utils.isEmpty(otp);
                    // Runs after every edit of the OTP field and passes the invalid-OTP message to
                    // the shared error helper.
                    Utils.setErrorVisibility(binding.tvInLayEditOTP, binding.tvInEditOTP,
                            getString(R.string.aeps_invalid_otp));
                }
            });

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Prepares the input for the next chunk by clearing the OTP text, removing the error, hiding
     * the resend row and re-enabling the verify button. The countdown is not stopped here; the OTP
     * response handler cancels it.
     */
    private void resetEnterOTPView() {
        try {
            binding.tvInEditOTP.clearFocus();
            binding.tvInEditOTP.setText("");
            binding.tvInLayEditOTP.setError(null);
            binding.llResendOTPMsgContainer.setVisibility(View.GONE);
            binding.btnVerifyOTP.setEnabled(true);
            binding.btnVerifyOTP.setText(getString(R.string.verify_otp));
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void startResendOTPTimer() {
        try {
            binding.llResendOTPMsgContainer.setVisibility(View.VISIBLE);
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);

            // Counts down 60 seconds in 1-second ticks, and the resend link stays disabled until
            // onFinish.
            resendOtpTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows only the seconds part of the remaining time. Example: 45300 ms gives
                    // 45 seconds minus 0 minutes, so 45 is shown.
                    binding.tvOTPTimerMsg.setText(getString(R.string.otp_not_receive_msg1)
                            + String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) +
                            getString(R.string.otp_not_receive_msg2));
                }

                @Override
                public void onFinish() {
                    // Re-enables resend and hides the countdown text once the minute has passed.
                    binding.tvResendOTP.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvResendOTP.setEnabled(true);
                    binding.tvOTPTimerMsg.setVisibility(View.GONE);
                }
            }.start();

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void setDashBoardHeaderData() {
        try {
            if (this.beneficiaryInfo != null) {
                binding.tvBeneName.setText(Utils.isNotEmpty(beneficiaryInfo.getBeneficiaryName()) ? beneficiaryInfo.getBeneficiaryName() : "");
                binding.tvBankName.setText(Utils.isNotEmpty(beneficiaryInfo.getBankName()) ? beneficiaryInfo.getBankName() : "");
                binding.tvAccNo.setText(Utils.isNotEmpty(beneficiaryInfo.getAccountNumber()) ? beneficiaryInfo.getAccountNumber() : "");
                binding.tvIFSCCode.setText(Utils.isNotEmpty(beneficiaryInfo.getIFSCCode()) ? beneficiaryInfo.getIFSCCode() : "");
                // amountTotal is still the full total here because the splitting loop runs later.
                binding.tvAmount.setText("₹" + amountTotal);
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Chooses a handler by requestId. The failure and finish callbacks do nothing, so on a failed
     * call the screen stays as it was.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int code, String response) {

            // Records the screen, the raw body and a timestamp on every successful reply so an
            // issue report can include them.
            IssueReportHelper.screenName = "Transaction authorization";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestId == Constant.GET_DMT_YB_SOR_FUND_TRANSFER_OTP) {
                getDMTRequestOTPForTransResponseHandle(response);
            } else if (requestId == Constant.GET_DMT_YB_SOR_PAY_NOW) {
                getDMTPayNowResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestId, int code, String message) {
        }

        @Override
        public void onApiFinish(int requestId, int code, String message) {
        }
    };

    private void getDMTRequestOTPForTransResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT SOR Req OTP For Trans resp:","-"+response.toString());
            // Gson returns null for empty input, which the next check skips silently. A null
            // response code would throw and end in the catch block.
            DMTYBSORReqOTPForTransResp obj = new Gson().fromJson(response, DMTYBSORReqOTPForTransResp.class);
            if (obj != null) {
                if (obj.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // The button is re-enabled and shown fully opaque only after the server
                    // confirms an OTP was issued.
                    binding.btnVerifyOTP.setEnabled(true);
                    binding.btnVerifyOTP.setAlpha(1f);
                    otpToken = obj.getOtpToken();
                    transactionId = obj.getTransactionID();
                    // Restart the resend timer
                    if (resendOtpTimer != null) {
                        resendOtpTimer.cancel();
                    }
                    startResendOTPTimer();
                }  else {
                    // Any other code shows the server message, and the stored token and
                    // transaction id are left unchanged.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(obj.getResponseMessage(), false);
                }
            }

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void onClickVerifyOTP() {

        try {
            // The OK result is set on every tap, before the OTP is checked.
            setResult(RESULT_OK);
            Utils.hideSoftKeyword(binding.btnVerifyOTP, this);
            String otp = binding.tvInEditOTP.getText().toString().trim();

            // Accepts only a trimmed OTP of exactly 6 characters; anything else shows the inline
            // error instead.
            if (!Utils.isEmpty(otp) && otp.length() == 6) {
                long currentTime = System.currentTimeMillis();
                // Example: a tap at 10000 ms with lastClickTime 0 passes and stores 10000. A
                // second tap at 11500 is only 1500 ms later, below 3000, so it is ignored.
                if (currentTime - lastClickTime >= DEBOUNCE_DELAY) {
                    lastClickTime = currentTime; // Update the time of the last click
                } else {
                    return; // Ignore rapid consecutive clicks
                }

                // Disabled to block a second pay request for the same chunk while this one is
                // pending.
                binding.btnVerifyOTP.setEnabled(false);

                String amount = "" + transactions.get(currentTransPos).amount;
                String txtCustId = beneficiaryInfo.getBeneficiaryID();
                String txtAccNo = beneficiaryInfo.getAccountNumber();
                String txtBenName = beneficiaryInfo.getBeneficiaryName();
                String txtMobileNo = beneficiaryInfo.getBeneficiaryMobileNumber();
                String txtIFSC = beneficiaryInfo.getIFSCCode();
                // Sends the current chunk's amount with the transactionId and otpToken from the
                // latest OTP response and the OTP the user typed.
                apiManager.getDMTYBSORFundTransfer(Constant.GET_DMT_YB_SOR_PAY_NOW, amount,
                        senderMobileNo, txtAccNo, txtIFSC, txtMobileNo, txtBenName, txtCustId,
                        paymentMode, transactionId, otpToken, otp);
            } else {
                // Uses the four-argument form of the helper, unlike the text watcher, which uses
                // three arguments.
                Utils.setErrorVisibility(binding.tvInLayEditOTP, binding.tvInEditOTP,
                        getString(R.string.aeps_invalid_otp), true);
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void getDMTPayNowResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR pay resp:","-"+response.toString());
            // The pay reply is parsed into the DMTISURecipientResp class, and only its response
            // code and message are read.
            DMTISURecipientResp obj = new Gson().fromJson(response, DMTISURecipientResp.class);
            if (obj != null) {
                // RESPONSE_CODE and "2" both let the flow continue to the next chunk. The first
                // sets status 1 and the second sets status 3.
                if (obj.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE) ||
                        obj.getResponseCode().equalsIgnoreCase("2")) {

                    if (obj.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        transVerifyAdapter.getItem(currentTransPos).status = 1;
                    } else if (obj.getResponseCode().equalsIgnoreCase("2")) {
                        transVerifyAdapter.getItem(currentTransPos).status = 3;
                    }

                    // Save Google Analytics data
                    Utils.saveGoogleAnalyticsData(this, "DMT Yesbank SOR", obj.getResponseCode(),
                            "" + transVerifyAdapter.getItem(currentTransPos).amount, obj.getResponseMessage());

                    // Check if there are more transactions to process
                    if (currentTransPos < transVerifyAdapter.getCount() - 1) {
                        // Move to the next transaction
                        currentTransPos++;
                        // Example with 3 chunks: after index 1 succeeds, 1 < 2, so index 2 becomes
                        // current with status 0. After index 2, 2 < 2 is false and the else branch
                        // shows the success message.
                        transVerifyAdapter.getItem(currentTransPos).status = 0;
                        transVerifyAdapter.notifyDataSetChanged();
                        resetEnterOTPView();
                        generateOTPForTransaction();
                    } else {

                        // Last chunk done: redraws the list, hides the OTP entry and shows only
                        // the all-completed message.
                        transVerifyAdapter.notifyDataSetChanged();

                        binding.llVerifyOTPContainer.setVisibility(View.GONE);
                        binding.tvErrorMsgForTransactionNotCompleted.setVisibility(View.GONE);
                        binding.tvSuccessMsgForAllTransCompleted.setVisibility(View.VISIBLE);

                    }
                } else {

                    // Any other code stops the flow. "1" sets status 4, "3" sets status 2 and any
                    // other code sets status 3. currentTransPos is not advanced, so later chunks
                    // are never requested.
                    if (obj.getResponseCode().equalsIgnoreCase("1")) {
                        transVerifyAdapter.getItem(currentTransPos).status = 4;
                    } else if (obj.getResponseCode().equalsIgnoreCase("3")) {
                        transVerifyAdapter.getItem(currentTransPos).status = 2;
                    } else {
                        transVerifyAdapter.getItem(currentTransPos).status = 3;
                    }

                    transVerifyAdapter.notifyDataSetChanged();

                    // Hides OTP entry and shows the not-completed message, so nothing on this
                    // screen can retry.
                    binding.llVerifyOTPContainer.setVisibility(View.GONE);
                    binding.tvErrorMsgForTransactionNotCompleted.setVisibility(View.VISIBLE);
                    binding.tvSuccessMsgForAllTransCompleted.setVisibility(View.GONE);

                    // On this path the analytics event records the amount as "0", while the
                    // success path records the chunk amount.
                    Utils.saveGoogleAnalyticsData(this, "DMT Yesbank SOR", obj.getResponseCode(),
                            "0", obj.getResponseMessage());
                }
            }

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
}
