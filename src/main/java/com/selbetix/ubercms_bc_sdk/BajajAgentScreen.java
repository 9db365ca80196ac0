/*
 * Collects a customer mobile number and a set of biller input fields built at runtime, runs a
 * fetch request with them, and then sends a payment initiation request before opening the OTP
 * screen. onCreate reads stored biller information from shared preferences and adds one label and
 * one input to the container for each parameter. The next-step click validates the number and
 * fields, then starts the fetch task, which fills the fetch response field and reveals the agent
 * name. After the user picks yes and enters an amount, the final click builds the payment request,
 * and the initiate task stores the server's reply in Globals for the next screen.
 * Globals.lastErrMsg is shared state: each task clears it before running, sets it on failure, and
 * showErrorDialog shows and clears it.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.BbpsBillerInfoModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.ParamInfo;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AgentDeviceInfo;
import com.selbetix.ubercms_bc_sdk.data.BbpsFetchBillRequestModelM;
import com.selbetix.ubercms_bc_sdk.data.BbpsFetchBillResModelM;
import com.selbetix.ubercms_bc_sdk.data.BillerInputParamModelM;
import com.selbetix.ubercms_bc_sdk.data.CustomerInfo;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalAgentResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static accessors below take the activity instance and return its fields; the click listener and
 * the two inner tasks reach state through them.
 */
public class BajajAgentScreen extends BaseActivity {

 /**
  * Parameter definitions from the stored biller information, one per label and input pair, in the
  * same order as the pairs in the container.
  */
 private List<ParamInfo> paramInfoModelList;
 private LinearLayout containerLayout;
 /**
  * Dynamic inputs in creation order; clearAllEditText uses this list only when its size equals the
  * parameter list size.
  */
 private ArrayList<EditText> editTextArrayList;
 private ArrayList<TextView> textViewArrayList;
 private int currentViewCount = 0;
 private CustomDialogRnfi errDlg;
 private boolean isLogout = false;
 /**
  * Set by the fetch task on success and attached to the payment request; stays null if no fetch
  * has succeeded.
  */
 private BbpsFetchBillResModelM bbpsFetchBillResModelM = null;
 private RadioButton RBagentYes;
 private LinearLayout agentNameLayout;
 private RadioButton RBagentNo;
 private LinearLayout layoutAmount;
 private EditText etAmount;
 private TextView tvAgencyName;
 private EditText mobileNumber;
 private Button nextStepBtn;
 private Button nextFinalBtn;
 /**
  * Reused by each call to addTextViewAndEditText to select that pair's parameter.
  */
 private int index = 0;
 private Context context;
 private DataSource dataSource;
 private BbpsBillerInfoModel bbpsBillerInfoModel;
 private LinearLayout container;
 private TextView tvHeading;
 private RadioGroup radioGroup;
 /**
  * Rebuilt from scratch on every validation, so it only holds the fields that passed before the
  * first failure.
  */
 private ArrayList<BillerInputParamModelM> billerInputParamModelMArrayList;
 private Map<String, String> mappingOfTextAndEditTextViews;
 private Gson gson;
 private boolean inProgress = false;
 /**
  * Read from the launching intent's extras, defaulting to 0.0 when an extra is absent.
  */
 private Double latitude;
 private Double longitude;

