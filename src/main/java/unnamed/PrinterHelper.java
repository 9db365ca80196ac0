/*
 * Drives a printer attached over a PosConnection by sending print commands one at a time, each
 * wrapped in CommandPacket(0x50, 0xC0, 10, payload) and followed by waitResponse(15). printText
 * wraps text so each line fits in 32 GBK bytes, then printLines sends an opening command, an
 * optional spacing command, one packet per line and two closing commands. It stops at the first
 * reply that reports failure. printBitmap sends a fixed sequence of formatted text lines around a
 * bitmap sent in chunks, and separate helpers toggle printer power through a system file and reset
 * or close the PosDevice singleton.
 */
package unnamed;

import android.content.ContextWrapper;

import com.gardazo.xnpos.PosConnection;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.util.ByteArrayBuffer;

public class PrinterHelper {

    public static final int RESULT_FAILED = -1;
    public static final int RESULT_CANCEL = -2;
    public static final int RESULT_OK = 0;
    private static PrinterHelper instance;
    private boolean enabled = true;
    /**
     * Chooses which file the two power helpers write: 0 and 1 pick one path, and every other
     * value, including this default, picks the other.
     */
    private static int printerType = 3;

    /**
     * Each input line is wrapped separately and followed by "\n", so the output always ends with a
     * newline; the later split in printLines drops that trailing empty piece.
     */
    public static String wrapLines(final String bodyText) {
        String wrappedStr = "";
        String[] strArr = bodyText.split("\\n");
        for (String str1 : strArr) {
            wrappedStr += wrapText(str1) + "\n";
        }
        return wrappedStr;
    }

