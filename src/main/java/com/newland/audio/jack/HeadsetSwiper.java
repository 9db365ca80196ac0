/*
 * Drives an audio-jack card reader. It builds the audio components that share one CardSession,
 * watches headset plug broadcasts, and runs a session through start, sendData and stop. start
 * checks the idle state and the headset; then beginDetection launches the frame sender, sample
 * poller and audio modem and arms a 10 s timeout that reports an error. sendData wraps a command
 * in a framed packet, splitting payloads longer than blockSize into blocks tracked on the
 * CardSession. stop resets the shared session counters and stops the worker components.
 */
package com.newland.audio.jack;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.swiper.api.Device2;
import com.newland.reader.SwiperReader;

import java.util.Timer;
import java.util.TimerTask;

public final class HeadsetSwiper extends SwiperReader {
    /**
     * Static, so shared by every instance. sendData overwrites it with the delay computed for the
     * last frame sent.
     */
    private static int sendDelay;
    /**
     * Static largest payload sent in one frame. setBlockSize changes it for all instances, and
     * longer payloads are split into blocks.
     */
    private static int blockSize = 250;
    private CardSession audioControl = null;
    private Device2.Config config;
    private AudioSource decoder;
    private HeadsetMonitor detector;
    private boolean enabled;
    private HeadsetReceiver headsetReceiver;
    private Context context; //用于注册和取消广播
    private SamplePoller poller;
    private String pendingText;
    private FrameSender sender;
    private byte[] sentFrame;
    private AudioModem transmitter;
    private Timer timer;
    private TimerTask timeoutTask;
    private int resultCode = 0;
    private byte[] pendingData;
    private byte[] responseData = null;
    /**
     * Numeric session status. stop treats 0 as nothing to stop, and beginSession sets 1 when no
     * headset is present. beginDetection sets 2 and refuses to run while it is already 2 or 3.
     */
    private int status;
    private Device2.State state;
    private boolean waiting;
    private int readerType;
    /**
     * When true, stop resets state and status before the workers are stopped; when false, it
     * resets them after.
     */
    private boolean oneShot;

    public HeadsetSwiper(Context context, Device2.Config config) {
        this(context, config, 1);
    }

    /**
     * Only reader type 1 is accepted. Any other value throws after the fields get their defaults,
     * before any component or receiver is created.
     */
    private HeadsetSwiper(Context context, Device2.Config config, int typeId) {
        this.sentFrame = null;
        this.pendingData = null;
        this.waiting = false;
        this.state = Device2.State.STATE_IDLE;
        this.readerType = 1;
        this.config = null;
        this.oneShot = false;
        this.timer = null;
        this.timeoutTask = null;
        this.pendingText = "";
        if (typeId != 1) {
            throw new IllegalStateException("Reader Type Error");
        }
        this.readerType = typeId;
        this.config = config;
        this.context = context;
        this.audioControl = new CardSession(this, context);
        initComponents();
    }

    /**
     * Static accessors like this one let package classes such as TimeoutTask read and write the
     * private fields.
     */
    public static Device2.Config readConfig(HeadsetSwiper hs) {
        return hs.config;
    }

    public static CardSession readAudio(HeadsetSwiper hs) {
        return hs.audioControl;
    }

    public static int readResult(HeadsetSwiper hs) {
        return hs.resultCode;
    }

    public static AudioSource readDecoder(HeadsetSwiper hs) {
        return hs.decoder;
    }

    public static AudioModem readTransmitter(HeadsetSwiper hs) {
        return hs.transmitter;
    }

    public static Device2.State readState(HeadsetSwiper hs) {
        return hs.state;
    }

    public static int getSendDelay() {
        return sendDelay;
    }

    public static int getBlockSize() {
        return blockSize;
    }

    public static int readStatus(HeadsetSwiper hs) {
        return hs.status;
    }

    public static void cancelTimeoutOf(HeadsetSwiper swiper) {
        swiper.cancelTimeout();
    }

    /**
     * TimerTask.cancel returns false when the task already ran or was cancelled; in that case the
     * timer and task references are left in place.
     */
    private void cancelTimeout() {
        if (this.timeoutTask == null) {
            return;
        }
        if (this.timeoutTask.cancel()) {
            this.timer.purge();
            this.timer.cancel();
            this.timeoutTask = null;
            this.timer = null;
        }
    }

