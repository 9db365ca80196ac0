/*
 * Drives an EMV card transaction as a step machine and leaves the device work to subclasses
 * through callPboc, callPbocSecondIssuance and callPbocFinish. startTransaction resets state and
 * builds a PbocContext from the amounts and the module settings, then calls advanceStep on a new
 * thread. advanceStep picks the next EmvStep, stores its PBOC step code in the context, calls
 * callPboc and passes the result to a Step handler. Each handler either advances again, ends the
 * transaction or pauses to ask the listener, and the listener's answer (transferConfirm,
 * selectApplication or secondIssuance) re-enters advanceStep. currentStep, transInfo, pbocContext
 * and confirmed are shared across these threads, and listener callbacks other than application
 * selection run on fresh threads.
 */
package com.newland.mpos.payswiff.me.emv.flow;

import com.newland.mpos.payswiff.me.cardreader.CardReaderModule;
import com.newland.mpos.payswiff.me.pin.codec.IntBcdEncoder;
import com.newland.mpos.payswiff.me.pin.keys.PinConfigCodec;
import com.newland.mpos.payswiff.mtype.Device;
import com.newland.mpos.payswiff.mtype.ModuleType;
import com.newland.mpos.payswiff.mtype.log.DeviceLogger;
import com.newland.mpos.payswiff.mtype.log.DeviceLoggerFactory;
import com.newland.mpos.payswiff.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvControllerListener;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransController;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransInfo;
import com.newland.mpos.payswiff.mtype.module.common.emv.EmvTransferException;
import com.newland.mpos.payswiff.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mpos.payswiff.mtype.module.common.emv.PBOCEncryConfig;
import com.newland.mpos.payswiff.mtype.module.common.emv.ProcessEmvStepException;
import com.newland.mpos.payswiff.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mpos.payswiff.mtype.module.common.pin.PinManageType;
import com.newland.mpos.payswiff.mtype.module.common.pin.WorkingKey;
import com.newland.mpos.payswiff.mtype.util.Dump;
import com.newland.mpos.payswiff.mtype.util.ISOUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * EMV状态转换器：EMV 读取卡片逻辑控制
 */
public abstract class AbstractEmvController implements EmvTransController {
    private static DeviceLogger logger = DeviceLoggerFactory
            .getLogger(AbstractEmvController.class);

    /**
     * Encoded list of the tags that AbstractEmvPackage reports as related to EmvTransInfo;
     * prepareContext uses it as the plain-tag list when no PBOCEncryConfig is set.
     */
    private static byte[] relativeTagBytes;

    static {
        // Runs once at class load, so every controller uses the same encoded tag bytes.
        Set<Integer> tagSet = AbstractEmvPackage.getRelativeTags(EmvTransInfo.class);
        relativeTagBytes = EmvTagEncoder.encodeTags(tagSet);
        logger.debug("trans context:" + Dump.getHexDump(tagSet));
    }

    /**
     * Ordered list that EmvStep.next walks. ACTION_ANALYSIS and ONLINE are the exceptions, because
     * advanceStep chooses their successors itself.
     */
    private List<EmvStep> steps = EmvStep.defaultSteps();
    // step info
    private volatile EmvStep currentStep = EmvStep.START;
    /**
     * Set true when ACTION_ANALYSIS returns code 3, or through setConfirmed. It makes advanceStep
     * go from ACTION_ANALYSIS to ONLINE instead of END.
     */
    private boolean confirmed = false;
    /**
     * Per-step result handlers; a step without an entry gets a new ResultStep in advanceStep.
     */
    private final Map<EmvStep, Step> stepHandlers = new HashMap<>();
    /**
     * Stored by secondIssuance just before it advances; processSecondIssuance requires it to be
     * non-null.
     */
    private SecondIssuanceRequest secondIssuanceRequest;
    private EmvTransInfo transInfo;
    private EmvControllerListener listener;
    private Device device;
    private OnlinePinConfig onlinePinConfig;
    private PBOCEncryConfig pbocEncryConfig;
    private CardReaderModule cardReaderModule;
    private PbocContext pbocContext;

