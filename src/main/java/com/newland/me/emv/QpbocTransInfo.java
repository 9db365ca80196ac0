/*
 * Carries the request data for one qPBOC transaction, with each field annotated with the EMV tag
 * it stands for. QpbocModule.initTransaction fills the type, flags, amount, optional extra data
 * and the packed list of tags to return.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mtype.module.common.emv.EmvTagDefined;

public class QpbocTransInfo extends AbstractEmvPackage {

	@EmvTagDefined(tag = 0x9c)
	private int transType;
	@EmvTagDefined(tag = 0xdf7c)
	private int flags;

	/**
	 * Amount as a decimal string of minor units, as produced by QpbocModule's formatAmount.
	 */
	@EmvTagDefined(tag = 0x9f02)
	private String amount;

	@EmvTagDefined(tag = 0x9f66)
	private byte[] extraData;
	/**
	 * Holds the packed tag list, that is, tag numbers joined without separators.
	 */
	@EmvTagDefined(tag = 0xdf35)
	private byte[] outputData;


	public int getTransType() {
		return transType;
	}
	public void setTransType(int transType) {
		this.transType = transType;
	}
	public void setFlags(int flags){
		this.flags = flags;
	}
	public void setAmount(String amount){
		this.amount = amount;
	}
	public String getAmount() {

		return amount;
	}

	public void setExtraData(byte[] data){
		this.extraData = data;
	}

	public void setOutputData(byte[] data){
		this.outputData = data;
	}

	public byte[] getOutputData(){
		return this.outputData;
	}

	public int getFlags(){
		return this.flags;
	}

	public byte[] getExtraData(){
		return this.extraData;
	}
}
