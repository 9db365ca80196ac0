/*
 * Exposes dock operations by forwarding each call unchanged to the shared remote service. These
 * cover the flash LED, serial-style read, write and port configuration, update and picture
 * transfer, and status and version queries. The constructor makes sure the pool connection exists,
 * then re-fetches the service proxy into the static field that every wrapper shares.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;

public class Dock extends BaseBinder {
	public static final int INIT = 0x01;

	public Dock(Context ctx) {
		BaseBinder.getInstance(ctx);
		// Runs on this wrapper, but queryBinder reads the static pool, so it works even though
		// this object never bound anything itself. With no pool, service becomes null and every
		// method below throws NullPointerException.
		service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
	}

	public void openFlashLED()throws RemoteException {
		service.openFlashLED();
	}

	public void closeFlashLED()throws RemoteException {
		service.closeFlashLED();
	}

	public void SetTimeOut_Dock(int option, int value)throws RemoteException {
		service.SetTimeOut_Dock(option,value);
	}

	public int status(byte[] buffer, int[] status)throws RemoteException {
		return service.status(buffer,status);
	}
	
	public int test()throws RemoteException {
		return service.test();
	}


	public int updateStart(byte[] buffer, int size)throws RemoteException {
		return service.updateStart(buffer, size);
	}

	public int pictureSend(byte[] buffer, int size)throws RemoteException {
		return service.pictureSend(buffer, size);
	}

	public int updateResult(byte[] resultState, int[] face)throws RemoteException
	{
		return service.updateResult(resultState, face);
	}

	public int version(byte[] buffer, int[] version)throws RemoteException {
		return service.version(buffer, version);
	}

	public int WriteData_Dock(byte[] buffer, int size)throws RemoteException {
		return service.WriteData_Dock(buffer, size);
	}

	public int ReadData_Dock(byte[] buffer, int iTimeoutMs)throws RemoteException {
		return service.ReadData_Dock(buffer, iTimeoutMs);
	}

	public boolean SetConfig_Dock(int baudrate, int dataLen, int stopBit, int parity)throws RemoteException {
		return service.SetConfig_Dock(baudrate, dataLen, stopBit, parity);
	}

	public void CloseDevice_Dock()throws RemoteException {
		service.CloseDevice_Dock();
	}

	public boolean isConnected_Dock()throws RemoteException {
		return service.isConnected_Dock();
	}

	public boolean UsbFeatureSupported_Dock()throws RemoteException {
		return service.UsbFeatureSupported_Dock();
	}

	public boolean ResumeUsbList_Dock()throws RemoteException {
		return service.ResumeUsbList_Dock();
	}

}
