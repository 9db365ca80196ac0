package com.obvoria.razorpaydevice.resp;

import java.io.Serializable;

/**
 * The "customer" object of a device transaction result; no customer field is read by the app.
 */
public class CustomerData implements Serializable {
}
