/*
 * Defines a one-method Binder callback that passes a probe-data string between processes. On the
 * receiving side, Stub.onTransact checks the interface token, reads the string and calls
 * callBackProbeData. On the calling side, Proxy writes the same token and string and sends them
 * under TRANSACTION_callBackProbeData. asInterface hands back the local object when the binder
 * lives in this process, and otherwise wraps it in a Proxy. A process-wide fallback held in
 * Proxy.sDefaultImpl takes the call when transact reports that the code was not handled.
 */
package jalrarix.sdk4.base;

/** 搜索探针结果监听器 */
public interface IWifiProbeListener extends android.os.IInterface
{
	/** Default implementation for IWifiProbeListener. */
	public static class Default implements IWifiProbeListener
	{

		@Override public void callBackProbeData(String Probedata)
		{

		}
		@Override public android.os.IBinder asBinder() {
			// Returns null because a Default instance has no binder behind it, so it can only be
			// used locally.
			return null;
		}
	}

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements IWifiProbeListener
	{
		/**
		 * Proxy writes this string as the interface token and onTransact checks it with
		 * enforceInterface, so both sides must use the same string or the call fails.
		 */
		private static final String DESCRIPTOR = "jalrarix.sdk4.base.IWifiProbeListener";
		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			// Registering the descriptor makes queryLocalInterface on this binder return this
			// object, which lets asInterface skip the proxy for in-process callers.
			this.attachInterface(this, DESCRIPTOR);
		}
		/**
		 * Cast an IBinder object into an jalrarix.sdk4.base.IWifiProbeListener
		 * interface, generating a proxy if needed.
		 */
		public static jalrarix.sdk4.base.IWifiProbeListener asInterface(android.os.IBinder obj) {
			if ((obj==null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin!=null)&&(iin instanceof jalrarix.sdk4.base.IWifiProbeListener))) {
				return ((jalrarix.sdk4.base.IWifiProbeListener)iin);
			}
			return new jalrarix.sdk4.base.IWifiProbeListener.Stub.Proxy(obj);
		}
		@Override public android.os.IBinder asBinder() {
			return this;
		}
		@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			java.lang.String descriptor = DESCRIPTOR;
			switch (code) {
			// Answers the framework's descriptor query by writing the descriptor into the reply.
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_callBackProbeData: {
				// The reads follow the order Proxy writes in: the token first, then the string.
				data.enforceInterface(descriptor);
				java.lang.String _arg0;
				_arg0 = data.readString();
				this.callBackProbeData(_arg0);
				// Pairs with readException in Proxy, which has nothing to rethrow when the call
				// succeeded.
				reply.writeNoException();
				return true;
			}
			default: {
				// Codes not handled here go to Binder's default handling.
				return super.onTransact(code, data, reply, flags);
			}
			}
		}
		public static class Proxy implements jalrarix.sdk4.base.IWifiProbeListener {
			@SuppressWarnings("unused")
			private android.os.IBinder mRemote;
			public Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			@Override public android.os.IBinder asBinder() {
				return mRemote;
			}
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			@Override public void callBackProbeData(java.lang.String Probedata) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(Probedata);
					// Flags of 0 make a synchronous call that waits for the reply, and the result
					// is false when the remote side did not handle the code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_callBackProbeData, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().callBackProbeData(Probedata);
						return;
					}
					// Rethrows any exception the remote side wrote into the reply.
					_reply.readException();
				}
				finally
				{
					// Both parcels are returned to the pool in finally, so they are released even
					// when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			public static jalrarix.sdk4.base.IWifiProbeListener sDefaultImpl;
		}
		/**
		 * The same constant is used for sending and for dispatching, so both ends agree on the
		 * code.
		 */
		static final int TRANSACTION_callBackProbeData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		/**
		 * Returns true only when impl was stored; a second call or a null impl leaves the current
		 * value unchanged.
		 */
		public static boolean setDefaultImpl(jalrarix.sdk4.base.IWifiProbeListener impl) {
			// Only the first non-null implementation is kept.
			if (Proxy.sDefaultImpl == null && impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}
		/**
		 * May return null, in which case an unhandled transaction is not redirected.
		 */
		public static jalrarix.sdk4.base.IWifiProbeListener getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}
	}
	public void callBackProbeData(java.lang.String Probedata) throws android.os.RemoteException;
}
