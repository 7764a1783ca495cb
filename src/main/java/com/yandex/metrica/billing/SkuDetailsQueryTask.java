/*
 * Issues the SKU details query that PurchaseHistoryHandler built. The type and the SKU list are
 * checked first, and each failure is delivered to SkuDetailsHandler.b, so the details task still
 * runs and removes the handler from the tracker.
 */
package com.yandex.metrica.billing;

import android.text.TextUtils;

import c.c.a.a.m_2;
import c.c.a.a.r;

import com.android.billingclient.api.BillingClientImpl;
import com.yandex.metrica.billing.SafeRunnable;

import java.util.List;

public class SkuDetailsQueryTask extends SafeRunnable {
    public final PurchaseHistoryHandler updater;
    public final r params;
    public final SkuDetailsHandler listener;

    public SkuDetailsQueryTask(
            PurchaseHistoryHandler updater,
            r params,
            SkuDetailsHandler listener) {
        this.updater = updater;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void runSafely() throws Throwable {
        // When a() is false no result is delivered; the handler only leaves the tracker on the
        // work executor, and its storage callback never runs, so those purchases are not stored
        // this round.
        if (updater.billingClient.a()) {
            BillingClientImpl impl = (BillingClientImpl) updater.billingClient;
            if (!impl.a()) {
                listener.b(m_2.i, null);
            } else {
                String skuType = params.a;
                List<String> skus = params.b;
                // An empty type gives m_2.e and a null list gives m_2.d; an empty but non-null
                // list passes on to the query.
                if (TextUtils.isEmpty(skuType)) {
                    c.c.a.c.a.g("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    listener.b(m_2.e, null);
                } else if (skus == null) {
                    c.c.a.c.a.g("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                    listener.b(m_2.d, null);
                } else if (impl.c(new c.c.a.a.d(impl, skuType, skus, listener), 30000L,
                        new c.c.a.a.e(listener)) == null) {
                    // When c returns null, the handler gets impl.d() and a null list, so the
                    // details task still runs.
                    listener.b(impl.d(), null);
                }
            }
        } else {
            updater.workExecutor.execute(new SafeRunnable() {
                @Override
                public void runSafely() {
                    updater.taskTracker.onTaskFinished(listener);
                }
            });
        }
    }
}
