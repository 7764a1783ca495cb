// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Told the result of connecting.
package c.c.a.a;

public interface k_2 {
    void a(l_2 result);
}
