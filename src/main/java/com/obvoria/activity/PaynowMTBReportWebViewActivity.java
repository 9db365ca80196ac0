/*
 * Shows a payment-gateway transactions report in a WebView, signing the user in through a
 * checksummed URL. onCreate inflates the layout, sets up the toolbar and then calls initView,
 * which builds the URL from the stored KCode, the current time and the device IP, configures the
 * WebView and loads the page. The inner Client keeps navigation inside the WebView except for mail
 * links. Client and initView share the progressDialog field: a non-null value means a spinner is
 * showing, and onPageFinished dismisses and clears it so the next page start can show a new one.
 * Files offered by the page are handed to the system DownloadManager.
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

public class PaynowMTBReportWebViewActivity extends BaseActivity {

    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Non-null only while a loading spinner is on screen; initView and Client set it, and
     * onPageFinished clears it.
     */
    public ProgressDialogUtil progressDialog;
    public ActivityCommonWebviewBinding binding;
    public WebSettings webSettings;

    /**
     * Must run after binding is inflated; the toolbar's back arrow calls onBackPressed, the same
     * action as the system back key.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.paynow_mtb_report));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            String baseUrl;
            progressDialog = new ProgressDialogUtil();
            // The spinner is shown before the first load starts, so the first onPageStarted sees a
            // non-null field and does not open a second dialog.
            progressDialog.showProgress(PaynowMTBReportWebViewActivity.this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            Calendar cal = Calendar.getInstance();
            // Gives a 14-digit local timestamp: two digits each for day and month, four for year,
            // then 24-hour hours, minutes and seconds; Locale.US keeps the digits ASCII whatever
            // the device language.
            SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = sdf2.format(cal.getTime());
            String IPAddress = Utils.GetIPAddress(true);

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            // The hash input joins KCode, timestamp, IP and a decrypted string resource with '|';
            // the URL below repeats the first three values, so the timestamp and IP are computed
            // once and reused rather than read again.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|"
                    + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            String CheckSum = Utils.getSHA512(originalStr);
            // If the user type matches none of the three roles, baseUrl stays empty and loadURL is
            // just the query string.
            baseUrl = "";
            // The signed-in user's role picks the page: agents get the report page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT))
                baseUrl = "https://reports.example/Agent/PGTransactionsWithMTBReport.aspx?";
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR))
                baseUrl = "https://reports.example/Distributor/PGTransactionsWithMTBReport.aspx?";
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR))
                baseUrl = "https://reports.example/MD/PGTransactionsWithMTBReport.aspx?";
            String loadURL = baseUrl;
            loadURL += "Kcode=" + PreferenceManager.getKCode() +
                    "&ddt=" + currDateTime +
                    "&ip=" + IPAddress +
                    "&checksum=" + CheckSum;
            Debug.e("call", "loadURL:" + loadURL);
            webSettings = binding.webView.getSettings();
            // JavaScript is turned on for the loaded page; overview mode with a wide viewport fits
            // the page width to the screen, and the zoom settings let the user enlarge it.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            // Client is set before loadUrl so that the first page's start and finish events drive
            // the spinner.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);


            // Registered after loadUrl; a download the page triggers is handed to DownloadManager
            // instead of being shown in the WebView.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimeType);
                        Debug.e("call", "userAgent:" + userAgent);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimeType);
                        // Passing the WebView's cookies for this URL and its user agent makes the
                        // DownloadManager request carry the same session as the page.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The same guessed name is used both as the notification title and as the
                        // file name in the public Downloads folder.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failing enqueue lands here. If write permission is missing, both
                        // branches show a toast and request it with code 110. This handler does
                        // not enqueue the download again, so the user has to start it once more.
                        if (ContextCompat.checkSelfPermission(PaynowMTBReportWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Permission is not granted
                            // Should we show an explanation?
                            if (ActivityCompat.shouldShowRequestPermissionRationale(PaynowMTBReportWebViewActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(PaynowMTBReportWebViewActivity.this, permissions, 110);
                            } else {
                                // No explanation needed; request the permission
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();

                                String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(PaynowMTBReportWebViewActivity.this, permissions, 110);

                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AlertMessages is built before the try block so it exists even if inflation fails;
        // inflation must come before initToolbar and initView, because both use binding.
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

    public class Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // Skipped while the activity is finishing, and skipped when a spinner is already
                // up, so repeated page starts do not stack dialogs.
                if (!(isFinishing()) && (progressDialog == null)) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(PaynowMTBReportWebViewActivity.this, "", true);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing mailto: is sent to an outside app through ACTION_VIEW; if no app
            // can handle it, the exception is printed and nothing opens.
            if (url.contains("mailto:")) {
                Context context = view.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView the URL has been handled here, so every other link
            // is loaded explicitly by view.loadUrl in this same WebView.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Clearing the field lets the next onPageStarted show a fresh spinner.
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
