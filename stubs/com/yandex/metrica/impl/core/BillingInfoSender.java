// Stand-in for the metrica core's interface that sends the billing records, which is not served.
// The list holds com.yandex.metrica.billing.ProductInfo; it is left raw because stubs/ is compiled
// without that package in the builds of the other parts.
package com.yandex.metrica.impl.core;

import java.util.List;

public interface BillingInfoSender {
    void sendInfo(List productInfos);
}
