/*
 * Builds the body of a reference confirmation request: transaction ID, reference ID, mobile
 * number, a denominations model, a list of mutilated notes, and fake notes as both a list and a
 * separate denominations model. It can be filled by the full constructor or by setters. The lists
 * are stored as the caller's own list objects, so later changes to them show up here.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class ReferenceConfirmationReqModel {
    private String fingpayTransactionId;
    private String referenceId;
    private UberCmsDenominationsModel denominations;
    /**
     * Mutilated notes have only a list here. Fake notes have both a list (fakeNotesList) and a
     * denominations object (fakeNotesdenominations).
     */
    private List<String> mutilatedNotesList;
    private UberCmsFakeDenominationsModel fakeNotesdenominations;
    private List<String> fakeNotesList;
    private String mobileNumber;

    /**
     * Stores every argument as given, including nulls, with no checks. The two lists are kept by
     * reference, not copied.
     */
    public ReferenceConfirmationReqModel(String fingpayTransactionId, String referenceId, UberCmsDenominationsModel denominations, List<String> mutilatedNotesList, UberCmsFakeDenominationsModel fakeNotesdenominations, List<String> fakeNotesList, String mobileNumber) {
        this.fingpayTransactionId = fingpayTransactionId;
        this.referenceId = referenceId;
        this.denominations = denominations;
        this.mutilatedNotesList = mutilatedNotesList;
        this.fakeNotesdenominations = fakeNotesdenominations;
        this.fakeNotesList = fakeNotesList;
        this.mobileNumber = mobileNumber;
    }

    public UberCmsDenominationsModel getDenominations() {
        return denominations;
    }

    public List<String> getFakeNotesList() {
        return fakeNotesList;
    }

    public UberCmsFakeDenominationsModel getFakeNotesdenominations() {
        return fakeNotesdenominations;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<String> getMutilatedNotesList() {
        return mutilatedNotesList;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setDenominations(UberCmsDenominationsModel denominations) {
        this.denominations = denominations;
    }

    public void setFakeNotesList(List<String> fakeNotesList) {
        this.fakeNotesList = fakeNotesList;
    }

    public void setFakeNotesdenominations(UberCmsFakeDenominationsModel fakeNotesdenominations) {
        this.fakeNotesdenominations = fakeNotesdenominations;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMutilatedNotesList(List<String> mutilatedNotesList) {
        this.mutilatedNotesList = mutilatedNotesList;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Uses the nested models' and the lists' own toString, so their output depends on those
        // types. Null parts print as "null".
        return "ReferenceConfirmationReqModel{" +
                "fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", denominations=" + denominations +
                ", mutilatedNotesList=" + mutilatedNotesList +
                ", fakeNotesdenominations=" + fakeNotesdenominations +
                ", fakeNotesList=" + fakeNotesList +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }

    /**
     * Leaves every field null. Serializers can use this constructor and then fill the fields.
     */
    public ReferenceConfirmationReqModel() {

    }
}
