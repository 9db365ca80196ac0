/*
 * Opens the distributor PG markup page in a WebView, signing the URL with a SHA-512 checksum over
 * the account code, a timestamp, the device IP and a decrypted salt. onCreate inflates the common
 * web-view layout and then calls initToolbar before initView; initView assembles the URL, sets up
 * the WebView and starts loading. The progressDialog field is shared by initView and the inner
 * Client: the first dialog comes from initView, onPageStarted adds one only when the field is
 * null, and onPageFinished dismisses it and clears it. Downloads the page starts are queued with
 * the system DownloadManager, with a storage-permission request if queuing throws.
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

public class PGMarkupWebViewActivity extends BaseActivity {

    public AlertMessages alertMessages;
    /**
     * Holds the dialog while a page loads and is null otherwise. Client tests that null to decide
     * whether a new dialog is needed.
     */
    public ProgressDialogUtil progressDialog;
    public ActivityCommonWebviewBinding binding;
    public APIManager apiManager;
    public WebSettings webSettings;

    /**
     * Dereferences binding, so it must run after the layout is inflated in onCreate. Tapping
     * navigation calls onBackPressed, the same path as the back button.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.pg_markup));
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(PGMarkupWebViewActivity.this);
            }
            progressDialog = new ProgressDialogUtil();
            // This is the dialog the first onPageStarted sees as non-null, so only one dialog
            // appears for the initial load.
            progressDialog.showProgress(PGMarkupWebViewActivity.this, "", true);

            Calendar c = Calendar.getInstance();
            // Formats the current time as fourteen digits: day, month, four-digit year, then
            // 24-hour hour, minute and second. Locale.US fixes the digit set, so the hashed value
            // and the ddt parameter are the same string.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = df.format(c.getTime());

            String IPAddress = Utils.GetIPAddress(true);

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // Checksum input: KCode|date-time|IP|salt
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            // Only the digest leaves the device as the checksum parameter. KCode, date-time and IP
            // travel beside it in plain form, and the salt is not sent.
            String checkSum = Utils.getSHA512(originalStr);
            // Any user type other than distributor leaves this empty.
            String loadURL = "";
            // The signed-in user's role picks the page: distributors get the PG markup page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                // The URL carries the hashed fields in their hashed order, followed by the
                // checksum.
                loadURL = "https://portal.example/Distributor/PGMarkup.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            }

            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A wide viewport with overview mode fits the page to the screen width, and displayed
            // zoom controls let the user scale it.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);

            // Set before loadUrl so the initial load already runs through Client's dialog and link
            // handling.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);

            // Receives requests for content the WebView hands off as a download and queues them
            // with DownloadManager.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {


                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimetype);
                        Debug.e("call", "userAgent:" + userAgent);

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimetype);

                        // Because DownloadManager downloads on its own connection, the page's
                        // cookies and user agent are copied onto the request so the download stays
                        // in the same session.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // Both calls to guessFileName get identical arguments, so the title in the
                        // notification matches the file saved under Downloads.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);   //Notify client once download is completed!
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Any exception from building or enqueuing ends up here. Only a missing
                        // WRITE_EXTERNAL_STORAGE grant triggers a reaction, a toast plus a request
                        // with code 110, and the two branches behave the same. The failed download
                        // is not retried by this listener.
                        e.printStackTrace();
                        if (ContextCompat.checkSelfPermission(
                                PGMarkupWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //Permission not granted
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    PGMarkupWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                //Show an explanation to the user asynchronously -- don't block
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(
                                        PGMarkupWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                            } else {
                                //No explanation needed, we can request the permission.
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(PGMarkupWebViewActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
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
                // Avoids attaching a dialog to an activity that is finishing, such as when a
                // redirect starts after the user left.
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(PGMarkupWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(PGMarkupWebViewActivity.this);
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
}
