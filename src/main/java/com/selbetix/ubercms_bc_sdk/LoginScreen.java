/*
 * Runs the merchant login: onCreate reads merchant, location and device extras, closes the screen
 * when the IMEI, latitude or longitude is missing, and otherwise starts an FCM token fetch and
 * checks the camera and Wi-Fi-state permissions. Once permissions are granted, LoginTask posts the
 * login request on a background thread. When no error message is pending, it calls goNext, which
 * turns the stored token into session data, AES-encrypts a JSON payload and stores the resulting
 * web view URL in Globals. goNext then starts RegTask to register the device's FCM token, and
 * RegTask's completion opens ReferenceScreen or CmsScreen. Errors pass through the shared
 * Globals.lastErrMsg: each task clears it before running and may set it on failure, and
 * showErrorDialog reads it to decide whether the flow moves on.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.CmsUberDeviceRegReqModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.SessionData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the merchant in, registers the device for push messages and builds the web view URL.
 */
public class LoginScreen extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the background tasks reach it through contextOf.
     */
    private Context context;
    private TextView versionTv;
    /**
     * Filled from intent extras in onCreate. superMerchId must parse as an integer for
     * registerFcmToken, and secretkey needs at least 32 characters for buildingUrlForWebView.
     */
    private String merchantid, secretkey, uniqueid, superMerchId, amount, imei, mobileNumber,referenceId;
    /**
     * Read from extras with a default of 0, and onCreate treats 0 as missing and closes the
     * screen.
     */
    private double longitude, latitude;
    /**
     * Preferences file "uber_sdk"; checkPermissions writes a flag into it each time it has to ask
     * for permissions.
     */
    private SharedPreferences permissionStatus;
    private EditText ed1, ed2, ed3;
    private Button Button;
    private DataSource dataSource;
    private CustomDialog errDlg;
    /**
     * Shared with the task classes through gsonOf to serialize request models.
     */
    private Gson gson = new Gson();
    /**
     * Last web view URL built by buildingUrlForWebView, mirrored into Globals.urlForWebView.
     */
    private String url = null;
    /**
     * Starts as an empty map in onCreate and is replaced by the ADDITIONAL_PARAMS extra when one
     * is present. It is sent both in the login request and in the encrypted payload.
     */
    private Map<String, String> additionalParams;
    private boolean amountEditable = false;
    private String txnId;
    private String name;
    /**
     * typeref defaults to 100, which sends goNextScreen to ReferenceScreen; any other value opens
     * CmsScreen. type is only logged, because the login request always uses login type 2.
     */
    private int type, device, cashtype, typeref;
    /**
     * All entries are checked by checkPermissions, but onActivityResult looks only at the first
     * one.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CAMERA};
    private boolean sentToSettings = false;
    /**
     * Request code matched in onRequestPermissionsResult; REQUEST_PERMISSION_SETTING is the one
     * matched in onActivityResult.
     */
    private final static int PERMISSION_CALLBACK_CONSTANT = 100;
    private final static int REQUEST_PERMISSION_SETTING = 101;
    /**
     * The bare "AES" name leaves the cipher mode and padding to the provider's default, and the
     * same name labels the key spec in generateKey.
     */
    private static final String ALGO = "AES";


    /**
     * Requests only the permissions still missing; the answer comes back in
     * onRequestPermissionsResult with code 100. When nothing is missing, the login starts at once.
     */
    private void checkPermissions() {
        Utils.logD("check permissions");
        List<String> ungrantedPermissions = getUngrantedPermissions();
        if (!ungrantedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(LoginScreen.this,
                    ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]),
                    PERMISSION_CALLBACK_CONSTANT);
            // The key written here is the first required permission's name, set to true whenever a
            // request has to be made.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(requiredPermissions[0], true);
            editor.commit();
        } else {
            //if already permission granted
            Utils.logD("proceed after permission");
            proceedAfterPermission();
        }
    }

    /**
     * Base64-encodes the key's bytes in the platform default charset. For example, a 32-character
     * ASCII key gives 32 bytes, which become 11 Base64 groups, so 44 characters ending in one "=".
     * The older-API branch uses android.util.Base64 DEFAULT, which adds a line terminator.
     */
    public static String encodeKey(String key) {
        byte[] encodedBytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encodedBytes = Base64.getEncoder().encode(key.getBytes());
        } else {
            encodedBytes = android.util.Base64.encode(key.getBytes(), android.util.Base64.DEFAULT);
        }
        return new String(encodedBytes);
    }

    /**
     * Decodes the Base64 key back into raw bytes, encrypts the text's default-charset bytes and
     * returns the ciphertext as Base64. Crypto exceptions propagate to the caller, which is goNext
     * through buildingUrlForWebView.
     */
    public static String encrypt(String str, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Key aesKey = generateKey(key);
        Cipher cipher = Cipher.getInstance(ALGO);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encrypted = cipher.doFinal(str.getBytes());//utf-8
        System.out.println("Encrypted:" + new String(encrypted));//utf-8
        String encodedString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encodedString = Base64.getEncoder().encodeToString(encrypted);
        } else {
            encodedString = android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
        }
        return encodedString;
    }

    /**
     * The decoded byte length sets the AES key size. Only 16, 24 or 32 bytes are accepted by
     * cipher.init; a key built from 32 characters decodes to 32 bytes, which gives AES-256.
     */
    private static Key generateKey(String key) {
        byte[] decoded;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoded = Base64.getDecoder().decode(key.getBytes());
        } else {
            decoded = android.util.Base64.decode(key, android.util.Base64.DEFAULT);
        }
        Key aesKey = new SecretKeySpec(decoded, ALGO);
        return aesKey;
    }

    /**
     * Builds a new ArrayList on each call, which is empty when every required permission is
     * granted. onRequestPermissionsResult relies on that concrete type when it casts the result.
     */
    private List<String> getUngrantedPermissions() {
        List<String> ungrantedPermissions = new ArrayList<>();
        for (String p : requiredPermissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED)
                ungrantedPermissions.add(p);
        Utils.logD("permissions ungranted :" + ungrantedPermissions.toString());
        return ungrantedPermissions;
    }


    /**
     * Runs on the UI thread after a login with no pending error message. It reads the stored token
     * and extracts its data, and only with valid data does it build and encrypt the web view
     * payload. Device registration starts at the end either way.
     */
    private void goNext() {
        String tokendata = dataSource.shardPreferences.getValue("TOKEN");
        Utils.logD("token loaded: " + Utils.isValidString(tokendata));
        String datas = null;
        try {
            // A parse failure shows an alert and leaves datas null, so the payload step is
            // skipped.
            datas = Utils.parseJwtAndExtractData(LoginScreen.this, tokendata);

        } catch (Exception e) {
            Utils.logD("Exception: " + e);
            Utils.showSimpleAlert(this, "Exception" + e.toString());
        }
        if (Utils.isValidString(datas)) {
            SessionData sessionData = new Gson().fromJson(datas, SessionData.class);
            Utils.logD("SessionData: " + sessionData);

            JSONObject jwtJson = new JSONObject();
            try {
                // A null or empty map is written as JSON null rather than as an empty object.
                if (additionalParams != null && !additionalParams.isEmpty()) {
                    jwtJson.put("additionalParams", new JSONObject(additionalParams));

                } else {
                    jwtJson.put("additionalParams", (Object) null); // Explicitly set to null

                }
                // Coordinates and the login type are written as strings. "2" matches the fixed
                // login type that proceedAfterPermission sends.
                jwtJson.put("latitude", String.valueOf(latitude));
                jwtJson.put("loginType", "2");
                jwtJson.put("longitude", String.valueOf(longitude));
                jwtJson.put("supermerchantId", superMerchId);
                jwtJson.put("merchantId", merchantid);
                jwtJson.put("merchantPin", "");
                jwtJson.put("mobileNumber", mobileNumber);
                jwtJson.put("amount", amount);
                jwtJson.put("superMerchantSkey", secretkey);

                // The key is converted to text first, and only text accepted by
                // Utils.isValidNumber is sent; anything else is written as JSON null.
                if (Utils.isValidNumber(String.valueOf(sessionData.getAdditionalParamPrimaryKey()))) {
                    jwtJson.put("additionalParamsPrimaryKey", String.valueOf(sessionData.getAdditionalParamPrimaryKey()));
                } else {
                    jwtJson.put("additionalParamsPrimaryKey", (Object) null);
                    Utils.logD("additionalParamsPrimaryKey : null");
                }

                // Parses the org.json text into a Gson map and serializes it again with Gson; that
                // Gson string is what gets encrypted.
                Map<String, Object> jwtMap = new Gson().fromJson(jwtJson.toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                Utils.logD("jsonForWebView built with " + jwtMap.size() + " fields");

                // The secret key goes in as-is. A key shorter than 32 characters makes substring
                // throw, and the generic catch below absorbs it, so no URL is built.
                buildingUrlForWebView(new Gson().toJson(jwtMap), secretkey);
            } catch (JSONException e) {
                Utils.logD("Exception: " + e);
            } catch (NoSuchAlgorithmException e) {
                Utils.logD("Exception: " + e);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.logD("Exception: " + e);
            }
        } else {
            Utils.logD("invalid jwdata");
        }
        // Called even when the token data was invalid or encryption failed, so the flow still
        // reaches RegTask and the next screen.
        registerFcm();
    }

    /**
     * Takes the first 32 characters of the secret and Base64-encodes them. That text is the AES
     * key, because encrypt decodes it back to 32 bytes, and it is also sent as the skey parameter.
     * The encrypted Base64 text is Base64-encoded a second time and URL-encoded into the data
     * parameter.
     */
    public void buildingUrlForWebView(String jwtJsonString, String superMerchantSkey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String superMerchantSkey32bytes = superMerchantSkey.substring(0, 32);
        String encodedBase64Key = encodeKey(superMerchantSkey32bytes);
        Utils.logD("EncodedBase64Key =  + encodedBase64Key");
        String strToEncrypt = jwtJsonString;
        Utils.logD("String need to be encrypted, length " + strToEncrypt.length());
        String encryptedStr = encrypt(strToEncrypt, encodedBase64Key);
        System.out.println("Cipher Text: Encryption of str = " + encryptedStr);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.logD("Cipher Text: Base64  Encryption of str = " + Base64.getEncoder().encodeToString(encryptedStr.getBytes()));
        } else {
            Utils.logD("Cipher Text: Base64 " + "Encryption of str = " + android.util.Base64.encodeToString(encryptedStr.getBytes(), android.util.Base64.DEFAULT));
        }

        // The two branches differ only in the Base64 encoder. On older APIs the DEFAULT flag adds
        // line terminators, which URLEncoder then percent-encodes into the URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            url = "https://portal.example/UberCMSBC/#/login-from-sdk?" +
                    "data=" + URLEncoder.encode(Base64.getEncoder().encodeToString(encryptedStr.getBytes())) +
                    "&skey=" + URLEncoder.encode(encodedBase64Key) +
                    "&billerName=";
        } else {

            url = "https://portal.example/UberCMSBC/#/login-from-sdk?" +
                    "data=" + URLEncoder.encode(android.util.Base64.encodeToString(encryptedStr.getBytes(), android.util.Base64.DEFAULT)) +
                    "&skey=" + URLEncoder.encode(encodedBase64Key) +
                    "&billerName=";
        }


        // The URL leaves this class only through Globals, not through the Intent extras set in
        // goNextScreen.
        Globals.urlForWebView = url;
        Utils.logD("URL is built");
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands the started screen's result to this activity's caller,
     * which is needed because finish() closes this screen right after startActivity. Only the
     * ReferenceScreen branch adds REFERENCE_ID.
     */
    private void goNextScreen() {
        if (typeref == 100) {
            Utils.logD("ref id");
            Intent i = new Intent(context, ReferenceScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            i.putExtra("LATITUDE", latitude);
            i.putExtra("LONGITUDE", longitude);
            i.putExtra("MERCHANT_ID", merchantid);
            i.putExtra("IMEI", imei);
            i.putExtra("SUPER_MERCHANTID", superMerchId);
            i.putExtra("REFERENCE_ID", referenceId);
            i.putExtra("AMOUNT", amount);
            startActivity(i);
            finish();
        }else {
        Utils.logD("cms screen");
        Intent i = new Intent(context, CmsScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        i.putExtra("LATITUDE", latitude);
        i.putExtra("LONGITUDE", longitude);
        i.putExtra("MERCHANT_ID", merchantid);
        i.putExtra("IMEI", imei);
        i.putExtra("SUPER_MERCHANTID", superMerchId);
        i.putExtra("AMOUNT", amount);
        startActivity(i);
        finish();
    }}

    /**
     * Copies the intent values into a login request and runs LoginTask. The login type is fixed at
     * 2 whatever TYPE was passed.
     */
    private void proceedAfterPermission() {
        Utils.logD("proceedAfterPermission method");
        LoginRequestData loginRequestData = new LoginRequestData();
        Utils.logD("type :" + type);
        loginRequestData.setLoginType(2);
        loginRequestData.setSuperMerchantId(superMerchId);
        loginRequestData.setMerchantId(merchantid);
        loginRequestData.setSuperMerchantSkey(secretkey);
        loginRequestData.setLatitude(latitude);
        loginRequestData.setLongitude(longitude);
        // additionalParams can be null here when the ADDITIONAL_PARAMS extra held null, so it is
        // only set when present.
        if (additionalParams != null) {
            loginRequestData.setAdditionalParams(additionalParams);
        }
        new LoginTask().execute(loginRequestData);


    }

    //firebase token
    private void registerFCMToken() {
        // Started in onCreate alongside the permission check. It only caches the token under
        // FCM_TOKEN, and a failed fetch is just logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {

                    Utils.logD("Fetching FCM registration token failed" + task.getException());
                    return;
                }
                String token = task.getResult();
                Utils.logD("Token Login Response " + token);
                dataSource.shardPreferences.set("FCM_TOKEN", token);
            }
        });
    }

    //firebaseregister
    private void registerFcm() {
        Utils.logD("register fcm");
        // Reuses the token cached by registerFCMToken; null means that fetch has not stored one
        // yet, so the token is fetched again.
        String value1 = dataSource.shardPreferences.getValue("FCM_TOKEN");
        if (value1 != null) {
            registerFcmToken(dataSource.shardPreferences.getValue("FCM_TOKEN"));
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        if (Utils.isValidString(token)) {
                            Utils.logD("FCM TOKEN : " + token);
                            dataSource.shardPreferences.set("FCM_TOKEN", token);
                            registerFcmToken(token);
                        }
                    } else {
                        // In this case, and when the token is empty, no RegTask starts, so this
                        // path never reaches goNextScreen.
                        Utils.showToast(LoginScreen.this, "Task Incomplete");
                    }
                }
            });

        }
    }

    //register firebase
    private void registerFcmToken(String token) {
        // Fills the device registration model and starts RegTask. Integer.valueOf throws
        // NumberFormatException when superMerchId is null or not numeric. The MAC address field
        // carries Utils.getUniqueDeviceId, and the app version and SDK type are fixed values.
        CmsUberDeviceRegReqModel model = new CmsUberDeviceRegReqModel();
        model.setFcmToken(token);
        model.setMacAddress(Utils.getUniqueDeviceId(getApplicationContext()));
        model.setAppVersion("1");
        model.setMerchantLoginId(merchantid);
        model.setSuperMerchantId(Integer.valueOf(superMerchId));
        model.setSdkType(2);
        new RegTask().execute(model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request code is handled, and only the first required permission is
        // checked before the login starts.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            if (ContextCompat.checkSelfPermission(LoginScreen.this, requiredPermissions[0])
                    == PackageManager.PERMISSION_GRANTED) {
                //Got Permission
                proceedAfterPermission();

            } else {
                Utils.logD("permission");

            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bars. While the keyboard is showing, its height
        // replaces the bottom padding so the content stays above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Set status bar icons to dark (for light status bar background)
            windowInsetsController.setAppearanceLightStatusBars(true);
            // Optional: Set navigation bar icons to dark as well
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        Utils.logD("in the login");
        context = this;
        dataSource = new DataSource(this);
        // Opens the preferences file used to record permission requests.
        permissionStatus = context.getSharedPreferences("uber_sdk", Context.MODE_PRIVATE);

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);

        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        // Each extra falls back to null, false, 0 or the stated default. Mobile number and amount
        // are turned into empty strings so the payload never carries null for them.
        Intent i = getIntent();
        if (i != null) {
            superMerchId = i.getStringExtra("SUPER_MERCHANTID");
            merchantid = i.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            secretkey = i.getStringExtra("SECRET KEY");
            Utils.logD("secret key received: " + Utils.isValidString(secretkey));
            uniqueid = i.getStringExtra("UNIQUE_ID");
            name = i.getStringExtra("NAME");
            mobileNumber = i.getStringExtra("MOBILE_NUMBER");
            name = i.getStringExtra("NAME");
            if (!Utils.isValidString(mobileNumber))
                mobileNumber = "";
            amount = i.getStringExtra("AMOUNT");
            if (!Utils.isValidString(amount))
                amount = "";

            imei = i.getStringExtra("IMEI");
            Globals.imei = imei;
            amountEditable = i.getBooleanExtra("AMOUNT_EDITABLE", false);
            latitude = i.getDoubleExtra("LATITUDE", 0);
            longitude = i.getDoubleExtra("LONGITUDE", 0);
            // The empty map is the default; a present ADDITIONAL_PARAMS extra replaces it, which
            // may also be null.
            additionalParams = new HashMap<>();
            if (i.hasExtra("ADDITIONAL_PARAMS")) {
                additionalParams = (Map<String, String>) i.getSerializableExtra("ADDITIONAL_PARAMS");
            }
            type = i.getIntExtra("TYPE", 3);
            cashtype = i.getIntExtra("CASHTYPE", 2);
            typeref = i.getIntExtra("TYPE_REF", 100);
            referenceId = i.getStringExtra("REFERENCE_ID");
        }
        // The checks run in order, so only the first failing value is shown. finish() does not end
        // onCreate, which is why the preference writes below still run.
        if (!Utils.isValidString(imei)) {
            Utils.showToast(context, "Invalid IMEI " + imei);
            finish();
        } else if (latitude == 0) {
            Utils.showToast(context, "Invalid Latitude");
            finish();

        } else if (longitude == 0) {
            Utils.showToast(context, "Invalid Longitude");
            finish();
        } else {
            // The token fetch starts before the permission check, so it usually runs at the same
            // time as the login request.
            registerFCMToken();
            checkPermissions();
        }
        // Stores the merchant and super merchant ids in shared preferences, even when the screen
        // is closing.
        dataSource.shardPreferences.set("USERNAME_PREF", merchantid);

        dataSource.shardPreferences.set("SUPER_MERCHANTID", superMerchId);
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed only while the activity is not finishing, and any
        // failure is just logged.
        try {
            if (!LoginScreen.this.isFinishing())
                Utils.dismissProgressDialog();
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
            if (allgranted) {
                Utils.logD("allgranted");
                proceedAfterPermission();
            } else if (Utils.isValidArrayList((ArrayList<String>) getUngrantedPermissions())) {
                Utils.logD("list ungrantedpermissions :" + getUngrantedPermissions().toString());
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(LoginScreen.this);
                builder.setTitle(getString(R.string.need_permissions));
                builder.setMessage(getString(R.string.device_permission));
                builder.setPositiveButton(getString(R.string.grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Asks for the full required set again, and the answer comes back to this
                        // same method.
                        ActivityCompat.requestPermissions(LoginScreen.this,
                                requiredPermissions,
                                PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing without granting leaves the blank screen open with no login
                        // started.
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Utils.logD("else allgranted");
                Toast.makeText(getBaseContext(), getString(R.string.unable_toget_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true when the caller may continue and false when an error dialog was shown. The
     * message is cleared so the next task does not show it again. A finishing activity and an
     * empty message both return true, and an exception thrown before ret is cleared also lets the
     * flow continue.
     */
    private boolean showErrorDialog() {
        boolean ret = true;
        try {
            if (LoginScreen.this.isFinishing()) {
                return ret;
            }

            if ((Globals.lastErrMsg != null) && (Globals.lastErrMsg.length() > 0)) {
                errDlg = new CustomDialog(LoginScreen.this, Globals.lastErrMsg, true, false, false, false, false, false);
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                ret = false;
                errDlg.show();
            }
        } catch (Exception e) {
            Utils.logE(e);
        }
        return ret;
    }


    /**
     * TRANS_STATUS is always false. The result code depends only on the message: RESULT_OK with a
     * non-empty message and RESULT_CANCELED otherwise.
     */
    public void closeError(String msg) {
        Utils.logD("closeError");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : false");
        returnIntent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);
        returnIntent.putExtra("TXN_ID", txnId);
        Utils.logD("TXN ID :" + txnId);

        if (Utils.isValidString(msg)) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }
        finish();

    }


    /**
     * Static accessors that pass this activity's private state and methods to the task classes
     * below.
     */
    public static Context contextOf(LoginScreen x) {
        return x.context;
    }

    public static String imeiOf(LoginScreen x) {
        return x.imei;
    }

    public static String superMerchIdOf(LoginScreen x) {
        return x.superMerchId;
    }

    public static Gson gsonOf(LoginScreen x) {
        return x.gson;
    }

    public static DataSource dataSourceOf(LoginScreen x) {
        return x.dataSource;
    }

    public static boolean invokeShowErrorDialog(LoginScreen x) {
        return x.showErrorDialog();
    }

    public static void invokeGoNext(LoginScreen x) {
        x.goNext();
    }

    public static void invokeGoNextScreen(LoginScreen x) {
        x.goNextScreen();
    }

    public static void invokeRegisterFcmToken(LoginScreen x, String s) {
        x.registerFcmToken(s);
    }

    /**
     * Posts the login request off the UI thread and returns null in every case; failures are
     * reported only through Globals.lastErrMsg.
     */
    public class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {
        @Override
        public Object doInBackground(LoginRequestData... args) {
            try {
                String url = null;
                LoginResponse loginResponse = null;
                url = FingPayUtils.getLoginUrl();
                LoginRequestData requestData = (LoginRequestData) args[0];
                // A missing URL, request or response stream sets no error message, so
                // onPostExecute still calls goNext.
                if (Utils.isValidString(url) && requestData != null) {
                    String jsondata = gsonOf(LoginScreen.this).toJson(requestData);
                    if (Utils.isValidString(jsondata)) {
                        InputStream responseStream = HttpRequest.postDataLogin(url, jsondata, contextOf(LoginScreen.this), imeiOf(LoginScreen.this), superMerchIdOf(LoginScreen.this));
                        if (responseStream != null) {
                            loginResponse = (LoginResponse) Utils.parseResponseLogin(responseStream, LoginResponse.class, Utils.isGzipEnabled(contextOf(LoginScreen.this)), contextOf(LoginScreen.this));
                            if (loginResponse != null) {
                                Utils.logD(loginResponse.toString());
                                // Success needs both a true status and a data object, which is
                                // stored in Globals.merchantLoginData.
                                if (loginResponse.isStatus() && (loginResponse.getData() != null)) {
                                    MerchantLoginData merchantLoginData = loginResponse.getData();
                                    if (merchantLoginData != null) {
                                        Globals.merchantLoginData = merchantLoginData;
                                    }
                                } else {
                                    // A null or empty server message counts as no error for
                                    // showErrorDialog, so the flow goes on to goNext.
                                    Globals.lastErrMsg = loginResponse.getMessage();
                                }

                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }

                        }

                    }

                }
            } catch (Exception e) {
                // Keeps any message already set and records the exception text only when none is
                // pending.
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();


            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                if (!LoginScreen.this.isFinishing())
                    Utils.dismissProgressDialog();
            } catch (Exception e) {
                Utils.logE(e.toString());
            }


            // goNext runs only when showErrorDialog found nothing to show.
            if (invokeShowErrorDialog(LoginScreen.this)) {

                invokeGoNext(LoginScreen.this);

            }

            super.onPostExecute(result);

        }

        @Override
        public void onPreExecute() {

            // Clears the shared error before the request so an earlier failure cannot stop this
            // run; any previous progress dialog is dismissed before a new one is shown.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(contextOf(LoginScreen.this));
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Registers the device's FCM token, then moves to the next screen unless an error message is
     * pending.
     */
    public class RegTask extends AsyncTask<CmsUberDeviceRegReqModel, Object, Object> {
        @Override
        public Object doInBackground(CmsUberDeviceRegReqModel... args) {
            try {
                String url = null;
                GeneralResponse response = null;
                url = FingPayUtils.getdevUrl();
                CmsUberDeviceRegReqModel requestData = (CmsUberDeviceRegReqModel) args[0];
                if (Utils.isValidString(url) && requestData != null) {
                    String jsondata = gsonOf(LoginScreen.this).toJson(requestData);
                    if (Utils.isValidString(jsondata)) {
                        InputStream responseStream = HttpRequest.postDataLogin(url, jsondata, contextOf(LoginScreen.this), imeiOf(LoginScreen.this), superMerchIdOf(LoginScreen.this));
                        if (responseStream != null) {
                            // A null parse result makes toString throw here, and the catch below
                            // records it as the error message.
                            response = (GeneralResponse) Utils.parseResponse(responseStream, GeneralResponse.class, getApplicationContext());
                            Utils.logD(response.toString());
                            // A false status is only logged and sets no error, so the next screen
                            // still opens after a rejected registration.
                            if (response.isStatus()) {
                                Utils.logD(response.toString());
                            } else {
                                Utils.logD(response.getMessage());
                            }
                        }

                    }

                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();


            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                if (!LoginScreen.this.isFinishing())
                    Utils.dismissProgressDialog();
            } catch (Exception e) {
                Utils.logE(e.toString());
            }


            // goNextScreen also finishes this activity, so it runs only when no error dialog is
            // showing.
            if (invokeShowErrorDialog(LoginScreen.this)) {

                invokeGoNextScreen(LoginScreen.this);

            }

            super.onPostExecute(result);

        }

        @Override
        public void onPreExecute() {

            // Clears the message left by LoginTask so that only a failure in this registration can
            // block navigation.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(contextOf(LoginScreen.this));
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }
}
