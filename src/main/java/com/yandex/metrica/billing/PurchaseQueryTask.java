/*
 * Issues the query that feeds a PurchaseHistoryHandler for one SKU type on the restorer's client,
 * with a 30000 ms timeout. Failures go to the handler's callback with a ready-made result, so the
 * handler still runs and leaves the tracker.
 */
package com.yandex.metrica.billing;

import c.c.a.a.m_2;

import com.android.billingclient.api.BillingClientImpl;
import com.yandex.metrica.billing.SafeRunnable;

public class PurchaseQueryTask extends SafeRunnable {
    public final PurchaseHistoryRestorer restorer;
    public final String skuType;
    public final PurchaseHistoryHandler historyHandler;

    public PurchaseQueryTask(
            PurchaseHistoryRestorer restorer,
            String skuType,
            PurchaseHistoryHandler historyHandler) {
        this.restorer = restorer;
        this.skuType = skuType;
        this.historyHandler = historyHandler;
    }

    @Override
    public void runSafely() throws Throwable {
        // When a() is false the query is skipped and the handler is only removed from the tracker
        // on the work executor, so the connection can still end.
        if (restorer.billingClient.a()) {
            BillingClientImpl impl = (BillingClientImpl) restorer.billingClient;
            if (!impl.a()) {
                // a() is checked again on the implementation; if it is false, the handler gets
                // m_2.i and a null list directly.
                historyHandler.b(m_2.i, null);
            } else if (impl.c(new c.c.a.a.g_2(impl, skuType, historyHandler), 30000L,
                    new c.c.a.a.h_2(historyHandler)) == null) {
                // When c returns null, the handler is called with impl.d() and a null list, so it
                // still runs and leaves the tracker.
                historyHandler.b(impl.d(), null);
            }
        } else {
            restorer.workExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() {
                    restorer.taskTracker.onTaskFinished(historyHandler);
                }
            });
        }
    }
}
