/*
 * Prints Android bitmaps and raw print scripts on the device printer, choosing a transfer path
 * from the device model and firmware version. On N900/N910 models, firmware at or above 1.1.10 (or
 * SA2 hardware) saves a thresholded PNG and sends its path to the printer. Firmware at or above
 * 1.1.0 sends hex raster chunks with continue/end flags, and older firmware uses the legacy chunk
 * command. Every other model uses the flagged chunk path. The chunk paths first write one hex line
 * per chunk to a temp file, then read the file back and send one command per line.
 */
package com.newland.me.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.newland.os.NlBuild;
import android.os.Build;

import com.newland.me.command.printer.data.HexLegacyPrintCommand;
import com.newland.me.command.printer.data.HexPrintCommand;
import com.newland.me.command.printer.data.PngPrintCommand;
import com.newland.me.command.setting.ThresholdCommand;
import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.DeviceContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 基于字节打印模式，打印实现类 <br>
 * 支持将Bitmap转换为黑白二值字节流，在POS打印机上打印 的功能标准实现。
 *
 */
public class BitmapPrinter extends PrinterModule implements Printer {
    /**
     * Relative path with no leading separator, so it resolves against the process working
     * directory; printViaPngFile creates it with open permissions and writes its temp PNGs there.
     */
    private static final String SHARE_DIR_PATH = "data" + File.separator + "share"
        + File.separator + "printBitmap";

    //>=1.1.10
    private static final BigDecimal[] THRESHOLD_FIRMWARE_VERSION = {new BigDecimal(1), new BigDecimal(1), new BigDecimal(10)};

    //>=1.1.0
    private static final BigDecimal[] LEGACY_FIRMWARE_VERSION = new BigDecimal[]{new BigDecimal(1), new BigDecimal(1), new BigDecimal(0)};
    /**
     * Static, so the value set through any instance applies to all of them; printViaPngFile reads
     * it when it builds each PngPrintCommand.
     */
    private static volatile boolean autoThreshold = true;


    /**
     * Matched against NL_HARDWARE_ID in checkFirmwareVersion: SA2 always compares as equal, SA1
     * parses the firmware string, and any other id compares as lower.
     */
    private static final String HARDWARE_SA1 = "SA1";
    private static final String HARDWARE_SA2 = "SA2";

    public BitmapPrinter(DeviceContext devicePort) {
        super(devicePort);
    }

    @Override
    public void autoSetThreshold(boolean autoThreshold) {
        // Writes the shared static field through an instance reference, so this changes the
        // setting for every BitmapPrinter.
        this.autoThreshold = autoThreshold;
    }

    /**
     * 每次传送的字节流长度
     */
    private int chunkSize2 = 3900;

    /**
     * 每次传送的字节流长度
     */
    @Override
    public int getChunkSize() {
        // The chunk paths divide this by bytesPerRow(width) to get the rows per chunk, so it caps
        // the raster bytes carried by each command.
        return chunkSize2;
    }


    @Override
    public PrinterResult print(int printType, Bitmap bitmap, long timeout, TimeUnit unit) {
        // Only wider bitmaps are scaled down, keeping their aspect ratio; narrower ones print at
        // their own width.
        if (bitmap != null && bitmap.getWidth() > 384) {
            bitmap = scaleToWidth(bitmap, 384);
        }
        final String hardwareId = Build.MODEL;
        if (hardwareId.equalsIgnoreCase("N900") || hardwareId.equalsIgnoreCase("N910")) {
            // A result above -1 means the firmware is equal to or newer than the given version.
            if (checkFirmwareVersion(THRESHOLD_FIRMWARE_VERSION) > -1) {
                return printViaPngFile(printType, bitmap, timeout, unit);
            } else {
                if (checkFirmwareVersion(LEGACY_FIRMWARE_VERSION) > -1) {
                    return printViaTempFile(printType, bitmap, timeout, unit);
                } else {
                    return printViaLegacyTempFile(printType, bitmap, timeout, unit);
                }
            }
        } else {
        /*
         * 将图片放在文件中分次打印
         */
            return printViaTempFile(printType, bitmap, timeout, unit);
        }
    }

    /**
     * 检查当前固件版本是否大于指定版本
     *
     * @param checkVersion 对比版本
     * @return 0版本相同，1高于给定版本，-1低于给定版本
     */
    private int checkFirmwareVersion(BigDecimal[] checkVersion) {
        // Because SA2 returns 0, it passes both version checks and always takes the PNG path; an
        // unknown hardware id returns -1 and falls through to the legacy chunk command.
        String hardwareId = NlBuild.VERSION.NL_HARDWARE_ID;
        if (HARDWARE_SA2.equals(hardwareId)) {
            return 0;
        } else if (HARDWARE_SA1.equals(hardwareId)) {
            // Drops the first character, then splits on dots, so the string must hold at least
            // three numeric parts after it. BigDecimal compares numerically: for "1.1.9" against
            // 1.1.10, the first two parts are equal and 9 < 10 gives -1, where a string compare
            // would rank "9" above "10".
            String firmwareVersion = NlBuild.VERSION.NL_FIRMWARE.substring(1);
            String arr[] = firmwareVersion.split("\\.");
            int compareFirst = new BigDecimal(arr[0]).compareTo(checkVersion[0]);
            int compareSecond = new BigDecimal(arr[1]).compareTo(checkVersion[1]);
            int compareThird = new BigDecimal(arr[2]).compareTo(checkVersion[2]);
            // The first part that differs decides the result, most significant first.
            if (compareFirst != 0) {
                return compareFirst;
            } else if (compareSecond != 0) {
                return compareSecond;
            } else {
                return compareThird;
            }
        } else {
            return -1;
        }
    }

