/*
 * Drives the printer through the shared remote service: text, barcodes, QR and PDF417 codes,
 * images, paper feed and cutting, print settings, and Bluetooth or USB print sessions. Most
 * methods forward their arguments after turning Align, Font, BarcodeType and BarcodeWidth values
 * into the int codes the service takes. Two methods work locally. The styled printString measures
 * the text with a TextPaint to derive a line-spacing value. setPrintFontType copies a font from
 * the app's assets to storage before switching the custom-font flag. The constructor ensures the
 * pool connection and refreshes the static service proxy.
 */
package jalrarix.sdk4.libbasebinder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jalrarix.sdk4.base.IBaseService;
import jalrarix.sdk4.base.ICommonCallback;

public class Printer extends BaseBinder {
	/**
	 * Used as the default PDF417 width and height, and as the divisor when the styled printString
	 * turns a measured text width into line spacing.
	 */
	public static final int PAPER_WIDTH = 384;
	private String pkgName = "";
	
	public Printer(Context ctx){
		BaseBinder.getInstance(ctx);
		service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
	}

	/**
	 * The code sent to the service is mFont. For measuring only, the styled printString maps
	 * MONOSPACE, SERIF, SANS_SERIF and DEFAULT_BOLD to Android typefaces, while DEFAULT and SONG
	 * are measured with Typeface.DEFAULT.
	 */
	public enum Font {
		DEFAULT(0), MONOSPACE(1), SERIF(2), SANS_SERIF(3), DEFAULT_BOLD(4),SONG(5);

		private final int mFont;

		Font(int font) {
			mFont = font;
		}
	};

   /**
    * Only the int code crosses to the service, so the numbers, not the order of the constants,
    * define each alignment.
    */
   public enum Align {
		LEFT(0), CENTER(1), RIGHT(2);

		private int mAlign;

		Align(int align) {
			mAlign = align;
		}
	};
	
	/**
	 * The code sent is the ordinal, so inserting or reordering constants changes what every later
	 * one sends; QR_CODE, for example, sends 11 because it is the twelfth constant.
	 */
	public static enum BarcodeType {
		AZTEC , 
		CODABAR , 
		CODE_39 , 
		CODE_93 , 
		CODE_128 , 
		DATA_MATRIX , 
		EAN_8 , 
		EAN_13 , 
		ITF , 
		MAXICODE , 
		PDF_417 , 
		QR_CODE , 
		RSS_14 , 
		RSS_EXPANDED , 
		UPC_A , 
		UPC_E , 
		UPC_EAN_EXTENSION ;
		private int mType;
		BarcodeType() {
			mType = ordinal();
		}
	};
	
	/**
	 * The value is sent as the size argument of printBarCodeBase.
	 */
	public enum BarcodeWidth{
		SMALL(2), NORMAL(3), LARGE(4), HUGE(5);// SMALL最小(2)，HUGE最大(5)

		private final int mValue;

		BarcodeWidth(int value) {
			mValue = value;
		}
	};
	
	public int printInit()throws RemoteException {
		return service.printInit();
	}

	/**
	 * Static, unlike its siblings; it works without an instance only because service is a static
	 * field, so a connection must already have filled it in.
	 */
	public static int printMultiseriateString(int[] type, String[] txt, int txtNO,
			Align align, boolean shadow, boolean inverse)throws RemoteException {
		return service.printMultiseriateString(type, txt, txtNO, align.mAlign,shadow,inverse);

	}

	public int cutPaper()throws RemoteException
	{
		return service.cutPaper();
	}
	
	public int printPaper(int height)throws RemoteException
	{
		return service.printPaper(height);
	}
	
	public int SDK_Printer_Test()throws RemoteException
	{
		return service.SDK_Printer_Test();
	}
	
	/**
	 * Uses the paper width for both width and height, and centers the code.
	 */
	public int printPDF417(String txt)throws RemoteException
	{
		return service.printPDF417(txt,PAPER_WIDTH,PAPER_WIDTH,Align.CENTER.mAlign);
	}
	
	public int printQRCode(String txt)throws RemoteException
	{
		return service.printQRCode(txt);
	}
	
