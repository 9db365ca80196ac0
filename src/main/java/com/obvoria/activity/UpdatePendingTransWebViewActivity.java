/*
 * Opens a web page in an embedded WebView for the signed-in user, passing a query string with a
 * SHA-512 checksum. initView builds the URL from the stored code, a timestamp, the device IP and a
 * decrypted salt, then configures the WebView and loads it. The inner Client shows and dismisses a
 * progress dialog around page loads and keeps navigation inside the view. Files the page offers
 * for download are handed to the system DownloadManager along with the page's cookies. onCreate
 * must inflate the binding before initView, which reads it throughout.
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

public class UpdatePendingTransWebViewActivity extends BaseActivity {

    /**
     * Inflated in onCreate; initToolbar and initView both read it, so they must run after.
     */
    public ActivityCommonWebviewBinding binding;

    public AlertMessages alertMessages;
    public APIManager apiManager;

    /**
     * Shared between initView and Client: non-null means a dialog is showing, and onPageFinished
     * sets it back to null.
     */
    public ProgressDialogUtil progressDialog;
    public WebSettings webSettings;

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.update_pending_transaction));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            progressDialog=new ProgressDialogUtil();
            // The dialog opens before the load starts; because the field is already non-null, the
            // first onPageStarted does not open a second one.
            progressDialog.showProgress(UpdatePendingTransWebViewActivity.this, "", true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(UpdatePendingTransWebViewActivity.this);

            Calendar myCalendar = Calendar.getInstance();
            // The timestamp is 14 digits: day first, then month, year, hours, minutes and seconds,
            // formatted under Locale.US.
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = dateFormat.format(myCalendar.getTime());
            String IPAddress = Utils.GetIPAddress(true);

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // Four parts are joined with '|' in a fixed order. The same code, timestamp and IP
            // also go into the URL but the salt does not, so a change to one part must be made in
            // both places.
            String originalStr = PreferenceManager.getKCode() + "|"
                    + currDateTime + "|"
                    + IPAddress + "|"
                    + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            // SHA-512 of the joined string, sent as the checksum parameter.
            String CheckSum = Utils.getSHA512(originalStr);
            // the signed-in user's role picks the page: agents get the status page
            String loadURL = (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT) ? "https://pos-portal.example/Agent/POS/CheckStatus.aspx?" : "")
                    + "Kcode=" + PreferenceManager.getKCode()
                    + "&ddt=" + currDateTime
                    + "&ip=" + IPAddress
                    + "&checksum=" + CheckSum;

            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            // JavaScript and file access are turned on for the loaded page; the zoom settings
            // allow pinch zoom and the on-screen controls.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);

            // Client handles progress and navigation; the default WebChromeClient is set as well.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);

            // Registered after loadUrl; it applies to downloads the page starts later.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    try {
                        Debug.e("call", "onDownloadStart:" + s);
                        Debug.e("call", "mimeType:" + s3);
                        Debug.e("call", "userAgent:" + s1);

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(s));
                        request.setMimeType(s3);
                        // The page's cookies for this URL and its user agent are copied onto the
                        // request, so the download is made with the same session as the WebView.
                        String cookies = CookieManager.getInstance().getCookie(s);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", s1);
                        request.setDescription("Downloading File...");
                        // The same guessed name is used for the notification title and for the
                        // file in the public Downloads folder.
                        request.setTitle(URLUtil.guessFileName(s, s2, s3));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(s, s2, s3));
                        final DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();

                        // the download may have failed for lack of storage permission
                        if (ContextCompat.checkSelfPermission(UpdatePendingTransWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(UpdatePendingTransWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(UpdatePendingTransWebViewActivity.this.getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(UpdatePendingTransWebViewActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        110);
                            } else {
                                Toast.makeText(UpdatePendingTransWebViewActivity.this.getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(UpdatePendingTransWebViewActivity.this,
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
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // No dialog is shown once the activity is finishing, and one opens only when none
                // is already showing, so at most one exists at a time.
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(UpdatePendingTransWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Dismissing and nulling the dialog lets the next onPageStarted open a fresh one.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing mailto: goes to an outside app; if none can handle it, the
            // exception is logged and the URL is still consumed.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL is loaded in this same WebView, and returning true stops the system
            // from also handling it.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try, so it exists even if inflation fails.
        alertMessages = new AlertMessages(UpdatePendingTransWebViewActivity.this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(UpdatePendingTransWebViewActivity.this);
            apiManager.setListner(onApiListener);

            initToolbar();
            // initView runs after initToolbar and loads the page straight away, so no further call
            // is needed to start it.
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
