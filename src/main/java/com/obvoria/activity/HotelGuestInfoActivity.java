/*
 * Collects contact details and one form row per guest for a hotel room booking, then sends the
 * booking. onCreate reads the booking keys from the launching intent, starts a country-list
 * request and a room-block request through APIManager, and builds guest rows from the static
 * Constant.lastHGuestInfo. Server replies come back through onApiListener, which routes each one
 * by its request-type constant. The block reply shows or hides the submit button, the country
 * reply fills the country picker, and the booking reply decides whether the screen closes.
 * Submitting validates the contact fields, then every guest row and the terms box, and asks for
 * confirmation. Only then does it read the rows back into HotelGuestInfo objects and pass them to
 * APIManager.BookHotelRoom.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.HCountryAdapter;
import com.obvoria.adapter.HotelCommonSelectionAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityHotelGuestInfoV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.HCountryInfo;
import com.obvoria.gson.resp.HCountryResp;
import com.obvoria.model.HotelGuestInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.obvoria.utils.Constant.SUCCESS;
import static com.obvoria.utils.Utils.isEmpty;
import static com.obvoria.utils.Utils.isNotEmpty;
import static com.obvoria.utils.Utils.isValidEmailAddress;
import static com.obvoria.utils.Utils.setErrorVisibility;

/**
 * Everything runs on one screen: form rows are views inside binding.llGuestInfo, and the selection
 * and reply state is held in public fields of this activity rather than in a separate model.
 */
