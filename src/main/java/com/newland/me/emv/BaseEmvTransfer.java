/*
 * Runs an EMV card transaction as a series of steps and reports progress to an
 * EmvControllerListener, leaving each card-level step to subclass hooks. A startEmv call powers
 * the reader on and builds a PbocContext from the transaction type, step code and amounts.
 * runNextStep then walks the candidate step list on a new thread: it maps each step to a PBOC step
 * code, calls runCoreStep and passes the result to a per-step callback. A callback either moves
 * on, pauses for the listener (app selection, transfer confirmation, online authorization) or ends
 * the flow, and the listener resumes it through transferConfirm, secondIssuance or cancelEmv.
 * currentStep is shared across threads, and the finish, fallback and error paths all pass through
 * doInnerFinish before their outcome is published on a new thread.
 */
package com.newland.me.emv;

import com.newland.emv.jni.service.EmvJNIService;
import com.newland.me.module.emv.impl.EmvTransControllerImpl;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.module.common.emv.ProcessEmvStepException;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.emv.level2.EmvExtCardReaderListener;
import com.newland.mtype.module.common.rfcard.RFCardModule;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.rfcard.RFResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * emv transfer
 */
public abstract class BaseEmvTransfer implements EmvTransController
{

    /**
     * Shared by all instances and reached by the inner step classes through getLogger.
     */
    private static DeviceLogger LOG = DeviceLoggerFactory.getLogger(BaseEmvTransfer.class);

    /**
     * rslt ok
     */
    public static final int RSLT_OK = 0;

    /**
     * rslt finish
     */
    public static final int RSLT_FINISH = 1;

    /**
     * rslt online
     */
    public static final int RSLT_ONLINE = 2;

    /**
     * rslt decline
     */
    public static final int RSLT_DECLINE = 3;

    /**
     * rslt abort
     */
    public static final int RSLT_ABORT = 4;

    /**
     * rslt cancel
     */
    public static final int RSLT_CANCEL = 0xff;

    /**
     * next with rslt
     */
    public static final int RSLT_NEXT_STEP = 0xfe;

    /**
     * rslt unknown error
     */
    public static final int RSLT_UNKNOWN_ERR = -2105;

    /**
     * rslt fallback
     */
    public static final int RSLT_FALLBACK = 0xf7;


    /**
     * pboc step 0
     */
    public static final int PBOC_STEP_0 = 0;

    /**
     * pboc step 1
     */
    public static final int PBOC_STEP_1 = 1;

    /**
     * pboc step 2
     */

    public static final int PBOC_STEP_2 = 2;
    /**
     * pboc step 3
     */

    public static final int PBOC_STEP_3 = 3;

    /**
     * pboc step 4
     */
    public static final int PBOC_STEP_4 = 4;

    /**
     * pboc step 5
     */
    public static final int PBOC_STEP_5 = 5;

    /**
     * pboc step 6
     */
    public static final int PBOC_STEP_6 = 6;

    /**
     * pboc step 7
     */
    public static final int PBOC_STEP_7 = 7;

    /**
     * pboc step 8
     */
    public static final int PBOC_STEP_8 = 8;

    /**
     * STEP PBOC CODE mappings
     */
    private static Map<EmvStep, Integer> STEP_PBOC_CODES = new HashMap<EmvStep, Integer>();

    /**
     * Only these five steps have a PBOC step code, and runNextStep throws EmvTransferException for
     * any other step it would enter. ONLINE, SECOND_ISSUANCE and FINISHED are dispatched before
     * the lookup, so they never need a code. Example: entering ACTION_ANALYSIS sets the
     * pbocContext step to 6.
     */
    static
    {
        STEP_PBOC_CODES.put(EmvStep.APP_SELECT, 0);
        STEP_PBOC_CODES.put(EmvStep.TRANSFER_CONFIRM, 1);
        STEP_PBOC_CODES.put(EmvStep.PROCESS_DATA, 4);
        STEP_PBOC_CODES.put(EmvStep.ACTION_ANALYSIS, 6);
        STEP_PBOC_CODES.put(EmvStep.EXTRA_CONFIRM, 8);

    }

    /**
     * The constructors may replace this with rfSteps or a caller's list. prepareContext may swap
     * in standardSteps (RF with step code 49) or supplementSteps (codes 152 and 153). runNextStep
     * asks currentStep.next for the successor taken from this list.
     */
    private List<EmvStep> candidateSteps = EmvStep.standardSteps();

    /**
     * Volatile because the start thread, listener callback threads and publisher threads all read
     * or write it. It starts at INIT, so the first runNextStep asks INIT for its successor. It
     * also serves as the monitor for step transitions, which means the lock object is whatever
     * constant it holds on entry.
     */
    private volatile EmvStep currentStep = EmvStep.INIT;

    /**
     * Set to true only when ACTION_ANALYSIS returns RSLT_DECLINE, or through setSdkReady. While
     * true, runNextStep routes ACTION_ANALYSIS to ONLINE instead of FINISHED, and startEmvCore
     * does not reset it.
     */
    private boolean sdkReady = false;

    /**
     * set when the step list was replaced for cases 152 and 153
     */
    private boolean interrupted = false;

    /**
     * The only use here is in initRfPowerOn, which runs the kernel up to final selection.
     */
    private EmvJNIService emvJni = new EmvJNIService();
    /**
     * step handlers
     */
    private final Map<EmvStep, EmvStepCallback> stepHandlers = new HashMap<EmvStep, EmvStepCallback>();

