/*
 * Drives one card-reader session over the audio jack. It decodes incoming frames, acknowledges and
 * reassembles multi-frame responses, sends the remaining blocks of a long command as each ack
 * arrives, and reports results, timeouts and errors to the listener from reader.readConfig().
 * Protocol state (the alternating sequence toggle, block counters, ack wait and resend counts)
 * lives in this object and is reached mostly through reader.readAudio(). Timers are armed through
 * the detector's schedule(cmd, delay): in HeadsetMonitor's loop command 5 runs resendIfNeeded, 1
 * runs retryStart and 3 runs resetState, and a non-positive delay disarms the pending timer.
 * parseKsn marks the session initialized, which stops retryStart from retrying.
 */
package com.newland.audio.jack;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import com.swiper.api.Device2;

final class CardSession {

    /**
     * Owner that supplies the transmitter, decoder, listener, shared buffers and timer; every
     * callback and frame send goes through it.
     */
    final HeadsetSwiper reader;

    /**
     * Set by parseKsn once an identity frame of a known type arrives; while false, retryStart may
     * restart the transmitter.
     */
    private boolean initialized;

    /**
     * Hex text of the eight key-serial bytes from the last identity frame; empty until one is
     * parsed, or when the frame is too short.
     */
    private String ksn;

    /**
     * Low six bits of byte 4 of a 0x3A identity frame.
     */
    private int slot;

    /**
     * Counts consecutive decode failures; returns to 0 when the result code is 0 or on the fourth
     * failure.
     */
    private int retryCount;

    /**
     * Set when a 0xF1-typed frame is answered, so only the first one gets a reply; retryStart
     * clears it.
     */
    boolean sending;

    /**
     * Set when an exchange completes or is reset and by parseKsn; isCmdPending exposes it.
     */
    private boolean cmdPending;

    /**
     * Number of blocks in the multi-frame command being sent; 0 means no multi-frame send is in
     * progress, which is also required before data frames are accepted.
     */
    private int blockTotal;

    /**
     * Zero-based index of the block last sent; the block at blockTotal - 1 is the final one.
     */
    private int blockIndex;

    /**
     * Expected sequence bit (0x10 in the control nibble); it flips on each accepted ack or new
     * data frame, so a repeat carrying the old bit is seen as a duplicate.
     */
    private boolean toggle;

    /**
     * True from sending a command frame until its ack arrives; while set, data frames are not
     * consumed and resendIfNeeded may resend.
     */
    private boolean waitingAck;

    private byte cachedData[];

    /**
     * Error passed on by onError, held only for the duration of the listener call.
     */
    private ErrorCode lastError;

    private Context context;
	/**
	 * Resend count for the frame awaiting ack: resendIfNeeded increments it, and it is folded into
	 * totalSent when the ack arrives.
	 */
	private int pendingBytes;
	/**
	 * Accumulated resend count for the current exchange, reported through onResponse or
	 * onResponseTimeout and then zeroed.
	 */
	private int totalSent;
	/**
	 * Payload bytes gathered so far for a multi-frame response.
	 */
	private int receivedLength;

    /**
     * Accepts only frames whose type byte (index 3) is 0x3A or 0x3B; other types, null, or frames
     * under 4 bytes return without changing state. A known type marks the session initialized even
     * when the frame is too short to carry the serial, which then stays empty.
     */
    private void parseKsn(byte[] cmd) {

    	System.out.println("上电成功！！！！！！！！！！！！！！");

        String ksn = "";
        if (cmd == null || cmd.length < 4) {
            return;
        }
        switch (cmd[3]) {
            case 0x3A:
                if (cmd.length >= 15) {
                    byte version = cmd[4];
                    byte slot = (byte) (version & 0x3F);
                    this.slot = slot;
                    // Bytes 5..12 become 16 upper-case hex digits, e.g. bytes 0x01 to 0x08 give
                    // 0102030405060708.
                    ksn = new StringBuilder()
                            .append(String.format("%02X", cmd[5]))
                            .append(String.format("%02X", cmd[6]))
                            .append(String.format("%02X", cmd[7]))
                            .append(String.format("%02X", cmd[8]))
                            .append(String.format("%02X", cmd[9]))
                            .append(String.format("%02X", cmd[10]))
                            .append(String.format("%02X", cmd[11]))
                            .append(String.format("%02X", cmd[12]))
                            .toString();

                    System.out.println("Ver:" + version + "\nksn:" + ksn);
                    System.out.println("SDK:3.2.1_ME11");
                }
                break;
            case 0x3B:
                if (cmd.length >= 27) {
                    // This layout needs at least 27 bytes and takes the serial from bytes 17..24;
                    // slot is not updated.
                    ksn = new StringBuilder()
                            .append(String.format("%02X", cmd[17]))
                            .append(String.format("%02X", cmd[18]))
                            .append(String.format("%02X", cmd[19]))
                            .append(String.format("%02X", cmd[20]))
                            .append(String.format("%02X", cmd[21]))
                            .append(String.format("%02X", cmd[22]))
                            .append(String.format("%02X", cmd[23]))
                            .append(String.format("%02X", cmd[24]))
                            .toString();
                }
                break;
            default:
                return;
        }
        initialized = true;
        cmdPending = true;
        this.ksn = ksn;
        // Publishes the serial text to the reader; recording then starts only when the reader
        // status is non-zero.
        reader.writePendingText(ksn);
        if (reader.readStatus() != 0) {
            startRecording();
        }
    }

