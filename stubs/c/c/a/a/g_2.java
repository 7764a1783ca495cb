// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Queries the purchase history
// of one type and tells the listener on the main thread.
package c.c.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class g_2 implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final p_2 listener;

    public g_2(BillingClientImpl client, String type, p_2 listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        BillingServiceStandIn service = client.f;
        final l_2 result = service == null ? m_2.i : new l_2(service.purchasesResponse);
        final List<o_2> history = result.a == 0 ? new ArrayList<o_2>() : null;
        if (history != null) {
            for (String[] purchase : service.purchases(type)) {
                history.add(new o_2(purchase[0]));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.b(result, history));
        return null;
    }
}