    /**
     * pboc context
     */
    private PbocContext pbocContext;
    /**
     * second issuance request
     */
    private SecondIssuanceRequest issuanceRequest;

    /**
     * Created on the first runNextStep, then replaced by each runCoreStep or runSecondIssuanceStep
     * result. The handlers read its execute result to choose the next move. startEmvCore does not
     * clear it.
     */
    private EmvTransInfo transInfo;

    /**
     * 默认步骤处理: 依据执行结果决定后续流程
     */
    public class DefaultEmvStep implements EmvStepCallback
    {

        /**
         * Private, so handlers come only from this class. runNextStep builds a fresh instance for
         * steps with no registered handler, which are PROCESS_DATA and ACTION_ANALYSIS.
         */
        private DefaultEmvStep()
        {
        }

        /**
         * Runs on the thread that called runNextStep and inside its try block, so an exception
         * thrown here ends in handleException. Branches are tested in order: missing result,
         * ACTION_ANALYSIS with decline, the one-shot supplement exit, terminal codes, then OK. On
         * OK the flow either pauses for the listener or continues. Example: PROCESS_DATA returning
         * 0 gets the default handler, whose accepts is false, so runNextStep runs again on this
         * thread and enters ACTION_ANALYSIS.
         */
        @Override
        public void onStepFinished()
        {
            BaseEmvTransfer.getLogger().debug(
                    "-----[onStepFinished]------currentStep:" + currentStepOf(BaseEmvTransfer.this));
            // A missing transInfo or execute result cannot be routed. The flow ends through
            // handleException with a -1 ProcessEmvStepException that names the absent part.
            if (BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this) == null
                    || BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this).getExecuteRslt() == null)
            {
                BaseEmvTransfer.this.handleException(new ProcessEmvStepException(-1, "processing meet unknown rslt:"
                        + (BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this) == null ? "transInfo == null" : "processCode == null")));
            }
            else
            {
                final Integer result = BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this).getExecuteRslt();

                // A decline code from action analysis sets sdkReady, so the runNextStep call picks
                // ONLINE and goes to beginCoreStep for an online request instead of finishing.
                if (BaseEmvTransfer.currentStepOf(BaseEmvTransfer.this) == EmvStep.ACTION_ANALYSIS && result == RSLT_DECLINE)
                {
                    sdkReady = true;
                    BaseEmvTransfer.this.runNextStep();
                }
                else
                {
                    // prepareContext sets interrupted for supplement flows. The first APP_SELECT
                    // or TRANSFER_CONFIRM to complete clears it and ends the transaction here
                    // rather than continuing through the step list.
                    if ((BaseEmvTransfer.currentStepOf(BaseEmvTransfer.this) == EmvStep.APP_SELECT || BaseEmvTransfer.currentStepOf(BaseEmvTransfer.this) == EmvStep.TRANSFER_CONFIRM)
                            && BaseEmvTransfer.isInterrupted(BaseEmvTransfer.this))
                    {
                        BaseEmvTransfer.setInterrupted(BaseEmvTransfer.this, false);
                        // Codes 0, 1 and 3 are stored as RSLT_OK and reported as finished through
                        // finishStep(true). Any other code is kept and reported as not finished.
                        // Example: result 2 leads to finishStep(false) with execute result 2.
                        if (result != RSLT_DECLINE && result != RSLT_FINISH && result != RSLT_OK)
                        {
                            BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this)
                                    .setExecuteRslt(result);
                            BaseEmvTransfer.this.finishStep(false);
                        }
                        else
                        {
                            BaseEmvTransfer.transInfoOf(BaseEmvTransfer.this)
                                    .setExecuteRslt(RSLT_OK);
                            BaseEmvTransfer.this.finishStep(true);
                        }

                    }
                    else
                    {
                        // Online (2), cancel (0xff), unknown error (-2105) and fallback (0xf7) all
                        // end the flow unfinished here. RSLT_FALLBACK at this point therefore
                        // publishes onEmvFinished, not onFallback.
                        if (result == RSLT_ONLINE || result == RSLT_CANCEL || result == RSLT_UNKNOWN_ERR || result == RSLT_FALLBACK)
                        {
                            BaseEmvTransfer.this.finishStep(false);
                        }
                        else if (BaseEmvTransfer.currentStepOf(BaseEmvTransfer.this) == EmvStep.ACTION_ANALYSIS && result == RSLT_FINISH)
                        {
                            // RSLT_FINISH counts as a completed flow only at ACTION_ANALYSIS. At
                            // other non-interrupted steps, code 1 falls through to the
                            // unknown-code exception below.
                            BaseEmvTransfer.this.finishStep(true);
                        }
                        else
                        {
                            if (result != RSLT_OK)
                            {
                                // RSLT_NEXT_STEP (0xfe) ends the kernel session and reports
                                // onFallback through finishTransfer. The return skips the OK
                                // handling below.
                                if (isNextStepCode(result))
                                {
                                    BaseEmvTransfer.this.finishTransfer();
                                    return;
                                }
                                // Any other nonzero code is unexpected. The exception reaches
                                // runNextStep's catch and ends the flow through handleException.
                                throw new ProcessEmvStepException(result, "onStepFinished unknown processingCode:" + result
                                        + ",currentStep:" + BaseEmvTransfer.currentStepOf(BaseEmvTransfer.this));
                            }


                            // A handler that accepts pauses the flow: the listener is called on a
                            // new thread, this thread returns, and the flow resumes only when the
                            // listener calls back, for example through transferConfirm. A handler
                            // that does not accept goes straight to the next step on this thread.
                            if (accepts(result))
                            {
                                runInThread(BaseEmvTransfer.this, new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            notifyStep(result);
                                        }
                                        catch (Exception e)
                                        {
                                            // runNextStep's catch does not cover this thread, so
                                            // failures inside it are routed to handleException
                                            // here.
                                            BaseEmvTransfer.this.handleException(e);
                                        }
                                    }
                                });
                            }
                            else
                            {
                                BaseEmvTransfer.getLogger().debug("---------onStepFinished-----doStandardEmvStep0-");
                                BaseEmvTransfer.this.runNextStep();
                            }
                        }
                    }
                }
            }
        }

        private boolean isNextStepCode(int processCode)
        {
            return processCode == RSLT_NEXT_STEP;
        }


        /**
         * notify if acceps
         */
        public boolean accepts(int code)
        {
            // By default the flow never pauses, so onStepFinished moves on to the next step.
            // TransferConfirmStep and FinalAppSelectStep return true so that notifyStep runs on a
            // separate thread.
            return false;
        }

        /**
         * callback for the listener
         */
        public void notifyStep(int code)
        {

        }


    }

    /**
     * Registered for TRANSFER_CONFIRM and EXTRA_CONFIRM. On an OK result it asks the listener to
     * confirm the transfer, and the flow then waits for transferConfirm.
     */
    public class TransferConfirmStep extends DefaultEmvStep implements EmvStepCallback
    {

        private TransferConfirmStep()
        {
            super();
        }

        @Override
        public boolean accepts(int code)
        {
            // Accepts every code, but onStepFinished consults accepts only after the result is
            // known to be RSLT_OK.
            return true;
        }

        /**
         * Runs on the thread started by runInThread and catches its own failures, so the catch
         * around it in onStepFinished is not reached.
         */
        public void notifyStep(int code)
        {

            try
            {
                listenerOf(BaseEmvTransfer.this)
                        .onRequestTransferConfirm(BaseEmvTransfer.this, transInfoOf(BaseEmvTransfer.this));
            }
            catch (Exception e)
            {
                BaseEmvTransfer.this.handleException(e);
            }
        }

    }

    /**
     * Registered for APP_SELECT. On an OK result it passes transInfo to the listener's
     * onFinalAppSelect and leaves the flow paused.
     */
    public class FinalAppSelectStep extends DefaultEmvStep implements EmvStepCallback
    {

        private FinalAppSelectStep()
        {
            super();
        }

        @Override
        public boolean accepts(int code)
        {
            return true;
        }

        /**
         * Runs on its own thread; a failure ends the flow through handleException.
         */
        public void notifyStep(int code)
        {
            try
            {
                listenerOf(BaseEmvTransfer.this)
                        .onFinalAppSelect(BaseEmvTransfer.this, transInfoOf(BaseEmvTransfer.this));
            }
            catch (Exception e)
            {
                BaseEmvTransfer.this.handleException(e);
            }
        }

    }

    /**
     * Receives every progress, error and outcome notification. If it is an
     * EmvExtCardReaderListener whose isExtCardReaderInterceptor is true, power on/off and the
     * reader type come from it and readerMode instead of the device reader.
     */
    private EmvControllerListener listener;

    private Device device;

    /**
     * When an external reader intercepts, 0 selects the IC reader and 1 the RF reader. The value 1
     * also triggers power-off before each publish, and the value sets the open card type of a new
     * transInfo. Only the three-argument constructor sets it, so otherwise it stays 0.
     */
    private int readerMode;

    /**
     * The device's common card reader. When no external reader intercepts, its last reader types
     * decide isReaderType, and the first entry becomes transInfo's open card type.
     */
    private CardReader iccReader;

    /**
     * Rebuilt through createPinBuilder on every prepareContext.
     */
    private OnlinePinConfig pinConfig;

    /**
     * Clears the result codes to 0. For a non-forced finish it then sets the emv result and
     * execute result to 0xFF, so a cancel reports 0xFF, 0xFF, 0 while a forced finish reports all
     * zeros. finishStep then publishes finished equal to forceFinish. With no transInfo yet, only
     * finishStep runs.
     */
    @Override
    public void doEmvFinish(boolean forceFinish)
    {
        if (transInfo != null)
        {
            transInfo.setEmvrsltCode(0);
            transInfo.setErrorcode(0);
            transInfo.setExecuteRslt(0);
            if (!forceFinish)
            {
                transInfo.setEmvrsltCode(0xFF);
                transInfo.setExecuteRslt(0xFF);
            }
        }

        finishStep(forceFinish);

    }

    /**
     * Uses the caller's step list as given, with no reader-type check.
     */
    public BaseEmvTransfer(Device device, EmvControllerListener listener, List<EmvStep> steps)
    {
        this.listener = listener;
        this.device = device;
        this.iccReader = (CardReader) device.getStandardModule(ModuleType.COMMON_CARDREADER);
        this.candidateSteps = steps;
        registerHandlers();
    }

    /**
     * readerMode stays 0 here, so with an intercepting external reader isReaderType reports IC and
     * the standard steps are kept. Otherwise the device reader's last reader types decide whether
     * rfSteps replaces them.
     */
    public BaseEmvTransfer(Device device, EmvControllerListener listener)
    {
        this.listener = listener;
        this.device = device;
        this.iccReader = (CardReader) device.getStandardModule(ModuleType.COMMON_CARDREADER);
        if (this.isReaderType(ModuleType.COMMON_RFCARDREADER))
        {
            this.candidateSteps = EmvStep.rfSteps();
        }
        registerHandlers();
    }

    /**
     * readerMode is stored before isReaderType runs, so an intercepting reader with readerMode 1
     * selects rfSteps.
     */
    public BaseEmvTransfer(Device device, int readerMode, EmvControllerListener listener)
    {
        this.listener = listener;
        this.device = device;
        this.readerMode = readerMode;
        this.iccReader = (CardReader) device.getStandardModule(ModuleType.COMMON_CARDREADER);
        if (this.isReaderType(ModuleType.COMMON_RFCARDREADER))
        {
            this.candidateSteps = EmvStep.rfSteps();
        }
        registerHandlers();
    }

    /**
     * prepareContext calls this only when the reader is neither IC nor RF. This base version
     * always throws, so such a start fails unless a subclass overrides it.
     */
    public int expectedMediaType()
    {
        throw new EmvTransferException("cannot start emv transfer without a expected mediatype!");
    }

    /**
     * Same as a non-forced doEmvFinish: the results are set to 0xFF and the listener is told the
     * flow did not finish.
     */
    @Override
    public void cancelEmv()
    {
        doEmvFinish(false);
    }


    @Override
    public void startEmv(int transType, int caseType, BigDecimal preAuthFreeAmount, BigDecimal secondAmount, boolean isForceOnline, boolean supportSm)
    {
        // 国密标志位: 支持置1，不支持置0
        if (supportSm)
        {
            // Tag 0x12 carries the SM support flag as a single byte, 1 or 0, and is written before
            // power-on.
            this.setTagDataWithLen(0x12, new byte[]{1}, 1);
            LOG.debug("support SM");
        }
        else
        {
            this.setTagDataWithLen(0x12, new byte[]{0}, 1);
            LOG.debug("unsupport SM");
        }

        // A failed power-on is reported to the listener, and startEmvCore is not run.
        if (!initRfPowerOn())
        {
            // A power-on failure goes straight to the listener with code -7. doInnerFinish is not
            // called, so applyConfigAndFinish does not run on this path.
            if (listener != null)
                listener.onError(this, new DeviceException(-7, "非接交易中止"));
            return;
        }
        startEmvCore(transType, caseType, preAuthFreeAmount, secondAmount, isForceOnline);
    }

    /**
     * Same as the SM overload but leaves tag 0x12 untouched.
     */
    @Override
    public void startEmv(int transType, int caseType, BigDecimal preAuthFreeAmount, BigDecimal secondAmount,
                         boolean isForceOnline)
    {
        if (!initRfPowerOn())
        {
            if (listener != null)
                listener.onError(this, new DeviceException(-7, "非接交易中止"));
            return;
        }
        startEmvCore(transType, caseType, preAuthFreeAmount, secondAmount, isForceOnline);
    }

    /**
     * Always uses transaction type 0 and step code 1. A second amount is forwarded only when it is
     * above zero, so null, zero or negative values leave the context's other amount unset.
     * Example: 0.00 becomes null and setOtherAmount is skipped.
     */
    @Override
    public void startEmv(BigDecimal preAuthFreeAmount, BigDecimal secondAmount, boolean isForceOnline)
    {
        if (!initRfPowerOn())
        {
            if (listener != null)
                listener.onError(this, new DeviceException(-7, "非接交易中止"));
            return;
        }
        if (secondAmount != null && secondAmount.compareTo(new BigDecimal("0.00")) > 0)
        {
            startEmvCore(0, 1, preAuthFreeAmount, secondAmount, isForceOnline);
        }
        else
        {
            startEmvCore(0, 1, preAuthFreeAmount, null, isForceOnline);
        }
    }

    /**
     * Calls onStepComplete with the RF flag first, then chooses a kernel entry. The RF path runs
     * only for EmvTransControllerImpl instances. There an intercepting external reader is asked to
     * power on with readerMode; otherwise the device RF module powers type A and B cards with a
     * 2-second timeout, and the kernel runs with jniSDKEPRunToFinalSel(1). Every other case calls
     * jniEMVrunToFinalSel(0). Returns false only when the RF power-on throws, and then the kernel
     * call is skipped.
     */
    public boolean initRfPowerOn()
    {
        onStepComplete(isReaderType(ModuleType.COMMON_RFCARDREADER));
        if (this instanceof EmvTransControllerImpl && isReaderType(ModuleType.COMMON_RFCARDREADER))
        {
            try
            {
                if (listener instanceof EmvExtCardReaderListener && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor())
                {
                    ((EmvExtCardReaderListener) listener).onRequestPowerOn(readerMode);
                }
                else
                {
                    RFResult activeResult = ((RFCardModule) device
                            .getStandardModule(ModuleType.COMMON_RFCARDREADER)).powerOn(new RFCardType[]{RFCardType.ACARD, RFCardType.BCARD}, 2, TimeUnit.SECONDS);
                    // The power-on result may be null and is used only for logging.
                    if (LOG.isDebugEnabled() && activeResult != null)
                    {
                        LOG.debug("rfcard powerup:" + activeResult.getQpCardType());
                    }
                }
            }
            catch (Exception e)
            {
                LOG.debug("powerOn failed:" + e.getMessage());
                return false;
            }
            emvJni.jniSDKEPRunToFinalSel(1);
        }
        else
        {

            emvJni.jniEMVrunToFinalSel(0);
        }
        return true;
    }

    /**
     * Converts the amount to minor units as a decimal string by rounding half-up to 2 places and
     * multiplying by 100. Example: 12.345 becomes 12.35, then "1235". Results above 999999999999
     * (12 digits) throw IllegalArgumentException. prepareContext never passes null here.
     */
    private String formatAmount(BigDecimal amt)
    {
        long lng_amt = amt.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).toBigInteger().longValue();
        if (lng_amt > 999999999999L)
        {
            throw new IllegalArgumentException("amt out of range:" + lng_amt);
        }
        return Long.toString(lng_amt);
    }

    /**
     * Builds a new PbocContext, so nothing from an earlier start carries over in it. Reader type
     * is 0 for IC, 1 for RF, and otherwise expectedMediaType(). Codes 152 and 153 are rewritten
     * before being stored as processType: 153 becomes 1, and 152 becomes 13 on an RF reader. Both
     * zero the amounts, turn off force-online, mark the context as a supplement, switch to
     * supplementSteps and set interrupted. The last steps build pinConfig and call applyConfig
     * with the finished context.
     */
    private void prepareContext(int transType, int pbocStep, BigDecimal freeAmt, BigDecimal secondAmt, boolean isForceOnline)
    {
        pbocContext = new PbocContext();
        pbocContext.setFullFlow(true);
        if (this.isReaderType(ModuleType.COMMON_ICCARDREADER))
        {
            pbocContext.setReaderType(0);
        }
        else if (this.isReaderType(ModuleType.COMMON_RFCARDREADER))
        {
            pbocContext.setReaderType(1);
            // On RF, code 49 restores the standard step list even if the constructor chose
            // rfSteps.
            if (pbocStep == 49)
            {
                this.candidateSteps = EmvStep.standardSteps();
            }
        }
        else
        {
            pbocContext.setReaderType(expectedMediaType());
        }
        if (listener != null && listener instanceof EmvExtCardReaderListener && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor())
        {
            pbocContext.setExtCardReader(true);
        }
        // 153 is rewritten to 1 here, so the 152 branch below cannot also run for the same call.
        if (pbocStep == 153)
        {
            freeAmt = new BigDecimal(0);
            secondAmt = new BigDecimal(0);
            pbocContext.setFullFlow(true);
            candidateSteps = EmvStep.supplementSteps();
            interrupted = true;
            pbocContext.setSupplement(true);
            pbocStep = 1;
            isForceOnline = false;
        }
        if (pbocStep == 152)
        {
            freeAmt = new BigDecimal(0);
            secondAmt = new BigDecimal(0);
            candidateSteps = EmvStep.supplementSteps();
            interrupted = true;
            // On an IC reader, 152 stays the process type and the full-flow flag stays true.
            if (pbocContext.getReaderType() == 1)
            {
                pbocContext.setFullFlow(false);
                pbocStep = 13;
            }
            pbocContext.setSupplement(true);
            isForceOnline = false;
        }
        //设置交易类型
        pbocContext.setTransType(transType);
        //设置交易步骤
        pbocContext.setProcessType(pbocStep);
        // Null amounts are skipped, leaving the context's amount fields unset.
        if (freeAmt != null)
        {
            pbocContext.setAmount(formatAmount(freeAmt));
        }
        if (secondAmt != null)
        {
            pbocContext.setOtherAmount(formatAmount(secondAmt));
        }
        pbocContext.setForceOnline(isForceOnline);

        // createPinBuilder is called once per start, before applyConfig.
        this.pinConfig = createPinBuilder().build();
        applyConfig(pbocContext);
    }

    public abstract PinConfigBuilder createPinBuilder();

    /**
     * 设置参数
     */
    public abstract void applyConfig(PbocContext context);

    /**
     * Clears interrupted before prepareContext, which sets it again for codes 152 and 153. Step
     * code -1 means the code comes from StepCodeMap.defaultStep(transType). The context is
     * prepared on the caller's thread and the steps run on a new thread, so this returns before
     * any step runs. currentStep, transInfo and sdkReady are not reset here.
     */
    public void startEmvCore(final int transType, int pbocStep, BigDecimal freeAmt, BigDecimal secondAmt,
                             boolean isForceOnline)
    {
        this.interrupted = false;
        if (pbocStep == -1)
        {
            pbocStep = StepCodeMap.defaultStep(transType);
        }
        prepareContext(transType, pbocStep, freeAmt, secondAmt, isForceOnline);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                BaseEmvTransfer.this.runNextStep();
            }
        }).start();
    }


    /**
     * Reached for RSLT_NEXT_STEP. Ends the kernel with flag false and always publishes onFallback,
     * even when doInnerFinish throws and handleException publishes an error as well.
     */
    public void finishTransfer()
    {
        try
        {
            BaseEmvTransfer.this.doInnerFinish(false);
        }
        catch (Exception e)
        {
            BaseEmvTransfer.this.handleException(e);
        }
        finally
        {
            publishFallback(transInfo);
        }
    }

    /**
     * initRfPowerOn calls this before any power-on, passing true when the reader is RF.
     */
    public abstract void onStepComplete(boolean isRf);

    /**
     * 依据执行结果执行下一步
     */
    public void runNextStep()
    {
        // The next step is chosen under the current step's monitor. ACTION_ANALYSIS goes to ONLINE
        // when sdkReady is set and to FINISHED otherwise, ONLINE goes to SECOND_ISSUANCE, and
        // every other step asks next(candidateSteps). A null result means the list is exhausted
        // and counts as a completed flow. Any exception from the core step or the handler ends in
        // handleException.
        try
        {
            if (currentStep == null)
            {
                throw new EmvTransferException("current step should not be null!");
            }
            EmvStep nextStep = null;
            // The monitor is the enum constant held on entry. doInnerFinish, beginCoreStep and
            // runSecondIssuance lock the same way, so they serialize only while currentStep still
            // refers to that constant.
            synchronized (currentStep)
            {
                if (currentStep == EmvStep.ACTION_ANALYSIS)
                {
                    if (sdkReady)
                    {
                        nextStep = EmvStep.ONLINE;
                    }
                    else
                    {
                        nextStep = EmvStep.FINISHED;
                    }
                }
                else if (currentStep == EmvStep.ONLINE)
                {
                    nextStep = EmvStep.SECOND_ISSUANCE;
                }
                else
                {
                    nextStep = currentStep.next(candidateSteps);
                }
            }
            if (nextStep == null)
            {
                this.finishStep(true);
                return;
            }
            if (nextStep == EmvStep.ONLINE)
            {
                beginCoreStep(transInfo);
                return;
            }
            if (nextStep == EmvStep.SECOND_ISSUANCE)
            {
                runSecondIssuance();
                return;
            }

            if (nextStep == EmvStep.FINISHED)
            {
                this.finishStep(true);
                return;
            }
            // currentStep moves forward before the code lookup. If the lookup throws, the
            // doInnerFinish inside handleException then sets it to FINISHED.
            this.currentStep = nextStep;
            Integer pbocStepCode = STEP_PBOC_CODES.get(currentStep);
            if (pbocStepCode == null)
            {
                throw new EmvTransferException("unknown step translate to pboc step:" + nextStep);
            }
            pbocContext.setStep(pbocStepCode);
            // Created once. When the listener is an EmvExtCardReaderListener, intercepting or not,
            // the open card type comes from readerMode (0 for IC, any other value for RF).
            // Otherwise it is the first of the device reader's last reader types.
            if (transInfo == null)
            {
                transInfo = new EmvTransInfo();
                transInfo.setOpenCardType(
                        listener != null && listener instanceof EmvExtCardReaderListener ?
                                readerMode == 0 ? ModuleType.COMMON_ICCARDREADER : ModuleType.COMMON_RFCARDREADER : iccReader.getLastReaderTypes()[0]);
            }
            LOG.debug("-----------doEmvCoreStep--------------------STEP:" + pbocContext.getStep());
            // From here on, the returned object replaces transInfo, and the handler reads its
            // execute result.
            transInfo = runCoreStep(pbocContext, transInfo);
            //finish handler the step
            EmvStepCallback handler = stepHandlers.get(this.currentStep);
            // PROCESS_DATA and ACTION_ANALYSIS have no registered handler and get a new
            // DefaultEmvStep each time.
            if (handler == null)
            {
                handler = new DefaultEmvStep();
            }
            handler.onStepFinished();
        }
        catch (Exception e)
        {
            this.handleException(e);
        }
    }

    /**
     * Runs the kernel step named by context.getStep() and returns the updated transInfo. Its
     * execute result must be set, or onStepFinished ends the flow with an error.
     */
    public abstract EmvTransInfo runCoreStep(PbocContext context, EmvTransInfo transInfo);

    /**
     * Processes the issuer response and returns transInfo. runSecondIssuance accepts execute
     * results 0, 1, 2, 4 and 0xff.
     */
    public abstract EmvTransInfo runSecondIssuanceStep(PbocContext context, SecondIssuanceRequest request, EmvTransInfo transInfo);

    /**
     * doInnerFinish calls this only on the transition into FINISHED, passing the finished flag.
     */
    public abstract void applyConfigAndFinish(PbocContext context, boolean flag);

    /**
     * Ends the kernel with flag false, which does nothing if the step is already FINISHED. A
     * failure there is only logged, so the original error is still published through onError on a
     * new thread. No onEmvFinished is sent on this path.
     */
    public void handleException(Exception e)
    {
        try
        {
            doInnerFinish(false);//结束EMV流程
        }
        catch (Exception inner)
        {
            inner.printStackTrace();
            LOG.error("invoke emv finish command failed!", inner);
        }
        finally
        {
            publishError(e);
        }
    }

    /**
     * Every call starts a new thread, so listener notifications can run at the same time as each
     * other and in no fixed order.
     */
    private void runAsync(Runnable r)
    {
        new Thread(r).start();
    }

    /**
     * Ends the kernel with the given flag. The finally block always publishes onEmvFinished with
     * transInfo as it stands then, and if finishing throws, onError is published as well.
     */
    public void finishStep(final boolean finished)
    {
        try
        {
            BaseEmvTransfer.this.doInnerFinish(finished);
        }
        catch (Exception e)
        {
            BaseEmvTransfer.this.handleException(e);//finish step exception
        }
        finally
        {
            publishFinished(finished, transInfo);
        }
    }

    /**
     * Only the first call moves currentStep to FINISHED and runs applyConfigAndFinish; later calls
     * return at once. The check and set happen under the step monitor, and the subclass call runs
     * outside it.
     */
    private void doInnerFinish(boolean flag)
    {
        LOG.debug("doInnerEmvFinish----------:" + currentStep);
        synchronized (currentStep)
        {
            if (currentStep == EmvStep.FINISHED)
            {
                return;
            }
            currentStep = EmvStep.FINISHED;
        }
        applyConfigAndFinish(pbocContext, flag);

    }

    /**
     * An intercepting external RF reader (readerMode 1) is powered off first. Listener failures
     * are only logged, so an error never triggers another error publication.
     */
    private void publishError(final Exception e)
    {
        runAsync(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (listener instanceof EmvExtCardReaderListener && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor()
                            && readerMode == 1)
                    {
                        ((EmvExtCardReaderListener) listener).onRequestPowerOff(1);
                    }
                    LOG.info("publish emv error!", e);
                    listener.onError(BaseEmvTransfer.this, e);
                }
                catch (Exception inner)
                {
                    LOG.error("do listener onEmvError meeting error!", inner);
                }
            }
        });
    }

    /**
     * An intercepting external RF reader is powered off first. A listener failure goes to
     * handleException, which publishes onError; its doInnerFinish does nothing because the step is
     * already FINISHED.
     */
    private void publishFinished(final boolean finished, final EmvTransInfo transInfo)
    {
        runAsync(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (listener instanceof EmvExtCardReaderListener && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor()
                            && readerMode == 1)
                    {
                        ((EmvExtCardReaderListener) listener).onRequestPowerOff(1);
                    }
                    listener.onEmvFinished(finished, transInfo);
                }
                catch (Exception e)
                {
                    BaseEmvTransfer.this.handleException(e);
                }
            }
        });
    }

    /**
     * Same power-off and failure handling as publishFinished, but calls onFallback.
     */
    private void publishFallback(final EmvTransInfo transInfo)
    {
        runAsync(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (listener instanceof EmvExtCardReaderListener && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor()
                            && readerMode == 1)
                    {
                        ((EmvExtCardReaderListener) listener).onRequestPowerOff(1);
                    }
                    listener.onFallback(transInfo);
                }
                catch (Exception e)
                {
                    BaseEmvTransfer.this.handleException(e);
                }
            }
        });
    }

    /**
     * Valid only from ACTION_ANALYSIS. Moves to ONLINE, then asks the listener for online
     * authorization on a new thread. For an RF card whose process type is not 49, 50 or 51, the
     * kernel is finished first and currentStep is left at FINISHED, so a later secondIssuance does
     * not take runNextStep's ONLINE branch. Example: RF with process type 1 runs
     * doInnerFinish(true) and then onRequestOnline.
     */
    private void beginCoreStep(final EmvTransInfo transInfo)
    {
        synchronized (currentStep)
        {
            if (currentStep != EmvStep.ACTION_ANALYSIS)
            {
                throw new EmvTransferException("not accepted step:" + currentStep);
            }
            currentStep = EmvStep.ONLINE;
        }
        int pbocCode = pbocContext.getProcessType();
        if (transInfo.getOpenCardType() == ModuleType.COMMON_RFCARDREADER && (pbocCode != 49 && pbocCode != 50 && pbocCode != 51))
        {
            doInnerFinish(true);
        }
        notifyOnlineRequest(transInfo);
    }

    /**
     * The listener answers through secondIssuance; a failure while calling it ends the flow
     * through handleException.
     */
    private void notifyOnlineRequest(final EmvTransInfo transInfo)
    {
        runAsync(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    listenerOf(BaseEmvTransfer.this).onRequestOnline(BaseEmvTransfer.this, transInfo);
                }
                catch (Exception e)
                {
                    BaseEmvTransfer.this.handleException(e);
                }
            }
        });
    }

    /**
     * Requires currentStep to be ONLINE and an issuance request to be stored. These checks throw
     * before the try, so they reach runNextStep's catch. Execute result 1 is the only finished
     * outcome, and 0, 2, 4 and 0xff end unfinished. Any other value, including 3, is thrown and
     * ends in handleException.
     */
    private void runSecondIssuance()
    {
        if (currentStep == null)
        {
            throw new EmvTransferException("not accepted step:" + currentStep);
        }
        synchronized (currentStep)
        {
            if (currentStep != EmvStep.ONLINE)
            {
                throw new EmvTransferException("not accepted step:" + currentStep);
            }
            currentStep = EmvStep.SECOND_ISSUANCE;
        }
        if (issuanceRequest == null)
        {
            throw new EmvTransferException("second issuance request should not be null!");
        }
        try
        {
            transInfo = runSecondIssuanceStep(pbocContext, issuanceRequest, transInfo);
            Integer processingCode0 = transInfo.getExecuteRslt();
            if (processingCode0 == null)
            {
                throw new ProcessEmvStepException(-1, "processing meet unknown rslt: processCode == null");
            }
            else
            {
                switch (processingCode0.intValue())
                {
                    case 0: {
                        finishStep(false);
                        return;
                    }
                    case 1: {
                        finishStep(true);
                        return;
                    }
                    case 2: {
                        finishStep(false);
                        return;
                    }
                    case 4: {
                        finishStep(false);
                        return;
                    }
                    case 0xff: {
                        finishStep(false);
                        return;
                    }
                    default:
                        throw new ProcessEmvStepException(processingCode0, "doSecondIssuance unknown processingCode:"
                                + processingCode0 + ",currentStep:" + currentStep);
                }
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * 同步入参
     */
    public abstract void setTagData(int tag, byte[] value);

    /**
     * 同步入参
     */
    public abstract void setTagDataWithLen(int tag, byte[] value, int length);

    /**
     * 同步出参
     */
    public abstract byte[] getTagData(int tag);

    @Override
    public void cancelPinInput()
    {
    }

    /**
     * Has no effect in this class; the AID is ignored.
     */
    @Override
    public void selectApplication(final byte[] aid)
    {

    }

    /**
     * The request is stored before runNextStep, which moves ONLINE to SECOND_ISSUANCE and reads
     * it. The step runs on the caller's thread.
     */
    @Override
    public void secondIssuance(SecondIssuanceRequest request)
    {
        this.issuanceRequest = request;
        runNextStep();
    }

    @Override
    public void sendPinInputResult(byte[] encpin)
    {

    }

    @Override
    public void sendAmtInputResult(BigDecimal amt)
    {

    }

    /**
     * True continues to the next step on the caller's thread. False ends the flow as a non-forced
     * finish, with results set to 0xFF.
     */
    @Override
    public void transferConfirm(boolean isCanceled)
    {
        if (isCanceled)
        {
            runNextStep();
        }
        else
        {
            doEmvFinish(false);
        }
    }

    /**
     * @return current step
     */
    public EmvStep getCurrentStep()
    {
        return currentStep;
    }

    /**
     * @return candidate steps
     */
    public List<EmvStep> getCandidateSteps()
    {
        return candidateSteps;
    }

    /**
     * @return is sdk ready
     */
    public boolean isReady()
    {
        return sdkReady;
    }

    /**
     * @return transfer trans info
     */
    public EmvTransInfo getTransInfo()
    {
        return transInfo;
    }

    /**
     * @return pboc context
     */
    public PbocContext getPbocContext()
    {
        return pbocContext;
    }

    /**
     * @return second issuance request
     */
    public SecondIssuanceRequest getIssuanceRequest()
    {
        return issuanceRequest;
    }

    /**
     * @return listener if transfer
     */
    public EmvControllerListener getListener()
    {
        return listener;
    }

    /**
     * @return the device of transfer
     */
    public Device getDevice()
    {
        return device;
    }

    /**
     * @return pinConfig
     */
    public OnlinePinConfig getPinConfig()
    {
        return pinConfig;
    }

    /**
     * This and the static helpers below let the step handlers read and set private state of a
     * given transfer.
     */
    public static EmvTransInfo transInfoOf(BaseEmvTransfer transfer)
    {
        return transfer.transInfo;
    }

    public static EmvControllerListener listenerOf(BaseEmvTransfer transfer)
    {
        return transfer.listener;
    }

    public static EmvStep currentStepOf(BaseEmvTransfer transfer)
    {
        return transfer.currentStep;
    }

    public static int readerModeOf(BaseEmvTransfer transfer)
    {
        return transfer.readerMode;
    }


    public static DeviceLogger getLogger()
    {
        return LOG;
    }

    /**
     * Starts a new thread on each call.
     */
    public static void runInThread(final BaseEmvTransfer transfer, final Runnable runnable)
    {
        transfer.runAsync(runnable);
    }

    public static boolean setInterrupted(BaseEmvTransfer transfer, boolean b)
    {
        transfer.interrupted = b;
        return b;
    }

    /**
     * Setting true before ACTION_ANALYSIS finishes makes runNextStep route it to ONLINE.
     */
    public static boolean setSdkReady(BaseEmvTransfer transfer, boolean b)
    {
        transfer.sdkReady = b;
        return b;
    }

    public static boolean isInterrupted(BaseEmvTransfer transfer)
    {
        return transfer.interrupted;
    }

    /**
     * @param mtype mtype type
     * @return readertype
     */
    public boolean isReaderType(ModuleType mtype)
    {
        // With an intercepting external reader, readerMode alone decides: 0 matches IC, 1 matches
        // RF, and any other value matches neither. Otherwise it checks whether mtype is among the
        // device reader's last reader types, returning false when there are none.
        if (listener != null && listener instanceof EmvExtCardReaderListener
                && ((EmvExtCardReaderListener) listener).isExtCardReaderInterceptor())
        {
            if (mtype == ModuleType.COMMON_ICCARDREADER && readerMode == 0)
            {
                return true;
            }
            if (mtype == ModuleType.COMMON_RFCARDREADER && readerMode == 1)
            {
                return true;
            }
            return false;
        }
        CardReader cardReader = iccReader;
        ModuleType[] rdertypes = cardReader.getLastReaderTypes();
        if (rdertypes == null)
        {
            return false;
        }
        for (ModuleType type : rdertypes)
        {
            if (mtype == type)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * TRANSFER_CONFIRM and EXTRA_CONFIRM each get their own TransferConfirmStep instance. Steps
     * not registered here fall back to DefaultEmvStep in runNextStep.
     */
    private void registerHandlers()
    {
        stepHandlers.put(EmvStep.TRANSFER_CONFIRM, new TransferConfirmStep());
        stepHandlers.put(EmvStep.APP_SELECT, new FinalAppSelectStep());
        stepHandlers.put(EmvStep.EXTRA_CONFIRM, new TransferConfirmStep());
    }

    /**
     * emv callback
     */
    public interface EmvStepCallback
    {
        /**
         * 步骤执行完成后回调
         */
        void onStepFinished();
    }

}
