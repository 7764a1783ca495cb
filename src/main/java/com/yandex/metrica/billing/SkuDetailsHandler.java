/*
 * Receives the SKU details result for the purchases that need sending and hands it, with this
 * handler, to a SkuDetailsTask on the work executor. It holds what that task needs: the purchases
 * keyed by SKU, the client, the listener, the storage callback and the shared tracker.
 * countIntroCycles supplies the introductory cycle count that the task puts into each ProductInfo.
 */
package com.yandex.metrica.billing;

import c.c.a.a.l_2;
import c.c.a.a.q;
import c.c.a.a.s;

import com.yandex.metrica.billing.BillingInfo;
import com.yandex.metrica.logging.Logger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class SkuDetailsHandler implements s {
    /**
     * Returned by countIntroCycles whenever a() on the details is not empty.
     */
    private static final int FREE_TRIAL_CYCLES = 1;

    public final Map<String, BillingInfo> purchasesBySku;
    public final String skuType;
    public final Executor workExecutor;
    public final c.c.a.a.b billingClient;
    public final BillingUpdateListener listener;
    public final Callable<Void> onComplete;
    public final TaskTracker taskTracker;

    public SkuDetailsHandler(
            String skuType,
            Executor workExecutor,
            c.c.a.a.b billingClient,
            BillingUpdateListener listener,
            Callable<Void> onComplete,
            Map<String, BillingInfo> purchasesBySku,
            TaskTracker taskTracker) {
        this.skuType = skuType;
        this.workExecutor = workExecutor;
        this.billingClient = billingClient;
        this.listener = listener;
        this.onComplete = onComplete;
        this.purchasesBySku = purchasesBySku;
        this.taskTracker = taskTracker;
    }

    @Override
    public void b(
            l_2 billingResult,
            List<q> skuDetailsList) {
        workExecutor.execute(new SkuDetailsTask(this, billingResult, skuDetailsList));
    }

    /**
     * When a() is empty, the typed getter is tried first; if it throws, the method is called again
     * by reflection, its result is read as a String and parsed, and any failure or a null gives 0.
     * Example: a reflective "3" gives 3, and "x" gives 0.
     */
    public final int countIntroCycles(q details) {
        if (details.a().isEmpty()) {
            try {
                return details.getIntroductoryPriceCycles();
            } catch (Throwable exception) {
                Logger.error("[SkuDetailsResponseListenerImpl]", exception);
                try {
                    Method method = details.getClass().getMethod("getIntroductoryPriceCycles");
                    String result = (String) method.invoke(details);
                    if (result != null) {
                        return Integer.parseInt(result);
                    }
                } catch (Throwable reflectionException) {
                    // falls back to zero cycles below
                }
                return 0;
            }
        }
        return FREE_TRIAL_CYCLES;
    }
}
