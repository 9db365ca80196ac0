/*
 * Defines a binder interface with five calls and both ends of it. Stub.asInterface turns an
 * IBinder into either the local Stub itself or a Proxy. The Proxy flattens the arguments into a
 * Parcel, sends it under a transaction code and reads the reply; Stub.onTransact reads the same
 * layout, calls the concrete method and writes the results back. Each object argument is preceded
 * by an int flag, 1 for present and 0 for null, and each reply starts with the exception header.
 * When a transaction goes unhandled, a registered default implementation runs instead.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.DataBuffer;

public interface OnGuardService extends IInterface {

    /**
     * Fallback that does nothing: the int calls return 0, process returns null, runCrypto leaves
     * its StatusInfo untouched and asBinder is null. It can be handed to Stub.setDefaultImpl.
     */
    class EmptyImpl implements OnGuardService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int execute(KeyRequest request, DataBuffer outBuff) {
            return 0;
        }

        @Override
        public int sendKey(KeyRequest request, byte[] outBuff) {
            return 0;
        }

        @Override
        public int fetchKeyRef(KeyRef request, DataBuffer sn) {
            return 0;
        }

        @Override
        public OperationResult process(CardData cardData, ProcessRequest request, ProcessInfo outInfo) {
            return null;
        }

        @Override
        public void runCrypto(CryptoParams params, byte[] operationData, CryptoData expectedData,
                              StatusInfo info) {
        }
    }

    /**
     * Returns an int from the service and fills outBuff from the reply; the Proxy needs a non-null
     * outBuff because it reads into it.
     */
    int execute(KeyRequest request, DataBuffer outBuff) throws RemoteException;

    /**
     * outBuff travels only toward the service; the Proxy reads back just the int result, so the
     * caller never sees changes the service makes to the array.
     */
    int sendKey(KeyRequest request, byte[] outBuff) throws RemoteException;

    int fetchKeyRef(KeyRef request, DataBuffer sn) throws RemoteException;

    /**
     * Returns an OperationResult that may be null, and separately fills outInfo.
     */
    OperationResult process(CardData cardData, ProcessRequest request, ProcessInfo outInfo) throws RemoteException;

    void runCrypto(CryptoParams params, byte[] operationData, CryptoData expectedData, StatusInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements OnGuardService {

        /**
         * Token written first into every request and checked by enforceInterface on arrival, so
         * both ends must use the same string; it is also the answer to INTERFACE_TRANSACTION.
         */
        private final static String DESCRIPTOR = "com.brirara.apiservice.aidl.onguard.UOnGuard";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it and same-process callers invoke it directly without parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Get default implementation.
         */
        public static OnGuardService getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * Set default implementation.
         */
        public static boolean setDefaultImpl(OnGuardService impl) {
            // Only the first non-null implementation is kept. Later calls return false and leave
            // it unchanged, and passing null never clears it.
            if (Stub.Proxy.defaultImpl == null && impl != null) {
                Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Cast an IBinder object into an OnGuardService interface, generating a proxy if needed.
         */
        public static OnGuardService asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the Stub
            // registered in the constructor and it is used directly; otherwise a Proxy wraps the
            // remote binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof OnGuardService))) {
                return ((OnGuardService) iInterface);
            }
            return new OnGuardService.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each case reads the arguments in the exact order the matching Proxy method wrote
            // them, and writes the reply in the exact order that method reads it.
            switch (code) {
                case TRANSACTION_sendKey: {
                    // Throws SecurityException before any argument is read if the request does not
                    // start with DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    KeyRequest request;
                    // Presence flag written by the Proxy: nonzero means a KeyRequest follows, and
                    // 0 means the caller passed null and no object bytes follow.
                    if (0 != data.readInt()) {
                        request = KeyRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    // Reads the length-prefixed array the Proxy wrote with writeByteArray; it is
                    // null if null was sent.
                    byte[] outBuff = data.createByteArray();
                    int result = this.sendKey(request, outBuff);
                    // writeNoException goes first because every Proxy method calls readException
                    // before reading any value.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_process: {
                    data.enforceInterface(DESCRIPTOR);
                    CardData cardData;
                    if (0 != data.readInt()) {
                        cardData = CardData.CREATOR.createFromParcel(data);
                    } else {
                        cardData = null;
                    }
                    ProcessRequest request;
                    if (0 != data.readInt()) {
                        request = ProcessRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    // Out parameter: the caller's ProcessInfo is never sent, so the service always
                    // starts from a fresh instance, and the Proxy copies this one back into the
                    // caller's object.
                    ProcessInfo outInfo = new ProcessInfo();
                    OperationResult result = this.process(cardData, request, outInfo);
                    reply.writeNoException();
                    // A null result is sent as flag 0, which the Proxy turns back into a null
                    // return.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    // outInfo is never null here, so its flag is always 1.
                    reply.writeInt(1);
                    outInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_runCrypto: {
                    data.enforceInterface(DESCRIPTOR);
                    CryptoParams params;
                    if (0 != data.readInt()) {
                        params = CryptoParams.CREATOR.createFromParcel(data);
                    } else {
                        params = null;
                    }
                    byte[] operationData = data.createByteArray();
                    CryptoData expectedData;
                    if (0 != data.readInt()) {
                        expectedData = CryptoData.CREATOR.createFromParcel(data);
                    } else {
                        expectedData = null;
                    }
                    // Fresh StatusInfo for the service to fill; apart from the exception header,
                    // it is the only thing written back.
                    StatusInfo info = new StatusInfo();
                    this.runCrypto(params, operationData, expectedData, info);
                    reply.writeNoException();
                    reply.writeInt(1);
                    info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_fetchKeyRef: {
                    data.enforceInterface(DESCRIPTOR);
                    KeyRef request;
                    if (0 != data.readInt()) {
                        request = KeyRef.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    DataBuffer sn = new DataBuffer();
                    int result = this.fetchKeyRef(request, sn);
                    reply.writeNoException();
                    // The reply layout is result, flag 1, then the buffer. For example, a result
                    // of 0 gives the ints 0 and 1 followed by sn's contents, which
                    // Proxy.fetchKeyRef reads in the same order.
                    reply.writeInt(result);
                    reply.writeInt(1);
                    sn.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    KeyRequest request;
                    if (0 != data.readInt()) {
                        request = KeyRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }

                    DataBuffer outBuff = new DataBuffer();
                    int result = this.execute(request, outBuff);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    outBuff.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Framework query for the interface name, answered without enforceInterface
                // because it carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                default:
                    // Codes not listed above go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, which is 1, so sendKey is 1, process 2,
         * runCrypto 3, fetchKeyRef 4 and execute 5. Both ends must share this numbering, since the
         * number alone selects the method.
         */
        static final int TRANSACTION_sendKey = (FIRST_CALL_TRANSACTION);

        static final int TRANSACTION_process = (FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_runCrypto = (FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_fetchKeyRef = (FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_execute = (FIRST_CALL_TRANSACTION + 4);

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements OnGuardService {

            /**
             * Shared by every Proxy and set only through Stub.setDefaultImpl; it is used when
             * transact returns false.
             */
            public static OnGuardService defaultImpl;

            /**
             * The remote binder; asBinder returns it so the proxy can be passed on as a binder.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public int execute(KeyRequest request, DataBuffer outBuff) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block. That
                // includes the early return to the default implementation and the case where
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking two-way call that waits for the reply. A false
                    // return means the code was not handled; if a default implementation exists,
                    // the call goes to it with the original arguments instead.
                    boolean status = mRemote.transact(TRANSACTION_execute, data, reply, 0);
                    if (!status && OnGuardService.Stub.getDefaultImpl() != null) {
                        return OnGuardService.Stub.getDefaultImpl().execute(request, outBuff);
                    }
                    // Rethrows any exception the Stub recorded in place of writeNoException,
                    // before any value is read.
                    reply.readException();
                    result = reply.readInt();
                    // outBuff is filled only when the flag is nonzero; it must be non-null because
                    // readFromParcel is called on it.
                    if (0 != reply.readInt()) {
                        outBuff.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int sendKey(KeyRequest request, byte[] outBuff) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The array is written after the request, the order the Stub reads them in; a
                    // null array is carried as null.
                    data.writeByteArray(outBuff);

                    boolean status = mRemote.transact(TRANSACTION_sendKey, data, reply, 0);
                    if (!status && OnGuardService.Stub.getDefaultImpl() != null) {
                        return OnGuardService.Stub.getDefaultImpl().sendKey(request, outBuff);
                    }
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int fetchKeyRef(KeyRef request, DataBuffer sn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_fetchKeyRef, data, reply, 0);
                    if (!status && OnGuardService.Stub.getDefaultImpl() != null) {
                        return OnGuardService.Stub.getDefaultImpl().fetchKeyRef(request, sn);
                    }
                    reply.readException();
                    result = reply.readInt();
                    if (0 != reply.readInt()) {
                        sn.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public OperationResult process(CardData cardData, ProcessRequest request,
                                           ProcessInfo outInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                OperationResult result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (cardData != null) {
                        data.writeInt(1);
                        cardData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_process, data, reply, 0);
                    if (!status && OnGuardService.Stub.getDefaultImpl() != null) {
                        return OnGuardService.Stub.getDefaultImpl().process(cardData, request,
                                outInfo);
                    }
                    reply.readException();

                    // The OperationResult is read before outInfo because the Stub writes it first.
                    // With a null result the first flag is 0, and reading goes straight on to
                    // outInfo's flag.
                    if (0 != reply.readInt()) {
                        result = OperationResult.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }

                    if (0 != reply.readInt()) {
                        // outInfo must be non-null; readFromParcel is called on the caller's
                        // object with the data the service left in its fresh ProcessInfo.
                        outInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void runCrypto(CryptoParams params, byte[] operationData,
                                  CryptoData expectedData, StatusInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // operationData sits between params and expectedData, matching the Stub's read
                    // order.
                    data.writeByteArray(operationData);
                    if (expectedData != null) {
                        data.writeInt(1);
                        expectedData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_runCrypto, data, reply, 0);
                    if (!status && OnGuardService.Stub.getDefaultImpl() != null) {
                        // The default implementation fills info itself; the early return skips
                        // reading the reply.
                        OnGuardService.Stub.getDefaultImpl().runCrypto(params, operationData,
                                expectedData, info);
                        return;
                    }
                    reply.readException();
                    // info receives the service's errorCode, message and detail through
                    // StatusInfo.readFromParcel.
                    if (0 != reply.readInt()) {
                        info.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
