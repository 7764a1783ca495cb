/*
 * Static player-event handlers that, with one exception, ignore their arguments and return
 * nothing. Only the timeline-change handler acts, and even it never touches the listener it
 * receives.
 */
package app.defaults;

import com.yandex.mobile.ads.impl.md;
import com.yandex.mobile.ads.impl.mr;
import com.yandex.mobile.ads.impl.mz;

public final class PlayerEventDefaults {

    public static void onTimelineChanged(mr.a playerEventListener, mz timeline) {
        // Only when b() on the timeline returns 1 does this call a(0, a fresh mz.b, 0L) on it; the
        // value that call returns is discarded.
        if (timeline.b() == 1) {
            timeline.a(0, new mz.b(), 0L);
        }
    }

    public static void onPlayerError(mr.a playerEventListener, md error) {
    }

    public static void onLoadingChanged(mr.a playerEventListener, boolean loadingState) {
    }

    public static void onRepeatModeChanged(mr.a playerEventListener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(mr.a playerEventListener, boolean shuffleModeEnabled) {
    }

    public static void onSeekProcessed(mr.a playerEventListener) {
    }

    public static void onTracksChanged(mr.a playerEventListener) {
    }

    public static void onMediaItemTransition(mr.a playerEventListener) {
    }

    public static void onIsPlayingChanged(mr.a playerEventListener) {
    }

    public static void onPlaybackSuppressionReasonChanged(mr.a playerEventListener) {
    }
}
