/*
 * Shows the forgot-password web page in a WebView, with a progress dialog while pages load.
 * initView shows the dialog, configures the WebView and loads a fixed URL. Client and initView
 * share the progressDialog field: a page start creates a dialog only when the field is null, and a
 * page finish dismisses it and sets the field back to null. Client keeps navigation inside the
 * WebView and hands mailto links to another app.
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
import com.obvoria.utils.Debug;
import com.obvoria.utils.ProgressDialogUtil;
import com.obvoria.utils.Utils;

public class ForgotPswWebViewActivity extends BaseActivity {
    public ActivityCommonWebviewBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public WebSettings webSettings;
    /**
     * Null means no dialog is showing; Client relies on this so that dialogs never stack.
     */
    public ProgressDialogUtil progressDialog;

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
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.title_forgot_password));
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            progressDialog = new ProgressDialogUtil();
            // The dialog is shown before loading begins, so the first onPageStarted finds it
            // non-null and does not create a second one.
            progressDialog.showProgress(this, "", true);

            String loadURL = "https://portal.example/Login/ForgotPassword.aspx";
            Debug.e("call", "loadURL:" + loadURL);
            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Wide viewport together with overview mode fits the page width to the screen; zoom is
            // enabled with on-screen controls.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());
            binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            // Scrollbars stay visible instead of fading out.
            binding.webView.setScrollbarFadingEnabled(false);
            binding.webView.loadUrl(loadURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class Client extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String str) {
            try {
                // Setting the field to null after dismissing it makes repeated finish callbacks
                // harmless and lets the next page start show a new dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            try {
                // The isFinishing check keeps a dialog from being shown on a closing activity.
                if (!isFinishing() && progressDialog == null) {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(ForgotPswWebViewActivity.this, "", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // The match is a substring test, so "mailto:" anywhere in the URL sends it to an
            // external app. If no app handles it, the exception is swallowed, and returning true
            // stops the WebView from loading it.
            if (str.contains("mailto:")) {
                try {
                    webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL is loaded into the same WebView, and returning true means the system
            // never opens it in a browser.
            webView.loadUrl(str);
            return true;
        }
    }
}
