/*
 * Shows a portal page listing agents in a WebView, opened with a signed query that identifies the
 * signed-in user. onCreate inflates the layout, hooks up the API listener and toolbar, then
 * initView builds the URL. The K-code, a timestamp, the device IP and a decrypted salt are joined
 * with "|" and hashed with SHA-512, and the first three values are sent beside that checksum. The
 * user type picks the base page. initView and the nested Client share progressDialog, and files
 * the page offers are handed to DownloadManager, with a failed hand-off leading to a storage
 * permission request.
 */
package com.obvoria.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class AgentListWebViewActivity extends BaseActivity {
    public ActivityCommonWebviewBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Shared with Client: null means no dialog is showing, which is the signal onPageStarted uses
     * to open a new one.
     */
    public ProgressDialogUtil progressDialog;
    public WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the try, so it is set even when inflating or setup throws.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // onApiListener is inherited from BaseActivity.
            apiManager.setListner(onApiListener);
            initToolbar();
            // Any exception here is only printed, so the activity stays open with whatever had
            // been set up before the throw.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.agent_list));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves exactly like the back key.
                onBackPressed();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        try {
            progressDialog = new ProgressDialogUtil();
            // Shown before the first load, so the first onPageStarted sees a non-null dialog and
            // does not open a second one.
            progressDialog.showProgress(this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            Calendar currDate = Calendar.getInstance();
            // Locale.US keeps the digits ASCII; the result is always 14 digits: day, month,
            // four-digit year, 24-hour hour, minutes, seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = formatter.format(currDate.getTime());
            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            // The order and the "|" separator are part of the signature: swapping any two values
            // gives a different hash. The salt stays out of the URL; only its hash with the other
            // values is sent.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
            String checkSumStr = Utils.getSHA512(originalStr);
            String loadURL = "";
            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
                // agents keep an empty base URL
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                loadURL = "https://portal.example/Distributor/AgentList.aspx?";
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                loadURL = "https://portal.example/MD/AgentList.aspx?";
            }
            // With an empty base, as for agents, loadURL holds only the query part starting at
            // "Kcode=". The values are appended as they are, without URL encoding.
            loadURL = loadURL + "Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSumStr;
            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);

            // The client is set before loadUrl so the first page's start and finish callbacks
            // reach it.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);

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
                        // The page's cookies and user agent are copied onto the request, so
                        // DownloadManager fetches the file with the same session the WebView
                        // holds.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // The same guessed name serves as the notification title and as the file
                        // name in the public Downloads folder.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        // The notification stays visible after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ContextCompat.checkSelfPermission(AgentListWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Both branches show the same toast and make the same request, so the
                            // rationale check changes nothing.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(AgentListWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(AgentListWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);

                            } else {
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(AgentListWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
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
                // The null check makes repeated onPageFinished calls harmless, since only the
                // first one finds a dialog to dismiss.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Clearing the field lets the next onPageStarted create a fresh dialog.
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // A closing activity gets no new dialog, and a non-null field means one is already
                // up, so dialogs never stack.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(AgentListWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
