/*
 * Drives a printer module by turning print requests into device commands. Text and script bytes go
 * out as they are, while bitmaps are either packed into 1-bit raster data or saved as PNG files
 * whose paths are written into a print script. Raster printing runs toMonochrome, which calls
 * flattenOnWhite, and then rasterize for each chunk of rows; rasterize relies on buildHeader,
 * byteIndex and bitPosition, and each chunk is sent as its own PrintCommand. Both bitmap-map
 * script methods share the directory in bitmapDir and clear its files before and after each call.
 * Font helpers copy or locate font files and set their permissions.
 */
package com.newland.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

import com.newland.device.command.printer.GetStatusCommand;
import com.newland.device.command.printer.PaperThrowCommand;
import com.newland.device.command.printer.PrintCommand;
import com.newland.device.command.printer.PrinterInitCommand;
import com.newland.device.command.printer.SetDensityCommand;
import com.newland.device.command.printer.SetFontTypeCommand;
import com.newland.device.command.printer.SetLineSpaceCommand;
import com.newland.device.command.printer.SetWordStockCommand;
import com.newland.device.util.FileUtils;
import com.newland.device.util.StreamUtils;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.printer.FontSettingScope;
import com.newland.mtype.module.common.printer.FontType;
import com.newland.mtype.module.common.printer.LiteralType;
import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtype.module.common.printer.ThrowType;
import com.newland.mtype.module.common.printer.WordStockType;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.message.Message2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 位图打印实现类
 */
public class BitmapPrinter2 extends BaseModule implements Printer {

    /**
     * Shared scratch directory for the PNG files that the bitmap-map script methods create;
     * deleteRecursively clears its files at the start and end of each of those calls.
     */
    private static final String bitmapDir = "/data/share/printBitmap";
    /**
     * Selects the RGB bits of a pixel and drops alpha, so rasterize compares colour only; a pixel
     * equals this mask only when it is pure white.
     */
    private int colorMask = 0x00FFFFFF;
    /**
     * Upper bound on raster bytes per PrintCommand in print(int, Bitmap, ...); rows are grouped so
     * that each chunk's pixel data stays within this size.
     */
    private int chunkSize = 1024;

    private DeviceLogger logger = DeviceLoggerFactory.getLogger(BitmapPrinter2.class);

    public BitmapPrinter2(DeviceContext ctx) {
        super(ctx);
    }

    public BitmapPrinter2(DeviceContext ctx,int type){
        super(ctx);
    }


    /**
     * Converts x-coordinate to bit position relative to MSB of corresponding
     * byte
     *
     * @param x horizontal pixel coord where 0 is leftmost
     * @return bit position relative to byte most significant bit
     */
    private int bitPosition(int x) {
        // Bit 7 is the leftmost pixel of each byte. For example, x = 10 is pixel 2 of its byte and
        // maps to bit 7 - 2 = 5.
        return 7 - x % 8;
    }

    /**
     * Computes number of bytes per row, given a bitmap width in pixels. If the
     * bitmap width is not a multiple of 8, the row is padded to the next byte
     * by adding zero bytes. For instance, a 10 pixel wide bitmap will require
     * ceil(10/8) = 2 bytes per row.
     *
     * @param widthPixels bitmap width in pixels
     * @return number of bytes require to represent a single row of pixels
     */
    public int bytesPerRow(int widthPixels) {
        // Rounds up to whole bytes. For example, 384 pixels give 48 bytes, and 10 pixels give 1 +
        // 1 = 2.
        return widthPixels % 8 == 0 ? widthPixels / 8
                : widthPixels / 8 + 1;
    }

