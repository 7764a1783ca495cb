// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Queries the owned purchases
// of one type and returns them.
package c.c.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class i_2 implements Callable<n_2.a> {
    private final BillingClientImpl client;
    private final String type;

    public i_2(BillingClientImpl client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public n_2.a call() throws Exception {
        BillingServiceStandIn service = client.f;
        l_2 result = service == null ? m_2.i : new l_2(service.purchasesResponse);
        if (result.a != 0) {
            return new n_2.a(result, null);
        }
        List<n_2> owned = new ArrayList<>();
        for (String[] purchase : service.purchases(type)) {
            owned.add(new n_2(purchase[0], purchase[1]));
        }
        return new n_2.a(result, owned);
    }
}
