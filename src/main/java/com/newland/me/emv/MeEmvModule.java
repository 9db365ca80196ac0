/*
 * Implements the EMV module by sending device commands through the inherited sendRequest. Calls
 * that configure terminal parameters, AIDs and CA public keys each send one command and turn any
 * exception into false. The fetch calls cast the response and let exceptions propagate.
 * EmvTransControllerImpl reaches this module through the device and calls the transaction, query
 * and cancel methods, where most requests wait up to 60 seconds. fetchPbocLog runs a controller
 * with the inner PbocLogFetcher as listener and blocks until one of its callbacks clears the
 * waiting flag.
 */
package com.newland.me.emv;

import com.newland.me.cmd.emv.AidCommand;
import com.newland.me.cmd.emv.CaKeyCommand;
import com.newland.me.cmd.emv.PinConfigCmd;
import com.newland.me.cmd.emv.QueryCardInfoRequest;
import com.newland.me.cmd.emv.SecondIssuanceRequestCmd;
import com.newland.me.cmd.emv.TerminalConfigCmd;
import com.newland.me.cmd.emv.TransRequest;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.AIDConfig;
import com.newland.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.mtype.module.common.emv.CAPublicKey;
import com.newland.mtype.module.common.emv.EcTransLog;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvTagRef;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.EmvWorkingMode;
import com.newland.mtype.module.common.emv.OnlinePinConfig;
import com.newland.mtype.module.common.emv.PbocTransLog;
import com.newland.mtype.module.common.emv.SecondIssuanceRequest;
import com.newland.mtype.module.common.emv.TerminalConfig;
import com.newland.mtype.module.common.emv.level2.EmvExtCardReaderListener;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.module.common.emv.EmvPackager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MeEmvModule extends MeBaseModule implements EmvModule {
    /**
     * Timeout in seconds for the transaction and query requests; PbocLogFetcher also passes this
     * value to Object.wait, whose unit is milliseconds.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * One packager shared by every instance; only its tag mapping is read here.
     */
    private static final EmvPackager PACKAGER = ISOUtils.newEmvPackager();
    /**
     * Returned as-is by getOnlinePinConfig; volatile, so another thread's write is visible to the
     * reader.
     */
    private volatile OnlinePinConfig pinConfig;

    /**
     * Loop condition for fetchPbocLog: set true when it starts, and set false through setWaiting
     * by the fetcher's error, finish or fallback callbacks.
     */
    private Boolean waiting = true;

    private DeviceLogger logger =  DeviceLoggerFactory.getLogger(MeEmvModule.class);

    public MeEmvModule(DeviceContext context) {
        super(context);
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_EMV;
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public boolean setEmvData(int tag, byte[] value) {
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public byte[] getEmvData(int tag) {
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public EmvTagRef getSystemSupportTagRef(int tag) {
        return PACKAGER.getSupportTagMapping().get(tag);
    }

    @Override
    public boolean setTrmnlParams(TerminalConfig config) {
        try {
            sendRequest(new TerminalConfigCmd(config));
            return true;
        } catch (Exception e) {
            // Any exception from sendRequest is reported only as false; the AID and CA key add,
            // delete and clear methods follow the same pattern.
            return false;
        }

    }

    @Override
    public boolean addAID(AIDConfig aid) {
        try {
            sendRequest(AidCommand.add(aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean addAIDWithDataSource(byte[] dataSource) {
        try {
            sendRequest(AidCommand.addWithDataSource(dataSource));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public AIDConfig fetchSpecifiedAID(byte[] aid) {
        // Unlike the boolean methods, fetches catch nothing: a failed request throws, and a
        // response of another type fails the cast.
        return ((AidCommand.AidResponse) sendRequest(AidCommand.fetchSpecified(aid))).getAid();
    }

    @Override
    public List<AIDConfig> fetchAllAID() {
        return ((AidCommand.AidResponse) sendRequest(AidCommand.fetchAll())).getAllAids();
    }

    @Override
    public boolean deleteAID(byte[] aid) {
        try {
            sendRequest(AidCommand.delete(aid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean clearAllAID() {
        try {
            sendRequest(AidCommand.clearAll());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean addCAPublicKey(byte[] rid, CAPublicKey key) {
        try {
            sendRequest(CaKeyCommand.add(rid, key));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean addCAPublicKeyWithDataSource(byte[] dataSource) {
        try {
            sendRequest(CaKeyCommand.addWithDataSource(dataSource));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public CAPublicKey fetchSpecifiedCAPublicKey(byte[] rid,
                                                 int index) {
        return ((CaKeyCommand.CaKeyResponse) sendRequest(CaKeyCommand.fetchSpecified(rid, index))).getKey();
    }

    @Override
    public List<CAPublicKey> fetchAllCAPublicKey() {
        return ((CaKeyCommand.CaKeyResponse) sendRequest(CaKeyCommand.fetchAll())).getAllKeys();
    }

    @Override
    public boolean deleteCAPublicKey(byte[] rid, int index) {
        try {
            sendRequest(CaKeyCommand.delete(rid, index));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean clearCAPublicKeyByRid(byte[] rid) {
        try {
            sendRequest(CaKeyCommand.clearByRid(rid));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean clearAllCAPublicKey() {
        try {
            // Clearing all keys reuses the clear-by-RID command with a null RID.
            sendRequest(CaKeyCommand.clearByRid(null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public EmvTransInfo fetchTransferInfo(Set<Integer> tagIdSet,
                                          EmvTransInfo previousInfo) {
        // Builds a new set from the caller's tags plus all EmvTransInfo tags, so the caller's set
        // is left unchanged and duplicates collapse into one entry.
        Set<Integer> tags = new HashSet<Integer>();
        tags.addAll(tagIdSet);
        tags.addAll(new EmvTransInfo().getRelativeTags());
        return ((QueryCardInfoRequest.QueryCardInfoResponse) sendRequest(new QueryCardInfoRequest(
                packTags(tags)), TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .getTransInfo(previousInfo);
    }

    /**
     * Same as fetchTransferInfo, but it adds the EmvCardInfo tags and builds an EmvCardInfo from
     * the response.
     */
    public EmvCardInfo fetchCardInfo(Set<Integer> tagIdSet) {
        Set<Integer> tags = new HashSet<Integer>();
        tags.addAll(tagIdSet);
        tags.addAll(AbstractEmvPackage.getRelativeTags(EmvCardInfo.class));
        return ((QueryCardInfoRequest.QueryCardInfoResponse) sendRequest(new QueryCardInfoRequest(
                packTags(tags)), TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .getCardInfo();
    }

    /**
     * Joins each tag as converted by ISOUtils.intToBytes, with no count or separator, in the set's
     * iteration order; an empty set gives an empty array.
     */
    public static byte[] packTags(Set<Integer> tags) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (Integer i : tags) {
            byte[] bs = ISOUtils.intToBytes(i, true);
            try {
                // write(byte[]) is declared to throw IOException, which is rethrown unchecked as
                // DeviceRTException with code -100.
                baos.write(bs);
            } catch (IOException e) {
                throw new DeviceRTException(-100, "init trans context required tag failed!");
            }
        }
        return baos.toByteArray();
    }

    @Override
    public EmvTransController getEmvTransController(EmvControllerListener l) {
        // Both factories build an EmvTransControllerImpl on the owning device; this one uses the
        // transaction step list, and getEmvController uses the controller step list.
        return new EmvTransControllerImpl(getOwner(), l, EmvStep.transSteps());
    }

    @Override
    public EmvTransController getEmvQueryController(EmvControllerListener l) {
        return null;
    }


    @Override
    public EmvTransController getEmvExtController(int subType,
                                                  EmvExtCardReaderListener l) {
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public EmvTransController getEmvController(EmvControllerListener l) {
        return new EmvTransControllerImpl(getOwner(), l, EmvStep.controllerSteps());
    }

    public EmvTransInfo executeTrans(PbocContext transCtx,
                                     EmvTransInfo previousInfo) {
        return ((TransRequest.TransResponse) sendRequest(new TransRequest(
                transCtx), TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .getTransInfo(previousInfo);
    }

    public EmvTransInfo executeSecondIssuance(SecondIssuanceRequest secondIssuanceRequest, EmvTransInfo previousInfo) {
        return ((SecondIssuanceRequestCmd.SecondIssuanceResponse) sendRequest(new SecondIssuanceRequestCmd(
                secondIssuanceRequest), TIMEOUT_SECONDS, TimeUnit.SECONDS)).getTransInfo(previousInfo);
    }


    @SuppressWarnings("static-access")
    @Override
    public List<PbocTransLog> fetchPbocLog() {
        // Reset before starting so that a false value from an earlier run does not skip the wait
        // loop.
        waiting = true;
        PbocLogFetcher fetcher = new PbocLogFetcher();
        EmvTransController emvTransController = new EmvTransControllerImpl(getOwner(), fetcher, EmvStep.controllerSteps());
        // Starts with transaction type 0, currency code 10 and zero amounts; the fetcher answers
        // the controller's callbacks and collects the log records.
        emvTransController.startEmv(0, 10, new BigDecimal(0), new BigDecimal(0), false);

        // Each waitForResult returns after a short timed wait or a notify, so the loop keeps
        // re-checking waiting until a callback clears it; exceptions are logged and the loop goes
        // on.
        while (waiting) {
            try {
                fetcher.waitForResult();
            } catch (Exception e) {
                logger.error("MEEmvModule fetchPbocLog 线程等待异常："+e);
            }
        }

        // Logs are returned only when onEmvFinished reported true; an error, a fallback or a false
        // finish leads to null, and a stored error is logged.
        if (fetcher.isFinished(fetcher)) {
            return fetcher.getLogs(fetcher);
        } else {
            if (fetcher.getError(fetcher) != null) {
                logger.error("MEEmvModule fetchPbocLog fetchPbloLogListener抛异常："+fetcher.getError(fetcher));
            }
        }
        return null;
    }


    /**
     * Listener used by fetchPbocLog. It confirms final application selection and transfer-confirm
     * requests, and it parses log records from the confirm data. On error, fallback or finish it
     * stores the outcome, notifies the lock and clears the outer module's waiting flag.
     */
    public class PbocLogFetcher implements EmvControllerListener {

        /**
         * Monitor that waitForResult waits on and the terminal callbacks notify; finished and
         * error are written while holding it.
         */
        private Object lock = new Object();
        private boolean finished = false;
        private Throwable error;
        private List<PbocTransLog> logs = new ArrayList<PbocTransLog>();

        private PbocLogFetcher() {
        }

        public void waitForResult() throws InterruptedException {
            synchronized (lock) {
                // Returns after at most 60 milliseconds unless notified first; the caller's loop
                // repeats the wait.
                lock.wait(TIMEOUT_SECONDS);
            }
        }

        /**
         * These accessors take the instance explicitly. Callers pass the same fetcher they hold.
         * They are not static, since this inner class is not static.
         */
        public boolean isFinished(PbocLogFetcher fetcher) {
            return fetcher.finished;
        }

        public List<PbocTransLog> getLogs(PbocLogFetcher fetcher) {
            return fetcher.logs;
        }

        public Throwable getError(PbocLogFetcher fetcher) {
            return fetcher.error;
        }


        @Override
        public void onError(EmvTransController controller,
                            Exception e) {
            synchronized (lock) {
                error = e;
                lock.notify();
                // Clearing the outer module's flag is what ends fetchPbocLog's loop, because that
                // loop checks waiting rather than the notify.
                setWaiting(MeEmvModule.this, false);
            }
        }

        @Override
        public void onEmvFinished(boolean arg0, EmvTransInfo ctx) {
            logger.debug("MEEmvModule fetchPbocLog onEmvFinished ---------------------------");
            synchronized (lock) {
                // finished takes the success flag, so a false finish still ends the wait but makes
                // fetchPbocLog return null.
                finished = arg0;
                lock.notify();
                setWaiting(MeEmvModule.this, false);
            }

        }

        @Override
        public void onFallback(EmvTransInfo arg0) {
            synchronized (lock) {
                // A fallback is stored as an error, so fetchPbocLog returns null.
                error = new EmvTransferException(
                        "transfer to fallback");
                lock.notify();
                setWaiting(MeEmvModule.this, false);
            }
        }

        @Override
        public void onFinalAppSelect(EmvTransController arg0,
                                     EmvTransInfo arg1) {
            // Confirms the final application so that the run can go on.
            arg0.transferConfirm(true);
        }

        @Override
        public void onRequestAmountEntry(EmvTransController arg0,
                                         EmvTransInfo arg1) {
        }

        @Override
        public void onRequestOnline(EmvTransController controller,
                                    EmvTransInfo c) {
            logger.debug("MEEmvModule fetchPbocLog onRequestOnline ---------------------------");
        }

        @Override
        public void onRequestPinEntry(EmvTransController controller,
                                      EmvTransInfo context) {
            logger.debug("MEEmvModule fetchPbocLog onRequestPinEntry  ----------------------------");
        }

        @Override
        public void onRequestSelectApplication(EmvTransController arg0,
                                               EmvTransInfo arg1) {
        }

        @Override
        public void onRequestTransferConfirm(EmvTransController controller,
                                             EmvTransInfo context) {
            // Log data is read from the external value of tag 0xdf77; when it is absent, this
            // callback sends no confirmation.
            byte[] data = (byte[]) context.getExternal(0xdf77);
            if (data != null) {
                try {
                    // each record takes 44 bytes, the first 43 of which are parsed
                    int num = data.length / 44;
                    // Under 44 bytes there is no complete record, so the request is confirmed at
                    // once with no logs added.
                    if (num < 1) {
                        controller.transferConfirm(true);
                        return;
                    }
                    // Only whole records are read: 100 bytes give 2 records, from offsets 0 and
                    // 44, and the last 12 bytes are ignored.
                    for (int i = 0; i < data.length / 44; i++) {
                        byte[] filed = new byte[43];
                        System.arraycopy(data, i * 44, filed, 0, 43);
                        PbocTransLog log = new PbocTransLog(filed, 43);
                        logs.add(log);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error("MEEmvModule fetchPbocLog onRequestTransferConfirm异常："+e);
                }
                // Reached even after a parse failure; records added before the failure are kept.
                controller.transferConfirm(true);
            }
        }
    }


    @Override
    public List<EcTransLog> fetchEcLog() {
        return null;
    }

    @Override
    public void setWorkingMode(EmvWorkingMode workingMode) {
        // Stores the mode in the inherited field; EmvTransControllerImpl sets it before every
        // delegated call.
        this.workingMode = workingMode;
    }

    @Override
    public String fetchEmvData(int[] ints) {
        return null;
    }

    @Override
    public OnlinePinConfig getOnlinePinConfig() {
        return pinConfig;
    }

    /**
     * Assigns the given module's waiting flag and returns the new value; the inner fetcher's
     * callbacks use it to end the wait.
     */
    public static Boolean setWaiting(MeEmvModule setter, Boolean val) {
        return setter.waiting = val;
    }

    public static DeviceLogger getLogger(MeEmvModule getter) {
        return getter.logger;
    }

    public void sendCancel(boolean res) {
        // Sends a PinConfigCmd built from the flag; EmvTransControllerImpl.applyConfigAndFinish
        // reaches this with its force value.
        sendRequest(new PinConfigCmd(res));
    }
}
