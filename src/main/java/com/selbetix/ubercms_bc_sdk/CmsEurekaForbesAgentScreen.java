/*
 * Activity that looks up an employee code and, once the user confirms the returned employee,
 * passes that employee on to EurekaForbesMerchantDetailsScreen. Tapping the go icon posts a CASH
 * demand-fetch request on an EmpDetailsTask. On success the task fills several shared Globals
 * collections with the returned rows. Errors travel through Globals.lastErrMsg: the background
 * step sets it, and onPostExecute hands it to showErrorDialog, which shows it once and clears it.
 * The Next button appears only after the user picks the yes radio button for the employee shown.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchRequestModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesGeneralResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmsEurekaForbesAgentScreen extends BaseActivity {

    private String amount;
    private Context context;
    private TextView tradeBalTv, screenTv;
    /**
     * Both coordinates come from intent extras, default to 0.0 when absent, and are forwarded
     * unchanged to the next screen.
     */
    private Double longitude;
    private Double latitude;
    private EditText employeeIdEt;
    private EditText receiptEt;
    /**
     * Holds the trimmed code entered when the go icon was tapped; the Next button forwards it as
     * EMPLOYEED_ID.
     */
    private String employeeId;
    private ImageView goIv;
    private RadioGroup radioGroup;
    private LinearLayout employeeLayout;
    private TextView employeeNameTv, employeeNumberTv, versionTv, receiptDateTv;
    private DataSource dataSource;
    /**
     * Rows from the latest fetch. onPreExecute sets it to null, doInBackground fills it on
     * success, and onPostExecute reads it, so a failed fetch never shows the previous employee.
     */
    private List<EurekaDemandFetchResponseData> detailModel;
    private Button nextBtn;
    /**
     * Defaults to 1251 and changes only when the starting intent carries SUPER_MERCHANTID.
     */
    public int superMerchantId = 1251;
    /**
     * Set by the background task on status 10006 and consumed once by showErrorDialog to pick the
     * dialog variant.
     */
    private boolean isLogout = false;

    private CustomDialogRnfi errDlg;

    private Gson gson = new Gson();

    private EditText amountEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_eureka_forbes_agent_screen);

        EdgeToEdge.enable(this);
        // When the keyboard is open its bottom inset replaces the system-bar bottom padding. For
        // example, with a 48px navigation bar and a 300px keyboard, the bottom padding becomes
        // 300, so the content stays above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // true:क्या status bar icons dark होने चाहिए
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // Resets the shared lists and map each time the screen is created, so data from an earlier
        // lookup is not carried into this one.
        Globals.eurekaDemandFetchResponseData = new ArrayList<>();
        Globals.eurekaDemandFetchResponseDataFirstInstance = new ArrayList<>();
        Globals.mapForPrev = new HashMap<>();
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the caller did not supply AMOUNT.
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            if (intent.hasExtra("SUPER_MERCHANTID")) {
                superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", 1251);
            }
        }

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(R.string.Eureka_Forbes);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);

        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);

        employeeIdEt = findViewById(R.id.et_employee_id);

        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);

        employeeLayout = findViewById(R.id.layout_employee);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        employeeNumberTv = findViewById(R.id.tv_employee_number);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
    }

    /**
     * Yes reveals Next. No wipes the entered code and hides the employee details and Next, so a
     * fresh lookup is required. The clearCheck inside the no branch fires this listener again with
     * -1, which matches neither branch, so the callback does not loop.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int i) {
            if (i == R.id.rb_yes)
                nextBtn.setVisibility(View.VISIBLE);
            else if (i == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_employee));
                employeeIdEt.setText("");
                radioGroup.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this,
                        getString(R.string.reenter_employee));
            }
        }
    };

    /**
     * Shared by the go icon, which starts the lookup, and the Next button, which moves to the
     * merchant details screen.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_go) {
                employeeId = employeeIdEt.getText().toString().trim();
                // A blank or whitespace-only code shows an alert and sends no request.
                if (Utils.isValidString(employeeId)) {
                    Utils.dismissKeyboard(employeeIdEt);
                    Globals.employeId = employeeId;
                    EurekaForbesDemandFetchRequestModel requestModel = new EurekaForbesDemandFetchRequestModel();
                    requestModel.setEmpCode(employeeId);
                    requestModel.setPaymentType("CASH");

                    // The task runs onPreExecute on the UI thread before the network call, which
                    // hides the old results and opens the progress dialog.
                    new EmpDetailsTask().execute(requestModel);
                } else {
                    Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this, getString(R.string.valid_employee));
                }
            } else if (id == R.id.btn_next) {
                Intent merchantDetIntent = new Intent(CmsEurekaForbesAgentScreen.this, EurekaForbesMerchantDetailsScreen.class);
                // The super merchant id is sent as a String extra here, whereas this screen reads
                // it as an int.
                merchantDetIntent.putExtra("SUPER_MERCHANTID", String.valueOf(1251));
                merchantDetIntent.putExtra("LATITUDE", latitude);
                merchantDetIntent.putExtra("LONGITUDE", longitude);
                merchantDetIntent.putExtra("EMPLOYEED_ID", employeeId);
                // The mobile number is added only when Globals.muthootEmpDetailModel has been set.
                if (Globals.muthootEmpDetailModel != null)
                    merchantDetIntent.putExtra("MOBILE_NUMBER", Globals.muthootEmpDetailModel.getMobileNumber());
                Utils.logD("employee id in E agent screen " + employeeId);
                merchantDetIntent.putExtra("LONGITUDE", longitude);
                // Because this screen finishes right after starting the next one, FORWARD_RESULT
                // sends any result the next screen sets back to whatever started this screen.
                merchantDetIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(merchantDetIntent);
                finish();
            }
        }
    };

    /**
     * Returns true when no message is pending. Otherwise it builds the dialog, with the last
     * argument true only for the logout case, clears the message, closes the progress dialog,
     * shows the dialog and returns false. isLogout is reset here, so it affects only one dialog.
     */
    private boolean showErrorDialog() {
        boolean isNoErr = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this, Globals.lastErrMsg, false,
                        true);
            } else
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this, Globals.lastErrMsg, false, false);

            errDlg.setTitle(CmsEurekaForbesAgentScreen.this.getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message stops the same error from being shown again on the next check.
            Globals.lastErrMsg = "";
            isNoErr = false;
            Utils.dismissProgressDialog();

            errDlg.show();
        }
        return isNoErr;
    }

    /**
     * Inner class for EmpDetailsTask Operation
     */
    public class EmpDetailsTask extends AsyncTask<EurekaForbesDemandFetchRequestModel, Object, String> {
        @Override
        public String doInBackground(EurekaForbesDemandFetchRequestModel... eurekaForbesDemandFetchRequestModels) {
            try {
                String url = FingPayUtils.getEurekaForbesDemandFetchUrl();
                String jsonRes = "";
                EurekaForbesDemandFetchRequestModel model = eurekaForbesDemandFetchRequestModels[0];

                if (Utils.isValidString(url) && model != null) {
                    jsonRes = gson.toJson(model);
                }
                if (Utils.isValidString(jsonRes)) {
                    Utils.logD(jsonRes);
                    InputStream res = HttpRequest.postData(url, jsonRes, context);
                    if (res != null) {
                        // The general envelope carries the status flag, status code, message and
                        // nested data that the branches below examine.
                        EurekaForbesGeneralResponseModel eurekaRes = (EurekaForbesGeneralResponseModel) Utils.parseResponse(res, EurekaForbesGeneralResponseModel.class);
                        Utils.logD("eurekaRes" + eurekaRes.toString());
                        Utils.logD(eurekaRes.toString());
                        // Status code 10006 is handled before the success flag and marks the error
                        // as a logout case for showErrorDialog.
                        if (eurekaRes.getStatusCode() == 10006) {
                            isLogout = true;
                            Globals.lastErrMsg = eurekaRes.getMessage();
                        } else if (eurekaRes.isStatus()) {
                            Utils.logD("Res Model  :  " + eurekaRes.getData().toString());
                            EurekaForbesDemandFetchResponseModel resModel = eurekaRes.getData();
                            Utils.logD("Response Model  :  " +
                                    gson.toJson(resModel));

                            if (resModel != null) {
                                detailModel = resModel.getData();
                                // Key 0 of mapForPrev holds the list object exactly as returned.
                                Globals.mapForPrev.put(0, detailModel);
                                Globals.eurekaDemandFetchResponseDataFirstInstance = new ArrayList<>();
                                Globals.eurekaDemandFetchResponseData = new ArrayList<>();
                                // Builds two separate lists holding the same row objects. Adding
                                // to or removing from one list leaves the other unchanged, but
                                // changes made to a row object are seen through both.
                                for (int h = 0; h < detailModel.size(); h++) {
                                    Globals.eurekaDemandFetchResponseData.add(detailModel.get(h));
                                    Globals.eurekaDemandFetchResponseDataFirstInstance.add(detailModel.get(h));
                                }
                                Utils.logD("fetch" + Globals.eurekaDemandFetchResponseData.toString());
                                Globals.checkBoxList = new ArrayList<>();
                                Globals.totalAmountList = new ArrayList<>();
                                // Gives one flag and one amount per row, index-aligned with the
                                // rows. For example, 3 rows produce [false, false, false] and [0,
                                // 0, 0].
                                for (int i = 0; i < detailModel.size(); i++) {
                                    Globals.checkBoxList.add(false);
                                    Globals.totalAmountList.add(0);
                                }
                            } else {
                                // A successful status with no data payload is reported as an
                                // error.
                                Globals.lastErrMsg = "No data";
                            }
                        } else {
                            Utils.logD("Please check the employee id/ please enter the correct employee id");
                            Globals.lastErrMsg = eurekaRes.getMessage();
                        }
                    }
                }
            } catch (Exception e) {
                // An error message already set by the response is kept; only when none exists does
                // the exception text become the message.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {

            // Updates the employee details only when showErrorDialog found no pending error.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // An empty or null row list shows nothing, and the Next button stays hidden from
                // onPreExecute.
                if (detailModel != null && !detailModel.isEmpty()) {
                    Utils.logD(Globals.eurekaDemandFetchResponseData.toString());
                    // Clears any earlier selection, so the user must confirm again for the newly
                    // shown employee.
                    radioGroup.clearCheck();

                    // The employee's identity is taken from the first row only.
                    String name = detailModel.get(0).getEmpName();
                    String number = detailModel.get(0).getContactNo();
                    // The details layout is shown only when both the name and the number are valid
                    // strings.
                    if (Utils.isValidString(name) && Utils.isValidString(number)) {
                        employeeNameTv.setText(name);
                        employeeNumberTv.setText(number);
                        employeeLayout.setVisibility(View.VISIBLE);
                    } else {
                        employeeLayout.setVisibility(View.GONE);
                    }

                }
            }

            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            // Any open progress dialog is closed before a new one opens, and the error is cleared
            // first, so a stale message cannot block this run's results.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            detailModel=null;
            employeeLayout.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
        }
    }
}