    private boolean beginDetection() {
        // A session already at status 2 or 3 is not restarted, and the caller gets false.
        if (readStatus(this) == 2 || readStatus(this) == 3) {
            System.out.println("runStatusChange == STATUS_DETECTING || runStatusChange == STATUS_READY");
            return false;
        }
        // 检测到耳机插入，开始有耳机后的工作
        HeadsetSwiper.writeStatus(this, 2);
        this.resultCode = 0;
        // The 10 s timeout is armed before the decoder is stopped and the sender, poller and modem
        // are started, so it covers the whole start-up.
        this.scheduleTimeout(this.oneShot);
        this.decoder.stop();
        this.sender.start();
        this.poller.start2();
        this.transmitter.start();               // 开启音频接口
        this.audioControl.scheduleStep(3500L);
        return true;
    }

    @Override
    public void release() {
        // stop runs first so the workers halt before the receiver is removed. super.release then
        // calls stop again, which returns at once because status is now 0, and clears the
        // singleton.
        stop();
        unregisterHeadsetReceiver();
        super.release();
    }

    @Override
    public void setBlockSize(int i) {
        blockSize = i;
    }

    /**
     * The decoder is created before the sender and poller because both are built around it, and
     * every component shares audioControl. The headset receiver is registered last, once they all
     * exist.
     */
    private void initComponents() {
        if (this.audioControl.isSupported()) {
            System.out.println("MANUFACTURER: " + Build.MANUFACTURER);                            // 打印设备制造商
            System.out.println("BRAND       : " + Build.BRAND);                                   // 打印商标
            System.out.println("PRODUCT     : " + Build.PRODUCT);                                 // 打印产品信息
            System.out.println("MODEL       : " + Build.MODEL);                                   // 打印型号
            System.out.println("BOARD       : " + Build.BOARD);                                   // 打印板信息
            System.out.println("DEVICE      : " + Build.DEVICE);                                  // 打印设备
            System.out.println("DISPLAY     : " + Build.DISPLAY);                                 // 打印设备显示信息
        }
        this.state = Device2.State.STATE_IDLE;                                                  // 设备空闲状态
        this.status = 0;
        this.decoder = new AudioSource();                                                   // 初始化音频采集
        this.sender = new FrameSender(this.audioControl, this.decoder);                     // 初始化发送帧数据
        this.detector = new HeadsetMonitor(this.audioControl);                                  // 检查是否插入耳机
        this.poller = new SamplePoller(this.audioControl, this.decoder);                    // 检查轮询
        this.transmitter = new AudioModem(this.audioControl);                                    // 初始化音频调制，发送准备的数据
        setActive(true);
        registerHeadsetReceiver();
    }

