/*
 * Handles the purchase result for one SKU type. b turns each returned record into a BillingInfo
 * keyed by product id and asks the update policy which entries need sending. It then either stores
 * them at once or starts a SKU details query whose completion sends them and then stores them. The
 * restorer registers this handler in the shared TaskTracker, and the handler removes itself at the
 * end of b's task after adding any details query it starts, so the connection stays open for that
 * query.
 */
package com.yandex.metrica.billing;

import c.c.a.a.o_2;
import c.c.a.a.p_2;

import com.yandex.metrica.billing.BillingInfo;
import com.yandex.metrica.billing.ProductType;
import com.yandex.metrica.billing.SafeRunnable;
import com.yandex.metrica.billing.SystemTimeProvider;
import com.yandex.metrica.impl.core.BillingConfig;
import com.yandex.metrica.impl.core.BillingInfoStorage;
import com.yandex.metrica.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class PurchaseHistoryHandler implements p_2 {
    public final BillingConfig config;
    public final Executor workExecutor;
    public final Executor callbackExecutor;
    public final c.c.a.a.b billingClient;
    public final BillingUpdateListener listener;
    public final String skuType;
    public final TaskTracker taskTracker;
    public final SystemTimeProvider timeProvider;

    public PurchaseHistoryHandler(
            BillingConfig config,
            Executor workExecutor,
            Executor callbackExecutor,
            c.c.a.a.b billingClient,
            BillingUpdateListener listener,
            String skuType,
            TaskTracker taskTracker) {
        this.config = config;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.billingClient = billingClient;
        this.listener = listener;
        this.skuType = skuType;
        this.taskTracker = taskTracker;
        this.timeProvider = new SystemTimeProvider();
    }

    /**
     * Entries present in purchasesToUpdate get the current time as send time. Every other entry
     * keeps the send time already stored for its SKU, or keeps its own value if nothing was
     * stored. Called only after the details were sent, or directly when nothing needed an update.
     */
    public void storePurchases(
            Map<String, BillingInfo> knownPurchases,
            Map<String, BillingInfo> purchasesToUpdate) {
        Logger.trace();
        // The cache is reached through the listener, which must be a BillingConnector for this
        // cast to succeed.
        BillingInfoStorage purchaseCache = ((BillingConnector) listener).purchaseCache;
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with known SKUs A and B, where A is in purchasesToUpdate and B was stored
        // earlier with send time 100, A gets the current time and B gets 100.
        for (BillingInfo info : knownPurchases.values()) {
            if (purchasesToUpdate.containsKey(info.sku)) {
                info.sendTime = currentTimeMillis;
                continue;
            }
            // keep the send time of a purchase that was stored before
            BillingInfo storedInfo = purchaseCache.get(info.sku);
            if (storedInfo != null) {
                info.sendTime = storedInfo.sendTime;
            }
        }
        // The whole known map is saved, including entries that needed no update, after their send
        // times have been set.
        purchaseCache.saveInfo(knownPurchases);
        // The first-check flag is set only by an inapp round and only once; a subs round never
        // sets it.
        if (!purchaseCache.isFirstInappCheckOccurred() && "inapp".equals(skuType)) {
            purchaseCache.markFirstInappCheckOccurred();
        }
    }

    @Override
    public void b(
            final c.c.a.a.l_2 result,
            final List<o_2> purchasesList) {
        // Handling moves to the work executor, so parsing, policy checks and storage do not run on
        // the thread that delivered the result.
        workExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() throws Throwable {
                c.i.a.a.f.h.i_2.O(result);
                Logger.trace();
                // A nonzero code or a null list skips all parsing and storage, but the handler
                // still leaves the tracker below.
                if (result.a == 0 && purchasesList != null) {
                    Map<String, BillingInfo> purchases = new HashMap<>();
                    for (o_2 purchase : purchasesList) {
                        // The token is read from "token" and falls back to "purchaseToken";
                        // missing keys give empty strings or 0 through optString and optLong.
                        BillingInfo sdkPurchase = new BillingInfo(
                                ProductType.of(skuType),
                                purchase.c.optString("productId"),
                                purchase.c.optString(
                                        "token", purchase.c.optString("purchaseToken")),
                                purchase.c.optLong("purchaseTime"),
                                0);
                        // Keyed by product id, so when two records share a SKU only the later one
                        // in list order is kept.
                        purchases.put(sdkPurchase.sku, sdkPurchase);
                    }
                    // The policy decides from the config, the parsed purchases and the cache; the
                    // keys of its result become the SKUs to query.
                    Map<String, BillingInfo> purchasesToUpdate =
                            ((BillingConnector)listener).updatePolicy
                                    .getBillingInfoToUpdate(config, purchases, ((BillingConnector)listener).purchaseCache);
                    // When nothing needs sending, the purchases are stored right away with an
                    // empty update map, so each entry keeps its stored send time or its own.
                    if (purchasesToUpdate.isEmpty()) {
                        storePurchases(purchases, purchasesToUpdate);
                    } else {
                        // Storage is wrapped in this callable, which SkuDetailsTask calls only
                        // after sendInfo, so send times move to now only for details that were
                        // handed to the sender.
                        Callable<Void> onComplete =
                                new PurchaseHistoryCallable(
                                        PurchaseHistoryHandler.this, purchases, purchasesToUpdate);
                        c.c.a.a.r params = new c.c.a.a.r();
                        params.a = PurchaseHistoryHandler.this.skuType;
                        params.b = new ArrayList<>(purchasesToUpdate.keySet());
                        SkuDetailsHandler handler = new SkuDetailsHandler(
                                PurchaseHistoryHandler.this.skuType,
                                PurchaseHistoryHandler.this.workExecutor,
                                PurchaseHistoryHandler.this.billingClient,
                                PurchaseHistoryHandler.this.listener,
                                onComplete,
                                purchasesToUpdate,
                                PurchaseHistoryHandler.this.taskTracker);
                        // The details handler is added to pendingTasks before this handler removes
                        // itself below; in the reverse order the set could become empty and the
                        // connection would end before the query runs.
                        taskTracker.pendingTasks.add(handler);
                        // The query runs on the callback executor, like the purchase query.
                        callbackExecutor.execute(new SkuDetailsQueryTask(
                                PurchaseHistoryHandler.this, params, handler));
                    }
                }
                taskTracker.onTaskFinished(PurchaseHistoryHandler.this);
            }
        });
    }
}