    /**
     * Computes the linear index of the byte containing the bit
     * representing pixel (x,y), counting the 6-byte header
     *
     * @param x           pixel x-coord where 0 is leftmost
     * @param y           pixel y-coord where 0 is topmost
     * @param bitmapWidth bitmap width in pixels
     * @return linear index of the byte containing pixel (x,y)
     */
    private int byteIndex(int x, int y, int bitmapWidth) {
        // Rows are laid out one after another after the header. For example, x = 10, y = 3 and
        // width 10 give 3 * 2 + 1 + 6 = 13.
        return y * bytesPerRow(bitmapWidth) + x / 8 + 6;
    }

    /**
     * Gets the current chunk size
     *
     * @return maximum number of raster bytes sent per print command
     */
    public int getChunkSize() {
        return chunkSize;
    }


    /**
     * Print bitmap image
     *
     * @param x          horizontal offset of the image
     * @param origBitmap the bitmap image to be printed
     */
    @Override
    public PrinterResult print(int x, Bitmap origBitmap, long timeout, TimeUnit timeUnit) {
        // Holds the caller's bitmap until toMonochrome returns. If the conversion throws, the
        // finally block recycles the caller's image; otherwise it recycles only the monochrome
        // copy.
        Bitmap bitmap = origBitmap;
        try {
            bitmap = toMonochrome(origBitmap);
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // For a 384-pixel width this is 1024 / 48 = 21 rows per chunk. The loop depends on
            // this being at least 1, which means a row must fit in 1024 bytes.
            int rowsPerChunk = getChunkSize() / bytesPerRow(width);

            // With height 50 and 21 rows per chunk, rows 0–20 and 21–41 are sent as full chunks.
            // At y = 42, 42 + 21 >= 50, so the last 8 rows are sent and only that final response
            // is returned.
            for (int y = 0; y <= height; y += rowsPerChunk) {
                if (y + rowsPerChunk >= height) {
                    byte[] rasterData = rasterize(bitmap, y, height - y, width, x);
                    // Only the final chunk's PrinterResult is returned; earlier chunks are
                    // executed and their responses are ignored.
                    return ((PrintCommand.PrintResponse) executeWithTimeout(new PrintCommand((byte) 0x4D, PrintContext.defaultContext(), rasterData), timeout, timeUnit)).getResult();
                } else {
                    byte[] rasterData = rasterize(bitmap, y, rowsPerChunk, width, x);
                    executeWithTimeout(new PrintCommand((byte) 0x4D, PrintContext.defaultContext(), rasterData), timeout, timeUnit);
                }
            }
            return null;
        } finally {
            // System.gc() is only requested when a recycle actually happens here.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
    }

    @Override
    public PrinterResult printByScript(PrintContext printContext, String txt, Map<String, Bitmap> bitmapMap, long timeout, TimeUnit timeUnit) {
        // Both null and empty scripts succeed without contacting the device.
        if (txt == null || "".equals(txt)) {
            return PrinterResult.SUCCESS;
        }
        PrintCommand.PrintResponse mtf_ret;
        try {

            // Clears files left over from an earlier call so that the newly created temp files are
            // the only ones in the directory.
            deleteRecursively(new File(bitmapDir));

            Message2 printMessage2;
            if (bitmapMap != null) {
                for (Map.Entry<String, Bitmap> entry : bitmapMap.entrySet()) {
                    String bitmapKey = entry.getKey();
                    Bitmap bitmap = entry.getValue();
                    // Images wider than 384 pixels are scaled down to 384 before saving, keeping
                    // their aspect ratio; narrower images are saved at their own size.
                    if (bitmap != null && bitmap.getWidth() > 384) {
                        bitmap = scaleToWidth(bitmap, 384);
                    }
                    File file = new File(bitmapDir);
                    if (!file.exists()) {
                        file.mkdirs();
                        // The directory is readable and traversable by all users but writable only
                        // by its owner. Each image file is made readable by everyone but writable
                        // only by its owner.
                        file.setWritable(true, true);
                        file.setReadable(true, false);
                        file.setExecutable(true, false);
                    }
                    // createTempFile gives each map entry its own unique file name, so entries
                    // never overwrite each other's images.
                    File imageFile = File.createTempFile("bitmap", ".png", file);
                    imageFile.setWritable(true, true);
                    imageFile.setReadable(true, false);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    //替换打印文字的图片地址
                    if (txt.indexOf("path:" + bitmapKey + "\n") != -1) {
                        txt = txt.replace("path:" + bitmapKey + "\n", "path:" + imageFile.getAbsolutePath() + "\n");
                    }
                    //替换带打印机类型的图片地址
                    if (txt.indexOf("path:yz:0;" + bitmapKey + "\n") != -1) {
                        txt = txt.replace("path:yz:0;" + bitmapKey + "\n", "path:yz:0;" + imageFile.getAbsolutePath() + "\n");
                    }
                    //替换带打印机类型的图片地址
                    Pattern pattern = Pattern.compile("path:yz:.*?" + Pattern.quote(bitmapKey));
                    Matcher matcher = pattern.matcher(txt);
                    while (matcher.find()) {
                        String s = matcher.group().substring(0, matcher.group().length() - bitmapKey.length());
                        txt = txt.replace(s + bitmapKey + "\n", s + imageFile.getAbsolutePath() + "\n");
                    }
                }
                // The rewritten script is sent as UTF-8, unlike the byte[] overloads, which carry
                // bytes the caller has already encoded.
                printMessage2 = this.executeWithTimeout(new PrintCommand((byte) 0x60, printContext, txt.getBytes("UTF-8")), timeout, timeUnit);

            } else {
                printMessage2 = this.executeWithTimeout(new PrintCommand((byte) 0x60, printContext, txt.getBytes("UTF-8")), timeout, timeUnit);
            }
            mtf_ret = (PrintCommand.PrintResponse) printMessage2;
            // Recycles the caller's bitmaps after a successful send. A null map value reaches
            // compress earlier in the loop, and that exception ends up as GENERAL_ERROR in the
            // catch block.
            if (bitmapMap != null) {
                for (Map.Entry<String, Bitmap> entry : bitmapMap.entrySet()) {
                    Bitmap bitmap = entry.getValue();
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        } finally {
            deleteRecursively(new File(bitmapDir));
            System.gc();
        }
        // Reached only when the try block completes, so mtf_ret is always assigned here.
        return mtf_ret.getResult();

    }

    @Override
    public PrinterResult print(PrintContext printContext, byte[] formatString, long timeout, TimeUnit timeUnit) {
        if (formatString == null || formatString.length == 0) {
            return PrinterResult.SUCCESS;
        }
        // Sends the caller's bytes unchanged with this context.
        return ((PrintCommand.PrintResponse) executeWithTimeout(new PrintCommand((byte) 0x5A, printContext, formatString), timeout, timeUnit)).getResult();
    }

    @Override
    public PrinterResult printByScript(PrintContext printContext, byte[] formatString, long timeout, TimeUnit timeUnit) {
        if (formatString == null || formatString.length == 0) {
            return PrinterResult.SUCCESS;
        }
        // Uses the same command byte as the bitmap-map byte[] script overload, but without path
        // substitution.
        return ((PrintCommand.PrintResponse) executeWithTimeout(new PrintCommand((byte)0x4A, printContext, formatString), timeout, timeUnit)).getResult();
    }

    @Override
    public PrinterStatus getStatus() {
        // Uses execute rather than executeWithTimeout, so no caller timeout applies to the status
        // query.
        return ((GetStatusCommand.StatusResponse) execute(new GetStatusCommand())).getStatus();
    }

    @Override
    public PrinterResult print(String txt, long timeout, TimeUnit timeUnit) {
        // Only null is treated as nothing to print; an empty string is still sent as a zero-length
        // command.
        if (txt == null) {
            return PrinterResult.SUCCESS;
        }

        byte[] data;
        try {
            data = txt.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            // An unsupported GBK charset is reported as a DeviceRTException with code -105 rather
            // than as a PrinterResult.
            throw new DeviceRTException(-105, e.getMessage(), e);
        }
        // 'Z' is the same byte as 0x5A, so this matches print(PrintContext, byte[], ...) but
        // always uses the default context.
        return ((PrintCommand.PrintResponse) this.executeWithTimeout(new PrintCommand((byte) 'Z', PrintContext.defaultContext(), data), timeout, timeUnit)).getResult();
    }

    @Override
    public PrinterResult printByScript(PrintContext printContext, byte[] formatString, Map<String, Bitmap> bitmapMap, long timeout, TimeUnit timeUnit) {
        if (formatString == null || formatString.length == 0) {
            return PrinterResult.SUCCESS;
        }
        PrintCommand.PrintResponse printResponse;
        try {
            deleteRecursively(new File(bitmapDir));
            // The script is decoded from GBK so that path tokens can be found as text, and it is
            // re-encoded to GBK before sending.
            String script = new String(formatString, "GBK");
            Message2 printMessage2;
            if (bitmapMap != null) {
                for (Map.Entry<String, Bitmap> entry : bitmapMap.entrySet()) {
                    String bitmapKey = entry.getKey();
                    Bitmap bitmap = entry.getValue();
                    if (bitmap != null && bitmap.getWidth() > 384) {
                        bitmap = scaleToWidth(bitmap, 384);
                    }
                    // Each image is thresholded at 100 per channel before saving. The width and
                    // height passed in are the image's own, so its size is unchanged.
                    Bitmap binarized = binarizeThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight(), 100);
                    File file = new File(bitmapDir);
                    if (!file.exists()) {
                        file.mkdirs();
                        file.setWritable(true, true);
                        file.setReadable(true, false);
                        file.setExecutable(true, false);
                    }
                    File imageFile = File.createTempFile("bitmap", ".png", file);
                    imageFile.setWritable(true, true);
                    imageFile.setReadable(true, false);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    binarized.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The binarized copy is recycled right after saving; the caller's bitmaps are
                    // not recycled in this method.
                    if (!binarized.isRecycled()) {
                        binarized.recycle();
                    }
                    //替换打印文字的图片地址
                    if (script.indexOf("path:" + bitmapKey + "\n") != -1) {
                        script = script.replace("path:" + bitmapKey + "\n", "path:" + imageFile.getAbsolutePath() + "\n");
                    }
                }
                printMessage2 = executeWithTimeout(new PrintCommand((byte) 0x4A, printContext, script.getBytes("GBK")), timeout, timeUnit);
            } else {
                // Without a map, the original bytes are sent as they are, with no GBK round trip.
                printMessage2 = executeWithTimeout(new PrintCommand((byte) 0x4A, printContext, formatString), timeout, timeUnit);
            }
            printResponse = (PrintCommand.PrintResponse) printMessage2;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        } catch (IOException e) {
            e.printStackTrace();
            return PrinterResult.GENERAL_ERROR;
        } finally {
            deleteRecursively(new File(bitmapDir));
            System.gc();
        }
        return printResponse.getResult();
    }


    /**
     * Convert to monochrome bitmap. The bitmap is first drawn onto a white
     * background, then each pixel is set to black or white according to its
     * perceived luminance (NTSC weights) with a fixed threshold of 95.
     *
     * @param origBitmap to convert to monochrome
     * @return monochrome bitmap
     */
    public Bitmap toMonochrome(Bitmap origBitmap) {
        // The loop runs over these original dimensions, which match mono because flattenOnWhite
        // and copy keep the size.
        int w = origBitmap.getWidth(), h = origBitmap.getHeight();
        // Remove any alpha channel
        Bitmap b = flattenOnWhite(origBitmap);

        // Manual conversion to monochrome
        Bitmap mono = b.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                // Calculate perceived luminance using NTSC standard
                int pixel = mono.getPixel(i, j);
                // After flattening onto opaque white every pixel is opaque, so the alpha kept here
                // is 0xFF.
                int alpha = pixel & 0xFF000000;
                int monoPixel;
                // Weights of 0.30, 0.59 and 0.11 sum to 1, so luminance ranges from 0 to 255. For
                // example, grey (100, 100, 100) gives 30 + 59 + 11 = 100, which is above 95 and so
                // becomes white.
                double r = ((pixel & 0x00FF0000) >> 16) * 0.30;
                double g = ((pixel & 0x0000FF00) >> 8) * 0.59;
                double bl = (pixel & 0x000000FF) * 0.11;
                int luminance = (int) (r + g + bl);

                // Convert to monochrome, keeping the alpha value
                if (luminance <= 95) {
                    monoPixel = (0x00 << 16) | alpha
                            | (0x00 << 8) | 0x00;
                } else {
                    monoPixel = (0xff << 16) | alpha
                            | (0xff << 8) | 0xff;
                }
                mono.setPixel(i, j, monoPixel);
            }
        }

        return mono;
    }

