/*
 * Carries the prompt text shown while scanning through a Parcel so it can cross Binder calls.
 */
package jalrarix.sdk4.base.config;

import android.os.Parcel;
import android.os.Parcelable;

/** 扫码参数配置 */
public class ScanConfig implements Parcelable
{
	private String tips; // 提示语

	/** @return 扫描时页面的提示语 */
	public String getTipsText()
	{
		return tips;
	}

	/**
	 * 设置界面提示语
	 * 
	 * @param tipsText 提示语
	 */
	public void setTipsText(String tipsText)
	{
		this.tips = tipsText;
	}

	public static final Parcelable.Creator<ScanConfig> CREATOR = new Creator<ScanConfig>()
	{

		@Override
		public ScanConfig[] newArray(int size)
		{
			return new ScanConfig[size];
		}

		@Override
		public ScanConfig createFromParcel(Parcel source)
		{
			return new ScanConfig(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Only one field is written, so the Parcel constructor reads just this string back, and a
		// null prompt stays null after the round trip.
		dest.writeString(tips);
	}

	public ScanConfig(Parcel source)
	{
		tips = source.readString();
	}

	/**
	 * Leaves tips null until setTipsText is called.
	 */
	public ScanConfig()
	{

	}
}
