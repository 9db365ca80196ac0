/*
 * Collects per-denomination note and coin counts, shows each denomination's value and a re-summed
 * total, and compares that total with the amount passed in by the previous screen. When they
 * match, the proceed click builds an initiate-payment request from the counts, the Globals demand
 * list and the extras read in onCreate. InitiateTask then posts it off the UI thread and shares
 * its outcome through Globals (requestModel, fingpayTransactionId, lastErrMsg). onPostExecute
 * either shows the stored error or opens the OTP screen and finishes this one. The nine
 * EditText/TextView pairs are the shared state: watchers write the TextViews, setTotal and the
 * click handler read them back.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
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

/**
 * Each denomination has an EditText for the count and a TextView holding count times face value;
 * setTotal and the click handler read these TextViews as their source of truth.
 */
public class EurekaForbesDenominationScreen extends BaseActivity {
    public Button proceedButton;
    public TextView versionTv;
    /**
     * total_amount_tv shows the expected amount from the previous screen; totalCountTv shows the
     * sum of the denomination values written by setTotal.
     */
    private TextView screenTv, receiptsTv, totalAmtTv, totalCountTv, total_amount_tv;
    private EditText et500, et200, et100, et50, et20, et10, et5, et2, et1;
    private TextView tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1;
    private Context context;
    /**
     * Both are parsed from the two total TextViews on each proceed click; totalAmount is later
     * sent as the drop amount to the OTP screen.
     */
    public double totalCount;
    public double totalAmount;
    private String superMerchId;
    private String imei;
    /**
     * Default to 0 when the launching intent carries no location extras.
     */
    private Double latitude;
    private Double longitude;
    private String employeeId;
    private DataSource dataSource;
    /**
     * Raw amount string from the intent, shown in total_amount_tv and later parsed with
     * Double.parseDouble, so it has to be a plain number.
     */
    private String total_Amount;
    private String mobileNumber;

