/*
 * Runs a two-step customer bill payment form. It loads the biller's input definitions and payment
 * types, has the user fill search fields and a mobile number, fetches the customer's dues, then
 * starts a payment and hands over to the OTP screen. The definitions come from a same-day
 * preference cache or from a GET request, and BuildUi turns them into dropdowns and fields added
 * in code. The first button validates those fields into a customer-data request and runs
 * DemandFetchData, whose result is kept in Globals and drives the details table, the amount rules
 * and an optional second dropdown. The second button builds the initiation request from that
 * result and runs InitiatePaymentTask, which calls goNext on success. The background tasks report
 * errors only through Globals.lastErrMsg, which each onPreExecute clears and showErrorDialog shows
 * and clears.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttribute;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttributesData;
import com.selbetix.ubercms_bc_sdk.data.PayworldBajajCustomerResponseResultModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldCorporates;
import com.selbetix.ubercms_bc_sdk.data.PayworldCustomerDataRequestModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldSubscriberType;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the containers it fills at run time, the request models of both steps and the coordinates
 * passed in by the caller. Globals holds the fetched data and the payment model that goNext
 * prepares before the OTP screen opens.
 */
public class BajajFinanceCustomerScreen extends AppCompatActivity {
    private Gson gson = new Gson();
    /**
     * Used for the login name and as the cache of the fetched input definitions.
     */
    private DataSource dataSource;
    /**
     * mobileNumber feeds both requests. amountEt holds either a typed amount or one filled in by
     * code for foreclosure and advance EMI.
     */
    private EditText mobileNumber, amountEt;
    private TextView tvHeader;
    private Button nextBtn, nextBtnForInitiatePayment;
    /**
     * linearLayout gets the search fields, linearLayoutForPaymentType the payment-type dropdown
     * and tableLayout the fetched consumer data. linearLayoutOfExtraDropDown gets the caption and
     * spinner of the second dropdown, and amountLayout the amount entry shown after a fetch.
     */
    private LinearLayout linearLayout, tableLayout, linearLayoutForPaymentType, linearLayoutOfExtraDropDown, amountLayout;
    private Context context;
    /**
     * Parsed again from amountEt on every payment tap. It is a boxed Double, so it stays null
     * until the first parse.
     */
    private Double amount;
    /**
     * Input definitions. Each entry gives the key, caption, hint and regex used to build one
     * field.
     */
    private List<PayworldSubscriberType> subscriberTypeList;
    private InitiatePaymentRequestModel initiatePaymentRequestModel;
    /**
     * Sent as the partner code text "391" in both requests.
     */
    private final int  operatorId =391;
    /**
     * Written by InitiatePaymentTask on its background thread and read in its onPostExecute, which
     * AsyncTask runs on the main thread after doInBackground has returned.
     */
    private InitialPaymentGeneralResponse initiatePaymentResponse;
    /**
     * Rebuilt on every first-button tap by handleNextButtonClick, then given the payment type and
     * posted by DemandFetchData.
     */
    private PayworldCustomerDataRequestModel payworldCustomerDataRequestModel;
    private List<EditText> editTextList = new ArrayList<>();
    private CustomDialog errDlg;
    /**
     * Coordinates from the launching intent, 0.0 when the extras are missing. They are copied into
     * the payment-initiation request.
     */
    private double latitude = 0.0, longitude = 0.0;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Set when payment initiation answers with status code 10006.
     */
    private boolean isLogout = false;

    private List<String> paymentTypeValue;
    /**
     * Payment type echoed back by the demand fetch. The handlers branch on "overdue",
     * "partpayment", "advanceemi" and "foreclosure". It is empty until a fetch succeeds, so every
     * option branch falls through before then.
     */
    private String selectedOption;
    private String flexiFlag ="";
    private Geocoder geocoder;
    private LocationManager locationManager;
    /**
     * Padding for the consumer table on every side except the right.
     */
    private int paddingInPx;
    /**
     * Consumer data of the last fetch, as rendered by createTable.
     */
    private Map<String, String> tableLayoutMap;


