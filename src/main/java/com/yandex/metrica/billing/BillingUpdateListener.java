/*
 * Marker interface with no methods; BillingConnector implements it, and the handlers cast it back
 * to that class.
 */
package com.yandex.metrica.billing;

public interface BillingUpdateListener {
}
