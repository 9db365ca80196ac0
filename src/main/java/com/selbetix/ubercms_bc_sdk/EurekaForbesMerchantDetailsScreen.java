/*
 * Displays pages of demand records fetched from a server for one employee, lets the user step
 * forward and back between pages, and forwards the selected total plus location and identity
 * extras to EurekaForbesDenominationScreen. onCreate shows rows already held in Globals and wires
 * the buttons. The next button posts a fetch through EmpDetailsTask, which stores each page in
 * Globals.mapForPrev under an incrementing Globals.click counter and appends rows from pages not
 * seen before to the global row, checkbox and amount lists. The prev button steps Globals.click
 * back and redisplays a stored page. Most paging and total state lives in Globals, so it outlives
 * this activity and must stay in step with whichever adapter is attached; a separate five-row form
 * path (checks, Allchecks) validates manual entries into listOfDemands.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesAdapterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchRequestModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesGeneralResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EurekaForbesMerchantDetailsScreen extends BaseActivity {
    /**
     * prev starts hidden with its listener removed and is re-armed only in onPostExecute once
     * Globals.click is above zero; next is hidden when the server reports no further data.
     */
    private Button prev, next;
    /**
     * Written on the background thread when the response status code equals 10006, then read and
     * cleared by showErrorDialog on the UI thread to choose which dialog variant to build.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    public TextView versionText, screenNameText, empCodeText, allAmountText;
    public double sumAmount = 0.0;
    public CheckBox checkBox;
    public Button btnNext;
    public RecyclerView detailsList;

    /**
     * The first adapter is built once in onCreate over
     * Globals.eurekaDemandFetchResponseDataFirstInstance and is the one refresh and refreshAll
     * notify; the second is rebuilt each time prev or a completed fetch shows a page.
     */
    private EurekaForbesMerchantDetailsAdapter eurekaForbesMerchantDetailsAdapter;
    private EurekaForbesMerchantDetailsAdapter eurekaForbesMerchantDetailsAdapter_new;

    /**
     * Rows of the latest fetch. onPreExecute nulls it, so onPostExecute redraws only when
     * doInBackground actually stored a page.
     */
    private List<EurekaDemandFetchResponseData> detailModel1;
    private List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseData;

    private String imei;
    private String superMerchId;
    private Double latitude;
    private Double longitude;
    private String employeeId;
    private String mobileNumber;

    private Gson gson = new Gson();
    private EditText amount_et_id, Customer_Code_id, BA_Code_et_id, jos_no_et_id;
    private EditText amount_et_id2, Customer_Code_id2, BA_Code_et_id2, jos_no_et_id2;
    private EditText amount_et_id3, Customer_Code_id3, BA_Code_et_id3, jos_no_et_id3;
    private EditText amount_et_id4, Customer_Code_id4, BA_Code_et_id4, jos_no_et_id4;
    private EditText amount_et_id5, Customer_Code_id5, BA_Code_et_id5, jos_no_et_id5;

    private List<EurekaForbesAdapterModel> memberList;
    private Context context;
    /**
     * Recreated by checks and filled by Allchecks with one model per fully valid form row;
     * Allchecks needs it non-null before it runs.
     */
    private List<EurekaForbesDemandReqModel> listOfDemands;
    private String fixedLetter = "S";
    /**
     * Holds the label of the field that failed the last Allchecks call, or stays empty when a row
     * passed or was only partly filled.
     */
    private String errorMsg = "";
    /**
     * UI-side copy of Globals.totalAmount, taken each time an adapter is attached to the list.
     */
    public int totalAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eureka_forbes_merchant_detailss_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // While the soft keyboard is open, its height replaces the bottom padding so input
            // rows stay above it; once it closes, the system bar bottom inset is applied again.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Requests dark status and navigation bar icons, for use on a light background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = EurekaForbesMerchantDetailsScreen.this;
        // Globals.totalAmount is shared, so it is zeroed here to keep a total from an earlier
        // visit from enabling btnNext.
        Globals.totalAmount = 0;
        memberList = new ArrayList<>();
        btnNext = findViewById(R.id.btn_next);
        versionText = findViewById(R.id.tv_version);

        allAmountText = findViewById(R.id.all_amount_tv);

        next = findViewById(R.id.next_ten);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(listener);
        empCodeText = findViewById(R.id.empCode);

        prev = findViewById(R.id.prev_ten);
        prev.setOnClickListener(listener);

        // Paging restarts at page zero: no end-of-data flag, and prev hidden with its listener
        // detached because nothing is behind the first page.
        Globals.ErrCompleted = false;
        Globals.click = 0;
        prev.setVisibility(View.GONE);
        prev.setOnClickListener(null);

        Intent i = getIntent();
        String empcode = null;
        if (i != null) {
            empcode = i.getStringExtra("EMPLOYEED_ID");
            if (empcode != null) {
                empCodeText.setText(empcode);
            }
        }

        checkBox = findViewById(R.id.check_box);

        detailsList = findViewById(R.id.details);

        // Gives one false checkbox flag per row already in the global list, keeping checkBoxList
        // indexes aligned with Globals.eurekaDemandFetchResponseData.
        Globals.checkBoxList = new ArrayList<>();

        for (int p = 0; p < Globals.eurekaDemandFetchResponseData.size(); p++) {
            Globals.checkBoxList.add(false);
        }
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionText.setText("Version : " + version);
        }
        screenNameText = findViewById(R.id.tv_screen_name);
        screenNameText.setText(R.string.Eureka_Forbes);

        EurekaDemandFetchResponseData ss = new EurekaDemandFetchResponseData();

        ss.setEmpCode("9113455");
        ss.setEmpName("Test Agent");
        ss.setContactNo("9000000000");
        ss.setJosOrder("1903");
        ss.setCollectionID("s02939361");
        ss.setCollectionAmount("2");
        ss.setPaymentType("3000");
        ss.setSapCustomerID("cash");
        ss.setSapSalesOrder("6001938584");
        ss.setPaidAmount(123.30);

        eurekaDemandFetchResponseData = new ArrayList<>();
        eurekaDemandFetchResponseData.add(ss);

        // Runs only when the global row list is valid; otherwise no adapter is set and the list
        // stays empty.
        if (Utils.isValidArrayList((ArrayList<?>) Globals.eurekaDemandFetchResponseData)) {
            Utils.logD("length" + Globals.eurekaDemandFetchResponseData.size());

            for (int j = 0; j < Globals.eurekaDemandFetchResponseData.size(); j++) {
                // paidAmount starts as the parsed collectionAmount string, so a non-numeric amount
                // throws NumberFormatException here and stops onCreate.
                Globals.eurekaDemandFetchResponseData.get(j).setPaidAmount(Double.parseDouble(Globals.eurekaDemandFetchResponseData.get(j).getCollectionAmount()));
            }
            // The adapter shows only the most recently fetched page (FirstInstance), not the whole
            // accumulated global list; it also receives allAmountText.
            eurekaForbesMerchantDetailsAdapter = new EurekaForbesMerchantDetailsAdapter(this, Globals.eurekaDemandFetchResponseDataFirstInstance, allAmountText);
            detailsList.setLayoutManager(new LinearLayoutManager(context));

            detailsList.setAdapter(eurekaForbesMerchantDetailsAdapter);
            totalAmount = Globals.totalAmount;
        }
        // Shows whatever totalAmount holds, which is zero unless the global list was valid and
        // Globals.totalAmount changed after the reset above.
        allAmountText.setText("" + totalAmount);

        Intent intent = getIntent();
        if (intent != null) {
            /* details collected here are passed on to the next screen */
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id: " + "in Eureka denomination " + superMerchId);
            // A missing coordinate extra falls back to 0.0, so latitude and longitude are never
            // null when forwarded.
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);

            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);

            employeeId = intent.getStringExtra("EMPLOYEED_ID");
            Utils.logD("employeeId " + "in denominations screen " + employeeId);

            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            Utils.logD("Constants.MOBILE_NUMBER" + " MOBILE_NUMBER");

        }


        // Moving on needs Globals.totalAmount above zero; this screen resets it in onCreate and
        // only reads it afterwards.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Globals.totalAmount > 0) {
                    goNext();
                } else {
                    Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please select atleast one record to proceed ");
                }

            }
        });

    }

    /**
     * Publishes the validated form demands to Globals.eurekaForbesDemandReqModelList before moving
     * on, so the next screen can read them; an empty or invalid list shows an alert and stays
     * here.
     */
    private void allArrayListCheck() {
        if (Utils.isValidArrayList((ArrayList<?>) listOfDemands) && listOfDemands.size() > 0) {
            Globals.eurekaForbesDemandReqModelList = listOfDemands;
            goNext();
        } else {
            Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, "Please enter atleast one sheet details ");
        }
    }

    /**
     * A single listener serves both paging buttons and tells them apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.next_ten) {
                // The guard checks the employee code shown on screen, while the request carries
                // employeeId taken from the intent.
                if (Utils.isValidString(empCodeText.getText() + "")) {
                    EurekaForbesDemandFetchRequestModel model = new EurekaForbesDemandFetchRequestModel();
                    model.setEmpCode(employeeId);
                    model.setPaymentType("CASH");
                    List<EurekaDemandFetchResponseData> list;
                    Utils.logD("size1" + Globals.eurekaDemandFetchResponseData.size());
                    // The last row of the page at the current click supplies lastSO, its josOrder,
                    // which acts as the cursor for the next page; with no stored page the request
                    // goes without lastSO.
                    list = Globals.mapForPrev.get(Globals.click);
                    if (list != null) {
                        model.setLastSO((list.get(list.size() - 1)).getJosOrder());
                    }

                    // The fetch runs off the UI thread, and its results reach the screen only in
                    // onPostExecute.
                    new EmpDetailsTask().execute(model);
                } else {


                    Utils.showSimpleAlert(EurekaForbesMerchantDetailsScreen.this, getString(R.string.valid_employee));
                }
            } else if (id == R.id.prev_ten) {
                Utils.logD("click" + Globals.click);
                // At click 0 there is no earlier page, so the tap is only logged.
                if (Globals.click > 0) {
                    next.setVisibility(View.VISIBLE);
                    Globals.ErrCompleted = false;
                    // Re-enables next and clears the end-of-data flag because going back means
                    // later pages may exist again.
                    List<EurekaDemandFetchResponseData> list = Globals.mapForPrev.get(Globals.click - 1);
                    // The counter moves back only when the target page holds rows; for example, at
                    // click 2 with page 1 non-empty, click becomes 1 and page 1 is shown.
                    if (list.size() > 0) {
                        Globals.click--;
                        // Hides prev again once the first page is reached.
                        if (Globals.click == 0) {
                            prev.setVisibility(View.GONE);
                            prev.setOnClickListener(null);
                        }
                        if (Globals.click >= 0) {
                            list = Globals.mapForPrev.get(Globals.click);
                            if (list.size() > 0) {
                                Utils.logD(Globals.click + "HashMap" + Globals.mapForPrev);
                                // A fresh adapter over the stored page replaces the current one,
                                // with no new fetch; the page keeps its rows as first fetched.
                                eurekaForbesMerchantDetailsAdapter_new = new EurekaForbesMerchantDetailsAdapter(EurekaForbesMerchantDetailsScreen.this, list, allAmountText);
                                detailsList.setLayoutManager(new LinearLayoutManager(context));
                                detailsList.setAdapter(eurekaForbesMerchantDetailsAdapter_new);
                                totalAmount = Globals.totalAmount;

                            }
                        }
                    }
                } else {
                    Utils.logD(Globals.click + "is not greater than 0");
                }
            }
        }
    };


    /**
     * Adds the five form amount fields as whole numbers and logs the sum. Blank fields are
     * skipped, and a value such as 12.5 makes Integer.parseInt throw.
     */
    private void setTotal() {
        Utils.logD("set total");
        String jos1 = amount_et_id.getText().toString().trim();
        String jos2 = amount_et_id2.getText().toString().trim();
        String jos3 = amount_et_id3.getText().toString().trim();
        String jos4 = amount_et_id4.getText().toString().trim();
        String jos5 = amount_et_id5.getText().toString().trim();

        int total = 0;
        if (Utils.isValidString(jos1)) {
            total += Integer.parseInt(jos1);
        }
        if (Utils.isValidString(jos2)) {
            total += Integer.parseInt(jos2);

        }
        if (Utils.isValidString(jos3)) {
            total += Integer.parseInt(jos3);

        }
        if (Utils.isValidString(jos4)) {
            total += Integer.parseInt(jos4);

        }
        if (Utils.isValidString(jos5)) {
            total += Integer.parseInt(jos5);

        }
        Utils.logD("total test :" + total);
        Utils.logD("total amount :" + total);
    }


    /**
     * Returns true for an empty row or a fully valid row; a valid row also adds a demand to
     * listOfDemands. Partly filled rows return false with errorMsg still empty, and length
     * failures return false with errorMsg set.
     */
    public boolean Allchecks(String jos, String amount, String baCode, String customerCode) {
        errorMsg = "";
        // a row with nothing entered is skipped
        if (Utils.isJosValid(jos) || Utils.isValidString(amount) || Utils.isValidString(baCode) || Utils.isValidString(customerCode)) {
            // All four values must be present; a partly filled row returns false below without
            // adding a demand.
            if (Utils.isValidString(jos) && Utils.isValidString(amount) && Utils.isValidString(baCode) && Utils.isValidString(customerCode)) {
                // Limits are jos 2 to 11 characters, BA code exactly 4 and customer code exactly
                // 10, checked in that order so only the first failure is named; for example jos
                // AB123, BA 123, customer 0123456789 sets errorMsg to BA code.
                if (!(jos.length() >= 2) || !(jos.length() <= 11)) {
                    errorMsg = "Jos number";
                } else if (!(baCode.length() == 4)) {
                    errorMsg = "BA code";
                } else if (!(customerCode.length() == 10)) {
                    errorMsg = "customer code";
                } else {
                    EurekaForbesDemandReqModel model = new EurekaForbesDemandReqModel();
                    model.setJosNo(jos);
                    // The amount is parsed as a double, so 500 becomes 500.0; non-numeric text
                    // throws NumberFormatException.
                    model.setAmount(Double.parseDouble(amount));
                    model.setBaCode(baCode);
                    model.setCustCode(customerCode);
                    listOfDemands.add(model);
                    return true;
                }
            }
            return false;
        }
        return true;

    }

    /**
     * Validates the five form rows in order and returns the 1-based number of the first failing
     * row, or -1 when every row passes. Rows that passed before a failure stay in listOfDemands;
     * for example, a valid row 1 and a row 2 with only an amount returns 2 with one demand
     * collected.
     */
    public int checks() {

        // Starts a new list on every call so demands from an earlier attempt are not sent twice.
        listOfDemands = new ArrayList<>();
        errorMsg = "";

        String jos = jos_no_et_id.getText().toString().trim();
        String amount = amount_et_id.getText().toString().trim();
        String ba = BA_Code_et_id.getText().toString().trim();
        String c = Customer_Code_id.getText().toString().trim();

        String jos2 = jos_no_et_id2.getText().toString().trim();
        String amount2 = amount_et_id2.getText().toString().trim();
        String ba2 = BA_Code_et_id2.getText().toString().trim();
        String c2 = Customer_Code_id2.getText().toString().trim();
        String jos3 = jos_no_et_id3.getText().toString().trim();
        String amount3 = amount_et_id3.getText().toString().trim();
        String ba3 = BA_Code_et_id3.getText().toString().trim();
        String c3 = Customer_Code_id3.getText().toString().trim();
        String jos4 = jos_no_et_id4.getText().toString().trim();
        String amount4 = amount_et_id4.getText().toString().trim();
        String ba4 = BA_Code_et_id4.getText().toString().trim();
        String c4 = Customer_Code_id4.getText().toString().trim();
        String jos5 = jos_no_et_id5.getText().toString().trim();
        String amount5 = amount_et_id5.getText().toString().trim();
        String ba5 = BA_Code_et_id5.getText().toString().trim();
        String c5 = Customer_Code_id5.getText().toString().trim();

        if (!Allchecks(jos, amount, ba, c)) {
            return 1;
        }
        if (!Allchecks(jos2, amount2, ba2, c2)) {
            return 2;
        }
        if (!Allchecks(jos3, amount3, ba3, c3)) {
            return 3;
        }
        if (!Allchecks(jos4, amount4, ba4, c4)) {
            return 4;
        }
        if (!Allchecks(jos5, amount5, ba5, c5)) {
            return 5;
        }
        return -1;

    }

    /**
     * Starts the denomination screen with the identity, location and total extras, then finishes
     * this one so back does not return here.
     */
    public void goNext() {
        Intent mainIntent = new Intent(EurekaForbesMerchantDetailsScreen.this, EurekaForbesDenominationScreen.class);
        // Sends the fixed string 1251 as SUPER_MERCHANTID, not the superMerchId read in onCreate.
        mainIntent.putExtra("SUPER_MERCHANTID", String.valueOf(1251));
        mainIntent.putExtra("LATITUDE", latitude);
        mainIntent.putExtra("EMPLOYEED_ID", employeeId);
        mainIntent.putExtra("MOBILE_NUMBER", mobileNumber);
        Utils.logD("employee id in E agent screen " + employeeId);
        mainIntent.putExtra("LONGITUDE", longitude);
        // FLAG_ACTIVITY_FORWARD_RESULT passes the next screen's result back to whoever started
        // this activity for a result, since this one finishes right away.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The amount comes from the label text, so it matches the value last shown to the user.
        mainIntent.putExtra("AMOUNT_FROM_MERCHANT_DETAILS_SCREEN", allAmountText.getText().toString().trim());
        startActivity(mainIntent);
        finish();
    }

    /**
     * Redraws the total label from Globals.totalAmount and notifies the adapter created in
     * onCreate.
     */
    public void refresh() {
        allAmountText.setText("" + Globals.totalAmount);
        eurekaForbesMerchantDetailsAdapter.notifyDataSetChanged();
    }

    public void refreshAll() {


        eurekaForbesMerchantDetailsAdapter.notifyDataSetChanged();

    }

    private void check1() {


    }


    /**
     * Posts a demand fetch request and records the outcome in fields and Globals rather than in
     * its String result. doInBackground sets detailModel1, Globals.click and Globals.lastErrMsg,
     * which onPostExecute reads.
     */
    public class EmpDetailsTask extends AsyncTask<EurekaForbesDemandFetchRequestModel, Object, String> {

        /**
         * Clears any earlier error text and shows a progress dialog; detailModel1 is nulled so a
         * failed fetch cannot redraw a stale page.
         */
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            detailModel1 = null;
        }

        @Override
        public String doInBackground(EurekaForbesDemandFetchRequestModel... eurekaForbesDemandFetchRequestModels) {
            InputStream iStream;
            try {
                EurekaForbesGeneralResponseModel eurekaForbesGeneralResponseModel;

                String url = FingPayUtils.getEurekaForbesDemandFetchUrl();

                EurekaForbesDemandFetchRequestModel eurekaForbesDemandFetchRequestModel = eurekaForbesDemandFetchRequestModels[0];
                String request = "";
                // With no URL or no request model the request stays empty, nothing is posted and
                // no error is set, so onPostExecute only dismisses the progress dialog.
                if (Utils.isValidString(url) && eurekaForbesDemandFetchRequestModel != null) {
                    request = gson.toJson(eurekaForbesDemandFetchRequestModel);
                }
                if (Utils.isValidString(request)) {
                    Utils.logD(request);
                    iStream = HttpRequest.postData(url, request, context);
                    if (iStream != null) {
                        eurekaForbesGeneralResponseModel = (EurekaForbesGeneralResponseModel) Utils.parseResponse(iStream, EurekaForbesGeneralResponseModel.class);
                        Utils.logD("eurekaRes" + eurekaForbesGeneralResponseModel.toString());
                        // Status code 10006 is checked before the status flag, so it sets isLogout
                        // and carries the server message even when the flag is false.
                        if (eurekaForbesGeneralResponseModel.getStatusCode() == 10006L) {
                            isLogout = true;
                            Globals.lastErrMsg = eurekaForbesGeneralResponseModel.getMessage();

                        } else {
                            if (eurekaForbesGeneralResponseModel.isStatus()) {
                                Utils.logD("Res Model  :  " + eurekaForbesGeneralResponseModel.getData().toString());

                                EurekaForbesDemandFetchResponseModel eurekaForbesDemandFetchResponseModel = eurekaForbesGeneralResponseModel.getData();
                                Utils.logD("Response Model  :  " + gson.toJson(eurekaForbesDemandFetchResponseModel));
                                if (eurekaForbesDemandFetchResponseModel != null) {
                                    // The counter goes up before the page is stored, so the first
                                    // successful fetch from click 0 saves its rows under key 1.
                                    Globals.click++;
                                    Utils.logD("clickMsg" + Globals.click);

                                    detailModel1 = eurekaForbesDemandFetchResponseModel.getData();

                                    // The page is copied into its own list before being stored in
                                    // the map.
                                    ArrayList<EurekaDemandFetchResponseData> studentDetailsModel = new ArrayList<>(detailModel1);

                                    Utils.logD("HashMapPrev" + Globals.mapForPrev);
                                    Utils.logD("clickGlobals" + Globals.click);

                                    // pageLoaded is read before put, so re-fetching a page after
                                    // going back replaces its map entry but skips the append loop.
                                    // For example, pages 1 and 2 loaded, prev to 1, then next
                                    // fetches page 2 again and adds no duplicate global rows.
                                    boolean pageLoaded = Globals.mapForPrev.containsKey(Globals.click);
                                    Globals.mapForPrev.put(Globals.click, studentDetailsModel);
                                    Utils.logD("Detail Model  :  " + gson.toJson(detailModel1));
                                    Utils.logD("HashMapPrev11  " + Globals.mapForPrev);

                                    for (int i = 0; !pageLoaded && i < detailModel1.size(); i++) {
                                        Utils.logD("HashMapNext" + Globals.mapForPrev);

                                        // Every row of a page not loaded before is appended globally,
                                        // with matching checkbox and amount entries added at the same index.
                                        Globals.eurekaDemandFetchResponseData.add(detailModel1.get(i));

                                        Globals.checkBoxList.add(false);
                                        Globals.totalAmountList.add(0);

                                    }
                                    Utils.logD("fetch1  " + String.valueOf(Globals.mapForPrev.get(0)));
                                    Utils.logD("fetch111 " + String.valueOf(Globals.mapForPrev.get(1)));

                                    // Saves the newest page as the first instance so a new
                                    // instance of this screen opens showing it.
                                    Globals.eurekaDemandFetchResponseDataFirstInstance = detailModel1;
                                    Utils.logD("instance1" + Globals.eurekaDemandFetchResponseDataFirstInstance);

                                    Utils.logD("size55 " + Globals.eurekaDemandFetchResponseData.size());
                                } else {
                                    // A true status with no data payload is reported as an error
                                    // through the dialog path.
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                // A false status marks the end of the data: onPostExecute hides
                                // next, and the server message is shown.
                                Globals.ErrCompleted = true;
                                Utils.logD("Completed");
                                Globals.lastErrMsg = eurekaForbesGeneralResponseModel.getMessage();
                            }
                        }
                    } else {
                        // A null stream from HttpRequest.postData is reported using the
                        // response_null string resource.
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // A message already set earlier in this run is kept over the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }


        /**
         * Hides next when the end of data was reached, whether or not an error dialog follows; the
         * page is redrawn only when showErrorDialog finds no message and a page was stored.
         */
        @Override
        public void onPostExecute(String s) {
            if (Globals.ErrCompleted) {
                next.setVisibility(View.GONE);
            }
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel1 != null) {
                    Utils.logD("Globals" + Globals.mapForPrev + ".");
                    // Once at least one page has been fetched, prev is shown and its listener
                    // attached again.
                    if (Globals.click > 0) {
                        Utils.logD("qwerty");
                        prev.setVisibility(View.VISIBLE);
                        prev.setOnClickListener(listener);
                    }
                    // paidAmount is reset from collectionAmount for every accumulated global row,
                    // not only the new page, so values set on earlier pages are overwritten.
                    for (int j = 0; j < Globals.eurekaDemandFetchResponseData.size(); j++) {
                        Globals.eurekaDemandFetchResponseData.get(j).setPaidAmount(Double.parseDouble(Globals.eurekaDemandFetchResponseData.get(j).getCollectionAmount()));
                    }
                    // The list shows the newly fetched page, not the accumulated global rows.
                    eurekaForbesMerchantDetailsAdapter_new = new EurekaForbesMerchantDetailsAdapter(EurekaForbesMerchantDetailsScreen.this, detailModel1, allAmountText);
                    detailsList.setLayoutManager(new LinearLayoutManager(context));

                    detailsList.setAdapter(eurekaForbesMerchantDetailsAdapter_new);
                    totalAmount = Globals.totalAmount;
                }
            }
        }

        /**
         * Returns true when there is no message to show. Otherwise it builds a non-cancelable
         * dialog, passing true as the fourth argument only after a 10006 status, and returns
         * false.
         */
        private boolean showErrorDialog() {
            if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                if (isLogout) {
                    isLogout = false;
                    errDlg = new CustomDialogRnfi(EurekaForbesMerchantDetailsScreen.this, Globals.lastErrMsg, false, true);
                } else {
                    errDlg = new CustomDialogRnfi(EurekaForbesMerchantDetailsScreen.this, Globals.lastErrMsg, false, false);
                }
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                // Clearing the message here means the next task run does not show it again.
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                errDlg.show();
                return false;
            }

            return true;
        }
    }

    private TextWatcher amount1TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole current text of the first amount field, not just the changed
            // characters, and parses it as an int; any decimal text throws here.
            String amount1 = amount_et_id.getText().toString().trim();
            if (Utils.isValidString(amount1)) {
                int a = Integer.parseInt(amount1);
                sumAmount += a;
                // setTotal runs on every change, whether the field holds a number or is now empty.
                setTotal();
            } else {
                setTotal();

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher amount2TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same handling as the first watcher, applied to the second amount field.
            String amount2 = amount_et_id2.getText().toString().trim();
            if (Utils.isValidString(amount2)) {
                int a = Integer.parseInt(amount2);
                sumAmount += a;
                setTotal();
            } else {
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher amount3TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same handling as the first watcher, applied to the third amount field.
            String amount3 = amount_et_id3.getText().toString().trim();
            if (Utils.isValidString(amount3)) {
                int a = Integer.parseInt(amount3);

                sumAmount += a;
                setTotal();
            } else {
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher amount4TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same handling as the first watcher, applied to the fourth amount field.
            String amount4 = amount_et_id4.getText().toString().trim();
            if (Utils.isValidString(amount4)) {
                int a = Integer.parseInt(amount4);
                sumAmount += a;
                setTotal();
            } else {
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher amount5TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same handling as the first watcher, applied to the fifth amount field.
            String amount5 = amount_et_id5.getText().toString().trim();
            if (Utils.isValidString(amount5)) {
                int a = Integer.parseInt(amount5);

                sumAmount += a;
                setTotal();
            } else {
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
