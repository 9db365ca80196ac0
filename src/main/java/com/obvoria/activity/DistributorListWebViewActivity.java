/*
 * Shows the portal's distributor list in a WebView and signs the request the same way as the
 * create-agent screen: stored user code, a 14-digit timestamp, the device IP and a SHA-512
 * checksum over those plus a salt. onCreate inflates the shared WebView layout and then runs
 * initToolbar and initView in that order. initView shows a progress dialog, loads the signed URL
 * and registers a download listener that hands files to the system DownloadManager. The nested
 * Client shares the progressDialog field, showing a dialog when a page starts and dismissing it
 * when the page finishes.
 */
package com.obvoria.activity;

import android.Manifest;
import android.app.DownloadManager;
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

/**
 * Its Client does not override shouldOverrideUrlLoading, so links load inside this WebView through
 * WebViewClient's default handling, including mailto links.
 */
public class DistributorListWebViewActivity extends BaseActivity {

    /**
     * Set in onCreate before initToolbar and initView, which both dereference it.
     */
    public ActivityCommonWebviewBinding binding;
    /**
     * Null whenever no dialog is showing. onPageFinished clears it after dismissing so the next
     * page start creates a new one.
     */
    public ProgressDialogUtil progressDialog;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public WebSettings webSettings;

    private void initToolbar() {
        // The title is fixed and does not depend on the user type.
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.distributor_list));

        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//enable back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves exactly like the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Shown before the URL is built, so the first onPageStarted finds the field non-null
            // and adds no second dialog.
            progressDialog = new ProgressDialogUtil();
            progressDialog.showProgress(DistributorListWebViewActivity.this, "", true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Autofill exists only from Android 8.0 (API 26), hence the version guard.
                Utils.disableAutoFill(this);
            }

            Calendar calendar = Calendar.getInstance();
            // Locale.US keeps the digits ASCII. The output is 14 digits with no separators: day,
            // month, four-digit year, then 24-hour hour, minute and second.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = formatter.format(calendar.getTime());

            String IPAddress = Utils.GetIPAddress(true);

            String SALT_KEY = Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            // The order is code, time, IP, salt, joined with '|'. The salt enters only the hash
            // and is never appended to the URL.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + SALT_KEY;

            String CHECKSUM = Utils.getSHA512(originalStr);

            String loadURL = "";

            // The signed-in user's role picks the page: MDs get the distributor list.
            if (!PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT) && !PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)
                    && PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                // The trailing '?' is what turns the parameters appended below into a query
                // string. Only the master distributor type sets this base; for any other type
                // loadURL stays empty and ends up as the bare parameter string.
                loadURL = "https://portal.example/MD/DistributorList.aspx?";
            }

            // For a master distributor the result is .../DistributorList.aspx?Kcode=<code>&ddt=<14
            // digits>&ip=<address>&checksum=<hash>, with the parameters in the same order as the
            // hash input minus the salt.
            loadURL += "Kcode=" + PreferenceManager.getKCode() + "&ddt=" +
                    currDateTime + "&ip=" + IPAddress + "&checksum=" + CHECKSUM;

            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            // Overview mode with a wide viewport opens the page zoomed out to its full width. Zoom
            // is supported, but built-in controls are not turned on here.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            // Scrollbars are drawn over the content at the view's edge, and turning off fading
            // keeps them visible.
            binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);

            // loadUrl returns before the page loads, so this listener is in place before the page
            // can start any download.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {

                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimetype);
                        Debug.e("call", "userAgent:" + userAgent);

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimetype);
                        // The page's cookies and user agent are copied onto the request because
                        // DownloadManager fetches the file itself, outside the WebView, and needs
                        // to present the same session to the server.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // The same name, guessed from the URL, Content-Disposition and MIME type,
                        // is used as the notification title and as the file name in the public
                        // Downloads folder.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.allowScanningByMediaScanner();
                        // The notification remains visible after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();

                        // Reached only when building or enqueuing the request throws. If write
                        // permission is missing, the user sees a toast and the permission is
                        // requested with code 110; both rationale branches do the same. The failed
                        // download is not retried here.
                        if (ContextCompat.checkSelfPermission(DistributorListWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(DistributorListWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();

                                ActivityCompat.requestPermissions(DistributorListWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        110);
                            } else {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(DistributorListWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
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

    public class Client extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // Avoids opening a dialog on an activity that is already closing.
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(DistributorListWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Clearing the field after dismissing is what lets onPageStarted show a new dialog
                // for the next navigation.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try, so it is set even if inflating the layout fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // onApiListener is not declared in this class, so it comes from BaseActivity.
            apiManager.setListner(onApiListener);
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
