/*
 * Collects lookup details and a mobile number, fetches the matching consumer data from the server,
 * shows it as key/value rows, and then starts a payment for an entered amount. At start the
 * subscriber input types come either from a same-day copy in shared preferences or from
 * FetchCorporateData, and BuildUi turns them into either a spinner with one dependent input or one
 * input per type. The Next button checks each input against the regex packed into its tag, builds
 * the customer-data request and runs DemandFetchData, whose result is kept in Globals and drawn by
 * createTable. The pay button runs InitiatePaymentTask, and a successful response is copied into a
 * Globals payment model before CmsOtpScreen starts and this screen finishes. The tasks report
 * failure only through Globals.lastErrMsg, which showErrorDialog shows and clears, and any edit to
 * an input hides the fetched rows so they must be fetched again.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.appcompat.app.AppCompatActivity;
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
import com.selbetix.ubercms_bc_sdk.data.PayworldAttribute;
import com.selbetix.ubercms_bc_sdk.data.PayworldAttributesData;
import com.selbetix.ubercms_bc_sdk.data.PayworldBajajAutoFinanceResponseResultModel;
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
 * The fetch, render and pay steps run in order across three AsyncTask inner classes; each task
 * leaves its outcome in fields or Globals rather than in its return value, and its onPostExecute
 * reads that outcome back on the main thread.
 */
public class BajajAutoFinanceScreen extends AppCompatActivity {

    /**
     * EditText
     */
    private EditText mobileNumber;
    /**
     * Amount to pay, parsed as a Double by handleSubmitButtonClick; it is cleared whenever the
     * fetched data is hidden or the spinner goes back to its placeholder.
     */
    private EditText amountEt;
    /**
     * BuildUi fills this container with the generated labels, inputs or spinner, and
     * handleNextButtonClick walks its direct children in order to collect values, so the order of
     * the children matters.
     */
    private LinearLayout linearLayout;
    /**
     * createTable draws the consumer-data rows here; it is emptied before each new fetch and on
     * any text change, so rows from different fetches never pile up.
     */
    private LinearLayout tableLayout;
    /**
     * Shown only after a successful demand fetch, at the same time as the pay button.
     */
    private LinearLayout amountLayout;
    /**
     * Button
     */
    private Button nextBtn;
    /**
     * Hidden again by the text watcher, so a payment can only start after a fetch for the current
     * input.
     */
    private Button nextBtnForInitiatePayment;
    /**
     * Custom Dialog
     */
    private CustomDialog errDlg;
    /**
     * A utility class to parse and generate Json from object
     */
    private Gson gson = new Gson();
    /**
     * Sent as the partner code string "190" in both request bodies, and passed to the URL builder
     * in FetchCorporateData.
     */
    private final int operatorId = 190;
    private TextView tvHeader;
    private Context context;
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * Wraps the shared preferences that hold the username, the cached corporate JSON and its
     * same-day timestamp.
     */
    private DataSource dataSource;
    private int paddingInPx;
    /**
     * Rebuilt from scratch on each Next click by handleNextButtonClick and then handed to
     * DemandFetchData.
     */
    private PayworldCustomerDataRequestModel payworldCustomerDataRequestModel;
    /**
     * InitiatePaymentTask.doInBackground writes this field and its onPostExecute reads it, so the
     * two steps share the response without using the task's return value.
     */
    private InitialPaymentGeneralResponse initiatePaymentResponse;
    // latitude, longitude of the BC
    private double latitude = 0, longitude = 0;
    /**
     * Set only when the payment response carries status code 10006.
     */
    private boolean isLogout = false;
    /**
     * Input definitions that drive the form; spinner positions and EditText ids are indexes into
     * this list, so it must keep its order after BuildUi runs.
     */
    private List<PayworldSubscriberType> subscriberTypeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bajaj_auto_finance_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so content stays clear of the bars; while
        // the keyboard is open its inset replaces the bottom padding, so a 48 px navigation bar
        // and an 800 px keyboard give 800 px of bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeBars = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeBars.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeBars.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // true for dark status bar icons

