/*
 * Displays a pushed confirmation message and its reference, lets the user accept it or reject it
 * with remarks, posts that choice as JSON to the confirmation URL on a background task, and hands
 * the outcome back to the calling activity through setResult. The task and the screen share state
 * through Globals: onPreExecute clears lastErrMsg and confirmresponse, doInBackground fills one of
 * them, and onPostExecute reads them to decide between an error dialog, close() and closeError().
 * A server error message shows a dialog and keeps the screen open. Any other outcome finishes the
 * activity with TRANS_STATUS and MESSAGE extras.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcConfirmationRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class ConfirmationScreen extends BaseActivity {

    private TextView tvmessage,tvref,versionTv;

    /**
     * Static, so it is shared by every instance of the screen; releasePlayer() stops and clears
     * it.
     */
    private static MediaPlayer mPlayer;
    private Button btnaccept,btnreject,btnsubmit;

    private CustomDialog errDlg = null;
    private DataSource dataSource = null;
    private Gson gson = new Gson();
    /**
     * Sent as the login key argument of every confirmation request.
     */
    public String loginKey = "1234";
    public String confirmAction = "confirm";
    /**
     * 0 means accept and 1 means reject, and it is copied into the request by next().
     */
    public int confirmationFlag;
    private EditText remarksEt;
    private LinearLayout remarksly;
    private Context context = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_screen);

        EdgeToEdge.enable(this);

        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars. While the keyboard is open, the bottom padding is replaced by the
        // keyboard height so the remarks field stays visible; for example, a 48 px navigation bar
        // and a 900 px keyboard give a bottom padding of 900.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left,systemBars.top,systemBars.right, systemBars.bottom);

            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(),v.getPaddingTop(),v.getPaddingRight(),imeInsets.bottom);
            }

            return insets;
        });

        // Set navigation bar and status bar appearance
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(),getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        Utils.logD("notify sdk newwwwwwwwwww");
        context = this;

        dataSource = new DataSource(context);

        versionTv = findViewById(R.id.tv_version);

        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        btnaccept=findViewById(R.id.btn_accept);
        btnreject=findViewById(R.id.btn_reject);
        tvmessage=findViewById(R.id.tv_message);
        tvref=findViewById(R.id.tv_ref);
        btnsubmit=findViewById(R.id.btn_submit);
        remarksEt = findViewById(R.id.et_remarks);
        remarksly = findViewById(R.id.layout_remarks);

        // Extras are only logged and read when the launching intent carries any; without them the
        // message and reference views keep their layout text.
        Bundle newbData = getIntent().getExtras();
        if (newbData != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Utils.logD("Keynew: " + key + " Valuenew: " + value);
            }

            if (newbData.get("data") != null) {
                Utils.logD("Data sample activity called sdk newwww: " + newbData.get("data").toString());
            }

            releasePlayer();
            Intent intent = getIntent();

             if (intent != null) {
                // The extra keys include the trailing " :", so the sender must use exactly these
                // keys. The reference is shown only when the message is non-empty.
                String ref = intent.getStringExtra("ref :");
                String msg = intent.getStringExtra("msg :");
                if (Utils.isValidString(msg)) {
                    Utils.logD("pushnotification sdk newwww:" + msg + " " + ref + " ");
                    tvmessage.setText(msg);
                    tvref.setText(ref);
                 }
              }

        }

        // Accept submits straight away with flag 0, without showing the remarks field.
        btnaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationFlag = 0;
                next(confirmationFlag);
            }
        });

        // Reject only shows the remarks field; the request is sent later by the submit button,
        // which also uses flag 1.
        btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationFlag = 1;

                remarksly.setVisibility(View.VISIBLE);
            }
        });



        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationFlag = 1;
              next(confirmationFlag);
            }
        });




    }



    /**
     * Calling this twice is harmless, because the player is nulled after release and the null
     * check then skips it. Failures are only logged.
     */
    public static void releasePlayer() {
        Utils.logD("release player");
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception player_exp) {
            Utils.logD("Audio Release exception : " + player_exp.toString());
        }
    }

    /**
     * The reference id is read back from the on-screen reference text, and the remarks are read
     * from the field even on accept, where it may be empty.
     */
    private void next(int confirmationFlag) {
        String traScanId = String.valueOf(tvref.getText());
        String remarks = String.valueOf(remarksEt.getText());

        UberCmsBcConfirmationRequestModel confirmreq = new UberCmsBcConfirmationRequestModel();
        confirmreq.setConfirmationFlag(confirmationFlag);
        confirmreq.setReferenceId(traScanId);
        confirmreq.setConfirmationRemarks(remarks);

         new confirmationTask().execute(confirmreq);

    }




    /**
     * Returns false only when a pending error message was shown in a dialog; the message is
     * cleared first, so it is not reused. Returns true when there is no message, when the activity
     * is already finishing (the message is then left as it is), or when building the dialog
     * throws.
     */
    private boolean showErrorDialog() {
        try {

            if (isFinishing() == true) {
                return true;
            }

            if ((Globals.lastErrMsg != null) && (Globals.lastErrMsg.length() > 0)) {
                errDlg = new CustomDialog(ConfirmationScreen.this,
                        Globals.lastErrMsg, true, true, false, false, false, false);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                try {
                    errDlg.show();
                } catch (Exception e) {
                    Utils.logE(e);
                }
                return false;
            } else {
                // No ERROR Message from server but due to other reasons it may
                // be null
                return true;
            }
        } catch (Exception e) {
            Utils.logE(e);
        }

        return true;
    }




    /**
     * Success path. TRANS_STATUS is true, but the result code is RESULT_OK only when the server
     * message is non-empty. If confirmresponse was never set, for example when the server gave no
     * response, the error path is taken with an empty message.
     */
    public void close() {
        Utils.logD("close");
        if (Globals.confirmresponse == null) {
            closeError("");
            return;
        }
        Intent intent_migrate = new Intent();
        intent_migrate.putExtra("TRANS_STATUS", true);
        Utils.logD("TRANS_STATUS" + " : " + "true");
        intent_migrate.putExtra("MESSAGE", Globals.confirmresponse.getMessage());
        Utils.logD("MESSAGE" + " : " + Globals.confirmresponse.getMessage());

        if (Utils.isValidString(Globals.confirmresponse.getMessage())) {
            setResult(RESULT_OK, intent_migrate);
        } else {
            setResult(RESULT_CANCELED, intent_migrate);
        }
        finish();
    }

    /**
     * The caller can tell the cases apart by result code: a non-empty error gives RESULT_OK with
     * TRANS_STATUS false, while an empty one gives RESULT_CANCELED.
     */
    public void closeError(String err) {
        Utils.logD("closeError");
        Intent intent_migrate = new Intent();
        intent_migrate.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS" + " : " + "false");
        intent_migrate.putExtra("MESSAGE", err);
        Utils.logD("MESSAGE" + " : " + err);

        if (Utils.isValidString(err)) {
            setResult(RESULT_OK, intent_migrate);
        } else {
            setResult(RESULT_CANCELED, intent_migrate);
        }
        finish();
    }



    /**
     * Runs one confirmation request. Its three steps communicate only through Globals.lastErrMsg
     * and Globals.confirmresponse, not through the return value, which is always null.
     */
    public class confirmationTask extends
            AsyncTask<UberCmsBcConfirmationRequestModel, Object, Object> {
        @Override
        public Object doInBackground(UberCmsBcConfirmationRequestModel... upizoRequest) {
            try {
                String strUrl = FingPayUtils.getConfirmUrl();
                UberCmsBcConfirmationRequestModel orequest = upizoRequest[0];
                InputStream httpResponse = null;

                // The request is sent only when both the URL and the serialized body are
                // non-empty. Otherwise neither global is set, and onPostExecute ends in
                // closeError("") through close().
                if (Utils.isValidString(strUrl) && orequest != null) {
                    String requestStr = gson.toJson(orequest);
                    if (Utils.isValidString(requestStr)) {
                        httpResponse = HttpRequest.postDataLogin(strUrl, requestStr,
                                getContext(ConfirmationScreen.this), loginKey,dataSource.shardPreferences.getValue("SUPER_MERCHANTID"));

                        if (httpResponse != null) {
                            GeneralResponse oauthResponse = (GeneralResponse) Utils.parseResponse(
                                    httpResponse, GeneralResponse.class,
                                    getApplicationContext());

                            String status = oauthResponse.toString();
                            Utils.logD(status);
                            // Success stores the whole response for close(). Failure stores the
                            // server message, which onPostExecute then shows in a dialog.
                            if (oauthResponse.isStatus() == true) {
                                status = oauthResponse.toString();
                                Utils.logD(status);
                                Globals.confirmresponse = oauthResponse;
                            } else {
                                String err = oauthResponse.getMessage();

                                Globals.lastErrMsg = oauthResponse.getMessage();
                                Utils.logD(err);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // An exception, such as a failed parse or network call, overwrites the error only
                // when no server message was already stored.
                if (Utils.isValidString(Globals.lastErrMsg) == false) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {

            // bRet is false only when an error dialog is now showing, so the screen stays open. It
            // is true with a non-empty message only when the dialog could not be shown (activity
            // finishing or an exception), and closeError then returns that message.
            boolean bRet = showErrorIfAny(ConfirmationScreen.this);
            if (bRet) {
                if (Utils.isValidString(Globals.lastErrMsg)) {
                    closeError(Globals.lastErrMsg);
                } else {
                    close();
                }
            }
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Clears the result of any earlier request, so a new confirmation is judged only by
            // what this run stores.
            Globals.lastErrMsg = "";
            Globals.confirmresponse = null;
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(getContext(ConfirmationScreen.this));
            } catch (Exception exp) {
                Utils.logE(exp.toString());
            }
        }

    }


    @Override
    public void onDestroy() {

        try {
            // The progress dialog is dismissed here only when the activity is being destroyed
            // without finishing.
            if (isFinishing() == false) {
                Utils.dismissProgressDialog();
            }
        } catch (Exception ex) {
            Utils.logE(ex.toString());
        }
        super.onDestroy();

    }

    /**
     * These static helpers give outside code access to the private state and methods of a given
     * screen instance.
     */
    public static Context getContext(ConfirmationScreen confirmationScreen) {
        return confirmationScreen.context;

    }
    public static boolean showErrorIfAny(ConfirmationScreen confirmationScreen) {
        return confirmationScreen.showErrorDialog();
    }

    public static void proceed(ConfirmationScreen confirmationScreen, int confirmationFlag) {
        confirmationScreen.next(confirmationFlag);
      }

    public static DataSource getDataSource(ConfirmationScreen confirmationScreen) {
        return confirmationScreen.dataSource;

    }
    public static LinearLayout getRemarksLayout(ConfirmationScreen confirmationScreen) {
        return confirmationScreen.remarksly;
    }

    public static Gson getGson(ConfirmationScreen confirmationScreen) {
        return confirmationScreen.gson;

    }

}
