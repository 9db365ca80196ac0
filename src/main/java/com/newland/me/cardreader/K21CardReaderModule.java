/*
 * Drives the K21 reader by sending K21OpenRequest and telling the Success and Failure responses
 * apart. It keeps its own lastReaderTypes and session2 fields, and its getLastReaderTypes and
 * cancelCardRead overrides use these instead of the parent's. Each open builds the request, sends
 * it with three seconds beyond the device timeout, and turns the response into a result or a
 * listener event, storing the reported reader types on success. One overload takes a
 * SearchCardRule and delegates to the K21CardReaderEvent open, and another sends swiper read
 * models. The supported modes include the RF card reader.
 */
package com.newland.me.cardreader;

import com.newland.me.command.cardreader.CloseRequest;
import com.newland.me.command.k21.cardreader.K21OpenRequest;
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
import com.newland.mtypex.AsyncCommand;
import com.newland.mtypex.BaseDevice;
import com.newland.mtypex.command.Command;
import com.newland.mtypex.response.CommandResponse;

import java.util.concurrent.TimeUnit;

public class K21CardReaderModule extends CardReaderModule implements K21CardReader {

	private DeviceLogger logger = DeviceLoggerFactory.getLogger(K21CardReaderModule.class);
	
	/**
	 * Reader types from this class's most recent successful open. This field is separate from the
	 * parent field of the same name, and it is the one returned by getLastReaderTypes here.
	 */
	private ModuleType[] lastReaderTypes = null;

	/**
	 * The pending K21 open request, held for cancelCardRead. It is separate from the parent's
	 * session field.
	 */
	private Command session2 = null;

	public K21CardReaderModule(BaseDevice device) {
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
		// The conversion truncates to whole seconds, so 1500 ms becomes 1, and the cast to int
		// narrows the long value.
		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		K21OpenRequest openRequest = new K21OpenRequest(appName,
				supportCardReaderModes, false, electronicSignatureEnable, timeoutInSeconds);
		// The request is stored before invoke so that cancelCardRead can reach it during the wait.
		this.session2 = openRequest;
		// 保留3秒超时响应时间
		CommandResponse response = invoke(openRequest, timeoutInSeconds + 3, TimeUnit.SECONDS);
		// Any response that is not a Success, including a Failure or null, returns null and leaves
		// lastReaderTypes unchanged, because instanceof is false for null.
		if (!(response instanceof K21OpenRequest.Success)) {
			return null;
		}
		K21OpenRequest.Success openResult = (K21OpenRequest.Success) response;
		if (openResult == null) {
			return null;
		}
		// The value goes through the public setter, which writes this class's field rather than
		// the parent's.
		setLastReaderTypes(openResult.getReaderTypes());
		return openResult.getResult();
	}

	@Override
	public void openCardReader(String appName, ModuleType[] supportCardReaderModes,
			final RFCardType[] cardTypeInTheSpecial, boolean isShowCardNo, boolean electronicSignatureEnable,
			long waitTime, TimeUnit timeUnit, DeviceEventListener<OpenCardReaderEvent> listener) {

		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		K21OpenRequest openRequest = new K21OpenRequest(appName,
				supportCardReaderModes, false, electronicSignatureEnable, timeoutInSeconds);
		this.lastReaderTypes = null;
		// This converter has no separate Failure branch. A response that is not a Success reaches
		// the catch through the cast and is reported as an exception event.
		invokeAsync(openRequest, timeoutInSeconds + 3, TimeUnit.SECONDS, listener, new AsyncCommand.EventConverter() {

			@Override
			public DeviceEvent toEvent(CommandResponse respContext) {
				return convert(respContext);
			}

			public OpenCardReaderEvent convert(CommandResponse respContext) {
				try {
					CommandResponse result = K21CardReaderModule.this.checkResponse(respContext);
					if (result == null) {
						return new OpenCardReaderEvent();
					}
					K21OpenRequest.Success success = (K21OpenRequest.Success) result;
					lastReaderTypes = success.getReaderTypes();
					return new OpenCardReaderEvent(success.getResult());
				} catch (Exception e) {
					return new OpenCardReaderEvent(e);
				}
			}
		});
		// The request is recorded so that cancelCardRead can cancel this asynchronous read.
		this.session2 = openRequest;
	}