            // Set navigation bar icons color to dark
            windowInsetsController.setAppearanceLightNavigationBars(true); // true for dark navigation bar icons
        }
        context = this;
        linearLayout = findViewById(R.id.linearLayoutContainer);
        dataSource = new DataSource(context);
        mobileNumber = findViewById(R.id.mobile_number_for_otp);
        tableLayout = findViewById(R.id.linearLayoutContainer2);
        amountEt = findViewById(R.id.amount);
        nextBtn = findViewById(R.id.btn_next);
        // Both buttons share clickListener, which tells them apart by view id.
        nextBtn.setOnClickListener(clickListener);
        amountLayout = findViewById(R.id.amount_layout);
        Utils.logD("Oncreate BajajAutoFinanceScreen");
        nextBtnForInitiatePayment = findViewById(R.id.btn_next_for_initiate_payment);
        nextBtnForInitiatePayment.setOnClickListener(clickListener);
        tvHeader = findViewById(R.id.tv_screen_name);
        tvHeader.setText("Bajaj Auto Finance (Customer Model)");
        Intent intent = getIntent();
        // The coordinates are read once here and only used later in the payment request.
        latitude = intent.getDoubleExtra("LATITUDE", 0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0);
        // Editing the mobile number hides any fetched result, since the same watcher is also
        // attached to every generated input.
        mobileNumber.addTextChangedListener(textWatcher);
        // This call comes after all views are found, because its cached path calls BuildUi at once
        // and BuildUi adds views into linearLayout.
        getPayworldSubscriberTypeList();

    }


    /**
     * Picks the layout from the first subscriber type only: a non-empty optionBy on it means the
     * types are alternatives chosen from a spinner, otherwise every type gets its own label and
     * input. An empty or null list throws inside the try and is only logged, which leaves the form
     * with no inputs.
     */
    private void BuildUi() {
        try {
            Utils.logD("Building UI");
            if (Utils.isValidString(subscriberTypeList.get(0).getOptionBy())) {
                createDropdown();
            } else {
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
     * Adds a "Search By" label, a spinner with a placeholder followed by each type's caption, and
     * an empty dependentLayout directly after the spinner; handleNextButtonClick depends on
     * dependentLayout being the spinner's next sibling in linearLayout.
     */
    private void createDropdown() {
        Utils.logD("Creating dropDown");
        TextView dropDownTextView = new TextView(this);
        dropDownTextView.setText("Search By");
        LinearLayout.LayoutParams dropdownLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dropDownTextView.setLayoutParams(dropdownLayoutParams);
        dropDownTextView.setTextAppearance(R.style.header_color_text);
        linearLayout.addView(dropDownTextView);


        final Spinner spinner = new Spinner(this); // Declare Spinner
        // The spinner height is 52dp converted to pixels for the current screen density, which
        // matches the height of the generated EditTexts.
        LinearLayout.LayoutParams spinnerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())
        );

        spinner.setLayoutParams(spinnerLayoutParams);
        spinner.setBackgroundResource(R.drawable.merchant_box);

        // Index 0 is the placeholder, so spinner position p maps to subscriberTypeList index p -
        // 1; with three types the spinner has four entries.
        List<String> options = new ArrayList<>();
        options.add("Select an option"); // Default option
        for (PayworldSubscriberType subscriberType : subscriberTypeList) {
            options.add(subscriberType.getInputCaption());
        }

        // Both the drop-down row colour and isEnabled are overridden, so the placeholder shows
        // grey and cannot be picked from the list, though it is still the first selection.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                options
        ) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) { // Show the first item as disabled
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first option
                return position != 0;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        LinearLayout dependentLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dependentLayout.setLayoutParams(layoutParams);
        dependentLayout.setOrientation(LinearLayout.VERTICAL);

        // Each selection rebuilds dependentLayout from scratch, so only the chosen type's input
        // exists; choosing position 2 builds the field for subscriberTypeList index 1. Going back
        // to the placeholder also clears the fetched rows and the amount.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dependentLayout.removeAllViews(); // Clear previous layout
                if (position == 0) {
                    // Clear fetched data and hide table layout
                    tableLayout.removeAllViews();
                    amountLayout.setVisibility(View.GONE);
                    amountEt.setText("");
                    // Do not add any TextView and EditText when "Select an option" is chosen
                } else {
                    addTextViewAndEditText(dependentLayout, position - 1); // Adjusting index for dependent layout
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearLayout.addView(spinner);
        linearLayout.addView(dependentLayout);
    }

    /**
     * Builds the label and input for one subscriber type inside the given layout. A type with no
     * caption adds nothing at all, and a type with a caption but no description gets a label with
     * no input, so handleNextButtonClick collects no value for it.
     */
    private void addTextViewAndEditText(final LinearLayout dependentLayout, int index) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());

        if (Utils.isValidString(subscriberTypeList.get(index).getInputCaption())) {
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(layoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            dependentLayout.addView(textView);

            if (Utils.isValidString(subscriberTypeList.get(index).getInputDescription())) {
                EditText editText = new EditText(this);
                // The view id is the list index itself, not a generated id.
                editText.setId(index);

                // The tag packs key, caption and regex as "key;caption;regex";
                // handleNextButtonClick splits it with limit -1, so an empty regex still yields an
                // empty third part, for example "acct;Account;" gives ["acct", "Account", ""].
                editText.setTag(subscriberTypeList.get(index).getKey() + ";" + subscriberTypeList.get(index).getInputCaption() + ";" + subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription());
                editText.addTextChangedListener(textWatcher);
                editText.setTextAppearance(R.style.edit_text);
                editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
                editText.setSingleLine(true);

                // Set the custom EditText background
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));

                // Set text alignment to center vertically and left
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                // Optionally set padding inside the EditText
                editText.setPadding(5, 5, 5, 5);
                // Set the text color to black
                editText.setTextColor(ContextCompat.getColor(this, R.color.black));

                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                // Makes the cursor visible
                editText.setCursorVisible(true);
                // Utils derives both the input type and the length filter from the type's regex,
                // so the keyboard and the maximum length follow the validation pattern.
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx()))});
                dependentLayout.addView(editText);
                editTextList.add(editText);
                Utils.logD("Addedd textview and edittextview");
            } else {
                Utils.logD("InputDescription is not valid");
            }
        } else {
            Utils.logD("InputCaption is not valid");
        }
    }

    /**
     * Builds the same label and input as the dependent-layout version, but adds them straight into
     * linearLayout, so in the form without a spinner each input is a direct child that
     * handleNextButtonClick reads in its EditText branch.
     */
    private void addTextViewAndEditText(int index) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());

        if (Utils.isValidString(subscriberTypeList.get(index).getInputCaption())) {
            TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(index).getInputCaption());
            textView.setLayoutParams(layoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            linearLayout.addView(textView);

            if (Utils.isValidString(subscriberTypeList.get(index).getInputDescription())) {
                EditText editText = new EditText(this);
                editText.setId(index);

                editText.setTag(subscriberTypeList.get(index).getKey() + ";" + subscriberTypeList.get(index).getInputCaption() + ";" + subscriberTypeList.get(index).getRegEx());
                editText.setHint(subscriberTypeList.get(index).getInputDescription());
                editText.addTextChangedListener(textWatcher);
                editText.setTextAppearance(R.style.edit_text);
                editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
                editText.setSingleLine(true);

                // Set the custom EditText background
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));

                // Set text alignment to center vertically and left
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                // Optionally set padding inside the EditText
                editText.setPadding(5, 5, 5, 5);
                // Set the text color to black
                editText.setTextColor(ContextCompat.getColor(this, R.color.black));

                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                // Makes the cursor visible
                editText.setCursorVisible(true);
                editText.setInputType(Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()));
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(index).getRegEx()) + "type : " + subscriberTypeList.get(index).getInputDescription());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(index).getRegEx()))});
                linearLayout.addView(editText);
                editTextList.add(editText);
            } else {
                Utils.logD("InputDescription is not valid");
            }
        } else {
            Utils.logD("InputCaption is not valid");
        }
    }

    /**
     * Draws the fetched consumer data held in Globals under a "Consumer Data" heading, one row per
     * map entry, in the map's iteration order. The data is cast to a map of String to Object, and
     * when it is missing a "data is null" dialog is shown instead of rows.
     */
    private void createTable(LinearLayout parentLayout) {
        Utils.logD("Globals.payworldBajajAutoFinanceResponseResultModel " + Globals.payworldBajajAutoFinanceResponseResultModel);
        if (Globals.payworldBajajAutoFinanceResponseResultModel.getConsumerData() != null) {
            Utils.logD("Globals.payworldBajajAutoFinanceResponseResultModel.getConsumerData()" + gson.toJson(Globals.payworldBajajAutoFinanceResponseResultModel.getConsumerData()));
            int padding = paddingInPx;
            parentLayout.setPadding(padding, padding, 0, padding);

            // Add TextViews
            TextView developerName = new TextView(this);
            developerName.setText("Consumer Data");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The heading gets 25dp of space above and 5dp below, with both converted to pixels
            // for the current density.
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
            developerName.setLayoutParams(layoutParams);
            developerName.setTextAppearance(R.style.header_color_text);
            parentLayout.addView(developerName);

            Map<String, Object> map = (Map<String, Object>) Globals.payworldBajajAutoFinanceResponseResultModel.getConsumerData();
            Utils.logD("map " + map);
            // String.valueOf formats each value, so a null value appears as the text "null" and
            // nested objects appear in their toString form.
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                String stringValue = String.valueOf(entry.getValue());
                addRow(parentLayout, key, stringValue);
                Utils.logD("Key: " + key + ", Value: " + stringValue);
            }
        } else {
            errDlg = new CustomDialog((Activity) context, "data is null", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
        }
    }


    /**
     * Adds one horizontal row whose key and value TextViews each have width 0 and weight 1, so
     * they split the row in half whatever the text length; rows sit 5dp apart with a 15dp right
     * margin.
     */
    private void addRow(LinearLayout parentLayout, String key, String value) {
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(0, dpToPx(5), dpToPx(15), 0); // Margin between rows
        rowLayout.setLayoutParams(rowParams);

        TextView keyTextView = new TextView(this);
        keyTextView.setText(key);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1); // Weight 1 (half width)
        keyTextView.setLayoutParams(keyParams);
        keyTextView.setTextAppearance(R.style.text_small_17sp);

        TextView valueTextView = new TextView(this);
        valueTextView.setText(value);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1); // Weight 1 (half width)
        valueTextView.setLayoutParams(valueParams);
        valueTextView.setTextAppearance(R.style.text_small_17sp);

        rowLayout.addView(keyTextView);
        rowLayout.addView(valueTextView);

        parentLayout.addView(rowLayout);
    }

    /**
     * Scales by the display density and rounds: 5dp at density 2.0 gives 10 px, and 15dp at
     * density 1.5 gives 22.5, which rounds to 23 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Get maximum length of a given EditText
     *
     * @param editText EditText whose max length is to be calculated
     * @return maximum length of a given EditText
     */
    private int getMaxLengthOfEditText(EditText editText) {
        // Returns the max of the first LengthFilter found; in this file the result is only used in
        // log messages.
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE; // No length filter found, return max value
    }

    /**
     * Shared by the mobile number field and every generated input: after any edit it hides and
     * empties the result table, hides the pay button and clears the amount, so a payment never
     * starts from data fetched for other input. The amount field does not carry this watcher, so
     * clearing it does not call back into here.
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
            if (tableLayout.getVisibility() == View.VISIBLE) {
                tableLayout.setVisibility(View.GONE);
                tableLayout.removeAllViews();
                nextBtnForInitiatePayment.setVisibility(View.GONE);
            }
            if (amountLayout.getVisibility() == View.VISIBLE) {
                amountLayout.setVisibility(View.GONE);
                amountEt.setText("");
            }
        }
    };


    /**
     * Get Payworld subscriber type list from cache and call api to load data in cache
     */
    private void getPayworldSubscriberTypeList() {
        Utils.logD("In getPayworldSubscriberTypeList()");
        // checkIfCalledToday reads the timestamp that saveData updates; when it passes, the cached
        // JSON is used, and otherwise FetchCorporateData downloads the data, saves it and builds
        // the form.
        if (Utils.checkIfCalledToday(context, "BAJAJ_AUTO_FINANCE_CALLED")) {
            Utils.logD("Api already called today");
            Utils.logD("dataSource.shardPreferences.getValue(Constants.BAJAJ_AUTO_FINANCE_CALLED) " + dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE_CALLED"));
            Utils.logD("Saved data is " + dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"));
            // The cached JSON must parse into corporate data that has attributes and a subscriber
            // type list, and the same string is parsed again for each check and assignment. When
            // the timestamp passes but the data does not, only an alert is shown and no form is
            // built.
            if (dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE") != null && gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"), PayworldCorporates.class).getAttributes() != null && gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"), PayworldCorporates.class).getAttributes().getSubscriberType() != null) {
                Globals.bajajAutoFinancePayworldCorporateData = gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"), PayworldCorporates.class);
                subscriberTypeList = gson.fromJson(dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"), PayworldCorporates.class).getAttributes().getSubscriberType();
                BuildUi();
            } else {
                Utils.showSimpleAlert(this, "Data is not stored in DB");
            }
        } else {
            Utils.logD("Calling Api today");
            // The form is built later, in FetchCorporateData.onPostExecute, once the download has
            // finished.
            new FetchCorporateData().execute();
        }
    }

    /**
     * Copies the drop amount, mobile number and transaction id from the response that
     * InitiatePaymentTask stored in Globals into a new payment model, along with the stored
     * username and the fixed super-merchant id 1319. FLAG_ACTIVITY_FORWARD_RESULT passes this
     * activity's result target on to CmsOtpScreen, and finish() takes this screen off the back
     * stack.
     */
    private void goNext() {
        Globals.paymentModelBajajAutoFinance = new ScanQrInitiatePaymentModel();
        Globals.paymentModelBajajAutoFinance.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
        Globals.paymentModelBajajAutoFinance.setDropAmount(Globals.initiatePaymentResponseModel.getData().getDropAmount());
        Globals.paymentModelBajajAutoFinance.setMobileNumber(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
        Globals.paymentModelBajajAutoFinance.setFingpayTxnId(Globals.initiatePaymentResponseModel.getData().getFingpayTxnId());
        Globals.paymentModelBajajAutoFinance.setCorporateSuperMerchantId(1319);
        Intent serverIntent = new Intent(context, CmsOtpScreen.class);
        serverIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(serverIntent);
        finish();
    }

    /**
     * Btn_next validates the inputs and, only when they pass, clears the old table and amount and
     * starts the demand fetch; when they fail, handleNextButtonClick has already shown a dialog
     * and nothing is sent.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.btn_next) {
                // Validate all the mandatory fields filled by the BC
                if (handleNextButtonClick()) {
                    //Calling Api
                    tableLayout.removeAllViews();
                    amountLayout.setVisibility(View.GONE);
                    amountEt.setText("");
                    new DemandFetchData().execute(payworldCustomerDataRequestModel);
                } else {
                    Utils.logD("Encountered an error");
                }
            } else if (viewId == R.id.btn_next_for_initiate_payment) {
                handleSubmitButtonClick();
            }
        }
    };

    /**
     * Rebuilds the request model and walks linearLayout's direct children in order. A Spinner must
     * have a real option selected, and its next sibling LinearLayout supplies the inputs; an
     * EditText that is a direct child is read on its own. Each input must be non-empty and, when
     * its tag has a regex, match it in full, and each passing value is added as a key/value
     * attribute. The first failure shows a dialog and returns false; the next click replaces the
     * partly filled model.
     */
    private boolean handleNextButtonClick() {
        payworldCustomerDataRequestModel = new PayworldCustomerDataRequestModel();
        payworldCustomerDataRequestModel.setPartnerCode(String.valueOf(operatorId));
        List<PayworldAttribute> payworldAttributeList = new ArrayList<>();
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);

            if (childView instanceof Spinner) {
                Spinner spinner = (Spinner) childView;
                String selectedValue = (String) spinner.getSelectedItem();
                Utils.logD("Selected Option from Spinner " + i + ": " + selectedValue);

                // The check compares the selected text with the placeholder string built in
                // createDropdown, so the two strings must stay the same.
                if (selectedValue.equals("Select an option")) {
                    errDlg = new CustomDialog((Activity) context, "Please select an option", false, false, true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return false;
                } else {
                    LinearLayout dependentLayout = null;
                    // The inputs are only looked for in the child directly after the spinner; any
                    // other child types, such as the label TextViews, are skipped by the outer
                    // loop.
                    if (i + 1 < linearLayout.getChildCount() && linearLayout.getChildAt(i + 1) instanceof LinearLayout) {
                        dependentLayout = (LinearLayout) linearLayout.getChildAt(i + 1);
                    }

                    if (dependentLayout != null) {
                        for (int j = 0; j < dependentLayout.getChildCount(); j++) {
                            View dependentChild = dependentLayout.getChildAt(j);
                            if (dependentChild instanceof EditText) {
                                EditText editText = (EditText) dependentChild;
                                String enteredValue = editText.getText().toString();
                                // These two globals are overwritten for every input in the
                                // dependent layout, so they end up holding the last input's value
                                // and caption; with one selected type there is only one input.
                                Globals.corporateIdentifierOfBajajAutoFinance = enteredValue;
                                // For the tag "acct;Account;[0-9]{6}" the parts are key "acct",
                                // caption "Account" used in error messages, and regex "[0-9]{6}".
                                String[] editTextTagParts = editText.getTag().toString().split(";", -1); // Get the original string from the EditText and preserve trailing empty strings
                                Utils.logD("parts: " + Arrays.toString(editTextTagParts));
                                Utils.logD("Input for " + editTextTagParts[0] + ": " + enteredValue + " max length: " + getMaxLengthOfEditText(editText) + " regex: " + editTextTagParts[2] + " matched with regex :" + matchesRegex(enteredValue, editTextTagParts[2]));
                                Globals.codeForBajajAutoFinance = editTextTagParts[1];
                                if (Utils.isValidString(enteredValue)) {
                                    if (Utils.isValidString(editTextTagParts[2])) {
                                        if (matchesRegex(enteredValue, editTextTagParts[2])) {
                                            Utils.logD("payworldCustomerDataRequestModel " + payworldCustomerDataRequestModel + " getPayworldAttributeDataList " + payworldCustomerDataRequestModel.getPayworldAttributeDataList());
                                            List<PayworldAttribute> attributeList;
                                            // When Utils accepts the model's current attribute
                                            // list, new attributes are appended to it; otherwise a
                                            // new list is started, so the attributes keep the
                                            // order of the inputs on screen.
                                            if (Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())){
                                                attributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                            }
                                            else{
                                                attributeList = new ArrayList<>();
                                            }
                                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                                            payworldAttribute.setKey(editTextTagParts[0]);
                                            payworldAttribute.setValue(enteredValue);
                                            attributeList.add(payworldAttribute);
                                            payworldCustomerDataRequestModel.setPayworldAttributeDataList(attributeList);
                                        } else {
                                            // Error handling if regex fails
                                            errDlg = new CustomDialog((Activity) context, "Enter valid " + editTextTagParts[1], false, false, true);
                                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                                            errDlg.setCancelable(false);
                                            errDlg.show();
                                            return false;
                                        }
                                    } else {
                                        List<PayworldAttribute> attributeList;
                                        if (Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())){
                                            attributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                        }
                                        else{
                                            attributeList = new ArrayList<>();
                                        }
                                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                                        payworldAttribute.setKey(editTextTagParts[0]);
                                        payworldAttribute.setValue(enteredValue);
                                        attributeList.add(payworldAttribute);
                                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(attributeList);
                                    }
                                } else {
                                    // Error handling for invalid input
                                    errDlg = new CustomDialog((Activity) context, "Enter valid " + editTextTagParts[1], false, false, true);
                                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                                    errDlg.setCancelable(false);
                                    errDlg.show();
                                    return false;
                                }
                            }
                        }
                    }
                }
            } else if (childView instanceof EditText) {
                // Handle main container EditText
                Utils.logD("Into EditText view");
                // Runs the same non-empty and regex checks as the dependent inputs, but does not
                // touch the corporate identifier and code globals.
                EditText mainEditText = (EditText) childView;
                String mainEnteredValue = mainEditText.getText().toString();
                String[] mainEditTextParts = mainEditText.getTag().toString().split(";", -1); // Get the original string from the EditText and preserve trailing empty strings
                Utils.logD("parts: " + Arrays.toString(mainEditTextParts));
                Utils.logD("Input for " + mainEditTextParts[0] + ": " + mainEnteredValue + " max length: " + getMaxLengthOfEditText(mainEditText) + " regex: " + mainEditTextParts[2] + " matched with regex :" + matchesRegex(mainEnteredValue, mainEditTextParts[2]));
                if (Utils.isValidString(mainEnteredValue)) {
                    if (Utils.isValidString(mainEditTextParts[2])) {
                        if (matchesRegex(mainEnteredValue, mainEditTextParts[2])) {
                            List<PayworldAttribute> attributeList;
                            if (Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())){
                                attributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                            }
                            else{
                                attributeList = new ArrayList<>();
                            }
                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                            payworldAttribute.setKey(mainEditTextParts[0]);
                            payworldAttribute.setValue(mainEnteredValue);
                            attributeList.add(payworldAttribute);
                            payworldCustomerDataRequestModel.setPayworldAttributeDataList(attributeList);
                        } else {
                            // Error handling if regex fails
                            errDlg = new CustomDialog((Activity) context, "Enter valid " + mainEditTextParts[1], false, false, true);
                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                            errDlg.setCancelable(false);
                            errDlg.show();
                            return false;
                        }
                    } else {
                        List<PayworldAttribute> attributeList;
                        if (Utils.isValidArrayList((ArrayList<PayworldAttribute>) payworldCustomerDataRequestModel.getPayworldAttributeDataList())){
                            attributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                        }
                        else{
                            attributeList = new ArrayList<>();
                        }
                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                        payworldAttribute.setKey(mainEditTextParts[0]);
                        payworldAttribute.setValue(mainEnteredValue);
                        attributeList.add(payworldAttribute);
                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(attributeList);
                    }
                } else {
                    // Error handling for invalid input
                    errDlg = new CustomDialog((Activity) context, "Enter valid " + mainEditTextParts[1], false, false, true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return false;
                }
            }
        }
        String mobileNumberBajaj = mobileNumber.getText().toString();
        // Accepts exactly 10 characters whose first is 6 to 9: "9876543210" passes, while
        // "5876543210" and a 9-character number fail. Only the length and the first character are
        // checked here.
        if (Utils.isValidString(mobileNumberBajaj) && mobileNumberBajaj.length() == 10 && mobileNumberBajaj.charAt(0) >= '6' && mobileNumberBajaj.charAt(0) <= '9') {
            payworldCustomerDataRequestModel.setMobileNumber(mobileNumberBajaj);
        } else {
            errDlg = new CustomDialog((Activity) context, "Enter valid mobile number", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
            return false;
        }
        Utils.logD("Calling demand fetch api");
        return true;
    }

    /**
     * Builds the initiate-payment request from the amount, the current mobile number text, the
     * intent coordinates and fixed flags, and attaches the demand-fetch result stored in Globals,
     * so a successful DemandFetchData must come first; the pay button only appears after one.
     */
    private void handleSubmitButtonClick() {
        InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
        Double dropAmount;
        try {
            // Double.valueOf rejects empty or non-numeric text such as "" or "12a" with
            // NumberFormatException, which shows the amount dialog and sends nothing; "150.50"
            // parses to 150.5. Zero and negative amounts are not rejected here.
            dropAmount = Double.valueOf(amountEt.getText().toString());
        } catch (NumberFormatException e) {
            errDlg = new CustomDialog((Activity) context, "Enter valid amount", false, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
            return;
        }
        initiatePaymentRequestModel.setDropAmount(dropAmount);
        initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
        initiatePaymentRequestModel.setCorporateSuperMerchantId(1319);
        initiatePaymentRequestModel.setBcLatitude(latitude);
        initiatePaymentRequestModel.setBcLongitude(longitude);
        initiatePaymentRequestModel.setIsCustomer(1);
        initiatePaymentRequestModel.setCmsPartnerFlag(1);
        initiatePaymentRequestModel.setPartnerCode(String.valueOf(operatorId));
        // The login id comes from the stored username and is left unset when that value is empty.
        String bcId = Utils.isValidString(dataSource.shardPreferences.getValue("USERNAME_PREF")) ? dataSource.shardPreferences.getValue("USERNAME_PREF") : "";
        if (Utils.isValidString(bcId)) {
            initiatePaymentRequestModel.setBcLoginId(bcId);
        }
        initiatePaymentRequestModel.setSource("APP");
        // The biller name is read from Globals.selectedCorporateModel, which this class never
        // sets.
        initiatePaymentRequestModel.setBillerName(Globals.selectedCorporateModel.getSuperMerchantName());
        initiatePaymentRequestModel.setBajajAutofinanceResponse(Globals.payworldBajajAutoFinanceResponseResultModel);
        new InitiatePaymentTask().execute(initiatePaymentRequestModel);
    }

    private void loadData() {
        String json = dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE");
        Type type = new TypeToken<ArrayList<PayworldCorporates>>() {}.getType();
        Globals.bajajAutoFinancePayworldCorporateData = gson.fromJson(json, type);
        subscriberTypeList = Globals.bajajAutoFinancePayworldCorporateData.getAttributes().getSubscriberType();
    }

    public class InitiatePaymentTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {
        /**
         * Dismisses any progress dialog still open before showing a new one, and clears lastErrMsg
         * so that only errors from this run reach showErrorDialog.
         */
        @Override
        public void onPreExecute() {
            // Show the progress dialog when the task starts
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(InitiatePaymentRequestModel... params) {
            try {
                // The body is only built when both the URL and the model are present; otherwise
                // arg stays empty, no request is sent and lastErrMsg stays empty.
                String arg = "";
                // Get the url from which json data is to be fetched
                String initiatePaymentUrl = FingPayUtils.getInitiatePaymentUrlTag();
                InitiatePaymentRequestModel argModel = params[0];
                if (Utils.isValidString(initiatePaymentUrl) && argModel != null) {
                    arg = gson.toJson(argModel);
                }
                if (Utils.isValidString(arg)) {
                    Utils.logD(arg);
                    InputStream in = HttpRequest.postData(initiatePaymentUrl, arg, context);
                    if (in != null) {
                        initiatePaymentResponse = (InitialPaymentGeneralResponse) Utils.parseResponse(in, InitialPaymentGeneralResponse.class);
                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            // Check if customer is logged out
                            if (initiatePaymentResponse.getStatusCode() == 10006L) {
                                // Status code 10006 is handled as a logout: the server message
                                // becomes the pending error, and the response is not copied into
                                // Globals.initiatePaymentResponseModel.
                                isLogout = true;
                                // Set error message string
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            } else {
                                Globals.initiatePaymentResponseModel = initiatePaymentResponse;
                            }
                        } else {
                            // Set last error message in global
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception only supplies the message when nothing more specific has already
                // been recorded.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // A true result from showErrorDialog means no error was pending. Moving on needs both
            // a true status and a non-empty message; then the transaction id is kept in Globals
            // and goNext runs. A false status with a message shows that message through a second
            // showErrorDialog call, and a false status with no message shows nothing.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Check status
                if (initiatePaymentResponse != null && initiatePaymentResponse.isStatus()) {
                    if (Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        goNext();
                    }
                } else {
                    Globals.lastErrMsg = "";
                    if (initiatePaymentResponse != null && Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns true when the caller may go on, meaning lastErrMsg is empty or the activity is
     * finishing. Otherwise it shows the message in a dialog that cannot be cancelled, clears the
     * message so a later call does not repeat it, dismisses the progress dialog and returns false.
     * An exception while checking is logged and counts as no error.
     */
    private boolean showErrorDialog() {
        // Show error dialog if there is any error
        try {
            if (this.isFinishing()) {
                return true;
            }
            // If last error message is valid then show the error dialog again
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                errDlg = new CustomDialog((Activity) context, Globals.lastErrMsg, false, true);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                try {
                    errDlg.show();
                } catch (Exception e) {
                    Utils.logE(e);
                }
                return false;
            }
        } catch (Exception e) {
            Utils.logE(e);
        }
        return true;
    }

    /**
     * Posts the request model built by handleNextButtonClick and stores the parsed result in
     * Globals, where createTable and the payment request read it.
     */
    public class DemandFetchData extends AsyncTask<PayworldCustomerDataRequestModel, Object, Object> {
        @Override
        public void onPreExecute() {
            // Clearing the pending error first means showErrorDialog in onPostExecute only reacts
            // to failures from this fetch.
            Globals.lastErrMsg = "";
            try {
                // Show the progress dialog when fetching starts
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }


        @Override
        public Object doInBackground(PayworldCustomerDataRequestModel... params) {
            try {
                String methodUrl = "";
                String arg = "";

                // Get the URL from which JSON data is to be fetched
                methodUrl = FingPayUtils.getpayworldCorporateDemandFetchUrl();
                PayworldCustomerDataRequestModel argModel = params[0];

                if (Utils.isValidString(methodUrl) && argModel != null) {
                    // Convert model to JSON string
                    arg = gson.toJson(argModel);

                    // The fixed super-merchant id 1319 goes to HttpRequest as a string together
                    // with the JSON body.
                    if (Utils.isValidString(methodUrl)) {
                        // Response comes as a stream
                        InputStream in = HttpRequest.postDataWithCustomSuperMerchatId(methodUrl, arg, context,String.valueOf(1319));
                        if (in != null) {
                            Utils.logD("response is not null from backend");
                            GeneralResponse response = (GeneralResponse) Utils.parseResponse(in, GeneralResponse.class, getApplicationContext());
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus()) {
                                    Utils.logD(response.toString());
                                    if (response.getData() != null) {
                                        Utils.logD("data is not null");
                                        // response.getData() has no specific type, so it is turned
                                        // back into JSON and parsed into the result model class to
                                        // get typed fields.
                                        PayworldBajajAutoFinanceResponseResultModel payworldBajajAutoFinanceResponseResultModel = gson.fromJson(gson.toJson(response.getData()), PayworldBajajAutoFinanceResponseResultModel.class);
                                        if (payworldBajajAutoFinanceResponseResultModel != null) {
                                            Utils.logD("payworldBajajAutoFinanceResponseResultModel is not null");
                                            Utils.logD("payworldBajajAutoFinanceResponseResultModel " + gson.toJson(payworldBajajAutoFinanceResponseResultModel));
                                            Globals.payworldBajajAutoFinanceResponseResultModel = payworldBajajAutoFinanceResponseResultModel;
                                        } else {
                                            Utils.logD("payworldBajajAutoFinanceResponseResultModel is null");
                                            Globals.lastErrMsg = "payworldBajajAutoFinanceResponseResultModel is null";
                                        }
                                    } else {
                                        Utils.logD("data is null");
                                        Globals.lastErrMsg = getString(R.string.no_data);
                                    }
                                } else {
                                    Utils.logD("status is false");
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Utils.logD("response is null after parsing");
                                Globals.lastErrMsg = "Error parsing response";
                            }
                        } else {
                            Utils.logD("response is null from backend");
                            // The generic message is only used when lastErrMsg is still empty.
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
            // The progress dialog is always dismissed first; only on success are the table, pay
            // button and amount field shown and the table filled, while after an error the table
            // stays empty from the Next click.
            Utils.dismissProgressDialog();
            if (showErrorDialog()) {
                Utils.logD("In onPostExecute");
                tableLayout.setVisibility(View.VISIBLE);
                nextBtnForInitiatePayment.setVisibility(View.VISIBLE);
                createTable(tableLayout);
                amountLayout.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Downloads the corporate definition for operatorId and, only when it has a usable subscriber
     * type list, keeps it in subscriberTypeList and Globals and writes it to the same-day cache
     * through saveData.
     */
    public class FetchCorporateData extends AsyncTask<Object, Object, Object> {

        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                // Show the progress dialog when fetching starts
                Utils.dismissProgressDialog();

                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }


        @Override
        public Object doInBackground(Object... params) {
            try {
                String methodUrl = "";

                // Get the URL from which JSON data is to be fetched
                methodUrl = FingPayUtils.getpayworldCorporateUrl(operatorId);
                Utils.logD("calling api FetchCorporateData");
                // The request passes Globals.imei and the id 1319 as a string to HttpRequest along
                // with the URL.
                if (Utils.isValidString(methodUrl)) {
                    // Response comes as a stream
                    InputStream in = HttpRequest.getInputStreamFromUrl(methodUrl, context,Globals.imei, String.valueOf(1319));
                    if (in != null) {
                        Utils.logD("response is not null from backend");
                        GeneralResponse response = (GeneralResponse) Utils.parseResponse(in, GeneralResponse.class, getApplicationContext());
                        if (response != null) {
                            Utils.logD(response.toString());
                            if (response.isStatus()) {
                                Utils.logD(response.toString());
                                if (response.getData() != null) {
                                    Utils.logD("data is not null " + response.getData());
                                    PayworldCorporates payworldCorporates = gson.fromJson(gson.toJson(response.getData()), PayworldCorporates.class);
                                    if (payworldCorporates != null) {
                                        Utils.logD("payworldCorporates is not null");
                                        PayworldAttributesData attributesData = payworldCorporates.getAttributes();
                                        if (attributesData != null) {
                                            Utils.logD("attributes is not null");
                                            // An empty or missing subscriber type list counts as a
                                            // failure, so nothing is cached and the timestamp is
                                            // not updated, and the next launch tries the download
                                            // again.
                                            if (Utils.isValidArrayList((ArrayList<?>) attributesData.getSubscriberType())) {
                                                // The list is assigned on the background thread;
                                                // AsyncTask makes writes done in doInBackground
                                                // visible to onPostExecute, which reads it through
                                                // BuildUi.
                                                subscriberTypeList = attributesData.getSubscriberType();
                                                Globals.bajajAutoFinancePayworldCorporateData = payworldCorporates;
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
                                Globals.lastErrMsg = response.getMessage();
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
            if (showErrorDialog()) {
                // The form is only built when no error is pending, so after a failed download the
                // user sees the dialog and no inputs.
                BuildUi();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * The whole input has to match, because Matcher.matches anchors at both ends: with "[0-9]{6}",
     * "123456" passes but "1234567" and "a123456" fail. The pattern is compiled on every call, and
     * an invalid pattern throws PatternSyntaxException back to the caller.
     */
    public static boolean matchesRegex(String input, String regex) {
        // Compile the regex pattern
        Pattern pattern = Pattern.compile(regex);

        // Create a matcher with the input string
        Matcher matcher = pattern.matcher(input);

        // Check if the input matches the regex pattern
        return matcher.matches();
    }

    /**
     * The JSON is written before the timestamp is updated, so the same-day check in
     * getPayworldSubscriberTypeList only passes once the data it reads back has been stored.
     */
    private void saveData() {
        Utils.logD("Saving data");
        // Convert the object to a JSON string
        String jsonString = gson.toJson(Globals.bajajAutoFinancePayworldCorporateData);
        dataSource.shardPreferences.set("BAJAJ_AUTO_FINANCE", jsonString);
        Utils.logD("saved data in saveData method is " + dataSource.shardPreferences.getValue("BAJAJ_AUTO_FINANCE"));
        Utils.updateTimeStamp(context, "BAJAJ_AUTO_FINANCE_CALLED");
    }
}
