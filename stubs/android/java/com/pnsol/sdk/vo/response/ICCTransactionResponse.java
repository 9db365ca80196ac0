// Stand-in for the pnsol card-reader SDK (not served): the reader's answer to a chip-card
// transaction, with the reference number under which its details can be asked for.
package com.pnsol.sdk.vo.response;

public class ICCTransactionResponse extends Response {
    private final String referenceNumber;
    private final boolean signatureRequired;

    public ICCTransactionResponse(String responseCode, String responseMessage, String referenceNumber, boolean signatureRequired) {
        super(responseCode, responseMessage);
        this.referenceNumber = referenceNumber;
        this.signatureRequired = signatureRequired;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }
}
