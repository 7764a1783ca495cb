// Stand-in for the metrica core's interface of a billing monitor, which is not served.
package com.yandex.metrica.impl.core;

public interface BillingMonitor {
    void updateBilling() throws Throwable;

    void onBillingConfigChanged(boolean enabled, BillingConfig config);
}