	@Override
	public void openCardReader(String appName, ModuleType[] supportCardReaderModes, boolean isShowCardNo,
			boolean electronicSignatureEnable, long waitTime, TimeUnit timeUnit,
			DeviceEventListener<K21CardReaderEvent> listener) {
		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		K21OpenRequest openRequest = new K21OpenRequest(appName,
				supportCardReaderModes, false, electronicSignatureEnable, timeoutInSeconds);
		this.lastReaderTypes = null;

		// The converter maps three outcomes. A null response gives an empty event, a Failure gives
		// an event with its error, and any other response is taken as a Success whose reader types
		// are stored. Exceptions from checkResponse or the cast become exception events.
		invokeAsync(openRequest, timeoutInSeconds + 3, TimeUnit.SECONDS, listener, new AsyncCommand.EventConverter() {

			@Override
			public DeviceEvent toEvent(CommandResponse respContext) {
				return convert(respContext);
			}

			public K21CardReaderEvent convert(CommandResponse respContext) {
				try {
					CommandResponse result = K21CardReaderModule.this.checkResponse(
							respContext);
					if (result == null) {
						return new K21CardReaderEvent();
					} else if (result instanceof K21OpenRequest.Failure) {
						K21OpenRequest.Failure failure = (K21OpenRequest.Failure) result;
						K21CardReaderEvent event = new K21CardReaderEvent(failure.getError());
						return event;
					} else {
						K21OpenRequest.Success success = (K21OpenRequest.Success) result;
						lastReaderTypes = success.getReaderTypes();
						return new K21CardReaderEvent(success.getResult());
					}
				} catch (Exception e) {
					return new K21CardReaderEvent(e);
				}
			}
		});

		// The request is recorded so that cancelCardRead can cancel it.
		this.session2 = openRequest;

	}

	/**
	 * Delegates to the K21CardReaderEvent overload with a null app name and false for
	 * isShowCardNo. The rule argument is not passed on.
	 */
	@Override
	public void openCardReader(ModuleType[] supportCardReaderModes, boolean electronicSignatureEnable, long waitTime,
			TimeUnit timeUnit, DeviceEventListener<K21CardReaderEvent> listener, SearchCardRule rule) {
		openCardReader(null, supportCardReaderModes, false, electronicSignatureEnable, waitTime, timeUnit, listener);
	}

	@Override
	public void openCardReaderAndCheckTrackData(String appName, ModuleType[] supportCardReaderModes, boolean isShowCardNo,
			SwiperReadModel[] readModels, long waitTime, TimeUnit timeUnit,
			DeviceEventListener<K21CardReaderEvent> listener) {
		int timeoutInSeconds = (int) timeUnit.toSeconds(waitTime);
		// The read models take the place of the electronic-signature flag. The timeout, the reset
		// of lastReaderTypes and the response handling match the overload above.
		K21OpenRequest openRequest = new K21OpenRequest(appName,
				supportCardReaderModes, false, readModels, timeoutInSeconds);
		this.lastReaderTypes = null;

		invokeAsync(openRequest, timeoutInSeconds + 3, TimeUnit.SECONDS, listener, new AsyncCommand.EventConverter() {

			@Override
			public DeviceEvent toEvent(CommandResponse respContext) {
				return convert(respContext);
			}

			public K21CardReaderEvent convert(CommandResponse respContext) {
				try {
					CommandResponse result = K21CardReaderModule.this.checkResponse(respContext);
					if (result == null) {
						return new K21CardReaderEvent();
					} else if (result instanceof K21OpenRequest.Failure) {
						K21OpenRequest.Failure failure = (K21OpenRequest.Failure) result;
						K21CardReaderEvent event = new K21CardReaderEvent(failure.getError());
						return event;
					} else {
						K21OpenRequest.Success success = (K21OpenRequest.Success) result;
						lastReaderTypes = success.getReaderTypes();
						return new K21CardReaderEvent(success.getResult());
					}
				} catch (Exception e) {
					return new K21CardReaderEvent(e);
				}
			}
		});

		// The request is recorded so that cancelCardRead can cancel it.
		this.session2 = openRequest;
	}

	@Override
	public void cancelCardRead() {
		// The field is copied to a local and cleared before cancel, so a repeated call finds null
		// and does nothing.
		Command session2 = this.session2;
		if (session2 != null) {
			this.session2 = null;
			session2.cancel();
		}
	}

	@Override
	public void closeCardReader() {
		this.execute(new CloseRequest());
	}

	/**
	 * Writes this class's lastReaderTypes, not the parent's.
	 */
	public void setLastReaderTypes(ModuleType[] readerTypes) {
		this.lastReaderTypes = readerTypes;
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
		// A new three-element array is built on each call.
		return new ModuleType[] { ModuleType.COMMON_SWIPER, ModuleType.COMMON_ICCARDREADER,
				ModuleType.COMMON_RFCARDREADER };
	}

}
