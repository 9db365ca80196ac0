/*
 * Prints Android bitmaps on the terminal printer by picking one of three transfer paths from the
 * device model and the firmware version. print first caps the width at 384 pixels, then sends the
 * image either as hex-encoded raster chunks (PrintDataCommand or PrintHexCommand) or as a PNG file
 * whose path goes to PrintFileCommand. The chunked paths write every chunk to a temporary text
 * file, one hex line each, then read the lines back and send them in order, marking the final one.
 * printByScript uses the same model and firmware test to choose its command. The static
 * autoThreshold flag is shared by all instances and only affects the PNG path.
 */
package com.newland.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.newland.os.NlBuild;
import android.os.Build;

import com.newland.driver.command.common.printer.PrintDataCommand;
import com.newland.driver.command.common.printer.PrintFileCommand;
import com.newland.driver.command.common.printer.PrintHexCommand;
import com.newland.driver.command.config.SetThresholdCommand;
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

public class BitmapPrinter extends BasePrinter implements Printer
{
  private static final String HW_ID_SA1                = "SA1";
  private static final String HW_ID_SA2                = "SA2";
  /**
   * Version 1.1.10 as major, minor and patch; SA1 firmware at or above it, and any SA2 unit, take
   * the PNG path.
   */
  private static final BigDecimal[] MIN_FIRMWARE_VERSION     = { new BigDecimal(1), new BigDecimal(1), new BigDecimal(10) };

  /**
   * Version 1.1.0; at or above it the data-command paths are used instead of plain hex commands.
   */
  private static final BigDecimal[] FALLBACK_FIRMWARE_VERSION = { new BigDecimal(1), new BigDecimal(1), new BigDecimal(0) };

  /**
   * Shared by every instance and read by printPngFile when it builds PrintFileCommand.
   */
  private static volatile boolean autoThreshold = true;

  private static final String PRINT_DIR = "/data/share/printBitmap"; // 打印png的输出目录

  /**
   * Bytes allowed per chunk; dividing it by the row size gives the rows sent per command.
   */
  private int maxDataLength                         = 9999;

  @Override
  public int getChunkSize()
  {
    return maxDataLength;
  }

  /**
   * Returns -1, 0 or 1, since BigDecimal.compareTo yields only those. SA2 always counts as equal,
   * SA1 is compared part by part, and any other hardware counts as older, so callers test "> -1"
   * or "!= -1" as "at least".
   */
  private int compareFirmwareVersion(BigDecimal[] expectedVersion)
  {
    String hardwareId = NlBuild.VERSION.NL_HARDWARE_ID;
    if (HW_ID_SA2.equals(hardwareId))
    {
      return 0;
    }

    if (HW_ID_SA1.equals(hardwareId))
    {
      String firmwareVersion = NlBuild.VERSION.NL_FIRMWARE;
      // Drops the first character, then splits on dots. For "V1.1.12" the parts are 1, 1, 12, so
      // against 1.1.10 the first two tie and 12 vs 10 returns 1. At least three numeric parts must
      // follow.
      String[] temp = firmwareVersion.substring(1).split("\\.");

      BigDecimal m = new BigDecimal(temp[0]);
      BigDecimal n = new BigDecimal(temp[1]);
      BigDecimal k = new BigDecimal(temp[2]);

      int result1 = m.compareTo(expectedVersion[0]);
      int result2 = n.compareTo(expectedVersion[1]);
      int result3 = k.compareTo(expectedVersion[2]);
      if (result1 != 0)
      {
        return result1;
      }
      if (result2 != 0)
      {
        return result2;
      }
      return result3;
    }

    return -1;
  }

  @Override
  public Bitmap scaleToWidth(Bitmap bitmap, int width)
  {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    // One factor scales both axes, which keeps the aspect ratio: 576x300 at width 384 gives 0.667
    // and about 384x200.
    float scale = (float) width / (float) w;
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

    return targetBitmap;
  }

