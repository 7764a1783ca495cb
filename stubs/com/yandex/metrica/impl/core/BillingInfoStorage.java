// Stand-in for the metrica core's interface of the purchase store, which is not served.
// Its values are com.yandex.metrica.billing.BillingInfo keyed by SKU; the types are left open
// because stubs/ is compiled without that package in the builds of the other parts.
package com.yandex.metrica.impl.core;

import java.util.Map;

public interface BillingInfoStorage {
    /** The purchase stored for the SKU, or null. */
    <T> T get(String sku);

    void saveInfo(Map billingInfos);

    boolean isFirstInappCheckOccurred();

    void markFirstInappCheckOccurred();
}
