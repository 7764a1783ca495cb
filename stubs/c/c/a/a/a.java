// Stand-in for the Play billing client library, which is not served (short names as the
// billing connector calls them): no billing service is rebuilt. Holds the receiver of purchase
// updates. The connector's purchases listener has no method, so the receiver hands nothing on.
package c.c.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a {
    public final Context a_4;
    public final b b = new b();

    public a(Context context) {
        a_4 = context;
    }

    /** Unregisters the receiver if it is registered. */
    public void a() {
        if (b.b) {
            a_4.unregisterReceiver(b);
            b.b = false;
        }
    }

    public class b extends BroadcastReceiver {
        /** Whether the receiver is registered. */
        public boolean b;

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
