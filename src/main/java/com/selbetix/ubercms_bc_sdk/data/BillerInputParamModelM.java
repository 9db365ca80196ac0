/*
 * Holds one named input value for a biller, with an int marker for whether it is optional; it
 * declares no constructor, so its fields start at null or 0.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class BillerInputParamModelM {
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to particular values, and
     * the field defaults to 0.
     */
    private int isOptional;
    private String name;
    private String value;

    public int getIsOptional() {
        return isOptional;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setIsOptional(final int isOptional) {
        this.isOptional = isOptional;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BillerInputParamModelM [isOptional=" + isOptional + ", name=" + name + ", value=" + value + "]";
    }
}
