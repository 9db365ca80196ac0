// Stand-in for the pnsol card-reader SDK (not served): the Handler message codes of the SDK.
package com.pnsol.sdk.interfaces;

public interface PaymentTransactionConstants {
    int SUCCESS = 1001;
    int FAIL = 1002;
    int TRANSACTION_DETAILS = 1018;
    int ACCOUNT_ACTIVATED = 1018;
    int ACCOUNT_ACTIVATION_FAILED = 1019;
    int DETAILS_NOT_FOUND = 1019;
    int ERROR_MESSAGE = -1;
    int STATUS_MESSAGE = -2;
}