public class HotelGuestInfoActivity extends BaseActivity{
    public ActivityHotelGuestInfoV2Binding binding;
    public AlertMessages alertMessages;
    public HCountryAdapter countryAdapter;
    public APIManager apiManager;
    public HotelCommonSelectionAdapter commonSelectionAdapter;
    /**
     * Holds the last parsed country reply. Both the country click listener and the search filter
     * read its full list, so it must stay set after the reply is handled.
     */
    public HCountryResp countryResp;
    /**
     * Booking keys copied from intent extras in onCreate and passed unchanged to the block and
     * book requests. Each one is null when its extra is absent.
     */
    public String hotelTokenId,hotelCode,hotelResultIndex,traceId,roomIndex;
    /**
     * When false, each guest row hides its passport section and fills the three passport fields
     * with "N/A". Those fields then pass the emptiness checks, and submitRoomBookInfo sends the
     * literal "N/A" instead of reading them.
     */
    public boolean requireAllPaxDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so that the catch below can report a failure raised by
        // inflation or any later setup step.
        alertMessages = new AlertMessages(this);
        try{
            binding = ActivityHotelGuestInfoV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            hotelTokenId = getIntent().getStringExtra("hotelTokenId");
            hotelCode = getIntent().getStringExtra("hotelCode");
            hotelResultIndex = getIntent().getStringExtra("hotelResultIndex");
            traceId = getIntent().getStringExtra("traceId");
            roomIndex = getIntent().getStringExtra("roomIndex");
            requireAllPaxDetails = getIntent().getBooleanExtra("requireAllPaxDetails", false);
            Debug.e("call HotelGuestInfoActivity onCreate","hotelTokenId:"+hotelTokenId
            +" hotelCode:"+hotelCode+" hotelResultIndex:"+hotelResultIndex+" traceId:"+traceId+" hotelRoomIndex:"+roomIndex);
            // The listener must be attached before the two requests further down, so that their
            // replies reach onApiListener.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            // Marks this screen in IssueReportHelper's static state before any request starts. The
            // API listener sets the same name again on every successful reply.
            IssueReportHelper.screenName = "Hotel guest info";

            // initToolbar and initView run before the requests and before setGuestInfo, because
            // the reply handlers and the row builder both write into views that these calls wire
            // up.
            initToolbar();
            initView();
            // titleCodes has to be filled before any title dialog can open, because the dialog
            // maps a tapped position to a code by index into that list.
            initProofIDCode();
            // Both requests are started here, one after the other. The submit button's visibility
            // is decided only when the block-room reply arrives in HotelBlockRoomResponseHandle.
            apiManager.getHotelCountryList(Constant.GET_HOTEL_COUNTRY_LIST,hotelTokenId);
            apiManager.hotelBlockRoom(Constant.HOTEL_BLOCK_ROOM,hotelTokenId,hotelCode,hotelResultIndex,traceId,roomIndex);
            // Guest rows come only from Constant.lastHGuestInfo and the requireAllPaxDetails
            // extra. They do not wait for either reply.
            setGuestInfo();
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Installs the toolbar as the action bar with an up arrow. The arrow is routed through
     * onBackPressed so that it behaves like the system back key.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_guest_details));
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

    /**
     * Opens the searchable country dialog only once a country reply has produced a non-empty list.
     * Before that, or after a reply with a failing status, taps on the field do nothing.
     */
    public View.OnClickListener onCountryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (countryResp != null && countryResp.listHCountryInfo != null && !countryResp.listHCountryInfo.isEmpty()) {
                showCountrySelectionDialog(getString(R.string.hotel_alert_country_name), binding.tvInEditCountry, 1);
            }
        }
    };

    /**
     * Wires the contact section: the country field opens the picker, submit runs the checks, and
     * every contact field gets a watcher that refreshes its error text.
     */
    private void initView() {
        try{
            // Autofill is switched off through Utils only on API 26 and above, the level where
            // Android's autofill framework exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The adapter starts empty and is filled only by getHotelCountryListResponseHandle
            // when the country reply succeeds.
            countryAdapter = new HCountryAdapter(this);
            binding.tvInEditCountry.setOnClickListener(onCountryClickListener);
            binding.btnSubmit.setOnClickListener(onSubmitClickListener);

            // Each field gets its own GenericTextWatcher instance. The watcher tells the fields
            // apart by the view id it was built with, so a new field also needs a matching case in
            // its switch.
            binding.tvInEditEmail.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEmail));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditAddress.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddress));
            binding.tvInEditCountry.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCountry));
            binding.tvInEditState.addTextChangedListener(new GenericTextWatcher(binding.tvInEditState));
            binding.tvInEditCity.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCity));
            binding.tvInEditPinCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPinCode));
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Checks the contact fields in a fixed order and stops at the first failure, so only one error
     * shows at a time. For example, a bad email together with an empty address reports only the
     * email.
     */
    public View.OnClickListener onSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try{
                String email = binding.tvInEditEmail.getText().toString().trim();
                String mobile = binding.tvInEditMobileNo.getText().toString().trim();
                String address = binding.tvInEditAddress.getText().toString().trim();
                String country = binding.tvInEditCountry.getText().toString().trim();
                // The country code comes from the last list selection or the "IN" preselection,
                // not from the field text. It stays "" until one of those has happened.
                String country_code = selectedCountryCode;
                String state = binding.tvInEditState.getText().toString().trim();
                String cityName = binding.tvInEditCity.getText().toString().trim();
                String pinCode = binding.tvInEditPinCode.getText().toString().trim();

                // The email check also fails on empty text, so the message is chosen by emptiness:
                // empty text gets hotel_error_email and any other invalid text gets
                // hotel_error_email1.
                if (!isValidEmailAddress(email)) {
                    setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail,
                            isEmpty(email) ? getString(R.string.hotel_error_email) : getString(R.string.hotel_error_email1),
                            true);
                } else if (isEmpty(mobile) || mobile.trim().length() != 10) {
                    setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            isNotEmpty(mobile) ? getString(R.string.hotel_error_mobileno1) : getString(R.string.hotel_error_mobileno),
                            true);
                } else if (isEmpty(address)) {
                    setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress,
                            getString(R.string.hotel_error_address));
                } else if (isEmpty(country)) {
                    setErrorVisibility(binding.tvInLayCountry, binding.tvInEditCountry,
                            getString(R.string.hotel_error_country));
                } else if (isEmpty(state)) {
                    setErrorVisibility(binding.tvInLayState, binding.tvInEditState,
                            getString(R.string.hotel_error_state));
                } else if (isEmpty(cityName)) {
                    setErrorVisibility(binding.tvInLayCity, binding.tvInEditCity,
                            getString(R.string.hotel_error_city));
                } else if (isEmpty(pinCode)) {
                    setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode,
                            getString(R.string.hotel_error_pinc_code));
                } else if (checkPassengerInfoValidation()) {
                    if (binding.cbTermsConditions.isChecked()) {
                        // The booking request is not sent from here. It is sent only from the Yes
                        // button of this confirmation dialog.
                        showConfirmAlertDialog();
                    } else {
                        Toast.makeText(HotelGuestInfoActivity.this,
                                getString(R.string.hotel_error_terms_conditions), Toast.LENGTH_LONG).show();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(""+e.getMessage());
            }
        }
    };

    /**
     * Single listener for every request this screen makes. Each success is dispatched to a handler
     * by the request-type constant that was given when the call was made.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestType, int responseCode, String result) {
            // Every successful reply records the screen name, the raw body and a timestamp in
            // IssueReportHelper's static fields before dispatch. Those fields therefore hold
            // whichever reply arrived last.
            IssueReportHelper.screenName = "Hotel guest info";
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // A request type that matches none of the three constants is recorded above but
            // otherwise ignored.
            if(requestType == Constant.HOTEL_BLOCK_ROOM){
                HotelBlockRoomResponseHandle(result);
            }else if(requestType == Constant.GET_HOTEL_COUNTRY_LIST){
                getHotelCountryListResponseHandle(result);
            }else if(requestType == Constant.HOTEL_BOOK_ROOM){
                BookHotelRoomResponseHandle(result);
            }
        }

        @Override
        public void onApiFailure(int requestType, int responseCode, String failureCause) {

        }

        @Override
        public void onApiFinish(int requestType, int responseCode, String failureCause) {

        }
    };

    /**
     * The reply is a JSON object whose Get_CountryResult value is read as text and parsed again as
     * a JSON array. Only the first element of that array is mapped to HCountryResp with Gson.
     */
    private void getHotelCountryListResponseHandle(String response) {
        try{
            JSONObject jsonObject = new JSONObject(response.toString());
            String countryListResult = jsonObject.getString("Get_CountryResult");
            Debug.e("onSuccess country list resp:","-"+countryListResult.toString());
            JSONArray jsonArray = new JSONArray(countryListResult.toString());
            // Kept in the field rather than a local, because the click listener checks it and the
            // search filter uses its list as the unfiltered source.
            countryResp = new Gson().fromJson(jsonArray.get(0).toString(), HCountryResp.class);
            if(countryResp != null){
                // The status is compared case-insensitively with Constant.SUCCESS. Any other
                // status shows StatusMsg and leaves the adapter empty, so the country field stays
                // inert.
                if(countryResp.Status.equalsIgnoreCase(SUCCESS)){
                    if(countryResp.listHCountryInfo != null && !countryResp.listHCountryInfo.isEmpty()){
                        // The cast requires the list to be an ArrayList at runtime, which is what
                        // Gson creates for List fields by default.
                        countryAdapter.addAll((ArrayList<HCountryInfo>) countryResp.listHCountryInfo);

                        // Preselect the country with code "IN"
                        for (int i = 0; i < countryResp.listHCountryInfo.size(); i++) {
                            // The loop stops at the first match. If no entry has the code "IN",
                            // the field and selectedCountryCode stay empty until the user picks a
                            // country. Setting the text also fires the country field's
                            // GenericTextWatcher.
                            if (countryResp.listHCountryInfo.get(i).Code.equalsIgnoreCase("IN")) {
                                selectedCountryName = countryResp.listHCountryInfo.get(i).Name;
                                selectedCountryCode = countryResp.listHCountryInfo.get(i).Code;
                                binding.tvInEditCountry.setText("" + selectedCountryName);
                                break;
                            }
                        }
                    }
                }else alertMessages.showCustomMessage(countryResp.StatusMsg);
            }
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * For each room in Constant.lastHGuestInfo, appends one view_hotel_guest_info row per adult
     * and then one per child. For example, rooms of 2 adults plus 1 child and of 1 adult give four
     * rows: R1 adult 1 lead, R1 adult 2, R1 child 1, R2 adult 1 lead. The validation and submit
     * code later walk these rows by index.
     */
    private void setGuestInfo() {
        try{
            for (int r = 0; r < Constant.lastHGuestInfo.size(); r++) {
                // An Adult count of zero adds no adult rows for that room, and so no row labelled
                // as lead for it.
                for (int j = 0; j < Constant.lastHGuestInfo.get(r).Adult; j++) {

                    View guestView = getLayoutInflater().inflate(R.layout.view_hotel_guest_info, null);
                    AppCompatTextView tvRoomNo = guestView.findViewById(R.id.tvRoomNo);
                    AppCompatTextView tvGType = guestView.findViewById(R.id.tvGType);
                    TextInputLayout tvInLayPTitle = guestView.findViewById(R.id.tvInLayPTitle);
                    TextInputEditText tvInEditPTitle = guestView.findViewById(R.id.tvInEditPTitle);

                    TextInputLayout tvInLayFName = guestView.findViewById(R.id.tvInLayFName);
                    TextInputEditText tvInEditFName = guestView.findViewById(R.id.tvInEditFName);
                    TextInputLayout tvInLayLName = guestView.findViewById(R.id.tvInLayLName);
                    TextInputEditText tvInEditLName = guestView.findViewById(R.id.tvInEditLName);
                    TextInputLayout tvInLayPAge = guestView.findViewById(R.id.tvInLayPAge);
                    TextInputEditText tvInEditPAge = guestView.findViewById(R.id.tvInEditPAge);
                    LinearLayout llPassportContainer = guestView.findViewById(R.id.llPassportContainer);

                    TextInputLayout tvInLayPassportNo = guestView.findViewById(R.id.tvInLayPassportNo);
                    TextInputEditText tvInEditPassportNo = guestView.findViewById(R.id.tvInEditPassportNo);

                    TextInputLayout tvInLayPassportIssueDate = guestView.findViewById(R.id.tvInLayPassportIssueDate);
                    TextInputEditText tvInEditPassportIssueDate = guestView.findViewById(R.id.tvInEditPassportIssueDate);
                    TextInputLayout tvInLayPassportExpDate = guestView.findViewById(R.id.tvInLayPassportExpDate);
                    TextInputEditText tvInEditPassportExpDate = guestView.findViewById(R.id.tvInEditPassportExpDate);

                    // The fields get "N/A" and are disabled here, before the text watchers below
                    // are attached, so writing "N/A" fires none of them. Disabled fields take no
                    // clicks, so the date pickers cannot open on them.
                    if (!requireAllPaxDetails) {
                        llPassportContainer.setVisibility(View.GONE);
                        tvInEditPassportNo.setText("N/A");
                        tvInEditPassportNo.setEnabled(false);
                        tvInEditPassportNo.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                        tvInEditPassportIssueDate.setText("N/A");
                        tvInEditPassportIssueDate.setEnabled(false);
                        tvInEditPassportIssueDate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                        tvInEditPassportExpDate.setText("N/A");
                        tvInEditPassportExpDate.setEnabled(false);
                        tvInEditPassportExpDate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                    }

                    Debug.e("call RoomNo:"+Constant.lastHGuestInfo.get(r).RoomNo,"Adult:Pos:"+j);
                    // Only the first adult of each room is labelled "Lead Guest".
                    // submitRoomBookInfo recovers the guest type and the lead flag by searching
                    // this label for "adult", "child" and "lead", and recovers the room number
                    // from the digits of tvRoomNo. These texts must keep those words and that
                    // number.
                    if(j == 0){
                        tvRoomNo.setText("Room No : "+(r+1));
                        tvRoomNo.setVisibility(View.VISIBLE);
                        tvGType.setText("Adult : "+(j+1)+" Lead Guest");
                    }else{
                        tvRoomNo.setText("Room No : "+(r+1));
                        tvGType.setText("Adult : "+(j+1));
                    }

                    // Each row's listener captures that row's own field, so the shared title
                    // dialog writes its choice back into the row that opened it.
                    tvInEditPTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSelectionDialog(1,tvInEditPTitle,getString(R.string.hotel_select_title));
                        }
                    });
                    // Both date fields open a picker that writes its choice back as dd-MM-yyyy
                    // text, which then fires the watchers attached below.
                    tvInEditPassportIssueDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePickerDialog(tvInEditPassportIssueDate);
                        }
                    });
                    tvInEditPassportExpDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePickerDialog(tvInEditPassportExpDate);
                        }
                    });
                    // Each name and passport watcher refreshes its field's error after every edit,
                    // using that field's required-field message.
                    tvInEditFName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayFName, tvInEditFName,getString(R.string.hotel_error_fname));
                        }
                    });
                    tvInEditLName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayLName, tvInEditLName,getString(R.string.hotel_error_lname));
                        }
                    });

                    tvInEditPassportNo.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayPassportNo, tvInEditPassportNo,getString(R.string.hotel_error_passport_no));
                        }
                    });
                    tvInEditPassportIssueDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayPassportIssueDate, tvInEditPassportIssueDate,getString(R.string.hotel_error_passport_issue_date));
                        }
                    });
                    // First refreshes the required-field error. Then, when the expiry text is
                    // present and not "N/A", it compares the expiry with the issue date.
                    tvInEditPassportExpDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String passportIssueDate = tvInEditPassportExpDate.getText().toString().trim();
                            String passportExpDate = tvInEditPassportExpDate.getText().toString().trim();

                            setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate,getString(R.string.hotel_error_expiry_date));

                            // Both fields are parsed as dd-MM-yyyy. If either fails to parse, an
                            // empty issue date for instance, the ParseException is only logged. An
                            // expiry strictly earlier than the issue date is flagged, while equal
                            // dates pass: issue 10-05 and expiry 09-05 of the same year gets
                            // hotel_error_passport_expiry_date.
                            if (!passportIssueDate.equalsIgnoreCase("N/A") && !passportExpDate.equalsIgnoreCase("N/A")
                                    && isNotEmpty(passportIssueDate) && isNotEmpty(passportExpDate)) {

                                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                try {
                                    Date issueDate = dateFormat.parse(tvInEditPassportIssueDate.getText().toString());
                                    Date expDate = dateFormat.parse(tvInEditPassportExpDate.getText().toString());
                                    if (expDate.getTime() < issueDate.getTime()) {
                                        setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate,
                                                getString(R.string.hotel_error_passport_expiry_date),
                                                true);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    // Rows are appended in creation order, so a row's index in llGuestInfo follows
                    // the room, then adult, then child order of the loops.
                    binding.llGuestInfo.addView(guestView);
                }//call adult loop

                //call child loop
                for (int k = 0; k < Constant.lastHGuestInfo.get(r).Child; k++) {
                    // Child rows repeat the adult row setup, except for the label and the age
                    // field. A change to one block usually needs the same change in the other.
                    Debug.e("call RoomNo:"+Constant.lastHGuestInfo.get(r).RoomNo,"Child:Pos:"+k);
                    View guestView = getLayoutInflater().inflate(R.layout.view_hotel_guest_info, null);
                    AppCompatTextView tvRoomNo = guestView.findViewById(R.id.tvRoomNo);
                    AppCompatTextView tvGType = guestView.findViewById(R.id.tvGType);
                    TextInputLayout tvInLayPTitle = guestView.findViewById(R.id.tvInLayPTitle);
                    TextInputEditText tvInEditPTitle = guestView.findViewById(R.id.tvInEditPTitle);

                    TextInputLayout tvInLayFName = guestView.findViewById(R.id.tvInLayFName);
                    TextInputEditText tvInEditFName = guestView.findViewById(R.id.tvInEditFName);
                    TextInputLayout tvInLayLName = guestView.findViewById(R.id.tvInLayLName);
                    TextInputEditText tvInEditLName = guestView.findViewById(R.id.tvInEditLName);
                    TextInputLayout tvInLayPAge = guestView.findViewById(R.id.tvInLayPAge);
                    TextInputEditText tvInEditPAge = guestView.findViewById(R.id.tvInEditPAge);
                    LinearLayout llPassportContainer = guestView.findViewById(R.id.llPassportContainer);

                    TextInputLayout tvInLayPassportNo = guestView.findViewById(R.id.tvInLayPassportNo);
                    TextInputEditText tvInEditPassportNo = guestView.findViewById(R.id.tvInEditPassportNo);

                    TextInputLayout tvInLayPassportIssueDate = guestView.findViewById(R.id.tvInLayPassportIssueDate);
                    TextInputEditText tvInEditPassportIssueDate = guestView.findViewById(R.id.tvInEditPassportIssueDate);
                    TextInputLayout tvInLayPassportExpDate = guestView.findViewById(R.id.tvInLayPassportExpDate);
                    TextInputEditText tvInEditPassportExpDate = guestView.findViewById(R.id.tvInEditPassportExpDate);

                    if (!requireAllPaxDetails) {
                        llPassportContainer.setVisibility(View.GONE);
                        tvInEditPassportNo.setText("N/A");
                        tvInEditPassportNo.setEnabled(false);
                        tvInEditPassportNo.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                        tvInEditPassportIssueDate.setText("N/A");
                        tvInEditPassportIssueDate.setEnabled(false);
                        tvInEditPassportIssueDate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                        tvInEditPassportExpDate.setText("N/A");
                        tvInEditPassportExpDate.setEnabled(false);
                        tvInEditPassportExpDate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
                    }

                    // Child labels never contain "Lead", so submitRoomBookInfo marks every child
                    // as not the lead guest.
                    tvRoomNo.setText("Room No : "+(r+1));
                    tvGType.setText("Child : "+(k + 1));
                    // Only the first two children get an age taken from Child1Age or Child2Age,
                    // and those age fields are locked. A child row with k of 2 or more keeps an
                    // editable age field that starts empty.
                    if(k == 0){
                        Debug.e("child 1","Age:"+Constant.lastHGuestInfo.get(r).Child1Age);
                        tvInEditPAge.setText(""+Constant.lastHGuestInfo.get(r).Child1Age);
                        tvInEditPAge.setEnabled(false);
                        tvInEditPAge.setBackgroundColor(ContextCompat.getColor(HotelGuestInfoActivity.this, R.color.bg_gray));
                    }else if(k == 1){
                        Debug.e("child 2","Age:"+Constant.lastHGuestInfo.get(r).Child2Age);
                        tvInEditPAge.setText(""+Constant.lastHGuestInfo.get(r).Child2Age);
                        tvInEditPAge.setEnabled(false);
                        tvInEditPAge.setBackgroundColor(ContextCompat.getColor(HotelGuestInfoActivity.this, R.color.bg_gray));
                    }
                    tvInEditPTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSelectionDialog(1,tvInEditPTitle,getString(R.string.hotel_select_title));
                        }
                    });
                    tvInEditPassportIssueDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePickerDialog(tvInEditPassportIssueDate);
                        }
                    });
                    tvInEditPassportExpDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDatePickerDialog(tvInEditPassportExpDate);
                        }
                    });
                    // Same required-field watchers as on the adult rows, each refreshing its own
                    // field's error after every edit.
                    tvInEditFName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayFName, tvInEditFName,getString(R.string.hotel_error_fname));
                        }
                    });
                    tvInEditLName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayLName, tvInEditLName,getString(R.string.hotel_error_lname));
                        }
                    });

                    tvInEditPassportNo.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayPassportNo, tvInEditPassportNo,getString(R.string.hotel_error_passport_no));
                        }
                    });
                    tvInEditPassportIssueDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            setErrorVisibility(tvInLayPassportIssueDate, tvInEditPassportIssueDate,getString(R.string.hotel_error_passport_issue_date));
                        }
                    });
                    // Same expiry check as on the adult rows: an expiry strictly before the issue
                    // date is flagged, and unparseable text is only logged.
                    tvInEditPassportExpDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String passportIssueDate = tvInEditPassportExpDate.getText().toString().trim();
                            String passportExpDate = tvInEditPassportExpDate.getText().toString().trim();

                            setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate,getString(R.string.hotel_error_expiry_date));

                            if (!passportIssueDate.equalsIgnoreCase("N/A") && !passportExpDate.equalsIgnoreCase("N/A")
                                    && isNotEmpty(passportIssueDate) && isNotEmpty(passportExpDate)) {

                                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                try {
                                    Date issueDate = dateFormat.parse(tvInEditPassportIssueDate.getText().toString());
                                    Date expDate = dateFormat.parse(tvInEditPassportExpDate.getText().toString());
                                    if (expDate.getTime() < issueDate.getTime()) {
                                        setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate,
                                                getString(R.string.hotel_error_passport_expiry_date),
                                                true);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // Appended after that room's adult rows, which keeps every room's guests
                    // together in llGuestInfo.
                    binding.llGuestInfo.addView(guestView);
                }//call child loop end
            }//call room loop end
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Fills titleCodes with lowercase codes in the same order as the labels built in
     * showSelectionDialog, so a list position pairs a label with its code: position 3 is "Miss"
     * and "miss". Reordering either list breaks that pairing.
     */
    private void initProofIDCode() {
        titleCodes.add("mr");
        titleCodes.add("ms");
        titleCodes.add("mrs");
        titleCodes.add("miss");
        titleCodes.add("mstr");
    }

    /**
     * Search dialog for the country list. Flag 1 is the only case wired to an adapter, so any
     * other flag shows an empty list.
     */
    private void showCountrySelectionDialog(String title, final EditText editText, final int flag) {
        try{
            View searchDialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(searchDialogView);
            // show() both displays the dialog and returns it, which lets the item listener dismiss
            // it later.
            final AlertDialog alertDialog = dialogBuilder.show();

            final TextView tvTitle = searchDialogView.findViewById(R.id.tvTitle);
            final EditText etSearch = searchDialogView.findViewById(R.id.etSearch);
            final ListView listView = searchDialogView.findViewById(R.id.listView);

            tvTitle.setText(title);
            if (flag == 1) {
                listView.setAdapter(countryAdapter);
            }

            // Each keystroke filters the shared countryAdapter, passing the full list from
            // countryResp as the source to filter against.
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (flag == 1) {
                        countryAdapter.filter(s.toString(), (ArrayList<HCountryInfo>) countryResp.listHCountryInfo);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped item is read from countryAdapter at the tapped position. Both the
                    // name and the code are stored, because submit sends the code while the field
                    // shows the name.
                    if(flag == 1) {
                        selectedCountryName = countryAdapter.getItem(position).Name;
                        selectedCountryCode = countryAdapter.getItem(position).Code;
                        setSelectedItem(editText, selectedCountryName);
                    }
                    alertDialog.dismiss();
                    // Clearing the search runs the filter once more with an empty query. That
                    // leaves the shared countryAdapter unfiltered before the next dialog reuses
                    // it.
                    etSearch.setText("");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Walks every guest row in order and returns false at the first failing check, after showing
     * that check's error. For each row it tests first name, last name, passport number, issue
     * date, expiry date, and then the date order. It returns true when every row passes.
     */
    private boolean checkPassengerInfoValidation() {
        try{
            for (int i = 0; i < binding.llGuestInfo.getChildCount(); i++) {
                View guestView = binding.llGuestInfo.getChildAt(i);
                TextInputLayout tvInLayPTitle = guestView.findViewById(R.id.tvInLayPTitle);
                TextInputEditText tvInEditPTitle = guestView.findViewById(R.id.tvInEditPTitle);

                TextInputLayout tvInLayFName = guestView.findViewById(R.id.tvInLayFName);
                TextInputEditText tvInEditFName = guestView.findViewById(R.id.tvInEditFName);
                TextInputLayout tvInLayLName = guestView.findViewById(R.id.tvInLayLName);
                TextInputEditText tvInEditLName = guestView.findViewById(R.id.tvInEditLName);
                TextInputLayout tvInLayPAge = guestView.findViewById(R.id.tvInLayPAge);
                TextInputEditText tvInEditPAge = guestView.findViewById(R.id.tvInEditPAge);
                LinearLayout llPassportContainer = guestView.findViewById(R.id.llPassportContainer);

                TextInputLayout tvInLayPassportNo = guestView.findViewById(R.id.tvInLayPassportNo);
                TextInputEditText tvInEditPassportNo = guestView.findViewById(R.id.tvInEditPassportNo);

                TextInputLayout tvInLayPassportIssueDate = guestView.findViewById(R.id.tvInLayPassportIssueDate);
                TextInputEditText tvInEditPassportIssueDate = guestView.findViewById(R.id.tvInEditPassportIssueDate);
                TextInputLayout tvInLayPassportExpDate = guestView.findViewById(R.id.tvInLayPassportExpDate);
                TextInputEditText tvInEditPassportExpDate = guestView.findViewById(R.id.tvInEditPassportExpDate);

                String fName = tvInEditFName.getText().toString();
                String lName = tvInEditLName.getText().toString();
                String passportNo = tvInEditPassportNo.getText().toString();
                String passportIssueDate = tvInEditPassportIssueDate.getText().toString();
                String passportExpDate = tvInEditPassportExpDate.getText().toString();

                if (isEmpty(fName)) {
                    setErrorVisibility(tvInLayFName, tvInEditFName, getString(R.string.hotel_error_fname));
                    return false;
                } else if (fName.length() < 3) {
                    setErrorVisibility(tvInLayFName, tvInEditFName, getString(R.string.hotel_error_fname1),
                            true);
                    return false;
                } else if (isEmpty(lName)) {
                    setErrorVisibility(tvInLayLName, tvInEditLName, getString(R.string.hotel_error_lname));
                    return false;
                } else if (lName.length() < 3) {
                    setErrorVisibility(tvInLayLName, tvInEditLName, getString(R.string.hotel_error_lname1),
                            true);
                    return false;
                } else if (isEmpty(passportNo)) {
                    setErrorVisibility(tvInLayPassportNo, tvInEditPassportNo, getString(R.string.hotel_error_passport_no));
                    return false;
                } else if (isEmpty(passportIssueDate)) {
                    setErrorVisibility(tvInLayPassportIssueDate, tvInEditPassportIssueDate, getString(R.string.hotel_error_passport_issue_date));
                    return false;
                } else if (isEmpty(passportExpDate)) {
                    setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate, getString(R.string.hotel_error_expiry_date));
                    return false;
                }
                // The date order check is skipped when either date is "N/A". A strictly earlier
                // expiry fails the row, while equal dates pass, and text that does not parse as
                // dd-MM-yyyy is only logged.
                if (!passportIssueDate.equalsIgnoreCase("N/A") && !passportExpDate.equalsIgnoreCase("N/A")
                        && isNotEmpty(passportIssueDate) && isNotEmpty(passportExpDate)) {

                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        Date startDate = dateFormat.parse(tvInEditPassportIssueDate.getText().toString());
                        Date endDate = dateFormat.parse(tvInEditPassportExpDate.getText().toString());
                        if (endDate.getTime() < startDate.getTime()) {
                            setErrorVisibility(tvInLayPassportExpDate, tvInEditPassportExpDate,
                                    getString(R.string.hotel_error_passport_expiry_date),
                                    true);
                            return false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
        return true;
    }

    /**
     * The reply has the same shape as the country reply, with the text-wrapped array under
     * Get_Hotel_Block_ResultResult. A success status reveals the submit button and any other
     * status hides it, so booking can start only after a successful block.
     */
    private void HotelBlockRoomResponseHandle(String response) {
        try{
            JSONObject jsonObject = new JSONObject(response.toString());
            String blockRoomResult = jsonObject.getString("Get_Hotel_Block_ResultResult");
            Debug.e("onSuccess hotel block room resp:","-"+blockRoomResult.toString());
            JSONArray jsonArray = new JSONArray(blockRoomResult.toString());
            CommonResp hotelBookRoomResp = new Gson().fromJson(jsonArray.get(0).toString(), CommonResp.class);

            if(hotelBookRoomResp != null && hotelBookRoomResp.Status.equalsIgnoreCase(SUCCESS)){
                binding.btnSubmit.setVisibility(View.VISIBLE);
            }else{
                binding.btnSubmit.setVisibility(View.GONE);
                alertMessages.showCustomMessage(""+hotelBookRoomResp.StatusMsg);
            }
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * A success status under Get_Hotel_Book_ResultResult shows showCustomMessage, whose OK closes
     * the screen. Any other status shows StatusMsg through alertMessages and keeps the form open
     * so the user can try again.
     */
    private void BookHotelRoomResponseHandle(String response) {
        try{
            JSONObject jsonObject = new JSONObject(response.toString());
            String bookRoomResult = jsonObject.getString("Get_Hotel_Book_ResultResult");
            Debug.e("onSuccess hotel book room resp:","-"+bookRoomResult.toString());
            JSONArray jsonArray = new JSONArray(bookRoomResult.toString());
            CommonResp hotelBookRoomResp = new Gson().fromJson(jsonArray.get(0).toString(), CommonResp.class);

            if(hotelBookRoomResp != null && hotelBookRoomResp.Status.equalsIgnoreCase(SUCCESS)){
                showCustomMessage(""+hotelBookRoomResp.StatusMsg);
            }else{
                alertMessages.showCustomMessage(""+hotelBookRoomResp.StatusMsg);
            }
            // Runs after both branches, so the analytics event records the hotel code and status
            // message for failed bookings as well as successful ones.
            Utils.saveGoogleAnalyticsData(this, "HotelBooking", hotelCode, "0", hotelBookRoomResp.StatusMsg);
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Yes sends the booking and then closes the dialog. No only closes it, leaving the form
     * untouched.
     */
    private void showConfirmAlertDialog() {
        try{
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.hotel_confirm));
            builder.setMessage(getString(R.string.hotel_pls_confirm_room_booking));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    submitRoomBookInfo();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Reads the contact fields and every guest row back from the views and sends them in one
     * BookHotelRoom call. It relies on checkPassengerInfoValidation having passed just before.
     */
    private void submitRoomBookInfo() {
        try{
            String email = binding.tvInEditEmail.getText().toString().trim();
            String mobile = binding.tvInEditMobileNo.getText().toString().trim();
            String address = binding.tvInEditAddress.getText().toString().trim();
            String country_code = selectedCountryCode;
            String state = binding.tvInEditState.getText().toString().trim();
            String cityName = binding.tvInEditCity.getText().toString().trim();
            String pinCode = binding.tvInEditPinCode.getText().toString().trim();
            // The device IP from Utils.GetIPAddress, called with true, is sent as the user IP.
            String userIPAddress = Utils.GetIPAddress(true);

            ArrayList<HotelGuestInfo> guestInfoList = new ArrayList<>();

            for (int i = 0; i < binding.llGuestInfo.getChildCount(); i++) {
                View guestView = binding.llGuestInfo.getChildAt(i);

                AppCompatTextView tvRoomNo = guestView.findViewById(R.id.tvRoomNo);
                AppCompatTextView tvGType = guestView.findViewById(R.id.tvGType);
                TextInputLayout tvInLayPTitle = guestView.findViewById(R.id.tvInLayPTitle);
                AppCompatEditText tvInEditPTitle = guestView.findViewById(R.id.tvInEditPTitle);

                TextInputLayout tvInLayFName = guestView.findViewById(R.id.tvInLayFName);
                AppCompatEditText tvInEditFName = guestView.findViewById(R.id.tvInEditFName);
                TextInputLayout tvInLayLName = guestView.findViewById(R.id.tvInLayLName);
                AppCompatEditText tvInEditLName = guestView.findViewById(R.id.tvInEditLName);
                TextInputLayout tvInLayPAge = guestView.findViewById(R.id.tvInLayPAge);
                AppCompatEditText tvInEditPAge = guestView.findViewById(R.id.tvInEditPAge);
                LinearLayout llPassportContainer = guestView.findViewById(R.id.llPassportContainer);

                TextInputLayout tvInLayPassportNo = guestView.findViewById(R.id.tvInLayPassportNo);
                AppCompatEditText tvInEditPassportNo = guestView.findViewById(R.id.tvInEditPassportNo);

                TextInputLayout tvInLayPassportIssueDate = guestView.findViewById(R.id.tvInLayPassportIssueDate);
                AppCompatEditText tvInEditPassportIssueDate = guestView.findViewById(R.id.tvInEditPassportIssueDate);
                TextInputLayout tvInLayPassportExpDate = guestView.findViewById(R.id.tvInLayPassportExpDate);
                AppCompatEditText tvInEditPassportExpDate = guestView.findViewById(R.id.tvInEditPassportExpDate);

                // Placeholder values, always overwritten by the two label checks below.
                String guestType = "";
                String isLeadPassanger = "True";

                // The guest type is recovered from the label set in setGuestInfo: "Adult : 2"
                // gives "Adult" and "Child : 1" gives "Child".
                if(tvGType.getText().toString().toLowerCase().contains("adult")){
                    guestType = "Adult";
                }else if(tvGType.getText().toString().toLowerCase().contains("child")){
                    guestType = "Child";
                }

                // Only a label containing "lead" sends "True", which is the first adult of each
                // room.
                if(tvGType.getText().toString().toLowerCase().contains("lead")){
                    isLeadPassanger = "True";
                }else{
                    isLeadPassanger = "False";
                }

                HotelGuestInfo hotelGuestInfo = new HotelGuestInfo();
                // The room number is recovered by stripping every non-digit from the label, so
                // "Room No : 2" becomes "2" and "Room No : 12" becomes "12".
                hotelGuestInfo.RoomNoStr = tvRoomNo.getText().toString().replaceAll("\\D+","");
                hotelGuestInfo.IsLeadPassanger = isLeadPassanger;
                hotelGuestInfo.GuestType = guestType;
                // The title is sent as the lowercased field text, so "Mrs" becomes "mrs", which
                // matches the matching entry in titleCodes.
                hotelGuestInfo.Title = tvInEditPTitle.getText().toString().toLowerCase();
                hotelGuestInfo.FirstName = tvInEditFName.getText().toString();
                hotelGuestInfo.LastName = tvInEditLName.getText().toString();
                hotelGuestInfo.Age = tvInEditPAge.getText().toString();
                // Passport values are read from the fields only when requireAllPaxDetails is true.
                // The dates are then converted by Utils.getFlightSendDateFormat from the
                // dd-MM-yyyy field text; otherwise the literal "N/A" is sent.
                hotelGuestInfo.PassportNo = requireAllPaxDetails ? tvInEditPassportNo.getText().toString() : "N/A";
                hotelGuestInfo.PassportIssueDate = requireAllPaxDetails ? Utils.getFlightSendDateFormat(tvInEditPassportIssueDate.getText().toString()) : "N/A";
                hotelGuestInfo.PassportExpDate = requireAllPaxDetails ? Utils.getFlightSendDateFormat(tvInEditPassportExpDate.getText().toString()) : "N/A";
                guestInfoList.add(hotelGuestInfo);
            }

            // Debug-only log of each guest before sending; it has no effect on the request.
            for (int i =0;i<guestInfoList.size();i++){
                Debug.e("pos"+i,"RNo:"+guestInfoList.get(i).RoomNoStr+" GType:"+guestInfoList.get(i)
                .GuestType+" isLead:"+guestInfoList.get(i).IsLeadPassanger+" gTitle:"
                +guestInfoList.get(i).Title+" fName:"+guestInfoList.get(i).FirstName+" age:"+guestInfoList.get(i).Age);
            }

            // The reply to this call comes back through onApiListener as HOTEL_BOOK_ROOM and is
            // handled in BookHotelRoomResponseHandle.
            apiManager.BookHotelRoom(Constant.HOTEL_BOOK_ROOM, hotelTokenId, hotelCode, hotelResultIndex,
                    traceId, roomIndex, email, mobile, address, cityName, pinCode, state,
                    country_code, userIPAddress, guestInfoList);
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Activity-wide selection state shared by all rows. titleCodes is filled once by
     * initProofIDCode during onCreate.
     */
    public ArrayList<String> titleCodes = new ArrayList<>();
    /**
     * Set by the "IN" preselection or by a pick in the country dialog. submit sends
     * selectedCountryCode, not the field text.
     */
    public String selectedCountryName = "";
    public String selectedCountryCode = "";
    /**
     * Reset to Mr each time a title dialog opens, and overwritten by the last pick from any row.
     */
    public String selectedTitle = "Mr";
    public String selectedTitleCode = "mr";
    public int selectedTitleIndex = 0;

    /**
     * Reuses the search-dialog layout with the search box and its separator hidden. Flag 1, the
     * title list, is the only case wired to an adapter.
     */
    private void showSelectionDialog(final int flag, final EditText editText, String title) {
        try{
            View searchDialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(searchDialogView);
            final AlertDialog alertDialog = dialogBuilder.show();

            final TextView tvTitle = searchDialogView.findViewById(R.id.tvTitle);
            final EditText etSearch = searchDialogView.findViewById(R.id.etSearch);
            final ListView listView = searchDialogView.findViewById(R.id.listView);
            final View viewSep = searchDialogView.findViewById(R.id.viewSep);

            etSearch.setVisibility(View.GONE);
            viewSep.setVisibility(View.GONE);
            tvTitle.setText(title);

            // Each opening resets the selection and builds a fresh adapter, so no title choice
            // carries over between dialogs.
            if (flag == 1) {
                selectedTitle = "Mr";
                selectedTitleCode = "mr";
                selectedTitleIndex = 0;
                ArrayList<String> titleLst = new ArrayList<>();
                titleLst.add("Mr");
                titleLst.add("Ms");
                titleLst.add("Mrs");
                titleLst.add("Miss");
                titleLst.add("Mstr");
                commonSelectionAdapter = new HotelCommonSelectionAdapter(this);
                commonSelectionAdapter.addAll(titleLst);
                listView.setAdapter(commonSelectionAdapter);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(flag == 1) {
                        // The label goes into the field that opened the dialog, and the code is
                        // taken from titleCodes at the same position.
                        selectedTitleIndex = position;
                        selectedTitle = commonSelectionAdapter.getItem(position);
                        selectedTitleCode = titleCodes.get(position);
                        Debug.e("-","PTitle-"+selectedTitle+" PTitleCode- "+selectedTitleCode);
                        editText.setText(selectedTitle);
                    }
                    alertDialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK sets RESULT_OK and finishes,
     * returning success to the launching activity. It is shown only after a successful booking.
     */
    private void showCustomMessage(String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.message));
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_OK);
                        finish();
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the picker at the date already in the field, or at today if the field is empty.
     * Non-empty text that is not dd-MM-yyyy throws a ParseException, which is shown as an error,
     * and no picker opens.
     */
    private void showDatePickerDialog(final EditText editText) {
        try{
            Calendar newCalendar = Calendar.getInstance();
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            if (isNotEmpty(editText.getText().toString().trim())) {
                Date installDate = sdf.parse(editText.getText().toString());
                newCalendar.setTime(installDate);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(HotelGuestInfoActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    // monthOfYear is zero-based like Calendar's own month, so it goes into set()
                    // unchanged. Day 5 with monthOfYear 2 formats as "05-03-" followed by the
                    // year.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    String date = sdf.format(newDate.getTime());
                    // Writing the text fires the field's watchers, so picking an expiry date
                    // immediately reruns the date-order check.
                    setSelectedDate(date, editText);
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    private void setSelectedDate(String date, EditText editText) {
        editText.setText("" + date);
    }

    private void setSelectedItem(EditText editText, String selectedItem) {
        editText.setText("" + selectedItem);
    }

    /**
     * One watcher class shared by the seven contact fields. It picks the layout and message from
     * the id of the view it was built with.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View watchedView;

        private GenericTextWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            // A view id with no matching case does nothing, so a new contact field also needs a
            // case here.
            switch (watchedView.getId()) {
                case R.id.tvInEditEmail:
                    // Uses the same empty-or-invalid message choice as the email check on submit.
                    setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail,
                            isEmpty(text) ? getString(R.string.hotel_error_email) : getString(R.string.hotel_error_email1));
                    break;
                case R.id.tvInEditMobileNo:
                    // Non-empty text gets hotel_error_mobileno1 and empty text gets
                    // hotel_error_mobileno, matching the choice made on submit.
                    setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            isNotEmpty(text) ? getString(R.string.hotel_error_mobileno1) : getString(R.string.hotel_error_mobileno));
                    break;
                case R.id.tvInEditAddress:
                    setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.hotel_error_address));
                    break;
                case R.id.tvInEditCity:
                    setErrorVisibility(binding.tvInLayCity, binding.tvInEditCity, getString(R.string.hotel_error_city));
                    break;
                case R.id.tvInEditCountry:
                    setErrorVisibility(binding.tvInLayCountry, binding.tvInEditCountry, getString(R.string.hotel_error_country));
                    break;
                case R.id.tvInEditState:
                    setErrorVisibility(binding.tvInLayState, binding.tvInEditState, getString(R.string.hotel_error_state));
                    break;
                case R.id.tvInEditPinCode:
                    setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.hotel_error_pinc_code));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