    /**
     * Moves the reader to the waiting-for-device state and tells the listener, if one is set.
     */
    public void onWaiting() {
        reader.writeState(Device2.State.STATE_WAITING_FOR_DEVICE);
        if (reader.readConfig() != null) {
            reader.readConfig().onWaitingForDevice();
        }
    }

    /**
     * Arms command 5 so that, after delay milliseconds, the saved frame is resent if it is still
     * unacknowledged.
     */
    public void scheduleCommand(int delay) {
        reader.readAudio().scheduleDelayed(5, delay);
    }

    /**
     * Arms command 1, which calls retryStart when it fires.
     */
    public void scheduleStep(long delay) {
        reader.readAudio().scheduleDelayed(1, delay);
    }

    /**
     * Arms command 3 with a 4000 ms limit; if it fires, resetState abandons the exchange and
     * reports a timeout.
     */
    public void scheduleTimeout() {
        reader.readAudio().scheduleDelayed(3, 4000L);
    }

    /**
     * Calls the detector directly on this instance; with delay -1 it replaces the pending command
     * and clears the deadline, cancelling whatever timer was armed.
     */
    private void scheduleDelayed(int cmd, long delay) {
        reader.readDetector().schedule(cmd, delay);
    }

    /**
     * Here, as in reset and abort, listener callbacks are skipped when the reader is disabled.
     */
    public void onReady() {
        if (!reader.readEnabled()) {
            return;
        }
        if (reader.readConfig() != null) {
            reader.readConfig().onReady();
        }
    }

    /**
     * Sets reader status 3 along with the recording state before telling the listener.
     */
    public void startRecording() {
        reader.writeStatus(3);
        reader.writeState(Device2.State.STATE_RECORDING);
        if (reader.readConfig() != null) {
            reader.readConfig().onStartRecording();
        }
    }

    /**
     * Clears the published serial text before stopping, then reports both onReset and onStopped.
     */
    public void reset() {
        reader.writePendingText("");
        reader.stop();
        if (!reader.readEnabled()) {
            return;
        }
        if (reader.readConfig() != null) {
            reader.readConfig().onReset();
            reader.readConfig().onStopped();
        }
    }

    /**
     * Stops the reader and reports onAborted; reached when retryStart gives up or when command 0
     * expires.
     */
    public void abort() {
        reader.stop();
        if (!reader.readEnabled()) {
            return;
        }
        if (reader.readConfig() != null) {
            reader.readConfig().onAborted();
        }
    }

