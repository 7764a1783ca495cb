// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Tells the SKU details
// listener that the query timed out.
package c.c.a.a;

public class e implements Runnable {
    private final s listener;

    public e(s listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(m_2.j, null);
    }
}
