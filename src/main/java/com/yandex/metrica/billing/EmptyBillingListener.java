/*
 * Empty class passed to the billing client constructor as its listener argument.
 */
package com.yandex.metrica.billing;

public class EmptyBillingListener {
}
