/*
 * Specializes the card reader for K21 requests, adding search rules, track-data checks and failure
 * replies. Every read builds a K21CardReadRequest, replacing the requested readers with the RF
 * reader alone when the device model is N510. The request is sent either blocking through
 * executeWithTimeout, or through executeAsync with a converter that maps the reply to an event.
 * This class keeps its own private task and lastReaderTypes, separate from the base class's
 * fields, and all its read, cancel and query methods use these copies. A failure reply becomes a
 * failure event in the K21 listener paths and an exception in the blocking path.
 */
package com.newland.cardreader;

import android.newland.os.NlBuild;

import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.K21CardReader;
import com.newland.mtype.module.common.cardreader.K21CardReaderEvent;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mtype.module.common.cardreader.OpenCardReaderResult;
import com.newland.mtype.module.common.cardreader.SearchCardRule;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtype.module.common.swiper.SwiperReadModel;
import com.newland.device.command.cardreader.CardReaderCloseRequest;
import com.newland.device.command.k21.cardreader.K21CardReadRequest;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.EventAdapter;
import com.newland.mtypex.command.Message2;
import com.newland.mtypex.task.CardReadTask;

import java.util.concurrent.TimeUnit;

public class K21CardReaderImpl extends CardReaderBase implements K21CardReader {
    private DeviceLogger logger2 = DeviceLoggerFactory.getLogger(K21CardReaderImpl.class);

    /**
     * Latest read request, held here rather than in the base class's private field, so only this
     * class's cancelCardRead sees it.
     */
    private CardReadTask task = null;
    /**
     * Reader types from the latest successful result in this class; null until then, and reset to
     * null when an async read starts.
     */
    private ModuleType[] lastReaderTypes = null;

    public K21CardReaderImpl(DeviceContext deviceContext) {
        super(deviceContext);
    }

    /**
     * The four execute helpers are identical static bridges; each anonymous converter calls its
     * own one with the enclosing instance.
     */
    public static Message2 executeK21(K21CardReaderImpl k21CardReaderImpl, Message2 message2) {
        return k21CardReaderImpl.execute(message2);
    }

    public static Message2 executeSearch(K21CardReaderImpl k21CardReaderImpl, Message2 message2) {
        return k21CardReaderImpl.execute(message2);
    }

    public static Message2 executeCheckTrack(K21CardReaderImpl k21CardReaderImpl, Message2 message2) {
        return k21CardReaderImpl.execute(message2);
    }

    public static Message2 executeOpen(K21CardReaderImpl k21CardReaderImpl, Message2 message2) {
        return k21CardReaderImpl.execute(message2);
    }

    /**
     * Hides the base class's static method of the same name and writes this class's field, so the
     * converters update the array that getLastReaderTypes here returns.
     */
    public static ModuleType[] assignLastReaderTypes(K21CardReaderImpl k21CardReaderImpl, ModuleType[] moduleTypes) {
        k21CardReaderImpl.lastReaderTypes = moduleTypes;
        return moduleTypes;
    }

    @Override
    @Deprecated
    public void openCardReader(String appName,
                               ModuleType[] cardTypes,
                               boolean askCallAfterClose,
                               boolean promptSoundDisabled,
                               long timeout,
                               TimeUnit timeunit,
                               DeviceEventListener<K21CardReaderEvent> listener) {
        // Whole seconds, truncated; the host then waits sec + 3, so a 20 s timeout gives up after
        // 23 s.
        int sec = (int) timeunit.toSeconds(timeout);
        // On the N510 model the caller's reader list is ignored and only the RF reader is
        // searched; on other models the list passes through as given.
        ModuleType[] supportTemp = NlBuild.VERSION.MODEL.equals("N510") ? new ModuleType[]{ModuleType.COMMON_RFCARDREADER} : cardTypes;
        // Uses SearchCardRule.NORMAL; the overload taking a rule lets the caller choose one.
        K21CardReadRequest cardReadRequest = new K21CardReadRequest(appName, supportTemp, askCallAfterClose, promptSoundDisabled, sec, SearchCardRule.NORMAL);
        lastReaderTypes = null;
        this.executeAsync(cardReadRequest, sec + 3, TimeUnit.SECONDS, listener, new EventAdapter.EventConverter() {
            public K21CardReaderEvent toEvent(Message2 msg) {
                K21CardReaderEvent deviceEvent;
                try {
                    // A null reply gives an empty event, and a K21CardReadFailure gives an event
                    // carrying its failure. Any other reply is treated as a result, whose reader
                    // types are stored before the event is built. An exception, including a failed
                    // cast, is wrapped in the event rather than thrown.
                    Message2 message = executeK21(K21CardReaderImpl.this, msg);
                    if (null == message) {
                        deviceEvent = new K21CardReaderEvent();
                    } else {
                        if (message instanceof K21CardReadRequest.K21CardReadFailure) {
                            K21CardReadRequest.K21CardReadFailure failure = (K21CardReadRequest.K21CardReadFailure) message;
                            deviceEvent = new K21CardReaderEvent(failure.getFailure());
                        } else {
                            K21CardReadRequest.K21CardReadResult result = (K21CardReadRequest.K21CardReadResult) message;
                            assignLastReaderTypes(K21CardReaderImpl.this, result.getReaderTypes());
                            deviceEvent = new K21CardReaderEvent(result.getResult());
                        }
                    }
                } catch (Exception e) {
                    deviceEvent = new K21CardReaderEvent(e);
                }
                return deviceEvent;
            }

            @Override
            public DeviceEvent convert(Message2 message) {
                return toEvent(message);
            }
        });
        // Set only after executeAsync returns, so cancelCardRead can stop this read from then on.
        task = cardReadRequest;
    }

