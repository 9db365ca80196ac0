/*
 * Loads a balance page from the web portal for distributor or master-distributor users inside a
 * WebView, signing the request with a checksum. onCreate inflates the shared web-view layout, sets
 * up the toolbar, then runs initView, which builds the signed query string and loads it. initView
 * opens a progress dialog, and the inner Client shares it through the progressDialog field,
 * dismissing it when a page finishes and reopening it when the next one starts.
 */
package com.obvoria.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityCommonWebviewBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.ProgressDialogUtil;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ManualDebitCreditWebViewActivity extends BaseActivity {

    /**
     * Non-null while a dialog is showing. The null left by onPageFinished is the cue for
     * onPageStarted to create a new one.
     */
    public ProgressDialogUtil progressDialog;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public ActivityCommonWebviewBinding binding;
    public WebSettings webSettings;

    public ManualDebitCreditWebViewActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the try, so it exists even when layout inflation or page setup throws; such
        // errors are only printed.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // Must follow setContentView, because the toolbar is part of the inflated binding.
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.title_manual_debit_credit));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow takes the same path as the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        String loadURL = "";
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Autofill exists from API 26 onward, hence the version check.
                Utils.disableAutoFill(this);
            }

            progressDialog = new ProgressDialogUtil();
            // Opening the dialog here lets the first onPageStarted see a non-null field and skip
            // creating a second one.
            progressDialog.showProgress(this, "", true);

            Calendar calendar = Calendar.getInstance();
            // Day, month, four-digit year, hour (24-hour), minute, second, giving 14 ASCII digits
            // under Locale.US. For example, 2:07:05 pm ends in 140705. This one reading feeds both
            // the hash and the ddt parameter.
            String currDateTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(calendar.getTime());
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // Fields are joined with pipes in the order user code, timestamp, IP, decoded resource
            // string. Any change to the order or separator yields a different hash.
            String originalStr = PreferenceManager.getKCode() + "|" +
                    currDateTime + "|" +
                    IPAddress + "|" +
                    Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            // The resource string stays inside the hash and is not sent as a parameter.
            String hashedStr = Utils.getSHA512(originalStr);

            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                loadURL = "https://portal.example/Distributor/RemoveBalanceNew.aspx?";
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                loadURL = "https://portal.example/MD/RemoveBalanceNew.aspx?";
            }
            // User code, timestamp and IP are sent unchanged beside the checksum built from them,
            // so the two stay consistent.
            loadURL = loadURL + "Kcode=" + PreferenceManager.getKCode()
                    + "&ddt=" + currDateTime
                    + "&ip=" + IPAddress
                    + "&checksum=" + hashedStr + "";
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            // Attached before loadUrl so the first load's start and finish reach the Client.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class Client extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(ManualDebitCreditWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
