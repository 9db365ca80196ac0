/*
 * Opens a payment-queue page for distributors and master distributors in a WebView. The request
 * URL is signed with a SHA-512 checksum over the account code, a timestamp, the device IP and a
 * decrypted salt. onCreate inflates the shared web-view layout and then runs initToolbar and
 * initView in that order; initView builds the URL, configures the WebView and starts the load.
 * initView and the inner Client share the progressDialog field: initView opens the first dialog,
 * onPageStarted opens one only while the field is null, and onPageFinished dismisses it and clears
 * it. Files the page offers are passed to the system DownloadManager along with the page's
 * cookies.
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

public class MyPaymentQueueWebViewActivity extends BaseActivity {

    public ActivityCommonWebviewBinding binding;
    /**
     * Null whenever no page-load dialog is on screen. Client's null check depends on this, so it
     * never opens a second dialog over one that is already showing.
     */
    public ProgressDialogUtil progressDialog;

    public AlertMessages alertMessages;
    public APIManager apiManager;
    public WebSettings webSettings;

    /**
     * Needs binding to be set, which is why onCreate calls it only after inflating the layout. The
     * navigation arrow goes through onBackPressed, so it acts like the system back button.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.my_payment_queue));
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
            // Opened before the URL is built so progress shows at once. The first onPageStarted
            // finds this instance non-null and leaves it alone.
            progressDialog.showProgress(MyPaymentQueueWebViewActivity.this, "", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(MyPaymentQueueWebViewActivity.this);
            }


            Calendar c = Calendar.getInstance();
            // The pattern gives fourteen digits: two-digit day and month, a four-digit year, then
            // hour, minute and second on a 24-hour clock. Locale.US keeps the digits ASCII on any
            // device locale, so the same string goes into both the checksum and the ddt parameter.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = df.format(c.getTime());

            String IPAddress = Utils.GetIPAddress(true);

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);

            // Checksum input: KCode|date-time|IP|salt
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            // The digest of originalStr is sent as the checksum parameter next to the same KCode,
            // date-time and IP values. The salt itself never appears in the URL.
            String checkSum = Utils.getSHA512(originalStr);
            // Stays empty for any user type other than the two checked below.
            String loadURL = "";
            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                // The KCode, currDateTime and IPAddress strings that were hashed are appended here
                // in the same order, ahead of the checksum.
                loadURL = "https://portal.example/Distributor/MakePaymentQueueDist.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                loadURL = "https://portal.example/MD/MakePaymentQueueMD.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            }

            Debug.e("call", "loadURL:" + loadURL);

            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport scales the page to the screen width, and
            // zoom controls are displayed over it.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDisplayZoomControls(true);


            // Attached before loadUrl so the very first navigation already passes through Client's
            // progress and link handling.
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);

            // Called when the WebView gets a response to download rather than render; this
            // listener turns it into a DownloadManager job.
            binding.webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {


                    try {
                        Debug.e("call", "onDownloadStart:" + url);
                        Debug.e("call", "mimeType:" + mimetype);
                        Debug.e("call", "userAgent:" + userAgent);

                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.setMimeType(mimetype);

                        // DownloadManager fetches the file over its own connection. Copying the
                        // WebView's cookies and user agent onto the request lets that fetch carry
                        // the page's session.
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading File...");
                        // guessFileName works from Content-Disposition, the URL and the MIME type.
                        // It is called twice with the same inputs, so the notification title and
                        // the saved file name match.
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);   //Notify client once download is completed!
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Reached when building or queuing the request throws. It acts only if
                        // WRITE_EXTERNAL_STORAGE is not granted: both branches show the same toast
                        // and request the permission with code 110. Nothing in this listener
                        // restarts the download, so the user has to tap the link again.
                        e.printStackTrace();
                        if (ContextCompat.checkSelfPermission(
                                MyPaymentQueueWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //Permission not granted
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    MyPaymentQueueWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                //Show an explanation to the user asynchronously -- don't block
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(
                                        MyPaymentQueueWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                            } else {
                                //No explanation needed, we can request the permission.
                                Toast.makeText(getBaseContext(), "Please allow storage permission.", Toast.LENGTH_LONG).show();
                                ActivityCompat.requestPermissions(MyPaymentQueueWebViewActivity.this,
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
                // Skips opening a dialog window on an activity that is already closing, for
                // example when a redirect arrives after back was pressed.
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(MyPaymentQueueWebViewActivity.this, "", true);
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
        alertMessages = new AlertMessages(MyPaymentQueueWebViewActivity.this);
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
