/*
 * Describes one input that a Payworld subscriber type asks for: a key, a caption and description
 * to show, a regular expression for the value, and optionBy. It is a plain holder with getters,
 * setters and a toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class PayworldSubscriberType {

    private String key;
    private String inputCaption;
    private String inputDescription;
    /**
     * regEx is stored as raw text and is never compiled here. Callers that compile it must handle
     * null and invalid patterns.
     */
    private String regEx;
    private String optionBy;

    public String getInputCaption() {
        return inputCaption;
    }

    public String getInputDescription() {
        return inputDescription;
    }

    public String getKey() {
        return key;
    }

    public String getOptionBy() {
        return optionBy;
    }

    public String getRegEx() {
        return regEx;
    }

    public void setInputCaption(String inputCaption) {
        this.inputCaption = inputCaption;
    }

    public void setInputDescription(String inputDescription) {
        this.inputDescription = inputDescription;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptionBy(String optionBy) {
        this.optionBy = optionBy;
    }

    public void setRegEx(String regEx) {
        this.regEx = regEx;
    }

    @Override
    public String toString() {
        // Prints every field in quotes. A null field shows as 'null'.
        return "PayworldSubscriberType{" +
                "key='" + key + '\'' +
                ", inputCaption='" + inputCaption + '\'' +
                ", inputDescription='" + inputDescription + '\'' +
                ", regEx='" + regEx + '\'' +
                ", optionBy='" + optionBy + '\'' +
                '}';
    }
}
