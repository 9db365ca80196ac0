package com.obvoria;

import android.content.Context;

import org.json.JSONObject;

/**
 * The Razorpay POS terminal (EzeAPI) as the screens use it: initialise the device, initialise it
 * for printing, take a payment and print a receipt. The build here has only
 * {@link com.obvoria.stub.RazorPayDeviceHandlerStub}.
 */
public interface RazorPayDeviceHandler {
    /**
     * Both initialise calls take the app information object; the payment and receipt calls take
     * the payment's data object.
     */
    void razorPayDeviceInitialize(Context mContext, JSONObject appInfoJsonObj);

    void razorPayDeviceInitializeForPrintReceipt(Context mContext, JSONObject appInfoJsonObj);

    void razorPayPaymentInitialize(Context mContext, JSONObject paymentData);

    void razorPayPrintReceipt(Context mContext, JSONObject paymentData);
}
