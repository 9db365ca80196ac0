/*
 * Describes one M1 card control command as an opcode byte, a raw payload and an optional second
 * payload. Static factories build each command, encoding block addresses, key indexes and values
 * as 4-byte little-endian ints. setSend then serializes the command into a MessageBuilder.
 */
package com.mf.mpos.pub.param;

import com.dorvafen.message.MessageBuilder;

public class M1CardCtrlParam {
	public byte code;
	public byte[] data;
	/**
	 * Stays null unless the three-argument constructor sets it, and among the factories only Write
	 * does.
	 */
	public byte[] secondParam = null;

	/**
	 * The int code is cast to byte, keeping only its low 8 bits; the opcodes here run 0x01 to
	 * 0x0C.
	 */
	public M1CardCtrlParam(int code, byte[] data) {
		this.setCode((byte) code);
		this.setData(data);
	}

	public M1CardCtrlParam(int code, byte[] data, byte[] secondParam) {
		this.setCode((byte) code);
		this.setData(data);
		this.setParam2(secondParam);
	}

	/**
	 * Auth
	 * 
	 * 指令码 block address key
	 */
	public static M1CardCtrlParam Auth(int block_addr, int key_idx) {
		// Layout is 8 bytes: block address in bytes 0-3, key index in bytes 4-7, each
		// little-endian.
		byte[] param = new byte[8];
		writeInt(block_addr, param, 0);
		writeInt(key_idx, param, 4);

		return new M1CardCtrlParam(0x06, param);
	}

	/**
	 * CardReq
	 * 
	 * 指令码
	 */
	public static M1CardCtrlParam CardReq() {
		// The opcode travels with no payload, as with Open, Close and ReadID.
		return new M1CardCtrlParam(0x04, null);
	}

	/**
	 * Close
	 * 
	 * 指令码
	 */
	public static M1CardCtrlParam Close() {
		return new M1CardCtrlParam(0x02, null);
	}

	/**
	 * Decrement
	 * 
	 * 指令码 block address value
	 */
	public static M1CardCtrlParam Decrement(int block_addr, int value) {
		// Uses the same 8-byte layout as Auth, with the amount in the second int; a value of 100
		// is written as 64 00 00 00.
		byte[] param = new byte[8];
		writeInt(block_addr, param, 0);
		writeInt(value, param, 4);

		return new M1CardCtrlParam(0x0A, param);
	}

	/**
	 * Increment
	 * 
	 * 指令码 block address value
	 */
	public static M1CardCtrlParam Increment(int block_addr, int value) {
		byte[] param = new byte[8];
		writeInt(block_addr, param, 0);
		writeInt(value, param, 4);

		return new M1CardCtrlParam(0x09, param);
	}

	/**
	 * Open
	 * 
	 * 指令码
	 */
	public static M1CardCtrlParam Open() {
		return new M1CardCtrlParam(0x01, null);
	}

	/**
	 * Read
	 * 
	 * 指令码 block address
	 */
	public static M1CardCtrlParam Read(int block_addr) {
		byte[] param = new byte[4];
		writeInt(block_addr, param, 0);

		return new M1CardCtrlParam(0x07, param);
	}

	/**
	 * ReadID
	 * 
	 * 指令码
	 */
	public static M1CardCtrlParam ReadID() {
		return new M1CardCtrlParam(0x03, null);
	}

	/**
	 * Restore
	 * 
	 * 指令码 block address
	 */
	public static M1CardCtrlParam Restore(int block_addr) {
		byte[] param = new byte[4];
		writeInt(block_addr, param, 0);

		return new M1CardCtrlParam(0x0C, param);
	}

	/**
	 * SetKey
	 * 
	 * 指令码 data
	 */
	public static M1CardCtrlParam SetKey(byte[] data) {
		// The key bytes are passed through as the payload unchanged, with no length check.
		return new M1CardCtrlParam(0x05, data);
	}

	/**
	 * Transfer
	 * 
	 * 指令码+block address
	 */
	public static M1CardCtrlParam Transfer(int block_addr) {
		byte[] param = new byte[4];
		writeInt(block_addr, param, 0);

		return new M1CardCtrlParam(0x0B, param);
	}

	/**
	 * Write
	 * 
	 * 指令码 block address block data
	 */
	public static M1CardCtrlParam Write(int block_addr, byte[] data) {
		// The block data goes in the second payload rather than after the address, so setSend
		// writes it with appendLLBytes instead of raw.
		byte[] param = new byte[4];
		writeInt(block_addr, param, 0);

		return new M1CardCtrlParam(0x08, param, data);
	}

	public byte getCode() {
		return code;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getParam2() {
		return secondParam;
	}

	/**
	 * Writes n little-endian into buf at offset and returns the byte count, always 4. For example
	 * 0x01020304 becomes 04 03 02 01. buf must hold offset+4 bytes or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public static int writeInt(int n, byte[] buf, int offset) {
		buf[offset] = (byte) (n & 0xff);
		buf[offset + 1] = (byte) (n >> 8 & 0xff);
		buf[offset + 2] = (byte) (n >> 16 & 0xff);
		buf[offset + 3] = (byte) (n >> 24 & 0xff);
		return 4;
	}

	public void setCode(byte code) {
		this.code = code;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setParam2(byte[] secondParam) {
		this.secondParam = secondParam;
	}

	/**
	 * Write order is opcode, raw payload, then the second payload, which is appended only when
	 * non-null.
	 */
	public void setSend(MessageBuilder mb) {
		mb.appendByte(getCode());
		mb.appendRaw(getData());
		if (getParam2() != null)
			mb.appendLLBytes(getParam2());
	}
}
