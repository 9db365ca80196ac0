/*
 * Shows the outcome of a cash deposit. setData reads whichever of three response objects is held
 * in Globals, builds a receipt text, sets a status icon and plays a sound. onCreate binds every
 * view and only then calls setData, which takes the first non-null of
 * Globals.tataCapitalPostPaymentResponse, Globals.tataAgentPostResponse and
 * Globals.paymentResponse. Playback needs notification policy access; without it, play opens the
 * settings screen and onActivityResult retries with the audioId that setData stored. The home
 * button and the back action hand the same chosen response to a close overload, which returns
 * status, message, transaction id and timestamp to the caller and finishes.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Result screen that never fetches data itself: everything it shows comes from responses already
 * stored in Globals before it starts.
 */
public class CmsSuccessScreen extends BaseActivity {
    private ImageView statusIv;
    private TextView statusTv;
    private TextView transIdTv;
    private Button printBtn;
    private Button retryBtn;
    private Button backBtn;
    private LinearLayout mainLayout;
    private DataSource dataSource;
    private String message;
    private Gson gson = new Gson();
    /**
     * Set to true on each success path and false on each failure path in setData.
     */
    private boolean isSuccess = false;
    /**
     * Kept as a field so onActivityResult can replay the same sound after the user grants
     * notification policy access.
     */
    private int audioId;
    private TextView versionTv;
    /**
     * Comes from the IS_CUSTOMER intent extra and defaults to false. Only the last corporate
     * branch of the plain payment receipt reads it.
     */
    private boolean isCustomer;
    /**
     * onActivityResult compares the request code with this value; play starts the settings screen
     * with the literal 1, which is the same value.
     */
    public static final int DND_REQUEST = 1;
    /**
     * Set in onCreate to the activity itself. play and every close overload use it, so they must
     * not run before onCreate.
     */
    private Context context;