    @Override
    public void openCardReaderAndCheckTrackData(String s, ModuleType[] moduleTypes, boolean b, SwiperReadModel[] swiperReadModels, long l, TimeUnit timeUnit, DeviceEventListener<K21CardReaderEvent> deviceEventListener) {
        int sec = (int) timeUnit.toSeconds(l);
        ModuleType[] supportTemp = NlBuild.VERSION.MODEL.equals("N510") ? new ModuleType[]{ModuleType.COMMON_RFCARDREADER} : moduleTypes;
        // Built with the track-check constructor: the swiper read models are passed through, and
        // the flag after the reader list is fixed at false.
        K21CardReadRequest cardReadRequest = new K21CardReadRequest(s, supportTemp, false, swiperReadModels, sec);
        lastReaderTypes = null;
        this.executeAsync(cardReadRequest, sec + 3, TimeUnit.SECONDS, deviceEventListener, new EventAdapter.EventConverter() {
            public K21CardReaderEvent toEvent(Message2 msg) {
                K21CardReaderEvent deviceEvent;
                try {
                    // Same mapping as the deprecated overload: null becomes an empty event and a
                    // failure becomes a failure event; otherwise the reader types are stored and
                    // the result wrapped.
                    Message2 message = executeCheckTrack(K21CardReaderImpl.this, msg);
                    if (null == message) {
                        deviceEvent = new K21CardReaderEvent();
                    } else {
                        if (message instanceof K21CardReadRequest.K21CardReadFailure) {
                            K21CardReadRequest.K21CardReadFailure failure = (K21CardReadRequest.K21CardReadFailure) message;
                            deviceEvent = new K21CardReaderEvent(failure.getFailure());
                        } else {
                            K21CardReadRequest.K21CardReadResult result = (K21CardReadRequest.K21CardReadResult) message;
                            assignLastReaderTypes(K21CardReaderImpl.this, result.getReaderTypes());
                            deviceEvent = new K21CardReaderEvent(result.getResult());
                        }
                    }
                } catch (Exception e) {
                    deviceEvent = new K21CardReaderEvent(e);
                }
                return deviceEvent;
            }

            @Override
            public DeviceEvent convert(Message2 message) {
                return toEvent(message);
            }
        });
        task = cardReadRequest;
    }

    @Override
    public OpenCardReaderResult openCardReader(String appName,
                                               ModuleType[] cardTypes,
                                               RFCardType[] rfType,
                                               boolean askCallAfterClose,
                                               boolean promptSoundDisabled,
                                               long timeout,
                                               TimeUnit timeunit) {
        int sec = (int) timeunit.toSeconds(timeout);
        ModuleType[] supportTemp = NlBuild.VERSION.MODEL.equals("N510") ? new ModuleType[]{ModuleType.COMMON_RFCARDREADER} : cardTypes;
        K21CardReadRequest cardReadRequest = new K21CardReadRequest(appName, supportTemp, false, promptSoundDisabled, sec, SearchCardRule.NORMAL);
        // Set before the blocking call, so that cancelCardRead on another thread can reach the
        // request while this one waits.
        task = cardReadRequest;
        // A failure reply is thrown to the caller as an IllegalStateException carrying the failure.
        Message2 reply = executeWithTimeout(cardReadRequest, sec + 3, TimeUnit.SECONDS);
        if (reply instanceof K21CardReadRequest.K21CardReadFailure) {
            throw new IllegalStateException(String.valueOf(((K21CardReadRequest.K21CardReadFailure) reply).getFailure()));
        }
        // A null reply survives the cast and returns null below, leaving lastReaderTypes
        // unchanged.
        K21CardReadRequest.K21CardReadResult result = (K21CardReadRequest.K21CardReadResult) reply;
        if (result == null) {
            return null;
        }
        lastReaderTypes = result.getReaderTypes();
        return result.getResult();
    }

