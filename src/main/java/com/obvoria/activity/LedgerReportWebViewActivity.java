/*
 * Opens a ledger web page inside a WebView for the signed-in user. The request is signed with a
 * SHA-512 checksum over the user code, a timestamp, the device IP and a decrypted salt, and the
 * same values go in the query string. Client keeps navigation inside the WebView, passes mailto
 * links to another app, and pairs a progress dialog with page loads: onPageStarted shows one only
 * when the field is null, and onPageFinished dismisses it and nulls it. Files offered by the page
 * are queued with DownloadManager into the public Downloads folder, and if queuing throws while
 * storage write permission is missing, the user is asked for it.
 */
package com.obvoria.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

public class LedgerReportWebViewActivity extends BaseActivity {

    public AlertMessages alertMessages;
    public ActivityCommonWebviewBinding binding;

    public WebSettings webSettings;
    public ProgressDialogUtil progressDialog;
    public APIManager apiManager;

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
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.ledger_tbar_ledger_report));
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
            progressDialog = new ProgressDialogUtil();
            // Shows the dialog before loading starts; because the field is then non-null, the
            // first onPageStarted does not open a second one.
            progressDialog.showProgress(LedgerReportWebViewActivity.this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            //Get Current date time Format - ddMMyyyyHHmmss
            final Calendar c = Calendar.getInstance();
            // Day, month, year, hour, minute and second with no separators, giving a 14-digit
            // string that goes into both the checksum and the ddt parameter.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = dateFormat.format(c.getTime());

            //Get IP address
            String IPAddress = Utils.GetIPAddress(true);

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // The checksum covers the user code, timestamp and IP in that order, joined by "|"
            // with the salt last; any change to the order or separators changes the hash.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            String checkSum = Utils.getSHA512(originalStr);

            String loadURL = "";
            // The signed-in user's role picks the page: agents get the ledger page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT))
                loadURL = "https://ledger-portal.example/Agent/NewAgentLedger.aspx?";


            // The query carries the same user code, timestamp and IP that went into the checksum,
            // so the page receives each value with its hash.
            loadURL += "Kcode=" + PreferenceManager.getKCode() + "&" + "ddt=" + currDateTime + "&" + "ip=" + IPAddress + "&" + "checksum=" + checkSum;
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            // JavaScript and DOM storage are turned on for the page, while file access from and to
            // file URLs is turned off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setAllowFileAccess(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);

            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);

            binding.webView.setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimetype);
                        Debug.e("call", "userAgent:" + userAgent);

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimetype);
                        // Passes the WebView's cookies for this URL and its user agent, so the
                        // download request carries the same session as the page.
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // The same guessed name, taken from the URL, Content-Disposition and MIME
                        // type, is used for the notification title and the saved file.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager dManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dManager.enqueue(request);

                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Permission is only checked after enqueueing throws, so a download that
                        // fails for another reason with permission already granted just prints the
                        // stack trace.
                        if (ContextCompat.checkSelfPermission(LedgerReportWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            if (ActivityCompat.shouldShowRequestPermissionRationale(LedgerReportWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();

                                ActivityCompat.requestPermissions(LedgerReportWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        110);

                            } else {

                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();

                                ActivityCompat.requestPermissions(LedgerReportWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        110);
                            }
                        }

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Page-load hooks for the WebView: routes links and shows or hides the shared progressDialog
     * field as each page starts and finishes.
     */
    public class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Any URL containing "mailto:" is handed to an app that can handle it; if none exists,
            // the error is printed and nothing opens.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Every other link loads in this same WebView, and returning true tells the
                // WebView that the load has already been handled here.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            try {
                // Nulling the field after dismissing lets the next onPageStarted create a fresh
                // dialog for the next page.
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
                // Skips the dialog when the activity is closing, and the null check stops a second
                // dialog while one is still showing.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(LedgerReportWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
