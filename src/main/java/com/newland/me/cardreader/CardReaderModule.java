/*
 * Drives a card reader through request commands, and keeps the reader types from the last
 * successful open so that getLastReaderTypes can return them. Both open methods build an
 * OpenRequest that carries the wait time in whole seconds, and send it with three extra seconds of
 * allowance. The blocking open returns the result directly, and the listener-based open turns the
 * response into an OpenCardReaderEvent. The pending request is held in session so that
 * cancelCardRead can cancel it, and closeCardReader sends a separate CloseRequest. The remaining
 * methods report a fixed identity: the standard card reader type, with swiper and IC card reader
 * as the supported modes.
 */
package com.newland.me.cardreader;

import com.newland.me.command.cardreader.CloseRequest;
import com.newland.me.command.cardreader.OpenRequest;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.cardreader.OpenCardReaderEvent;
import com.newland.mtype.module.common.cardreader.OpenCardReaderResult;
import com.newland.mtype.module.common.rfcard.RFCardType;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.AsyncCommand;
import com.newland.mtypex.BaseDevice;
import com.newland.mtypex.command.Command;
import com.newland.mtypex.response.CommandResponse;

import java.util.concurrent.TimeUnit;

public class CardReaderModule extends AbstractModule implements CardReader {

	private DeviceLogger logger = DeviceLoggerFactory.getLogger(CardReaderModule.class);

	/**
	 * Reader types from the most recent successful open, or null before one. Only the
	 * listener-based open resets this to null when it starts, so callers do not see values from an
	 * earlier read while it is pending.
	 */
	private ModuleType[] lastReaderTypes = null;

	/**
	 * The open request most recently started, held so that cancelCardRead can reach it. Cancelling
	 * clears it.
	 */
	private Command session = null;

	public CardReaderModule(BaseDevice device) {
		super(device);
	}

	@Override
	public ModuleType[] getLastReaderTypes() {
		return this.lastReaderTypes;
	}

	@Override
	public OpenCardReaderResult openCardReader(String appName, ModuleType[] supportCardReaderModes,
			RFCardType[] rfcardTypes, boolean isShowCardNo, boolean electronicSignatureEnable, long waitTime,
			TimeUnit timeUnit) {
		// The conversion truncates to whole seconds, so 2500 ms becomes 2. The cast to int keeps
		// only the low 32 bits of very large values.
		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		OpenRequest openRequest = new OpenRequest(appName, supportCardReaderModes, rfcardTypes, isShowCardNo,
				electronicSignatureEnable, timeoutInSeconds);
		// The request is stored before invoke so that cancelCardRead can reach it while invoke is
		// waiting.
		this.session = openRequest;
		// 保留3秒超时响应时间
		OpenRequest.OpenResult openResult = (OpenRequest.OpenResult) invoke(openRequest, timeoutInSeconds + 3,
				TimeUnit.SECONDS);
		// A null result leaves lastReaderTypes as it was and returns null to the caller.
		if (openResult == null) {
			return null;
		}
		this.lastReaderTypes = openResult.getReaderTypes();
		return openResult.getResult();
	}

	@Override
	public void openCardReader(String appName, ModuleType[] supportCardReaderModes,
			final RFCardType[] cardTypeInTheSpecial, boolean isShowCardNo, boolean electronicSignatureEnable,
			long waitTime, TimeUnit timeUnit, DeviceEventListener<OpenCardReaderEvent> listener) {

		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		OpenRequest openRequest = new OpenRequest(appName, supportCardReaderModes, cardTypeInTheSpecial, isShowCardNo,
				electronicSignatureEnable, timeoutInSeconds);
		this.lastReaderTypes = null;
		// The converter turns the response into the event given to the listener. For example, a
		// waitTime of 30 s gives a device timeout of 30 and an invoke allowance of 33 seconds.
		invokeAsync(openRequest, timeoutInSeconds + 3, TimeUnit.SECONDS, listener, new AsyncCommand.EventConverter() {

			@Override
			public DeviceEvent toEvent(CommandResponse respContext) {
				return convert(respContext);
			}

			// Any exception, including one thrown by checkResponse or by the cast, becomes an
			// error event and is not thrown to the caller. A null checked response gives an empty
			// event and leaves lastReaderTypes null.
			public OpenCardReaderEvent convert(CommandResponse respContext) {
				try {
					OpenRequest.OpenResult cardReaderTypes = (OpenRequest.OpenResult) CardReaderModule.this
							.checkResponse(respContext);
					if (cardReaderTypes == null) {
						return new OpenCardReaderEvent();
					}
					lastReaderTypes = cardReaderTypes.getReaderTypes();
					return new OpenCardReaderEvent(cardReaderTypes.getResult());
				} catch (Exception e) {
					return new OpenCardReaderEvent(e);
				}
			}
		});
		// The request is recorded so that cancelCardRead can cancel this asynchronous read.
		this.session = openRequest;
	}

	@Override
	public void cancelCardRead() {
		// The field is copied to a local and cleared before cancel, so a second call finds null
		// and does nothing.
		Command session = this.session;
		if (session != null) {
			this.session = null;
			session.cancel();
		}
	}

	@Override
	public void closeCardReader() {
		this.execute(new CloseRequest());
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
	public boolean isStandardModule() {
		return true;
	}

	@Override
	public ModuleType[] getSupportCardReaderModule() {
		// A new array is built on each call, so a caller can modify it without affecting later
		// results.
		return new ModuleType[] { ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER };
	}

}
