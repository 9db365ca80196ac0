/*
 * Runs a screen where a user looks up a customer's dues and starts a payment against them. When
 * Utils.checkIfCalledToday reports the "LNT_CALLED" key, the field definitions come from the JSON
 * cached under "LNT" in shared preferences; otherwise FetchCorporateData downloads and caches
 * them. BuildUi then turns the definitions into input fields, and handleNextButtonClick checks
 * them against each field's regex before DemandFetchData posts them and the mobile number. The
 * returned consumer data is shown as key/value rows, and the entered amount, capped by the
 * recommended amount, is posted by InitiatePaymentTask, which opens the OTP screen on success.
 * Every AsyncTask clears Globals.lastErrMsg before it starts and sets it on failure, and
 * showErrorDialog reads it afterwards to decide between an error dialog and the next step.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttribute;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttributesData;
import com.selbetix.ubercms_bc_sdk.data.PayworldCorporates;
import com.selbetix.ubercms_bc_sdk.data.PayworldCustomerDataRequestModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldLAndTResponseResultModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldSubscriberType;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LntScreen extends AppCompatActivity {

    private Context context;

    private DataSource dataSource;

    /**
     * Field definitions from the corporate data. In the flat layout, list index i becomes the id
     * of the i-th EditText; in the dropdown layout, spinner position p maps to index p-1 because
     * position 0 is a placeholder.
     */
    private List<PayworldSubscriberType> subscriberTypeList;

    /**
     * Each EditText built by either addTextViewAndEditText overload is appended here; the field is
     * static, so the list belongs to the class rather than to one screen instance.
     */
    private static List<EditText> editTextList= new ArrayList<>();

    /**
     * linearLayout holds the generated input fields, tableLayout holds the consumer data rows, and
     * amountLayout holds the amount entry. The last two are shown only after a demand fetch
     * succeeds.
     */
    private LinearLayout linearLayout, tableLayout, amountLayout;

    private EditText mobileNumber, amountEt;

    /**
     * Set from 16dp in onCreate and used again by createTable, so it must be assigned before any
     * table is built.
     */
    private int paddingInPx;

    /**
     * Copied from the "Recommended Amt To Pay(Rs.)" row in createTable and used as the upper bound
     * in handleSubmitButtonClick. It is null until a table containing that key has been built.
     */
    private String recmndAmt;


    private Button nextBtn,nextBtnForInitiatePayment;

    private Gson gson = new Gson();

    private CustomDialog errDlg;

    private TextView tvHeading;

    /**
     * Sent as the partner code in both the demand and initiate-payment requests, and passed in to
     * build the corporate data URL.
     */
    private final int operatorId = 189;

    private FusedLocationProviderClient fusedLocationClient;

    private LocationManager locationManager;
    private Geocoder geocoder;
    /**
     * Latitude and longitude stay at 0.0 until the last-known-location callback in getLocation
     * delivers a non-null location; whatever value they hold is sent with the payment request.
     */
    private double latitude = 0.0;

    private double longitude = 0.0;

    /**
     * Written by InitiatePaymentTask on its background thread and read in its onPostExecute on the
     * UI thread.
     */
    private InitialPaymentGeneralResponse initiatePaymentResponse;

    /**
     * Set to true when the initiate-payment response carries status code 10006.
     */
    private boolean isLogout = false;
    private String allotmentIdValue = "";


    /**
     * A single listener serves both buttons and dispatches on the view id; any other view id is
     * ignored.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_next) {
                handleNextButtonClick();
            }else if (id == R.id.btn_next_for_initiate_payment) {
                handleSubmitButtonClick();
            }
        }
    };

    /**
     * Attached to the mobile number field and to the fields built in the flat layout. It hides and
     * clears the results of a previous demand fetch, so that an amount cannot be submitted against
     * data fetched for different input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not needed in this case
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not needed in this case
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clear the LinearLayout when any EditText text changes
            if(tableLayout.getVisibility() == View.VISIBLE) {
                // removeAllViews is needed because createTable only appends rows; without it, the
                // next fetch would add its rows below the old ones.
                tableLayout.setVisibility(View.GONE);
                tableLayout.removeAllViews();
            }
            if(amountLayout.getVisibility() == View.VISIBLE) {
                amountLayout.setVisibility(View.GONE);
                // Clearing the amount forces it to be re-entered against the recommended amount of
                // the next fetch.
                amountEt.setText("");
            }
        }
    };

    /**
     * Collects the customer attributes from the generated fields and, when all are valid, posts
     * them with the mobile number through DemandFetchData. The fields are found by walking
     * linearLayout: a Spinner is followed by its options container, and flat-layout EditTexts sit
     * directly in linearLayout. Each EditText's tag holds "key;caption;regex". The loop does not
     * stop at the first invalid field, so each invalid field opens its own dialog.
     */
    private void handleNextButtonClick() {

        // creating the customer data request model
        PayworldCustomerDataRequestModel payworldCustomerAttributeListModel = new PayworldCustomerDataRequestModel();
        // The request model is rebuilt on every click, so attributes from an earlier click never
        // carry over.
        payworldCustomerAttributeListModel.setPartnerCode(String.valueOf(operatorId));
        List<PayworldAttribute> payworldCustomerAttributes = new ArrayList<>();
        // Becomes false at the first failing field. Only the later mobile-number check and the
        // request depend on it.
        boolean isValid = true;

        // Loop through all child views
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView instanceof Spinner) {
                Spinner spinner = (Spinner) childView;
                String selectedOption = (String) spinner.getSelectedItem();
                Utils.logD("Selected Option from Spinner " + i + ": " + selectedOption);

                // Handle cases where EditText is next to Spinner
                LinearLayout linearLayout1 = null;
                // createDropdown always adds the options container directly after the spinner, so
                // the child at i+1 is the container that holds the selected field's EditText.
                if (i + 1 < linearLayout.getChildCount()) {
                    View nextView = linearLayout.getChildAt(i + 1);
                    if (nextView instanceof LinearLayout) {
                        linearLayout1 = (LinearLayout) nextView;
                    }
                }

                // If the placeholder is selected, the container is empty, so this loop adds
                // nothing and no dialog appears. The click then goes straight on to the
                // mobile-number check.
                if (linearLayout1 != null) {
                    for (int j = 0; j < linearLayout1.getChildCount(); j++) {
                        View childView1 = linearLayout1.getChildAt(j);
                        if (childView1 instanceof EditText) {
                            EditText editText = (EditText) childView1;
                            String input = editText.getText().toString();
                            String s = editText.getTag().toString();
                            // The split always yields at least three parts for tags built in this
                            // class. For a tag "AgreementNo;Agreement No;" the result is
                            // ["AgreementNo", "Agreement No", ""], so parts[2] is an empty regex
                            // rather than a missing element.
                            String[] parts = s.split(";", -1); // -1 to keep empty strings

                            Utils.logD("parts: " + Arrays.toString(parts));
                            Utils.logD("Input for " + parts[0] + ": " + input + " max length: " + getMaxLengthOfEditText(editText) + " regex: " + parts[2] + " matched with regex :" + matchesRegex(input, parts[2]));

                            // Empty input always fails. Non-empty input must fully match the regex
                            // when one is given, and is accepted as typed when the regex part is
                            // empty.
                            if(Utils.isValidString(input)){
                                if(Utils.isValidString(parts[2])) {
                                    if(matchesRegex(input, parts[2])) {
                                        // The model's existing list is reused when it already has
                                        // entries, so attributes accumulate in view order. For
                                        // example, two valid fields produce a list of two
                                        // key/value pairs.
                                        List<PayworldAttribute> payworldAttributes = Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerAttributeListModel.getPayworldAttributeDataList()) ? payworldCustomerAttributeListModel.getPayworldAttributeDataList() : new ArrayList<>();
                                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                                        payworldAttribute.setKey(parts[0]);
                                        payworldAttribute.setValue(input);
                                        payworldAttributes.add(payworldAttribute);
                                        payworldCustomerAttributeListModel.setPayworldAttributeDataList(payworldAttributes);
                                    }else{
                                        isValid = false;
                                        // The message uses the caption (parts[1]), so the user
                                        // sees the field's label rather than its key.
                                        errDlg = new CustomDialog((Activity) context, "Enter valid "+parts[1],false,false,true);
                                        errDlg.setTitle(getString(R.string.alert_dialog_title));
                                        errDlg.setCancelable(false);
                                        errDlg.show();
                                    }

                                }else{

                                    List<PayworldAttribute> payworldAttributes = Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerAttributeListModel.getPayworldAttributeDataList()) ? payworldCustomerAttributeListModel.getPayworldAttributeDataList() : new ArrayList<>();
                                    PayworldAttribute payworldAttribute = new PayworldAttribute();
                                    payworldAttribute.setKey(parts[0]);
                                    payworldAttribute.setValue(input);
                                    payworldAttributes.add(payworldAttribute);
                                    payworldCustomerAttributeListModel.setPayworldAttributeDataList(payworldAttributes);
                                }

                            }else{
                                isValid = false;
                                errDlg = new CustomDialog((Activity) context, "Enter valid "+parts[1],false,false,true);
                                errDlg.setTitle(getString(R.string.alert_dialog_title));
                                errDlg.setCancelable(false);
                                errDlg.show();
                            }
                        }
                    }
                }
            } else if (childView instanceof EditText) {
                // This branch handles the flat layout, where BuildUi added each field directly to
                // linearLayout.
                EditText editText = (EditText) childView;
                String input = editText.getText().toString();
                String s = editText.getTag().toString();
                String[] parts = s.split(";", -1); // -1 to keep empty strings
                Utils.logD("Parts[0] "+parts[0]);
                // The "AgreementNo" value is copied to Globals before validation, so even input
                // that later fails the regex is stored there.
                if(parts[0].equalsIgnoreCase("AgreementNo")){
                    Globals.allotmentValue = input;
                }
                Utils.logD("parts: " + Arrays.toString(parts));
                Utils.logD("Input for " + parts[0] + ": " + input + " max length: " + getMaxLengthOfEditText(editText) + " regex: " + parts[2] + " matched with regex :" + matchesRegex(input, parts[2]));
                if (Utils.isValidString(input)) {
                    if (Utils.isValidString(parts[2])) {
                        if (matchesRegex(input, parts[2])) {
                            List<PayworldAttribute> payworldAttributes = Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerAttributeListModel.getPayworldAttributeDataList()) ? payworldCustomerAttributeListModel.getPayworldAttributeDataList() : new ArrayList<>();
                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                            payworldAttribute.setKey(parts[0]);
                            payworldAttribute.setValue(input);
                            payworldAttributes.add(payworldAttribute);
                            payworldCustomerAttributeListModel.setPayworldAttributeDataList(payworldAttributes);
                        } else {
                            isValid = false;

                            errDlg = new CustomDialog((Activity) context, "Enter valid "+parts[1],false,false,true);
                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                            errDlg.setCancelable(false);
                            errDlg.show();
                        }

                    } else {
                        List<PayworldAttribute> payworldAttributes = Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerAttributeListModel.getPayworldAttributeDataList()) ? payworldCustomerAttributeListModel.getPayworldAttributeDataList() : new ArrayList<>();
                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                        payworldAttribute.setKey(parts[0]);
                        payworldAttribute.setValue(input);
                        payworldAttributes.add(payworldAttribute);
                        payworldCustomerAttributeListModel.setPayworldAttributeDataList(payworldAttributes);
                    }
                } else {
                    isValid = false;
                    errDlg = new CustomDialog((Activity) context, "Enter valid "+parts[1],false,false,true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                }
            }
        }
        // for mobile number separately
        if (isValid) {
            // Checked only after every generated field passed, so at most one mobile-number dialog
            // appears, and only when no field dialog did.
            String mobileNumberValue = mobileNumber.getText().toString();

            // The number must be exactly 10 characters long and start with 6 to 9. "9876543210"
            // passes; "5876543210" and a 9-character entry both produce the same dialog.
            if(Utils.isValidString(mobileNumberValue) && mobileNumberValue.length() == 10){
                if(mobileNumberValue.charAt(0) >= '6' && mobileNumberValue.charAt(0) <= '9'){
                    payworldCustomerAttributeListModel.setMobileNumber(mobileNumberValue);
                    // The request runs on an AsyncTask; the results appear later, in
                    // DemandFetchData.onPostExecute.
                    new DemandFetchData().execute(payworldCustomerAttributeListModel);
                }else{
                    errDlg = new CustomDialog((Activity) context, "Enter valid mobile number",false,false,true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                }
            }else{
                errDlg = new CustomDialog((Activity) context, "Enter valid mobile number",false,false,true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                errDlg.show();
            }
        }
    }

    /**
     * Returns the max of the first LengthFilter found. Fields built in this class carry exactly
     * one, set from Utils.identifyMaxLength. The result is used only in log messages.
     */
    private int getMaxLengthOfEditText(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE; // No length filter, return a large value
    }

    /**
     * Stores the whole corporate data object as JSON under "LNT". getPayworldSubscriberTypeList
     * reads this key back on the cached path.
     */
    private void saveData() {
        String data = gson.toJson(Globals.lntPayworldCorporateData);
        dataSource.shardPreferences.set("LNT", data);
    }

    private void loadData() {
        PayworldCorporates payworldCorporates = gson.fromJson(dataSource.shardPreferences.getValue("LNT"), new TypeToken<ArrayList<PayworldCorporates>>(){}.getType());
        Globals.lntPayworldCorporateData = payworldCorporates;
        subscriberTypeList = payworldCorporates.getAttributes().getSubscriberType();
    }

    /**
     * Matcher.matches requires the whole input to match, not just a substring. An invalid pattern
     * makes Pattern.compile throw PatternSyntaxException, which is not caught here.
     */
    private static boolean matchesRegex(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Chooses between the cache and the network. When today's call is recorded, the cached JSON is
     * parsed and the UI is built at once on the calling thread. Otherwise FetchCorporateData
     * downloads the data, and its onPostExecute builds the UI and records the timestamp.
     */
    private void getPayworldSubscriberTypeList() {
        Utils.logD("demand API called today");
        Utils.logD("executing demand()");
        if(Utils.checkIfCalledToday(context,"LNT_CALLED")) {
            Utils.logD("Api already called today");
            // No cached value means there is nothing to build from, so an alert is shown and the
            // screen stays without input fields.
            if(dataSource.shardPreferences.getValue("LNT") != null ){
                // The cached JSON is parsed again for each check and assignment; each parse
                // produces a new object from the same string.
                if (gson.fromJson(dataSource.shardPreferences.getValue("LNT"), PayworldCorporates.class).getAttributes() != null
                        && gson.fromJson(dataSource.shardPreferences.getValue("LNT"), PayworldCorporates.class).getAttributes().getSubscriberType() != null) {
                    Globals.lntPayworldCorporateData = gson.fromJson(dataSource.shardPreferences.getValue("LNT"), PayworldCorporates.class);
                    subscriberTypeList = gson.fromJson(dataSource.shardPreferences.getValue("LNT"), PayworldCorporates.class).getAttributes().getSubscriberType();
                    BuildUi();
                } else {
                    Utils.showSimpleAlert(LntScreen.this, "Data is not stored in DB");
                }
            }else{
                Utils.showSimpleAlert(LntScreen.this, "Data is not stored in DB");
            }


        } else {
            Utils.logD("Calling Api today");
            new FetchCorporateData().execute();
        }
    }

    /**
     * Builds the layout used when the first subscriber type has an optionBy value: a "Search By"
     * label, a spinner, and a container that holds the input for the chosen entry. The spinner
     * list starts with a placeholder, followed by one caption per subscriber type. For example,
     * choosing position 2 builds the field for subscriberTypeList index 1.
     */
    private void createDropdown() {
        TextView textView = new TextView(this);
        textView.setText("Search By");
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        textView.setTextAppearance(R.style.header_color_text);
        linearLayout.addView(textView);

        Spinner spinner = new Spinner(this);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics()));
        spinner.setLayoutParams(spinnerParams);
        spinner.setBackgroundResource(R.drawable.merchant_box);

        List<String> spinnerArray = new ArrayList<>();
        // The placeholder occupies position 0, which is why the listener subtracts one before
        // indexing subscriberTypeList.
        spinnerArray.add("Select an option");
        // dynamic drop down creation
        for (PayworldSubscriberType option : subscriberTypeList) {
            // adding option
            spinnerArray.add(option.getInputCaption());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        LinearLayout optionsContainer = new LinearLayout(this);
        optionsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        optionsContainer.setOrientation(LinearLayout.VERTICAL);

        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // Only one field exists at a time. Switching options discards whatever was typed
                // in the previous one.
                optionsContainer.removeAllViews();  // Clear previous options

                // adding textView and editText
                if(position != 0){
                    addTextViewAndEditText(optionsContainer, position-1);
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                // Do nothing
            }
        });

        // The spinner must be added immediately before its container, because
        // handleNextButtonClick looks for the container at the next child index.
        linearLayout.addView(spinner);
        linearLayout.addView(optionsContainer);
    }

    /**
     * Dropdown variant: builds the label and EditText for one subscriber type inside the given
     * container. Unlike the flat variant, it attaches no text watcher, so editing this field does
     * not hide earlier results.
     */
    private void addTextViewAndEditText(LinearLayout layout, int position) {
        LinearLayout.LayoutParams initiatePaymentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        initiatePaymentLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        // A subscriber type without a caption adds nothing. One with a caption but no description
        // adds only the label, so it contributes no attribute on submit.
        if (Utils.isValidString(subscriberTypeList.get(position).getInputCaption())) {
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(position).getInputCaption());
            textView.setLayoutParams(initiatePaymentLayoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            layout.addView(textView);
            if (Utils.isValidString(subscriberTypeList.get(position).getInputDescription())) {
                EditText editText = new EditText(this);
                editText.setId(position);
                // This tag is the only link between the view and its definition;
                // handleNextButtonClick splits it on ';' to recover the key, the caption and the
                // regex.
                editText.setTag(subscriberTypeList.get(position).getKey() + ";" + subscriberTypeList.get(position).getInputCaption() + ";" + subscriberTypeList.get(position).getRegEx());
                editText.setHint(subscriberTypeList.get(position).getInputDescription());
                editText.setTextAppearance(R.style.edit_text);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
                );
                editText.setLayoutParams(params);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(this, R.color.black));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                editText.setCursorVisible(true);
                // The keyboard input type and the maximum length are both derived from the regex
                // by Utils, so a definition's regex shapes both what can be typed and how it is
                // validated.
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(position).getRegEx()));
                Utils.logD("input type : "+Utils.identifyInputType(subscriberTypeList.get(position).getRegEx())+ "type : "+subscriberTypeList.get(position).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(position).getRegEx()))});
                layout.addView(editText);
                editTextList.add(editText);
            }else{
                Utils.logD("InputDescription is not valid");
            }
        } else{
            Utils.logD("InputCaption is not valid");
        }
    }

    /**
     * Picks the layout from the first definition only. A non-empty optionBy means a dropdown with
     * one field at a time; otherwise one field is built per definition. Any exception is logged
     * and swallowed, so a null or empty list (get(0) throws) leaves the screen without fields.
     */
    private void BuildUi() {
        try{
            if(Utils.isValidString(subscriberTypeList.get(0).getOptionBy())){
                createDropdown();
            }else{
                for (int i = 0; i < subscriberTypeList.size(); i++) {
                    addTextViewAndEditText(i);
                }
            }
        }catch(Exception e){
            Utils.logD("error while building UI");
            e.printStackTrace();
        }

    }

    /**
     * Flat variant: adds the label and EditText for one definition directly to linearLayout, where
     * handleNextButtonClick expects flat-layout fields.
     */
    private void addTextViewAndEditText(int position) {
        LinearLayout.LayoutParams initiatePaymentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        initiatePaymentLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        if (Utils.isValidString(subscriberTypeList.get(position).getInputCaption())) {
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(position).getInputCaption());
            textView.setLayoutParams(initiatePaymentLayoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout.addView(textView);
            if (Utils.isValidString(subscriberTypeList.get(position).getInputDescription())) {
                EditText editText = new EditText(this);
                // The id equals the list index, so the field for subscriberTypeList index 3 has id
                // 3.
                editText.setId(position);
                editText.setTag(subscriberTypeList.get(position).getKey() + ";" + subscriberTypeList.get(position).getInputCaption() + ";" + subscriberTypeList.get(position).getRegEx());
                editText.setHint(subscriberTypeList.get(position).getInputDescription());
                // Editing any flat field hides the consumer table and the amount entry through
                // textWatcher.
                editText.addTextChangedListener(textWatcher);
                editText.setTextAppearance(R.style.edit_text);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
                );
                editText.setLayoutParams(params);
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(this, R.color.black));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                editText.setCursorVisible(true);
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(position).getRegEx()));
                Utils.logD("input type : "+Utils.identifyInputType(subscriberTypeList.get(position).getRegEx())+ "type : "+subscriberTypeList.get(position).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(position).getRegEx()))});
                linearLayout.addView(editText);
                editTextList.add(editText);
            }else{
                Utils.logD("InputDescription is not valid");
            }
        } else{
            Utils.logD("InputCaption is not valid");
        }
    }

    //table creation
    @SuppressLint("ResourceType")
    private void createTable(LinearLayout layout) {
        Utils.logD("Globals.payworldLAndTResponseResultModel "+Globals.payworldLAndTResponseResultModel);
        if (Globals.payworldLAndTResponseResultModel.getConsumerData() != null) {
            Utils.logD("Globals.payworldLAndTResponseResultModel.getConsumerData()"+gson.toJson(Globals.payworldLAndTResponseResultModel.getConsumerData()));
            // The right padding is 0 because each row already has a 15dp right margin from addRow.
            layout.setPadding(paddingInPx, paddingInPx, 0, paddingInPx);
            TextView textView = new TextView(this);
            textView.setText("Consumer Data");
            LinearLayout.LayoutParams initiatePaymentLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            initiatePaymentLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
            initiatePaymentLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            textView.setLayoutParams(initiatePaymentLayoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            layout.addView(textView);
            // The consumer data is treated as a String-to-Object map, and each value is shown
            // through String.valueOf, so a null value appears as "null".
            Map<String,Object> map = (Map<String, Object>) Globals.payworldLAndTResponseResultModel.getConsumerData();
            Utils.logD("map "+map);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                String stringValue = String.valueOf(value);
                addRow(layout, key, stringValue);
                // Exact, case-sensitive key match. If no row has this key, recmndAmt is not
                // changed here.
                if(key.equals("Recommended Amt To Pay(Rs.)")){
                    recmndAmt = stringValue;
                }
                Utils.logD("Key: " + key + ", Value: " + stringValue);
            }
        } else {
            errDlg = new CustomDialog(
                    (Activity) context, "data is null", false,
                    false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
        }
    }

    /**
     * Adds one key/value row. Both TextViews have width 0 and weight 1, so the key and the value
     * each take half of the row's width.
     */
    private void addRow(LinearLayout parentLayout, String key, String value) {
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Adds 5dp of space above each row and 15dp on the right.
        rowParams.setMargins(0, dpToPx(5), dpToPx(15), 0); // setting margin
        rowLayout.setLayoutParams(rowParams);

        TextView keyTextView = new TextView(this);
        keyTextView.setText(key);
        keyTextView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        ));
        keyTextView.setTextAppearance(R.style.text_small_17sp);

        TextView valueTextView = new TextView(this);
        valueTextView.setText(value);
        valueTextView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        ));
        valueTextView.setTextAppearance(R.style.text_small_17sp);

        // add TextViews to rowLayout
        rowLayout.addView(keyTextView);
        rowLayout.addView(valueTextView);

        // add rowLayout to parentLayout
        parentLayout.addView(rowLayout);
    }

    /**
     * Scales by the screen density and rounds. For example, at density 2.75, 16dp becomes 44px and
     * 5dp (13.75) becomes 14px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Copies the login id and the amount, mobile number and transaction id from
     * Globals.initiatePaymentResponseModel, which must already have been set by
     * InitiatePaymentTask. The result goes into the global model read by the OTP screen.
     * FLAG_ACTIVITY_FORWARD_RESULT passes any pending result target on to that screen, and finish
     * removes this screen from the back stack.
     */
    private void goNext() {
        Globals.initiatePaymentModelLNTFinance = new ScanQrInitiatePaymentModel();
        Globals.initiatePaymentModelLNTFinance.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
        Globals.initiatePaymentModelLNTFinance.setDropAmount(Globals.initiatePaymentResponseModel.getData().getDropAmount());
        Globals.initiatePaymentModelLNTFinance.setMobileNumber(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
        Globals.initiatePaymentModelLNTFinance.setFingpayTxnId(Globals.initiatePaymentResponseModel.getData().getFingpayTxnId());
        Globals.initiatePaymentModelLNTFinance.setCorporateSuperMerchantId(1319);
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Downloads the corporate field definitions in the background. On success, it stores them in
     * subscriberTypeList and in Globals and persists them with saveData. Every failure path sets
     * Globals.lastErrMsg instead, and onPostExecute uses that message to decide whether to build
     * the UI.
     */
    public class FetchCorporateData extends AsyncTask<Object, Object, Object> {
        @Override
        public void onPreExecute() {
            // The message is cleared so that an error left over from an earlier task is not
            // mistaken for a failure of this one.
            Globals.lastErrMsg = "";
            try {
                // Any progress dialog already open is closed first, so only one is on screen.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(getScreenContext(LntScreen.this));
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        public Object doInBackground(Object... arg0) {
            try {
                String url = FingPayUtils.getpayworldCorporateUrl(operatorId);
                // An empty URL skips the request entirely and sets no error message.
                if (Utils.isValidString(url)) {
                    // API is triggered here
                    InputStream inputStream = HttpRequest.getInputStreamFromUrl(url, getScreenContext(LntScreen.this), Globals.imei, String.valueOf(1319));
                    if (inputStream != null) {
                        Utils.logD("response is not null from backend");
                        GeneralResponse generalListResponse = (GeneralResponse) Utils.parseResponse(inputStream, GeneralResponse.class,getApplicationContext());
                        if (generalListResponse != null) {
                            Utils.logD(generalListResponse.toString());
                            // check for status
                            if (generalListResponse.isStatus()) {
                                Utils.logD(generalListResponse.toString());
                                if (generalListResponse.getData() != null) {
                                    Utils.logD("data is not null");
                                    // The generic data object is serialized back to JSON and
                                    // parsed as the corporate model, turning whatever Gson
                                    // produced for the untyped field into typed classes.
                                    PayworldCorporates payworldCorporates = gson.fromJson(gson.toJson(generalListResponse.getData()), PayworldCorporates.class);
                                    if(payworldCorporates != null){
                                        Utils.logD("payworldCorporates is not null");
                                        PayworldAttributesData payworldAttributesData = payworldCorporates.getAttributes();
                                        if(payworldAttributesData != null) {
                                            Utils.logD("attributes is not null");
                                            // A null or empty subscriber list counts as a failure,
                                            // so nothing is cached for a response that has no
                                            // fields to build.
                                            if (Utils.isValidArrayList((ArrayList<PayworldSubscriberType>) payworldAttributesData.getSubscriberType())) {
                                                subscriberTypeList = payworldAttributesData.getSubscriberType();
                                                Globals.lntPayworldCorporateData = payworldCorporates;
                                                // saving data to sharedPreferences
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
                                Globals.lastErrMsg = generalListResponse.getMessage();
                            }
                        } else {
                            Utils.logD("response is null after parsing");
                            Globals.lastErrMsg = "Error parsing response";
                        }
                    } else {
                        Utils.logD("response is null from backend");
                        // Set only when no message exists yet, so a message set earlier during the
                        // call is kept.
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
            Utils.dismissProgressDialog();
            // showErrorDialog returns true only when no error dialog was shown. The timestamp is
            // therefore recorded only after a successful fetch, and a failed fetch is tried again
            // on the next visit.
            if (triggerShowErrorDialog(LntScreen.this)) {
                Utils.updateTimeStamp(getScreenContext(LntScreen.this), "LNT_CALLED");
                triggerBuildUi(LntScreen.this);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the customer attributes and mobile number as JSON and stores the parsed reply in
     * Globals.payworldLAndTResponseResultModel. On success, onPostExecute reveals the consumer
     * table, the submit button and the amount entry.
     */
    public class DemandFetchData extends AsyncTask<PayworldCustomerDataRequestModel, Object, Object> {
        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(getScreenContext(LntScreen.this));
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        public Object doInBackground(PayworldCustomerDataRequestModel... args) {
            try {
                String url = FingPayUtils.getpayworldCorporateDemandFetchUrl();
                PayworldCustomerDataRequestModel customerAttributeListModel = args[0];
                // A missing URL or a missing model sends nothing and sets no message, so
                // onPostExecute proceeds as if the call had succeeded.
                if(Utils.isValidString(url) && customerAttributeListModel != null) {
                    String requestJson = getGson(LntScreen.this).toJson(customerAttributeListModel);
                    if (Utils.isValidString(url)) {
                        InputStream inputStream = HttpRequest.postDataWithCustomSuperMerchatId(url, requestJson, getScreenContext(LntScreen.this), String.valueOf(1319));
                        if (inputStream != null) {
                            Utils.logD("response is not null from backend");
                            GeneralResponse generalListResponse = (GeneralResponse) Utils.parseResponse(inputStream, GeneralResponse.class,getApplicationContext() );
                            if (generalListResponse != null) {
                                Utils.logD(generalListResponse.toString());
                                // check for status
                                if (generalListResponse.isStatus()) {
                                    Utils.logD(generalListResponse.toString());
                                    if (generalListResponse.getData() != null) {
                                        Utils.logD("data is not null");
                                        // The same JSON round trip as in FetchCorporateData
                                        // converts the untyped data into the result model.
                                        PayworldLAndTResponseResultModel payworldLAndTResponseResultModel = getGson(LntScreen.this).fromJson(getGson(LntScreen.this).toJson(generalListResponse.getData()), PayworldLAndTResponseResultModel.class);
                                        if (payworldLAndTResponseResultModel != null) {
                                            Utils.logD("payworldLAndTResponseResultModel is not null");
                                            Utils.logD("payworldLAndTResponseResultModel "+getGson(LntScreen.this).toJson(payworldLAndTResponseResultModel));
                                            Globals.payworldLAndTResponseResultModel = payworldLAndTResponseResultModel;
                                        } else {
                                            Utils.logD("payworldLAndTResponseResultModel is null");
                                            Globals.lastErrMsg = "payworldLAndTResponseResultModel is null";
                                        }
                                    } else {
                                        Utils.logD("data is null");
                                        Globals.lastErrMsg = getString(R.string.no_data);
                                    }
                                } else {
                                    Utils.logD("status is false");
                                    Globals.lastErrMsg = generalListResponse.getMessage();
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
            return null;
        }


        @Override
        public void onPostExecute(Object result) {
            Utils.dismissProgressDialog();
            if (triggerShowErrorDialog(LntScreen.this)) {
                Utils.logD("In onPostExecute");
                // The layout is shown before createTable fills it. Both run on the UI thread, so
                // the user sees the finished table.
                tableLayout.setVisibility(View.VISIBLE);
                nextBtnForInitiatePayment.setVisibility(View.VISIBLE);
                triggerCreateTable(LntScreen.this, tableLayout);
                amountLayout.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Validates the amount and starts the payment request. Text that does not parse becomes NaN,
     * and "NaN" typed literally also parses to NaN, so both are rejected. The accepted range runs
     * from 1 up to the recommended amount rounded up. For example, a recommended amount of
     * "1499.5" allows 1 through 1500 but rejects 0.5 and 1500.01.
     */
    private void handleSubmitButtonClick() {
        double amount;
        try {
            amount = Double.parseDouble(amountEt.getText().toString());
        } catch (NumberFormatException e) {
            amount = Double.NaN;
        }
        if (!Double.isNaN(amount) && Utils.isValidNumber(String.valueOf(amount))) {
            // The range check also requires recmndAmt to be non-empty, so submitting before a
            // table with the recommended-amount row exists produces the range dialog.
            if (amount >= 1 && Utils.isValidString(recmndAmt) && amount <= Math.ceil(Double.parseDouble(recmndAmt))) {

                InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
                initiatePaymentRequestModel.setIsCustomer(1);
                // The text is parsed again here; it gives the same value as amount, because this
                // branch runs only when the earlier parse succeeded.
                initiatePaymentRequestModel.setDropAmount(Double.valueOf(amountEt.getText().toString()));
                initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
                initiatePaymentRequestModel.setCorporateSuperMerchantId(1319);

                String bcId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(bcId)) {
                    initiatePaymentRequestModel.setBcLoginId(bcId);
                }
                // Either coordinate is still 0.0 if no location has been delivered yet.
                initiatePaymentRequestModel.setBcLatitude(latitude);
                initiatePaymentRequestModel.setBcLongitude(longitude);
                initiatePaymentRequestModel.setSource("APP");
                // Globals.selectedCorporateModel must be set before this screen is used; its name
                // is sent as the biller name.
                initiatePaymentRequestModel.setBillerName(Globals.selectedCorporateModel.getSuperMerchantName());
                initiatePaymentRequestModel.setCmsPartnerFlag(1);
                initiatePaymentRequestModel.setPartnerCode(String.valueOf(operatorId));
                // The full demand result is attached, so the payment request carries the consumer
                // data shown in the table.
                initiatePaymentRequestModel.setPayworldLAndTResponseResultModel(Globals.payworldLAndTResponseResultModel);
                new InitiatePaymentTask().execute(initiatePaymentRequestModel);

            } else {
                // alert amount cannot be zero or greater than bill amount
                errDlg = new CustomDialog((Activity) context, "Amount should be in between 1 and Recommended Amt To Pay(Rs.)", false, false, true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                errDlg.show();
            }

        } else {
            // alert invalid amount
            errDlg = new CustomDialog((Activity) context, "Enter valid amount", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
        }
    }

    /**
     * Posts the payment request. The parsed reply is kept in initiatePaymentResponse. Status code
     * 10006 sets isLogout and the server message; any other reply is also published in
     * Globals.initiatePaymentResponseModel for goNext.
     */
    public class InitiatePaymentTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getScreenContext(LntScreen.this));
        }

        @Override
        public String doInBackground(InitiatePaymentRequestModel... args) {
            try {
                String url = FingPayUtils.getInitiatePaymentUrlTag();
                String requestJson = "";
                InitiatePaymentRequestModel initiatePaymentRequestModel = args[0];

                if (Utils.isValidString(url) && initiatePaymentRequestModel != null) {
                    requestJson = getGson(LntScreen.this).toJson(initiatePaymentRequestModel);
                }
                // The JSON stays empty when the URL or the model is missing, and then no request
                // is made.
                if (Utils.isValidString(requestJson)) {
                    Utils.logD(requestJson);
                    InputStream inputStream = HttpRequest.postData(url, requestJson, getScreenContext(LntScreen.this));
                    if (inputStream != null) {
                        // If the stream is null, nothing is parsed and no message is set;
                        // onPostExecute then finds no successful response and shows nothing more.
                        initiatePaymentResponse = (InitialPaymentGeneralResponse) Utils.parseResponse(inputStream, InitialPaymentGeneralResponse.class);
                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            if (initiatePaymentResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            } else {
                                Globals.initiatePaymentResponseModel = initiatePaymentResponse;
                            }
                        } else {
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
        public void onPostExecute(String result) {
            // When an error dialog is shown, showErrorDialog has already closed the progress
            // dialog; the explicit dismiss is needed only on the no-error path.
            if (triggerShowErrorDialog(LntScreen.this)) {
                Utils.dismissProgressDialog();
                // Both a true status and a non-empty message are required before moving on; a true
                // status with an empty message leaves the user on this screen.
                if (initiatePaymentResponse != null && initiatePaymentResponse.isStatus()) {
                    // alert transaction successful
                    if (Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        goNext();
                    }
                } else {
                    // alert transaction payment failed
                    Globals.lastErrMsg = "";
                    if (initiatePaymentResponse != null && Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                        triggerShowErrorDialog(LntScreen.this);
                    }

                }
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Shows Globals.lastErrMsg in a dialog if one is set and the activity is not finishing. It
     * clears the message so the next task starts clean, and returns true only when nothing was
     * shown, meaning callers may go on with their success path. An exception thrown before the
     * dialog is marked as shown is logged, and the method still returns true.
     */
    private boolean showErrorDialog() {
        boolean isDisplayed = false;
        try {
            if (!isFinishing()) {
                if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                    errDlg = new CustomDialog((Activity) context,
                            Globals.lastErrMsg, false,
                            true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    isDisplayed = true;
                    errDlg.show();
                }
            }
        } catch (Exception e) {
            Utils.logE(e);
        }
        return !isDisplayed;
    }

    /**
     * These static methods forward directly to the private fields and methods of the given
     * instance, so the inner AsyncTasks and other callers can reach them with an explicit
     * LntScreen reference.
     */
    public static Context getScreenContext(LntScreen activity) {
        return activity.context;
    }

    public static Gson getGson(LntScreen activity) {
        return activity.gson;
    }

    public static Button getNextBtnForInitiatePayment(LntScreen activity) {
        return activity.nextBtnForInitiatePayment;
    }

    public static InitialPaymentGeneralResponse getInitiatePaymentResponse(LntScreen activity) {
        return activity.initiatePaymentResponse;
    }

    public static void setInitiatePaymentResponse(LntScreen activity, InitialPaymentGeneralResponse object) {
        activity.initiatePaymentResponse = object;
    }

    public static boolean triggerShowErrorDialog(LntScreen activity) {
        return activity.showErrorDialog();
    }

    public static void triggerBuildUi(LntScreen activity) {
        activity.BuildUi();
    }

    public static void triggerGoNext(LntScreen activity) {
        activity.goNext();
    }

    public static void triggerHandleNextButtonClick(LntScreen activity) {
        activity.handleNextButtonClick();
    }

    public static void setSubscriberTypeList(LntScreen activity, List<PayworldSubscriberType> object) {
        activity.subscriberTypeList = object;
    }

    public static void triggerSaveData(LntScreen activity) {
        activity.saveData();
    }

    public static EditText getAmountEt(LntScreen activity) {
        return activity.amountEt;
    }
    public static LinearLayout getAmountLayout(LntScreen activity) {
        return activity.amountLayout;
    }

    public static void setLogout(LntScreen activity, boolean object) {
        activity.isLogout = object;
    }

    public static void setLatitude(LntScreen activity, double latitude) {
        activity.latitude = latitude;
    }

    public static void setLongitude(LntScreen activity, double longitude) {
        activity.longitude = longitude;
    }

    public static void triggerAddTextViewAndEditText(LntScreen activity, LinearLayout layout, int position) {
        activity.addTextViewAndEditText(layout, position);
    }

    public static void triggerCreateTable(LntScreen activity, LinearLayout layout) {
        activity.createTable(layout);
    }

    public static void triggerHandleSubmitButtonClick(LntScreen activity) {
        activity.handleSubmitButtonClick();
    }

    public static LinearLayout getTableLayout(LntScreen activity) {
        return activity.tableLayout;
    }

    /**
     * Reads the last known location only when fine-location permission is granted; otherwise it
     * asks for the permission, and onRequestPermissionsResult calls this method again once it is
     * granted. The success listener is registered with this activity, so it runs on the main
     * thread while the activity is active. A null location leaves the coordinates unchanged.
     */
    public void getLocation() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        // Logic to handle location object
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            });
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // Request code 10 is what onRequestPermissionsResult matches to recognise this request.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == 10){
            // Exactly one result is expected because one permission was requested; a denial or an
            // empty result, as when the request is interrupted, only shows a toast.
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                getLocation();
            }else{
                Toast.makeText(this, "Location is Requires: Please enable location to Continue", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Offered when the GPS provider is off. "yes" opens the system location settings; "NO" closes
     * this screen, so the screen is not used without location turned on.
     */
    private void showAlertMessageLocationDisabled() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(LntScreen.this);
        builder.setMessage("Device location is turned off, Turn on the device location, Do you want to turn on Location?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        LntScreen.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Wires the views, location and first data load in order. The content view must be set before
     * findViewById, and context must be set before getScreenContext is used by the tasks. Location
     * is requested before the fields are loaded.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lnt_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. When the keyboard is showing, its height
        // replaces the bottom padding, so the fields and buttons stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeButtonBars = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if(imeButtonBars.bottom > 0){
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeButtonBars.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsets = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if(windowInsets != null) {
            windowInsets.setAppearanceLightStatusBars(true);
            windowInsets.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);

        linearLayout = findViewById(R.id.linearLayoutContainer);
        tableLayout = findViewById(R.id.linearLayoutContainer2);
        amountLayout = findViewById(R.id.amount_layout);

        mobileNumber = findViewById(R.id.mobile_number_for_otp);
        // The watcher on the mobile number hides earlier demand results when the number changes,
        // just as it does for the flat fields.
        mobileNumber.addTextChangedListener(textWatcher);

        amountEt = findViewById(R.id.amount);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(buttonClickListener);

        nextBtnForInitiatePayment = findViewById(R.id.btn_next_for_initiate_payment);
        nextBtnForInitiatePayment.setOnClickListener(buttonClickListener);

        tvHeading = findViewById(R.id.tv_screen_name);
        tvHeading.setText(" L&T Finance (Customer Model)");

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context, Locale.getDefault());
        // Only the GPS provider is checked. When it is off, the settings prompt appears instead of
        // a location request.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        } else{
            showAlertMessageLocationDisabled();
        }
        // paddingInPx is assigned here, before any table can be built, because createTable reuses
        // it.
        this.paddingInPx =  this.dpToPx(16);
        linearLayout.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
        // Started last, so the layouts, buttons and watcher exist before the cached path calls
        // BuildUi synchronously.
        getPayworldSubscriberTypeList();
    }
}
