/*
 * Forwards an update request for a path and a status query to the shared remote service, after
 * ensuring the pool connection and refreshing the static proxy.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;

public class Updatesp extends BaseBinder {
	public Updatesp(Context ctx) {
		BaseBinder.getInstance(ctx);
		service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
	}

	public int updatesp(String spath) throws RemoteException {
		return service.updatesp(spath);
	}
	public String[] getStatus() throws RemoteException{
		return service.getStatus();
	}
	
}
