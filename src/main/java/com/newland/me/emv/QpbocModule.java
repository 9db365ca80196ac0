/*
 * Runs contactless qPBOC transactions in a single device request. Each start first rebuilds the
 * shared transInfo field from the type, the flags, the amount in minor units and optional extra
 * data, and attaches the packed EmvTransInfo tag list. It then sends that object as a
 * QpbocTransRequest with the caller's timeout and returns the response's result.
 */
package com.newland.me.emv;

import com.newland.me.cmd.emv.QpbocTransRequest;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.module.common.emv.QPBOCModule;
import com.newland.mtype.util.Dump;
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.DeviceContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

public class QpbocModule extends BaseModule implements QPBOCModule {

	private static DeviceLogger logger = DeviceLoggerFactory
			.getLogger(QpbocModule.class);
	/**
	 * Packed once at class load and attached as output data to every request.
	 */
	protected static byte[] TRANS_CONTEXT = MeEmvModule.packTags(AbstractEmvPackage
			.getRelativeTags(EmvTransInfo.class));
	static {
		logger.debug("trans context:" + Dump.getHexDump(TRANS_CONTEXT));
	}

	/**
	 * Replaced on each initTransaction call; holds the request data of the latest start.
	 */
	protected QpbocTransInfo transInfo;

	/**
	 * Rounds half-up to 2 decimals and scales to minor units: 12.345 becomes 12.35, then 1235,
	 * then "1235". Values above 999999999999 are rejected.
	 */
	private String formatAmount(BigDecimal amt) {
		BigDecimal bigAmt = amt.setScale(2, RoundingMode.HALF_UP)
				.multiply(new BigDecimal(100));
		long unscaledVal = bigAmt.toBigInteger().longValue();
		if (unscaledVal > 999999999999L) {
			throw new IllegalArgumentException("amt out of range:" + unscaledVal);
		}
		return Long.toString(unscaledVal);

	}
	@Override
	public EmvTransInfo startQPBOC(int transType, int transFlag, BigDecimal amt,
			long timeout, TimeUnit unit) {
		// Same as the six-argument form, with no extra data.
		return startQPBOC(transType, transFlag, amt, timeout, unit, false);
	}
	public void initTransaction(int transType, int transFlag, BigDecimal amt, boolean appendNofp) {
		transInfo = new QpbocTransInfo();
		transInfo.setTransType(transType);
		transInfo.setFlags(transFlag);
		// When set, four fixed bytes are stored as the value of tag 0x9f66.
		if (appendNofp) {
			// extra tag data sent only when appendNofp is set
			byte[] extraData = new byte[]{0x36,(byte) 0x80,0x00,(byte)0x80};
			transInfo.setExtraData(extraData);
		}
		// A null amount leaves the amount tag unset.
		if (amt != null) {
			transInfo.setAmount(formatAmount(amt));
		}

		((QpbocTransInfo) transInfo).setOutputData(TRANS_CONTEXT);
	
	}

	@Override
	public EmvTransInfo startQPBOC(int transType, int transFlag, BigDecimal amt,
			long timeout, TimeUnit unit, boolean appendNofp) {
		initTransaction(transType, transFlag, amt, appendNofp);

		return ((QpbocTransRequest.QpbocTransResponse) sendRequest(
				new QpbocTransRequest(transInfo), timeout, unit)).getResult();
	}

	@Override
	public EmvTransInfo startQPBOC(BigDecimal amt, long timeout, TimeUnit unit) {
		// Uses fixed transaction type 0 and flags 11, with no extra data.
		initTransaction(0, 11, amt, false);
		return ((QpbocTransRequest.QpbocTransResponse) sendRequest(
				new QpbocTransRequest(transInfo), timeout, unit)).getResult();
	}

	public QpbocModule(DeviceContext deviceContext) {
		super(deviceContext);
	}

	@Override
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_QPBOC;
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public void setWorkingMode(EmvWorkingMode workingMode) {
		// Stores the mode in the inherited field.
		this.workingMode=workingMode;
	}

}
