/*
 * Drives a DTH recharge form. onCreateView builds a three-column operator grid and requests the
 * full operator list, and the reply fills the adapter. setSelectedOperatorDataForDTH stores the
 * chosen operator's name, id and search key, which the button checks read later. The recharge
 * button checks the subscriber number against a digit count taken from the operator name, then
 * checks the amount and sends the recharge. Both API replies return through onApiListener, keyed
 * by request code. Any parsed recharge reply clears the form and resets the static click timer
 * that all instances share.
 */
package com.obvoria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvoria.R;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.activity.RechargeBrowsePlansActivity;
import com.obvoria.adapter.OperatorRVAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.FragmentDthRechargeV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.OperatorInfo;
import com.obvoria.gson.resp.OperatorResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;
import com.obvoria.view.GridSpacingItemDecoration;

import java.util.List;

import org.json.JSONObject;

public class DTHRechargeFragment extends Fragment {
    /**
     * Static, so the debounce spans every instance of this fragment; a value of 0 lets the next
     * valid click through at once.
     */
    private static long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two accepted submissions.
     */
    private static long DEBOUNCE_DELAY = 3000;
    public OperatorRVAdapter operatorAdapter;
    public View rootView;
    public FragmentDthRechargeV2Binding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public List<OperatorResp> operatorResponses;
    /**
     * Filled by setSelectedOperatorDataForDTH. The checks and browse plans read operatorName and
     * operatorId, while the recharge request sends operatorSearch.
     */
    public String operatorName = "", operatorId = "", operatorSearch = "";

