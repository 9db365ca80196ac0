/*
 * An Android activity that builds a form from a server-supplied list of subscriber types, checks
 * what the agent types in, and starts a payment. In onCreate it reads the location extras and
 * calls getPayworldSubscriberTypeList. That method either reads corporate data cached in shared
 * preferences or runs FetchCorporateData, which caches a good response through saveData. BuildUi
 * then builds either a dropdown or one caption and field per subscriber type. On the next button,
 * handleNextButtonClick checks every field against the pattern in its tag and publishes key/value
 * pairs; then InitiatePaymentTask posts the request and goNext opens CmsOtpScreen. The background
 * tasks set the static Globals.lastErrMsg, and showErrorDialog reads and clears it on the UI
 * thread.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.LAndTMicroFinanceDemandData;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttribute;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttributesData;
import com.selbetix.ubercms_bc_sdk.data.PayworldCorporates;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LntMicroFinanceScreen extends AppCompatActivity {
    private Context context;
    private TextView tvHeader;
    private Geocoder geocoder;
    private CustomDialog errDlg;
    private DataSource dataSource;
    private InitialPaymentGeneralResponse initiatePaymentResponse;
    private Gson gson = new Gson();
    private Button nextBtnForInitiatePayment;
    private EditText mobileNumber;
    private EditText amountEt;
    private LinearLayout linearLayout;
    /**
     * Filled either from the network response or from the cached JSON. BuildUi and both field
     * builders index into it, so it must be non-null and non-empty before they run.
     */
    private List<PayworldSubscriberType> subscriberTypeList;
    private Intent intent;
    /**
     * Passed to FingPayUtils.getpayworldCorporateUrl to pick the corporate URL, and sent as the
     * partner code in the payment request.
     */
    private final int operatorId = 275;
    // Declare a List to store the dynamically created EditTexts
    private List<EditText> editTextList = new ArrayList<>();
    private int paddingInPx;
    private Button nextBtn;
    /**
     * Stay 0.0 when the starting intent carries no LATITUDE or LONGITUDE extra. They are sent
     * unchanged as the request's BC coordinates.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Set to true only when the payment response has status code 10006.
     */
    private boolean isLogout = false;
    /**
     * Only the first subscriber type decides the layout. If its optionBy is non-empty, every type
     * goes into one dropdown; otherwise each type gets its own caption and field. A null or empty
     * list makes get(0) throw, and the catch logs it, so the container stays empty with no message
     * shown.
     */
    private void BuildUi() {
        try {
            if (Utils.isValidString(subscriberTypeList.get(0).getOptionBy())){
                createDropdown();
            }else {
                for (int i = 0; i < subscriberTypeList.size(); i++) {
                    addTextViewAndEditText(i);
                }
            }
        } catch (Exception e) {
            Utils.logD("error while building UI");
            e.printStackTrace();
        }
    }

    /**
     * Fetches the corporate definition off the UI thread. doInBackground always returns null, so
     * results travel through subscriberTypeList and Globals, and errors travel through
     * Globals.lastErrMsg. onPostExecute builds the form only when no error message was left.
     */
    public class FetchCorporateData extends AsyncTask<Object, Object, Object> {
        @Override
        public void onPreExecute() {
            // Clears any earlier message so that onPostExecute reacts only to errors from this
            // run.
            Globals.lastErrMsg = "";
            try {
                // Dismisses any progress dialog that is still open, so only one is shown.
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception ex) {
                Utils.logE(ex.toString());
            }
        }

        @Override
        public Object doInBackground(Object... tagid) {
            try {
                // When the URL is empty, nothing is requested and no error is set. onPostExecute
                // then calls BuildUi with the current list, and BuildUi catches the failure if
                // that list is null.
                String payworldCorporateUrl = FingPayUtils.getpayworldCorporateUrl(operatorId);
                if (Utils.isValidString(payworldCorporateUrl)) {
                    // The same 1319 value is also sent as the corporate super merchant id in
                    // goNext and in the payment request.
                    InputStream in = HttpRequest.getInputStreamFromUrl(payworldCorporateUrl, context, Globals.imei, String.valueOf(1319));
                    if (in != null) {
                        Utils.logD("response is not null from backend");
                        GeneralResponse androidAutoModel = (GeneralResponse) Utils.parseResponse(in, GeneralResponse.class, getApplicationContext());
                        if (androidAutoModel != null) {
                            Utils.logD(androidAutoModel.toString());

                            if (androidAutoModel.isStatus()) {
                                Utils.logD(androidAutoModel.toString());
                                if (androidAutoModel.getData() != null) {
                                    Utils.logD("data is not null");
                                    // Serializes the untyped data payload back to JSON and parses
                                    // it again, which turns it into the PayworldCorporates model.
                                    PayworldCorporates payworldCorporates = gson.fromJson(gson.toJson(androidAutoModel.getData()), PayworldCorporates.class);
                                    if (payworldCorporates != null) {
                                        Utils.logD("payworldCorporates is not null");
                                        PayworldAttributesData attributes = payworldCorporates.getAttributes();
                                        if (attributes != null) {
                                            Utils.logD("attributes is not null");
                                            // Only a list that passes Utils.isValidArrayList is
                                            // kept, published in Globals and cached by saveData.
                                            // Every branch that fails leaves a message in
                                            // lastErrMsg instead.
                                            if (Utils.isValidArrayList((ArrayList<?>) attributes.getSubscriberType())) {
                                                subscriberTypeList = attributes.getSubscriberType();

                                                Globals.lntMicroFinancePayworldCorporateData = payworldCorporates;
                                                saveData();
                                            } else {
                                                Utils.logD("attributes is null");
                                                Globals.lastErrMsg = "subscriberType is not valid";
                                            }
                                        } else {
                                            Utils.logD("attributes is null");
                                            Globals.lastErrMsg = "attributes is null";
                                        }
                                    } else {
                                        Utils.logD("payworldCorporates is null");
                                        Globals.lastErrMsg = "payworldCorporates is null";
                                    }
                                } else {
                                    Utils.logD("data is null");
                                    Globals.lastErrMsg = getString(R.string.no_data);
                                }
                            } else {
                                Utils.logD("status is false");
                                Globals.lastErrMsg = androidAutoModel.getMessage();
                            }
                        } else {
                            Utils.logD("response is null after parsing");
                            Globals.lastErrMsg = "Error parsing response";
                        }
                    } else {
                        Utils.logD("response is null from backend");
                        // A message that is already set, for example during the request, is kept.
                        // Only an empty one is replaced with the generic text.
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                // Keeps any more specific message set earlier in this run and falls back to the
                // exception text only when none exists.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Object attributesData) {
            //deal with the server response
            Utils.dismissProgressDialog();
            // showErrorDialog returns true when no message is pending, so the form is built only
            // after a run with no error. Otherwise the dialog is shown instead.
            if (showErrorDialog()) {
                BuildUi();
            }

            super.onPostExecute(attributesData);
        }
    }
    /**
     * Posts the payment request in the background and stores the parsed reply in
     * initiatePaymentResponse. onPostExecute reads that field on the UI thread to choose between
     * goNext and an error dialog.
     */
    public class InitiatePaymentTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();

            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(InitiatePaymentRequestModel... model) {
            try {
                String initiate_payment_url = FingPayUtils.getInitiatePaymentUrlTag();
                // jsonRequest stays empty when the URL is empty or no model was passed. In that
                // case nothing is posted and no error is set.
                String jsonRequest = "";
                InitiatePaymentRequestModel model1 = model[0];
                if (Utils.isValidString(initiate_payment_url) && model1 != null)
                    jsonRequest = gson.toJson(model1);

                if (Utils.isValidString(jsonRequest)) {
                    Utils.logD(jsonRequest);

                    InputStream inputStream = HttpRequest.postData(initiate_payment_url, jsonRequest, context);

                    // A null stream leaves initiatePaymentResponse and lastErrMsg untouched, so
                    // onPostExecute takes the branch that shows nothing.
                    if (inputStream != null) {
                        initiatePaymentResponse = (InitialPaymentGeneralResponse) Utils.parseResponse(inputStream, InitialPaymentGeneralResponse.class);
                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());

                            // For this status code the reply's message becomes the pending error,
                            // and the reply is not published to Globals. onPostExecute then shows
                            // the message, and showErrorDialog returns false.
                            if (initiatePaymentResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            } else {
                                // goNext reads this global model to fill the OTP screen's payment
                                // model, so it must be set before goNext runs.
                                Globals.initiatePaymentResponseModel = initiatePaymentResponse;
                            }

                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }

                    }
                }

            } catch (Exception ex) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String title) {
            //deal with the server response
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (initiatePaymentResponse != null && initiatePaymentResponse.isStatus()) {
                    if (Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        // Requires getData() to be non-null whenever the status is true and the
                        // message is non-empty.
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        goNext();
                    }
                } else {
                    // Clears the message first, so that a reply without a message, or a missing
                    // reply, closes the progress dialog and shows nothing.
                    Globals.lastErrMsg = "";
                    if (initiatePaymentResponse != null && Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(title);
        }
    }
    /**
     * Appends a caption and, when the type has a description, an input field to the main
     * container. A type with a caption but no description gets a label with no field, and a type
     * without a caption gets neither. The field's tag carries key;caption;regex, which
     * handleNextButtonClick splits to validate and label the value.
     */
    private void addTextViewAndEditText(int index) {
        // Create layout params for TextView
        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of View
                LinearLayout.LayoutParams.WRAP_CONTENT // Height of View .WRAP_CONTENT
        );

        // Converts 25dp to pixels with the screen density. At density 3.0 this gives a 75px top
        // margin.
        layoutParamsText.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()); // Set top margin

        if (Utils.isValidString(subscriberTypeList.get(index).getInputCaption())) {
            // Create a TextView
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(layoutParamsText);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout.addView(textView);
            if (Utils.isValidString(subscriberTypeList.get(index).getInputDescription())) {
                // Create a new EditText
                EditText editText = new EditText(this);
                // The view id is the index in the subscriber type list. Validation does not read
                // it; it walks the layout children by type.
                editText.setId(index);
                // Tag format: key;caption;regex
                editText.setTag(subscriberTypeList.get(index).getKey() + ";" + subscriberTypeList.get(index).getInputCaption() + ";" + subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription()); // Set hint of EditText

                editText.setTextAppearance(R.style.edit_text);
                int editTextHeightInDp = 52;
                // The field height is 52dp. At density 2.0 it is 104px tall.
                int editTextHeightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextHeightInDp, getResources().getDisplayMetrics());
                ViewGroup.LayoutParams layoutParamsEditText = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        editTextHeightInPx
                );
                editText.setLayoutParams(layoutParamsEditText);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box)); // Set background
                editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(this, R.color.black)); // Set text color
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // Set text size
                editText.setCursorVisible(true);
                // Set input type

                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx()))});
                // Add the new EditText to the LinearLayout
                linearLayout.addView(editText);

                // Add the new EditText to the List
                editTextList.add(editText);
            }else {
                Utils.logD("InputDescription is not valid");
            }
        }else {
            Utils.logD("InputCaption is not valid");
        }
    }

    /**
     * Does the same as the single-argument version but adds to the given layout. It is used by the
     * dropdown, where only the selected type's field exists at a time.
     */
    private void addTextViewAndEditText(LinearLayout optionsLayout, int index) {
        // Create layout params for TextView
        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of View
                LinearLayout.LayoutParams.WRAP_CONTENT // Height of View .WRAP_CONTENT
        );

        layoutParamsText.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()); // Set top margin

        if (Utils.isValidString(subscriberTypeList.get(index).getInputCaption())) {
            // Create a TextView
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(layoutParamsText);
            textView.setTextAppearance(R.style.header_color_text);
            optionsLayout.addView(textView);
            if (Utils.isValidString(subscriberTypeList.get(index).getInputDescription())) {
                // Create a new EditText
                EditText editText = new EditText(this);
                editText.setId(index);
                // Tag format: key;caption;regex
                editText.setTag(subscriberTypeList.get(index).getKey() + ";" + subscriberTypeList.get(index).getInputCaption() + ";" + subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription()); // Set hint of EditText

                editText.setTextAppearance(R.style.edit_text);
                int editTextHeightInDp = 52;
                int editTextHeightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextHeightInDp, getResources().getDisplayMetrics());
                ViewGroup.LayoutParams layoutParamsEditText = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        editTextHeightInPx
                );
                editText.setLayoutParams(layoutParamsEditText);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box)); // Set background
                editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(this, R.color.black)); // Set text color
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // Set text size
                editText.setCursorVisible(true);
                // Set input type

                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx()))});
                // Add the new EditText to the options layout
                optionsLayout.addView(editText);

                // Add the new EditText to the List
                editTextList.add(editText);
            }else {
                Utils.logD("InputDescription is not valid");
            }
        }else {
            Utils.logD("InputCaption is not valid");
        }
    }
    /**
     * Builds a "Search By" label, a spinner and an empty vertical layout, adding them in that
     * order. Position 0 is a placeholder, so spinner position p maps to list index p-1: with three
     * types, picking position 2 builds the field for index 1. handleNextButtonClick expects the
     * options layout to be the child directly after the spinner.
     */
    private void createDropdown() {
        // Create a TextView
        TextView headerText = new TextView(this);
        headerText.setText("Search By");
        headerText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of View
                LinearLayout.LayoutParams.WRAP_CONTENT // Height of View .WRAP_CONTENT
        ));
        headerText.setTextAppearance(R.style.header_color_text);
        linearLayout.addView(headerText);

        // Create a Spinner (Dropdown)
        Spinner spinner = new Spinner(this);
        int editTextHeightInDp = 52;
        int editTextHeightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, editTextHeightInDp, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParamsEditText = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                editTextHeightInPx
        );
        spinner.setLayoutParams(layoutParamsEditText);
        spinner.setBackgroundResource(R.drawable.merchant_box);
        List<String> options = new ArrayList<>();
        options.add("Select an option");
        // Every subscriber type is listed by its caption, whatever its optionBy value.
        for(PayworldSubscriberType payworldSubscriberType : subscriberTypeList){
            options.add(payworldSubscriberType.getInputCaption());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Create a LinearLayout for EditTexts
        LinearLayout optionsLayout = new LinearLayout(this);
        optionsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // Width of View
                LinearLayout.LayoutParams.WRAP_CONTENT // Height of View .WRAP_CONTENT
        ));
        optionsLayout.setOrientation(LinearLayout.VERTICAL);

        // Set a listener to handle option selection
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Removes the field from the previous choice, so only one type's field is ever
                // present. Choosing the placeholder leaves the layout empty.
                optionsLayout.removeAllViews();
                if(position != 0) {
                    addTextViewAndEditText(optionsLayout, position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        linearLayout.addView(spinner);
        linearLayout.addView(optionsLayout);
    }

    /**
     * Accepts only text that parses as a positive int. For example, "500" gives true, while "0",
     * "12.5" and "3000000000" (too large for an int) give false. Null also gives false, because
     * parseInt throws NumberFormatException for it.
     */
    private boolean isPositiveInt(String text) {
        try {
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Scales dp by the display density and rounds. For example, 16dp at density 2.75 gives 44px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the cap of the first LengthFilter on the field, or Integer.MAX_VALUE when there is
     * none. It is only used in log messages.
     */
    private int getMaxLengthOfEditText(EditText editText) {
        int maxLength = Integer.MAX_VALUE; // Default value when no length filter is set
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
                break;
            }
        }
        return maxLength;
    }
    /**
     * The layout must be set before any findViewById. context and dataSource must be assigned
     * before getPayworldSubscriberTypeList, because the cache read, the fetch task and the dialogs
     * all use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lnt_micro_finance_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets and swaps the bottom padding for the
        // keyboard height while the keyboard is shown. For example, with a 48px navigation bar and
        // an 800px keyboard, the bottom padding becomes 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If keyboard is visible, adjust bottom padding to avoid overlap
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        Utils.logD("onCreate of LntMicroFinanceScreen");
        linearLayout = findViewById(R.id.linearLayoutContainer);
        dataSource = new DataSource(context);
        mobileNumber = findViewById(R.id.mobile_number_for_otp);
        amountEt = findViewById(R.id.amount);
        nextBtnForInitiatePayment = findViewById(R.id.btn_next_for_initiate_payment);
        nextBtnForInitiatePayment.setOnClickListener(nextButtonClickListener);
        // Starts each visit with an empty demand object. handleNextButtonClick replaces it with
        // the values it collects.
        Globals.lAndTMicroFinanceDemandData = new LAndTMicroFinanceDemandData();
        tvHeader = findViewById(R.id.tv_screen_name);
        tvHeader.setText("Partner MFI (Agent Model)");
        intent = getIntent();
        if (intent != null){
            latitude = intent.getDoubleExtra("LATITUDE",0.0);
            longitude = intent.getDoubleExtra("LONGITUDE",0.0);
        }
        paddingInPx = dpToPx(16);
        getPayworldSubscriberTypeList();
    }

    /**
     * When Utils.checkIfCalledToday is true for the key that saveData stamps, the form is built
     * from the cached JSON with no network call. If that cache lacks attributes or a subscriber
     * type list, only an alert is shown and nothing is fetched. An empty cached list passes this
     * check but makes BuildUi's get(0) throw, which BuildUi catches.
     */
    private void getPayworldSubscriberTypeList() {
        if (Utils.checkIfCalledToday(context, "LNT_MICRO_FINANCE_CALLED")) {
            Utils.logD("Api already called today");
            Utils.logD("dataSource.shardPreferences.getValue(Constants.LNT_MICRO_FINANCE_CALLED) "+dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE_CALLED"));
            if (dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE") != null &&
                    gson.fromJson(dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE"), PayworldCorporates.class).getAttributes()!= null &&
                    gson.fromJson(dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE"), PayworldCorporates.class).getAttributes().getSubscriberType()!= null
                    ) {
                Globals.lntMicroFinancePayworldCorporateData = gson.fromJson(dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE"), PayworldCorporates.class);
                subscriberTypeList = gson.fromJson(dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE"), PayworldCorporates.class).getAttributes().getSubscriberType();
                BuildUi();
            } else Utils.showSimpleAlert(this, "Data is not stored in DB");
        } else{
            Utils.logD("Calling Api today");
            new FetchCorporateData().execute();
        }
    }

    /**
     * Copies the amount, mobile number and transaction id from the published payment reply into
     * the model that CmsOtpScreen uses. It relies on InitiatePaymentTask having set
     * Globals.initiatePaymentResponseModel with non-null data.
     */
    private void goNext() {
        Globals.paymentModelLNTMicroFinance = new ScanQrInitiatePaymentModel();
        Globals.paymentModelLNTMicroFinance.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
        Globals.paymentModelLNTMicroFinance.setDropAmount(Globals.initiatePaymentResponseModel.getData().getDropAmount());
        Globals.paymentModelLNTMicroFinance.setMobileNumber(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
        Globals.paymentModelLNTMicroFinance.setFingpayTxnId(Globals.initiatePaymentResponseModel.getData().getFingpayTxnId());

        Globals.paymentModelLNTMicroFinance.setCorporateSuperMerchantId(1319);
        Intent intent = new Intent(context, CmsOtpScreen.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result of the OTP screen back to whoever started
        // this activity. finish() then takes this screen off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Walks the direct children of the container in one of two modes that match BuildUi's layouts.
     * It returns false at the first bad value, after showing a dialog, and true otherwise. On
     * success it publishes the key/value pairs and the mobile number in
     * Globals.lAndTMicroFinanceDemandData.
     */
    private boolean handleNextButtonClick() {
        LAndTMicroFinanceDemandData lAndTMicroFinanceDemandData = new LAndTMicroFinanceDemandData();
        List<PayworldAttribute> payworldAttributeslist = new ArrayList<>();
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // Dropdown mode validates only the fields in the options layout that follows the
            // spinner, and copies the mobile number without checking it. If the placeholder is
            // selected there are no fields, so this returns true with no inputs.
            if (view instanceof Spinner) {
                Spinner spinner = (Spinner) view;
                String selectedOption = (String) spinner.getSelectedItem();
                Utils.logD("Selected Option from Spinner " + i + ": " + selectedOption);
                LinearLayout optionsLayout = null;
                if (i + 1 < linearLayout.getChildCount()) {
                    View childView = linearLayout.getChildAt(i + 1);
                    if (childView instanceof LinearLayout) {
                        optionsLayout = (LinearLayout) childView;
                    }
                }

                if (optionsLayout != null) {
                    for (int j = 0; j < optionsLayout.getChildCount(); j++) {
                        View childView = optionsLayout.getChildAt(j);
                        if (childView instanceof EditText) {
                            EditText editText = (EditText) childView;
                            String input = editText.getText().toString();
                            // The -1 limit keeps trailing empty parts, so a tag with no pattern
                            // still has three parts. For example, "key;caption;" splits into
                            // ["key","caption",""]; without -1 it would give two parts and
                            // parts[2] would throw.
                            String[] parts = editText.getTag().toString().split(";",-1);
                            Utils.logD("parts: " + Arrays.toString(parts));
                            Utils.logD("Input for " + parts[0] + ": " + input + " max length: " + getMaxLengthOfEditText(editText) + " regex: " + parts[2] + " matched with regex :" + matchesRegex(input,parts[2]));
                            if (!Utils.isValidString(input)) {
                                errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false,true);
                                errDlg.setTitle(getString(R.string.alert_dialog_title));
                                errDlg.setCancelable(false);
                                errDlg.show();
                                return false;
                            }else {
                                // An empty pattern skips the regex check, so any non-empty input
                                // is accepted.
                                if (Utils.isValidString(parts[2])){
                                    if (!matchesRegex(input,parts[2])) {
                                        errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                                        errDlg.setTitle(getString(R.string.alert_dialog_title));
                                        errDlg.setCancelable(false);
                                        errDlg.show();
                                        return false;
                                    }else {
                                        // Reuses the list built so far, so each field adds exactly
                                        // one key/value pair in layout order.
                                        if (Utils.isValidArrayList((ArrayList<?>) lAndTMicroFinanceDemandData.getInputs())) payworldAttributeslist = lAndTMicroFinanceDemandData.getInputs();
                                        else payworldAttributeslist = new ArrayList<>();
                                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                                        payworldAttribute.setKey(parts[0]);
                                        payworldAttribute.setValue(input);
                                        payworldAttributeslist.add(payworldAttribute);
                                        lAndTMicroFinanceDemandData.setInputs(payworldAttributeslist);
                                    }
                                }else {
                                    if (Utils.isValidArrayList((ArrayList<?>) lAndTMicroFinanceDemandData.getInputs())) payworldAttributeslist = lAndTMicroFinanceDemandData.getInputs();
                                    else payworldAttributeslist = new ArrayList<>();
                                    PayworldAttribute payworldAttribute = new PayworldAttribute();
                                    payworldAttribute.setKey(parts[0]);
                                    payworldAttribute.setValue(input);
                                    payworldAttributeslist.add(payworldAttribute);
                                    lAndTMicroFinanceDemandData.setInputs(payworldAttributeslist);
                                }
                            }
                            // The value of the field keyed "empcode" also becomes the corporate
                            // identifier sent in the payment request.
                            if (parts[0].equals("empcode")) Globals.corporateIdentifierOfLAndTMicroFinance = input;
                        }
                    }
                }
                lAndTMicroFinanceDemandData.setMobileNumber(mobileNumber.getText().toString());
                Globals.lAndTMicroFinanceDemandData = lAndTMicroFinanceDemandData;
            } else if (view instanceof EditText) {
                // In the separate-fields mode the mobile number is checked once for every field.
                // Its error therefore appears before any field's own error.
                String mobileNum = null;
                EditText editText = (EditText) view;
                String input = editText.getText().toString();
                String[] parts = editText.getTag().toString().split(";",-1);
                Utils.logD("parts: " + Arrays.toString(parts));
                Utils.logD("Input for " + parts[0] + ": " + input + " max length: " + getMaxLengthOfEditText(editText) + " regex: " + parts[2] + " matched with regex :" + matchesRegex(input,parts[2]));
                mobileNum = mobileNumber.getText().toString();
                // A mobile number passes only when it has exactly 10 characters and its first
                // digit is 6 or higher. A non-digit first character is rejected.
                if (!Utils.isValidString(mobileNum) || mobileNum.length() != 10 || mobileNum.charAt(0) < '6' || mobileNum.charAt(0) > '9'){
                    errDlg = new CustomDialog((Activity) context, "Enter valid mobile number", false, false,true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return false;
                }else lAndTMicroFinanceDemandData.setMobileNumber(mobileNum);
                // The empcode value is published before its own emptiness and regex checks run.
                if (parts[0].equals("empcode")) Globals.corporateIdentifierOfLAndTMicroFinance = input;
                Utils.logD("Successful in setting code");
                if (!Utils.isValidString(input)) {
                    errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false,true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return false;
                }else {
                    if (Utils.isValidString(parts[2])){
                        if (!matchesRegex(input,parts[2])) {
                            errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], false, false, true);
                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                            errDlg.setCancelable(false);
                            errDlg.show();
                            return false;
                        }else {
                            if (Utils.isValidArrayList((ArrayList<?>) lAndTMicroFinanceDemandData.getInputs())) payworldAttributeslist = lAndTMicroFinanceDemandData.getInputs();
                            else payworldAttributeslist = new ArrayList<>();
                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                            payworldAttribute.setKey(parts[0]);
                            payworldAttribute.setValue(input);
                            payworldAttributeslist.add(payworldAttribute);
                            lAndTMicroFinanceDemandData.setInputs(payworldAttributeslist);
                        }
                    }else {
                        if (Utils.isValidArrayList((ArrayList<?>) lAndTMicroFinanceDemandData.getInputs())) payworldAttributeslist = lAndTMicroFinanceDemandData.getInputs();
                        else payworldAttributeslist = new ArrayList<>();
                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                        payworldAttribute.setKey(parts[0]);
                        payworldAttribute.setValue(input);
                        payworldAttributeslist.add(payworldAttribute);
                        lAndTMicroFinanceDemandData.setInputs(payworldAttributeslist);
                    }
                }
                // The direct-EditText branch publishes the collected data here; the Spinner
                // branch publishes its own after reading its options layout.
                Globals.lAndTMicroFinanceDemandData = lAndTMicroFinanceDemandData;
            }
        }

        return true;
    }
    private void handleSubmitButtonClick() {
        InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
    }

    // Define the click listener
    public View.OnClickListener nextButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ensure you are handling clicks from the correct button
            if (view.getId() == R.id.btn_next_for_initiate_payment) {
                if (handleNextButtonClick()) {
                    // The amount must be non-empty, parse as an int above zero and be at most 10
                    // characters. Text that is not an int, such as a decimal, is rejected before
                    // the length test.
                    if (Utils.isValidString(amountEt.getText().toString())
                        && isPositiveInt(amountEt.getText().toString()) && amountEt.getText().toString().length()<=10
                    ) {
                        InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
                        // The text has already passed the int check, so for example "500" becomes
                        // 500.0.
                        initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
                        initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
                        initiatePaymentRequestModel.setCorporateSuperMerchantId(1319);
                        initiatePaymentRequestModel.setBcLatitude(latitude);
                        initiatePaymentRequestModel.setBcLongitude(longitude);
                        initiatePaymentRequestModel.setIsCustomer(0);
                        String bc_login_id = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(bc_login_id))
                            initiatePaymentRequestModel.setBcLoginId(bc_login_id);
                        initiatePaymentRequestModel.setSource(String.valueOf(operatorId));
                        // Requires Globals.selectedCorporateModel to be non-null when the button
                        // is pressed.
                        initiatePaymentRequestModel.setBillerName(Globals.selectedCorporateModel.getSuperMerchantName());
                        // This replaces the source set two lines above, so the request carries
                        // "APP".
                        initiatePaymentRequestModel.setSource("APP");
                        initiatePaymentRequestModel.setPartnerCode(String.valueOf(operatorId));
                        initiatePaymentRequestModel.setCorporateIdentifier(Globals.corporateIdentifierOfLAndTMicroFinance);
                        initiatePaymentRequestModel.setCmsPartnerFlag(1);
                        if (Globals.lAndTMicroFinanceDemandData != null) {
                            initiatePaymentRequestModel.setlAndtTMicroFinance(Globals.lAndTMicroFinanceDemandData);
                            new InitiatePaymentTask().execute(initiatePaymentRequestModel);
                        } else {
                            Utils.showSimpleAlert(LntMicroFinanceScreen.this, "Data not saved");
                        }
                    } else {
                        Utils.showSimpleAlert(LntMicroFinanceScreen.this, "Please enter valid amount");
                    }
                } else {
                    Utils.logD("Data is incorrect");
                }
            }
        }
    };

    /**
     * Returns true to mean "carry on". It returns false only after showing the pending message,
     * which it clears first so that the next call does not show it again. If the activity is
     * finishing, or anything throws, it returns true without a dialog.
     */
    private boolean showErrorDialog(){
        try{
            if (isFinishing())
                return true;
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

                errDlg = new CustomDialog((Activity) context, Globals.lastErrMsg, false, true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                try {
                    errDlg.show();
                } catch (Exception ex) {
                    Utils.logE(ex);
                }
                return false;
            } else
                return true;
        }catch (Exception ex){
            Utils.logE(ex);
        }
        return true;
    }
    /**
     * Writes the timestamp under the same key that getPayworldSubscriberTypeList checks, and
     * stores the JSON under the key it reads. Renaming either key on one side only would make the
     * cache path fail.
     */
    private void saveData() {
        String json = gson.toJson(Globals.lntMicroFinancePayworldCorporateData);
        Utils.updateTimeStamp(context, "LNT_MICRO_FINANCE_CALLED");
        dataSource.shardPreferences.set("LNT_MICRO_FINANCE", json);
    }

    private void loadData() {
        String json = dataSource.shardPreferences.getValue("LNT_MICRO_FINANCE");
        Type type = new TypeToken<ArrayList<PayworldCorporates>>() {}.getType();
        Globals.lntMicroFinancePayworldCorporateData = gson.fromJson(json, type);
        subscriberTypeList = Globals.lntMicroFinancePayworldCorporateData.getAttributes().getSubscriberType();
    }

    /**
     * Asks for fine location with request code 10. The answer arrives in the activity's permission
     * result callback.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
    }

    /**
     * "yes" opens the system location settings. "NO" closes the dialog and also finishes this
     * activity.
     */
    private void showAlertMessageLocationDisabled() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Device location is turned off, Turn on the device location, Do you want to turn on Location?");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        alertDialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        alertDialogBuilder.create().show();
    }


    /**
     * Requires the whole input to match, not just a part of it. For example, "[0-9]{4}" matches
     * "1234" but not "12345". The pattern is compiled on every call, and an invalid pattern throws
     * PatternSyntaxException to the caller.
     */
    public static boolean matchesRegex(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
}
