package com.yandex.metrica.billing;

/** The kind of product that a purchase or SKU belongs to, from the billing client's type string. */
public enum ProductType {
    INAPP,
    SUBS,
    UNKNOWN;

    public static ProductType of(String type) {
        if ("inapp".equals(type)) {
            return INAPP;
        }
        if ("subs".equals(type)) {
            return SUBS;
        }
        return UNKNOWN;
    }
}
