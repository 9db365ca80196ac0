/*
 * Opens a role-specific report page from the web portal inside a WebView and signs the request
 * with a checksum. onCreate inflates the shared web-view layout, then sets up the toolbar, then
 * calls initView, which builds the query string and loads it. The query carries the user code, a
 * timestamp and the device IP, plus a hash of those values joined with a string decoded from app
 * resources. The progressDialog field is shared by initView and the inner Client: initView opens
 * the dialog for the first load, and Client clears it when a page finishes and reopens it when the
 * next page starts.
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

public class ManualDebitCreditSummaryWebViewActivity extends BaseActivity {

    /**
     * Set by initView before loading and by Client.onPageStarted. Client.onPageFinished dismisses
     * it and resets it to null, and that null is what lets the next page start open a fresh
     * dialog.
     */
    public ProgressDialogUtil progressDialog;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public ActivityCommonWebviewBinding binding;
    public WebSettings webSettings;

    public ManualDebitCreditSummaryWebViewActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try, so it exists even if inflating or page setup throws; those
        // failures are only printed, and the screen stays as far as it got.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // The toolbar lives inside the inflated binding, so initToolbar must run after
            // setContentView.
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dash_manual_debit_credit_summary));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the up arrow down the same path as the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        String loadURL = "";
        try {

            progressDialog = new ProgressDialogUtil();
            // The dialog is opened before loading starts, so the first onPageStarted finds the
            // field set and does not open a second one.
            progressDialog.showProgress(this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Autofill exists from API 26 onward, hence the version check.
                Utils.disableAutoFill(this);
            }

            Calendar calendar = Calendar.getInstance();
            // Fourteen digits in day, month, four-digit year, then hour, minute and second order
            // on a 24-hour clock. Locale.US keeps the digits ASCII in any device language. For
            // example, a time of 2:07:05 pm ends in 140705.
            String currDateTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(calendar.getTime());
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // Pipe-joined checksum input in a fixed order: user code, timestamp, IP, then the
            // decoded resource string. Reordering the fields or changing a separator changes the
            // hash.
            String originalStr = PreferenceManager.getKCode() + "|" +
                    currDateTime + "|" +
                    IPAddress + "|" +
                    Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            // The URL carries only this hash, not the resource string itself.
            String hashedStr = Utils.getSHA512(originalStr);

            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {

            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                loadURL = "https://portal.example/Distributor/ManualDebitCreditSummaryReport.aspx?";
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                loadURL = "https://portal.example/MD/ManualDebitCreditSummaryReport.aspx?";
            }
            // The same user code, timestamp and IP that went into the hash are sent as plain
            // parameters next to it, so the values and the checksum agree.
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
            // The Client is attached before loadUrl, so it receives the start and finish events of
            // the first load.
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
                        progressDialog.showProgress(ManualDebitCreditSummaryWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
