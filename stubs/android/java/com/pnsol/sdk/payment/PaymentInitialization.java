// Stand-in for the pnsol card-reader SDK (not served), standing for the reader with one inserted
// card (balance kept in memory): a MICROATM payment withdraws from the card, BalanceEnquiry reads
// its balance; each answer goes to the caller's Handler and its details can then be asked for by
// reference number. Also the SDK's stored server address and the USB readers attached.
package com.pnsol.sdk.payment;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.pnsol.sdk.auth.AccountValidator;
import com.pnsol.sdk.interfaces.PaymentTransactionConstants;
import com.pnsol.sdk.vo.request.EMI;
import com.pnsol.sdk.vo.response.ICCTransactionResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PaymentInitialization {
    /** The card in the reader. */
    public static final String CARD_NUMBER = "6521000000004321";
    public static final String CARD_HOLDER = "TEST CARD HOLDER";
    public static final String CARD_BANK = "STAND-IN BANK";
    /**
     * The balance is kept in memory only, so it starts again at 10000.00 after a restart; the SDK
     * reports the bank's balance.
     */
    private static BigDecimal cardBalance = new BigDecimal("10000.00");
    private static int stan = 0;
    private static final Map<String, Map<String, String>> TRANSACTIONS = Collections.synchronizedMap(new HashMap<>());

    private final Context context;

    public PaymentInitialization(Context context) {
        this.context = context;
    }

    public static String getIPandPort(Context context) {
        return context.getSharedPreferences(AccountValidator.PREFS, Context.MODE_PRIVATE).getString("ipAndPort", null);
    }

    public static void setIPandPort(Context context, String ipAndPort) {
        context.getSharedPreferences(AccountValidator.PREFS, Context.MODE_PRIVATE).edit().putString("ipAndPort", ipAndPort).apply();
    }

    /** Names of the USB devices attached (the readers on USB). */
    public ArrayList<String> getUSBDeviceList() {
        ArrayList<String> names = new ArrayList<>();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                names.add(device.getDeviceName());
            }
        }
        return names;
    }

    /**
     * Runs one transaction on the card. Answers on the handler: 1001 with an approved
     * ICCTransactionResponse, 1002 with a declined one (51 insufficient funds, 13 invalid amount,
     * 57 type not allowed), or -1 with a message when the account is not activated or no reader
     * is given.
     */
    public void initiateTransaction(Handler handler, String deviceName, String deviceAddress, String amount, String paymentType,
                                    String paymentMode, String cashBackAmount, EMI emi, double latitude, double longitude,
                                    String merchantRefNo, String mobileNumber, int deviceCommMode, String merchantRefNo2,
                                    String customerName, String remarks) {
        if (!new AccountValidator(context).isAccountActivated()) {
            handler.obtainMessage(PaymentTransactionConstants.ERROR_MESSAGE, "Account is not activated.").sendToTarget();
            return;
        }
        if (deviceAddress == null || deviceAddress.isEmpty()) {
            handler.obtainMessage(PaymentTransactionConstants.ERROR_MESSAGE, "Card reader not connected.").sendToTarget();
            return;
        }
        handler.obtainMessage(PaymentTransactionConstants.STATUS_MESSAGE, "Reading card...").sendToTarget();
        BigDecimal value;
        try {
            value = new BigDecimal(amount == null ? "0" : amount.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ONE.negate();
        }
        String code;
        String message;
        synchronized (PaymentInitialization.class) {
            if ("BalanceEnquiry".equalsIgnoreCase(paymentType)) {
                code = "00";
                message = "Approved";
                value = BigDecimal.ZERO;
            } else if (!"MICROATM".equalsIgnoreCase(paymentType)) {
                code = "57";
                message = "Transaction not permitted";
            } else if (value.signum() <= 0) {
                code = "13";
                message = "Invalid amount";
            } else if (value.compareTo(cardBalance) > 0) {
                code = "51";
                message = "Insufficient funds";
            } else {
                cardBalance = cardBalance.subtract(value);
                code = "00";
                message = "Approved";
            }
            stan++;
        }
        boolean approved = "00".equals(code);
        String reference = String.format(Locale.ENGLISH, "%012d", System.currentTimeMillis() % 1000000000000L + stan);
        Map<String, String> details = new LinkedHashMap<>();
        details.put("MerchantRefNo", merchantRefNo);
        details.put("Amount", value.setScale(2).toPlainString());
        details.put("TransactionStatus", approved ? "SUCCESS" : "FAILED");
        details.put("ResponseCode", code);
        details.put("ResponseMessage", message);
        details.put("CurrentBalance", cardBalance.setScale(2).toPlainString());
        details.put("CardHolderName", CARD_HOLDER);
        details.put("CardNumber", "XXXX XXXX XXXX " + CARD_NUMBER.substring(CARD_NUMBER.length() - 4));
        details.put("CardType", "DEBIT");
        details.put("BankName", CARD_BANK);
        details.put("BCName", deviceName);
        details.put("RRN", reference);
        details.put("Stan", String.format(Locale.ENGLISH, "%06d", stan));
        details.put("TransactionDateNTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        // Details are kept in this process only, so after a restart earlier references answer
        // 1019; the SDK fetches them from its server.
        TRANSACTIONS.put(reference, details);
        handler.obtainMessage(approved ? PaymentTransactionConstants.SUCCESS : PaymentTransactionConstants.FAIL,
                new ICCTransactionResponse(code, message, reference, false)).sendToTarget();
    }

    /**
     * Answers 1018 with a one-element list of the transaction's details (a map keyed as the app's
     * MATMYBTransResp reads them: ResponseCode, Amount, CurrentBalance, RRN, ...), or 1019 when unknown.
     */
    public void initiateTransactionDetails(Handler handler, String referenceNumber, String merchantRefNo, String paymentType,
                                           String fromDate, String toDate) {
        Map<String, String> details = referenceNumber == null ? null : TRANSACTIONS.get(referenceNumber);
        if (details == null) {
            handler.obtainMessage(PaymentTransactionConstants.DETAILS_NOT_FOUND, "Transaction not found.").sendToTarget();
        } else {
            ArrayList<Map<String, String>> list = new ArrayList<>();
            list.add(new LinkedHashMap<>(details));
            handler.obtainMessage(PaymentTransactionConstants.TRANSACTION_DETAILS, list).sendToTarget();
        }
    }
}
