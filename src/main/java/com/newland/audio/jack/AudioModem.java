/*
 * Turns command bytes into 8-bit stereo PCM audio at 48000 Hz and plays it through the audio jack
 * on a worker thread. prepareCommand and prepareFrame wrap the bytes in a packet and encode it as
 * Manchester, FSK and/or RFSK square waves behind a 2400 Hz preamble. They then pad and smooth the
 * buffer and leave it in pendingFrame. The worker started by start runs runPlayback: it first
 * plays the handshake buffer built in the constructor, then polls pendingFrame and writes each
 * frame to a fresh AudioTrack, optionally playing a tone while idle. Modes and per-device settings
 * live in static fields shared by all instances; stop mutes the stream and ends the worker, whose
 * cleanup restores the saved volume.
 */
package com.newland.audio.jack;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.BassBoost;
import android.os.Build;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each sample is an unsigned 8-bit PCM byte, so in Java byte terms 0 is the lowest level, -1
 * (0xFF) the highest, -128 (0x80) the midpoint used as silence, and 64/-64 a half-amplitude swing;
 * samples are interleaved left then right, two bytes per frame.
 */
final class AudioModem {
    /**
     * Static mode selectors read by prepareFrame and fillSignal, so setModes changes them for
     * every instance. For Manchester and FSK, 1 or 2 means one pass with one polarity, 3 or 4
     * means two passes in opposite orders, and any other value means none.
     */
    private static int manchMode;
    private static int fskMode;
    /**
     * Non-zero appends an RFSK copy; starting at 1 means prepareFrame sends RFSK alone until
     * setModes says otherwise.
     */
    private static int rfskMode = 1;
    /**
     * 左右声道同相输出，否则右声道反相
     */
    private static boolean channelsInPhase;
    /**
     * Subtracted from the stream's maximum volume when playback starts; 0 plays at full volume.
     */
    private static int volumeReduction;
    /**
     * Set by the constructor for a fixed list of device models; nothing in this class clears it,
     * so later instances inherit it.
     */
    private static boolean useBassBoost;
    private static boolean continuousTone;
    /**
     * True right after the worker writes a frame, which lets the following polling rounds run
     * without their 40 ms sleeps.
     */
    private static boolean frameJustSent;
    /**
     * Static and so shared between instances; runPlayback recreates it for each new AudioTrack
     * session.
     */
    private static BassBoost bassBoost;
    /**
     * Size in bytes of the streaming track and the floor for every frame buffer; buildOutputBuffer
     * sets it to twice AudioTrack's minimum, but at least 80000 (twice the tone buffer).
     */
    private int bufferSize;
    private CardSession host = null;
    private Thread worker = null;
    private boolean running = false;
    /**
     * Held by the worker while it writes a frame or the idle tone.
     */
    private Lock lock = new ReentrantLock();
    private AudioManager audioManager = null;
    private AudioTrack audioTrack = null;
    /**
     * Handshake audio built once in the constructor and played when the worker starts.
     */
    private byte[] outputBuffer = null;
    /**
     * Handoff slot between callers and the worker: prepareCommand and prepareFrame set it, and the
     * worker writes it out and sets it back to null.
     */
    private byte[] pendingFrame = null;
    /**
     * 20000 stereo frames of square-wave tone, played while idle when continuousTone is set.
     */
    private byte[] toneBuffer = null;
    /**
     * Payload of the handshake packet in outputBuffer; the constructor swaps it for one device
     * model.
     */
    private byte[] handshakeCommand;
    private int state;
    /**
     * 最大音量
     */
    private int maxVolume;
    /**
     * 降低音量前的音量
     */
    private int savedVolume;

    /**
     * @return whether the playback thread is running.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Starts the playback thread.
     */
    public void start() {
        // running becomes true only inside runPlayback once its first track is playing, so this
        // check sees a worker only after that point.
        if (isRunning()) {
            return;
        }
        worker = new Thread(new PlaybackTask(this));
        worker.setPriority(Thread.MAX_PRIORITY);
        worker.start();
    }