    /**
     * Plays the sound only when notification policy access is granted; otherwise it opens the
     * system settings page for that access. Every exception is logged and swallowed, so a playback
     * failure never stops the result from being shown.
     */
    private void play(int audioId) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager.isNotificationPolicyAccessGranted()) {
                Utils.playAudioList(context, audioId);
            } else {
                // Ask for Do Not Disturb access; playback is retried in onActivityResult
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    // Request code 1 matches DND_REQUEST, which is what lets onActivityResult
                    // recognise the return from this settings page.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Shared by the home button and the back button, told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The button labelled home in onCreate. It picks a response in the same priority order
            // as setData, so the result returned to the caller comes from the same response that
            // was shown on screen.
            if (id == R.id.btn_print_receipt) {
                TataCapitalPostPaymentResponse tataCapitalPostPaymentResponse = Globals.tataCapitalPostPaymentResponse;
                if (tataCapitalPostPaymentResponse != null) {
                    close(tataCapitalPostPaymentResponse);
                } else {
                    TataAgentPostResponse tataAgentPostResponse = Globals.tataAgentPostResponse;
                    if (tataAgentPostResponse != null) {
                        close(tataAgentPostResponse);
                    } else {
                        // Reached only when neither of the other two global responses is set.
                        close(Globals.paymentResponse);
                    }
                }
            } else if (id == R.id.btn_back) {
                // Routes through onBackPressed, so the button and the system back action end in
                // the same close call.
                onBackPressed();
            }
        }
    };

    /**
     * Chooses one global response by priority and fills the icon, text and sound from it. The
     * second response is checked only when the first is null, and the third only when both are
     * null. On a success status with a null data model, that branch sets no text, icon or sound.
     */
    private void setData() {
        if (Globals.tataCapitalPostPaymentResponse != null) {
            if (Globals.tataCapitalPostPaymentResponse.isStatus()) {
                String receiptMsg;
                isSuccess = true;
                TataCapitalPostPaymentRespModel data = Globals.tataCapitalPostPaymentResponse.getData();
                if (data != null) {
                    Double amount = data.getDropAmount();
                    // A null drop amount is shown as 0.
                    double amt = 0;
                    if (amount != null) {
                        amt = amount;
                    }

                    String trans_timestamp = data.getTransactionTimestamp();
                    String date = "";
                    String time = "";
                    // Reorders a timestamp parsed as dd-MM-yyyy HH:mm:ss into a year/month/day
                    // date and a 24-hour time. For example, a time part of 14:07:09 stays 14:07:09
                    // in the time slot.
                    if (Utils.isValidString(trans_timestamp)) {
                        DateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                        DateFormat outputDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        DateFormat outputTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

                        Date inputDate = null;

                        // If parsing fails, inputDate stays null, date and time remain empty
                        // strings, and the receipt is still built with those slots blank.
                        try {
                            inputDate = inputDateFormat.parse(trans_timestamp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (inputDate != null) {
                            date = outputDateFormat.format(inputDate);
                            time = outputTimeFormat.format(inputDate);
                        }
                    }

                    String stopID = data.getStopId();
                    if (!Utils.isValidString(stopID)) {
                        stopID = "";
                    }

                    String depositSlipNumber = data.getDepositeSlipNumber();
                    if (!Utils.isValidString(depositSlipNumber)) {
                        depositSlipNumber = "";
                    }

                    // The amount goes through Utils.getFormattedPrice with the grouping pattern
                    // "#,##,##,##0". Stop ID and slip number fall back to empty strings when
                    // invalid.
                    receiptMsg = "Dear Customer, Rs." + Utils.getFormattedPrice(amt, "#,##,##,##0")
                            + " has been deposited on " + date
                            + " at " + time
                            + " hours for Stop ID " + stopID
                            + ", with Deposit Slip Number " + depositSlipNumber + "\nFingpay - ICICI";
                    String loanMsg = null;
                    // For selectedCorporate 442, this message reads amount and merchant
                    // transaction id from Globals.paymentResponse rather than from this branch's
                    // data. The amount is concatenated raw, so 1500 appears as "Rs. 1500.0".
                    if (Globals.selectedCorporate == 442) {
                        loanMsg = "Dear Customer, Rs. " + Globals.paymentResponse.getData().getDropAmount()
                                + " has been deposited on "
                                + date + " at " + time + " Hours for Loan ID with Deposit Slip Number "
                                + Globals.paymentResponse.getData().getMerchantTxnId() + "\nFingPay";
                    }

                    // loanMsg replaces the normal receipt only for corporate 442; every other
                    // value shows receiptMsg.
                    if (Globals.selectedCorporate == 442){
                        statusTv.setText(loanMsg);
                    }else {
                        statusTv.setText(receiptMsg);
                    }
                    statusIv.setImageResource(R.drawable.right_icon);
                    audioId = R.raw.msgs;
                    play(audioId);
                }
            } else {
                // Failure path: shows the server message, reveals the back button and plays the
                // beep sound.
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.tataCapitalPostPaymentResponse.getMessage());
                audioId = R.raw.beep;
                play(audioId);
            }
        } else if (Globals.tataAgentPostResponse != null) {
            if (Globals.tataAgentPostResponse.isStatus()) {
                String receiptMsg;
                isSuccess = true;
                TataAgentPostResponseModel data = Globals.tataAgentPostResponse.getData();
                if (data != null) {
                    Double amount = data.getDropAmount();
                    double amt = 0;
                    if (amount != null) {
                        amt = amount;
                    }

                    String trans_timestamp = data.getTransactionTimestamp();
                    String date = "";
                    String time = "";
                    if (Utils.isValidString(trans_timestamp)) {
                        DateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                        DateFormat outputDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        DateFormat outputTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

                        Date inputDate = null;

                        try {
                            inputDate = inputDateFormat.parse(trans_timestamp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (inputDate != null) {
                            date = outputDateFormat.format(inputDate);
                            time = outputTimeFormat.format(inputDate);
                        }
                    }

                    String bcLoginId = data.getAgentLoginId();
                    if (!Utils.isValidString(bcLoginId)) {
                        bcLoginId = "";
                    }

                    String appId = data.getApplId();
                    if (!Utils.isValidString(appId)) {
                        appId = "";
                    }

                    receiptMsg = "Dear Customer, Rs." + Utils.getFormattedPrice(amt, "#,##,##,##0")
                            + " has been deposited on " + date
                            + " at " + time
                            + " hours for Stop ID " + bcLoginId
                            + ", with Deposit Slip Number " + appId + "\nFingpay - ICICI";


                    statusTv.setText(receiptMsg);
                    statusIv.setImageResource(R.drawable.right_icon);
                    audioId = R.raw.msgs;
                    play(audioId);
                }
            } else {
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.tataAgentPostResponse.getMessage());
                audioId = R.raw.beep;
                play(audioId);
            }
        } else if (Globals.paymentResponse != null) {
            if (Globals.paymentResponse.isStatus()) {
                String message;
                String loanMessage = "";
                isSuccess = true;
                PaymentResponseModel data = Globals.paymentResponse
                        .getData();
                if (data != null) {
                    Double amount = data.getDropAmount();
                    double amt = 0;
                    if (amount != null) {
                        amt = amount;
                    }
                    String bcLoginId = data.getBcLoginId();
                    if (!Utils.isValidString(bcLoginId)) {
                        bcLoginId = "";
                    }

                    String superMerchantName = data.getSuperMerchantName();
                    if (!Utils.isValidString(superMerchantName)) {
                        superMerchantName = "";
                    }

                    String agentLoginId = data.getAgentLoginId();
                    if (!Utils.isValidString(agentLoginId)) {
                        agentLoginId = "";
                    }

                    String fingpayTxnDateTime = data.getTransactionTimestamp();


                    // Unlike the other branches, the display format is 12-hour with AM/PM after a
                    // comma, so a time of 14:07:09 becomes "02:07 PM" and the date stays
                    // day-first.
                    DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                    DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy , hh:mm a", Locale.ENGLISH);
                    Date inputDate = null;
                    if (Utils.isValidString(fingpayTxnDateTime)) {
                        try {
                            inputDate = sdf.parse(fingpayTxnDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    String formattedDate = inputDate != null ? outputFormat.format(inputDate) : "";

                    Utils.logD("formattedDate" + formattedDate);

                    String cmsTxnId = data.getFingpayTransactionId();
                    if (!Utils.isValidString(cmsTxnId)) {
                        cmsTxnId = "";
                    }
                    // Wording depends on selectedCorporate. 443 and the final else share one
                    // template. 1319 and 1230 take the merchant name from
                    // Globals.selectedCorporateModel and put the BC id at the end.
                    if (Globals.selectedCorporate == 443) {
                        message = "Successful deposit of Rs." + Utils.getFormattedPrice(amt, "#,##,##,##0")
                                + " to " + bcLoginId + " for " + superMerchantName +
                                " by " + agentLoginId + " on " + formattedDate +
                                "\nCMS Txn ID " + cmsTxnId;
                    } else if (Globals.selectedCorporate == 1319 || Globals.selectedCorporate == 1230) {
                        Utils.logD("In else if Supermerchant id is of payworld");
                        message = "You have Successfully deposited Rs." + Utils.getFormattedPrice(amt, "#,##,##,##0")
                                + " for " + Globals.selectedCorporateModel.getSuperMerchantName()
                                + " on " + formattedDate
                                + " for CMS Txn ID " + cmsTxnId + " at BC ID " + bcLoginId;
                    } else {
                        String customerName = data.getCustomerName();
                        if (!Utils.isValidString(customerName)) {
                            customerName = "";
                        }
                        // For customer-initiated flows, the "by" slot shows the customer name
                        // instead of the agent login id, and is empty when the name is invalid.
                        if (isCustomer) {
                            agentLoginId = customerName;
                        }
                        message = "Successful deposit of Rs." + Utils.getFormattedPrice(amt, "#,##,##,##0")
                                + " to " + bcLoginId + " for " + superMerchantName +
                                " by " + agentLoginId + " on " + formattedDate +
                                "\nCMS Txn ID " + cmsTxnId;

                    }

                    // Reuses inputDate parsed above, with slash date and 24-hour time formats. If
                    // parsing failed, loanDate and loanTime stay empty.
                    if (Globals.selectedCorporate == 442) {
                        String loanDate = "";
                        String loanTime = "";
                        if (inputDate != null) {
                            loanDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(inputDate);
                            loanTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(inputDate);
                        }
                        loanMessage = "Dear Customer, Rs. " + Globals.paymentResponse.getData().getDropAmount()
                                + " has been deposited on "
                                + loanDate + " at " + loanTime + " Hours for Loan ID with Deposit Slip Number "
                                + Globals.paymentResponse.getData().getMerchantTxnId() + "\nFingPay";
                    }
                } else {
                    // With no data model, a generic success string is shown. For corporate 442,
                    // loanMessage is still empty, so the text set below is empty.
                    message = getString(R.string.success);
                }

                // Corporate 442 always shows loanMessage in place of message, even when message
                // was built.
                if (Globals.selectedCorporate == 442) {
                    statusTv.setText(loanMessage);
                } else {
                    statusTv.setText(message);
                }
                statusIv.setImageResource(R.drawable.right_icon);
                audioId = R.raw.msgs;
                play(audioId);

            } else {
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.paymentResponse.getMessage());
                audioId = R.raw.beep;
                play(audioId);
            }
        }
    }

    /**
     * Order matters here. The layout must be set before any findViewById. context and isCustomer
     * must be assigned before setData, which reads isCustomer and reaches play, which uses
     * context. setData runs last because it writes to views bound above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.logD("onCreate method called onsuccess screen");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_success_screen);
        EdgeToEdge.enable(this);
        // Pads the root with the system bar insets. While the keyboard is visible, the bottom
        // padding is replaced by the keyboard inset, so a 48 px navigation bar with a 300 px
        // keyboard gives a bottom padding of 300.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        // Without the extra, isCustomer stays false.
        if (getIntent() != null) {
            isCustomer = getIntent().getBooleanExtra("IS_CUSTOMER", false);
        }
        dataSource = new DataSource(this);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(this);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        statusIv = findViewById(R.id.iv_status);
        statusTv = findViewById(R.id.tv_status_msg);
        transIdTv = findViewById(R.id.tv_trans_id);
        // The transaction id view and the retry button are never shown on this screen. The back
        // button starts hidden and is revealed only by a failure branch in setData.
        transIdTv.setVisibility(View.GONE);
        printBtn = findViewById(R.id.btn_print_receipt);
        // The print button is relabelled as home and acts as the normal way to leave with the
        // result.
        printBtn.setText(getString(R.string.home));
        printBtn.setOnClickListener(listener);

        retryBtn = findViewById(R.id.btn_retry);
        retryBtn.setVisibility(View.GONE);
        backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(listener);
        backBtn.setVisibility(View.GONE);
        mainLayout = findViewById(R.id.layout_main);
        mainLayout.setVisibility(View.VISIBLE);
        setData();
    }

    /**
     * Packs TRANS_STATUS, MESSAGE and, when they are valid strings, TXN_ID and TRANS_TIMESTAMP
     * into the result Intent, shows the message as a toast, and finishes. All three overloads use
     * the same extra keys, so the caller reads one format whichever response was used.
     */
    public void close(PaymentResponse result) {
        Utils.logD("close : " + result.toString());
        String message = result.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("TRANS_STATUS", result.isStatus());
        Utils.logD("TRANS_STATUS : true");
        data.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        PaymentResponseModel resultData = result.getData();
        if (resultData != null) {
            String txnId = resultData.getMerchantTxnId();
            if (Utils.isValidString(txnId)) {
                data.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }
            String txnDateTime = resultData.getTransactionTimestamp();
            if (Utils.isValidString(txnDateTime)) {
                data.putExtra("TRANS_TIMESTAMP", txnDateTime);
                Utils.logD("TRANS_TIMESTAMP : " + txnDateTime);
            }
        }
        Utils.logD("Result ok");
        // RESULT_OK is returned even for a failed transaction, so callers must read TRANS_STATUS
        // to know the outcome.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Same result contract as the PaymentResponse overload, reading the id and timestamp from
     * TataCapitalPostPaymentRespModel.
     */
    public void close(TataCapitalPostPaymentResponse result) {
        Utils.logD("close : " + result.toString());
        String message = result.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("TRANS_STATUS", result.isStatus());
        Utils.logD("TRANS_STATUS : true");
        data.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataCapitalPostPaymentRespModel resultData = result.getData();
        if (resultData != null) {
            String txnId = resultData.getMerchantTxnId();
            if (Utils.isValidString(txnId)) {
                data.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }
            String txnDateTime = resultData.getTransactionTimestamp();
            if (Utils.isValidString(txnDateTime)) {
                data.putExtra("TRANS_TIMESTAMP", txnDateTime);
                Utils.logD("TRANS_TIMESTAMP : " + txnDateTime);
            }
        }
        Utils.logD("Result ok");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Same result contract again, reading the id and timestamp from TataAgentPostResponseModel.
     */
    public void close(TataAgentPostResponse result) {
        Utils.logD("close : " + result.toString());
        String message = result.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("TRANS_STATUS", result.isStatus());
        Utils.logD("TRANS_STATUS : true");
        data.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataAgentPostResponseModel resultData = result.getData();
        if (resultData != null) {
            String txnId = resultData.getMerchantTxnId();
            if (Utils.isValidString(txnId)) {
                data.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : " + txnId);
            }
            String txnDateTime = resultData.getTransactionTimestamp();
            if (Utils.isValidString(txnDateTime)) {
                data.putExtra("TRANS_TIMESTAMP", txnDateTime);
                Utils.logD("TRANS_TIMESTAMP : " + txnDateTime);
            }
        }
        Utils.logD("Result ok");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Replays the stored sound only when the settings page for DND_REQUEST returns RESULT_OK.
     * Every other result passes to super unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == DND_REQUEST) {
            if (resultCode == RESULT_OK) {
                play(audioId);
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onBackPressed() {
        // Back uses the Tata capital response when present, then the Tata agent response, and
        // otherwise the plain payment response, like the print button.
        if (Globals.tataCapitalPostPaymentResponse != null){
            close(Globals.tataCapitalPostPaymentResponse);
        }else if (Globals.tataAgentPostResponse != null) {
            close(Globals.tataAgentPostResponse);
        }else {
            close(Globals.paymentResponse);
        }
        // Runs after close has already set the result and called finish, so the caller receives
        // the Intent built by close.
        super.onBackPressed();
    }
}
