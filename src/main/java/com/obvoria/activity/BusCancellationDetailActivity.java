/*
 * Shows a booked bus ticket, loads the per-passenger cancellation charges and refunds for its PNR
 * and TIN, and lets the user tick seats and submit them for cancellation. onCreate reads the
 * ticket from the intent, registers onApiListener with APIManager and requests the cancellation
 * data. Each successful API response is routed by request code to a static wrapper, which parses
 * the JSON with Gson on this instance. setPassengerInfo builds one checkbox row per passenger, and
 * those checkboxes keep selectedSeats current for the cancel button. After a successful
 * cancellation, the dialog's positive button returns RESULT_OK and closes the screen.
 */
package com.obvoria.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityBusCancellationDetailBinding;
import com.obvoria.gson.resp.BCancellationReqInfo;
import com.obvoria.gson.resp.BCancellationReqResp;
import com.obvoria.gson.resp.BProcessCancelTicketResp;
import com.obvoria.gson.resp.Top10TransBusInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//Bus cancel ticket
public class BusCancellationDetailActivity extends BaseActivity {
    /**
     * Inflated in onCreate; every view access goes through it, so nothing that touches views may
     * run before that point.
     */
    public ActivityBusCancellationDetailBinding binding;
    public AlertMessages alertMessages;
    /**
     * Read from the "top10TransBusInfo" intent extra and null when that extra is absent.
     */
    public Top10TransBusInfo transBusInfo;
    /**
     * Holds the most recently parsed cancellation-request response.
     */
    public BCancellationReqResp cancellationReqResp;
    public APIManager apiManager;
    /**
     * Seat names of the checked rows in the order they were ticked, e.g. ticking A1 then B2 gives
     * ["A1","B2"].
     */
    public ArrayList<String> selectedSeats = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityBusCancellationDetailBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            // getSerializableExtra returns null when the extra is missing, so the cast yields null
            // rather than failing.
            this.transBusInfo =  (Top10TransBusInfo)getIntent().getSerializableExtra("top10TransBusInfo");

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // Static, shared value that tags issue reports with this screen; onApiSuccess sets it
            // again.
            IssueReportHelper.screenName = "Bus cancellation detail";

            initToolbar();
            initView();

            // The PNR and TIN together identify the booking whose cancellation terms are fetched;
            // without a ticket no request is sent.
            if(transBusInfo != null){
                apiManager.getBusCancellationRequestData(Constant.GET_CANCELLATION_REQUEST_DATA, transBusInfo.getPnr(),transBusInfo.getTin());
            }

