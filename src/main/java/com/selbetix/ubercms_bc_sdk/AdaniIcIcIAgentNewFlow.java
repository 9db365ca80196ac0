/*
 * Lets the user enter an employee id, looks it up with a background JSON POST, and shows the
 * returned name for confirmation before moving on to the next screen. The go icon builds the
 * request and records the id sent. AgencyTask either stores the lookup result in a field or leaves
 * a message in the shared static Globals.lastErrMsg, which showErrorDialog reads and clears.
 * Choosing yes on the radio group reveals the mobile field and Next button through setAgentData.
 * Next forwards only while the field still holds the id that was looked up, then closes this
 * screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniIcIcIAgentNewFlow extends BaseActivity{
    public Context context;
    public ImageView goIv;
    private Button nextBtn;
    public EditText employeeIdEt,mobileEt;
    public TextView screenTv,employeeNameTv;
    private RadioGroup agentRg;
    private CustomDialogRnfi errDlg;
    public Gson gson = new Gson();
    /**
     * Set in doInBackground when the status code is 10006; showErrorDialog reads it to pick the
     * dialog variant and resets it so the next error uses the normal variant.
     */
    public Boolean isLogout = false;
    public LinearLayout amountMobileLayout,employeeLayout;
    /**
     * Read from intent extras, defaulting to 0.0, and passed unchanged to the next screen.
     */
    private Double latitude,longitude;
    /**
     * Set by a successful AgencyTask, cleared before each lookup, and read by both onPostExecute
     * and setAgentData; it stays null until a lookup succeeds.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    /**
     * The trimmed id from the latest lookup request; Next compares the current field text against
     * it.
     */
    private String lookedUpEmployeeId;
    /**
     * Sent as the corporate super-merchant id in the lookup request; getIntExtra gives -1 when the
     * extra is absent.
     */
    public Integer superMerchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adani_ic_ic_iagent_new_flow);
        EdgeToEdge.enable(this);
        // Pads the root view by the system-bar insets, then swaps the bottom padding for the
        // keyboard height while the keyboard is shown.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom);

            // Move content up when keyboard is visible
            if (keyboard.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), keyboard.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;

        final Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.00);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.00);
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText("Adani");

        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);

        employeeIdEt = findViewById(R.id.et_employee_id);

        employeeLayout = findViewById(R.id.layout_employee);

        employeeNameTv = findViewById(R.id.tv_employee_name);

        amountMobileLayout = findViewById(R.id.layout_amount_mobile);

        agentRg = findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);

        mobileEt = findViewById(R.id.et_mobile);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String employeeId;
            int viewId = view.getId();
            // Go icon: starts a lookup for the typed id; Next is handled in the branch below.
            if (viewId == R.id.iv_go) {
                employeeId = employeeIdEt.getText().toString().trim();
                // An id that Utils.isValidString rejects shows an alert and sends no request.
                if (Utils.isValidString(employeeId)) {
                    MahindraReqModel reqModel = new MahindraReqModel();
                    reqModel.setSapCode(employeeId);
                    reqModel.setCorporateSuperMerchantId(superMerchantId);
                    reqModel.setCustomerFlag(0);
                    reqModel.setAgentFlag(1);
                    // Recorded before the task starts, so Next checks against the id that was
                    // actually sent and not a later edit.
                    lookedUpEmployeeId = employeeId;
                    new AgencyTask().execute(reqModel);
                    Utils.dismissKeyboard(employeeIdEt);
                } else {
                    Utils.showSimpleAlert(AdaniIcIcIAgentNewFlow.this, getString(R.string.valid_employee_id));
                }
            } else if (viewId == R.id.btn_next) {
                // Blocks Next when no lookup has succeeded or the id was edited afterwards.
                // Example: a lookup for "E123" succeeds, the user changes the field to "E124", the
                // strings differ, and the alert is shown instead of navigating.
                if (midlandAgentResponseModel == null || !employeeIdEt.getText().toString().trim().equals(lookedUpEmployeeId)) {
                    Utils.showSimpleAlert(AdaniIcIcIAgentNewFlow.this, getString(R.string.valid_employee_id));
                    return;
                }
                Intent intent = new Intent(AdaniIcIcIAgentNewFlow.this, AdaniDenominationsScreen.class);
                intent.putExtra("SUPER_MERCHANTID",String.valueOf(945));
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("EMPLOYEED_ID",employeeIdEt.getText().toString().trim());
                intent.putExtra("MOBILE_NUMBER",mobileEt.getText().toString());
                intent.putExtra("employeeName",employeeNameTv.getText().toString());
                Utils.logD("employee id in E agent screen "+employeeIdEt.getText().toString().trim());
                intent.putExtra("LONGITUDE", longitude);
                // FORWARD_RESULT hands any result the next activity sets to this activity's
                // caller, and finish() removes this screen from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Runs one lookup; its result reaches the UI through midlandAgentResponseModel and
     * Globals.lastErrMsg, not through the return value, which is always null.
     */
    public class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Dismisses any earlier progress dialog, clears the shared error so a stale message
            // cannot mark this run as failed, and clears the previous result so Next is blocked
            // while the request runs.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            midlandAgentResponseModel = null;
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(MahindraReqModel... params) {
            try {
                String adaniReqURL = FingPayUtils.getAdaniReqUrlNew();
                String jsonReqData = "";
                MahindraReqModel bcRegReqModel = params[0];
                if (Utils.isValidString(adaniReqURL) && bcRegReqModel != null) {
                    jsonReqData = gson.toJson(bcRegReqModel);
                }
                // An empty JSON body, from a blank URL or null model, skips the request and sets
                // an error message, so onPostExecute treats the run as a failure.
                if (Utils.isValidString(jsonReqData)) { // Start Fetching
                    Utils.logD(jsonReqData);
                    InputStream inputStream = HttpRequest.postData(adaniReqURL, jsonReqData, context);
                    // A null stream sets an error when none is pending, so the run counts as a
                    // failure.
                    if (inputStream != null) {
                        MidlandAgentResponse bcRegRespModel = (MidlandAgentResponse) Utils.parseResponse(inputStream, MidlandAgentResponse.class);

                        if (bcRegRespModel != null) {
                            Utils.logD(bcRegRespModel.toString());
                            long statusCode = bcRegRespModel.getStatusCode();
                            // Status 10006 sets isLogout, so the error dialog is built with its
                            // last flag set to true.
                            if (statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = bcRegRespModel.getMessage();
                            } else if (bcRegRespModel.isStatus()) {
                                MidlandAgentResponseModel regData;
                                if ((regData = bcRegRespModel.getData()) != null) {
                                    // The result is stored only when status is true and data is
                                    // present; every other branch sets an error message instead.
                                    midlandAgentResponseModel = regData;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = bcRegRespModel.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // An exception keeps any message already set and otherwise uses the exception's
                // text, so a failure always leaves a non-empty message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {

            // showErrorDialog returns true only when no message is pending; on failure it has
            // already dismissed the progress dialog and shown the error.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // A name shows the employee row for confirmation and keeps the mobile section
                // hidden until yes is chosen; an empty name hides both sections.
                if (midlandAgentResponseModel != null) {
                    String name = midlandAgentResponseModel.getEmployeeName();
                    if(Utils.isValidString(name)) {
                        employeeNameTv.setText(name);
                        employeeLayout.setVisibility(View.VISIBLE);
                        amountMobileLayout.setVisibility(View.GONE);
                    } else {
                        employeeLayout.setVisibility(View.GONE);
                        amountMobileLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Yes reveals the entry fields; No clears the id and hides everything so the user must look up
     * again.
     */
    private final RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            group.getId();
            if (checkedId == R.id.rb_yes) {
                amountMobileLayout.setVisibility(View.VISIBLE);
                setAgentData();
            } else if(checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.re_enter_employee_id));
                employeeIdEt.setText("");
                // clearCheck fires this listener again with checkedId -1, which matches neither
                // branch, so the reset runs only once.
                agentRg.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                amountMobileLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Does nothing until a lookup has succeeded. Otherwise it shows the name (blank when invalid),
     * clears any earlier mobile number, and makes the mobile section, the employee row and Next
     * visible.
     */
    private void setAgentData() {

        if(midlandAgentResponseModel != null){

            String name = midlandAgentResponseModel.getEmployeeName();
            if(Utils.isValidString(name)){
                employeeNameTv.setText(name);
            } else {
                employeeNameTv.setText("");
            }

            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            employeeLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when Globals.lastErrMsg is null or empty. Otherwise it shows a non-cancelable
     * dialog with that message and returns false.
     */
    private boolean showErrorDialog() {
        boolean isSuccess = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            isSuccess = false;
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The shared message is cleared before the dialog is shown, so the next task starts
            // without a pending error.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return isSuccess;
    }
}
