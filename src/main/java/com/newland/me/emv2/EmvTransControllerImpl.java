/*
 * Implements the EMV transaction controller by forwarding most work to a level-2 module looked up
 * on the device. It also hands the user's answers (AID choice, amount, PIN, ICC response) to
 * callback runnables held in its EmvContext. Tag reads and writes call that module's jni field
 * directly, while the core and second-issuance steps call its run methods with the caller's
 * PbocContext. Each constructor creates a fresh EmvContext, so EmvContext.fromController works
 * whichever constructor was used.
 */
package com.newland.me.emv2;

import com.newland.me.emv.BaseEmvTransfer;
import com.newland.me.module.emv.EmvTransferStep;
import com.newland.me.emv.MeBaseModule;
import com.newland.me.emv.PbocContext;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class EmvTransControllerImpl extends BaseEmvTransfer implements EmvTransController {

    /**
     * Package-private and volatile so EmvContext.fromController can read it from any thread.
     */
    volatile EmvContext emvContext;

    private DeviceLogger debugLogger = DeviceLoggerFactory.getLogger(EmvTransControllerImpl.class);

    public EmvTransControllerImpl(Device device, int readerMode, EmvControllerListener listener) {
        super(device, readerMode, listener);
        emvContext = new EmvContext();
    }

    @Override
    public int expectedMediaType() {
        // A module type set on the context overrides the base choice: a contact reader gives 0 and
        // an RF reader gives 1. A null or any other type falls back to the superclass.
        ModuleType moduleType = emvContext.getModuleType();
        if (moduleType != null) {
            if (moduleType == ModuleType.COMMON_CARDREADER) {
                return 0;
            }
            if (moduleType == ModuleType.COMMON_RFCARDREADER) {
                return 1;
            }
        }
        return super.expectedMediaType();
    }

    public EmvTransControllerImpl(Device device, EmvControllerListener listener) {
        super(device, listener);
        emvContext = new EmvContext();
    }

    @Override
    public EmvTransInfo runCoreStep(PbocContext context, EmvTransInfo emvTransinfo) {
        return registerHandlers().runCoreStep(context, emvTransinfo);
    }

    public EmvTransControllerImpl(Device device, EmvControllerListener listener, List<EmvTransferStep> steps) {
        super(device, listener, steps);
        emvContext = new EmvContext();
    }

    @Override
    public EmvTransInfo runSecondIssuanceStep(PbocContext context, SecondIssuanceRequest request, EmvTransInfo emvTransinfo) {
        return registerHandlers().runSecondIssuanceStep(context, request, emvTransinfo);
    }

    @Override
    public void setTagData(int tag, byte[] data) {
        // The length is taken from the array, so a null array throws NullPointerException before
        // the native call.
        registerHandlers().jni.jniemvsetdata(tag, data, data.length);
    }

    @Override
    public void setTagDataWithLen(int tag, byte[] data, int len) {
        // Unlike setTagData, this passes the caller's len unchanged, so only the first len bytes
        // of the array are meant to be written.
        registerHandlers().jni.jniemvWriteNLTagData(tag, data, len);
    }

    @Override
    public void applyConfig(PbocContext param) {
    }

    @Override
    public void applyConfigAndFinish(PbocContext param, boolean finish) {
        registerHandlers().applyConfigAndFinish(param, finish);
    }

    @Override
    public byte[] getTagData(int tag) {
        // 256 bytes are reserved for the native call to fill, enough for any value whose length fits
        // in one byte, and the value returned is trimmed to the length it reports, so a 4-byte value
        // comes back as a 4-byte array.
        byte[] data = new byte[256];
        int[] len = new int[1];
        int ret = registerHandlers().jni.jniemvICCGetDataByTagName(tag, data, len);
        // Any non-zero native status returns null rather than an empty array, so callers must
        // check for null.
        if (ret == 0) {
            byte[] rst = new byte[len[0]];
            System.arraycopy(data, 0, rst, 0, rst.length);
            return rst;
        }
        return null;
    }

    public EmvInnerLevel2Module registerHandlers(){
        // The module is looked up by name and cast on every call. A module of another class throws
        // ClassCastException here, which affects every method that delegates through this one.
        return (EmvInnerLevel2Module)(this.getDevice().getExModule("EMV_INNERLEVEL2"));
    }


    public void runSecondIssuance() {
        this.registerHandlers().runSecondIssuance(getTransInfo());
    }

    public int getTagByte() {
        byte[] data = new byte[1];
        int[] len = new int[1];
        // Reads tag 0x9f17 into a one-byte buffer and returns that byte sign-extended, so 0x05
        // gives 5 but 0x83 gives -125. A failed read returns -1.
        int ret = registerHandlers().jni.jniemvICCGetDataByTagName(0x9f17, data, len);
        if (ret == 0) {
            return data[0];
        }
        return -1;
    }

    @Override
    public void onStepComplete(boolean isRfCard) {
        debugLogger.debug("--beforeEmvStart--------SUSPEND-----------isRfCard:" + isRfCard);
        // RF cards suspend through the module's rfSuspend and contact cards through the native
        // suspend, both with argument 0.
        if (isRfCard) {
            this.registerHandlers().rfSuspend(0);
        } else {
            this.registerHandlers().jni.jniemvSuspend(0);
        }
    }

    @Override
    public void selectApplication(byte[] aid) {
        // Each send method needs its matching runnable to be waiting in the context. If none is
        // waiting, the method throws DeviceRTException with code -107 instead of dropping the
        // answer.
        if (emvContext == null || emvContext.aidRunnable == null) {
            throw new DeviceRTException(-107, "aidselectRunnable should not be null!");
        }
        emvContext.aidRunnable.onAidSelected(aid);
    }

    @Override
    public void sendAmtInputResult(BigDecimal second) {
        if (emvContext == null || emvContext.amtRunnable == null) {
            throw new DeviceRTException(-107, "amtEntryRunnable should not be null!");
        }
        emvContext.amtRunnable.onAmountInput(second);
    }

    @Override
    public void cancelPinInput() {
        if (emvContext == null || emvContext.pinRunnable == null) {
            throw new DeviceRTException(-107, "pinEntryRunnable should not be null!");
        }
        // Cancellation is sent as length -1 with no PIN block.
        emvContext.pinRunnable.onPinResult(-1, null);
    }

    @Override
    public void sendIccResult(byte[] recvData) {
        if (emvContext == null || emvContext.iccRunnable == null) {
            throw new DeviceRTException(-107, "iccCommRunnable should not be null!");
        }
        emvContext.iccRunnable.onIccResult(recvData);
    }

    @Override
    public void sendPinInputResult(byte[] pinBlock) {
        if (emvContext == null || emvContext.pinRunnable == null) {
            throw new DeviceRTException(-107, "pinEntryRunnable should not be null!");
        }
        // A null block maps to length -1 and reaches the runnable exactly as cancelPinInput does.
        // An 8-byte block passes length 8.
        int pinLen = pinBlock != null ? pinBlock.length : -1;
        emvContext.pinRunnable.onPinResult(pinLen, pinBlock);
    }

    @Override
    public EmvCardInfo getCardInfo(Set<Integer> tags) {
        // Card info is fetched with a null transaction record, while getTransferInfo passes the
        // current one from getTransInfo.
        return registerHandlers().fetchInfo(EmvCardInfo.class, null, tags);
    }

    @Override
    public EmvTransInfo getTransferInfo(Set<Integer> tags) {
        return registerHandlers().fetchInfo(EmvTransInfo.class, getTransInfo(), tags);
    }

    @Override
    public MeBaseModule createPinBuilder() {
        // The level-2 module itself is returned as the PIN builder.
        return registerHandlers();
    }
}
