/*
 * Shows a searchable list of corporates fetched from a server and, when one is tapped, opens the
 * collection screen chosen for it. CorporatesTask loads the list into Globals.corporatesList in
 * the background, and its onPostExecute hands that list to reloadData, which copies it into the
 * adapter's backing list. The search watcher refilters the same global list on every keystroke.
 * Values from the launch intent (device id, location, amount) are kept in fields and forwarded to
 * the next screen by the tap handler. Errors pass through Globals.lastErrMsg: each task clears it
 * before starting, and showErrorDialog reads it and clears it afterwards.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.BbpsBillerInfoModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class CmsScreen extends BaseActivity {

    private Gson gson = new Gson();
    private Context context;
    private TextView tradeBalTv;
    private TextView versionTv;
    private ListView corporatesLv;
    private MyAdapter adapter;

    private boolean inProgress = false;
    private boolean isLogout = false;
    /**
     * Backing list for the adapter. The adapter wraps this same object, so clearList empties it in
     * place and reloadData refills it, rather than replacing it.
     */
    private ArrayList<CorporateMasterModel> list = new ArrayList<CorporateMasterModel>();
    private double tradeBalance = 0;
    private CustomDialogRnfi errDlg;
    private String merchantid;
    private EditText searchEt;
    private String imei;
    /**
     * Boxed values filled from the launch extras, which default to 0 when the extra is absent.
     */
    private Double latitude;
    private Double longitude;
    private String superMerchId;
    private String url;
    private String encodedBillerName;
    private String amount;
    private String name;
    private String mobileNumber;
    private String secretkey;
    private String txnId;
    private String uniqueid;

    private DataSource dataSource;

    /**
     * Handles a tap on a row. It stores the chosen model in Globals, then opens either a web view
     * or a native screen picked by super merchant id and model flags.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView
            .OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The item is read from the current adapter, which holds the filtered list, so after a
            // search the position still maps to the row the user sees.
            CorporateMasterModel corpmodel = (CorporateMasterModel) adapterView.getAdapter().getItem(position);
            if (corpmodel != null) {
                int corpId = corpmodel.getSuperMerchantId();
                Globals.selectedCorporate = corpId;
                Globals.selectedCorporateModel = corpmodel;
                // A new collection begins: the receipts of the last one are not its own.
                Globals.paymentResponse = null;
                Globals.tataCapitalPostPaymentResponse = null;
                Globals.tataAgentPostResponse = null;
                Intent intent = null;
                Utils.logD("corpId " + corpId);

                // A value of 1 sends the tap to the web flow. Any other value goes to the native
                // screens in the switch below.
                if (Globals.selectedCorporateModel.getBillerEnabledTo() == 1) {
                    Utils.logD("Supermerchant name is " + Globals.selectedCorporateModel.getSuperMerchantName());
                    Utils.logD("billerEnabledTo is webflow");
                    url = Globals.urlForWebView;
                    encodedBillerName = "";
                    if (Globals.selectedCorporateModel != null && Globals.selectedCorporateModel.getSuperMerchantName() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Base64 of the name's bytes in the platform default charset. API 26
                            // and newer use java.util, older devices use android.util. For
                            // example, a name of "Abc" gives "QWJj", which is appended to the base
                            // URL.
                            encodedBillerName = Base64.getEncoder().encodeToString(Globals.selectedCorporateModel.getSuperMerchantName().getBytes());
                        } else {
                            encodedBillerName = android.util.Base64.encodeToString(Globals.selectedCorporateModel.getSuperMerchantName().getBytes(), android.util.Base64.DEFAULT);
                        }
                    } else {
                        Utils.showSimpleAlert(CmsScreen.this, "Supermerchant name is null");
                    }
                    // The encoded name is appended with no separator. When the name is null the
                    // suffix is the empty string, and the web view still opens with the bare base
                    // URL.
                    url = url + encodedBillerName;
                    Utils.logD("The encoded biller name is " + encodedBillerName);
                    Utils.logD("It is webflow url is " + url);
                    // The web flow intent carries only the URL, not the amount, location or device
                    // extras that the native flow adds further down.
                    intent = new Intent(CmsScreen.this, WebViewForNewFlows.class);
                    intent.putExtra("URL", url);
                    startActivity(intent);


                } else {
                    Utils.logD("billerEnabledTo is sdk flow");
                    // Route by super merchant id to the matching collection screen
                    switch (corpId) {

                        case 611:
                            intent = new Intent(context, CmsMuthootScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                            break;
                        case 945:
                            intent = new Intent(context, AdaniIcIcIAgentNewFlow.class);
                            intent.putExtra("isQrFlag", corpmodel.isQrScanFlag());
                            intent.putExtra("SUPER_MERCHANTID", 945);
                            break;
                        case 612:
                            intent = new Intent(context, CmsAmulScreen.class);
                            break;

                        case 720:
                            Utils.logD("DVARA_SUPERMERCH_ID " + corpId);
                            intent = new Intent(context, CmsDvaraScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                            break;

                        // These three ids share one scan screen and pass no id extra. The id is
                        // still available in Globals.selectedCorporate, which was set above.
                        case 1108:
                        case 1117:
                        case 1131:
                            intent = new Intent(context, CmsTataCapitalScanScreen.class);
                            break;

                        case 1099:
                            intent = new Intent(context, CMSTataCapitalSelectionScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                            break;

                        case 665:
                            intent = new Intent(context, CmsHeroScreen.class);
                            break;
                        case 522:
                            intent = new Intent(context, CmsMahindraAgentScreen.class);
                            break;

                        case 442:
                            intent = new Intent(context, CmsBajajAgentScreen.class);
                            break;

                        case 1230:
                            Utils.logD("BAJAJ_AGENT_SUPERMERCH_ID " + corpId);
                            Globals.superMerchantName = corpmodel.getSuperMerchantName();
                            // If a stamp for this key is from today, the screen opens at once.
                            // Otherwise intent stays null, so nothing starts here, and the
                            // background task opens the screen itself once its fetch succeeds.
                            if (Utils.checkIfCalledToday(context, "BAJAJ_AVENUE")) {
                                Utils.logD("not calling the api");
                                intent = new Intent(context, BajajAgentScreen.class);
                            } else {
                                Utils.logD("calling the api");
                                new BajajAgentDataTask().execute();
                            }

                            break;

                        case 1319:
                            Utils.logD("partnerCode " + corpmodel.getPartnerCode());
                            // The partner code picks one of five screens by exact string match,
                            // ignoring case. Any other code leaves intent null, so nothing opens
                            // and no alert is shown.
                            if (Utils.isValidString(corpmodel.getPartnerCode())) {
                                if (corpmodel.getPartnerCode().equalsIgnoreCase(String.valueOf(189))) {
                                    intent = new Intent(context, LntScreen.class);
                                } else if (corpmodel.getPartnerCode().equalsIgnoreCase(String.valueOf(275))) {
                                    intent = new Intent(context, LntMicroFinanceScreen.class);
                                } else if (corpmodel.getPartnerCode().equalsIgnoreCase(String.valueOf(391))) {
                                    intent = new Intent(context, BajajFinanceCustomerScreen.class);
                                } else if (corpmodel.getPartnerCode().equalsIgnoreCase(String.valueOf(373))) {
                                    intent = new Intent(context, BajajFinanceAgentScreen.class);
                                } else if (corpmodel.getPartnerCode().equalsIgnoreCase(String.valueOf(190))) {
                                    intent = new Intent(context, BajajAutoFinanceScreen.class);
                                }

                            } else {
                                Utils.showSimpleAlert(CmsScreen.this, "Partner code is null");
                            }
                            break;

                        case 771:
                            intent = new Intent(context, CmsMidlandScreen.class);
                            break;

                        case 948:
                            // the scan first: it sets the QR reply CmsIciciPostScreen reads
                            intent = new Intent(context, CmsConfidencePetroleumScanScreen.class);
                            break;
                        case 443:
                            intent = new Intent(context, CmsIciciScanScreen.class);
                            break;
                        case 1251:
                            if (corpmodel.isIciciClientFlag()) {
                                intent = new Intent(context, CmsEurekaForbesAgentScreen.class);
                            } else {
                                intent = new Intent(context, CmsScanQrScreen.class);
                            }

                            break;
                        case 1066:
                            intent = new Intent(context, CmsConfidencePetroleumScanScreen.class);
                            break;
                        case 410:
                            intent = new Intent(context, CmsSvatantraNewScreen.class);
                            intent.putExtra("SUPER_MERCHANTID", corpId);
                            break;

                        default:

                            Utils.logD("Into default block");
                            // For ids with no case of their own, three flags are tested in order:
                            // client, customer, agent. The first true flag wins. A model with none
                            // of them set goes to CmsScanQrScreen.
                            if (corpmodel.isIciciClientFlag()) {
                                Utils.logD("Into ICICI block");
                                intent = new Intent(context, CmsTataCapitalScanScreen.class);
                                intent.putExtra("SUPER_MERCHANTID", corpId);

                            } else if (corpmodel.isCustomerFlag()) {
                                Utils.logD("Into Customer Block");
                                intent = new Intent(context, CmsSamastaBranchScreen.class);
                                intent.putExtra("SUPER_MERCHANTID", corpId);


                            } else if (corpmodel.isAgentFlag()) {
                                Utils.logD("Into Agent Block");
                                intent = new Intent(context, CmsSatyaScreen.class);

                                intent.putExtra("SUPER_MERCHANTID", corpId);
                                intent.putExtra("isQrFlag", corpmodel.isQrScanFlag());
                            } else {
                                Utils.logD("Into CmsScanQrScreen ");

                                intent = new Intent(context, CmsScanQrScreen.class);
                            }
                    }

                    // intent is null when the chosen branch started a task or matched no partner
                    // code. In that case nothing is launched from here.
                    if (intent != null) {
                        // FLAG_ACTIVITY_FORWARD_RESULT makes the started screen return its result
                        // to whichever activity started this one, not to this list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        // The amount is the raw string from the launch intent and is null if that
                        // extra was absent.
                        intent.putExtra("AMOUNT", amount);
                        Utils.logD("Amount to screens: " + amount);
                        intent.putExtra("LATITUDE", latitude);
                        intent.putExtra("LONGITUDE", longitude);
                        intent.putExtra("title", corpmodel.getSuperMerchantName());
                        intent.putExtra("IMEI", imei);
                        startActivity(intent);
                    }
                }
            }
        }
    };
    /**
     * Filters the list as the user types. Only onTextChanged does any work.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The length test uses the untrimmed text. So "  " passes, trims to "", and because
            // every name contains "", every model with a non-null name is shown.
            if (searchEt.getText().toString().length() > 0) {

                String text = searchEt.getText().toString().trim();
                ArrayList<CorporateMasterModel> filterData = filterData(Globals
                        .corporatesList, text);
                reloadData(filterData);
            } else {
                // An empty box restores the full list last loaded by CorporatesTask.
                reloadData(Globals.corporatesList);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    public boolean loadingCorporates = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so content is not drawn under the bars that
        // EdgeToEdge makes transparent.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Pad for keyboard
            if (imeInsets.bottom > 0) {

                // This replaces the bottom padding rather than adding to it. With bars of 48 and a
                // keyboard of 800, the bottom padding becomes 800.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsets = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsets != null) {
            windowInsets.setAppearanceLightStatusBars(true);
            windowInsets.setAppearanceLightNavigationBars(true);
        }
        // context must be set before DataSource and the tasks use it.
        context = this;
        Utils.logD("cms screen launched");
        dataSource = new DataSource(context);

        versionTv = findViewById(R.id.tv_version);
        String versionName = Utils.getVersion(context);
        if (Utils.isValidString(versionName)) {
            versionTv.setText("Version : " + versionName);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);

        searchEt = findViewById(R.id.et_search);
        searchEt.addTextChangedListener(searchWatcher);
        corporatesLv = findViewById(R.id.lv_corporates);
        corporatesLv.setOnItemClickListener(itemClickListener);

        Intent launchIntent = (Intent) getIntent();
        if (launchIntent != null) {
            merchantid = launchIntent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = launchIntent.getStringExtra("IMEI");
            Utils.logD("imei :" + imei);

            // A missing extra gives 0, which is stored boxed as 0.0 rather than null.
            latitude = launchIntent.getDoubleExtra("LATITUDE", 0);
            longitude = launchIntent.getDoubleExtra("LONGITUDE", 0);
            superMerchId = launchIntent.getStringExtra("SUPER_MERCHANTID");
            amount = launchIntent.getStringExtra("AMOUNT");
        }
        Utils.logD("calling corporate Task");
        // Starts the first load. onPostResume also runs after onCreate and starts another
        // CorporatesTask, so the first display issues two requests.
        new CorporatesTask().execute();

    }

    /**
     * Row adapter that shows each model's super merchant name in the given row layout.
     */
    public class MyAdapter extends ArrayAdapter<CorporateMasterModel> {

        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int resource,
                         List<CorporateMasterModel> items) {
            // Passes 0 as the resource because getView inflates layoutId itself and never relies
            // on the base class's own view creation.
            super(context, 0, items);
            layoutId = resource;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A new row is inflated on every call. The recycled view passed in is not reused.
            View viewObj = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.corp = viewObj.findViewById(R.id.tv_corp);

            viewObj.setTag(holder);
            CorporateMasterModel item = getItem(position);
            // A null or empty name leaves the row text as the layout's default.
            String corporatesName = item.getSuperMerchantName();
            if (Utils.isValidString(corporatesName)) {
                holder.corp.setText(corporatesName);
            }

            return viewObj;
        }
    }

    /**
     * Empties the backing list, or creates it if it is null, then notifies the current adapter.
     */
    private void clearList() {

        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<CorporateMasterModel>();
        }
        refresh();
    }

    private void refresh() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter shadows the field. Callers pass either Globals.corporatesList or a filterData
     * result, never this.list, so clearList does not empty the source before it is copied.
     */
    private void reloadData(List<CorporateMasterModel> list) {
        Utils.logD("CorporateMasterModel list  size " + list.size());
        for (CorporateMasterModel data : list) {
            Utils.logD("dataa" + data);
        }
        clearList();
        // Copies only non-null models. An invalid or empty source leaves the list empty.
        if (Utils.isValidArrayList((ArrayList) list)) {
            for (CorporateMasterModel corpModel : list) {
                if (corpModel != null) {
                    this.list.add(corpModel);
                    Utils.logD("crop model" + corpModel);
                }

            }
        }
        // A fresh adapter is built and attached on every reload, wrapping the refilled backing
        // list.
        adapter = new MyAdapter(context, R.layout.corp_child, this.list);
        corporatesLv.setAdapter(adapter);
        refresh();
    }

    public class ViewHolder {
        public TextView corp;
    }


    /**
     * Fetches the corporate list. doInBackground sets Globals.corporatesList or
     * Globals.lastErrMsg, and onPostExecute either shows the error or reloads the list view.
     */
    public class CorporatesTask extends AsyncTask<Object, Object, Object> {

        @Override
        public void onPreExecute() {
            loadingCorporates = false;
            Globals.lastErrMsg = "";
            // Any open progress dialog is closed before a new one is shown, so overlapping loads
            // do not stack dialogs.
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);

        }

        @Override
        public Void doInBackground(Object... params) {
            InputStream httpResponse = null;
            String url = "";
            try {
                // Reset before the request, so any failure below leaves the global list empty
                // rather than holding the previous load. The search watcher filters this global.
                Globals.corporatesList = new ArrayList<CorporateMasterModel>();
                url = FingPayUtils.getWebFlagUrl();
                Utils.logD("url: " + url);
                // If the URL is invalid, no error message is set. onPostExecute then reloads with
                // the empty list and no dialog.
                if (Utils.isValidString(url)) {

                    httpResponse = HttpRequest.getInputStreamFromUrl(url, "",
                            imei, context);
                    if (httpResponse != null) {
                        CorporateMasterResponse response = (CorporateMasterResponse) Utils.parseResponse(
                                httpResponse, CorporateMasterResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // A false status shows the server's own message.
                            if (response.isStatus()) {
                                ArrayList<CorporateMasterModel> list = (ArrayList<CorporateMasterModel>) response
                                        .getData();
                                // A successful reply with no entries is treated as an error.
                                if (Utils.isValidArrayList(list)) {
                                    Globals.corporatesList = list;
                                    Utils.logD("Globals.corporatesList" + Globals.corporatesList);
                                } else {
                                    Globals.lastErrMsg = "No Corporates";
                                }
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // Keeps a message set earlier in the try block and only falls back to the
                // exception text when none is set.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // On error, the dialog is shown and reloadData is skipped, so the list view keeps the
            // rows it already had.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                reloadData(Globals.corporatesList);
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void onPostResume() {

        // tradeBalTv is non-null only once onCreate has run, so no load starts before the views
        // exist.
        if (tradeBalTv != null && !inProgress) {
            Utils.logD("on podt resume");
            new CorporatesTask().execute();
        }
        super.onPostResume();
    }

    /**
     * Returns true when there is no pending message. Otherwise it shows a non-cancelable dialog,
     * clears the message and the progress dialog, and returns false so the caller stops.
     */
    private boolean showErrorDialog() {
        Utils.logD("error msg :" + Globals.lastErrMsg);
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // isLogout picks the flag order passed to the dialog, and it is reset so the choice
            // applies to one dialog only.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg,
                        false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true,
                        false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message here makes the next call return true unless a new error is set.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Same as showErrorDialog but always passes true for both dialog flags. It returns true if
     * there is no message or the dialog cannot be built. A failure to show the dialog is only
     * logged and still returns false.
     */
    private boolean showErrorDialogSession() {
        try {
            if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0) {
                return true;
            }
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true,
                    true);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
        } catch (Exception e) {
            Utils.logD(e.toString());
            return true;
        }
        try {
            errDlg.show();
        } catch (Exception e) {
            Utils.logD(e.toString());
        }

        return false;
    }

    /**
     * The startsWith test is already covered by contains, so matching is a case-insensitive
     * substring test. For example, "bank" matches "Axis Bank". A model with a null name is left
     * out.
     */
    public static ArrayList<CorporateMasterModel> filterData(List<CorporateMasterModel> allProduct, String searchLetter) {

        ArrayList<CorporateMasterModel> out = new ArrayList<CorporateMasterModel>();

        for (CorporateMasterModel productModel : allProduct) {
            String productName = productModel.getSuperMerchantName();
            if (productName != null && (productName.toLowerCase().startsWith(searchLetter.toLowerCase()) || productName
                    .toLowerCase().contains(searchLetter.toLowerCase()))) {
                out.add(productModel);
            }
        }

        return out;
    }

    /**
     * Fetches biller data for a fixed id, caches it in shared preferences, and on success stamps
     * today's date and opens the agent screen, closing this list.
     */
    public class BajajAgentDataTask extends AsyncTask<Object, Object, Object> {

        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            Utils.logD("In preExecute");
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
        }

        @Override
        public Void doInBackground(Object... params) {
            InputStream httpResponse = null;
            String url = "";
            try {


                Utils.logD("In do In Background");
                url = FingPayUtils.getBajajAgentData("BAJA00000NATSY");
                if (Utils.isValidString(url)) {

                    httpResponse = HttpRequest.getInputStreamFromUrlForBajajAvenue(url, "",
                            imei, context);
                    if (httpResponse != null) {
                        Utils.logD("httpResponse " + httpResponse);
                        GeneralResponse response = (GeneralResponse) Utils.parseResponse(
                                httpResponse, GeneralResponse.class);
                        if (response != null) {

                            if (response.getData() != null) {
                                // The response data is untyped, so it is serialised back to JSON
                                // and parsed again as BbpsBillerInfoModel.
                                BbpsBillerInfoModel bbpsBillerModel = gson.fromJson(gson.toJson(response.getData()), BbpsBillerInfoModel.class);
                                Utils.logD("Response from backend " + bbpsBillerModel);
                                Utils.logD("Test log1");
                                // The model is cached before its parameter list is checked, so an
                                // empty list is still stored even though it then blocks
                                // navigation.
                                dataSource.shardPreferences.set("BAJAJ_AVENUE_DATA_MODEL", gson.toJson(bbpsBillerModel));
                                Utils.logD("Test log2");
                                // A missing or empty parameter list sets an error, which stops
                                // onPostExecute from stamping the date or opening the screen.
                                if (bbpsBillerModel.getBillerInputParamModelList() != null && bbpsBillerModel.getBillerInputParamModelList().size() > 0) {
                                    Utils.logD("Param Info List is " + bbpsBillerModel.getBillerInputParamModelList());

                                } else {
                                    Utils.logD("No list from backend");
                                    Globals.lastErrMsg = "No Data List";
                                }
                            } else {

                                Globals.lastErrMsg = "No Data";
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            if (showErrorDialog()) {
                // The stamp uses the same key that the tap handler checks, so further taps today
                // skip this fetch and open the screen directly.
                Utils.updateTimeStamp(context, "BAJAJ_AVENUE");
                Utils.logD("in onPostExecute");
                Intent intent = new Intent(context, BajajAgentScreen.class);
                // Only location and device id are forwarded on this path. The amount and title
                // that the direct path adds are not passed.
                intent.putExtra("LATITUDE", latitude).putExtra("LONGITUDE", longitude).putExtra("IMEI", imei);
                startActivity(intent);
                // finish removes this list from the back stack, and the progress dialog is closed
                // after the new screen has been started.
                finish();

                Utils.dismissProgressDialog();
            }
            super.onPostExecute(result);
        }
    }


}
