// Stand-in for the metrica core's billing settings, which are not served. The billing connector
// only hands them on to the UpdatePolicy, so the stand-in holds nothing of its own.
package com.yandex.metrica.impl.core;

public class BillingConfig {
}
