/*
 * Runs a cash-collection screen where an agent enters how many notes of each face value, from 500
 * down to 1, they hold. Each count field has its own text watcher that writes count times face
 * value into a paired label and then calls setTotal, which re-sums all nine labels into the
 * grand-total view. The send button checks that sum against the expected amount from the shared
 * Globals.tataAgentResponse, builds a payment request and hands it to InitiateTask, which posts it
 * off the main thread. On success the task stores the reply in Globals and opens the OTP screen;
 * on failure it shows the stored error message.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.DenominationData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate must run before any watcher or click listener fires, because they all read views that
 * onCreate looks up.
 */
public class CmsTataDenominationsScreen extends BaseActivity {

    /**
     * Static so getAppContext can hand it to Utils and HttpRequest from the background task; it
     * holds whichever instance last ran onCreate.
     */
    private static Context context;
    private DataSource dataSource;
    private TextView screenTv, versionTv, receiptsTv, totalAmtTv, totalCountTv;
    private Button sendOtpBtn;
    /**
     * Filled from intent extras in onCreate and passed unchanged into the request and the OTP
     * screen; each stays null when its extra is absent.
     */
    private String email, mobileNumber, imei, superMerchId, bathcId;
    /**
     * Default to 0.0 when the intent lacks LATITUDE or LONGITUDE, and stay null only when there is
     * no intent at all.
     */
    private Double latitude, longitude;
    /**
     * Each EditText holds a note count; its paired TextView on the next line shows that count
     * times the face value, and setTotal reads only those TextViews.
     */
    private EditText et500, et200, et100, et50, et20, et10, et5, et2, et1;
    private TextView tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1;
    private List<DenominationData> denominationList = new ArrayList<>();
    /**
     * Serialises the request body in InitiateTask.doInBackground.
     */
    private Gson gson = new Gson();
    /**
     * Chooses the first flag passed to CustomDialog in showErrorDialog and is reset there after
     * one use.
     */
    private boolean isLogout = false;
    private CustomDialog errDlg;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean checked = false;
    /**
     * Increased by each watcher on every edit that holds a valid count and never lowered in the
     * code shown; the displayed and submitted totals are computed from the TextViews instead.
     */
    public int denominationTotal = 0;
    public int pendingCount = 0;
    /**
     * Read once, when the activity instance is constructed and before onCreate runs. If
     * Globals.tataAgentResponse is not set at that point, this stays null. Later changes to the
     * global are not picked up here.
     */
    public Double expectedTotal = Globals.tataAgentResponse != null ? Globals.tataAgentResponse.getTotalAmount() : null;
    private EditText countdenominations1Et, countdenominations2Et,
            countdenominations3Et,
            denomination1Et, denomination2Et,
            denomination3Et;

