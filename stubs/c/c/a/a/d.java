// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Queries the details of some
// SKUs of one type and tells the listener on the main thread.
package c.c.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class d implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final List<String> skus;
    private final s listener;

    public d(BillingClientImpl client, String type, List<String> skus, s listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        BillingServiceStandIn service = client.f;
        final l_2 result = service == null ? m_2.i : new l_2(service.skuDetailsResponse);
        final List<q> details = result.a == 0 ? new ArrayList<q>() : null;
        if (details != null) {
            for (String json : service.skuDetails(type, skus)) {
                details.add(new q(json));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.b(result, details));
        return null;
    }
}
