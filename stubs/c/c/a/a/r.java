// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. The SKU details query.
package c.c.a.a;

import java.util.List;

public class r {
    public String a;
    public List<String> b;
}
