package com.selbetix.ubercms_bc_sdk.utils;

/**
 * A failure with a short text for the user and a longer one for the log.
 */
public class FingPayException extends Exception {

    private final String displayMessage;
    private final String detailedMessage;

    /**
     * getMessage() returns displayMessage. detailedMessage is available only through
     * getDetailedMessage().
     */
    public FingPayException(String displayMessage, String detailedMessage) {
        super(displayMessage);
        this.displayMessage = displayMessage;
        this.detailedMessage = detailedMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }
}
