// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. One purchase history record,
// parsed from the service's JSON.
package c.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class o_2 {
    public final JSONObject c;

    public o_2(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
