/*
 * Runs a screen where the user picks a department and a problem from lists sent by the server,
 * adds a comment and submits a complaint. onCreate requests the department list. Its handler
 * stores the list and, when the screen is opened for one order (isTop10Trans), preselects that
 * order's department and requests its problems. Choosing a department in the picker dialog also
 * requests problems, so the problem picker only opens once a problem response has been stored.
 * Selection lives in two places: the departmentId and problemId strings, which gate submit, and
 * the isSelected and isLastSelected flags on the list items, which the dialog's OK and Cancel
 * handlers read and write. After a successful submit, a message dialog's OK clears the form and
 * closes the screen for order-specific tickets.
 */
package com.obvoria.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.SingleChoiceRaiseDepartmentAdapter;
import com.obvoria.adapter.SingleChoiceRaiseProblemAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityRaiseTicketV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.DepartmentListInfo;
import com.obvoria.gson.resp.DepartmentListResp;
import com.obvoria.gson.resp.ProblemListInfo;
import com.obvoria.gson.resp.ProblemListResp;
import com.obvoria.gson.resp.Top10TransInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RaiseTicketActivity extends BaseActivity {

    public AlertMessages alertMessages;
    public ActivityRaiseTicketV2Binding binding;
    public APIManager apiManager;
    /**
     * Sends each successful response to one handler, chosen by the request code it was sent with.
     * First it records the screen name, response body and timestamp in IssueReportHelper's static
     * fields, so an issue report carries the latest response. The failure and finish callbacks do
     * nothing on this screen.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestFor, int code, String response) {
            IssueReportHelper.screenName = "Raise Ticket";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestFor == Constant.GET_DEPARTMENT_LIST) {
                getDepartmentListResponseHandle(response);
            } else if (requestFor == Constant.GET_PROBLEM_LIST) {
                getProblemListResponseHandle(response);
            } else if (requestFor == Constant.SEND_COMPLAIN) {
                sendComplainResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestFor, int code, String msg) {
        }

        @Override
        public void onApiFinish(int requestFor, int code, String msg) {

        }
    };
    public Top10TransInfo top10TransInfo;
    /**
     * Set from the intent in onCreate before the department request is sent, so the response
     * handlers that unbox it always see a value.
     */
    public Boolean isTop10Trans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityRaiseTicketV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Defaults to false when the extra is absent, and the screen then works as a general
            // ticket form with no order attached.
            isTop10Trans = getIntent().getBooleanExtra("isTop10Trans", false);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Raise Ticket";
            if (isTop10Trans) {
                // Read only in the order-specific case. It is dereferenced at the comment prefill
                // and during department auto-selection, so callers that pass isTop10Trans as true
                // must also pass this extra.
                top10TransInfo = (Top10TransInfo) getIntent().getSerializableExtra("top10TransInfo");
            }
            initToolbar();
            initView();
            // Starts the chain: department list, then the chosen department's problem list, then
            // submit.
            apiManager.getDepartmentList(Constant.GET_DEPARTMENT_LIST);
            if (isTop10Trans) {
                // Prefills the comment box with the order. For OrderId 1234 the text is "Comment
                // for Order ID : 1234".
                binding.tvInEditComments.setText("Comment for Order ID : " + top10TransInfo.OrderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.raise_ticket_tbar_raise_ticket));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The watchers re-run the required-value check on every text change, including text
            // set by code during auto-selection, reset or picker confirmation.
            binding.tvInEditDepartment.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDepartment));
            binding.tvInEditProblem.addTextChangedListener(new GenericTextWatcher(binding.tvInEditProblem));
            binding.tvInEditDepartment.setOnClickListener(departmentClickListener);
            binding.tvInEditProblem.setOnClickListener(problemClickListener);
            binding.btnSubmit.setOnClickListener(submitClickListener);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Opens the picker only after a department list with at least one entry has arrived; until
     * then a tap does nothing. Type 1 selects the department branch of showListViewDialog.
     */
    public View.OnClickListener departmentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (departmentListResp != null && !departmentListResp.listDepartmentInfo.isEmpty()) {
                    showListViewDialog(getString(R.string.raise_alert_department), 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * problemListResp is stored only after a department has been chosen and its problem request
     * answered, so tapping the problem field before that does nothing. Type 2 selects the problem
     * branch.
     */
    public View.OnClickListener problemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (problemListResp != null && !problemListResp.listProblemInfo.isEmpty()) {
                    showListViewDialog(getString(R.string.raise_alert_problem), 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Checks department before problem, so only the first missing value gets an error. The ids
     * come from the picker's OK handler or from auto-selection, not from the field text. The
     * comment may be empty and is sent as typed.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (Utils.isEmpty(departmentId)) {
                    Utils.setErrorVisibility(binding.tvInLayDepartment, binding.tvInEditDepartment, getString(R.string.raise_ticket_a_value_is_required));
                } else if (Utils.isEmpty(problemId)) {
                    Utils.setErrorVisibility(binding.tvInLayProblem, binding.tvInEditProblem, getString(R.string.raise_ticket_a_value_is_required));
                } else {
                    String comment = binding.tvInEditComments.getText().toString();
                    apiManager.sendComplain(Constant.SEND_COMPLAIN, departmentId, problemId, comment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shared selection state. An empty id string means nothing is chosen, which is what the submit
     * checks test for.
     */
    public DepartmentListResp departmentListResp;
    public String departmentName = "";
    public String departmentId = "";
    public ProblemListResp problemListResp;
    public String problemName = "";
    public String problemId = "";

    /**
     * The response is a JSON object whose "Department_GetResult" field is a string holding a JSON
     * array. Gson parses only the array's first element. A missing key, a malformed string or an
     * empty array throws into the catch, which shows the exception message.
     */
    private void getDepartmentListResponseHandle(String response) {
        try {
            String urlData = new JSONObject(response.toString()).getString("Department_GetResult");
            Debug.e("onSuccess get department resp:", "-" + urlData);
            JSONArray jsonArray = new JSONArray(urlData);
            Gson gson = new Gson();
            departmentListResp = gson.fromJson(jsonArray.get(0).toString(), DepartmentListResp.class);
            if (departmentListResp != null) {
                if (departmentListResp.Status.equalsIgnoreCase(Constant.SUCCESS)) { //success
                    if (departmentListResp.listDepartmentInfo != null && !departmentListResp.listDepartmentInfo.isEmpty()) {
                        // Auto-selects the department whose id equals the order's DepartmentId.
                        // The break stops at the first match. If nothing matches, the fields stay
                        // empty and the user picks by hand.
                        if (isTop10Trans) {
                            //Check top10TransInfo.DepartmentId having in this list. If found then auto select it.
                            for (int i = 0; i < departmentListResp.listDepartmentInfo.size(); i++) {
                                if (departmentListResp.listDepartmentInfo.get(i).DepartmentId.equals(top10TransInfo.DepartmentId)) {
                                    // Sets the same isSelected flag that the picker's OK handler
                                    // reads.
                                    departmentListResp.listDepartmentInfo.get(i).isSelected = true;
                                    departmentName = departmentListResp.listDepartmentInfo.get(i).DepartmentName;
                                    departmentId = departmentListResp.listDepartmentInfo.get(i).DepartmentId;
                                    binding.tvInEditDepartment.setText(departmentName);
                                    // Requests problems for the preselected department at once, so
                                    // the problem picker becomes available without opening the
                                    // department dialog.
                                    apiManager.getProblemList(Constant.GET_PROBLEM_LIST, departmentId);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // A non-success status shows the server's StatusMsg. The stored list still
                    // lets the picker open if it has entries.
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(departmentListResp.StatusMsg, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Same response shape under the key "Problem_Via_Department_GetResult". Each call replaces
     * problemListResp, so the picker lists the problems of the most recently requested department.
     * A non-success response is still stored before its message is shown.
     */
    private void getProblemListResponseHandle(String response) {
        try {
            String urlData = new JSONObject(response.toString()).getString("Problem_Via_Department_GetResult");
            Debug.e("onSuccess get problem resp:", "-" + urlData);
            JSONArray jsonArray = new JSONArray(urlData);
            Gson gson = new Gson();
            problemListResp = gson.fromJson(jsonArray.get(0).toString(), ProblemListResp.class);
            if (!problemListResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(problemListResp.StatusMsg, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The "Raise_ComplainResult" field holds the array whose first element is the complaint
     * outcome. A success status opens the confirmation dialog; anything else shows the server
     * message.
     */
    private void sendComplainResponseHandle(String response) {
        try {
            String urlData = new JSONObject(response.toString()).getString("Raise_ComplainResult");
            Debug.e("onSuccess complain resp:", "-" + urlData);
            JSONArray jsonArray = new JSONArray(urlData);
            Gson gson = new Gson();
            CommonResp commonResp = gson.fromJson(jsonArray.get(0).toString(), CommonResp.class);
            if (commonResp.Status.equalsIgnoreCase(Constant.SUCCESS)) { //success
                showCustomMessage(commonResp.StatusMsg);
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(commonResp.StatusMsg, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The dialog can't be cancelled, so OK is its only exit and the reset in its handler always
     * runs.
     */
    private void showCustomMessage(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RaiseTicketActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.message));
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                resetAllData();
                // An order-specific ticket closes the screen after one submission. A general one
                // stays open with a cleared form so another ticket can be raised.
                if (isTop10Trans) {
                    finish();
                }
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Clears selection flags, field text and the chosen department and problem, so a second submit
     * right away fails the empty-id checks.
     */
    private void resetAllData() {
        departmentName = "";
        departmentId = "";
        problemName = "";
        problemId = "";
        for (DepartmentListInfo info : departmentListResp.listDepartmentInfo) {
            info.isSelected = false;
            info.isLastSelected = false;
        }
        for (ProblemListInfo info : problemListResp.listProblemInfo) {
            info.isSelected = false;
            info.isLastSelected = false;
        }

        binding.tvInEditDepartment.setText("");
        binding.tvInEditProblem.setText("");
        binding.tvInEditComments.setText("");
        binding.tvInEditComments.clearFocus();
        binding.tvInLayDepartment.setError(null);
        binding.tvInLayProblem.setError(null);
        binding.tvInLayComments.setError(null);

    }

    /**
     * Runs when a department is confirmed while the problem field has text. A problem chosen under
     * the previous department can then never be submitted with the new one. The flags on the old
     * problem items are left alone, because the next problem response replaces that list.
     */
    private void resetProblemData() {
        problemName = "";
        problemId = "";
        binding.tvInEditProblem.setText("");
        binding.tvInLayProblem.setError(null);
    }

    /**
     * Builds a custom single-choice dialog: type 1 shows departments and type 2 shows problems. OK
     * and Cancel both work on the item objects held in the stored response lists, reading and
     * writing their isSelected and isLastSelected flags.
     */
    private void showListViewDialog(String titleText, int type) {
        try {
            Debug.e("showListViewDialog", "type-" + type);
            // Hides the keyboard so it doesn't cover the list dialog.
            Utils.hideSoftKeyword(binding.btnSubmit, this);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_single_choice_alert_dialog, null);
            alertDialog.setView(dialogView);
            final AlertDialog alertDialogNew = alertDialog.create();
            // Touching outside doesn't close the dialog, so it ends only through OK or Cancel,
            // each of which leaves the flags consistent.
            alertDialogNew.setCanceledOnTouchOutside(false);
            AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            ListView lvSingleChoiceDialog = dialogView.findViewById(R.id.listView);
            AppCompatTextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            AppCompatTextView tvOK = dialogView.findViewById(R.id.tvOK);
            tvTitle.setText(titleText);
            if (type == 1) {
                SingleChoiceRaiseDepartmentAdapter adapter = new SingleChoiceRaiseDepartmentAdapter(this);
                // The cast needs the list to be an ArrayList at runtime, which is the type Gson
                // builds for a List field.
                adapter.addAll((ArrayList<DepartmentListInfo>) departmentListResp.listDepartmentInfo);
                lvSingleChoiceDialog.setAdapter(adapter);
            } else if (type == 2) {
                SingleChoiceRaiseProblemAdapter adapter = new SingleChoiceRaiseProblemAdapter(this);
                adapter.addAll((ArrayList<ProblemListInfo>) problemListResp.listProblemInfo);
                lvSingleChoiceDialog.setAdapter(adapter);
            }

            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Commits the choice. Every item's isLastSelected is rewritten to match
                        // its isSelected, and a selected item copies its name and id into the
                        // fields. For a department, a filled problem field is cleared first, and a
                        // problem request is sent for the new id. Example: with department A and a
                        // problem set, confirming B clears the problem, sets departmentId to B's
                        // id and requests B's problems.
                        if (type == 1) {
                            for (DepartmentListInfo item : departmentListResp.listDepartmentInfo) {
                                item.isLastSelected = false;
                                if (item.isSelected) {
                                    if (Utils.isNotEmpty(binding.tvInEditProblem.getText().toString().trim())) {
                                        resetProblemData();
                                    }
                                    item.isLastSelected = true;
                                    departmentName = item.DepartmentName;
                                    departmentId = item.DepartmentId;
                                    binding.tvInEditDepartment.setText(departmentName);
                                    apiManager.getProblemList(Constant.GET_PROBLEM_LIST, departmentId);
                                }
                            }
                        } else if (type == 2) {
                            for (ProblemListInfo item : problemListResp.listProblemInfo) {
                                item.isLastSelected = false;
                                if (item.isSelected) {
                                    item.isLastSelected = true;
                                    problemName = item.Problem;
                                    problemId = item.ProblemId;
                                    binding.tvInEditProblem.setText(problemName);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try, so the dialog closes even if the commit throws.
                    alertDialogNew.dismiss();
                }
            });
            // Undoes any change made in the dialog since the last OK, by copying isLastSelected
            // back into isSelected for every item of the shown list.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogNew.dismiss();
                    try {
                        if (type == 1) {
                            for (DepartmentListInfo item : departmentListResp.listDepartmentInfo) {
                                if (item.isLastSelected) {
                                    item.isSelected = true;
                                } else {
                                    item.isSelected = false;
                                }
                            }
                        } else if (type == 2) {
                            for (ProblemListInfo item : problemListResp.listProblemInfo) {
                                if (item.isLastSelected) {
                                    item.isSelected = true;
                                } else {
                                    item.isSelected = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alertDialogNew.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * One watcher class serves both picker fields. afterTextChanged uses the watched view's id to
     * pick which layout gets the error check.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View watchedView) {
            this.watchedView = watchedView;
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
            int id = watchedView.getId();
            if (id == R.id.tvInEditDepartment) {
                Utils.setErrorVisibility(binding.tvInLayDepartment, binding.tvInEditDepartment, getString(R.string.raise_ticket_a_value_is_required));
            } else if (id == R.id.tvInEditProblem) {
                Utils.setErrorVisibility(binding.tvInLayProblem, binding.tvInEditProblem, getString(R.string.raise_ticket_a_value_is_required));
            }
        }
    }
}
