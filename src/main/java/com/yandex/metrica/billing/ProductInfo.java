/*
 * Holds, as public final fields, one SKU's price, currency, subscription period and introductory
 * offer, together with its purchase's token, time, signature, renewal flag and raw JSON.
 */
package com.yandex.metrica.billing;

/** The record sent for one purchased SKU: its details joined with its purchase. */
public class ProductInfo {
    public final ProductType type;
    public final String sku;
    /**
     * The price in micros of priceCurrency, so 990000 stands for 0.99.
     */
    public final long priceMicros;
    public final String priceCurrency;
    /**
     * Also in micros, like priceMicros.
     */
    public final long introductoryPriceMicros;
    public final Period introductoryPricePeriod;
    /**
     * The number of billing periods that the introductory price lasts.
     */
    public final int introductoryPriceCycles;
    public final Period subscriptionPeriod;
    public final String signature;
    public final String purchaseToken;
    public final long purchaseTime;
    public final boolean autoRenewing;
    public final String purchaseOriginalJson;

    /**
     * Stores each argument unchanged in the field of the same name.
     */
    public ProductInfo(ProductType type, String sku, long priceMicros, String priceCurrency,
            long introductoryPriceMicros, Period introductoryPricePeriod,
            int introductoryPriceCycles, Period subscriptionPeriod, String signature,
            String purchaseToken, long purchaseTime, boolean autoRenewing,
            String purchaseOriginalJson) {
        this.type = type;
        this.sku = sku;
        this.priceMicros = priceMicros;
        this.priceCurrency = priceCurrency;
        this.introductoryPriceMicros = introductoryPriceMicros;
        this.introductoryPricePeriod = introductoryPricePeriod;
        this.introductoryPriceCycles = introductoryPriceCycles;
        this.subscriptionPeriod = subscriptionPeriod;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
        this.purchaseOriginalJson = purchaseOriginalJson;
    }
}
