/*
 * Shows every transaction that the server links to one transaction ID, and lets the user share or
 * print them as one receipt. onCreate reads the ID from the intent, registers onApiListener and
 * requests the list. The success callback parses the JSON with Gson into transHistoryResp, fills
 * the header views from the first entry and hands the whole list to the adapter. Share and print
 * both rebuild the receipt text from those header views plus transHistoryResp, so they depend on a
 * response having been parsed. Printing stores formatted text in the receiptText field, then goes
 * either to the device handler path, whose result comes back through onActivityResult, or to a
 * paired Bluetooth printer, opening SettingsActivity first when none is selected.
 */
package com.obvoria.dmt2nsdl;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.obvoria.databinding.ActivityDmt2NsdlRelatedTransBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryInfo;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryResp;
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

public class RelatedTransactionDMT2NSDLActivity extends BaseActivity {

    public ActivityDmt2NsdlRelatedTransBinding binding;
    public DMT2NSDLRelatedTransAdapter adapter;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Intent extra "transactionId", passed unchanged to the related-transactions request; it is
     * null if the caller did not supply it.
     */
    public String transactionId;
    /**
     * Set only by getTransHistoryResponseHandle. Share and print read its data list, so before a
     * response is parsed they throw, and their catch blocks show the error.
     */
    public DMT2NSDLTransHistoryResp transHistoryResp;
    /**
     * Used only when Utils.checkDeviceIsRazorpayOrNot() is true: first to initialize printing,
     * then to print the rendered receipt view in onActivityResult.
     */
    public RazorPayDeviceHandler razorPayHandler;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before any resources are loaded, so strings
        // such as the toolbar title come from that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the try block so that the catch below can report a failure in any later
        // setup step.
        alertMessages = new AlertMessages(this);

