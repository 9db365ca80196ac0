/*
 * Collects an operator, a data card number of exactly 10 characters and an amount, checks them,
 * and sends a recharge request through APIManager. On view creation it builds a three-column
 * operator grid, attaches text watchers and the button listener, and requests the operator list.
 * APIManager replies through onApiListener, which routes each reply by request code to the
 * operator-list handler or the recharge handler. The chosen operator arrives through
 * setSelectedOperatorDataForDataCard, which fills the fields the click handler later reads. A
 * static timestamp debounces taps, and any recharge reply that parses clears the form and resets
 * that timestamp.
 */
package com.obvoria.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvoria.R;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.adapter.OperatorRVAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.FragmentDatacardRechargeV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.OperatorInfo;
import com.obvoria.gson.resp.OperatorResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;
import com.obvoria.view.GridSpacingItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class DataCardRechargeFragment extends Fragment {

    public View rootView;
    public FragmentDatacardRechargeV2Binding binding;

    public OperatorRVAdapter operatorAdapter;

    public APIManager apiManager;
    public AlertMessages alertMessages;

    /**
     * Holds the parsed operator-list reply. Only element 0 is read, both by the list handler and
     * by clearForm.
     */
    public List<OperatorResp> operatorResponses;

    /**
     * This is static, so the last accepted tap time is shared by every instance of this fragment.
     */
    private static long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted recharge taps. It is not final and is set back
     * to 3000 after each handled recharge reply.
     */
    private static long DEBOUNCE_DELAY = 3000; // 3 seconds

    /**
     * These are filled by setSelectedOperatorDataForDataCard. The recharge request sends
     * operatorSearch, not operatorId, as its operator code.
     */
    public String operatorName = "";
    public String operatorId = "";
    public String operatorSearch = "";

    /**
     * Copies the chosen operator's fields and shows its name, and it needs binding from
     * onCreateView. Writing the operator text also fires that field's GenericTextWatcher, which
     * refreshes the field's error state.
     */
    public void setSelectedOperatorDataForDataCard(OperatorInfo operatorInfo) {
        try {
            operatorName = operatorInfo.OperatorName;
            operatorId = operatorInfo.OperatorId;
            operatorSearch = operatorInfo.OperatorSearch;

            binding.tvInEditOperator.setText(operatorName);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure. An empty operator shows a
     * toast. A card number that is empty or not 10 characters long (for example 9) flags that
     * field. An amount that is empty or below 1 (for example 0.5) flags the amount. The debounce
     * applies only when all checks pass.
     */
    public View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (Utils.isEmpty(binding.tvInEditOperator.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.recharge_select_operator), Toast.LENGTH_LONG).show();
                } else if (Utils.isEmpty(binding.tvInEditDataCardNo.getText().toString()) || binding.tvInEditDataCardNo.getText().toString().length() != 10) {
                    Utils.setErrorVisibility(binding.tvInLayDataCardNo, binding.tvInEditDataCardNo, getString(R.string.recharge_enter_data_card_number), true);
                } else if (Utils.isEmpty(binding.tvInEditAmount.getText().toString()) || Double.parseDouble(binding.tvInEditAmount.getText().toString()) < 1) {
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.recharge_error_amount), true);
                } else {
                    // Example: with lastClickTime at 0, a tap at 10000 passes and stores 10000. A
                    // tap at 11500 differs by 1500, which is under 3000, so it is ignored. A tap
                    // at 13000 differs by exactly 3000 and passes.
                    long clickTime = System.currentTimeMillis();
                    if (clickTime - lastClickTime < DEBOUNCE_DELAY) {
                        return;
                    }
                    lastClickTime = clickTime;
                    String amount = binding.tvInEditAmount.getText().toString();
                    String operatorCode = operatorSearch;
                    String dataCardNum = binding.tvInEditDataCardNo.getText().toString();
                    // The request carries the fixed value "4" and an empty fourth argument. Its
                    // reply comes back through onApiListener with PROCESS_TO_RECHARGE.
                    apiManager.processToRecharge(Constant.PROCESS_TO_RECHARGE, "4", amount, "", operatorCode, dataCardNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the try, so this catch and the ones in initView can always show errors.
        alertMessages = new AlertMessages(getActivity());
        try {
            // Inflate the layout for this fragment
            binding = FragmentDatacardRechargeV2Binding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            apiManager = new APIManager(getActivity());
            // The listener is set before any request is made, so replies reach onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "DataCard Recharge Fragment";
            // initView runs before the operator request, so operatorAdapter already exists when
            // the list reply is handled.
            initView();
            apiManager.getAllOperator(Constant.GETOPERATOR_ALL, "2");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

        return rootView;
    }


    private void initView() {
        try {
            // Autofill is disabled only on API 26 and above, where the autofill framework exists.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            // --------------- RecyclerView Initialization ---------------
            // Attach LayoutManager
            final int spanCount = 3; // number of columns
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            binding.rvOperatorList.setLayoutManager(layoutManager);

            // Add grid spacing item decoration
            binding.rvOperatorList.addItemDecoration(new GridSpacingItemDecoration(spanCount, 0, true));

            operatorAdapter = new OperatorRVAdapter(getActivity(), null, null, DataCardRechargeFragment.this, null, 3);
            binding.rvOperatorList.setAdapter(operatorAdapter);

            // --------------- Add text changed listeners ---------------
            binding.tvInEditDataCardNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDataCardNo));
            // Each field gets its own watcher bound to its view, so afterTextChanged can tell
            // which field changed.
            binding.tvInEditOperator.addTextChangedListener(new GenericTextWatcher(binding.tvInEditOperator));
            binding.tvInEditAmount.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAmount));


            binding.btnRecharge.setOnClickListener(rechargeClickListener);


        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int status, String result) {
            // Every successful callback, whatever its request, stores the screen name, the raw
            // body and a timestamp in IssueReportHelper's static fields before routing.
            IssueReportHelper.screenName = "DataCard Recharge Fragment";
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Routing is by request code, and a code that matches neither constant is ignored.
            if (requestCode == Constant.GETOPERATOR_ALL) {
                dispatchOperatorAllResponse(DataCardRechargeFragment.this, result);
            } else if (requestCode == Constant.PROCESS_TO_RECHARGE) {
                dispatchProcessToRechargeResponse(DataCardRechargeFragment.this, result);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int status, String result) {

        }

        @Override
        public void onApiFinish(int requestCode, int status, String result) {

        }
    };

    /**
     * A static entry point that forwards the reply to the instance's private handler; the recharge
     * reply uses the same pattern.
     */
    public static void dispatchOperatorAllResponse(DataCardRechargeFragment instance, String result) {
        instance.getOperatorAllResponseHandle(result);
    }

    /**
     * The reply is a JSON object whose GetOperatorListResult member holds a JSON array as a
     * string. It is therefore parsed twice: org.json for the wrapper and Gson for the list.
     */
    private void getOperatorAllResponseHandle(String outerJsonResponse) {
        try {
            JSONObject outerJson = new JSONObject(outerJsonResponse);
            String innerJsonString = outerJson.getString("GetOperatorListResult");
            Debug.e("onSuccess GetOperatorList DataCard resp:", "-" + innerJsonString);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<OperatorResp>>() {
            }.getType();
            operatorResponses = gson.fromJson(innerJsonString, listType);

            // Status is compared to Constant.SUCCESS ignoring case. An empty array makes get(0)
            // throw, and the catch reports it.
            if (operatorResponses.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                // A success with a null or empty operator list leaves the grid unchanged.
                if (operatorResponses.get(0).listOperatorInfo != null && !operatorResponses.get(0).listOperatorInfo.isEmpty()) {
                    operatorAdapter.addAllData(operatorResponses.get(0).listOperatorInfo);
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(operatorResponses.get(0).StatusMsg, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }


    public static void dispatchProcessToRechargeResponse(DataCardRechargeFragment instance, String result) {
        instance.processToRechargeResponseHandle(result);
    }

    /**
     * Parses Process_RechargeResult with the same two steps. The first element's StatusMsg appears
     * as a toast when Status equals "success" in any letter case, and as an alert otherwise. In
     * both cases it then logs analytics, speaks the message, clears the form and resets the
     * debounce.
     */
    private void processToRechargeResponseHandle(String outerJsonResponse) {
        try {
            JSONObject outerJson = new JSONObject(outerJsonResponse);
            String innerJsonString = outerJson.getString("Process_RechargeResult");
            Debug.e("onSuccess processToRecharge resp:", "-" + innerJsonString);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<CommonResp>>() {
            }.getType();
            List<CommonResp> commonResp = gson.fromJson(innerJsonString, listType);

            if (commonResp.get(0).Status.equalsIgnoreCase("success")) {
                Toast.makeText(getActivity(), "" + commonResp.get(0).StatusMsg, Toast.LENGTH_SHORT).show();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(commonResp.get(0).StatusMsg, false);
            }
            // The amount is read here, before clearForm empties the field.
            Utils.saveGoogleAnalyticsData(getActivity(), "Recharge", "DataCard", binding.tvInEditAmount.getText().toString(), commonResp.get(0).Status);
            ((RechargeActivity) getActivity()).speakNow(commonResp.get(0).StatusMsg);
            clearForm((ViewGroup) rootView.findViewById(R.id.rootView));

            // Setting lastClickTime back to 0 lets the next valid tap through at once. Because
            // this sits at the end of the try, an exception above leaves the 3-second window in
            // place until it runs out.
            DEBOUNCE_DELAY = 3000;
            lastClickTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Recursively empties every EditText under group, starting from the layout view with id
     * rootView. It then clears isSelected on each operator of the first operator reply and removes
     * the three field errors.
     */
    private void clearForm(ViewGroup group) {
        // Clears focus from the card number and amount fields before their text is emptied.
        binding.tvInEditDataCardNo.clearFocus();
        binding.tvInEditAmount.clearFocus();

        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            // Descends only into groups that have children. An EditText is not a ViewGroup, so no
            // descent happens below it.
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }

        // This loop runs again on every recursive call. It needs operatorResponses from a parsed
        // operator-list reply; otherwise a NullPointerException reaches the caller's catch.
        for (OperatorInfo op : operatorResponses.get(0).listOperatorInfo) {
            op.isSelected = false;
        }

        // Setting each error to null removes any message left by the click handler or the
        // watchers.
        binding.tvInLayDataCardNo.setError(null);
        binding.tvInLayOperator.setError(null);
        binding.tvInLayAmount.setError(null);
    }

    /**
     * A watcher shared by the three input fields. Only afterTextChanged acts: it picks the field's
     * layout and message by the watched view's id.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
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
            int id = view.getId();
            // Each branch re-evaluates that field's error through the three-argument
            // Utils.setErrorVisibility, unlike the four-argument call in the click handler.
            if (id == R.id.tvInEditDataCardNo) {
                Utils.setErrorVisibility(binding.tvInLayDataCardNo, binding.tvInEditDataCardNo, getString(R.string.recharge_enter_data_card_number));
            } else if (id == R.id.tvInEditOperator) {
                Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator, getString(R.string.recharge_select_operator));
            } else if (id == R.id.tvInEditAmount) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount, getString(R.string.recharge_error_amount));
            }
        }
    }
}