    /**
     * A null reply (a timeout) does not stop printing; only a reply whose byte 1 is 0x10 ends it
     * early with RESULT_FAILED, possibly after some lines have already printed.
     */
    private int printLines(PosConnection dev, String text, Integer infoBlank) {

        final String[] strArr = text.split("\\n");
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B53")));
        PacketReader res = dev.waitResponse(15);
        if (res != null && (res.byteAt(1) == 0x10)) // print fail
            return RESULT_FAILED;

        if (infoBlank != null) {
            // The spacing value is sent as two uppercase hex digits for 0 to 255, e.g. 10 becomes
            // "0A" and 200 becomes "C8", appended to a fixed command prefix.
            String data_infoBlank = "";
            if (infoBlank < 16)
                data_infoBlank = "0" + Integer.toHexString(infoBlank).toUpperCase();
            else
                data_infoBlank = Integer.toHexString(infoBlank).toUpperCase();
            String data_infoBlank_full = "1B1B33" + data_infoBlank;
            dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes(data_infoBlank_full)));
            res = dev.waitResponse(15);
            if (res != null && (res.byteAt(1) == 0x10)) // print fail
                return RESULT_FAILED;
        }

        for (final String str1 : strArr) {
            byte[] packetBody;
            try {
                // Lines are encoded as GBK, the same encoding wrapText measures widths in; each
                // line packet starts with 0x1D, as every text payload here does.
                byte[] str1Bytes = str1.getBytes("gbk");
                packetBody = new byte[str1Bytes.length + 1];
                packetBody[0] = 0x1D;
                System.arraycopy(str1Bytes, 0, packetBody, 1, str1Bytes.length);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If GBK is unsupported, the failure is rethrown unchecked and aborts the whole
                // print.
                throw new RuntimeException(e);
            }
            dev.send(new CommandPacket(0x50, 0xC0, 10, packetBody));
            res = dev.waitResponse(15);
            if (res != null && (res.byteAt(1) == 0x10))
                return RESULT_FAILED;
        }

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B6410")));
        res = dev.waitResponse(15);
        if (res != null && (res.byteAt(1) == 0x10))
            return RESULT_FAILED;

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B54")));
        res = dev.waitResponse(15);
        if (res != null && (res.byteAt(1) == 0x10))
            return RESULT_FAILED;

        return RESULT_OK;
    }

    /**
     * Power is switched off first; the device is closed only while enabled is true.
     */
    private void closePrinter() {
        disablePowerSave();
        if (isEnabled()) {
            PosDevice.getInstance().close();
        }
    }

    private void clearInstance() {
        instance = null;
    }

    private int disablePowerSave() {
        FileWriter localFileWriter;
        BufferedWriter localBufferedWriter;
        // An IOException from the write is swallowed, and the method still returns RESULT_OK after
        // a 500 ms pause.
        String path = (printerType != 1 && printerType != 0) ? "/sys/power/printer" : "/sys/power/vbat_acc";
        try {
            localFileWriter = new FileWriter(path);
            localBufferedWriter = new BufferedWriter(localFileWriter);
            localBufferedWriter.write("disable");
            localBufferedWriter.close();
        } catch (IOException localIOException) {
        }
        try {
            Thread.sleep(500L);
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
        return RESULT_OK;
    }

    private int enablePowerSave() {
        FileWriter localFileWriter;
        BufferedWriter localBufferedWriter;
        // Uses the same file choice as disablePowerSave; the 300 ms pause follows whether or not
        // the write succeeded.
        String path = (printerType != 1 && printerType != 0) ? "/sys/power/printer" : "/sys/power/vbat_acc";
        try {
            localFileWriter = new FileWriter(path);
            localBufferedWriter = new BufferedWriter(localFileWriter);
            localBufferedWriter.write("enable");
            localBufferedWriter.close();
        } catch (IOException localIOException) {
        }
        try {
            Thread.sleep(300L);
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
        return RESULT_OK;
    }

    public int printText(PosConnection dev, final String info, Integer infoBlank) {
        final String text = wrapLines(info);
        return printLines(dev, text, infoBlank);
    }

    public void printBitmap(PosConnection dev, final byte[] data) {
        printImage(dev, data);
    }

    /**
     * Expects at least 4290 bytes: ten 416-byte chunks from offsets 0 to 3744, then 130 bytes from
     * offset 4160, each sent behind a 0x1D byte. A shorter array makes arraycopy throw, and
     * replies are read but not checked.
     */
    private void sendImageChunks(PosConnection dev, CommandPacket pkt, PacketReader pr, byte[] data) {
        byte[] tmpArray;
        int i;
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D2F1AA500")));
        PacketReader res = dev.waitResponse(15);
        for (i = 0; i < 11; ++i) {
            if (i == 10) {
                tmpArray = new byte[131];
                tmpArray[0] = (byte) 0x1d;
                System.arraycopy(data, i * 416, tmpArray, 1, 130);
                dev.send(new CommandPacket(0x50, 0xC0, 10, tmpArray));
                res = dev.waitResponse(15);
                return;
            }
            tmpArray = new byte[417];
            tmpArray[0] = (byte) 0x1d;
            System.arraycopy(data, i * 416, tmpArray, 1, 416);
            dev.send(new CommandPacket(0x50, 0xC0, 10, tmpArray));
            res = dev.waitResponse(15);
        }
    }

    /**
     * Reads one byte at a time until -1; on any exception, the bytes read so far, possibly none,
     * are returned.
     */
    private byte[] readAssetBytes(final String fn) {
        final ByteArrayBuffer buff = new ByteArrayBuffer(0);
        try {
            final InputStream in = new ContextWrapper(null).getAssets().open(fn);
            int b = in.read();

            while (b != -1) {
                buff.append((byte) b);
                b = in.read();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff.toByteArray();
    }

    /**
     * Greedy wrapping: characters are added while the running GBK byte count stays within 32,
     * where an ASCII character counts 1 and a Chinese character 2. Example: after 31 ASCII
     * characters, a Chinese character would make 33, so a newline goes before it and the count
     * restarts at 2. A character that cannot be encoded counts as 0.
     */
    public static String wrapText(final String text) {
        String wrappedStr = "";
        int len = 0;
        for (int i = 0; i < text.length(); ++i) {
            String chStr = text.substring(i, i + 1);
            byte chBytes[] = new byte[0];
            try {
                chBytes = chStr.getBytes("gbk");
            } catch (UnsupportedEncodingException e) {
            }
            if (len + chBytes.length <= 32) {
                wrappedStr += chStr;
                len += chBytes.length;
            } else {
                wrappedStr += "\n";
                wrappedStr += chStr;
                len = chBytes.length;
            }
        }

        return wrappedStr;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Unlike printLines, every reply here is read and ignored, so a printer failure does not stop
     * the sequence. It opens with the same command printLines opens with and ends with the same
     * two commands printLines ends with.
     */
    private void printImage(PosConnection dev, final byte[] data) {
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B53")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B4D01")));
        dev.waitResponse(15);
        Logger.logInfo("打印机16点阵：：1B1B4D01");
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B6100")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1D2A2A2A2A2AB4F2D3A1BBFAB2E2CAD4B3CCD0F2BFAACABC2A2A2A2A2A0A0D")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1D6162636465663A213F0D0A")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1D41424344454647484D0D0A")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1D313233343536373839300D0A")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B2D01")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DCEC4D7D6BCD3CFC2BBADCFDF0A0D")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B2D00")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B2108")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DBCD3B4D6D7D6CCE50A0D")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B2100")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D2101")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DB1B6B8DFD7D6CCE50A0D")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D2100")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D2111")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DB1B6B8DFB1B6BFEDD7D6CCE50A0D")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D2100")));
        dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D4201")));
        dev.waitResponse(15);
        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DB7B4C9ABD0A7B9FBD7D6CCE50A0D")));
        dev.waitResponse(15);
        PacketReader pr2 = null;
        CommandPacket pkt;

        pkt = new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1D4200"));
        dev.send(pkt);
        pr2 = dev.waitResponse(15);

        // The bitmap goes between the formatting commands above and the trailing text lines below.
        sendImageChunks(dev, pkt, pr2, data);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B4000")));
        pr2 = dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B6100")));
        pr2 = dev.waitResponse(15);

        // The same payload is sent 15 times, each as its own packet with its own reply.
        for (int i = 0; i < 15; i++) {
            dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1DD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BBD2BB")));
            pr2 = dev.waitResponse(15);
        }

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1D2A2A2A2A2AB4F2D3A1BBFAB2E2CAD4B3CCD0F2BDE1CAF82A2A2A2A2A0A0D")));
        pr2 = dev.waitResponse(15);


        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B1B6410")));
        pr2 = dev.waitResponse(15);

        dev.send(new CommandPacket(0x50, 0xC0, 10, PosDataUtils.hexToBytes("1B54")));
        pr2 = dev.waitResponse(15);
    }

    /**
     * Resets the device, then cycles power off and on; with the fixed pauses the call takes at
     * least a second (500 + 300 + 200 ms) and always returns true.
     */
    private boolean resetPrinter() {
        PosDevice.getInstance().reset();
        disablePowerSave();
        enablePowerSave();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return true;
    }
}
