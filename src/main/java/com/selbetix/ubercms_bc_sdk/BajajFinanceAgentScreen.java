/*
 * Builds a data-entry form from a server-supplied list of subscriber types, checks the user's
 * entries, and sends them to the backend. onCreate checks location and starts FetchCorporateData.
 * When that task ends with no error, BuildUi lays out either one dropdown-driven field or every
 * field at once. The Next button goes through handleNextButtonClick to DemandFetchData, and the
 * Submit button goes through InitiatePaymentTask, which moves on to the OTP screen when it
 * succeeds. All three tasks share Globals.lastErrMsg: onPreExecute clears it, the background step
 * fills it on failure, and showErrorDialog shows it once and then clears it.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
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
import com.selbetix.ubercms_bc_sdk.data.PayworldLAndTResponseDataModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldSubscriberType;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Besides the UI, the activity keeps the parsed subscriber-type list and the latest payment
 * response as fields, and reads and writes several Globals values that other screens read.
 */
public class BajajFinanceAgentScreen extends AppCompatActivity {

    /**
     * The same request code must come back in onRequestPermissionsResult, or the grant is ignored
     * and getLocation is not called again.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 10;
    /**
     * Sent as the partner code in the customer-data request and passed in when building the URL
     * for the corporate data.
     */
    private final int operatorId = 373;
    /**
     * One listener serves both buttons and picks the action by view id. It is built in the
     * constructor, so it exists before onCreate attaches it to the buttons.
     */
    public View.OnClickListener buttonClickListener;
    /**
     * Every EditText built by addTextViewAndEditText is appended here. The shown code only adds to
     * it, so fields that a spinner change removes stay in this list.
     */
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * The form container. handleNextButtonClick depends on its child order: a label, then a
     * spinner, then the spinner's input container; or, in flat mode, pairs of label and field.
     */
    private LinearLayout linearLayout ;
    /**
     * Filled by FetchCorporateData on its background thread (or by loadData), then read on the UI
     * thread by BuildUi and addTextViewAndEditText once the task has finished.
     */
    private List<PayworldSubscriberType> subscriberTypeList;
    private Context context;
    private Gson gson = new Gson();
    private DataSource dataSource;
    private CustomDialog errDlg;
    /**
     * Both stay 0 until a non-null last known location arrives, and also stay 0 if permission is
     * refused.
     */
    private double latitude = 0, longitude = 0;
    private int paddingInPx;
    /**
     * Set only when the payment response carries status code 10006.
     */
    private boolean isLogout = false;
    private Geocoder geocoder;
    private LocationManager locationManager;
    private EditText mobileNumber;
    private Button nextBtn;
    private Button nextBtnForInitiatePayment;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Written in InitiatePaymentTask.doInBackground and read in its onPostExecute, so it carries
     * the response from the worker thread to the UI thread.
     */
    private InitialPaymentGeneralResponse initiatePaymentResponse;

