// Stand-in for the FingPay micro-ATM SDK's entry screen (com.fingpay.microatmsdk, proprietary,
// not served), standing for the SDK with its card reader and one inserted card (balance kept in
// memory). It checks the merchant and the request, runs TYPE 2 (cash withdrawal) or TYPE 4
// (balance enquiry) on the card and finishes at once with RESULT_OK and the SDK's result extras.
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Locale;

public class MicroAtmLoginScreen extends Activity {
    public static final int CASH_WITHDRAWAL = 2;
    public static final int BALANCE_ENQUIRY = 4;
    public static final String CARD_NUMBER = "6522000000008765";
    public static final String BANK_NAME = "STAND-IN BANK";
    public static final String TERMINAL_ID = "FPT00001";
    /**
     * The balance lives in this process only and starts again at 10000.00 after a restart; the SDK
     * reports the balance the bank holds.
     */
    private static BigDecimal cardBalance = new BigDecimal("10000.00");
    private static long rrnCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int type = request.getIntExtra("TYPE", -1);
        String txnId = request.getStringExtra("TXN_ID");
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(request.getStringExtra("AMOUNT")).trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ONE.negate();
        }

        boolean status = false;
        String message;
        BigDecimal done = BigDecimal.ZERO;
        synchronized (MicroAtmLoginScreen.class) {
            if (isBlank(request.getStringExtra("MERCHANT_USERID")) || isBlank(request.getStringExtra("MERCHANT_PASSWORD"))) {
                message = "Invalid merchant credentials";
            } else if (isBlank(txnId)) {
                message = "Transaction id is required";
            } else if (type == BALANCE_ENQUIRY) {
                status = true;
                message = "Balance enquiry successful";
            } else if (type != CASH_WITHDRAWAL) {
                message = "Unknown transaction type";
            } else if (amount.signum() <= 0) {
                message = "Invalid amount";
            } else if (amount.compareTo(cardBalance) > 0) {
                message = "Insufficient funds";
            } else {
                cardBalance = cardBalance.subtract(amount);
                done = amount;
                status = true;
                message = "Cash withdrawal successful";
            }
            rrnCounter++;
        }

        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", status);
        result.putExtra("MESSAGE", message);
        result.putExtra("TRANS_AMOUNT", done.doubleValue());
        result.putExtra("BALANCE_AMOUNT", cardBalance.doubleValue());
        result.putExtra("RRN", String.format(Locale.ENGLISH, "%06d%06d", System.currentTimeMillis() / 1000 % 1000000, rrnCounter));
        result.putExtra("CARD_NAME", "XXXXXXXXXXXX" + CARD_NUMBER.substring(CARD_NUMBER.length() - 4));
        result.putExtra("BANK_NAME", BANK_NAME);
        result.putExtra("CARD_TYPE", "DEBIT");
        result.putExtra("TERMINAL_ID", TERMINAL_ID);
        result.putExtra("TXN_ID", txnId);
        setResult(RESULT_OK, result);
        finish();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