 /**
  * One listener serves the next-step button, both radio buttons and the final button, and branches
  * on the view id.
  */
 private View.OnClickListener listener = new View.OnClickListener() {
  @Override
  public void onClick(View view) {
   int id = view.getId();
   if (id == R.id.next_step_btn) {
     // The number must be non-empty, exactly 10 characters and start with 6 to 9; for example
     // "9876543210" passes while "5876543210" and "987654321" both get the alert.
     if(Utils.isValidString(mobileNumber.getText().toString()) && mobileNumber.getText().toString().charAt(0) >= '6' && mobileNumber.getText().toString().charAt(0) <= '9' && mobileNumber.getText().toString().length() == 10) {

      BbpsFetchBillRequestModelM bbpsFetchBillRequestModelM = new BbpsFetchBillRequestModelM();
      // The same biller id is sent as the partner code on the payment request below, so both
      // requests name the same biller.
      bbpsFetchBillRequestModelM.setBillerId("BAJA00000NATSY");
      AgentDeviceInfo agentDeviceInfo = new AgentDeviceInfo();
      // The device id from Utils goes into the mac field of the agent device info.
      agentDeviceInfo.setMac(Utils.getUniqueDeviceId(getContext(BajajAgentScreen.this)));
      Utils.logD("MAC ADDRESS: "+agentDeviceInfo.getMac());
      bbpsFetchBillRequestModelM.setAgentDeviceInfo(agentDeviceInfo);
      CustomerInfo customerInfo = new CustomerInfo();
      customerInfo.setCustomerMobile(mobileNumber.getText().toString());
      bbpsFetchBillRequestModelM.setCustomerInfo(customerInfo);

      // Returns an empty string when every field passes, otherwise the first error message. It
      // also rebuilds the parameter list read on the next line and sets the agency code, so it
      // must run before that read.
      String msg = validateEditTexts(BajajAgentScreen.this);
      if(!Utils.isValidString(msg)) {
       bbpsFetchBillRequestModelM.setBillerInputParams(getBillerInputParamModelMArrayList(BajajAgentScreen.this));
       new DemandFetchBajajAvenue().execute(bbpsFetchBillRequestModelM);
      } else{
       Utils.showSimpleAlert(BajajAgentScreen.this, msg);
      }
     }else{
      Utils.showSimpleAlert(BajajAgentScreen.this, "Please enter a valid mobile number");
     }
   } else if (id == R.id.rb_agent_yes) {
     // Choosing yes reveals the amount section with an empty amount, so an earlier amount is not
     // reused.
     getLayoutAmount(BajajAgentScreen.this).setVisibility(View.VISIBLE);
     getEtAmount(BajajAgentScreen.this).setText("");
   } else if (id == R.id.rb_agent_no) {
     getAgentNameLayout(BajajAgentScreen.this).setVisibility(View.GONE);
     getLayoutAmount(BajajAgentScreen.this).setVisibility(View.GONE);
     // Clearing the number fires the text watcher, which also hides the amount and agent name
     // sections; the dynamic fields are then cleared too.
     getMobileNumber(BajajAgentScreen.this).setText("");
     resetEditTexts(BajajAgentScreen.this);
   } else if (id == R.id.next_final_btn) {
     // Checking the drop amount.
     if(Utils.isValidString(etAmount.getText().toString())){
      InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
      initiatePaymentRequestModel.setIsCustomer(0);
      Utils.logD("Amount is "+etAmount.getText().toString());
      try {
       // "250" parses to 250.0; a value such as "abc" throws and ends the click with an alert, so
       // no request is sent.
       initiatePaymentRequestModel.setDropAmount(Double.parseDouble(etAmount.getText().toString()));
      } catch (NumberFormatException ex) {
       Utils.showSimpleAlert(BajajAgentScreen.this,"Please enter valid amount");
       return;
      }
      initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
      // The agency code was stored during the last validation, when the field labelled "Agency
      // Code" was read.
      initiatePaymentRequestModel.setCorporateIdentifier(Globals.agencyCodeValue);
      initiatePaymentRequestModel.setCorporateSuperMerchantId(1230);
      initiatePaymentRequestModel.setPartnerCode("BAJA00000NATSY");
      initiatePaymentRequestModel.setCmsPartnerFlag(1);
      if(Utils.isValidString(Globals.superMerchantName)) {
       initiatePaymentRequestModel.setBillerName(Globals.superMerchantName);
      }
      initiatePaymentRequestModel.setSource("APP");
      // The login id is added only when a username is stored in preferences.
      String userName = getDataSource(BajajAgentScreen.this).shardPreferences.getValue("USERNAME_PREF");
      if (Utils.isValidString(userName)) {
       initiatePaymentRequestModel.setBcLoginId(userName);
      }
      // Setting the BC latitude and longitude.
      initiatePaymentRequestModel.setBcLatitude(getLatitude(BajajAgentScreen.this));
      initiatePaymentRequestModel.setBcLongitude(getLongitude(BajajAgentScreen.this));


      if(getBbpsFetchBillResModelM(BajajAgentScreen.this) != null){
       // Minimum and maximum amounts are copied from the biller information onto the fetch
       // response only when both preference keys hold a value.
       if(getDataSource(BajajAgentScreen.this).shardPreferences.getValue("MIN_AMOUNT") != null && getDataSource(BajajAgentScreen.this).shardPreferences.getValue("MAX_AMOUNT") != null) {
        getBbpsFetchBillResModelM(BajajAgentScreen.this).setMinAmount(getBbpsBillerInfoModel(BajajAgentScreen.this).getMinAmount());
        getBbpsFetchBillResModelM(BajajAgentScreen.this).setMaxAmount(getBbpsBillerInfoModel(BajajAgentScreen.this).getMaxAmount());
       }else{
        Utils.logD("MIN or MAX amount is 0");
       }

       // Without a successful fetch this stays unset and the request is sent without the fetch
       // response.
       initiatePaymentRequestModel.setBajajAgentResponse(getBbpsFetchBillResModelM(BajajAgentScreen.this));
      }else{
       Utils.logD("bbpsFetchBillResModelM is null");
      }

      // Network work runs on the task's background thread; the next screen opens from its
      // onPostExecute.
      InitiateTask task = new InitiateTask();
      task.execute(initiatePaymentRequestModel);
     } else{
      Utils.showSimpleAlert(BajajAgentScreen.this,"Please enter valid amount");
     }
   }
  }
 };
 @SuppressLint({"MissingInflatedId", "WrongViewCast"})
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_bajaj_agent_screen);
  // Edge-to-edge drawing makes the window extend under the system bars, so the insets listener
  // below must pad the root view.
  EdgeToEdge.enable(this);

  // Handle insets and use dark status and navigation bar icons.
  ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
   Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

   Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
   // Pads by the system bar sizes; when the keyboard is open its height replaces the bottom
   // padding so inputs stay above it.
   v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
   if(imeInsets.bottom > 0){
    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
   }
   return insets;
  });
  final WindowInsetsControllerCompat windowInsetsController =
          WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
  if(windowInsetsController != null) {
   windowInsetsController.setAppearanceLightStatusBars(true);
   windowInsetsController.setAppearanceLightNavigationBars(true);
  }

  context = BajajAgentScreen.this;
  editTextArrayList = new ArrayList<>();
  textViewArrayList = new ArrayList<>();
  dataSource = new DataSource(context);
  billerInputParamModelMArrayList = new ArrayList<>();
  // serializeNulls makes Gson write null fields as JSON null in request bodies instead of omitting
  // them.
  gson = new GsonBuilder().serializeNulls().create();
  paramInfoModelList = new ArrayList<>();
  containerLayout = findViewById(R.id.container);
  nextStepBtn = findViewById(R.id.next_step_btn);
  nextStepBtn.setOnClickListener(listener);
  agentNameLayout = findViewById(R.id.layout_agent_ml);
  tvAgencyName = findViewById(R.id.tv_agency_name);
  RBagentYes = findViewById(R.id.rb_agent_yes);
  RBagentYes.setOnClickListener(listener);
  layoutAmount = findViewById(R.id.layout_amount);
  nextFinalBtn = findViewById(R.id.next_final_btn);
  nextFinalBtn.setOnClickListener(listener);
  RBagentNo = findViewById(R.id.rb_agent_no);
  RBagentNo.setOnClickListener(listener);
  mobileNumber = findViewById(R.id.mobile_number);
  mobileNumber.addTextChangedListener(textWatcher);
  etAmount = findViewById(R.id.et_amount);
  tvHeading = findViewById(R.id.tv_screen_name);
  radioGroup = findViewById(R.id.rg_agent);
  tvHeading.setText("Bajaj Finance Ltd (Agent Model)");

  // Receiving the Lat and Long data.
  Intent intent = getIntent();
  if (intent != null) {
   latitude = intent.getDoubleExtra("LATITUDE", 0.0);
   longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
  }
  Utils.logD("onCreate of BajajAgentScreen");
  // Retrieve data from shared preferences
  String modelsJSON = dataSource.shardPreferences.getValue("BAJAJ_AVENUE_DATA_MODEL");
  // The biller information JSON is expected to have been saved under this key before the screen
  // opens.
  bbpsBillerInfoModel = gson.fromJson(modelsJSON, BbpsBillerInfoModel.class);
  paramInfoModelList = bbpsBillerInfoModel.getBillerInputParamModelList();
  Utils.logD(bbpsBillerInfoModel+"");
  Utils.logD(paramInfoModelList+"");

  // With no parameter list, no dynamic fields are added and validation has nothing to check.
  if(paramInfoModelList != null){
   Utils.logD("paramInfoModelList.size() "+paramInfoModelList.size());
   updateViewCount(paramInfoModelList.size());
   Utils.logD("Test 2");
  }else{
   Utils.logD("List from backend is null");
  }
 }

 private void updateViewCount(int count) {
  currentViewCount = count;
  // Sets the count to i + 1 before each add, so for three parameters the method sees 1, 2, 3 and
  // builds pairs for indices 0, 1, 2.
  if(paramInfoModelList.size() > 0) {
   for (int i = 0; i < paramInfoModelList.size(); i++) {
    currentViewCount = i + 1;
    Utils.logD("Next to addTextViewAndEditText");
    addTextViewAndEditText();
   }
  }
 }

 // Method to add a TextView and EditText pair
 private void addTextViewAndEditText() {
  // Create TextView
  TextView textView = new TextView(this);
  // Margins given to LayoutParams are in pixels: 25 above each label and 15 below.
  LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
  );
  textViewParams.setMargins(0,25,0,15);
  textView.setLayoutParams(textViewParams);
  textView.setText("TextView " + (currentViewCount + 1));
  textView.setTextColor(ContextCompat.getColor(BajajAgentScreen.this, R.color.black));
  textView.setTextSize(18f);
  textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

  // Create EditText
  EditText editText = new EditText(this);
  // The height of 92 is in pixels, not density-independent units.
  LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          92
  );
  editText.setLayoutParams(editTextParams);
  editText.setSingleLine(true);
  editText.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
  editText.setPadding(5, 5, 5, 5);
  editText.setTextColor(ContextCompat.getColor(BajajAgentScreen.this, R.color.black));
  editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));
  editText.addTextChangedListener(textWatcher);
  // The index comes from the count recorded for this pair, so each pair takes its label and input
  // type from its own list entry.
  index = currentViewCount - 1;
  // When the index falls outside the list the pair is still added, with a placeholder label and
  // the default input type.
  if(index < paramInfoModelList.size()) {
   Utils.logD("index is :"+index+" list at this index is "+paramInfoModelList.get(index));
   textView.setText(paramInfoModelList.get(index).getParamName());
   // Utils derives the keyboard input type from the parameter's regex.
   editText.setInputType(Utils.identifyInputType(paramInfoModelList.get(index).getRegEx()));
  }else{
   Utils.logD("index is greater than the Globals.paramInfoArrayList index is : "+index+" List size is : "+paramInfoModelList.size());
  }
  // Keeping both lists in creation order lets clearAllEditText line inputs up with parameters.
  editTextArrayList.add(editText);
  textViewArrayList.add(textView);

  // Add TextView and EditText to the container
  containerLayout.addView(textView);
  // Adding the label before its input keeps labels at even child indices and inputs at odd ones,
  // which setEditTextDataToModel relies on.
  containerLayout.addView(editText);
 }

 /**
  * Any edit to the mobile number or a dynamic field hides the amount and agent name sections, so
  * the user must run the fetch again, which is the only step that shows the agent name.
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
    if(getLayoutAmount(BajajAgentScreen.this).getVisibility() == View.VISIBLE){
     getLayoutAmount(BajajAgentScreen.this).setVisibility(View.GONE);
    }
   if(getAgentNameLayout(BajajAgentScreen.this).getVisibility() == View.VISIBLE){
    getAgentNameLayout(BajajAgentScreen.this).setVisibility(View.GONE);
   }
  }
 };

 /**
  * Static wrapper so the click listener can clear the dynamic inputs through the instance.
  */
 public static void resetEditTexts(BajajAgentScreen bajajAgentScreen){
  bajajAgentScreen.clearAllEditText();
 }
 private void clearAllEditText(){
  if(paramInfoModelList != null && paramInfoModelList.size() > 0) {
   // Clears only when every parameter has its input; otherwise it only logs the size mismatch.
   if(paramInfoModelList.size() == editTextArrayList.size()) {
    for (final EditText editText : editTextArrayList) {
     editText.setText("");
    }
   }else{
    Utils.logD("Size is not equal "+ paramInfoModelList.size() +"  "+ editTextArrayList.size());
   }
  }else{
   Utils.logD("List from backend is null");
  }
 }

 public static Context getContext(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.context;
 }

 /**
  * Method to check if data received is valid according to regex.
  */
 private static boolean matchesRegex(String input, String regex) {
  // matches() requires the whole input to fit the pattern; for example "[0-9]{4}" rejects "12345"
  // even though it contains four digits.
  Pattern pattern = Pattern.compile(regex);
  Matcher matcher = pattern.matcher(input);
  Utils.logD("input string is :"+input+" regex is :"+regex);
  return matcher.matches();
 }
 /**
  * Reads the container's labels and inputs into parameter models, checks required fields and their
  * regexes, and returns the first error message or an empty string.
  */
 private String setEditTextDataToModel(){
  // Clear the previously fed data.
  billerInputParamModelMArrayList = new ArrayList<>();
  // Every child in the container is either a TextView label or its EditText, added in pairs, so
  // even indices are labels and odd indices are inputs. A new model object is started at each label
  // and filled by the next input before it is added.
  BillerInputParamModelM billerInputParamModelM = new BillerInputParamModelM();
  // Walks every child in layout order, so the label for an input is always seen before the input.
  for (int i = 0; i < containerLayout.getChildCount(); i++) {
   View view = containerLayout.getChildAt(i);
   // EditText is a subclass of TextView, so the EditText check must come first or inputs would be
   // taken as labels.
   if (view instanceof EditText) {
    EditText editText = (EditText) view;
    String editTextValue = editText.getText().toString().trim();
    billerInputParamModelM.setValue(editTextValue);
    // The value typed next to the label "Agency Code" is kept in Globals for the payment request.
    if(billerInputParamModelM.getName().equals("Agency Code")){
     Globals.agencyCodeValue = editTextValue;
    }
   } else if (view instanceof TextView) {
    TextView textView = (TextView) view;
    String textViewValue = textView.getText().toString();
    billerInputParamModelM = new BillerInputParamModelM();
    billerInputParamModelM.setName(textViewValue);
   }
   // If i is not 0 we not add multiple 0 values.
   if(i != 0 ) {
    // Handling of value if i is odd e.g 3, 5, 7 etc, check which is optional and set that value.
    if (i % 2 != 0) {
     // An odd child index i maps to parameter i / 2; for example input child 3 belongs to
     // parameter 1.
     if (paramInfoModelList.get(i / 2).isOptional()) {
      billerInputParamModelM.setIsOptional(1);
     } else {
      billerInputParamModelM.setIsOptional(0);
      // A required field left empty stops validation with "Please enter" and the label text.
      if (!Utils.isValidString(billerInputParamModelM.getValue())) {
       return "Please enter " + billerInputParamModelM.getName();
      } else {
       Utils.logD("Not mandatory");
       if (!Utils.isValidString(paramInfoModelList.get(i / 2).getRegEx())) {
        Utils.logD("No regex");
       } else {
        // A required value with a non-empty regex must match it in full, or validation stops with
        // "Enter valid" and the label.
        if (!matchesRegex(billerInputParamModelM.getValue(), paramInfoModelList.get(i / 2).getRegEx())) {
         return "Enter valid " + billerInputParamModelM.getName();
        } else {
         Utils.logD("Matching");
        }
       }
      }
     }
     // Optional fields are added with whatever they hold; a required field is added only after it
     // passes.
     billerInputParamModelMArrayList.add(billerInputParamModelM);
     Utils.logD("billerInputParamModelMArrayList "+billerInputParamModelMArrayList);
    }
   }
  }

  // An empty string tells the caller that every field passed.
  return "";
 }

 public static String validateEditTexts(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.setEditTextDataToModel();
 }

 /**
  * Returns the list built by the last validation as a raw ArrayList.
  */
 public static ArrayList getBillerInputParamModelMArrayList(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.billerInputParamModelMArrayList;
 }

 /**
  * Returns true when no error message is pending. Otherwise it shows a non-cancelable dialog with
  * the message, clears the message and the progress dialog, and returns false.
  */
 private boolean showErrorDialog(){
  if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
   if (isLogout) {
    isLogout = false;
    // The isLogout flag is passed to the dialog and reset, so it affects only one dialog.
    errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
   } else {
    errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
   }
   errDlg.setTitle(getString(R.string.alert_dialog_title));
   errDlg.setCancelable(false);
   // Clearing the message stops the same error from being shown twice.
   Globals.lastErrMsg = "";
   Utils.dismissProgressDialog();
   errDlg.show();
   return false;
  }else{
   return true;
  }
 }

 public static boolean noErrorDialogShown(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.showErrorDialog();
 }

 public static BbpsFetchBillResModelM getBbpsFetchBillResModelM(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.bbpsFetchBillResModelM;
 }

 public static void setBbpsFetchBillResModelM(BajajAgentScreen bajajAgentScreen, BbpsFetchBillResModelM bbpsFetchBillResModelM1){
  bajajAgentScreen.bbpsFetchBillResModelM = bbpsFetchBillResModelM1;
 }

 public static LinearLayout getAgentNameLayout(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.agentNameLayout;
 }
 public static TextView getTvAgencyName(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.tvAgencyName;
 }

 public static RadioGroup getRadioGroup(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.radioGroup;
 }
 public static LinearLayout getLayoutAmount(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.layoutAmount;
 }
 public static EditText getEtAmount(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.etAmount;
 }

 public static EditText getMobileNumber(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.mobileNumber;
 }

 public static Gson getGson(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.gson;
 }

 public static DataSource getDataSource(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.dataSource;
 }

 public static BbpsBillerInfoModel getBbpsBillerInfoModel(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.bbpsBillerInfoModel;
 }
 public static Double getLatitude(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.latitude;
 }
 public static Double getLongitude(BajajAgentScreen bajajAgentScreen){
  return bajajAgentScreen.longitude;
 }
 /**
  * Posts the fetch request and stores the typed response on the activity; errors go to
  * Globals.lastErrMsg for onPostExecute to show.
  */
 public class DemandFetchBajajAvenue extends AsyncTask<BbpsFetchBillRequestModelM, Object, BbpsFetchBillResModelM>{

  @Override
  public BbpsFetchBillResModelM doInBackground(BbpsFetchBillRequestModelM... bbpsFetchBillRequestModelMS) {
   try{
    Utils.logD("In do In Background");
    String url = FingPayUtils.getBajajAvenueDemandFetch();
    String json = "";
    BbpsFetchBillRequestModelM model = bbpsFetchBillRequestModelMS[0];
    Utils.logD("BbpsFetchBillRequestModelM model "+model);
    // With a null model the body stays empty, but the post still happens when the URL is valid.
    if (Utils.isValidString(url) && model != null) {
     json = gson.toJson(model);
    }
    if(Utils.isValidString(url)) {
     InputStream httpResponse = HttpRequest.postData(url, json, context);
     if (httpResponse != null) {
      Utils.logD("httpResponse "+httpResponse);
      GeneralResponse generalResponse = (GeneralResponse) Utils.parseResponse(httpResponse, GeneralResponse.class);
      Utils.logD("GeneralResponse: " + generalResponse);
      if (generalResponse != null) {
       Utils.logD("response is not null");
       if(generalResponse.getData() != null) {
        // The generic data object is written back to JSON and parsed again to turn it into the
        // typed fetch response model.
        BajajAgentScreen.setBbpsFetchBillResModelM(BajajAgentScreen.this, gson.fromJson(gson.toJson(generalResponse.getData()), BbpsFetchBillResModelM.class));
        Utils.logD("BbpsFetchBillResModelM "+ BajajAgentScreen.getBbpsFetchBillResModelM(BajajAgentScreen.this));
       }else{
        Utils.logD("Test log2");
        // A response with no data is treated as a failure, and the server's message becomes the
        // error to show.
        Globals.lastErrMsg = generalResponse.getMessage();
       }
      } else {
       Utils.logD("Test log1");
       Globals.lastErrMsg = getString(R.string.response_null);
      }
     } else {
      Utils.logD("Test log2");
      Globals.lastErrMsg = getString(R.string.response_null);
     }
    }
   }catch (Exception ex){
    // A message set before the exception is kept; the exception text is used only when none was
    // set.
    ex.printStackTrace();
    if (!Utils.isValidString(Globals.lastErrMsg)) {
     Globals.lastErrMsg = ex.toString();
    }
   }

   // Returns the activity's field, which a failed request leaves at its earlier value.
   return BajajAgentScreen.getBbpsFetchBillResModelM(BajajAgentScreen.this);
  }

  @Override
  public void onPostExecute(BbpsFetchBillResModelM bbpsFetchBillResModelM1) {
   // Only with no pending error are the agent name shown and the radio choice cleared, so yes or
   // no must be picked again for each fetch.
   if(noErrorDialogShown(BajajAgentScreen.this)) {
    Utils.logD("in onPostExecute");
    BajajAgentScreen.getAgentNameLayout(BajajAgentScreen.this).setVisibility(View.VISIBLE);
    BajajAgentScreen.getRadioGroup(BajajAgentScreen.this).clearCheck();
    Utils.logD("BbpsFetchBillResModelM "+bbpsFetchBillResModelM1);
    if(bbpsFetchBillResModelM1 != null) {
     BajajAgentScreen.getTvAgencyName(BajajAgentScreen.this).setText(bbpsFetchBillResModelM1.getCustomerName());
    }
    Utils.dismissProgressDialog();
   }
   super.onPostExecute(bbpsFetchBillResModelM1);
  }

  @Override
  public void onPreExecute() {
   // Clearing the shared error first stops a message from an earlier request from being shown for
   // this one.
   Globals.lastErrMsg = "";
   Utils.logD("In preExecute");
   Utils.dismissProgressDialog();
   // Any open progress dialog is dismissed before a new one is shown.
   Utils.getProgressDialog(getContext(BajajAgentScreen.this));
  }
 }

 /**
  * Posts the payment initiation request; on success the reply's data and transaction id go into
  * Globals for onPostExecute and the next screen.
  */
 public class InitiateTask extends AsyncTask<InitiatePaymentRequestModel, Object, Object>{

  @Override
  public Object doInBackground(InitiatePaymentRequestModel... initiatePaymentRequestModels) {
   try{
    String url = FingPayUtils.getBajajAvenueInitiatePayment();
    String json = "";
    InitiatePaymentRequestModel initiatePaymentRequestModel = initiatePaymentRequestModels[0];
    Utils.logD("model "+initiatePaymentRequestModel);
    if (Utils.isValidString(url) && initiatePaymentRequestModel != null) {
     json = gson.toJson(initiatePaymentRequestModel);
     Utils.logD("json "+initiatePaymentRequestModel);
    }
    // The body is empty when the URL or model was missing, and then no request is made.
    if(Utils.isValidString(json)) {
     InputStream httpResponse = HttpRequest.postData(url, json, context);
     if (httpResponse != null) {
      Utils.isGzipEnabled(context);
      TataCapitalAgentResponse tataCapitalAgentResponse = (TataCapitalAgentResponse) Utils.parseResponse(httpResponse, TataCapitalAgentResponse.class);
      Utils.logD("response of init  "+tataCapitalAgentResponse);
      if (tataCapitalAgentResponse != null) {
        Utils.logD(tataCapitalAgentResponse.toString());
       if(tataCapitalAgentResponse.isStatus()) {
        // Save the FPT ID.
        Globals.requestModel = tataCapitalAgentResponse.getData();
        Globals.fingpayTransactionId = Globals.requestModel.getFingpayTxnId();
       }else {
        Globals.lastErrMsg = tataCapitalAgentResponse.getMessage();
       }
      } else {
       Globals.lastErrMsg = getString(R.string.response_null);
      }
     }
    }
   }catch (Exception ex){
    ex.printStackTrace();
    if (!Utils.isValidString(Globals.lastErrMsg)) {
     Globals.lastErrMsg = ex.toString();
    }
   }
   return null;
  }

  @Override
  public void onPostExecute(Object o) {
   // Moves on only when no error dialog was shown and a reply model is present.
   if(noErrorDialogShown(BajajAgentScreen.this) && Globals.requestModel != null) {
    Utils.logD("Setting data to the postPayment request model");
    Intent intent = new Intent(getContext(BajajAgentScreen.this), CmsOtpScreen.class);
    // A new global model is built for the OTP screen from the reply's amount, mobile number and
    // transaction id, plus the stored username.
    Globals.scanQrInitiatePaymentModelBajajAvenue = new ScanQrInitiatePaymentModel();
    Globals.scanQrInitiatePaymentModelBajajAvenue.setBcLoginId(getDataSource(BajajAgentScreen.this).shardPreferences.getValue("USERNAME_PREF"));
    Globals.scanQrInitiatePaymentModelBajajAvenue.setDropAmount(Globals.requestModel.getDropAmount());
    Globals.scanQrInitiatePaymentModelBajajAvenue.setMobileNumber(Globals.requestModel.getMobileNumber());
    Globals.scanQrInitiatePaymentModelBajajAvenue.setFingpayTxnId(Globals.requestModel.getFingpayTxnId());
    Globals.scanQrInitiatePaymentModelBajajAvenue.setCorporateSuperMerchantId(1230);
    Utils.logD("Going to the next screen");
    // FLAG_ACTIVITY_FORWARD_RESULT passes the OTP screen's result on to whoever started this
    // screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    startActivity(intent);
    // Finishing removes this screen from the back stack once the OTP screen starts.
    finish();
   }
   // The progress dialog is dismissed on every path, whether or not the next screen opened.
   Utils.dismissProgressDialog();
   super.onPostExecute(o);
  }

  @Override
  public void onPreExecute() {
   // Starts from an empty shared error so a message from the fetch task is not shown again here.
   Globals.lastErrMsg = "";
   try {
    Utils.dismissProgressDialog();
    Utils.getProgressDialog(getContext(BajajAgentScreen.this));
   }catch (Exception ex) {
    Utils.logE(ex.toString());
   }
  }
 }
}
