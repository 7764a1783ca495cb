// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. The result of a call: a
// response code, 0 meaning OK.
package c.c.a.a;

public class l_2 {
    public final int a;

    public l_2(int a) {
        this.a = a;
    }
}
