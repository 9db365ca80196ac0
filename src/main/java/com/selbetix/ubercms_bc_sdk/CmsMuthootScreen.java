/*
 * An Android screen that runs a two-step payment flow. The user enters an employee ID and taps the
 * go icon, and EmpDetailsTask posts it as JSON and stores the returned employee details. The user
 * then confirms with a radio button, enters amount, receipt number and receipt date, and taps
 * Next, which builds a PaymentReqModel that PaymentTaskMuthoot posts; on success it opens
 * CmsOtpScreen. Both tasks report failures by setting Globals.lastErrMsg in the background, and
 * each onPostExecute passes through showErrorDialog, which shows and clears that message and lets
 * the caller continue only when none is pending. The static accessors read and write the fields of
 * the given instance for the listeners and tasks.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

public class CmsMuthootScreen extends BaseActivity {
    private TextView screenTv, versionTv, receiptDateTv, tradeBalTv, employeeNameTv, employeeNumberTv, termsTv;
    private EditText employeeIdEt, amountEt, receiptEt;
    private ImageView goIv;
    private RadioGroup radioGroup;
    private LinearLayout employeeLayout, amountLayout;
    private Context context;
    private Button nextBtn;
    private CheckBox checkBox;
    private int mYear;
    private int mMonth;
    private int mDay;

    private DataSource dataSource;
    private Gson gson = new Gson();
    /**
     * Written by PaymentTaskMuthoot on its background thread and read in its onPostExecute; it
     * keeps the last parsed reply until a new one replaces it.
     */
    private PaymentResponse trResponse;
    /**
     * Set by either task when the reply has status code 10006, and read and reset to false by
     * showErrorDialog, which passes it as the last dialog flag.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    /**
     * Cleared when each lookup starts and set only by a successful lookup; Next reads the mobile
     * number and agency name from it.
     */
    private MuthootEmpDetailModel detailModel;
    /**
     * Taken from the launch intent, 0 when an extra is absent, and copied into the payment
     * request.
     */
    private Double latitude, longitude;
    private double tradeBalance = 0.0;
    /**
     * Preset amount from the launch intent; when it is a valid string the amount field is filled
     * with it and locked, and the text watcher restores it after each ID edit.
     */
    private String amount;
    /**
     * Defaults to 611 and is replaced only when the intent carries SUPER_MERCHANTID; it is sent in
     * both requests and, when 1131, selects the other screen title.
     */
    public int corporateSuperMerchantId = 611;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_muthoot);

        // Lets content draw behind the system bars; the listener then pads the root view by the
        // bar insets so nothing sits under them.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // With the keyboard up, the bottom padding becomes the keyboard inset instead of the
            // navigation bar inset, for example 600 instead of 48, so the fields stay above the
            // keyboard.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Light appearance asks for dark status and navigation bar icons to suit a light
            // background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
            // The hasExtra check keeps the 611 default when the caller does not send an ID, since
            // reading the extra alone would need its own fallback.
            if (intent.hasExtra("SUPER_MERCHANTID")) {
                corporateSuperMerchantId = intent.getIntExtra("SUPER_MERCHANTID", 611);
            }
        }
        screenTv = findViewById(R.id.tv_screen_name);
        if (corporateSuperMerchantId == 1131) {
            screenTv.setText(getString(R.string.rnvp_tch));
        } else {
            screenTv.setText(getString(R.string.muthoot));
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        employeeIdEt = findViewById(R.id.et_employee_id);
        employeeIdEt.addTextChangedListener(textWatcher);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);
        employeeLayout = findViewById(R.id.layout_employee);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        employeeNumberTv = findViewById(R.id.tv_employee_number);
        amountLayout = findViewById(R.id.layout_amount);
        amountEt = findViewById(R.id.et_amount);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        // A preset amount is shown dimmed at half alpha and cannot be edited; otherwise the field
        // is fully opaque and editable.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        }
        receiptEt = findViewById(R.id.et_receipt);

        // The receipt date is a TextView that opens a date picker on tap, so the date text always
        // comes from the picker.
        receiptDateTv = findViewById(R.id.et_receipt_date);
        receiptDateTv.setOnClickListener(listener);
    }

    /**
     * One click handler for the go icon, the receipt date field and the Next button, chosen by
     * view id.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        @TargetApi(24)
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.iv_go) {
                // A blank ID after trimming shows an alert and sends no request.
                String employeeId = getEmployeeIdEt(CmsMuthootScreen.this).getText().toString().trim();
                if (Utils.isValidString(employeeId)) {
                    Utils.dismissKeyboard(getEmployeeIdEt(CmsMuthootScreen.this));
                    // AsyncTask.execute takes varargs, so the single request goes in a one-element
                    // array that doInBackground reads as params[0].
                    MuthootReqModel[] detailsModel = new MuthootReqModel[1];
                    MuthootReqModel muthootReqModel = new MuthootReqModel();
                    detailsModel[0] = muthootReqModel;
                    muthootReqModel.setSapCode(employeeId);
                    muthootReqModel.setCorporateSuperMerchantId(corporateSuperMerchantId);
                    new EmpDetailsTask().execute(detailsModel);
                } else {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_employee));
                }
            } else if (id == R.id.et_receipt_date) {
                // The picker always starts on today, not on a date already chosen.
                final Calendar c = Calendar.getInstance();
                setYear(CmsMuthootScreen.this, c.get(Calendar.YEAR));
                setMonth(CmsMuthootScreen.this, c.get(Calendar.MONTH));
                setDay(CmsMuthootScreen.this, c.get(Calendar.DAY_OF_MONTH));
                DatePickerDialog datePickerDialog = new DatePickerDialog(getScreenContext(CmsMuthootScreen.this),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Month is zero-based, hence the +1, and no zero padding is added:
                                // day 5 with monthOfYear 2 gives 5-3- followed by the year.
                                getReceiptDateTv(CmsMuthootScreen.this).setText(Integer.toString(dayOfMonth) + "-" + Integer.toString((monthOfYear + 1)) + "-" + Integer.toString(year));
                            }
                        }, getYear(CmsMuthootScreen.this), getMonth(CmsMuthootScreen.this), getDay(CmsMuthootScreen.this));
                datePickerDialog.show();
            } else if (id == R.id.btn_next) {
                // This local amount is the typed text and hides the amount field for the rest of
                // this block.
                String amount = getAmountEt(CmsMuthootScreen.this).getText().toString().trim();
                String receiptNo = getReceiptEt(CmsMuthootScreen.this).getText().toString().trim();
                String recDate = getReceiptDateTv(CmsMuthootScreen.this).getText().toString().trim();
                // Checks run in order amount, receipt number, date, and only the first failure is
                // alerted; only the exact text 0 is turned away here, while text such as 0.00 goes
                // on to parsing.
                if (!Utils.isValidString(amount) || amount.equalsIgnoreCase("0")) {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_amount));
                } else if (!Utils.isValidString(receiptNo)) {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_receipt));
                } else if (!Utils.isValidString(recDate)) {
                    Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.valid_date));
                } else {
                    // Non-numeric amount text makes Double.valueOf throw; the throwable is only
                    // printed, so no alert appears and no request is sent.
                    try {
                        Double cmsAmount = Double.valueOf(amount);
                        Utils.dismissKeyboard(getAmountEt(CmsMuthootScreen.this));
                        PaymentReqModel paymentReqModel = new PaymentReqModel();
                        paymentReqModel.setAmount(cmsAmount);
                        // The agency code is the current employee ID text; any edit to it hides
                        // Next, so this is the ID that was looked up.
                        String agencyCode = getEmployeeIdEt(CmsMuthootScreen.this).getText().toString().trim();
                        if (Utils.isValidString(agencyCode)) {
                            paymentReqModel.setAgencyCode(agencyCode);
                        }
                        paymentReqModel.setReceiptNumber(receiptNo);
                        paymentReqModel.setReceiptDate(recDate);
                        paymentReqModel.setCorporateSuperMerchantId(corporateSuperMerchantId);
                        paymentReqModel.setMobileNumber(getDetailModel(CmsMuthootScreen.this).getMobileNumber());
                        String agencyName = getDetailModel(CmsMuthootScreen.this).getEmployeeName();
                        if (Utils.isValidString(agencyName)) {
                            paymentReqModel.setAgencyName(agencyName);
                        }
                        // The login ID comes from the shared preference USERNAME_PREF and is set
                        // only when it is a valid string.
                        String loginId = getDataSource(CmsMuthootScreen.this).shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(loginId)) {
                            paymentReqModel.setBcLoginId(loginId);
                        }
                        paymentReqModel.setBcLatitude(getLatitude(CmsMuthootScreen.this));
                        paymentReqModel.setBcLongitude(getLongitude(CmsMuthootScreen.this));
                        // The request timestamp is the current device time as day-month-year with
                        // a 24-hour clock.
                        paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                        // The request is kept in Globals as well as passed to the task.
                        Globals.paymentReqModel = paymentReqModel;
                        new PaymentTaskMuthoot().execute(Globals.paymentReqModel);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Confirms or rejects the employee shown after a lookup.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Yes reveals the amount entry and the Next button.
            if (checkedId == R.id.rb_yes) {
                getAmountLayout(CmsMuthootScreen.this).setVisibility(View.VISIBLE);
                getNextBtn(CmsMuthootScreen.this).setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(getScreenContext(CmsMuthootScreen.this), getString(R.string.reenter_employee));
                getEmployeeIdEt(CmsMuthootScreen.this).setText("");
                getRadioGroup(CmsMuthootScreen.this).clearCheck();
                getEmployeeLayout(CmsMuthootScreen.this).setVisibility(View.GONE);
                getAmountLayout(CmsMuthootScreen.this).setVisibility(View.GONE);
                getNextBtn(CmsMuthootScreen.this).setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsMuthootScreen.this, getString(R.string.reenter_employee));
            }
        }
    };

    /**
     * Only afterTextChanged does work; it also runs when code sets the ID text, such as the reset
     * on No.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit to the employee ID hides everything after the lookup, resets the amount to
            // its preset value or empty, and clears the receipt and date. A payment therefore
            // cannot be submitted with details tied to a different ID.
            getAmountEt(CmsMuthootScreen.this).setText(Utils.isValidString(amount) ? amount : "");
            getAmountLayout(CmsMuthootScreen.this).setVisibility(View.GONE);
            getNextBtn(CmsMuthootScreen.this).setVisibility(View.GONE);
            getEmployeeLayout(CmsMuthootScreen.this).setVisibility(View.GONE);
            getReceiptDateTv(CmsMuthootScreen.this).setText("");
            getReceiptEt(CmsMuthootScreen.this).setText("");
        }
    };

    /**
     * Returns true when no error message is pending. Otherwise it builds a non-cancelable dialog
     * from Globals.lastErrMsg, passing isLogout as the last flag and resetting it, clears the
     * message, closes the progress dialog, shows the dialog and returns false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg,
                        false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg,
                        false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message here means a second call shows nothing unless new text is set
            // first.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Posts the payment request and, on a good reply, moves on to the OTP screen.
     */
    public class PaymentTaskMuthoot extends AsyncTask<PaymentReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            // Any open progress dialog is closed before a new one opens, and the last error is
            // cleared so only this run's errors are shown.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getScreenContext(CmsMuthootScreen.this));
        }

        @Override
        public String doInBackground(PaymentReqModel... params) {
            String inputData = "";
            InputStream readInputStream;

            try {
                String apiUrl = FingPayUtils.getMuthootPaymentUrl();
                PaymentReqModel showSpendReqModel = params[0];
                // If the URL is not a valid string, nothing is posted and no error is set, so
                // onPostExecute works from whatever trResponse already holds.
                if (Utils.isValidString(apiUrl) && showSpendReqModel != null) {
                    inputData = getGson(CmsMuthootScreen.this).toJson(showSpendReqModel);
                }
                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    readInputStream = HttpRequest.postData(apiUrl,
                            inputData, getScreenContext(CmsMuthootScreen.this));
                    // A null stream sets no error message either.
                    if (readInputStream != null) {
                        trResponse = Utils.parseResponse(readInputStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 turns into a pending error with isLogout set; any
                            // other reply, success or not, is stored in Globals.paymentResponse.
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception exception) {
                // An exception message is used only when no error text was set first, so a server
                // message takes priority.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = exception.toString();
                }
            }
            // The result is always null; outcomes pass through trResponse and Globals.lastErrMsg
            // instead.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // A pending error shows its dialog and skips the rest of the handling.
            if (displayErrorDialog(CmsMuthootScreen.this)) {
                Utils.dismissProgressDialog();

                // Success needs status true and a non-blank message; the message is kept as the
                // transaction ID before moving on. With status true but a blank message, nothing
                // further happens.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        proceedToNext(CmsMuthootScreen.this);
                    }
                } else {
                    // On failure the server message, if any, is shown through a second pass of the
                    // error dialog; a blank message shows nothing.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        displayErrorDialog(CmsMuthootScreen.this);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Opens CmsOtpScreen and finishes this screen. FLAG_ACTIVITY_FORWARD_RESULT makes the OTP
     * screen return its result to whoever started this one, and Back does not come here.
     */
    private void goNext() {
        Intent intent = new Intent(this, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up the employee for the entered ID and fills the name and number views.
     */
    public class EmpDetailsTask extends AsyncTask<MuthootReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getScreenContext(CmsMuthootScreen.this));
            // Clearing the details first means a failed lookup leaves none behind, so
            // onPostExecute shows nothing.
            detailModel = null;
        }

        @Override
        public String doInBackground(MuthootReqModel... params) {
            String inputData = "";
            InputStream is;

            try {
                String apiUrl = FingPayUtils.getMuthootReqUrl();
                MuthootReqModel registerReqModel = params[0];
                // As in the payment task, an invalid URL means nothing is posted and no error is
                // set.
                if (Utils.isValidString(apiUrl) && registerReqModel != null) {
                    inputData = getGson(CmsMuthootScreen.this).toJson(registerReqModel);
                }
                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    is = HttpRequest.postData(apiUrl,
                            inputData, getScreenContext(CmsMuthootScreen.this));
                    if (is != null) {
                        MuthootResponse detailsResponse = Utils.parseResponse(is, MuthootResponse.class);
                        if (detailsResponse != null) {
                            Utils.logD(detailsResponse.toString());
                            // Code 10006 marks a pending error with isLogout set; status true with
                            // data stores the details; status true without data gives the error No
                            // data; any other reply uses its own message.
                            if (detailsResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = detailsResponse.getMessage();
                            } else if (detailsResponse.isStatus()) {
                                // This local detailModel hides the field; the value reaches the
                                // field only through setDetailModel.
                                MuthootEmpDetailModel detailModel = detailsResponse.getData();
                                if (detailModel != null) {
                                    setDetailModel(CmsMuthootScreen.this, detailModel);
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = detailsResponse.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception exception) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = exception.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (displayErrorDialog(CmsMuthootScreen.this)) {
                Utils.dismissProgressDialog();
                // clearCheck drops an earlier Yes so the new employee must be confirmed again. The
                // employee block appears only when both name and phone are non-blank, and is
                // hidden otherwise.
                if (getDetailModel(CmsMuthootScreen.this) != null) {
                    getRadioGroup(CmsMuthootScreen.this).clearCheck();
                    String name = getDetailModel(CmsMuthootScreen.this).getEmployeeName();
                    String phone = getDetailModel(CmsMuthootScreen.this).getMobileNumber();
                    if (Utils.isValidString(name) && Utils.isValidString(phone)) {
                        getEmployeeNameTv(CmsMuthootScreen.this).setText(name);
                        getEmployeeNumberTv(CmsMuthootScreen.this).setText(phone);
                        getEmployeeLayout(CmsMuthootScreen.this).setVisibility(View.VISIBLE);
                    } else {
                        getEmployeeLayout(CmsMuthootScreen.this).setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    public static TextView getEmployeeNameTv(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.employeeNameTv;
    }

    public static EditText getEmployeeIdEt(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.employeeIdEt;
    }

    public static LinearLayout getEmployeeLayout(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.employeeLayout;
    }

    public static TextView getEmployeeNumberTv(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.employeeNumberTv;
    }

    public static LinearLayout getAmountLayout(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.amountLayout;
    }

    public static EditText getAmountEt(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.amountEt;
    }

    /**
     * Returns the context set in onCreate, which is the activity itself.
     */
    public static Context getScreenContext(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.context;
    }

    public static DataSource getDataSource(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.dataSource;
    }

    public static Gson getGson(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.gson;
    }

    public static PaymentResponse getTrResponse(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.trResponse;
    }

    public static void setTrResponse(CmsMuthootScreen cmsMuthootScreen, PaymentResponse paymentResponse) {
        cmsMuthootScreen.trResponse = paymentResponse;
    }

    /**
     * Sets the flag that showErrorDialog passes as the last dialog argument.
     */
    public static void setLogout(CmsMuthootScreen cmsMuthootScreen, boolean isLogout) {
        cmsMuthootScreen.isLogout = isLogout;
    }

    public static MuthootEmpDetailModel getDetailModel(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.detailModel;
    }

    public static void setDetailModel(CmsMuthootScreen cmsMuthootScreen, MuthootEmpDetailModel detailModel) {
        cmsMuthootScreen.detailModel = detailModel;
    }

    public static Double getLatitude(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.latitude;
    }

    public static Double getLongitude(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.longitude;
    }

    public static RadioGroup getRadioGroup(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.radioGroup;
    }

    public static EditText getReceiptEt(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.receiptEt;
    }

    public static TextView getReceiptDateTv(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.receiptDateTv;
    }

    public static int getYear(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.mYear;
    }

    public static void setYear(CmsMuthootScreen cmsMuthootScreen, int year) {
        cmsMuthootScreen.mYear = year;
    }

    public static int getMonth(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.mMonth;
    }

    public static void setMonth(CmsMuthootScreen cmsMuthootScreen, int month) {
        cmsMuthootScreen.mMonth = month;
    }

    public static int getDay(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.mDay;
    }

    public static void setDay(CmsMuthootScreen cmsMuthootScreen, int day) {
        cmsMuthootScreen.mDay = day;
    }

    public static Button getNextBtn(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.nextBtn;
    }

    /**
     * Starts the OTP screen and finishes this one through goNext.
     */
    public static void proceedToNext(CmsMuthootScreen cmsMuthootScreen) {
        cmsMuthootScreen.goNext();
    }

    /**
     * Returns true only when no error was pending; when one was, the dialog has been shown and the
     * message cleared.
     */
    public static boolean displayErrorDialog(CmsMuthootScreen cmsMuthootScreen) {
        return cmsMuthootScreen.showErrorDialog();
    }
}
