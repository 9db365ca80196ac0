/*
 * Runs a barcode scan through the ZXing IntentIntegrator, posts the scanned text with location,
 * login id and device id as JSON on a background AsyncTask, then either opens the next screen with
 * the returned model or shows an error dialog. Control runs from the scan button to initiateScan,
 * then onActivityResult builds a QrRequestModel and starts AmountTask. The task reports its
 * outcome only through shared fields: qrResponseModel, isLogout and Globals.lastErrMsg are written
 * in doInBackground and read on the UI thread by onPostExecute via showErrorDialog. onPreExecute
 * resets the last two so that each run starts clean.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsTataCapitalScanScreen extends BaseActivity
{
    private Context context;
    private DataSource dataSource;

    private int superMerchantID;

    private Double latitude;
    private Double longitude;
    private String imei;

    /**
     * Replaced only when the server reports success with non-null data, and handed to the next
     * screen as the RESP_MODEL extra.
     */
    public TataCapitalQrResponseModel qrResponseModel;
    private TextView screenTv;
    private TextView versionTv;
    private Button scanBtn;

    private boolean goBack = false;


    private CustomDialogRnfi errDlg;

    /**
     * Set by AmountTask for the two logout status codes and reset in onPreExecute; showErrorDialog
     * clears it and passes true as the dialog's last argument.
     */
    private boolean isLogout;

    private Gson gson = new Gson();


    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.cms_icici_scan_screen);

        EdgeToEdge.enable( this );
        // Pads the root by the system bar sizes, and lets the keyboard height replace the bottom
        // padding while the keyboard is shown. For example, a 48px nav bar and a 300px keyboard
        // give a bottom padding of 300.
        ViewCompat.setOnApplyWindowInsetsListener( findViewById( R.id.main ), ( v, insets ) -> {
            Insets systemBars = insets.getInsets( WindowInsetsCompat.Type.systemBars() );
            Insets ime = insets.getInsets( WindowInsetsCompat.Type.ime() );

            v.setPadding( systemBars.left, systemBars.top, systemBars.right, systemBars.bottom );

            if ( ime.bottom > 0 )
            {
                v.setPadding( v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom );
            }
            return insets;
        } );

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController( getWindow(), getWindow().getDecorView() );

        if ( windowInsetsController != null )
        {
            windowInsetsController.setAppearanceLightStatusBars( true );
            windowInsetsController.setAppearanceLightNavigationBars( true ); // Dark nav icons on light background
        }

        context = this;
        dataSource = new DataSource( this );

        // Missing extras fall back to 0.0 for the coordinates, -1 for the super merchant id and
        // null for the device id; the device id is sent only when non-empty.
        Intent iGet = getIntent();
        if ( iGet != null )
        {
            latitude = iGet.getDoubleExtra( "LATITUDE", 0.0 );
            longitude = iGet.getDoubleExtra( "LONGITUDE", 0.0 );
            imei = iGet.getStringExtra( "IMEI" );
            superMerchantID = iGet.getIntExtra( "SUPER_MERCHANTID", -1 );
        }

        screenTv = findViewById( R.id.tv_screen_name );
        // Fixed corporate ids get fixed titles, and any other id takes the super merchant name
        // from the selected corporate model.
        if ( Globals.selectedCorporate == 1099 )
            screenTv.setText( "Tata Capital" );
        else if ( Globals.selectedCorporate == 1108 )
            screenTv.setText( "Leyan Global" );
        else if ( Globals.selectedCorporate == 1117 )
            screenTv.setText( "NIF" );
        else if ( Globals.selectedCorporate == 1131 )
            screenTv.setText( getString( R.string.rnvp_tch ) );
        else
            screenTv.setText( Globals.selectedCorporateModel.getSuperMerchantName() );

        versionTv = findViewById( R.id.tv_version );
        String appVersion = Utils.getVersion( context );
        // The version label keeps its layout text when no version string is available.
        if ( Utils.isValidString( appVersion ) )
            versionTv.setText( "Version : " + appVersion );

        scanBtn = findViewById( R.id.btn_scan_qr );
        scanBtn.setOnClickListener( listener );
    }

    private void goNext()
    {
        Intent iNext = new Intent( context, CmsTataCapitalScreen.class );
        // The forward-result flag hands any result the next screen sets to this activity's caller,
        // and finish removes this screen so that back skips it.
        iNext.addFlags( Intent.FLAG_ACTIVITY_FORWARD_RESULT );
        iNext.putExtra( "RESP_MODEL", qrResponseModel );
        startActivity( iNext );
        finish();
    }

    /**
     * Returns true when no error message is pending. Otherwise it shows a non-cancelable dialog
     * (the logout variant when isLogout is set), dismisses the progress dialog and returns false
     * so the caller stays on this screen.
     */
    private boolean showErrorDialog()
    {
        boolean proceedNext = true;

        if ( ( Globals.lastErrMsg != null ) && ( Globals.lastErrMsg.length() > 0 ) )
        {
            if ( isLogout )
            {
                isLogout = false;
                errDlg = new CustomDialogRnfi( this, Globals.lastErrMsg, false, true );
            }
            else
                errDlg = new CustomDialogRnfi( this, Globals.lastErrMsg, false, false );

            errDlg.setTitle( getString( R.string.alert_dialog_title ) );
            errDlg.setCancelable( false );

            // The message is cleared before showing so that it is shown once and cannot leak into
            // the next run's check.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();

            proceedNext = false;
        }

        return proceedNext;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // A cancelled scan clears the flag; it is set again only
        // when a non-empty scan is processed below.
        if ( resultCode == RESULT_CANCELED )
            goBack = false;

        // parseActivityResult returns null for results that do not belong to the scanner request,
        // so those are ignored here.
        IntentResult scanResult = IntentIntegrator.parseActivityResult( requestCode, resultCode, data );
        if ( scanResult != null )
        {
            String scannedContent = scanResult.getContents();

            if ( Utils.isValidString( scannedContent ) )
            {
                goBack = true;

                // Puts a backslash before each double quote, so a"b becomes a\"b in the model;
                // Gson escapes the result again when it serialises the request.
                scannedContent = scannedContent.replaceAll( "\"", "\\\\\"" );
                Utils.logD( "Scan Content : " + scannedContent );

                QrRequestModel qrRequestModel = new QrRequestModel();

                qrRequestModel.setBcLatitude( latitude );
                qrRequestModel.setBcLongitude( longitude );

                // The login id comes from stored preferences and stays unset when empty.
                String bcLoginId = dataSource.shardPreferences.getValue( "USERNAME_PREF" );
                if ( Utils.isValidString( bcLoginId ) )
                    qrRequestModel.setBcLoginId( bcLoginId );

                qrRequestModel.setScannedQr( scannedContent );

                if ( Utils.isValidString( imei ) )
                    qrRequestModel.setImei( imei );

                new AmountTask().execute( qrRequestModel );
            }
        }
    }

    /**
     * Any Throwable from starting the scanner is only printed, leaving the screen unchanged.
     */
    private View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick( View v )
        {
            if ( v.getId() == R.id.btn_scan_qr )
            {
                try
                {
                    IntentIntegrator integrator = new IntentIntegrator( CmsTataCapitalScanScreen.this );
                    // Asks the scanner not to keep this scan in its history.
                    integrator.addExtra( "SAVE_HISTORY", Boolean.FALSE );
                    integrator.initiateScan();
                }
                catch ( Throwable t )
                {
                    t.printStackTrace();
                }
            }
        }
    };

    /**
     * The String result is always null; callers learn the outcome from qrResponseModel, isLogout
     * and Globals.lastErrMsg.
     */
    public class AmountTask extends AsyncTask < QrRequestModel, Object, String >
    {
        @Override
        public String doInBackground( QrRequestModel... params )
        {
            try
            {
                String url = FingPayUtils.getTataCapitalScanUrl();

                QrRequestModel qrRequestModel = params[ 0 ];
                String json = "";
                // If the URL is invalid or the model is null, no
                // error message is set, so onPostExecute treats the run as a success and moves on
                // with the current qrResponseModel.
                if ( Utils.isValidString( url ) && ( qrRequestModel != null ) )
                {
                    json = gson.toJson( qrRequestModel );

                    if ( Utils.isValidString( json ) )
                    {
                        Utils.logD( json );

                        InputStream is = HttpRequest.postData( url, json, context );
                        if ( is != null )
                        {
                            // A null stream and a null parsed response both end with the same
                            // response_null message.
                            TataCapitalQrResponse response = ( TataCapitalQrResponse ) Utils.parseResponse( is, TataCapitalQrResponse.class );

                            if ( response != null )
                            {
                                Utils.logD( response.toString() );

                                long statusCode = response.getStatusCode();

                                // These status codes force the user to log out
                                if ( ( statusCode == 10006 ) || ( statusCode == 10018 ) )
                                {
                                    isLogout = true;
                                    Globals.lastErrMsg = response.getMessage();
                                }
                                else if ( response.isStatus() )
                                {
                                    TataCapitalQrResponseModel amountResponseModel = response.getData();
                                    if ( amountResponseModel != null )
                                        qrResponseModel = amountResponseModel;
                                    else
                                        Globals.lastErrMsg = "No data";
                                }
                                else
                                    Globals.lastErrMsg = response.getMessage();
                            }
                            else
                                Globals.lastErrMsg = getString( R.string.response_null );
                        }
                        else
                            Globals.lastErrMsg = getString( R.string.response_null );
                    }
                }
            }
            catch ( Exception e )
            {
                // A message set before the exception is kept; only when none exists does the
                // exception text become the message.
                if ( !Utils.isValidString( Globals.lastErrMsg ) )
                    Globals.lastErrMsg = e.toString();
            }

            return null;
        }

        @Override
        public void onPreExecute()
        {
            // Any earlier progress dialog is dismissed before a new one is created, so only one is
            // shown. Clearing the message keeps a stale error from being taken as this run's
            // failure.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog( context );
            isLogout = false;
        }

        @Override
        public void onPostExecute( String result )
        {
            // When a dialog is shown, showErrorDialog has already dismissed the progress dialog
            // and the user stays on this screen to scan again.
            if ( showErrorDialog() )
            {
                Utils.dismissProgressDialog();
                goNext();
            }

            super.onPostExecute( result );
        }
    }
}
