// Stand-in for the pnsol card-reader SDK (not served): the EMI plan passed with an EMI payment;
// the app only reads it back from its Intent.
package com.pnsol.sdk.vo.request;

import java.io.Serializable;

public class EMI implements Serializable {
}
