/*
 * Loads the transactions related to the transaction ID passed in the launching intent and shows
 * them, with a one-time header taken from the first record. The receipt can be shared as a PDF or
 * printed. onCreate sends the API request, and the success callback parses the JSON into
 * transHistoryResp and fills both the header views and the list adapter. Share and print rebuild
 * the receipt text from those header views plus every record. Printing sets printText and the
 * hidden Razorpay receipt view first, then goes either to the Razorpay device flow or to a
 * Bluetooth ESC/POS printer, opening settings to choose a printer when none is found.
 */
package com.obvoria.dmtiserveu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuRelatedTransBinding;
import com.obvoria.dmtiserveu.resp.DMTISUTransHistoryInfo;
import com.obvoria.dmtiserveu.resp.DMTISUTransHistoryResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.obvoria.utils.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrinter;

import java.util.ArrayList;

import org.json.JSONObject;

public class RelatedTransactionDMTISUActivity extends BaseActivity {

    public ActivityDmtIsuRelatedTransBinding binding;
    public String transactionId;
    public APIManager apiManager;
    /**
     * Parsed response from the last API success; print and share read its data list, so they
     * depend on a response having been parsed.
     */
    public DMTISUTransHistoryResp transHistoryResp;
    public DMTISURelatedTransAdapter transHistoryAdapter;

    public RazorPayDeviceHandler razorPayHandler;
    /**
     * Set by startPrintingProcess just before printBluetooth runs, which builds the printer from
     * it.
     */
    private BluetoothConnection selectedDevice;