    /**
     * Sets up insets, binds views and listeners, and reads the coordinates. It then loads the
     * input definitions, which builds the dynamic part of the form either at once from the cache
     * or later, when the network task finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bajaj_finance_customer_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets so content clears the status and navigation bars,
        // since edge-to-edge drawing is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // While the keyboard is shown, its inset replaces the bottom padding so the fields
            // stay above it. For example, a 48 px navigation bar and an 820 px keyboard give 820
            // px of bottom padding.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // Dark status bar icons for a light background
            windowInsetsController.setAppearanceLightNavigationBars(true); // Dark navigation bar icons for a light background
        }

        linearLayout = findViewById(R.id.linearLayoutContainer);
        linearLayoutForPaymentType = findViewById(R.id.container_for_payment_type);
        // The activity serves as its own context for dialogs, the DataSource and the background
        // tasks.
        context = BajajFinanceCustomerScreen.this;
        dataSource = new DataSource(BajajFinanceCustomerScreen.this);
        mobileNumber = findViewById(R.id.mobile_number_for_otp);
        // The same watcher is attached to every field built by the one-argument
        // addTextViewAndEditText. Any edit to these lookup inputs discards the fetched result.
        mobileNumber.addTextChangedListener(textWatcher);
        selectedOption = "";


        tvHeader = findViewById(R.id.tv_screen_name);
        tvHeader.setText("Bajaj Finance Ltd-Customer");

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(buttonClickListener);

        paymentTypeValue =new ArrayList<>();
        // Start empty so that BuildUi and the watcher can run before the definitions arrive.
        subscriberTypeList = new ArrayList<>();
        tableLayout = findViewById(R.id.linearLayoutContainer2);
        linearLayoutOfExtraDropDown = findViewById(R.id.linearLayoutContainer3);
        amountEt = findViewById(R.id.amount);
        amountLayout = findViewById(R.id.amount_layout);

        nextBtnForInitiatePayment = findViewById(R.id.btn_next_for_initiate_payment);
        // Both buttons share one listener, which tells them apart by view id.
        nextBtnForInitiatePayment.setOnClickListener(buttonClickListener);

        // Replaced again on every payment tap. This instance only takes flexi-type choices made
        // before the first tap.
        initiatePaymentRequestModel = new InitiatePaymentRequestModel();

        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        // This call has to come after every container has been found, because on a cache hit it
        // builds the form synchronously.
        getPayworldSubscriberTypeList();
    }

    /**
     * Only afterTextChanged acts. It throws away the last fetch result, so after an edit the
     * amount is empty and a payment tap stops at the amount check until a new fetch shows the
     * amount field again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The table and the second dropdown are emptied so the next fetch rebuilds them.
            // createTable only runs when the table is empty.
            if(tableLayout.getVisibility() == View.VISIBLE){
                tableLayout.setVisibility(View.GONE);
                tableLayout.removeAllViews();
                linearLayoutOfExtraDropDown.removeAllViews();

            }
            if(amountLayout.getVisibility()==View.VISIBLE){
                amountLayout.setVisibility(View.GONE);
                amountEt.setText("");
            }
        }
    };

    /**
     * The first button validates the inputs and fetches the dues. The second builds and sends the
     * payment request from that fetch.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_next) {
                Utils.logD("In btn_next");
                // handleNextButtonClick shows its own error dialog before returning false, so this
                // branch only logs.
                if (handleNextButtonClick()) {

                    String selectedValue="";
                    // Reads the payment-type dropdown into the request model. If several spinners
                    // were present the last one wins. With no spinner, selectedValue stays empty
                    // and the fetch goes ahead with no payment type set.
                    for(int pos = 0;pos<linearLayoutForPaymentType.getChildCount();pos++){
                        View view = linearLayoutForPaymentType.getChildAt(pos);
                        if(view instanceof Spinner) {
                             selectedValue = (String) ((Spinner) view).getSelectedItem();
                             payworldCustomerDataRequestModel.setPaymentType(selectedValue);
                             Utils.logD(selectedValue);
                        }else {
                            Utils.logD("It is not spinner "+pos);
                        }
                    }
                    Utils.logD("how many instances in linearlayoutforpaymenttype"+linearLayoutForPaymentType.getChildCount());
                    Utils.logD("Selected optn in listener is "+selectedOption);
                    // The placeholder sits at position 0 of the payment-type adapter. Leaving it
                    // selected stops the fetch here.
                    if(selectedValue.equals("Select an option")) {
                        Utils.showSimpleAlert(BajajFinanceCustomerScreen.this, "Please select a payment type");
                    }
                    else{
                        // Clears the previous result before the new fetch so the empty-table check
                        // in onPostExecute builds a fresh table.
                        tableLayout.removeAllViews();
                        linearLayoutOfExtraDropDown.removeAllViews();
                        amountLayout.setVisibility(View.GONE);
                        amountEt.setText("");
                        new DemandFetchData().execute(payworldCustomerDataRequestModel);
                    }




                }else{
                    Utils.logD("Encountered an error");
                }
            } else if (v.getId() == R.id.btn_next_for_initiate_payment) {
                // A new model is created on every tap, so fields from an earlier tap don't carry
                // over. The partpayment branch below sets flexiType again from the second
                // dropdown.
                initiatePaymentRequestModel = new InitiatePaymentRequestModel();
                Utils.logD("btn_next_for_initiate_payment");
                Utils.logD("selected payment type is "+selectedOption);
                // An empty amount field is rejected before parsing. This is the state after any
                // input edit or payment-type change.
                if(Utils.isValidString(amountEt.getText().toString())){
                    // parseDouble throws NumberFormatException on text that isn't numeric, for
                    // example ".". That is reported as an invalid amount.
                    try {
                        amount = Double.parseDouble(amountEt.getText().toString());
                    } catch (NumberFormatException e) {
                        Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Enter a valid amount");
                        return;
                    }
                    // The bounds come from the fetched result and are inclusive. With a minimum of
                    // 100 and a maximum of 5000, both 100 and 5000 pass and 99.99 is rejected.
                    if(amount >= Globals.payworldBajajCustomerResponseResultModel.getMinAmt() && amount <= Globals.payworldBajajCustomerResponseResultModel.getMaxAmt()){
                        Utils.logD("Mobile Number "+mobileNumber.getText().toString());
                        // A number passes only if it has exactly 10 characters and starts with 6,
                        // 7, 8 or 9. "9876543210" passes, while "5876543210" and "987654321" fail.
                        // handleNextButtonClick applies the same rule.
                        if(mobileNumber.getText().toString().length()==10 && mobileNumber.getText().toString().charAt(0) >= '6' && mobileNumber.getText().toString().charAt(0) <= '9'){
                            // For overdue, partpayment and foreclosure the drop amount is the
                            // typed text parsed again. For advanceemi it is the amount
                            // calculateTotalEmiAmount wrote into the locked field. Any other
                            // option leaves the drop amount unset.
                            if(selectedOption.equals("overdue")){
                                initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
                            }else if(selectedOption.equals("partpayment")){
                                initiatePaymentRequestModel.setEmiChangeFlag(Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo().getFlexiFlag());
                                initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
                                View flexiView = linearLayoutOfExtraDropDown.getChildAt(1);
                                if (flexiView instanceof Spinner) {
                                    initiatePaymentRequestModel.setFlexiType(((Spinner) flexiView).getSelectedItem().toString());
                                }
                            }else if(selectedOption.equals("advanceemi")){
                                initiatePaymentRequestModel.setDropAmount(amount);
                                Utils.logD("Everything is calculated from the method which is calculatetotalemi");
                            }else if(selectedOption.equals("foreclosure")){
                                Utils.logD("foreclosure");
                                initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
                                // Foreclosure keeps the field locked. DemandFetchData has already
                                // filled it with the bill's maximum value.
                                amountEt.setEnabled(false);
                            }else{
                                Utils.logD("SelectedOption is "+selectedOption);
                            }
                            // These fields are the same for every option. The merchant id 1319
                            // matches the one passed to the fetch requests and set again in
                            // goNext.
                            initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
                            initiatePaymentRequestModel.setCorporateSuperMerchantId(1319);
                            initiatePaymentRequestModel.setBcLatitude(latitude);
                            initiatePaymentRequestModel.setBcLongitude(longitude);
                            initiatePaymentRequestModel.setIsCustomer(1);
                            initiatePaymentRequestModel.setCmsPartnerFlag(1);
                            initiatePaymentRequestModel.setPartnerCode(String.valueOf(operatorId));

                            // The login id is added only when the stored user name is non-empty.
                            String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(loginId)) {
                                initiatePaymentRequestModel.setBcLoginId(loginId);
                            }
                            initiatePaymentRequestModel.setSource("APP");
                            initiatePaymentRequestModel.setBillerName(Globals.selectedCorporateModel.getSuperMerchantName());
                            // The whole fetched result goes with the request, including emiNo,
                            // which calculateTotalEmiAmount sets for advance EMI.
                            initiatePaymentRequestModel.setBajajCustomerResponse(Globals.payworldBajajCustomerResponseResultModel);
                            // partpayment and advanceemi also need a choice in the second
                            // dropdown, which sits at index 1 after its caption at index 0. For
                            // partpayment with flexi flag other than "N" that dropdown is never
                            // built, so the child at index 1 is not a Spinner and the payment
                            // starts without a choice.
                            if(!selectedOption.equals("partpayment") && !selectedOption.equals("advanceemi")) {
                               new InitiatePaymentTask().execute(initiatePaymentRequestModel);
                            }else{
                                Utils.logD("econd check of partpayment and advanceemi");
                                View extraDropDownView =linearLayoutOfExtraDropDown.getChildAt(1);
                                if (extraDropDownView instanceof Spinner) {
                                    Spinner extraSpinner = (Spinner) extraDropDownView;
                                    Utils.logD("selected item from spinner " + extraSpinner.getSelectedItem());
                                    String selectedItem = extraSpinner.getSelectedItem().toString();
                                    // The placeholder can still be the initial selection even
                                    // though it is disabled in the list, so it is rejected here.
                                    if(selectedItem.equals("Select an option")){
                                        Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Please select an option");
                                    }
                                    else{
                                        new InitiatePaymentTask().execute(initiatePaymentRequestModel);

                                    }
                                } else if (selectedOption.equals("partpayment")) {
                                    new InitiatePaymentTask().execute(initiatePaymentRequestModel);
                                }

                            }

                        }else{
                            Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Enter a valid mobile number");
                        }
                    }else{
                        Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Amount should be between "+Globals.payworldBajajCustomerResponseResultModel.getMinAmt() +" and "+Globals.payworldBajajCustomerResponseResultModel.getMaxAmt() );
                    }
                }else{
                    Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Enter a valid amount");
                }
            }
        }
    };

    /**
     * Used by BuildUi when there is no search-by choice. It appends the caption and field for one
     * definition directly to linearLayout, where handleNextButtonClick reads them as direct
     * EditText children. A caption without a description adds a label but no field. Without a
     * caption nothing is added.
     */
    private void addTextViewAndEditText(int index) {
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int marginDp = 25;
        // 25 dp becomes 50 px at density 2.0. The cast drops any fractional pixel.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
        textViewParams.topMargin = marginPx;
        if(Utils.isValidString(subscriberTypeList.get(index).getInputCaption())) {
            TextView textView = new TextView(BajajFinanceCustomerScreen.this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(textViewParams);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout.addView(textView);


            if (Utils.isValidString(subscriberTypeList.get(index).getInputDescription())) {
                EditText editText = new EditText(BajajFinanceCustomerScreen.this);
                editText.setId(index); // Set an ID for the EditText if needed
                // handleNextButtonClick splits this key;caption;regex tag to name the attribute,
                // word the error and validate the input.
                editText.setTag(subscriberTypeList.get(index).getKey() + ";" + subscriberTypeList.get(index).getInputCaption() + ";" + subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription());
                editText.addTextChangedListener(textWatcher);
                editText.setTextAppearance(R.style.edit_text);
                int heightInDp = 52;
                int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, getResources().getDisplayMetrics());
                ViewGroup.LayoutParams editTextParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);

                editText.setLayoutParams(editTextParams);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(BajajFinanceCustomerScreen.this, R.drawable.merchant_box));
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(BajajFinanceCustomerScreen.this, R.color.black));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // text size in SP
                editText.setCursorVisible(true);
                // Set input type if needed
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));

                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());

                int maxLength = Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx());
                InputFilter[] filters = new InputFilter[1];
                // The length filter stops typing past the limit derived from the regex, so longer
                // input never reaches validation.
                filters[0] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(filters);
                // Fields are added in definition order, and handleNextButtonClick sends the
                // attributes in that same order.
                linearLayout.addView(editText);
                editTextList.add(editText);

            } else {
                Utils.logD("InputDescription is not valid");
            }
        }else{
            Utils.logD("InputCaption is not valid");

        }
    }

    /**
     * Rounds to the nearest pixel. For example, 5 dp at density 2.75 is 13.75 and gives 14. The
     * applyDimension casts elsewhere truncate instead.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * If the definitions were fetched today they come from the preference cache. Otherwise
     * FetchCorporateData fetches and caches them and then calls BuildUi. A same-day timestamp
     * whose cache is missing, or lacks attributes or subscriber types, shows an alert and builds
     * no form. It does not fall back to the network.
     */
    private void getPayworldSubscriberTypeList(){
        if(Utils.checkIfCalledToday(context, "BAJAJ_FINANCE_CUSTOMER_CALLED")){
            Utils.logD("Api already called today");
            if(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER")!=null && gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER"), PayworldCorporates.class).getAttributes()!=null && gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER"), PayworldCorporates.class).getAttributes().getSubscriberType() != null){
                Globals.bajajFinanceCustomerPayworldCorporateData = gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER"), PayworldCorporates.class);
                subscriberTypeList = gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER"), PayworldCorporates.class).getAttributes().getSubscriberType();
                paymentTypeValue = gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER"), PayworldCorporates.class).getAttributes().getPaymentTypeValue();
                BuildUi();
            }else{
                Utils.showSimpleAlert(BajajFinanceCustomerScreen.this, "Data is not stored in DB");
            }
        }else{
            Utils.logD("Calling Api today");
            new FetchCorporateData().execute();
        }
    }

    /**
     * The payment-type dropdown comes first, when any types exist. The first definition's optionBy
     * picks the layout: if set, one "Search By" spinner over all definitions; if empty, one field
     * per definition. An empty definition list makes get(0) throw, and the catch logs it, leaving
     * only the payment-type dropdown.
     */
    private void BuildUi(){
        try{
            if(paymentTypeValue!=null && paymentTypeValue.size()>0){
                Utils.logD("createDropdownPaymentType");
                createDropdownPaymentType();
            }
            if(Utils.isValidString(subscriberTypeList.get(0).getOptionBy())){
                Utils.logD("createDropdown");
                createDropdown();
            }else {
                Utils.logD("else part in build ui");
                for(int i = 0;i<subscriberTypeList.size();i++){
                    addTextViewAndEditText(i);
                }
            }
        }catch (Exception e){
            Utils.logD("error while building UI");
            e.printStackTrace();
        }
    }


    /**
     * Starts a fresh request model on every call, walks linearLayout's children in order and turns
     * each filled, regex-valid field into a key/value attribute. The first empty or mismatching
     * field shows "Enter valid <caption>" and returns false. The mobile number is checked last.
     * True means the model holds all attributes and the mobile number; the caller adds the payment
     * type.
     */
    private boolean handleNextButtonClick(){
        Utils.logD("handleNextButtonClick");
        payworldCustomerDataRequestModel = new PayworldCustomerDataRequestModel();
        payworldCustomerDataRequestModel.setPartnerCode(String.valueOf(operatorId));
        List<PayworldAttribute> payworldAttributeDataList = new ArrayList<>();
        Utils.logD("linearLayout.size() :"+linearLayout.getChildCount());
        for(int index =0;index<linearLayout.getChildCount();index++){
            // A spinner built by createDropdown is followed by the layout holding the fields of
            // the chosen search type. Only that next sibling is inspected. With the placeholder
            // chosen it is empty, so no attribute is added and validation moves on.
            View view = linearLayout.getChildAt(index);
            if(view instanceof Spinner) {

                Utils.logD("Selected Option from Spinner " + index + ": " + (String) ((Spinner) view).getSelectedItem());
                LinearLayout linearLayout1 = null;
                if (index + 1 < linearLayout.getChildCount()) {
                    View nextView = linearLayout.getChildAt(index + 1);
                    if (nextView instanceof LinearLayout) {
                        linearLayout1 = (LinearLayout) nextView;
                    }
                }
                if (linearLayout1 != null) {
                    for (int childIndex = 0; childIndex < linearLayout1.getChildCount(); childIndex++) {
                        View childView = linearLayout1.getChildAt(childIndex);

                        if (childView instanceof EditText) {
                            EditText editText = (EditText) childView;

                            String inputValue = editText.getText().toString();
                            // The -1 limit keeps trailing empty parts. "id;Customer Id;" splits
                            // into three parts with an empty regex, while the default split would
                            // drop it and parts[2] would throw.
                            String[] parts = editText.getTag().toString().split(";", -1);
                            Utils.logD("parts: " + Arrays.toString(parts));
                            Utils.logD("Outside of the if");
                            if (!Utils.isValidString(inputValue)) {
                                Utils.logD("Testlog1");
                                errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                                errDlg.setTitle(getString(R.string.alert_dialog_title));
                                errDlg.setCancelable(false);
                                errDlg.show();
                                return false;
                            } else {
                                // An empty regex part skips matching, so any non-empty value is
                                // accepted.
                                if (Utils.isValidString(parts[2])) {
                                    // Reuses the model's list once it holds attributes, so every
                                    // field appends to one growing list in view order.
                                    if (Utils.isValidArrayList((ArrayList<?>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())) {
                                        payworldAttributeDataList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                    }
                                    if (matchesRegex(inputValue, parts[2])) {
                                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                                        payworldAttribute.setKey(parts[0]);
                                        payworldAttribute.setValue(inputValue);
                                        payworldAttributeDataList.add(payworldAttribute);
                                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeDataList);
                                    } else {
                                        Utils.logD("Testlog1");
                                        errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                                        errDlg.setTitle(getString(R.string.alert_dialog_title));
                                        errDlg.setCancelable(false);
                                        errDlg.show();
                                        return false;
                                    }
                                } else {
                                    if (Utils.isValidArrayList((ArrayList<?>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())) {
                                        payworldAttributeDataList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                    }
                                    PayworldAttribute payworldAttribute = new PayworldAttribute();
                                    payworldAttribute.setKey(parts[0]);
                                    payworldAttribute.setValue(inputValue);
                                    payworldAttributeDataList.add(payworldAttribute);
                                    payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeDataList);
                                }

                            }

                        }
                    }
                }
            }else if(view instanceof EditText){
                Utils.logD("Into editText part");
                EditText editText = (EditText) view;
                String inputValue = editText.getText().toString();
                String[] parts = editText.getTag().toString().split(";", -1);
                Utils.logD("parts: " + Arrays.toString(parts));
                Utils.logD("Input for " + parts[0] + ": " + inputValue + " max length: "+getMaxLengthOfEditText(editText)+" regex: "+ parts[2]+" matched with regex :"+matchesRegex(inputValue,parts[2]));
                // The value for the key "applid" is stored in Globals before validation, so it is
                // kept even when this call later returns false.
                if(parts[0].equals("applid")){
                    Globals.codeValueofBajajCustomer = inputValue;
                }
                Utils.logD("Outside of the if");
                if(!Utils.isValidString(inputValue)){
                    errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return false;
                }else{
                    Utils.logD("Into 1st if");
                    if(Utils.isValidString(parts[2])){
                        Utils.logD("Into 2nd if");
                        if(matchesRegex(inputValue,parts[2])){
                            Utils.logD("Into 3rd if "+index);
                            Utils.logD("payworldCustomerDataRequestModel "+gson.toJson(payworldCustomerDataRequestModel)+" getPayworldAttributeDataList "+payworldCustomerDataRequestModel.getPayworldAttributeDataList());
                            Utils.logD("payworldCustomerDataRequestModel!=null "+ (payworldCustomerDataRequestModel!=null)+" payworldCustomerDataRequestModel.getPayworldAttributeDataList()!=null"+(payworldCustomerDataRequestModel.getPayworldAttributeDataList()!=null));
                            // The first valid field finds the model's list empty and starts a new
                            // one. Later fields append to it.
                            if (payworldCustomerDataRequestModel!=null && payworldCustomerDataRequestModel.getPayworldAttributeDataList()!=null && payworldCustomerDataRequestModel.getPayworldAttributeDataList().size()!=0) {
                                Utils.logD("Into 4rth if");
                                payworldAttributeDataList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                            }else{
                                Utils.logD("Into else of 4rth if " +index);
                                payworldAttributeDataList = new ArrayList<>();
                            }
                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                            Utils.logD("parts is "+Arrays.toString(parts));
                            Utils.logD("Parts[0] is "+parts[0]);
                            payworldAttribute.setKey(parts[0]);
                            Utils.logD("below parts");
                            payworldAttribute.setValue(inputValue);
                            payworldAttributeDataList.add(payworldAttribute);
                            payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeDataList);
                        }else{
                            errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                            errDlg.setCancelable(false);
                            errDlg.show();
                            return false;
                        }
                    }else{
                        Utils.logD("Into BIG ELSE part");
                        if (Utils.isValidArrayList((ArrayList<?>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())) {
                            payworldAttributeDataList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                        }
                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                        Utils.logD("parts list is "+parts);
                        payworldAttribute.setKey(parts[0]);
                        payworldAttribute.setValue(inputValue);
                        payworldAttributeDataList.add(payworldAttribute);
                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeDataList);
                    }
                }
            }

        }

        // Checked after all attributes, using the same rule as the payment handler: 10 characters
        // with a first character from 6 to 9.
        String inputValue = mobileNumber.getText().toString();
        if(Utils.isValidString(inputValue) && inputValue.length()==10 && inputValue.charAt(0) >= '6' && inputValue.charAt(0) <= '9'){
            payworldCustomerDataRequestModel.setMobileNumber(inputValue);
        }else {
            errDlg = new CustomDialog((Activity) context, "Enter valid mobile number", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Runs only after a successful initiation. It copies the drop amount, mobile number and
     * transaction id from the stored response into a fresh payment model in Globals, then opens
     * the OTP screen and closes this one. With no stored response it only logs.
     */
    private void goNext() {
        Globals.paymentModelBajajCustomer = new ScanQrInitiatePaymentModel();
        if(Globals.initiatePaymentResponseModel!=null){
            if(dataSource.shardPreferences.getValue("USERNAME_PREF")!=null){
                Globals.paymentModelBajajCustomer.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
            }else{
                Utils.logD("dataSource.shardPreferences.getValue(Constants.USERNAME_PREF is null");
            }
            Globals.paymentModelBajajCustomer.setDropAmount(Globals.initiatePaymentResponseModel.getData().getDropAmount());
            Globals.paymentModelBajajCustomer.setMobileNumber(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
            Globals.paymentModelBajajCustomer.setFingpayTxnId(Globals.initiatePaymentResponseModel.getData().getFingpayTxnId());
            Globals.paymentModelBajajCustomer.setCorporateSuperMerchantId(1319);
            Intent intent = new Intent(context, CmsOtpScreen.class);
            // FLAG_ACTIVITY_FORWARD_RESULT hands the job of returning a result to the OTP screen,
            // so its result reaches whoever started this activity. Finishing here takes the form
            // off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }else{
            Utils.logD("Globals.initiatePaymentResponseModel is null");
        }
    }

    /**
     * Writes the fetched definitions as JSON and stamps today's call. The startup loader reads
     * this pair to choose between the cache and the network. Called from FetchCorporateData's
     * background thread.
     */
    private void saveData() {
        String data = gson.toJson(Globals.bajajFinanceCustomerPayworldCorporateData);
        dataSource.shardPreferences.set("BAJAJ_FINANCE_CUSTOMER", data);
        Utils.updateTimeStamp(context, "BAJAJ_FINANCE_CUSTOMER_CALLED");
    }


    private void loadData() {
        String val = dataSource.shardPreferences.getValue("BAJAJ_FINANCE_CUSTOMER");
        Type type = new TypeToken<ArrayList<PayworldCorporates>>() {}.getType();
        Globals.bajajFinanceCustomerPayworldCorporateData = gson.fromJson(val, type);
        subscriberTypeList = Globals.bajajFinanceCustomerPayworldCorporateData.getAttributes().getSubscriberType();
    }

    /**
     * Fetches the definitions with a GET request and, if the response carries a non-empty
     * subscriber list, adopts and caches them. Every failure writes a message to
     * Globals.lastErrMsg, and onPostExecute builds the form only when no message was set.
     */
    public class FetchCorporateData extends AsyncTask<Object, Object, Object> {
        @Override
        public Object doInBackground(Object... params) {
            try {
                int operatorId = 391;
                String corporateUrl = FingPayUtils.getpayworldCorporateUrl(operatorId);
                // An empty URL skips the request without setting a message, so onPostExecute still
                // calls BuildUi with whatever lists are loaded.
                if (Utils.isValidString(corporateUrl)) {
                    InputStream response = HttpRequest.getInputStreamFromUrl(corporateUrl, BajajFinanceCustomerScreen.this.context, Globals.imei,String.valueOf(1319));
                    if (response != null) {
                        Utils.logD("response is not null from backend");
                        GeneralResponse generalResponseModel = (GeneralResponse) Utils.parseResponse(response, GeneralResponse.class, getApplicationContext());
                        if (generalResponseModel != null) {
                            Utils.logD(generalResponseModel.toString());
                            // A false status carries the server's message into the error dialog.
                            if (generalResponseModel.isStatus()) {
                                Utils.logD(generalResponseModel.toString());
                                if (generalResponseModel.getData() != null) {
                                    Utils.logD("data is not null");
                                    // The response data is written back to JSON and parsed into
                                    // the typed corporate model.
                                    PayworldCorporates payworldCorporates = gson.fromJson(gson.toJson(generalResponseModel.getData()), PayworldCorporates.class);
                                    if (payworldCorporates != null) {
                                        Utils.logD("payworldCorporates is not null");
                                        PayworldAttributesData payworldAttributesData = payworldCorporates.getAttributes();
                                        if (payworldAttributesData != null) {
                                            Utils.logD("attributes is not null");
                                            // Only a non-empty subscriber list replaces the fields
                                            // and the cache. paymentTypeValue comes from the same
                                            // attributes and may be null, which BuildUi allows.
                                            if (Utils.isValidArrayList((ArrayList<?>)payworldAttributesData.getSubscriberType())) {
                                                subscriberTypeList = payworldAttributesData.getSubscriberType();
                                                paymentTypeValue = payworldAttributesData.getPaymentTypeValue();
                                                Globals.bajajFinanceCustomerPayworldCorporateData = payworldCorporates;
                                                saveData();
                                            }else{
                                                Utils.logD("attributes is null");
                                                Globals.lastErrMsg = "subscriberType is not valid";
                                            }
                                        }else{
                                            Utils.logD("attributes is null");
                                            Globals.lastErrMsg = "attributes is null";
                                        }
                                    }else{
                                        Utils.logD("payworldCorporates is null");
                                        Globals.lastErrMsg = "payworldCorporates is null";
                                    }
                                }else{
                                    Utils.logD("data is null");
                                    Globals.lastErrMsg = getString(R.string.no_data);
                                }
                            } else {
                                Utils.logD("status is false");
                                Globals.lastErrMsg = generalResponseModel.getMessage();
                            }
                        } else {
                            Utils.logD("response is null after parsing");
                            Globals.lastErrMsg = "Error parsing response";
                        }
                    } else {
                        Utils.logD("response is null from backend");
                        // A message already set in this run is kept. onPreExecute clears the
                        // shared message before every run.
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // The progress dialog closes first. The form is built only when showErrorDialog finds
            // no pending message.
            Utils.dismissProgressDialog();
            if (showErrorDialog()) {
                BuildUi();
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Clearing the shared message ties any later message to this run. Any earlier progress
            // dialog is closed before a new one opens.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(BajajFinanceCustomerScreen.this.context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }
    }


    /**
     * Posts the customer-data request as JSON, maps the response data into the fetched result and
     * stores it in Globals, where createTable, the amount rules and the payment request read it.
     * On failure it returns the empty model created at the start. onPostExecute skips that model
     * whenever a message is pending.
     */
    public class DemandFetchData extends AsyncTask<PayworldCustomerDataRequestModel, Object, PayworldBajajCustomerResponseResultModel> {
        @Override
        public PayworldBajajCustomerResponseResultModel doInBackground(PayworldCustomerDataRequestModel... params) {
            PayworldBajajCustomerResponseResultModel payworldBajajCustomerResponseResultModel =new PayworldBajajCustomerResponseResultModel();
            try {
                String corporateDemandFetchUrl = FingPayUtils.getpayworldCorporateDemandFetchUrl();
                PayworldCustomerDataRequestModel customerDataRequestModel = params[0];
                if (Utils.isValidString(corporateDemandFetchUrl) && customerDataRequestModel != null) {
                    String postData = gson.toJson(customerDataRequestModel);
                    if (Utils.isValidString(corporateDemandFetchUrl)) {
                        // The merchant id 1319 is passed with the post, matching the id set in the
                        // payment request.
                        InputStream response = HttpRequest.postDataWithCustomSuperMerchatId(corporateDemandFetchUrl, postData, BajajFinanceCustomerScreen.this.context,String.valueOf(1319));
                        if (response != null) {
                            Utils.logD("response is not null from backend");
                            GeneralResponse generalResponseModel = (GeneralResponse) Utils.parseResponse(response, GeneralResponse.class, getApplicationContext());
                            if (generalResponseModel != null) {
                                Utils.logD(generalResponseModel.toString());
                                if (generalResponseModel.isStatus()) {
                                    Utils.logD(generalResponseModel.toString());
                                    if (generalResponseModel.getData() != null) {
                                        Utils.logD("data is not null");
                                        // Same JSON round trip as in FetchCorporateData, this time
                                        // into the fetched-result type.
                                        payworldBajajCustomerResponseResultModel = gson.fromJson(gson.toJson(generalResponseModel.getData()), PayworldBajajCustomerResponseResultModel.class);
                                        if (payworldBajajCustomerResponseResultModel != null) {
                                            Utils.logD("payworldBajajCustomerResponseResultModel is not null");
                                            Utils.logD("payworldBajajCustomerResponseResultModel "+gson.toJson(payworldBajajCustomerResponseResultModel));
                                            Globals.payworldBajajCustomerResponseResultModel = payworldBajajCustomerResponseResultModel;
                                        }else{
                                            Utils.logD("payworldBajajCustomerResponseResultModel is null");
                                            Globals.lastErrMsg = "payworldBajajCustomerResponseResultModel is null";
                                        }
                                    }else{
                                        Utils.logD("data is null");
                                        Globals.lastErrMsg = getString(R.string.no_data);
                                    }
                                } else {
                                    Utils.logD("status is false");
                                    Globals.lastErrMsg = generalResponseModel.getMessage();
                                }
                            } else {
                                Utils.logD("response is null after parsing");
                                Globals.lastErrMsg = "Error parsing response";
                            }
                        } else {
                            Utils.logD("response is null from backend");
                            if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return payworldBajajCustomerResponseResultModel;
        }

        @Override
        public void onPostExecute(PayworldBajajCustomerResponseResultModel result) {
            Utils.dismissProgressDialog();
            if (showErrorDialog()) {
                Utils.logD("In onPostExecute");
                Utils.logD("Result is "+gson.toJson(result));
                if(result!=null){
                    // From here on, the payment handler branches on the type the server returned,
                    // not on the dropdown text.
                    selectedOption = result.getPaymentType();
                    tableLayout.setVisibility(View.VISIBLE);
                    nextBtnForInitiatePayment.setVisibility(View.VISIBLE);
                    // The table is built once per fetch. The first button empties it before each
                    // fetch.
                    if(tableLayout.getChildCount() == 0) {
                        createTable(tableLayout);
                        Utils.logD("count is "+tableLayout.getChildCount());
                    }else{
                        Utils.logD("The count of parentLayout.getChildCount is "+tableLayout.getChildCount());
                    }


                    amountLayout.setVisibility(View.VISIBLE);
                    // Re-enabled after every fetch, because an earlier foreclosure or advance EMI
                    // result may have locked it.
                    amountEt.setEnabled(true);
                    if(selectedOption.equals("foreclosure")){
                        if(Globals.payworldBajajCustomerResponseResultModel!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData()!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo()!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo().getMaxValue()!=null){
                            amountEt.setText(Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo().getMaxValue());
                            amountEt.setEnabled(false);
                        }else{
                            Utils.showSimpleAlert(BajajFinanceCustomerScreen.this,"Please try again later..");
                        }
                    }

                    // For partpayment the flexi flag decides. Only "N" gets the EMI/tenure choice;
                    // any other value leaves no second dropdown.
                    if((selectedOption.equals("partpayment") && result.getDirectData().getBillInfo().getFlexiFlag().equals("N")) || (selectedOption.equals("advanceemi"))){
                        createDropdownAfterDemandFetch(selectedOption);
                    }else{
                        Utils.logD("selected option is "+selectedOption);
                    }
                }else{
                    Utils.logD("Result is null");
                }

            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(BajajFinanceCustomerScreen.this.context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }
    }


    /**
     * Posts the initiation request and keeps the parsed response in the activity field for
     * onPostExecute. Status code 10006 becomes an error message and is not stored in Globals. Any
     * other parsed response becomes Globals.initiatePaymentResponseModel, which goNext reads.
     */
    public class InitiatePaymentTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {
        @Override
        public String doInBackground(InitiatePaymentRequestModel... params) {

            try {
                String initiatePaymentUrl = FingPayUtils.getInitiatePaymentUrlTag();
                String initiatePaymentRequest = "";

                InitiatePaymentRequestModel initiatePaymentRequestModel = params[0];

                // A missing URL or model leaves the request text empty, so no call is made and
                // nothing is reported.
                if (Utils.isValidString(initiatePaymentUrl) && initiatePaymentRequestModel != null) {
                    initiatePaymentRequest = gson.toJson(initiatePaymentRequestModel);
                }

                if (Utils.isValidString(initiatePaymentRequest)) {

                    Utils.logD(initiatePaymentRequest);
                    InputStream response = HttpRequest.postData(initiatePaymentUrl, initiatePaymentRequest, BajajFinanceCustomerScreen.this.context);

                    if (response != null) {
                        // Parsed without the application context, unlike the two fetch tasks.
                        initiatePaymentResponse = (InitialPaymentGeneralResponse) Utils.parseResponse(response, InitialPaymentGeneralResponse.class);

                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            if (initiatePaymentResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            }
                            else
                                Globals.initiatePaymentResponseModel = initiatePaymentResponse;
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                if(!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }


        @Override
        public void onPostExecute(String result) {
            if(showErrorDialog())
            {
                Utils.dismissProgressDialog();

                if (initiatePaymentResponse != null && initiatePaymentResponse.isStatus())
                {
                    if (Utils.isValidString(initiatePaymentResponse.getMessage()))
                    {
                        // The transaction id from the response data is also kept in Globals for
                        // later screens.
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        goNext();
                    }
                }
                else
                {
                    // The message is rebuilt from the response alone. showErrorDialog then shows
                    // it and clears it.
                    Globals.lastErrMsg = "";

                    if (initiatePaymentResponse != null && Utils.isValidString(initiatePaymentResponse.getMessage()))
                    {
                        Globals.lastErrMsg +=  initiatePaymentResponse.getMessage();

                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // The old progress dialog is closed and the shared message cleared before a new dialog
            // opens.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(BajajFinanceCustomerScreen.this.context);
        }
    }

    /**
     * Returns true when no message is pending, which tells callers to go on. With a message it
     * shows it in a dialog that can't be cancelled, clears it so it isn't shown twice, closes the
     * progress dialog and returns false. While the activity is finishing nothing is shown and it
     * returns true. Example: "data is null" pending gives a dialog, an empty message and false.
     */
    private boolean showErrorDialog() {
        boolean isResult = true;
        try {
            if (!BajajFinanceCustomerScreen.this.isFinishing()) {
                if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                    errDlg = new CustomDialog((Activity) BajajFinanceCustomerScreen.this.context, Globals.lastErrMsg, false, true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    isResult = false;
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    try {
                        errDlg.show();
                    }catch (Exception ex){
                        Utils.logE(ex);
                    }
                }
            }
        } catch (Exception ex) {
            isResult = true;
            Utils.logE(ex);
        }
        return isResult;
    }

    /**
     * Matches the whole input, not a substring. "[0-9]{6}" accepts "123456" but not "a123456". A
     * malformed pattern throws PatternSyntaxException to the caller.
     */
    public static boolean matchesRegex(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(input);

        return matcher.matches();
    }

    private void handleSubmitButtonClick() {
        InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
        initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
        initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
        initiatePaymentRequestModel.setCorporateSuperMerchantId(1319);
        initiatePaymentRequestModel.setBcLatitude(latitude);
        initiatePaymentRequestModel.setBcLongitude(longitude);
        initiatePaymentRequestModel.setIsCustomer(1);
        initiatePaymentRequestModel.setCmsPartnerFlag(1);
        initiatePaymentRequestModel.setPartnerCode(String.valueOf(operatorId));

        String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
        if (Utils.isValidString(loginId)) {
            initiatePaymentRequestModel.setBcLoginId(loginId);
        }
        initiatePaymentRequestModel.setSource("APP");
        initiatePaymentRequestModel.setBillerName(Globals.selectedCorporateModel.getSuperMerchantName());
        initiatePaymentRequestModel.setBajajCustomerResponse(Globals.payworldBajajCustomerResponseResultModel);
        new InitiatePaymentTask().execute(initiatePaymentRequestModel);
    }

    /**
     * Builds the same field as the one-argument version but into the given container.
     * createDropdown uses it for the search type chosen in its spinner. The tag format is
     * unchanged, so handleNextButtonClick reads these fields the same way.
     */
    private void addTextViewAndEditText(LinearLayout linearLayout ,int index) {
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        textViewParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());

        if(Utils.isValidString(subscriberTypeList.get(index).getInputCaption())){
            TextView textView = new TextView(BajajFinanceCustomerScreen.this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(textViewParams);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout.addView(textView);
            if(Utils.isValidString(subscriberTypeList.get(index).getInputDescription())){
                EditText editText = new EditText(BajajFinanceCustomerScreen.this);
                editText.setId(index); // Set an ID for the EditText if needed
                editText.setTag(subscriberTypeList.get(index).getKey()+";"+subscriberTypeList.get(index).getInputCaption()+";"+subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription());
                editText.setTextAppearance(R.style.edit_text);
                int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
                ViewGroup.LayoutParams editTextParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);

                editText.setLayoutParams(editTextParams);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(BajajFinanceCustomerScreen.this, R.drawable.merchant_box));
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(BajajFinanceCustomerScreen.this, R.color.black));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // text size in SP
                editText.setCursorVisible(true);
                // Set input type if needed
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());
                int maxLength = Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx());
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(filters);
                linearLayout.addView(editText);
                editTextList.add(editText);
            }else{
                Utils.logD("InputDescription is not valid");
            }

        }else{
            Utils.logD("InputCaption is not valid");

        }
    }
    /**
     * Appends one key/value line. Both views have width 0 and weight 1, so each takes half the row
     * whatever the text length. The margins are 3 px on the left, 5 dp on top and 15 dp on the
     * right.
     */
    private void addRow(LinearLayout tableLayout, String key, String value) {

        Utils.logD("addRow");

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(3, dpToPx(5), dpToPx(15), 0);
        row.setLayoutParams(params);

        TextView keyView = new TextView(this);
        keyView.setText(key);
        keyView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        keyView.setTextAppearance(R.style.text_small_17sp);

        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        valueView.setTextAppearance(R.style.text_small_17sp);


        row.addView(keyView);
        row.addView(valueView);

        tableLayout.addView(row);
    }

    /**
     * Builds the "Search By" spinner over all definitions, with a placeholder at position 0,
     * followed by an empty layout for the fields of the chosen definition. Spinner position p maps
     * to definition p-1; position 2, for example, builds the fields for index 1. Every selection
     * clears the old fields first.
     */
    private void createDropdown(){
        TextView textView = new TextView(BajajFinanceCustomerScreen.this);
        textView.setText("Search By");
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        textView.setTextAppearance(R.style.header_color_text);
        linearLayout.addView(textView);

        Spinner spinner = new Spinner(BajajFinanceCustomerScreen.this);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
        );
        spinner.setLayoutParams(spinnerParams);
        spinner.setBackgroundResource(R.drawable.merchant_box);

        List<String> dropdownOptions = new ArrayList<>();
        // The placeholder pushes every caption down by one, which the listener undoes with
        // position-1.
        dropdownOptions.add("Select an option");
        for (PayworldSubscriberType subscriberType : subscriberTypeList) {
            dropdownOptions.add(subscriberType.getInputCaption());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                BajajFinanceCustomerScreen.this,
                android.R.layout.simple_spinner_item,
                dropdownOptions
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        LinearLayout extraLinearLayout = new LinearLayout(BajajFinanceCustomerScreen.this);
        LinearLayout.LayoutParams extraLinearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        extraLinearLayout.setLayoutParams(extraLinearLayoutParams);
        extraLinearLayout.setOrientation(LinearLayout.VERTICAL);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first keeps exactly one definition's fields in the layout, so
                // handleNextButtonClick never sends attributes for a search type that was dropped.
                extraLinearLayout.removeAllViews();
                if (position != 0) {
                    // Position 0, which the spinner also reports when first laid out, adds no
                    // field.
                    addTextViewAndEditText(extraLinearLayout, position-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The order matters: the field layout must be the spinner's next sibling for
        // handleNextButtonClick to find it.
        linearLayout.addView(spinner);
        linearLayout.addView(extraLinearLayout);


    }


    /**
     * Adds a caption as child 0 and a spinner as child 1 of the extra container; the payment
     * handler reads index 1. For "partpayment" the options are EMI or tenure reduction, stored as
     * the flexi type. Otherwise (this is only called for advance EMI) the options are 1 to 5
     * months, and each choice recomputes the amount, which is locked against typing.
     */
    private void createDropdownAfterDemandFetch(String item){
        Utils.logD("selected option is "+selectedOption);
        TextView textView = new TextView(BajajFinanceCustomerScreen.this);
        List<String> dropdownOptions = new ArrayList<>();
        dropdownOptions.add("Select an option");
        if(item.equals("partpayment")){
            textView.setText("Select your Choice");
            dropdownOptions.add("EMI Reduction");
            dropdownOptions.add("Tenure Reduction");
        }else {
            amountEt.setEnabled(false);
            textView.setText("Select Advance EMI Month");
            dropdownOptions.add("1");
            dropdownOptions.add("2");
            dropdownOptions.add("3");
            dropdownOptions.add("4");
            dropdownOptions.add("5");
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        textView.setTextAppearance(R.style.header_color_text);
        // The caption has to be added before the spinner so the spinner ends up at index 1.
        linearLayoutOfExtraDropDown.addView(textView);

        Spinner spinner = new Spinner(BajajFinanceCustomerScreen.this);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
        );
        spinner.setLayoutParams(spinnerParams);
        spinner.setBackgroundResource(R.drawable.merchant_box);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(BajajFinanceCustomerScreen.this, android.R.layout.simple_spinner_item, dropdownOptions) {
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item ("Select an option")
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    Utils.logD("Emi month of advance emi "+spinner.getSelectedItem());
                    // item is the payment type passed in when the dropdown was built, not the
                    // current selectedOption.
                    if(item.equals("advanceemi")){
                        try {
                            calculateTotalEmiAmount(Integer.parseInt(spinner.getSelectedItem().toString()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // This writes to the current request model. The payment button replaces
                        // that model before sending and reads the choice from this spinner
                        // again.
                        initiatePaymentRequestModel.setFlexiType(spinner.getSelectedItem().toString());
                    }
                    Utils.logD("Selected position is " + position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearLayoutOfExtraDropDown.addView(spinner);
        Utils.logD("Added the spinner");



    }

    /**
     * The amount is the bill's minimum value times the months. A minimum of "2500" with 3 months
     * writes "7500" into the amount field and stores emiNo 3 on the fetched result sent with the
     * payment. A minimum that isn't a whole number makes parseInt throw; the spinner listener
     * catches and logs it, leaving the amount unchanged.
     */
    private void calculateTotalEmiAmount(Integer option){
        Utils.logD("calculateTotalEmiAmount");
        if(Globals.payworldBajajCustomerResponseResultModel!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData()!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo()!=null && Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo().getMinValue()!=null){
            Utils.logD("model is not null so soetting amountEt");
            int minAmount =Integer.parseInt(Globals.payworldBajajCustomerResponseResultModel.getDirectData().getBillInfo().getMinValue());
            Utils.logD("Advance Emi amount is "+minAmount*option);
            amountEt.setText((""+minAmount*option));
            Globals.payworldBajajCustomerResponseResultModel.setEmiNo(option);
        }else {
            Utils.logD("model is null");
            Utils.showSimpleAlert(BajajFinanceCustomerScreen.this, "Please try again later.");
        }
    }

    /**
     * Shows a placeholder followed by the configured payment types. Positions 0 and 5 are drawn
     * grey and can't be picked from the list. Any selection, including the initial one, clears the
     * table, the second dropdown and the amount, so changing the type needs a new fetch.
     */
    private void createDropdownPaymentType(){
        TextView textView = new TextView(BajajFinanceCustomerScreen.this);
        textView.setText("Search By");
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        textView.setTextAppearance(R.style.header_color_text);
        linearLayoutForPaymentType.addView(textView);

        Spinner spinner = new Spinner(BajajFinanceCustomerScreen.this);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
        );
        spinner.setLayoutParams(spinnerParams);
        spinner.setBackgroundResource(R.drawable.merchant_box);


        List<String> dropdownOptions = new ArrayList<>();
        dropdownOptions.add("Select an option");
        for (String paymentType : paymentTypeValue) {
            dropdownOptions.add(paymentType);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(BajajFinanceCustomerScreen.this, android.R.layout.simple_spinner_item, dropdownOptions) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // The grey positions are the same ones isEnabled refuses below, so what looks
                // unavailable also can't be chosen.
                if (position == 0 || position == 5) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                return !(position == 0 || position == 5);
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    Utils.logD("Selected position is " + position);

                }
                // Hiding the amount and clearing it sends a payment tap to the empty-amount alert
                // until the next fetch.
                tableLayout.removeAllViews();
                amountLayout.setVisibility(View.GONE);
                linearLayoutOfExtraDropDown.removeAllViews();
                amountEt.setText("");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearLayoutForPaymentType.addView(spinner);
        Utils.logD("Added the spinner");
    }

    /**
     * Adds a "Consumer Data" heading and one addRow per entry of the fetched consumer data to the
     * given container. With no consumer data it shows a "data is null" dialog and the table stays
     * empty.
     */
    private void createTable(LinearLayout linearLayout1){
        Utils.logD("createTable");
        Utils.logD("Globals.payworldBajajCustomerResponseResultModel "+gson.toJson(Globals.payworldBajajCustomerResponseResultModel));
        if(Globals.payworldBajajCustomerResponseResultModel.getConsumerData()!=null){
            Utils.logD("Globals.payworldBajajCustomerResponseResultModel.getConsumerData()" +gson.toJson(Globals.payworldBajajCustomerResponseResultModel.getConsumerData()));

            linearLayout1.setPadding(paddingInPx, paddingInPx,0, paddingInPx);
            TextView textView = new TextView(BajajFinanceCustomerScreen.this);
            textView.setText("Consumer Data");
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            int marginDp = 25;
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
            textViewParams.topMargin = marginPx;
            int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            textViewParams.bottomMargin = bottomPadding;
            textView.setLayoutParams(textViewParams);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout1.addView(textView);
            // The consumer data is used through an unchecked raw cast to a string map.
            // String.valueOf below writes a null value as "null".
            tableLayoutMap = (Map) Globals.payworldBajajCustomerResponseResultModel.getConsumerData();
            Utils.logD("tableLayoutMap "+tableLayoutMap);
            for (Map.Entry<String,String> entry : tableLayoutMap.entrySet()) {
                String key = entry.getKey();
                String value = String.valueOf(entry.getValue());
                addRow(linearLayout1, key, value);
                Utils.logD("Key: " + key + ", Value: " + value);
            }
        }else{
            errDlg = new CustomDialog((Activity) context, "data is null", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
        }
    }

    /**
     * Returns the maximum of the first LengthFilter, or Integer.MAX_VALUE when there is none. It
     * is only used in a debug log.
     */
    private int getMaxLengthOfEditText(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }

}