    /**
     * Takes the card reader module from the device once; supportsModule later reads its result
     * modules to choose the media type.
     */
    public AbstractEmvController(Device device, EmvControllerListener listener) {
        this.listener = listener;
        this.device = device;
        this.cardReaderModule = ((CardReaderModule) device.getStandardModule(ModuleType.COMMON_CARDREADER));
        this.registerStepHandlers();
    }

    /**
     * Same as the other constructor, except that the given list replaces the default order walked
     * by EmvStep.next.
     */
    public AbstractEmvController(Device device, EmvControllerListener listener, List<EmvStep> steps) {
        this.listener = listener;
        this.device = device;
        this.cardReaderModule = ((CardReaderModule) device.getStandardModule(ModuleType.COMMON_CARDREADER));
        this.steps = steps;
        this.registerStepHandlers();
    }

    @Override
    public void startEmv(int transType, int eventID, BigDecimal amount, BigDecimal amount1, boolean bl) {
        this.startTransaction(transType, eventID, amount, amount1, bl);
    }

    @Override
    public void startEmv(BigDecimal amount, BigDecimal amount1, boolean bl) {
        // A positive second amount selects transaction type 4 and is passed as the other amount. A
        // zero, negative or null amount1 uses type 0 with no other amount; for example 0.00
        // compares equal to 0.00 and takes the else branch. Event id is 1 either way.
        if (amount1 != null && amount1.compareTo(new BigDecimal("0.00")) > 0) {
            this.startTransaction(4, 1, amount, amount1, bl);
        } else {
            this.startTransaction(0, 1, amount, null, bl);
        }
    }

    @Override
    public void startEmv(int transType, int eventID, BigDecimal amount, boolean bl) {
        this.startTransaction(transType, eventID, amount, null, bl);
    }

    @Override
    public void cancelEmv(boolean closeSession) {
        // closeSession is passed on as the completed flag, so it reaches both callPbocFinish and
        // onEmvFinished.
        this.endTransaction(closeSession);
    }

    @Override
    public void cancelEmv() {
        this.cancelEmv(false);
    }

    @Override
    public void transferConfirm(boolean confirmed) {
        // Answers onRequestTransferConfirm. true resumes the step machine on the caller's thread;
        // false finishes the session as not completed and reports onEmvFinished(false).
        if (confirmed) {
            this.advanceStep();
            return;
        }
        this.endTransaction(false);
    }

    @Override
    public void selectApplication(byte[] data) {
        // Answers the code 240 request. The step is reset to START so that advanceStep computes
        // the next step again through EmvStep.next, and the context carries app-select state 1 and
        // the chosen application bytes into the next callPboc.
        this.currentStep = EmvStep.START;
        this.pbocContext.setAppSelectState(1);
        this.pbocContext.setSelectedApp(data);
        this.advanceStep();
    }

    /**
     * Continues after onRequestOnline. With currentStep at ONLINE, advanceStep runs
     * processSecondIssuance synchronously, so on success the value returned here is the result of
     * callPbocSecondIssuance.
     */
    @Override
    public EmvTransInfo secondIssuance(SecondIssuanceRequest secondIssuanceRequest) {
        this.secondIssuanceRequest = secondIssuanceRequest;
        this.advanceStep();
        return this.transInfo;
    }

    /**
     * Empty; PIN results sent to this controller are ignored unless a subclass overrides this
     * method.
     */
    @Override
    public void sendPinInputResult(int module, byte[] data) {
    }

