/*
 * Carries one card record, its data string and its record number, through a Parcel so it can cross
 * Binder calls.
 */
package jalrarix.sdk4.base.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChipRecordData implements Parcelable
{

	private String data;
	private int recordNumber;

	/**
	 * 获取从IC卡读取到的应用数据, 指APDU Response Message的TLV格式.
	 * 
	 * @return 应用数据
	 */
	public String getData()
	{
		return data;
	}

	/**
	 * 获取从IC卡中第几条记录读取到的.
	 * 
	 * @return 应用数据所在的记录序号
	 */
	public int getRecordNumber()
	{
		return recordNumber;
	}

	/**
	 * 设置从IC卡读取到的应用数据, 指APDU Response Message的TLV格式.
	 * 
	 * @param data
	 *            应用数据
	 */
	public void setData(String data)
	{
		this.data = data;
	}

	/**
	 * 设置从IC卡中第几条记录读取到的.
	 * 
	 * @param recordNumber
	 *            应用数据所在的记录序号
	 */
	public void setRecordNumber(int recordNumber)
	{
		this.recordNumber = recordNumber;
	}

	public static final Parcelable.Creator<ChipRecordData> CREATOR = new Creator<ChipRecordData>()
	{

		@Override
		public ChipRecordData[] newArray(int size)
		{
			return new ChipRecordData[size];
		}

		@Override
		public ChipRecordData createFromParcel(Parcel source)
		{
			return new ChipRecordData(source);
		}
	};

	@Override
	public int describeContents()
	{
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The int is written before the string, and the Parcel constructor must read them back in
		// that same order or the fields get mismatched.
		dest.writeInt(recordNumber);
		dest.writeString(data);
	}

	public ChipRecordData(Parcel source)
	{
		recordNumber = source.readInt();
		data = source.readString();
	}

	/**
	 * Leaves data null and recordNumber 0 until the setters are called.
	 */
	public ChipRecordData()
	{

	}
}
