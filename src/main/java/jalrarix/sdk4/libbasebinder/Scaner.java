/*
 * Forwards two scanner calls, the module version query and a single scan, to the shared remote
 * service after ensuring the pool connection and refreshing the static service proxy.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;

public class Scaner extends BaseBinder {
	private static final String TAG = "Scaner";

	public Scaner(Context ctx) {
		BaseBinder.getInstance(ctx);
		service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
	}

	/**
	 * get the scan version
	 */
	public int getScanModuleVersion(byte[]version, int[] time) throws RemoteException{
		return service.getScanModuleVersion(version, time);
	}
	/**
	 * single scan
	 */
	public int scanSingle(byte[]version, int[] time) throws RemoteException{
		return service.scanSingle(version, time);
	}

	
}
