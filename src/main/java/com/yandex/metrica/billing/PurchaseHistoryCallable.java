package com.yandex.metrica.billing;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Deferred storage step that SkuDetailsTask calls after sending. This way the purchases are
 * stored, with their send times, only once the records are out.
 */
public class PurchaseHistoryCallable implements Callable {
    public final PurchaseHistoryHandler updater;
    public final Map knownPurchases;
    public final Map verifiedPurchases;

    public PurchaseHistoryCallable(
            PurchaseHistoryHandler updater,
            Map knownPurchases,
            Map verifiedPurchases) {
        this.updater = updater;
        this.knownPurchases = knownPurchases;
        this.verifiedPurchases = verifiedPurchases;
    }

    @Override
    public Object call() throws Exception {
        updater.storePurchases(knownPurchases, verifiedPurchases);
        return null;
    }
}
