/*
 * Collects contact details, an ID proof and one passenger row per bus seat chosen earlier, then
 * sends a booking request. onCreate reads the trip, seats, boarding and dropping points from
 * intent extras and inflates one row per seat into llPassengerInfo. Submit validates contact
 * fields and then each row, asks for confirmation, and submitBusBookInfo pairs row i with
 * selectedSeats index i to build the request. The reply arrives through onApiListener and is shown
 * and spoken. An eight-minute CountDownTimer runs while the screen is resumed and closes it with
 * RESULT_OK when it expires.
 */
package com.obvoria.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.BusPTitleAdapter;
import com.obvoria.adapter.BusProofTypeAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityBusPassengerInfoV2Binding;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.gson.resp.BusBoardingDroppingInfo;
import com.obvoria.gson.resp.BusBookTicketResp;
import com.obvoria.gson.resp.BusSeatsInfo;
import com.obvoria.model.PassengerInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own TextToSpeech.OnInitListener, so the engine created at the end of onCreate
 * reports back to onInit here.
 */
public class BusPassengerInfoActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    public ActivityBusPassengerInfoV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public AvailableTripsInfo availableTripsInfo;
    /**
     * Replaced in onCreate by the intent list. Its order must match the child order of
     * llPassengerInfo, because setPassengerInfo adds rows in this order and submitBusBookInfo
     * reads seat i for row i.
     */
    public ArrayList<BusSeatsInfo> selectedSeats = new ArrayList<>();
    public String fromCityName, toCityName;
    public String journeyDate;
    public BusBoardingDroppingInfo boardingInfo, droppingInfo;
    /**
     * Built in initCountDownTimer; started in onResume, cancelled in onPause and onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Both adapters are rebuilt each time a selection dialog opens; the item click reads whichever
     * one was assigned last.
     */
    public BusProofTypeAdapter proofTypeAdapter;
    public BusPTitleAdapter pTitleAdapter;

    /**
     * Mode 1 fills the activity's own proof fields, so no target EditText is passed.
     */
    public View.OnClickListener proofTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showSelectionDialog(1, null, getString(R.string.bus_alert_idproof));
        }
    };

    public View.OnClickListener cancellationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCancellationDialog();
        }
    };

    /**
     * Checks run in a fixed order (email, mobile, proof type, proof number, address, then
     * passenger rows), and only the first failing field gets an error. The confirmation dialog
     * appears only when every check passes.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String email = binding.tvInEditEmail.getText().toString().trim();
                String mobile = binding.tvInEditMobileNo.getText().toString().trim();
                String proofType = binding.tvInEditSelectIDProof.getText().toString().trim();
                String proofNo = binding.tvInEditProofNo.getText().toString().trim();
                String address = binding.tvInEditAddress.getText().toString().trim();
                if (!Utils.isValidEmailAddress(email)) {
                    Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail,
                            Utils.isEmpty(email) ? getString(R.string.bus_error_email1) : getString(R.string.bus_error_email2), true);
                } else if (Utils.isEmpty(mobile) || mobile.length() != 10) {
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            Utils.isNotEmpty(mobile) ? getString(R.string.bus_error_mobileno2) : getString(R.string.bus_error_mobileno1), true);
                } else if (Utils.isEmpty(proofType)) {
                    Utils.setErrorVisibility(binding.tvInLaySelectIDProof, binding.tvInEditSelectIDProof, getString(R.string.bus_select_id_proof_type));
                } else if (Utils.isEmpty(proofNo)) {
                    Utils.setErrorVisibility(binding.tvInLayProofNo, binding.tvInEditProofNo, getString(R.string.bus_a_value_is_required));
                } else if (Utils.isEmpty(address)) {
                    Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.bus_enter_address));
                } else if (checkPassengerInfoValidation()) {
                    showConfirmAlertDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    /**
     * Walks the passenger rows in screen order. The first row with an empty name, or a name but an
     * empty age, gets an error on that field, and the method returns false without looking at
     * later rows. Only emptiness is checked; age is not parsed, and title and gender are not
     * checked.
     */
    private boolean checkPassengerInfoValidation() {
        try {
            for (int i = 0; i < binding.llPassengerInfo.getChildCount(); i++) {
                View v = binding.llPassengerInfo.getChildAt(i);
                AppCompatTextView tvPType = v.findViewById(R.id.tvPType);
                AppCompatTextView tvPSeatNo = v.findViewById(R.id.tvPSeatNo);
                TextInputLayout tvInLayPTitle = v.findViewById(R.id.tvInLayPTitle);
                TextInputEditText tvInEditPTitle = v.findViewById(R.id.tvInEditPTitle);
                TextInputLayout tvInLayPName = v.findViewById(R.id.tvInLayPName);
                TextInputEditText tvInEditPName = v.findViewById(R.id.tvInEditPName);
                TextInputLayout tvInLayPAge = v.findViewById(R.id.tvInLayPAge);
                TextInputEditText tvInEditPAge = v.findViewById(R.id.tvInEditPAge);

                RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                RadioButton rbtnMale = v.findViewById(R.id.rbtnMale);
                RadioButton rbtnFemale = v.findViewById(R.id.rbtnFemale);
                String pName = tvInEditPName.getText().toString();
                String age = tvInEditPAge.getText().toString();

                if (Utils.isEmpty(pName)) {
                    Utils.setErrorVisibility(tvInLayPName, tvInEditPName, "Enter Name");
                    return false;
                } else if (Utils.isEmpty(age)) {
                    Utils.setErrorVisibility(tvInLayPAge, tvInEditPAge, "Enter Age");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
        return true;
    }

    /**
     * For two seats the message reads bus_confirm1 + "2 " + bus_confirm2 + " " + travels + ".".
     * Only the Yes button leads on to submitBusBookInfo.
     */
    private void showConfirmAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.bus_confirm));
        builder.setMessage(getString(R.string.bus_confirm1)
                + selectedSeats.size() + " "
                + getString(R.string.bus_confirm2) + " "
                + availableTripsInfo.travels + ".");
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitBusBookInfo();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * proofIdCodes and pTitleCodes run parallel to the display arrays BusProofID and BusPTitle. A
     * list position in the selection dialog indexes straight into these, so each code array must
     * have the same order and length as its label array.
     */
    public ArrayList<String> proofIdCodes = new ArrayList<>();
    public ArrayList<String> pTitleCodes = new ArrayList<>();
    public String selectedProofType = "";
    public String selectedProofCode = "";
    /**
     * -1 while no proof type has been picked.
     */
    public int selectedProofIndex = -1;

    /**
     * These title fields are shared by all passenger rows and hold the last pick from any row. The
     * request takes each row's title from its own field.
     */
    public String selectedPTitle = "Mr";
    public String selectedPTitleCode = "mr";
    public int selectedPTitleIndex = 0;

    /**
     * Appends rather than replaces, so it is meant to run once, from onCreate.
     */
    private void initProofIDCode() {
        proofIdCodes.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.BusProofIDCode))));
        pTitleCodes.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.BusPTitleCode))));
    }

    public TextToSpeech textToSpeech = null;

    /**
     * Speaks at a slowed rate of 0.4. QUEUE_FLUSH drops anything still queued, so a new message
     * cuts off the previous one. Nothing happens while textToSpeech is null.
     */
    private void speakNow(String msg) {
        try {
            if (textToSpeech != null) {
                textToSpeech.setSpeechRate(0.4f);
                textToSpeech.speak(msg, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sum of ActualBaseFare over the passengers built in submitBusBookInfo. For example, seats
     * with base fares "500" and "650" add 1150.0. It is sent to analytics once the booking reply
     * arrives.
     */
    public double totalFare = 0.0;

    /**
     * Gathers trip data from availableTripsInfo, city ids from the frmCityId and toCityId extras,
     * and boarding and dropping text as the point name plus formatted time. The proof type is sent
     * as selectedProofCode, not the label shown in the field.
     */
    private void submitBusBookInfo() {
        try {
            String tripId = availableTripsInfo.id;
            String frmCityId = getIntent().getStringExtra("frmCityId");
            String toCityId = getIntent().getStringExtra("toCityId");
            String journeyDate = this.journeyDate;
            String boardingPointId = boardingInfo.bpId;
            String boardingTimeText = boardingInfo.bpName + " " + Utils.getTimeString(boardingInfo.time);
            String travels = availableTripsInfo.travels;
            String busType = availableTripsInfo.busType;
            String frmCity = availableTripsInfo.source;
            String toCity = availableTripsInfo.destination;
            String droppingPointId = droppingInfo.bpId;
            String droppingTimeText = droppingInfo.bpName + " " + Utils.getTimeString(droppingInfo.time);
            String operatorId = availableTripsInfo.operator;

            String strEmailId = binding.tvInEditEmail.getText().toString();
            String strMobileNo = binding.tvInEditMobileNo.getText().toString();
            String strAddress = binding.tvInEditAddress.getText().toString();
            String strProofIdType = selectedProofCode;
            String strProofIdNo = binding.tvInEditProofNo.getText().toString();

            ArrayList<PassengerInfo> passengerInfoArrayList = new ArrayList<>();

            // Row i takes its fare fields from selectedSeats.get(i), so the row count must not
            // exceed the seat count or get(i) throws.
            for (int i = 0; i < binding.llPassengerInfo.getChildCount(); i++) {
                View v = binding.llPassengerInfo.getChildAt(i);
                AppCompatTextView tvPType = v.findViewById(R.id.tvPType);
                AppCompatTextView tvPSeatNo = v.findViewById(R.id.tvPSeatNo);
                TextInputLayout tvInLayPTitle = v.findViewById(R.id.tvInLayPTitle);
                TextInputEditText tvInEditPTitle = v.findViewById(R.id.tvInEditPTitle);
                TextInputLayout tvInLayPName = v.findViewById(R.id.tvInLayPName);
                TextInputEditText tvInEditPName = v.findViewById(R.id.tvInEditPName);
                TextInputLayout tvInLayPAge = v.findViewById(R.id.tvInLayPAge);
                TextInputEditText tvInEditPAge = v.findViewById(R.id.tvInEditPAge);

                RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                RadioButton rbtnMale = v.findViewById(R.id.rbtnMale);
                RadioButton rbtnFemale = v.findViewById(R.id.rbtnFemale);

                PassengerInfo passengerInfo = new PassengerInfo();
                // The title is sent as the row's displayed text, lower-cased, not as
                // selectedPTitleCode.
                passengerInfo.Title = tvInEditPTitle.getText().toString().toLowerCase();
                passengerInfo.Name = tvInEditPName.getText().toString();
                // Any state other than the male button checked, including neither button checked,
                // is sent as FEMALE.
                passengerInfo.Gender = rbtnMale.isChecked() ? "MALE" : "FEMALE";
                passengerInfo.Age = tvInEditPAge.getText().toString();
                passengerInfo.SeatNo = tvPSeatNo.getText().toString();
                passengerInfo.MarkupFare = selectedSeats.get(i).markupFareAbsolute;
                passengerInfo.IsLadiesSeat = selectedSeats.get(i).ladiesSeat;
                passengerInfo.ServiceTaxAbsolute = selectedSeats.get(i).serviceTaxAbsolute;
                passengerInfo.OperatorServiceChargeAbsolute = selectedSeats.get(i).operatorServiceChargeAbsolute;
                passengerInfo.ActualBaseFare = selectedSeats.get(i).baseFare;
                // A base fare that is not a number throws NumberFormatException. The catch below
                // shows its message and the API call is skipped.
                totalFare += Double.parseDouble(passengerInfo.ActualBaseFare);
                passengerInfoArrayList.add(passengerInfo);
            }
            Debug.e("strPInfo", "jsonArrayPInfo----:" + passengerInfoArrayList.toString());

            // The call is asynchronous. Its reply comes back to onApiListener tagged with
            // Constant.BOOK_BUS_TICKET.
            apiManager.BookBusTicket(Constant.BOOK_BUS_TICKET,
                    tripId, frmCityId, toCityId, journeyDate, boardingPointId, boardingTimeText, travels, busType,
                    frmCity, toCity, droppingPointId, droppingTimeText, operatorId, strEmailId, strMobileNo, strAddress
                    , strProofIdType, strProofIdNo, passengerInfoArrayList);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Attached to the success message, so pressing its positive button returns RESULT_OK to the
     * caller and closes this screen.
     */
    public DialogInterface.OnClickListener confirmDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * Each success first stores the screen name, raw response and a time stamp in
     * IssueReportHelper's static fields, then dispatches on the request code. Failure and finish
     * callbacks do nothing here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int errorCode, String strResponse) {
            IssueReportHelper.screenName = "Bus passenger info";
            IssueReportHelper.responseBody = strResponse;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.BOOK_BUS_TICKET) {
                bookBusTicketResponseHandle(strResponse);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int errorCode, String strResponse) {

        }

        @Override
        public void onApiFinish(int requestCode, int errorCode, String strResponse) {

        }
    };

    /**
     * Parses the reply with Gson and compares its status to Constant.SUCCESS ignoring case. On
     * success it shows and speaks the data; otherwise it shows and speaks the message. Text is
     * spoken only when non-empty. Analytics is logged in both cases with the travels name,
     * totalFare and the reply message. A null reply or status throws, and the catch shows the
     * error instead.
     */
    private void bookBusTicketResponseHandle(String response) {
        try {
            BusBookTicketResp busBookTicketResp = new Gson().fromJson(response, BusBookTicketResp.class);
            if (busBookTicketResp.getStatus().equalsIgnoreCase(Constant.SUCCESS)) {
                alertMessages.showCustomSuccessMessage("" + busBookTicketResp.getData(), confirmDialogListener);
                if(Utils.isNotEmpty(busBookTicketResp.getData())){
                    speakNow(busBookTicketResp.getData());
                }
            } else {
                alertMessages.showCustomMessage("" + busBookTicketResp.getMessage());
                if(Utils.isNotEmpty(busBookTicketResp.getMessage())){
                    speakNow(busBookTicketResp.getMessage());
                }
            }
            Utils.saveGoogleAnalyticsData(BusPassengerInfoActivity.this, "BUSBooking",
                    availableTripsInfo.travels,
                    totalFare + "", busBookTicketResp.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * selectionType 1 lists ID proof types and 2 lists passenger titles; any other value shows an
     * empty list. It reuses the city search layout with the search box and separator hidden. The
     * dialog is shown before its list is filled and is dismissed from the item click.
     */
    private void showSelectionDialog(int selectionType, EditText et, String title) {
        try {
            View v = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(v);
            final AlertDialog dialog = builder.show();

            TextView tvTitle = v.findViewById(R.id.tvTitle);
            EditText etSearch = v.findViewById(R.id.etSearch);
            ListView listView = v.findViewById(R.id.listView);
            View viewSep = v.findViewById(R.id.viewSep);
            etSearch.setVisibility(View.GONE);
            viewSep.setVisibility(View.GONE);
            tvTitle.setText(title);
            if (selectionType == 1) {
                proofTypeAdapter = new BusProofTypeAdapter(BusPassengerInfoActivity.this);
                proofTypeAdapter.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.BusProofID))));
                listView.setAdapter(proofTypeAdapter);
            } else if (selectionType == 2) {
                pTitleAdapter = new BusPTitleAdapter(BusPassengerInfoActivity.this);
                pTitleAdapter.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.BusPTitle))));
                listView.setAdapter(pTitleAdapter);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener captures selectionType and et from this call, so each dialog
                    // writes only to the target it was opened for.
                    if (selectionType == 1) {
                        selectedProofIndex = position;
                        selectedProofType = proofTypeAdapter.getItem(position);
                        // Position p in the shown list maps to proofIdCodes.get(p); picking the
                        // second row, for example, takes the code at index 1.
                        selectedProofCode = proofIdCodes.get(position);
                        Debug.e("-", "PName-" + selectedProofType + " PCode- " + selectedProofCode);
                        binding.tvInEditSelectIDProof.setText(selectedProofType);
                        // A chosen proof type reveals the proof number field and uses the chosen
                        // label as its hint.
                        binding.llIDProofNoContainer.setVisibility(View.VISIBLE);
                        binding.tvInLayProofNo.setHint("" + selectedProofType);
                    } else if (selectionType == 2) {
                        selectedPTitleIndex = position;
                        selectedPTitle = pTitleAdapter.getItem(position);
                        selectedPTitleCode = pTitleCodes.get(position);
                        Debug.e("-", "PTitle-" + selectedPTitle + " PTitleCode- " + selectedPTitleCode);
                        // In title mode the label goes into the row field passed as et, which is
                        // the field that opened this dialog.
                        et.setText(selectedPTitle);
                    }
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Expects cancellationPolicy as ";"-separated entries, each with at least four ":"-separated
     * fields. Field 3 equal to "0" gives "%", otherwise "Rs.". With field 0 >= 0 and field 1 > -1,
     * the line reads "within <field1> hours" and ends with a newline; otherwise it reads "anytime
     * before <field0> hours" with no newline. A null or empty policy shows nothing.
     */
    private void showCancellationDialog() {
        try {
            String ticketCancellationCharge = "";
            if (availableTripsInfo.cancellationPolicy == null || availableTripsInfo.cancellationPolicy.length() <= 0) {
            } else {
                // Empty entries, such as one left after a trailing ";", are skipped below.
                List<String> cPolicy = Arrays.asList(availableTripsInfo.cancellationPolicy.split(";"));
                for (int i = 0; i < cPolicy.size(); i++) {
                    if (cPolicy.get(i).length() > 0) {
                        List<String> cPer = Arrays.asList(cPolicy.get(i).split(":"));
                        // Example: "0:12:100:0;12:-1:50:0". The first entry passes (0 >= 0 and 12
                        // > -1) and gives "- within 12 hours ... 100%\n". The second fails because
                        // -1 is not > -1, giving "- anytime before 12 hours ... 50%". Non-integer
                        // fields, or fewer than four fields, throw and reach the catch.
                        if (Integer.parseInt(cPer.get(0).toString()) >= 0 && Integer.parseInt(cPer.get(1).toString()) > -1) {
                            String amount = "Rs.";
                            if (cPer.get(3).toString().equalsIgnoreCase("0")) {
                                amount = "%";
                            }
                            ticketCancellationCharge = ticketCancellationCharge + "- within "
                                    + cPer.get(1).toString() + " hours of departure time than cancellation amount will be " + cPer.get(2).toString() + amount + "\n";
                        } else {
                            String amount = "Rs.";
                            if (cPer.get(3).toString().equalsIgnoreCase("0")) {
                                amount = "%";
                            }
                            ticketCancellationCharge = ticketCancellationCharge + "- anytime before "
                                    + cPer.get(0).toString() + " hours of departure time than cancellation amount will be " + cPer.get(2).toString() + amount;
                        }
                    }
                }

                alertMessages.showCustomMessage("Policy", ticketCancellationCharge);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * 1000 * 60 * 8 = 480000 ms with one-second ticks, which are only logged. On expiry it shows a
     * toast, sets RESULT_OK and finishes, the same result code a confirmed booking returns.
     */
    private void initCountDownTimer() {
        try {
            long timeCount = 1000 * 60 * 8;
            countDownTimer = new CountDownTimer(timeCount, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Debug.e("call", "onTick:" + (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    Debug.e("call", "onFinish:");
                    Toast.makeText(BusPassengerInfoActivity.this, getString(R.string.bus_error_time_up), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * alertMessages is created before the try so the catch can always report. The order below
     * matters: initToolbar needs the city names, setPassengerInfo needs selectedSeats, and the
     * timer must exist before onResume starts it. A missing trip or seat extra makes the Debug
     * line throw, so the rest of the setup is skipped and the error is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityBusPassengerInfoV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            fromCityName = getIntent().getStringExtra("frmCityName");
            toCityName = getIntent().getStringExtra("toCityName");
            journeyDate = getIntent().getStringExtra("journeyDate");
            availableTripsInfo = (AvailableTripsInfo) getIntent().getSerializableExtra("availableTripsInfo");
            // Unchecked cast of the serialized extra.
            selectedSeats = (ArrayList<BusSeatsInfo>) getIntent().getSerializableExtra("mySelectedSeat");
            boardingInfo = (BusBoardingDroppingInfo) getIntent().getSerializableExtra("busBoardingInfo");
            droppingInfo = (BusBoardingDroppingInfo) getIntent().getSerializableExtra("busDroppingInfo");
            Debug.e("call", "tripId:" + availableTripsInfo.id
                    + " selected seat size:" + selectedSeats.size());
            Debug.e("call", "frmCityId:" + fromCityName
                    + " toCityId:" + toCityName);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Bus passenger info";
            initToolbar();
            initView();
            initProofIDCode();
            initCountDownTimer();
            setPassengerInfo();

            // The engine starts asynchronously; speakNow can be called before onInit has reported.
            textToSpeech = new TextToSpeech(this, this);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Inflates one row per selected seat in list order. The first row is labelled primary
     * passenger, the rest co-passengers, and each shows its seat name. Each row's title field
     * opens the title dialog aimed at that same field. Its name and age watchers refresh their
     * errors after every edit.
     */
    private void setPassengerInfo() {
        try {
            for (int i = 0; i < selectedSeats.size(); i++) {
                View v = getLayoutInflater().inflate(R.layout.view_bus_passenger_info, null);
                AppCompatTextView tvPType = v.findViewById(R.id.tvPType);
                AppCompatTextView tvPSeatNo = v.findViewById(R.id.tvPSeatNo);
                TextInputLayout tvInLayPTitle = v.findViewById(R.id.tvInLayPTitle);
                TextInputEditText tvInEditPTitle = v.findViewById(R.id.tvInEditPTitle);
                TextInputLayout tvInLayPName = v.findViewById(R.id.tvInLayPName);
                TextInputEditText tvInEditPName = v.findViewById(R.id.tvInEditPName);
                TextInputLayout tvInLayPAge = v.findViewById(R.id.tvInLayPAge);
                TextInputEditText tvInEditPAge = v.findViewById(R.id.tvInEditPAge);

                RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                RadioButton rbtnMale = v.findViewById(R.id.rbtnMale);
                RadioButton rbtnFemale = v.findViewById(R.id.rbtnFemale);
                if (i == 0) {
                    tvPType.setText(getString(R.string.bus_primary_passenger));
                } else {
                    tvPType.setText(getString(R.string.bus_co_passenger));
                }
                tvPSeatNo.setText("" + selectedSeats.get(i).name);
                tvInEditPTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelectionDialog(2, tvInEditPTitle, getString(R.string.bus_alert_title));
                    }
                });
                tvInEditPName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Utils.setErrorVisibility(tvInLayPName, tvInEditPName, "Enter Name");
                    }
                });
                tvInEditPAge.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Utils.setErrorVisibility(tvInLayPAge, tvInEditPAge, "Enter Age");
                    }
                });
                binding.llPassengerInfo.addView(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Autofill is turned off only on API 26 (Build.VERSION_CODES.O) and above. One
     * GenericTextWatcher per field lets a single class serve all five contact fields.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            binding.tvInEditSelectIDProof.setOnClickListener(proofTypeClickListener);
            binding.btnSubmit.setOnClickListener(submitClickListener);
            binding.llCancellationPolicy.setOnClickListener(cancellationClickListener);
            binding.tvInEditEmail.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEmail));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditSelectIDProof.addTextChangedListener(new GenericTextWatcher(binding.tvInEditSelectIDProof));
            binding.tvInEditProofNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditProofNo));
            binding.tvInEditAddress.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddress));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Chooses the error message by the id of the view it was built for, so each contact field
     * refreshes its own error on every edit. Email and mobile use the three-argument
     * setErrorVisibility here, while the submit path passes an extra true.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            try {
                String strData = s.toString();
                switch (view.getId()) {
                    case R.id.tvInEditAddress:
                        Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress,
                                getString(R.string.bus_enter_address));
                        break;
                    case R.id.tvInEditEmail:
                        Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail,
                                Utils.isEmpty(strData) ? getString(R.string.bus_error_email1) : getString(R.string.bus_error_email2));
                        break;
                    case R.id.tvInEditMobileNo:
                        Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                                Utils.isNotEmpty(strData) ? getString(R.string.bus_error_mobileno2) : getString(R.string.bus_error_mobileno1));
                        break;
                    case R.id.tvInEditSelectIDProof:
                        Utils.setErrorVisibility(binding.tvInLaySelectIDProof, binding.tvInEditSelectIDProof, getString(R.string.bus_select_id_proof_type));
                        break;
                    case R.id.tvInEditProofNo:
                        Utils.setErrorVisibility(binding.tvInLayProofNo, binding.tvInEditProofNo, getString(R.string.bus_a_value_is_required));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    /**
     * The toolbar title is built from the city names in the intent, for example "A to B", and both
     * the home button and navigation click go through onBackPressed.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(fromCityName + " to " + toCityName);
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
     * Cancelling here and starting in onResume means the timer counts only time in the foreground.
     * CountDownTimer.start() begins again from the full eight minutes, so each resume resets it.
     */
    @Override
    public void onPause() {
        Debug.e("call", "onPause");
        countDownTimer.cancel();
        super.onPause();

    }

    @Override
    public void onResume() {
        Debug.e("call", "onResume");
        countDownTimer.start();
        super.onResume();
    }

    /**
     * Stops the timer so onFinish cannot fire after destruction, then stops and releases the
     * speech engine.
     */
    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        try {
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * On SUCCESS the language is set to US English. A missing or unsupported language and a failed
     * start are only logged, and speakNow still calls speak afterwards.
     */
    @Override
    public void onInit(int status) {
        try {
            Debug.e("TextToSpeech", "onInit [" + status + "]");
            if (status == TextToSpeech.SUCCESS) {
                int result = textToSpeech.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Debug.e("TextToSpeech error", "This Language is not supported");
                }
            } else {
                Debug.e("TextToSpeech error", "Failed to Initialize");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
