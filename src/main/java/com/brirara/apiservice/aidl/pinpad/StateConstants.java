/*
 * Two int state values, off as 0 and on as 1.
 */
package com.brirara.apiservice.aidl.pinpad;

public interface StateConstants {
    public final static int STATE_OFF = 0;
    public final static int STATE_ON = 1;
}
