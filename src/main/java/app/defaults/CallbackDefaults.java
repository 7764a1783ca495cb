/*
 * Holds one static handler that accepts a callback and does nothing with it.
 */
package app.defaults;

import com.yandex.mobile.ads.impl.oz;

public final class CallbackDefaults {

    public static void onCallback(oz.f callback) {
    }
}