    /**
     * Registered while the activity is being constructed, because result launchers must exist
     * before it starts. On RESULT_OK from the settings screen it retries printing, which looks up
     * the printer again; any other result does nothing.
     */
    public ActivityResultLauncher<Intent> printerSettingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            try {
                                if (result.getResultCode() == RESULT_OK) {
                                    startPrintingProcess();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Relies on alertMessages, which onCreate creates first.
                                alertMessages.showCustomErrorMessage(e.getMessage() + "");
                            }
                        }
                    });
    public AlertMessages alertMessages;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * For the ESC/POS library this means 203 dpi, a 48 mm print width and 32 characters per line;
     * the text is whatever printText holds when this is called.
     */
    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        return new AsyncEscPosPrinter(printerConnection, 203, 48f, 32)
                .addTextToPrint(printText);
    }

    /**
     * Starts empty and is filled by startPrintProcessFromTransactionHistory; it must be set before
     * printing, since getAsyncEscPosPrinter reads it at that moment.
     */
    public String printText = "";

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int eventType, int statusCode, String response) {
            // Saves the screen name, the raw response and a timestamp in static IssueReportHelper
            // fields before dispatching; only the related-transactions event is handled.
            IssueReportHelper.screenName = "Related Transaction";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (eventType == Constant.GET_DMT_ISU_RELATED_TRANS) {
                getTransHistoryResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int eventType, int statusCode, String response) {
        }

        @Override
        public void onApiFinish(int eventType, int statusCode, String response) {

        }
    };

    /**
     * Runs the Bluetooth print asynchronously with the printer built from selectedDevice. Failures
     * show a toast with the library's error code, and construction exceptions are only printed.
     */
    public void printBluetooth() {

        try {
            new AsyncBluetoothEscPosPrint(
                    RelatedTransactionDMTISUActivity.this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(RelatedTransactionDMTISUActivity.this,
                                    "onError code:" + codeException,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            )
                    .execute(
                            getAsyncEscPosPrinter(selectedDevice)
                    );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the receipt text for printing and starts the print process.
     * Param @titleText: optional title line of the receipt
     * Param @strTransInfoForPrint: transaction details to print
     */
    public void startPrintProcessFromTransactionHistory(String titleText, String strTransInfoForPrint) {
        // Uses the library's markup, where [C] centres a line and <b> makes it bold. With
        // titleText "X" the title is "[C]<b>Transaction Receipt</b>\n[C]<b>" plus the Aadhaar pay
        // string plus "</b>\n[C]<b>X</b>". The extra line is added only when titleText is not
        // empty.
        String title = "[C]<b>Transaction Receipt</b>\n"
                + "[C]<b>" + getString(R.string.dash_aadhar_pay)
                + (Utils.isNotEmpty(titleText) ? "</b>\n[C]<b>" + titleText + "</b>" : "");
        // The receipt is a separator, the title, another separator, the details, a closing
        // separator and a "Customer Copy" footer.
        this.printText = "[L]\n[C]================================\n"
                + "[L]\n"
                + title
                + "\n[L]\n[C]================================\n"
                + strTransInfoForPrint
                + "[L]\n[C]================================\n"
                + "[C]****Customer Copy****\n";

        // Copies the receipt, stripped of print tags, into the hidden view. The Razorpay path
        // prints an image of that view in onActivityResult, so it must be filled before printing
        // starts.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(title));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(strTransInfoForPrint));
        startPrintingProcess();
    }

    private void getTransHistoryResponseHandle(String response) {

        try {
            Debug.e("onSuccess DMT ISU Related Trans resp:", "-" + response.toString());
            // Clears old rows first, so a failed parse or a non-success code leaves the list empty
            // and the empty view shows.
            transHistoryAdapter.clearAll();
            transHistoryResp = new Gson().fromJson(response, DMTISUTransHistoryResp.class);

            if (null != transHistoryResp) {
                // Rows are filled only when the response code matches Constant.RESPONSE_CODE,
                // ignoring case, and data is present. Otherwise the header views keep their
                // current text.
                if (transHistoryResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (null != transHistoryResp.getData() && !transHistoryResp.getData().isEmpty()) {
                        // The header shows only the first record; each blank field appears as " -
                        // ".
                        binding.tvCreatedDate.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getCreatedDate()) ? transHistoryResp.getData().get(0).getCreatedDate() : " - ");
                        binding.tvMode.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getMode()) ? transHistoryResp.getData().get(0).getMode() : " - ");
                        binding.tvSenderMobileNo.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getSenderMobileNumber()) ? transHistoryResp.getData().get(0).getSenderMobileNumber() : " - ");
                        binding.tvBeneName.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getBeneficiaryName()) ? transHistoryResp.getData().get(0).getBeneficiaryName() : " - ");
                        binding.tvBankName.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getBankName()) ? transHistoryResp.getData().get(0).getBankName() : " - ");
                        binding.tvAccNo.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getAccountNumber()) ? transHistoryResp.getData().get(0).getAccountNumber() : " - ");

                        // Every record, the first included, is added to the list below the header.
                        transHistoryAdapter.addAll((ArrayList<DMTISUTransHistoryInfo>) transHistoryResp.getData());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initListeners() {
        try {
            // Share and print both build their text from the header views and transHistoryResp, so
            // they reflect the last loaded response.
            binding.btnShare.setOnClickListener(view -> onClickShare());
            binding.btnPrintReceipt.setOnClickListener(view -> onClickPrintReceipt());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_isu_related_trans_history));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar returns the toolbar set just above, so these calls follow
        // setSupportActionBar.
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
            // Autofill is turned off only on API 26 (O) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // The adapter must exist before the API request in onCreate, because the response
            // handler calls clearAll and addAll on it.
            transHistoryAdapter = new DMTISURelatedTransAdapter(this);
            binding.lvTransHistory.setAdapter(this.transHistoryAdapter);
            // binding.empty is shown while the adapter has no rows.
            binding.lvTransHistory.setEmptyView(binding.empty);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void onClickPrintReceipt() {
        try {
            // Header lines come from the text views, so " - " placeholders are printed as shown on
            // screen.
            StringBuilder strTransInfoForPrint = new StringBuilder("Transaction Date: " + binding.tvCreatedDate.getText().toString()
                    + "\nMode: " + binding.tvMode.getText().toString()
                    + "\nAccount Number: " + binding.tvAccNo.getText().toString()
                    + "\nBank Name: " + binding.tvBankName.getText().toString()
                    + "\nBeneficiary Name: " + binding.tvBeneName.getText().toString()
                    + "\nSender Mobile No: " + binding.tvSenderMobileNo.getText().toString() + "\n");

            // Records are numbered from 1. With two records the text gets "1) Transaction ..." and
            // "2) Transaction ..." blocks, each listing the client ID, receipt ID, RRN, bank
            // status and an amount formatted by convert2DecimalPoint. Exceptions here, as with a
            // missing response, end in an error dialog.
            for (int i = 0; i < transHistoryResp.getData().size(); i++) {
                strTransInfoForPrint.append("\n");
                strTransInfoForPrint.append((i + 1))
                        .append(") Transaction =========================");
                strTransInfoForPrint.append("\nMOS Transaction ID: ")
                        .append(transHistoryResp.getData().get(i).getClientTransactionID());
                strTransInfoForPrint.append("\nTransaction ID: ")
                        .append(transHistoryResp.getData().get(i).getReceiptID());
                strTransInfoForPrint.append("\nRRN: ")
                        .append(transHistoryResp.getData().get(i).getRrn());
                strTransInfoForPrint.append("\nStatus: ")
                        .append(transHistoryResp.getData().get(i).getBankTransactionStatus());
                strTransInfoForPrint.append("\nAmount: INR ")
                        .append(Utils.convert2DecimalPoint(this, transHistoryResp.getData().get(i).getAmount()));
                strTransInfoForPrint.append("\n");
            }

            // Hands the text to the shared print path with the print title string as the extra
            // title line.
            startPrintProcessFromTransactionHistory(getString(R.string.dmt_isu_print_title), strTransInfoForPrint.toString());
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void onClickShare() {
        try {
            // Builds the same text as onClickPrintReceipt, without print markup.
            StringBuilder strTransInfoForPrint = new StringBuilder("Transaction Date: " + binding.tvCreatedDate.getText().toString()
                    + "\nMode: " + binding.tvMode.getText().toString()
                    + "\nAccount Number: " + binding.tvAccNo.getText().toString()
                    + "\nBank Name: " + binding.tvBankName.getText().toString()
                    + "\nBeneficiary Name: " + binding.tvBeneName.getText().toString()
                    + "\nSender Mobile No: " + binding.tvSenderMobileNo.getText().toString() + "\n");

            for (int i = 0; i < transHistoryResp.getData().size(); i++) {
                strTransInfoForPrint.append("\n");
                strTransInfoForPrint.append((i + 1))
                        .append(") Transaction =========================");
                strTransInfoForPrint.append("\nMOS Transaction ID: ")
                        .append(transHistoryResp.getData().get(i).getClientTransactionID());
                strTransInfoForPrint.append("\nTransaction ID: ")
                        .append(transHistoryResp.getData().get(i).getReceiptID());
                strTransInfoForPrint.append("\nRRN: ")
                        .append(transHistoryResp.getData().get(i).getRrn());
                strTransInfoForPrint.append("\nStatus: ")
                        .append(transHistoryResp.getData().get(i).getBankTransactionStatus());
                strTransInfoForPrint.append("\nAmount: INR ")
                        .append(Utils.convert2DecimalPoint(this, transHistoryResp.getData().get(i).getAmount()));
                strTransInfoForPrint.append("\n");
            }

            // The PDF title comes from a string resource and the second text argument is empty.
            Utils.createPdfForReceipt(this, getString(R.string.dmt_isu_pdf_title), "", strTransInfoForPrint.toString());
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertMessages = new AlertMessages(this);
        try {
            // The view is inflated before anything else, because the helpers below all go through
            // binding.
            binding = ActivityDmtIsuRelatedTransBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The "transactionId" extra is sent to the related-transactions request unchanged.
            transactionId = getIntent().getStringExtra("transactionId");
            Debug.e("call ISU", "Related transactionId:" + transactionId);
            apiManager = new APIManager(this);
            // The listener is attached before the request so the success callback reaches
            // onApiListener.
            apiManager.setListner(onApiListener);
            // Used only on the Razorpay printing path.
            razorPayHandler = PrintRazorpayUtils.getRazorpayHandler();
            IssueReportHelper.screenName = "Related Transaction";

            initToolbar();
            initView();
            initListeners();

            //API Call for get related transactions
            apiManager.getDMTISURelatedTransactions(Constant.GET_DMT_ISU_RELATED_TRANS, transactionId);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Prints the receipt on the selected Bluetooth printer,
     * or opens the settings screen to choose one if none is selected.
     */
    private void startPrintingProcess() {
        try {
            // A Razorpay device always uses its own print flow, skipping the Bluetooth printer
            // lookup.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            // With no printer found, SettingsActivity opens through printerSettingsLauncher, whose
            // OK result calls this method again.
            if (selectedDevice == null) {
                Intent serverIntent = new Intent(this, SettingsActivity.class);
                printerSettingsLauncher.launch(serverIntent);
            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());

                // Printing goes ahead even when isConnected is false; the values are only logged.
                printBluetooth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will call for Razor Device Print Transaction history
     * Purpose : Process for Print Transaction history on Razorpay Device
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Starts the Razorpay SDK for printing. Exceptions are only printed, so the user gets
            // no message.
            razorPayHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10013 with a "response" extra leads to printing or an error. On OK the JSON
        // is checked and the hidden receipt view is printed. On CANCELED the error object is read,
        // so {"error":{"code":"E1","message":"Failed"}} shows "E1 : Failed". A missing extra or
        // any other result code does nothing.
        if (requestCode == 10013) {
            try {
                if (data != null) {
                    if (data.hasExtra("response")) {
                        if (resultCode == RESULT_OK) {
                            // parsing fails with an exception if the response is not valid JSON
                            new JSONObject(data.getStringExtra("response"));

                            razorPayHandler.razorPayPrintReceipt(this,
                                    PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                        } else if (resultCode == RESULT_CANCELED) {
                            JSONObject result = new JSONObject(data.getStringExtra("response"));
                            JSONObject errorObj = result.getJSONObject("error");
                            String errCode = errorObj.getString("code");
                            String errMsg = errorObj.getString("message");

                            alertMessages.showCustomErrorMessage(errCode + " : " + errMsg);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");

            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // When the bitmap print request returns, the image made for printing is deleted,
            // whatever the result code.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }

}
