/*
 * No-op RazorPayDeviceHandler for a build flavor that lacks the device API. Each of the four
 * callbacks only prints a line naming itself to standard output, and ignores its Context and JSON
 * arguments. Nothing is initialized, paid or printed, and no result or error reaches the caller.
 */
package com.obvoria.stub;

import android.content.Context;

import com.obvoria.RazorPayDeviceHandler;

import org.json.JSONObject;

public class RazorPayDeviceHandlerStub implements RazorPayDeviceHandler {
    @Override
    public void razorPayDeviceInitialize(Context mContext, JSONObject appInfoJsonObj) {
        System.out.println("EzeAPI is not available in this flavor. ==> razorPayDeviceInitialize");
    }
    @Override
    public void razorPayDeviceInitializeForPrintReceipt(Context mContext, JSONObject appInfoJsonObj) {
        System.out.println("EzeAPI is not available in this flavor. ==> razorPayDeviceInitializeForPrintReceipt");
    }
    @Override
    public void razorPayPaymentInitialize(Context mContext, JSONObject paymentData) {
        System.out.println("EzeAPI is not available in this flavor. ==> razorPayPaymentInitialize");
    }
    @Override
    public void razorPayPrintReceipt(Context mContext, JSONObject paymentData) {
        System.out.println("EzeAPI is not available in this flavor. ==> razorPayPrintReceipt");

    }
}