    /**
     * Sets up edge-to-edge layout, wires the nine count fields to their watchers and copies the
     * launch extras into fields used by the click handler and InitiateTask.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.eureka_forbes_denomination_screen);
        EdgeToEdge.enable(this);
        // System bar insets become padding so content is not drawn under the bars; when the
        // keyboard is open its bottom inset replaces the bottom padding, e.g. bars bottom 48 and
        // IME bottom 800 give bottom padding 800, keeping the count fields above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()); // Get IME insets

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // Insets are returned unconsumed so child views can still receive them.
            return insets;
        });
        // Light status and navigation bar appearance gives dark icons, suited to a light
        // background.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // Initialize views
        versionTv = findViewById(R.id.tv_version);
        total_amount_tv=findViewById(R.id.total_amount_tv);
        // Needed before any click, because the click handler and onPostExecute read the stored
        // username from its shared preferences.
        dataSource = new DataSource(context);
        String versionName = Utils.getVersion(context);
        if (Utils.isValidString(versionName)) {
            versionTv.setText(String.format("Version : %s", versionName));
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(R.string.Eureka_Forbes);
        receiptsTv = findViewById(R.id.tv_receipts);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        proceedButton = findViewById(R.id.btn_proceed_denomination);
        proceedButton.setOnClickListener(listener);


        // Each watcher writes into the matching tv field found further down, so those lookups must
        // stay in onCreate, before the user can type.
        et500 = findViewById(R.id.et_fivehundred);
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


        // getStringExtra yields null for a missing key and getDoubleExtra falls back to 0 for the
        // coordinates.
        Intent intent = getIntent();
        if (intent != null) {

            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id: in Eureka denomination " + superMerchId);
            latitude = intent.getDoubleExtra("LATITUDE",0);
            longitude = intent.getDoubleExtra("LONGITUDE",0);
            employeeId=intent.getStringExtra("EMPLOYEED_ID");
            Utils.logD("employeeId in denominations screen "+employeeId);
            mobileNumber=intent.getStringExtra("MOBILE_NUMBER");
            Utils.logD("Constants.MOBILE_NUMBER " +"MOBILE_NUMBER");
            // This amount is what the count total must equal before the payment is started.
            total_Amount=intent.getStringExtra("AMOUNT_FROM_MERCHANT_DETAILS_SCREEN");
        }
        total_amount_tv.setText(total_Amount);
    }
    /**
     * Increased by the value of every filled denomination on each proceed click; within this class
     * it is only logged.
     */
    public double denominationSum = 0;
    private List<DenominationData> denominationList = new ArrayList<>();
    private Gson gson = new Gson();
    private CustomDialog errDlg;
    private boolean isLogout = false;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean checked = false;
    /**
     * Filled in doInBackground with the demand rows whose checkbox flag is set, then attached to
     * the request.
     */
    public List<EurekaDemandFetchResponseData> selectedDemandData;
    /**
     * Each watcher adds its denomination value here, but it only feeds log output; the displayed
     * total comes from setTotal, which re-sums the TextViews.
     */
    public int runningTotal = 0;
    /**
     * Turns the 500 count into its value, e.g. "4" becomes 2000 in tv500; an empty field clears
     * tv500 so setTotal leaves it out.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s; both hold the same text here, and the count must be
            // digits only because it goes straight to Integer.parseInt.
            String amount = et500.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 500;
                tv500.setText(String.valueOf(total));
                runningTotal += total;
                // The total is recomputed from all TextViews instead of adjusted by a difference,
                // so editing or deleting a count gives a correct total.
                setTotal();
            } else {
                tv500.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same pattern as the 500 watcher with a factor of 200, e.g. "3" shows 600.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et200.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 200;
                tv200.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv200.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 100, e.g. "7" shows 700 in tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et100.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 100;
                tv100.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv100.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 50, e.g. "2" shows 100 in tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et50.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 50;
                tv50.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv50.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 20, e.g. "5" shows 100 in tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et20.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 20;
                tv20.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv20.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 10, e.g. "9" shows 90 in tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et10.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 10;
                tv10.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv10.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 5, e.g. "4" shows 20 in tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et5.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 5;
                tv5.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv5.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Factor 2, e.g. "6" shows 12 in tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et2.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount) * 2;
                tv2.setText(String.valueOf(total));
                runningTotal += total;
                setTotal();
            } else {
                tv2.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * For the face value of 1 the count is the value itself, so no multiplication is done.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amount = et1.getText().toString().trim();
            if (Utils.isValidString(amount)) {
                int total = Integer.parseInt(amount);
                tv1.setText(String.valueOf(total));
                runningTotal += total;
                Utils.logD("total :" + runningTotal);

                setTotal();

            } else {
                tv1.setText("");
                setTotal();
                runningTotal = runningTotal;
                Utils.logD("total :" + runningTotal);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Validates the entered amounts, builds the initiate-payment request and starts InitiateTask
     * only when the denomination total equals the expected amount.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @SuppressLint("SuspiciousIndentation")
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_proceed_denomination) {
                // Both total TextViews must pass Utils.isValidString before anything is parsed
                // below; totalCountTv gets "0" or a formatted sum from setTotal once any count has
                // been typed.
                if (Utils.isValidString(total_amount_tv.getText().toString().trim())) {
                    if (Utils.isValidString(totalCountTv.getText().toString().trim())) {

                        Utils.logD("btn listener called");
                        String amount500 = tv500.getText().toString().trim();
                        String amount200 = tv200.getText().toString().trim();
                        String amount100 = tv100.getText().toString().trim();
                        String amount50 = tv50.getText().toString().trim();
                        String amount20 = tv20.getText().toString().trim();
                        String amount10 = tv10.getText().toString().trim();
                        String amount5 = tv5.getText().toString().trim();
                        String amount2 = tv2.getText().toString().trim();
                        String amount1 = tv1.getText().toString().trim();
                        // Adds the value of every filled denomination, e.g. tv500 1500 plus tv100
                        // 200 adds 1700.
                        if (Utils.isValidString(amount500)) {
                            denominationSum = denominationSum + Integer.parseInt(amount500);
                        }
                        if (Utils.isValidString(amount200)) {
                            denominationSum = denominationSum + Integer.parseInt(amount200);
                        }
                        if (Utils.isValidString(amount100)) {
                            denominationSum = denominationSum + Integer.parseInt(amount100);
                        }
                        if (Utils.isValidString(amount50)) {
                            denominationSum = denominationSum + Integer.parseInt(amount50);
                        }
                        if (Utils.isValidString(amount20)) {
                            denominationSum = denominationSum + Integer.parseInt(amount20);
                        }
                        if (Utils.isValidString(amount10)) {
                            denominationSum = denominationSum + Integer.parseInt(amount10);
                        }
                        if (Utils.isValidString(amount5)) {
                            denominationSum = denominationSum + Integer.parseInt(amount5);
                        }
                        if (Utils.isValidString(amount2)) {
                            denominationSum = denominationSum + Integer.parseInt(amount2);
                        }
                        if (Utils.isValidString(amount1)) {
                            denominationSum = denominationSum + Integer.parseInt(amount1);
                        }
                        Utils.logD("totalamount " + denominationSum);

                        // Both texts go through Double.parseDouble, so setTotal's formatted output
                        // and the intent amount must be plain numbers; the two are compared as
                        // doubles.
                        totalCount=Double.parseDouble(totalCountTv.getText().toString().trim());
                        totalAmount=Double.parseDouble(total_amount_tv.getText().toString().trim());
                        // With an expected amount of "2000" and a count total of 1500 this alerts
                        // and stops; a one-character amount skips this check and is caught by the
                        // same comparison further down.
                        if (total_amount_tv.getText().toString().trim().length() > 1 && totalCount!=totalAmount) {
                            Utils.showSimpleAlert(EurekaForbesDenominationScreen.this, getString(R.string.amount_match), false, false, false, false, false);

                        } else {

                            Utils.logD("before requestModel ");
                            TataInitiatePaymentRequestModel requestModel = new TataInitiatePaymentRequestModel();
                            Utils.logD("after requestModel ");

                            // The request marks an agent-side payment (isCustomer 0) and carries
                            // the mobile number, location and employee id from the launch intent.
                            requestModel.setIsCustomer(0);
                            requestModel.setMobileNumber(mobileNumber);
                            // superMerchId has to be an integer string, as it is parsed here.
                            requestModel.setCorporateSuperMerchantId(Integer.parseInt(superMerchId));
                            requestModel.setBcLatitude(latitude);
                            requestModel.setBcLongitude(longitude);


                            // The stored login name is attached only when present; it is also read
                            // again for the OTP screen model.
                            String usernmae = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(usernmae)) {
                                requestModel.setBcLoginId(usernmae);
                            }
                            Utils.logD("setBcLoginId eureka's " +usernmae);
                            requestModel.setCorporateIdentifier(employeeId);
                            GenericQrDenominations genericQrDenominations = new GenericQrDenominations();
                            Utils.logD("after genericQrDenominations ");

                            // Here the raw counts, not the TextView values, go into the
                            // denomination model, e.g. three 500 notes send 3 for
                            // denominations500.
                            String denomination500 = et500.getText().toString().trim();
                            String denomination200 = et200.getText().toString().trim();
                            String denomination100 = et100.getText().toString().trim();
                            String denomination50 = et50.getText().toString().trim();
                            String denomination20 = et20.getText().toString().trim();
                            String denomination10 = et10.getText().toString().trim();
                            String denomination5 = et5.getText().toString().trim();
                            String denomination2 = et2.getText().toString().trim();
                            String denomination1 = et1.getText().toString().trim();

                            // Any filled count sets notesType to 1; when every field is empty it
                            // stays at the model's default.
                            if (Utils.isValidString(denomination1)) {
                                genericQrDenominations.setDenominations1(Integer.parseInt(denomination1));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination2)) {
                                genericQrDenominations.setDenominations2(Integer.parseInt(denomination2));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination5)) {
                                genericQrDenominations.setDenominations5(Integer.parseInt(denomination5));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination10)) {
                                genericQrDenominations.setDenominations10(Integer.parseInt(denomination10));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination20)) {
                                genericQrDenominations.setDenominations20(Integer.parseInt(denomination20));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination50)) {
                                genericQrDenominations.setDenominations50(Integer.parseInt(denomination50));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination100)) {
                                genericQrDenominations.setDenominations100(Integer.parseInt(denomination100));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination200)) {
                                genericQrDenominations.setDenominations200(Integer.parseInt(denomination200));
                                genericQrDenominations.setNotesType(1);
                            }
                            if (Utils.isValidString(denomination500)) {
                                genericQrDenominations.setDenominations500(Integer.parseInt(denomination500));
                                genericQrDenominations.setNotesType(1);
                            }
                            //here im setting the eurekaForbesDemandList to backend
                            if (Globals.eurekaForbesDemandReqModelList!=null) {
                                requestModel.setEurekaForbesDemandReqModel(Globals.eurekaForbesDemandReqModelList);
                            }



                            // The request total is the count total text, which at this point
                            // equals the expected amount.
                            genericQrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                            requestModel.setGenericQrDenominations(genericQrDenominations);

                            Utils.logD("Before initiate task");
                            // The drop amount is set only for a non-empty count total.
                            if(totalCountTv.getText().toString().trim().length()>0) {
                                requestModel.setDropAmount(Double.parseDouble(totalCountTv.getText().toString().trim()));
                            }
                            // Repeats the comparison for the case the first check skipped, e.g. an
                            // expected amount "5" against a count total of 10 alerts here.
                            if (totalCount!=totalAmount) {
                                Utils.showSimpleAlert(EurekaForbesDenominationScreen.this, getString(R.string.amount_match), false, false, false, false, false);

                            }
                            else {
                                new InitiateTask().execute(requestModel);
                            }
                        }
                    }
                    else{
                        Utils.showSimpleAlert(EurekaForbesDenominationScreen.this,"Please select denominations");
                    }
                }else{
                    Utils.showSimpleAlert(EurekaForbesDenominationScreen.this,"Please enter total amount");
                }
            }
        }
    };

    /**
     * Sums the value text of all nine TextViews, e.g. 1500 + 200 + 10 gives 1710, and writes it
     * through Utils.getFormattedPrice2; an all-empty set writes "0".
     */
    private void setTotal() {
        Utils.logD("set total");
        String amount500 = tv500.getText().toString().trim();
        String amount200 = tv200.getText().toString().trim();
        String amount100 = tv100.getText().toString().trim();
        String amount50 = tv50.getText().toString().trim();
        String amount20 = tv20.getText().toString().trim();
        String amount10 = tv10.getText().toString().trim();
        String amount5 = tv5.getText().toString().trim();
        String amount2 = tv2.getText().toString().trim();
        String amount1 = tv1.getText().toString().trim();
        int total = 0;

        if (Utils.isValidString(amount500)) {
            total = total + Integer.parseInt(amount500);
        }
        if (Utils.isValidString(amount200)) {
            total = total + Integer.parseInt(amount200);
        }
        if (Utils.isValidString(amount100)) {
            total = total + Integer.parseInt(amount100);
        }
        if (Utils.isValidString(amount50)) {
            total = total + Integer.parseInt(amount50);
        }
        if (Utils.isValidString(amount20)) {
            total = total + Integer.parseInt(amount20);
        }
        if (Utils.isValidString(amount10)) {
            total = total + Integer.parseInt(amount10);
        }
        if (Utils.isValidString(amount5)) {
            total = total + Integer.parseInt(amount5);
        }
        if (Utils.isValidString(amount2)) {
            total = total + Integer.parseInt(amount2);
        }
        if (Utils.isValidString(amount1)) {
            total = total + Integer.parseInt(amount1);
        }
        Utils.logD("total test :"+total);
        Utils.logD("total amount :" + total);
        // A zero total is written as a literal "0" rather than passed to the formatter.
        if (total!=0){
            totalCountTv.setText(Utils.getFormattedPrice2(total));
        } else {
            totalCountTv.setText("0");
        }
    }

