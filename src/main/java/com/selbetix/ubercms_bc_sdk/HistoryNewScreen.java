/*
 * Shows a merchant's transaction history for today, yesterday or a chosen date range, after first
 * logging in with credentials taken from the launching Intent. onCreate reads the extras and
 * starts LoginTask. When LoginTask's onPostExecute finds no pending error, it calls
 * getMicroAtmHistory, which builds a HistoryReqModel and runs HistoryTask. HistoryTask fills the
 * shared Globals.microAtmHistory list in the background, and its onPostExecute passes that list to
 * reloadData, which copies, totals and sorts the rows into microAtmList behind MyAdapter. Both
 * tasks report failures only through Globals.lastErrMsg, which showErrorDialog shows and then
 * clears. Tapping a row fills a details popup that the back key or the OK button hides.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.HistoryReqModel;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponseNew;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryNewScreen extends BaseActivity {

    /**
     * Set in HistoryTask.onPreExecute and cleared in its onPostExecute on the UI thread, so
     * getMicroAtmHistory starts no second request while one is running.
     */
    private boolean inProgress = false;
    private Context context;
    private TextView totalTv;
    private LinearLayout historyLayout;
    private RelativeLayout historyDetailsLayout;
    private TextView amountTv;
    private TextView transdIdTv;
    private TextView statusTv;
    private TextView dateTimeTv;
    private View blurView;
    private Button okBtn;
    private ImageView goIv;
    private RadioGroup dateRg;
    private TextView fromTv;
    private LinearLayout selectDateLayout;
    private TextView toTv;
    private TextView versionTv;
    private TextView remarksTv;
    private TextView fosLoginTv;
    private TextView bcLoginTv;
    private TextView refidTv;
    private int device;
    private int type;
    private int cashtype;

    private String number;
    private TextView transTypeTv;
    private LinearLayout transTypeLayout;
    private TextView bankRrnTv;
    private TextView cardNumTv;
    private TextView terrminalIdTv;
    private TextView responsecodeTv;
    private TextView merchantTxnTv;
    private Button callBtn;
    private TextView screenTv;

    private String superMerchId;
    private String merchantid ;
    private String secretkey;
    private String uniqueid;
    private String name;
    private String mobileNumber;
    private String txnId;
    private String remarks;
    private String merchId;
    private String password;
    private String imei;

    private String amount;
    private Map<String, String> additionalParams;

    private NonScrollableListView listView;
    private MyAdapter adapter;

    /**
     * Backing list of the current MyAdapter. reloadData empties it and refills it in place before
     * building a new adapter over it.
     */
    private List<UberCmsBcHistoryResponseModel> microAtmList = new ArrayList<>();
    private Gson gson = new Gson();
    private double latitude;
    private double longitude;

    private boolean amountEditable = false;
    /**
     * Both dates are filled only by the date picker as day-month-year without zero padding, and
     * stay empty until a date is chosen, which getMicroAtmHistory rejects for a custom range.
     */
    private String fromDate = "";
    private String toDate = "";

    private DataSource dataSource;
    /**
     * Kept so the latest error dialog stays referenced. Each call to showErrorDialog replaces it
     * with a new dialog.
     */
    private CustomDialog errDlg;

    /**
     * Places the call directly with ACTION_CALL rather than opening the dialer, so it needs
     * CALL_PHONE to be granted already. This method only shows a toast and does not request the
     * permission. The number is normally the one stored by itemClickListener.
     */
    private void call(String number) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Utils.showToast(context, "You don't assign permission.");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        }
    }

    /**
     * Empties microAtmList in place, or creates it if null, and then notifies the adapter so the
     * list view does not keep drawing rows that were removed.
     */
    private void clearList() {

        if (microAtmList != null)
            microAtmList.clear();
        else
            microAtmList = new ArrayList<UberCmsBcHistoryResponseModel>();
        refresh();
    }

    /**
     * Reads the checked radio button and turns it into a from/to date pair. A custom range must
     * have both dates set and from before to, or an alert is shown and no request is made. Today
     * and yesterday skip these checks because their dates are computed here.
     */
    private void getMicroAtmHistory() {

        int id = dateRg.getCheckedRadioButtonId();
        if (id == R.id.rb_select_date) {

            if (!Utils.isValidString(fromDate)) {
                Utils.showSimpleAlert(this, getString(R.string.valid_from), false, false, false, false, false);
                return;
            }

            if (!Utils.isValidString(toDate)) {
                Utils.showSimpleAlert(this, getString(R.string.valid_to), false, false, false, false, false);
                return;
            }

            if (!Utils.isBefore(fromDate, toDate)) {
                Utils.showSimpleAlert(this, getString(R.string.from_to), false, false, false, false, false);
                return;
            }
        }

        // Clears the shared result list before a new request, so a stale list cannot be shown if
        // the request fails.
        if (Utils.isValidArrayList(Globals.microAtmHistory))
            Globals.microAtmHistory.clear();

        refresh();

        String from = null;
        String to = null;

        // Today and yesterday send the same date as both from and to. Yesterday subtracts one day
        // from the device clock through Calendar, which also handles month and year rollover.
        if (id == R.id.rb_today) {
            from = Utils.getDate(new Date(), "dd-MM-yyyy");
            to = from;
        } else if (id == R.id.rb_yesterday) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            from = Utils.getDate(cal.getTime(), "dd-MM-yyyy");
            to = from;
        } else {
            from = fromDate;
            to = toDate;
        }

        HistoryReqModel histReqModel = new HistoryReqModel();
        histReqModel.setFromDate(from);
        histReqModel.setToDate(to);
        // superMerchId must be a decimal integer string here, or Integer.valueOf throws and no
        // request is sent.
        histReqModel.setBcCorporateId(Integer.valueOf(superMerchId));
        histReqModel.setBcLoginId(merchantid);

        // If a task is already running, this request is dropped. The list below still hides, and
        // it appears again only when the running task reaches reloadData.
        if (!inProgress)
            new HistoryTask().execute(histReqModel);

        historyLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the details popup from one row and shows it. Most fields keep their earlier text when
     * the new value is empty. Remarks and reference ID are cleared instead, so a row without them
     * does not show the values of the row viewed before it. The row's mobile number is kept in
     * number for call.
     */
    private void itemClickListener(UberCmsBcHistoryResponseModel history) {

        if (history != null) {
            String tranId = history.getFpTxnId();
            double amount = history.getTxnAmount();
            String status = history.getTxnStatus();
            String timeStamp = history.getTranscationTimestamp();
            String remarks = history.getRemarks();
            String fosLogId = history.getAgentLoginId();
            String bcLogId = history.getBcLoginId();
            String refId = history.getReferenceId();
            number = history.getBcMobileNumber();

            if (Utils.isValidString(tranId))
                transdIdTv.setText(tranId);
            amountTv.setText(Utils.getFormattedPrice(amount));
            if (Utils.isValidString(status))
                statusTv.setText(status);
            if (Utils.isValidString(timeStamp))
                dateTimeTv.setText(timeStamp);
            if (Utils.isValidString(remarks))
                remarksTv.setText(remarks);
            else {
                remarksTv.setText("");
            }
            if (Utils.isValidString(fosLogId))
                fosLoginTv.setText(fosLogId);
            if (Utils.isValidString(refId)) {
                refidTv.setText(refId);
            } else {
                refidTv.setText("");
            }
            if (Utils.isValidString(bcLogId)) {
                bcLoginTv.setText(bcLogId);
            }
            if (Utils.isValidString(txnId)) {
                merchantTxnTv.setText(txnId);
            }

            // The transaction-type line is shown only for type 0 (Billers Type) and type 2
            // (Reference ID type). Any other type hides it.
            int type = history.getType();
            if (type == 0) {
                Utils.logD("type : 0");
                transTypeTv.setText("Billers Type");
                transTypeLayout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                Utils.logD("type 1");
                transTypeTv.setText("Reference ID type");
                transTypeLayout.setVisibility(View.VISIBLE);
            } else {
                transTypeLayout.setVisibility(View.GONE);
            }

            historyDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refresh() {

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Copies every non-null row into microAtmList, including failed ones, but adds only rows whose
     * isStatus is true to the total. For example, a successful 100 and a failed 50 show two rows
     * and a total of 100.00. The rows are then sorted newest first and a fresh adapter is set on
     * the list view.
     */
    private void reloadData(List<UberCmsBcHistoryResponseModel> microAtmHistory) {

        clearList();

        double totalAmount = 0;

        if (Utils.isValidArrayList((ArrayList<?>) microAtmHistory)) {

            for (UberCmsBcHistoryResponseModel microAtm : microAtmHistory) {

                if (microAtm != null) {
                    double amount = microAtm.getTxnAmount();
                    if (microAtm.isStatus())
                        totalAmount += amount;

                    this.microAtmList.add(microAtm);
                }
            }
        }

        // An empty or null result shows a total of 0.00 and sets no adapter. The history section
        // is made visible in both cases.
        if (Utils.isValidArrayList((ArrayList<?>) microAtmList)) {

            Collections.sort(microAtmList, transactionDateComparator);

            adapter = new MyAdapter(context, R.layout.history_child_new_new, microAtmList);
            listView.setAdapter(adapter);

            totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(totalAmount));

            refresh();
        } else {

            totalTv.setText(getString(R.string.total) + " 0.00");
        }

        historyLayout.setVisibility(View.VISIBLE);
    }

    // Newest transactions first
    public static final Comparator<UberCmsBcHistoryResponseModel> transactionDateComparator = new Comparator<UberCmsBcHistoryResponseModel>() {
        // A single formatter is shared by every comparison. Its pattern expects day-month-year
        // followed by a 24-hour time with seconds.
        public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        @Override
        public int compare(UberCmsBcHistoryResponseModel e1, UberCmsBcHistoryResponseModel e2) {
            long txnTime1 = parseTime(e1.getTranscationTimestamp());
            long txnTime2 = parseTime(e2.getTranscationTimestamp());
            // Arguments are swapped to sort in descending order. If e1 is at 10:00:00 and e2 at
            // 11:00:00 on the same day, the result is positive, so e2 comes first.
            return Long.compare(txnTime2, txnTime1);
        }

        // Missing or unreadable timestamps sort after all dated rows.
        private long parseTime(String timestamp) {
            if (timestamp == null)
                return Long.MIN_VALUE;
            try {
                Date txnDate = dateFormat.parse(timestamp);
                return txnDate != null ? txnDate.getTime() : Long.MIN_VALUE;
            } catch (ParseException e) {
                e.printStackTrace();
                return Long.MIN_VALUE;
            }
        }
    };

    /**
     * Opens a date picker that starts on today and cannot go past today. When f is true the chosen
     * date fills the from field, otherwise the to field.
     */
    private void showDatePickerDialog(final boolean f) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months are zero-based, so 1 is added. Day 5 with month index 2 gives
                // a string that starts with 5-3-.
                String date = dayOfMonth + "-" + (month + 1) + "-" + year;

                if (f) {
                    fromTv.setText(date);
                    fromDate = date;
                } else {
                    toTv.setText(date);
                    toDate = date;
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, dateListener, year, month, day);
        dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    /**
     * Returns true when no error is waiting, which lets the caller continue to its next step.
     * Otherwise it shows the message in a non-cancelable dialog, clears Globals.lastErrMsg so the
     * same message is not shown twice, closes the progress dialog and returns false.
     */
    private boolean showErrorDialog() {

        boolean status = true;

        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            errDlg = new CustomDialog(this, Globals.lastErrMsg, false, false, false, false, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);

            Globals.lastErrMsg = "";

            Utils.dismissProgressDialog();
            errDlg.show();

            status = false;
        }
        return status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_screen_new);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. While the keyboard is open, the bottom
        // padding is set to the keyboard height instead. For example, a 48 px navigation bar and a
        // 300 px keyboard give a bottom padding of 300.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Light appearance makes the system draw dark icons, which suits a light background
            // under the edge-to-edge layout.
            windowInsetsController.setAppearanceLightStatusBars(true); // Status bar
            windowInsetsController.setAppearanceLightNavigationBars(true); // Navigation bar
        }


        context = this;
        dataSource = new DataSource(this);

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        totalTv = findViewById(R.id.tv_total);

        dateRg = findViewById(R.id.rg_date_options);
        // Choosing today or yesterday hides the date fields and fetches at once. Choosing a custom
        // range only shows the date fields and hides old results, and the fetch waits for the go
        // icon.
        dateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {

                if (id == R.id.rb_today || id == R.id.rb_yesterday) {

                    selectDateLayout.setVisibility(View.GONE);

                    getMicroAtmHistory();

                } else if (id == R.id.rb_select_date) {

                    selectDateLayout.setVisibility(View.VISIBLE);

                    historyLayout.setVisibility(View.GONE);
                }
            }
        });

        selectDateLayout = findViewById(R.id.layout_select_date);
        fromTv = findViewById(R.id.tv_from);
        fromTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePickerDialog(true);
            }
        });

        toTv = findViewById(R.id.tv_to);
        toTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDatePickerDialog(false);
            }
        });
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMicroAtmHistory();
            }
        });

        historyLayout = findViewById(R.id.layout_history);
        listView = findViewById(R.id.lv_history);
        // The row is read from the adapter, so the index matches the sorted order of microAtmList
        // and not the order of the server response.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                UberCmsBcHistoryResponseModel req = (UberCmsBcHistoryResponseModel) adapterView.getAdapter().getItem(i);
                if (req != null)
                    itemClickListener(req);
            }
        });

        historyDetailsLayout = findViewById(R.id.layout_history_popup);
        amountTv = findViewById(R.id.tv_amount_details);
        transdIdTv = findViewById(R.id.tv_tr_id_details);
        statusTv = findViewById(R.id.tv_status_details);
        dateTimeTv = findViewById(R.id.tv_trans_time_details);
        remarksTv = findViewById(R.id.tv_remarks_details);
        transTypeTv = findViewById(R.id.tv_trans_type);
        fosLoginTv = findViewById(R.id.tv_fos_login_details);
        bcLoginTv = findViewById(R.id.tv_bc_login_details);
        refidTv = findViewById(R.id.tv_reference_id_details);
        transTypeLayout = findViewById(R.id.layout_trans_type);

        blurView = findViewById(R.id.view_blur);
        // Swallow touches so the content behind the details popup stays inactive
        blurView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View arg0, MotionEvent arg1) {
                                            return true;
                                        }
                                    }

        );
        okBtn = findViewById(R.id.btn_ok_details);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                historyDetailsLayout.setVisibility(View.GONE);
            }
        });

        // Clears any result list left in the shared global by an earlier screen before this screen
        // requests its own.
        if (Utils.isValidArrayList(Globals.microAtmHistory))
            Globals.microAtmHistory.clear();

        Intent intent = getIntent();
        if (intent != null) {

            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            secretkey = intent.getStringExtra("SECRET KEY");
            uniqueid = intent.getStringExtra("UNIQUE_ID");
            name = intent.getStringExtra("NAME");
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            name = intent.getStringExtra("NAME");

            if (intent.hasExtra("ADDITIONAL_PARAMS"))
                additionalParams = (Map<String, String>) intent.getSerializableExtra("ADDITIONAL_PARAMS");

            // A missing mobile number or amount becomes an empty string, so later code never sees
            // null for these two fields.
            if (!Utils.isValidString(mobileNumber))
                mobileNumber = "";

            amount = intent.getStringExtra("AMOUNT");
            if (!Utils.isValidString(amount))
                amount = "";

            imei = intent.getStringExtra("IMEI");
        }

        LoginRequestData reqData = new LoginRequestData();
        Utils.logD("type :" + type);
        // The login type is 1 only when type is 3, otherwise 0.
        if (type == 3)
            reqData.setLoginType(1);
        else
            reqData.setLoginType(0);

        reqData.setSuperMerchantId(superMerchId);
        reqData.setMerchantId(merchantid);
        reqData.setSuperMerchantSkey(secretkey);

        if (additionalParams != null) {
            reqData.setAdditionalParams(additionalParams);
        }
        // Login runs first. The history request is started only from LoginTask.onPostExecute when
        // it finds no error.
        new LoginTask().execute(reqData);
    }

    /**
     * Consumes the back key on press so that the action happens once, in onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Back first closes an open details popup, and only a second back leaves the screen. The
     * method returns true for every key, so other key-up events are consumed as well.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (historyDetailsLayout.getVisibility() == View.VISIBLE)
                historyDetailsLayout.setVisibility(View.GONE);
            else
                finish();
        }

        return true;
    }

    /**
     * Posts the login request as JSON and, on success, stores the merchant data in
     * Globals.merchantLoginData for later use. A failed or null response puts a message in
     * Globals.lastErrMsg. A null stream leaves the message empty, so onPostExecute still goes on
     * to the history request.
     */
    public class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {

        @Override
        public Object doInBackground(LoginRequestData... params) {

            try {

                String strUrl = FingPayUtils.getLoginUrl();
                LoginRequestData reqData = params[0];

                if (Utils.isValidString(strUrl) && reqData != null) {

                    String strReq = gson.toJson(reqData);

                    if (Utils.isValidString(strReq)) {

                        InputStream inputStream = HttpRequest.postDataLogin(strUrl , strReq , context ,imei,superMerchId);

                        if (inputStream != null) {

                            LoginResponse responseModel = (LoginResponse) Utils.parseResponseLogin(inputStream,
                                    LoginResponse.class, Utils.isGzipEnabled(context), context);

                            if (responseModel != null) {

                                Utils.logD(responseModel.toString());

                                if (responseModel.isStatus() && responseModel.getData() != null) {

                                    MerchantLoginData data = responseModel.getData();

                                    if (data != null) {
                                        Globals.merchantLoginData = data;
                                    }
                                } else {
                                    Globals.lastErrMsg = responseModel.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {

                // Keeps a message already set by the server response and uses the exception text
                // only when nothing else explains the failure.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {

            // The history request is made only after a login with no pending error. Otherwise the
            // error dialog is left showing.
            if (showErrorDialog()) {
                getMicroAtmHistory();
            }

            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {

            // Clears any old message on the UI thread before the background work starts, so only
            // this run's errors are shown afterwards.
            Globals.lastErrMsg = "";

            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Posts the history request and fills Globals.microAtmHistory with the returned rows. A
     * response with no rows sets the no-history message, so onPostExecute shows that dialog
     * instead of calling reloadData.
     */
    public class HistoryTask extends AsyncTask<HistoryReqModel, Object, Object> {

        @Override
        public Void doInBackground(HistoryReqModel... params) {

            try {

                HistoryReqModel histReqModel = params[0];

                if (Utils.isValidArrayList(Globals.microAtmHistory))
                    Globals.microAtmHistory.clear();

                // The shared list is replaced with a new, empty one on every run, so onPostExecute
                // never gets a null list after this line.
                Globals.microAtmHistory = new ArrayList<>();

                String strUrl = FingPayUtils.getHistoryUrl();

                if (Utils.isValidString(strUrl) && histReqModel != null) {

                    String strReq = gson.toJson(histReqModel);

                    if (Utils.isValidString(strReq)) {

                        InputStream inputStream = HttpRequest.postDataLogin(strUrl,strReq,context,imei,superMerchId);

                        if (inputStream != null) {

                            HistoryResponseNew historyRespModel = (HistoryResponseNew) Utils.parseResponseLogin(inputStream,
                                    HistoryResponseNew.class, Utils.isGzipEnabled(context), context);

                            if (historyRespModel.isStatus()) {

                                Utils.logD(historyRespModel.toString());

                                List<UberCmsBcHistoryResponseModel> list = historyRespModel.getData();

                                if (Utils.isValidArrayList((ArrayList<?>) list)) {
                                    for (UberCmsBcHistoryResponseModel mh : list) {
                                        Globals.microAtmHistory.add(mh);
                                    }

                                } else {

                                    Globals.lastErrMsg = getString(R.string.no_history);
                                }
                            } else {

                                Globals.lastErrMsg = historyRespModel.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {

                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {

            // Rows are shown only when no error is pending. On an error, the list section stays
            // hidden as getMicroAtmHistory left it.
            if (showErrorDialog()) {
                reloadData(Globals.microAtmHistory);
            }

            // Reset whether or not the request failed, so a later tap or date change can start a
            // new request.
            inProgress = false;
            Utils.dismissProgressDialog();

            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {

            inProgress = true;
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Builds one row per transaction, showing its timestamp, formatted amount and a success or
     * failure icon.
     */
    public class MyAdapter extends ArrayAdapter<UberCmsBcHistoryResponseModel> {

        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int layoutId, List<UberCmsBcHistoryResponseModel> list) {

            super(context, 0, list);
            this.layoutId = layoutId;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused, so each call also
            // creates a new ViewHolder.
            View rowView = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.date = (TextView) rowView.findViewById(R.id.tv_date);
            holder.statusIv = rowView.findViewById(R.id.iv_status);
            holder.amount = (TextView) rowView.findViewById(R.id.tv_am);
            holder.typeIv = rowView.findViewById(R.id.iv_type);

            rowView.setTag(holder);

            UberCmsBcHistoryResponseModel history = getItem(position);

            String date = history.getTranscationTimestamp();

            // When the timestamp is empty, the date view keeps whatever text the layout defines.
            if (Utils.isValidString(date))
                holder.date.setText(date);

            double amount = history.getTxnAmount();
            holder.amount.setText(Utils.getFormattedPrice(amount));

            if (history.isStatus())
                holder.statusIv.setImageResource(R.drawable.right_icon);
            else
                holder.statusIv.setImageResource(R.drawable.failure_icon);

            return rowView;
        }
    }

    /**
     * Holds the views of one row and is attached to it as its tag.
     */
    public class ViewHolder {

        public TextView date;
        public TextView amount;
        public ImageView statusIv;
        public ImageView typeIv;
    }
}
