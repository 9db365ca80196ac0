/*
 * Closes the flow after a confirmed payment. It turns Globals.paymentResponse into the result
 * returned to the activity that began the chain, which is reached through the forward-result flags
 * set on the earlier screens. The print button and the back key both end the screen through close,
 * unless back is pressed with no response data. showData and play pick a status text and sound
 * from Globals.confirmresponse. Playing needs notification policy access, so the settings screen
 * is opened first when that access is missing.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class Successscreen extends BaseActivity {
    private Button printBtn;
    private TextView statusTv, headingTv, transIdTv, balanceTv, balanceETv, versionTv;
    private LinearLayout mainLayout;
    private boolean isSuccess = true;
    private Context context;
    private long status;
    private ImageView statusIv;

    private int audioId, type;
    /**
     * Request code that onActivityResult matches to know the user is returning from the
     * notification policy settings.
     */
    public static final int DND_REQUEST = 1;
    private LinearLayout miniStatementLayout;
    private ListView miniStatementLv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_screen);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        imeInsets.bottom);
            }

            return insets;
        });

        // Set status bar icons dark
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
            controller.setAppearanceLightNavigationBars(true);
        }

        context = Successscreen.this;
        versionTv = findViewById(R.id.tv_version);
        String vnName = Utils.getVersion(context);
        if (Utils.isValidString(vnName)) {
            versionTv.setText("Version : "+vnName);
        }
        mainLayout = findViewById(R.id.layout_main);
        statusTv = findViewById(R.id.tv_status_msg);
        printBtn = findViewById(R.id.btn_print_receipt);
        printBtn.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_print_receipt) {
                // Uses the response stored by ReferenceScreen's confirmationTask.
                close(Globals.paymentResponse);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // With payment data present the screen returns it as a normal result; without it the
        // caller gets RESULT_CANCELED and no extras.
        if (Globals.paymentResponse != null && Globals.paymentResponse.getData() != null) {
            close(Globals.paymentResponse);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        super.onBackPressed();
    }

    private void showData() {
        if (Globals.confirmresponse != null) {
            mainLayout.setVisibility(View.VISIBLE);
            if (Globals.confirmresponse != null) {
                status = Globals.confirmresponse.getStatusCode();
                // Only status code 10000 counts as success; any other code shows the server's
                // message with the beep sound instead.
                if (status == 10000) {
                    isSuccess = true;
                } else isSuccess = false;
            }

            if (isSuccess) {
                statusTv.setText(getString(R.string.success));
                statusIv.setImageResource(R.drawable.right_icon);
                audioId = R.raw.msgs;
                play(audioId);
                printBtn.setVisibility(View.VISIBLE);
            } else {
                String message = Globals.confirmresponse.getMessage();
                statusTv.setText(message);
                audioId = R.raw.beep;
                play(audioId);
                printBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    private void play(int id) {
        try {
            NotificationManager n = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Without notification policy access the settings screen is opened instead of playing
            // anything; the sound in audioId is played later from onActivityResult if the user
            // returns with RESULT_OK.
            if(!n.isNotificationPolicyAccessGranted()) {
                try {
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            } else {
                Utils.playAudioList(context, id);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == DND_REQUEST) {
            if (DND_REQUEST == requestCode && Activity.RESULT_OK == resultCode) {
                play(audioId);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Packs the response into the result intent: TRANS_STATUS from its status flag, MESSAGE from
     * its message, and TXN_ID and TRANS_TIMESTAMP only when the data object exists and each value
     * is a valid string. The message is also toasted before the screen finishes.
     */
    public void close(PaymentResponse paymentResponse) {
        Utils.logD("close : "+paymentResponse.toString());
        String message = paymentResponse.getMessage();
        Toast.makeText(context, "message :"+message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : "+true);

        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : "+message);

        PaymentResponseModel model = paymentResponse.getData();
        // Callers must cope with TXN_ID or TRANS_TIMESTAMP being absent, since each is added only
        // when present.
        if (model != null) {
            String txnId = model.getMerchantTxnId();
            if (Utils.isValidString(txnId)) {
                intent.putExtra("TXN_ID", txnId);
                Utils.logD("TX_ID : "+txnId);
            }
            String timestamp = model.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                intent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : "+timestamp);
            }
        }
        Utils.logD("Result ok");
        // RESULT_OK is set for any response passed in; success or failure is carried by the
        // TRANS_STATUS extra, not by the result code.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
