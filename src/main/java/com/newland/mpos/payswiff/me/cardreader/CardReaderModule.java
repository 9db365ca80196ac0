/*
 * Drives the card reader module over a device session. Each openCardReader variant builds a
 * request from a module list, from card types, or from the audio swipe parameters. It sends that
 * request either blocking through executeWithTimeout or through executeAsync, whose handler turns
 * the response into an OpenCardReaderEvent. Cancellable requests are kept in currentRead, which
 * cancelCardRead takes and clears before cancelling. The async handlers and a successful audio
 * swipe store the modules that reported a card in resultModules, which getResultModules exposes
 * and which those calls reset to null when they start.
 */
package com.newland.mpos.payswiff.me.cardreader;

import com.newland.mpos.payswiff.me.command.cardreader.CloseCardReaderRequest;
import com.newland.mpos.payswiff.me.command.cardreader.ModuleCardReaderRequest;
import com.newland.mpos.payswiff.me.command.cardreader.ModuleOnlyCardReaderRequest;
import com.newland.mpos.payswiff.me.command.cardreader.OpenCardTypeRequest;
import com.newland.mpos.payswiff.me.command.cardreader.SwipeAudioRequest;
import com.newland.mpos.payswiff.mtype.ModuleType;
import com.newland.mpos.payswiff.mtype.event.DeviceEventListener;
import com.newland.mpos.payswiff.mtype.log.DeviceLogger;
import com.newland.mpos.payswiff.mtype.log.DeviceLoggerFactory;
import com.newland.mpos.payswiff.mtype.module.common.cardreader.CardReader;
import com.newland.mpos.payswiff.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mpos.payswiff.mtype.module.common.cardreader.CardRule;
import com.newland.mpos.payswiff.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mpos.payswiff.mtype.module.common.cardreader.OpenCardType;
import com.newland.mpos.payswiff.mtype.module.common.pin.WorkingKey;
import com.newland.mpos.payswiff.mtype.module.common.swiper.SwipResult;
import com.newland.mpos.payswiff.mtype.module.common.swiper.SwipResultType;
import com.newland.mpos.payswiff.mtypex.ResponseDispatcher;
import com.newland.mpos.payswiff.mtypex.protocol.CommandResponse;
import com.newland.mpos.payswiff.mtypex.BaseCardReader;
import com.newland.mpos.payswiff.mtypex.DeviceSession;
import com.newland.mpos.payswiff.mtypex.command.PendingCardRead;

import java.util.concurrent.TimeUnit;

/**
 * 读卡器模块驱动实现
 */
public class CardReaderModule extends BaseCardReader implements CardReader {
    private DeviceLogger logger = DeviceLoggerFactory
            .getLogger(CardReaderModule.class);
    /**
     * The most recent cancellable request. Every open call except the audio swipe overwrites it,
     * and cancelCardRead clears it.
     */
    private PendingCardRead currentRead = null;
    /**
     * Modules from the last completed async open or successful audio swipe. It is null while such
     * a call is pending because those calls reset it on start. The other blocking variants leave
     * it untouched.
     */
    private ModuleType[] resultModules = null;

    public CardReaderModule(DeviceSession session) {
        super(session);
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_CARDREADER;
    }

