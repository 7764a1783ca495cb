// Stand-in for the Play billing client library, which is not served (short names as the billing
// connector calls them): no billing service is rebuilt. It binds the way the connector asks and
// speaks only to a BillingServiceStandIn; any other service, or none, leaves billing unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import c.c.a.a.k_2;
import c.c.a.a.l_2;
import c.c.a.a.m_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientImpl extends c.c.a.a.b {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a_4;
    /** The library version sent to the store when binding. */
    public final String b_3 = "stand-in";
    public final c.c.a.a.a d;
    public final Context e;
    public volatile BillingServiceStandIn f;
    public volatile b g;
    public volatile ExecutorService o = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The two numbers and the flag are settings for a real store; the stand-in needs none. */
    public BillingClientImpl(Context context, int setting1, int setting2, boolean setting3,
            Object purchasesListener) {
        e = context;
        d = new c.c.a.a.a(context);
    }

    @Override
    public boolean a() {
        return a_4 == 2 && f != null;
    }

    /**
     * Runs the task on the client's executor; if it is not done in time it is cancelled and
     * onTimeout runs on the main thread. Returns null when the client can take no task.
     */
    public <T> Future<T> c(Callable<T> task, long timeoutMillis, final Runnable onTimeout) {
        ExecutorService executor = o;
        if (executor == null) {
            return null;
        }
        final Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        main.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The result for a task that could not be started. */
    public l_2 d() {
        return a_4 == 0 || a_4 == 3 ? m_2.i : m_2.g;
    }

    /** The connection to the billing service; it reports the setup result once. */
    public class b implements ServiceConnection {
        public final Object a_4 = new Object();
        /** Set once the connection is ended. */
        public boolean b_3;
        public k_2 c_4;

        public b(k_2 listener, Object unused) {
            c_4 = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            f = service instanceof BillingServiceStandIn ? (BillingServiceStandIn) service : null;
            BillingClientImpl.this.a_4 = f != null ? 2 : 0;
            if (f == null) {
                // A real store's service speaks a protocol that the stand-in does not: let it go.
                e.unbindService(this);
            }
            k_2 listener;
            synchronized (a_4) {
                listener = c_4;
                c_4 = null;
            }
            if (listener != null) {
                listener.a(f != null ? m_2.h : m_2.b);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            f = null;
            BillingClientImpl.this.a_4 = 0;
        }
    }
}
