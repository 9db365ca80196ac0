/*
 * Shows one customer's saved beneficiaries and lets the user search, add, delete or bank-verify
 * them, and send money to one; a successful transfer produces a receipt that can be saved as a PDF
 * or printed. onCreate reads the customer from the intent, wires APIManager to onApiListener,
 * fills the header (which also sets customerMobile) and requests the beneficiary list. Every
 * server reply comes back through onApiSuccess, which routes it by request code to one response
 * handler. A list tap stores selectedBeneficiary, which the action dialog, the pay dialog and the
 * verify and delete listeners all read later. The payment handler builds receiptText and
 * escPosPrintText, which the receipt dialog's buttons hand to PDF creation, to the Razorpay device
 * path or to a Bluetooth ESC/POS printer.
 */
package com.obvoria.dmtiserveu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuDashboardBinding;
import com.obvoria.dmtiserveu.resp.DMTISUBenefiInfo;
import com.obvoria.dmtiserveu.resp.DMTISUBenefiListResp;
import com.obvoria.dmtiserveu.resp.DMTISUCommonResp;
import com.obvoria.dmtiserveu.resp.DMTISUCustomerData;
import com.obvoria.dmtiserveu.resp.DMTISURecipientResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.obvoria.utils.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrinter;
import com.shaz.library.erp.RuntimePermissionHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements TextToSpeech.OnInitListener so it can pass itself to the TextToSpeech constructor at
 * the end of onCreate and pick the speech language in onInit.
 */
