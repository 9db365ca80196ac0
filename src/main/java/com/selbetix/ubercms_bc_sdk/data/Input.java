/*
 * Serializable bean with a single parameter name, stored and returned as given; toString prints
 * it, or null when it was never set.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * One input parameter echoed in a BBPS bill-fetch reply.
 */
public class Input implements Serializable {

    private String paramName;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }


    @Override
    public String toString() {
        return "Input{" +
                "paramName=" + paramName +
                "}";
    }
}
