/*
 * Bundles a referenceId, a bcLoginId, an Integer confirmationFlag and free-text remarks into a
 * plain bean. It is built either all at once through the four-argument constructor or empty and
 * then filled by setters.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcConfirmationRequestModel {

    private String referenceId;
    private String bcLoginId;
    /**
     * Boxed Integer, so null stays distinct from any numeric flag; the class gives no meaning to
     * particular values and checks none.
     */
    private Integer confirmationFlag;
    private String confirmationRemarks;

    /**
     * Arguments follow field order, and referenceId and bcLoginId are adjacent Strings, so
     * swapping them compiles and goes unnoticed here.
     */
    public UberCmsBcConfirmationRequestModel(String referenceId, String bcLoginId, Integer confirmationFlag, String confirmationRemarks) {
        this.referenceId = referenceId;
        this.bcLoginId = bcLoginId;
        this.confirmationFlag = confirmationFlag;
        this.confirmationRemarks = confirmationRemarks;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getConfirmationFlag() {
        return confirmationFlag;
    }

    public String getConfirmationRemarks() {
        return confirmationRemarks;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setConfirmationFlag(Integer confirmationFlag) {
        this.confirmationFlag = confirmationFlag;
    }

    public void setConfirmationRemarks(String confirmationRemarks) {
        this.confirmationRemarks = confirmationRemarks;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        return "UberCmsBcConfirmationRequestModel{" +
                "referenceId='" + referenceId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", confirmationFlag=" + confirmationFlag +
                ", confirmationRemarks='" + confirmationRemarks + '\'' +
                '}';
    }

    /**
     * Leaves every field null, for callers or mappers that populate the object through setters.
     */
    public UberCmsBcConfirmationRequestModel() {
    }
}