    /**
     * Counts start attempts in the reader's result value and does nothing once initialized. With
     * the counter starting at 0, the first call makes it 1 and retries: it clears the decoder,
     * stops the transmitter, restarts it after 50 ms unless the reader is idle, and arms command 1
     * for 3500 ms. The next expiry makes it 2 and aborts.
     */
    public void retryStart() {
        reader.writeResult(reader.readResult() + 1);
        if (!initialized) {
            if (reader.readResult() <= 1) {
                sending = false;
                reader.readDecoder().clear();
                reader.readTransmitter().stop();
                if (reader.readState() != Device2.State.STATE_IDLE) {
                	System.out.println("retry start...");
                    try {
                        // Short pause between stopping and restarting the transmitter.
                        Thread.sleep(50L);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    reader.readTransmitter().start();
                }
                scheduleStep(3500L);
            } else {
                abort();
            }
        }
    }

public boolean isSupported() {
    return false;
}



    /**
     * Handles one decoded batch. A failed decode only updates retryCount; a successful one walks
     * its frames in order, stopping at the first null frame and skipping frames under 4 bytes, and
     * dispatches on the type byte at index 3.
     */
    public void onDataReceived(DecodeResult res) {
        if (res.getStatus() != 0) {
            res.getStatus();
            // The counter rises on each failure and goes back to 0 on code 0 or when it would pass
            // 3, e.g. the fourth failure in a row resets it.
            if (res.code == 0 || ++retryCount > 3) {
                retryCount = 0;
            }
        }
        else {
            for (int i = 0; i < res.getFrameCount(); i++) {
                byte[] packet = res.getFrame(i);
                if (packet == null) {
                    break;
                }
                if (packet.length < 4) {
                    continue;
                }
                switch (packet[3]) {
                    case 0x11:
                        // High nibble of byte 1 holds the flags: 0x20 ack, 0x40 response that also
                        // acknowledges our command, 0x80 more frames follow (or a middle block),
                        // 0x10 sequence bit.
                        byte control = (byte) (packet[1] & 0xF0);
                        if ((control & 0x20) != 0) {
                            // An ack counts only when its sequence bit matches toggle; a stale ack
                            // carrying the other bit is ignored.
                            if (((control & 0x10) != 0 && reader.readAudio().toggle) || ((control & 0x10) == 0 && !reader.readAudio().toggle)) {
                                // Multi-frame send: while blocks remain and pending data exists,
                                // each valid ack sends the next block and continues to the next
                                // frame with waitingAck still set; otherwise this ack ends the
                                // send.
                                if (reader.readAudio().blockTotal != 0) {
                                    // 多帧
                                    if (reader.readAudio().blockIndex != reader.readAudio().blockTotal - 1 && reader.readPendingData() != null) {
                                        // 处理下一段数据
                                        reader.readAudio().blockIndex++;
                                        reader.readAudio().toggle = !reader.readAudio().toggle;
                                        byte head = 0;
                                        // Reaching blockTotal - 1 means the block just selected is
                                        // the last one.
                                        if (reader.readAudio().blockIndex == reader.readAudio().blockTotal - 1) {
                                            // 最后一帧
                                            if (reader.readAudio().toggle) {
                                                head |= 0x10;
                                            }
                                            // The final block holds whatever follows index * block
                                            // size, e.g. 70 pending bytes, block size 32 and index
                                            // 2 leave 6 bytes, placed after the 0x11 prefix.
                                            byte[] buf = new byte[1 + reader.readPendingData().length - blockIndex * HeadsetSwiper.getBlockSize()];
                                            System.arraycopy(reader.readPendingData(), blockIndex * HeadsetSwiper.getBlockSize(), buf, 1, reader.readPendingData().length - blockIndex * HeadsetSwiper.getBlockSize());
                                            buf[0] = 0x11;
                                            byte[] frame = HeadsetSwiper.encodeFrame(buf, head);
                                            reader.readDecoder().clear();
                                            reader.writeSentFrame(frame);
                                            // The resend delay is the send result divided by 96
                                            // plus 800 ms, e.g. 9600 gives 900 ms; resendIfNeeded
                                            // reuses this shared delay.
                                            HeadsetSwiper.setSendDelay(reader.readTransmitter().send(frame) / 96 + 800);
                                            reader.readAudio().scheduleCommand(HeadsetSwiper.getSendDelay());
                                            reader.readAudio().waitingAck = true;
                                            reader.readAudio().totalSent += reader.readAudio().pendingBytes;
                                            reader.readAudio().pendingBytes = 0;
                                            continue;
                                        } else {
                                            // 中间帧
                                            if (reader.readAudio().toggle) {
                                                // Middle blocks carry 0x80 plus the sequence bit;
                                                // the final block carries only the sequence bit.
                                                head |= 0x90;
                                            } else {
                                                head |= 0x80;
                                            }
                                            // A middle block is exactly one block size of data
                                            // after the 0x11 prefix.
                                            byte[] buf = new byte[1 + HeadsetSwiper.getBlockSize()];
                                            System.arraycopy(reader.readPendingData(), blockIndex * HeadsetSwiper.getBlockSize(), buf, 1, HeadsetSwiper.getBlockSize());
                                            buf[0] = 0x11;
                                            byte[] frame = HeadsetSwiper.encodeFrame(buf, head);
                                            reader.readDecoder().clear();
                                            reader.writeSentFrame(frame);
                                            HeadsetSwiper.setSendDelay(reader.readTransmitter().send(frame) / 96 + 800);
                                            reader.readAudio().scheduleCommand(HeadsetSwiper.getSendDelay());
                                            reader.readAudio().waitingAck = true;
                                            reader.readAudio().totalSent += reader.readAudio().pendingBytes;
                                            reader.readAudio().pendingBytes = 0;
                                            continue;
                                        }
                                    } else {
                                        // 进入多帧分支，最后一帧
                                        reader.readAudio().toggle = !reader.readAudio().toggle;
                                        // Ack of the final block clears the block counters and
                                        // drops the pending data.
                                        reader.readAudio().blockTotal = 0;
                                        reader.readAudio().blockIndex = 0;
                                        reader.writePendingData(null);
                                    }
                                } else {
                                    reader.readAudio().toggle = !reader.readAudio().toggle;
                                }
                                // Common completion for an accepted ack: the resend count joins
                                // totalSent, the saved frame is dropped so nothing is resent, and
                                // a new command may be sent.
                                reader.readAudio().waitingAck = false;
                                reader.readAudio().totalSent += reader.readAudio().pendingBytes;
                                reader.readAudio().pendingBytes = 0;
                                reader.writeSentFrame(null);
                                reader.readAudio().cmdPending = true;
                            }
                        } else if ((control & 0x40) != 0) {
                            // Needs 6 bytes: a 4-byte header and 2 trailing bytes around the
                            // payload.
                            if (packet.length < 6) {
                                break;
                            }
                            // Completes the state as for an ack, then sends back an ack frame with
                            // head 0x20 plus the new toggle as sequence bit before delivering the
                            // payload.
                            reader.readAudio().toggle = !reader.readAudio().toggle;
                            reader.readAudio().waitingAck = false;
                            reader.readAudio().totalSent += reader.readAudio().pendingBytes;
                            reader.readAudio().pendingBytes = 0;
                            reader.writeSentFrame(null);
                            reader.readAudio().cmdPending = true;

                            byte[] buf = new byte[1];
                            buf[0] = 0x11;
                            byte head = 0x20;
                            if (reader.readAudio().toggle) {
                                head |= 0x10;
                            }
                            byte[] frame = HeadsetSwiper.encodeFrame(buf, head);
                            reader.readDecoder().clear();
                            int size = reader.readTransmitter().send(frame);
                            // 延时等待发送完成
                            try {
                                // Sleeps for the send result / 96 ms so the ack finishes before
                                // the listener runs.
                                Thread.sleep(size / 96);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Payload is bytes 4 up to length - 2, e.g. a 10-byte frame gives the
                            // 4 bytes at 4..7.
                            byte[] resp = new byte[packet.length - 6];
                            System.arraycopy(packet, 4, resp, 0, resp.length);
                            onResponse(resp);
                        } else if (reader.readAudio().blockTotal == 0 && !reader.readAudio().waitingAck) {
                            if (packet.length < 6) {
                                break;
                            }
                            // Cancels the pending response timer; it is re-armed below unless the
                            // response completes.
                            scheduleDelayed(3, -1L);
                            int seqBit = control & 0x10;
                            // A new frame (sequence bit equals toggle) is acked, appended and
                            // flips the expectation; a repeat with the other bit is acked again
                            // but not appended, so a lost ack does not duplicate data.
                            if ((seqBit != 0 && reader.readAudio().toggle) || ((seqBit == 0) && !reader.readAudio().toggle)) {
                                reader.readAudio().toggle = !reader.readAudio().toggle;
                                byte[] buf = new byte[1];
                                buf[0] = 17;
                                // Ack head echoes the received sequence bit: 0x30 when it is set,
                                // 0x20 when clear.
                                byte head = (byte) (seqBit != 0 ? 48 : 32);
                                byte[] frame = HeadsetSwiper.encodeFrame(buf, head);
                                reader.readDecoder().clear();
                                int size = reader.readTransmitter().send(frame);

                                byte[] data;
                                // Appends this payload to the bytes gathered from earlier frames
                                // of the same response.
                                if (reader.readResponseData() != null) {
                                    byte[] temp = reader.readResponseData();
                                    data = new byte[temp.length + packet.length - 6];
                                    System.arraycopy(temp, 0, data, 0, temp.length);
                                    System.arraycopy(packet, 4, data, temp.length, packet.length - 6);
                                } else {
                                    data = new byte[packet.length - 6];
                                    System.arraycopy(packet, 4, data, 0, data.length);
                                }
                                reader.writeResponseData(data);
                                reader.readAudio().receivedLength += packet.length - 6;
                                // A clear 0x80 marks the last frame: wait for the ack to play,
                                // deliver the whole response, and reset the accumulation.
                                if ((control & 0x80) == 0) {
                                    // 延时等待发送完成
                                    try {
                                        Thread.sleep(size / 96);
                                        System.out.println("" + size / 96);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    onResponse(reader.readResponseData());
                                    reader.writeResponseData(null);
                                    reader.readAudio().receivedLength = 0;
                                    break;
                                }
                            } else {
                                byte[] buf = new byte[1];
                                buf[0] = 17;
                                byte head = (byte) (seqBit != 0 ? 48 : 32);
                                byte[] frame = HeadsetSwiper.encodeFrame(buf, head);
                                reader.readDecoder().clear();
                                reader.readTransmitter().send(frame);
                            }

                            // More frames are expected, so the 4000 ms response timeout is
                            // re-armed.
                            scheduleTimeout();
                        }
                        break;
                    case 0x3A:
                    case 0x3B:
                        // Cancels the reader's timeout and the pending retry timer before parsing,
                        // so retryStart does not fire after a successful start.
                        HeadsetSwiper.cancelTimeoutOf(reader);
                        scheduleDelayed(1, -1L);
                        parseKsn(packet);
                        break;
                    // Type 0xF1 (-15 as a signed byte) is answered once with 0xF2 and its byte 4,
                    // until sending is cleared.
                    case -15:
                        if (sending || packet.length < 5) {
                            break;
                        }
                        sending = true;
                        reader.readTransmitter().sendReply(new byte[]{(byte) 242, packet[4]}, true);
                        break;
                    // Bits 4..6 of byte 4 choose the adjustment: 0x00 and 0x10 pass 1 or 2 as the
                    // first argument, 0x20 and 0x30 as the second, 0x40 passes 1 as the third;
                    // other values change nothing.
                    case -14:
                        if (packet.length < 5) {
                            break;
                        }
                        byte status = packet[4];
                        if ((status & 0x70) == 0) {
                            reader.readTransmitter().adjustLevels(1, 0, 0);
                        } else if ((status & 0x70) == 16) {
                            reader.readTransmitter().adjustLevels(2, 0, 0);
                        } else if ((status & 0x70) == 32) {
                            reader.readTransmitter().adjustLevels(0, 1, 0);
                        } else if ((status & 0x70) == 48) {
                            reader.readTransmitter().adjustLevels(0, 2, 0);
                        } else if ((status & 0x70) == 64) {
                            reader.readTransmitter().adjustLevels(0, 0, 1);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Passes the response and the exchange's resend total to the listener, then zeroes both so the
     * next exchange starts fresh.
     */
    public void onResponse(byte[] data) {
        cachedData = data;
        if (reader.readConfig() != null) {
            reader.readConfig().onResponse(reader.readAudio().cachedData, reader.readAudio().totalSent);
        }
        reader.readAudio().cachedData = null;
        reader.readAudio().totalSent = 0;
    }

    public void release() {
    }






    /**
     * Abandons the current exchange: clears the outgoing blocks, the ack and resend state and any
     * partial response, allows a new command, and reports onResponseTimeout with totalSent + 2
     * before zeroing totalSent.
     */
    public void resetState() {
        reader.readAudio().blockTotal = 0;
        reader.readAudio().blockIndex = 0;
        reader.writePendingData(null);
        reader.readAudio().waitingAck = false;
        reader.readAudio().pendingBytes = 0;
        reader.writeSentFrame(null);
        cmdPending = true;
        reader.writeResponseData(null);
        reader.readAudio().receivedLength = 0;
        if (reader.readConfig() != null) {
            reader.readConfig().onResponseTimeout(reader.readAudio().totalSent + 2);
        }
        reader.readAudio().totalSent = 0;
    }

    /**
     * Runs when command 5 expires. While an ack is awaited it resends the saved frame and re-arms
     * itself, at most twice (counts 0 and 1); the third expiry gives up through resetState.
     * Without an ack wait it does nothing.
     */
    public void resendIfNeeded() {
        if (waitingAck) {
            if (pendingBytes < 2) {
                reader.readTransmitter().send(reader.readSentFrame());
                System.out.println("onResendCmd!");
                reader.readAudio().scheduleCommand(HeadsetSwiper.getSendDelay());
                ++pendingBytes;
            } else {
                waitingAck = false;
                pendingBytes = 0;
                resetState();
            }
        }
    }

	/**
	 * Resolves the system audio manager from the stored context on each call.
	 */
	public AudioManager getAudioManager() {
		return (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Builds <external storage>/Android/data/<package>/files from the stored context; the
	 * directory itself is not created here.
	 */
	public String getDataDirPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Android/data/" + context.getPackageName() + "/files";
	}

	/**
	 * Starts with every counter at zero and every flag false, so nothing is awaited and no command
	 * is pending until an exchange or identity frame sets cmdPending.
	 */
	public CardSession(HeadsetSwiper reader,Context ctx) {
		this.reader = reader;
		initialized = false;
		ksn = "";
		slot = 0;
		retryCount = 0;
		sending = false;
		cmdPending = false;
		blockTotal = 0;
		blockIndex = 0;
		toggle = false;
		waitingAck = false;
		pendingBytes = 0;
		totalSent = 0;
		cachedData = null;
		receivedLength = 0;
		this.context = ctx;
	}

    /**
     * These static accessors give other classes direct access to the private protocol state and
     * bypass the bookkeeping in the instance methods, so callers must keep related fields
     * consistent, e.g. blockTotal with blockIndex.
     */
    public static boolean isToggle(CardSession s) {
        return s.toggle;
    }

    public static void setRetryCount(CardSession s, int count) {
        s.retryCount = count;
    }

	public static void setPendingBytes(CardSession s, int pendingBytes) {
		s.pendingBytes = pendingBytes;
	}

	public static void setTotalSent(CardSession s, int totalSent) {
		s.totalSent = totalSent;
	}

	public static void setReceivedLength(CardSession s, int receivedLength) {
		s.receivedLength = receivedLength;
	}

	public static void setInitialized(CardSession s, boolean initialized) {
		s.initialized = initialized;
	}

    public static boolean isCmdPending(CardSession s) {
        return s.cmdPending;
    }

	public static void setSlot(CardSession s, int slot) {
		s.slot = slot;
	}



	public static void setKsn(CardSession s, String ksn) {
		s.ksn = ksn;
	}

	public static void setToggle(CardSession s, boolean toggle) {
		s.toggle = toggle;
	}



	public static void setBlockTotal(CardSession s, int blockTotal) {
		s.blockTotal = blockTotal;
	}

	public static void setCmdPending(CardSession s, boolean cmdPending) {
		s.cmdPending = cmdPending;
	}

	public static void setBlockIndex(CardSession s, int blockIndex) {
		s.blockIndex = blockIndex;
	}

	public static void setWaitingAck(CardSession s, boolean waitingAck) {
		s.waitingAck = waitingAck;
	}

	/**
	 * Stops the reader and normalises the code before reporting. Null becomes -1 with a generic
	 * message, -3 stays, codes above -4 become -2, and lower codes become -3 only if their table
	 * message is the one for 0x31, else -1. For example, TIMEOUT (-8) has no table entry and ends
	 * as -1.
	 */
	public void onError(ErrorCode error) {
		reader.stop();
		if (error == null) {
			error = new ErrorCode(-1, "unknown error");
		} else {
			int code = error.code;
			if (code != -3) {
				if (code > -4) {
					error.code = -2;
				} else if ("KSN/密钥尚未设置".equals(ErrorCode.fromCode((byte) code).message)) {
					error.code = -3;
				} else {
					error.code = -1;
				}
			}
		}
		this.lastError = error;
		if (reader.readConfig() != null) {
			reader.readConfig().onError(reader.readAudio().lastError.code, reader.readAudio().lastError.message);
		}
		reader.readAudio().lastError = null;
	}

	public Context getContext() {
		return context;
	}
}