    /**
     * Fires on every character change in et500. Example: typing 3 puts 500 × 3 = 1500 in tv500;
     * clearing the field blanks tv500.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et500.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val500Total = 500 * valCount;
                tv500.setText(String.valueOf(val500Total));
                denominationTotal = denominationTotal + val500Total;
                // setTotal must run after tv500 is updated, because it re-reads the label rather
                // than using val500Total.
                setTotal();

            } else {
                // An empty or blank field clears the label, which drops this face value out of the
                // sum that setTotal builds.
                tv500.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps as the 500 watcher with face value 200: a count of 4 shows 800 in tv200.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et200.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val200Total = 200 * valCount;
                tv200.setText(String.valueOf(val200Total));
                denominationTotal = denominationTotal + val200Total;

                setTotal();

            } else {
                tv200.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 100: a count of 7 shows 700 in tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et100.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val100Total = 100 * valCount;
                tv100.setText(String.valueOf(val100Total));

                denominationTotal = denominationTotal + val100Total;

                setTotal();

            } else {
                tv100.setText("");
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 50: a count of 3 shows 150 in tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et50.getText().toString().trim();

            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val50Total = 50 * valCount;
                tv50.setText(String.valueOf(val50Total));

                denominationTotal = denominationTotal + val50Total;
                setTotal();


            } else {
                tv50.setText("");
                setTotal();


            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 20: a count of 5 shows 100 in tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et20.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val20Total = 20 * valCount;
                tv20.setText(String.valueOf(val20Total));

                denominationTotal = denominationTotal + val20Total;
                setTotal();

            } else {
                tv20.setText("");
                setTotal();
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 10: a count of 9 shows 90 in tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et10.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val10Total = 10 * valCount;
                tv10.setText(String.valueOf(val10Total));
                denominationTotal = denominationTotal + val10Total;
                setTotal();

            } else {
                tv10.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 5: a count of 6 shows 30 in tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et5.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val5Total = 5 * valCount;
                tv5.setText(String.valueOf(val5Total));
                denominationTotal = denominationTotal + val5Total;
                setTotal();

            } else {
                tv5.setText("");
                setTotal();

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same steps with face value 2: a count of 4 shows 8 in tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et2.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                int val2Total = 2 * valCount;
                tv2.setText(String.valueOf(val2Total));
                denominationTotal = denominationTotal + val2Total;
                setTotal();

            } else {
                tv2.setText("");
                setTotal();

            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Face value 1, so the label shows the count itself with no multiplication: a count of 12
     * shows 12 in tv1.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            String val = et1.getText().toString().trim();
            if (Utils.isValidString(val)) {
                int valCount = Integer.parseInt(val);
                tv1.setText(String.valueOf(valCount));
                denominationTotal += valCount;

                Utils.logD("total :" + denominationTotal);
                setTotal();
            } else {
                tv1.setText("");
                setTotal();
                denominationTotal = denominationTotal;
                Utils.logD("total :" + denominationTotal);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Copies the receipt count and the formatted total amount from Globals.tataAgentResponse into
     * their views; a null response or null value leaves the view as laid out. Called once at the
     * end of onCreate, after the views are looked up.
     */
    private void setData() {
        if (Globals.tataAgentResponse != null) {
            Integer numberOfReceipts = Globals.tataAgentResponse.getNumberOfReceipts();
            if (numberOfReceipts != null) {
                receiptsTv.setText(String.valueOf(numberOfReceipts));
            }

            Double totalAmount = Globals.tataAgentResponse.getTotalAmount();
            if (totalAmount != null) {
                String amt = Utils.getFormattedPrice(totalAmount);
                if (Utils.isValidString(amt)) {
                    totalAmtTv.setText(amt);
                }
            }

        }
    }

