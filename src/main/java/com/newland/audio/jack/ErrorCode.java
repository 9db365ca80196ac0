/*
 * Pairs a numeric code with a message text. The named constants cover local failures with codes -1
 * to -8, while fromCode turns a device status byte into a new instance whose message comes from a
 * fixed table, with a fallback text for unknown values.
 */
package com.newland.audio.jack;

import java.util.HashMap;

final class ErrorCode {

    public static final ErrorCode
            AUDIO_TRACK_INIT_ERROR = new ErrorCode(-1, "AudioTrack初始化错误"),
            AUDIO_TRACK_ERROR = new ErrorCode(-2, "AudioTrack错误"),
            AUDIO_RECORD_INIT_ERROR = new ErrorCode(-3, "AudioRecord初始化错误"),
            AUDIO_RECORD_ERROR = new ErrorCode(-4, "AudioRecord化错误"),
            QUEUE_OVERFLOW = new ErrorCode(-5, "队列溢出"),
            RESPONSE_TIMEOUT = new ErrorCode(-6, "响应超时"),
            COMM_ERROR = new ErrorCode(-7, "通讯错误"),
            TIMEOUT = new ErrorCode(-8, "超时");

    /**
     * Keys are Integers boxed from int literals, so lookups must use int as well, because a Byte
     * key would never match.
     */
    private static final HashMap messages = new HashMap();

    static {
        messages.put(0x0, "命令执行成功");
        messages.put(0x2, "命令CRC校验错误");
        messages.put(0x3, "命令参数错误");
        messages.put(0x4, "命令长度错误");
        messages.put(0x21, "卡数据解码错误");
        messages.put(0x31, "KSN/密钥尚未设置");
        messages.put(0x32, "KSN/密钥设置已达到允许的最大次数");
        messages.put(0x33, "内部密钥校验错误");
        messages.put(0x40, "手机认证失败");
        messages.put(0x41, "未进行双向认证");
    }

    public static ErrorCode fromCode(byte code) {
        // The byte widens with sign extension, so values of 0x80 and above become negative and get
        // the fallback message.
        String msg = (String) messages.get((int) code);
        if (msg == null)
            msg = "Unkown error";
        return new ErrorCode(code, msg);
    }

    int code;

    String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
