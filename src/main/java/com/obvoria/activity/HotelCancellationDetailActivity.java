/*
 * Shows a booked hotel's details and lets the user cancel the booking with a remark. onCreate
 * reads the booking from the intent, fills the views, and wires up the cancel button and the API
 * listener. The button checks the remark and asks APIManager to process the cancellation under
 * request code PROCESS_CANCEL_HOTEL. The success callback sends that response through
 * handleCancelResponse to the parser, which shows the server's status message. On success it shows
 * a dialog whose OK button finishes the screen with RESULT_OK.
 */
package com.obvoria.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityHotelCancellationDetailV2Binding;
import com.obvoria.gson.resp.HProcessCancelResp;
import com.obvoria.gson.resp.Top10TransHotelInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelCancellationDetailActivity extends BaseActivity {

    public ActivityHotelCancellationDetailV2Binding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Booking passed in the launching intent and may be null. If it is null the views stay empty,
     * and a cancel click fails on its field access and is reported by the click handler's catch
     * block.
     */
    public Top10TransHotelInfo hotelInfo;

    /**
     * Static bridge that lets the anonymous API listener reach the private response parser for a
     * given activity instance.
     */
    public static void handleCancelResponse(HotelCancellationDetailActivity hotelCancellationDetailActivity, String responseJson) {
        hotelCancellationDetailActivity.processCancelTicketResponseHandle(responseJson);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityHotelCancellationDetailV2Binding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);

            hotelInfo = (Top10TransHotelInfo) getIntent().getSerializableExtra("top10TransHotelInfo");
            apiManager = new APIManager(this);
            // The cancel response reaches this screen only through onApiListener, so the listener
            // is registered here before any request can be made.
            apiManager.setListner(onApiListener);

            // Set here and again in onApiSuccess so that issue reports name this screen.
            IssueReportHelper.screenName = "Hotel cancellation detail";

            initToolbar();
            initView();
            if (hotelInfo != null) {
                setHotelDetailInfo(hotelInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_hotel_detail));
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

            binding.tvInEditRemarks.addTextChangedListener(new GenericTextWatcher(binding.tvInEditRemarks));

            binding.btnCancelHotel.setOnClickListener(cancelClickListener);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    // region Touch listener

    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The remark is trimmed, so a remark of only spaces counts as empty and shows the
                // required-value error instead of sending a request.
                String remarks = binding.tvInEditRemarks.getText().toString().trim();
                if (Utils.isEmpty(remarks)) {
                    Utils.setErrorVisibility(binding.tvInLayRemarks, binding.tvInEditRemarks, getString(R.string.hotel_a_value_is_required));
                } else {
                    // The result arrives later in onApiSuccess, tagged with the same request code.
                    apiManager.processCancelHotelData(Constant.PROCESS_CANCEL_HOTEL, hotelInfo.ConfirmationNo, hotelInfo.BookingId, remarks);
                }

            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    // endregion Touch listener

    // region API Listener

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int REQUEST_CODE, int STATUS_CODE, String responseBody) {
            // Stores the screen name, the raw body and the time in static helper fields before
            // dispatch, so an issue report reflects the latest response even for request codes
            // this screen ignores.
            IssueReportHelper.screenName = "Hotel cancellation detail";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (REQUEST_CODE == Constant.PROCESS_CANCEL_HOTEL) {
                handleCancelResponse(HotelCancellationDetailActivity.this, responseBody);
            }
        }

        @Override
        public void onApiFailure(int REQUEST_CODE, int STATUS_CODE, String message) {
        }

        @Override
        public void onApiFinish(int REQUEST_CODE, int STATUS_CODE, String message) {
        }
    };

    // endregion API Listener

    private void processCancelTicketResponseHandle(String responseJson) {
        try {
            // Expects an object whose Process_Cancel_TicketResult value, read as text, parses as a
            // JSON array, e.g. {"Process_Cancel_TicketResult":"[{...}]"}. Only element 0 is mapped
            // to HProcessCancelResp. A missing key or an empty array throws and is shown by the
            // catch block.
            JSONObject mainObjResponse = new JSONObject(responseJson.toString());
            String jsonArrayString = mainObjResponse.getString("Process_Cancel_TicketResult");
            Debug.e("onSuccess processCancelTicket resp:", "-" + jsonArrayString.toString());
            JSONArray mJsonArray = new JSONArray(jsonArrayString.toString());
            Gson gson = new Gson();
            HProcessCancelResp hProcessCancelResp = gson.fromJson(mJsonArray.get(0).toString(), HProcessCancelResp.class);

            // Status is compared ignoring case. Success shows the finishing dialog; any other
            // status shows the message and keeps the screen open so the user can try again.
            if (hProcessCancelResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                showCustomMessage("" + hProcessCancelResp.StatusMsg);
            } else {
                alertMessages.showCustomMessage("" + hProcessCancelResp.StatusMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void setHotelDetailInfo(Top10TransHotelInfo hotelInfo) {
        // The "" + prefix turns null fields into the text "null" instead of throwing.
        binding.tvCheckInDate.setText("" + hotelInfo.CheckIn);
        binding.tvCheckOutDate.setText("" + hotelInfo.CheckOut);
        binding.tvHotelName.setText("" + hotelInfo.HotelName);
        binding.tvRooms.setText("" + hotelInfo.Rooms);
        binding.tvPublishPrice.setText("" + hotelInfo.PublishPrice);
        binding.tvOfferPrice.setText("" + hotelInfo.OfferPrice);
        binding.tvName.setText("" + hotelInfo.FirstName);
    }

    private void showCustomMessage(String message) {
        // The dialog is not cancelable, so only OK dismisses it, and OK both reports RESULT_OK to
        // the caller and closes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(HotelCancellationDetailActivity.this);
        builder.setTitle(getString(R.string.message));
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        setResult(RESULT_OK);
                        finish();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Watcher bound to one view; the id check in afterTextChanged lets one class serve more than
     * one field.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            // Runs the same error helper the cancel click uses on every edit of the remark field,
            // so the required-value error display follows the typed text.
            if (view.getId() == R.id.tvInEditRemarks) {
                Utils.setErrorVisibility(binding.tvInLayRemarks, binding.tvInEditRemarks, getString(R.string.hotel_a_value_is_required));
            }
        }
    }
}
