/*
 * Drives the device's indicator lights by turning each call into a light command that is handed to
 * the inherited send method. The on, off and blink calls use one request type and differ only in
 * the mode byte they pass. The repeat-style calls build an operation request for either one light
 * or a set. Every sending method reports its outcome as a boolean, and the module reports itself
 * as a non-standard common indicator light.
 */
package com.newland.indicator;

import com.newland.device.command.light.LightControlRequest;
import com.newland.device.command.light.LightOperationRequest;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.light.IndicatorLight;
import com.newland.mtype.module.common.light.LightType;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.BaseModule;

public class IndicatorLightModule extends BaseModule implements IndicatorLight {

	public IndicatorLightModule(DeviceContext context) {
		super(context);
	}

	@Override
	public boolean turnOnLight(LightType[] lightSet) {
		// Any exception thrown while building or sending the request is caught and turned into
		// false, so the caller learns only that the command failed, not why.
		try {
			send(new LightControlRequest((byte) 0x01, lightSet));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean turnOffLight(LightType[] lightSet) {
		try {
			send(new LightControlRequest((byte) 0x00, lightSet));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean blinkLight(LightType[] lightSet) {
		try {
			send(new LightControlRequest((byte) 0x02, lightSet));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public String[] getSupportedLight() {

		throw new UnsupportedOperationException(
				"not suppported this method yet!");
	}

	@Override
	public boolean operateLight(LightType light, int repeatCount,
			int intervalTimer) {
		try {
			send(new LightOperationRequest(light, repeatCount, intervalTimer));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public boolean operateLight(LightType[] lightSet, int repeatCount,
			int intervalTimer) {
		try {
			send(new LightOperationRequest(lightSet, repeatCount, intervalTimer));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_INDICATOR_LIGHT;
	}

	@Override
	public boolean isStandardModule() {
		return false;
	}

	@Override
	public String getExModuleType() {
		return null;
	}
}
