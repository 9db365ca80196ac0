/*
 * Drives a card reader through device requests and remembers which reader types answered the last
 * read. The blocking openCardReader sends a CardReadRequest and waits for its reply. The listener
 * overload hands the same request to executeAsync, with a converter that turns the reply into an
 * OpenCardReaderEvent. Both store the running request in task so cancelCardRead can stop it, and
 * both set lastReaderTypes from the result, which getLastReaderTypes returns; closeCardReader
 * sends a separate close request.
 */
package com.newland.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mtype.module.common.cardreader.OpenCardReaderResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.device.command.cardreader.CardReadRequest;
import com.newland.device.command.cardreader.CardReaderCloseRequest;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.EventAdapter;
import com.newland.mtypex.command.Message2;
import com.newland.mtypex.task.CardReadTask;
import com.newland.mtypex.BaseModule;

import java.util.concurrent.TimeUnit;

public class CardReaderBase extends BaseModule implements CardReader {
    private DeviceLogger logger = DeviceLoggerFactory.getLogger(CardReaderBase.class);
    /**
     * Request of the most recent open call; cancelCardRead takes it and clears it.
     */
    private CardReadTask task = null;
    /**
     * Reader types reported by the last successful read; null before any read, and reset to null
     * when an asynchronous read starts.
     */
    private ModuleType[] lastReaderTypes = null;
    protected final int mode;

    public CardReaderBase(DeviceContext deviceContext) {
        super(deviceContext);
        mode = 1;
    }

    /**
     * Static bridge so the anonymous converter can run a message through this reader's execute.
     */
    public static Message2 executeRequest(CardReaderBase cardReaderBase, Message2 message2) {
        return cardReaderBase.execute(message2);
    }

    /**
     * Stores the array on the given reader and hands the same array back, letting the converter
     * record a result's reader types.
     */
    public static ModuleType[] assignLastReaderTypes(CardReaderBase cardReaderBase, ModuleType[] moduleTypeArr) {
        cardReaderBase.lastReaderTypes = moduleTypeArr;
        return moduleTypeArr;
    }

    @Override
    public OpenCardReaderResult openCardReader(String str, ModuleType[] moduleTypeArr, RFCardType[] rFCardTypeArr, boolean z, boolean z2, long j, TimeUnit timeUnit) {
        // Converts the timeout to whole seconds, truncating: 1500 ms becomes 1, while 30 s stays
        // 30.
        int iSeconds = (int) timeUnit.toSeconds(j);
        this.logger.debug("start card reader,timeout:" + iSeconds);
        CardReadRequest cardReadRequest = new CardReadRequest(str, moduleTypeArr, rFCardTypeArr, z, z2, iSeconds);
        this.task = cardReadRequest;
        // The host waits three seconds longer than the device timeout, so a 30 s read is given up
        // after 33 s if no reply arrives.
        CardReadRequest.CardReadResult cardReadResult = (CardReadRequest.CardReadResult) executeWithTimeout(cardReadRequest, iSeconds + 3, TimeUnit.SECONDS);
        // No reply yields null and leaves lastReaderTypes as it was.
        if (cardReadResult == null) {
            return null;
        }
        this.lastReaderTypes = cardReadResult.getReaderTypes();
        return cardReadResult.getResult();
    }

    @Override
    public void cancelCardRead() {
        // Takes and clears the field first, so a repeated cancel does nothing.
        CardReadTask cardReadTask = this.task;
        if (cardReadTask != null) {
            this.task = null;
            cardReadTask.cancel(1);
        }
    }

    @Override
    public ModuleType[] getSupportCardReaderModule() {
        // A fresh array each call, listing only the swiper and the IC reader.
        return new ModuleType[]{ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER};
    }

    @Override
    public boolean isStandardModule() {
        return true;
    }

    @Override
    public ModuleType[] getLastReaderTypes() {
        return this.lastReaderTypes;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_CARDREADER;
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public void openCardReader(String appName, ModuleType[] moduleTypes, RFCardType[] cardTypes, boolean askCallAfterClose, boolean promptSoundDisabled, long timeout, TimeUnit timeUnit, DeviceEventListener<OpenCardReaderEvent> deviceEventListener) {
        int sec = (int) timeUnit.toSeconds(timeout);
        this.logger.debug("start card reader,timeout:" + sec);
        CardReadRequest cardReadRequest = new CardReadRequest(appName, moduleTypes, cardTypes, askCallAfterClose, promptSoundDisabled, sec);
        // Cleared before the async read starts, so a value from an earlier read is not returned
        // while this one runs.
        this.lastReaderTypes = null;
        executeAsync(cardReadRequest, sec + 3, TimeUnit.SECONDS, deviceEventListener, new EventAdapter.EventConverter() {
            public OpenCardReaderEvent toEvent(Message2 msg) {
                OpenCardReaderEvent deviceEvent;
                try {
                    // Runs the received message through execute. A null reply becomes an empty
                    // event; otherwise the reply's reader types are recorded and its result is
                    // wrapped. Any exception is delivered as an event instead of being thrown.
                    Message2 message = CardReaderBase.executeRequest(CardReaderBase.this, msg);
                    if (null == message) {
                        deviceEvent = new OpenCardReaderEvent();
                    } else {
                        CardReadRequest.CardReadResult result = (CardReadRequest.CardReadResult) message;
                        assignLastReaderTypes(CardReaderBase.this, result.getReaderTypes());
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
        // Recorded after executeAsync returns, so cancelCardRead can stop this read from then on.
        this.task = cardReadRequest;
    }

    @Override
    public void closeCardReader() {
        execute(new CardReaderCloseRequest());
    }
}
