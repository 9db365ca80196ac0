/*
 * Runs a request/response exchange over a transport that subclasses supply through readBytes and
 * sendBytes. receiveCommand resets the shared flags, then starts a ReceiveTask thread that blocks
 * in readBytes and stores the result. It polls those flags once per millisecond until a packet
 * arrives or the timeout runs out. receiveResponse builds on it: while replies carry 35 in their
 * fourth byte it sends command 34 and waits again, and while they carry 54 it sends command 54 and
 * joins the fragments into one rebuilt packet. The static accessors let the inner task reach the
 * private fields.
 */
package unnamed;

public abstract class PosReceiver {

    private final static int STATE_IDLE = 0;
    private final static int STATE_BUSY = 1;
    private final static int CODE_32 = 32;
    private final static int CODE_33 = 33;
    private final static int CODE_34 = 34;
    private final static int CODE_35 = 35;
    private final static int CODE_36 = 36;
    private final static int CODE_37 = 37;
    private final static int CODE_38 = 38;
    private final static int CODE_39 = 39;
    private final static int CODE_40 = 40;
    private final static int CODE_41 = 41;

    private boolean packetReceived = false;
    private boolean receiving = false;

    private boolean timedOut = false;
    /**
     * Added to every wait in receiveResponse, so a caller's timeout of 10 becomes a 15-second
     * wait.
     */
    private int retryCount = 5;

    public abstract byte[] readBytes();

    public abstract void onReady();

    public abstract boolean sendText(final String text);

    public abstract void sendBytes(byte[] data);

    /**
     * In seconds; receiveCommand multiplies its own timeout argument by 1000 polls.
     */
    private int timeout = 10;

    private Packet receivedPacket = null;

    public static void setReceivedPacket(PosReceiver posReceiver, Packet receivedPacket) {
        posReceiver.receivedPacket = receivedPacket;
    }

    public static void setPacketReceived(PosReceiver posReceiver, boolean packetReceived) {
        posReceiver.packetReceived = packetReceived;
    }

    public static Packet getReceivedPacket(PosReceiver posReceiver) {
        return posReceiver.receivedPacket;
    }

    public static boolean isPacketReceived(PosReceiver posReceiver) {
        return posReceiver.packetReceived;
    }

    /**
     * Must run before a new receive thread starts; a packetReceived left true from the last call
     * would end the polling loop at once.
     */
    private void resetState() {
        setTimedOut(false);
        receivedPacket = null;
        setReceiving(false);
        packetReceived = false;
    }

    private Packet readPacket() {
        byte[] data = readBytes();
        Packet pkt = new Packet(data);
        return pkt;
    }

    public boolean isReceiving() {
        return this.receiving;
    }

