/*
 * Starts one purchase reporting round when billing is enabled. onBillingConfigChanged stores or
 * clears the config, and updateBilling, when a config is set, builds a new billing client on the
 * callback executor and starts its connection with a PurchaseHistoryRestorer as the setup
 * listener. The restorer, the handlers it spawns and their tasks reach this object's cache, update
 * policy and sender by casting their listener back to BillingConnector, so this object holds the
 * shared state for the whole round. updateBilling does nothing until a config has been stored.
 */
package com.yandex.metrica.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import c.c.a.a.m_2;

import com.android.billingclient.api.BillingClientImpl;
import com.yandex.metrica.billing.SafeRunnable;
import com.yandex.metrica.impl.core.BillingConfig;
import com.yandex.metrica.impl.core.BillingInfoSender;
import com.yandex.metrica.impl.core.BillingInfoStorage;
import com.yandex.metrica.impl.core.BillingMonitor;
import com.yandex.metrica.impl.core.UpdatePolicy;
import com.yandex.metrica.logging.Logger;

import java.util.List;
import java.util.concurrent.Executor;

public class BillingConnector implements BillingMonitor, BillingUpdateListener {
    public final Context context;
    public final UpdatePolicy updatePolicy;
    public final BillingInfoStorage purchaseCache;
    public final BillingInfoSender billingInfoSender;
    public final Executor workExecutor;
    public final Executor callbackExecutor;
    /**
     * Null until onBillingConfigChanged is called with enabled true, and set back to null when it
     * is called with false; updateBilling does nothing while it is null.
     */
    public BillingConfig config;

    public BillingConnector(
            Context context,
            Executor workExecutor,
            Executor callbackExecutor,
            BillingInfoStorage purchaseCache,
            UpdatePolicy updatePolicy,
            BillingInfoSender billingInfoSender) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.purchaseCache = purchaseCache;
        this.updatePolicy = updatePolicy;
        this.billingInfoSender = billingInfoSender;
    }

    @Override
    public void updateBilling() throws Throwable {
        Logger.trace();
        // The field is read once, so the task and the restorer use one config even if
        // onBillingConfigChanged runs before the task starts.
        final BillingConfig currentConfig = config;
        if (currentConfig != null) {
            // Client creation and the connection attempt run on the callback executor; the
            // restorer later moves its own work to the work executor.
            callbackExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() throws Throwable {
                    Context context = BillingConnector.this.context;
                    EmptyBillingListener emptyListener = new EmptyBillingListener();
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    // A fresh client is created on every call, so each round has its own
                    // connection, which its TaskTracker ends once that round's tasks are done.
                    BillingClientImpl billingClient = new BillingClientImpl(
                            context,
                            0,
                            0,
                            true,
                            emptyListener);
                    PurchaseHistoryRestorer restorer = new PurchaseHistoryRestorer(
                            currentConfig,
                            workExecutor,
                            callbackExecutor,
                            billingClient,
                            BillingConnector.this);
                    // When a() is true (the branch logged as a valid connection), the restorer's
                    // setup callback runs at once with m_2.h and no bind is attempted.
                    if (billingClient.a()) {
                        c.c.a.c.a.f("BillingClient", "Service connection is valid. No need to re-initialize.");
                        restorer.a(m_2.h);
                        return;
                    }
                    // a_4 holds the connection state: this method sets 1 before binding and 0 when
                    // no bind succeeds, and EndConnectionTask sets 3; states 1 and 3 report back
                    // to the restorer without binding.
                    int state = billingClient.a_4;
                    if (state == 1) {
                        c.c.a.c.a.g("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        restorer.a(m_2.c_4);
                    } else if (state == 3) {
                        c.c.a.c.a.g("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        restorer.a(m_2.i);
                    } else {
                        // The state reads 1 while the bind is pending; the failure path below
                        // resets it to 0.
                        billingClient.a_4 = 1;
                        c.c.a.a.a broadcastManager = billingClient.d;
                        c.c.a.a.a.b receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a_4;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The receiver's flag keeps the purchases-updated receiver from being
                        // registered twice on the same context.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(broadcastManager.b, filter);
                            receiver.b = true;
                        }
                        c.c.a.c.a.f("BillingClient", "Starting in-app billing setup.");
                        // The connection built around the restorer is stored in g; bindService
                        // uses it below and EndConnectionTask later unbinds it.
                        billingClient.g = billingClient.new b(restorer, null);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first resolved service is used, and only if it belongs to the
                        // Play Store package and has a class name; any other outcome falls through
                        // to the failure path below.
                        List<ResolveInfo> services =
                                billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent explicitIntent = new Intent(intent);
                                    explicitIntent.setComponent(component);
                                    explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b_3);
                                    // On a successful bind the method returns without calling the
                                    // restorer directly; a refused bind is logged and falls
                                    // through.
                                    if (billingClient.e.bindService(explicitIntent, billingClient.g, Context.BIND_AUTO_CREATE)) {
                                        c.c.a.c.a.f("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    c.c.a.c.a.g("BillingClient", "Connection to Billing service is blocked.");
                                } else {
                                    c.c.a.c.a.g("BillingClient", "The device doesn't have valid Play Store.");
                                }
                            }
                        }
                        // Every path that did not bind ends here, so the client is not left in
                        // state 1 and the restorer is told m_2.b.
                        billingClient.a_4 = 0;
                        c.c.a.c.a.f("BillingClient", "Billing service unavailable on device.");
                        restorer.a(m_2.b);
                    }
                }
            });
        }
    }

    @Override
    public synchronized void onBillingConfigChanged(boolean enabled, BillingConfig config) {
        String message = "onBillingConfigChanged " + enabled + " " + config;
        Logger.trace();
        if (enabled) {
            this.config = config;
        } else {
            this.config = null;
        }
    }
}
