package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;

/**
 * Thin client over the shared AIDL service: every method forwards to the static
 * BaseBinder.service, so it reflects whichever wrapper last set it.
 */
public class WifiCollection extends BaseBinder {


	private static final String TAG = "WifiCollection";

	public WifiCollection(Context context) {
		super();
		BaseBinder.getInstance(context); // 初始化AIDL service。
		// Overwrites the shared static service with the binder queried for -1, replacing whatever
		// another wrapper installed.
		BaseBinder.service = IBaseService.Stub.asInterface(
				BaseBinder.queryBinder(-1));
	}
	
	/**
	 * WIFI信息采集<br>
	 * -
	 * @param collectionResult 用于存储WIFI信息采集结果
	 * @param counts 用于存储WIFI信息采集过程中扫描到的范围内的AP数量
	 * @return 返回码
	 */
	public int CollectionWIFIInfo(byte[] collectionResult, int counts[]) throws RemoteException {
		// The service fills both caller-supplied arrays; size them before calling.
		return service.CollectionWIFIInfo(collectionResult,counts);
	}
	
	/**
	 * 停止WIFI信息采集<br>
	 * -
	 * @return 返回码
	 */
	public int StopCollection() throws RemoteException {
		return service.StopCollection();
	}
	
	/**
	 * 设置WIFI信息采集时间<br>
	 * -
	 * @param cycleTime WIFI信息采集时间
	 * @return 返回码
	 */
	public int SetCollectionCycleTime(int cycleTime) throws RemoteException {
		return service.SetCollectionCycleTime(cycleTime);
	}
	
	/**
	 * 获取AT版本<br>
	 * -
	 * @return 版本号
	 */
	public String GetAtVersion() throws RemoteException {
		return service.GetAtVersion();
	}
}