    /**
     * Rebuilds the grand total from scratch on every call by parsing the nine product labels, so
     * repeated edits to one field are not counted twice. Example: tv500 shows 1500, tv2 shows 8
     * and the rest are blank, giving 1508.
     */
    private void setTotal() {
        Utils.logD("set total");
        int total = 0;

        String val500 = tv500.getText().toString().trim();
        String val200 = tv200.getText().toString().trim();
        String val100 = tv100.getText().toString().trim();
        String val50 = tv50.getText().toString().trim();
        String val20 = tv20.getText().toString().trim();
        String val10 = tv10.getText().toString().trim();
        String val5 = tv5.getText().toString().trim();
        String val2 = tv2.getText().toString().trim();
        String val1 = tv1.getText().toString().trim();

        if (Utils.isValidString(val500)) {
            total = total + Integer.parseInt(val500);
        }
        if (Utils.isValidString(val200)) {
            total = total + Integer.parseInt(val200);
        }
        if (Utils.isValidString(val100)) {
            total = total + Integer.parseInt(val100);
        }
        if (Utils.isValidString(val50)) {
            total = total + Integer.parseInt(val50);
        }
        if (Utils.isValidString(val20)) {
            total = total + Integer.parseInt(val20);
        }
        if (Utils.isValidString(val10)) {
            total = total + Integer.parseInt(val10);
        }
        if (Utils.isValidString(val5)) {
            total = total + Integer.parseInt(val5);
        }
        if (Utils.isValidString(val2)) {
            Utils.logD(" td2--------------" + val2);
            total = total + Integer.parseInt(val2);
        }
        if (Utils.isValidString(val1)) {
            total = total + Integer.parseInt(val1);
        }
        Utils.logD(" td2--------------" + val2);
        Utils.logD("total test :" + total);


        Utils.logD("total amount :" + total);

        // A zero total is shown as the plain text 0; any other value goes through
        // Utils.getFormattedPrice2.
        if (total != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(total));
        } else {
            totalCountTv.setText("0");
        }

    }

    /**
     * Returns true when no error is pending. When Globals.lastErrMsg holds text it shows that text
     * in a non-cancelable dialog, dismisses any progress dialog and returns false; InitiateTask
     * uses the result to decide whether to move on.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialog(this, Globals.lastErrMsg, true, false, false, true, false, true);
            } else {
                errDlg = new CustomDialog(this, Globals.lastErrMsg, false, false, false, true, false, true);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message here keeps a later call from showing the same text again.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            status = false;
        }
        return status;
    }


    /**
     * Handles only the send button, and does nothing when Globals.tataAgentResponse is null. It
     * re-sums the product labels and refuses to go on unless the sum is non-zero, not above
     * expectedTotal and, once the amount label holds more than one character, equal to the
     * displayed total; each refusal shows the same amount_match alert.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.btn_send_otp) {
                String value500 = tv500.getText().toString().trim();
                String value200 = tv200.getText().toString().trim();
                String value100 = tv100.getText().toString().trim();
                String value50 = tv50.getText().toString().trim();
                String value20 = tv20.getText().toString().trim();
                String value10 = tv10.getText().toString().trim();
                String value5 = tv5.getText().toString().trim();
                String value2 = tv2.getText().toString().trim();
                String value1 = tv1.getText().toString().trim();


                // Kept as a double so it can be compared directly with the Double expectedTotal
                // below.
                double total = 0;
                if (Utils.isValidString(value500)) {
                    double val = Integer.parseInt(value500);
                    total = total + val;
                }
                if (Utils.isValidString(value200)) {
                    double val = Integer.parseInt(value200);
                    total = total + val;
                }
                if (Utils.isValidString(value100)) {
                    double val = Integer.parseInt(value100);
                    total = total + val;
                }
                if (Utils.isValidString(value50)) {
                    double val = Integer.parseInt(value50);
                    total = total + val;
                }
                if (Utils.isValidString(value20)) {
                    double val = Integer.parseInt(value20);
                    total = total + val;
                }
                if (Utils.isValidString(value10)) {
                    double val = Integer.parseInt(value10);
                    total = total + val;
                }
                if (Utils.isValidString(value5)) {
                    double val = Integer.parseInt(value5);
                    total = total + val;
                }
                if (Utils.isValidString(value2)) {
                    double val = Integer.parseInt(value2);
                    total = total + val;
                }
                if (Utils.isValidString(value1)) {
                    double val = Integer.parseInt(value1);
                    total = total + val;
                }

                Utils.logD("totalamount " + total);


                if (Globals.tataAgentResponse != null) {
                    // Example with an expected 2000: entering 2500 fails the next check, and
                    // entering 1500 passes both of these but fails the equality check below.
                    if (Double.parseDouble(String.valueOf(total)) == 0) {
                        Utils.showSimpleAlert(CmsTataDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        return;
                    }
                    // Unboxes expectedTotal, so it must already have been set when the activity
                    // was constructed.
                    if (Double.parseDouble(String.valueOf(total)) > expectedTotal) {
                        Utils.showSimpleAlert(CmsTataDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        return;
                    }
                    // Compares expectedTotal with the value parsed from totalCountTv rather than
                    // the local total, and only when the amount label has more than one character.
                    if (totalAmtTv.getText().toString().trim().length() > 1 && expectedTotal != Double.parseDouble(totalCountTv.getText().toString().trim())) {
                        Utils.showSimpleAlert(CmsTataDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        return;
                    }
                    // The request carries isCustomer 0, the contact details and batch id from the
                    // intent, the location, and the login name saved under USERNAME_PREF.
                    TataInitiatePaymentRequestModel tataModel = new TataInitiatePaymentRequestModel();
                    tataModel.setIsCustomer(0);
                    tataModel.setMobileNumber(mobileNumber);
                    if (Utils.isValidString(email)) {
                        tataModel.setEmialId(email);
                    }
                    tataModel.setCorporateIdentifier(bathcId);
                    System.out.println(superMerchId + "checkinggggggggg8");
                    // Requires the SUPER_MERCHANTID extra to be a numeric string; Integer.parseInt
                    // throws otherwise, and nothing in this handler catches it.
                    tataModel.setCorporateSuperMerchantId(Integer.parseInt(superMerchId));
                    tataModel.setBcLatitude(latitude);
                    tataModel.setBcLongitude(longitude);
                    tataModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    // The denomination block takes raw note counts from the EditTexts, not the
                    // products in the labels, and sets notesType 1 as soon as any count is
                    // present; a blank field leaves its setter uncalled.
                    GenericQrDenominations generic = new GenericQrDenominations();
                    String val500 = et500.getText().toString().trim();
                    String val200 = et200.getText().toString().trim();
                    String val100 = et100.getText().toString().trim();
                    String val50 = et50.getText().toString().trim();
                    String val20 = et20.getText().toString().trim();
                    String val10 = et10.getText().toString().trim();
                    String val5 = et5.getText().toString().trim();
                    String val2 = et2.getText().toString().trim();
                    String val1 = et1.getText().toString().trim();

                    if (Utils.isValidString(val1)) {
                        generic.setDenominations1(Integer.parseInt(val1));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val2)) {
                        generic.setDenominations2(Integer.parseInt(val2));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val5)) {
                        generic.setDenominations5(Integer.parseInt(val5));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val10)) {
                        generic.setDenominations10(Integer.parseInt(val10));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val20)) {
                        generic.setDenominations20(Integer.parseInt(val20));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val50)) {
                        generic.setDenominations50(Integer.parseInt(val50));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val100)) {
                        generic.setDenominations100(Integer.parseInt(val100));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val200)) {
                        generic.setDenominations200(Integer.parseInt(val200));
                        generic.setNotesType(1);
                    }
                    if (Utils.isValidString(val500)) {
                        generic.setDenominations500(Integer.parseInt(val500));
                        generic.setNotesType(1);
                    }
                    // Both the block total and the drop amount are parsed from the displayed grand
                    // total, which has already been checked against expectedTotal above.
                    generic.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                    tataModel.setGenericQrDenominations(generic);

                    if (totalCountTv.getText().toString().trim().length() > 0) {
                        tataModel.setDropAmount(Double.parseDouble(totalCountTv.getText().toString().trim()));
                    }
                    // The whole agent response held in Globals travels with the request.
                    tataModel.setTataCapDemandResponse(Globals.tataAgentResponse);

                    // A new task instance is made for each click because an AsyncTask can run only
                    // once.
                    new InitiateTask().execute(tataModel);
                }


            }
        }
    };

    /**
     * Posts the request off the main thread and reports back only through Globals: requestModel
     * and fingpayTransactionId on success, lastErrMsg on failure. The Object result it passes on
     * is always null.
     */
    public class InitiateTask extends AsyncTask<TataInitiatePaymentRequestModel, Object, Object> {

        @Override
        public void onPreExecute() {
            // Clearing the message and the result first means neither from an earlier call can be
            // mistaken for the outcome of this one.
            Globals.lastErrMsg = "";
            Globals.requestModel = null;

            // Any earlier progress dialog is dismissed first so only one is shown; a failure here
            // is only logged and the request still goes ahead.
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(getAppContext());
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        public Object doInBackground(TataInitiatePaymentRequestModel... args) {

            try {
                String UrlStr = FingPayUtils.getTataAgentInitPaymentUrl();
                TataInitiatePaymentRequestModel postModel = args[0];

                // A blank URL, a null model or blank JSON skips the post entirely; the check after
                // the try turns that silent case into the response_null error.
                if (Utils.isValidString(UrlStr) && postModel != null) {
                    String jsonStr = gson.toJson(postModel);
                    if (Utils.isValidString(jsonStr)) {
                        InputStream is = HttpRequest.postData(UrlStr, jsonStr, getAppContext());
                        if (is != null) {
                            Utils.isGzipEnabled(getAppContext());
                            TataCapitalAgentResponse response = (TataCapitalAgentResponse) Utils.parseResponse(is, TataCapitalAgentResponse.class);

                            if (response != null) {
                                Utils.logD(response.toString());
                                // Only a true status stores the returned data and its transaction
                                // id; otherwise the server's message becomes the error.
                                if (response.isStatus()) {
                                    Globals.requestModel = response.getData();
                                    Globals.fingpayTransactionId = Globals.requestModel.getFingpayTxnId();
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception keeps any message already set and only falls back to the exception
                // text when none exists.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // Ensures onPostExecute sees either a model or a message: if neither was set, for
            // example because postData returned null, the generic response_null text is used.
            if (Globals.requestModel == null && !Utils.isValidString(Globals.lastErrMsg)) {
                Globals.lastErrMsg = getString(R.string.response_null);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {

            // A true result means no error was pending, and the OTP screen opens only when the
            // request also produced a model.
            if (showErrorDialog()) {
                if (Globals.requestModel != null) {
                    // The OTP request takes its drop amount from the agent response's total and
                    // its super merchant id from Globals.selectedCorporate, not from the values
                    // typed or received on this screen.
                    ScanQrInitiatePaymentModel postModel = new ScanQrInitiatePaymentModel();
                    postModel.setMobileNumber(mobileNumber);
                    postModel.setFingpayTxnId(Globals.fingpayTransactionId);
                    postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    postModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                    Double totalAmount = Globals.tataAgentResponse.getTotalAmount();
                    if (totalAmount != null) {
                        postModel.setDropAmount(totalAmount);
                    }
                    postModel.setTxnRefNum(Globals.tataAgentResponse.getTxnRefNum());
                    Intent verifyOtpIntent = new Intent(CmsTataDenominationsScreen.getAppContext(), CmsTataOtpScreen.class);
                    // FLAG_ACTIVITY_FORWARD_RESULT makes the OTP screen reply to whoever started
                    // this activity, which matters because finish() follows right after.
                    verifyOtpIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    verifyOtpIntent.putExtra("IMEI", imei);
                    verifyOtpIntent.putExtra("IS_AGENT_FLAG_SATYA", true);
                    verifyOtpIntent.putExtra("MOBILE", mobileNumber);
                    verifyOtpIntent.putExtra("postmodel", postModel);
                    verifyOtpIntent.putExtra("SUPER_MERCHANTID", "" + superMerchId);
                    verifyOtpIntent.putExtra("BATCH_ID", bathcId);
                    startActivity(verifyOtpIntent);
                    finish();
                }
            }
            // Reached on the success and error paths alike, so the progress dialog is closed once
            // onPostExecute has finished its work.
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }
    }


    /**
     * Looks up every view, attaches the nine watchers and the click listener, then reads the
     * intent extras; setData runs last, so receiptsTv and totalAmtTv are already found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cms_tata_denominations_screen);
        EdgeToEdge.enable(this);
        // Example: with a 48 px navigation bar and a 900 px keyboard showing, the bottom padding
        // ends up 900 rather than 48.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If keyboard is visible, adjust padding to prevent overlap
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        //  status bar icons and text should always be dark
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // true means dark icons
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // Set before the rest of the setup so getAppContext returns this instance to the task and
        // to Utils.
        context = CmsTataDenominationsScreen.this;
        dataSource = new DataSource(this);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText("Tata Capital");
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        receiptsTv = findViewById(R.id.tv_receipts);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        sendOtpBtn = findViewById(R.id.btn_send_otp);
        sendOtpBtn.setOnClickListener(listener);

        et500 = findViewById(R.id.et_fivehundred);
        et500.addTextChangedListener(fivehundredWatcher);
        et200 = findViewById(R.id.et_twohundred);
        et200.addTextChangedListener(twohundredWatcher);
        et100 = findViewById(R.id.et_hundred);
        et100.addTextChangedListener(hundredWatcher);
        et50 = findViewById(R.id.et_fifty);
        et50.addTextChangedListener(fiftyWatcher);
        et20 = findViewById(R.id.et_twenty);
        et20.addTextChangedListener(twentyWatcher);
        et10 = findViewById(R.id.et_ten);
        et10.addTextChangedListener(tenWatcher);
        et5 = findViewById(R.id.et_five);
        et5.addTextChangedListener(fiveWatcher);
        et2 = findViewById(R.id.et_two);
        et2.addTextChangedListener(twoWatcher);
        et1 = findViewById(R.id.et_one);
        et1.addTextChangedListener(oneWatcher);

        // The product labels are looked up after the watchers are attached; the watchers fire only
        // on edits, which cannot happen before onCreate returns.
        tv500 = findViewById(R.id.tv_500);
        tv200 = findViewById(R.id.tv200);
        tv100 = findViewById(R.id.tv100);
        tv50 = findViewById(R.id.tv50);
        tv20 = findViewById(R.id.tv20);
        tv10 = findViewById(R.id.tv10);
        tv5 = findViewById(R.id.tv5);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);

        totalCountTv = findViewById(R.id.tv_total_count);

        /// values from intent
        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            // The mobile number arrives under MOBILE_NUMBER here but is passed to the OTP screen
            // under MOBILE.
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            email = intent.getStringExtra("EMAIL_ID");
            bathcId = intent.getStringExtra("BATCH_ID");
            Utils.logD("superMerchId id: in tata denomination " + superMerchId);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }

        setData();

    }


    /**
     * @return Returns the context.
     */
    public static Context getAppContext() {
        // Returns null until some instance has run onCreate.
        return context;
    }


    /**
     * Ends the screen with TRANS_STATUS false for the caller. The result code is RESULT_OK when a
     * message is given and RESULT_CANCELED when it is blank, so the caller can tell the two cases
     * apart.
     */
    public void closeError(String msg) {
        Utils.logD("closeError");
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : false");
        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);
        if (Utils.isValidString(msg)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }
}
