package com.yandex.metrica.billing;

/** The time source that PurchaseHistoryHandler holds. */
public class SystemTimeProvider {
}
