package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;
import jalrarix.sdk4.base.IWifiProbeListener;

/**
 * Forwards each call to the shared static BaseBinder.service; constructing any wrapper rebinds
 * that field for all of them.
 */
public class WifiProbe extends BaseBinder {
	private static final String TAG = "WifiProbe";
	
	public WifiProbe(Context context) {
		super();
		BaseBinder.getInstance(context); // 初始化AIDL service。
		// Must run after getInstance, which initializes the AIDL service; queryBinder(-1) is then
		// wrapped and stored globally.
		BaseBinder.service = IBaseService.Stub.asInterface(
				BaseBinder.queryBinder(-1));
	}

	/**
	 * 打开
	 * @return 返回码
	 * @throws RemoteException
	 */
	public int open() throws RemoteException {
		return BaseBinder.service.wifiProbeOpen();
	}
	
	/**
	 * 关闭
	 * @return 返回码
	 * @throws RemoteException
	 */
	public int close() throws RemoteException {
		return BaseBinder.service.wifiProbeClose();
	}
	
	/**
	 * 设置扫描率
	 * @param rate 扫描率
	 * @return 返回码
	 * @throws RemoteException
	 */
	public int setRate(int rate) throws RemoteException {
		return BaseBinder.service.wifiProbeSetRate(rate);
	}
	
	/**
	 * 获取版本
	 * @return 版本信息
	 * @throws RemoteException
	 */
	public String getVersion() throws RemoteException {
		return BaseBinder.service.wifiProbeGetVersion();
	}

	/**
	 * 开始探测
	 * @return 返回码
	 * @throws RemoteException
	 */
	public int startSearch(IWifiProbeListener l) throws RemoteException {
		// The listener is passed across the binder, so its callbacks arrive from the service side
		// rather than through a return value.
		return BaseBinder.service.wifiProbeStartSearch(l);
	}
	
	/**
	 * 停止探测
	 * @return 返回码
	 * @throws RemoteException
	 */
	public int stopSearch() throws RemoteException {
		return BaseBinder.service.wifiProbeStopSearch();
	}
}
