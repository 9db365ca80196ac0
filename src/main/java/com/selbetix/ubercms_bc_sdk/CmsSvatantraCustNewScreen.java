/*
 * Shows a list of fetched demand rows for one group and lets the user tick rows, edit each row's
 * collected amount in an overlay and enter a mobile number, then posts a payment request and opens
 * the OTP screen. Rows come from Globals.fetchList. The checkedItems map (row position to ticked
 * state) and the static count (number of rows) are read by the select-all box, the row checkboxes,
 * setTotal and the collect button. Every tick or amount edit ends in refresh, which redraws the
 * rows and rewrites the amount field from the ticked rows' collected amounts. Collect builds the
 * request and PaymentInitiateTask sends it in the background. When no error message is pending
 * afterwards, goNext passes the request as returned by the server to the OTP screen and finishes
 * this activity.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsSvatantraCustNewScreen extends BaseActivity {

    private TextView versionTv, screenTv;
    private Context context;
    private String mobileNumber, name, uniqueid, txnId, secretkey, merchantid, imei, superMerchId;
    private CheckBox allCb;
    private TextView grpNameTv, actualTv, errorTv;
    private Button collectBtn, saveBtn, cancelBtn;
    private EditText amountEt, mobileEt, depAmtEt;
    private ListView customersLv;
    private RelativeLayout amountLayout;
    private View blurView;
    private CustomDialogRnfi errDlg;
    /**
     * Amount passed in by the caller. When present it locks the amount field, but refresh at the
     * end of onCreate rewrites the field's text from the ticked rows.
     */
    private String amount;
    private SvatantraInitiateResponseModel trResponse;
    private DataSource dataSource;
    private List<SvatantraDemandFetchResponseModel> list = new ArrayList<>();
    private MyAdapter adapter;
    private ArrayList<SvatantraDemandFetchResponseModel> selectedList = new ArrayList<>();
    /**
     * Row count, static so the static accessors can reach it. The adapter's getCount rewrites it
     * every time the list asks for its size, and the select-all loop, isAllSelected and setTotal
     * all loop up to it.
     */
    private static int count;
    private Double latitude, longitude;
    private Gson gson = new Gson();
    /**
     * Ticked state keyed by row position. A missing key reads as false. Unticking a single row
     * deletes its key, while unticking select-all stores false for every position.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    private boolean isCustomer = false;
    private Boolean isAllChecked;
    /**
     * Request built by the collect button. On success it is replaced by the server's returned
     * data, and goNext serializes it.
     */
    public SvatantraPaymentRequestFromDeviceDataModel paymentRequest;
    /**
     * Sum of the demand amounts of the non-null rows, reset and rebuilt on each reloadData.
     */
    private double totalListAmount = 0;//for all demand fetch amount
    /**
     * Row whose amount was last tapped. The overlay reads its demand amount, and the overlay's
     * save button writes the edited value into it.
     */
    public SvatantraDemandFetchResponseModel selectedDemand;
    /**
     * Reads the caller's extras, marks every fetched row as ticked with its collected amount
     * preset to its demand amount, builds the list, wires the buttons and finally recomputes the
     * amount field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.logD("abc");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_svatantra_customer_new_screen);

        EdgeToEdge.enable(this);

        final View rootLayout = findViewById(R.id.main);
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars under edge-to-edge drawing.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply system bars padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Apply keyboard (IME) padding if keyboard is visible
            if (imeInsets.bottom > 0) {
                // While the keyboard is open, its height replaces the bottom padding so the form
                // sits above it. For example, a 48px navigation bar and an 800px keyboard give
                // 800px of bottom padding, not 848px.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed so child views still receive them.
            return windowInsets;
        });

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            amount = intent.getStringExtra("AMOUNT");

            // Missing location extras default to 0 and are sent that way in the request.
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        CorporateMasterModel selectedCorporateModel = Globals.selectedCorporateModel;
        if (selectedCorporateModel != null) {
            String determinedName = selectedCorporateModel.getSuperMerchantName();
            if (Utils.isValidString(determinedName)) {
                screenTv.setText(determinedName);
            }
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        grpNameTv = findViewById(R.id.tv_grp_name);
        allCb = findViewById(R.id.cb_all);
        allCb.setOnClickListener(listener);
        customersLv = findViewById(R.id.lv_customers);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        // A null list skips both branches and the screen stays open empty. A list that
        // Utils.isValidArrayList rejects shows a no-data toast and closes the activity.
        if (Globals.fetchList != null) {
            if (Utils.isValidArrayList(Globals.fetchList)) {
                for (SvatantraDemandFetchResponseModel model : Globals.fetchList) {
                    // Every row overwrites the group label, so the last row's group name is the
                    // one shown.
                    String groupName = model.getGroupName();
                    if (Utils.isValidString(groupName)) {
                        grpNameTv.setText(groupName);
                    } else {
                        grpNameTv.setText("");
                    }
                    // Presetting the collected amount means totals and the drop amount start from
                    // the full demand until the user edits a row.
                    model.setCollectedAmount(model.getDemandAmount());// setting collected amount as demand amount
                    Utils.logD("pd "+model.getCollectedAmount());
                }
                // Every position from 0 to count-1 starts ticked, matching the select-all box
                // checked below.
                count = Globals.fetchList.size();
                Utils.logD("count" + count);
                for (int i = 0; i < count; i++) {
                    checkedItems.put(i, true);
                }
                allCb.setChecked(true);
                Utils.logD(checkedItems.toString());
                reloadData(Globals.fetchList);
            } else {
                Utils.showToast(context, getString(R.string.no_data));
                finish();
            }

        }
        actualTv = findViewById(R.id.tv_actual_amt_details);
        errorTv = findViewById(R.id.tv_error);
        depAmtEt = findViewById(R.id.et_deposit_amount);
        saveBtn = findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);
        amountLayout = findViewById(R.id.layout_amount_svat_popup);
        blurView = findViewById(R.id.view_blur_amount);
        // The blur view behind the amount overlay consumes every touch, so rows underneath can't
        // be tapped while the overlay is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Runs after the list is loaded, but the refresh below overwrites this text with the total
        // of the ticked collected amounts.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }
        refresh();
    }

    /**
     * Dispatches by view id to the collect, select-all, overlay save and overlay cancel actions.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_collect) {
                double totalCol = 0;
                ArrayList<SvatantraDemandFetchResponseModel> requestList = new ArrayList<>();
                // Walks only the stored keys, skipping keys whose value is false. Each key is a
                // list position used to fetch its row from the ListView.
                if (checkedItems != null && checkedItems.size() > 0) {
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (checkedItems.valueAt(i)) {
                            SvatantraDemandFetchResponseModel item = (SvatantraDemandFetchResponseModel) customersLv.getItemAtPosition(checkedItems.keyAt(i));
                            if (item != null) {
                                // totalCol uses demand amounts and only gates the request; the
                                // drop amount sent is summed from collected amounts below. For
                                // example, demands of 500 and 300 with the second edited to 200
                                // give totalCol 800 but a drop amount of 700.
                                totalCol += item.getDemandAmount();
                                Utils.logD("request" + item.toString());
                                requestList.add(item);
                            }
                        }
                    }
                }
                String mobile = mobileEt.getText().toString().trim();
                String amount = amountEt.getText().toString().trim();
                // setTotal writes "0" when the ticked collected amounts sum to zero, so this check
                // fires first for an empty selection.
                if (!Utils.isValidString(amount) || amount.equalsIgnoreCase("0")) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.sel_one));
                } else if (!Utils.isValidArrayList(requestList) || totalCol <= 0) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.amt_invalid));
                } else if (!Utils.isValidString(mobile) || mobile.length() != 10) {
                    Utils.showSimpleAlert(CmsSvatantraCustNewScreen.this, getString(R.string.valid_mobile));
                } else {
                    try {
                        Utils.dismissKeyboard(mobileEt);
                        paymentRequest = new SvatantraPaymentRequestFromDeviceDataModel();
                        // Group code and group name are read from the first fetched row only.
                        SvatantraDemandFetchResponseModel svatantraDemandFetchResponseModel = Globals.fetchList.get(0);
                        if (svatantraDemandFetchResponseModel != null) {
                            String groupCode=String.valueOf(svatantraDemandFetchResponseModel.getGroupCode());
                            if (Utils.isValidString(groupCode)) {
                                paymentRequest.setGroupCode(groupCode);
                            }
                            String groupName = svatantraDemandFetchResponseModel.getGroupName();
                            if (Utils.isValidString(groupName)){
                                paymentRequest.setGroupName(groupName);
                            }
                        }
                        paymentRequest.setMobileNumber(mobile);
                        paymentRequest.setCorporateSuperMerchantId(Globals.selectedCorporate);
                        paymentRequest.setTargetUserType("G");

                        Date currentTime = new Date();
                        String formattedDate = Utils.getDate(currentTime, "dd-MM-yyyy HH:mm:ss");
                        paymentRequest.setDate(formattedDate);
                        Utils.logD("date : " + formattedDate);
                        paymentRequest.setBcLatitude(latitude);
                        paymentRequest.setBcLongitude(longitude);
                        String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        paymentRequest.setBcLoginId(username);
                        // Sums the collected amounts, which the user may have edited in the
                        // overlay, over the rows found by the checkbox scan. Null amounts are
                        // skipped.
                        double amt = 0;
                        for (SvatantraDemandFetchResponseModel model : requestList) {
                            Double paidAmount = model.getCollectedAmount();
                            if(paidAmount!=null) {
                                amt = amt + paidAmount;
                            }
                        }
                        paymentRequest.setDropAmount(amt);
                        paymentRequest.setRequestedCustomersData(requestList);

                        // Stored globally and handed to the task. On success the task replaces
                        // both this global and paymentRequest with the server's data.
                        Globals.svatantraPaymentRequestFromDeviceDataModel = paymentRequest;
                        Utils.logD("model :" + paymentRequest);
                        new PaymentInitiateTask().execute(Globals.svatantraPaymentRequestFromDeviceDataModel);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

            } else if (id == R.id.cb_all) {
                // Applies the select-all state to every position from 0 to count-1, then refreshes
                // so each row's checkbox is redrawn from the map.
                for (int i = 0; i < getCount2(); i++) {
                    checkedItems.put(i, allCb.isChecked());
                }
                refresh();

            } else if (id == R.id.btn_save) {
                // Overlay save rejects empty text and the literal "0", then parses the rest as a
                // number.
                String edtAmount = depAmtEt.getText().toString().trim();
                if (!Utils.isValidString(edtAmount)) {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                }  else if (edtAmount.equalsIgnoreCase("0")) {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                } else {
                    // When the selected row has no demand amount, nothing happens and the overlay
                    // stays open.
                    Double amount2 = selectedDemand.getDemandAmount();

                    if (amount2 != null) {
                        Double editedAmount;
                        try {
                            editedAmount = Double.valueOf(edtAmount);
                        } catch (NumberFormatException e) {
                            errorTv.setText(getString(R.string.valid_amount));
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                        errorTv.setVisibility(View.INVISIBLE);
                        Utils.dismissKeyboard(depAmtEt);
                        // Only the collected amount changes. The demand amount stays as fetched,
                        // so reopening the overlay shows the demand again.
                        selectedDemand.setCollectedAmount(editedAmount);
                        amountLayout.setVisibility(View.GONE);
                        refresh();
                    }
                }
            } else if (id == R.id.btn_cancel) {
                // Cancel hides the overlay and leaves the row unchanged.
                amountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set by the task when the server answers with status 10006; showErrorDialog reads it once and
     * resets it.
     */
    private boolean isLogout = false;
    /**
     * True only when every position from 0 to count-1 holds a stored true; a deleted key counts as
     * unticked.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < count; i++) {
            if (!(checkedItems.get(i)))
                return false;
        }
        return true;
    }
    /**
     * Static access to the shared row count, used by the select-all loop and the adapter.
     */
    public static int getCount2() {
        return count;
    }
    public static void setCount(int count) {
        CmsSvatantraCustNewScreen.count = count;
    }
    /**
     * Restamps the date, passes the request to the OTP screen as Gson JSON, and finishes this
     * activity. FLAG_ACTIVITY_FORWARD_RESULT makes the OTP screen's result go to whoever started
     * this screen.
     */
    private void goNext() {
        paymentRequest.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
        Utils.logD("Go to otp"+paymentRequest.toString());

        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("request",gson.toJson(paymentRequest));
        intent.putExtra("IS_CUSTOMER",isCustomer);
        intent.putExtra("resendotpcms", Globals.reSendOtpModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Holds one row's views and is stored as that row view's tag.
     */
    public class ViewHolder {
        public TextView name, amount;
        public CheckBox cb;
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so an existing adapter keeps its
     * own list until reloadData installs a new adapter.
     */
    private void clearList() {
        if (list != null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        refresh();
    }

    /**
     * Redraws the rows and recomputes the amount field. It runs after every change to ticks or
     * amounts.
     */
    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setTotal();
    }

    //method to set updated list
    private void reloadData(List<SvatantraDemandFetchResponseModel> l) {
        clearList();
        totalListAmount = 0;
        // Null rows are dropped and the rest are copied in order. setTotal, however, reads
        // Globals.fetchList by the same positions.
        if (Utils.isValidArrayList((ArrayList<?>) l)) {
            for (SvatantraDemandFetchResponseModel model : l) {
                if (model != null) {
                    Double demAmount = model.getDemandAmount();
                    if (demAmount != null) {
                        totalListAmount = totalListAmount + (demAmount);
                    }
                    list.add(model);
                }
            }
        }
        Utils.logD("reload data: " + l.size());
        // A new adapter is built over the field list, so getCount reports that list's size.
        MyAdapter customerAdapter = new MyAdapter(CmsSvatantraCustNewScreen.this, R.layout.customer_child, list);
        adapter = customerAdapter;
        customersLv.setAdapter(customerAdapter);
        refresh();
    }

    /**
     * Row adapter over the field list. It passes 0 as the resource to the superclass because
     * getView inflates layoutId itself.
     */
    public class MyAdapter extends ArrayAdapter<SvatantraDemandFetchResponseModel> {
        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int resource, List<SvatantraDemandFetchResponseModel> objects) {
            super(context, 0, objects);
            this.layoutId = resource;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Each size query refreshes the static count that the selection loops depend on.
            setCount(list.size());
            return list.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so each row's tags
            // and listeners are set anew.
            View view = inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.tv_customer_name_child);
            holder.amount = (TextView) view.findViewById(R.id.tv_amount_child);
            holder.cb = view.findViewById(R.id.cb_customer);
            // The position tags let the click and check listeners find their row later.
            holder.cb.setTag(position);
            holder.amount.setTag(position);
            view.setTag(holder);

            SvatantraDemandFetchResponseModel item = getItem(position);
            String custName = item.getCustName();
            if (Utils.isValidString(custName)) {
                holder.name.setText(custName);
            } else {
                holder.name.setText("");
            }
            holder.amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    selectedDemand = getItem(pos);
                    showAmountPopup();
                }
            });
            Double demandAmount = item.getDemandAmount();
            Double collectedAmount = item.getCollectedAmount();
            Utils.logD("paid amount holder:"+collectedAmount);
            // Shows the collected amount first, then falls back to the demand amount, and then to
            // " 0.00".
            if(collectedAmount!=null){
                holder.amount.setText(Utils.getFormattedPrice2(collectedAmount));
            }else {
                if (demandAmount != null) {
                    holder.amount.setText(Utils.getFormattedPrice2(demandAmount));
                } else {
                    holder.amount.setText(" 0.00");
                }
            }
            // The tick is restored before the listener is attached, so restoring it doesn't fire
            // the listener.
            holder.cb.setChecked(checkedItems.get(position) ? true : false);
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos = (int) buttonView.getTag();
                    // Ticking stores true and ticks select-all once every row is ticked; unticking
                    // deletes the key and unticks select-all. Calling setChecked on select-all
                    // doesn't fire its click listener, so the other rows keep their state.
                    if (isChecked) {
                        checkedItems.put(pos, isChecked);
                        if (isAllSelected()) {
                            allCb.setChecked(isChecked);
                        }
                    } else {
                        checkedItems.delete(pos);
                        allCb.setChecked(isChecked);
                    }
                    refresh();
                }
            });
            return view;
        }
    }

    /**
     * Sums the collected amounts of ticked positions, reading rows from Globals.fetchList by
     * position, and writes the sum to the amount field. For example, ticked rows of 500 and 200
     * give 700, formatted with the "#####.00" pattern.
     */
    private void setTotal() {
        double total = 0;
        // This local list shadows the field of the same name.
        ArrayList<SvatantraDemandFetchResponseModel> selectedList = new ArrayList<>();
        if (checkedItems.size() > 0) {
            for (int i = 0; i < count; i++) {
                if (checkedItems.get(i)) {
                    selectedList.add(Globals.fetchList.get(i));
                }
            }
            if(Utils.isValidArrayList(selectedList)){
                Utils.logD(selectedList.toString());
                for (SvatantraDemandFetchResponseModel model : selectedList) {
                    Utils.logD("pd "+model.getCollectedAmount());
                    Double collected = model.getCollectedAmount();
                    if (collected != null) {
                        total = total + collected;
                    }
                }
              }
        }
        if (total != 0) {
            amountEt.setText(Utils.getFormattedPrice(total, "#####.00"));
        } else {
            amountEt.setText("0");
        }
    }

    /**
     * Fills the overlay from the row's demand amount, not its collected amount, and puts the
     * cursor at the end. It then raises the keyboard and shows the overlay.
     */
    private void showAmountPopup() {
        Double amount = selectedDemand.getDemandAmount();
        if (amount!= null) {
            String demandAmount = Utils.getFormattedPrice2(amount);
            if (Utils.isValidString(demandAmount)) {
                actualTv.setText(demandAmount);
                depAmtEt.setText(demandAmount);
                depAmtEt.setSelection(demandAmount.length());
            } else {
                actualTv.setText(" 0.00");
                depAmtEt.setText(" 0.00");
            }
        }
        depAmtEt.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(depAmtEt, InputMethodManager.SHOW_IMPLICIT);
        amountLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Returns true when no error message is pending. Otherwise it shows a non-cancelable dialog
     * with that message, passing true as the last argument only after a 10006 response. It then
     * clears the message and the logout flag and returns false.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            status = false;
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return status;
    }
    /**
     * Sends the payment request off the main thread. Its outcome reaches onPostExecute only
     * through Globals and this activity's fields.
     */
    public class PaymentInitiateTask extends AsyncTask<SvatantraPaymentRequestFromDeviceDataModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Clears any earlier error so showErrorDialog reacts only to this request, then shows
            // a fresh progress dialog.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SvatantraPaymentRequestFromDeviceDataModel... params) {
            try {
                SvatantraPaymentRequestFromDeviceDataModel requestModel = params[0];
                String request = gson.toJson(requestModel);
                String url = FingPayUtils.getSvatantraPaymentNewUrl();
                if (Utils.isValidString(url) && Utils.isValidString(request)) {
                    Utils.logD(request);
                    InputStream stream = HttpRequest.postData(url, request, context);
                    if (stream != null) {
                        SvatantraInitiateResnewModel responseModel = (SvatantraInitiateResnewModel) Utils.parseResponse(stream, SvatantraInitiateResnewModel.class);
                        if (responseModel != null) {
                            Utils.logD("response :" + responseModel.toString());
                            if (responseModel.getData() != null) {
                                Globals.svatantraInitiateResnewModel = responseModel;
                                Utils.logD("Initiate" + responseModel.toString());
                                Utils.logD("torture :" + Globals.svatantraInitiateResnewModel);
                                // Status 10006 sets the logout flag and the server's message. Any
                                // other status with data is treated as success.
                                if (responseModel.getStatusCode() == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = responseModel.getMessage();
                                } else {
                                    Utils.logD("assigngin to payment response");
                                    SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel = responseModel.getData();
                                    Globals.svatantraPaymentRequestFromDeviceDataModel = svatantraPaymentRequestFromDeviceDataModel;
                                    Globals.fingpayTransactionId = Globals.svatantraPaymentRequestFromDeviceDataModel.getFingpayTransactionId();
                                    if (svatantraPaymentRequestFromDeviceDataModel != null) {
                                        // Replaces the locally built request with the server's
                                        // version, which goNext then sends to the OTP screen.
                                        paymentRequest=svatantraPaymentRequestFromDeviceDataModel;
                                    }
                                }
                            }else{
                                Globals.lastErrMsg = responseModel.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // An exception keeps any message already set and otherwise falls back to the
                // exception's text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Proceeds only when no error message is pending. On error the dialog replaces the
            // progress indicator and the user stays on this screen.
            if (showErrorDialog()) {
                Utils.logD("post execute");
                Utils.dismissProgressDialog();
                setTrResponse(Globals.svatantraInitiateResponseModel);
                goNext();
            }
            super.onPostExecute(s);
        }
    }
    /**
     * Keeps the given initiate response in trResponse.
     */
    public void setTrResponse(SvatantraInitiateResponseModel svatantraInitiateResponseModel) {
        this.trResponse = svatantraInitiateResponseModel;
    }

}
