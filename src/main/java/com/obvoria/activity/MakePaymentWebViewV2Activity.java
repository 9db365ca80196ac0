/*
 * Shows a payment page chosen by the user's role inside a WebView, signing the user in through
 * query parameters. onCreate inflates the layout, sets up the toolbar and calls initView, which
 * configures the WebView, attaches the two inner client classes and then calls startLoadWebViewURL
 * to build and load the signed address. SafeWebViewClient shows a progress dialog while each page
 * loads, and reloads the signed address when navigation reaches a certain agent page.
 * SafeChromeClient opens a system picker for file inputs and hosts page-opened windows in a
 * dialog. The picker callback waits in a field until onActivityResult hands the chosen image back
 * to the page and clears it.
 */
package com.obvoria.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityCommonWebviewBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.ProgressDialogUtil;
import com.obvoria.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MakePaymentWebViewV2Activity extends BaseActivity
{
    /**
     * Created in onCreate with the inherited listener; no request is sent from this class.
     */
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Non-null only while a loading dialog is up: initView and onPageStarted create it, and
     * onPageFinished dismisses it and nulls it, so the null check in onPageStarted stops a second
     * dialog from stacking.
     */
    public ProgressDialogUtil progressDialog;


    public ActivityCommonWebviewBinding binding;

    /**
     * Must run after binding is set; the toolbar's up arrow calls onBackPressed, so it acts like
     * the system back key.
     */
    private void initToolbar()
    {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.make_paymt_tbar_make_payment));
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
     * Request code of the onShowFileChooser picker; onActivityResult matches it to route the
     * result to mFilePathCallback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Pending callback of the page's current file input; it is handed one value, an array or null,
     * and then set back to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Read by onActivityResult as the result when the picker returns with no intent.
     */
    private String mCameraPhotoPath;
    private ValueCallback<Uri> mUploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * File Uri chosen in openFileChooser as the camera's output target.
     */
    private Uri mCapturedImageURI = null;

    /**
     * The dialog is shown before any setup, and the first onPageFinished dismisses it; any
     * exception is printed and swallowed, leaving the screen in whatever state it had reached.
     */
    private void initView()
    {
        try
        {
            progressDialog = new ProgressDialogUtil();
            progressDialog.showProgress(this, "", true);


            // The autofill call is made only from API 26 (O) upward.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                Utils.disableAutoFill(this);
            }

            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setAllowFileAccess(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // With multiple windows supported and automatic opening allowed, window.open and
            // target=_blank links reach SafeChromeClient.onCreateWindow instead of loading in
            // place.
            binding.webView.getSettings().setSupportMultipleWindows(true);
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // An HTTPS page may not load HTTP subresources.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);


            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Third-party cookies are a per-WebView setting, so the popup WebView in
            // onCreateWindow sets them again.
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

            binding.webView.setWebViewClient(new SafeWebViewClient());
            binding.webView.setWebChromeClient(new SafeChromeClient());
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            startLoadWebViewURL();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The checksum covers four pipe-joined fields (user code, timestamp, IP address and a
     * decrypted app string), while the first three travel in the query beside the SHA-512 digest,
     * so the other side can rebuild the same input and compare. Each call takes a new timestamp
     * and so produces a new checksum.
     */
    private void startLoadWebViewURL()
    {

        try
        {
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

            // Stays empty when the user type matches none of the three roles, and loadUrl is then
            // called with an empty string.
            String loadURL = "";
            // The signed-in user's role picks the page.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT))
                loadURL = "https://portal.example/AppLogin/Agent/MakePayment.aspx?Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR))
                loadURL = "https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;
            else if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.MASTER_DISTRIBUTOR))
                loadURL = "https://portal.example/MD/MakePaymentNew.aspx?MR=T&Kcode=" + PreferenceManager.getKCode() + "&ddt=" + currDateTime + "&ip=" + IPAddress + "&checksum=" + checkSum;

            Debug.e("call", "loadURL:" + loadURL);
            binding.webView.loadUrl(loadURL);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the signed address instead of reloading the current one, so the reload carries a
     * new timestamp and checksum.
     */
    public static void reloadWebView(MakePaymentWebViewV2Activity view)
    {
        view.startLoadWebViewURL();
    }

    /**
     * These static getters and setters work on the given instance; each setter returns the value
     * it just stored.
     */
    public static ValueCallback getFilePathCallback(MakePaymentWebViewV2Activity activity)
    {
        return activity.mFilePathCallback;
    }

    public static ValueCallback setFilePathCallback(MakePaymentWebViewV2Activity activity, ValueCallback filePathCallback)
    {
        activity.mFilePathCallback = filePathCallback;
        return activity.mFilePathCallback;
    }


    public static ValueCallback setUploadMessage(MakePaymentWebViewV2Activity activity, ValueCallback uploadMessage)
    {
        activity.mUploadMessage = uploadMessage;
        return activity.mUploadMessage;
    }

    public static Uri getCapturedImageURI(MakePaymentWebViewV2Activity activity)
    {
        return activity.mCapturedImageURI;
    }

    public static Uri setCapturedImageURI(MakePaymentWebViewV2Activity activity, Uri imageURI)
    {
        activity.mCapturedImageURI = imageURI;
        return activity.mCapturedImageURI;
    }

    /**
     * Set by onCreateWindow for a page-opened window; onCloseWindow destroys it and sets it back
     * to null.
     */
    private WebView popupWebView;

    public static WebView getPopupWebView(MakePaymentWebViewV2Activity activity)
    {
        return activity.popupWebView;
    }

    public static WebView setPopupWebView(MakePaymentWebViewV2Activity activity, WebView webView)
    {
        activity.popupWebView = webView;
        return activity.popupWebView;
    }

    /**
     * Hosts popupWebView; each onCreateWindow replaces it with a new dialog.
     */
    private AlertDialog popupDialog;

    public static AlertDialog getPopupDialog(MakePaymentWebViewV2Activity activity)
    {
        return activity.popupDialog;
    }

    public static AlertDialog setPopupDialog(MakePaymentWebViewV2Activity activity, AlertDialog dialog)
    {
        activity.popupDialog = dialog;
        return activity.popupDialog;
    }

    /**
     * The private constructor limits creation to this activity, and one instance also serves every
     * popup WebView.
     */
    public class SafeChromeClient extends WebChromeClient
    {
        private SafeChromeClient()
        {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg)
        {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
        {
            mUploadMessage = uploadMsg;
            File imageStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)
                    , "AndroidExampleFolder");
            if (!imageStorageDir.exists())
            {
                imageStorageDir.mkdirs();
            }

            File file = new File(
                    imageStorageDir + File.separator + "IMG_"
                            + String.valueOf(System.currentTimeMillis())
                            + ".jpg");
            mCapturedImageURI = Uri.fromFile(file); // save to the private variable

            final Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCapturedImageURI(MakePaymentWebViewV2Activity.this));
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
            // EXTRA_INITIAL_INTENTS adds the camera intent to the chooser beside the content
            // pickers.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {
            openFileChooser(uploadMsg, acceptType);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
        {

            if (mFilePathCallback != null)
            {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            // An empty array adds no extra entries, so this chooser lists only content pickers and
            // no camera.
            intentArray = new Intent[0];
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);


            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            return true;
        }


        /**
         * Builds a new WebView, shows it inside an AlertDialog, and passes it to WebView through
         * the transport carried in resultMsg; sendToTarget completes the hand-off, and the page's
         * new window then loads into the popup. A later call replaces both fields, so only the
         * newest popup is tracked.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {
            setPopupWebView(MakePaymentWebViewV2Activity.this, new WebView(MakePaymentWebViewV2Activity.this));
            WebSettings settings = getPopupWebView(MakePaymentWebViewV2Activity.this).getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            // The popup gets its own SafeWebViewClient for the progress dialog and the reload
            // rule, and this same chrome client, so nested windows and window.close also pass
            // through here.
            getPopupWebView(MakePaymentWebViewV2Activity.this).setWebViewClient(new SafeWebViewClient());
            getPopupWebView(MakePaymentWebViewV2Activity.this).setWebChromeClient(this);


            CookieManager.getInstance().setAcceptThirdPartyCookies(getPopupWebView(MakePaymentWebViewV2Activity.this), true);


            setPopupDialog(MakePaymentWebViewV2Activity.this, new AlertDialog.Builder(MakePaymentWebViewV2Activity.this).create());

            popupDialog.setView(getPopupWebView(MakePaymentWebViewV2Activity.this));

            // Runs only after show(), when the dialog has a window whose flags can change.
            popupDialog.setOnShowListener(new DialogInterface.OnShowListener()
            {
                @Override
                public void onShow(DialogInterface dialog)
                {

                    getPopupWebView(MakePaymentWebViewV2Activity.this).requestFocus();
                    getPopupWebView(MakePaymentWebViewV2Activity.this).setFocusableInTouchMode(true);

                    if (getPopupDialog(MakePaymentWebViewV2Activity.this).getWindow() != null)
                    {

                        getPopupDialog(MakePaymentWebViewV2Activity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                        // AlertDialog windows can carry these flags, which keep the soft keyboard
                        // from attaching to the WebView; clearing them lets form fields in the
                        // popup take typing.
                        getPopupDialog(MakePaymentWebViewV2Activity.this).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    }
                }
            });
            getPopupDialog(MakePaymentWebViewV2Activity.this).show();
            // WebView supplies a WebViewTransport in resultMsg.obj for this callback.
            WebView.WebViewTransport transport =
                    (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(getPopupWebView(MakePaymentWebViewV2Activity.this));
            resultMsg.sendToTarget();

            return true;
        }

        /**
         * Called when the popup page closes its own window; the popup WebView is destroyed before
         * the dialog that holds it is dismissed.
         */
        @Override
        public void onCloseWindow(WebView window)
        {

            if (getPopupWebView(MakePaymentWebViewV2Activity.this) != null)
            {
                getPopupWebView(MakePaymentWebViewV2Activity.this).destroy();
                setPopupWebView(MakePaymentWebViewV2Activity.this, null);
            }
            if (getPopupDialog(MakePaymentWebViewV2Activity.this) != null)
            {
                getPopupDialog(MakePaymentWebViewV2Activity.this).dismiss();
            }
        }
    }

    public class SafeWebViewClient extends WebViewClient
    {
        private SafeWebViewClient()
        {
        }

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

        /**
         * Skipped while the activity is finishing, so no dialog is opened on a window that is
         * going away.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            try
            {
                if (!isFinishing() && progressDialog == null)
                {
                    progressDialog = new ProgressDialogUtil();
                    progressDialog.showProgress(MakePaymentWebViewV2Activity.this, "", true);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Delegates unchanged, so every request loads through WebView's default handling.
         */
        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
        {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Any URL containing /Agent/MainS.aspx is blocked (true) and the signed payment address is
         * loaded again, keeping the user on the payment page; any other URL loads normally
         * (false). In a popup this still reloads the main WebView, because startLoadWebViewURL
         * uses binding.webView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Debug.e("Override URL", "URL===>" + url);

            if(url.contains("/Agent/MainS.aspx"))
            {
                reloadWebView(MakePaymentWebViewV2Activity.this);
                return true;
            }

            return false;
        }
    }


    /**
     * Handles request code 1 only while a callback is pending; results stays null on cancel, or on
     * a result with no data, and null is still sent so the page's input is released. Example: a
     * picker returning a content Uri string gives a one-element array. Any other case goes to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null)
        {
            Uri[] results = null;

            // Check if response is positive
            if (resultCode == Activity.RESULT_OK)
            {
                if (intent == null)
                {
                    // Capture Photo if no image available
                    if (mCameraPhotoPath != null)
                    {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                }
                else
                {
                    String dataString = intent.getDataString();
                    if (dataString != null)
                    {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // binding must exist before initToolbar and initView, which both read it; any failure is
        // printed and the activity stays open.
        super.onCreate(savedInstanceState);


        alertMessages = new AlertMessages(this);
        try
        {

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

    @Override
    public void onDestroy()
    {
        // Destroys the main WebView before the superclass tears the activity down.
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * Delegates unchanged, so the back key gets the default handling and does not step back
     * through WebView history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
