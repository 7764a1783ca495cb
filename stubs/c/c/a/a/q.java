// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. The details of one SKU, parsed
// from the service's JSON.
package c.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class q {
    public final JSONObject b;

    public q(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The free trial period, "" if none. */
    public String a() {
        return b.optString("freeTrialPeriod");
    }

    /** The SKU. */
    public String b() {
        return b.optString("productId");
    }

    public int getIntroductoryPriceCycles() {
        return b.optInt("introductoryPriceCycles");
    }
}
