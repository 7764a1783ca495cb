// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. One owned purchase: its JSON,
// its signature and the parsed JSON; n_2.a is the answer of a purchases query.
package c.c.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class n_2 {
    public final String a;
    public final String b;
    public final JSONObject c;

    public n_2(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    public static class a {
        public final List<n_2> a;
        public final l_2 b;

        public a(l_2 result, List<n_2> purchases) {
            a = purchases;
            b = result;
        }
    }
}
