/*
 * Runs one card-reader payment through the payment SDK and shows its progress and outcome. onStart
 * checks Bluetooth and asks the user to enable it when it is off. onResume, when onStart found
 * Bluetooth on and nothing has started yet, asks the user to confirm the card reader is ready, and
 * Yes calls deviceConnection with details taken from the launching intent. The SDK reports back
 * through handler, which turns message codes into alerts or status text. Finished card responses
 * go to showResponse, which requests the transaction details; handlerResp then returns them to the
 * caller as "responseStr" and closes the activity.
 */
package com.obvoria.matmyb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.obvoria.R;
import com.obvoria.utils.Debug;
import com.pnsol.sdk.interfaces.PaymentTransactionConstants;
import com.pnsol.sdk.payment.PaymentInitialization;
import com.pnsol.sdk.vo.request.EMI;
import com.pnsol.sdk.vo.response.ICCTransactionResponse;
import com.pnsol.sdk.vo.response.Response;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class PaymentTransactionActivity extends Activity implements PaymentTransactionConstants {

    /**
     * Request code sent with the Bluetooth enable request in onStart.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    public AppCompatTextView statusText;
    private String merchantRefNo;
    /**
     * checkFlag becomes true in deviceConnection and on every SDK message, and from then on
     * onStart and onResume stop checking and prompting. bluetoothOnFlag is true only when onStart
     * found the adapter enabled.
     */
    private boolean checkFlag, bluetoothOnFlag;
    private BluetoothAdapter mBtAdapter;
    private String deviceName, paymentType;
    private EMI emivo;
    private String paymentoptioncode;
    private int deviceCommMode;
    /**
     * Keys for the device extras read from the launching intent in onCreate.
     */
    private static String DEVICE_NAME = "devicename",
            DEVICE_COMMUNICATION_MODE = "transactionmode",
            DEVICE_TYPE = "devicetype",
            MAC_ADDRESS = "macAddress";
    private String deviceSerial;
    private String deviceMACAddress;
    private PaymentInitialization initialization;
    /**
     * onCreate overwrites this default with the "amount" extra, which is null if that extra is
     * missing.
     */
    private String amount = "11.00";
    private String cashBackAmount = null;
    public AppCompatButton alertYesButton, alertNoButton, alertOkButton;
    public AppCompatTextView alertYesNoTitle, alertOkTitle;
    public LinearLayout alertYesNoContainer, alertOkContainer;
    public ImageView processingImage;
    public boolean transactionInProgress = false;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            checkFlag = true;
            // 1008 is handled here, before the switch; the switch has no case for it.
            if (msg.what == 1008) {
                showAlertOKContainer((String) msg.obj);
            }
            switch (msg.what) {
                case 2050: {
                    showAlertOKContainer((String) msg.obj);
                    break;
                }
                // For 1001 and 1003 the response is shown only when no signature is required;
                // otherwise nothing is displayed here.
                case 1001:
                case 1003: {
                    ICCTransactionResponse iscTransaction = (ICCTransactionResponse) msg.obj;
                    if (!iscTransaction.isSignatureRequired()) {
                        showResponse(iscTransaction);
                    }
                    break;
                }
                // For 1002 and 1004 an alert is shown as "Transaction Status : <code>:<message>",
                // and the full response is also sent to showResponse.
                case 1002:
                case 1004: {
                    ICCTransactionResponse iscTransaction = (ICCTransactionResponse) msg.obj;
                    showAlertOKContainer("Transaction Status : " + iscTransaction.getResponseCode() + ":" + iscTransaction.getResponseMessage());
                    showResponse(iscTransaction);
                    break;
                }
                case 1033: {
                    showAlertOKContainer((String) msg.obj);
                    break;
                }
                case 1032: {
                    // Casting to ICCTransactionResponse is enough because that type is a Response,
                    // so the code and message can be read below.
                    Response response;
                    if (msg.obj instanceof ICCTransactionResponse) {
                        response = (ICCTransactionResponse) msg.obj;
                    } else {
                        response = null;
                    }
                    // For 1032, any other payload is shown as text. EMI payments show no alert for
                    // this code.
                    if (!paymentType.equalsIgnoreCase("EMI")) {
                        if (response != null) {
                            showAlertOKContainer("Transaction Status : " + response.getResponseCode() + ":" + response.getResponseMessage());
                        } else {
                            showAlertOKContainer(String.valueOf(msg.obj));
                        }
                    }
                    break;
                }
                case 1012: {
                    showAlertOKContainer((String) msg.obj);
                    break;
                }
                // A card response is formatted as code and message; any other payload is cast to
                // String and shown as it is.
                case -1: {
                    if (msg.obj instanceof ICCTransactionResponse) {
                        Response response = (ICCTransactionResponse) msg.obj;
                        showAlertOKContainer("Transaction Status : " + response.getResponseCode() + ":" + response.getResponseMessage());
                    } else
                        showAlertOKContainer((String) msg.obj);
                    break;
                }
                case 1034: {
                    // The payload text is shown with "Pending status" appended directly, with no
                    // separator added.
                    showAlertOKContainer((String) msg.obj + "Pending status");
                    break;
                }
                case -2: {
                    // Only the status line changes here and no alert panel is opened, so this
                    // suits progress text; a null payload shows as "null".
                    statusText.setText("" + msg.obj);
                    break;
                }
                // Shows the text briefly, then closes this screen and opens MATMDashActivity in
                // its place.
                case 1018: {
                    Toast.makeText(PaymentTransactionActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(PaymentTransactionActivity.this, MATMDashActivity.class);
                    finish();
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    // Receives the transaction details requested in showResponse and returns them to the caller.
    @SuppressLint("HandlerLeak")
    private final Handler handlerResp = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The first element of the details list is pretty-printed as JSON, added to the hidden
            // response view and returned with RESULT_OK as "responseStr". If serialization fails,
            // an empty string is returned.
            if (msg.what == 1018) {
                List details = (List) msg.obj;
                String responseStr;
                try {
                    responseStr = new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(details.get(0));
                } catch (IOException e) {
                    e.printStackTrace();
                    responseStr = "";
                }
                response_txn.setText(response_txn.getText().toString() + "\n\n" + responseStr);
                Intent intent = new Intent();
                intent.putExtra("responseStr", responseStr);
                setResult(RESULT_OK, intent);
                finish();
            }
            // These codes only raise an alert; the activity stays open until OK is pressed.
            if (msg.what == 1019) {
                showAlertOKContainer((String) msg.obj);
            } else if (msg.what == -1) {
                showAlertOKContainer((String) msg.obj);
            }
        }
    };

    private void initiateConnection() {
        // Both buttons are shown: Yes starts the transaction and No closes the screen.
        showAlertYesNoContainer(
                getString(R.string.pls_chk_cardreader_availble),
                true,
                true
        );
    }

    /**
     * Hides the spinner, clears the status line and shows the OK panel. Its button finishes the
     * activity, so every call here ends the flow once the user confirms.
     */
    private void showAlertOKContainer(String alertMessage) {
        try {
            processingImage.setVisibility(View.GONE);
            statusText.setText("");
            alertOkContainer.setVisibility(View.VISIBLE);
            alertOkTitle.setText(alertMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertYesNoContainer(String alertMessage, boolean isYesButtonVisible, boolean isNoButtonVisible) {
        try {
            processingImage.setVisibility(View.GONE);
            statusText.setText("");
            alertYesNoContainer.setVisibility(View.VISIBLE);
            alertYesNoTitle.setText(alertMessage);
            // INVISIBLE keeps the space of a hidden button, so the other button does not move.
            alertYesButton.setVisibility(isYesButtonVisible ? View.VISIBLE : View.INVISIBLE);
            alertNoButton.setVisibility(isNoButtonVisible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the response as JSON into the hidden view, then asks a new SDK instance for details
     * by reference number, with the result going to handlerResp. If serialization fails, the
     * details request is skipped and the error is only logged.
     */
    private void showResponse(ICCTransactionResponse iccTransactionResponse) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            String responseStr = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(iccTransactionResponse);
            response_txn.setText(responseStr);
            new PaymentInitialization(this).initiateTransactionDetails(handlerResp, iccTransactionResponse.getReferenceNumber(), null, paymentType, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets checkFlag first so the lifecycle callbacks do not prompt again. The MICROATM branch
     * passes its type literally, no EMI data and nulls at the end. Other types pass emivo, which
     * only onCreate fills for "EMI", with empty strings at the end. Both branches pass the
     * merchant reference twice, use the same handler and pass the same fixed numeric arguments.
     */
    public void deviceConnection(final String deviceAddress) {
        checkFlag = true;
        if (paymentType.equalsIgnoreCase("MICROATM")) {
            Debug.e("call", "===============>8");
            Debug.e("call", "deviceName: " + deviceName);
            Debug.e("call", "address: " + deviceAddress);
            Debug.e("call", "amount: " + amount);
            Debug.e("call", "merchantRefNo: " + merchantRefNo);
            Debug.e("call", "deviceCommMode: " + deviceCommMode);
            initialization = new PaymentInitialization(this);
            initialization.initiateTransaction(handler, deviceName, deviceAddress, amount, "MICROATM",
                    "POS", null, null,
                    71.000001, 17.000001,
                    merchantRefNo, null, deviceCommMode, merchantRefNo, null, null);
        } else {
            // Only this branch catches a RuntimeException from starting the SDK; in the MICROATM
            // branch it reaches the caller.
            try {
                Debug.e("call", "===============>9");
                Debug.e("call 2", "deviceName: " + deviceName);
                Debug.e("call 2", "address: " + deviceAddress);
                Debug.e("call 2", "amount: " + amount);
                Debug.e("call 2", "paymentType: " + paymentType);
                Debug.e("call 2", "merchantRefNo: " + merchantRefNo);
                Debug.e("call 2", "deviceCommMode: " + deviceCommMode);
                initialization = new PaymentInitialization(this);
                initialization.initiateTransaction(handler, deviceName, deviceAddress, amount, paymentType, "POS", null, emivo,
                        71.000001, 17.000001, merchantRefNo, null,
                        deviceCommMode, merchantRefNo, "", "");
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hidden in onCreate; it collects the JSON text of the response and of the details.
     */
    private TextView response_txn;

    /**
     * When true, Back is ignored and the activity stays open.
     */
    public boolean backPressBlocked = false;

    @Override
    public void onBackPressed() {
        if (!backPressBlocked)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yb_matm_payment);
        // The communication mode defaults to 0 when the extra is missing; the other extras are
        // null when missing.
        deviceCommMode = getIntent().getIntExtra(DEVICE_COMMUNICATION_MODE, 0);
        deviceMACAddress = getIntent().getStringExtra(MAC_ADDRESS);
        paymentType = getIntent().getStringExtra("paymentType");
        deviceName = getIntent().getStringExtra(DEVICE_NAME);
        amount = getIntent().getStringExtra("amount");
        cashBackAmount = getIntent().getStringExtra("cashBackAmount");
        merchantRefNo = getIntent().getStringExtra("referanceno");
        processingImage = findViewById(R.id.ivProcessing);
        response_txn = findViewById(R.id.response_txn);
        statusText = findViewById(R.id.tvDisplayStatus);
        response_txn.setVisibility(View.GONE);

        alertYesNoTitle = findViewById(R.id.tvAlertTitle);
        alertYesNoContainer = findViewById(R.id.llAlertYesNoContainer);
        alertNoButton = findViewById(R.id.btnAlertNo);
        alertYesButton = findViewById(R.id.btnAlertYes);

        alertOkTitle = findViewById(R.id.tvAlertOkTitle);
        alertOkContainer = findViewById(R.id.llAlertOkContainer);
        alertOkButton = findViewById(R.id.btnAlertOk);

        Debug.e("call", "onCreate PaymentTransactionActivity");
        Debug.e("call", "onCreate deviceCommMode: " + deviceCommMode);
        Debug.e("call", "onCreate deviceMACAddress: " + deviceMACAddress);
        Debug.e("call", "onCreate paymentType: " + paymentType);
        Debug.e("call", "onCreate deviceName: " + deviceName);
        Debug.e("call", "onCreate amount: " + amount);
        Debug.e("call", "onCreate cashBackAmount: " + cashBackAmount);
        Debug.e("call", "onCreate merchantRefNo: " + merchantRefNo);


        // Load the waiting/processing animation.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.ic_waiting_processing).into(processingImage);


        // A missing, empty or literal "null" reference is replaced with the current epoch
        // milliseconds, so the SDK always gets a value.
        if (merchantRefNo == null || merchantRefNo.equalsIgnoreCase("null") || merchantRefNo.equalsIgnoreCase("")) {
            merchantRefNo = String.valueOf(System.currentTimeMillis());
        }

        // The "paymentType" extra is required, because it is read here, in deviceConnection and in
        // handler without a null check. EMI details and the payment code are read only for EMI.
        if (paymentType.equalsIgnoreCase("EMI")) {
            emivo = (EMI) getIntent().getSerializableExtra("vo");
            paymentoptioncode = getIntent().getStringExtra("paymentcode");
        }

        // This is null on hardware without Bluetooth. In that case onStart does nothing,
        // bluetoothOnFlag stays false and onResume never prompts.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        // Hide containers initially.
        alertYesNoContainer.setVisibility(View.GONE);
        alertOkContainer.setVisibility(View.GONE);

        // Shows the spinner before starting the transaction, then hides the prompt. The SDK's
        // messages later replace the spinner with an alert.
        alertYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    processingImage.setVisibility(View.VISIBLE);
                    deviceConnection(deviceMACAddress);
                    alertYesNoContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Declining the prompt closes the screen without starting any transaction.
        alertNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertYesNoContainer.setVisibility(View.GONE);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // OK always closes the screen, whether the alert reported success or failure.
        alertOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                    alertOkContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The prompt appears only while no transaction or SDK message has happened and onStart
        // found Bluetooth enabled.
        if (!checkFlag && bluetoothOnFlag) {
            initiateConnection();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Discovery is cancelled before any connection because it is a heavy Bluetooth operation
        // that slows connections. When Bluetooth is off, the system enable dialog is requested
        // instead of the confirmation prompt.
        if (!checkFlag) {
            if (mBtAdapter != null) {
                mBtAdapter.cancelDiscovery();
                if (!mBtAdapter.isEnabled()) {
                    bluetoothOnFlag = false;
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                } else {
                    bluetoothOnFlag = true;
                }
            }
        }
    }

}
