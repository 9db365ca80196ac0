/*
 * Shows a manual debit and credit ledger page, chosen by the user's role, inside a WebView,
 * signing the user in through query parameters. onCreate inflates the layout and calls initToolbar
 * and then initView, which computes the timestamp, IP address and SHA-512 checksum, picks the page
 * by user type, configures the WebView and loads the address once. The inner Client shows a
 * progress dialog while each page loads; progressDialog is non-null only while a dialog is up.
 */
package com.obvoria.activity;

import android.graphics.Bitmap;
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

public class ManualDebitCreditLedgerWebViewActivity extends BaseActivity
{
    public APIManager apiManager;
    public WebSettings webSettings;
    public AlertMessages alertMessages;
    public ProgressDialogUtil progressDialog;

    public ActivityCommonWebviewBinding binding;

    /**
     * Must run after binding is set; the up arrow calls onBackPressed, so it acts like the system
     * back key.
     */
    private void initToolbar()
    {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.title_manual_debit_credit_ledger));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    /**
     * Uses the same signing as the payment screen: the checksum input is user code, timestamp, IP
     * address and a decrypted app string joined by pipes, and the first three are sent in the
     * query beside the digest. Any exception is printed and swallowed, so on failure the page is
     * never loaded.
     */
    private void initView()
    {
        String loadURL = "";
        try
        {
            progressDialog = new ProgressDialogUtil();
            progressDialog.showProgress(this, "", true);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                Utils.disableAutoFill(this);
            }


            Calendar c = Calendar.getInstance();
            // ddMMyyyyHHmmss gives 14 digits: day, month, four-digit year, 24-hour hour, minutes,
            // seconds; Locale.US keeps the digits ASCII.
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US);
            String currDateTime = df.format(c.getTime());

            String IPAddress = Utils.GetIPAddress(true);
            Debug.e("call", "currDateTime:" + currDateTime);
            Debug.e("call", "IPAddress:" + IPAddress);
            String originalStr = PreferenceManager.getKCode() + "|" + currDateTime + "|" + IPAddress
                    + "|" + Utils.GetDecryptStr(getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));

            String checkSum = Utils.getSHA512(originalStr);


            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT))
                loadURL = "https://portal.example/Agent/ManualDebitCreditLedger.aspx?";
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR))
                loadURL = "https://portal.example/Distributor/ManualDebitCreditLedger.aspx?";
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR))
                loadURL = "https://portal.example/MD/ManualDebitCreditLedger.aspx?";

            // Appended after the role choice; when no role matched, loadURL is this query string
            // alone, with no host.
            loadURL += "Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;

            Debug.e("call", "loadURL:" + loadURL);

            // Unlike the payment screen, no DOM storage or multiple-window support is set, and a
            // plain WebChromeClient is used, so file inputs and window.open get WebView's default
            // handling.
            webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            binding.webView.setWebViewClient(new Client());
            binding.webView.setWebChromeClient(new WebChromeClient());

            // Scrollbars are drawn over the content at the edge and stay visible rather than
            // fading.
            binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setScrollbarFadingEnabled(false);

            binding.webView.loadUrl(loadURL);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);



        alertMessages = new AlertMessages(this);
        try
        {

            // binding must exist before initToolbar and initView, which both read it; any failure
            // is printed and the activity stays open.
            binding = ActivityCommonWebviewBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());


            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            initToolbar();
            initView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The onPageStarted and onPageFinished pair shows the loading dialog for each page and closes
     * it when that page has finished.
     */
    public class Client extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            try
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            try
            {
                // Skipped while the activity is finishing, and skipped while a dialog is already
                // showing, so only one dialog exists at a time.
                if (!isFinishing() && progressDialog == null)
                {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(ManualDebitCreditLedgerWebViewActivity.this, "", true);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

}