    /**
     * Sends a one-byte flag, 1 for the custom font and 0 for the default; setPrintFontType sends
     * the same flag.
     */
    public void enableCustomFont(boolean iCustom)throws RemoteException
    {
    	byte[]  iData = new byte[1];
    	iData[0] = iCustom?(byte)1:(byte)0;
    	service.printString_TypeFace(iData);
    }
	
    public int escposBlueToothPrint(byte[] data)throws RemoteException
    {
    	return service.BTPrintESCPOS(data);
    }
    
    /**
     * Sessions are driven by codes to blueToothPrintControl: 1 initialises with a callback, 2
     * starts, 10 finishes and 12 checks status.
     */
    public int initBlueToothPrint(ICommonCallback callback)throws RemoteException
    {
    	return service.blueToothPrintControl(1, callback);
    }
    
    public int startBlueToothPrint()throws RemoteException
    {
    	return service.blueToothPrintControl(2, null);
    }
    
    public int finishBlueToothPrint()throws RemoteException
    {
    	return service.blueToothPrintControl(10, null);
    }
    
    public void CheckBlueToothPrintStatus()throws RemoteException
    {
    	service.blueToothPrintControl(12, null);
    }
    
    
    /**
     * USB sessions share the control call with Bluetooth and differ only in the init code (4
     * instead of 1); start, finish and status send the same 2, 10 and 12.
     */
    public int initUSBPrint(ICommonCallback callback)throws RemoteException
    {
    	return service.blueToothPrintControl(4, callback);
    }
    
    public int startUSBPrint()throws RemoteException
    {
    	return service.blueToothPrintControl(2, null);
    }
    
    public int finishUSBPrint()throws RemoteException
    {
    	return service.blueToothPrintControl(10, null);
    }
    
    public void CheckUSBPrintStatus()throws RemoteException
    {
    	service.blueToothPrintControl(12, null);
    }
    
    public int bluetoothPrintInit(BluetoothDevice btDevice)throws RemoteException
    {
    	return service.bluetoothPrintInit(btDevice);
    }
    
    public int printString(String txt, int size, Align align, boolean shadow, boolean inverse)throws RemoteException
	{
		return service.printString(txt, size, align.mAlign, shadow, inverse);
		
	}
	
	public int printPDF417(String txt, int space)throws RemoteException
	{
		return service.printPDF417WithSpace(txt,PAPER_WIDTH,PAPER_WIDTH,Align.CENTER.mAlign,space);
	}
	
	/**
	 * Encodes as UTF-8 and centers; the one-argument printQRCode calls a separate service method
	 * that takes no size.
	 */
	public int printQRCode(String txt,int size)throws RemoteException
	{
		return service.printQRCodeByWH(txt,"UTF-8",size,Align.CENTER.mAlign);
	}
	
	public int printString(String text, int fontSize,Align align, boolean isBold, boolean isItalic,boolean isUnderline) throws RemoteException
	{
		return service.printStringExtBTW(text, fontSize, align.mAlign, isBold, isItalic, isUnderline);
	}

	// Swaps left and right alignment when inverted
	public int printString(String text, Font typeface, int fontSize,Align align, boolean isBold, boolean isItalic,boolean isUnderline,boolean isInvert) throws RemoteException
	{
		// CENTER is left as is. The invert flag itself is not forwarded; only the swapped
		// alignment reaches the seven-argument overload.
		if (isInvert && Align.RIGHT == align) align = Align.LEFT;
		else if (isInvert && Align.LEFT == align) align = Align.RIGHT;
		return printString(text, typeface, fontSize, align, isBold, isItalic, isUnderline);
	}
	
	public int printPDF417(String txt, int pdfWidth, int pdfHeight)throws RemoteException
	{
		return service.printPDF417(txt,pdfWidth,pdfHeight,Align.CENTER.mAlign);
	}
	
	public int printQRCode(String txt, int size, Align align)throws RemoteException
	{
		return service.printQRCodeByWH(txt,"UTF-8",size,align.mAlign);
	}
	