  //封装print
  public PrinterResult printHexLines(int type, Bitmap bitmap, long timeout, TimeUnit timeUnit)
  {
    // 读取文件
    int h = bitmap.getHeight();
    int w = bitmap.getWidth();
    // Threshold 180 is passed for the black and white conversion; bmp is recycled in finally, but
    // the caller's bitmap is not.
    Bitmap bmp = binarizeThumbnail(bitmap, w, h, 180);

    File file = null;
    try
    {
      file = File.createTempFile("printData", ".txt");
      // createTempFile has already made the file, so deleting and recreating it leaves it empty
      // before the append-mode stream writes from the start.
      if (file.exists())
      {
        file.delete();
      }
      file.createNewFile();
      FileOutputStream fileOutputStream = new FileOutputStream(file, true);

      int number = 0;
      int offsetHeight = bytesPerRow(w);
      // Rows per chunk. With 48-byte rows, 9999 / 48 gives 208 rows.
      int series = getChunkSize() / offsetHeight;// 如果>offsetHeight*2就分包传输

      // With h = 500 and series = 208, y = 0 and 208 write full chunks and y = 416 writes the last
      // 84 rows, leaving number = 3. When h is an exact multiple, the final full chunk goes
      // through the else branch, so the loop always ends on break.
      for (int y = 0; y <= h; y += series)
      {
        if (y + series < h)
        {
          byte[] b = rasterize(bmp, y, series, w, type);
          fileOutputStream.write(ISOUtils.hexString(b).getBytes("GBK"));
          fileOutputStream.write("\n".getBytes("GBK"));
          number++;
        }
        else
        {
          number++;
          byte[] b = rasterize(bmp, y, h - y, w, type);
          fileOutputStream.write(ISOUtils.hexString(b).getBytes("GBK"));
          fileOutputStream.write("\n".getBytes("GBK"));
          fileOutputStream.flush();
          fileOutputStream.close();
          break;
        }
      }
      FileReader fileReader = new FileReader(file);
      BufferedReader reader = new BufferedReader(fileReader);
      int index = 1;
      String temp = null;
      while ((temp = reader.readLine()) != null)
      {
        // The last line is sent with flag 2 and earlier lines with flag 1. Only the last command's
        // result is returned, and results of earlier chunks are ignored.
        if (index == number)
        {
          PrintDataCommand d = new PrintDataCommand((byte) 0x4D, PrintContext.defaultContext(), ISOUtils.hex2byte(temp), (byte) 2);
          PrintDataCommand.PrintDataResult r = (PrintDataCommand.PrintDataResult) execute(d, timeout, timeUnit);
          file.delete();
          fileReader.close();
          reader.close();
          return r.getResult();
        }
        else
        {
          PrintDataCommand d = new PrintDataCommand((byte) 0x4D, PrintContext.defaultContext(), ISOUtils.hex2byte(temp), (byte) 1);
          execute(d, timeout, timeUnit);
        }
        index++;
      }
      fileReader.close();
      reader.close();
      // Reached only if the file held fewer lines than were counted while writing.
      return PrinterResult.SUCCESS;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Runs on success and on error alike, so the binarized copy is freed however the method
      // exits.
      if (!bmp.isRecycled())
      {
        bmp.recycle();
        System.gc();
      }
    }

    return PrinterResult.GENERAL_ERROR;
  }

  public BitmapPrinter(DeviceContext deviceContext)
  {
    super(deviceContext);
  }

  @Override
  public void autoSetThreshold(boolean bool)
  {
    autoThreshold = bool;
  }

  /**
   * Same chunking and temporary-file flow as printHexLines, but each line goes out as a
   * PrintHexCommand, which has no last-chunk flag.
   */
  public PrinterResult printWithHexCommand(int type, Bitmap bitmap, long timeout, TimeUnit timeUnit)
  {
    // 读取文件
    int h = bitmap.getHeight();
    int w = bitmap.getWidth();
    Bitmap bmp = binarizeThumbnail(bitmap, w, h, 180);

    File file = null;
    try
    {
      file = File.createTempFile("printData", ".txt");
      if (file.exists())
      {
        file.delete();
      }
      file.createNewFile();
      FileOutputStream fileOutputStream = new FileOutputStream(file, true);
      int number = 0;
      int offsetHeight = bytesPerRow(w);
      int series = getChunkSize() / offsetHeight;// 如果>offsetHeight*2就分包传输
      for (int y = 0; y <= h; y += series)
      {
        if (y + series < h)
        {
          byte[] b = rasterize(bmp, y, series, w, type);
          fileOutputStream.write(ISOUtils.hexString(b).getBytes("GBK"));
          fileOutputStream.write("\n".getBytes("GBK"));
          number++;
        }
        else
        {
          number++;
          byte[] b = rasterize(bmp, y, h - y, w, type);
          fileOutputStream.write(ISOUtils.hexString(b).getBytes("GBK"));
          fileOutputStream.write("\n".getBytes("GBK"));
          fileOutputStream.flush();
          fileOutputStream.close();
          break;
        }
      }

      FileReader fileReader = new FileReader(file);
      BufferedReader reader = new BufferedReader(fileReader);
      int index = 1;
      String temp = null;
      while ((temp = reader.readLine()) != null)
      {
        if (index == number)
        {
          // The last chunk's result decides the return value, just as in printHexLines.
          PrintHexCommand p = new PrintHexCommand((byte) 0x4D, PrintContext.defaultContext(), ISOUtils.hex2byte(temp));
          PrintHexCommand.PrintHexResult r = (PrintHexCommand.PrintHexResult) execute(p, timeout, timeUnit);
          file.delete();
          fileReader.close();
          reader.close();
          return r.getResult();
        }
        else
        {
          PrintHexCommand p = new PrintHexCommand((byte) 0x4D, PrintContext.defaultContext(), ISOUtils.hex2byte(temp));
          execute(p, timeout, timeUnit);
        }
        index++;
      }

      fileReader.close();
      reader.close();
      return PrinterResult.SUCCESS;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (!bmp.isRecycled())
      {
        bmp.recycle();
        System.gc();
      }
    }

    return PrinterResult.GENERAL_ERROR;
  }

