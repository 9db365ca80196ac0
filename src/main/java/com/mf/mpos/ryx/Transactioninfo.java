package com.mf.mpos.ryx;

import com.mf.mpos.pub.CommEnum;

/**
 * Transaction type and maximum PIN length passed to the terminal; the no-argument form leaves
 * transType null and pinMaxLen at 6.
 */
public class Transactioninfo {
    private CommEnum.TRANSTYPE transType;

    private byte pinMaxLen = 0x06;

    public Transactioninfo() {

    }

    /**
     * 获取密码文本最大长度
     *
     * @return 密码文本最大长度
     */
    public byte getPinMaxLen() {
        return pinMaxLen;
    }

    public CommEnum.TRANSTYPE getTransType() {
        return transType;
    }

    /**
     * 设置密码文本最大长度
     *
     * @param pinMaxLen
     * 密码最大长度
     */
    public void setPinMaxLen(byte pinMaxLen) {
        this.pinMaxLen = pinMaxLen;
    }

    /**
     * 设置交易类型
     *
     * @param transType
     * 交易类型
     * @see CommEnum.TRANSTYPE
     */
    public void setTransType(CommEnum.TRANSTYPE transType) {
        this.transType = transType;
    }

    /**
     * 构造函数
     *
     * @param transType
     * 交易类型
     * @param pinMaxLen
     * 密码最大长度
     */
    public Transactioninfo(CommEnum.TRANSTYPE transType, byte pinMaxLen) {
        this.transType = transType;
        this.pinMaxLen = pinMaxLen;
    }
}
