/*
 * Serializable key/value pair of Strings, stored as given with no check on either; toString prints
 * both and shows null for an unset one.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * One key/value input of a partner demand fetch.
 */
public class PayworldAttribute implements Serializable {

    /**
     * Nothing here enforces unique keys across a list of these pairs.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public String toString() {
        return "PayworldAttribute{" +
                "key=" + key +
                ", value=" + value +
                "}";
    }
}
