/*
 * Runs a micro-ATM screen for cash withdrawal or balance enquiry. onClickSubmit validates the form
 * and asks APIManager for a reference number, and a successful reply launches the card SDK screen
 * with that transaction ID and the server's amount. The SDK result comes back to onActivityResult,
 * which passes it to setBalEnquiryInfo. That method fills the result panel, builds the PDF and
 * thermal-printer receipt texts, reports the outcome through APIManager and speaks the status. The
 * receipt strings, coordinates and transaction fields are shared state between these steps, so
 * download and print only carry details after a result has arrived. Printing uses razorPayHandler
 * when Utils.checkDeviceIsRazorpayOrNot is true, and otherwise a Bluetooth ESC/POS printer chosen
 * in SettingsActivity.
 */
package com.obvoria.matmfingpay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityIciciMatmDashboardBinding;
import com.obvoria.matmfingpay.resp.MATMICICIGetRefNoResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.obvoria.utils.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrinter;
import com.shaz.library.erp.RuntimePermissionHandler;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Also acts as its own TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class MATMICICIDashActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    public ActivityIciciMatmDashboardBinding binding;
    public APIManager apiManager;
    /**
     * Obtained once in onCreate and used both to start a print and to print the receipt view after
     * a 10013 result.
     */
    public RazorPayDeviceHandler razorPayHandler;

    public AlertMessages alertMessages;

    /**
     * Zero means no fix has been read yet; onClickSubmit treats 0.0 in either coordinate as
     * missing and falls back to stored preferences.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    public GPSTracker gpsTracker;

    /**
     * Filled only by setBalEnquiryInfo and reset on each submit, so download and print carry no
     * transaction details before the first SDK result.
     */
    public String receiptTitle = "", receiptDetails = "", printText = "";
    public String transactionId = "";
    /**
     * Set from the reference-number reply as a string, starting at "0", and passed to the SDK
     * screen.
     */
    public String amount = "0";

    /**
     * Set by startPrintingProcess just before printBluetooth reads it.
     */
    private BluetoothConnection selectedDevice;

    /**
     * Callbacks arrive with the request code as the first argument; the second argument is not
     * used here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        public void onApiFinish(int i, int i2, String str) {
        }

        public void onApiSuccess(int i, int i2, String str) {
            // Records the raw reply and its time for IssueReportHelper before routing, so an issue
            // report carries the latest reply.
            IssueReportHelper.screenName = "Dashboard MATM - ICICI";
            IssueReportHelper.responseBody = str;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Replies are routed by the request code passed to APIManager: the reference-number
            // reply starts the card SDK, and the update reply is only logged. Finish callbacks are
            // ignored, and a failed reference-number call shows the failure message.
            if (i == Constant.GET_MATM_ICICI_GET_REF_NO) {
                onReferenceNumberResponse(MATMICICIDashActivity.this, str);
            } else if (i == Constant.UPDATE_MATM_ICICI_TRANSACTION_DATA) {
                onUpdateTransactionResponse(MATMICICIDashActivity.this, str);
            }
        }

        public void onApiFailure(int i, int i2, String str) {
            // Only reference-number failures are shown; a failed transaction update gives no
            // message.
            if (i == Constant.GET_MATM_ICICI_GET_REF_NO) {
                alertMessages.showCustomErrorMessage("" + str);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch can still show an error if layout inflation
        // fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityIciciMatmDashboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            // Must be set before any call, because every reply on this screen comes back through
            // onApiListener.
            apiManager.setListner(onApiListener);

            razorPayHandler = PrintRazorpayUtils.getRazorpayHandler();

            IssueReportHelper.screenName = "Dashboard MATM - ICICI";

            initToolbar();
            initView();
            initListeners();

            // Initialisation finishes asynchronously in onInit; the engine is stopped and shut
            // down in onDestroy.
            textToSpeech = new TextToSpeech(this, this);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // Permission is checked first, then whether a location provider is on; a disabled provider
        // opens the system location settings instead of reading a fix.
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                gpsTracker = new GPSTracker(this);
                // When the tracker cannot get a location it shows its own settings prompt and
                // leaves latitude and longitude unchanged.
                if (!gpsTracker.canGetLocation()) {
                    gpsTracker.showSettingsAlert();
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + latitude + " Long:" + longitude);
                }
            } else {
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }


    private boolean checkPermissions() {
        // Either coarse or fine permission alone counts as granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /* Permission For Location */
    public int PERMISSION_REQUEST_CODE = 44;

    private void requestPermissions() {
        // Both location permissions are requested together under PERMISSION_REQUEST_CODE, which
        // onRequestPermissionsResult matches before calling getLastLocation again.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_CODE);
    }


    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dash_matm_fingpay));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar ran on the line
            // before; any exception is only logged.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs only on API 26 and later, where the autofill framework exists.
                Utils.disableAutoFill(this);
            }

            // One watcher per field; each watcher picks its checks by the ID of the view it was
            // built with.
            binding.tvInEditMobileNo.addTextChangedListener(new MATMICICIDashActivity.GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditAmount.addTextChangedListener(new MATMICICIDashActivity.GenericTextWatcher(binding.tvInEditAmount));
            binding.tvInEditRemarks.addTextChangedListener(new MATMICICIDashActivity.GenericTextWatcher(binding.tvInEditRemarks));

            binding.tvTransactionHistory.setOnClickListener(view -> {
                try {
                    startActivity(new Intent(this, MATMICICITransHistoryActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.rbtnWithdrawal.setOnClickListener(v -> onClickRadioBtn(binding.rbtnWithdrawal));
            binding.rbtnBalEnquiry.setOnClickListener(v -> onClickRadioBtn(binding.rbtnBalEnquiry));
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
            binding.llTransReceiptDownload.setOnClickListener(v -> onClickTransReceiptDownload());
            binding.llTransReceiptPrint.setOnClickListener(v -> onClickTransReceiptPrint());

        } catch (Exception e) {
            // Listener setup failures are logged and sent to Crashlytics instead of being shown.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickRadioBtn(RadioButton rb) {
        try {
            // Only a checked button changes the form; a click that leaves the button unchecked has
            // no effect.
            boolean rb1 = rb.isChecked();
            int i = rb.getId();
            if (i == R.id.rbtnWithdrawal) {
                if (rb1) {
                    binding.llAmountContainer.setVisibility(View.VISIBLE);
                    // setText fires GenericTextWatcher, which passes an error for the empty amount
                    // to Utils.setErrorVisibility; setError(null) comes after it so the field
                    // opens without that message.
                    binding.tvInEditAmount.setText("");
                    binding.tvInEditAmount.setEnabled(true);
                    binding.tvInLayAmount.setError(null);
                    binding.llBalEnquiryContainer.setVisibility(View.GONE);
                }
            } else if (i == R.id.rbtnBalEnquiry) {
                if (rb1) {
                    binding.llAmountContainer.setVisibility(View.GONE);
                    // Balance enquiry fixes the amount at "0" and disables the field;
                    // onClickSubmit range-checks the amount only for withdrawal, so "0" passes.
                    binding.tvInEditAmount.setText("0");
                    binding.tvInEditAmount.setEnabled(false);
                    binding.llBalEnquiryContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickTransReceiptDownload() {
        try {
            // The PDF title joins a fixed prefix with the current toolbar title.
            Utils.createPdfForReceipt(this, "Transaction Receipt - " + binding.includeViewToolbar.toolbar.getTitle(), receiptTitle, receiptDetails);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    private void onClickTransReceiptPrint() {
        try {
            startPrintingProcess();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickSubmit() {
        try {
            // Clearing the receipt texts and hiding the result panel first leaves nothing from the
            // previous transaction to download or print.
            receiptTitle = "";
            receiptDetails = "";
            printText = "";
            binding.llBalEnquiryContainer.setVisibility(View.GONE);
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            String amount = binding.tvInEditAmount.getText().toString().trim();

            // Falls back to stored coordinates when no fix has been read; Double.parseDouble
            // throws on a non-numeric stored value, and the catch then shows the exception
            // message.
            if (latitude == 0.0 || longitude == 0.0) {
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            // Checks run in order and stop at the first failure. The mobile number must be exactly
            // 10 characters after trimming. For withdrawal the amount must be an integer from 100
            // to 10000: 50 and 10001 fail the range checks, while 500 goes on to the
            // multiples-of-10 check, which rejects the amount when it returns true.
            if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(mobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2)), true);
            } else if (!binding.rbtnWithdrawal.isChecked() && Utils.isEmpty(amount)) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.matm_enter_amount));
            } else if (binding.rbtnWithdrawal.isChecked() && Utils.isEmpty(amount)) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
            }else if(binding.rbtnWithdrawal.isChecked() && (Integer.parseInt(amount) < 100)) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
            } else if(binding.rbtnWithdrawal.isChecked() && (Integer.parseInt(amount) > 10000)) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
            } else if (binding.rbtnWithdrawal.isChecked() && Utils.checkAmountAllowOnlyMultipleOf10(Integer.parseInt(amount))) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.enter_amounts_multiples_10_only), true);
            } else if (latitude == 0.0 || longitude == 0.0) {
                Toast.makeText(this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
            } else if(Utils.isNotEmpty(PreferenceManager.getMATM_ICICI_TOKEN())) {
                // Sends the withdrawal flag, amount and mobile number; the reply is routed back
                // under GET_MATM_ICICI_GET_REF_NO.
                apiManager.getMATMICICIReferenceNumber(Constant.GET_MATM_ICICI_GET_REF_NO, binding.rbtnWithdrawal.isChecked(), amount, mobileNo);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Static entry point used by the API listener; it forwards to the instance handler.
     */
    public static void onReferenceNumberResponse(MATMICICIDashActivity activity, String resp) {
        activity.GetReferenceNumberResponseHandle(resp);
    }

    private void GetReferenceNumberResponseHandle(String resp) {
        try {
            Debug.e("onSuccess Get Ref No resp:", "-" + resp);
            // Only the first entry of the response list is read below.
            MATMICICIGetRefNoResp generalResp = new Gson().fromJson(resp, MATMICICIGetRefNoResp.class);

            // A null parse result or an empty list is ignored with no message to the user.
            if (generalResp == null || generalResp.getResponse().isEmpty()) {

            } else if (generalResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                if (Utils.isNotEmpty(generalResp.getResponse().get(0).getTransactionID())) {
                    // Kept in fields and passed on, so the SDK receives the amount from the server
                    // reply, not the text typed in the amount field.
                    transactionId = generalResp.getResponse().get(0).getTransactionID();
                    amount = generalResp.getResponse().get(0).getAmount();
                    startICICIFingPaySDKActivity(transactionId, amount);
                } else {
                    alertMessages.showCustomMessage(getString(R.string.reference_number_not_found));
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(generalResp.getResponse().get(0).getResponseMessage(), false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void startICICIFingPaySDKActivity(String transactionId, String amount) {
        try {
            // The merchant user ID is the stored KCode preference, and the mobile number is read
            // from the field again at launch time.
            String merchantId = PreferenceManager.getKCode();
            String password = "YOUR_MERCHANT_PASSWORD";
            String imei = "1234";
            String superMerchantId = "YOUR_SUPER_MERCHANT_ID";
            String remarks = getString(R.string.app_name);
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();

            Intent intent = new Intent(this, MicroAtmLoginScreen.class);
            intent.putExtra("MERCHANT_USERID", merchantId);
            Debug.e("call", "merchantId: " + merchantId);
            intent.putExtra("MERCHANT_PASSWORD", password);
            intent.putExtra("AMOUNT", amount);
            Debug.e("call", "amount: " + amount);
            intent.putExtra("REMARKS", remarks);
            Debug.e("call", "remarks: " + remarks);
            intent.putExtra("MOBILE_NUMBER", mobileNo);
            Debug.e("call", "mobile: " + mobileNo);
            // Locks the amount on the SDK screen to the value from the reference reply.
            intent.putExtra("AMOUNT_EDITABLE", false);
            intent.putExtra("TXN_ID", transactionId); //get from get reference number API.
            Debug.e("call", "TXN_ID: " + transactionId);

            intent.putExtra("SUPER_MERCHANTID", superMerchantId);
            Debug.e("call", "SUPER_MERCHANT_ID: " + superMerchantId);
            intent.putExtra("IMEI", imei);
            Debug.e("call", "imei: " + imei);
            intent.putExtra("LATITUDE", this.latitude);
            intent.putExtra("LONGITUDE", this.longitude);
            Debug.e("call", "lat: " + this.latitude);
            Debug.e("call", "lng: " + this.longitude);

            // The transaction type follows the radio button at launch: 2 for withdrawal and 4 for
            // balance enquiry, matching the log lines.
            if (binding.rbtnWithdrawal.isChecked()) {
                intent.putExtra("TYPE", 2);
                Debug.e("call", "CASH_WITHDRAWAL: 2");
            } else {
                intent.putExtra("TYPE", 4);
                Debug.e("call", "BALANCE_ENQUIRY: 4");
            }


            intent.putExtra("MICROATM_MANUFACTURER", 2);
            Debug.e("call", "DorvaFen: 2");

            // Request code 1002 is what onActivityResult matches when it reads the SDK result.
            startActivityForResult(intent, 1002);

        } catch (Exception e) {
            // Launch failures are only logged and show no message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Focus is cleared after a delay for every result, whichever request code returned.
            clearAllFocus();
            // Only a successful 1002 result is read; a cancelled or failed SDK screen leaves the
            // result panel hidden.
            if (resultCode == RESULT_OK && requestCode == 1002) {
                if (data.getExtras() != null && data.getExtras().size() > 0) {
                    // Missing extras fall back to false, null or 0.0, so a reply without
                    // TRANS_STATUS is shown as Fail.
                    boolean status = data.getBooleanExtra("TRANS_STATUS", false);
                    String messsage = data.getStringExtra("MESSAGE");
                    double transactionAmount = data.getDoubleExtra("TRANS_AMOUNT", 0.0);
                    double balance_amount = data.getDoubleExtra("BALANCE_AMOUNT", 0.0);
                    String rrn = data.getStringExtra("RRN");
                    String cardName = data.getStringExtra("CARD_NAME");
                    String bankName = data.getStringExtra("BANK_NAME");
                    String cardType = data.getStringExtra("CARD_TYPE");
                    String terminalId = data.getStringExtra("TERMINAL_ID");
                    String transactionId = data.getStringExtra("TXN_ID");
                    String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();

                    // Built only for the debug log; the panel receives the values separately.
                    String resp = "Status :" + status +
                            "\nMessage : " + messsage +
                            "\nTrans Amount : " + transactionAmount +
                            "\nBalance Amount : " + balance_amount +
                            "\nBank RRN : " + rrn +
                            "\nCard Num :" + cardName +
                            "\nCardType :" + cardType +
                            "\nBank Name :" + bankName +
                            "\nTerminal Id :" + terminalId;

                    Debug.e("call", "resp String: " + resp);

                    // The amounts become strings by concatenation, so 500.0 becomes "500.0" before
                    // convert2DecimalPoint formats it for the receipt.
                    setBalEnquiryInfo(status, messsage, "" + transactionAmount, "" + balance_amount, rrn, cardName, cardType, bankName, terminalId, transactionId, mobileNo);
                } else {
                    Toast.makeText(this, data.getExtras().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            // Checked separately from the 1002 block. On RESULT_OK this prints the receipt view
            // through razorPayHandler, and on RESULT_CANCELED it shows the error code and message
            // from the response JSON.
            if (requestCode == 10013) {
                try {
                    if (data != null && data.hasExtra("response")) {
                        if (resultCode == Activity.RESULT_OK) {
                            JSONObject response = new JSONObject(data.getStringExtra("response"));
                            // Renders the receipt view filled by setBalEnquiryInfo and passes it
                            // to razorPayPrintReceipt.
                            razorPayHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            JSONObject response = new JSONObject(data.getStringExtra("response"));
                            // A cancelled reply must carry an error object with code and message;
                            // a missing key throws, and the inner catch shows the exception text.
                            JSONObject error = response.getJSONObject("error");
                            String code = error.getString("code");
                            String message = error.getString("message");

                            alertMessages.showCustomErrorMessage(code + " : " + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }

            } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
                // After a bitmap print returns, the generated image is deleted from storage.
                PrintRazorpayUtils.deleteGeneratedImageForPrint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBalEnquiryInfo(boolean status, String messsage, String vTransactionAmount, String vBalance_amount, String rrn, String cardName, String cardType, String bankName,
                                   String terminalId, String transactionId, String mobileNo) {
        try {
            binding.llBalEnquiryContainer.setVisibility(View.VISIBLE);
            // The title and the withdrawal row follow the radio button state when the result
            // arrives.
            binding.tvRespTitle.setText(binding.rbtnWithdrawal.isChecked() ? "WITHDRAWAL" : "BALANCE ENQUIRY");
            binding.tvTransStatus.setText(status ? "Success" : "Fail");
            // The failure reason is shown only when status is false.
            binding.tvFailReason.setVisibility(status ? View.GONE : View.VISIBLE);
            binding.tvFailReason.setText(messsage);

            binding.llWithdrawalAmtContainer.setVisibility(binding.rbtnWithdrawal.isChecked() ? View.VISIBLE : View.GONE);
            binding.tvWithdrawalAmount.setText(getString(R.string.Rs_Symbol) + vTransactionAmount);
            binding.tvCurrentAmount.setText(getString(R.string.Rs_Symbol) + vBalance_amount);

            // The balance is bold only on success.
            binding.tvCurrentAmount.setTypeface(null, status ? Typeface.BOLD : Typeface.NORMAL);

            binding.tvBankName.setText(bankName);
            binding.tvCardNumber.setText(cardName);
            binding.tvCardType.setText(cardType);

            binding.tvClientTransID.setText(transactionId);
            binding.tvRRN.setText(rrn);
            binding.tvTerminalId.setText(terminalId);


            // The receipt text is read back from the views just filled, so the panel, PDF and
            // printout all show the same strings.
            receiptTitle = "\n\n" + binding.tvRespTitle.getText().toString();
            String commonReceiptDetails;
            // Withdrawal receipts add a withdrawal amount line; balance enquiry receipts leave it
            // out.
            if (binding.rbtnWithdrawal.isChecked()) {
                receiptDetails = "\nTransaction ID: " + binding.tvClientTransID.getText().toString() +
                        "\nTransaction Date: " + Utils.getCurrentDateForMATMICICIFingPay() +
                        "\nBank Name: " + binding.tvBankName.getText().toString() +
                        "\nRRN: " + binding.tvRRN.getText().toString() +
                        "\nAccount Balance: INR " + Utils.convert2DecimalPoint(this,binding.tvCurrentAmount.getText().toString()) +
                        "\nCard Number: " + binding.tvCardNumber.getText().toString() +
                        "\nSTAN: " + binding.tvTerminalId.getText().toString() +
                        "\nWithdrawal Amount : INR " + Utils.convert2DecimalPoint(this,binding.tvWithdrawalAmount.getText().toString()) +
                        "\nCustomer Mobile No: " + mobileNo +
                        "\nStatus: " + binding.tvTransStatus.getText().toString();

                // In the ESC/POS formatted-text syntax read by AsyncEscPosPrinter, [L] and [C]
                // mark left and centre alignment and <b> marks bold.
                commonReceiptDetails = "[L]\n" +
                        "[C]<b>" + binding.tvRespTitle.getText().toString() + "</b>\n" +
                        "[L]\n" +
                        "[L]" + "TRN DATE: " + Utils.getCurrentDateForMATMICICIFingPay() + "\n" +
                        "[L]" + "Bank Name: " + binding.tvBankName.getText().toString() + "\n" +
                        "[L]" + "Card Number: " + binding.tvCardNumber.getText().toString() + "\n" +
                        "[L]" + "CUST MOB NO.: " + mobileNo + "\n" +
                        "[C]" + "--------------------------------" + "\n" +
                        "[L]" + "TRN ID: " + binding.tvClientTransID.getText().toString() + "\n" +
                        "[L]" + "RRN: " + binding.tvRRN.getText().toString() + "\n" +
                        "[L]" + "ACC Balance: INR " + Utils.convert2DecimalPoint(this,binding.tvCurrentAmount.getText().toString()) + "\n" +
                        "[L]" + "TRN Amount : INR " + Utils.convert2DecimalPoint(this,binding.tvWithdrawalAmount.getText().toString()) + "\n" +
                        "[L]" + "STAN: " + binding.tvTerminalId.getText().toString() + "\n" +
                        "[L]" + "Status: " + binding.tvTransStatus.getText().toString() + "\n";

            } else {
                receiptDetails = "\nTransaction ID: " + binding.tvClientTransID.getText().toString() +
                        "\nTransaction Date: " + Utils.getCurrentDateForMATMICICIFingPay() +
                        "\nBank Name: " + binding.tvBankName.getText().toString() +
                        "\nRRN: " + binding.tvRRN.getText().toString() +
                        "\nAccount Balance: INR " + Utils.convert2DecimalPoint(this,binding.tvCurrentAmount.getText().toString()) +
                        "\nCard Number: " + binding.tvCardNumber.getText().toString() +
                        "\nSTAN: " + binding.tvTerminalId.getText().toString() +
                        "\nCustomer Mobile No: " + mobileNo +
                        "\nStatus: " + binding.tvTransStatus.getText().toString();

                commonReceiptDetails = "[L]\n" +
                        "[C]<b>" + binding.tvRespTitle.getText().toString() + "</b>" +
                        "\n[L]\n" +
                        "[L]" + "TRN DATE: " + Utils.getCurrentDateForMATMICICIFingPay() + "\n" +
                        "[L]" + "Bank Name: " + binding.tvBankName.getText().toString() + "\n" +
                        "[L]" + "Card Number: " + binding.tvCardNumber.getText().toString() + "\n" +
                        "[L]" + "CUST MOB NO.: " + mobileNo + "\n" +
                        "[C]" + "--------------------------------" + "\n" +
                        "[L]" + "TRN ID: " + binding.tvClientTransID.getText().toString() + "\n" +
                        "[L]" + "RRN: " + binding.tvRRN.getText().toString() + "\n" +
                        "[L]" + "ACC Balance: INR " + Utils.convert2DecimalPoint(this,binding.tvCurrentAmount.getText().toString()) + "\n" +
                        "[L]" + "STAN: " + binding.tvTerminalId.getText().toString() + "\n" +
                        "[L]" + "Status: " + binding.tvTransStatus.getText().toString() + "\n";
            }

            // Wraps the transaction lines in a shared header and footer to make the full thermal
            // printout that getAsyncEscPosPrinter prints.
            printText = "[L]\n" +
                    "[C]================================\n" +
                    "[L]\n" +
                    "[C]<b>Transaction Receipt</b>\n" +
                    "[C]<b>Matm Digital</b>\n" +
                    "[L]\n" +
                    "[C]================================\n" +
                    commonReceiptDetails +
                    "[L]\n" +
                    "[C]================================\n" +
                    "[C]****Customer Copy****\n";

            // Utils.removeExtraTagFromPrintReceipt strips the print tags from the header and
            // lines, which then go into the receipt view used by the razorPayHandler print path.
            binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt("[C]<b>Transaction Receipt</b>\n[C]<b>Matm Digital</b>"));
            binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(commonReceiptDetails));


            // Reports the SDK outcome to the server for every result, success or fail; the reply
            // is only logged.
            apiManager.updateMATMICICITransactionData(Constant.UPDATE_MATM_ICICI_TRANSACTION_DATA, transactionId, vTransactionAmount, status, messsage, vBalance_amount, bankName, cardName, cardType, rrn,
                    Utils.getCurrentDateForMATMICICIFingPay(), terminalId);

            // Speaks "Success" or "Fail".
            if (Utils.isNotEmpty(binding.tvTransStatus.getText().toString())) {
                speakNow(binding.tvTransStatus.getText().toString());
            }

            // Analytics record the withdrawal amount for withdrawals and the balance otherwise.
            Utils.saveGoogleAnalyticsData(this, "MATM ICICI FingPay", binding.tvRespTitle.getText().toString(),
                    binding.rbtnWithdrawal.isChecked() ? vTransactionAmount : vBalance_amount, binding.tvTransStatus.getText().toString());

            // Posted so the scroll runs after the newly visible panel has been laid out.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Static entry point used by the API listener; it forwards to the update handler, which only
     * logs the reply.
     */
    public static void onUpdateTransactionResponse(MATMICICIDashActivity activity, String resp) {
        activity.UpdateMATMICICITransactionResponseHandle(resp);
    }

    private void UpdateMATMICICITransactionResponseHandle(String resp) {
        try {
            Debug.e("onSuccess update Trans Data resp:", "-" + resp);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Lets the permission library see every result before the location request code is
            // matched.
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            // Only the first grant result is checked, which is the coarse permission given the
            // order requestPermissions uses; checkPermissions accepts coarse alone.
            if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    getLastLocation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the fix each time the screen returns, for example from the location settings,
        // but only when permission is already granted.
        if (checkPermissions()) {
            getLastLocation();
        }
    }

    /**
     * An inner class, so it can reach binding and getString of the enclosing activity.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            try {
                String AmountText = "";
                String text = editable.toString();
                int id = view.getId();
                // An empty amount and an amount under 100 each show a field error; a value such as
                // "abc" makes parseInt throw, and the catch shows the exception message instead.
                if (id == R.id.tvInEditAmount) {
                    AmountText = text.trim();
                    if (Utils.isEmpty(AmountText)) {
                        Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.aeps_error_amount));
                    } else if (Integer.parseInt(AmountText) < 100) {
                        Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.aeps_error_amount1));
                    }
                } else if (id == R.id.tvInEditMobileNo) {
                    // Reads the field again instead of using the editable text; the message passed
                    // depends on whether the field is empty.
                    String MobileNo = binding.tvInEditMobileNo.getText().toString();
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(MobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2)));
                } else if (id == R.id.tvInEditRemarks) {
                    // Remarks always pass the same message to Utils.setErrorVisibility.
                    Utils.setErrorVisibility(binding.tvInLayRemarks, binding.tvInEditRemarks, getString(R.string.bbps_enter_remarks));
                }

            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    private void clearAllFocus() {
        try {
            // A Handler created without a looper argument binds to the calling thread's looper,
            // here the main thread, so the fields lose focus on the UI thread 500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvInEditMobileNo.clearFocus();
                    binding.tvInEditAmount.clearFocus();
                    binding.tvInEditRemarks.clearFocus();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stops any queued speech and frees the engine before the activity is torn down.
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Clears the stored token after destruction, so a later submit on a new instance goes to
        // MainActivity until a token is stored again.
        PreferenceManager.putMATM_ICICI_TOKEN("");
    }

    /**
     * Assigned in onCreate, and stays null if onCreate fails before that line; speakNow and
     * onDestroy check for null.
     */
    public TextToSpeech textToSpeech = null;

    @Override
    public void onInit(int status) {
        try {
            Debug.e("TextToSpeech", "onInit [" + status + "]");
            if (status == TextToSpeech.SUCCESS) {
                // Language failures are only logged, and speakNow still calls speak.
                int result = textToSpeech.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Debug.e("TextToSpeech error", "This Language is not supported");
                }
            } else {
                Debug.e("TextToSpeech error", "Failed to Initialize");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void speakNow(String status) {
        try {
            if (textToSpeech != null) {
                // A rate of 0.4 is slower than normal speech at 1.0; QUEUE_FLUSH drops anything
                // still queued, so only the newest status is heard.
                textToSpeech.setSpeechRate((float) 0.4);
                textToSpeech.speak(status, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // Sets 203 dpi, a 48 mm print width and 32 characters per line, the layout that printText
        // is formatted for.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(printText);
    }

    public void printBluetooth() {
        try {
            // The print runs as an asynchronous task; errors come back to onError with the
            // library's exception code, which is shown in a toast.
            new AsyncBluetoothEscPosPrint(
                    this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(MATMICICIDashActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            ).execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPrintingProcess() {
        try {
            // Devices for which Utils.checkDeviceIsRazorpayOrNot is true print through
            // razorPayHandler; other devices look up the Bluetooth printer saved by name.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
            } else {
                selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
                // With no saved printer, SettingsActivity opens; when it returns RESULT_OK,
                // printerSettingsLauncher calls startPrintingProcess again to retry the lookup.
                if (selectedDevice == null) {
                    Intent intent = new Intent(this, SettingsActivity.class);
                    printerSettingsLauncher.launch(intent);
                } else {
                    Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                    Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                    printBluetooth();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in a field initialiser, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> printerSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            onPrinterSettingsResult(MATMICICIDashActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            }
    );

    /**
     * Static entry point used by the launcher callback to restart the print flow.
     */
    public static void onPrinterSettingsResult(MATMICICIDashActivity activity) {
        activity.startPrintingProcess();
    }

    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Passes the printing setup from PrintRazorpayUtils to razorPayHandler; failures are
            // only logged.
            razorPayHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
