/*
 * Collects a merchant's shop details on one screen and sends them as a single JSON request. On
 * start it reads the login and super merchant ids from the launching intent, fetches eKYC data in
 * the background to prefill the name and mobile fields, and takes the device's last known
 * position, which updateUI reverse-geocodes into pincode, address, state, district, street,
 * landmark and city. The user can move the position on a map screen and attach a shop photo from
 * the gallery or camera. onActivityResult routes each result by request code into the shared
 * latitude, longitude and selectedBitmap fields. Proceed checks every field in a fixed order,
 * stops at the first failure with a dialog, and otherwise posts the filled model through
 * OnBoardTask. Both background tasks report errors through Globals.lastErrMsg, which
 * showErrorDialog reads and clears on the main thread.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PayByCashGetMerchantEkycDataInfoModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PayByCashMerchantDetailsRequestModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Activity that owns the onboarding form; its fields are shared by onCreate, the permission and
 * activity-result callbacks, and the two AsyncTask inner classes that run against this instance.
 */
public class PayByCashOnBoarding extends BaseActivity {

    public LocationManager locationManager;
    public FusedLocationProviderClient fusedLocationClient;
    public EditText shopNameEdit, otherCategoryEdit, merchantNameEdit, merchantMobileEdit, pincodeEdit, shopAddressEdit, districtEdit, streetEdit, cityEdit, landmarkEdit, shopNumberEdit;
    /**
     * Both stay 0 until a last-known fix or a map result arrives; Proceed rejects any value that
     * is not above 0, so 0,0 here means no position has been taken yet.
     */
    public double latitude = 0, longitude = 0;
    public DataSource dataSource;

    public PayByCashOnBoarding activity;
    public Spinner stateSpinner, shopCategorySpinner, workingDaysSpinner, timingsSpinner;
    /**
     * Index 0 is the placeholder that Proceed refuses; updateUI compares the geocoder's admin area
     * against these names ignoring case to pick the spinner position, and falls back to 0 when
     * none match.
     */
    public String[] states = {"Select state", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chhattisgarh",
            "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jharkhand", "Karnataka", "Kerala",
            "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha",
            "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh",
            "Uttarakhand", "West Bengal"};


    /**
     * Entries are sent to the server exactly as listed, including the leading space of the second;
     * picking "Other" shows otherCategoryEdit so the user can type a category.
     */
    public String[] storeTypes = {"Select store type", "Kirana Stores", " Mobile Shop, Recharges, Telecommunications", "Banking Kiosk and Services", "Other"};
    /**
     * The placeholder at index 0 is refused by Proceed; the other entries, including the leading
     * space on the first, go into the request unchanged.
     */
    public String[] workingDayOptions = {"Select working days", " Monday - Sunday", "Monday - Saturday", "Monday - Friday"};
    public ArrayAdapter<String> shopCategoryAdapter, workingDaysAdapter, timingsAdapter;
    /**
     * The placeholder is lowercase, unlike the other spinners' placeholders; Proceed compares it
     * ignoring case, so the casing does not matter there.
     */
    public String[] timingOptions = {"select timings", "6.00 Am - 12.00 pm & 3.00  pm - 9.00 pm", "9.00 Am - 1.00 pm & 3.00 pm - 9.00 pm", "6.00 Am - 9.00 Pm"};
    public ArrayAdapter<String> stateAdapter;
    private Button proceedBtn;
    /**
     * Each selected value holds the text of its spinner's current item, written only by the
     * item-selected listeners and null until the spinner first reports a selection.
     */
    private String selectedState, selectedShopCategory, selectedWorkingDays, selectedOpenTimings, merchantId;
    /**
     * Parsed from the bcsupermerchantid intent extra in onCreate; Proceed stops with an error
     * dialog unless it is above 0.
     */
    private int superMerchantId;
    /**
     * One reference reused for every validation, error and success dialog; each new dialog
     * replaces the previous reference.
     */
    private CustomDialogRnfi errDlg;

    /**
     * State name from the most recent geocoder result; updateUI uses it both to choose the state
     * spinner position and to find the district part of the address line.
     */
    public String adminArea;
    public Geocoder geocoder;

