/*
 * Shows the IVR portal page in a WebView, opened with a signed query built from the signed-in
 * user's K-code. initView formats a timestamp, joins K-code, timestamp and a decrypted salt with
 * "|", hashes the result with SHA-512 and appends K-code, timestamp and checksum to a fixed page
 * URL. The nested Client keeps every navigation inside the WebView except mailto links, which go
 * to an outside app. initView and Client share progressDialog: it is shown before loading,
 * dismissed and cleared when a page finishes, and recreated when the next page starts.
 */
package com.obvoria.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import com.obvoria.utils.Debug;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.ProgressDialogUtil;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AutoCallWebViewActivity extends BaseActivity {
    public ActivityCommonWebviewBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Null means no dialog is showing; Client reads and writes this field to pair each page start
     * with its finish.
     */
    public ProgressDialogUtil progressDialog;
    public WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // onApiListener is inherited from BaseActivity.
            apiManager.setListner(onApiListener);
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.auto_call));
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

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        try {
            progressDialog = new ProgressDialogUtil();
            // Shown before loading, so the first onPageStarted finds it non-null and opens no
            // second dialog.
            progressDialog.showProgress(this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            Calendar currDate = Calendar.getInstance();
            // Always 14 ASCII digits: day, month, four-digit year, 24-hour hour, minutes, seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = formatter.format(currDate.getTime());
            Debug.e("call", "currDateTime:" + currDateTime);
            // Unlike the agent-list signature, no IP address is hashed and this salt key differs.
            // Any change to the values or their order has to be made in both this string and the
            // query below, or the checksum no longer matches.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_CALL_SALT_KEY));
            String checkSumStr = Utils.getSHA512(originalStr);
            // The same page is used for every user type.
            String loadURL = "https://portal.example/API/IVR.aspx?";
            loadURL = loadURL + "Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&checksum=" + checkSumStr;
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            // Set before loadUrl so the first page's callbacks reach the client.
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains matches "mailto:" anywhere in the URL, not only as its scheme.
            if (url.contains("mailto:")) {
                Context context = view.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // startActivity throws if no app can handle the intent, and that case is caught
                // here.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from loading the mailto URL itself, whether or
                // not an app opened it.
                return true;
            } else {
                // Every other link loads in this same WebView; true is returned because loadUrl
                // has already taken over the navigation.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Only the first finish after a start finds a dialog, so repeated calls do
                // nothing.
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
                // A closing activity gets no dialog, and a non-null field means one is already up.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(AutoCallWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