    /**
     * Single entry point for moving forward. It is called from the start thread, from listener
     * answers and from the result handlers themselves, so several steps can chain on one thread.
     * Every exception, including the EmvTransferExceptions thrown here, goes to handleError.
     */
    public void advanceStep() {
        try {
            EmvStep nextStep;
            if (this.currentStep == null) {
                throw new EmvTransferException("current step should not be null!");
            }
            synchronized (this.currentStep) {
                // ACTION_ANALYSIS and ONLINE have fixed successors; every other step follows the
                // configured list.
                if (this.currentStep == EmvStep.ACTION_ANALYSIS) {
                    if (this.confirmed) {
                        nextStep = EmvStep.ONLINE;
                    } else {
                        nextStep = EmvStep.END;
                    }
                } else if (this.currentStep == EmvStep.ONLINE) {
                    nextStep = EmvStep.SECOND_ISSUANCE;
                } else {
                    nextStep = this.currentStep.next(this.steps);
                }
            }
            // Running out of steps, or an ACTION_ANALYSIS that was not confirmed, ends the
            // transaction as completed.
            if (nextStep == null || nextStep == EmvStep.END) {
                this.endTransaction(true);
                return;
            }
            // ONLINE and SECOND_ISSUANCE are not sent through callPboc here. Their own methods
            // check the current step and then set it, so currentStep must not be assigned before
            // these returns.
            if (nextStep == EmvStep.ONLINE) {
                this.startOnlineStep(this.transInfo);
                return;
            }
            if (nextStep == EmvStep.SECOND_ISSUANCE) {
                this.processSecondIssuance();
                return;
            }
            this.currentStep = nextStep;
            Integer currentPbocStep = stepCodes.get(this.currentStep);
            if (currentPbocStep == null) {
                throw new EmvTransferException("unknown step translate to pboc step:" + nextStep);
            }
            this.pbocContext.setPbocStep(currentPbocStep);
            if (this.transInfo == null) {
                // Created only once, then passed into each later callPboc of the transaction.
                // processSecondIssuance is the one place that starts a fresh object.
                this.transInfo = new EmvTransInfo();
            }
            // A null result counts as a failure; the flow does not go on with the old object.
            this.transInfo = this.callPboc(this.pbocContext, this.transInfo);
            if (this.transInfo == null) {
                throw new EmvTransferException("Emv data return empty");
            }
            // SELECT_APP and FINISH use TransferConfirmStep, which pauses on code 0. Other steps
            // get a ResultStep, which advances on code 0.
            Step resultHandler = this.stepHandlers.get(this.currentStep);
            if (resultHandler == null) {
                resultHandler = new ResultStep();
            }
            resultHandler.execute();
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    /**
     * Runs the step after ONLINE, once the listener has supplied a SecondIssuanceRequest; it is
     * accepted only when the current step is ONLINE. Result 1 ends as completed; 2, 4 and 255 end
     * as not completed. A missing result or any other value goes to handleError. Exceptions thrown
     * before the try block reach advanceStep, which also passes them to handleError.
     */
    private void processSecondIssuance() {
        if (this.currentStep == null) {
            throw new EmvTransferException("not accepted step:null");
        }
        synchronized (this.currentStep) {
            if (this.currentStep != EmvStep.ONLINE) {
                throw new EmvTransferException("not accepted step:" + currentStep);
            }
            this.currentStep = EmvStep.SECOND_ISSUANCE;
        }
        if (this.secondIssuanceRequest == null) {
            throw new EmvTransferException("second issuance request should not be null!");
        }
        try {
            // Starts from an empty EmvTransInfo rather than the one built during the first pass.
            this.transInfo = new EmvTransInfo();
            this.transInfo = this.callPbocSecondIssuance(this.pbocContext, this.secondIssuanceRequest, this.transInfo);
            Integer executeRslt = this.transInfo.getExecuteRslt();
            if (executeRslt == null) {
                ProcessEmvStepException exception = new ProcessEmvStepException(
                        -1,
                        "processing meet unknown rslt: processCode == null");
                this.handleError(exception);
                return;
            }
            switch (executeRslt) {
                case 1:
                    this.endTransaction(true);
                    break;
                case 2:
                    this.endTransaction(false);
                    break;
                case 4:
                    this.endTransaction(false);
                    break;
                case 255:
                    this.endTransaction(false);
                    break;
                default:
                    ProcessEmvStepException exception = new ProcessEmvStepException(
                            executeRslt,
                            "unknown processingCode:" + executeRslt + ",currentStep:" + this.currentStep);
                    this.handleError(exception);
                    break;
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    /**
     * Moves from ACTION_ANALYSIS to ONLINE and asks the listener, on its own thread, to go online.
     * The flow then waits until secondIssuance is called. Reaching this method from any other step
     * throws, and advanceStep turns that into handleError.
     */
    private void startOnlineStep(final EmvTransInfo transInfo) {
        synchronized (this.currentStep) {
            if (this.currentStep != EmvStep.ACTION_ANALYSIS) {
                throw new EmvTransferException("not accepted step:" + currentStep);
            }
            this.currentStep = EmvStep.ONLINE;
        }
        this.runInThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractEmvController.this.listener.onRequestOnline(AbstractEmvController.this, transInfo);
                } catch (Exception e) {
                    AbstractEmvController.this.handleError(e);
                }
            }
        });
    }

    /**
     * Called on the current thread, unlike the other callbacks. Listener exceptions are only
     * printed, so the step stays unchanged and no onError is raised.
     */
    private void requestApplicationSelection(final EmvTransInfo transInfo) {
        try {
            this.listener.onRequestSelectApplication(this, transInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from prepareContext, such as an out-of-range amount, a missing media type or a
     * bad PIN config, reach the caller before the thread starts. Later errors arrive only through
     * the listener.
     */
    public void startTransaction(int type, int eventId, BigDecimal amount,
                                 BigDecimal amount2, boolean completeData) {
        // The subclass-defined reset runs before the new context is built.
        this.resetState();
        this.prepareContext(type, eventId, amount, amount2, completeData);
        new Thread(new Runnable() {
            @Override
            public void run() {
                AbstractEmvController.this.advanceStep();
            }
        }).start();
    }

    /**
     * Builds a new PbocContext for each transaction. The module's PIN and encryption configs are
     * also kept in fields, so getOnlinePinConfig reflects the current transaction.
     */
    private void prepareContext(int type, int eventId, BigDecimal amount,
                                BigDecimal amount2, boolean completeData) {
        this.pbocContext = new PbocContext();
        AbstractEmvModule emvModule = this.getEmvModule();
        // IC card support takes precedence when the reader reports both IC and NC card modules.
        // With neither, defaultMediaType decides, and by default it throws.
        if (this.supportsModule(ModuleType.COMMON_ICCARD)) {
            this.pbocContext.setMediaType(0);
        } else if (this.supportsModule(ModuleType.COMMON_NCCARD)) {
            this.pbocContext.setMediaType(1);
        } else {
            this.pbocContext.setMediaType(this.defaultMediaType());
        }
        this.pbocContext.setTransType(type);
        this.pbocContext.setEventId(eventId);
        // Amounts are stored as minor-unit strings; a null amount leaves that field unset.
        if (amount != null) {
            this.pbocContext.setAmount(this.formatAmount(amount));
        }
        if (amount2 != null) {
            this.pbocContext.setOtherAmount(this.formatAmount(amount2));
        }
        this.pbocContext.setCompleteData(completeData);
        this.onlinePinConfig = emvModule.getOnlinePinConfig();
        if (this.onlinePinConfig != null) {
            this.pbocContext.setPinConfig(this.buildPinConfigPayload(this.onlinePinConfig));
        }
        this.pbocEncryConfig = emvModule.getPbocEncryConfig();
        // Without an encryption config, the tag list from the static block is used; otherwise the
        // config's plain-tag string is packed as BCD.
        if (this.pbocEncryConfig == null) {
            this.pbocContext.setPlainTags(relativeTagBytes);
        } else {
            this.pbocContext.setPlainTags(ISOUtils.str2bcd(this.pbocEncryConfig.getPlainTag(), true));
        }
        // A zero flag is not copied into the context.
        if (emvModule.getMuitiAppSelectFlag() != 0) {
            this.pbocContext.setMultiAppSelectFlag(emvModule.getMuitiAppSelectFlag());
        }

        this.pbocContext.setCustomParams(emvModule.getCustomParams());
        this.pbocContext.setTerminalType(emvModule.getEmvTerminalType());
    }

    /**
     * Serialises OnlinePinConfig in a fixed field order: working key index, PIN manage type, a 0
     * byte, 20 bytes of 0x46, key length plus key bytes, max PIN length, 10 padding bytes, enter
     * flag, timeout, and finally display text length plus GBK bytes. Any failure is rethrown as
     * EmvTransferException and escapes to the startTransaction caller. This includes a null
     * working key, a wrong padding length or null display text.
     */
    private byte[] buildPinConfigPayload(OnlinePinConfig pinConfig) {
        if (pinConfig != null) {
            try {
                ByteArrayOutputStream packageStream = new ByteArrayOutputStream();
                WorkingKey wk = pinConfig.getWorkingKey();
                if (wk == null) {
                    throw new IllegalArgumentException("wk should not be null!");
                }
                int wkIndex;
                byte[] wkKeyData;
                // Only an external working key sends key bytes. Otherwise only the index is sent,
                // the length field encodes 0 and no key bytes follow.
                if (wk.isUsingOutWK()) {
                    wkIndex = wk.getIndex();
                    wkKeyData = wk.getWk();
                } else {
                    wkIndex = wk.getIndex();
                    wkKeyData = new byte[0];
                }
                PinManageType pmtype = pinConfig.getPinManageType();
                int pinlen = pinConfig.getInputMaxLen();
                byte[] pinpad = pinConfig.getPinPadding();
                boolean entEnable = pinConfig.isEnterEnabled();
                int timeout = pinConfig.getTimeout();
                String displayContent = pinConfig.getDisplayContent();
                IntBcdEncoder intBcdEncoder = new IntBcdEncoder();
                packageStream.write(intBcdEncoder.encode(wkIndex));
                PinConfigCodec.PinManageEncoder pinEncoder = new PinConfigCodec.PinManageEncoder();
                packageStream.write(pinEncoder.encode(pmtype));
                packageStream.write(0);
                byte[] rsv = new byte[20];
                Arrays.fill(rsv, (byte) 0x46);
                packageStream.write(rsv);
                packageStream.write(ISOUtils.intToBCD(wkKeyData.length, 4, true));
                packageStream.write(wkKeyData);
                packageStream.write(intBcdEncoder.encode(pinlen));
                // A missing padding array becomes 10 zero bytes, so only a supplied array of
                // another length is rejected.
                if (pinpad == null) {
                    pinpad = new byte[10];
                    Arrays.fill(pinpad, (byte) 0);
                }
                if (pinpad.length != 10) {
                    throw new EmvTransferException("pin padding length should be 10!");
                }
                packageStream.write(pinpad);
                if (entEnable) {
                    packageStream.write(intBcdEncoder.encode(1));
                } else {
                    packageStream.write(intBcdEncoder.encode(0));
                }
                packageStream.write(intBcdEncoder.encode(timeout));
                // The length field counts GBK bytes, not characters, so a two-byte character
                // counts twice.
                byte[] displayBytes = displayContent.getBytes("GBK");
                packageStream.write(ISOUtils.intToBCD(displayBytes.length, 4, true));
                packageStream.write(displayBytes);
                byte[] pinConfigPayload = packageStream.toByteArray();
                logger.debug("pin config payload:" + Dump.getHexDump(pinConfigPayload));
                return pinConfigPayload;
            } catch (Exception e) {
                throw new EmvTransferException(
                        "failed to create pinconfg payload:" + e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * Converts to minor units by rounding half up to two decimals, multiplying by 100 and dropping
     * any fraction. For example 12.345 becomes 12.35 and then "1235". Results above 999999999999,
     * the largest 12-digit value, are rejected.
     */
    private String formatAmount(BigDecimal amount) {
        long amount2 = amount
                .setScale(2, RoundingMode.HALF_UP)
                .multiply(new BigDecimal("100")).toBigInteger()
                .longValue();
        if (amount2 > 999999999999L) {
            throw new IllegalArgumentException("amt out of range:" + amount2);
        }
        return Long.toString(amount2);
    }

    /**
     * Used when the reader reports neither IC nor NC card modules. Subclasses can override it to
     * supply a media type; here it always throws, which stops startTransaction before its thread
     * starts.
     */
    public int defaultMediaType() {
        throw new EmvTransferException(
                "should not start an emv transfer without mediatype!");
    }

    /**
     * Compares the reader's result modules by identity; a null array means no module is supported.
     */
    public boolean supportsModule(ModuleType mType) {
        ModuleType[] childModules = this.cardReaderModule.getResultModules();
        if (childModules == null) {
            return false;
        }
        for (ModuleType childModule : childModules) {
            if (mType == childModule) {
                return true;
            }
        }
        return false;
    }

    /**
     * The finally block always queues onEmvFinished, even when finishing fails; in that case
     * onError is raised as well.
     */
    public void endTransaction(boolean completed) {
        try {
            this.finishPboc(completed);
        } catch (Exception e) {
            this.handleError(e);
        } finally {
            // transInfo can still be null here if the flow ended before any callPboc returned.
            this.notifyFinished(completed, this.transInfo);
        }
    }

    /**
     * The check-and-set under the lock means that when several end, cancel and error paths race,
     * only the first one calls callPbocFinish.
     */
    private void finishPboc(boolean completed) {
        synchronized (this.currentStep) {
            if (this.currentStep == EmvStep.END) {
                return;
            }
            this.currentStep = EmvStep.END;
        }
        this.callPbocFinish(this.pbocContext, completed);
    }

    /**
     * Used for result code 254. It finishes the session as not completed and reports onFallback
     * instead of onEmvFinished.
     */
    public void finishTransaction() {
        try {
            this.finishPboc(false);
        } catch (Exception e) {
            this.handleError(e);
        } finally {
            this.notifyFallback(this.transInfo);
        }
    }

    /**
     * Listener exceptions go to handleError; its finishPboc then skips the device call, because
     * the step is already END.
     */
    private void notifyFinished(final boolean completed, final EmvTransInfo emvData) {
        this.runInThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractEmvController.this.listener.onEmvFinished(completed, emvData);
                } catch (Exception e) {
                    AbstractEmvController.this.handleError(e);
                }
            }
        });
    }

    private void notifyFallback(final EmvTransInfo emvData) {
        this.runInThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractEmvController.this.listener.onFallback(emvData);
                } catch (Exception e) {
                    AbstractEmvController.this.handleError(e);
                }
            }
        });
    }