    public ImageView shrunkImageView, popupImageView;
    /**
     * Full-size image from the gallery or camera; only this bitmap is Base64-encoded by Proceed,
     * while the views show a shrunken or Glide-loaded copy.
     */
    public Bitmap selectedBitmap;
    private String currentPath;
    public LinearLayout mapLayout;

    public BottomSheetDialog bottomSheetDialog;
    private Gson gson = new Gson();
    /**
     * Chooses which dialog variant showErrorDialog builds, and is cleared there once used.
     */
    private boolean isLogout = false;
    public Dialog fullSizeImageDialog;
    public Button uploadButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, and the window-insets setup
        // needs the root view it contains.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_by_cash_on_boarding);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so the form is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // While the keyboard is open its height replaces the bottom padding, keeping the lower
            // fields above it; for example a 48 px navigation bar and an 800 px keyboard give a
            // bottom padding of 800.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // Kept in a field so the anonymous listeners and the two tasks can use the activity as a
        // context.
        activity = this;
        dataSource = new DataSource(activity);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Reverse-geocoding results come back in the device's default locale.
        geocoder = new Geocoder(activity, Locale.getDefault());
        proceedBtn = findViewById(R.id.btn_proceed);
        shopNumberEdit = findViewById(R.id.et_shop_number);
        shopNameEdit = findViewById(R.id.et_merchant_shop_name);
        shopCategorySpinner = findViewById(R.id.et_shop_category);
        otherCategoryEdit = findViewById(R.id.et_other_category);
        workingDaysSpinner = findViewById(R.id.et_shop_open_working_days);
        timingsSpinner = findViewById(R.id.et_shop_open_time);
        merchantNameEdit = findViewById(R.id.et_merchant_name);
        merchantMobileEdit = findViewById(R.id.et_merchant_mobile_number);
        popupImageView = findViewById(R.id.popupImageView);
        shrunkImageView = findViewById(R.id.shrunk_image);
        mapLayout = findViewById(R.id.layout_map);
        // Opens the map screen seeded with the current coordinates, which may still be 0,0; its
        // result comes back to onActivityResult under request code 1.
        mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(activity, MapsActivity.class);
                Utils.logD("---latitude----" + latitude);
                Utils.logD("---longitude----" + longitude);
                in.putExtra("latitude", latitude);
                in.putExtra("longitude", longitude);
                startActivityForResult(in, 1);
            }
        });
        pincodeEdit = findViewById(R.id.et_shop_pincode);
        shopAddressEdit = findViewById(R.id.et_merchant_shop_address);
        streetEdit = findViewById(R.id.et_street);
        cityEdit = findViewById(R.id.et_city);
        districtEdit = findViewById(R.id.et_district);
        stateSpinner = findViewById(R.id.et_state_dropdown);
        landmarkEdit = findViewById(R.id.et_landmark);
        uploadButton = findViewById(R.id.upload);
        // The upload button only opens the sheet that offers gallery or camera.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                payBottomSheet();
            }
        });
        // The name starts blank and the mobile number is filled from the stored "MOBILE_NUMBER"
        // preference; EkycTask may later overwrite both with eKYC data.
        merchantNameEdit.setText("");
        merchantMobileEdit.setText(dataSource.shardPreferences.getValue("MOBILE_NUMBER"));
        // Each spinner gets its own adapter over the arrays above, so the selected text that a
        // listener reads is the array entry itself.
        stateAdapter = (new SpinnerArrayAdapter(this,
                R.layout.custom_spinner_item,
                states));
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        shopCategoryAdapter = (new SpinnerArrayAdapter(this,
                R.layout.custom_spinner_item,
                storeTypes));
        shopCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        workingDaysAdapter = (new SpinnerArrayAdapter(this,
                R.layout.custom_spinner_item,
                workingDayOptions));
        workingDaysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        timingsAdapter = (new SpinnerArrayAdapter(this,
                R.layout.custom_spinner_item,
                timingOptions));
        timingsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stateSpinner.setAdapter(stateAdapter);
        shopCategorySpinner.setAdapter(shopCategoryAdapter);
        workingDaysSpinner.setAdapter(workingDaysAdapter);
        timingsSpinner.setAdapter(timingsAdapter);
        // With the GPS provider on, the last known location is read; otherwise a dialog asks the
        // user to turn location on, and its "NO" button closes the screen.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            getLocation();

        } else {
            showAlertMessageLocationDisabled();
        }
        Intent intent = getIntent();
        // The bcsupermerchantid extra must hold a decimal integer string, since it is parsed with
        // Integer.parseInt before anything else here uses it.
        if (intent != null) {
            superMerchantId = Integer.parseInt(intent.getStringExtra("bcsupermerchantid"));
            merchantId = intent.getStringExtra("bcloginid");
            PayByCashMerchantDetailsRequestModel payByCashMerchantDetailsRequestModel = new PayByCashMerchantDetailsRequestModel();
            payByCashMerchantDetailsRequestModel.setBcLoginId(merchantId);
            payByCashMerchantDetailsRequestModel.setBcSuperMerchantId(superMerchantId);
            // Sends only the two ids to fetch eKYC data; its result fills the name and mobile
            // fields in onPostExecute.
            new EkycTask().execute(payByCashMerchantDetailsRequestModel);
        }
        // Also fires for the initial position 0, so selectedShopCategory usually holds the
        // placeholder text rather than null before the user picks.
        shopCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedShopCategory = parent.getItemAtPosition(position).toString();
                // Matching ignores case, so only the last entry toggles the extra category field.
                if (selectedShopCategory.equalsIgnoreCase("Other")) {
                    otherCategoryEdit.setVisibility(View.VISIBLE);
                } else {
                    otherCategoryEdit.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        workingDaysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedWorkingDays = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        timingsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedOpenTimings = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Also fires when updateUI calls setSelection, so a geocoded state updates selectedState
        // without any user tap.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedState = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Checks run in the order below; the first failing field shows its own dialog and returns,
        // so only a fully valid form reaches OnBoardTask.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayByCashMerchantDetailsRequestModel payByCashMerchantDetailsRequestModel = new PayByCashMerchantDetailsRequestModel();

                // merchantId comes only from the intent extra, so a null here means the extra was
                // absent.
                if (merchantId != null) {
                    payByCashMerchantDetailsRequestModel.setBcLoginId(merchantId);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Merchant ID.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (superMerchantId > 0) {
                    payByCashMerchantDetailsRequestModel.setBcSuperMerchantId(superMerchantId);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Super Merchant ID.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // Coordinates come from the last known location or the map screen; a value of 0 or
                // below in either one fails this check.
                if (latitude > 0 && longitude > 0) {
                    payByCashMerchantDetailsRequestModel.setLatitude(latitude);
                    payByCashMerchantDetailsRequestModel.setLongitude(longitude);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Latitude and Longitude.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // Only emptiness is tested, so a field holding nothing but spaces passes; the same
                // holds for the text checks that follow.
                if (merchantNameEdit.getText() != null && !merchantNameEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setMerchantName(merchantNameEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Merchant Name.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (merchantMobileEdit.getText() != null && !merchantMobileEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setMerchantMobileNumber(merchantMobileEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Mobile Number.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // Only digits reach Integer.parseInt; empty or other text (a space, a letter) gets
                // the pincode error.
                if (pincodeEdit.getText() != null && pincodeEdit.getText().toString().matches("\\d+")) {
                    payByCashMerchantDetailsRequestModel.setPincode(Integer.parseInt(pincodeEdit.getText().toString()));
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid Pincode.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (shopNameEdit.getText() != null && !shopNameEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setShopName(shopNameEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid shop name.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (shopAddressEdit.getText() != null && !shopAddressEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setAddress(shopAddressEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid shop address.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (shopNumberEdit.getText() != null && !shopNumberEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setShopNumber(shopNumberEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid shop number.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (streetEdit.getText() != null && !streetEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setStreet(streetEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid street.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (landmarkEdit.getText() != null && !landmarkEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setLandmark(landmarkEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid landmark.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (cityEdit.getText() != null && !cityEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setCity(cityEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid city.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (districtEdit.getText() != null && !districtEdit.getText().toString().isEmpty()) {
                    payByCashMerchantDetailsRequestModel.setDistrict(districtEdit.getText().toString());
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please enter a valid district.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // Each spinner check rejects both null, meaning no selection reported yet, and its
                // own placeholder entry.
                if (selectedState != null && !selectedState.equalsIgnoreCase("Select state")) {
                    payByCashMerchantDetailsRequestModel.setState(selectedState);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please select a state.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // If "Other" is chosen but its text field is left empty, the word "Other" itself
                // is sent as the category.
                if (selectedShopCategory != null && !selectedShopCategory.equalsIgnoreCase("Select store type")) {
                    // With "Other", the category typed in its field is sent in place of the word.
                    payByCashMerchantDetailsRequestModel.setShopCategory(selectedShopCategory.equalsIgnoreCase("Other")
                            && !otherCategoryEdit.getText().toString().isEmpty()
                            ? otherCategoryEdit.getText().toString() : selectedShopCategory);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please select a shop category.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (selectedWorkingDays != null && !selectedWorkingDays.equalsIgnoreCase("Select working days")) {
                    payByCashMerchantDetailsRequestModel.setShopOpenDays(selectedWorkingDays);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please select working days.",
                            false, false);
                    errDlg.show();
                    return;
                }
                if (selectedOpenTimings != null && !selectedOpenTimings.equalsIgnoreCase("select timings")) {
                    payByCashMerchantDetailsRequestModel.setShopTimings(selectedOpenTimings);
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please select open timings.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // The full-size bitmap is encoded as PNG and Base64 into the request's image path
                // field.
                if (selectedBitmap != null) {
                    payByCashMerchantDetailsRequestModel.setImagePath(convertBitmapToBase64(selectedBitmap));
                } else {
                    errDlg = new CustomDialogRnfi(activity,
                            "Please select an image.",
                            false, false);
                    errDlg.show();
                    return;
                }
                // The fully built model is posted in the background; the result is shown by
                // OnBoardTask.onPostExecute.
                new OnBoardTask().execute(payByCashMerchantDetailsRequestModel);
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call with two choices: pick from the gallery (request code
     * 101) or take a photo (request code 3). Either choice closes the sheet at once, and the image
     * arrives later in onActivityResult.
     */
    private void payBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(PayByCashOnBoarding.this, R.style.BottomSheetDialogTheme);
        // Lets the sheet's window resize when the keyboard opens.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        @SuppressLint("InflateParams")
        final View sheetView = LayoutInflater.from(PayByCashOnBoarding.this).inflate(R.layout.upload_document_bottom_sheet, null);
        bottomSheetDialog.setContentView(sheetView);
        // Local alias captured by both click listeners so they dismiss this sheet rather than
        // whatever the field holds later.
        BottomSheetDialog sheetDialog = bottomSheetDialog;
        final LinearLayout layout_files = sheetView.findViewById(R.id.layout_files);
        final LinearLayout layout_camera = sheetView.findViewById(R.id.layout_camera);
        layout_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images collection, answered in onActivityResult
                // under code 101.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 101);
                sheetDialog.dismiss();
            }
        });
        layout_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Without the camera permission the capture intent is not started; the permission
                // is requested under code 100 instead.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 3);
                } else {
                    // onRequestPermissionsResult acts only on code 10, so after granting this the
                    // user has to tap the camera option again.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                }

                sheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    /**
     * Runs on the main thread after a task finishes. Returns true when no error is pending
     * (Globals.lastErrMsg null or empty), letting the caller go on with its success path;
     * otherwise it shows the message in a non-cancelable dialog, clears it and returns false.
     */
    private boolean showErrorDialog() {
        boolean showProgrress = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // The only difference between the two variants is the fourth constructor argument, set
            // when isLogout is true.
            if (isLogout == true) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(activity,
                        Globals.lastErrMsg,
                        false, true);
            } else {
                errDlg = new CustomDialogRnfi(activity,
                        Globals.lastErrMsg,
                        false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared before showing, so the same message cannot be shown again by the next task's
            // check.
            Globals.lastErrMsg = "";
            // The progress dialog from onPreExecute is closed before the error dialog opens.
            Utils.dismissProgressDialog();
            errDlg.show();
            showProgrress = false;
        }
        return showProgrress;
    }

    /**
     * Fetches eKYC data for the ids passed in and, when the call succeeds, prefills the merchant
     * name and mobile. The parsed data is handed from doInBackground to onPostExecute through a
     * field, not through the String result.
     */
    public class EkycTask extends AsyncTask<PayByCashMerchantDetailsRequestModel, Object, String> {

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the main
         * thread after the background work completes.
         */
        private PayByCashGetMerchantEkycDataInfoModel payByCashGetMerchantEkycDataInfoModel;

        /**
         * Clears any earlier error before the request, so a message found afterwards belongs to
         * this call, and shows the progress dialog.
         */
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(activity);
        }

        @Override
        public String doInBackground(PayByCashMerchantDetailsRequestModel... params) {
            String reqStr = "";
            InputStream inputStream = null;
            GeneralResponse ekycResponse = null;
            try {
                String ekycDetailsUrl = FingPayUtils.getEkycDetailsUrl();
                PayByCashMerchantDetailsRequestModel payByCashMerchantDetailsRequestModel = (PayByCashMerchantDetailsRequestModel) params[0];
                // An invalid URL or a null model leaves reqStr empty, so no request is sent and no
                // error message is set.
                if (Utils.isValidString(ekycDetailsUrl) && payByCashMerchantDetailsRequestModel != null) {
                    reqStr = gson.toJson(payByCashMerchantDetailsRequestModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    inputStream = HttpRequest.postDataPayByCash(ekycDetailsUrl, reqStr, activity);
                    if (inputStream != null) {
                        ekycResponse = (GeneralResponse) Utils.parseResponse(inputStream, GeneralResponse.class);
                        if (ekycResponse != null) {
                            Utils.logD(ekycResponse.toString());
                            long statusCode = ekycResponse.getStatusCode();
                            // A false status puts the server's message into the error slot and
                            // returns at once, leaving the eKYC model unset.
                            if (ekycResponse.isStatus()) {
                                if (ekycResponse.getData() != null) {
                                    Gson gson = new Gson();
                                    // getData is turned back into JSON and parsed as the eKYC
                                    // model, so whatever object type Gson produced for the data
                                    // field maps onto that class.
                                    String json = gson.toJson(ekycResponse.getData());
                                    payByCashGetMerchantEkycDataInfoModel = gson.fromJson(json, PayByCashGetMerchantEkycDataInfoModel.class);
                                }
                            } else {
                                Globals.lastErrMsg = ekycResponse.getMessage();
                                return null;
                            }
                        } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = activity.getString(R.string.response_null);
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception, including a parse failure, stores its text only if no other
                // message is pending, so an earlier, more specific message is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String reqStr) {
            if (showErrorDialog()) {
                if (payByCashGetMerchantEkycDataInfoModel != null) {
                    merchantNameEdit.setText(payByCashGetMerchantEkycDataInfoModel.getMerchantName());
                    merchantMobileEdit.setText(payByCashGetMerchantEkycDataInfoModel.getMobileNumber());
                }
                Utils.dismissProgressDialog();
            }
            super.onPostExecute(reqStr);
        }
    }

    /**
     * Posts the validated onboarding model and shows a success dialog when no error message is
     * pending afterward. It follows the same error flow as EkycTask but reads no data from the
     * response.
     */
    public class OnBoardTask extends AsyncTask<PayByCashMerchantDetailsRequestModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(activity);
        }

        @Override
        public String doInBackground(PayByCashMerchantDetailsRequestModel... params) {
            String reqStr = "";
            InputStream inputStream = null;
            GeneralResponse ekycResponse = null;
            try {
                String payByCashOnBoardUrl = FingPayUtils.getPayByCashOnBoardUrl();
                PayByCashMerchantDetailsRequestModel payByCashMerchantDetailsRequestModel = (PayByCashMerchantDetailsRequestModel) params[0];
                if (Utils.isValidString(payByCashOnBoardUrl) && payByCashMerchantDetailsRequestModel != null) {
                    reqStr = gson.toJson(payByCashMerchantDetailsRequestModel);
                }
                if (Utils.isValidString(reqStr)) {
                    Utils.logD(reqStr);
                    inputStream = HttpRequest.postDataPayByCash(payByCashOnBoardUrl, reqStr, activity);
                    if (inputStream != null) {
                        ekycResponse = (GeneralResponse) Utils.parseResponse(inputStream, GeneralResponse.class);
                        if (ekycResponse != null) {
                            Utils.logD(ekycResponse.toString());
                            long statusCode = ekycResponse.getStatusCode();
                            if (ekycResponse.isStatus()) {
                                // Null counts as no error in showErrorDialog, so a true status
                                // leads to the success dialog.
                                Globals.lastErrMsg = null;

                            } else {
                                // The server's message becomes the dialog text and the early
                                // return skips the rest.
                                Globals.lastErrMsg = ekycResponse.getMessage();
                                return null;
                            }
                        } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = activity.getString(R.string.response_null);
                        }
                    }
                }

            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String reqStr) {
            // The success dialog appears only when showErrorDialog found nothing pending.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                errDlg = new CustomDialogRnfi(activity, "Successfully onboarded", false, false);
                errDlg.show();
            }
            super.onPostExecute(reqStr);
        }
    }

    /**
     * Request code 10 is the one onRequestPermissionsResult handles by retrying getLocation.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
    }

    /**
     * "yes" opens the system location settings and leaves this screen open; "NO" closes the dialog
     * and finishes the activity.
     */
    private void showAlertMessageLocationDisabled() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Device location is turned off, Turn on the device location, Do you want to turn on Location?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * With fine-location permission, reads the fused provider's last known location and passes it
     * to updateUI; without it, asks for the permission, and a grant brings control back here
     * through onRequestPermissionsResult.
     */
    public void getLocation() {
        // Checking if permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted, get location
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // getLastLocation can deliver null when no cached fix exists, in which
                            // case the coordinates stay 0 and Proceed will refuse them until a map
                            // position is chosen.
                            if (location != null) {
                                // Location found, update UI
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                updateUI(location.getLatitude(), location.getLongitude());
                            }
                        }
                    });
        } else {
            // Permission is not granted, request it
            requestPermission();
        }
    }

    /**
     * Handles only the location request (code 10); every code is also passed on to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10) {
            // Exactly one granted result is required; a denial or an empty result array, as when
            // the request is interrupted, shows the toast instead.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                Toast.makeText(this, "Location is Requires: Please enable location to Continue", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches by request code: 101 is a gallery pick, 3 a camera capture, and 1 a map position.
     * Results that are not RESULT_OK are ignored, so cancelling keeps the previous image and
     * coordinates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 && data != null) {
                try {
                    Uri fileuri = data.getData();
                    // The full-size bitmap is stored for upload, while only a small copy is shown
                    // in the form.
                    selectedBitmap = MediaStore.Images
                            .Media.getBitmap(this.getContentResolver(),
                                    fileuri);
                    // Scaled to 50 by 50 for the inline preview; tapping the preview opens the
                    // full-size bitmap in a popup.
                    Bitmap bitmap = shrinkBitmap(selectedBitmap, 50, 50);
                    ImageView imageView = findViewById(R.id.shrunk_image);
                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showFullSizeImagePopup(selectedBitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3 && data != null && data.getExtras() != null) {
                // A capture intent without an output location returns only a small thumbnail
                // bitmap in the "data" extra, and that thumbnail is what gets uploaded.
                selectedBitmap = (Bitmap) data.getExtras().get("data");
                ImageView imageView = findViewById(R.id.shrunk_image);
                // Glide loads the bitmap into the preview instead of a shrunken copy.
                Glide.with(this).load(selectedBitmap).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFullSizeImagePopup(selectedBitmap);
                    }
                });
            } else if (requestCode == 1) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                updateUI(latitude, longitude);
            }
        }
    }

    /**
     * Scales to exactly width by height without keeping the aspect ratio, so a non-square image is
     * stretched or squeezed.
     */
    public Bitmap shrinkBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT also breaks
     * the output into lines, so the string contains newline characters.
     */
    public String convertBitmapToBase64(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Stores the coordinates and reverse-geocodes them into the address fields, the state spinner
     * and the district. It runs on the main thread, called from the location success listener and
     * from onActivityResult. Only the first geocoder match is used, and an empty result leaves
     * every field unchanged.
     */
    public void updateUI(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        try {
            // Geocoder.getFromLocation does network I/O on the calling thread. When it fails with an
            // IOException the fields stay as they are, for the user to fill in.
            List<Address> address = geocoder.getFromLocation(latitude, longitude, 1);
            // No match for the coordinates leaves every field, and the state spinner, as it was.
            if (address.size() > 0) {
                Address addressResult = address.get(0);
                String countryName = addressResult.getCountryName();
                pincodeEdit.setText(addressResult.getPostalCode());
                shopAddressEdit.setText(addressResult.getAddressLine(0));
                adminArea = addressResult.getAdminArea();
                // The loop keeps the last match, and a null admin area matches nothing, leaving
                // position 0.
                int selectedPosition = 0; // Default to the "Select state" entry
                for (int i = 0; i < states.length; i++) {
                    if (states[i].equalsIgnoreCase(adminArea)) {
                        selectedPosition = i;
                    }
                }
                stateSpinner.setSelection(selectedPosition); // Set selection in the spinner
                String fullAddress = addressResult.getAddressLine(0);
                // For "12 MG Road, Indiranagar, Bengaluru, Karnataka 560038, India" the parts are
                // "12 MG Road", " Indiranagar", " Bengaluru", " Karnataka 560038" and " India";
                // split does not trim, so parts keep their leading spaces.
                String[] addressParts = fullAddress.split(",");
                String districtPart = "";
                int districtIndex = -1; // Index of the address part containing the state

                // contains is case-sensitive and the last match wins; with admin area "Karnataka"
                // the example gives index 3, so the part before it, " Bengaluru", becomes the
                // district when there is no sub-admin area.
                for (int i = 0; i < addressParts.length; i++) {
                    String part = addressParts[i];
                    if (adminArea != null && part.contains(adminArea)) {
                        districtIndex = i;
                    }
                }
                // Without a sub-admin area, take the part just before the state as the district
                if (addressResult.getSubAdminArea() == null && districtIndex > 0) {
                    districtPart = addressParts[districtIndex - 1];
                }

                // The district comes from the sub-admin area when the geocoder gives one.
                // Otherwise it is the address part before the state, or empty if the state name
                // was not found in the address line or is in its first part.
                districtEdit.setText(addressResult.getSubAdminArea() != null ?
                        addressResult.getSubAdminArea() : districtIndex != -1 ?
                        districtPart :
                        "");
                // Any of these getters may return null, which leaves that field empty.
                streetEdit.setText(addressResult.getThoroughfare());  // For street name
                landmarkEdit.setText(addressResult.getFeatureName());
                cityEdit.setText(addressResult.getLocality());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new dialog on every call and keeps it in the field so onDestroy can close it if it
     * is still showing.
     */
    private void showFullSizeImagePopup(Bitmap bitmap) {
        fullSizeImageDialog = new Dialog(this);
        fullSizeImageDialog.setContentView(R.layout.layout_popup_image);
        // A transparent window background leaves only the layout's own views visible.
        fullSizeImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = fullSizeImageDialog.findViewById(R.id.popupImageView);
        imageView.setImageBitmap(bitmap);
        ImageView closeButton = fullSizeImageDialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullSizeImageDialog.dismiss();
            }
        });
        fullSizeImageDialog.show();
    }

    /**
     * Returns the display name a content provider reports for the URI, or the last path segment
     * when the URI is not a content URI or no name is found.
     */
    private String getFileName(Uri uri) {
        String result = null;
        // Only content URIs are queried; any other scheme goes straight to the path fallback.
        if (uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor, and a null cursor is allowed by the check
            // inside.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider has no display-name column.
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        if (result == null) {
            // May itself be null for a URI with no path segments.
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Closes any dialog still showing so its window does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fullSizeImageDialog != null && fullSizeImageDialog.isShowing()) {
            fullSizeImageDialog.dismiss();
        }
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }
}