	/**
	 * Builds a TextPaint with the requested size, fake bold, a -0.5 skew for italic and the
	 * underline flag, then measures the text with it. The width is used only to pick a
	 * line-spacing value; the style flags and the Font code are sent to the service as given.
	 */
	public int printString(String text, Font typeface, int fontSize,Align align, boolean isBold, boolean isItalic,boolean isUnderline) throws RemoteException {
		Paint paint = new TextPaint(); // 获取画笔
		paint.setTextSize(fontSize); // 设置字体大小

		if (isBold) {
			paint.setFakeBoldText(true);
		}
		if (isItalic) {
			paint.setTextSkewX(-0.5f); // 负数表示右斜；正数左斜
		}
		if (isUnderline) {
			paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		}

		Typeface mTypeface = Typeface.DEFAULT;
		switch (typeface) {
			case MONOSPACE:
				mTypeface = Typeface.MONOSPACE;
			break;
			case SERIF:
				mTypeface = Typeface.SERIF;
			break;
			case SANS_SERIF:
				mTypeface = Typeface.SANS_SERIF;
			break;
			case DEFAULT_BOLD:
				mTypeface = Typeface.DEFAULT_BOLD;
			break;
		}
		paint.setTypeface(mTypeface);
		float contentSize = paint.measureText(text); // 计算String占的宽度
		float lineSpacing;
		//下面是设置行间距
		if (contentSize <= PAPER_WIDTH) {
			lineSpacing = 1;
		} else {
			// The cast applies to contentSize before dividing, so this is integer division of the
			// truncated width.
			lineSpacing = (int) contentSize / PAPER_WIDTH;
			if (contentSize % PAPER_WIDTH > 0) {
				lineSpacing += 1.5;
			}
		}
		Log.d("send--BasePrint", "fontSize==" + fontSize + "\ncontentSize=="
				+ contentSize + "\nlineSpacing==" + lineSpacing + "\nalign=="
				+ align+"\nisBold=="+isBold+"\nisItalic=="+isItalic);
		// lineSpacing fills the height slot, and 0 and 0.0f fill typeface and weight, matching the
		// argument order of printStringExt below.
		return service.printStringExt(text, 0, 0.0f, lineSpacing, typeface.mFont, fontSize, align.mAlign, isBold, isItalic, isUnderline);
	}
		 
	public int printPDF417(String txt, int pdfWidth, int pdfHeight, Align align,int space)throws RemoteException
	{
		return service.printPDF417WithSpace(txt,pdfWidth,pdfHeight,align.mAlign,space);
		
	}
	
	public int printQRCode(String txt, int size, Align align, boolean isS)throws RemoteException
	{
		return service.printQRCodeEx(txt,"UTF-8",size,align.mAlign,isS);
		
	}
	
	public int printPDF417(String txt, int pdfWidth, int pdfHeight, Align aling )throws RemoteException
	{
		return service.printPDF417(txt,pdfWidth,pdfHeight,aling.mAlign);
		
	}
	public int printPDF417(String txt, int pdfWidth, int pdfHeight, int space )throws RemoteException
	{
		return service.printPDF417WithSpace(txt,pdfWidth,pdfHeight,Align.CENTER.mAlign,space);	
	}

	public int printImage( Bitmap bm, int height,  Align align)throws RemoteException
	{
		return service.printImage(bm,height,align.mAlign);
	}
	
	public int setPrintLineSpacing(int speed)throws RemoteException
	{
		return service.setPrintLineSpacing(speed);
		
	}
	
	public int setPrintType(int mode) throws RemoteException
	{
		return service.setPrintType(mode);
	}
	
	public int setPrintPaperType(int type)throws RemoteException
	{
		return service.setPrintPaperType(type);
	}
	
	public int printPhoto(Bitmap bm, int divSpeed ,int motorSpeed ,  Align align ,int offset)throws RemoteException
	{
		return service.printPhoto(bm,divSpeed,motorSpeed,align.mAlign,offset);
	}
	
	
	public int printImageBase( Bitmap bm, int offset, int width, Align align,int iShadow)throws RemoteException
	{
		return service.printImageBase(bm,offset,width,align.mAlign,iShadow);
	}
	
	
	
	
	public int printBarCode(String code, int height,boolean type)throws RemoteException {
		return service.printBarCode(code, height,type);
	}
	
