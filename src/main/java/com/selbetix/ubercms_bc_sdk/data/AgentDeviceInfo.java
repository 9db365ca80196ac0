package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Device details sent with a BBPS bill fetch and echoed in its reply.
 */
public class AgentDeviceInfo implements Serializable {

    /**
     * The MAC is carried as given text and stays null until set.
     */
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    @Override
    public String toString() {
        return "AgentDeviceInfo{" +
                "mac=" + mac +
                "}";
    }
}
