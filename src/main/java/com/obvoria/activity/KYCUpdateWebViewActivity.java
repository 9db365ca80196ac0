/*
 * Builds a signed URL for the KYC page that matches the user's role and loads it in a
 * JavaScript-enabled WebView. initView stamps the current time, reads the device IP, joins KCode,
 * time, IP and a decrypted salt with pipes, and hashes the result with SHA-512. KCode, time, IP
 * and the hash go into the query string, but the salt itself does not. A Client instance keeps a
 * single progress dialog in step with page loads.
 */
package com.obvoria.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

/**
 * Opens the portal's KYC update page of the signed-in role in a WebView, signed like the other
 * portal screens: SHA-512 over KCode|date-time|IP|salt.
 */
public class KYCUpdateWebViewActivity extends BaseActivity {

    public ActivityCommonWebviewBinding binding;
    /**
     * Shared by initView and Client: non-null means a dialog is showing, and Client resets it to
     * null when a page finishes.
     */
    public ProgressDialogUtil progressDialog;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public WebSettings webSettings;
    public String loadURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(KYCUpdateWebViewActivity.this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            initToolbar();
            initView();
        } catch (Exception e) {
            // Failures are only logged; the screen stays open with whatever was already set up.
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.title_kyc_update));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        try {
            // Autofill control exists only from Android O, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(KYCUpdateWebViewActivity.this);
            }
            progressDialog = new ProgressDialogUtil();
            // The first dialog is shown here before loadUrl, so onPageStarted finds it non-null
            // and does not open a second one.
            progressDialog.showProgress(KYCUpdateWebViewActivity.this, "", true);

            // Fourteen digits in local time: day, month, four-digit year, then 24-hour hours,
            // minutes and seconds, with no separators. The same string is both hashed and sent as
            // ddt.
            String currDateTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(Calendar.getInstance().getTime());
            String IPAddress = Utils.GetIPAddress(true);
            // Field order and the pipe separators are part of the hashed input, so changing either
            // one changes the checksum.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            String checkSum = Utils.getSHA512(originalStr);

            // The page follows the signed-in role; an agent has its own KYC page.
            String role = PreferenceManager.getUserType();
            // The role match ignores case. Any other role, including null, falls through to the
            // agent page.
            if (Constant.MASTER_DISTRIBUTOR.equalsIgnoreCase(role)) {
                loadURL = "https://portal.example/MD/UpdateKYC.aspx?";
            } else if (Constant.DISTRIBUTOR.equalsIgnoreCase(role)) {
                loadURL = "https://portal.example/Distributor/UpdateKYC.aspx?";
            } else {
                loadURL = "https://portal.example/Agent/UpdateKYC.aspx?";
            }
            loadURL = loadURL + "Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one progress dialog while a page loads; mailto links go to the mail app.
     */
    public class Client extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Dismisses once and clears the field, so a later onPageStarted can show a new dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // No dialog is opened while the activity is finishing or while one is already showing,
            // so redirects do not stack dialogs.
            if (!isFinishing() && progressDialog == null) {
                progressDialog = new ProgressDialogUtil();
                progressDialog.showProgress(KYCUpdateWebViewActivity.this, "", true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing mailto: is handed to the system as ACTION_VIEW; if no app can
            // take it, the exception is only logged.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                view.loadUrl(url);
            }
            // Returning true marks every URL as handled here, so other URLs load only through the
            // loadUrl call above, in this same WebView.
            return true;
        }
    }
}
