/*
 * Collects a mobile number, operator, circle and amount, then submits a mobile recharge through
 * APIManager. On view creation it requests the operator and circle lists, and onApiListener routes
 * each reply by its type constant to a handler that parses it with Gson. The operator is stored
 * through setSelectedOperatorData, and the circle through a single-choice dialog. The amount can
 * also be filled from the browse-plans screen's result. The chosen operator and circle values live
 * in shared string fields, and a successful or failed recharge reply clears the form and resets
 * the click debounce.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvoria.R;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.activity.RechargeBrowsePlansActivity;
import com.obvoria.adapter.OperatorRVAdapter;
import com.obvoria.adapter.SingleChoiceCircleAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.FragmentMobileRechargeV2Binding;
import com.obvoria.gson.resp.CircleInfo;
import com.obvoria.gson.resp.CircleResp;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MobileRechargeFragment extends Fragment {
    public FragmentMobileRechargeV2Binding binding;
    public View rootView;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public OperatorRVAdapter operatorAdapter;
    public List<OperatorResp> operatorResponses;
    public List<CircleResp> circleResponses;
    /**
     * Static, so the debounce window is shared by every instance of this fragment in the process;
     * 0 means no recharge has been sent since start or since the last reply.
     */
    private static long lastClickTime = 0;
    /**
     * Debounce window in milliseconds; processToRechargeResponseHandle resets it to the same 3000.
     */
    private static long DEBOUNCE_DELAY = 3000;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; launching it later from onClick is then allowed.
     */
    private final ActivityResultLauncher<Intent> browsePlanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result with data is used; its "amount" extra is written into the
                // amount field, and a cancelled result leaves the field as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String amount = data.getStringExtra("amount");
                        Debug.e("call getting" ,"amount:"+amount);
                        binding.tvInEditAmount.setText(amount);
                    }
                }
            }
    );

    /**
     * One watcher class is shared by several fields; the view it was built for decides which
     * field's error is re-evaluated.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * On every edit, passes that field's layout, the field and its message to
         * Utils.setErrorVisibility; a view with an id not listed here is ignored.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            switch (watchedView.getId()) {
              case R.id.tvInEditOperator:
                  Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator,
                          getString(R.string.recharge_select_operator));
                  break;

                // Message choice depends on content: a non-empty number gets
                // frgmt_error_mobileno1, an empty one gets frgmt_error_mobileno2.
                case R.id.tvInEditMobileNo:
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ?
                                    getString(R.string.frgmt_error_mobileno1) :
                                    getString(R.string.frgmt_error_mobileno2)
                    );
                    break;

                case R.id.tvInEditCircle:
                    Utils.setErrorVisibility(binding.tvInLayCircle, binding.tvInEditCircle,
                            getString(R.string.recharge_select_circle));
                    break;

                case R.id.tvInEditAmount:
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount,
                            getString(R.string.recharge_error_amount));
                    break;
            }
        }
    }

    /**
     * Receives every APIManager reply for this fragment and dispatches it by the type constant
     * that was passed when the request was made.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int type, int responseCode, String result) {
            // The screen name, raw body and timestamp are stored in IssueReportHelper's static
            // fields before dispatch, so they hold the latest reply of any type.
            IssueReportHelper.screenName = "Mobile Recharge Fragment";
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (type == Constant.GETOPERATOR_ALL) {
                getOperatorAllResponseHandle(result);
            } else if (type == Constant.GETCIRCLE) {
                getCircleResponseHandle(result);
            } else if (type == Constant.PROCESS_TO_RECHARGE) {
                processToRechargeResponseHandle(result);
            }
        }

        @Override
        public void onApiFailure(int type, int responseCode, String switchTag) {
        }

        @Override
        public void onApiFinish(int type, int responseCode, String switchTag) {
        }
    };


    /**
     * Opens the browse-plans screen from the amount field's end icon, once the number, operator
     * and circle are set; the chosen amount comes back through browsePlanLauncher.
     */
    public View.OnClickListener amountIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Checks run in order: mobile number, operator, circle. Only the first failing one
                // shows its error. The length test uses untrimmed text, so "98765 4321" counts as
                // 10 characters and passes.
                if (Utils.isEmpty(binding.tvInEditMobileNo.getText().toString())
                        || binding.tvInEditMobileNo.getText().toString().length() != 10) {
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ?
                                    getString(R.string.frgmt_error_mobileno1) :
                                    getString(R.string.frgmt_error_mobileno2), true
                    );
                } else if (Utils.isEmpty(operatorName)) {
                    Utils.setErrorVisibility(binding.tvInLayOperator, binding.tvInEditOperator,
                            getString(R.string.recharge_select_operator));
                } else if (Utils.isEmpty(circleName)) {
                    Utils.setErrorVisibility(binding.tvInLayCircle, binding.tvInEditCircle,
                            getString(R.string.recharge_select_circle));
                } else {
                    // The screen receives type 0, the operator and circle names and the trimmed
                    // number.
                    Intent browsePlanIntent = new Intent(getActivity(), RechargeBrowsePlansActivity.class);
                    browsePlanIntent.putExtra("type", 0);
                    browsePlanIntent.putExtra("operatorName", operatorName);
                    browsePlanIntent.putExtra("circleName", circleName);
                    browsePlanIntent.putExtra("mobileNo", binding.tvInEditMobileNo.getText().toString().trim());
                    browsePlanLauncher.launch(browsePlanIntent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage("" + ex.getMessage());
            }

        }
    };

    /**
     * Validates the form in order and, if every check passes and the debounce allows it, sends the
     * recharge request.
     */
    public View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The operator check reads the field's text, while the request below sends
                // operatorSearch; both are set together by setSelectedOperatorData.
                if (Utils.isEmpty(binding.tvInEditOperator.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.recharge_select_operator), Toast.LENGTH_LONG).show();
                } else if (Utils.isEmpty(binding.tvInEditMobileNo.getText().toString())
                        || binding.tvInEditMobileNo.getText().toString().length() != 10) {
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ?
                                    getString(R.string.frgmt_error_mobileno1) :
                                    getString(R.string.frgmt_error_mobileno2), true
                    );
                } else if (Utils.isEmpty(binding.tvInEditCircle.getText().toString())) {
                    Utils.setErrorVisibility(binding.tvInLayCircle, binding.tvInEditCircle,
                            getString(R.string.recharge_select_circle));
                } else if (Utils.isEmpty(binding.tvInEditAmount.getText().toString())
                        || Double.parseDouble(binding.tvInEditAmount.getText().toString()) < 1) {
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount,
                            getString(R.string.recharge_error_amount), true);
                } else {
                    // The debounce is applied only after validation, so clicks rejected by
                    // validation do not start the window. Example: a valid click at 10000 ms with
                    // lastClickTime 0 is sent, and another at 11500 ms is ignored because 1500 <
                    // 3000.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < DEBOUNCE_DELAY) {
                        return; // Ignore rapid successive clicks
                    }
                    lastClickTime = currentTime;
                    // "0" is sent when the prepaid button is checked and "2" otherwise; the circle
                    // and operator are sent as the stored circleCode and operatorSearch, not as
                    // the displayed names.
                    String RechargeType = binding.rbtnPrepaid.isChecked() ? "0" : "2";
                    String Amount = binding.tvInEditAmount.getText().toString();
                    String Circle = circleCode;
                    String Operator = operatorSearch;
                    String numbers = binding.tvInEditMobileNo.getText().toString();
                    apiManager.processToRecharge(Constant.PROCESS_TO_RECHARGE, RechargeType, Amount, Circle, Operator, numbers);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage("" + ex.getMessage());
            }
        }
    };

    /**
     * The circle dialog opens only once the circle reply has arrived with a success status and a
     * non-empty list; before that, tapping the field does nothing.
     */
    public View.OnClickListener circleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (circleResponses != null && circleResponses.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                    if (!circleResponses.get(0).listCircleInfo.isEmpty()) {
                        showListViewDialog(getString(R.string.frgmt_alert_circle), 2);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage("" + ex.getMessage());
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created outside the try so the catch below can use it to show the error.
        alertMessages = new AlertMessages(getActivity());
        try {
            binding = FragmentMobileRechargeV2Binding.inflate(inflater, container, false);
            rootView = this.binding.getRoot();

            apiManager = new APIManager(getActivity());
            // The listener is set before the two requests below are issued, so both replies reach
            // onApiListener.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Mobile Recharge Fragment";

            // initView creates operatorAdapter, which getOperatorAllResponseHandle needs once the
            // operator reply arrives, so it must run before the requests.
            initView(rootView);

            // Both lists are requested with "0". The operator handler and the circle handler write
            // separate fields, so either reply may arrive first.
            apiManager.getAllOperator(Constant.GETOPERATOR_ALL, "0");
            apiManager.getCircle(Constant.GETCIRCLE, "0");

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        apiManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Recursively empties every EditText under the given group, then resets the stored selections,
     * the list flags and the field errors.
     */
    private void clearForm(ViewGroup viewGroup) {

        // Focus is cleared before the text is emptied.
        binding.tvInEditMobileNo.clearFocus();
        binding.tvInEditAmount.clearFocus();

        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Emptying the text fires the GenericTextWatcher on watched fields, which may set
                // errors again; the setError(null) calls at the end run after the walk to remove
                // them.
                editText.setText("");
            }

            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)
                clearForm((ViewGroup) view);
        }

        operatorName = "";
        operatorId = "";
        operatorSearch = "";
        circleName = "";
        circleCode = "";

        // Needs both list replies to be loaded; a null list throws here, and the caller's catch
        // shows the message.
        for (OperatorInfo operatorInfo : operatorResponses.get(0).listOperatorInfo) {
            operatorInfo.isSelected = false;
        }

        for (CircleInfo defaultCircle : circleResponses.get(0).listCircleInfo) {
            defaultCircle.isSelected = false;
            defaultCircle.isLastSelected = false;
        }

        binding.tvInLayMobileNo.setError(null);
        binding.tvInLayOperator.setError(null);
        binding.tvInLayCircle.setError(null);
        binding.tvInLayAmount.setError(null);
    }

    /**
     * The reply is a JSON object whose "GetOperatorListResult" value is itself a JSON array
     * string, parsed into OperatorResp objects of which only the first is read.
     */
    private void getOperatorAllResponseHandle(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String str = jsonObject.getString("GetOperatorListResult");
            Debug.e("onSuccess GetOperatorList MobileRecharge resp:", "-" + str);
            Gson gson = new Gson();
            Type listUserType = new TypeToken<List<OperatorResp>>() {
            }.getType();
            operatorResponses = gson.fromJson(str, listUserType);
            // On success with a non-empty operator list, the list is handed to the adapter; on any
            // other status, StatusMsg is shown in a failure alert. An empty array makes get(0)
            // throw, and the catch reports it.
            if (operatorResponses.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (operatorResponses.get(0).listOperatorInfo != null && !operatorResponses.get(0).listOperatorInfo.isEmpty()) {
                    operatorAdapter.addAllData(operatorResponses.get(0).listOperatorInfo);
                }
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(operatorResponses.get(0).StatusMsg, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Parses "GetCircleListResult" the same way and keeps the result for the circle dialog; only a
     * non-success status produces visible output here.
     */
    private void getCircleResponseHandle(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String str = jsonObject.getString("GetCircleListResult");
            Debug.e("onSuccess getCircle MobileRecharge resp:", "-" + str);
            Gson gson = new Gson();
            Type listUserType = new TypeToken<List<CircleResp>>() {
            }.getType();
            circleResponses = gson.fromJson(str, listUserType);
            if (!circleResponses.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(circleResponses.get(0).StatusMsg, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    private void initView(View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }

            // Operators are shown in a three-column grid.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            binding.rvOperatorList.setLayoutManager(layoutManager);
            binding.rvOperatorList.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            operatorAdapter = new OperatorRVAdapter(getActivity(), this, null, null, null, 1);
            binding.rvOperatorList.setAdapter(operatorAdapter);

            // Switching to postpaid changes the header and drops any operator selection without
            // reloading the list; listeners act only when a button becomes checked, so the
            // unchecked button does nothing.
            binding.rbtnPostpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        binding.tvHeaderTxt.setText(getString(R.string.frgmt_mo_recharge_title_postpaid));
                        clearSelectedOperatorData();
                    }
                }
            });

            binding.rbtnPrepaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        binding.tvHeaderTxt.setText(getString(R.string.frgmt_mo_recharge_title_prepaid));
                        clearSelectedOperatorData();
                        // Switching to prepaid also reloads the full operator list into the
                        // adapter. Nothing is reloaded if the operator response has not loaded.
                        if (operatorResponses != null && operatorResponses.get(0).listOperatorInfo != null && !operatorResponses.get(0).listOperatorInfo.isEmpty()) {
                            operatorAdapter.addAllData(operatorResponses.get(0).listOperatorInfo);
                        }
                    }
                }
            });

            // The operator field gets no watcher here; the mobile, circle and amount fields
            // re-check their errors as they change.
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditCircle.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCircle));
            binding.tvInEditAmount.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAmount));

            // The circle field opens the selection dialog on click rather than taking typed input.
            binding.tvInEditCircle.setOnClickListener(circleClickListener);
            binding.tvInLayAmount.setEndIconOnClickListener(amountIconClickListener);
            binding.btnRecharge.setOnClickListener(rechargeClickListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Drops the operator choice: unmarks every operator, empties the operator field and its error,
     * and blanks the three operator strings.
     */
    private void clearSelectedOperatorData() {
        try {
            for (OperatorInfo operatorInfo : operatorResponses.get(0).listOperatorInfo) {
                operatorInfo.isSelected = false;
            }
            binding.tvInEditOperator.setText("");
            binding.tvInLayOperator.setError(null);
            operatorName = "";
            operatorId = "";
            operatorSearch = "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public so the operator list can report a choice; operatorInfo is the adapter constructed
     * with this fragment. operatorName goes to the browse-plans screen, and operatorSearch goes to
     * the recharge request.
     */
    public void setSelectedOperatorData(OperatorInfo operatorInfo) {
        try {
            operatorName = operatorInfo.OperatorName;
            operatorId = operatorInfo.OperatorId;
            operatorSearch = operatorInfo.OperatorSearch; // Set the search term
            binding.tvInEditOperator.setText(operatorName);
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Handles the recharge reply in "Process_RechargeResult": a success shows StatusMsg in a short
     * toast, and any other status shows it in a failure alert.
     */
    private void processToRechargeResponseHandle(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String str = jsonObject.getString("Process_RechargeResult");
            Debug.e("onSuccess processToRecharge resp:", "-" + str);
            Gson gson = new Gson();
            Type listUserType = new TypeToken<List<CommonResp>>() {
            }.getType();
            List<CommonResp> commonResps = gson.fromJson(str, listUserType);
            if (commonResps.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                Toast.makeText(getActivity(), "" + commonResps.get(0).StatusMsg, Toast.LENGTH_SHORT).show();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(commonResps.get(0).StatusMsg, false);
            }
            // Analytics reads the amount field before clearForm empties it, so this call must stay
            // above the clear. The status is logged for success and failure alike.
            Utils.saveGoogleAnalyticsData(getActivity(), "Recharge", "MobileRecharge", binding.tvInEditAmount.getText().toString(), commonResps.get(0).Status);
            ((RechargeActivity) getActivity()).speakNow(commonResps.get(0).StatusMsg);
            // The cast requires the host to be RechargeActivity; with another host it throws, and
            // the catch reports it before the form is cleared.
            clearForm((ViewGroup) rootView.findViewById(R.id.rootView));
            // Resetting lastClickTime to 0 lets the next valid click through at once, without
            // waiting out the 3000 ms window.
            DEBOUNCE_DELAY = 3000;
            lastClickTime = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Empty string means nothing has been chosen; amountIconClickListener tests operatorName and
     * circleName this way. These fields are set by setSelectedOperatorData and by the circle
     * dialog's OK, and blanked by clearForm.
     */
    public String operatorName = "";
    public String operatorId = "";
    public String operatorSearch = "";
    public String circleName = "";
    public String circleCode = "";

    /**
     * Shows a single-choice list dialog; type 2, the circle list, is the only type with a list and
     * handlers, and other types show an empty dialog that just closes.
     */
    private void showListViewDialog(String title, int type) {
        try {

            Debug.e("showListViewDialog", "type-" + type);
            Utils.hideSoftKeyword(binding.btnRecharge, getActivity());
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View customLayout = getLayoutInflater().inflate(R.layout.view_single_choice_alert_dialog, null);
            builder.setView(customLayout);

            final AlertDialog alert = builder.create();
            // Touching outside does not close the dialog, so it closes only through OK or Cancel
            // and the selection flags stay consistent.
            alert.setCanceledOnTouchOutside(false);

            AppCompatTextView tvTitle = customLayout.findViewById(R.id.tvTitle);
            ListView listView = customLayout.findViewById(R.id.listView);
            AppCompatTextView tvCancel = customLayout.findViewById(R.id.tvCancel);
            AppCompatTextView tvOK = customLayout.findViewById(R.id.tvOK);
            tvTitle.setText(title);

            if (type == 2) {
                SingleChoiceCircleAdapter adapter = new SingleChoiceCircleAdapter(getActivity());
                // The adapter is given the same CircleInfo objects stored in circleResponses, so
                // their isSelected flags are what the OK and Cancel handlers read.
                adapter.addAll((ArrayList<CircleInfo>) circleResponses.get(0).listCircleInfo);
                listView.setAdapter(adapter);
            }

            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK commits: isLastSelected is rebuilt from isSelected, and the circle name
                    // and code are stored from the selected item; if several were marked, the last
                    // one in list order wins.
                    if (type == 2) {
                        for (CircleInfo circleInfo : circleResponses.get(0).listCircleInfo) {
                            circleInfo.isLastSelected = false;
                            if (circleInfo.isSelected) {
                                circleInfo.isLastSelected = true;
                                circleName = circleInfo.CircleName;
                                circleCode = circleInfo.CircleCode;
                                binding.tvInEditCircle.setText(circleName);
                            }
                        }
                    }
                    alert.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    // Cancel restores isSelected from the last committed choice. If A was
                    // confirmed earlier and B is now marked, A becomes selected again and B is
                    // unmarked.
                    if (type == 2) {
                        for (CircleInfo circleInfo : circleResponses.get(0).listCircleInfo) {
                            if (circleInfo.isLastSelected) {
                                circleInfo.isSelected = true;
                            } else {
                                circleInfo.isSelected = false;
                            }
                        }
                    }
                }
            });
            alert.show();

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

}
