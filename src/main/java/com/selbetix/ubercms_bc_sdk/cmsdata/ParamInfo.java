/*
 * Holds the validation description of one named parameter: its data type, whether it may be
 * omitted, a length range and a regular-expression string. The constructor sets all of them
 * together, and the setters can change each one afterwards.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class ParamInfo {
    private String dataType;
    private boolean isOptional;
    private int minLength;
    private int maxLength;
    private String paramName;
    private String regEx;

    /**
     * Stores the six arguments as given, in this order, with no checks, so minLength may exceed
     * maxLength and regEx stays an uncompiled string.
     */
    public ParamInfo(String dataType, boolean isOptional, int minLength, int maxLength, String paramName, String regEx) {
        this.dataType = dataType;
        this.isOptional = isOptional;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.paramName = paramName;
        this.regEx = regEx;
    }

    public String getDataType() {
        return dataType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getParamName() {
        return paramName;
    }

    public String getRegEx() {
        return regEx;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setOptional(boolean optional) {
        isOptional = optional;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setRegEx(String regEx) {
        this.regEx = regEx;
    }

    @Override
    public String toString() {
        // Lists paramName first although the constructor takes it fifth; null fields print as the
        // text null.
        return "ParamInfo [paramName=" + paramName + ", dataType=" + dataType + ", isOptional=" + isOptional + ", minLength="
                + minLength + ", maxLength=" + maxLength + ", regEx=" + regEx + "]";
    }




}
