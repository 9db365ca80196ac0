/*
 * Runs the DMT2 NSDL money-transfer dashboard for one customer. The customer record arrives as an
 * intent extra, and its mobile number keys every beneficiary request made through APIManager;
 * successful JSON responses are routed by request code to Gson-based handlers that refill the list
 * adapter and the limit header. Tapping a beneficiary opens a choice dialog that leads either to
 * bank verification or to an amount form, which hands off to the OTP activity; results from that
 * screen and from the add-beneficiary screen trigger a list refresh. Receipts can be spoken, saved
 * as a PDF, or printed on a Razorpay device or on a Bluetooth ESC/POS printer chosen in settings.
 * selectedBeneficiary, customerMobileNumber and the pay-dialog layouts are shared by these
 * callbacks, so each must be set before the dialog or request that reads it.
 */
package com.obvoria.dmt2nsdl;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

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
import com.obvoria.databinding.ActivityDmt2NsdlDashboardBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBenefiInfo;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBenefiListResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCommonResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCustomerData;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLRecipientResp;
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
 * Acts as its own TextToSpeech init listener, so onInit runs once the engine created at the end of
 * onCreate has finished starting.
 */
public class DashboardDMT2NSDLActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    public ActivityDmt2NsdlDashboardBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Read from the "dmt2NSDLCustomerData" extra in onCreate. If that extra is missing, this stays
     * null, the header is left unfilled and customerMobileNumber keeps its empty default.
     */
    public DMT2NSDLCustomerData customerData;
    /**
     * Starts empty and is filled only by setDashBoardHeaderData. Every list, delete and
     * add-beneficiary call sends this value, so it has to be set before refreshRecipientsList
     * first runs.
     */
    public String customerMobileNumber = "";

    /**
     * Last parsed list response. The search watcher filters against its full beneficiary list, so
     * clearing search text can bring back rows that an earlier, narrower search hid.
     */
    public DMT2NSDLBenefiListResp benefiListResp;
    public DMT2NSDLBenefiUserAdapter benefiAdapter;

    /**
     * Set by a list-row tap or by OnClickDeleteBeneficiary. The send-money dialog, pay dialog,
     * delete listener and verify listener all read it later, so it must point at the intended row
     * before any of them open.
     */
    public DMT2NSDLBenefiInfo selectedBeneficiary;
    public RazorPayDeviceHandler razorpayHandler;
    //PrintText
    public String printText;
    private BluetoothConnection selectedDevice;

    /**
     * Plain-text receipt used for the PDF. It also decides whether the OK/Download/Print dialog is
     * shown after a payment response, and nothing here clears it between transactions.
     */
    public String receiptText;
    /**
     * With Locale.ENGLISH the separators stay fixed whatever the device locale: 12345.5 formats as
     * "12,345.5", and at most three fraction digits are kept by default.
     */
    public NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public DecimalFormat decimalFormat = (DecimalFormat) numberFormat;

    /**
     * Opened when no printer is selected. A RESULT_OK return from settings starts printing again,
     * which looks the printer up afresh.
     */
    public ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            startPrintingFor(DashboardDMT2NSDLActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });

    /**
     * Confirms a delete. Only the positive button sends the request, using the customer number
     * plus the account and IFSC of selectedBeneficiary; the response comes back under
     * GET_DMT2_NSDL_DELETE_BENE.
     */
    public DialogInterface.OnClickListener deleteConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                apiManager.getDMT2NSDLBeneficiaryDelete(Constant.GET_DMT2_NSDL_DELETE_BENE, customerMobileNumber, selectedBeneficiary.getAccountNumber(), selectedBeneficiary.getIFSCCode());
            }
        }
    };

    /**
     * Sends the bank validation request. It merges customer details (name, mobile, pincode,
     * address) with the selected beneficiary's bank details, so both customerData and
     * selectedBeneficiary must be set. A null in either throws and is shown as an error message.
     */
    public DialogInterface.OnClickListener verifyBankListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    //if yes
                    //call api to verify for dmt 2 nsdl
                    apiManager.getDMT2NSDLValidateBeneficiaryWithBank(Constant.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK,
                            customerData.getName(), customerData.getMobileNumber(), customerData.getPincode(), customerData.getAddress(),
                            selectedBeneficiary.getIFSCCode(), selectedBeneficiary.getAccountNumber(), selectedBeneficiary.getBankName(),
                            selectedBeneficiary.getBeneficiaryMobileNumber(), selectedBeneficiary.getBeneficiaryName(), selectedBeneficiary.getBankCode());
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            }
        }
    };

    /**
     * Layouts from the most recently opened pay dialog. The static getters below hand them to that
     * dialog's text watchers, so opening a new dialog replaces what they point at.
     */
    private TextInputLayout tvInLayAmount, tvInLayConfirmAmount, tvInLayOTP;
    private String OTPTransID = "";

    private AppCompatButton btnGetOTP;


    /**
     * Returns from the OTP transaction screen. On RESULT_OK the list is reloaded, and that reload
     * also refreshes the limit header from the response's customer entry.
     */
    public ActivityResultLauncher<Intent> transVerifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == RESULT_OK) {
                            refreshRecipientsList();
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            });

    /**
     * Single listener for every APIManager call on this screen. Success responses are dispatched
     * by request code to the list, delete or validate handlers; the failure and finish callbacks
     * take no action here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String jsonResponse) {
            // These are static fields shared with the issue-report feature, overwritten on every
            // successful response so that a report describes the latest reply.
            IssueReportHelper.screenName = "Dashboard NSDL DMT";
            IssueReportHelper.responseBody = jsonResponse;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.GET_DMT2_NSDL_BENEFICIARY_LIST) {
                GetBeneficiaryDMTResponseHandle(jsonResponse);
            } else if (requestCode == Constant.GET_DMT2_NSDL_DELETE_BENE) {
                DeleteBeneficiaryDMTResponseHandle(jsonResponse);
            } else if (requestCode == Constant.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK) {
                ValidateBeneficiaryDMTResponseHandle(jsonResponse);
            }
        }

        @Override
        public void onApiFailure(int i, int i1, String s) {

        }

        @Override
        public void onApiFinish(int i, int i1, String s) {

        }
    };
    /**
     * Handles the three buttons of the receipt dialog. Each one reloads the list; negative also
     * saves receiptText as a PDF, and neutral starts printing.
     */
    public DialogInterface.OnClickListener printDownloadListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    refreshRecipientsList();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    refreshRecipientsList();
                    // The PDF is built from receiptText, not from the thermal-printer markup in
                    // printText.
                    Utils.createPdfForReceipt(DashboardDMT2NSDLActivity.this, getString(R.string.dmt_2_nsdl_pdf_title), "", receiptText);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    refreshRecipientsList();
                    startPrintingFor(DashboardDMT2NSDLActivity.this);
                    break;
            }
        }
    };
    /**
     * Returns from the add-beneficiary screen; only RESULT_OK reloads the list, so a cancelled add
     * leaves it unchanged.
     */
    public ActivityResultLauncher<Intent> addBeneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        refreshRecipientsList();
                    }
                }
            });

    /**
     * Stays null until the last step of onCreate. Both speakNow and onDestroy check for null, so
     * an onCreate that fails earlier leaves nothing to speak with or shut down.
     */
    public TextToSpeech textToSpeech = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 10013) {
                try {
                    if (data != null && data.hasExtra("response")) {
                        if (resultCode == RESULT_OK) {
                            //process the response
                            String response = data.getStringExtra("response");
                            final JSONObject jsonObjectResponse = new JSONObject(response);

                            // The receipt bitmap is rendered from the hidden
                            // viewRazorpayTransInfoForPrint layout, so that view must already hold
                            // the text set by the payment-response handler.
                            razorpayHandler.razorPayPrintReceipt(DashboardDMT2NSDLActivity.this,
                                    PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(DashboardDMT2NSDLActivity.this, binding.viewRazorpayTransInfoForPrint.getRoot()));

                        } else if (resultCode == RESULT_CANCELED) {
                            //process the error response
                            final String response = data.getStringExtra("response");
                            // Expects a body shaped like {"error":{"code":..,"message":..}}. If
                            // either key is missing, getString throws and the exception text is
                            // shown instead.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonError = jsonObject.getJSONObject("error");
                            String mCode = jsonError.getString("code");
                            String mReason = jsonError.getString("message");
                            alertMessages.showCustomErrorMessage(mCode + " : " + mReason);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            } else if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
                //delete the generated bitmap print image
                PrintRazorpayUtils.deleteGeneratedImageForPrint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created before the try block so the catch below can always use it to show the failure.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlDashboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The cast needs the extra to have been stored as a DMT2NSDLCustomerData; a missing
            // extra yields null rather than throwing.
            customerData = (DMT2NSDLCustomerData) getIntent().getSerializableExtra("dmt2NSDLCustomerData");

            apiManager = new APIManager(this);
            // Registered before refreshRecipientsList so the first list response has a handler to
            // reach.
            apiManager.setListner(onApiListener);;

            razorpayHandler = PrintRazorpayUtils.getRazorpayHandler();

            IssueReportHelper.screenName = "Dashboard NSDL DMT";
            initToolbar();
            initView();
            initListeners();
            // Order matters here: the header step fills customerMobileNumber, which the refresh
            // call on the next line sends, and initView must already have created the adapter that
            // the list response fills.
            setDashBoardHeaderData();
            refreshRecipientsList();
            // Passing this activity as the listener means onInit is called once the engine is
            // ready; speakNow called before that may produce no sound.
            textToSpeech = new TextToSpeech(this, DashboardDMT2NSDLActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        try {
            // Stops any utterance still playing and frees the engine before the activity is torn
            // down.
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
            if (status == TextToSpeech.SUCCESS) {
                // A missing or unsupported US language is only logged. speakNow does not check for
                // it and still calls speak.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Forwards permission results to the runtime-permission helper so requests it started
            // can complete.
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar on the line above must run first, or getSupportActionBar returns
        // null here.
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
            // The helper that disables autofill is called only on API 26 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //disable autofill
                Utils.disableAutoFill(this);
            }

            //switch between toolbar name and back button when the sticky header scrolls
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // getLocalVisibleRect overwrites the hit rect with the visible part of
                    // viewToolbarVisible. Only when that part is as tall as the whole view does
                    // the back button replace the name. For example, a 56-pixel view with 30
                    // pixels showing counts as hidden.
                    Rect rect = new Rect();
                    binding.scrollView.getHitRect(rect);
                    if (binding.viewToolbarVisible.getLocalVisibleRect(rect)
                            && rect.height() >= binding.viewToolbarVisible.getHeight()) {
                        //show back button in top visible toolbar
                        binding.tvToolbarName.setVisibility(View.GONE);
                        binding.viewBackBtn.setVisibility(View.VISIBLE);
                    } else {
                        //hide back button in top visible toolbar
                        binding.tvToolbarName.setVisibility(View.VISIBLE);
                        binding.viewBackBtn.setVisibility(View.GONE);
                    }
                }
            });

            //init beneficiary adapter
            benefiAdapter = new DMT2NSDLBenefiUserAdapter(this);
            binding.lvBeneficiary.setAdapter(benefiAdapter);

            // The watcher acts only for etSearch and re-filters the adapter on each change of the
            // search text.
            binding.etSearch.addTextChangedListener(new GenericTextWatcher(binding.etSearch));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            // This back button finishes the activity directly, while the toolbar navigation icon
            // goes through onBackPressed.
            binding.viewBackBtn.setOnClickListener(view -> finish());
            binding.fabAdd.setOnClickListener(view -> onClickFabAddBeneficiary());

            binding.lvBeneficiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The position refers to the adapter's current, possibly filtered,
                        // contents, so the row taken is the one shown on screen.
                        selectedBeneficiary = benefiAdapter.getItem(position);
                        showAskSendMoneyDialogFor(DashboardDMT2NSDLActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
   }

    private void onClickFabAddBeneficiary() {
        try {
            Intent intent = new Intent(this, AddBeneDMT2NSDLActivity.class);
            // The add screen gets both the bare mobile number and the full customer record.
            intent.putExtra("customerMobileNumber", customerMobileNumber);
            intent.putExtra("dmt2NSDLCustomerData", customerData);
            addBeneLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void refreshRecipientsList() {
        // Requests the list for customerMobileNumber. The result is handled asynchronously in
        // GetBeneficiaryDMTResponseHandle.
        apiManager.getDMT2NSDLBeneficiaryList(Constant.GET_DMT2_NSDL_BENEFICIARY_LIST,
                customerMobileNumber);
    }

    private void setDashBoardHeaderData() {
        try {
            if (customerData != null) {
                binding.tvToolbarName.setText(Utils.isNotEmpty(customerData.getName()) ? customerData.getName().trim() : "");
                binding.tvName.setText(Utils.isNotEmpty(customerData.getName()) ? customerData.getName().trim() : "");

                // This is the only place customerMobileNumber is assigned; an empty mobile number
                // leaves it as "".
                customerMobileNumber = Utils.isNotEmpty(customerData.getMobileNumber()) ? customerData.getMobileNumber() : "";
                binding.tvMobileNo.setText(Utils.isNotEmpty(customerData.getMobileNumber()) ? customerData.getMobileNumber() : "");

                // Rounds to at most two decimals and then prints via Double. For example,
                // "1234.567" becomes "1234.57", while "5000" prints as "5000.0" because of the
                // Double step. Text that is not a number throws and shows an error.
                NumberFormat formatter = new DecimalFormat("#.##");
                String transLimit = "" + Double.valueOf(formatter.format(Double.parseDouble(customerData.getLimitPipe1())));
                String monthlyLimit = "" + Double.valueOf(formatter.format(Double.parseDouble(customerData.getDailyAvailLimit())));

                // The label named transaction limit shows getLimitPipe1, and the one named monthly
                // limit shows getDailyAvailLimit.
                binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + transLimit);
                binding.tvMonthlyLimit.setText(getString(R.string.Rs_Symbol) + monthlyLimit);

            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void setRefreshDashBoardHeaderData(DMT2NSDLBenefiListResp resp) {
        try {
            if (resp != null) {
                // Only the first customer entry is used; an empty or null list leaves the header
                // as it was.
                if (resp.getCustomer() != null && resp.getCustomer().size() > 0) {
                    NumberFormat formatter = new DecimalFormat("#.##");
                    String transLimit = "" + Double.valueOf(formatter.format(Double.parseDouble(resp.getCustomer().get(0).getLimitPipe1())));
                    String monthlyLimit = "" + Double.valueOf(formatter.format(Double.parseDouble(resp.getCustomer().get(0).getDailyAvailLimit())));

                    binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + transLimit);
                    binding.tvMonthlyLimit.setText(getString(R.string.Rs_Symbol) + monthlyLimit);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void GetBeneficiaryDMTResponseHandle(String jsonResponse) {
        try {
            Debug.e("onSuccess DMT2 NSDL Beneficiary List resp:", "-" + jsonResponse);

            Gson g = new Gson();
            benefiListResp = g.fromJson(jsonResponse.toString(), DMT2NSDLBenefiListResp.class);

            if (benefiListResp != null) {
                // Both the response code and the status must match. Any other reply leaves the
                // current list and header unchanged without a message, and a null code or status
                // throws and is shown as an error.
                if (benefiListResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)
                    && benefiListResp.getStatus().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {

                    //clear recipient list
                    benefiAdapter.clearAll();

                    //setRecipient parse data
                    if (benefiListResp.getBeneficiary() != null && !benefiListResp.getBeneficiary().isEmpty()) {
                        // The adapter was emptied just above, so an empty beneficiary list shows
                        // the empty-state text over an empty list.
                        binding.tvEmptyListError.setVisibility(View.GONE);
                        // This cast works only when Gson built the field as an ArrayList; the same
                        // cast is repeated in the search filter.
                        ArrayList<DMT2NSDLBenefiInfo> benefiInfos = (ArrayList<DMT2NSDLBenefiInfo>) benefiListResp.getBeneficiary();
                        benefiAdapter.addAll(benefiInfos);
                    } else {
                        binding.tvEmptyListError.setVisibility(View.VISIBLE);
                    }

                    //set dashboard header
                    if (benefiListResp.getCustomer() != null && !benefiListResp.getCustomer().isEmpty()) {
                        setRefreshDashBoardHeaderData(benefiListResp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void DeleteBeneficiaryDMTResponseHandle(String jsonResponse) {
        try {
            Debug.e("onSuccess DMT2 NSDL Bene Delete resp:", "-" + jsonResponse);

            Gson g = new Gson();
            DMT2NSDLCommonResp beneDeleteResp = g.fromJson(jsonResponse, DMT2NSDLCommonResp.class);

            if (beneDeleteResp != null) {
                // On success the toast shows the server message and the list is reloaded so the
                // deleted row disappears; any other code shows the message in a failure alert.
                if (beneDeleteResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    Toast.makeText(this, "" + beneDeleteResp.ResponseMessage,
                            Toast.LENGTH_SHORT).show();

                    refreshRecipientsList();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(beneDeleteResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void ValidateBeneficiaryDMTResponseHandle(String jsonResponse) {
        try {
            Debug.e("onSuccess Validate bene DMT2 NSDL resp:", "-" + jsonResponse);

            Gson g = new Gson();
            DMT2NSDLCommonResp beneValidateResp = g.fromJson(jsonResponse, DMT2NSDLCommonResp.class);

            if (beneValidateResp != null) {
                // A validated beneficiary's verified flag comes from the reloaded list, which is
                // what disables the verify button next time.
                if (beneValidateResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    //success
                    refreshRecipientsList();
                    alertMessages.showCustomMessage("" + beneValidateResp.ResponseMessage);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(beneValidateResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Shows two actions for the beneficiary chosen from the list. Verify is enabled only when
     * getIsVerifiedFromBank is not "true" in any case. Each button closes this dialog after
     * opening the next step.
     */
    private void showAskSendMoneyAlertDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(DashboardDMT2NSDLActivity.this);
            LayoutInflater viewInflated = getLayoutInflater();
            View view = viewInflated.inflate(R.layout.view_dmt2_nsdl_send_money_dialog, null);
            builder.setView(view);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            AppCompatButton btnVerifyAcc = view.findViewById(R.id.btnVerifyAcc);
            AppCompatButton btnSendMoney = view.findViewById(R.id.btnSendMoney);

            //already verified beneficiaries cannot be verified again
            btnVerifyAcc.setEnabled(!selectedBeneficiary.getIsVerifiedFromBank().equalsIgnoreCase("true"));

            btnVerifyAcc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Click on 'Yes' when asked if you want to verify the account:- validate bene
                    alertMessages.showCustomMessageYesNo(getString(R.string.message),
                            getString(R.string.dmt_yb_verify_acc_msg), verifyBankListener);

                    // The choice dialog closes as soon as the confirmation is shown; the verify
                    // request itself runs only after the user confirms.
                    alertDialog.dismiss();
                }
            });

            btnSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPayNowDialogFor(DashboardDMT2NSDLActivity.this);

                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Builds the amount form for selectedBeneficiary. The layout fields are stored on the activity
     * so the watchers can reach them, and Get OTP hands the validated amount and mode to the OTP
     * screen.
     */
    private void showPayNowAlertDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(DashboardDMT2NSDLActivity.this);
            LayoutInflater viewInflated = getLayoutInflater();
            View view = viewInflated.inflate(R.layout.view_dmt2_nsdl_pay_now, null);
            builder.setView(view);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            //init component
            TextView tvBeneName = view.findViewById(R.id.tvBeneName);
            TextView tvAccNo = view.findViewById(R.id.tvAccNo);
            TextView tvBankName = view.findViewById(R.id.tvBankName);
            final RadioButton rbtnIMPS = view.findViewById(R.id.rbtnIMPS);
            final TextInputEditText tvInEditAmount = view.findViewById(R.id.tvInEditAmount);
            final TextInputEditText tvInEditConfirmAmount = view.findViewById(R.id.tvInEditConfirmAmount);
            final TextInputEditText tvInEditOTP = view.findViewById(R.id.tvInEditOTP);

            //layout
            tvInLayAmount = view.findViewById(R.id.tvInLayAmount);
            tvInLayConfirmAmount = view.findViewById(R.id.tvInLayConfirmAmount);
            tvInLayOTP = view.findViewById(R.id.tvInLayOTP);

            //button
            btnGetOTP = view.findViewById(R.id.btnGetOTP);
            final AppCompatButton btnCancel = view.findViewById(R.id.btnCancel);

            //set VIEW
            String beneInfo = "";
            // A bank-verified beneficiary is shown by the name the bank returned, any other by the
            // name entered when it was added.
            if (selectedBeneficiary.getIsVerifiedFromBank().equalsIgnoreCase("true")) {
                beneInfo = Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryBankName()) ? selectedBeneficiary.getBeneficiaryBankName() : "";
            } else {
                beneInfo = Utils.isNotEmpty(selectedBeneficiary.getBeneficiaryName()) ? selectedBeneficiary.getBeneficiaryName() : "";
            }

            tvBeneName.setText("" + beneInfo);
            tvBankName.setText("" + selectedBeneficiary.getBankName());
            tvAccNo.setText("A/c: " + selectedBeneficiary.getAccountNumber() + " / " + selectedBeneficiary.getIFSCCode());

            tvInEditAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String mobileNo = editable.toString();

                    // Sets an error after every edit, choosing the empty-amount message for blank
                    // text and the range message otherwise.
                    Utils.setErrorVisibility(getAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditAmount,
                            Utils.isEmpty(mobileNo)? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount2));
                }
            });

            tvInEditConfirmAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String mobileNo = editable.toString();

                    Utils.setErrorVisibility(getConfirmAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditConfirmAmount,
                            Utils.isEmpty(mobileNo)? getString(R.string.dmt_error_amount5) : getString(R.string.dmt_error_amount4));
                }
            });

            tvInEditOTP.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String mobileNo = editable.toString();

                    // Both branches pick the same invalid-OTP message, so only whether the field
                    // is empty affects how setErrorVisibility behaves.
                    Utils.setErrorVisibility(getOtpLayout(DashboardDMT2NSDLActivity.this), tvInEditOTP,
                            Utils.isEmpty(mobileNo)? getString(R.string.aeps_invalid_otp) : getString(R.string.aeps_invalid_otp));
                }
            });

            btnGetOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Checks run in order and stop at the first failure. "50" fails the
                        // minimum and "30000" the maximum, while "500" with a confirm of "500.0"
                        // passes the range but fails the exact text match. Text that does not
                        // parse as an int throws and is only logged.
                        String amount = tvInEditAmount.getText().toString().trim();
                        String confirmAmount = tvInEditConfirmAmount.getText().toString().trim();

                        //verify data
                        if (Utils.isEmpty(amount)) {
                            Utils.setErrorVisibility(getAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditAmount,
                                    getString(R.string.dmt_error_amount1));
                        } else if (Integer.parseInt(amount) < 100) { //min 100 and max 25000
                            Utils.setErrorVisibility(getAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditAmount,
                                    Utils.isEmpty(amount)? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount2), true);
                        } else if (Integer.parseInt(amount) > 25000) {
                            Utils.setErrorVisibility(getAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditAmount,
                                    Utils.isEmpty(amount)? getString(R.string.dmt_error_amount1) : getString(R.string.dmt_error_amount2), true);
                        } else if (!amount.equalsIgnoreCase(confirmAmount)) {
                            // The confirm field must match the amount as trimmed text, ignoring
                            // case, not as a number.
                            Utils.setErrorVisibility(getConfirmAmountLayout(DashboardDMT2NSDLActivity.this), tvInEditConfirmAmount,
                                    Utils.isEmpty(confirmAmount)? getString(R.string.dmt_error_amount5) : getString(R.string.dmt_error_amount4), true);
                        } else {
                            //success for GET OTP
                            String payMode = rbtnIMPS.isChecked()? "IMPS" : "NEFT";

                            // The form closes only after every check passes; on failure it stays
                            // open with the error shown.
                            alertDialog.dismiss();

                            //get otp for trans
                            Intent intent = new Intent(DashboardDMT2NSDLActivity.this, DMT2NSDLTransVerifyOTPActivity.class);
                            //passed data in next activity
                            intent.putExtra("pymtMode", payMode);
                            // The amount goes on as an int, so any value sent is a whole number of
                            // rupees between 100 and 25000.
                            intent.putExtra("amountTotal", Integer.parseInt(amount));
                            intent.putExtra("dmt2NSDLCustomerData", customerData);
                            intent.putExtra("dmt2NSDLBenefiInfo", selectedBeneficiary);
                            transVerifyLauncher.launch(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Parses a payment response into receipt text. On success it builds three views of the first
     * transaction detail: plain receiptText for the PDF, ESC/POS markup in printText, and
     * tag-stripped text for the hidden bitmap view. It then speaks the message and offers
     * OK/Download/Print. On failure it alerts and speaks. Both outcomes are logged to analytics.
     */
    private void getDMTPayNowResponseHandle(String jsonResponse) {
        try {
            Debug.e("onSuccess DMT2 NSDL pay resp:", "-" + jsonResponse.toString());

            Gson g = new Gson();
            DMT2NSDLRecipientResp dmTNSDLPayResp = g.fromJson(jsonResponse, DMT2NSDLRecipientResp.class);

            if (dmTNSDLPayResp != null) {
                if (dmTNSDLPayResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {

                    // [C] and <b> are ESC/POS formatted-text tags meaning centred and bold;
                    // Utils.removeExtraTagFromPrintReceipt strips them for the on-screen copy.
                    String titlePrint = "[C]<b>Transaction Receipt</b>\n[C]<b>" + getString(R.string.dmt_2_nsdl_print_title) + "</b>";
                    String textToPrint = "";

                    String trnsDate = "";
                    String accNo = "";
                    String benefi = "";
                    String senderMobileNo = "";
                    String bankName = "";
                    String agentName = "";
                    String agentMobileNo = "";
                    String transID = "";
                    String rrn = "";
                    String status = "";
                    String amount = "";

                    // Only the first transaction detail is read. With none present, no receipt is
                    // built, and whether the dialog appears depends on the receiptText left from
                    // before.
                    if (dmTNSDLPayResp.getTransactionDetail() != null && dmTNSDLPayResp.getTransactionDetail().size() > 0) {
                        trnsDate = dmTNSDLPayResp.getTransactionDetail().get(0).getCreatedDate();
                        accNo = dmTNSDLPayResp.getTransactionDetail().get(0).getAccountNumber();
                        benefi = dmTNSDLPayResp.getTransactionDetail().get(0).getBeneficiaryName();
                        senderMobileNo = dmTNSDLPayResp.getTransactionDetail().get(0).getSenderMobileNumber();
                        bankName = dmTNSDLPayResp.getTransactionDetail().get(0).getBankName();
                        agentName = dmTNSDLPayResp.getTransactionDetail().get(0).getAgentName();
                        agentMobileNo = dmTNSDLPayResp.getTransactionDetail().get(0).getAgentContactNumber();
                        transID = dmTNSDLPayResp.getTransactionDetail().get(0).getClientTransactionID();
                        rrn = dmTNSDLPayResp.getTransactionDetail().get(0).getRrn();
                        status = dmTNSDLPayResp.getTransactionDetail().get(0).getBankTransactionStatus();
                        // A non-numeric amount throws here, skipping the rest of the receipt.
                        // "1500" becomes "1,500" through the English number format.
                        amount = decimalFormat.format(Double.parseDouble(dmTNSDLPayResp.getTransactionDetail().get(0).getAmount()));

                        receiptText = "\n\nTransaction Date: "+ trnsDate +
                                "\nAccount Number: "+ accNo +
                                "\nBeneficiary Name: "+ benefi +
                                "\nSender Mobile No: "+ senderMobileNo +
                                "\nBank Name: "+ bankName +
                                "\nAgency Name: "+ agentName +
                                "\nAgent Contact Number: "+ agentMobileNo +
                                "\nTransaction ID: "+ transID +
                                "\nRRN: "+ rrn +
                                "\nStatus: "+ status +
                                "\nAmount: INR "+ amount;

                        // [L] lines are left-aligned. The dashed [C] line splits sender and agent
                        // details from the transaction identifiers.
                        textToPrint = "[L]" +
                                "\n[L]TRN DATE: " + trnsDate +
                                "\n[L]ACC NO: " + accNo +
                                "\n[L]Beneficiary: " + benefi +
                                "\n[L]Sender Mo. No.: " + senderMobileNo +
                                "\n[L]Bank Name: " + bankName +
                                "\n[L]Agency Name: " + agentName +
                                "\n[L]Agent Mo. No.: " + agentMobileNo +
                                "\n[C]--------------------------------" +
                                "\n[L]TRN ID: " + transID +
                                "\n[L]RRN: " + rrn +
                                "\n[L]Status: " + status +
                                "\n[L]Amount: INR: " + amount +
                                "\n";

                        // The full thermal receipt: the title and body framed by separator lines
                        // and ending with a customer-copy footer. getAsyncEscPosPrinter sends
                        // exactly this string.
                        printText =
                                "[L]" +
                                "\n[C]================================" +
                                "\n[L]" +
                                "\n"+ titlePrint +"" +
                                "\n[L]" +
                                "\n[C]================================" +
                                "\n"+ textToPrint +"" +
                                "[L]" +
                                "\n[C]================================" +
                                "\n[C]****Customer Copy****" +
                                "\n"; //end Thermal printer

                        //prepare for print vertical
                        binding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(titlePrint));
                        // Fills the hidden layout that the Razorpay path turns into a bitmap, so
                        // it must be set before that printer is used.
                        binding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(textToPrint));

                        //speck out message
                        if (Utils.isNotEmpty(dmTNSDLPayResp.getResponseMessage())) {
                            speakNow(dmTNSDLPayResp.getResponseMessage());
                        }
                    }

                    // Gated on receiptText rather than on the detail list, so the success dialog
                    // appears whenever any receipt text exists.
                    if (Utils.isNotEmpty(receiptText)) {
                        alertMessages.showCustomMessageOkDownloadPrint("" + dmTNSDLPayResp.getResponseMessage(), printDownloadListener);
                    }
                } else {
                    //error message
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmTNSDLPayResp.getResponseMessage(), false);

                    //speck out message
                    if (Utils.isNotEmpty(dmTNSDLPayResp.getResponseMessage())) {
                        speakNow(dmTNSDLPayResp.getResponseMessage());
                    }
                }

                try {
                    // Logged for both success and failure with a fixed "0" argument; a failure
                    // here shows its own error without undoing the dialogs above.
                    Utils.saveGoogleAnalyticsData(DashboardDMT2NSDLActivity.this,
                            "DMT2 NSDL",
                            dmTNSDLPayResp.getResponseCode(),
                            "0", dmTNSDLPayResp.getResponseMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Records which beneficiary to delete before asking, because the confirm listener reads
     * selectedBeneficiary when the user answers.
     */
    public void OnClickDeleteBeneficiary(DMT2NSDLBenefiInfo beneInfo) {
        selectedBeneficiary = beneInfo;

        alertMessages.showCustomMessage(getString(R.string.delete),
                getString(R.string.dmt_delete_confirm_msg),
                deleteConfirmListener);
    }

    private void speakNow(String mText) {
        try {
            if (textToSpeech != null) {
                // A rate below 1.0 makes the message slower than normal speech.
                textToSpeech.setSpeechRate(0.4f);
                // QUEUE_FLUSH drops anything still queued, so only the latest message is heard.
                textToSpeech.speak(mText, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPrintingProcess() {
        try {
            // On a Razorpay device the built-in printer is used and the Bluetooth lookup is
            // skipped entirely.
            if (Utils.checkDeviceIsRazorpayOrNot()) {
                startProcessPrintOnRazorpayDevice();
                return;
            }

            //find selected printer
            selectedDevice = Utils.findSelectedPrinterByDeviceName(this);

            // With no saved printer, settings is opened; settingsResultLauncher calls back into
            // this method on RESULT_OK.
            if (selectedDevice == null) {
                //no printer selected, open settings to choose one
                Intent intent = new Intent(DashboardDMT2NSDLActivity.this, SettingsActivity.class);
                settingsResultLauncher.launch(intent);
            } else {
                Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
                Debug.e("call", "isConnected==>" + selectedDevice.isConnected());

                printBluetooth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the Razorpay SDK for printing. The receipt itself is printed in onActivityResult
     * when request code 10013 returns RESULT_OK.
     */
    private void startProcessPrintOnRazorpayDevice() {
        try {
            //razorpay device initialize here
            razorpayHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarders to the private instance methods. They are what the dialog buttons,
     * settings callback and list click call, so behaviour changes belong in the instance methods.
     */
    public static void startPrintingFor(DashboardDMT2NSDLActivity activity) {
        activity.startPrintingProcess();
    }

    public static void showAskSendMoneyDialogFor(DashboardDMT2NSDLActivity activity) {
        activity.showAskSendMoneyAlertDialog();
    }

    public static void showPayNowDialogFor(DashboardDMT2NSDLActivity activity) {
        activity.showPayNowAlertDialog();
    }

    @SuppressLint("SimpleDateFormat")
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {
        // The printer wraps the chosen connection and carries printText as its only content, so
        // printText must be built before this runs.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, 48f, 32);
        return printer.addTextToPrint(printText);
    }

    public void printBluetooth() {
        try {
            Debug.e("call", "printBluetooth 11==>" + selectedDevice.getDevice().getName());
            // Printing runs asynchronously. An error shows its code in a toast, and success is
            // only logged.
            new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
                @Override
                public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
                    Toast.makeText(DashboardDMT2NSDLActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                    Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
                }
            }).execute(getAsyncEscPosPrinter(selectedDevice));
            Debug.e("call", "printBluetooth 22==>" + selectedDevice.getDevice().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return the layouts from the last pay dialog; they are null until that dialog has been opened
     * once.
     */
    public static TextInputLayout getAmountLayout(DashboardDMT2NSDLActivity activity) {
        return activity.tvInLayAmount;
    }

    public static TextInputLayout getConfirmAmountLayout(DashboardDMT2NSDLActivity activity) {
        return activity.tvInLayConfirmAmount;
    }

    public static TextInputLayout getOtpLayout(DashboardDMT2NSDLActivity activity) {
        return activity.tvInLayOTP;
    }

    /**
     * Shared text watcher that checks which view it was attached to; only etSearch has behaviour,
     * and only in onTextChanged.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View view) {
            watchedView = view;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int a, int b, int c) {
            try {
                // The id check lets this watcher sit on other views without filtering from them.
                if (watchedView.getId() == R.id.etSearch) {
                    if (benefiListResp != null
                        && benefiListResp.getBeneficiary() != null
                        && !benefiListResp.getBeneficiary().isEmpty()) {
                        // Each change filters from the full server list rather than the current
                        // rows, so the result depends only on the present search text.
                        benefiAdapter.filter(sequence.toString(), (ArrayList<DMT2NSDLBenefiInfo>) benefiListResp.getBeneficiary());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