    // This method is used to show the error dialog.
    private boolean showErrorDialog() {
        boolean flag = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            // isLogout chooses which flag set the dialog is built with and is reset so the choice
            // applies to one dialog only.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialog(this, Globals.lastErrMsg, true, false,
                        false, true, false, true);
            } else {
                errDlg = new CustomDialog(this, Globals.lastErrMsg, false, false,
                        false, true, false, true);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message keeps the same error from being shown again on a later check.
            Globals.lastErrMsg = "";
            flag = false;
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return flag;
    }

    /**
     * AsyncTask is created for the loading the data while the API is being responded.
     * It is the async task which makes the call for the API for the initiatePayment.
     */
    public class InitiateTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, Object> {
        @SuppressLint("WrongThread")
        @Override
        public Object doInBackground(TataInitiatePaymentRequestModel... tataInitiatePaymentRequestModel) {
            try {
                // When this URL fails Utils.isValidString no request is sent, and the fallback
                // below sets the null-response message.
                String INIT_URL = FingPayUtils.getEurekaInitPaymentUrl();
                TataInitiatePaymentRequestModel paymentRequestModel =  tataInitiatePaymentRequestModel[0];

                // Globals.checkBoxList is read by the same index as the demand list, so it must be
                // at least as long; a row is sent only when its flag is true.
                selectedDemandData=new ArrayList<>();

                for (int i=0;i<Globals.eurekaDemandFetchResponseData.size();i++){
                    if (Globals.checkBoxList.get(i)) {
                        selectedDemandData.add(Globals.eurekaDemandFetchResponseData.get(i));
                    }
                }
                //here im setting contactnumber
                String contactNumberString=Globals.eurekaDemandFetchResponseData.get(0).getContactNo();
                // This replaces the mobile number set by the click handler with the first demand
                // row's contact number.
                paymentRequestModel.setMobileNumber(contactNumberString);
                paymentRequestModel.setEurekaDemandFetchResponseData(selectedDemandData);

                Utils.logD("model " + paymentRequestModel);
                if (Utils.isValidString(INIT_URL)) {
                    String json = gson.toJson(paymentRequestModel);
                    Utils.logD("json " +paymentRequestModel);
                    if (Utils.isValidString(json)) {
                        InputStream inputStream = HttpRequest.postData(INIT_URL, json,context);
                        // When the post returns no stream, the null-response message is set, so
                        // onPostExecute shows the error dialog instead of moving to the next screen.
                        if (inputStream != null) {
                            Utils.isGzipEnabled(context);
                            TataCapitalAgentResponse agentResponse = (TataCapitalAgentResponse) Utils.parseResponse(inputStream, TataCapitalAgentResponse.class);
                            Utils.logD("response of init  " + agentResponse);
                            if (agentResponse != null) {
                                Utils.logD(agentResponse.toString());
                                if (agentResponse.isStatus()) {
                                    // A successful status stores the response data and its
                                    // transaction id, which onPostExecute passes to the OTP
                                    // screen.
                                    Globals.requestModel = agentResponse.getData();

                                    Globals.fingpayTransactionId = Globals.requestModel.getFingpayTxnId();
                                } else {
                                    // A failed status keeps the server message so the error dialog
                                    // shows it.
                                    Globals.lastErrMsg = agentResponse.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            // Guarantees that a run with no result always leaves a message, so onPostExecute shows
            // a dialog instead of doing nothing.
            if (Globals.requestModel == null && !Utils.isValidString(Globals.lastErrMsg))
                Globals.lastErrMsg = getString(R.string.response_null);
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Navigation needs both no pending error and a stored result; showErrorDialog is
            // called first, so an error is shown before the result is checked.
            if (showErrorDialog() && Globals.requestModel != null) {
                ScanQrInitiatePaymentModel postmodel = new ScanQrInitiatePaymentModel();
                postmodel.setMobileNumber(mobileNumber);
                postmodel.setFingpayTxnId(Globals.fingpayTransactionId);
                postmodel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                postmodel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                // The drop amount is the expected amount parsed on the click, which equalled the
                // count total at that time.
                postmodel.setDropAmount(totalAmount);
                Intent intent = new Intent(context, EurekaForbesOTPScreen.class);
                // FORWARD_RESULT hands the result the OTP screen sets to whoever started this
                // activity, since this screen finishes right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("IMEI", imei);
                intent.putExtra("IS_AGENT_FLAG_SATYA", true);
                intent.putExtra("MOBILE", mobileNumber);
                intent.putExtra("type", "Eureka");
                intent.putExtra("postmodel", postmodel);
                // Concatenating with an empty string sends "null" as text when the extra was
                // missing.
                intent.putExtra("SUPER_MERCHANTID", ""+superMerchId);
                intent.putExtra("EMPLOYEED_ID",employeeId);
                Utils.logD("employee id in denomination screen  passing to other intent "+employeeId);
                Bundle bundle = new Bundle();
                bundle.putDouble("TotalAmount",totalAmount);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
            // The progress dialog is hidden on both paths; showErrorDialog may already have done
            // so.
            Utils.dismissProgressDialog();
            super.onPostExecute(o);
        }

        @Override
        public void onPreExecute() {
            // The error message and the result are cleared before the call, so onPostExecute only
            // reports what this run sets.
            Globals.lastErrMsg = "";
            Globals.requestModel = null;
            // Any open progress dialog is dismissed before a new one is shown, so only one is open
            // at a time; a failure here is only logged and the request still runs.
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }
}