    /**
     * Immediately stops the AudioModem worker thread.
     */
    public void stop() {
        synchronized (this) {
            try {
                // Released here without clearing the field; the worker's finally block also
                // releases it.
                if (useBassBoost && bassBoost != null) {
                    bassBoost.release();
                }

                if (running) {
                    // Muting first silences the jack at once; the worker's finally block later
                    // restores savedVolume.
                    mute();
                    // Clearing the flag makes the worker's polling loop return, which runs its
                    // cleanup.
                    running = false;
                    try {
                        if (worker.isAlive()) {
                            // Waits at most one second; if the worker is still inside a long
                            // write, stop returns before its cleanup ends.
                            worker.join(1000);
                        }
                    } catch (Exception ignore) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 计算要申请的数组长度
     * 
     * @param buf
     *            报文
     * @param manch
     *            曼切斯特模式
     * @param fsk
     *            频移键控模式
     * @param rfsk
     *            相移键控，非0时启用
     * @return 数组长度
     */
    private int estimateLength(byte[] buf, int manch, int fsk, int rfsk) {
        int length;
        // 曼切斯特信号
        if (manch == 1 || manch == 2) {
            // Each of the 2n+5 bytes from manchesterEncode takes 16 transitions of 10 bytes, plus
            // 16 lead-in transitions, a 400-byte tail and 10 bytes of margin; e.g. a 7-byte packet
            // gives ((19*16)+16)*10+410 = 3610.
            length = ((buf.length * 2 + 5) * 16 + 16) * 10 + 410;
        } else if (manch == 3 || manch == 4) {
            // Two passes, each sized without the margin, then 10 bytes of margin once.
            length = (((buf.length * 2 + 5) * 16 + 16) * 10 + 400) * 2 + 10;
        } else {
            length = 0;
        }
        if (fsk == 1 || fsk == 2) {
            // Each FSK bit is 120 bytes, so 96*10 per byte, plus 60 ten-byte header, sync and
            // closing slots and the 400-byte tail; a 7-byte packet needs (672+60)*10+410 = 7730.
            length += (buf.length * 96 + 60) * 10 + 410;
        } else if (fsk == 3 || fsk == 4) {
            length += ((buf.length * 96 + 60) * 10 + 400) * 2 + 10;
        }
        // 相移键控
        if (rfsk != 0) {
            // 获取一个字节有1的数量和0的数量
            int zero = 0;
            int one = 0;
            // 遍历报文的每一个字节
            for (int bb = 0, len = buf.length; bb < len; bb++) {
                // 对每一个字节遍历每个bit
                for (int f = 0; f < 8; f++) {
                    byte bit = (byte) ((buf[bb] >> f) & 0x1);
                    if (bit != 0) {
                        one++;
                    } else {
                        zero++;
                    }
                }
            }
            // writeSymbol spends 40 bytes on a 0 bit and 28 on a 1 bit, and 5120 covers the 128
            // trailing tone cycles of 40 bytes; e.g. one byte 0x01 adds (7*20 + 14)*2 + 5120 =
            // 5428 on top of any Manchester and FSK length.
            return length + (zero * 20 + one * 14) * 2 + 5120;
        }
        return length;
    }

    /**
     * Writes one RFSK bit as a full square cycle at index and returns the bytes used: 40 for a 0
     * (10 frames per half, 2400 Hz at 48000 Hz) and 28 for a 1 (7 frames per half, about 3429 Hz).
     * lowFirst makes the left channel start low; with inPhase false the right channel carries the
     * opposite level. Nothing checks bounds, so the caller leaves room.
     */
    private int writeSymbol(byte[] output, int index, int bit, boolean lowFirst, boolean inPhase) {
        int left;
        int right;
        if (lowFirst) {
            if (!inPhase) {
                right = -1;
                left = 0;
            } else {
                left = 0;
                right = 0;
            }
        } else {
            left = -1;
            if (!inPhase) {
                right = 0;
            } else {
                right = -1;
            }
        }
        // a 0 bit is a long cycle (20 + 20 bytes), a 1 bit a short one (14 + 14 bytes)
        int half = bit == 0 ? 20 : 14;
        // Steps by 2 because each pass writes one left/right pair, giving half/2 frames per half
        // cycle.
        for (int i = 0; i < half; i += 2) {
            output[(index++)] = ((byte) left);
            output[(index++)] = ((byte) right);
        }
        for (int i = 0; i < half; i += 2) {
            // The second half flips each channel: 0 becomes -1 and -1 becomes 0.
            output[(index++)] = ((byte) (left == -1 ? 0 : -1));
            output[(index++)] = ((byte) (right == -1 ? 0 : -1));
        }

        return half * 2;
    }

    /**
     * Writes one constant level for a symbol as 5 frames (10 bytes) and returns 10. With polarity
     * true a 1 drives the left channel high (-1) and a 0 low (0); polarity false swaps that.
     * inPhase copies the left level to the right channel, otherwise the right gets the opposite;
     * e.g. polarity true, inPhase false, symbol 1 gives left -1 and right 0.
     */
    private int writeTransition(byte[] output, int index, int symbol,
            boolean polarity, boolean inPhase) {
        // Starts high; only the branches below pull it low.
        int right = -1;
        int left;
        if (polarity) {
            if (inPhase) {
                left = symbol == 0 ? 0 : -1;
                if (symbol == 0) {
                    right = 0;
                }
            } else {
                left = symbol == 0 ? 0 : -1;
                if (symbol != 0) {
                    right = 0;
                }
            }
        } else if (inPhase) {
            left = symbol == 0 ? -1 : 0;
            if (symbol != 0) {
                right = 0;
            }
        } else {
            left = symbol == 0 ? -1 : 0;
            if (symbol == 0) {
                right = 0;
            }
        }

        for (int i = 0; i < 10; i += 2) {
            output[(index + i)] = ((byte) left);
            output[(i + 1 + index)] = ((byte) right);
        }

        return 10;
    }

    /**
     * Builds 0xA5, a header byte with 0x6 in its high nibble and bits 8-11 of the payload length,
     * the low length byte, the payload, a checksum byte from Checksum.compute starting at offset
     * 1, and 0x5A. The result is payload length + 5 bytes. Only 12 bits of length fit, so lengths
     * of 4096 or more wrap. For example, a 2-byte payload gives header 0x60 and length byte 0x02.
     */
    private byte[] wrapPacket(byte[] payload) {
        int length = payload.length;
        int packetLen = length + 5;
        byte[] packet = new byte[packetLen];

        packet[0] = (byte) 0xA5;
        packet[1] = (byte) (payload.length >> 8 & 0xF | 0x60);
        packet[2] = (byte) (payload.length & 0xFF);
        System.arraycopy(payload, 0, packet, 3, payload.length);

        packet[length + 3] = Checksum.compute(packet, 1, length + 3);
        packet[length + 4] = (byte) 0x5A;
        // The hex dump goes to standard output only when the host reports support.
        if (host.isSupported()) {
            System.out.println("Sending:");
            for (int j = 0; j < packetLen; j++) {
                System.out.printf("%02X", Byte.valueOf(packet[j]));
            }
            System.out.println();
        }
        return packet;

    }

    /**
     * Writes each byte most significant bit first, every bit as 60 stereo frames (120 bytes). A 1
     * is two cycles of 30 frames (1600 Hz at 48000 Hz), and a 0 is three cycles of 20 frames (2400
     * Hz). lowFirst picks the level of each cycle's first half, and inPhase false puts the
     * opposite level on the right. Returns the index after the last byte; with no bounds checks,
     * the caller sizes the buffer.
     */
    private int writeFskBits(byte[] data, byte[] output, int index, boolean lowFirst, boolean inPhase) {
        for (int i = 0; i < data.length; i++) {
            for (int j = 7; j >= 0; j--) {
                if (((data[i] >> j & 1) != 0)) {
                    // 1: two cycles of 15 + 15 samples
                    for (int k = 0; k < 2; k++) {
                        for (int n = 0; n < 15; n++) {
                            int level = lowFirst ? 0 : -1;
                            output[(index++)] = (byte) level;
                            output[(index++)] = inPhase ? (byte) level : (level == 0 ? (byte) -1 : (byte) 0);
                        }
                        for (int n = 0; n < 15; n++) {
                            int level = lowFirst ? -1 : 0;
                            output[(index++)] = (byte) level;
                            output[(index++)] = inPhase ? (byte) level : (level == 0 ? (byte) -1 : (byte) 0);
                        }
                    }
                } else {
                    // 0: three cycles of 10 + 10 samples
                    for (int k = 0; k < 3; k++) {
                        for (int n = 0; n < 10; n++) {
                            int level = lowFirst ? 0 : -1;
                            output[(index++)] = (byte) level;
                            output[(index++)] = inPhase ? (byte) level : (level == 0 ? (byte) -1 : (byte) 0);
                        }
                        for (int n = 0; n < 10; n++) {
                            int level = lowFirst ? -1 : 0;
                            output[(index++)] = (byte) level;
                            output[(index++)] = inPhase ? (byte) level : (level == 0 ? (byte) -1 : (byte) 0);
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Encodes one packet at index, as Manchester when fsk is false or as a framed FSK burst when
     * true, and returns the new index. Each path first checks that the remaining space exceeds the
     * size estimateLength uses without its margin. If not, it prints the shortfall and returns
     * index unchanged, writing nothing. A null packet also returns index unchanged.
     */
    private int encodeFrame(byte[] data, byte[] output, int index, boolean fsk, boolean polarity,
            boolean inPhase) {
        if (data == null) {
            return index;
        }
        if (!fsk) {
            byte[] manchester = manchesterEncode(data);
            // Room needed: 16 lead-in transitions, 16 per encoded byte and 400 tail bytes.
            if (output.length - index > ((data.length * 2 + 5) * 16 + 16) * 10 + 400) {
                for (int i = 0; i < 16; i++) {
                    // Sixteen 1 transitions run ahead of the first start bit.
                    index += writeTransition(output, index, 1, polarity, inPhase);
                }
                for (int i = 0; i < manchester.length; i++) {
                    // start bit
                    int pos = index + writeTransition(output, index, 0, polarity, inPhase);
                    int ones = 0;
                    int mask = 1;
                    // Bits go least significant first as the mask moves up from 1; e.g. encoded
                    // byte 0x99 sends 1,0,0,1,1,0,0,1.
                    for (int bit = 0; bit < 8; bit++) {
                        int value = manchester[i] & mask;
                        if (value != 0) {
                            ones++;
                        }
                        pos += writeTransition(output, pos, value, polarity, inPhase);
                        mask <<= 1;
                    }
                    // parity bit, then stop bits
                    index = pos + writeTransition(output, pos, ones % 2 == 0 ? 0 : 1, polarity, inPhase);
                    for (int k = 0; k < 6; k++) {
                        index += writeTransition(output, index, 1, polarity, inPhase);
                    }
                }
                // Tail of up to ten 2400 Hz cycles (400 bytes), cut short at the end of the
                // buffer.
                for (int i = 0; i < 10 && index < output.length; i++) {
                    for (int n = 0; n < 10 && index < output.length; n++) {
                        output[(index++)] = 0;
                        output[(index++)] = (byte) (inPhase ? 0 : -1);
                    }
                    for (int n = 0; n < 10 && index < output.length; n++) {
                        output[(index++)] = -1;
                        output[(index++)] = (byte) (inPhase ? -1 : 0);
                    }
                }
                return index;
            }
            System.out.println("*************************"
                    + ((((data.length * 2 + 5) * 16 + 16) * 10 + 400) - output.length + index));
        } else {
            if (output.length - index > (data.length * 96 + 60) * 10 + 400) {
                // The FSK header is transitions 1,1,1 0,0,0 1,1,1, then 120 bytes of silence, then
                // 1,1,1. With the sync and closing patterns this makes the 60 ten-byte slots
                // counted in estimateLength.
                for (int i = 0; i < 3; i++) {
                    index += writeTransition(output, index, 1, polarity, inPhase);
                }
                for (int i = 0; i < 3; i++) {
                    index += writeTransition(output, index, 0, polarity, inPhase);
                }
                for (int i = 0; i < 3; i++) {
                    index += writeTransition(output, index, 1, polarity, inPhase);
                }
                for (int i = 0; i < 12; i++) {
                    for (int n = 0; n < 10; n += 2) {
                        // -128 is the PCM midpoint, so both channels are silent here.
                        output[(index++)] = -128;
                        output[(index++)] = -128;
                    }
                }
                for (int i = 0; i < 3; i++) {
                    index += writeTransition(output, index, 1, polarity, inPhase);
                }
                // sync pattern 000111, four times
                for (int i = 0; i < 4; i++) {
                    for (int k = 0; k < 3; k++) {
                        index += writeTransition(output, index, 0, polarity, inPhase);
                    }
                    for (int k = 0; k < 3; k++) {
                        index += writeTransition(output, index, 1, polarity, inPhase);
                    }
                }
                // polarity is passed on as lowFirst, so the two FSK passes start their cycles on
                // opposite levels.
                index = writeFskBits(data, output, index, polarity, inPhase);
                // closing pattern 000111, twice
                for (int i = 0; i < 2; i++) {
                    for (int k = 0; k < 3; k++) {
                        index += writeTransition(output, index, 0, polarity, inPhase);
                    }
                    for (int k = 0; k < 3; k++) {
                        index += writeTransition(output, index, 1, polarity, inPhase);
                    }
                }
                for (int i = 0; i < 10 && index < output.length; i++) {
                    for (int n = 0; n < 10 && index < output.length; n++) {
                        output[(index++)] = 0;
                        output[(index++)] = (byte) (inPhase ? 0 : -1);
                    }
                    for (int n = 0; n < 10 && index < output.length; n++) {
                        output[(index++)] = -1;
                        output[(index++)] = (byte) (inPhase ? -1 : 0);
                    }
                }
                return index;
            }
            System.out.println("***************************"
                    + ((data.length * 96 + 108) * 10 + 400 - output.length + index));
        }
        return index;
    }

    /**
     * Packs command into the next frame for the worker. command[1] is rewritten with mode flags
     * before each wrap, so the caller's array ends up holding the last flags used: flags|0x40 for
     * rfskOnly, otherwise flags|0x10. Without rfskOnly, one preamble is followed by four copies:
     * FSK polarity false (0x30), FSK polarity true (0x20), Manchester polarity true (0x30 bits
     * cleared), then Manchester polarity false (0x10).
     */
    public void prepareCommand(byte[] command, boolean rfskOnly) {
        byte flags = command[1];
        byte[] frame;
        int index;
        if (rfskOnly) {
            command[1] = (byte) (flags | 0x40);
            byte[] packet = wrapPacket(command);
            // 8000 covers the 200-cycle preamble from writePreamble.
            int length = estimateLength(packet, 0, 0, 1) + 8000;
            // A frame shorter than bufferSize is raised to the next multiple of 20 above it; e.g.
            // bufferSize 80000 gives 80020.
            frame = new byte[(length < bufferSize) ? (bufferSize / 20 + 1) * 20 : length];
            index = writeRfskFrame(packet, frame, writePreamble(frame, 0, 200));
        } else {
            command[1] = (byte) (flags | 0x30);
            byte[] fskMode2Packet = wrapPacket(command);
            int length = estimateLength(fskMode2Packet, 0, 2, 0);
            command[1] = (byte) (flags | 0x20);
            byte[] fskMode1Packet = wrapPacket(command);
            length += estimateLength(fskMode1Packet, 0, 1, 0);
            command[1] = (byte) (flags & ~0x30);
            byte[] manchMode1Packet = wrapPacket(command);
            length += estimateLength(manchMode1Packet, 1, 0, 0);
            command[1] = (byte) (flags | 0x10);
            byte[] manchMode2Packet = wrapPacket(command);
            // A single 8000-byte preamble serves all four copies.
            length += estimateLength(manchMode2Packet, 2, 0, 0) + 8000;
            frame = new byte[(length < bufferSize) ? (bufferSize / 20 + 1) * 20 : length];
            index = writePreamble(frame, 0, 200);
            index = encodeFrame(fskMode2Packet, frame, index, true, false, channelsInPhase);
            index = encodeFrame(fskMode1Packet, frame, index, true, true, channelsInPhase);
            index = encodeFrame(manchMode1Packet, frame, index, false, true, channelsInPhase);
            index = encodeFrame(manchMode2Packet, frame, index, false, false, channelsInPhase);
        }
        // The padding is either a continuing 2400 Hz tone or midpoint silence.
        if (continuousTone) {
            while (index < frame.length) {
                for (int j = 0; (j < 10) && (index < frame.length); j++) {
                    frame[(index++)] = 0;
                    frame[(index++)] = (byte) (channelsInPhase ? 0 : -1);
                }
                for (int j = 0; (j < 10) && (index < frame.length); j++) {
                    frame[(index++)] = -1;
                    frame[(index++)] = (byte) (channelsInPhase ? -1 : 0);
                }
            }
        } else {
            for (; index < frame.length; index++) {
                frame[index] = -128;
            }
        }
        // Assigning the frame hands it to the worker, which writes it on its next polling round.
        pendingFrame = frame;
        smoothSamples(frame);
    }

    /**
     * Fills 20000 stereo frames with a 2400 Hz square wave. Math.round(i / 10.0) rounds halves up,
     * so frames 0-4 are low, 5-14 high, 15-24 low and so on: a 20-frame period after a 5-frame
     * first half.
     */
    private void buildToneBuffer() {
        int count = (int) Math.round(20000);

        this.toneBuffer = new byte[count << 1];
        for (int i = 0; i < count; i++) {
            int index = i << 1;
            int sample = (int) Math.round(i / 10.0) % 2 == 0 ? 0 : -1;
            if (sample == 0) {
                this.toneBuffer[index] = 0;
                this.toneBuffer[(index + 1)] = ((byte) (channelsInPhase ? 0 : -1));
            } else {
                this.toneBuffer[index] = -1;
                this.toneBuffer[(index + 1)] = ((byte) (channelsInPhase ? -1 : 0));
            }
        }

        smoothSamples(this.toneBuffer);
    }

    private void mute() {
        // Sets the music stream to 0 with no flags, so no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /**
     * host must be assigned before prepareBuffers, because wrapPacket and manchesterEncode call
     * host.isSupported. One device model gets handshake payload {61, 1} and an FSK mode 1 copy in
     * its handshake buffer along with RFSK; every other model gets RFSK alone.
     */
    public AudioModem(CardSession host) {
        handshakeCommand = new byte[] { -15, 0 };
        state = 0;
        this.host = host;

        String model = Build.MODEL;
        if (model.equalsIgnoreCase("HUAWEI T8951")) {
            handshakeCommand[0] = 61;
            handshakeCommand[1] = 1;
            prepareBuffers(0, 1, 1);
        } else {
            prepareBuffers(0, 0, 1);
        }
        audioManager = this.host.getAudioManager();

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Level before any change; lowerVolume records it again when the worker starts, and
        // restoreVolume puts it back when the worker ends.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A fixed list of device models gets bass boost on the audio track; one other model plays
        // one step below maximum volume.
        if ((model.equalsIgnoreCase("MI 2"))
                || (model.equalsIgnoreCase("MI 2S"))
                || (model.equalsIgnoreCase("MI 2A"))
                || (model.equalsIgnoreCase("ZTE V988"))
                || (model.equalsIgnoreCase("MOTOROLA XT910"))
                || (model.equalsIgnoreCase("HUAWEI P6-U06"))
                || (model.equalsIgnoreCase("HUAWEI MT1-U06"))
                || (model.equalsIgnoreCase("HUAWEI MT1-T00"))
                || (model.equalsIgnoreCase("HUAWEI G520-5000"))
                || (model.equalsIgnoreCase("HUAWEI D2-2010"))
                || (model.equalsIgnoreCase("HTC Z560E"))
                || (model.equalsIgnoreCase("HTC X920E"))
                || (model.equalsIgnoreCase("HTC T329T"))
                || (model.equalsIgnoreCase("HTC T329D"))
                || (model.equalsIgnoreCase("HTC T328W"))
                || (model.equalsIgnoreCase("HTC T327W"))
                || (model.equalsIgnoreCase("HTC T327T"))
                || (model.equalsIgnoreCase("HTC T327D"))
                || (model.equalsIgnoreCase("HTC T320E"))
                || (model.equalsIgnoreCase("HTC S710D"))
                || (model.equalsIgnoreCase("HTC T528T"))
                || (model.equalsIgnoreCase("HTC 606W"))) {
            useBassBoost = true;
        } else if ((model.equalsIgnoreCase("GT-I9152"))) {
            volumeReduction = 1;
        }
    }

    private void restoreVolume() {
        // Resets the stream only when it differs from the saved level.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != savedVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    savedVolume, 0);
        }
    }

    /**
     * Records the current level in savedVolume, then sets the music stream to its maximum minus
     * step, so step 0 means full volume whatever the level was before.
     */
    private void lowerVolume(int step) {
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume
                - step, 0);
    }

    /**
     * Body of the worker thread. It returns when running goes false, after a fatal write result,
     * or after a failed setup.
     */
    private void runPlayback() {
        try {
            if (audioTrack != null) {
                if ((useBassBoost) && (bassBoost != null)) {
                    bassBoost.release();
                    bassBoost = null;
                }
                audioTrack.stop();
                audioTrack.release();
            }

            // Streaming track at 48000 Hz, stereo (12), 8-bit PCM (3) and MODE_STREAM (1), sized
            // to bufferSize.
            audioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC, 48000, 12, 3,
                    bufferSize, 1);

            lowerVolume(volumeReduction);

            if (useBassBoost) {
                try {
                    bassBoost = new BassBoost(0, audioTrack.getAudioSessionId());
                    // 1000 is the top of BassBoost's strength range.
                    bassBoost.setStrength((short) 1000);
                    bassBoost.setEnabled(true);
                } catch (Exception ignore) {
                }
            }
            audioTrack.play();
            // The handshake buffer plays before running is set.
            audioTrack.write(outputBuffer, 0, outputBuffer.length);
            audioTrack.flush();
        } catch (Exception e) {
            if (host.isSupported())
                e.printStackTrace();
            // A setup failure is reported once and the method returns without setting running, so
            // isRunning stays false.
            host.onError(ErrorCode.AUDIO_TRACK_INIT_ERROR);
            return;
        }

        running = true;
        try {
            while (running) {
                int result;
                try {
                    // wait up to five rounds for a frame to send
                    int retries = 0;
                    while (retries < 5) {
                        if (!running) {
                            // Returning from here still runs the finally block below, which
                            // releases the track and restores the volume.
                            return;
                        }
                        if (pendingFrame != null) {
                            break;
                        }
                        // Right after a frame was sent, the five checks run back to back;
                        // otherwise the wait is at most about 200 ms.
                        if (!frameJustSent)
                            Thread.sleep(40L);
                        retries++;
                    }

                    lock.lock();
                    result = -1;
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                try {
                    // With no frame, the idle tone plays if enabled, and frameJustSent is cleared
                    // so the next rounds sleep again.
                    if (pendingFrame == null) {
                        if (continuousTone) {
                            result = audioTrack.write(toneBuffer, 0,
                                    toneBuffer.length);
                            audioTrack.flush();
                        }
                        frameJustSent = false;
                    } else {
                        if ((useBassBoost) && (bassBoost != null)) {
                            bassBoost.release();
                            bassBoost = null;
                        }
                        // Each frame gets its own track sized to the frame, so one write carries
                        // the whole frame; a new bass boost is attached to the new session.
                        audioTrack.release();
                        audioTrack = new AudioTrack(
                                AudioManager.STREAM_MUSIC, 48000,
                                12, 3, pendingFrame.length, 1);

                        if (useBassBoost) {
                            try {
                                bassBoost = new BassBoost(0, audioTrack.getAudioSessionId());
                                bassBoost.setStrength((short) 1000);
                                bassBoost.setEnabled(true);
                            } catch (Exception ignore) {
                            }
                        }
                        audioTrack.play();
                        result = audioTrack.write(pendingFrame, 0,
                                pendingFrame.length);

                        audioTrack.flush();
                        pendingFrame = null;
                        // This lets the next polling round skip its sleeps.
                        frameJustSent = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    lock.unlock();
                    // -3 and -2 are AudioTrack.ERROR_INVALID_OPERATION and ERROR_BAD_VALUE; either
                    // one is reported and ends the loop.
                    if ((result == -3) || (result == -2)) {
                        host.onError(ErrorCode.AUDIO_TRACK_ERROR);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            try {
                if ((useBassBoost) && (bassBoost != null)) {
                    bassBoost.release();
                    bassBoost = null;
                }
                // 1 is PLAYSTATE_STOPPED; any other state is paused before release.
                if (audioTrack.getPlayState() != 1) {
                    audioTrack.pause();
                }
                audioTrack.release();
            } catch (Exception e) {
                System.err.println("unexcept audiotrack status!");
                e.printStackTrace();
            }
            audioTrack = null;
            // Puts back the level that lowerVolume saved when playback started.
            restoreVolume();
        }
    }

    /**
     * Softens edges: where a frame's left sample differs from the previous frame's, both frames
     * move halfway toward the 128 midpoint, so 0 becomes 64 and -1 becomes -65 while -128 stays as
     * it is. After an edit the index moves four bytes, so the frame right after an edited one is
     * not compared; an unchanged frame moves it two. It reads idx + 1, so the array length must be
     * even, as every buffer built here is.
     */
    private void smoothSamples(byte[] samples) {
        for (int idx = 0; idx < samples.length; idx += 2) {
            if (idx >= 2) {
                if (samples[idx] == samples[(idx - 2)]) {
                    continue;
                }
                samples[(idx - 2)] = ((byte) (((samples[(idx - 2)] & 0xff) + 128) / 2));
                samples[idx] = ((byte) (((samples[idx] & 0xff) + 128) / 2));
                samples[(idx - 1)] = ((byte) (((samples[(idx - 1)] & 0xff) + 128) / 2));
                samples[(idx + 1)] = ((byte) (((samples[(idx + 1)] & 0xff) + 128) / 2));
            } else {
                // The first frame is always halved.
                samples[0] = ((byte) (((samples[0] & 0xff) + 128) / 2));
                samples[1] = ((byte) (((samples[1] & 0xff) + 128) / 2));
            }
            idx += 2;
        }
    }

    /**
     * Order matters: buildOutputBuffer sizes bufferSize from toneBuffer.length, so the tone must
     * exist first.
     */
    private void prepareBuffers(int manch, int fsk, int rfsk) {
        buildToneBuffer();
        buildOutputBuffer(manch, fsk, rfsk);
    }

    private void buildOutputBuffer(int manch, int fsk, int rfsk) {
        byte[] data = wrapPacket(handshakeCommand);
        // Twice AudioTrack's minimum buffer for 48000 Hz 8-bit stereo.
        int minSize = this.bufferSize = AudioTrack.getMinBufferSize(48000, 12, 3) << 1;
        if (minSize < toneBuffer.length * 2) {
            bufferSize = (toneBuffer.length * 2);
        }
        // 8010 covers the 8000-byte preamble written below plus margin.
        int len = estimateLength(data, manch, fsk, rfsk) + 8010;
        outputBuffer = new byte[(len < bufferSize) ? (bufferSize / 20 + 1) * 20
                : len];
        int index = 0;
        // Same pattern as writePreamble, but bounded by the buffer length: two half-amplitude
        // cycles, then full-scale ones, 40 bytes per cycle.
        for (int packetCount = 0; packetCount < 200 && index < outputBuffer.length; packetCount++) {
            for (int zeroCount = 0; zeroCount < 10; zeroCount++) {
                if (index >= outputBuffer.length) {
                    break;
                }
                if (packetCount < 2) {
                    outputBuffer[(index++)] = 64;
                    outputBuffer[(index++)] = ((byte) (channelsInPhase ? 64 : -64));
                } else {
                    outputBuffer[(index++)] = 0;
                    outputBuffer[(index++)] = ((byte) (channelsInPhase ? 0 : -1));
                }
            }
            for (int oneCount = 0; oneCount < 10; oneCount++) {
                if (index >= outputBuffer.length) {
                    break;
                }
                if (packetCount < 2) {
                    outputBuffer[(index++)] = -64;
                    outputBuffer[(index++)] = (byte) (channelsInPhase ? -64
                            : 64);
                } else {
                    outputBuffer[(index++)] = -1;
                    outputBuffer[(index++)] = (byte) (channelsInPhase ? -1
                            : 0);
                }
            }
        }

        index = writeRfskFrame(data, outputBuffer, index);
        if (continuousTone) {
            while (index < outputBuffer.length) {
                for (int tempIndex = 0; tempIndex < 10; tempIndex++) {
                    if (index >= outputBuffer.length) {
                        break;
                    }
                    outputBuffer[(index++)] = 0;
                    outputBuffer[(index++)] = ((byte) (channelsInPhase ? 0 : -1));
                }
                for (int tempIndex = 0; tempIndex < 10; tempIndex++) {
                    if (index >= outputBuffer.length) {
                        break;
                    }
                    outputBuffer[(index++)] = -1;
                    outputBuffer[(index++)] = ((byte) (channelsInPhase ? -1 : 0));
                }
            }
        } else {
            for (; index < outputBuffer.length; index++) {
                outputBuffer[index] = -128;
            }
        }

        smoothSamples(outputBuffer);
    }

    /**
     * Returns 2n+5 bytes: two fixed bytes of -67, three zero bytes, then two bytes per input byte,
     * high nibble first; e.g. 0xA5 becomes 0x99 then 0x66.
     */
    private byte[] manchesterEncode(byte[] buffer) {
        int length = 2 * buffer.length + 5;
        byte[] encoded = new byte[length];
        for (int k = 0; k < 2; k++) {
            encoded[k] = -67;
        }
        // each nibble becomes one byte: every bit is sent as the pair 10 (set) or 01 (clear)
        for (int k = 0; k < buffer.length; k++) {
            byte b = buffer[k];
            int high = (b & 0x80) != 0 ? 0x80 : 0x40;
            high |= (b & 0x40) != 0 ? 0x20 : 0x10;
            high |= (b & 0x20) != 0 ? 0x08 : 0x04;
            high |= (b & 0x10) != 0 ? 0x02 : 0x01;
            encoded[k * 2 + 5] = ((byte) (high & 0xff));

            int low = (b & 0x8) != 0 ? 0x80 : 0x40;
            low |= (b & 0x4) != 0 ? 0x20 : 0x10;
            low |= (b & 0x2) != 0 ? 0x08 : 0x04;
            low |= (b & 0x1) != 0 ? 0x02 : 0x01;
            encoded[k * 2 + 6] = ((byte) (low & 0xff));
        }
        if (host.isSupported()) {
            System.out.println("Sending Manchester:");
            for (int l = 0; l < length; l++)
                System.out.printf("%02X", Byte.valueOf(encoded[l]));
            System.out.println();
        }
        return encoded;
    }

    /**
     * Builds a frame in the modes set by setModes, hands it to the worker through pendingFrame and
     * returns its length in bytes.
     */
    public int prepareFrame(byte[] paramArrayOfByte) {
        byte[] arrayOfByte;
        // The size comes from the static modes set through setModes, so change the modes before
        // calling this, not between estimating and filling.
        // fillSignal writes one 8000-byte preamble before each selected signal group.
        int preambles = (AudioModem.manchMode >= 1 && AudioModem.manchMode <= 4 ? 1 : 0)
                + (AudioModem.fskMode >= 1 && AudioModem.fskMode <= 4 ? 1 : 0)
                + (AudioModem.rfskMode != 0 ? 1 : 0);
        int i = estimateLength(paramArrayOfByte, AudioModem.manchMode, AudioModem.fskMode, AudioModem.rfskMode)
                + 8000 * Math.max(1, preambles);
        // A short frame gets the same round-up above bufferSize as in prepareCommand.
        i = i < bufferSize ? (bufferSize / 20 + 1) * 20 : i;
        arrayOfByte = new byte[i];

        fillSignal(paramArrayOfByte, arrayOfByte, 0);
        pendingFrame = arrayOfByte;

        smoothSamples(arrayOfByte);

        return i;
    }

    /**
     * Stores the three selectors in static fields, so the change reaches every instance and
     * applies from the next prepareFrame.
     */
    public void setModes(int manchMode, int fskMode, int rfskMode) {
        AudioModem.manchMode = manchMode;
        AudioModem.fskMode = fskMode;
        AudioModem.rfskMode = rfskMode;

        if (host.isSupported())
            System.out.println("CMD_MANCH_FLAG = " + AudioModem.manchMode + " CMD_FSK_FLAG = " + AudioModem.fskMode
                    + " CMD_RFSK_FLAG = " + AudioModem.rfskMode);
    }

    /**
     * Runs the playback loop on the calling thread and blocks until it ends.
     */
    public static void startPlayback(AudioModem modem) {
        modem.runPlayback();
    }

    /**
     * Writes each selected group behind its own 8000-byte preamble in the order Manchester, FSK,
     * RFSK, then pads the rest. Modes 3 and 4 send the packet twice with opposite polarities: 3
     * starts with polarity true and 4 with polarity false. A mode outside 1 to 4 writes nothing
     * for that group.
     */
    private void fillSignal(byte[] data, byte[] output, int index) {
        int manch = AudioModem.manchMode;
        if (manch == 1) {
            index = encodeFrame(data, output, writePreamble(output, index, 200),
                    false, true, channelsInPhase);
        } else if (manch == 2) {
            index = encodeFrame(data, output, writePreamble(output, index, 200),
                    false, false, channelsInPhase);
        } else if (manch == 3) {
            index = encodeFrame(data, output, encodeFrame(data, output, writePreamble(output, index, 200),
                    false, true, channelsInPhase), false, false, channelsInPhase);
        } else if (manch == 4) {
            index = encodeFrame(data, output, encodeFrame(data, output, writePreamble(output, index, 200),
                    false, false, channelsInPhase), false, true, channelsInPhase);
        }
        int fsk = AudioModem.fskMode;
        if (fsk == 1) {
            index = encodeFrame(data, output, writePreamble(output, index, 200),
                    true, true, channelsInPhase);
        } else if (fsk == 2) {
            index = encodeFrame(data, output, writePreamble(output, index, 200),
                    true, false, channelsInPhase);
        } else if (fsk == 3) {
            index = encodeFrame(data, output, encodeFrame(data, output, writePreamble(output, index, 200),
                    true, true, channelsInPhase), true, false, channelsInPhase);
        } else if (fsk == 4) {
            index = encodeFrame(data, output, encodeFrame(data, output, writePreamble(output, index, 200),
                    true, false, channelsInPhase), true, true, channelsInPhase);
        }
        if (rfskMode != 0) {
            index = writeRfskFrame(data, output, writePreamble(output, index, 200));
        }
        if (continuousTone) {
            while (index < output.length) {
                for (int i = 0; i < 10; i++) {
                    if (index >= output.length) {
                        break;
                    }
                    output[(index++)] = 0;
                    output[(index++)] = ((byte) (channelsInPhase ? 0 : -1));
                }
                for (int i = 0; i < 10; i++) {
                    if (index >= output.length) {
                        break;
                    }
                    output[(index++)] = -1;
                    output[(index++)] = ((byte) (channelsInPhase ? -1 : 0));
                }
            }
        } else {
            for (; index < output.length; index++)
                output[index] = -128;
        }
    }

    /**
     * Writes every bit through writeSymbol, low level first, then 128 cycles of 2400 Hz tone (5120
     * bytes), and returns the index after the tone. Nothing checks bounds, so callers reserve
     * estimateLength's RFSK size; e.g. byte 0x01 takes 28 + 7*40 = 308 bytes before the tail.
     */
    private int writeRfskFrame(byte[] data, byte[] output, int index) {
        if (data == null) {
            return index;
        }

        // bits are sent least significant first
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < 8; j++) {
                byte bit = (byte) (data[i] >> j & 1);
                index += writeSymbol(output, index, bit != 0 ? 1 : 0, true, channelsInPhase);
            }
        }

        for (int cycle = 0; cycle < 128; cycle++) {
            for (int k = 0; k < 10; k++) {
                output[(index++)] = 0;
                output[(index++)] = ((byte) (channelsInPhase ? 0 : -1));
            }
            for (int k = 0; k < 10; k++) {
                output[(index++)] = -1;
                output[(index++)] = ((byte) (channelsInPhase ? -1 : 0));
            }
        }

        return index;
    }

    /**
     * Writes cycles periods of 20 stereo frames (40 bytes each), so 8000 bytes for the 200 used
     * here. The first two are at half amplitude (64 and -64), the rest at full scale. Returns the
     * index after the last byte; callers reserve the space, since nothing checks bounds.
     */
    private int writePreamble(byte[] data, int index, int cycles) {
        for (int i = 0; i < cycles; i++) {
            for (int j = 0; j < 10; j++) {
                if (i < 2) {
                    data[(index++)] = 64;
                    data[(index++)] = ((byte) (channelsInPhase ? 64 : -64));
                } else {
                    data[(index++)] = 0;
                    data[(index++)] = ((byte) (channelsInPhase ? 0 : -1));
                }
            }

            for (int j = 0; j < 10; j++) {
                if (i < 2) {
                    data[(index++)] = -64;
                    data[(index++)] = ((byte) (channelsInPhase ? -64 : 64));
                } else {
                    data[(index++)] = -1;
                    data[(index++)] = ((byte) (channelsInPhase ? -1 : 0));
                }
            }
        }
        return index;
    }
}