    @Override
    public ModuleType[] getSupportCardReaderModule() {
        // The combined reader covers the swiper and IC card modules.
        return new ModuleType[]{ModuleType.COMMON_SWIPER,
                ModuleType.COMMON_ICCARD};
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    /**
     * Returns the shared field as is, without copying, so callers see null until an async or audio
     * read has produced modules.
     */
    public ModuleType[] getResultModules() {
        return resultModules;
    }

    @Override
    public ModuleType[] openCardReader(String swipType, ModuleType[] moduleTypes, long timeout, TimeUnit timeUnit) {
        // toSeconds truncates, so 1500 ms becomes 1 and anything under 1000 ms becomes 0 before
        // the long is narrowed to int.
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        logger.debug("start card reader,timeout:" + timeoutSecond);
        ModuleCardReaderRequest moduleCardReaderRequest = new ModuleCardReaderRequest(moduleTypes, timeoutSecond, swipType);
        currentRead = moduleCardReaderRequest;
        // The local wait is three seconds longer than the timeout sent to the device. A 30 s read,
        // for example, waits up to 33 s.
        ModuleCardReaderRequest.ModuleCardReaderResult result = (ModuleCardReaderRequest.ModuleCardReaderResult) executeWithTimeout(
                moduleCardReaderRequest,
                timeoutSecond + 3,
                TimeUnit.SECONDS);
        // No response is reported as an empty array rather than null.
        if (result == null) {
            return new ModuleType[0];
        } else {
            return result.getModuleTypes();
        }
    }

    @Override
    public void closeCardReader() {
        // Sent through execute without touching currentRead or resultModules.
        execute(new CloseCardReaderRequest());
    }

    @Override
    public void openCardReader(String swipType, ModuleType[] moduleTypes, long timeout, TimeUnit timeUnit, final DeviceEventListener<OpenCardReaderEvent> deviceEventListener) {
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        logger.debug("start card reader,timeout:" + timeoutSecond);
        ModuleCardReaderRequest moduleCardReaderRequest = new ModuleCardReaderRequest(moduleTypes, timeoutSecond, swipType);
        // Cleared before sending so getResultModules cannot return modules from an earlier read
        // while this one is pending.
        resultModules = null;

        executeAsync(moduleCardReaderRequest, timeoutSecond + 3, TimeUnit.SECONDS, deviceEventListener, new ResponseDispatcher.ResponseHandler<OpenCardReaderEvent>() {

            @Override
            public OpenCardReaderEvent handleResponse(CommandResponse commandResponse) {
                try {
                    // A null after resolveResponse becomes an event built with no arguments. Any
                    // exception here, including a failed cast, is returned inside an event instead
                    // of being thrown to the dispatcher.
                    commandResponse = resolveResponse(commandResponse);
                    if (null == commandResponse) {
                        return new OpenCardReaderEvent();
                    }
                    ModuleCardReaderRequest.ModuleCardReaderResult result = (ModuleCardReaderRequest.ModuleCardReaderResult) commandResponse;
                    // Stored before the event is returned, so getResultModules already holds these
                    // modules when the event is produced.
                    resultModules = result.getModuleTypes();
                    return new OpenCardReaderEvent(resultModules);
                } catch (Exception e) {
                    return new OpenCardReaderEvent(e);
                }
            }
        });
        // Registered so cancelCardRead can cancel this read.
        currentRead = moduleCardReaderRequest;
    }

    @Override
    public void cancelCardRead() {
        // Copies the field and clears it before cancelling, so a repeated call finds null and does
        // nothing.
        PendingCardRead r = currentRead;
        if (r != null) {
            currentRead = null;
            r.cancel();
        }
    }

    /**
     * 按卡类型启动读卡流程
     */
    @Override
    public CardReaderResult openCardReader(OpenCardType[] openCardTypes, long timeout, TimeUnit timeUnit, String cardLabel, CardRule cardRule) {
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        OpenCardTypeRequest cardTypeRequest = new OpenCardTypeRequest(openCardTypes, timeoutSecond, cardLabel, cardRule);
        currentRead = cardTypeRequest;
        // Same three-second extra wait as the module-list variant. Unlike that variant, a missing
        // response yields null rather than an empty result.
        OpenCardTypeRequest.OpenCardTypeResult resp = (OpenCardTypeRequest.OpenCardTypeResult) executeWithTimeout(cardTypeRequest,
                timeoutSecond + 3,
                TimeUnit.SECONDS);
        // With no response there is no result to report, so null is returned.
        if (resp == null) {
            return null;
        }
        // Packs the reporting modules, the result type and the device's result data into one
        // object.
        return new CardReaderResult(resp.getModuleTypes(),resp.getResultType(),resp.getResultData());
    }

    @Override
    public SwipResult openCardReaderWithAudio(ModuleType[] moduleTypes, int timeout, String currency, byte willUseSamSlotId, String random, WorkingKey pin, byte[] iccParam, byte[] commonEmvConfig, byte[] emvApps, byte[] emvSsConfig) {
        // Cleared first so a failed or absent swipe leaves getResultModules at null.
        resultModules = null;

        SwipeAudioRequest swipeAudioRequest = new SwipeAudioRequest(moduleTypes, timeout, currency, willUseSamSlotId, random, pin, iccParam, commonEmvConfig, emvApps, emvSsConfig);
        // Here timeout is already in seconds and goes to the device unchanged, and the local wait
        // is timeout + 3 seconds.
        SwipeAudioRequest.SwipeAudioResult result = (SwipeAudioRequest.SwipeAudioResult) executeWithTimeout(
                swipeAudioRequest,
                timeout + 3,
                TimeUnit.SECONDS);

        if (result != null) {
            if (result.getResultType() == SwipResultType.SUCCESS) {
                resultModules = result.getModuleTypes();
                // A module is named only when exactly one reported the card. If both the swiper
                // and the IC reader reported, or the array is empty, the module is null.
                ModuleType m = resultModules.length == 1 ? resultModules[0] : null;
                return new SwipResult(result.getAccount(), m, result.getFirstTrackData(), result.getSecondTrackData(), result.getThirdTrackData(), null, result.getKsn(), result.getExtInfo(), result.getValidDate(), result.getServiceCode());
            }
            // A non-success result type is passed through on its own, without card data.
            return new SwipResult(result.getResultType());
        } else {
            // No response becomes SWIP_FAILED, so every path returns a non-null SwipResult.
            return new SwipResult(SwipResultType.SWIP_FAILED);
        }
    }

    @Override
    public void openCardReader(OpenCardType[] openCardTypes, long timeout, TimeUnit timeUnit, String cardLabel, CardRule cardRule, final DeviceEventListener<OpenCardReaderEvent> deviceEventListener) {
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        OpenCardTypeRequest cardTypeRequest = new OpenCardTypeRequest(openCardTypes, timeoutSecond, cardLabel, cardRule);
        // As in the module-list async variant, cleared before the request is sent.
        resultModules = null;

        executeAsync(cardTypeRequest, timeoutSecond + 3, TimeUnit.SECONDS, deviceEventListener, new ResponseDispatcher.ResponseHandler<OpenCardReaderEvent>() {
            @Override
            public OpenCardReaderEvent handleResponse(CommandResponse commandResponse) {
                try {
                    commandResponse = resolveResponse(commandResponse);
                    if (null == commandResponse) {
                        return new OpenCardReaderEvent();
                    }
                    OpenCardTypeRequest.OpenCardTypeResult result = (OpenCardTypeRequest.OpenCardTypeResult) commandResponse;
                    resultModules = result.getModuleTypes();
                    // Unlike the module-only events, this one also carries the result type and
                    // data from the device.
                    return new OpenCardReaderEvent(resultModules,result.getResultType(),result.getResultData());
                } catch (Exception e) {
                    return new OpenCardReaderEvent(e);
                }
            }
        });
        currentRead = cardTypeRequest;
    }
    @Override
    public ModuleType[] openCardReader(ModuleType[] moduleTypes, long timeout, TimeUnit timeUnit) {
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        logger.debug("start card reader,timeout:" + timeoutSecond);
        // This request carries only the module list and timeout, with no swipe type.
        ModuleOnlyCardReaderRequest moduleOnlyCardReaderRequest = new ModuleOnlyCardReaderRequest(moduleTypes, timeoutSecond);
        currentRead = moduleOnlyCardReaderRequest;
        ModuleOnlyCardReaderRequest.ModuleOnlyCardReaderResult result = (ModuleOnlyCardReaderRequest.ModuleOnlyCardReaderResult) executeWithTimeout(
                moduleOnlyCardReaderRequest,
                timeoutSecond + 3,
                TimeUnit.SECONDS);
        // A missing response again becomes an empty array.
        if (result == null) {
            return new ModuleType[0];
        } else {
            return result.getModuleTypes();
        }
    }

    @Override
    public void openCardReader(ModuleType[] moduleTypes, long timeout, TimeUnit timeUnit, final DeviceEventListener<OpenCardReaderEvent> deviceEventListener) {
        int timeoutSecond = (int) timeUnit.toSeconds(timeout);
        logger.debug("start card reader,timeout:" + timeoutSecond);
        ModuleOnlyCardReaderRequest moduleOnlyCardReaderRequest = new ModuleOnlyCardReaderRequest(moduleTypes, timeoutSecond);
        // Cleared before sending, as in the other async variants.
        resultModules = null;

        executeAsync(moduleOnlyCardReaderRequest, timeoutSecond + 3, TimeUnit.SECONDS, deviceEventListener, new ResponseDispatcher.ResponseHandler<OpenCardReaderEvent>() {

            @Override
            public OpenCardReaderEvent handleResponse(CommandResponse commandResponse) {
                try {
                    commandResponse = resolveResponse(commandResponse);
                    if (null == commandResponse) {
                        return new OpenCardReaderEvent();
                    }
                    ModuleOnlyCardReaderRequest.ModuleOnlyCardReaderResult result = (ModuleOnlyCardReaderRequest.ModuleOnlyCardReaderResult) commandResponse;
                    // Stored in the shared field before the event is returned.
                    resultModules = result.getModuleTypes();
                    return new OpenCardReaderEvent(resultModules);
                } catch (Exception e) {
                    return new OpenCardReaderEvent(e);
                }
            }
        });
        currentRead = moduleOnlyCardReaderRequest;
    }
}