    /**
     * An interrupt is only printed, so the sleep ends early and the interrupt flag is left
     * cleared.
     */
    private static void sleepMs(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void setReceiving(boolean isReceiving) {
        this.receiving = isReceiving;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }


    /**
     * Returns null on timeout, on an empty read, or on a bad checksum. A bad checksum also sets
     * receiving to true, while a good one clears it.
     */
    private PacketReader receiveCommand(int timeout) {
        System.out.println("receiveCommand");
        resetState();
        PacketReader PosReceiverpr = null;
        ReceiveTask receiveTask = new ReceiveTask();
        Thread receiverThread = new Thread(receiveTask);
        receiverThread.start();
        // One count per 1 ms sleep, so timeout 15 allows 15000 polls, taking at least 15 seconds.
        int counter = timeout * 1000;

        while (!this.packetReceived) {
            --counter;
            sleepMs(1);
            // isTimedOut lets another caller end the wait early through setTimedOut(true).
            if ((this.isTimedOut() || counter == 0)) {
                System.out.println("[Vpos] receiveCommand: timeout: " + this.isTimedOut() + ", tie: " + counter);
                this.setTimedOut(true);
                // The interrupt asks the blocked reader to stop, and join waits for it to finish,
                // so that thread cannot write receivedPacket after this call returns.
                receiverThread.interrupt();

                try {
                    receiverThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                System.out.println("--------------receiveCommand-----------");
                return null;
            }
        }
        // The reader thread may have stored null or an empty array; both are treated as no reply.
        if (this.receivedPacket == null || this.receivedPacket.getBytes().length == 0) {
            System.out.println("pppp");
            return null;
        }

        if (this.receivedPacket.isChecksumValid()) {
            PosReceiverpr = new PacketReader(this.receivedPacket);
            this.setReceiving(false);
        } else {
            this.setReceiving(true);
        }
        System.out.println("uc:" + PosReceiverpr);
        return PosReceiverpr;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public static Packet readPacketFrom(PosReceiver posReceiver) {
        return posReceiver.readPacket();
    }

    private void sendData(byte[] data) {
        sendBytes(data);
    }

    public void send(CommandPacket packet) {
        this.sendData(packet.getBytes());
    }

    /**
     * Returns null when the first reply never comes, when a busy loop or a fragment loop runs out,
     * or when a fragment is too large. Exceptions are printed, and whatever ret holds at that
     * point is returned.
     */
    public PacketReader receiveResponse(int timeout) {
        System.out.println("receiveCommandWaitResult" + timeout);
        PacketReader ret = null;

        try {
            ret = this.receiveCommand(this.retryCount + timeout);

            if (ret == null) {
                return ret;
            }

            this.setTimedOut(false);
            // Counts loop rounds, one per 1 ms sleep, but each round also spends up to 18 seconds
            // in receiveCommand, so this caps the number of rounds rather than elapsed time.
            int counter = (timeout + this.retryCount) * 1000;

            // While the fourth byte is 35, the loop keeps sending command 34 with 15 and waiting
            // for a fresh reply.
            while (ret.getFourthByte() == 35) {
                --counter;
                sleepMs(1);
                if (counter == 0 || this.isTimedOut()) {
                    ret = null;
                    break;
                }

                this.send(new CommandPacket(34, 0, 0, 15));
                ret = null;  // a read that throws leaves no packet to return
                ret = this.receiveCommand(13 + this.retryCount);
                // When no reply comes, one last request with 2 gets a two-second wait, and its
                // result, null or not, ends the loop.
                if (ret == null) {
                    this.send(new CommandPacket(34, 0, 0, 2));
                    ret = this.receiveCommand(2);
                    break;
                }
            }

            // A fourth byte of 54 starts a fragmented reply; its first and second bytes are kept
            // as header fields for the rebuilt packet.
            if (ret != null && ret.getFourthByte() == 54) {
                byte firstByte = ret.getFirstByte();
                byte secondByte = ret.getSecondByte();
                byte[] buff = new byte[20480];
                int offset = 0;
                // Lengths are checked before each copy so that fragments never overrun the
                // 20480-byte buffer; e.g. after 20000 bytes, a fragment of 500 fails the later
                // check because only 480 bytes remain.
                if (ret.getLength() < 0 || ret.getLength() > buff.length) {
                    return null;
                }
                System.arraycopy(ret.bytesAt(0, ret.getLength()), 0, buff, offset, ret.getLength());
                offset += ret.getLength();
                System.out.println("Vpos: read>>: " + PosDataUtils.bytesToHex(ret.bytesAt(0, ret.getLength())));
                // Allows up to 15000 rounds; a timeout or a missing or oversized fragment makes
                // the whole result null.
                int datat = 15000;

                // Each round sends command 54 and appends the next reply, so the fragment that
                // ends the loop, whose fourth byte is no longer 54, is appended too.
                while (ret.getFourthByte() == 54) {
                    --datat;
                    sleepMs(1);
                    if (datat == 0 || this.isTimedOut()) {
                        ret = null;
                        break;
                    }

                    this.send(new CommandPacket(54, 0, 0, 15));
                    ret = null;  // a read that throws leaves no packet to return
                    ret = this.receiveCommand(15 + this.retryCount);
                    if (ret == null) {
                        break;
                    }
                    if (ret.getLength() < 0 || ret.getLength() > buff.length - offset) {
                        ret = null;
                        break;
                    }
                    System.arraycopy(ret.bytesAt(0, ret.getLength()), 0, buff, offset, ret.getLength());
                    offset += ret.getLength();
                }

                // The gathered bytes become a new Packet with command 36, the saved header fields
                // and 15 as its second byte, stored in receivedPacket and wrapped in a
                // PacketReader. Packet(20480) holds the largest possible total, and setData
                // records the real length in the data-length field.
                if (ret != null) {
                    byte[] buf = new byte[offset];
                    System.arraycopy(buff, 0, buf, 0, offset);
                    this.receivedPacket = new Packet(20480);
                    this.receivedPacket.setCommand((byte) 36);
                    this.receivedPacket.setHeader(firstByte);
                    this.receivedPacket.setFirstByte(secondByte);
                    this.receivedPacket.setSecondByte((byte) 15);
                    this.receivedPacket.setData(buf);
                    this.receivedPacket.updateChecksum();
                    ret = new PacketReader(this.receivedPacket);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Runs on its own thread for one receive: readPacketFrom blocks in the subclass's readBytes,
     * and the packet is stored before packetReceived is set, the order the polling loop relies on.
     * An exception is only printed, leaving packetReceived false so the caller times out.
     */
    public class ReceiveTask implements Runnable {
        private ReceiveTask() {

        }

        @Override
        public void run() {
            System.out.println("run========");
            try {
                PosReceiver.setReceivedPacket(PosReceiver.this, PosReceiver.readPacketFrom(PosReceiver.this));
                PosReceiver.setPacketReceived(PosReceiver.this,true);
                System.out.println("p"+ PosReceiver.getReceivedPacket(PosReceiver.this) + " receivePacketOk:" + PosReceiver.isPacketReceived(PosReceiver.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
