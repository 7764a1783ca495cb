// Stand-in for a helper of the Play billing client library, which is not served (short names as
// the billing connector calls them): logs the response code of a result.
package c.i.a.a.f.h;

import android.util.Log;

import c.c.a.a.l_2;

public final class i_2 {
    private i_2() {
    }

    public static void O(l_2 result) {
        Log.v("BillingClient", "Response code: " + result.a);
    }
}