            // Fills the static ticket fields straight away without waiting for the request above;
            // a null ticket makes the getters throw, and setBusDetailInfo's own catch shows that
            // error.
            setBusDetailInfo(transBusInfo);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    }

    /**
     * Submits the selected seats, or shows a toast asking the user to select one when the list is
     * empty.
     */
    public View.OnClickListener cancelTicketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if(selectedSeats!=null && !selectedSeats.isEmpty()){
                    // Joins the seat names with commas, e.g. ["A1","B2"] becomes "A1,B2", which is
                    // sent as one parameter.
                    String txtSeatsName = TextUtils.join(",", selectedSeats);
                    Debug.e("call","selected Seat:"+txtSeatsName);
                    apiManager.processCancelTicketData(Constant.PROCESS_CANCEL_TICKET,transBusInfo.getPnr(),transBusInfo.getTin(),txtSeatsName);
                }else {
                    Toast.makeText(BusCancellationDetailActivity.this, getString(R.string.bus_pls_select_cancellation), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");

            }
        }
    };



    /**
     * Only successful responses are acted on; the failure and finish callbacks do nothing here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String result) {
            IssueReportHelper.screenName = "Bus cancellation detail";
            // Keeps the raw body and its time for a later issue report.
            IssueReportHelper.responseBody = result;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // The request code passed when the call was made decides which handler parses the
            // body.
            if (requestCode == Constant.GET_CANCELLATION_REQUEST_DATA) {
                onCancellationRequestDataResponse(BusCancellationDetailActivity.this, result);
            }
            else if (requestCode == Constant.PROCESS_CANCEL_TICKET) {
                onProcessCancelTicketResponse(BusCancellationDetailActivity.this, result);
            }

        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {

        }
    };


    /**
     * Uses the toolbar as the action bar, with its up arrow behaving like the back button.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.bus_tbar_ticket_detail));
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

    private void initView() {

        try {
            // Autofill exists only from API 26 (Android O), so the helper is skipped on older
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(BusCancellationDetailActivity.this);
            }
            binding.btnCancelTicket.setOnClickListener(cancelTicketClickListener);

        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");

        }

    }

    /**
     * Static entry point that hands the body to the given activity's instance handler.
     */
    public static void onCancellationRequestDataResponse(BusCancellationDetailActivity context, String resultData) {
        context.getCancellationRequestDataResponseHandle(resultData);
    }

    private void getCancellationRequestDataResponseHandle(String resultData) {
        try {
            Debug.e("onSuccess Cancellation Req Data resp:", "-" + resultData);
            cancellationReqResp = new Gson().fromJson(resultData, BCancellationReqResp.class);
            // Status is compared case-insensitively with Constant.SUCCESS; a body without a status
            // throws here and is reported by the catch.
            if (cancellationReqResp.getStatus()
                .equalsIgnoreCase(Constant.SUCCESS)) {
                // A success with no data leaves the passenger list empty and shows no message.
                if(cancellationReqResp.getData() != null){
                    setPassengerInfo(cancellationReqResp.getData());
                }
            }else {
                // Non-success statuses show the server's message in the failure alert.
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(cancellationReqResp.getMessage(), false);
            }

        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }


    /**
     * Static entry point for the cancel-ticket result, mirroring
     * onCancellationRequestDataResponse.
     */
    public static void onProcessCancelTicketResponse(BusCancellationDetailActivity context, String resultData) {
        context.processCancelTicketResponseHandle(resultData);
    }

    private void processCancelTicketResponseHandle(String resultData) {
        try {
            Debug.e("onSuccess processCancelTicket resp:", "-" + resultData.toString());
            BProcessCancelTicketResp processTicketResp = new Gson().fromJson(resultData, BProcessCancelTicketResp.class);
            if (processTicketResp.getStatus()
                .equalsIgnoreCase(Constant.SUCCESS)) {
                // The success dialog uses cancelSuccessDialogListener, so this screen stays open
                // until the user confirms.
                alertMessages.showCustomSuccessMessage(processTicketResp.getMessage(),cancelSuccessDialogListener);
            }
            else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(processTicketResp.getMessage(), false);
            }
        }   catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    public DialogInterface.OnClickListener cancelSuccessDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Only the positive button ends the screen; any other button leaves it open.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    // An activity that started this one for a result receives RESULT_OK once
                    // cancellation succeeds.
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    private void setBusDetailInfo(Top10TransBusInfo busInfo) {

        try {
            // Each empty or missing value is shown as an empty string rather than as "null".
            binding.tvDateOfJourney.setText(Utils.isNotEmpty(busInfo.getDateOfJourney()) ?busInfo.getDateOfJourney() : "");
            binding.tvBusName.setText(Utils.isNotEmpty(busInfo.getTravels()) ? busInfo.getTravels() : "");
            binding.tvBusType.setText(Utils.isNotEmpty(busInfo.getBusType()) ? busInfo.getBusType() : "");
            binding.tvRoute.setText(Utils.isNotEmpty(busInfo.getRoute()) ? busInfo.getRoute() : "");
            // Prices are prefixed with the R.string.Rs_Symbol text only when a value is present.
            binding.tvPublishPrice.setText(Utils.isNotEmpty(busInfo.getPublishPrice()) ? getString(R.string.Rs_Symbol) + busInfo.getPublishPrice() : "");
            binding.tvOfferPrice.setText(Utils.isNotEmpty(busInfo.getOfferPrice()) ? getString(R.string.Rs_Symbol) + busInfo.getOfferPrice() : "");
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //set passenger Info
    private void setPassengerInfo(final List<BCancellationReqInfo> passengerInfos) {

        try {
            // Clears earlier rows so that a repeated response replaces the list instead of
            // appending to it.
            binding.llPassengerInfo.removeAllViews();
            for (int position = 0; position < passengerInfos.size(); position++) {
                // With a null parent, the layout_ attributes on the row's root element are ignored
                // when it is added below.
                final View passengerInfoView = getLayoutInflater().inflate(R.layout.view_bus_cancellation_passenger_info, null);
                final CheckBox cbPName = passengerInfoView.findViewById(R.id.cbPName);
                final LinearLayout llPInfoContainer = passengerInfoView.findViewById(R.id.llPInfoContainer);
                TextView tvPName = passengerInfoView.findViewById(R.id.tvPName);
                TextView tvCancellationCharge = passengerInfoView.findViewById(R.id.tvCancellationCharge);
                TextView tvRefundAmount = passengerInfoView.findViewById(R.id.tvRefundAmount);
                tvCancellationCharge.setText(Utils.isNotEmpty(passengerInfos.get(position).getCancellationCharge()) ? getString(R.string.Rs_Symbol) + passengerInfos.get(position).getCancellationCharge() : "");
                tvRefundAmount.setText(Utils.isNotEmpty(passengerInfos.get(position).getRefundAmount()) ? getString(R.string.Rs_Symbol) + passengerInfos.get(position).getRefundAmount() : "");
                cbPName.setTag(passengerInfos.get(position).getSeatName());
                // The label reads like "[ A1 ]   Mr Name": seat name in brackets, then title and
                // name.
                tvPName.setText("[ "+passengerInfos.get(position).getSeatName()+ " ]   "+ passengerInfos.get(position).getTitle()+ " "+passengerInfos.get(position).getName()) ;
                // A final copy of the index, so the anonymous listener sees this row's position
                // and not the loop's final value.
                final int pos = position;

                cbPName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Debug.e("call","pos:"+pos);
                        if(isChecked){
                            // Adds on check and removes the first equal seat name on uncheck, so
                            // the list mirrors the ticked boxes.
                            selectedSeats.add(passengerInfos.get(pos).getSeatName());
                        }else {
                            selectedSeats.remove(passengerInfos.get(pos).getSeatName());
                        }
                        // Keeps the cancel button enabled only while at least one seat is ticked.
                        binding.btnCancelTicket.setEnabled(!selectedSeats.isEmpty());
                    }
                });

                // Lets a tap anywhere on the row toggle the checkbox, which also fires its change
                // listener.
                llPInfoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cbPName.performClick();
                    }
                });
                binding.llPassengerInfo.addView(passengerInfoView);
            }
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }


}
