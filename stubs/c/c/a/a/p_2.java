// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Told the purchase history.
package c.c.a.a;

import java.util.List;

public interface p_2 {
    void b(l_2 result, List<o_2> purchases);
}
