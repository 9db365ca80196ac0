/*
 * Holds the settings for opening contactless card polling, with no logic beyond plain getters and
 * setters. There is one Type A group (a poll timeout and an int enable flag) and two parallel
 * groups, F1 and F2. Each of those has its own poll command bytes, a poll timeout, an off timeout,
 * an on timeout and a try count. Nothing is validated or converted, so callers must supply values
 * the reader accepts.
 */
package com.mf.mpos.pub.param;

public class HKRFIDOpenParam {
    /**
     * A 卡轮询超时时间
     */
    private int pollTypeATimeout;
    /**
     * A 卡是否进行检测
     */
    private int typeAEnable;
    /**
     * F2 卡寻卡指令
     */
    private byte[] f2Cmd;
    /**
     * F2 卡寻卡timeout
     */
    private int f2Timeout;
    /**
     * F2 卡资源丢失timeout
     */
    private int f2OffTimeout;
    /**
     * F2 卡激活timeout
     */
    private int f2OnTimeout;
    /**
     *F2 卡片检测次数
     */
    private int f2CmdTryTimes;
    /**
     * F1 卡寻卡指令
     */
    private byte[] f1Cmd;
    /**
     * F1 卡寻卡timeout
     */
    private int f1Timeout;
    /**
     * F1 卡资源丢失timeout
     */
    private int f1OffTimeout;
    /**
     * F1 卡激活timeout
     */
    private int f1OnTimeout;
    /**
     * F1 卡检测次数
     */
    private int f1CmdTryTimes;

    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes this object. It
     * stays null until setF1Cmd is called.
     */
    public byte[] getF1Cmd() {
        return f1Cmd;
    }

    /**
     * An int field that was never set reads as 0, so an unset try count or timeout is sent as
     * zero.
     */
    public int getF1CmdTryTimes() {
        return f1CmdTryTimes;
    }

    public int getF1OffTimeout() {
        return f1OffTimeout;
    }

    public int getF1OnTimeout() {
        return f1OnTimeout;
    }

    public int getF1Timeout() {
        return f1Timeout;
    }

    /**
     * Same sharing rule as getF1Cmd: the caller receives the live array, null if never set.
     */
    public byte[] getF2Cmd() {
        return f2Cmd;
    }

    public int getF2CmdTryTimes() {
        return f2CmdTryTimes;
    }

    public int getF2OffTimeout() {
        return f2OffTimeout;
    }

    public int getF2OnTimeout() {
        return f2OnTimeout;
    }

    public int getF2Timeout() {
        return f2Timeout;
    }

    public int getPollTypeATimeout() {
        return pollTypeATimeout;
    }

    /**
     * Kept as an int rather than a boolean, so any value passes through unchanged.
     */
    public int getTypeAEnable() {
        return typeAEnable;
    }

    /**
     * Keeps the caller's array reference; later edits to that array show up here.
     */
    public void setF1Cmd(byte[] f1Cmd) {
        this.f1Cmd = f1Cmd;
    }

    public void setF1CmdTryTimes(int f1CmdTryTimes) {
        this.f1CmdTryTimes = f1CmdTryTimes;
    }

    public void setF1OffTimeout(int f1OffTimeout) {
        this.f1OffTimeout = f1OffTimeout;
    }

    public void setF1OnTimeout(int f1OnTimeout) {
        this.f1OnTimeout = f1OnTimeout;
    }

    public void setF1Timeout(int f1Timeout) {
        this.f1Timeout = f1Timeout;
    }

    /**
     * Stores the reference as given; passing null clears the F2 command.
     */
    public void setF2Cmd(byte[] f2Cmd) {
        this.f2Cmd = f2Cmd;
    }

    public void setF2CmdTryTimes(int f2CmdTryTimes) {
        this.f2CmdTryTimes = f2CmdTryTimes;
    }

    public void setF2OffTimeout(int f2OffTimeout) {
        this.f2OffTimeout = f2OffTimeout;
    }

    public void setF2OnTimeout(int f2OnTimeout) {
        this.f2OnTimeout = f2OnTimeout;
    }

    public void setF2Timeout(int f2Timeout) {
        this.f2Timeout = f2Timeout;
    }

    public void setPollTypeATimeout(int pollTypeATimeout) {
        this.pollTypeATimeout = pollTypeATimeout;
    }

    public void setTypeAEnable(int typeAEnable) {
        this.typeAEnable = typeAEnable;
    }
}
