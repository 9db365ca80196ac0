/*
 * Sends a total amount to one beneficiary as a series of transfers, each needing its own OTP. The
 * total is split into chunks of at most 5000, shown in a list, and handled one at a time. For each
 * chunk an OTP request returns a transaction ID, and the pay request sends that ID with the
 * entered OTP. So an OTP request must succeed before a verify click can pay. A success or pending
 * result moves currentTransactionIndex to the next chunk and requests its OTP. A failure stops the
 * whole series. Responses from both calls come back through onApiListener, which routes them by
 * request code.
 */
package com.obvoria.dmt2nsdl;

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
import com.obvoria.databinding.ActivityDmt2NsdlTransVerifyOtpBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBenefiInfo;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCustomerData;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLRecipientResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLReqOTPForTransResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransVerifyModel;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DMT2NSDLTransVerifyOTPActivity extends BaseActivity {
    public ActivityDmt2NsdlTransVerifyOtpBinding binding;
    public RazorPayDeviceHandler razorPayDeviceHandler;
    public AlertMessages alertMessages;

    /**
     * Holds the full total only until the split loop in onCreate. The loop then reduces it to the
     * last remainder, for example 12000 becomes 2000.
     */
    public Integer amountTotal;
    public String paymentMode = "", senderMobileNumber = "";
    public APIManager apiManager;

    public TransVerifyListAdapter transVerifyListAdapter;
    public CountDownTimer resendOTPTimer;
    /**
     * Index of the chunk being handled, used against both transactionList and the adapter items.
     * It only grows, from 0 up to the last chunk.
     */
    public int currentTransactionIndex = 0;
    public ArrayList<DMT2NSDLTransVerifyModel> transactionList = new ArrayList<>();

    /**
     * Set from a successful OTP response and sent with the next pay request. A resend replaces it
     * with the newer ID.
     */
    public String transactionId = "";

    public DMT2NSDLCustomerData customerData;
    public DMT2NSDLBenefiInfo benefiInfo;

    /**
     * Static, so the values are shared by every instance of this activity. DEBOUNCE_DELAY is 0
     * until generateOTPForTransaction first sets it to 3000.
     */
    private static long DEBOUNCE_DELAY;
    private static long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlTransVerifyOtpBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            // Defaults to 0 when the extra is missing. A total of 0 builds no chunks, so
            // transactionList.get(0) below throws and the catch shows the exception message.
            amountTotal = getIntent().getIntExtra("amountTotal", 0);
            paymentMode = getIntent().getStringExtra("pymtMode");
            senderMobileNumber = getIntent().getStringExtra("senderMobileNo");
            // Customer and beneficiary data are reused unchanged in every OTP and pay request for
            // all chunks.
            customerData = (DMT2NSDLCustomerData) getIntent().getSerializableExtra("dmt2NSDLCustomerData");

            benefiInfo = (DMT2NSDLBenefiInfo) getIntent().getSerializableExtra("dmt2NSDLBenefiInfo");
            Debug.e("call", "amountTotal==>" + amountTotal);

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();
            /******* report issue *******/
            IssueReportHelper.screenName = "Transaction authorization";
            /****************************/

            initToolbar();
            initView();

            // Runs before the split loop on purpose: the header reads amountTotal while it still
            // holds the full total.
            setDashBoardHeaderData();

            transactionList = new ArrayList<>();
            int x = 5000;
            int count = 0;
            // Takes whole 5000 chunks while at least 5000 remains. For example 12000 gives #1 5000
            // and #2 5000, leaving 2000. An exact 10000 leaves 0, so no remainder chunk is added.
            while (amountTotal >= 5000) {
                DMT2NSDLTransVerifyModel transVerifyModel = new DMT2NSDLTransVerifyModel();
                transVerifyModel.no = ++count;
                transVerifyModel.amount = x;
                transactionList.add(transVerifyModel);
                amountTotal -= x;
                Debug.e("call", "111 count==>" + count + " | " + x);
            }
            // Adds the leftover below 5000 as the final numbered chunk, for example #3 with 2000.
            if (amountTotal > 0) {
                DMT2NSDLTransVerifyModel transVerifyModel = new DMT2NSDLTransVerifyModel();
                transVerifyModel.no = ++count;
                transVerifyModel.amount = amountTotal;
                transactionList.add(transVerifyModel);
                Debug.e("call", "222 count==>" + count + " | " + amountTotal);
            }

            for (DMT2NSDLTransVerifyModel amnt : transactionList) {
                Debug.d("AmountArray", amnt.no + " - " + amnt.amount);
            }
            // Status 0 is the value given to the chunk currently awaiting OTP. The response
            // handler later writes 1, 2, 3 or 4 into it.
            transactionList.get(0).status = 0;

            transVerifyListAdapter = new TransVerifyListAdapter(this);
            binding.lvTransactionDetails.setAdapter(transVerifyListAdapter);
            // Later status changes are made through the adapter's getItem and then refreshed with
            // notifyDataSetChanged.
            transVerifyListAdapter.addAll(transactionList);
            // Starts the first chunk. The verify and resend listeners are attached only after this
            // request is sent.
            generateOTPForTransaction();

            binding.btnVerifyOTP.setOnClickListener(v -> onClickVerifyOTP());
            binding.tvResendOTP.setOnClickListener(v -> onClickResendOTP());
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    /*****
     * **********callback for API response**********
     ******/
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int status, String data) {
            IssueReportHelper.screenName = "Transaction authorization";
            IssueReportHelper.responseBody = data;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.GET_DMT2_NSDL_REQUEST_OTP_FOR_TRANS) {
                dispatchRequestOTPForTransResponse(DMT2NSDLTransVerifyOTPActivity.this, data);

            } else if (requestCode == Constant.GET_DMT_YB_SOR_PAY_NOW) {
                dispatchPayNowResponse(DMT2NSDLTransVerifyOTPActivity.this, data);

            } else if (requestCode == Constant.GET_DMT2_NSDL_PAY_NOW) {
                dispatchPayNowResponse(DMT2NSDLTransVerifyOTPActivity.this, data);

            }
        }

        // Failures show the error and re-enable the verify button so the user can continue.
        @Override
        public void onApiFailure(int requestCode, int status, String data) {
            binding.btnVerifyOTP.setEnabled(true);
            alertMessages.showCustomErrorMessage(data + "");
        }

        @Override
        public void onApiFinish(int requestCode, int status, String data) {
        }
    };

    private void generateOTPForTransaction() {
        try {
            // Resets the debounce for each new OTP. A verify click made just after the previous
            // chunk's click is therefore not swallowed.
            DEBOUNCE_DELAY = 3000;
            lastClickTime = 0;
            Debug.e("call", "generateOTPForTransaction==> currentTransPos:" + currentTransactionIndex + " | " + transactionList.get(currentTransactionIndex).amount);
            // Uses the chunk's number (1-based), not currentTransactionIndex, for the heading.
            binding.tvNoOfCurrentTransactionMsg.setText("OTP Verification for Transaction #" + transactionList.get(currentTransactionIndex).no);
            String amount = (transactionList.get(currentTransactionIndex).amount) + "";
            String benName = "", mobileNo = "", accountNo = "", ifscCd = "", bankName = "", bankCode = "";
            // Uses the bank-returned name when the beneficiary is flagged as verified ("true",
            // ignoring case). Otherwise it uses the entered name. If the chosen name is empty, an
            // empty string is sent.
            if (benefiInfo.getIsVerifiedFromBank().equalsIgnoreCase("true")) {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryBankName())) {
                    benName = benefiInfo.getBeneficiaryBankName();
                }
            } else {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryName())) {
                    benName = benefiInfo.getBeneficiaryName();
                }
            }
            mobileNo = benefiInfo.getBeneficiaryMobileNumber();
            accountNo = benefiInfo.getAccountNumber();
            ifscCd = benefiInfo.getIFSCCode();
            bankName = benefiInfo.getBankName();
            bankCode = benefiInfo.getBankCode();

            // Requests an OTP for this chunk's amount only. The reply arrives in onApiSuccess
            // under GET_DMT2_NSDL_REQUEST_OTP_FOR_TRANS.
            apiManager.getDMT2NSDLGetOTPForFundTransfer(Constant.GET_DMT2_NSDL_REQUEST_OTP_FOR_TRANS,
                    customerData.getName(),
                    customerData.getMobileNumber(),
                    customerData.getPincode(),
                    customerData.getAddress(),
                    amount, accountNo, ifscCd, mobileNo, benName, paymentMode,
                    bankName, bankCode);
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }

    private void onClickResendOTP() {
        try {
            // Re-requests an OTP for the same chunk. currentTransactionIndex does not change.
            generateOTPForTransaction();
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    /**
     * Clears the previous chunk's OTP, error and timer row, and re-enables the button before the
     * next chunk's OTP request.
     */
    private void resetEnterOTPView() {
        try {
            binding.tvInEditOTP.clearFocus();
            binding.tvInEditOTP.setText("");
            binding.tvInLayEditOTP.setError(null);
            binding.llResendOTPMsgContainer.setVisibility(View.GONE);
            binding.btnVerifyOTP.setEnabled(true);
            binding.btnVerifyOTP.setText(getString(R.string.verify_otp));
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }


    private void onClickVerifyOTP() {
        try {
            // Marks the result OK on every click, including clicks rejected below.
            setResult(RESULT_OK);
            Utils.hideSoftKeyword(binding.btnVerifyOTP, this);
            String otp = binding.tvInEditOTP.getText().toString().trim();
            // Only length is checked here: exactly 6 characters after trimming, whatever they are.
            if (Utils.isEmpty(otp) || otp.length() != 6) {
                Utils.setErrorVisibility(binding.tvInLayEditOTP, binding.tvInEditOTP, getString(R.string.aeps_invalid_otp), true);
                return;
            }

            /**********double and triple click issues ********/
            // Debounce to prevent double/triple click
            long currentTime = System.currentTimeMillis();
            // Placed after validation, so rejected OTPs do not update lastClickTime. For example,
            // clicks at 10000 and 11500 ms differ by 1500, which is below 3000, so the second
            // click is ignored.
            if (currentTime - lastClickTime < DEBOUNCE_DELAY) {
                return;
            }
            lastClickTime = currentTime;
            /*************************************************/

            binding.btnVerifyOTP.setEnabled(false);
            // Builds the same amount and beneficiary fields as the OTP request. It then adds
            // transactionId and the typed OTP.
            String amount = (transactionList.get(currentTransactionIndex).amount) + "";
            String benName = "", mobileNo = "", accountNo = "", ifscCd = "", bankName = "", bankCode = "";
            if (benefiInfo.getIsVerifiedFromBank().equalsIgnoreCase("true")) {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryBankName())) {
                    benName = benefiInfo.getBeneficiaryBankName();
                }
            } else {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryName())) {
                    benName = benefiInfo.getBeneficiaryName();
                }
            }
            mobileNo = benefiInfo.getBeneficiaryMobileNumber();
            accountNo = benefiInfo.getAccountNumber();
            ifscCd = benefiInfo.getIFSCCode();
            bankName = benefiInfo.getBankName();
            bankCode = benefiInfo.getBankCode();

            // Service call
            apiManager.getDMT2NSDLFundTransfer(Constant.GET_DMT2_NSDL_PAY_NOW,
                    customerData.getName(),
                    customerData.getMobileNumber(),
                    customerData.getPincode(),
                    customerData.getAddress(),
                    amount, accountNo, ifscCd, mobileNo, benName, paymentMode,
                    bankName, bankCode, transactionId, otp);


            // Logged when the request is sent, before any result is known.
            Utils.saveGoogleAnalyticsData(this, "DMT2 NSDL", paymentMode,
                    amount, "PayNow");

        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }


    /**
     * Shows the timer row and greys out and disables resend for 60 seconds, ticking each second.
     */
    private void startResendOTPTimer() {
        try {
            binding.llResendOTPMsgContainer.setVisibility(View.VISIBLE);
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);
            resendOTPTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the seconds left within the current minute: total seconds minus whole
                    // minutes times 60. For example 45000 ms gives 45 - 0 = 45.
                    binding.tvOTPTimerMsg.setText(getString(R.string.otp_not_receive_msg1) + String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + getString(R.string.otp_not_receive_msg2));
                }

                @Override
                public void onFinish() {
                    // Resend becomes clickable again only when the countdown ends.
                    binding.tvResendOTP.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvResendOTP.setEnabled(true);
                    binding.tvOTPTimerMsg.setVisibility(View.GONE);
                }
            }.start();

        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }


    private void setDashBoardHeaderData() {
        try {
            // With no beneficiary, the header fields keep their layout values.
            if (benefiInfo == null)
                return;

            String beneficiaryName = "";
            if (benefiInfo.getIsVerifiedFromBank().equalsIgnoreCase("true")) {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryBankName())) {
                    beneficiaryName = benefiInfo.getBeneficiaryBankName();
                }
            } else {
                if (Utils.isNotEmpty(benefiInfo.getBeneficiaryName())) {
                    beneficiaryName = benefiInfo.getBeneficiaryName();
                }
            }
            binding.tvBeneName.setText(beneficiaryName);

            String bankName = "";
            if (Utils.isNotEmpty(benefiInfo.getBankName())) {
                bankName = benefiInfo.getBankName();
            }

            binding.tvBankName.setText(bankName);

            String accNo = "";
            if (Utils.isNotEmpty(benefiInfo.getAccountNumber())) {
                accNo = benefiInfo.getAccountNumber();
            }
            binding.tvAccNo.setText(accNo);

            String ifscCode = "";
            if (Utils.isNotEmpty(benefiInfo.getIFSCCode())) {
                ifscCode = benefiInfo.getIFSCCode();
            }
            binding.tvIFSCCode.setText(ifscCode);

            // Still the full total here, because this method runs before the split loop reduces
            // amountTotal.
            String amount = "₹" + amountTotal;
            binding.tvAmount.setText(amount);

        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }


    /****
     * **********Initialization with Click Listener start*********
     *******/
    private void initToolbar() {

        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_nsdl_trans_auth));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // Assumes setSupportActionBar has just installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves like the system back action.
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Autofill is turned off only on API 26 and above.
                Utils.disableAutoFill(this);
            }
            binding.tvInEditOTP.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String otp = editable.toString();
                    Utils.isEmpty(otp);
                    // Runs on every edit of the OTP field. It uses the three-argument
                    // setErrorVisibility rather than the one with the flag passed in
                    // onClickVerifyOTP.
                    Utils.setErrorVisibility(binding.tvInLayEditOTP, binding.tvInEditOTP, getString(R.string.aeps_invalid_otp));
                }
            });

        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            alertMessages.showCustomErrorMessage(ex.getMessage());
        }
    }
    /******* **********Initialization with Click Listener end*********
     *******/

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Forwards permission results to the runtime permission library after the framework
            // handles them. Errors are only logged.
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
        }
    }


    /****
     * **********Response handle start*********
     *******/
    public static void dispatchRequestOTPForTransResponse(DMT2NSDLTransVerifyOTPActivity activity, String response) {
        // Static entry point that hands the OTP-request response to the given activity instance.
        activity.getDMTRequestOTPForTransResponseHandle(response);
    }

    public static void dispatchPayNowResponse(DMT2NSDLTransVerifyOTPActivity activity, String response) {
        // Static entry point shared by both pay request codes.
        activity.getDMTPayNowResponseHandle(response);
    }


    /*********** DMT Request OTP For Trans response **********/
    private void getDMTRequestOTPForTransResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT2 NSDL Req OTP For Trans resp:", "-" + response.toString());
            // Gson returns null for empty input, in which case the response is ignored.
            DMT2NSDLReqOTPForTransResp reqOTPForTransResp = new Gson().fromJson(response, DMT2NSDLReqOTPForTransResp.class);
            if (reqOTPForTransResp != null) {
                // On the success code, verify is enabled and the new transaction ID is kept. Any
                // running countdown is cancelled before a new one starts, so only one timer
                // updates the text.
                if (reqOTPForTransResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.btnVerifyOTP.setEnabled(true);
                    binding.btnVerifyOTP.setAlpha(1.0f);

                    transactionId = reqOTPForTransResp.getTransactionID();

                    if (resendOTPTimer != null) {
                        resendOTPTimer.cancel();
                    }
                    startResendOTPTimer();
                } else {
                    // On any other code, an alert is shown. transactionId and the timer are left
                    // unchanged.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(reqOTPForTransResp.getResponseMessage(), false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    /*********** DMT Pay Now response **********/
    private void getDMTPayNowResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT2 NSDL pay resp:", "-" + response.toString());
            DMT2NSDLRecipientResp dmtRecipientResp = new Gson().fromJson(response, DMT2NSDLRecipientResp.class);
            if (dmtRecipientResp != null) {
                // Both the success code and "2" count as a finished chunk and let the series go
                // on.
                if (dmtRecipientResp.getBankStatus().equalsIgnoreCase(Constant.RESPONSE_CODE) || dmtRecipientResp.getBankStatus().equalsIgnoreCase("2")) {
                    if (dmtRecipientResp.getBankStatus().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        //success
                        transVerifyListAdapter.getItem(currentTransactionIndex).status = 1;
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("2")) {
                        //pending
                        transVerifyListAdapter.getItem(currentTransactionIndex).status = 3;
                    }
                    Utils.saveGoogleAnalyticsData(this, "DMT2 NSDL", dmtRecipientResp.getBankStatus(),
                            (transVerifyListAdapter.getItem(currentTransactionIndex).amount) + "", dmtRecipientResp.getResponseMessage());
                    // After the last chunk, the OTP input is hidden and the completion message is
                    // shown. This also happens when some chunks ended as pending.
                    if (currentTransactionIndex >= transVerifyListAdapter.getCount() - 1) {
                        transVerifyListAdapter.notifyDataSetChanged();
                        binding.llVerifyOTPContainer.setVisibility(View.GONE);
                        binding.tvErrorMsgForTransactionNotCompleted.setVisibility(View.GONE);
                        binding.tvSuccessMsgForAllTransCompleted.setVisibility(View.VISIBLE);

                    } else {
                        // Marks the next chunk as current, clears the input, and requests its OTP.
                        // This repeats the cycle started in onCreate.
                        currentTransactionIndex++;
                        transVerifyListAdapter.getItem(currentTransactionIndex).status = 0;
                        transVerifyListAdapter.notifyDataSetChanged();

                        resetEnterOTPView();
                        generateOTPForTransaction();
                    }

                } else { // failed
                    // error
                    transVerifyListAdapter.getItem(currentTransactionIndex).status = 4;
                    String errorMsg = "";
                    // Chooses a prefix for the known failure statuses. An unknown status gets no
                    // prefix, only the common text added below.
                    if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("1")) {
                        errorMsg = "Transaction Failed (Check Refund).\n\n";
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("3")) {
                        transVerifyListAdapter.getItem(currentTransactionIndex).status = 2;
                        errorMsg = "Transaction Failed (Amount Refunded).\n\n";
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("NAP")) {
                        errorMsg = "No Active Pipe.\n\n";
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("NSBP")) {
                        errorMsg = "No Sufficient Balance in Pipe.\n\n";
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("NSBW")) {
                        errorMsg = "No Sufficient Balance in Wallet.\n\n";
                    } else if (dmtRecipientResp.getBankStatus().equalsIgnoreCase("INOTP")) {
                        errorMsg = "Invalid OTP.\n\n";
                    }

                    // Hiding the verify container ends the series. Chunks after this one stay
                    // unprocessed.
                    errorMsg += "Transaction processed. Please check transaction history for final status.\nYou cannot proceed further.";

                    transVerifyListAdapter.notifyDataSetChanged();
                    binding.llVerifyOTPContainer.setVisibility(View.GONE);
                    binding.tvErrorMsgForTransactionNotCompleted.setText(errorMsg);
                    binding.tvErrorMsgForTransactionNotCompleted.setVisibility(View.VISIBLE);
                    binding.tvSuccessMsgForAllTransCompleted.setVisibility(View.GONE);
                    // A failed chunk is logged with amount "0" rather than its chunk amount.
                    Utils.saveGoogleAnalyticsData(this, "DMT2 NSDL", dmtRecipientResp.getBankStatus(),
                            "0", dmtRecipientResp.getResponseMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }
    /****
     * **********Response handle end*********
     *******/
}
