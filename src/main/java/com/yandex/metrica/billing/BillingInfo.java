package com.yandex.metrica.billing;

/**
 * One purchase from the purchase history, with the time its record was last sent (0 if never).
 */
public class BillingInfo {
    public final ProductType type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    public long sendTime;

    public BillingInfo(ProductType type, String sku, String purchaseToken, long purchaseTime,
            long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }
}