    /**
     * 注册耳机状态监听器
     */
    private void registerHeadsetReceiver(){
        // The receiver is registered only while the field is null. Maximum priority places it
        // ahead of lower-priority receivers for ordered broadcasts, and any failure is printed
        // rather than thrown.
        try {
            if (headsetReceiver == null) {
                headsetReceiver = new HeadsetReceiver(this);
                IntentFilter headsetFilter = new IntentFilter();
                headsetFilter.addAction("android.intent.action.HEADSET_PLUG");
                headsetFilter.addAction("android.intent.action.MEDIA_BUTTON");
                headsetFilter.setPriority(Integer.MAX_VALUE);
                context.registerReceiver(headsetReceiver, headsetFilter);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 取消注册耳机状态监听器
     */
    private void unregisterHeadsetReceiver(){
        try {
            if (headsetReceiver != null) {
                // If unregisterReceiver throws, the field is not cleared because the assignment
                // below is skipped.
                context.unregisterReceiver(headsetReceiver);
            }
            headsetReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static byte[] readPendingData(HeadsetSwiper hs) {
        return hs.pendingData;
    }

    public static byte[] readResponseData(HeadsetSwiper hs) {
        return hs.responseData;
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    public static boolean isWaiting(HeadsetSwiper swiper) {
        return swiper.waiting;
    }

    private boolean beginSession(boolean oneShot) {
        // Only an idle reader starts. The KSN, slot and sending flag on the session are cleared
        // before the headset check.
        if (this.state != Device2.State.STATE_IDLE) {
            System.out.println("status != CSwiperControllerState.STATE_IDLE");
            return false;
        }
        CardSession.setKsn(this.audioControl, "");
        CardSession.setSlot(this.audioControl, 0);
        this.audioControl.sending = false;
        this.oneShot = oneShot;
        this.detector.start();
        // The detector is started even when no headset is found. Status 1 records that case, and
        // nothing else is launched.
        if (!isHeadsetConnected()) {
            status = 1;
            return false;
        }
        if (!this.oneShot) {
            this.audioControl.onWaiting();
        }
        boolean begin = beginDetection();
        return begin;
    }

    public static void writeStatus(HeadsetSwiper hs, int status) {
        hs.status = status;
    }

    public static void writeResponseData(HeadsetSwiper hs, byte[] responseData) {
        hs.responseData = responseData;
    }

    public static void writeSentFrame(HeadsetSwiper hs, byte[] sentFrame) {
        hs.sentFrame = sentFrame;
    }

    private void scheduleTimeout(boolean oneShot) {
        // Any earlier timer is cancelled first. Each call makes a fresh Timer because a cancelled
        // Timer cannot schedule tasks again.
        if (this.timer != null) {
            cancelTimeout();
        }
        this.timer = new Timer();
        this.timeoutTask = new TimeoutTask(this);
        // Fires once after 10000 ms unless cancelTimeout runs first.
        this.timer.schedule(this.timeoutTask, 10000);
    }

    @Override
    public void setConfig(Device2.Config config) {
        this.config = config;  //配置变化时，改变config
    }

    @Override
    public Device2.Config getConfig() {
        return this.config;
    }

    @Override
    public boolean isHeadsetConnected() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        // Passing a null receiver returns the current sticky HEADSET_PLUG intent without
        // registering anything; that intent is null if none has been broadcast.
        Intent intent = this.context.registerReceiver(null, filter);
        return HeadsetMonitor.isHeadsetInserted(intent);    // 判定是否插入耳机
    }

    public static void writeResult(HeadsetSwiper hs, int i) {
        hs.resultCode = i;
    }

    public static void writeState(HeadsetSwiper hs, Device2.State state) {
        hs.state = state;
    }

    public static void setSendDelay(int delay) {
        sendDelay = delay;
    }

    /**
     *   设置刷卡设备是否处于激活状态
     */
    @Override
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public static HeadsetMonitor readDetector(HeadsetSwiper hs) {
        return hs.detector;
    }

    public static boolean readEnabled(HeadsetSwiper hs) {
        return hs.enabled;
    }

    public static byte[] readSentFrame(HeadsetSwiper hs) {
        return hs.sentFrame;
    }

    public static void writeWaiting(HeadsetSwiper hs, boolean z) {
        hs.waiting = z;
    }

    public static void writePendingData(HeadsetSwiper hs, byte[] pendingData) {
        hs.pendingData = pendingData;
    }

    public static void writePendingText(HeadsetSwiper hs, String pendingText) {
        hs.pendingText = pendingText;
    }

    @Override
    public void stop() {
        // Status 0 means no session, so nothing is reset. Otherwise every CardSession transfer
        // counter and frame buffer is cleared before the workers are stopped.
        if (this.status == 0) {
            return;
        }
        cancelTimeout();
        CardSession.setInitialized(this.audioControl, false);
        CardSession.setRetryCount(this.audioControl, 0);
        this.audioControl.sending = false;
        CardSession.setBlockTotal(this.audioControl, 0);
        CardSession.setBlockIndex(this.audioControl, 0);
        this.pendingData = null;
        CardSession.setWaitingAck(this.audioControl, false);
        CardSession.setPendingBytes(this.audioControl, 0);
        this.sentFrame = null;
        CardSession.setCmdPending(this.audioControl, false);
        this.responseData = null;
        CardSession.setReceivedLength(this.audioControl, 0);
        if (this.oneShot) {
            this.state = Device2.State.STATE_IDLE;
            this.status = 0;
        }
        // poller.stop waits for the decode thread to finish unless it is called from that thread.
        this.poller.stop();
        this.detector.stop();
        if (!(this.transmitter == null || !this.transmitter.isRunning())) {
            this.transmitter.stop();
        }
        if (this.sender.isRunning()) {
            this.sender.stop();
        }
        if (!this.oneShot) {
            this.state = Device2.State.STATE_IDLE;
            this.status = 0;
        }
    }

    @Override
    public void start() {
        beginSession(false);     //一次性操作标记为false
    }

    @Override
    public Device2.State getState() {
        return this.state;
    }

    @Override
    public boolean sendData(byte[] data) {
        // data.length is read before any check, so null data throws rather than returning false.
        int length = data.length;
        // A frame is sent only when the session has a command pending and the modem is running.
        // The pending flag is cleared at once, so one pending command allows one frame.
        if (!CardSession.isCmdPending(this.audioControl)) {
            return false;
        }
        if (this.transmitter == null || !this.transmitter.isRunning()) {
            return false;
        }
        CardSession.setCmdPending(this.audioControl, false);
        this.decoder.stop();
        byte[] command;
        byte controlByte;
        // A short payload goes in a single frame with no block tracking. For a longer one the
        // block count rounds up: with blockSize 250 and 600 bytes, 600 / 250 = 2 remainder 100,
        // giving 3 blocks. Only the first 250 bytes go in this frame, while pendingData keeps the
        // whole array.
        if (length <= blockSize) {
            this.pendingData = null;
            CardSession.setBlockIndex(this.audioControl, 0);
            CardSession.setBlockTotal(this.audioControl, 0);
            CardSession.setToggle(this.audioControl, false);
            command = new byte[(length + 1)];
            System.arraycopy(data, 0, command, 1, data.length);
            controlByte = (byte) (CardSession.isToggle(this.audioControl) ? 0x70 : 0x60);
        } else {
            this.pendingData = data;
            CardSession.setBlockIndex(this.audioControl, 0);
            CardSession.setBlockTotal(this.audioControl, data.length % blockSize != 0 ? (data.length / blockSize) + 1 : data.length / blockSize);
            CardSession.setToggle(this.audioControl, false);
            command = new byte[(blockSize + 1)];
            System.arraycopy(data, 0, command, 1, blockSize);
            controlByte = (byte) (CardSession.isToggle(this.audioControl) ? 0xf0 : 0xe0);
        }
        // Command byte 17 goes in front of the payload, which was copied starting at index 1.
        command[0] = (byte) 17;
        this.sentFrame = encodeFrame(command, controlByte);
        // The delay is the prepared frame's value divided by 96, plus 800. For example, 9600 gives
        // 100 + 800 = 900, which is passed to scheduleCommand.
        sendDelay = (this.transmitter.prepareFrame(this.sentFrame) / 96) + 800;
        this.audioControl.scheduleCommand(sendDelay);
        CardSession.setWaitingAck(this.audioControl, true);
        CardSession.setPendingBytes(this.audioControl, 0);
        CardSession.setTotalSent(this.audioControl, 0);
        return true;
    }

    /**
     * Builds frame.length + 5 bytes: fixed byte 165, then the top four bits of type combined with
     * bits 8 to 11 of the length, then the low length byte, the frame, a checksum and fixed byte
     * 90. For a 3-byte frame and type 0x60, the result is 8 bytes: 165, 0x60, 3, the three frame
     * bytes, the checksum and 90. Length bits above 11 are dropped.
     */
    public static byte[] encodeFrame(byte[] frame, byte type) {
        byte[] encoded = new byte[(frame.length + 5)];
        encoded[0] = (byte) 165;
        encoded[1] = (byte) ((frame.length >> 8 & 15) | (type & 0xf0));
        encoded[2] = (byte) frame.length;
        System.arraycopy(frame, 0, encoded, 3, frame.length);
        // The checksum is computed only after the header and payload are in place, with offset 1
        // and encoded.length - 2 as its bounds.
        encoded[frame.length + 3] = Checksum.compute(encoded, 1, encoded.length - 2);
        encoded[frame.length + 4] = (byte) 90;
        return encoded;
    }
}