	/**
	 * Sends the barcode type's ordinal and the width's value as plain ints.
	 */
	public int printBarCodeBase(String code, BarcodeType type,BarcodeWidth size,int height,int hri)throws RemoteException {
		return service.printBarCodeBase(code, type.mType  ,size.mValue, height, hri);
	}
	
	public int setGrayLevel(int level)throws RemoteException{
		return service.SetGrayLevel(level);
	}
	
	public int printPaper_trade(int type, int height)throws RemoteException {
		return service.printPaper_trade(type, height);
	}
	
	public int Get_ClearPrinterMileage(int type ,byte[] iPrintLen)throws RemoteException{
		 return service.Get_ClearPrinterMileage(type, iPrintLen);
	}
	
	
	public int print2StringInLine(String str, String str3, float weigth_scale, Font typeFont, int fontSize, Align align,boolean isItalic,boolean isInvert,boolean isUnderline)throws RemoteException {
		return service.print2StringInLine(str, str3, weigth_scale, typeFont.mFont,fontSize, align.mAlign, isItalic, isInvert,isUnderline);
	}
	
	/**
	 * Takes the typeface as a raw int, unlike the overloads that take Font.
	 */
	public int printStringBase(String text, int typeface, float weight, float height,
			int fontSize, Align align, boolean isBold, boolean isItalic,boolean isUnderline)throws RemoteException {
		return service.printStringBase(text, typeface, weight, height, fontSize,align.mAlign, isBold, isItalic, isUnderline);
	}
	
	/**
	 * Sends the raw int typeface and the Font code as two separate arguments.
	 */
	public int printStringExt(String text, int typeface, float weight, float height, Font typeFont, int fontSize,Align align, boolean isBold, boolean isItalic,boolean isUnderline)throws RemoteException {
		return service.printStringExt(text, typeface, weight, height,typeFont.mFont, fontSize, align.mAlign,isBold,isItalic,isUnderline);
	}
	
	public int printStringWithScaleX(String text, int typeface, float weight, float height,float scalx,Font typeFont, int fontSize,Align align, boolean isBold, boolean isItalic, boolean isUnderline)
	throws RemoteException {
		return service.printStringWithScaleX(text, typeface, weight, height,scalx, typeFont.mFont, fontSize, align.mAlign,isBold,isItalic,isUnderline);
	}
	
	
	
	/**
	 * Sets a custom font copied from a .ttf file in the assets; an empty name restores the default font.
	 * @param context
	 * @throws RemoteException
	 * @throws IOException 
	 */
	public void setPrintFontType(Context context, String ttfFont)throws RemoteException, IOException
	{
		int ch;
		byte[]  iData = new byte[1];
		
		// Only the empty string takes this path; a null name falls through and fails when the File
		// is built.
		if ("".equals(ttfFont)) {  
			iData[0] = 0x00;
			service.printString_TypeFace(iData);
            return;  
        }
		
		// Passing through File normalises the name as a path before it is looked up in the app's
		// assets.
		InputStream input = context.getAssets().open(new File(ttfFont).getPath()); // 获取asset下字体文件的输入流  
		
		// Writes the same fixed file on each call, replacing any font copied earlier.
		OutputStream output = new FileOutputStream(new File("/sdcard/FontType.TTF"));
		
		byte[] buf = new byte[1024];  
	       
        // read returns -1 at end of stream. On a zero-byte read the loop reads a single byte
        // instead, and stops if that reports end of stream.
        while((ch = input.read(buf)) != -1) {  
            if(ch != 0)  
                output.write(buf, 0, ch);  
            else {  
                int tmp = input.read();  
                if(tmp >= 0)  
                    output.write(tmp);  
                else   
                    break;  
            }  
        }
        
        // The flag goes out only after the copy finishes and the output is closed; an IOException
        // during the copy skips sending it.
        output.close();
        
        iData[0] = 0x01;
        
		service.printString_TypeFace(iData);
	  
	}
}