    /**
     * Each call starts a new unpooled thread, so callbacks have no ordering relative to one
     * another.
     */
    private void runInThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    private void publishError(Exception e) {
        this.runInThread(new PublishErrorRunnable(e));
    }

    /**
     * Finishes the session as not completed, only logging any failure there. It then always
     * publishes the original exception to onError on a new thread.
     */
    public void handleError(Exception excetion) {
        try {
            this.finishPboc(false);
        } catch (Exception e) {
            logger.error("invoke emv finish command failed!", e);
        } finally {
            this.publishError(excetion);
        }
    }

    /**
     * Only SELECT_APP and FINISH pause for listener confirmation.
     */
    private void registerStepHandlers() {
        this.stepHandlers.put(EmvStep.SELECT_APP, new TransferConfirmStep());
        this.stepHandlers.put(EmvStep.FINISH, new TransferConfirmStep());
    }

    /**
     * Receives the context with its PBOC step code set, together with the current EmvTransInfo.
     * The returned object replaces transInfo, and its getExecuteRslt() drives the handlers;
     * returning null aborts the flow with an error.
     */
    public abstract EmvTransInfo callPboc(PbocContext pbocContext, EmvTransInfo transInfo);

    /**
     * Called once after ONLINE with a fresh EmvTransInfo; its getExecuteRslt() decides how
     * processSecondIssuance ends.
     */
    public abstract EmvTransInfo callPbocSecondIssuance(PbocContext pbocContext,
                                                        SecondIssuanceRequest secondIssuanceRequest,
                                                        EmvTransInfo transInfo);

