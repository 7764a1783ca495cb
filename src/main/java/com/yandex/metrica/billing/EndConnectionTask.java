/*
 * Tears down one round's billing client once its TaskTracker has no pending tasks; TaskTracker
 * posts it to the main looper.
 */
package com.yandex.metrica.billing;

import com.android.billingclient.api.BillingClientImpl;
import com.yandex.metrica.billing.SafeRunnable;

public class EndConnectionTask extends SafeRunnable {
    public final TaskTracker tracker;

    public EndConnectionTask(TaskTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void runSafely() {
        BillingClientImpl billingClient = (BillingClientImpl) tracker.billingClient;
        // All steps share one try, so an exception skips the remaining steps and is logged, and
        // finally still sets state 3, the state updateBilling's client logs as closed.
        try {
            billingClient.d.a();
            if (billingClient.g != null) {
                BillingClientImpl.b connection = billingClient.g;
                // c_4 and b_3 are changed while holding the connection's lock object a_4, so other
                // code synchronizing on it sees both changes together.
                synchronized (connection.a_4) {
                    connection.c_4 = null;
                    connection.b_3 = true;
                }
            }
            // Unbinding happens only when both g and f are set; g is then cleared, so a second
            // teardown skips the unbind.
            if (billingClient.g != null && billingClient.f != null) {
                c.c.a.c.a.f("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.g);
                billingClient.g = null;
            }
            billingClient.f = null;
            // The client's executor, if present, is shut down with shutdownNow and dropped.
            if (billingClient.o != null) {
                billingClient.o.shutdownNow();
                billingClient.o = null;
            }
        } catch (Exception e) {
            c.c.a.c.a.g("BillingClient",
                    "There was an exception while ending connection: " + String.valueOf(e));
        } finally {
            billingClient.a_4 = 3;
        }
    }
}