    /**
     * 按固定宽度缩放位图
     */
    @Override
    public Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = width / (float) w;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio: 576x200 gives a factor of about
        // 0.667 and an output of 384 by about 133.
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbm;
    }


    public PrinterResult printViaTempFile(int printType, Bitmap bitmap, long timeout,
                                          TimeUnit unit) {

        // The binarized copy is recycled in the finally block whether or not writing succeeds.
        Bitmap binaryBitmap = binarize(bitmap);
        FileOutputStream fos;
        File file;
        int index = 0;
        try {
            int height = binaryBitmap.getHeight();
            int width = binaryBitmap.getWidth();
            // createTempFile already creates the file; deleting and recreating it leaves an empty
            // file at the same path, which is then opened in append mode.
            file = File.createTempFile("printData", ".txt");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file, true);
            int widthInBytes = bytesPerRow(width);
            int rowsPerChunk = getChunkSize() / widthInBytes;
            int rowIndex = 0;
            // Full chunks are written while the next boundary is still below the height, and the
            // remaining rows go into one final line. With height 200 and 81 rows per chunk, the
            // lines hold rows 0–80, 81–161 and 162–199, and index ends at 3.
            while (rowIndex <= height) {
                int nextRowIndex = rowIndex + rowsPerChunk;
                if (nextRowIndex < height) {
                    byte[] data0 = rasterize(binaryBitmap, rowIndex, rowsPerChunk, width, printType);
                    String temp0 = ISOUtils.hexString(data0);
                    // Each chunk becomes one hex text line, so the reading loop below gets exactly
                    // one chunk per readLine.
                    fos.write(temp0.getBytes("GBK"));
                    fos.write("\n".getBytes("GBK"));
                    rowIndex = nextRowIndex;
                    index++;
                } else {
                    index++;
                    byte[] data0 = rasterize(binaryBitmap, rowIndex, height - rowIndex, width, printType);
                    String temp0 = ISOUtils.hexString(data0);
                    fos.write(temp0.getBytes("GBK"));
                    fos.write("\n".getBytes("GBK"));
                    break;
                }
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        } finally {
            if (!binaryBitmap.isRecycled()) {
                binaryBitmap.recycle();//回收bitmap空间
                System.gc();//提醒系统及时回收
            }
        }
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);

            String temp;
            int lineNumber = 0;
            // Lines are decoded back to bytes in the order they were written, so chunks reach the
            // printer top to bottom.
            while (null != (temp = reader.readLine())) {
                byte[] data = ISOUtils.hex2byte(temp);
                // 最后一段数据使用结束标记发送
                if (++lineNumber == index) {
                    HexPrintCommand.HexPrintResponse response;
                    // Only the last line is sent with flag 2, and its response becomes the print
                    // result; earlier lines go with flag 1 and their responses are discarded. The
                    // temp file is deleted only on this path.
                    response = (HexPrintCommand.HexPrintResponse) sendCommand(new HexPrintCommand((byte) 77, PrintContext.defaultContext(),
                        data, (byte) 2), timeout, unit);
                    file.delete();
                    fileReader.close();
                    reader.close();
                    return response.getResult();
                } else {
                    sendCommand(new HexPrintCommand((byte) 77, PrintContext.defaultContext(),
                        data, (byte) 1), timeout, unit);
                }
            }
            fileReader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        }
        // Reached only if the file held fewer lines than index counted.
        return PrinterResult.SUCCESS;
    }

    public PrinterResult printViaLegacyTempFile(int printType, Bitmap bitmap, long timeout,
                                                TimeUnit unit) {

        // Builds the same hex chunk file as printViaTempFile; only the sending differs.
        Bitmap binaryBitmap = binarize(bitmap);
        FileOutputStream fos;
        File file;
        int index = 0;
        try {
            int height = binaryBitmap.getHeight();
            int width = binaryBitmap.getWidth();
            file = File.createTempFile("printData", ".txt");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file, true);
            int widthInBytes = bytesPerRow(width);
            int rowsPerChunk = getChunkSize() / widthInBytes;
            int rowIndex = 0;
            while (rowIndex <= height) {
                int nextRowIndex = rowIndex + rowsPerChunk;
                if (nextRowIndex < height) {
                    byte[] data0 = rasterize(binaryBitmap, rowIndex, rowsPerChunk, width, printType);
                    String temp0 = ISOUtils.hexString(data0);
                    fos.write(temp0.getBytes("GBK"));
                    fos.write("\n".getBytes("GBK"));
                    rowIndex = nextRowIndex;
                    index++;
                } else {
                    index++;
                    byte[] data0 = rasterize(binaryBitmap, rowIndex, height - rowIndex, width, printType);
                    String temp0 = ISOUtils.hexString(data0);
                    fos.write(temp0.getBytes("GBK"));
                    fos.write("\n".getBytes("GBK"));
                    break;
                }
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        } finally {
            if (!binaryBitmap.isRecycled()) {
                binaryBitmap.recycle();//回收bitmap空间
                System.gc();//提醒系统及时回收
            }
        }
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);

            String temp;
            int lineNumber = 0;
            while (null != (temp = reader.readLine())) {
                byte[] data = ISOUtils.hex2byte(temp);
                // 最后一段数据的应答作为打印结果
                if (++lineNumber == index) {
                    HexLegacyPrintCommand.HexLegacyPrintResponse response;
                    // The legacy command takes no flag byte, so every chunk is sent the same way,
                    // and only the last response is returned.
                    response = (HexLegacyPrintCommand.HexLegacyPrintResponse) sendCommand(new HexLegacyPrintCommand((byte) 77, PrintContext.defaultContext(),
                        data), timeout, unit);
                    file.delete();
                    fileReader.close();
                    reader.close();
                    return response.getResult();
                } else {
                    sendCommand(new HexLegacyPrintCommand((byte) 77, PrintContext.defaultContext(),
                        data), timeout, unit);
                }
            }
            fileReader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        }
        return PrinterResult.SUCCESS;
    }

    /**
     * 调用服务打印该Bitmap
     */
    public PrinterResult printViaPngFile(int printType, Bitmap bitmap, long timeout, TimeUnit unit) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The converted bitmap, not the input, is what gets saved as the PNG.
        Bitmap bmpReturn = thresholdAndExtract(bitmap, width, height, 180);
        File bitmapFile = null;
        PrinterResult result = null;
        FileOutputStream fos = null;
        try {
            File shareDir = new File(SHARE_DIR_PATH);
            if (!shareDir.exists()) {
                // The directory and file get read, write and execute permission for all users, not
                // only the owner, because ownerOnly is false.
                shareDir.mkdirs();
                shareDir.setWritable(true, false);
                shareDir.setReadable(true, false);
                shareDir.setExecutable(true, false);
            }
            // createTempFile picks a unique name in the shared directory, so concurrent prints do
            // not overwrite each other's files.
            bitmapFile = File.createTempFile("bitmap", ".png", shareDir);
            bitmapFile.setWritable(true, false);
            bitmapFile.setReadable(true, false);
            bitmapFile.setExecutable(true, false);
            fos = new FileOutputStream(bitmapFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmpReturn.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            PngPrintCommand.PngPrintResponse response;
            // The command carries the file path as GBK bytes rather than the image data, together
            // with printType and the current shared autoThreshold value.
            response = (PngPrintCommand.PngPrintResponse) sendCommand(new PngPrintCommand(bitmapFile.getAbsolutePath().getBytes("gbk"), printType, autoThreshold), timeout, unit);
            result = response.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = PrinterResult.GENERAL_ERROR;
        } finally {
            // Runs after the response or any failure, so the stream is closed and the PNG deleted
            // in both cases; errors while cleaning up are ignored.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmapFile != null) {
                    bitmapFile.delete();
                }
            } catch (Exception e) {
                //关闭流异常
            }
        }
        return result;
    }

    @Override
    public Boolean setBitmapThreshold(int threshold) {
        try {
            // Uses send rather than sendCommand and reads no response; any exception is reported
            // as false.
            send(new ThresholdCommand(threshold));
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 直接使用打印脚本*
     */
    @Override
    public PrinterResult printByScript(PrintContext context, byte[] content, long timeout,
                                       TimeUnit unit) {
        // Null or empty content counts as a success without contacting the printer.
        if (content == null || content.length == 0) {
            return PrinterResult.SUCCESS;
        }
        final String hardwareId = Build.MODEL;
        // The legacy command is used only on N900/N910 with firmware below 1.1.0 or an unknown
        // hardware id. Every other case uses HexPrintCommand with the caller's context and no flag
        // byte.
        if ((hardwareId.equalsIgnoreCase("N900")
            || hardwareId.equalsIgnoreCase("N910")) && checkFirmwareVersion(LEGACY_FIRMWARE_VERSION) == -1) {
            return ((HexLegacyPrintCommand.HexLegacyPrintResponse) sendCommand(new HexLegacyPrintCommand((byte) 74, context, content), timeout, unit)).getResult();
        } else {
            return ((HexPrintCommand.HexPrintResponse) sendCommand(
                new HexPrintCommand((byte) 74, context,
                    content), timeout, unit)).getResult();
        }
    }
}
