/*
 * Lists the customers of the branch group held in Globals with their loan dues in an expandable
 * list, lets the user pick loans and adjust the amount paid on each, and submits the picked loans
 * as one payment request. Loans are loaded once in onCreate into master lists and a flat
 * demandList; the search watcher rebuilds the visible custList and childList from demandList.
 * selectedList holds the chosen loan objects themselves, so checkboxes, edited amounts and the
 * total stay in step across searches. Selection changes and saved amounts end in refresh, which
 * redraws the list and recomputes the total. Collect validates the input, builds a
 * SamastaPaymentReqModel and runs PaymentTask, which posts it as JSON and, on success, stores the
 * response message as the transaction id and opens CmsOtpScreen; failures travel through
 * Globals.lastErrMsg to showErrorDialog.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmsSamastaCustomersScreen extends BaseActivity {
    private Context context;
    private TextView screenTv;
    private TextView versionTv;
    private EditText searchEt;
    private ExpandableListView expLv;
    private ExpandableListAdapter adapter;
    private DataSource dataSource;
    private EditText totalEt;
    private EditText mobileEt;
    private Button collectBtn;

    private RelativeLayout amountLayout;
    private View blurView;
    private TextView custDtlsTv;
    private TextView loanTv;
    private TextView actualTv;
    private TextView errorTv;
    private EditText depAmtEt;
    private Button saveBtn;
    private Button cancelBtn;
    private CustomDialogRnfi errDlg;

    /**
     * Visible groups and their loan lists, kept parallel by index: entry n of childList holds the
     * loans of customer n of custList, and the adapter reads both by the same group position.
     */
    private ArrayList<CmsSamastaCustomerData> custList = new ArrayList<>();
    private ArrayList<ArrayList<SamastaDemandData>> childList = new ArrayList<>();
    /**
     * Full data set filled by resetData; an empty search shows masterCustList again.
     */
    private ArrayList<CmsSamastaCustomerData> masterCustList = new ArrayList<>();
    private ArrayList<ArrayList<SamastaDemandData>> masterChildList = new ArrayList<>();

    /**
     * Flat list of every loaned demand across all customers, the only source that getFilteredList
     * searches.
     */
    public ArrayList<SamastaDemandData> demandList = new ArrayList<>();
    /**
     * Loans chosen for payment; membership is tested by loan account number through isSelected,
     * and getTotal and the request both read from here.
     */
    public ArrayList<SamastaDemandData> selectedList = new ArrayList<>();

    /**
     * Loan whose amount popup is open; set by a tap on a deposit value and written by Save.
     */
    public SamastaDemandData selData;

    /**
     * Branch code and position come from the launching intent and are copied into the payment
     * request.
     */
    private String branch = "";
    private Double latitude;
    private Double longitude;

    private Gson gson = new Gson();

    /**
     * Set by PaymentTask for a status code of 10006 and passed to the error dialog.
     */
    private boolean isLogout = false;

    /**
     * Shared click handler for Collect, Save and Cancel, told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_collect) {
                String amtStr = totalEt.getText().toString().trim();
                String mobStr = mobileEt.getText().toString().trim();
                // Checks run in order: a non-empty total other than the literal "0" with at least
                // one selected loan, then per-loan amounts, then the mobile number, each failure
                // giving its own alert.
                if (Utils.isValidString(amtStr) && !amtStr.equalsIgnoreCase("0")
                        && Utils.isValidArrayList(selectedList)) {
                    if (isAmountValid()) {
                        // The mobile number must be exactly ten characters; its content is not
                        // otherwise checked here.
                        if (Utils.isValidString(mobStr) && mobStr.length() == 10) {
                            try {
                                // Hide keyboard
                                Utils.dismissKeyboard(mobileEt);

                                final SamastaPaymentReqModel model = new SamastaPaymentReqModel();
                                model.setAgencyCode(branch); // Branch code from Extra
                                model.setCustomerData(selectedList);
                                model.setMobileNumber(mobStr);
                                model.setCorporateSuperMerchantId(Globals.selectedCorporate);
                                // The timestamp is sent as text in day-first form, for example
                                // 05-03-2024 14:07:09 style with seconds.
                                model.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                model.setBcLatitude(latitude);
                                model.setBcLongitude(longitude);
                                model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                // The amount sent is the text of the total field, parsed here; a
                                // value that is not a number throws NumberFormatException, which
                                // the catch below only logs, so no request is made.
                                model.setAmount(Double.valueOf(amtStr));

                                // The model is kept in Globals as well as being handed to the
                                // task.
                                Globals.samastaPaymentReqModel = model;

                                new PaymentTask().execute(new SamastaPaymentReqModel[]{Globals.samastaPaymentReqModel});
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.amt_total));
                    }
                } else {
                    Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.sel_one));
                }
            } else if (id == R.id.btn_save) {
                // Save applies the popup amount to selData only if it is non-empty, not "0" and no
                // more than the loan's due amount.
                String amt = depAmtEt.getText().toString().trim();

                if (!Utils.isValidString(amt) || amt.equalsIgnoreCase("0")) {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                    return;
                }

                // When the loan has no due amount nothing is saved and the popup stays open.
                Double themeAmt = selData.getAmountToBePaid();
                if (themeAmt != null) {
                    double theme = themeAmt.doubleValue();
                    Double depAmt = Double.valueOf(amt);

                    // Example: due 1500, entered 2000 shows the total-amount error and keeps the
                    // popup; entered 1000 is saved as the paid amount.
                    if (depAmt.doubleValue() > theme) {
                        errorTv.setText(getString(R.string.amt_total));
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Hide error
                    errorTv.setVisibility(View.INVISIBLE);
                    Utils.dismissKeyboard(depAmtEt);
                    // The same loan object sits in childList, demandList and possibly
                    // selectedList, so this one write updates the row and, if selected, the total.
                    selData.setPaidAmount(depAmt);

                    // Hide popup
                    amountLayout.setVisibility(View.GONE);

                    refresh();
                }
            } else if (id == R.id.btn_cancel) {
                // Cancel only hides the popup; the loan's paid amount is left as it was.
                amountLayout.setVisibility(View.GONE);
            }
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable edt) {
            String searchText = edt.toString().trim();

            // A non-blank search replaces the visible groups with the regrouped matches, or with
            // no groups when nothing matches; clearing the field restores the full customer list.
            if (Utils.isValidString(searchText)) {
                ArrayList<CmsSamastaCustomerData> filList = getFilteredList(searchText);
                if (Utils.isValidArrayList(filList)) {
                    resetFilterData(filList);
                } else {
                    resetFilterData(new ArrayList<>());
                }
            } else {
                // If empty, take full list
                resetFilterData(masterCustList);
            }
        }
    };

    /**
     * Empties only the visible lists, leaving the master lists, demandList and selectedList intact
     * so the next search or reset can rebuild from them.
     */
    private void clearList() {
        if (custList != null) {
            custList.clear();
        } else {
            custList = new ArrayList<>();
        }

        if (childList != null) {
            childList.clear();
        } else {
            childList = new ArrayList<>();
        }
    }

    /**
     * Finds loans whose customer name or loan number contains the search text, then regroups them
     * into fresh customer entries holding only the matching loans.
     */
    private ArrayList<CmsSamastaCustomerData> getFilteredList(String searchText) {

        ArrayList<CmsSamastaCustomerData> filList = new ArrayList<>();
        ArrayList<SamastaDemandData> filLoanList = new ArrayList<>();

        if (Utils.isValidArrayList(demandList)) {
            for (SamastaDemandData loan : demandList) {
                String customerName = loan.getCustomerName();
                String loanNum = loan.getLoanAccountNo();

                // Matching is a case-insensitive substring test; && binds tighter than ||, so each
                // side is a null-guarded check of its own field. Example: "ra" matches a customer
                // named "Ravi" or a loan number containing "RA".
                if ((Utils.isValidString(customerName) && customerName.toLowerCase().contains(searchText.toLowerCase()))
                        || Utils.isValidString(loanNum) && loanNum.toLowerCase().contains(searchText.toLowerCase())) {
                    filLoanList.add(loan);
                }
            }
        }

        if (!Utils.isValidArrayList(filLoanList)) {
            // Nothing to filter
            return filList;
        }
        Utils.logD("Filtered Loan List : " + filLoanList.toString());

        // Grouping is by exact customer name, so the order of the filtered groups follows HashMap
        // iteration rather than the order of demandList.
        Map<String, List<SamastaDemandData>> customersMap = new HashMap<>();

        for (SamastaDemandData loan : filLoanList) {
            String customerName = loan.getCustomerName();
            List<SamastaDemandData> loanList;

            if (customersMap.containsKey(customerName)) {
                // If customer name available, add to the list
                loanList = customersMap.get(customerName);
                loanList.add(loan);

            } else {
                // If customer name not available, create and add to map
                loanList = new ArrayList<>();
                loanList.add(loan);
            }
            // Putting an existing key again stores the same list, so loans of a customer already
            // seen are just appended.
            customersMap.put(customerName, loanList);
        }

        if (!customersMap.isEmpty()) {
            for (Map.Entry<String, List<SamastaDemandData>> customerMap : customersMap.entrySet()) {
                String customerName = customerMap.getKey();
                List<SamastaDemandData> loanList = customerMap.getValue();

                CmsSamastaCustomerData customer = new CmsSamastaCustomerData();
                customer.setCustomerName(customerName);

                // The customer code is taken from the first matching loan of that name.
                String customerCode = loanList.get(0).getCustomerCode();
                if (Utils.isValidString(customerCode)) {
                    customer.setCustomerCode(customerCode);
                }

                // The grouped loans are the same objects as in demandList, so selection and paid
                // amounts carry over into the filtered view.
                customer.setLoanList(loanList);

                filList.add(customer);
            }
        }

        return filList;
    }

    /**
     * Collects the selected loans whose customer name matches, ignoring case, into at most one
     * customer entry; an empty result means none of that customer's loans are selected.
     */
    private ArrayList<CmsSamastaCustomerData> getGroupSelList(String customerName) {
        ArrayList<CmsSamastaCustomerData> customers = new ArrayList<>();

        if (Utils.isValidArrayList(selectedList)) {
            for (SamastaDemandData loan : selectedList) {
                if (loan.getCustomerName().equalsIgnoreCase(customerName)) {
                    if (!Utils.isValidArrayList(customers)) {
                        CmsSamastaCustomerData customer = new CmsSamastaCustomerData();
                        customer.setCustomerName(loan.getCustomerName());
                        customer.setCustomerCode(loan.getCustomerCode());

                        List<SamastaDemandData> selLoanList = new ArrayList<>();
                        selLoanList.add(loan);
                        customer.setLoanList(selLoanList);
                        customers.add(customer);
                    } else {
                        CmsSamastaCustomerData customer = customers.get(0);
                        List<SamastaDemandData> selLoanList = customer.getLoanList();
                        selLoanList.add(loan);
                        customer.setLoanList(selLoanList);
                    }
                }
            }
        }

        return customers;
    }

    /**
     * Redraws the list and writes the recomputed total into the total field when getTotal gives a
     * usable string.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        String total = getTotal();
        if (Utils.isValidString(total)) {
            totalEt.setText(total);
        }
    }

    /**
     * Loads the initial customers: each goes to both visible and master lists, and all its loans
     * go into demandList for searching.
     */
    public void resetData(ArrayList<CmsSamastaCustomerData> masterCustList) {
        clearList();
        if (Utils.isValidArrayList(masterCustList)) {
            for (CmsSamastaCustomerData customer : masterCustList) {
                custList.add(customer);
                this.masterCustList.add(customer);

                ArrayList<SamastaDemandData> cList = new ArrayList<>();
                cList.addAll(customer.getLoanList());
                childList.add(cList);
                // childList and masterChildList share the same per-customer list object.
                masterChildList.add(cList);
                demandList.addAll(customer.getLoanList());
            }
        }
        refresh();
    }

    /**
     * Shows the given customers without touching the master lists or demandList.
     */
    public void resetFilterData(ArrayList<CmsSamastaCustomerData> masterCustList) {
        clearList();
        if (Utils.isValidArrayList(masterCustList)) {
            for (CmsSamastaCustomerData customer : masterCustList) {
                Utils.logD(customer.toString());
                custList.add(customer);

                ArrayList<SamastaDemandData> cList = new ArrayList<>();
                cList.addAll(customer.getLoanList());
                childList.add(cList);
            }
        }
        refresh();
    }

    /**
     * Example: two selected loans due 500 and 300, the second edited to 200, give a total of 700.
     */
    private String getTotal() {
        double total = 0;
        // Each selected loan adds its paid amount; a selected loan never edited through the popup
        // takes its full due amount as the paid amount.
        if (Utils.isValidArrayList(selectedList)) {
            Iterator<SamastaDemandData> itr = selectedList.iterator();
            while (itr.hasNext()) {
                SamastaDemandData loan = itr.next();
                Double paidAmt = loan.getPaidAmount();
                if (paidAmt == null) {
                    paidAmt = loan.getAmountToBePaid();
                    // Storing the due amount here means isAmountValid and the request see a paid
                    // amount for every selected loan that has a due amount.
                    loan.setPaidAmount(paidAmt);
                }

                if (paidAmt != null) {
                    total = total + paidAmt.doubleValue();
                }
            }
        }
        // The pattern has no decimal places, so the total is shown as a whole number.
        return Utils.getFormattedPrice(total, "#######0");
    }

    /**
     * Opens the OTP screen and closes this one; FLAG_ACTIVITY_FORWARD_RESULT passes this
     * activity's result target on to the new activity.
     */
    private void goNext() {
        Intent otpIntent = new Intent(context, CmsOtpScreen.class);
        otpIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(otpIntent);
        finish();
    }

    /**
     * True unless some loan of the group is not selected, so a group with no loans, or an empty
     * custList, counts as fully selected.
     */
    private boolean isAllGroupSel(int groupPos) {
        boolean isAllSel = true;

        if (Utils.isValidArrayList(custList)) {
            CmsSamastaCustomerData customer = custList.get(groupPos);
            List<SamastaDemandData> loanList = customer.getLoanList();
            if (Utils.isValidArrayList((ArrayList<?>) loanList)) {
                Iterator<?> itr = loanList.iterator();
                while (itr.hasNext()) {
                    SamastaDemandData loan = (SamastaDemandData) itr.next();
                    boolean isSel = isSelected(loan.getLoanAccountNo());
                    if (!isSel) {
                        isAllSel = false;
                        break;
                    }
                }
            }
        }
        return isAllSel;
    }

    /**
     * Fails as soon as one selected loan has a paid amount above its due amount; loans missing
     * either value are skipped. Example: due 800 with paid 900 fails.
     */
    private boolean isAmountValid() {
        boolean isValid = true;
        Iterator<SamastaDemandData> itr = selectedList.iterator();
        while (itr.hasNext()) {
            SamastaDemandData loan = itr.next();
            Double theme = loan.getAmountToBePaid();
            Double userAmt = loan.getPaidAmount();

            if (theme != null && userAmt != null) {
                if (userAmt > theme) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Compares loan account numbers ignoring case, so two loan objects with the same number count
     * as one selection.
     */
    private boolean isSelected(String loanNum) {
        boolean isAvailable = false;
        if (Utils.isValidArrayList(selectedList)) {
            Iterator<SamastaDemandData> itr = selectedList.iterator();
            while (itr.hasNext()) {
                SamastaDemandData loan = itr.next();
                if (loan.getLoanAccountNo().equalsIgnoreCase(loanNum)) {
                    isAvailable = true;
                    break;
                }
            }
        }

        return isAvailable;
    }

    /**
     * Fills the popup with the customer, loan number and due amount, prefills the deposit field
     * with the full due amount and opens the keyboard.
     */
    private void showAmountPopup() {
        if (selData != null) {
            String name = selData.getCustomerName();
            if (Utils.isValidString(name)) {
                custDtlsTv.setText(name);
            }

            String loanNum = selData.getLoanAccountNo();
            if (Utils.isValidString(loanNum)) {
                loanTv.setText(loanNum);
            }

            Double amt = selData.getAmountToBePaid();
            if (amt != null) {
                // The due amount is printed without trailing zeros: 1500.0 becomes "1500" and
                // 1250.50 becomes "1250.5".
                String amtStr = BigDecimal.valueOf(amt.doubleValue()).stripTrailingZeros().toPlainString();
                if (Utils.isValidString(amtStr)) {
                    actualTv.setText(amtStr);
                    depAmtEt.setText(amtStr);
                    // Places the cursor after the prefilled amount so the user can edit from the
                    // end.
                    depAmtEt.setSelection(amtStr.length());
                } else {
                    actualTv.setText(" 0.00");
                    depAmtEt.setText(" 0.00");
                }
            }

            // Set focus to Amount Et
            depAmtEt.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(depAmtEt, InputMethodManager.SHOW_IMPLICIT);

            // Show amount popup
            amountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false after showing a pending error, true when there is none; the message is cleared
     * so the same error is not shown twice.
     */
    private boolean showErrorDialog() {
        String lastErr = Globals.lastErrMsg;
        if (lastErr != null && lastErr.length() > 0) {
            errDlg = new CustomDialogRnfi(CmsSamastaCustomersScreen.this, Globals.lastErrMsg, false, isLogout);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";

            // The progress dialog is dismissed before the error dialog appears over it.
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_customers_screen);

        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets and, while the keyboard is up, replaces the
        // bottom padding with the keyboard height so the popup and fields stay above it.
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
            // Light status and navigation bars get dark icons to suit a light background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing position extras default to 0.
            branch = intent.getStringExtra("BRANCH_ID");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.customers));

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        searchEt = findViewById(R.id.et_search);
        searchEt.addTextChangedListener(searchWatcher);

        expLv = findViewById(R.id.explv_customers);
        adapter = new ExpandableListAdapter(context);
        expLv.setAdapter(adapter);

        totalEt = findViewById(R.id.et_total_amount);
        mobileEt = findViewById(R.id.et_mobile);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // Amount Entry
        amountLayout = findViewById(R.id.layout_amount_popup);
        blurView = findViewById(R.id.view_blur_amount);
        // The blur view consumes every touch on it, so touches there do not reach the views
        // beneath while the popup is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        custDtlsTv = findViewById(R.id.tv_cust_name_dtls);
        loanTv = findViewById(R.id.tv_loan_id_dtls);
        actualTv = findViewById(R.id.tv_actual_amt_details);
        errorTv = findViewById(R.id.tv_error);
        depAmtEt = findViewById(R.id.et_deposit_amount);
        saveBtn = findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        // Without a selected branch group, or with no customers for it, the screen closes at once.
        SamastaDemandData branchGrp = Globals.selectedBranchGrp;
        if (branchGrp != null) {
            // The financial year is passed to the data source as this fixed string.
            String finYear = String.valueOf(326);

            // This local list shadows the custList field; resetData copies its entries into the
            // field lists.
            ArrayList<CmsSamastaCustomerData> custList = dataSource.demandData.getCustomers(branch, branchGrp.getGroupCode(), finYear);
            if (Utils.isValidArrayList(custList)) {
                resetData(custList);
            } else {
                Utils.showToast(context, "No data");
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Adapter over custList and childList: groups are customers with a select-all checkbox,
     * children are loans with their own checkbox and a tappable deposit amount.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private LayoutInflater inflater;

        public ExpandableListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getGroupCount() {
            return custList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            return childList.get(i).size();
        }

        @Override
        public CmsSamastaCustomerData getGroup(int i) {
            return custList.get(i);
        }

        @Override
        public SamastaDemandData getChild(int i, int i1) {
            return (childList.get(i)).get(i1);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public long getGroupId(int i) {
            // Ids are derived from positions; child ids stay distinct while each group has fewer
            // than 1024 loans, for example group 2, child 3 gives 2051.
            return i * 1024;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i * 1024 + i1;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows are recycled, so every binding resets the tag, click handler, checkbox
            // state and listener.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cms_customer_child, parent, false);
            }
            convertView.setTag(groupPosition);
            convertView.setOnClickListener(groupClickListener);

            final CmsSamastaCustomerData group = getGroup(groupPosition);

            TextView nameTv = convertView.findViewById(R.id.tv_customer_name);
            final CheckBox custCb = convertView.findViewById(R.id.cb_customer);
            custCb.setTag(groupPosition);

            String customerName = group.getCustomerName();
            if (Utils.isValidString(customerName)) {
                nameTv.setText(customerName);
            }

            // The group checkbox is checked only when every loan in the group is selected.
            boolean isAllSel = isAllGroupSel(groupPosition);
            if (isAllSel) {
                custCb.setChecked(true);
            } else {
                custCb.setChecked(false);
            }

            // setChecked above runs while a recycled row still carries its previous listener,
            // which then reads the tag just set and acts on the current group; the size check
            // below keeps such an uncheck from clearing a partial selection.
            custCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    final int curpos = (Integer) view.getTag();

                    if (isChecked) {
                        // Checking the group adds each of its loans not already selected.
                        List<SamastaDemandData> list = getGroup(curpos).getLoanList();

                        Iterator<SamastaDemandData> itr = list.iterator();
                        while (itr.hasNext()) {
                            SamastaDemandData acc = itr.next();
                            boolean isSel = isSelected(acc.getLoanAccountNo());
                            if (!isSel) {
                                selectedList.add(acc);
                            }
                        }
                    } else {
                        String customerName = getGroup(curpos).getCustomerName();
                        ArrayList<CmsSamastaCustomerData> groupSelList = getGroupSelList(customerName);
                        if (Utils.isValidArrayList(selectedList) && Utils.isValidArrayList(groupSelList)) {
                            // Unchecking clears the group only when the count of this customer's
                            // selected loans equals the group's loan count, that is when all of
                            // them were selected.
                            if (getGroup(curpos).getLoanList().size() == groupSelList.get(0).getLoanList().size()) {
                                selectedList.removeAll(custList.get(curpos).getLoanList());
                            }
                        }
                    }
                    refresh();
                }
            });

            return convertView;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            // Child rows are inflated fresh each time, so setChecked below cannot fire an older
            // listener.
            View childView = inflater.inflate(R.layout.cms_loan_child, viewGroup, false);
            // View tags keyed by resource ids carry the group and child position to the listeners.
            childView.setTag(R.string.group_pos, i);
            childView.setTag(R.string.child_pos, i1);
            final SamastaDemandData child = getChild(i, i1);

            final TextView loanNumTv = childView.findViewById(R.id.tv_loan_num);
            TextView actualTv = childView.findViewById(R.id.tv_actual);
            final TextView depositTv = childView.findViewById(R.id.tv_deposit);
            depositTv.setTag(R.string.group_pos, i);
            depositTv.setTag(R.string.child_pos, i1);

            final CheckBox loanCb = childView.findViewById(R.id.cb_loan);
            loanCb.setTag(R.string.group_pos, i);
            loanCb.setTag(R.string.child_pos, i1);

            final String loanAccNo = child.getLoanAccountNo();
            if (Utils.isValidString(loanAccNo)) {
                loanNumTv.setText(loanAccNo);
            }

            Double amt = child.getAmountToBePaid();
            Double depAmt = child.getPaidAmount();
            if (amt != null) {
                actualTv.setText(Utils.getFormattedPrice(amt.doubleValue(), "#######0"));
                if (depAmt != null) {
                    depositTv.setText(Utils.getFormattedPrice(depAmt.doubleValue(), "#######0"));
                } else {
                    // With no paid amount set yet, the full due amount is shown as the deposit,
                    // which is also what getTotal uses for a selected loan.
                    depositTv.setText(Utils.getFormattedPrice(amt.doubleValue(), "#######0"));
                }
            }

            boolean isAvail = isSelected(loanAccNo);
            if (isAvail) {
                loanCb.setChecked(true);
            } else {
                loanCb.setChecked(false);
            }

            // Toggling a loan adds or removes that child object from selectedList, guarded by the
            // account-number check so duplicates are not added.
            loanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int groupPos = (Integer) compoundButton.getTag(R.string.group_pos);
                    int childPos = (Integer) compoundButton.getTag(R.string.child_pos);

                    if (isChecked) {
                        boolean isAvail = isSelected(loanAccNo);
                        if (!isAvail) {
                            selectedList.add(getChild(groupPos, childPos));
                        }
                    } else {
                        boolean isAvail = isSelected(loanAccNo);
                        if (isAvail) {
                            selectedList.remove(getChild(groupPos, childPos));
                        }
                    }
                    refresh();
                }
            });

            // Tapping the deposit amount opens the amount popup for that loan.
            depositTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int groupPos = (Integer) view.getTag(R.string.group_pos);
                    int childPos = (Integer) view.getTag(R.string.child_pos);

                    final SamastaDemandData temp = getChild(groupPos, childPos);
                    if (temp != null) {
                        selData = temp;
                        showAmountPopup();
                    }
                }
            });

            return childView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void onGroupCollapsed(int i) {

        }

        @Override
        public void onGroupExpanded(int i) {

        }

        /**
         * Clicking a group row toggles its expansion by the position stored in the row tag.
         */
        private View.OnClickListener groupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = (Integer) v.getTag();
                if (expLv.isGroupExpanded(pos)) {
                    expLv.collapseGroup(pos);
                } else {
                    expLv.expandGroup(pos);
                }
            }
        };
    }

    /**
     * Posts the payment request off the main thread; results go to Globals.paymentResponse or
     * Globals.lastErrMsg and are read in onPostExecute.
     */
    public class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            // Reset Last Error Message
            Globals.lastErrMsg = "";
            // Both result fields are reset first so nothing from an earlier attempt is taken for
            // this one.
            Globals.paymentResponse = null;
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... models) {

            try {
                String baseUrl = FingPayUtils.getSamastaPaymentUrl();
                SamastaPaymentReqModel paymentRequest = models[0];

                String jsonStr = "";
                // With no usable URL or model the JSON stays empty, no request is sent and no
                // message is set, so onPostExecute just dismisses the progress dialog.
                if (Utils.isValidString(baseUrl) && paymentRequest != null) {
                    jsonStr = gson.toJson(paymentRequest);
                }

                if (Utils.isValidString(jsonStr)) {
                    Utils.logD(jsonStr);
                    InputStream is = HttpRequest.postData(baseUrl, jsonStr, context);
                    // A null stream also leaves both result fields unset.
                    if (is != null) {
                        PaymentResponse pResponse = (PaymentResponse) Utils.parseResponse(is, PaymentResponse.class);
                        if (pResponse != null) {
                            Utils.logD(pResponse.toString());
                            // A status code of 10006 marks the error as a logout case through
                            // isLogout, checked before the success flag.
                            if (pResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = pResponse.getMessage();
                            } else if (pResponse.isStatus()) {
                                Globals.paymentResponse = pResponse;
                            } else {
                                Globals.lastErrMsg = pResponse.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept; otherwise the exception text becomes
                // the message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result string is unused; outcomes are passed through Globals.
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Globals.paymentResponse is cleared before the request, so only a success stored
                // by this call is seen here.
                if (Globals.paymentResponse != null && Globals.paymentResponse.isStatus()) {
                    // On success the response message is taken as the transaction id, and the OTP
                    // screen opens only if it is non-empty.
                    String id = Globals.paymentResponse.getMessage();
                    if (Utils.isValidString(id)) {
                        Globals.fingpayTransactionId = id;
                        goNext();
                    }
                }
            }
            super.onPostExecute(str);
        }
    }

}
