package com.selbetix.ubercms_bc_sdk.utils;

/**
 * A parse failure (context-free variant) with a short text for the user and a longer one for the log.
 */
public class BankSahayakException extends Exception {

    private final String displayMessage;
    private final String detailedMessage;

    public BankSahayakException(String displayMessage, String detailedMessage) {
        // The short text goes to super, so getMessage() returns the display text. The detailed
        // text is reachable only through its getter.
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
