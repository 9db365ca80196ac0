/*
 * Drives the device's indicator lights by turning each request into a light command and running it
 * through the inherited execute method. Every operation returns true when execute completes and
 * turns any exception into false, so callers get no detail about a failure. operateLight passes
 * one or more lights with speed and smooth-stage values to LightCommand. turnOffLight, turnOnLight
 * and blinkLight send LightSwitchCommand with mode byte 0x00, 0x01 or 0x02 respectively.
 */
package com.newland.me.indicator;

import com.newland.me.command.light.LightCommand;
import com.newland.me.command.light.LightSwitchCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.light.IndicatorLight;
import com.newland.mtype.module.common.light.LightType;
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.DeviceContext;

/**
 * @description: 指示灯model
 */
public class LightModule extends BaseModule implements IndicatorLight {

    /**
     * @see IndicatorLight
     */
    public boolean operateLight(LightType lightCode, int speed,
                                int smoothStage) {
        // Any exception is caught here and becomes false, whether it comes from building the
        // command or from the device exchange, and whether it is checked or unchecked.
        try {
            execute(new LightCommand(lightCode, speed, smoothStage));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @see IndicatorLight
     */
    public boolean operateLight(LightType[] lightCodes, int speed,
                                int smoothStage) {
        // Same handling as the single-light overload; the whole array goes into one command rather
        // than one command per light.
        try {
            execute(new LightCommand(lightCodes, speed, smoothStage));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public LightModule(DeviceContext deviceContext) {
        super(deviceContext);
    }

    /**
     * @see IndicatorLight
     */
    public boolean blinkLight(LightType[] light) {
        try {
            // Same pattern as turnOnLight and turnOffLight; only the mode byte passed to
            // LightSwitchCommand differs.
            execute(new LightSwitchCommand((byte) 0x02, light));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @see IndicatorLight
     */
    public String getExModuleType() {
        return null;
    }

    /**
     * @see IndicatorLight
     */
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_INDICATOR_LIGHT;
    }

    /**
     * @see IndicatorLight
     */
    public String[] getSupportedLight() {
        throw new UnsupportedOperationException(
                "not suppported this method yet!");
    }

    /**
     * @see IndicatorLight
     */
    public boolean isStandardModule() {
        return false;
    }

    /**
     * @see IndicatorLight
     */
    public boolean turnOffLight(LightType[] light) {
        try {
            execute(new LightSwitchCommand((byte) 0x00, light));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @see IndicatorLight
     */
    public boolean turnOnLight(LightType[] light) {
        try {
            execute(new LightSwitchCommand((byte) 0x01, light));
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
