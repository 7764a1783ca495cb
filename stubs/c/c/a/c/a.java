// Stand-in for the Play billing client library's log, which is not served: writes to logcat.
package c.c.a.c;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
