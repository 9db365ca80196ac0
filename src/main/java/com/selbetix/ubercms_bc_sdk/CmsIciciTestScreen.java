/*
 * Shows the outcome of a cash deposit held in the shared Globals.cashDepositResponse, chosen by
 * its status code. onCreate binds the views, then calls showData only when the response carries a
 * data object. showData fills the receipt fields or the failure message and calls play with a
 * sound. play plays the sound when notification policy access is granted, otherwise it opens that
 * settings screen, and onActivityResult retries with the remembered audioId when the request
 * returns RESULT_OK. Both the OK and Retry buttons return to the previous screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class CmsIciciTestScreen extends BaseActivity {

    private Context context;
    private TextView transIdTv, versionTv;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    private ImageView statusIv;
    private TextView statusTv;
    /**
     * Starts true and is recomputed only from the status code, so showData keeps the success
     * branch when no response object is present.
     */
    private boolean isSuccess = true;
    private LinearLayout bcLayout, mainLayout;
    private Button okBtn, retryBtn;
    /**
     * Request code that ties the settings launch in play to the check in onActivityResult.
     */
    public static final int DND_REQUEST = 1;
    /**
     * Last sound chosen by showData, kept so onActivityResult can replay it after the settings
     * screen returns.
     */
    private int audioId;
    private long status;

    private void goHome() {
        onBackPressed();
    }

    private void goRetry() {
        onBackPressed();
    }

    /**
     * Plays the given raw sound only once notification policy access is granted; otherwise it
     * sends the user to grant access and leaves playback to onActivityResult. Failures on either
     * path are logged, not thrown.
     */
    private void play(int audioId) {
        try {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            boolean isDndOn = nm.isNotificationPolicyAccessGranted();
            if (isDndOn) {
                Utils.playAudioList(context, audioId);
            } else {
                try {
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Static wrappers let the anonymous listener reach the private goHome and goRetry; both end in
     * onBackPressed, so OK and Retry behave alike.
     */
    public static void handleOkClick(CmsIciciTestScreen screen) {
        screen.goHome();
    }

    public static void handleRetryClick(CmsIciciTestScreen screen) {
        screen.goRetry();
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches by view id, because one listener instance is shared by both buttons.
            int id = v.getId();
            if (id == R.id.btn_ok) {
                CmsIciciTestScreen.handleOkClick(CmsIciciTestScreen.this);
            } else if (id == R.id.btn_retry) {
                CmsIciciTestScreen.handleRetryClick(CmsIciciTestScreen.this);
            }
        }
    };

    /**
     * Makes the main layout visible first, then fills the success or failure view from the shared
     * response rather than from a parameter.
     */
    private void showData() {
        mainLayout.setVisibility(View.VISIBLE);
        if (Globals.cashDepositResponse != null) {
            status = Globals.cashDepositResponse.getStatusCode();
            // Only status code 10000 counts as success; any other code, for example 10001, takes
            // the failure branch.
            isSuccess = status == 10000 ? true : false;
        }
        if (isSuccess) {
            Utils.logD("success");

            audioId = R.raw.msgs;
            play(audioId);
            // The amount is converted once with String.valueOf and reused both in the status
            // sentence and for tv10.
            String amount = String.valueOf(Globals.cashDepositResponse.getData().getAmount());
            String customerId = Globals.cashDepositResponse.getData().getCustomerId();
            String bcName = Globals.cashDepositResponse.getData().getMerchantLoginId();
            String txnId = Globals.cashDepositResponse.getData().getFingpayTransactionID();
            statusIv.setImageResource(R.drawable.right_icon);

            statusTv.setText("You have successfully deposited Rs: " + amount + " to Northwind Energy with Customer ID -" + customerId + " at Acme Pay BC (" + bcName + ") TxnId #" + txnId);
            String utr = Globals.cashDepositResponse.getData().getuTR();
            // The validity checks here only gate logging; each field is still written to its
            // TextView whatever its value.
            if (Utils.isValidString(utr)) {
                Utils.logD("utr :" + utr);
            }
            tv1.setText(utr);
            String transDate = Globals.cashDepositResponse.getData().getTransactionDate();
            // Unlike most fields, the date and the amount are written only when valid, so an
            // invalid value leaves the text the layout already had.
            if (Utils.isValidString(transDate)) {
                tv2.setText(transDate);
            }
            String slipNo = Globals.cashDepositResponse.getData().getDepositSlipNumber();
            if (Utils.isValidString(slipNo)) {
                Utils.logD("co :" + slipNo);
            }
            tv3.setText(slipNo);
            String stopId = Globals.cashDepositResponse.getData().getStopID();
            if (Utils.isValidString(stopId)) {
                Utils.logD("co :" + stopId);
            }
            tv4.setText(stopId);
            String customerCode = Globals.cashDepositResponse.getData().getCustomerCode();
            if (Utils.isValidString(customerCode)) {
                Utils.logD("co :" + customerCode);
            }
            tv5.setText(customerCode);
            String hierarchyCode = Globals.cashDepositResponse.getData().getHierarchyCode();
            if (Utils.isValidString(hierarchyCode)) {
                Utils.logD("co :" + hierarchyCode);
            }
            tv6.setText(hierarchyCode);
            String denomination = Globals.cashDepositResponse.getData().getDenominationDetails();
            if (Utils.isValidString(denomination)) {
                Utils.logD("co :" + denomination);
            }
            tv7.setText(denomination);
            String mobile = Globals.cashDepositResponse.getData().getDepositorMobileNumber();
            if (Utils.isValidString(mobile)) {
                Utils.logD("co :" + mobile);
            }
            tv8.setText(mobile);
            String merchantId = Globals.cashDepositResponse.getData().getRetailerCode();
            if (Utils.isValidString(merchantId)) {
                Utils.logD("co :" + merchantId);
            }
            tv9.setText(merchantId);
            if (Utils.isValidString(amount)) {
                tv10.setText(amount);
            }

        } else {
            Utils.logD("Failure");

            // Failure view: cross icon and beep, Retry replacing OK, the response message as the
            // status text, and the receipt block hidden.
            statusIv.setImageResource(R.drawable.cancle_icon);
            audioId = R.raw.beep;
            play(audioId);
            okBtn.setVisibility(View.GONE);
            retryBtn.setVisibility(View.VISIBLE);
            statusTv.setText(Globals.cashDepositResponse.getMessage());
            bcLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Replays the stored sound only for this request code with RESULT_OK; every result still
        // passes on to the superclass.
        if (requestCode == DND_REQUEST && resultCode == RESULT_OK) {
            play(audioId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_success);
        /* For edge to edge implementation  */
        EdgeToEdge.enable(this);
        // Pads the root view so content stays clear of the system bars and, while it is shown, the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);

            // When the keyboard is open its height replaces the bottom padding; for example, a
            // system bar bottom of 48 and a keyboard bottom of 800 give a bottom padding of 800,
            // while the side and top padding stay from the system bars.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

        // Setting status bar icons color to dark
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true); // Dark status bar icons
            controller.setAppearanceLightNavigationBars(true); // Dark nav icons
        }
        /*  Edge to Edge implementation end */

        context = this;

        versionTv = findViewById(R.id.tv_version);
        // The version label is filled only when a valid version string is found, with "Version : "
        // put in front.
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            version = "Version : " + version;
            versionTv.setText(version);
        }

        tv1 = findViewById(R.id.tv_utr);
        tv2 = findViewById(R.id.tv_trans_date);
        tv4 = findViewById(R.id.tv_stop_id);
        tv3 = findViewById(R.id.tv_slip_num);
        tv5 = findViewById(R.id.tv_cust_code);
        tv6 = findViewById(R.id.tv_hie_code);
        tv7 = findViewById(R.id.tv_denomination_details);
        tv8 = findViewById(R.id.tv_depo_monile_num);
        tv9 = findViewById(R.id.tv_retailer_code);
        tv10 = findViewById(R.id.tv_amount_icic);
        statusIv = findViewById(R.id.iv_status);
        statusTv = findViewById(R.id.tv_status_msg);
        bcLayout = findViewById(R.id.bc_layout);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        retryBtn = findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(listener);
        mainLayout = findViewById(R.id.layout_main);
        // showData runs only when the response has a data object; otherwise a plain "NO DATA"
        // alert is shown and the views keep their layout defaults.
        if (Globals.cashDepositResponse.getData() != null) {
            Utils.logD("data");
            showData();
        } else {
            Utils.showSimpleAlert(this, "NO DATA");
        }
    }
}