    /**
     * Draws a given bitmap onto an opaque white background.
     *
     * @param origBitmap to be flattened
     * @return flattened bitmap
     */
    public Bitmap flattenOnWhite(Bitmap origBitmap) {
        int w = origBitmap.getWidth();
        int h = origBitmap.getHeight();
        // A new opaque canvas is used so that transparent areas of the source end up white rather
        // than black once converted to monochrome.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        c.drawBitmap(origBitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h),
                null);
        return b;
    }

    /**
     * Packs rows of a monochrome bitmap into print data, one bit per pixel,
     * following a 6-byte header. Pixels that are not white set their bit.
     *
     * @param bitmap    contains monochrome bitmap data
     * @param start     row number to start transform to bitmap data
     * @param chunkRows number of rows to convert to bitmap data
     * @param width     number of pixels in each row to convert
     * @param x         horizontal offset written to the header
     * @return rasterized bitmap data
     */
    public byte[] rasterize(Bitmap bitmap,
                            int start,
                            int chunkRows,
                            int width,
                            int x) {
        // The returned array is sized for the header plus chunkRows full rows and starts zeroed,
        // so only black bits need to be set.
        byte[] data = buildHeader(chunkRows, width, x);
        for (int y = start; y < start + chunkRows; y++) {
            for (int i = 0; i < width; i++) {
                // y - start restarts row numbering at 0 for each chunk, because every chunk has
                // its own header and buffer.
                int byteIndex = byteIndex(i, y - start, width);
                int pos = bitPosition(i);
                int color = bitmap.getPixel(i, y) & colorMask;
                // Any pixel that is not exactly white sets its bit, so after toMonochrome a set
                // bit marks a black pixel.
                if (color != colorMask) {
                    data[byteIndex] |= (0x01 << pos);
                    data[byteIndex] = (byte) (data[byteIndex] & 0x000000ff);
                }
            }
        }
        return data;
    }

    @Override
    public void setWordStock(WordStockType type) {
        execute(new SetWordStockCommand(type));

    }

    @Override
    public void setFontType(LiteralType type, FontSettingScope scope, FontType fontType) {
        execute(new SetFontTypeCommand(type,scope,fontType));
    }

    @Override
    public void setLineSpace(int index) {
        execute(new SetLineSpaceCommand(index));

    }

    @Override
    public void autoSetThreshold(boolean val) {

    }

    @Override
    public Boolean setBitmapThreshold(int val) {
        // Always reports false; the threshold values used in this class are fixed in code.
        return false;
    }

    @Override
    public boolean isStandardModule() {
        return false;
    }

    @Override
    public void init() {

        // Sends the printer's init command with no timeout.
        execute(new PrinterInitCommand());
    }

    @Override
    public String getExModuleType() {
        return null;
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_PRINTER;
    }

    @Override
    public void paperThrow(ThrowType throwType, int stepLen) {
        execute(new PaperThrowCommand(throwType,stepLen));
    }

    @Override
    public void print(Bitmap bitmap, long timeout, TimeUnit timeUnit) {

        // Wider images are scaled to 384 pixels. The offset then centres the image, for example
        // (384 - 200) / 2 = 92 for a 200-pixel image; a null bitmap reaches getWidth on the next
        // line.
        if (bitmap != null && bitmap.getWidth() > 384) {
            bitmap = scaleToWidth(bitmap, 384);
        }
        // The PrinterResult of the raster print is discarded because this overload returns void.
        print((384 - bitmap.getWidth()) / 2, bitmap, timeout, timeUnit);
    }

    @Override
    public void setDensity(int i) {
        execute(new SetDensityCommand(i));

    }

    @Override
    public PrinterResult checkThenPrint(PrintContext printContext, byte[] bytes, long l, TimeUnit timeUnit) {
        // The check repeats the one in the delegated print overload, so both paths return SUCCESS
        // for empty input.
        if (bytes == null || bytes.length == 0) {
            return PrinterResult.SUCCESS;
        }
        return print( printContext,  bytes,  l,  timeUnit);
    }

    @Override
    public String getFontsPath(Context context, String fileName, boolean isAssetsDir) {
        if (fileName == null || context == null) {
            return null;
        }
        try {
            boolean isFileOK = false;
            String path;
            // Asset fonts are copied once into the app's private files/fonts directory and reused
            // on later calls; otherwise the name is looked up under /system/fonts.
            if (isAssetsDir) {
                String fontsDir = context.getFilesDir() + File.separator + "fonts" + File.separator;
                File fontsFileDir = new File(fontsDir);
                if (!fontsFileDir.exists()) {
                    // mkdir creates only the last path segment, which relies on the app's files
                    // directory already existing.
                    boolean success = fontsFileDir.mkdir();
                    if (!success) {
                        logger.error("mkdir fonts fails!!!");
                        return null;
                    }
                }
                File file = new File(fontsDir + fileName);
                if (!FileUtils.isFileExists(file)) {
                    logger.debug(file + " is not exists ");
                    InputStream in;
                    try {
                        in = context.getAssets().open(fileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                    // The return value of copyToFile decides success, so a failed copy leads to
                    // the error log and a null return.
                    isFileOK = StreamUtils.copyToFile(file, in);
                } else {
                    isFileOK = true;
                }
                path = fontsDir + fileName;
            } else {
                path = "/system/fonts/" + fileName;
                isFileOK = FileUtils.isPathExists(path);
            }
            if (isFileOK) {
                logger.debug("setFonts file is exists ! fileName=" + path);
                File file = new File(path);
                // The file is made readable, writable and executable by all users before its path
                // is returned.
                file.setWritable(true, false);
                file.setReadable(true, false);
                file.setExecutable(true, false);
                return path;
            } else {
                logger.error("setFonts failed isAssetsDir" + isAssetsDir + " isFileOK=" + isFileOK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a failed check or an exception; null means no usable font path.
        return null;
    }

    @Override
    public boolean deleteFontsFile(Context context, String[] fontsNames) {
        if (context == null || fontsNames == null) {
            return false;
        }
        try {
            boolean deleted = false;
            for (int i = 0; i < fontsNames.length; i++) {
                // Only fonts in the app's files/fonts directory are deleted; fonts found under
                // /system/fonts by getFontsPath are not touched.
                String fontsDir = context.getFilesDir() + File.separator + "fonts" + File.separator;
                File file = new File(fontsDir + fontsNames[i]);
                if (FileUtils.isFileExists(file)) {
                    // Every listed font that exists is deleted. Returns true if any was deleted.
                    deleted = file.delete() || deleted;
                }
            }
            // An empty array, or names that match no existing file, give false.
            return deleted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Bitmap scaleToWidth(Bitmap bitmap, int w) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both axes use the same ratio, so height scales with width. For example, 768x200 scaled
        // to width 384 gives a ratio of 0.5 and a size of 384x100.
        float ratio = (float) w / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // Filtering is on (true), so downscaled pixels are smoothed rather than just sampled.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

    }



    /**
     * 图片二值化 灰度化
     * @param src 源图片
     * @param x_w 输出宽度
     * @param x_h 输出高度
     * @param colSize 二值化阈值
     * @return 处理后的图片
     */
    public Bitmap binarizeThumbnail( Bitmap src, int x_w, int x_h, int colSize) {
        int width = src.getWidth();
        int height = src.getHeight();

        int[] pixArr = new int[width * height];
        src.getPixels(pixArr, 0, width, 0, 0, width, height);

        //大致思路是把一个彩色图像的RGB值变成同一个值，这样就变为了一个灰度图
        for (int i = 0; i < height; i++) {
            //遍历高
            for (int j = 0; j < width; j++) {
                //遍历宽
                //获得ARGB值
                int pixColor =pixArr[width*i+j];
                int pixA = (pixColor & 0xff000000) >> 24;
                //A值对应的就是透明度，需要保留


                int pixR = (pixColor&0x00FF0000)>>16 ;
                // Each channel is thresholded on its own. With colSize 100, (120, 200, 101)
                // becomes all 255, while (120, 200, 100) has a blue of 0.
                pixR = pixR>colSize?255:0;
                int pixB = (pixColor&0x000000FF)>>0 ;
                pixB = pixB>colSize?255:0;
                int pixG = (pixColor&0x0000FF00)>>8 ;
                pixG = pixG>colSize?255:0;




                pixArr[i*width+j]=pixA<<24|pixR<<16 |pixG<<8 |pixB;
                // A pixel becomes white only if it is fully opaque and all three channels exceed
                // colSize. Every other pixel, including any transparent one, becomes opaque black.
                if(pixArr[i*width+j]==0xFFFFFFFF){
                    pixArr[i*width+j] = 0xFFFFFFFF;
                }else{
                    pixArr[i*width+j] = 0xFF000000;
                }



            }
        }

        //新建图片
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //设置图片数据
        newBitmap.setPixels(pixArr, 0, width, 0, 0, width, height);

        //压缩图片
        newBitmap =ThumbnailUtils.extractThumbnail(newBitmap, x_w , x_h );
        return newBitmap;
    }


    /**
     * Removes every regular file beneath f, but directories, including f itself, are left in
     * place, so bitmapDir stays between calls.
     */
    public void deleteRecursively(File f) {
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
                return;
            }

            // The child path is built with "/", matching the Unix-style paths used by this class.
            for (String childFileName : f.list()) {
                deleteRecursively(new File(f.getAbsolutePath() + "/" + childFileName));
            }
        }
    }

    private byte[] buildHeader(int rows, int width, int x) {
        // The header takes 6 bytes and the zero-filled pixel rows follow it, matching the + 6
        // offset in byteIndex.
        byte[] head = new byte[bytesPerRow(width) * rows + 6];
        Arrays.fill(head, (byte)0);
        // Each value is padded to four decimal digits and packed as BCD into two bytes. For
        // example, width 384 becomes "0384".
        byte[] widthB = ISOUtils.str2bcd(ISOUtils.padleft(width + "", 4, '0'), true);
        byte[] rowsB = ISOUtils.str2bcd(ISOUtils.padleft(rows + "", 4, '0'), true);
        byte[] xB = ISOUtils.str2bcd(ISOUtils.padleft(x + "", 4, '0'), true);
        // The header order is width at bytes 0–1, rows at bytes 2–3 and the horizontal offset at
        // bytes 4–5.
        System.arraycopy(widthB, 0, head, 0, 2);
        System.arraycopy(rowsB, 0, head, 2, 2);
        System.arraycopy(xB, 0, head, 4, 2);
        return head;
    }

}
