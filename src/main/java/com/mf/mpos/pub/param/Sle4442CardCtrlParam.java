/*
 * Builds the parameters of one SLE4442 memory-card command and writes them into a MessageBuilder.
 * The static factories pick function codes 0x01 to 0x09: power on/off, main, protection and
 * security memory read/write, and verify. Each factory fills only the fields that command uses.
 * makePacket always writes all five fields in one order, sending unused ones at their defaults.
 */
package com.mf.mpos.pub.param;

import com.dorvafen.message.MessageBuilder;

public class Sle4442CardCtrlParam {
    private byte[] data;

    private byte function;

    private int address;
    /** 读取长度 */
    private int readLen;
    /** 卡类型 */
    private byte type = 0x00;
    /**
     * Used by power on/off: address and read length are 0, and data stays null.
     */
    public Sle4442CardCtrlParam(int function) {
        this.address = 0;
        this.readLen = 0;
        setFunction((byte) function);
    }

    /**
     * Only verify uses this overload. The address and read length keep their default 0.
     */
    public Sle4442CardCtrlParam(int function, byte[] data, int type) {
        setFunction((byte) function);
        setData(data);
        setType((byte) type);
    }

    public Sle4442CardCtrlParam(int function, int address, byte[] data) {
        setFunction((byte) function);
        setAddress(address);
        setData(data);
    }

    /**
     * The int arguments are cast to byte, so only the low 8 bits of function are kept: 0x103 is
     * stored as 0x03.
     */
    public Sle4442CardCtrlParam(int function, int address, int readLen) {
        setFunction((byte) function);
        setAddress(address);
        setReadLen(readLen);
    }

    public static Sle4442CardCtrlParam mmRead(int address, int readLen) {
        return new Sle4442CardCtrlParam(0x03, address, readLen);
    }

    public static Sle4442CardCtrlParam mmWrite(int address, byte[] data) {
        return new Sle4442CardCtrlParam(0x04, address, data);
    }

    public static Sle4442CardCtrlParam pmRead(int address, int readLen) {
        return new Sle4442CardCtrlParam(0x05, address, readLen);
    }

    public static Sle4442CardCtrlParam pmWrite(int address, byte[] data) {
        return new Sle4442CardCtrlParam(0x06, address, data);
    }

    public static Sle4442CardCtrlParam powerOff() {
        return new Sle4442CardCtrlParam(0x02);
    }

    public static Sle4442CardCtrlParam powerOn() {
        return new Sle4442CardCtrlParam(0x01);
    }

    public static Sle4442CardCtrlParam smRead(int address, int readLen) {
        return new Sle4442CardCtrlParam(0x07, address, readLen);
    }

    public static Sle4442CardCtrlParam smWrite(int address, byte[] data) {
        return new Sle4442CardCtrlParam(0x08, address, data);
    }

    /**
     * The factory takes type first, but the constructor it calls takes data first and type last.
     */
    public static Sle4442CardCtrlParam verify(int type, byte[] data) {
        return new Sle4442CardCtrlParam(0x09, data, type);
    }

    public int getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    public byte getFunction() {
        return function;
    }

    public int getReadLen() {
        return readLen;
    }

    public byte getType() {
        return type;
    }

    /**
     * The field order here is the layout of the packet: function, type, 4-byte address, 4-byte
     * read length, then the data with a length prefix.
     */
    public void makePacket(MessageBuilder builder) {
        builder.appendByte(getFunction());
        builder.appendByte(getType());
        builder.appendInt4(getAddress());
        builder.appendInt4(getReadLen());
        builder.appendLLBytes(getData());
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFunction(byte function) {
        this.function = function;
    }

    public void setReadLen(int readLen) {
        this.readLen = readLen;
    }

    public void setType(byte type) {
        this.type = type;
    }

}