    public BajajFinanceAgentScreen() {
        buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_next) {
                    handleNextButtonClick();
                } else if (id == R.id.btn_next_for_initiate_payment) {
                    handleSubmitButtonClick();
                }
            }

        };
    }

    /**
     * Starts the payment task with a newly built request model. This method sets no fields on it
     * before it is serialized.
     */
    private void handleSubmitButtonClick() {
        InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
        new InitiatePaymentTask().execute(initiatePaymentRequestModel);
    }

    /**
     * Walks the form in child order and turns each filled field into a key/value attribute. The
     * first empty or non-matching field, or a mobile number whose length is not 10, shows a dialog
     * and returns without sending anything. Only when every check passes is DemandFetchData
     * started with the assembled request.
     */
    private void handleNextButtonClick() {
        PayworldCustomerDataRequestModel payworldCustomerDataRequestModel = new PayworldCustomerDataRequestModel();
        payworldCustomerDataRequestModel.setPartnerCode(String.valueOf(operatorId));
        ArrayList<PayworldAttribute> payworldAttributeArrayList = new ArrayList<>();
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView instanceof Spinner) {
                Spinner spinner = (Spinner) childView;
                // The chosen option is only logged. The values that get sent come from the
                // EditTexts in the container that follows the spinner.
                String selectedOption = (String) spinner.getSelectedItem();
                Utils.logD("Selected Option from Spinner " + i + ": " + selectedOption);

                // Now, check the next sibling, which should be the LinearLayout (inputFieldsContainer)
                int nextChildIndex = i + 1;
                LinearLayout inputFieldsContainer = null;

                // This relies on createDropdown adding the spinner and then its
                // inputFieldsContainer right after it. If other views are inserted between them,
                // the dropdown's fields are skipped.
                if (nextChildIndex < linearLayout.getChildCount() && linearLayout.getChildAt(nextChildIndex) instanceof LinearLayout) {
                    inputFieldsContainer = (LinearLayout) linearLayout.getChildAt(nextChildIndex);
                }

                if (inputFieldsContainer != null) {
                    // Retrieve input values for EditTexts within the inputFieldsContainer
                    for (int k = 0; k < inputFieldsContainer.getChildCount(); k++) {
                        View inputChild = inputFieldsContainer.getChildAt(k);
                        if (inputChild instanceof EditText) {
                            EditText editText = (EditText) inputChild;
                            String input = editText.getText().toString();
                            // The tag has the form key;caption;regex, as set in
                            // addTextViewAndEditText. The -1 limit keeps trailing empty parts, so
                            // "acct;Account;" splits into three items with parts[2] = "". Without
                            // it the split would give two items, and parts[2] would throw.
                            String[] parts = editText.getTag().toString().split(";", -1);
                            String keyName = parts[0];
                            String regex = parts[2];
                            // The maximum length is only used for the log line below. Length is
                            // actually enforced by the LengthFilter while typing.
                            int maxLength = getMaxLengthOfEditText(editText);
                            Utils.logD("parts: " + Arrays.toString(parts)); // This will print the entire array as a string
                            // The regex is compiled here for logging even before the input is
                            // checked for emptiness.
                            Utils.logD("Input for " + keyName + ": " + input + " max length: " + maxLength + " regex: " + regex + " matched with regex :" + matchesRegex(input, regex));

                            // Any field on screen that is left empty stops the request, so every
                            // displayed field is required.
                            if (Utils.isValidString(input)) {
                                // An empty regex part means no pattern check, so any non-empty
                                // input is accepted.
                                if (Utils.isValidString(regex)) {
                                    if (matchesRegex(input, regex)) {
                                        // The attribute list is created on the first valid field
                                        // and reused after that, so attributes follow screen
                                        // order. For example, two valid fields give a list of two
                                        // entries, key and value each, in that order.
                                        List<PayworldAttribute> payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                        if (Utils.isValidArrayList((ArrayList<?>) payworldAttributeList)) {
                                            payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                        } else {
                                            payworldAttributeList = new ArrayList<>();
                                        }
                                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                                        payworldAttribute.setKey(keyName);
                                        payworldAttribute.setValue(input);
                                        payworldAttributeList.add(payworldAttribute);
                                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeList);
                                    } else {
                                        // The message uses the caption stored in the tag.
                                        // Returning here drops the partly built request.
                                        errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], true, false, true);
                                        errDlg.setTitle(getString(R.string.alert_dialog_title));
                                        errDlg.setCancelable(false);
                                        errDlg.show();
                                        return;
                                    }
                                } else {
                                    List<PayworldAttribute> payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                    if (Utils.isValidArrayList((ArrayList<?>) payworldAttributeList)) {
                                        payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                                    } else {
                                        payworldAttributeList = new ArrayList<>();
                                    }
                                    PayworldAttribute payworldAttribute = new PayworldAttribute();
                                    payworldAttribute.setKey(keyName);
                                    payworldAttribute.setValue(input);
                                    payworldAttributeList.add(payworldAttribute);
                                    payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeList);
                                }
                            } else {
                                errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], true, false, true);
                                errDlg.setTitle(getString(R.string.alert_dialog_title));
                                errDlg.setCancelable(false);
                                errDlg.show();
                                return;
                            }
                        }
                    }
                }
            } else if (childView instanceof EditText) {
                // Handle the case when the editTexts are directly children of linearLayout
                EditText editText = (EditText) childView;
                String input = editText.getText().toString();
                String[] parts = editText.getTag().toString().split(";", -1);
                String keyName = parts[0];
                String regex = parts[2];
                int maxLength = getMaxLengthOfEditText(editText);
                Utils.logD("parts: " + Arrays.toString(parts)); // This will print the entire array as a string
                Utils.logD("Input for " + keyName + ": " + input + " max length: " + maxLength + " regex: " + regex + " matched with regex :" + matchesRegex(input, regex));

                if (Utils.isValidString(input)) {
                    if (Utils.isValidString(regex)) {
                        if (matchesRegex(input, regex)) {
                            List<PayworldAttribute> payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                            if (Utils.isValidArrayList((ArrayList<?>) payworldAttributeList)) {
                                payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                            } else {
                                payworldAttributeList = new ArrayList<>();
                            }
                            PayworldAttribute payworldAttribute = new PayworldAttribute();
                            payworldAttribute.setKey(keyName);
                            payworldAttribute.setValue(input);
                            payworldAttributeList.add(payworldAttribute);
                            payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeList);
                        } else {
                            errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], true, false, true);
                            errDlg.setTitle(getString(R.string.alert_dialog_title));
                            errDlg.setCancelable(false);
                            errDlg.show();
                            return;
                        }
                    } else {
                        List<PayworldAttribute> payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                        if (Utils.isValidArrayList((ArrayList<?>) payworldAttributeList)) {
                            payworldAttributeList = payworldCustomerDataRequestModel.getPayworldAttributeDataList();
                        } else {
                            payworldAttributeList = new ArrayList<>();
                        }
                        PayworldAttribute payworldAttribute = new PayworldAttribute();
                        payworldAttribute.setKey(keyName);
                        payworldAttribute.setValue(input);
                        payworldAttributeList.add(payworldAttribute);
                        payworldCustomerDataRequestModel.setPayworldAttributeDataList(payworldAttributeList);
                    }
                } else {
                    errDlg = new CustomDialog((Activity) context, "Enter valid " + parts[1], true, false, true);
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    errDlg.show();
                    return;
                }
            }
        }

        // Only non-emptiness and an exact length of 10 are checked here. The field's own input
        // type and filters decide which characters can be typed.
        String mobileNumberForOtp = mobileNumber.getText().toString();
        if (Utils.isValidString(mobileNumberForOtp) && mobileNumberForOtp.length() == 10) {
            payworldCustomerDataRequestModel.setMobileNumber(mobileNumberForOtp);
        } else {
            errDlg = new CustomDialog((Activity) context, "Enter valid mobile number", true, false, true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            errDlg.show();
            return;
        }
        // The request goes to the background task. Its result is handled by
        // DemandFetchData.onPostExecute.
        new DemandFetchData().execute(payworldCustomerDataRequestModel);
    }
    /**
     * Returns the max of the first LengthFilter on the field, or Integer.MAX_VALUE when there is
     * none. Fields built in this class always get one LengthFilter.
     */
    private int getMaxLengthOfEditText(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE;  // Default max length if no LengthFilter is found
    }

    /**
     * Uses matches(), so the whole input must fit the pattern, not just part of it. With
     * "[0-9]{4}", "1234" passes and "12345" fails. The pattern is compiled again on every call.
     */
    public static boolean matchesRegex(String input, String regex) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and before the insets
        // listener is attached to R.id.main.
        setContentView(R.layout.activity_bajaj_finance_agent);
        EdgeToEdge.enable(this);
        // First pads the root by the system-bar insets. When the keyboard is showing, the bottom
        // padding is replaced by the IME inset. For example, with a 48px nav bar and a 700px
        // keyboard, the bottom padding becomes 700, so the fields stay above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); // Get system bar insets
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime()); // Get keyboard (IME) insets
            // Apply padding to the root view to avoid system bars, including the bottom navigation bar
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // If the keyboard is open, apply bottom padding based on the IME insets
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if(windowInsetsController != null) {
            // Light status and navigation bar appearance means dark icons, which suit a light
            // background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // context must be set before DataSource is created and before any task runs, because the
        // tasks and dialogs use it.
        context = this;
        linearLayout = findViewById(R.id.linearLayoutContainer);
        dataSource = new DataSource(context);
        mobileNumber = findViewById(R.id.mobile_number_for_otp);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(buttonClickListener);

        nextBtnForInitiatePayment = findViewById(R.id.btn_next_for_initiate_payment);
        nextBtnForInitiatePayment.setOnClickListener(buttonClickListener);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context, Locale.getDefault());
        // Only the GPS provider is checked, so a device with just network location counts as
        // disabled and gets the dialog.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        } else {
            showAlertMessageLocationDisabled();
        }
        // Converts 16dp to pixels. At density 2.0 this gives 32px, used on all four sides of the
        // form container.
        paddingInPx = dpToPx(16);
        linearLayout.setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
        // The form fetch starts whether or not location is available or the location dialog is
        // still open.
        getPayworldSubscriberTypeList();

    }

    /**
     * Records a timestamp under a fixed key and then starts the fetch. Nothing is returned: the
     * list arrives later, through FetchCorporateData and BuildUi.
     */
    private void getPayworldSubscriberTypeList() {
        Utils.logD("demand API called today");
        Utils.updateTimeStamp(context, "BAJAJ_FINANCE_AGENT_CALLED");
        Utils.logD("executing demand()");
        new FetchCorporateData().execute();
    }

    /**
     * With permission, reads the fused provider's last known location once. It can be null when
     * there is no fix yet, which leaves the coordinates at 0. Without permission it asks for it,
     * and onRequestPermissionsResult calls back here when the user grants it.
     */
    public void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Get the last known location
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {

                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }

            });
        } else {
            // Request permission to access location
            requestPermission();
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * "yes" opens the system location settings and keeps this screen open. "NO" closes the dialog
     * and finishes the activity.
     */
    private void showAlertMessageLocationDisabled() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Device location is turned off, Turn on the device location, Do you want to turn on Location?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Check if the location permission was granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, retrieve the location
                getLocation();
            } else {
                Toast.makeText(this, "Location is Requires: Please enable location to Continue", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rounds rather than truncates: 16dp at density 2.625 gives 42px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Stores the current global corporate data as JSON under the key that loadData reads. It is
     * called from FetchCorporateData.doInBackground, so the write happens off the main thread.
     */
    private void saveData() {
        String payworldCorporateDataJsonString = gson.toJson(Globals.bajajFinanceAgentPayworldCorporateData);
        dataSource.shardPreferences.set("BAJAJ_FINANCE_AGENT", payworldCorporateDataJsonString);
    }

    /**
     * The first entry's optionBy decides the layout. If it is non-empty, a single spinner picks
     * which entry's field is shown. Otherwise every entry gets its own label and field. A null or
     * empty list throws inside the try and is only logged, which leaves the form empty.
     */
    private void BuildUi() {
        try {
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
     * Adds, in this order, a heading, a spinner, and an empty container that the spinner fills.
     * Position 0 is a placeholder, so position p maps to list index p-1. Picking the third row
     * (position 2) builds the field for entry 1.
     */
    private void createDropdown() {
        TextView textView = new TextView(this);
        textView.setText("Search By");
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextAppearance(R.style.header_color_text);
        linearLayout.addView(textView);
        Spinner spinner = new Spinner(this);
        spinner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
        spinner.setBackgroundResource(R.drawable.merchant_box);
        // Populate the Spinner with options from the subscriberTypeList
        List<String> spinnerOptions = new ArrayList<>();
        spinnerOptions.add("Select an option"); // Add default option

        for (PayworldSubscriberType subscriberType : subscriberTypeList) {
            spinnerOptions.add(subscriberType.getInputCaption());
        }

        // Create an ArrayAdapter for the Spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        final LinearLayout inputFieldsContainer = new LinearLayout(this);
        inputFieldsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        inputFieldsContainer.setOrientation(LinearLayout.VERTICAL);


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first means only the selected entry's field exists at any time.
                // Choosing the placeholder leaves the container empty, and handleNextButtonClick
                // then adds no attribute for it.
                inputFieldsContainer.removeAllViews();
                if (position != 0) {
                    addTextViewAndEditText(inputFieldsContainer, position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing when nothing is selected
            }
        });
        linearLayout.addView(spinner);
        linearLayout.addView(inputFieldsContainer);
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to the OTP screen.
     * finish() removes this screen, so Back from the OTP screen does not come back here.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the JSON saved by saveData and parses it as a single corporate object. It then sets
     * the global copy and subscriberTypeList from that object's attributes.
     */
    private void loadData() {
        String dataString = dataSource.shardPreferences.getValue("BAJAJ_FINANCE_AGENT");
        Type listType = new TypeToken<ArrayList<PayworldCorporates>>(){}.getType();
        Globals.bajajFinanceAgentPayworldCorporateData = gson.fromJson(dataString, PayworldCorporates.class);
        PayworldCorporates payworldCorporate =  Globals.bajajFinanceAgentPayworldCorporateData;
        PayworldAttributesData payworldAttributesData = payworldCorporate.getAttributes();
        subscriberTypeList = payworldAttributesData.getSubscriberType();
    }

    /**
     * Adds a label when the entry has a caption, and adds a field only when it also has a
     * description, which becomes the hint. The tag stores key;caption;regex for
     * handleNextButtonClick to read back. Input type and maximum length are both derived from the
     * entry's regex by Utils.
     */
    private void addTextViewAndEditText(LinearLayout container, int layoutNumber) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginValueInDp = 25; // Margin value in dp
        int marginValueInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginValueInDp,
                getResources().getDisplayMetrics()
        );
        // A 25dp top margin is applied to the label only. The EditText gets plain ViewGroup params
        // with no margin.
        layoutParams.setMargins(0, marginValueInPixels, 0, 0);
        if (Utils.isValidString(subscriberTypeList.get(layoutNumber).getInputCaption())) {
            final TextView textView = new TextView(this);
            textView.setText(subscriberTypeList.get(layoutNumber).getInputCaption());
            textView.setLayoutParams(layoutParams);
            textView.setTextAppearance(R.style.header_color_text);
            container.addView(textView);
            if (Utils.isValidString(subscriberTypeList.get(layoutNumber).getInputDescription())) {
                final EditText editText = new EditText(this);
                // The view id is the entry's list index, so in the dropdown case it follows the
                // selected position minus one.
                editText.setId(layoutNumber);
                editText.setTag(subscriberTypeList.get(layoutNumber).getKey() + ";" + subscriberTypeList.get(layoutNumber).getInputCaption() + ";" + subscriberTypeList.get(layoutNumber).getRegEx());
                editText.setHint(subscriberTypeList.get(layoutNumber).getInputDescription());
                editText.setTextAppearance(R.style.edit_text);
                editText.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
                editText.setSingleLine(true);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);  // Set gravity to center vertically and align to the left
                editText.setPadding(5, 5, 5, 5);
                editText.setTextColor(ContextCompat.getColor(this, R.color.black));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                editText.setCursorVisible(true);
                int type = Utils.identifyInputType(subscriberTypeList.get(layoutNumber).getRegEx());
                editText.setInputType(type);
                Utils.logD("input type : " + Utils.identifyInputType(subscriberTypeList.get(layoutNumber).getRegEx()) + "type : " + subscriberTypeList.get(layoutNumber).getInputDescription());
                // getMaxLengthOfEditText later reads this filter back. Its limit comes from the
                // regex.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.identifyMaxLength(subscriberTypeList.get(layoutNumber).getRegEx()))});
                container.addView(editText);
                editTextList.add(editText);
            } else {
                Utils.logD("InputDescription is not valid");
            }
        } else {
            Utils.logD("InputCaption is not valid");
        }
    }

    /**
     * Used in flat mode, where each field goes straight into the main form container.
     */
    private void addTextViewAndEditText(int layoutNumber) {
        addTextViewAndEditText(linearLayout, layoutNumber);
    }

    /**
     * Returns true when no dialog was built: the activity is finishing, there is no message, or
     * building the dialog threw. Callers treat true as "carry on". It returns false once a dialog
     * has been built, even if showing it fails. The message is cleared before the dialog is shown,
     * so each message appears only once.
     */
    private boolean showErrorDialog() {
        try {
            if (this.isFinishing()) {
                return true;
            }
            if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0) {
                return true;
            }
            this.errDlg = new CustomDialog((Activity) this.context, Globals.lastErrMsg, true, true);
            this.errDlg.setTitle(getString(R.string.alert_dialog_title));
            this.errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
        } catch (Exception ex) {
            Utils.logE(ex);
            return true;
        }
        try {
            this.errDlg.show();
        } catch (Exception ex) {
            Utils.logE(ex);
        }
        return false;
    }


    /**
     * Fetches the corporate record for the fixed operator with a GET request. It checks the
     * stream, the parse, the status, the data, the attributes and the subscriber-type list in
     * turn. Each failure leaves a specific message in lastErrMsg. On success it sets
     * subscriberTypeList and the global copy and saves them. doInBackground always returns null,
     * so the outcome travels only through those fields.
     */
    public class FetchCorporateData extends AsyncTask<Object, Object, Object> {

        @Override
        public Object doInBackground(Object... params) {
            try {
                String url = FingPayUtils.getpayworldCorporateUrl(operatorId);
                if (Utils.isValidString(url)) {
                    InputStream inputStream = HttpRequest.getInputStreamFromUrl(url, context, Globals.imei, String.valueOf(1319));
                    // now check the inputStream lets see if it contains relevant data
                    if (inputStream != null) {
                        // the response is not null from backend lets check the contents then
                        Utils.logD("response is not null from backend");
                        GeneralResponse generalResponse = Utils.parseResponse(inputStream, GeneralResponse.class, getApplicationContext());
                        if (generalResponse != null) {
                            Utils.logD(generalResponse.toString());
                            if (generalResponse.isStatus()) {
                                Utils.logD(generalResponse.toString());
                                if (generalResponse.getData() != null) {
                                    Utils.logD("data is not null");
                                    // The generic data is serialized again and parsed back, which
                                    // turns whatever object getData returns into the typed
                                    // corporate model.
                                    PayworldCorporates payworldCorporates = gson.fromJson(gson.toJson(generalResponse.getData()), PayworldCorporates.class);
                                    if (payworldCorporates != null) {
                                        Utils.logD("payworldCorporates is not null");
                                        // now lets validate
                                        PayworldAttributesData payworldAttributes = payworldCorporates.getAttributes();
                                        if (payworldAttributes != null) {
                                            Utils.logD("attributes is not null");
                                            // Only a non-empty subscriber-type list is accepted.
                                            // Otherwise the list field is left unchanged and an
                                            // error is recorded.
                                            if (Utils.isValidArrayList((ArrayList<?>) payworldAttributes.getSubscriberType())) {
                                                subscriberTypeList = payworldAttributes.getSubscriberType();
                                                Globals.bajajFinanceAgentPayworldCorporateData = payworldCorporates;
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
                                Globals.lastErrMsg = generalResponse.getMessage();
                            }
                        } else {
                            Utils.logD("response is null after parsing");
                            Globals.lastErrMsg = "Error parsing response";
                        }
                    } else {
                        Utils.logD("response is null from backend");
                        // An existing message is kept, and the default is used only when
                        // lastErrMsg is empty. The catch block below follows the same rule.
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
        public void onPostExecute(Object object) {
            Utils.dismissProgressDialog();
            // true means no error dialog was shown, so the form is built. When an error is shown,
            // the form stays empty.
            if (showErrorDialog()) {
                BuildUi();
            }
            super.onPostExecute(object);
        }

        @Override
        public void onPreExecute() {
            // Clearing here stops a message left over from an earlier task from being shown as
            // this task's error.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Posts the collected attributes and mobile number as JSON. It runs the same sequence of
     * checks as FetchCorporateData and, on success, only stores the parsed result in Globals. This
     * task does not navigate or change the form; onPostExecute only reports errors.
     */
    public class DemandFetchData extends AsyncTask<PayworldCustomerDataRequestModel, Object, Object> {

        @Override
        public Object doInBackground(PayworldCustomerDataRequestModel... params) {
            try {
                String url = FingPayUtils.getpayworldCorporateDemandFetchUrl();
                PayworldCustomerDataRequestModel payworldCustomerData = params[0];
                if (Utils.isValidString(url)) {
                    if (payworldCustomerData != null) {
                        String jsonString = gson.toJson(payworldCustomerData);
                        if (Utils.isValidString(url)) {
                            InputStream inputStream = HttpRequest.postDataWithCustomSuperMerchatId(url, jsonString, context, String.valueOf(1319));
                            // now check the inputStream now lets see if it contains relevant data
                            if (inputStream != null) {
                                // the response is not null from backend lets check the contents then
                                Utils.logD("response is not null from backend");
                                GeneralResponse generalResponse = Utils.parseResponse(inputStream, GeneralResponse.class, getApplicationContext());
                                if (generalResponse != null) {
                                    Utils.logD(generalResponse.toString());
                                    if (generalResponse.isStatus()) {
                                        Utils.logD(generalResponse.toString());
                                        if (generalResponse.getData() != null) {
                                            Utils.logD("data is not null");
                                            // Same round trip as the corporate fetch: the generic
                                            // data is converted into the typed response model
                                            // through JSON.
                                            PayworldLAndTResponseDataModel payworldLAndTResponseDataModel = gson.fromJson(gson.toJson(generalResponse.getData()), PayworldLAndTResponseDataModel.class);
                                            if (payworldLAndTResponseDataModel != null) {
                                                Utils.logD("payworldLAndTResponseDataModel is not null");
                                                Globals.payworldLAndTResponseDataModel = payworldLAndTResponseDataModel;
                                            } else {
                                                Utils.logD("payworldLAndTResponseDataModel is null");
                                                Globals.lastErrMsg = "payworldLAndTResponseDataModel is null";
                                            }
                                        } else {
                                            Utils.logD("data is null");
                                            Globals.lastErrMsg = getString(R.string.no_data);
                                        }
                                    } else {
                                        Utils.logD("status is false");
                                        Globals.lastErrMsg = generalResponse.getMessage();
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
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            Utils.dismissProgressDialog();
            showErrorDialog();
            super.onPostExecute(object);
        }

        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Posts the payment request and keeps the parsed response in initiatePaymentResponse. Status
     * code 10006 sets isLogout and records the server message as an error. Any other parsed
     * response is also stored in Globals. A null stream sets no message, so onPostExecute then
     * ends with no dialog and no navigation.
     */
    public class InitiatePaymentTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {

        @Override
        public String doInBackground(InitiatePaymentRequestModel... initiatePaymentRequestModels) {
            try {
                String url = FingPayUtils.getInitiatePaymentUrlTag();
                // jsonString stays empty when the URL is invalid or the model is null, and that
                // skips the network call entirely.
                String jsonString = "";
                InitiatePaymentRequestModel initiatePaymentRequestModel = initiatePaymentRequestModels[0];
                if (Utils.isValidString(url) && initiatePaymentRequestModel != null) {
                    jsonString = gson.toJson(initiatePaymentRequestModel);
                }
                //now validate the data
                if (Utils.isValidString(jsonString)) {
                    Utils.logD(jsonString);
                    InputStream inputStream = HttpRequest.postData(url, jsonString, context);
                    if (inputStream != null) {
                        //lets validate the input stream here
                        initiatePaymentResponse = Utils.parseResponse(inputStream, InitialPaymentGeneralResponse.class);
                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            // Compared as a long. Only this exact code takes the error path here;
                            // every other code is stored as the payment response.
                            if(initiatePaymentResponse.getStatusCode() == 10006L){
                                isLogout = true;
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            }else{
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
        public void onPostExecute(String result) {
            // If an error dialog was shown, for example for code 10006, nothing else happens.
            // Otherwise a success status with a non-empty message stores the transaction id and
            // opens the OTP screen. A failed status shows the server's message instead.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (initiatePaymentResponse != null && initiatePaymentResponse.isStatus()) {
                    if (Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        // getData() is dereferenced without a check, so a success status must come
                        // with a data object.
                        Globals.fingpayTransactionId = initiatePaymentResponse.getData().getFingpayTxnId();
                        // now lets redirect to the otp screen from here
                        goNext();
                    }
                } else {
                    // Cleared first so that showErrorDialog shows only this response's message,
                    // and so nothing is shown when that message is empty.
                    Globals.lastErrMsg = "";
                    if (initiatePaymentResponse != null && Utils.isValidString(initiatePaymentResponse.getMessage())) {
                        Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Any earlier progress dialog is dismissed before a new one is shown. The new one is
            // dismissed in onPostExecute, or inside showErrorDialog when a dialog is built.
            Utils.dismissProgressDialog();
            // show progress
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }



}