  public PrinterResult printPngFile(int type, Bitmap bitmap, long timeout, TimeUnit timeUnit)
  {
    int h = bitmap.getHeight();
    int w = bitmap.getWidth();
    Bitmap bmp = binarizeThumbnail(bitmap, w, h, 180);

    File file = null;
    FileOutputStream fos = null;
    try
    {
      // 创建所有用户可访问的临时PNG目录
      File dir = new File(PRINT_DIR);
      // The directory's permissions are set only when it is first created. Clearing write for
      // everyone and then granting it to the owner leaves it readable and searchable by all but
      // writable only by the owner.
      if (!dir.exists())
      {
        dir.mkdirs();
        dir.setWritable(false,false);
        dir.setWritable(true,true);
        dir.setReadable(true,false);
        dir.setExecutable(true,false);
      }
      // Each file gets the same owner-write, world-read permissions, so whatever opens the path
      // can read it.
      file = File.createTempFile("bitmap", ".png",dir);
      file.setWritable(false,false);
      file.setWritable(true,true);
      file.setReadable(true,false);
      file.setExecutable(true,false);

      fos = new FileOutputStream(file);
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
      // The printer gets a GBK-encoded path rather than pixel data, so the file must stay on disk
      // until execute returns; finally deletes it afterwards.
      PrintFileCommand p = new PrintFileCommand(file.getAbsolutePath().getBytes("gbk"), type, autoThreshold);
      PrintFileCommand.PrintFileResult r = (PrintFileCommand.PrintFileResult) execute(p, timeout, timeUnit);
      return r.getResult();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (fos != null)
        {
          fos.close();
        }
        if (file != null)
        {
          file.delete();
        }
      }
      catch (Exception e)
      {
        // 清理失败时忽略
      }
    }
    return PrinterResult.GENERAL_ERROR;
  }

  @Override
  public PrinterResult print(int type, Bitmap bitmap, long timeout, TimeUnit timeUnit)
  {
    if (bitmap != null)
    {
      int w = bitmap.getWidth();
      // 384 pixels is the maximum width; narrower images keep their size.
      if (w > 384){
        bitmap = scaleToWidth(bitmap, 384);
      }
    }

    String marker = Build.MODEL;
    // Models other than N900 and N910 always use printHexLines, whatever their firmware.
    if (!marker.equalsIgnoreCase("N900") && !marker.equalsIgnoreCase("N910"))
    { // 非N900/N910系列
      return printHexLines(type, bitmap, timeout, timeUnit);
    }

    // Firmware at or above 1.1.10 uses PNG, from 1.1.0 up to 1.1.10 uses data chunks, and anything
    // older or other hardware uses hex chunks.
    if (compareFirmwareVersion(MIN_FIRMWARE_VERSION) > -1)
    {
      return printPngFile(type, bitmap, timeout, timeUnit);
    }
    else
    {
      if (compareFirmwareVersion(FALLBACK_FIRMWARE_VERSION) > -1)
      {
        return printHexLines(type, bitmap, timeout, timeUnit);
      }

      return printWithHexCommand(type, bitmap, timeout, timeUnit);
    }
  }

  @Override
  public PrinterResult printByScript(PrintContext context, byte[] data, long timeout, TimeUnit timeUnit)
  {
    // Empty or null data counts as printed and sends nothing.
    if ((data == null) || (data.length == 0))
    {
      return PrinterResult.SUCCESS;
    }

    String marker = Build.MODEL;
    // Parsed as (not N900 and not N910) or firmware at least 1.1.0. Other models therefore skip
    // the firmware check through short-circuiting and always use PrintDataCommand.
    if (!marker.equalsIgnoreCase("N900") && !marker.equalsIgnoreCase("N910") || (compareFirmwareVersion(FALLBACK_FIRMWARE_VERSION) != -1))
    { // 非N900/N910系列或固件版本满足要求
      PrintDataCommand p = new PrintDataCommand((byte) 0x4A, context, data);
      PrintDataCommand.PrintDataResult r = (PrintDataCommand.PrintDataResult) execute(p, timeout, timeUnit);
      return r.getResult();
    }

    // Only N900 and N910 units below 1.1.0, or on hardware other than SA1 or SA2, reach the hex
    // command.
    PrintHexCommand p = new PrintHexCommand((byte) 0x4A, context, data);
    PrintHexCommand.PrintHexResult r = (PrintHexCommand.PrintHexResult) execute(p, timeout, timeUnit);
    return r.getResult();
  }

  @Override
  public Boolean setBitmapThreshold(int val)
  {
    try
    {
      // Any exception from send is reported as false, and the cause is discarded.
      send(new SetThresholdCommand(val));
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
