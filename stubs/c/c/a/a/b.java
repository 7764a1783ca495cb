// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. The billing client.
package c.c.a.a;

public abstract class b {
    /** Whether the client is connected to a billing service and can take queries. */
    public abstract boolean a();
}
