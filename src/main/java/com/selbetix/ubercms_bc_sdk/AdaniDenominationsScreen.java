/*
 * Collects counts of banknotes for nine denominations, shows each row's amount and a recalculated
 * total, and checks that total against an amount the user typed. On Proceed, the click listener
 * copies the counts and totals into a payment request and runs InitiateTask, which posts it as
 * JSON on a background thread. The task shares its outcome through Globals: onPreExecute clears
 * lastErrMsg and requestModel, doInBackground fills one or both, and onPostExecute reads them
 * through showErrorDialog. With no error and a response model, the screen opens the OTP screen
 * with a follow-up model and closes itself.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.DenominationData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdaniDenominationsScreen extends BaseActivity {
    private TextView screenTv, receiptsTv, totalAmtTv;
    public TextView branchNameTv, locationTv;
    private CustomDialog errDlg;
    private Context context;
    private String imei;
    private String superMerchId;
    private Double latitude;
    private Double longitude;
    private DataSource dataSource;

    private String employeeId;
    private String mobileNumber;
    private String employeeName;

    /**
     * The et fields hold note counts typed per denomination, except total_amount_tv, which holds
     * the amount the user expects to deposit; the matching tv fields hold each row's computed
     * amount, and totalCountTv holds their sum.
     */
    private EditText et500,et200,et100,et50,et20,et10,et5,et2,et1,total_amount_tv;
    private TextView tv500,tv200,tv100,tv50,tv20,tv10,tv5,tv2,tv1,totalCountTv;
    public TextView versionTv;
    private SamastaDemandData samastaDemandData = null;

    public double totalAmount = 0.0;
    private List<DenominationData> denominationList = new ArrayList<>();
    private Gson gson = new Gson();
    private String total_Amount;
    private PaymentResponse trResponse;
    private boolean isLogout = false;
    private Integer superMerchantId;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean checked = false;
    public double denominationTotal;
    public double enteredAmount;
    public Button btnProceed;
    public int runningTotal = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_adani_denominations_screen);
        EdgeToEdge.enable(this);
        // With edge-to-edge enabled, content would draw under the system bars, so the root view is
        // padded by their insets each time the insets change.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Padding is reset from the system bars on every call, so when the keyboard closes the
            // bottom returns to the navigation bar height; for example a 48px bar and an 800px
            // keyboard give 800 while typing and 48 after.
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);

            // Keep the content above the keyboard while it is shown
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Light bar appearance switches the status and navigation bar icons to dark so they show
        // on a light background.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        versionTv = findViewById(R.id.tv_version);

        total_amount_tv = findViewById(R.id.total_amount_tv);
        dataSource = new DataSource(context);
        String versionName = Utils.getVersion(context);
        // The version label keeps its layout text when Utils reports the version string as not
        // valid.
        if (Utils.isValidString(versionName)) {
            versionTv.setText("Version : " + versionName);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText("Adani");

        receiptsTv = findViewById(R.id.tv_receipts);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        btnProceed=findViewById(R.id.btn_proceed_denomination);
        // One shared listener serves the button; it dispatches on the view id inside onClick.
        btnProceed.setOnClickListener(listener);
        locationTv=findViewById(R.id.location);
        branchNameTv=findViewById(R.id.branchName);

        et500 = findViewById(R.id.et_fivehundred);
        // Each count field gets its own watcher, which rewrites that row's amount label and then
        // recomputes the total through setTotal.
        et500.addTextChangedListener(fivehundredWatcher);
        et200 = findViewById(R.id.et_twohundred);
        et200.addTextChangedListener(twohundredWatcher);
        et100 = findViewById(R.id.et_hundred);
        et100.addTextChangedListener(hundredWatcher);
        et50 = findViewById(R.id.et_fifty);
        et50.addTextChangedListener(fiftyWatcher);
        et20 = findViewById(R.id.et_twenty);
        et20.addTextChangedListener(twentyWatcher);
        et10 = findViewById(R.id.et_ten);
        et10.addTextChangedListener(tenWatcher);
        et5 = findViewById(R.id.et_five);
        et5.addTextChangedListener(fiveWatcher);
        et2 = findViewById(R.id.et_two);
        et2.addTextChangedListener(twoWatcher);
        et1 = findViewById(R.id.et_one);
        et1.addTextChangedListener(oneWatcher);

        tv500 = findViewById(R.id.tv_500);
        tv200 = findViewById(R.id.tv200);
        tv100 = findViewById(R.id.tv100);
        tv50 = findViewById(R.id.tv50);
        tv20 = findViewById(R.id.tv20);
        tv10 = findViewById(R.id.tv10);
        tv5 = findViewById(R.id.tv5);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);
        totalCountTv = findViewById(R.id.tv_total_count);

        // Missing string extras come back as null, and missing coordinates default to 0.0, which
        // is then sent as-is in the request.
        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            employeeId = intent.getStringExtra("EMPLOYEED_ID");
            Utils.logD("employeeId in denominations screen "+employeeId);
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            employeeName=intent.getStringExtra("employeeName");
            Utils.logD("Constants.MOBILE_NUMBER MOBILE_NUMBER");
            total_Amount = intent.getStringExtra("AMOUNT_FROM_MERCHANT_DETAILS_SCREEN");
        }
        // The location label shows the employee id and the branch label shows the employee name,
        // both as received from the intent.
        locationTv.setText(employeeId);
        branchNameTv.setText(employeeName);

    }
    private View.OnClickListener listener = new View.OnClickListener()  {
        @SuppressLint("SuspiciousIndentation")
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_proceed_denomination) {
                // The entered amount is checked first and the total label second; each failure
                // shows its own alert and nothing is sent.
                if (Utils.isValidString(total_amount_tv.getText().toString().trim())){
                    if (Utils.isValidString(totalCountTv.getText().toString().trim())){
                        Utils.logD("btn listener called");
                        String fiveStr = tv500.getText().toString().trim();
                        String twoStr = tv200.getText().toString().trim();
                        String oneStr = tv100.getText().toString().trim();
                        String fiftyStr = tv50.getText().toString().trim();
                        String twentyStr = tv20.getText().toString().trim();
                        String tenStr = tv10.getText().toString().trim();
                        String fiveStr1 = tv5.getText().toString().trim();
                        String twoStr2 = tv2.getText().toString().trim();
                        String oneStr3 = tv1.getText().toString().trim();
                        if (Utils.isValidString(fiveStr)) {
                            totalAmount = totalAmount + Integer.parseInt(fiveStr);
                        }
                        if (Utils.isValidString(twoStr)) {
                            totalAmount = totalAmount + Integer.parseInt(twoStr);
                        }
                        if (Utils.isValidString(oneStr)) {
                            totalAmount = totalAmount + Integer.parseInt(oneStr);
                        }
                        if (Utils.isValidString(fiftyStr)) {
                            totalAmount = totalAmount + Integer.parseInt(fiftyStr);
                        }
                        if (Utils.isValidString(twentyStr)) {
                            totalAmount = totalAmount + Integer.parseInt(twentyStr);
                        }
                        if (Utils.isValidString(tenStr)) {
                            totalAmount = totalAmount + Integer.parseInt(tenStr);
                        }
                        if (Utils.isValidString(fiveStr1)) {
                            totalAmount = totalAmount + Integer.parseInt(fiveStr1);
                        }
                        if (Utils.isValidString(twoStr2)) {
                            totalAmount = totalAmount + Integer.parseInt(twoStr2);
                        }
                        if (Utils.isValidString(oneStr3)) {
                            totalAmount = totalAmount + Integer.parseInt(oneStr3);
                        }
                        Utils.logD("totalamount "+totalAmount);

                        // Both values are parsed as doubles so they can be compared below and
                        // reused when building the request and the next screen's extras.
                        denominationTotal = Double.parseDouble(totalCountTv.getText().toString().trim());
                        enteredAmount = Double.parseDouble(total_amount_tv.getText().toString().trim());
                        // This early check runs only for entries longer than one character; a
                        // one-character entry such as "5" skips it but still meets the
                        // unconditional check before the task starts.
                        if (total_amount_tv.getText().toString().trim().length() > 1) {
                            if (denominationTotal != enteredAmount) {
                                Utils.showSimpleAlert(AdaniDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                                return;
                            }
                        }
                        Utils.logD("before requestModel ");
                        TataInitiatePaymentRequestModel requestModel = new TataInitiatePaymentRequestModel();
                        Utils.logD("after requestModel ");
                        requestModel.setIsCustomer(0);
                        requestModel.setMobileNumber(mobileNumber);
                        // parseInt requires the super merchant id extra to be a decimal integer
                        // string.
                        requestModel.setCorporateSuperMerchantId(Integer.parseInt(superMerchId));
                        requestModel.setBcLatitude(latitude);
                        requestModel.setBcLongitude(longitude);
                        // The login id comes from shared preferences and is left unset on the
                        // request when it is not a valid string.
                        String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(loginId)) {
                            requestModel.setBcLoginId(loginId);
                        }
                        Utils.logD("setBcLoginId eureka's " + loginId);
                        requestModel.setCorporateIdentifier(employeeId);
                        // The request carries the raw counts from the input fields, not the row
                        // amounts; for example "3" in the 500 field sends 3 for that denomination
                        // while its label shows 1500.
                        GenericQrDenominations genericQrDenominations = new GenericQrDenominations();
                        Utils.logD("after genericQrDenominations ");
                        String fivehundredWatcher = et500.getText().toString().trim();
                        String twohundredWatcher = et200.getText().toString().trim();
                        String hundredWatcher = et100.getText().toString().trim();
                        String fiftyWatcher = et50.getText().toString().trim();
                        String twentyWatcher = et20.getText().toString().trim();
                        String tenWatcher = et10.getText().toString().trim();
                        String fiveWatcher = et5.getText().toString().trim();
                        String twoWatcher = et2.getText().toString().trim();
                        String oneWatcher = et1.getText().toString().trim();

                        // Check the values of the views and add them to the generic object as needed

                        if (Utils.isValidString(oneWatcher)) {
                            genericQrDenominations.setDenominations1(Integer.parseInt(oneWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(twoWatcher)) {
                            genericQrDenominations.setDenominations2(Integer.parseInt(twoWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(fiveWatcher)) {
                            genericQrDenominations.setDenominations5(Integer.parseInt(fiveWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(tenWatcher)) {
                            genericQrDenominations.setDenominations10(Integer.parseInt(tenWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(twentyWatcher)) {
                            genericQrDenominations.setDenominations20(Integer.parseInt(twentyWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(fiftyWatcher)) {
                            genericQrDenominations.setDenominations50(Integer.parseInt(fiftyWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(hundredWatcher)) {
                            genericQrDenominations.setDenominations100(Integer.parseInt(hundredWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(twohundredWatcher)) {
                            genericQrDenominations.setDenominations200(Integer.parseInt(twohundredWatcher));
                            genericQrDenominations.setNotesType(1);
                        }
                        if (Utils.isValidString(fivehundredWatcher)) {
                            genericQrDenominations.setDenominations500(Integer.parseInt(fivehundredWatcher));
                            genericQrDenominations.setNotesType(1);
                        }

                        // The denomination object's total and the drop amount both come from the
                        // sum label, not from the amount the user typed.
                        genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                        requestModel.setGenericQrDenominations(genericQrDenominations);
                        Utils.logD("Before initiate task");
                        // The drop amount is left unset when the sum label is empty.
                        if (totalCountTv.getText().toString().trim().length() > 0) {
                            requestModel.setDropAmount(Double.parseDouble(totalCountTv.getText().toString().trim()));
                        }
                        genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                        // This check applies whatever the entry's length, so a mismatch always
                        // stops here before any network call.
                        if (denominationTotal != enteredAmount) {
                            Utils.showSimpleAlert(AdaniDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                            return;
                        }
                        // The request model becomes params[0] in doInBackground.
                        new InitiateTask().execute(requestModel);
                    }
                    else {
                        Utils.showSimpleAlert(AdaniDenominationsScreen.this, "Please select denominations");
                    }
                }
                else {
                    Utils.showSimpleAlert(AdaniDenominationsScreen.this, "Please enter total amount");
                }

            }
        }
    };

    /**
     * Runs the payment initiation call off the main thread; it returns null, and its outcome is
     * passed to onPostExecute only through Globals.
     */
    public class InitiateTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, Object> {
        @Override
        public void onPreExecute() {
            // Clear any earlier error and result so that only what this request sets is used.
            Globals.lastErrMsg = "";
            Globals.requestModel = null;
            try {
                // Any progress dialog already showing is dismissed before a new one is created, so
                // only one is on screen; a failure here is logged and the request still runs.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }
        @Override
        public Object doInBackground(TataInitiatePaymentRequestModel... params) {
            try {
                // If the URL is not valid or the model is null, no request is made, and the
                // fallback after the try block records a generic error.
                String url = FingPayUtils.getAdaniInitPaymentUrl();
                TataInitiatePaymentRequestModel requestModel = params[0];
                Utils.logD("model " + requestModel);

                if (Utils.isValidString(url) && requestModel != null) {
                    // Gson serialises the request model's fields into the JSON body.
                    String jsonStr = gson.toJson(requestModel);
                    Utils.logD("json " + requestModel);
                    if (Utils.isValidString(jsonStr)) {
                        // A null stream leaves both globals unset, which the fallback after the
                        // try block turns into the generic response error.
                        InputStream ins = HttpRequest.postData(url, jsonStr, context);
                        if (ins != null) {
                            Utils.isGzipEnabled(context);
                            // Utils.parseResponse reads the stream into the response type, cast
                            // here because it is declared to return a general object.
                            TataCapitalAgentResponse response = (TataCapitalAgentResponse) Utils.parseResponse(ins, TataCapitalAgentResponse.class);
                            Utils.logD("response of init  " + response);
                            if (response != null) {
                                Utils.logD(response.toString());
                                // A true status stores the response data and copies its
                                // transaction id for the next screen; a false status keeps
                                // requestModel null and records the server's message as the error.
                                if (response.isStatus()) {
                                    Globals.requestModel = response.getData();
                                    // If the response data is null, this line throws and the catch
                                    // records the exception text as the error.
                                    Globals.fingpayTransactionId = Globals.requestModel.getFingpayTxnId();

                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An error message set before the exception is kept; only an empty one is replaced
                // with the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // After this step at least one of requestModel and lastErrMsg is set; for example a
            // false status with an empty message ends with the generic response error.
            if (Globals.requestModel == null && !Utils.isValidString(Globals.lastErrMsg)) {
                Globals.lastErrMsg = getString(R.string.response_null);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // showErrorDialog returns true only when no error message is pending; if one is, it
            // shows the dialog and no navigation happens.
            if (showErrorDialog()) {
                if (Globals.requestModel != null) {
                    // The follow-up model takes the corporate id from Globals.selectedCorporate
                    // rather than from this screen's extra, and the drop amount from the user's
                    // typed total.
                    ScanQrInitiatePaymentModel postmodel = new ScanQrInitiatePaymentModel();
                    postmodel.setMobileNumber(mobileNumber);
                    postmodel.setFingpayTxnId(Globals.fingpayTransactionId);
                    postmodel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    postmodel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                    postmodel.setDropAmount(enteredAmount);
                    Intent intent = new Intent(context, EurekaForbesOTPScreen.class);
                    // Forwarding the result lets the OTP screen answer whoever started this
                    // screen, and finish removes this screen from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("IS_AGENT_FLAG_SATYA", true);
                    intent.putExtra("MOBILE", mobileNumber);
                    intent.putExtra("postmodel", postmodel);
                    // The id is sent as text; a null extra becomes the string "null".
                    intent.putExtra("SUPER_MERCHANTID", "" + superMerchId);
                    intent.putExtra("EMPLOYEED_ID", employeeId);
                    intent.putExtra("type", "Adani");
                    Utils.logD("employee id in denomination screen  passing to other intent "+employeeId);
                    Bundle bundle = new Bundle();
                    // The typed total is also sent in a bundle under "TotalAmount", merged into
                    // the intent's extras.
                    bundle.putDouble("TotalAmount", enteredAmount);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
            // The progress dialog is dismissed on every path, including success, where finish has
            // already been requested.
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }
    }

    /**
     * Watches the 500 count field; each change reads the field, multiplies the count by 500 and
     * writes the row amount, for example "3" gives 1500, then setTotal recomputes the sum from all
     * rows.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            // The field is read directly rather than from s, so the value is the same whichever
            // argument the framework passes.
            String value = et500.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 500;
                tv500.setText(String.valueOf(amount));
                // runningTotal grows on every keystroke, but setTotal does not read it; the shown
                // total comes from the labels alone.
                runningTotal += amount;
                setTotal();
            } else {
                // Clearing the field blanks the row label, so setTotal leaves this row out of the
                // sum.
                tv500.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 200 count field: "4" gives a row amount of 800, and an empty field
     * clears the row.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et200.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 200;
                tv200.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv200.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 100 count field: "7" gives 700.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et100.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 100;
                tv100.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv100.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 50 count field: "3" gives 150.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et50.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 50;
                tv50.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv50.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 20 count field: "5" gives 100.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et20.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 20;
                tv20.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv20.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 10 count field: "3" gives 30.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et10.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 10;
                tv10.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv10.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 5 count field: "6" gives 30.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et5.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 5;
                tv5.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv5.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 2 count field: "9" gives 18.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et2.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value) * 2;
                tv2.setText(String.valueOf(amount));
                runningTotal += amount;
                setTotal();
            } else {
                tv2.setText("");
                setTotal();
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Same scheme for the 1 count field, except the count is used as the amount with no
     * multiplication, so "12" shows 12.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int st, int b, int count) {
            String value = et1.getText().toString().trim();
            if (Utils.isValidString(value)) {
                int amount = Integer.parseInt(value);
                tv1.setText(String.valueOf(amount));
                runningTotal += amount;
                Utils.logD("total :"+runningTotal);
                setTotal();
            } else {
                tv1.setText("");
                setTotal();
                runningTotal = runningTotal;
                Utils.logD("total :"+runningTotal);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Opens the general OTP screen with only the customer flag false and the agent flag true,
     * forwarding the result and closing this screen.
     */
    private void goNext() {
        Utils.logD("gonext");
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("IS_CUSTOMER", false);
        intent.putExtra("IS_AGENT_FLAG_SATYA", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
    /**
     * Rebuilds the sum from the nine row labels each time rather than keeping a counter, so edits
     * and cleared fields are reflected at once.
     */
    private void setTotal() {
        Utils.logD("set total");
        String fiveStr = tv500.getText().toString().trim();
        String twoStr = tv200.getText().toString().trim();
        String oneStr = tv100.getText().toString().trim();
        String fiftyStr = tv50.getText().toString().trim();
        String twentyStr = tv20.getText().toString().trim();
        String tenStr = tv10.getText().toString().trim();
        String fiveStr1 = tv5.getText().toString().trim();
        String twoStr2 = tv2.getText().toString().trim();
        String oneStr3 = tv1.getText().toString().trim();

        // The 500 row is assigned instead of added because the sum starts at zero; for example
        // 1500 from the 500 row and 30 from the 10 row give 1530.
        int totalAmount = 0;
        if (Utils.isValidString(fiveStr)) {
            totalAmount = Integer.parseInt(fiveStr);
        }
        if (Utils.isValidString(twoStr)) {
            totalAmount =totalAmount + Integer.parseInt(twoStr);
        }
        if (Utils.isValidString(oneStr)) {
            totalAmount = totalAmount + Integer.parseInt(oneStr);
        }
        if (Utils.isValidString(fiftyStr)) {
            totalAmount = totalAmount + Integer.parseInt(fiftyStr);
        }
        if (Utils.isValidString(twentyStr)) {
            totalAmount = totalAmount + Integer.parseInt(twentyStr);
        }
        if (Utils.isValidString(tenStr)) {
            totalAmount = totalAmount + Integer.parseInt(tenStr);
        }
        if (Utils.isValidString(fiveStr1)) {
            totalAmount = totalAmount + Integer.parseInt(fiveStr1);
        }
        if (Utils.isValidString(twoStr2)) {
            totalAmount = totalAmount + Integer.parseInt(twoStr2);
        }
        if (Utils.isValidString(oneStr3)) {
            totalAmount = totalAmount + Integer.parseInt(oneStr3);
        }

        Utils.logD("total test :" + totalAmount);
        Utils.logD("total amount :" + totalAmount);

        // A non-zero sum is formatted through Utils.getFormattedPrice2, while zero is written as a
        // plain "0"; the click listener later parses this label as a double.
        if (totalAmount != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(totalAmount));
        } else {
            totalCountTv.setText("0");
        }
    }
    /**
     * Returns true when no error message is pending; otherwise it shows a non-cancelable dialog
     * with the message and returns false.
     */
    private boolean showErrorDialog() {
        boolean isSuccess = true;
        String errStr = Globals.lastErrMsg;
        if (errStr != null && errStr.length() > 0) {
            isSuccess = false;
            // The isLogout flag chooses the first boolean passed to CustomDialog and is reset so
            // it affects only one dialog.
            if (this.isLogout) {
                this.isLogout = false;
                errDlg = new CustomDialog(AdaniDenominationsScreen.this, Globals.lastErrMsg, true, false, false, true, false, true);
            } else {
                errDlg = new CustomDialog(AdaniDenominationsScreen.this, Globals.lastErrMsg, false, false, false, true, false, true);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before showing so the same error is not displayed again on a
            // later call.
            Globals.lastErrMsg = "";
            // The progress dialog is closed first so it does not stay on top of the error dialog.
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return isSuccess;
    }

}
