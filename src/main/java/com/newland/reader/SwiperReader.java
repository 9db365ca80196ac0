/*
 * Abstract reader API plus a lazily created singleton whose implementation is a HeadsetSwiper.
 * getInstance builds it on the first call. Later calls ignore the context and, when the config
 * differs by equals, stop reading and store the new config. release stops the reader and drops the
 * singleton, so the next getInstance creates a fresh one.
 */
package com.newland.reader;

import android.content.Context;

import com.swiper.api.Device2;
import com.newland.audio.jack.HeadsetSwiper;

/**
 * <p>Title: 刷卡器接口,设备的构造是通过 getInstance()接口完成的
 */
public abstract class SwiperReader {

    /**
     * 没有信号
     */
    public static final int RESULT_NO_SIGNAL = -1;

    /**
     * 没有响应
     */
    public static final int RESULT_NO_RESPONSE = -2;

    /**
     * 数据异常
     */
    public static final int RESULT_BAD_DATA = -3;

    private static SwiperReader instance = null;

    public static final String VERSION = "3.2.1_ME11";

    public static SwiperReader getInstance(Context context, Device2.Config config) {
        if (instance == null) {
            synchronized(SwiperReader.class) {
                // Checked again inside the lock, so two threads racing past the first check create
                // only one reader.
                if (instance == null) {
                    instance = new HeadsetSwiper(context, config);
                }
            }
        } else {
            if(!instance.getConfig().equals(config)) {
                //配置发生变化后，停止读取并更新配置。
                instance.stop();
                instance.setConfig(config);
            }
        }
        return instance;
    }

    /**
     *  关闭设备
     */
    public void release() {
        stop();
        instance = null;
    }

    /**
     * 设置读取配置
     */
    public void setConfig(Device2.Config config) {}

    /**
     * 获取读取配置
     */
    public Device2.Config getConfig() {return null;}

    /**
     * 设置发送的字节数据块大小
     */
    public abstract void setBlockSize(int blockSize);

    /**
     * 设置刷卡设备是否处于激活状态
     */
    public abstract void setActive(boolean active);

    /**
     * 发送数据给刷卡设备
     */
    public abstract boolean sendData(byte[] byteData);

    /**
     *  返回刷卡设备是否处于激活状态
     */
    public abstract boolean isActive();

    /**
     * 返回设备当前的状态
     */
    public abstract Device2.State getState();

    /**
     * 启动刷卡读取操作
     */
    public abstract void start();

    /**
     *  停止刷卡读取操作
     */
    public abstract void stop();

    /**
     * 返回设备是否连入手机
     */
    public abstract boolean isHeadsetConnected();
}