    public DTHRechargeFragment() {
        //mandatory empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the try so the catch can still report errors when inflation fails.
        alertMessages = new AlertMessages(getActivity());
        try {
            binding = FragmentDthRechargeV2Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            apiManager = new APIManager(getActivity());
            // The listener is attached before the operator request so that the reply reaches
            // getOperatorAllResponseHandle.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "DTH Recharge Fragment";
            initView(rootView);
            apiManager.getAllOperator(Constant.GETOPERATOR_ALL, "1");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
        return rootView;
    }

    private void initView(View rootView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            // The decoration gets the same span count of 3 so its spacing matches the grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            binding.rvOperatorList.setLayoutManager(gridLayoutManager);
            binding.rvOperatorList.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            // The adapter receives this fragment, and its rows arrive later through addAllData
            // once the operator reply is parsed.
            operatorAdapter = new OperatorRVAdapter(getActivity(), null, this, null, null, 2);
            binding.rvOperatorList.setAdapter(operatorAdapter);
            binding.tvInEditDTHNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDTHNo));
            binding.tvInEditOperator.addTextChangedListener(new GenericTextWatcher(binding.tvInEditOperator));
            binding.tvInEditAmount.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAmount));
            binding.tvInLayAmount.setEndIconOnClickListener(browsePlansClickListener);
            binding.btnRecharge.setOnClickListener(btnRechargeClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener btnRechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Derives the expected digit count from the operator name. For a name such as "X
                // (11 Digit ID)", the substring from "(" is "(11 Digit ID)"; dropping "(" and
                // "Digit ID)" leaves "11 ", which is trimmed and parsed below. A name without "("
                // makes indexOf return -1, substring throws, and the catch turns that into an
                // error alert.
                String spelledText = operatorName;
                if (Utils.isNotEmpty(spelledText)) {
                    spelledText = spelledText.substring(spelledText.indexOf("("), spelledText.length());
                    Debug.e("call", "---:" + spelledText);
                    spelledText = spelledText.replace("(", "");
                    spelledText = spelledText.replace("Digit ID)", "");
                    // For operator 24 the text "8 or 9" becomes "9", so the remaining text is a
                    // single number; that operator's length is checked by its own branch below.
                    if (operatorId.equalsIgnoreCase("24")) {
                        spelledText = spelledText.replace("8 or 9", "9");
                    }
                    Debug.e("call", "---:" + spelledText);
                }
                // Checks run in order and stop at the first failure: operator chosen, number
                // entered, number length, then an amount of at least 1.
                if (Utils.isEmpty(binding.tvInEditOperator.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.recharge_select_operator), Toast.LENGTH_LONG).show();
                } else if (Utils.isEmpty(binding.tvInEditDTHNo.getText().toString())) {
                    Utils.setErrorVisibility(binding.tvInLayDTHNo, binding.tvInEditDTHNo, getString(R.string.recharge_error_dth_number));
                } else if (Utils.isNotEmpty(operatorName) && !operatorId.equalsIgnoreCase("24") && Integer.parseInt(spelledText.trim()) != binding.tvInEditDTHNo.getText().toString().trim().length()) {
                    Utils.setErrorVisibility(binding.tvInLayDTHNo, binding.tvInEditDTHNo, getString(R.string.recharge_error_dth_number1) + " " + spelledText.trim() + " " + getString(R.string.recharge_error_dth_number2), true);
                } else if (operatorId.equalsIgnoreCase("24") && (8 != (binding.tvInEditDTHNo.getText().toString().trim().length()) && (9 != binding.tvInEditDTHNo.getText().toString().trim().length()))) {
                    Utils.setErrorVisibility(binding.tvInLayDTHNo, binding.tvInEditDTHNo, getString(R.string.recharge_error_dth_number1) + " 8 or 9 " + getString(R.string.recharge_error_dth_number2), true);
                } else if (Utils.isEmpty(binding.tvInEditAmount.getText().toString()) || (Double.parseDouble(binding.tvInEditAmount.getText().toString()) < 1)) {
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.recharge_error_amount), true);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // The debounce applies only after validation passes. A valid click at 10000 ms
                    // followed by one at 11500 ms gives 1500 < 3000, so the second click is
                    // dropped. Invalid clicks never move the timer.
                    if (currentTime - lastClickTime < DEBOUNCE_DELAY) {
                        return;
                    }
                    lastClickTime = currentTime;

                    String amount = binding.tvInEditAmount.getText().toString();
                    String operatorSearch1 = operatorSearch;
                    String dthNoMob = binding.tvInEditDTHNo.getText().toString();
                    // The circle is fixed to "Gujarat", the same as in the browse-plans request.
                    // The operator is sent by its search key, not its display name.
                    apiManager.processToRecharge(Constant.PROCESS_TO_RECHARGE, "1", amount, "Gujarat", operatorSearch1, dthNoMob);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int httpCode, final String response) {
            // Each success first records the screen, body and time in IssueReportHelper's static
            // fields and then dispatches on the request code. Other request codes are ignored.
            IssueReportHelper.screenName = "DTH Recharge Fragment";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GETOPERATOR_ALL) {
                getOperatorAllResponseHandle(response);
            } else if (requestCode == Constant.PROCESS_TO_RECHARGE) {
                processToRechargeResponseHandle(response);
            }
        }

        // Failure and finish events do nothing, so a failed request changes nothing on this
        // screen.
        @Override
        public void onApiFailure(int requestCode, int httpCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int httpCode, String message) {

        }
    };

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The amount field is filled only when the plans screen returns
     * RESULT_OK with data.
     */
    private final ActivityResultLauncher<Intent> browsePlanLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String amount = result.getData().getStringExtra("amount");
                            Debug.e("call getting", "amount:" + amount);
                            binding.tvInEditAmount.setText(amount);
                        }
                    });
    public View.OnClickListener browsePlansClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Browse plans needs both a number and an operator; unlike the recharge button, it
                // checks the number first.
                if (Utils.isEmpty(binding.tvInEditDTHNo.getText().toString())) {
                    Utils.setErrorVisibility(binding.tvInLayDTHNo, binding.tvInEditDTHNo, getString(R.string.recharge_error_dth_number));
                } else if (Utils.isEmpty(binding.tvInEditOperator.getText().toString())) {
                    Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator, getString(R.string.recharge_select_operator));
                } else {
                    Intent intent = new Intent(getActivity(), RechargeBrowsePlansActivity.class);
                    // The operator's display name, the fixed circle and the trimmed number go to
                    // RechargeBrowsePlansActivity, and the chosen plan comes back through
                    // browsePlanLauncher.
                    intent.putExtra("type", 1);
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("circleName", "Gujarat");
                    intent.putExtra("mobileNo", binding.tvInEditDTHNo.getText().toString().trim());
                    browsePlanLauncher.launch(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    /**
     * Setting the operator text below also fires that field's GenericTextWatcher.
     */
    public void setSelectedOperatorDataForDTH(OperatorInfo operatorInfo) {
        try {
            operatorName = operatorInfo.OperatorName;
            operatorId = operatorInfo.OperatorId;
            operatorSearch = operatorInfo.OperatorSearch;
            binding.tvInEditOperator.setText(operatorInfo.OperatorName);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void getOperatorAllResponseHandle(String response) {
        try {
            // The reply is a JSON object whose GetOperatorListResult value is itself a JSON array
            // string, which Gson parses into a list. Only the first element is used, so an empty
            // list throws in get(0) and is reported by the catch.
            JSONObject jsonResp = new JSONObject(response);
            String resultRes = jsonResp.getString("GetOperatorListResult");
            Debug.e("onSuccess GetOperatorList DTH resp:", "-" + resultRes);
            // The list is kept in a field because clearForm later resets the selection flags of
            // this same operator list.
            operatorResponses = new Gson().fromJson(resultRes, new TypeToken<List<OperatorResp>>() {
            }.getType());
            if (operatorResponses.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (operatorResponses.get(0).listOperatorInfo != null && !operatorResponses.get(0).listOperatorInfo.isEmpty()) {
                    operatorAdapter.addAllData(operatorResponses.get(0).listOperatorInfo);
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(operatorResponses.get(0).StatusMsg, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void processToRechargeResponseHandle(String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            // Same nesting as the operator reply: Process_RechargeResult holds a JSON array
            // string.
            String resultRes = jsonResp.getString("Process_RechargeResult");
            Debug.e("onSuccess processToRecharge resp:", "-" + resultRes);
            List<CommonResp> commonResp = new Gson().fromJson(resultRes, new TypeToken<List<CommonResp>>() {
            }.getType());
            if (commonResp.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                Toast.makeText(getActivity(), "" + commonResp.get(0).StatusMsg, Toast.LENGTH_SHORT).show();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(commonResp.get(0).StatusMsg, false);
            }
            // Analytics is logged for success and failure alike, with the reply status as the last
            // argument.
            Utils.saveGoogleAnalyticsData(getActivity(), "Recharge", "DataCard", binding.tvInEditAmount.getText().toString(), commonResp.get(0).Status);

            ((RechargeActivity) getActivity()).speakNow(commonResp.get(0).StatusMsg);
            // Runs after the speakNow call on the host activity. If the host is not a
            // RechargeActivity, the cast throws and the catch skips clearing and the timer reset.
            clearForm((ViewGroup) rootView.findViewById(R.id.rootView));
            DEBOUNCE_DELAY = 3000;
            // Resetting lastClickTime to 0 lets the next valid click submit at once instead of
            // waiting out the delay.
            lastClickTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Recursively blanks every EditText under the given group. It relies on operatorResponses from
     * the operator reply, and each nested call also resets every operator's isSelected flag and
     * clears the three field errors.
     */
    private void clearForm(ViewGroup viewGroup) {

        binding.tvInEditDTHNo.clearFocus();
        binding.tvInEditAmount.clearFocus();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            // Setting empty text fires GenericTextWatcher for the watched fields; errors it sets
            // are cleared at the end of this method.
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
            // Only groups that have children are descended into.
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0)) {
                ViewGroup viewGroup1 = (ViewGroup) view;
                clearForm(viewGroup1);
            }

        }
        List<OperatorInfo> operatorInfos = operatorResponses.get(0).listOperatorInfo;
        for (OperatorInfo operatorInfo : operatorInfos) {
            operatorInfo.isSelected = false;
        }
        binding.tvInLayDTHNo.setError(null);
        binding.tvInLayOperator.setError(null);
        binding.tvInLayAmount.setError(null);
    }

    /**
     * One watcher class serves all three fields, and the view it was built with decides which
     * setErrorVisibility call runs.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View watchedView;

        private GenericTextWatcher(View view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Dispatches on the watched view's id; any other id does nothing.
            switch (watchedView.getId()) {
                case R.id.tvInEditDTHNo:
                    Utils.setErrorVisibility(binding.tvInLayDTHNo, binding.tvInEditDTHNo, getString(R.string.recharge_error_dth_number));
                    break;
                case R.id.tvInEditOperator:
                    Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator, getString(R.string.recharge_select_operator));
                    break;
                case R.id.tvInEditAmount:
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.recharge_error_amount));
                    break;
            }
        }
    }
}
