// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Tells the history listener
// that the query timed out.
package c.c.a.a;

public class h_2 implements Runnable {
    private final p_2 listener;

    public h_2(p_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(m_2.j, null);
    }
}
