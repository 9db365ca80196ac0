/*
 * One operator entry with a name, code, logo and a nested attribute set; toString chains into the
 * attributes' own toString, so one log line shows the whole entry.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class PayworldCorporates {

    private String operatorName;
    private String operatorCode;
    private String operatorLogo;
    /**
     * This is null until setAttributes runs, and toString then prints attributes=null instead of
     * failing.
     */
    private PayworldAttributesData attributes;

    public PayworldAttributesData getAttributes() {
        return attributes;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setAttributes(PayworldAttributesData attributes) {
        this.attributes = attributes;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @Override
    public String toString() {
        return "PayworldCorporates{" +
                "operatorName='" + operatorName + '\'' +
                ", operatorCode='" + operatorCode + '\'' +
                ", operatorLogo='" + operatorLogo + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
