/*
 * Opens a payment page in a WebView. Its query parameters carry the stored KCode, the current
 * time, the device IP address and a SHA-512 checksum over those values plus a salt. The user type
 * stored in PreferenceManager chooses between a distributor page and a master distributor page. A
 * progress dialog is shown while pages load, and the nested Client keeps navigation inside the
 * WebView except for mailto links. Files the page offers for download are handed to the system
 * DownloadManager, with the WebView's cookies and the page's user agent copied onto the request.
 */
package com.obvoria.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class CollectPaymentWebViewActivity extends BaseActivity {

    public ActivityCommonWebviewBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Shared between initView and Client. A non-null value means a dialog is on screen. Client
     * clears it when a page finishes and creates a new one when the next page starts.
     */
    public ProgressDialogUtil progressDialog;
    public WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            initToolbar();

            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.collect_payment));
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
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            progressDialog = new ProgressDialogUtil();
            // Shown before loadUrl so that it covers the first page. onPageStarted then finds it
            // non-null and skips creating a second dialog, and onPageFinished dismisses it.
            progressDialog.showProgress(this, "", true);

            // Stays empty when the user type matches neither role, in which case an empty URL is
            // passed to loadUrl.
            String url = "";
            Calendar cal = Calendar.getInstance();
            // Produces 14 digits: day, month, year, then a 24-hour hour, minute and second, with
            // no separators. Locale.US keeps the digits ASCII whatever the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = simpleDateFormat.format(cal.getTime());

            // The time string and the IP are computed once and reused in both the checksum input
            // and the URL, so the two always agree.
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // sha512(KCode+'|'+ddt+'|'+IP+'|'+salt)
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|"
                    + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            // The salt is folded into the hash but not added to the URL. KCode, time and IP go
            // into both the hash and the URL.
            String checkSumSHA512 = Utils.getSHA512(originalStr);

            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                url = "https://payments.example/Distributor/ConfirmPaymentnew.aspx?Kcode="
                        + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSumSHA512;
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                url = "https://payments.example/MD/ConfirmPaymentnew.aspx?Kcode="
                        + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSumSHA512;
            }
            Debug.e("call", "loadURL:" + url);
            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);
            // Client supplies the dialog hooks and the URL routing below. The plain
            // WebChromeClient gives the page the default browser UI callbacks.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(url);

            // Registered after loadUrl. It handles downloads that the page starts later.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimeType);
                        Debug.e("call", "userAgent:" + userAgent);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimeType);
                        // Cookies and user agent are copied so that the DownloadManager request is
                        // sent with the same cookies and user agent as the WebView.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Saves to the public Downloads folder under the name URLUtil guesses from
                        // the URL, the Content-Disposition header and the MIME type.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager dManager = (DownloadManager) CollectPaymentWebViewActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                        dManager.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File",
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When enqueuing throws and write storage permission is not granted, a
                        // toast and a permission request with code 110 follow. Nothing here
                        // restarts the download.
                        if (ContextCompat.checkSelfPermission(CollectPaymentWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(CollectPaymentWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(CollectPaymentWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                            } else {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(CollectPaymentWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                            }
                        }
                    }
                }
            });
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
                    // Nulling the field after dismiss lets onPageStarted show a fresh dialog for
                    // the next page.
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // The isFinishing check avoids showing a dialog on an activity that is closing.
                // The null check stops a second dialog from opening over one that is already
                // showing.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(CollectPaymentWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "mailto:" anywhere is handed to the system as ACTION_VIEW. If no
            // app can handle it, the exception is only logged, and the navigation is still
            // consumed.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL is loaded in this same WebView, and returning true stops the WebView
            // from handling the navigation itself.
            view.loadUrl(url);
            return true;

        }
    }


}
