/*
 * Forwards to b() on the given timeline and returns its result unchanged.
 */
package app.defaults;

import com.yandex.mobile.ads.impl.xm;
import com.yandex.mobile.ads.impl.xx;

public final class TimelineDefaults {

    public static xm getDefaultWindow(xx.b timeline) {
        return timeline.b();
    }
}
