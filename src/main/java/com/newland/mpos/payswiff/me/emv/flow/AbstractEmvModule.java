/*
 * Holds the settings a controller copies into each transaction (online PIN config, encryption
 * config, multi-app flag, custom params, terminal type) and leaves controller creation to
 * subclasses. getAccountInfo turns the asynchronous controller into a blocking call. It starts a
 * zero-amount transaction with a SyncEmvListener and waits up to waitTimeoutMs on that listener's
 * lock. It then returns the card data or rethrows the recorded error.
 */
package com.newland.mpos.payswiff.me.emv.flow;

import android.content.Context;

import com.newland.mpos.payswiff.mtype.module.common.emv.EmvCardInfo;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvControllerListener;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvModule;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTagRef;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransController;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransInfo;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransferException;
import com.newland.mpos.payswiff.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mpos.payswiff.mtype.module.common.emv.PBOCEncryConfig;
import com.newland.mpos.payswiff.mtype.util.ISOUtils;
import com.newland.mpos.payswiff.mtypex.DeviceSession;
import com.newland.mpos.payswiff.mtypex.BaseCardReader;
import com.newland.mpos.payswiff.mtypex.module.common.emv.EmvPackager;

import java.math.BigDecimal;
import java.util.Set;

/**
 * EMV逻辑标准模块
 */
public abstract class AbstractEmvModule extends BaseCardReader implements EmvModule {
    /**
     * Shared by all instances; getSystemSupportTagRef looks tags up in its support-tag mapping.
     */
    static final EmvPackager packager = ISOUtils.newEmvPackager();
    /**
     * Wait limit in milliseconds used by SyncEmvListener.await.
     */
    protected static final int waitTimeoutMs = 65000;

    public AbstractEmvModule(DeviceSession deviceSession) {
        super(deviceSession);
    }

    /**
     * Read by the controller's prepareContext, so a change takes effect from the next
     * startTransaction.
     */
    private volatile OnlinePinConfig onlinePinConfig;
    private PBOCEncryConfig pbocEncryConfig;

    /**
     * The tag set argument is not used. A completed finish returns its card info. A recorded error
     * is rethrown, wrapped in EmvTransferException after cancelling the controller when it is of
     * another type. A timeout, an interrupt or an uncompleted finish returns null.
     */
    @Override
    public EmvCardInfo getAccountInfo(Set<Integer> set) {
        SyncEmvListener listener = new SyncEmvListener();
        EmvTransController emvController = this.createController(listener);
        // A zero amount with no other amount gives transaction type 0 and event id 1.
        emvController.startEmv(new BigDecimal("0.00"), null, false);
        try {
            listener.await();
        } catch (InterruptedException e) {
        }
        if (SyncEmvListener.isFinished(listener)) {
            return SyncEmvListener.getCardInfo(listener);
        }
        if (SyncEmvListener.getError(listener) != null) {
            // Only exceptions of other types lead to cancelEmv; an EmvTransferException is
            // rethrown unchanged.
            if (!(SyncEmvListener.getError(listener) instanceof EmvTransferException)) {
                emvController.cancelEmv();
                throw new EmvTransferException("failed to get acct info!",
                        SyncEmvListener.getError(listener));
            }
            throw (EmvTransferException) SyncEmvListener.getError(listener);
        }
        return null;
    }

    @Override
    public void initEmvModule(Context context) {
    }

    public abstract EmvTransController createController(EmvControllerListener listener);

    @Override
    public void setPBOCEncryConfig(PBOCEncryConfig pbocEncryConfig) {
        this.pbocEncryConfig = pbocEncryConfig;
    }

    @Override
    public void setOnlinePinConfig(OnlinePinConfig pinConfig) {
        this.onlinePinConfig = pinConfig;
    }

    public OnlinePinConfig getOnlinePinConfig() {
        return this.onlinePinConfig;
    }

    public PBOCEncryConfig getPbocEncryConfig() {
        return this.pbocEncryConfig;
    }

    /**
     * Records the outcome under one lock and wakes await. Transfer confirmations are accepted
     * automatically; application selection, PIN entry and online requests are ignored.
     */
    public static class SyncEmvListener implements EmvControllerListener {
        private Object lock = new Object();
        private boolean finished = false;
        private EmvCardInfo cardInfo;
        private Throwable error;

        private SyncEmvListener() {
        }

        public static boolean isFinished(SyncEmvListener listener) {
            return listener.finished;
        }

        public static EmvCardInfo getCardInfo(SyncEmvListener listener) {
            return listener.cardInfo;
        }

        public static Throwable getError(SyncEmvListener listener) {
            return listener.error;
        }

        /**
         * finished holds the completed flag, not just whether the callback ran. cardInfo is set in
         * both cases, which is what lets await return; emvData is dereferenced, so it must not be
         * null.
         */
        @Override
        public void onEmvFinished(boolean flag, EmvTransInfo emvData) {
            synchronized (this.lock) {
                this.finished = flag;
                this.cardInfo = new EmvCardInfo(
                        emvData.getCardNo(),
                        emvData.getInterface_device_serial_number(),
                        emvData.getCardSequenceNumber(),
                        emvData.getCardExpirationDate());
                this.lock.notify();
            }
        }

        @Override
        public void onRequestSelectApplication(EmvTransController controller, EmvTransInfo emvData) {
        }

        @Override
        public void onRequestTransferConfirm(EmvTransController controller, EmvTransInfo emvData) {
            controller.transferConfirm(true);
        }

        @Override
        public void onRequestPinEntry(EmvTransController controller, EmvTransInfo emvData) {
        }

        @Override
        public void onRequestOnline(EmvTransController controller, EmvTransInfo emvData) {

        }

        @Override
        public void onError(EmvTransController controller, Exception ex) {
            synchronized (this.lock) {
                this.error = ex;
                this.lock.notify();
            }
        }

        /**
         * Stored as an EmvTransferException, so getAccountInfo rethrows it without cancelling.
         */
        @Override
        public void onFallback(EmvTransInfo emvData) {
            synchronized (this.lock) {
                this.error = new EmvTransferException("transfer to fallback");
                this.lock.notify();
            }
        }

        /**
         * Waits only if no outcome has been recorded yet, so a callback that fires before await is
         * not missed. It waits once and returns on notify or after waitTimeoutMs.
         */
        public void await() throws InterruptedException {
            synchronized (this.lock) {
                if (this.cardInfo == null && this.error == null) {
                    this.lock.wait(waitTimeoutMs);
                }
            }
        }
    }

    /**
     * Copied into each PbocContext only when it is non-zero.
     */
    private byte muitiAppSelectFlag;
    private byte[] customParams;
    private byte[] emvTerminalType;

    @Override
    public void setMuitiAppSelectFlag(byte muitiAppSelectFlag) {
        this.muitiAppSelectFlag = muitiAppSelectFlag;
    }

    @Override
    public byte getMuitiAppSelectFlag() {
        return this.muitiAppSelectFlag;
    }

    @Override
    public void setEmvTerminalType(byte[] emvTerminalType) {
        this.emvTerminalType = emvTerminalType;
    }

    @Override
    public byte[] getEmvTerminalType() {
        return this.emvTerminalType;
    }

    @Override
    public void setCustomParams(byte[] customParams) {
        this.customParams = customParams;
    }

    @Override
    public byte[] getCustomParams() {
        return this.customParams;
    }

    @Override
    public EmvTagRef getSystemSupportTagRef(int tag) {
        return (EmvTagRef) packager.getSupportTagMapping().get(tag);
    }
}
