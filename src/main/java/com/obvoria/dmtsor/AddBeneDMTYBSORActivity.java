/*
 * Collects a new beneficiary's title, name, account number, bank and IFSC code, and submits them
 * through APIManager, whose single listener routes each response by request id. On create, the
 * screen inflates its binding and wires the toolbar, fields and clicks, then requests the bank
 * list. That response fills the shared bankListAdapter, which both the bank picker dialog and its
 * search box read. Register checks the fields in order and sends the add-beneficiary request; a
 * success reply shows a dialog whose positive button returns RESULT_OK and closes the screen. The
 * title and bank pickers are AlertDialogs over one shared list layout, and each writes its choice
 * back into a form field.
 */
package com.obvoria.dmtsor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorAddBeneficiaryBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBankListResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class AddBeneDMTYBSORActivity extends BaseActivity {

    public ActivityDmtYbSorAddBeneficiaryBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;

    public TitleDMTYBSORAdapter titleAdapter;
    /**
     * Last title picked in the title dialog, mirrored into tvInEditTitle; the submit reads the
     * field text, not this value.
     */
    public String title = "Mr";
    public int selectedTitlePosition = 0;

    /**
     * bankListAdapter holds the banks currently shown, possibly filtered, while bankListResp keeps
     * the full parsed response, which serves as the unfiltered source whenever the search text
     * changes.
     */
    public BankListDMTYBSORAdapter bankListAdapter;
    public DMTYBSORBankListResp bankListResp;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so that the catch below can report failures from inflation
        // onward.
        alertMessages = new AlertMessages(this);

        try {
            binding = ActivityDmtYbSorAddBeneficiaryBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            // These report fields are static and shared across the process, so this tags any later
            // issue report with this screen.
            IssueReportHelper.screenName = "Add beneficiary";

            initToolbar();
            // initView must run before the bank-list request so that bankListAdapter exists when
            // getBankListResponseHandle adds to it.
            initView();
            initListeners();

            // The request id passed here comes back in onApiSuccess and selects
            // getBankListResponseHandle.
            apiManager.getDMTYBSORBankList(Constant.GET_DMT_YB_SOR_BANK_LIST);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * One listener serves both requests of this screen. It dispatches on the request id each call
     * was started with, and success replies with any other id are ignored.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int responseCode, String msg) {
            IssueReportHelper.screenName = "Add beneficiary";
            // The raw body and time are stored for issue reporting before any parsing, so they are
            // kept even when parsing then fails.
            IssueReportHelper.responseBody = msg;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestId == Constant.GET_DMT_YB_SOR_BANK_LIST) {
                getBankListResponseHandle(msg);

            } else if (requestId == Constant.GET_DMT_YB_SOR_ADD_BENE_VERIFY_OTP) {
                getDMTAddBeneVerifyOTPResponseHandle(msg);
            }
        }

        @Override
        public void onApiFailure(int requestId, int responseCode, String msg) {

        }

        @Override
        public void onApiFinish(int requestId, int responseCode, String msg) {

        }
    };

    private void getBankListResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess DMT YB SOR Bank List resp:", "-" + responseBody);
            // Gson returns null for an empty body, which the null check below skips; malformed
            // JSON throws and is shown through the catch.
            bankListResp = new Gson().fromJson(responseBody.toString(), DMTYBSORBankListResp.class);
            if (bankListResp != null) {
                if (bankListResp.listBankInfo != null && !bankListResp.listBankInfo.isEmpty()) {
                    // Gson builds List fields as ArrayList, so the cast holds. addAll copies into
                    // the adapter's own list, leaving listBankInfo intact as the full source for
                    // filtering.
                    bankListAdapter.addAll((ArrayList<DMTYBSORBankListResp.BankInfo>) bankListResp.listBankInfo);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }


    private void getDMTAddBeneVerifyOTPResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess DMT YB SOR Add Bene VerifyOTP resp:", "-"+responseBody.toString());
            DMTYBSORCommonResp resp = new Gson().fromJson(responseBody, DMTYBSORCommonResp.class);
            if (resp != null) {
                // Success is a case-insensitive match of ResponseCode against
                // Constant.RESPONSE_CODE; the success dialog's listener decides whether the screen
                // closes.
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(resp.ResponseMessage, successDialogListener);
                } else {
                    // Any other code shows the server's message as a failure alert and leaves the
                    // form open with its entries.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    public DialogInterface.OnClickListener successDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int whichButton) {
            // Only the positive button closes the screen; any other button leaves it open as it
            // was.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // Lets an activity that started this one for a result see RESULT_OK once a
                // beneficiary was added.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    private void initListeners() {
        try {
            // The title and bank fields take their values from picker dialogs opened on click.
            binding.tvInEditTitle.setOnClickListener(view -> onClickTitle());
            binding.tvInEditBankName.setOnClickListener(view -> onClickBankName());
            binding.btnRegister.setOnClickListener(view -> onClickRegister());

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_add_new_beneficiary));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Guarded to API 26 (O) and later, where the platform autofill framework exists.
            if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            bankListAdapter = new BankListDMTYBSORAdapter(this);

            // Each watcher keeps its own field, so the shared afterTextChanged can tell by view id
            // which error to refresh.
            binding.tvInEditBeneName.addTextChangedListener(new AddBeneDMTYBSORActivity.GenericTextWatcher(binding.tvInEditBeneName));
            binding.tvInEditAccNo.addTextChangedListener(new AddBeneDMTYBSORActivity.GenericTextWatcher(binding.tvInEditAccNo));
            binding.tvInEditIFSCCode.addTextChangedListener(new AddBeneDMTYBSORActivity.GenericTextWatcher(binding.tvInEditIFSCCode));

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void onClickBankName() {
        try {
            // The picker opens only once the bank list has arrived and is non-empty; a tap before
            // that does nothing.
            if (bankListResp != null && !bankListResp.listBankInfo.isEmpty()) {
                showListViewDialog(getString(R.string.aeps_alert_bank), binding.tvInEditBankName, 1);
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void onClickRegister() {
        try {
            String tvTitle = binding.tvInEditTitle.getText().toString().trim();
            String tvBeneName = binding.tvInEditBeneName.getText().toString().trim();
            String tvAccNo = binding.tvInEditAccNo.getText().toString().trim();
            String tvBankName = binding.tvInEditBankName.getText().toString().trim();
            String tvIFSCCode = binding.tvInEditIFSCCode.getText().toString().trim();

            // Checks stop at the first empty field, so only one error shows at a time. For
            // example, with the name filled and the account number empty, only the account field
            // is flagged. The title is not checked here.
            if (Utils.isEmpty(tvBeneName)) {
                Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
            } else if (Utils.isEmpty(tvAccNo)) {
                Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
            } else if (Utils.isEmpty(tvBankName)) {
                Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
            } else if (Utils.isEmpty(tvIFSCCode)) {
                Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
            } else {
                // The login mobile number comes from Constant rather than the form. The reply
                // returns through onApiSuccess under GET_DMT_YB_SOR_ADD_BENE_VERIFY_OTP.
                apiManager.getDMTYBSORAddBeneficiarySubmitOTP(Constant.GET_DMT_YB_SOR_ADD_BENE_VERIFY_OTP,
                        tvTitle, tvBeneName, Constant.DMT_YB_SOR_LOGIN_MOBILE_NO, tvAccNo, tvIFSCCode);

            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Text watcher bound to one form field. After each edit it reapplies that field's error state
     * through Utils.setErrorVisibility, using the same message the submit check uses.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditBeneName:
                    Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
                    break;
                case R.id.tvInEditAccNo:
                    Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
                    break;
                case R.id.tvInEditBankName:
                    Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
                    break;
                case R.id.tvInEditIFSCCode:
                    Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
                    break;

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /*--------------------------------------------- Select Title Dialog Start-----------------------------------------------------*/

    private void onClickTitle() {
        try {
            // Slider value 1 selects the title list in showSelectionDialog.
            showSelectionDialog(1, binding.tvInEditTitle, getString(R.string.bus_alert_title));
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void showSelectionDialog(final int slider, final EditText textView, String dialogTitle) {
        try {
            // Reuses the bank picker's layout, with the search box and separator hidden, so the
            // title list is shown without filtering.
            View sheetView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(sheetView);
            // show() returns the dialog, which is kept final so the item listener can dismiss it
            // after a pick.
            final AlertDialog dialog = builder.show();

            TextView tvTitle = sheetView.findViewById(R.id.tvTitle);
            EditText etSearch = sheetView.findViewById(R.id.etSearch);
            ListView listView = sheetView.findViewById(R.id.listView);
            View viewSep = sheetView.findViewById(R.id.viewSep);
            etSearch.setVisibility(View.GONE);
            viewSep.setVisibility(View.GONE);

            tvTitle.setText(dialogTitle);

            switch (slider) {
                case 1:
                    // A fresh adapter is filled from the DMTSORTitle string array each time the
                    // dialog opens, so titleAdapter always matches the list on screen when its
                    // item listener reads it.
                    titleAdapter = new TitleDMTYBSORAdapter(this);
                    titleAdapter.addAll(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.DMTSORTitle))));
                    listView.setAdapter(titleAdapter);
                    break;

            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (slider) {
                        case 1:
                            selectedTitlePosition = position;
                            // The clicked row's title is stored and written into the title field,
                            // which the submit reads.
                            title = titleAdapter.getItem(selectedTitlePosition);

                            Debug.e("-", "Title-" + title);
                            textView.setText(title);
                            break;

                    }
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /*--------------------------------------------- Select Title Dialog End-----------------------------------------------------*/



    /*--------------------------------------------- Select Bank Dialog Start-----------------------------------------------------*/

    public int selectedBankPosition = -1;
    /**
     * Together with selectedBankPosition, which is -1 until a pick, these hold the last bank
     * chosen. The position indexes the filtered list shown at that moment, not the full response
     * list.
     */
    public String selectedBankName = "";
    public String selectedBankIfsc = "";

    private void showListViewDialog(String dialogTitle, final TextInputEditText textView, final int slider) {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(sheetView);
            final AlertDialog dialog = builder.show();

            AppCompatTextView tvTitle = sheetView.findViewById(R.id.tvTitle);
            final AppCompatEditText etSearch = sheetView.findViewById(R.id.etSearch);
            ListView listView = sheetView.findViewById(R.id.listView);

            tvTitle.setText(dialogTitle);

            // The bank adapter is attached as it stands; any earlier filter was cleared by the
            // search reset at the end of the previous pick.
            switch (slider) {
                case 1:
                    listView.setAdapter(bankListAdapter);
                    break;
            }

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    switch (slider) {
                        case 1:
                            // Filters against the full listBankInfo on each keystroke, so deleting
                            // characters brings back banks that a narrower search had removed.
                            bankListAdapter.filter(s.toString(), (ArrayList<DMTYBSORBankListResp.BankInfo>) bankListResp.listBankInfo);
                            break;

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (slider) {
                        case 1:
                            // position indexes the currently filtered list, so getItem returns the
                            // row the user actually saw.
                            selectedBankPosition = position;
                            selectedBankName = bankListAdapter.getItem(position).BankName;
                            selectedBankIfsc = bankListAdapter.getItem(position).IFSC;

                            Debug.e("-", "BankName-" + selectedBankName + " / selectedBankIFSC:" + selectedBankIfsc);
                            binding.tvInEditBankName.setText(selectedBankName);
                            binding.tvInEditIFSCCode.setText(selectedBankIfsc);
                            // The bank field's error is cleared directly here once a value is set.
                            binding.tvInLayBankName.setError(null);

                            break;

                    }
                    dialog.dismiss();
                    // Clearing the search text fires onTextChanged with an empty string, which
                    // refills the adapter with the full list for the next opening.
                    etSearch.setText("");
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /*--------------------------------------------- Select Bank Dialog End-----------------------------------------------------*/
}
