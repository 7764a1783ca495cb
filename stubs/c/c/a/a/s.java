// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Told the SKU details.
package c.c.a.a;

import java.util.List;

public interface s {
    void b(l_2 result, List<q> skuDetails);
}
