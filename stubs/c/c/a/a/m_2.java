// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. The fixed results.
package c.c.a.a;

public final class m_2 {
    /** Billing is not available on the device. */
    public static final l_2 b = new l_2(3);
    /** The client is already connecting. */
    public static final l_2 c_4 = new l_2(5);
    /** The list of SKUs is missing. */
    public static final l_2 d = new l_2(5);
    /** The SKU type is empty. */
    public static final l_2 e = new l_2(5);
    /** Any other error. */
    public static final l_2 g = new l_2(6);
    public static final l_2 h = new l_2(0);
    /** The client is not connected, or closed. */
    public static final l_2 i = new l_2(-1);
    /** The service did not answer in time. */
    public static final l_2 j = new l_2(-3);

    private m_2() {
    }
}
