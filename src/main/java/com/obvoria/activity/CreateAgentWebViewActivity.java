/*
 * Builds a signed portal address from the stored user code, the current time and the device IP,
 * and shows it in a WebView whose toolbar title matches the stored user type. onCreate inflates
 * the shared WebView layout, then calls initToolbar and initView in that order, and both read the
 * same stored user type. initView shows a progress dialog before loading, and the nested Client
 * shares the progressDialog field with it, creating a dialog when a page starts and dismissing it
 * when the page finishes. Links stay inside the WebView except mailto links, which are handed to
 * another app.
 */
package com.obvoria.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * Hosts a portal page in a WebView; the signed-in user's role picks the page.
 */
public class CreateAgentWebViewActivity extends BaseActivity {

    /**
     * Set in onCreate before initToolbar and initView run; both dereference it, so neither may be
     * called earlier.
     */
    public ActivityCommonWebviewBinding binding;
    /**
     * Null whenever no dialog is showing: initView and onPageStarted create it, and onPageFinished
     * dismisses it and clears the field so the next page start can show a fresh one.
     */
    public ProgressDialogUtil progressDialog;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public WebSettings webSettings;

    private void initToolbar() {
        // The title follows the same order as the URL choice in initView, so the two branches must
        // be kept in step.
        // No role yet (opened by Sign up on the login screen) counts as the agent's sign-up.
        if (Utils.isEmpty(PreferenceManager.getUserType()) || PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.sign_up));
        } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.create_agent));
        }else {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.create_distributor));
        }


        // Registering the toolbar as the action bar is what gives getSupportActionBar a value for
        // the two calls after it.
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

            // Shown before any URL work, so the first onPageStarted finds the field non-null and
            // does not open a second dialog.
            progressDialog = new ProgressDialogUtil();
            progressDialog.showProgress(CreateAgentWebViewActivity.this, "", true);

            // Autofill exists only from Android 8.0 (API 26), hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            Calendar calendar = Calendar.getInstance();
            // Locale.US keeps the digits ASCII. The result is 14 digits with no separators: day,
            // month, four-digit year, then 24-hour hour, minute and second.
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = formatter.format(calendar.getTime());

            String IPAddress = Utils.GetIPAddress(true);

            String SALT_KEY = Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            // The fields are joined with '|' in the order code, time, IP, salt. The salt goes only
            // into the hash and never into the URL, so the page receives the three plain values
            // plus a SHA-512 that covers them with the salt.
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress + "|" + SALT_KEY;

            String CHECKSUM = Utils.getSHA512(originalStr);

            String loadURL = "";

            // The agent page loads with no query string, so the timestamp and checksum above are
            // used only by the two other branches. A user type that matches none of the three
            // leaves loadURL empty.
            if (Utils.isEmpty(PreferenceManager.getUserType()) || PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
                loadURL = "https://portal.example/Login/CreateAgentDirect.aspx";
            } else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR)) {
                loadURL = "https://portal.example/Distributor/CreateAgentDirect.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" +
                        currDateTime + "&ip=" + IPAddress + "&checksum=" + CHECKSUM;
            } else if(PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR)) {
                loadURL = "https://portal.example/MD/CreateDistributorKYC.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" +
                        currDateTime + "&ip=" + IPAddress + "&checksum=" + CHECKSUM;
            }

            Debug.e("call", "loadURL:" + loadURL);

            // Overview mode with a wide viewport opens the page zoomed out to its full width. Zoom
            // support, built-in zoom and on-screen controls then let the user enlarge it.
            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            // Scrollbars stay drawn instead of fading out.
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);

        } catch (Exception e) {
            // Any failure is printed, and the remaining setup steps after it are skipped.
            e.printStackTrace();
        }
    }

    public class Client extends WebViewClient {
        // mailto links go to an external app, everything else stays in this WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Matches 'mailto:' anywhere in the URL, not only as the scheme. Both branches return
            // true, so the WebView never handles the navigation itself: other URLs are loaded into
            // this same view, and a mailto URL with no app to handle it is dropped after its stack
            // trace is printed.
            if (url.contains("mailto:")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // Avoids opening a dialog on an activity that is already closing.
                if (!isFinishing()) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogUtil();
                        progressDialog.showProgress(CreateAgentWebViewActivity.this, "", true);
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
        // alertMessages is created outside the try, so it is set even if inflating the layout
        // fails.
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // onApiListener is not declared in this class, so it comes from BaseActivity.
            apiManager.setListner(onApiListener);
            // The toolbar is set up before initView, and both need the binding created just above.
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
