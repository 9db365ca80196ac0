/*
 * Drives one EMV transaction by handing each step to the device's COMMON_EMV module. Every
 * delegating method first calls registerHandlers, which fetches that module, casts it to
 * MeEmvModule and pushes this controller's working mode onto it. It then calls executeTrans,
 * executeSecondIssuance, fetchCardInfo, fetchTransferInfo or sendCancel on that module.
 * applyConfig prepares the PbocContext before a transaction: it stores an encoded online PIN
 * payload when a PIN config exists, and it sets the packed tag list that fits the context's mode.
 */
package com.newland.me.emv;

import com.newland.me.cmd.pin.IntegerCodec;
import com.newland.me.cmd.pin.PinManageTypeEncoder;
import com.newland.mtype.Device;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.util.Dump;
import com.newland.mtype.util.ISOUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class EmvTransControllerImpl extends BaseEmvTransfer implements EmvTransController {

	/**
	 * The full tag list that mode-1 contexts send; applyConfig packs the reduced list of the other
	 * modes separately, so this shared field is never changed.
	 */
	private static final byte[] TRANS_CONTEXT = MeEmvModule.packTags(AbstractEmvPackage
			.getRelativeTags(EmvTransInfo.class));
	/**
	 * Default for the constructors that take no mode; copied onto the module each time
	 * registerHandlers runs, so every delegated call carries this controller's mode.
	 */
	private EmvWorkingMode workingMode = EmvWorkingMode.GENERAL;

	private static DeviceLogger logger = DeviceLoggerFactory
			.getLogger(EmvTransControllerImpl.class);

	static {
		logger.debug("trans context:" + Dump.getHexDump(TRANS_CONTEXT));
	}

	public EmvTransControllerImpl(Device device, EmvControllerListener listener,
								  List<EmvStep> handlerSequnce) {
		super(device, listener, handlerSequnce);
	}

	public EmvTransControllerImpl(Device device, EmvControllerListener listener,
								  List<EmvStep> handlerSequnce, EmvWorkingMode workingMode) {
		super(device, listener, handlerSequnce);
		this.workingMode = workingMode;
	}

	public EmvTransControllerImpl(Device device,
								  EmvControllerListener listener) {
		super(device, listener);
	}

	@Override
	public EmvTransInfo runCoreStep(PbocContext transCtx, EmvTransInfo currentInfo) {
		// Sends the whole context as one TransRequest with the module's 60-second timeout; the
		// result is built with currentInfo passed in as the previous state.
		return registerHandlers().executeTrans(transCtx,currentInfo);
	}

	@Override
	public EmvTransInfo runSecondIssuanceStep(PbocContext transCtx, SecondIssuanceRequest secondIssuanceRequest, EmvTransInfo currentInfo){
		// The context is not used; only the request and the current info reach the module.
		return registerHandlers().executeSecondIssuance(secondIssuanceRequest,currentInfo);
	}

	@Override
	public void applyConfig(PbocContext transCtx) {

		OnlinePinConfig pinSetting = getOnlinePinConfig();
		// With no online PIN config, the context's PIN config is left as it was.
		if (pinSetting != null) {
			transCtx.setPinConfig(buildPinConfigPayload(pinSetting));

		}

		// Mode 1 gets the full shared tag list; any other mode gets the same tags packed without
		// 0x9f5d.
		if (transCtx.getMode() == 1) {
			transCtx.setTransContext(TRANS_CONTEXT);
		} else {
			Set<Integer> relativeTags =  AbstractEmvPackage.getRelativeTags(EmvTransInfo.class);
			if(relativeTags.contains(0x9f5d)){
				relativeTags.remove(0x9f5d);
			}
			transCtx.setTransContext(MeEmvModule.packTags(relativeTags));
		}
	}

	@Override
	public void applyConfigAndFinish(PbocContext context,boolean force){
		// The context is not used; only the force flag is forwarded to the module's sendCancel.
		registerHandlers().sendCancel(force);
	}

	/**
	 * Layout: working-key index, manage type, a zero byte, 20 'F' bytes, a BCD length and the key
	 * bytes, max input length, 10 padding bytes, an enter flag of 1 or 0, the timeout, then a BCD
	 * length and the display text. Returns null for a null config. Any failure, such as a missing
	 * key, a wrong padding length or null display text, is rethrown as EmvTransferException with
	 * the cause kept.
	 */
	private byte[] buildPinConfigPayload(OnlinePinConfig pinSetting) {
		if (pinSetting != null) {
			try {

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				WorkingKey wk = pinSetting.getWorkingKey();
				if(wk == null){
					throw new IllegalArgumentException("wk should not be null!");
				}
				int wkIndex ;
				byte[] wkdata;
				// Only an external working key contributes key bytes; otherwise the length field
				// below encodes 0 and nothing follows it.
				if(wk.isUsingOutWK()){
					wkIndex = wk.getIndex();
					wkdata = wk.getWk();
				}else{
					wkIndex = wk.getIndex();
					wkdata = new byte[]{};
				}
				KeyManageType manageType = pinSetting.getPinManageType();

				int inputLen = pinSetting.getInputMaxLen(); // max input len

				byte[] pinPadding = pinSetting.getPinPadding();

				boolean isEnterMandatory = pinSetting.isEnterEnabled();
				int timeout = pinSetting.getTimeout();
				String pinInfo = pinSetting.getDisplayContent();

				IntegerCodec integerCodec = new IntegerCodec();
				bos.write(integerCodec.encode(wkIndex));
				bos.write(new PinManageTypeEncoder().encode(manageType));
				bos.write(0);
				byte[] pinPlain = new byte[20];
				// Fixed 20-byte field of ASCII 'F'; no PIN value is written into it.
				Arrays.fill(pinPlain, (byte) 'F');
				bos.write(pinPlain);

				// Length prefix made by intToBCD with 4 digits; the display text below uses the
				// same form.
				bos.write(ISOUtils.intToBCD(wkdata.length, 4, true));
				bos.write(wkdata);

				bos.write(integerCodec.encode(inputLen));
				// A missing padding defaults to ten zero bytes; a supplied padding must be exactly
				// 10 bytes or the payload is rejected.
				if (pinPadding == null) {
					pinPadding = new byte[10];
					Arrays.fill(pinPadding, (byte) 0);
				}
				if (pinPadding.length != 10) {
					throw new EmvTransferException("pin padding length should be 10!");
				}
				bos.write(pinPadding);

				if (isEnterMandatory) {
					bos.write(integerCodec.encode(1));
				} else {
					bos.write(integerCodec.encode(0));
				}

				bos.write(integerCodec.encode(timeout));
				// Display text is encoded as GBK; "PIN" gives 3 bytes, so its prefix carries 3.
				byte[] pinInfoBytes = pinInfo.getBytes("GBK");
				bos.write(ISOUtils.intToBCD(pinInfoBytes.length, 4, true));
				bos.write(pinInfoBytes);
				byte[] payload = bos.toByteArray();
				logger.debug("pin config payload:" + Dump.getHexDump(payload));
				return payload;

			} catch (Exception e) {
				throw new EmvTransferException("failed to create pinconfg payload:" +
						e.getMessage(), e);
			}
		}
		return null;
	}

	@Override
	public void setTagData(int tag, byte[] tagValue) {
	}

	@Override
	public void setTagDataWithLen(int tag, byte[] tagValue, int len) {
	}

	@Override
	public void onStepComplete(boolean arg0) {
	}

	@Override
	public EmvCardInfo getCardInfo(Set<Integer> tagIdSet) {
		return registerHandlers().fetchCardInfo(tagIdSet);
	}

	private MeEmvModule registerHandlers() {
		// The cast throws ClassCastException if the device's COMMON_EMV module is not a
		// MeEmvModule.
		MeEmvModule handlerManager = (MeEmvModule) createPinBuilder();
		handlerManager.setWorkingMode(workingMode);
		return handlerManager;
	}

	@Override
	public EmvTransInfo getTransferInfo(Set<Integer> tagIdSet) {
		// The controller's current transaction info is passed as the previous info for the
		// response to build on.
		return registerHandlers().fetchTransferInfo(tagIdSet, getTransInfo());
	}

	@Override
	public MeBaseModule createPinBuilder() {

		// registerHandlers depends on this returning the device's standard COMMON_EMV module.
		return (MeBaseModule) getDevice().getStandardModule(ModuleType.COMMON_EMV);
	}

	@Override
	public void startEmv(int transType, int currencyCode, BigDecimal amount,
						 BigDecimal cashbackAmount, boolean ognBS,boolean secondFlag) {
		super.startEmv(transType, currencyCode, amount, cashbackAmount,
				ognBS, secondFlag);

	}

	@Override
	public byte[] getTagData(int tag8) {
		return null;
	}

	@Override
	public void sendIccResult(byte[] iccResult) {
	}
}
