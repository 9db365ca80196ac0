/*
 * Implements a communication channel over the audio link by configuring and driving the static
 * MfAudioTrack sender and AudioBuffer receiver. connect parses a key/value parameter string and
 * writes the parsed tuning values into static fields and setters of those two classes. It then
 * opens the track and reports whether the link came up. write hands a copy of the requested bytes
 * to MfAudioTrack.send, while read, available and clearBuffer drain AudioBuffer.receiveQueue.
 * Apart from the log tag, all state lives in those shared static classes, so every instance of
 * this channel acts on the same audio link.
 */
package com.mf.mpos.message.comm;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.mf.mpos.audio.AudioBuffer;
import com.mf.mpos.audio.MfAudioTrack;
import com.mf.mpos.pub.ModelConnectInfo;

import java.util.Map;

public class CommAudio implements CommChannel {
    private String logTag = "CommAudio";

    /**
     * Writes defaults of 1 and 0 into slots 0 and 1; one specific Build.MODEL value sets slot 1 to
     * 1 instead. Slot 2 of the three-element array that connect passes stays at its initial 0.
     */
    private void readDeviceFlags(int[] flags) {
        String deviceModel = Build.MODEL;
        flags[0] = 1;
        flags[1] = 0;
        if ("HUAWEI G750-T01".equals(deviceModel)) {
            flags[0] = 1;
            flags[1] = 1;
        }
    }

    @Override
    public boolean connect(String param) {
        // Returns early while the link is up, so none of the tuning values below are re-applied to
        // an open track.
        if (MfAudioTrack.isConnected()) {
            Log.w(logTag, "connect    MfAudioTrack.isconnect()");
            return true;
        }

        boolean audiosave = false;

        Map<String, String> connectinfo = parseConnectInfo(param);

        if (connectinfo.containsKey("audiosave")) {
            // Only the exact value "1" turns saving on; any other value, such as "true", leaves it
            // false.
            audiosave = connectinfo.get("audiosave").equals("1");
            if (audiosave) {
                int[] address = ModelConnectInfo.AddressToValue(param);
                String addressStr = "";
                for (int i = 0; i < address.length; i++) {
                    if (i != 0) {
                        addressStr += "-";
                    }
                    addressStr += address[i];
                }
            }
        }

        int nsetbpsbase = 0;
        if (connectinfo.containsKey("setBpsBase")) {
            nsetbpsbase = Integer.parseInt(connectinfo.get("setBpsBase"));
            // The bps base is limited to 0 or 1; a value such as 5 or -1 falls back to 0. A
            // non-numeric value here, or in any parsed key below, makes Integer.parseInt throw
            // NumberFormatException out of connect.
            if (nsetbpsbase < 0 || nsetbpsbase > 1) {
                nsetbpsbase = 0;
            }
        }

        // sendleading, sendleading2 and nMaxVolume keep their earlier static values when absent.
        // Pack size, audio source and send mode are reset to their defaults on every connect.
        if (connectinfo.containsKey("sendleading")) {
            MfAudioTrack.sendLeading = Integer.parseInt(connectinfo.get("sendleading"));
        }
        if (connectinfo.containsKey("sendleading2")) {
            MfAudioTrack.sendLeading2 = Integer.parseInt(connectinfo.get("sendleading2"));
        }
        if (connectinfo.containsKey("nMaxVolume")) {
            MfAudioTrack.maxVolume = Integer.parseInt(connectinfo.get("nMaxVolume"));
        }
        if (connectinfo.containsKey("nsendpacksize")) {
            MfAudioTrack.sendPackSize = Integer.parseInt(connectinfo.get("nsendpacksize"));
        } else {
            MfAudioTrack.sendPackSize = 0;
        }

        // Flags start from the model defaults, and dflag0 or dflag1 in the parameters override
        // them.
        int[] DeviceFlag = new int[3];
        readDeviceFlags(DeviceFlag);

        if (connectinfo.containsKey("dflag0")) {
            DeviceFlag[0] = Integer.parseInt(connectinfo.get("dflag0"));
        }
        if (connectinfo.containsKey("dflag1")) {
            DeviceFlag[1] = Integer.parseInt(connectinfo.get("dflag1"));
        }

        if (connectinfo.containsKey("audioSource")) {
            AudioBuffer.audioSource = Integer.parseInt(connectinfo.get("audioSource"));
        } else {
            AudioBuffer.audioSource = MediaRecorder.AudioSource.MIC;
        }

        if (connectinfo.containsKey("sendmode")) {
            MfAudioTrack.sendMode = Integer.parseInt(connectinfo.get("sendmode"));
        } else {
            MfAudioTrack.sendMode = 0;
        }

        AudioBuffer.setDeviceFlags(DeviceFlag);
        AudioBuffer.setBpsBase(nsetbpsbase);
        AudioBuffer.setSaveOptions(audiosave, false);

        MfAudioTrack.open();

        // A fixed 100 ms pause after open, before the link state is read; an interrupt is only
        // printed and the check still runs.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {

            e.printStackTrace();
        }

        return MfAudioTrack.isConnected();
    }

    @Override
    public void destroy() {
        // Stops the receiver and clears the active flag first; closing the track is done only
        // here, not in disconnect.
        this.disconnect();
        MfAudioTrack.close();
    }

    @Override
    public boolean isConnected() {
        return MfAudioTrack.isConnected();
    }

    @Override
    public void clearBuffer() {
        // Drains in 1024-byte reads into a throwaway array until available reports 0, so bytes
        // that arrive during the loop are dropped as well.
        while (this.available() > 0) {
            byte[] temp = new byte[1024];
            read(temp, 0, 1024);
        }
    }

    public static Map<String, String> parseConnectInfo(String param) {

        return ModelConnectInfo.connectparse(param);
    }

    /**
     * Stops reception and marks the track inactive but leaves it open; destroy is what closes it.
     */
    @Override
    public void disconnect() {
        AudioBuffer.stop();
        MfAudioTrack.active = false;
    }

    @Override
    public int write(byte[] buffer, int offset, int count) {
        // Exactly count bytes from offset are copied into a fresh array for send. offset + count
        // must fit inside buffer, or an ArrayIndexOutOfBoundsException is thrown. The return is
        // always count, whatever send does.
        AudioBuffer.resetFlag = false;
        byte[] sendcmd = new byte[count];
        for (int i = 0; i < count; i++) {
            sendcmd[i] = buffer[offset + i];
        }
        MfAudioTrack.send(sendcmd);

        return count;
    }

    @Override
    public void init(Context context) {
        MfAudioTrack.init(context);
    }

    @Override
    public int available() {
        return AudioBuffer.receiveQueue.size();
    }

    /**
     * Non-blocking copy of up to count queued bytes. For example, count 10 with 4 bytes queued
     * returns 4 and leaves buffer[offset+4] onward untouched; an empty queue returns 0.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {

        int sum = 0;
        int bufLen = 0;
        while (true) {
            if (sum >= count) {
                bufLen = sum;
                break;
            }
            if (AudioBuffer.receiveQueue.isEmpty()) {
                bufLen = sum;
                break;
            }
            buffer[sum + offset] = AudioBuffer.receiveQueue.poll();
            sum += 1;
        }
        return bufLen;
    }

}
