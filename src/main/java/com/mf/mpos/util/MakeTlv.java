/*
 * Builds tag-length-value strings and pads text to a width measured in GBK bytes. addTlv writes
 * the tag, then the value's character count zero-padded by fillstr, then the value. The number
 * overloads of fillstr turn the number into text and pad that text.
 */
package com.mf.mpos.util;

import java.io.UnsupportedEncodingException;

/**
 * 工具类
 */

public class MakeTlv {
	
	public static byte[] StrToBytes(String src) {
		byte[] buff = null;
		try {
			// Under GBK a Chinese character counts as two bytes toward fillstr's width.
			buff = src.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return buff;
	}
	
	public static  String addTlv(String tag, String str,int unity)
	{
		if(str == null || str.length() <=0 )
		{	
			return "";
		}			
		// With tag "9F", str "ABC" and unity 3, the result is "9F003ABC". The length counts
		// characters, not bytes.
		String tmp = tag + fillstr(str.length(), "0", unity, 0);
		tmp = tmp + str;
		return tmp;
	}
	
	public static  String fillstr(int num, String fillstr, int len, int align){
		String s = String.valueOf(num);
		return fillstr(s,fillstr, len, align);
	}
	
	public static  String fillstr(long num, String fillstr, int len, int align){
		String s = String.valueOf(num);
		return fillstr(s,fillstr, len, align);
	}
	
	public static  String fillstr(String str, String fillstr, int len, int align){
		int count = StrToBytes(str).length;
		int fillcount = StrToBytes(fillstr).length;
		// Pads on the left when align is 0 and on the right otherwise, so ("7", "0", 3, 0) gives
		// "007". A fill wider than one byte can overshoot len. A string already at or past len is
		// returned unchanged.
		while(count < len) {
			if(align == 0) {
				str = fillstr+str;
			}
			else {
				str = str + fillstr;
			}
			count = count + fillcount;
		}	
		return str;
	}
}