    /**
     * Called from finishPboc only when the step first moves to END. completed is false on the
     * error and fallback paths.
     */
    public abstract void callPbocFinish(PbocContext pbocContext, boolean completed);

    public abstract void resetState();

    public List<EmvStep> getSteps() {
        return this.steps;
    }

    public EmvStep getCurrentStep() {
        return this.currentStep;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public EmvTransInfo getTransInfo() {
        return this.transInfo;
    }

    public PbocContext getPbocContext() {
        return this.pbocContext;
    }

    public SecondIssuanceRequest getSecondIssuanceRequest() {
        return this.secondIssuanceRequest;
    }

    public EmvControllerListener getListener() {
        return this.listener;
    }

    public Device getDevice() {
        return this.device;
    }

    public abstract AbstractEmvModule getEmvModule();

    public OnlinePinConfig getOnlinePinConfig() {
        return this.onlinePinConfig;
    }

    /**
     * Static accessors that expose private state to other code. setConfirmed changes the flag that
     * decides the successor of ACTION_ANALYSIS.
     */
    public static EmvTransInfo readTransInfo(AbstractEmvController controller) {
        return controller.transInfo;
    }

    public static EmvStep readCurrentStep(AbstractEmvController controller) {
        return controller.currentStep;
    }

    public static boolean setConfirmed(AbstractEmvController controller, boolean confirm) {
        return controller.confirmed = confirm;
    }

    public static void forwardApplicationSelection(AbstractEmvController controller,
                                                   EmvTransInfo emvData) {
        controller.requestApplicationSelection(emvData);
    }

    public static void postRunnable(AbstractEmvController controller, Runnable runnable) {
        controller.runInThread(runnable);
    }

    public static EmvControllerListener readListener(AbstractEmvController controller) {
        return controller.listener;
    }

    public static DeviceLogger getLogger() {
        return logger;
    }

    /**
     * Exceptions thrown by the listener's onError are only logged and never sent back into
     * handleError.
     */
    private class PublishErrorRunnable implements Runnable {
        private Exception ex;

        PublishErrorRunnable(Exception er) {
            this.ex = er;
        }

        @Override
        public void run() {
            try {
                AbstractEmvController.getLogger().info("publish emv error!",
                        this.ex);
                AbstractEmvController.this.listener.onError(
                        AbstractEmvController.this, this.ex);
            } catch (Exception e) {
                AbstractEmvController.getLogger()
                        .error("do listener onEmvError meeting error!", e);
            }
        }
    }

    /**
     * Handler for SELECT_APP and FINISH. On code 0 it asks the listener to confirm and then waits
     * for transferConfirm; other codes are handled as in ResultStep.
     */
    public class TransferConfirmStep extends ResultStep implements Step {
        private TransferConfirmStep() {
        }

        @Override
        public boolean accept(int code) {
            return true;
        }

        /**
         * Runs on its own thread, started from ResultStep.execute; listener errors go to
         * handleError.
         */
        @Override
        public void onTransferRequest(int code) {
            try {
                EmvControllerListener listener = AbstractEmvController.this.listener;
                EmvTransInfo transInfo = AbstractEmvController.this.transInfo;
                listener.onRequestTransferConfirm(AbstractEmvController.this, transInfo);
            } catch (Exception e) {
                AbstractEmvController.this.handleError(e);
            }
        }
    }

    /**
     * Default handler that maps the callPboc result to the next action. The codes match the CODE_
     * constants: 3 goes online, 2, 252 and 255 end as not completed, 1 ends as completed, 0
     * continues, 254 falls back, and 240 asks for application selection. Any other value is an
     * error.
     */
    public class ResultStep implements Step {
        private ResultStep() {
        }

        /**
         * Returning false makes code 0 advance at once; TransferConfirmStep overrides this to
         * pause.
         */
        public boolean accept(int code) {
            return false;
        }

        public void onTransferRequest(int code) {
        }

        @Override
        public void execute() {
            // A missing result cannot be mapped to any action, so the flow ends through
            // handleError with code -1.
            if (AbstractEmvController.this.transInfo == null || AbstractEmvController.this.transInfo.getExecuteRslt() == null) {
                ProcessEmvStepException exception = new ProcessEmvStepException(
                        -1,
                        "processing meet unknown rslt:" + (AbstractEmvController.this.transInfo == null ? "transInfo == null" : "processCode == null"));
                AbstractEmvController.this.handleError(exception);
                return;
            }
            final Integer result = AbstractEmvController.this.transInfo.getExecuteRslt();
            // The ACTION_ANALYSIS checks come first. Codes 1 and 3 act only at that step; at any
            // other step they fall through to the unknown-code error.
            if (AbstractEmvController.this.currentStep == EmvStep.ACTION_ANALYSIS
                    && result.intValue() == 3) {
                AbstractEmvController.this.confirmed = true;
                AbstractEmvController.this.advanceStep();
            } else if (result.intValue() == 2
                    || result.intValue() == 255
                    || result.intValue() == 252) {
                AbstractEmvController.this.endTransaction(false);
            } else if (AbstractEmvController.this.currentStep == EmvStep.ACTION_ANALYSIS
                    && result.intValue() == 1) {
                AbstractEmvController.this.endTransaction(true);
            } else if (result.intValue() == 0) {
                // At SELECT_APP or FINISH, code 0 hands off to the listener on a new thread; at
                // other steps the next step starts on this thread.
                if (this.accept(result)) {
                    AbstractEmvController.this.runInThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ResultStep.this.onTransferRequest(result.intValue());
                            } catch (Exception e) {
                                AbstractEmvController.this.handleError(e);
                            }
                        }
                    });
                } else {
                    AbstractEmvController.this.advanceStep();
                }
            } else if (this.isRetryCode(result)) {
                AbstractEmvController.this.finishTransaction();
            } else if (result.intValue() == 240) {
                // The flow stays at this step until selectApplication resets it to START and
                // advances.
                AbstractEmvController.forwardApplicationSelection(AbstractEmvController.this, AbstractEmvController.this.transInfo);
            } else {

                ProcessEmvStepException exception = new ProcessEmvStepException(
                        result,
                        "unknown processingCode:" + result + ",currentStep:"
                                + AbstractEmvController.this.currentStep);
                AbstractEmvController.this.handleError(exception);
            }
        }

        private boolean isRetryCode(Integer processCode) {
            return processCode == 254;
        }
    }

    /**
     * Run by advanceStep after each callPboc; implementations read the controller's transInfo
     * instead of receiving it as an argument.
     */
    public interface Step {
        void execute();
    }

    // step -> PBOC step code sent to the device
    private static Map<EmvStep, Integer> stepCodes = new HashMap<>();

    static {
        // Step codes stored in the context for callPboc. A step missing from this map makes
        // advanceStep fail through handleError.
        stepCodes.put(EmvStep.INIT, 0);
        stepCodes.put(EmvStep.SELECT_APP, 1);
        stepCodes.put(EmvStep.PROCESS, 4);
        stepCodes.put(EmvStep.ACTION_ANALYSIS, 6);
        stepCodes.put(EmvStep.FINISH, 8);
    }

    /**
     * Named forms of the literals ResultStep compares. For example, CODE_FALLBACK (0xf0) is the
     * 240 that triggers application selection, and CODE_RETRY (0xfe) is the 254 that triggers
     * onFallback.
     */
    public static final int CODE_CONTINUE = 0;
    public static final int CODE_APPROVED = 1;
    public static final int CODE_DECLINED = 2;
    public static final int CODE_ONLINE = 3;
    public static final int CODE_SECOND_AMOUNT = 4;
    public static final int CODE_CANCEL = 0xfc;
    public static final int CODE_RETRY = 0xfe;
    public static final int CODE_ABORT = 0xff;
    public static final int CODE_FALLBACK = 0xf0;
    public static final int PBOC_INIT = 0;
    public static final int PBOC_SELECT_APP = 1;
    public static final int PBOC_READ_DATA = 2;
    public static final int PBOC_OFFLINE_AUTH = 3;
    public static final int PBOC_ONLINE = 4;
    public static final int PBOC_ISSUER_AUTH = 5;
    public static final int PBOC_COMPLETE = 6;
    public static final int PBOC_ADVICE = 7;
    public static final int PBOC_FINISH = 8;


}
