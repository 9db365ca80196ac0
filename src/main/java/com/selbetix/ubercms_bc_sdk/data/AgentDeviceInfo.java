package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Device details sent with a BBPS bill fetch and echoed in its reply.
 */
public class AgentDeviceInfo implements Serializable {

    private String ip;
    private String initChannel;
    private String mac;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getInitChannel() {
        return initChannel;
    }

    public void setInitChannel(String initChannel) {
        this.initChannel = initChannel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    @Override
    public String toString() {
        return "AgentDeviceInfo{" +
                "ip=" + ip +
                ", initChannel=" + initChannel +
                ", mac=" + mac +
                "}";
    }
}
