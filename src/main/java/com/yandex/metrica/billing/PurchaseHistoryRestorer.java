/*
 * Receives the billing setup result and, on a zero code, starts one purchase query for "inapp" and
 * one for "subs". It owns the round's TaskTracker, built with the client, and every
 * PurchaseHistoryHandler it creates shares that tracker. Handling moves to the work executor,
 * while the queries are issued on the callback executor.
 */
package com.yandex.metrica.billing;

import com.yandex.metrica.billing.SafeRunnable;
import com.yandex.metrica.impl.core.BillingConfig;
import com.yandex.metrica.logging.Logger;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class PurchaseHistoryRestorer implements c.c.a.a.k_2 {
    public final BillingConfig config;
    public final Executor workExecutor;
    public final Executor callbackExecutor;
    public final c.c.a.a.b billingClient;
    public final BillingUpdateListener listener;
    public final TaskTracker taskTracker;

    public PurchaseHistoryRestorer(
            BillingConfig config,
            Executor workExecutor,
            Executor callbackExecutor,
            c.c.a.a.b billingClient,
            BillingUpdateListener listener) {
        this.config = config;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.billingClient = billingClient;
        this.listener = listener;
        // One tracker per restorer, so the connection ends only when the tasks started from this
        // setup have left the set.
        this.taskTracker = new TaskTracker(billingClient);
    }

    @Override
    public void a(final c.c.a.a.l_2 result) {
        workExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() throws Throwable {
                c.i.a.a.f.h.i_2.O(result);
                Logger.trace();
                // On a nonzero setup code nothing is added to the tracker, so onTaskFinished is
                // never called and no EndConnectionTask is posted from this round.
                if (result.a == 0) {
                    for (String skuType : Arrays.asList("inapp", "subs")) {
                        PurchaseHistoryHandler updater = new PurchaseHistoryHandler(config,
                                workExecutor,
                                callbackExecutor,
                                billingClient,
                                listener,
                                skuType,
                                taskTracker);
                        // Each handler is added before its query is scheduled, so its own
                        // completion finds it in the set.
                        taskTracker.pendingTasks.add(updater);
                        callbackExecutor.execute(new PurchaseQueryTask(
                                PurchaseHistoryRestorer.this,
                                skuType,
                                updater));
                    }
                }
            }
        });
    }
}
