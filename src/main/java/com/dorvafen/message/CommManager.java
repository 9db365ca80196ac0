/*
 * Moves framed messages between the app and a device over one of four interchangeable CommChannel
 * links. init picks the link from the connect mode and holds it in the static comm field. Callers
 * build a request with MessageBuilder, and sendAndReceiveRaw writes it in chunks and then polls a
 * shared queue. A background receive thread fills that queue with reassembled frames whose
 * sequence byte answers the last request, and hands every other frame to dispatchRecv as a device
 * event. init must run before any exchange, since it chooses the channel, initializes it once and
 * starts that thread; destroy stops the thread before releasing the channel. Failures come back as
 * negative CommError codes, which toCommRet and MessageReader.getResult turn into COMMRET values.
 */
package com.dorvafen.message;

import android.content.Context;
import android.util.Log;

import com.mf.mpos.audio.AudioBuffer;
import com.mf.mpos.message.comm.CommAudio;
import com.mf.mpos.message.comm.CommBle;
import com.mf.mpos.message.comm.CommBluetooth;
import com.mf.mpos.message.comm.CommChannel;
import com.mf.mpos.message.comm.CommUsbHid;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.util.Misc;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommManager {
    public static String TAG = "MessageComm";

    public static CommChannel bluetoothComm = new CommBluetooth();
    public static CommChannel audioComm = new CommAudio();
    public static CommChannel bleComm = new CommBle();
    public static CommChannel hidComm = new CommUsbHid();
    /**
     * Active channel used by every send, read and connection check; init swaps it, and
     * getConnectMode infers the mode back from its class.
     */
    public static CommChannel comm = bluetoothComm;

    public static boolean initialized = false;
    public static Context context = null;
    public static Context appContext = null;

    private static Thread recvThread = null;
    /**
     * Set true by destroy so the receive loop exits at its next iteration; init clears it before
     * starting a new thread.
     */
    private static boolean stopped = false;

    public static MessageReader sendAndReceive(MessageBuilder message) {
        // Uses a 5000 ms reply timeout.
        return sendAndReceive(message, 5000);
    }

    /**
     * Writes the frame through sendRaw without waiting for a reply, and does nothing while
     * disconnected. A null message sends zero bytes. Building still advances the shared sequence
     * id, so a reply carrying the next id is queued rather than dispatched.
     */
    public static void send(MessageBuilder message) {
        if (!isConnected()) {
            return;
        }

        byte[] command = new byte[4096];
        int len = 0;
        if (message != null) {
            len = message.build(command);
        }
        Log.d(TAG, "messageSend");

        int sendRet = sendRaw(command, len);
        if (sendRet == CommError.DISCONNECTERROR.toInt()) {
            Log.w(TAG, "TRANSERROR.DISCONNECTERROR disconnectPos");
            Controler.disconnectPos();
        }
    }

    public static boolean isConnected() {
        return comm.isConnected();
    }

    public static void prepare() {
        // Drops the current link without destroying the channel or stopping the receive thread.
        comm.disconnect();
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static ConcurrentLinkedQueue getMessageQueue() {
        return messageQueue;
    }

    /**
     * Receive loop run on recvThread. totallen is the number of bytes held so far and dataLen is
     * the expected frame size; both survive across iterations, so a frame split over several reads
     * is completed on later passes.
     */
    private static Runnable recvRunnable = new Runnable() {
        @Override
        public void run() {
            byte[] data = new byte[4096];
            Log.w(TAG, "recv runnable ");
            int totallen = 0;
            int dataLen = 0;

            while (!isStopped()) {
                if (comm.isConnected()) {
                    try {
                        if (comm.available() > 0) {
                            // frame starts with "MF"
                            if (totallen == 0 && comm.read(data, 0, 1) == 1 && data[0] == 0x4D
                                    && comm.read(data, 1, 1) == 1 && data[1] == 0x46) {
                                dataLen = 0;
                                totallen = 2;
                            }

                            // Reads the two BCD length bytes, possibly over several iterations.
                            if (totallen >= 2 && totallen < 4) {
                                totallen += comm.read(data, totallen, 4 - totallen);

                                if (totallen == 4) {
                                    // Each length byte is printed as two hex digits and parsed as
                                    // decimal, which decodes BCD: bytes 0x01 0x23 give 1*100 + 23
                                    // + 6 = 129 bytes in total. A byte with a digit above 9 fails
                                    // to parse and falls into the reset below.
                                    String vStr = String.format("%02X", data[2] & 0xFF);

                                    String hexStr = String.format("%02X", data[3] & 0xFF);
                                    // BCD body length plus the 6 framing bytes
                                    try {
                                        dataLen = Integer.parseInt(vStr) * 100 + Integer.parseInt(hexStr) + 6;
                                    } catch (NumberFormatException e) {
                                        dataLen = 0;
                                    }
                                    // Frames too short to hold the sequence byte, or larger than
                                    // the buffer, are dropped and scanning restarts at the header.
                                    if (dataLen < 8 || dataLen > data.length) {
                                        Log.e(TAG, "invalid frame length:" + dataLen);
                                        totallen = 0;
                                        dataLen = 0;
                                    }
                                }
                            }

                            // Reads what remains of the frame; a short read leaves totallen below
                            // dataLen, and the loop comes back here on the next pass.
                            if (totallen >= 4) {
                                int remain = dataLen - totallen;
                                int readlen = comm.read(data, totallen, remain);
                                totallen += readlen;

                                if (totallen == dataLen) {
                                    // A frame whose sequence byte is one above
                                    // MessageBuilder.sequenceId answers the last request; after id
                                    // 127 a reply of 0 is also accepted. Example: last sent id 41
                                    // matches byte 42.
                                    boolean isid = (MessageBuilder.sequenceId + 1) == data[7];
                                    if (MessageBuilder.sequenceId == 127 && data[7] == 0)
                                        isid = true;
                                    Log.w(TAG, "MessageSend.ID:" + MessageBuilder.sequenceId);
                                    Log.w(TAG, "isid:" + (isid));
                                    if (isid) {
                                        // Copies the frame out because data is reused for the next
                                        // frame.
                                        QueuedMessage queuemsg = new QueuedMessage();
                                        queuemsg.data = new byte[totallen];
                                        queuemsg.length = totallen;
                                        Misc.memcpy(queuemsg.data, data, totallen);
                                        Log.w(TAG, "queueMessage data:" + queuemsg.length);
                                        getMessageQueue().add(queuemsg);
                                    } else {
                                        // Any other frame is treated as an unsolicited device
                                        // event.
                                        dispatchRecv(data, totallen);
                                    }
                                    totallen = 0;
                                    dataLen = 0;
                                }

                            }

                        } else {
                            // Nothing buffered, so the loop pauses briefly instead of spinning.
                            Thread.sleep(10);
                        }
                    } catch (Exception e) {
                        // A read error keeps the partial-frame state and backs off 300 ms before
                        // trying again.
                        Log.e(TAG, "socket read fail." + e.getMessage());
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                // Also paces the loop while the link is down.
                Misc.Sleep(10);
            }
        }

        // Handles frames not matched to a pending request, keyed on the command at bytes 5-6.
        // 0x1DAB carries terminal log text in GBK and is not hex-traced; 0x800A reports a step to
        // Controler.onstep; 0x9005 passes a mode byte and a status byte to Controler.waitEvnet.
        // Other commands are only traced.
        public void dispatchRecv(byte[] data, int length) {
            MessageReader message = new MessageReader(data, length);
            int command = message.getCommand();

            if (command != 0x1DAB) {
                Misc.traceHex(TAG, "handlerecv:", data, length);
            }

            if (command == 0x1DAB) {
                byte[] body = message.readLLVar();
                Log.v("Terminal", new String(body, Charset.forName("GBK")));
            } else if (command == 0x800A) {
                byte step = message.readByte();
                ReadCardParam.onStepListener onstep = Controler.onstep;
                if (onstep != null) {
                    onstep.onStep(step);
                    // Counts 0x2A bytes across the whole received frame; for step 4 that count
                    // goes to onPwdLength.
                    int num = countByte(Arrays.copyOfRange(data, 0, length), (byte) 0x2A);
                    if (step == 4)
                        Controler.onstep.onPwdLength(num);
                }

            } else if (command == 0x9005) {
                if (Controler.waitEvnet != null) {
                    // A fresh reader starts at offset 10, so mode and sw are the first two body
                    // bytes.
                    MessageReader reader = new MessageReader(data, length);

                    byte mode = reader.readByte();
                    byte sw = reader.readByte();

                    Controler.waitEvnet.onEvent(mode & 0xFF, sw & 0xFF);

                }
            }
        }

        public int countByte(byte[] arr, byte target) {
            int count = 0;
            for (byte b : arr) {
                if (b == target) {
                    count++;
                }
            }
            return count;
        }
    };

    /**
     * Builds the frame, runs one synchronized exchange and wraps the reply in a MessageReader; a
     * negative length in that reader carries any CommError. When disconnected it returns length -2
     * (SENDERROR) without touching the link, and getResult maps that to CONNDISCONNECT.
     */
    public static MessageReader sendAndReceive(MessageBuilder message, int timeout) {
        Log.d(TAG, "blue_comm_prc timeout:" + timeout);
        if (!isConnected()) {
            return new MessageReader(null, -2);
        }
        // Both buffers hold at most 4096 bytes, the same limit the receive thread applies to
        // incoming frames.
        byte[] command = new byte[4096];
        byte[] response = new byte[4096];

        int len = 0;
        if (message != null) {
            len = message.build(command);
        }
        Log.d(TAG, "blue_comm_prc sendandrecv start");
        int receiveLen = sendAndReceiveRaw(command, len, response, timeout);

        Log.d(TAG, "sendandrecv len:" + receiveLen);
        if (receiveLen == CommError.DISCONNECTERROR.toInt()) {
            Log.w(TAG, "TRANSERROR.DISCONNECTERROR disconnectPos");
            Controler.disconnectPos();
        }
        Log.d(TAG, "blue_comm_prc sendandrecv end");
        MessageReader ret = new MessageReader(response, receiveLen);
        Log.d(TAG, "MessageRecv ret.getCommRet():" + ret.getResult());
        Log.d(TAG, "blue_comm_prc MessageRecv end");
        // A cancelled exchange also resets the device through Controler.
        if (ret.getResult() == CommEnum.COMMRET.CANCEL) {
            Controler.ResetPos();
        }
        return ret;
    }

    /**
     * Sets stopped and joins the receive thread, so the loop has exited before the channel is
     * destroyed. Exceptions are printed, and initialized is cleared regardless, so the next init
     * re-runs comm.init.
     */
    public static void destroy() {
        Log.w(TAG, "destory " + getConnectMode().name());
        try {
            stopped = true;
            if (recvThread != null) {
                recvThread.join();
                recvThread = null;
            }
            comm.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initialized = false;
    }

    /**
     * Repeats only on TIMEOUT; any other result, success or error, is returned at once. Each retry
     * rebuilds the frame, so it carries a new sequence id. A tryCount of 0 or less returns null
     * without sending. Example: tryCount 3 with three timeouts sends three times and returns the
     * last TIMEOUT reader.
     */
    public static MessageReader sendAndReceiveRetry(MessageBuilder message, int timeout, int tryCount) {
        MessageReader ret = null;
        while (tryCount > 0) {
            ret = sendAndReceive(message, timeout);
            if (ret.getResult() != CommEnum.COMMRET.TIMEOUT) {
                break;
            }
            tryCount--;
            Log.w(TAG, "blue_comm_prc TIMEOUT trycount " + tryCount);
        }
        return ret;
    }

    /**
     * A different context or connect mode first tears everything down through destroy. Any mode
     * other than BLUETOOTH, AUDIO or HID selects BLE. The channel's own init runs once per
     * initialized cycle, and a receive thread starts only if none exists, so a repeat call with
     * the same arguments changes nothing.
     */
    public static void init(Context _context, CommEnum.CONNECTMODE mode) {
        Log.w(TAG, "init " + _context.toString() + " " + mode.name());

        if (context != _context) {
            destroy();
            context = _context;
        }
        if (context != null) {
            appContext = context.getApplicationContext();
        }

        if (getConnectMode() != mode) {
            destroy();

            if (mode == CommEnum.CONNECTMODE.BLUETOOTH) {
                comm = bluetoothComm;
            } else if (mode == CommEnum.CONNECTMODE.AUDIO) {
                comm = audioComm;
            } else if (mode == CommEnum.CONNECTMODE.HID) {
                comm = hidComm;
            } else {
                comm = bleComm;
            }
        }

        if (!initialized) {
            Log.w(TAG, "comm.init " + _context.toString() + " " + mode.name());
            comm.init(_context);
            initialized = true;
        }

        if (recvThread == null) {
            recvThread = new Thread(recvRunnable);
            // Cleared before start so that a thread created after destroy does not exit at once.
            stopped = false;
            recvThread.start();
        }
    }

    /**
     * Falls back to BLUETOOTH for any channel that is not BLE, audio or USB HID.
     */
    public static CommEnum.CONNECTMODE getConnectMode() {
        if (comm instanceof CommBle) {
            return CommEnum.CONNECTMODE.BLE;
        } else if (comm instanceof CommAudio) {
            return CommEnum.CONNECTMODE.AUDIO;
        } else if (comm instanceof CommUsbHid) {
            return CommEnum.CONNECTMODE.HID;
        }
        return CommEnum.CONNECTMODE.BLUETOOTH;
    }

    /**
     * Clears any earlier user cancel so the first exchange on the new link is not aborted, then
     * delegates to the active channel and logs the elapsed milliseconds.
     */
    public static boolean connect(String address) {

        userCancel = false;
        boolean ret;
        long sstart = System.currentTimeMillis();
        ret = comm.connect(address);
        Log.d(TAG, "comm.connect(address) = ret:" + ret);
        Log.d(TAG, "comm.connect(address) = " + (System.currentTimeMillis() - sstart));
        return ret;
    }

    /**
     * Filled by the receive thread and drained by receiveDataWait; the concurrent queue lets both
     * threads use it without extra locking.
     */
    private static ConcurrentLinkedQueue<QueuedMessage> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * volatile because setUserCancel runs on other threads while receiveDataWait polls the flag.
     */
    public volatile static boolean userCancel = false;

    public static class QueuedMessage {
        public byte[] data;
        public int length;
    }

    /**
     * Polls the queue every 10 ms until a frame answering the current sequence id arrives, the
     * timeout elapses, the user cancels or the link drops. Queued frames are checked again because
     * sequenceId may have moved on since they were queued; stale ones are polled off and
     * discarded. Returns the copied length, or a negative CommError: cancel outranks disconnect,
     * which outranks timeout.
     */
    private static int receiveDataWait(int timeout, byte[] recvdata) {
        boolean isid = false;
        long start = System.currentTimeMillis();
        boolean isCancel = false;

        while (System.currentTimeMillis() - start < timeout && !userCancel && comm.isConnected()) {
            if (!messageQueue.isEmpty()) {
                QueuedMessage queuemessage = messageQueue.poll();

                isid = MessageBuilder.sequenceId + 1 == queuemessage.data[7];
                Misc.memcpy(recvdata, queuemessage.data, queuemessage.length);
                if (MessageBuilder.sequenceId == 127 && queuemessage.data[7] == 0)
                    isid = true;

                if (isid) {
                    return queuemessage.length;
                }

            }
            Misc.Sleep(10);
        }
        isCancel = userCancel;
        Log.d(TAG, "ReceiveData_wait isCancel:" + isCancel);
        if (isCancel) {
            return CommError.USERCANCELERROR.toInt();
        } else if (!comm.isConnected()) {
            return CommError.DISCONNECTERROR.toInt();
        } else {
            return CommError.RECVTIMEOUTERROR.toInt();
        }
    }

    public static void setUserCancel(boolean bUserCancel) {
        userCancel = bUserCancel;
    }

    /**
     * SENDERROR and DISCONNECTERROR both map to CONNDISCONNECT; OTHERERROR and any value outside
     * CommError map to OTHERERR.
     */
    public static CommEnum.COMMRET toCommRet(int r) {
        if (r == CommError.CONNECTERROR.toInt())
            return CommEnum.COMMRET.CONNFAIL;
        else if (r == CommError.SENDERROR.toInt())
            return CommEnum.COMMRET.CONNDISCONNECT;
        else if (r == CommError.RECVTIMEOUTERROR.toInt())
            return CommEnum.COMMRET.TIMEOUT;
        else if (r == CommError.USERCANCELERROR.toInt())
            return CommEnum.COMMRET.CANCEL;
        else if (r == CommError.DISCONNECTERROR.toInt())
            return CommEnum.COMMRET.CONNDISCONNECT;
        else
            return CommEnum.COMMRET.OTHERERR;
    }

    /**
     * Codes are negative so they never collide with the non-negative byte counts returned by the
     * same methods.
     */
    public static enum CommError {
        CONNECTERROR(-1), SENDERROR(-2), RECVTIMEOUTERROR(-3), USERCANCELERROR(-4), DISCONNECTERROR(-5), OTHERERROR(-7);

        private int merr;

        CommError(int er) {
            merr = er;
        }

        public int toInt() {
            return merr;
        }
    }

    /**
     * synchronized, and sharing its lock with sendRaw, so only one exchange, and so one pending
     * sequence id, is in flight at a time. Resets the cancel flag, calls comm.clearBuffer, then
     * writes in MAX_CHUNK pieces with a 100 ms pause after each full piece, giving up on sending
     * after 10 s. Example: a 600-byte frame goes out as 256, 256 and 88 bytes. Returns the reply
     * length or a CommError code.
     */
    public static synchronized int sendAndReceiveRaw(byte[] sendarr, int sendLen, byte[] receive_arr, int timeout) {
        int sendCount = 0;

        setUserCancel(false);
        try {
            comm.clearBuffer();
            long t = System.currentTimeMillis();// 处理时间

            long sendTime = System.currentTimeMillis();
            int onesendlen;
            while (sendCount < sendLen && System.currentTimeMillis() - sendTime < 10000) {
                if (sendLen - sendCount > MAX_CHUNK) {
                    onesendlen = comm.write(sendarr, sendCount, MAX_CHUNK);
                    Misc.Sleep(100);
                } else
                    onesendlen = comm.write(sendarr, sendCount, sendLen - sendCount);
                sendCount += onesendlen;
            }

            // Only a fully written frame waits for a reply; a write left partial at the deadline
            // returns SENDERROR.
            if (sendCount == sendLen) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                if (Controler.openlog) {
                    Misc.traceHex(TAG, "MFM60SEND(" + sdf.format(new Date()) + "):", sendarr, sendLen);
                }
                int rLen = receiveDataWait(timeout, receive_arr);
                if (rLen > 0 && Controler.openlog)
                    Misc.traceHex(TAG, "MFM60RECV(" + sdf.format(new Date()) + "):", receive_arr, rLen);
                long timecomm = (System.currentTimeMillis() - t);// 处理时间
                String output = String.format("t=%d sendlen=%d recvlen=%d  d= %d ", timecomm, sendLen, rLen, (sendLen + rLen) * 1000 / timecomm);
                output += " mRecvHeaderData=" + AudioBuffer.recvHeaderData;
                Log.w(TAG, output);
                return rLen;
            } else {
                return CommError.SENDERROR.toInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CommError.OTHERERROR.toInt();
        }

    }

    /**
     * Same chunked write as sendAndReceiveRaw, but in 128-byte pieces and without waiting for a
     * reply. Returns the bytes written, SENDERROR if the 10 s deadline passes first, or OTHERERROR
     * on an exception.
     */
    public static synchronized int sendRaw(byte[] sendarr, int sendLen) {
        int sendCount = 0;
        try {
            comm.clearBuffer();

            long sendTime = System.currentTimeMillis();
            int onesendlen;
            while (sendCount < sendLen && System.currentTimeMillis() - sendTime < 10000) {
                if (sendLen - sendCount > 128) {
                    onesendlen = comm.write(sendarr, sendCount, 128);
                    Misc.Sleep(100);
                } else
                    onesendlen = comm.write(sendarr, sendCount, sendLen - sendCount);
                sendCount += onesendlen;
            }

            if (sendCount == sendLen) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                if (Controler.openlog) {
                    Misc.traceHex(TAG, "MFM60SEND(" + sdf.format(new Date()) + "):", sendarr, sendLen);
                }
                return sendCount;
            } else {
                return CommError.SENDERROR.toInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CommError.OTHERERROR.toInt();
        }

    }

    /**
     * Chunk size for sendAndReceiveRaw writes; sendRaw uses its own 128.
     */
    private static final int MAX_CHUNK = 256;
}
