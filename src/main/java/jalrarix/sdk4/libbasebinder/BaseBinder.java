/*
 * Connects to a remote pool service by binding an explicit intent, fetches the device service
 * binder from that pool, and keeps both in static fields that every hardware wrapper subclass
 * reads. getInstance creates the connecting instance. Its constructor blocks on a latch until
 * onServiceConnected stores the pool, links a death recipient, looks up the service and counts the
 * latch down. When the pool process dies, the death recipient clears the pool and binds again,
 * blocking that thread the same way. Subclasses use the empty public constructor and call
 * getInstance themselves before querying.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import jalrarix.sdk4.base.IBaseService;
import jalrarix.sdk4.base.IBinderPool;

public class BaseBinder {
    private static final String TAG = "BaseBinder";
    /**
     * Query code used to get the base service binder, both in onServiceConnected and in every
     * subclass constructor.
     */
    public static final int BINDER_NONE = (-1);
    /**
     * Set only on the instance that made the connection, after the latch is released; wrapper
     * instances built with the empty constructor keep false.
     */
    public boolean connected = false;

    private static BaseBinder mInstance;

    private Context mContext;
    /**
     * Static, so all wrappers share one proxy; each subclass constructor overwrites it with a
     * fresh query.
     */
    public static IBaseService service = null;
    private static IBinderPool mBinderPool;

    private CountDownLatch mCountDownLatch;

    private ServiceConnection mBinderPoolConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 1 --->>>");
            setBinderPool(IBinderPool.Stub.asInterface(binder));
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 2 --->>>");
            try {
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 3 --->>>");
                getBinderPool().asBinder().linkToDeath(getBinderPoolDeathRecipient(BaseBinder.this), 0);
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 4 --->>>");
                // Must follow setBinderPool, because queryBinder returns null while no pool is
                // stored.
                service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Counted down even when linking or the query threw RemoteException, so the waiting
            // connect call is still released.
            getCountDownLatch(BaseBinder.this).countDown();
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    // Drops the dead pool and binds to the service again
    private IBinder.DeathRecipient mBinderPoolDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            IBinderPool pool = getBinderPool();
            if (pool != null) {
                pool.asBinder().unlinkToDeath(getBinderPoolDeathRecipient(BaseBinder.this), 0);
            }
            setBinderPool(null);
            reconnectBinderPoolService(BaseBinder.this);
        }
    };

    public static IBinderPool getBinderPool() {
        return mBinderPool;
    }

    public static IBinderPool setBinderPool(final IBinderPool binderPool) {
        mBinderPool = binderPool;
        return mBinderPool;
    }

    public static IBinder.DeathRecipient getBinderPoolDeathRecipient(final BaseBinder obj) {
        return obj.mBinderPoolDeathRecipient;
    }

    // Binds to the pool service and blocks until the connection is made
    private synchronized void connectBinderPoolService() {
        mCountDownLatch = new CountDownLatch(1);
        Intent service = new Intent("jalrarix.sdk4.base.service.BinderPoolService");
        service.setPackage("jalrarix.sdk4.base");
        // On failure nothing is awaited and the pool stays null, so the next getInstance call
        // builds another instance and binds again.
        if (!mContext.bindService(service, mBinderPoolConnection, Context.BIND_AUTO_CREATE)) {
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService bindService failed");
            return;
        }
        Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            mCountDownLatch.await();
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static CountDownLatch getCountDownLatch(final BaseBinder obj) {
        return obj.mCountDownLatch;
    }

    public static void reconnectBinderPoolService(final BaseBinder obj) {
        obj.connectBinderPoolService();
    }

    private BaseBinder(Context ctx) {
        mContext = ctx;
        mBinderPool = null;
        connectBinderPoolService();
    }

    public static BaseBinder getInstance(Context ctx) {
        Version.showPackageName(ctx);
        // Tests the pool rather than the instance: a new connecting instance is created whenever
        // no pool is stored, including after a failed bind or between a pool death and its
        // reconnection.
        if (mBinderPool == null) {
            synchronized (BaseBinder.class) {
                if (mBinderPool == null) {
                    mInstance = new BaseBinder(ctx);
                }
            }
        }
        return mInstance;
    }

    public IBinder queryBinder(int binderCode) {
        IBinder binder = null;
        // Gives null when there is no pool or on RemoteException; callers pass that to
        // asInterface, which then yields a null service.
        if (null == mBinderPool)
            return binder;

        try {
            binder = mBinderPool.queryBinder(binderCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return binder;
    }

    public BaseBinder() {
    }

}