        try {

            binding = ActivityDmt2NsdlRelatedTransBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            transactionId = getIntent().getStringExtra("transactionId");
            Debug.e("call DMT2 NSDL", "Related transactionId:" + transactionId);

            apiManager = new APIManager(this);
            // The listener must be registered before the request at the end of this method,
            // because the response is delivered only through it.
            apiManager.setListner(onApiListener);

            razorPayHandler = PrintRazorpayUtils.getRazorpayHandler();

            // Static report fields on IssueReportHelper name the current screen; onApiSuccess sets
            // the name again, along with the raw body and a timestamp.
            IssueReportHelper.screenName = "Related Transaction";

            initToolbar();

            initView();

            initListeners();

            // API call to get related transaction by Transaction ID
            apiManager.getDMT2NSDLRelatedTransactions(Constant.GET_DMT2_NSDL_RELATED_TRANS, transactionId);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Appending "" turns a null exception message into the text "null" instead of passing
            // null.
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_2_nsdl_related_trans_history));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return this
        // toolbar, so the order of these calls matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves exactly like the system back action.
                RelatedTransactionDMT2NSDLActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        try {

            // Utils.disableAutoFill is called only on API 26 and above, where the Android autofill
            // framework exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            adapter = new DMT2NSDLRelatedTransAdapter(this);
            binding.lvTransHistory.setAdapter(adapter);
            // While the adapter has no rows the list shows binding.empty instead; this is the
            // state until a successful response adds items.
            binding.lvTransHistory.setEmptyView(binding.empty);
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    private void initListeners() {
        try {

            // Both buttons work before the response arrives, but they need transHistoryResp, so
            // pressing them early ends in the error dialog.
            binding.btnShare.setOnClickListener(v -> onClickShare());
            binding.btnPrintReceipt.setOnClickListener(v -> onClickPrintReceipt());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void onClickPrintReceipt() {
        try {

            // Header lines are read back from the text views filled by
            // getTransHistoryResponseHandle, so any field the first entry left empty prints as " -
            // ".
            String receiptText = "";
            receiptText = "Transaction Date: " + binding.tvCreatedDate.getText().toString()
                    + "\nMode: " + binding.tvMode.getText().toString()
                    + "\nAccount Number: " + binding.tvAccNo.getText().toString()
                    + "\nBank Name: " + binding.tvBankName.getText().toString()
                    + "\nBeneficiary Name: " + binding.tvBeneName.getText().toString()
                    + "\nSender Mobile No: " + binding.tvSenderMobileNo.getText().toString() + "\n";

            // One numbered block per entry. For example, two entries give blocks headed "1)
            // Transaction" and "2) Transaction", each ending in a blank line from the trailing
            // newline.
            for (int j = 0; j < transHistoryResp.getData().size(); j++) {

                receiptText = receiptText + "\n" + (j + 1) + ") Transaction =========================";
                receiptText = receiptText + "\nMOS Transaction ID: " + transHistoryResp.getData().get(j).getClientTransactionID();
                receiptText = receiptText + "\nTransaction ID: " + transHistoryResp.getData().get(j).getReceiptID();
                receiptText = receiptText + "\nRRN: " + transHistoryResp.getData().get(j).getRrn();
                receiptText = receiptText + "\nStatus: " + transHistoryResp.getData().get(j).getBankTransactionStatus();
                receiptText = receiptText + "\nAmount: INR " + Utils.convert2DecimalPoint(this, transHistoryResp.getData().get(j).getAmount()) + "\n";
            }

            // This is only the body. startPrintProcessFromTransactionHistory adds the title and
            // rules and stores the full text in the receiptText field, which is a different
            // variable from this local one.
            startPrintProcessFromTransactionHistory(getString(R.string.dmt_2_nsdl_print_title), receiptText);

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    /**
     * The full tagged receipt that getAsyncEscPosPrinter sends to the Bluetooth printer. It is
     * written only by startPrintProcessFromTransactionHistory.
     */
    public String receiptText = "";

    private void onClickShare() {
        try {

            // Same body text as onClickPrintReceipt, but here it goes straight to
            // Utils.createPdfForReceipt with an empty third argument, and no title block or
            // printer tags are added.
            String pdfText = "";
            pdfText = "Transaction Date: " + binding.tvCreatedDate.getText().toString()
                    + "\nMode: " + binding.tvMode.getText().toString()
                    + "\nAccount Number: " + binding.tvAccNo.getText().toString()
                    + "\nBank Name: " + binding.tvBankName.getText().toString()
                    + "\nBeneficiary Name: " + binding.tvBeneName.getText().toString()
                    + "\nSender Mobile No: " + binding.tvSenderMobileNo.getText().toString() + "\n";

            for (int j = 0; j < transHistoryResp.getData().size(); j++) {

                pdfText = pdfText + "\n" + (j + 1) + ") Transaction =========================";
                pdfText = pdfText + "\nMOS Transaction ID: " + transHistoryResp.getData().get(j).getClientTransactionID();
                pdfText = pdfText + "\nTransaction ID: " + transHistoryResp.getData().get(j).getReceiptID();
                pdfText = pdfText + "\nRRN: " + transHistoryResp.getData().get(j).getRrn();
                pdfText = pdfText + "\nStatus: " + transHistoryResp.getData().get(j).getBankTransactionStatus();
                pdfText = pdfText + "\nAmount: INR " + Utils.convert2DecimalPoint(this, transHistoryResp.getData().get(j).getAmount()) + "\n";
            }

            Utils.createPdfForReceipt(RelatedTransactionDMT2NSDLActivity.this, getString(R.string.dmt_2_nsdl_pdf_title), "", pdfText);

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //                          On Success
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String resp) {

            IssueReportHelper.screenName = "Related Transaction";
            IssueReportHelper.responseBody = resp;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            switch (requestCode) {
                // Only the related-transactions request code is handled; other codes are recorded
                // above and otherwise ignored.
                case Constant.GET_DMT2_NSDL_RELATED_TRANS:
                    onTransHistoryResponse(RelatedTransactionDMT2NSDLActivity.this, resp);
                    break;
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String resp) {
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String resp) {
        }
    };

    /**
     * Static bridge that forwards the raw response to the instance handler of the given activity.
     */
    public static void onTransHistoryResponse(RelatedTransactionDMT2NSDLActivity activity, String resp) {
        activity.getTransHistoryResponseHandle(resp);
    }

    private void getTransHistoryResponseHandle(String resp) {
        try {
            Debug.e("onSuccess DMT2 NSDL Related Trans resp:", "-" + resp.toString());
            // The list is cleared before parsing. A response that fails the checks below leaves
            // the list empty, so binding.empty shows, while the header views keep any earlier
            // text.
            adapter.clearAll();

            Gson gson = new Gson();
            // Gson returns null for a null or empty body, which the next check handles; malformed
            // JSON throws and reaches the catch.
            transHistoryResp = gson.fromJson(resp, DMT2NSDLTransHistoryResp.class);

            if (transHistoryResp != null) {

                // Needs the response code to equal Constant.RESPONSE_CODE, ignoring case, and at
                // least one entry. A null response code throws here and is reported by the catch.
                if (transHistoryResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE) &&
                        (transHistoryResp.getData() != null && !transHistoryResp.getData().isEmpty())) {

                    // Header fields come only from entry 0, and each falls back to " - " when
                    // Utils.isNotEmpty rejects it.
                    binding.tvCreatedDate.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getCreatedDate()) ?
                            transHistoryResp.getData().get(0).getCreatedDate() : " - ");
                    binding.tvMode.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getMode()) ?
                            transHistoryResp.getData().get(0).getMode() : " - ");
                    binding.tvSenderMobileNo.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getSenderMobileNumber()) ?
                            transHistoryResp.getData().get(0).getSenderMobileNumber() : " - ");
                    binding.tvBeneName.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getBeneficiaryName()) ?
                            transHistoryResp.getData().get(0).getBeneficiaryName() : " - ");
                    binding.tvBankName.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getBankName()) ?
                            transHistoryResp.getData().get(0).getBankName() : " - ");
                    binding.tvAccNo.setText(Utils.isNotEmpty(transHistoryResp.getData().get(0).getAccountNumber()) ?
                            transHistoryResp.getData().get(0).getAccountNumber() : " - ");

                    // The cast needs the parsed data list to be an ArrayList; any other list type
                    // throws here and is reported by the catch.
                    adapter.addAll((ArrayList<DMT2NSDLTransHistoryInfo>) transHistoryResp.getData());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //                         Printing Process
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    public static void resumePrintingProcess(RelatedTransactionDMT2NSDLActivity activity) {
        activity.startPrintingProcess();
    }

    /**
     * Registered in a field initializer, which runs during construction before onCreate; the
     * Activity Result API requires registration before the activity starts.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    try {
                        // Only RESULT_OK resumes printing. Any other result leaves the receipt
                        // unprinted until the user presses print again.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            RelatedTransactionDMT2NSDLActivity.resumePrintingProcess(RelatedTransactionDMT2NSDLActivity.this);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        alertMessages.showCustomErrorMessage(ex.getMessage() + "");
                    }
                }
            });

    /**
     * Printer chosen by Utils.findSelectedPrinterByDeviceName. printBluetooth reads this field, so
     * startPrintingProcess must set it first.
     */
    private BluetoothConnection selectedDevice;

    private void startPrintingProcess() {

        try {

            // The device check comes first: on such a device no Bluetooth printer is looked up at
            // all.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }

            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);

            // With no selected printer, SettingsActivity opens. Returning with RESULT_OK calls
            // this method again, which looks the printer up anew.
            if (selectedDevice == null) {

                Intent setting = new Intent(this, SettingsActivity.class);
                activityResultLauncher.launch(setting);
            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }
        } catch (Exception ex) {
            // Errors on this path are only logged; the user sees no message.
            ex.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {

        //*************************      Print 2" Device      ********************************************
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);

        // Prints the receiptText field rather than a parameter, so the text from the latest
        // startPrintProcessFromTransactionHistory call is what gets printed.
        printer.addTextToPrint(receiptText);

        return printer;
    }

    public void printBluetooth() {
        try {
            // The print runs asynchronously. A failure comes back in onError as a numeric code
            // shown in a short toast, and success is only logged.
            new AsyncBluetoothEscPosPrint(
                    this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(RelatedTransactionDMT2NSDLActivity.this, ("onError code:" + codeException), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            )
                    .execute(getAsyncEscPosPrinter(selectedDevice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPrintProcessFromTransactionHistory(String title, String printText) {

        // The dash_aadhar_pay string is always the second title line; a non-empty title adds a
        // third bold line. In this printer text syntax, [C] centers a line, [L] left-aligns it and
        // <b> makes it bold.
        String receiptTitle = "[C]<b>Transaction Receipt</b>"
                + "\n[C]<b>" + getString(R.string.dash_aadhar_pay) + (Utils.isNotEmpty(title) ? "</b>\n[C]<b>" + title + "</b>" : "");

        // Layout: rule, title block, rule, body, rule, then the customer-copy footer. printText
        // already ends in a newline, so the [L] after it starts its own line.
        receiptText = "[L]"
                + "\n[C]================================"
                + "\n[L]"
                + "\n" + receiptTitle
                + "\n[L]"
                + "\n[C]================================\n"
                + printText
                + "[L]"
                + "\n[C]================================"
                + "\n[C]****Customer Copy****\n";

        // The same title and body, with tags removed by Utils.removeExtraTagFromPrintReceipt, go
        // into a view in this layout; the device handler path later prints that view.
        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(receiptTitle));
        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(printText));

        // receiptText and the receipt view must both be set before this call, because each print
        // path reads one of them.
        startPrintingProcess();
    }

    private void startProcessPrintOnRazorpayDevice() {
        try {

            // Initialization only. The receipt is printed from onActivityResult when request code
            // 10013 returns RESULT_OK with a "response" extra.
            razorPayHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10013 is handled only when the intent carries a "response" extra. RESULT_OK
        // renders the receipt view and prints it; RESULT_CANCELED shows the error code and
        // message.
        if (requestCode == 10013) {
            try {

                if (data != null && data.hasExtra("response")) {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("response");
                        // Parsing here makes a non-JSON response throw into the catch before
                        // anything is printed.
                        JSONObject responseJson = new JSONObject(response);

                        razorPayHandler.razorPayPrintReceipt(this,
                                PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        String response = data.getStringExtra("response");
                        JSONObject responseJson = new JSONObject(response);
                        // getJSONObject and getString throw when "error", "code" or "message" is
                        // missing, and the catch turns that into an error dialog.
                        responseJson = responseJson.getJSONObject("error");
                        String code = responseJson.getString("code");
                        String message = responseJson.getString("message");
                        alertMessages.showCustomErrorMessage(code + " : " + message);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage(ex.getMessage() + "");
            }
        } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
            // After the bitmap print request returns, the generated image is deleted, whatever the
            // result code.
            PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
    }
}
