/*
 * Deferred storage step for one SKU type. SkuDetailsTask calls it after the product details have
 * been sent; it then stores the purchases through PurchaseHistoryHandler.storePurchases with the
 * two maps captured here and returns null.
 */
package com.yandex.metrica.billing;

import java.util.Map;
import java.util.concurrent.Callable;

public class PurchaseHistoryCallable implements Callable {
    public final PurchaseHistoryHandler updater;
    public final Map knownPurchases;
    public final Map purchasesToUpdate;

    public PurchaseHistoryCallable(
            PurchaseHistoryHandler updater,
            Map knownPurchases,
            Map purchasesToUpdate) {
        this.updater = updater;
        this.knownPurchases = knownPurchases;
        this.purchasesToUpdate = purchasesToUpdate;
    }

    @Override
    public Object call() throws Exception {
        updater.storePurchases(knownPurchases, purchasesToUpdate);
        return null;
    }
}
