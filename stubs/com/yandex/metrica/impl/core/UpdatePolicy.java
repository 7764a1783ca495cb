// Stand-in for the metrica core's interface of the update policy, which is not served.
// It gets the purchases (com.yandex.metrica.billing.BillingInfo by SKU) and returns those whose
// records need sending; the maps are left raw because stubs/ is compiled without that package in
// the builds of the other parts.
package com.yandex.metrica.impl.core;

import java.util.Map;

public interface UpdatePolicy {
    Map getBillingInfoToUpdate(BillingConfig config, Map purchases, BillingInfoStorage storage);
}
