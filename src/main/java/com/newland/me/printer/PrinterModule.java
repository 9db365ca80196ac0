/*
 * Drives a printer through device commands. Text and scripts are encoded as GBK and sent as print
 * commands. Bitmaps are made black and white, packed one bit per pixel behind a six-byte BCD
 * header and sent in chunks. The bitmap path runs from print(Bitmap) through scaling and centering
 * to print(int, ...), binarize and flattenOnWhite, then rasterize with buildHeader, byteIndex and
 * bitOffset for each chunk. Script printing with a bitmap map first writes each image, after
 * thresholdAndExtract, as a PNG under BITMAP_DIR. It then rewrites the script's path lines to
 * point at those files, sends the script and clears the files again.
 */
package com.newland.me.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

import com.newland.me.command.printer.InitCommand;
import com.newland.me.command.printer.PaperThrowCommand;
import com.newland.me.command.printer.PrintCommand;
import com.newland.me.command.printer.SetDensityCommand;
import com.newland.me.command.printer.SetFontTypeCommand;
import com.newland.me.command.printer.SetLineSpaceCommand;
import com.newland.me.command.printer.SetWordStockCommand;
import com.newland.me.command.printer.StatusCommand;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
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
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.BaseModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PrinterModule extends BaseModule implements Printer {

	//RGB低24位全为1表示白色
	private int whiteMask = 0xFFFFFF;
	/**
	 * Byte budget for one raster chunk before its header; the bitmap print loop divides it by the
	 * row byte count to get rows per command, e.g. 1024 / 48 = 21 rows for a 384-pixel-wide image.
	 */
	private int chunkSize = 1024;
	/**
	 * Scratch directory for script images; its files are deleted both before and after each script
	 * print that carries a bitmap map.
	 */
	private static final String BITMAP_DIR = "/data/share/printBitmap";

	public PrinterModule(DeviceContext deviceContext) {
		super(deviceContext);
	}

	@SuppressWarnings("all")
	private int bitOffset(int x) {
		// Bits are filled most significant first: column 0 maps to bit 7 and column 9 to bit 6 of
		// its byte.
		return (7 - (x % 8));
	}

	public int getChunkSize() {
		return chunkSize;
	}

	@Override
	public PrinterResult print(int biz, Bitmap bitmap, long duration, TimeUnit timeUnit) {
		// Binarizing first means rasterize only has to test each pixel for pure white; biz is
		// carried unchanged into every chunk header as the third BCD field.
		bitmap = binarize(bitmap);
		int bitmapLength = bitmap.getHeight();
		int bitmapWidth = bitmap.getWidth();
		int bytesPerLine = bytesPerRow(bitmapWidth);
		// Rows per chunk, rounded down, e.g. width 384 gives 48 bytes per row and 1024 / 48 = 21
		// rows, each chunk also carrying its own 6-byte header.
		int linesPerChunk = getChunkSize() / bytesPerLine;
		// Every chunk but the last is sent and its response dropped; only the last chunk's result
		// is returned. For height 50 and 21 rows the offsets are 0 and 21, then 42 + 21 >= 50
		// sends the final 8 rows.
		for (int lineOffset = 0; lineOffset <= bitmapLength; lineOffset += linesPerChunk) {
			// 若已经打印超过了位图长度则发送最后的数据
			if (lineOffset + linesPerChunk >= bitmapLength) {
				byte[] linesData = rasterize(bitmap, lineOffset, bitmapLength - lineOffset, bitmapWidth, biz);
				PrintCommand rqMessage = new PrintCommand((byte) 77,
						PrintContext.defaultContext(), linesData);
				PrintCommand.PrintResponse rsMssage = (PrintCommand.PrintResponse) execute(rqMessage
						, duration, timeUnit);
				return rsMssage.getResult();
			} else {
				byte[] linesData = rasterize(bitmap, lineOffset, linesPerChunk, bitmapWidth, biz);
				PrintCommand rqMessage = new PrintCommand((byte) 77,
						PrintContext.defaultContext(),linesData);
				execute(rqMessage
						, duration, timeUnit);
			}
		}
		// shouldn't get here
		return null;
	}

	@Override
	public PrinterResult printByScript(PrintContext context, String script, Map<String, Bitmap> bitmaps, long duration, TimeUnit timeUnit) {
		try {
			// Delegates to the byte-array overload with bitmaps; if GBK is unavailable the result
			// is DATA_ERROR instead of an exception.
			return printByScript(context, script.getBytes("GBK"), bitmaps, duration, timeUnit);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return PrinterResult.DATA_ERROR;
	}

	public PrinterModule(DeviceContext deviceContext,int maxBlueToothPacketSize){
		super(deviceContext);
	}

    private int byteIndex(int x, int y, int bitmapWidth) {
        // Index of the byte holding pixel (x, y), where y is the row within the chunk and 6 skips
        // the header from buildHeader; for width 384 and pixel (10, 2) it is 2*48 + 1 + 6 = 103.
        return (y * bytesPerRow(bitmapWidth)) + (x / 8) + 6;
    }

	public int bytesPerRow(int width) {
		// Rows round up to whole bytes, so 385 pixels take 49 bytes and the spare bits stay zero.
		if (width % 8 == 0) {
			return width / 8;
		}
		return (width / 8) + 1;
	}

	@Override
	public PrinterResult print(PrintContext context, byte[] script,
			long duration, TimeUnit timeUnit) {
		// A null or empty script counts as success without contacting the device.
		if(script==null||script.length==0){
			return PrinterResult.SUCCESS;
		}
		// Command code 90 is the same one print(String, ...) uses for plain text.
		PrintCommand rqMessage = new PrintCommand(
				(byte) 90, context,script);
		PrintCommand.PrintResponse rsMssage = (PrintCommand.PrintResponse) execute(rqMessage,
				duration, timeUnit);
		return rsMssage.getResult();
	}

	@Override
	public PrinterResult printByScript(PrintContext context,
			byte[] script, long duration, TimeUnit timeUnit) {
		if(script==null||script.length==0){
			return PrinterResult.SUCCESS;
		}
		// Code 74 is shared with the bitmap-aware overload, which sends its rewritten script under
		// the same code.
		PrintCommand rqMessage = new PrintCommand(
				(byte) 74, context,script);
		PrintCommand.PrintResponse rsMssage = (PrintCommand.PrintResponse) execute(rqMessage,
				duration, timeUnit);
		return rsMssage.getResult();
	}

	public Bitmap binarize(Bitmap bitmap) {
		// extract the image dimensions
		int width = bitmap.getWidth();
		// Pixels are read from the flattened image and written to a mutable ARGB copy; the
		// variable named y walks columns and x walks rows, matching getPixel(column, row).
		int height = bitmap.getHeight();

		//透明部分平铺到白色背景上，因为下面黑白化中，直接把透明部分也做了处理 导致透明部分也打印出来，又粗又黑，要根据背景色处理才好
		bitmap = flattenOnWhite(bitmap);

		// copy the bitmap to store the monochrome image
		Bitmap bmpMonochrome = bitmap.copy(Bitmap.Config.ARGB_8888, true);

		// this will loop all the pixels in the bitmap and grayscale each pixel.
		for (int y = 0; y < width; y++) {
			for (int x = 0; x < height; x++) {
				// get color of the current pixel and put it into "p"
				int p = bitmap.getPixel(y, x);
				
				// get color value of every channel (red, green, blue)
				// from the current pixel.
				int r = (p & 0xFF0000) >> 16;
				int g = (p & 0xFF00) >> 8;
				int b = (p & 0xFF);

				// grayscaling the pixel
				int grayscale = (int) (r * 0.3 + g * 0.59 + b * 0.11);

				// Luminance weights are 0.3/0.59/0.11 and 95 or below turns black, so pure red
				// (76) prints black while pure green (150) turns white.
				if (grayscale <= 95) {
					grayscale = 0;
				}else {
					grayscale = 0xFF;
				}

				// then change it to a gray level (black-white-ish), keeping the alpha channel
				int pixelValue = (p & 0xFF000000) | (grayscale << 16) | (grayscale << 8) | grayscale; // unpacked form of |A|R|G|B|
				
				// store it in the monochrome bitmap
				bmpMonochrome.setPixel(y, x, pixelValue);
			}
		}
		return bmpMonochrome;
	}

	/**
	 * 将透明背景图片叠加到白色背景上，防止出现二值化的时候，透明部分也当做黑色了
	 * @param bmpSource 原图（透明背景的PNG图）
	 * @return 背景平铺白色的图
	 */
	public Bitmap flattenOnWhite(Bitmap bmpSource) {
		int width = bmpSource.getWidth();
		int height = bmpSource.getHeight();
		// A fresh white canvas has the source drawn over it, so fully transparent pixels end white
		// and partly transparent ones blend toward white before thresholding.
		Bitmap bmpFlattened = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpFlattened);
		canvas.drawColor(0xffffffff);
		canvas.drawBitmap(bmpSource, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
		return bmpFlattened;
	}

	@Override
	public PrinterResult print(String printText, long duration, TimeUnit timeUnit) {
		// Null text succeeds with nothing sent, but an empty string still goes out as a command;
		// an encoding failure is raised as DeviceRTException with code -105.
		if(printText==null){
			return PrinterResult.SUCCESS;
		}
		byte[] printBytes;
		try {
			printBytes = printText.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			throw new DeviceRTException(-105, e.getMessage(), e);
		}
		PrintCommand.PrintResponse rsMssage = (PrintCommand.PrintResponse) execute(new PrintCommand(
				(byte) 90, PrintContext.defaultContext(), printBytes), duration, timeUnit);
		return rsMssage.getResult();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public PrinterResult printByScript(PrintContext context, byte[] script, Map<String, Bitmap> map, long duration, TimeUnit timeUnit) {
		if(script==null||script.length==0){
			return PrinterResult.SUCCESS;
		}
		PrintCommand.PrintResponse rs = null;
		FileOutputStream fos = null;

		try {
			// Clearing first keeps files from an earlier call out of the directory; the finally
			// block clears it again after the command.
			this.deleteRecursively(new File(BITMAP_DIR));
			// The script is decoded as GBK so image names can be replaced; with a map it is
			// re-encoded, while without one the original bytes are sent untouched.
			String s = new String(script, "GBK");
			if(map !=null){
				Iterator<Map.Entry<String, Bitmap>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()){
					Map.Entry<String, Bitmap> next = iterator.next();
					String path = next.getKey();
					Bitmap value = next.getValue();
					//单张图不许超过384像素宽 超时等比例缩放到符合图片打印的要求
					if (value != null && value.getWidth() > 384){
						value = scaleToWidth(value, 384);;
					}
					// Size is read after scaling, so thresholdAndExtract keeps the scaled
					// dimensions.
					int w=value.getWidth();
					int h=value.getHeight();
					// Threshold 180 is stricter than binarize: every channel must exceed 180 for a
					// pixel to stay white.
					Bitmap bitmap = thresholdAndExtract(value,w, h, 180);
					File file = new File(BITMAP_DIR);
					// The directory is created on first use, writable by its owner and readable
					// and listable by everyone.
					if (!file.exists()) {
						file.mkdirs();
						file.setWritable(true, true);
						file.setReadable(true, false);
						file.setExecutable(true, false);
					}
					// Each image gets its own uniquely named temp PNG, so two map keys never share
					// a file.
					File bitmapFile = File.createTempFile("bitmap", ".png", file);
					bitmapFile.setWritable(true, true);
					bitmapFile.setReadable(true, false);
					bitmapFile.setExecutable(true, false);
					fos = new FileOutputStream(bitmapFile);
					// Quality 100 has no effect for PNG, which is lossless.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					//将脚本中的图片名替换为临时文件的绝对路径
					if(s.indexOf("path:"+path+"\n")!=-1){
						s=s.replace("path:"+path+"\n", "path:"+bitmapFile.getAbsolutePath()+"\n");
					}
				}
				rs = (PrintCommand.PrintResponse) execute(new PrintCommand(
						(byte) 74, context, s.getBytes("GBK")), duration, timeUnit);
			}else {
				rs = (PrintCommand.PrintResponse) execute(new PrintCommand(
						(byte) 74, context, script), duration, timeUnit);
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding and file errors both become GENERAL_ERROR; the finally block still runs,
			// closing the stream and clearing the directory.
			return PrinterResult.GENERAL_ERROR;
		} catch (IOException e) {
			return PrinterResult.GENERAL_ERROR;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				// Cleanup failures are swallowed so they never replace the print result.
				this.deleteRecursively(new File(BITMAP_DIR));
			} catch (Exception e) {
				//ignore
			}
		}

		return rs.getResult();
	}

	/**
	 * 等比例缩放
	 * @param src 原图
	 * @param widthNeed 缩放的宽
	 * @return 等比例缩放后的图
	 */
	public Bitmap scaleToWidth(Bitmap src, int widthNeed){
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		// Scale comes from the width alone and applies to both axes, e.g. 768x300 to width 384
		// gives 0.5 and 384x150.
		float scale = (float) widthNeed/srcWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale,scale);
		src = Bitmap.createBitmap(src,0, 0, srcWidth, srcHeight, matrix, true);
		return src;
	}

	@Override
	public Boolean setBitmapThreshold(int arg0) {
		// Threshold requests are not applied; the call always answers false.
		return false;
	}

	@Override
	public void autoSetThreshold(boolean arg0) {
	}

	@Override
	public void print(Bitmap bitmap, long duration, TimeUnit timeUnit) {
		//单张图不许超过384像素宽 超时等比例缩放到符合图片打印的要求
		if (bitmap != null && bitmap.getWidth() > 384){
			bitmap = scaleToWidth(bitmap, 384);
		}
		// Narrower images are centered by passing half the free width as biz, e.g. width 200 gives
		// (384 - 200) / 2 = 92; a scaled image gets 0.
		int offs = (384 - bitmap.getWidth()) / 2;
		print(offs, bitmap, duration, timeUnit);
	}

	public Bitmap thresholdAndExtract(Bitmap src,int w,int h,int threshold){
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pix = new int[width * height];
		// Pixels are read in one bulk array instead of per-pixel calls.
		src.getPixels(pix, 0, width, 0, 0, width, height);
		int x , y, r, b, g ,a ,cb;
		int index = 0;
		for (y = 0; y < height; y++) {
			for (x = 0; x < width; x++) {
				index = y * width + x;
				// cb is opaque white: only a fully opaque pixel above the threshold in all three
				// channels stays white, and every other pixel, any transparent one included,
				// becomes opaque black.
				cb = (0xff << 24) | (255 << 16) | (255 << 8) | 255;
				a = (pix[index] & 0xff000000) >> 24;
				r = (pix[index] & 0x00ff0000) >> 16;
				g = (pix[index] & 0x0000ff00) >> 8;
				b = pix[index] & 0x000000ff;
				//二维码取较大的
				r=r>threshold?255:0;
				g=g>threshold?255:0;
				b=b>threshold?255:0;
				pix[index] = (a << 24) | (r << 16) | (g << 8) | b;
				if(pix[index]==cb){
					pix[index]=0xFFFFFFFF;
				}else{
					pix[index]=0xFF000000;
				}
			}
		}
		Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bit.setPixels(pix, 0, width, 0, 0, width, height);
		// extractThumbnail fits the result to w by h; the only caller passes the source's own
		// size, so the dimensions stay the same.
		bit = ThumbnailUtils.extractThumbnail(bit,w,h);
		return bit;
	}

	/**
	 * 递归删除某文件夹下的文件以及文件夹下的文件
	 * @param mFile
	 */
	public void deleteRecursively(File mFile) {
		// Walks the tree depth first, deleting each regular file it meets; a path that does not
		// exist is ignored.
		if (mFile.exists()) {// 判断文件是否存在
			if (mFile.isFile()) {// 判断是否是文件
				mFile.delete();// 删除文件
			} else {// 否则当作目录处理
				String[] files = mFile.list();// 目录下所有的文件名
				for (String f : files) {// 遍历目录下所有的文件
					deleteRecursively(new File(mFile.getAbsolutePath() + "/" + f))/*
																	 * 把每个文件用这个方法进行迭代
																	 */;
				}
			}
		}
	}

	/**
	 * 构造打印图片消息头
	 * 
	 * @param bitmapHeight
	 * @param bitmapWidth
	 * @return
	 */
	private byte[] buildHeader(int bitmapHeight, int bitmapWidth, int biz) {
		// The buffer holds the header plus one bit per pixel and starts all zero, so only dark
		// pixels need setting.
		byte[] result = new byte[6 + bytesPerRow(bitmapWidth)* bitmapHeight];

		// 初始化为零
		Arrays.fill(result, (byte) 0x00);
		// Each field is the decimal value left-padded to four digits and packed as two BCD bytes,
		// e.g. width 384 becomes 0384, then 0x03 0x84; the order is width, height, then biz.
		byte[] bitmapWidthTlv = ISOUtils.str2bcd(
				ISOUtils.padleft(bitmapWidth + "", 4, '0'), true);
		byte[] bitmapHeightTlv = ISOUtils.str2bcd(
				ISOUtils.padleft(bitmapHeight + "", 4, '0'), true);
		byte[] printDirection = ISOUtils.str2bcd(
				ISOUtils.padleft(biz + "", 4, '0'), true);
		//宽
		System.arraycopy(bitmapWidthTlv, 0, result, 0, 2);
		//高
		System.arraycopy(bitmapHeightTlv, 0, result, 2, 2);
		//图片的打印方向
		System.arraycopy(printDirection, 0, result, 4, 2);
		return result;
	}

	public byte[] rasterize(Bitmap bitmap, int minRow, int actualHeight,
			int bitmapWidth, int biz) {
		// The header height is the chunk's row count, not the image height, so each chunk
		// describes itself.
		byte[] result = buildHeader(actualHeight, bitmapWidth, biz);
		for (int currentRow = minRow; currentRow < minRow + actualHeight; currentRow++) {
			for (int currentCol = 0; currentCol < bitmapWidth; currentCol++) {
				int byteIndex = byteIndex(currentCol, currentRow - minRow,
						bitmapWidth);
				int bitIndex = bitOffset(currentCol);
				//低24位全是1就是白色，不打印；其余像素置1打印
				if ((bitmap.getPixel(currentCol, currentRow) & whiteMask )!= whiteMask) {
					// ORing keeps the bits already set in the byte; e.g. a dark pixel at column 10
					// of chunk row 0 at width 384 sets bit 5 of byte 7.
					result[byteIndex] = (byte) (1 << bitIndex | result[byteIndex]);
				}

			}
		}

		return result;
	}

	@Override
	public String getExModuleType() {
		return null;
	}

	@Override
	public void init() {
		// Init and the setters below each send one command through executeDefault, with no timeout
		// from the caller.
		executeDefault(new InitCommand());
	}

	@Override
	public boolean isStandardModule() {
		return false;
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_PRINTER;
	}

	@Override
	public void paperThrow(ThrowType throwType, int i) {
		executeDefault(new PaperThrowCommand(throwType, i));
	}

	@Override
	public void setDensity(int density) {
		executeDefault(new SetDensityCommand(density));
	}

	@Override
	public void setFontType(LiteralType arg0, FontSettingScope arg1,
			FontType arg2) {
		executeDefault(new SetFontTypeCommand(arg0, arg1, arg2));
	}

	@Override
	public void setLineSpace(int gapline) {
		executeDefault(new SetLineSpaceCommand(gapline));
	}

	@Override
	public PrinterStatus getStatus() {
		try {
			// Any exception from the status command is reported as BUSY instead of being thrown.
			StatusCommand.StatusResponse rs = (StatusCommand.StatusResponse) executeDefault(new StatusCommand());
			return rs.getStatus();

		} catch (Exception e) {
			return PrinterStatus.BUSY;
		}
	}

	@Override
	public void setWordStock(WordStockType arg0) {
		executeDefault(new SetWordStockCommand(arg0));
	}

	@Override
	public PrinterResult checkThenPrint(PrintContext context, byte[] script,
			long duration, TimeUnit timeUnit) {
		if(script==null||script.length==0){
			return PrinterResult.SUCCESS;
		}
		// Gives the same result as print(context, script, ...), which sends code 90.
		return print(context, script, duration, timeUnit);
	}

	@Override
	public String getFontsPath(Context context, String fontName, boolean bSubstitudeFontIfFileNotExist) {
		return null;
	}

	@Override
	public boolean deleteFontsFile(Context context,
			String[] fontFullPaths) {
		return false;
	}

}
