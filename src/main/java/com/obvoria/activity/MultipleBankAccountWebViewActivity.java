/*
 * Shows the agent bank-account page from the web portal in a WebView, signs the request with a
 * checksum, and passes file downloads to the system download manager. onCreate inflates the shared
 * web-view layout, sets up the toolbar, then runs initView to build the signed URL, configure the
 * WebView, load the page and attach a download listener. The inner Client shares the
 * progressDialog field with initView to show loading state across page loads. Client also routes
 * mailto links to another app and keeps every other link inside this WebView. If a download throws
 * and storage permission is missing, the listener asks the user for it.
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

public class MultipleBankAccountWebViewActivity extends BaseActivity {

    /**
     * Non-null while a loading dialog is open; onPageFinished nulls it so the next onPageStarted
     * knows to open a new one.
     */
    public ProgressDialogUtil progressDialog;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public ActivityCommonWebviewBinding binding;
    public WebSettings webSettings;

    public MultipleBankAccountWebViewActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try, so it exists even when inflation or setup throws; those
        // exceptions are only printed.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            initToolbar();
            // Toolbar setup needs the content view already set, because the toolbar comes from the
            // inflated binding.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.multiple_bank_account));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar has just installed the toolbar, so this call returns it rather than
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow goes through onBackPressed, like the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        String loadURL = "";
        try {

            progressDialog = new ProgressDialogUtil();
            // Opened before any load, so the first onPageStarted sees a non-null field and does
            // not stack a second dialog.
            progressDialog.showProgress(this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Autofill exists from API 26 onward, hence the version guard.
                Utils.disableAutoFill(this);
            }

            Calendar calendar = Calendar.getInstance();
            // 14 ASCII digits (day, month, four-digit year, 24-hour hour, minute, second) under
            // Locale.US. For example, a time of 2:07:05 pm ends in 140705. This one value goes
            // into both the checksum and the ddt parameter.
            String currDateTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(calendar.getTime());
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // The checksum input is user code, timestamp, IP and the decoded resource string,
            // joined by pipes in that order. Reordering the fields or changing the separator gives
            // a different hash.
            String originalStr = PreferenceManager.getKCode() + "|" +
                    currDateTime + "|" +
                    IPAddress + "|" +
                    Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            // Only this hash is sent; the decoded resource string never appears in the URL.
            String hashedStr = Utils.getSHA512(originalStr);

            // The signed-in user's role picks the page: agents get the bank accounts page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
                loadURL = "https://portal.example/Agent/ManageBankAccounts.aspx?";
            }
            // The same user code, timestamp and IP used for the hash are sent as parameters
            // alongside it, so they match the checksum.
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
            // Besides pinch zoom, this enables the WebView's own zoom mechanics, and the next line
            // keeps the on-screen zoom buttons visible.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            // The Client must be in place before loadUrl to receive the first load's events and to
            // take over link handling.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);

            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimeType);
                        Debug.e("call", "userAgent:" + userAgent);
                        // The download is handed to the system DownloadManager, which fetches the
                        // URL itself rather than through the WebView.
                        DownloadManager.Request request = new DownloadManager.Request(
                                Uri.parse(url));
                        request.setMimeType(mimeType);
                        // The WebView's cookies and user agent for this URL are copied onto the
                        // request, so the download manager presents the same session as the page.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // The title and the saved file name both come from URLUtil.guessFileName,
                        // using the content disposition and MIME type when available.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        // The notification stays visible while the download runs and after it
                        // completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The file is saved in the shared public Downloads folder under the
                        // guessed name.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        // enqueue returns at once and the download runs in the background, so the
                        // toast below reports a queued download, not a finished one.
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The download may have failed for lack of storage permission; ask for it
                        if (ContextCompat.checkSelfPermission(
                                MultipleBankAccountWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            // Both branches show the same toast and make the same request for
                            // WRITE_EXTERNAL_STORAGE under request code 110; whether a rationale
                            // is due makes no difference. The user has to start the download again
                            // after granting.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MultipleBankAccountWebViewActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(MultipleBankAccountWebViewActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        110);
                            } else {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(MultipleBankAccountWebViewActivity.this,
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
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(MultipleBankAccountWebViewActivity.this, "", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The test is contains rather than startsWith, so "mailto:" anywhere in the URL sends
            // it to an external app via ACTION_VIEW. If no app can handle it, the
            // ActivityNotFoundException is printed and the link is dropped.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Any other URL is loaded in this same WebView, which starts a new load and
                // triggers onPageStarted again.
                view.loadUrl(url);
                return true;
            }
        }
    }
}
