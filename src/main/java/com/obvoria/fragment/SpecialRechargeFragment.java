/*
 * Drives a mobile recharge screen: it loads a grid of operators, takes a mobile number, an
 * operator choice and an amount, validates them, and sends a recharge request. onCreateView wires
 * the view binding and an APIManager whose listener sends each response to a handler chosen by
 * request code. The operator handler fills the grid adapter, which is given this fragment.
 * setSelectedOperatorDataForSpecial stores the chosen operator in three string fields that the
 * recharge click reads. After a recharge response the form and the selection are reset. A static
 * click time, shared by every instance, throttles repeat submissions.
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
import com.obvoria.databinding.FragmentSpecialRechargeV2Binding;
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

public class SpecialRechargeFragment extends Fragment {

    public View rootView;
    /**
     * Time in milliseconds of the last accepted recharge click. Zero means no click is pending, so
     * the next valid click always passes the throttle.
     */
    private static long lastClickTime =0;
    /**
     * Minimum gap in milliseconds between two accepted recharge clicks. The recharge response
     * handler sets it back to 3000.
     */
    private static long DEBOUNCE_DELAY =3000;
    public OperatorRVAdapter operatorAdapter;
    public FragmentSpecialRechargeV2Binding binding;
    /**
     * Operator response parsed from the server. Only element 0 is ever read. It stays null until
     * the operator request succeeds, and clearForm depends on it being loaded.
     */
    public List<OperatorResp> operatorList;
    public APIManager apiManager;

    public AlertMessages alertMessages;
    public SpecialRechargeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the try block so the catch below can still report a failure in inflation
        // or setup.
        alertMessages = new AlertMessages(getActivity());
        try {
            binding = FragmentSpecialRechargeV2Binding.inflate(inflater,container, false);
            rootView = binding.getRoot();
            apiManager = new APIManager(getActivity());
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Special Recharge Fragment";
            initView(rootView);
            // Issued after initView so the adapter already exists when
            // getOperatorAllResponseHandle calls addAllData on it.
            apiManager.getAllOperator(Constant.GETOPERATOR_ALL, "3");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
        return rootView;
    }

    private void initView(View rootView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Disable auto-fill in your view
                // This method works on Android Oreo (API level 26) and higher
                Utils.disableAutoFill(getActivity());
            }
            // Three columns, matching the span count given to the spacing decoration on the next
            // lines.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            binding.rvOperatorList.setLayoutManager(gridLayoutManager);
            binding.rvOperatorList.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            // The adapter starts empty and receives its operators only after the operator response
            // arrives.
            operatorAdapter = new OperatorRVAdapter(getActivity(), null, null, null, this, 4);
            binding.rvOperatorList.setAdapter(operatorAdapter);

            // Each field gets its own watcher, which picks its field by view id in
            // afterTextChanged.
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));

            binding.tvInEditOperator.addTextChangedListener(new GenericTextWatcher(binding.tvInEditOperator));

            binding.tvInEditAmount.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAmount));

            binding.btnRecharge.setOnClickListener(rechargeClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
    }

    public View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The checks run in order (mobile number, then operator, then amount), and only
                // the first failure is shown. The number must be exactly 10 characters. For
                // example, "98765" fails with mobileno1 because it is not empty, and an empty
                // field fails with mobileno2.
                if (Utils.isEmpty(binding.tvInEditMobileNo.getText().toString())
                        || binding.tvInEditMobileNo.getText().toString().length() != 10) {

                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo
                            , Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ?
                                    getString(R.string.frgmt_error_mobileno1) : getString(R.string.frgmt_error_mobileno2), true);
                } else if (Utils.isEmpty(selectedOperatorName)) {
                    Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator
                            , getString(R.string.recharge_select_operator));
                } else if (Utils.isEmpty(binding.tvInEditAmount.getText().toString()) ||
                        Double.parseDouble(binding.tvInEditAmount.getText().toString()) < 1.0) {
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount
                            , getString(R.string.recharge_error_amount), true);
                } else {

                    long currentTime = System.currentTimeMillis();

                    // The throttle only applies once validation has passed. For example, a click
                    // at 10000 ms is accepted and stored. A click at 12000 ms gives a difference
                    // of 2000, which is under 3000, so it is dropped. A click at 13000 ms is
                    // accepted.
                    if (currentTime - lastClickTime < DEBOUNCE_DELAY) {
                        return;
                    }
                    lastClickTime = currentTime;
                    String amount = binding.tvInEditAmount.getText().toString();
                    // The request carries the operator's OperatorSearch value, not its name or id.
                    String operatorCode = selectedOperatorSearch;
                    String mobilenumber = binding.tvInEditMobileNo.getText().toString();
                    apiManager.processToRecharge(Constant.PROCESS_TO_RECHARGE, "3",
                            amount, "",
                            operatorCode,
                            mobilenumber
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage()+"");
            }
        }
    };

    /**
     * Resets the selection fields, then walks the view tree under group depth-first and empties
     * every EditText it finds. It then clears the isSelected flags in the loaded operator list and
     * removes the three field errors.
     */
    private void clearForm(ViewGroup group) {
        binding.tvInEditMobileNo.clearFocus();
        binding.tvInEditAmount.clearFocus();
        selectedOperatorName = "";
        selectedOperatorId = "";
        selectedOperatorSearch = "";
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText)view).setText("");
            }

            // Only a ViewGroup that has children is searched further, so nested layouts around the
            // inputs are also cleared.
            if(view instanceof ViewGroup && (((ViewGroup)view).getChildCount() > 0))
                clearForm((ViewGroup)view);
        }
        for (OperatorInfo info : operatorList.get(0).listOperatorInfo) {
            info.isSelected=false;
        }
        binding.tvInLayMobileNo.setError(null);
        binding.tvInLayOperator.setError(null);
        binding.tvInLayAmount.setError(null);
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String message) {
            // The screen name, the raw body and a timestamp are stored for issue reporting before
            // the response is handled.
            IssueReportHelper.screenName = "Special Recharge Fragment";
            IssueReportHelper.responseBody = message;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Request codes other than these two are ignored.
            if (requestCode == Constant.GETOPERATOR_ALL) {
                getOperatorAllResponseHandle(message);
            }else if(requestCode == Constant.PROCESS_TO_RECHARGE){
                processToRechargeResponseHandle(message);
            }
        }

        // Failure and finish callbacks take no action in this fragment.
        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {
        }

    };
    private void getOperatorAllResponseHandle(String receiveData) {
        try {
            // The response must be a JSON object whose "GetOperatorListResult" value is itself a
            // JSON array in string form. If the key is missing, getString throws JSONException,
            // which is caught below.
            JSONObject jsonObject = new JSONObject(receiveData.toString());
            String operatorStr = jsonObject.getString("GetOperatorListResult");
            Debug.e("onSuccess GetOperatorList SpecialRecharge resp:", "-" + operatorStr.toString());

            Type type = new TypeToken<List<OperatorResp>>() {
            }.getType();
            operatorList = new Gson().fromJson(operatorStr, type);

            // Only the status of the first element is checked. An empty array throws
            // IndexOutOfBoundsException, which the catch handles.
            if (operatorList.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (operatorList.get(0).listOperatorInfo != null && !operatorList.get(0).listOperatorInfo.isEmpty()) {
                    operatorAdapter.addAllData(operatorList.get(0).listOperatorInfo);
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(operatorList.get(0).StatusMsg, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
    }

    public String selectedOperatorName = "";
    public String selectedOperatorId = "";
    public String selectedOperatorSearch = "";
    /**
     * Setting the operator text also fires that field's GenericTextWatcher.
     */
    public void setSelectedOperatorDataForSpecial(OperatorInfo operatorData) {
        try {
            selectedOperatorName = operatorData.OperatorName;
            selectedOperatorId = operatorData.OperatorId;
            selectedOperatorSearch = operatorData.OperatorSearch;
            binding.tvInEditOperator.setText(selectedOperatorName);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
    }

    private void processToRechargeResponseHandle(String receiveData) {
        try {
            JSONObject jsonObject = new JSONObject(receiveData.toString());
            String rechargeStr = jsonObject.getString("Process_RechargeResult");
            Debug.e("onSuccess processToRecharge resp:", "-" + rechargeStr.toString());

            Type type = new TypeToken<List<CommonResp>>() {
            }.getType();
            List<CommonResp> listRecharge = new Gson().fromJson(rechargeStr, type);

            // On success the status message is shown as a toast. On failure it is shown in the
            // failure alert.
            if (listRecharge.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                Toast.makeText(getActivity(), "" + listRecharge.get(0).StatusMsg, Toast.LENGTH_SHORT).show();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(listRecharge.get(0).StatusMsg, false);
            }
            // This has to run before clearForm, which empties the amount field whose text is sent
            // here.
            Utils.saveGoogleAnalyticsData(getActivity(), "Recharge", "SpecialRecharge", binding.tvInEditAmount.getText().toString(), listRecharge.get(0).Status);
            ((RechargeActivity) getActivity()).speakNow(listRecharge.get(0).StatusMsg);

            // The form is cleared after both a successful and a failed recharge.
            clearForm((ViewGroup) rootView.findViewById(R.id.rootView));
            // Resetting lastClickTime to zero lets the next valid click through immediately
            // instead of waiting out the delay.
            DEBOUNCE_DELAY =3000;
            lastClickTime =0;
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
    }

    /**
     * Attached to each of the three inputs, it re-applies that input's error state after every
     * edit.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            int id = view.getId();
            // Uses the three-argument form of setErrorVisibility, whereas the click handler passes
            // true as a fourth argument for the amount and mobile fields.
            if (id == R.id.tvInEditAmount) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount
                        , getString(R.string.recharge_error_amount));
            } else if (id == R.id.tvInEditMobileNo) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo
                        , Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ?
                                getString(R.string.frgmt_error_mobileno1) : getString(R.string.frgmt_error_mobileno2));
            } else if (id == R.id.tvInEditOperator) {
                Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator
                        , getString(R.string.recharge_select_operator));
            }
        }
    }
}