public class DashboardDMTISUActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    public ActivityDmtIsuDashboardBinding binding;
    public APIManager apiManager;
    /**
     * Read from the "dmtISUCustomerData" intent extra. It supplies the sender's name, mobile,
     * pincode and address for the verify and transfer requests. If the extra is absent it is null:
     * the header stays blank and those requests throw inside their try blocks.
     */
    public DMTISUCustomerData customerData;
    /**
     * Starts empty and is filled only by setDashBoardHeaderData. The list and delete requests use
     * it as the customer key, and it is passed on to the add-beneficiary screen.
     */
    public String customerMobile = "";
    /**
     * Set by a list tap or by OnClickDeleteBeneficiary before any dialog opens. The action dialog,
     * the pay dialog, verifyAccountListener and deleteConfirmListener read it without a null
     * check, so it must be set before any of them runs.
     */
    public DMTISUBenefiInfo selectedBeneficiary;
    /**
     * Latest parsed list reply. It is assigned before its codes are checked. The search watcher
     * filters against its full beneficiary list, not against the adapter's current contents.
     */
    public DMTISUBenefiListResp beneficiaryListResp;
    public DMTISUBenefiUserAdapter beneficiaryAdapter;
    public AlertMessages alertMessages;
    /**
     * The ENGLISH locale fixes grouping and the decimal mark whatever the device locale. Through
     * the DecimalFormat cast below, an amount of "1500" prints as "1,500" and "1500.5" prints as
     * "1,500.5".
     */
    public NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
    /**
     * Stays null until the last step of onCreate. speakNow and onDestroy both check for null, so
     * an early failure in onCreate only silences speech.
     */
    public TextToSpeech textToSpeech = null;

    /**
     * Filled by startPrintingProcess from the saved printer choice; printBluetooth dereferences
     * it, so it is only called after this is known to be non-null.
     */
    private BluetoothConnection selectedDevice;
    public RazorPayDeviceHandler razorPayHandler;
    /**
     * Both fields are static, so every instance of this screen shares them. DEBOUNCE_DELAY is 0
     * until showPayNowAlertDialog sets it to 3000, and that same method resets lastClickTime, so
     * each new pay dialog starts with a fresh window.
     */
    static private long lastClickTime = 0;
    static private long DEBOUNCE_DELAY;
    /**
     * receiptText is the plain text used for the PDF. escPosPrintText carries the [L]/[C]
     * alignment and <b> tags for the thermal printer. Both are rebuilt on each successful payment
     * reply.
     */
    public String receiptText, escPosPrintText;
    /**
     * Registered in a field initialiser because the Activity Result API requires registration
     * before the activity is started. It opens printer settings when no printer is chosen; a
     * RESULT_OK return reruns startPrintingProcess, which looks the printer up again.
     */
    public ActivityResultLauncher<Intent> printSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            startPrintingProcess();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });
    /**
     * Only the positive button sends the delete request. It is keyed by customerMobile plus the
     * selected account number and IFSC, and its reply returns to onApiSuccess as
     * GET_DMT_ISU_DELETE_BENE.
     */
    public DialogInterface.OnClickListener deleteConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                apiManager.getDMTISUBeneficiaryDelete(Constant.GET_DMT_ISU_DELETE_BENE, customerMobile,
                        selectedBeneficiary.getAccountNumber(), selectedBeneficiary.getIFSCCode());
            }
        }
    };
    /**
     * On confirmation, sends the sender's details from customerData together with every bank field
     * of the selected beneficiary. The reply is routed to ValidateBeneficiaryDMTResponseHandle.
     */
    public DialogInterface.OnClickListener verifyAccountListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The try block catches the NullPointerException raised when customerData is null
                // and shows its message instead of crashing.
                try {
                    apiManager.getDMTISUValidateBeneficiaryWithBank(Constant.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK,
                            customerData.getName(), customerData.getMobileNumber(),
                            customerData.getPincode(), customerData.getAddress(),
                            selectedBeneficiary.getIFSCCode(), selectedBeneficiary.getAccountNumber(),
                            selectedBeneficiary.getBankName(), selectedBeneficiary.getBeneficiaryMobileNumber(),
                            selectedBeneficiary.getBeneficiaryName(), selectedBeneficiary.getBankCode());
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            }
        }
    };

    /**
     * Single callback for every APIManager request on this screen. onApiFinish and onApiFailure
     * have empty bodies, so only success callbacks produce any visible result here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            // The screen name, raw body and timestamp are stored in IssueReportHelper's static
            // fields before dispatch, so an issue report always carries the most recent reply.
            IssueReportHelper.screenName = "Dashboard DMT 2";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Routes on the request code passed when the call was made; a code that matches none
            // of these four branches is ignored.
            if (requestCode == Constant.GET_DMT_ISU_BENEFICIARY_LIST) {
                onBeneficiaryListResponse(DashboardDMTISUActivity.this, response);

            } else if (requestCode == Constant.GET_DMT_ISU_DELETE_BENE) {
                onDeleteBeneficiaryResponse(DashboardDMTISUActivity.this, response);

            } else if (requestCode == Constant.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK) {
                onValidateBeneficiaryResponse(DashboardDMTISUActivity.this, response);

            } else if (requestCode == Constant.GET_DMT_ISU_PAY_NOW) {
                onPayNowResponse(DashboardDMTISUActivity.this, response);

            }
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String response) {

        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String response) {

        }
    };
    /**
     * Every button reloads the beneficiary list first, so limits and verification flags reflect
     * the payment. The negative button then writes receiptText to a PDF, the neutral button prints
     * escPosPrintText, and the positive button only refreshes.
     */
    public DialogInterface.OnClickListener receiptPrintDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {

            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    refreshRecipientsList();
                    Utils.createPdfForReceipt(DashboardDMTISUActivity.this, getString(R.string.dmt_isu_pdf_title), "", receiptText);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    refreshRecipientsList();
                    break;

                case DialogInterface.BUTTON_NEUTRAL:
                    refreshRecipientsList();
                    startPrintingProcess();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            // If inflation fails, binding stays null and the catch shows the error; every later
            // method that touches binding then fails inside its own try block.
            binding = ActivityDmtIsuDashboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The cast fails with ClassCastException if the extra holds another type; a missing
            // extra gives null.
            customerData = (DMTISUCustomerData) getIntent().getSerializableExtra("dmtISUCustomerData");

            apiManager = new APIManager(this);
            // The listener is attached before refreshRecipientsList fires the first request, so
            // that reply has somewhere to go.
            apiManager.setListner(onApiListener);

            razorPayHandler = PrintRazorpayUtils.getRazorpayHandler();

            IssueReportHelper.screenName = "Dashboard DMT 2";

            initToolbar();
            initView();
            initListeners();
            // setDashBoardHeaderData assigns customerMobile, so it has to run before
            // refreshRecipientsList, which sends that value as the list key.
            setDashBoardHeaderData();
            refreshRecipientsList();

            // Speech Initialize
            textToSpeech = new TextToSpeech(this, this);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown speech synthesizer
        try {
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        try {
            Debug.e("TextToSpeech", "onInit [" + status + "]");
            // On SUCCESS the language is set to US English. Missing or unsupported language data
            // is only logged, and speakNow still calls speak afterwards.
            if (status == TextToSpeech.SUCCESS) {
                int result = textToSpeech.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Debug.e("TextToSpeech error", "This Language is not supported");
                }
            } else {
                Debug.e("TextToSpeech error", "Failed to Initialize");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 10013 carries a JSON string in the "response" extra; without that extra
            // nothing happens. The result code decides between printing and showing the returned
            // error.
            if (requestCode == 10013) {
                try {
                    if (data != null && data.hasExtra("response")) {
                        if (resultCode == RESULT_OK) {
                            // A malformed string throws JSONException, which the inner catch shows
                            // as a message. On success the hidden viewRazorpayTransInfoForPrint
                            // layout, filled by the payment handler, is rendered through
                            // PrintRazorpayUtils and passed to the handler to print.
                            JSONObject razorpayResponse = new JSONObject(data.getStringExtra("response"));
                            razorPayHandler.razorPayPrintReceipt(DashboardDMTISUActivity.this,
                                    PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(DashboardDMTISUActivity.this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                        } else if (resultCode == RESULT_CANCELED) {
                            JSONObject razorpayResponse = new JSONObject(data.getStringExtra("response"));
                            // Expects an "error" object with "code" and "message" and shows them
                            // as, for example, "E1 : Cancelled". A missing key throws and ends in
                            // the same error alert.
                            JSONObject errorObject = razorpayResponse.getJSONObject("error");
                            String errorCode = errorObject.getString("code");
                            String errorMessage = errorObject.getString("message");
                            alertMessages.showCustomErrorMessage(errorCode + " : " + errorMessage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }

            } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
                // Deletes the image generated for printing once the print request returns.
                PrintRazorpayUtils.deleteGeneratedImageForPrint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        try {
            // The back view only finishes the screen. The floating add button starts the
            // add-beneficiary flow.
            binding.viewBackBtn.setOnClickListener(v -> finish());
            binding.fabAdd.setOnClickListener(v -> onClickFabAddBeneficiary());

            binding.lvBeneficiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The position indexes the adapter's current contents, which are already
                        // narrowed by any search, so the tapped row maps to the beneficiary shown.
                        selectedBeneficiary = beneficiaryAdapter.getItem(position);
                        showAskSendMoneyAlertDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Unlike the other init methods, failures here are logged and sent to Crashlytics
            // instead of being shown to the user.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initToolbar() {
        // The toolbar's own title is blanked because tvToolbarName, toggled by the scroll listener
        // in initView, shows the customer name instead.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Autofill exists only from API 26 (O) onward, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // Runs on every scroll change. getHitRect fills scrollBounds with the scroll view's
            // bounds, and getLocalVisibleRect then overwrites it with the visible part of
            // viewToolbarVisible. If all of that view's height is visible, the back button shows;
            // otherwise the toolbar name shows. For example, with a 120px view and only 80px
            // visible, 80 < 120, so the name appears.
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    Rect scrollBounds = new Rect();
                    binding.scrollView.getHitRect(scrollBounds);
                    if (binding.viewToolbarVisible.getLocalVisibleRect(scrollBounds)
                            && scrollBounds.height() >= binding.viewToolbarVisible.getHeight()) {
                        binding.tvToolbarName.setVisibility(View.GONE);
                        binding.viewBackBtn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvToolbarName.setVisibility(View.VISIBLE);
                        binding.viewBackBtn.setVisibility(View.GONE);
                    }
                }
            });

            // The adapter starts empty and is filled only by GetBeneficiaryDMTResponseHandle.
            beneficiaryAdapter = new DMTISUBenefiUserAdapter(this);
            binding.lvBeneficiary.setAdapter(beneficiaryAdapter);
            binding.etSearch.addTextChangedListener(new GenericTextWatcher(binding.etSearch));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    }

    /**
     * Passes the mobile number and the full customer object on. Launching through
     * addBeneficiaryLauncher means a RESULT_OK return reloads the list.
     */
    private void onClickFabAddBeneficiary() {
        try {
            Intent intent = new Intent(this, AddBeneDMTISUActivity.class);
            intent.putExtra("customerMobileNumber", customerMobile);
            intent.putExtra("dmtISUCustomerData", customerData);
            addBeneficiaryLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Asynchronous: the list only changes when the reply reaches GetBeneficiaryDMTResponseHandle.
     * It is called after add, delete, validate and every receipt dialog button.
     */
    private void refreshRecipientsList() {
        apiManager.getDMTISUBeneficiaryList(Constant.GET_DMT_ISU_BENEFICIARY_LIST, customerMobile);
    }

    private void GetBeneficiaryDMTResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU Beneficiary List resp:", "-" + response);
            // A null parse result is skipped by the check below; malformed JSON throws and ends in
            // the error alert.
            beneficiaryListResp = new Gson().fromJson(response.toString(), DMTISUBenefiListResp.class);

            if (beneficiaryListResp != null) {
                // Both ResponseCode and Status must match their constants. Otherwise the adapter
                // keeps its old rows and no message is shown.
                if (beneficiaryListResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)
                        && beneficiaryListResp.getStatus().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                    // Clearing first makes each refresh replace the rows rather than append. A
                    // null or empty beneficiary list shows tvEmptyListError instead.
                    beneficiaryAdapter.clearAll();
                    if (beneficiaryListResp.getBeneficiary() != null && !beneficiaryListResp.getBeneficiary().isEmpty()) {
                        binding.tvEmptyListError.setVisibility(View.GONE);
                        beneficiaryAdapter.addAll((ArrayList<DMTISUBenefiInfo>) beneficiaryListResp.getBeneficiary());
                    } else {
                        binding.tvEmptyListError.setVisibility(View.VISIBLE);
                    }

                    // Only the transaction limit is refreshed from this reply; name and mobile
                    // keep the values from the intent.
                    if (beneficiaryListResp.getCustomer() != null && !beneficiaryListResp.getCustomer().isEmpty()) {
                        setRefreshDashBoardHeaderData(beneficiaryListResp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void DeleteBeneficiaryDMTResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU Bene Delete resp:", "-" + response);
            DMTISUCommonResp deletebeneResp = new Gson().fromJson(response, DMTISUCommonResp.class);

            if (deletebeneResp != null) {
                // On success, shows the server message as a toast and reloads the list so the
                // deleted row disappears. Any other code shows the message in an error alert and
                // leaves the list as is.
                if (deletebeneResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    Toast.makeText(this, "" + deletebeneResp.ResponseMessage, Toast.LENGTH_SHORT).show();
                    refreshRecipientsList();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(deletebeneResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void ValidateBeneficiaryDMTResponseHandle(String response) {
        try {
            Debug.e("onSuccess Validate bene DMT ISU resp:", "-" + response);
            DMTISUCommonResp deletebeneResp = new Gson().fromJson(response, DMTISUCommonResp.class);

            if (deletebeneResp != null) {
                // The list is reloaded before the message is shown so the row's verified state
                // updates; a failure code only shows the server message.
                if (deletebeneResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    refreshRecipientsList();
                    alertMessages.showCustomMessage("" + deletebeneResp.ResponseMessage);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(deletebeneResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void getDMTPayNowResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU pay resp:", "-" + response.toString());
            // Only the first transaction detail is read. An empty detail list leaves receiptText
            // null, so no receipt dialog appears even on a success code.
            DMTISURecipientResp benefiInfo = new Gson().fromJson(response, DMTISURecipientResp.class);

            if (benefiInfo != null) {
                if (benefiInfo.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    receiptText = null;
                    if (benefiInfo.getTransactionDetail() != null && !benefiInfo.getTransactionDetail().isEmpty()) {
                        String createdDate = benefiInfo.getTransactionDetail().get(0).getCreatedDate();
                        String accountNumber = benefiInfo.getTransactionDetail().get(0).getAccountNumber();
                        String beneficiaryName = benefiInfo.getTransactionDetail().get(0).getBeneficiaryName();
                        String senderMobileNumber = benefiInfo.getTransactionDetail().get(0).getSenderMobileNumber();
                        String bankName = benefiInfo.getTransactionDetail().get(0).getBankName();
                        String agentName = benefiInfo.getTransactionDetail().get(0).getAgentName();
                        String agentContactNumber = benefiInfo.getTransactionDetail().get(0).getAgentContactNumber();
                        String trannsactionID = benefiInfo.getTransactionDetail().get(0).getClientTransactionID();
                        String rrn = benefiInfo.getTransactionDetail().get(0).getRrn();
                        String tranStatus = benefiInfo.getTransactionDetail().get(0).getBankTransactionStatus();
                        // Parses and regroups the amount, so "1500" becomes "1,500". A non-numeric
                        // or null amount throws, skips the receipt dialog and shows the exception
                        // message instead.
                        String amount = decimalFormat.format(Double.parseDouble(benefiInfo.getTransactionDetail().get(0).getAmount()));

                        // [C] centres a line and <b> bolds it in the ESC/POS markup; the tags are
                        // stripped again for the on-screen copy further down.
                        String title = "[C]<b>Transaction Receipt</b>\n[C]<b>"
                                + getString(R.string.dmt_isu_print_title)
                                + "</b>";

                        // Plain labelled lines without printer tags. They become the PDF body
                        // together with the amount line.
                        String subTitle = "\n\nTransaction Date: " + createdDate
                                + "\nAccount Number: " + accountNumber
                                + "\nBeneficiary Name: " + beneficiaryName
                                + "\nSender Mobile No: " + senderMobileNumber
                                + "\nBank Name: " + bankName
                                + "\nAgency Name: " + agentName
                                + "\nAgent Contact Number: " + agentContactNumber
                                + "\nTransaction ID: " + trannsactionID
                                + "\nRRN: " + rrn
                                + "\nStatus: " + tranStatus;

                        receiptText = subTitle
                                + "\nAmount: INR " + amount;

                        // Printer version of the same fields, with shorter labels so each fits a
                        // receipt line, [L] on every line, and a dashed separator before the
                        // transaction IDs.
                        String escPosSubTitle = "[L]\n[L]TRN DATE: " + createdDate
                                + "\n[L]ACC NO: " + accountNumber
                                + "\n[L]Beneficiary: " + beneficiaryName
                                + "\n[L]Sender Mo. No.: " + senderMobileNumber
                                + "\n[L]Bank Name: " + bankName
                                + "\n[L]Agency Name: " + agentName
                                + "\n[L]Agent Mo. No.: " + agentContactNumber
                                + "\n[C]--------------------------------\n[L]TRN ID: " + trannsactionID
                                + "\n[L]RRN: " + rrn
                                + "\n[L]Status: " + tranStatus
                                + "\n[L]Amount: INR: " + amount + "\n";

                        // Frames the title and details between rows of "=" and ends with a
                        // "Customer Copy" footer; this is the text getAsyncEscPosPrinter sends.
                        escPosPrintText = "[L]\n[C]================================\n[L]\n"
                                + title
                                + "\n[L]\n[C]================================\n"
                                + escPosSubTitle
                                + "[L]\n[C]================================\n[C]****Customer Copy****\n";

                        // The same title and details, with tags removed, fill the hidden layout
                        // that the device print path renders as an image.
                        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(title));
                        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(escPosSubTitle));

                        // Speech on success happens only when a transaction detail exists and the
                        // message is non-empty.
                        if (Utils.isNotEmpty(benefiInfo.getResponseMessage())) {
                            speakNow(benefiInfo.getResponseMessage());
                        }
                    }
                    // receiptText is cleared above, so this test sees only receipt text built
                    // from this response.
                    if (Utils.isNotEmpty(receiptText)) {
                        alertMessages.showCustomMessageOkDownloadPrint("" + benefiInfo.getResponseMessage(), receiptPrintDialogListener);
                    }
                } else {
                    // A failure code shows an error alert and speaks the message; receiptText
                    // stays null, so no receipt dialog follows.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(benefiInfo.getResponseMessage(), false);
                    if (Utils.isNotEmpty(benefiInfo.getResponseMessage())) {
                        speakNow(benefiInfo.getResponseMessage());
                    }
                }

                // Runs for both success and failure codes, logging the response code and message
                // with a fixed "0".
                Utils.saveGoogleAnalyticsData(this, "DMT IServeU", benefiInfo.getResponseCode(), "0", benefiInfo.getResponseMessage());

            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void setDashBoardHeaderData() {
        try {
            // With no customer data the header stays blank and customerMobile stays empty.
            if (customerData != null) {
                binding.tvToolbarName.setText(Utils.isNotEmpty(customerData.getName()) ? customerData.getName().trim() : "");
                binding.tvName.setText(Utils.isNotEmpty(customerData.getName()) ? customerData.getName().trim() : "");
                // The assignment inside setText both sets customerMobile and displays it, so an
                // empty mobile leaves the key empty.
                binding.tvMobileNo.setText((customerMobile = Utils.isNotEmpty(customerData.getMobileNumber()) ? customerData.getMobileNumber() : ""));

                // "#.##" rounds to at most two decimals, and the Double round trip then prints
                // through Double.toString. So "12345.678" becomes "12345.68", and "5000" becomes
                // "5000" and then "5000.0". An empty limit shows "0.0".
                DecimalFormat decimalFormatTrans = new DecimalFormat("#.##");
                String transLimit = (Utils.isNotEmpty(customerData.getLimitPipe1())
                        ? "" + Double.valueOf(decimalFormatTrans.format(Double.parseDouble(customerData.getLimitPipe1())))
                        : "0.0");
                binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + transLimit);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void setRefreshDashBoardHeaderData(DMTISUBenefiListResp listResp) {
        try {
            if (listResp != null && listResp.getCustomer() != null && !listResp.getCustomer().isEmpty()) {
                DecimalFormat decimalFormatTrans = new DecimalFormat("#.##");
                // Same rounding as the header setup, taken from the first customer entry of the
                // list reply.
                String transLimit = (Utils.isNotEmpty(listResp.getCustomer().get(0).getLimitPipe1())
                        ? "" + Double.valueOf(decimalFormatTrans.format(Double.parseDouble(listResp.getCustomer().get(0).getLimitPipe1())))
                        : "0.0");
                binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + transLimit);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The beneficiary is stored before the confirmation opens because deleteConfirmListener reads
     * selectedBeneficiary only when the user confirms.
     */
    public void OnClickDeleteBeneficiary(DMTISUBenefiInfo benefiInfo) {
        selectedBeneficiary = benefiInfo;
        alertMessages.showCustomMessage(getString(R.string.delete), getString(R.string.dmt_delete_confirm_msg), deleteConfirmListener);
    }

    /**
     * A RESULT_OK return from the add screen reloads the list; any other result leaves it
     * untouched.
     */
    public ActivityResultLauncher<Intent> addBeneficiaryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refreshRecipientsList();
                    }
                }
            });

    private void validateAndProceedPayNow(AlertDialog dialog, TextInputLayout amtInLay, TextInputEditText tvInEditAmount,
                                          TextInputLayout tvInLayConfirmAmount, TextInputEditText tvInEditConfirmAmount,
                                          TextInputEditText tvInEditPaymentMode, AppCompatButton btnPayNow, AppCompatButton btnCancel, AppCompatTextView tvAmt) {
        try {
            // Checks run in order and stop at the first failure: empty, below 100, above 50000,
            // then confirm mismatch. "50" fails the range check and "60000" the upper limit.
            // "1500" with confirm "1500" proceeds, but "01500" against "1500" counts as a mismatch
            // because the text is compared, not the number.
            String amount = tvInEditAmount.getText().toString().trim();
            String confirmAmount = tvInEditConfirmAmount.getText().toString().trim();

            if (Utils.isEmpty(amount)) {
                Utils.setErrorVisibility(amtInLay, tvInEditAmount, getString(R.string.dmt_error_amount1));

            } else if (0 > Integer.parseInt(amount) || Integer.parseInt(amount) < 100) {
                Utils.setErrorVisibility(amtInLay, tvInEditAmount, Utils.isEmpty(amount) ? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount6), true);

            } else if (Integer.parseInt(amount) > 50000) {
                Utils.setErrorVisibility(amtInLay, tvInEditAmount, Utils.isEmpty(amount) ? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount6), true);

            } else if (!amount.equalsIgnoreCase(confirmAmount)) {
                Utils.setErrorVisibility(tvInLayConfirmAmount, tvInEditConfirmAmount, Utils.isEmpty(confirmAmount) ? getString(R.string.dmt_error_amount5) : getString(R.string.dmt_error_amount4), true);

            } else {
                // All validation done
                tvAmt.setText("Amount: " + getString(R.string.Rs_Symbol) + confirmAmount);

                long currentTime = System.currentTimeMillis();
                // Ignores clicks that arrive within DEBOUNCE_DELAY of the last accepted one. With
                // last = 8,500 and now = 10,000, the gap is 1,500 < 3,000, so the click is
                // dropped. The first click after the dialog opens passes because lastClickTime was
                // reset to 0.
                if (currentTime - lastClickTime < DEBOUNCE_DELAY) {
                    // Clicked too fast, ignore this click
                    return;
                }

                lastClickTime = currentTime;
                // The button is disabled before the request so a second tap cannot send another
                // transfer while this one is pending.
                btnPayNow.setEnabled(false);
                String paymentMode = tvInEditPaymentMode.getText().toString();

                // A beneficiary verified from the bank is paid under the bank-returned name;
                // otherwise under the entered name, or "" if that is empty.
                String customerName = selectedBeneficiary.getIsVerifiedFromBank().equalsIgnoreCase("true") ? (Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryBankName()) ? selectedBeneficiary.getBeneficiaryBankName() : "") : (Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryName()) ? selectedBeneficiary.getBeneficiaryName() : "");

                String customerMobileNo = selectedBeneficiary.getBeneficiaryMobileNumber();
                String accountNumber = selectedBeneficiary.getAccountNumber();
                String ifscCode = selectedBeneficiary.getIFSCCode();
                String bankName = selectedBeneficiary.getBankName();
                String bankCode = selectedBeneficiary.getBankCode();
                Utils.hideSoftKeyword(btnCancel, this);
                // The reply arrives as GET_DMT_ISU_PAY_NOW and is handled by
                // getDMTPayNowResponseHandle.
                apiManager.getDMTISUFundTransfer(Constant.GET_DMT_ISU_PAY_NOW, customerData.getName(),
                        customerData.getMobileNumber(), customerData.getPincode(), customerData.getAddress(), amount,
                        accountNumber, ifscCode, customerMobileNo, customerName, paymentMode, bankName, bankCode);

                Utils.saveGoogleAnalyticsData(this, "DMT IServeU", paymentMode, amount, "PayNow");

                // The dialog closes only after the request is sent; every validation failure
                // returns earlier and leaves it open for correction.
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAskSendMoneyAlertDialog() {
        try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            View layoutView = getLayoutInflater().inflate(R.layout.view_dmt_isu_send_money_dialog, null);
            dialogBuilder.setView(layoutView);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            AppCompatButton btnVerifyAcc = layoutView.findViewById(R.id.btnVerifyAcc);
            AppCompatButton btnSendMoney = layoutView.findViewById(R.id.btnSendMoney);

            // Verify is offered only when the beneficiary is not already bank-verified; the
            // case-insensitive check accepts "TRUE" as well.
            btnVerifyAcc.setEnabled(!selectedBeneficiary.getIsVerifiedFromBank().equalsIgnoreCase("true"));

            // Each button opens its next step and then closes this chooser, so only one dialog
            // stays open at a time.
            btnVerifyAcc.setOnClickListener(v -> {
                alertMessages.showCustomMessageYesNo(getString(R.string.message), getString(R.string.dmt_yb_verify_acc_msg), verifyAccountListener);
                dialog.dismiss();
            });

            btnSendMoney.setOnClickListener(v -> {
                showPayNowAlertDialog();
                dialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void showPayNowAlertDialog() {
        try {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
            View layoutView = getLayoutInflater().inflate(R.layout.view_dmt_isu_pay_now, null);
            dialogBuilder.setView(layoutView);
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();

            // Resetting both debounce fields on every open keeps a recent click on an earlier
            // dialog from blocking the first tap here.
            DEBOUNCE_DELAY = 3000;
            lastClickTime = 0;

            AppCompatTextView tvBeneName = layoutView.findViewById(R.id.tvBeneName);
            AppCompatTextView tvAccNo = layoutView.findViewById(R.id.tvAccNo);
            AppCompatTextView tvBankName = layoutView.findViewById(R.id.tvBankName);
            AppCompatTextView tvAmountLabel = layoutView.findViewById(R.id.tvAmountLabel);

            TextInputLayout tvInLayPaymentMode = layoutView.findViewById(R.id.tvInLayPaymentMode);
            TextInputEditText tvInEditPaymentMode = layoutView.findViewById(R.id.tvInEditPaymentMode);
            TextInputLayout tvInLayAmount = layoutView.findViewById(R.id.tvInLayAmount);
            TextInputEditText tvInEditAmount = layoutView.findViewById(R.id.tvInEditAmount);
            TextInputLayout tvInLayConfirmAmount = layoutView.findViewById(R.id.tvInLayConfirmAmount);
            TextInputEditText tvInEditConfirmAmount = layoutView.findViewById(R.id.tvInEditConfirmAmount);
            AppCompatButton btnPayNow = layoutView.findViewById(R.id.btnPayNow);
            AppCompatButton btnCancel = layoutView.findViewById(R.id.btnCancel);

            String customerName = selectedBeneficiary.getIsVerifiedFromBank().equalsIgnoreCase("true") ? (Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryBankName()) ? selectedBeneficiary.getBeneficiaryBankName() : "") : (Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryName()) ? selectedBeneficiary.getBeneficiaryName() : "");

            tvBeneName.setText("" + customerName);
            tvBankName.setText("" + selectedBeneficiary.getBankName());
            // Shows the account and IFSC joined by " / ", for example "A/c: 123456 / ABCD0123456".
            tvAccNo.setText("A/c: " + selectedBeneficiary.getAccountNumber() + " / " + selectedBeneficiary.getIFSCCode());
            tvAmountLabel.setText("Amount: " + getString(R.string.Rs_Symbol));

            tvInEditAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String value = editable.toString();
                    // Runs after every edit, passing the empty-amount message for a blank field
                    // and the range message otherwise. It uses the three-argument form, unlike the
                    // validation path, which adds a final true.
                    Utils.setErrorVisibility(tvInLayAmount, tvInEditAmount, Utils.isEmpty(value) ? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount6));
                }
            });

            tvInEditConfirmAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String value = charSequence.toString();
                    // Mirrors the confirm amount into the label as it is typed, so the label
                    // always shows what will be sent.
                    tvAmountLabel.setText("Amount: " + getString(R.string.Rs_Symbol) + value);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String value = editable.toString();
                    Utils.setErrorVisibility(tvInLayConfirmAmount, tvInEditConfirmAmount, Utils.isEmpty(value) ? getString(R.string.dmt_error_amount5) : getString(R.string.dmt_error_amount4));
                }
            });

            btnPayNow.setOnClickListener(v -> {
                // The click only validates; validateAndProceedPayNow sends the request and
                // dismisses the dialog itself.
                validateAndProceedPayNow(dialog, tvInLayAmount, tvInEditAmount, tvInLayConfirmAmount, tvInEditConfirmAmount, tvInEditPaymentMode, btnPayNow, btnCancel, tvAmountLabel);
            });

            btnCancel.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * One watcher class dispatches on the watched view's id; only etSearch has a case, so
     * attaching it to any other view does nothing.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View editText;

        private GenericTextWatcher(View view) {
            this.editText = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                String inputValue = s.toString();
                switch (editText.getId()) {
                    case R.id.etSearch:
                        if (beneficiaryListResp != null && beneficiaryListResp.getBeneficiary() != null && !beneficiaryListResp.getBeneficiary().isEmpty()) {
                            // Filters from the full reply list instead of the adapter's narrowed
                            // rows, so deleting characters widens the results again. It is skipped
                            // until a list with entries has been received.
                            beneficiaryAdapter.filter(inputValue, (ArrayList<DMTISUBenefiInfo>) beneficiaryListResp.getBeneficiary());
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void speakNow(String speech) {

        try {
            if (textToSpeech != null) {
                // A rate of 0.4 is slower than the normal 1.0. QUEUE_FLUSH drops anything still
                // being spoken, so only the newest message is heard.
                textToSpeech.setSpeechRate((float) 0.4);
                textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPrintingProcess() {
        try {
            // A payment device prints through its own SDK and never looks up a Bluetooth printer.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }

            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
            // With no saved printer, settings open first; a RESULT_OK return there calls this
            // method again through printSettingsLauncher.
            if (selectedDevice == null) {
                Intent intent = new Intent(this, SettingsActivity.class);
                printSettingsLauncher.launch(intent);

            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
                printBluetooth();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProcessPrintOnRazorpayDevice() {
        try {
            // Hands the handler the printing setup from PrintRazorpayUtils; any failure is only
            // logged.
            razorPayHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*==============================================================================================
    ========================================START PRINTING=========================================
    ==============================================================================================*/

    public void printBluetooth() {
        try {
            // Relies on startPrintingProcess having set selectedDevice; called with it null, the
            // log line throws and the catch only logs it.
            Debug.e("call", "printBluetooth 11==>" + selectedDevice.getDevice().getName());

            // Printing runs as an async task. Errors come back as a toast with the error code, and
            // success is only logged.
            new AsyncBluetoothEscPosPrint(this,
                    new AsyncEscPosPrint.OnPrintFinished() {
                        @Override
                        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                            Toast.makeText(DashboardDMTISUActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                            Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                        }
                    }
            )
                    .execute(getAsyncEscPosPrinter(selectedDevice));

            Debug.e("call", "printBluetooth 22==>" + selectedDevice.getDevice().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*==============================================================================================
    ======================================GET TEXT TO PRINT========================================
    ==============================================================================================*/

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection deviceConnection) {
        // Builds a printer for the given connection and attaches escPosPrintText. The text is null
        // until a successful payment with a transaction detail has built it.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(deviceConnection, 203, 48f, 32);
        return printer.addTextToPrint(escPosPrintText);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Hands the permission result to RuntimePermissionHandler after the framework's own
            // handling.
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static entry points let code holding an activity instance reach its private handlers;
     * onApiListener routes its four reply types through them.
     */
    public static void onBeneficiaryListResponse(DashboardDMTISUActivity activity, String response) {
        activity.GetBeneficiaryDMTResponseHandle(response);
    }

    public static void onDeleteBeneficiaryResponse(DashboardDMTISUActivity activity, String response) {
        activity.DeleteBeneficiaryDMTResponseHandle(response);
    }

    public static void onValidateBeneficiaryResponse(DashboardDMTISUActivity activity, String response) {
        activity.ValidateBeneficiaryDMTResponseHandle(response);
    }

    public static void onPayNowResponse(DashboardDMTISUActivity activity, String response) {
        activity.getDMTPayNowResponseHandle(response);
    }

    /**
     * The same pattern exposes printing, list refresh and the two send-money dialogs to callers
     * outside the instance.
     */
    public static void startPrintingFromActivity(DashboardDMTISUActivity activity) {
        activity.startPrintingProcess();
    }

    public static void refreshRecipientsFromActivity(DashboardDMTISUActivity activity) {
        activity.refreshRecipientsList();
    }

    public static void showAskSendMoneyFromActivity(DashboardDMTISUActivity activity) {
        activity.showAskSendMoneyAlertDialog();
    }

    public static void showPayNowFromActivity(DashboardDMTISUActivity activity) {
        activity.showPayNowAlertDialog();
    }

    /**
     * Static accessors for the shared debounce state. setLastClickTime returns the value it just
     * stored.
     */
    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static long getDebounceDelay() {
        return DEBOUNCE_DELAY;
    }

    public static long setLastClickTime(long lastClickTime) {
        return DashboardDMTISUActivity.lastClickTime = lastClickTime;
    }

}
