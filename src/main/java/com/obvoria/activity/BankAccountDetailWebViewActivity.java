/*
 * Shows the agent's bank details page from the portal in a WebView, opened with a signed query.
 * initView joins the K-code, a timestamp, the device IP and the decrypted salt also used by the
 * agent list with "|", hashes them with SHA-512 and sends the first three values beside the
 * checksum. Only the agent user type gets a base page. The nested Client keeps navigation inside
 * the WebView except mailto links, and shares progressDialog with initView to show a spinner while
 * each page loads. Downloads the page starts are handed to DownloadManager, and a failure there
 * leads to a storage permission request.
 */
package com.obvoria.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class BankAccountDetailWebViewActivity extends BaseActivity {
    public ActivityCommonWebviewBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Null means no dialog is showing; this is how Client decides whether to open a new one.
     */
    public ProgressDialogUtil progressDialog;
    public WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the try, so it exists even when setup throws.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // onApiListener is inherited from BaseActivity.
            apiManager.setListner(onApiListener);
            initToolbar();
            // Exceptions are only printed, so the activity stays open with whatever part of setup
            // finished.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.bank_account_details));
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
            // Shown before the first load, so the first onPageStarted sees a non-null dialog and
            // adds none.
            progressDialog.showProgress(this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            Calendar currDate = Calendar.getInstance();
            // Always 14 ASCII digits: day, month, four-digit year, 24-hour hour, minutes, seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = formatter.format(currDate.getTime());
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            // Changing the order or the "|" separator changes the hash; the salt is never put in
            // the URL.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            String checkSumStr = Utils.getSHA512(originalStr);
            String loadURL = "";
            // The signed-in user's role picks the page: agents get the bank details page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
                loadURL = "https://portal.example/Agent/BankMaster.aspx?";
            }
            // For any user type other than agent the base stays empty, so loadURL is only the
            // query starting at "Kcode=". Values are appended without URL encoding.
            loadURL = loadURL + "Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSumStr;
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            // Installed before loadUrl so the first page's start and finish callbacks reach it.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);
            // Registered after loadUrl; it handles every download link the loaded pages offer
            // later.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                            final String mimeType, long contentLength) {
                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimeType);
                        Debug.e("call", "userAgent:" + userAgent);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimeType);
                        // Copying the WebView's cookies and user agent lets DownloadManager fetch
                        // the file in the same session as the page.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // One guessed name serves as both the notification title and the file name
                        // under the public Downloads folder.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        // Keeps the notification visible after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ContextCompat.checkSelfPermission(BankAccountDetailWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Both branches show the same toast and ask the same way, so the
                            // rationale result changes nothing.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(BankAccountDetailWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(BankAccountDetailWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);

                            } else {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(BankAccountDetailWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches "mailto:" anywhere in the URL, not only at its start.
            if (url.contains("mailto:")) {
                Context context = view.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // startActivity throws if no app handles the intent, and that case is caught here.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True keeps the WebView from loading the mailto URL, even when no app could open
                // it.
                return true;
            } else {
                // Other links stay in this WebView; true is returned because loadUrl has already
                // started them.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Only the first finish after a start finds a dialog to dismiss.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Clearing the field lets the next onPageStarted show a new dialog.
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // A closing activity gets no dialog, and a non-null field means one is already
                // showing, so dialogs never stack.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(BankAccountDetailWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
