/*
 * Groups eight static event handlers that share one signature: a player, an int and an event
 * dispatcher. Each has an empty body and returns nothing, so any of them can be wired in wherever
 * a handler of that shape is required.
 */
package app.defaults;

import com.yandex.mobile.ads.impl.uo;
import com.yandex.mobile.ads.impl.up;

public final class EventDefaults {

    public static void onStarted(up player, int textType, uo.a eventDispatcher) {
    }

    public static void onStopped(up player, int index, uo.a eventDispatcher) {
    }

    public static void onProgress(up player, int ePresId, uo.a eventDispatcher) {
    }

    public static void onError(up player, int ePresId, uo.a eventDispatcher) {
    }

    public static void onSeek(up player, int presId, uo.a eventDispatcher) {
    }

    public static void onFormatChanged(up player, int presId, uo.a eventDispatcher) {
    }

    public static void onBuffering(up player, int resourceId, uo.a eventDispatcher) {
    }

    public static void onReady(up player, int event, uo.a eventDispatcher) {
    }
}