    @Override
    public void openCardReader(String appName,
                               ModuleType[] cardTypes,
                               RFCardType[] rfType,
                               boolean askCallAfterClose,
                               boolean promptSoundDisabled,
                               long timeout,
                               TimeUnit timeunit,
                               DeviceEventListener<OpenCardReaderEvent> listener) {
        int sec = (int) timeunit.toSeconds(timeout);
        ModuleType[] supportTemp = NlBuild.VERSION.MODEL.equals("N510") ? new ModuleType[]{ModuleType.COMMON_RFCARDREADER} : cardTypes;
        K21CardReadRequest cardReadRequest = new K21CardReadRequest(appName, supportTemp, false, promptSoundDisabled, sec, SearchCardRule.NORMAL);

        // Cleared before the async read so no earlier read's types are reported while it runs.
        lastReaderTypes = null;
        this.executeAsync(cardReadRequest, sec + 3, TimeUnit.SECONDS, listener, new EventAdapter.EventConverter() {
            public OpenCardReaderEvent toEvent(Message2 msg) {
                OpenCardReaderEvent deviceEvent;
                try {
                    Message2 message = executeOpen(K21CardReaderImpl.this, msg);
                    if (null == message) {
                        deviceEvent = new OpenCardReaderEvent();
                    } else {
                        // This converter has no failure branch: every non-null reply is cast to
                        // K21CardReadResult. An exception from the call or the cast becomes an
                        // OpenCardReaderEvent carrying it.
                        K21CardReadRequest.K21CardReadResult result = (K21CardReadRequest.K21CardReadResult) message;
                        assignLastReaderTypes(K21CardReaderImpl.this, result.getReaderTypes());
                        deviceEvent = new OpenCardReaderEvent(result.getResult());
                    }
                } catch (Exception e) {
                    deviceEvent = new OpenCardReaderEvent(e);
                }
                return deviceEvent;
            }

            @Override
            public DeviceEvent convert(Message2 message) {
                return toEvent(message);
            }
        });
        task = cardReadRequest;
    }

    @Override
    public void openCardReader(ModuleType[] cardTypes,
                               boolean openRFReaderChannel,
                               long timeout,
                               TimeUnit timeunit,
                               DeviceEventListener<K21CardReaderEvent> listener,
                               SearchCardRule searchCardRule) {
        int sec = (int) timeunit.toSeconds(timeout);
        ModuleType[] supportTemp = NlBuild.VERSION.MODEL.equals("N510") ? new ModuleType[]{ModuleType.COMMON_RFCARDREADER} : cardTypes;
        // No app name is sent and the caller's search rule is used; openRFReaderChannel fills the
        // constructor slot that the other overloads give promptSoundDisabled.
        K21CardReadRequest cardReadRequest = new K21CardReadRequest(null, supportTemp, false, openRFReaderChannel, sec, searchCardRule);

        lastReaderTypes = null;
        this.executeAsync(cardReadRequest, sec + 3, TimeUnit.SECONDS, listener, new EventAdapter.EventConverter() {
            public K21CardReaderEvent toEvent(Message2 msg) {
                K21CardReaderEvent deviceEvent;
                try {
                    // Maps replies as the other K21 converters do: failure replies become failure
                    // events, and results store their reader types before being wrapped.
                    Message2 message = executeSearch(K21CardReaderImpl.this, msg);
                    if (null == message) {
                        deviceEvent = new K21CardReaderEvent();
                    } else {
                        if (message instanceof K21CardReadRequest.K21CardReadFailure) {
                            K21CardReadRequest.K21CardReadFailure failure = (K21CardReadRequest.K21CardReadFailure) message;
                            deviceEvent = new K21CardReaderEvent(failure.getFailure());
                        } else {
                            K21CardReadRequest.K21CardReadResult result = (K21CardReadRequest.K21CardReadResult) message;
                            assignLastReaderTypes(K21CardReaderImpl.this, result.getReaderTypes());
                            deviceEvent = new K21CardReaderEvent(result.getResult());
                        }
                    }
                } catch (Exception e) {
                    deviceEvent = new K21CardReaderEvent(e);
                }
                return deviceEvent;
            }

            @Override
            public DeviceEvent convert(Message2 message) {
                return toEvent(message);
            }
        });
        task = cardReadRequest;
    }

    /**
     * Overwrites the stored reader types directly; getLastReaderTypes returns whatever was set
     * last, whether by this method or by a read.
     */
    public void setLastReaderTypes(ModuleType[] moduleTypes) {
        lastReaderTypes = moduleTypes;
    }

    @Override
    public void cancelCardRead() {
        // Takes and clears the field before cancelling, so a second call finds null and does
        // nothing.
        CardReadTask task = this.task;
        if (task != null) {
            this.task = null;
            task.cancel(1);
        }
    }

    @Override
    public void closeCardReader() {
        // Sends a close request synchronously; it does not clear task or lastReaderTypes.
        execute(new CardReaderCloseRequest());
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public ModuleType[] getLastReaderTypes() {
        // Returns the stored array reference itself, so changes made by the caller show in later
        // calls.
        return this.lastReaderTypes;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_CARDREADER;
    }

    @Override
    public ModuleType[] getSupportCardReaderModule() {
        // A fresh array each call, adding the RF reader to the base class's swiper and IC reader.
        return new ModuleType[]{ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER, ModuleType.COMMON_RFCARDREADER};
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }
}
