/*
 * Checks that onTimelineChanged queries window 0 at position 0 only when the given Timeline
 * reports exactly one window, and queries nothing for zero or two windows.
 */
package app.defaults

import com.yandex.mobile.ads.impl.mz
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerEventDefaultsTest {

    private class Timeline(private val windows: Int) : mz() {
        val queries = mutableListOf<Pair<Int, Long>>()
        override fun b() = windows
        override fun a(index: Int, window: mz.b, position: Long): mz.b {
            // Each call to a is recorded as index to position, so the test sees which queries were
            // made.
            queries += index to position
            return window
        }
    }

    @Test
    fun queriesWindowZeroOnlyForOneWindowTimeline() {
        val one = Timeline(1)
        PlayerEventDefaults.onTimelineChanged(null, one)
        assertEquals(listOf(0 to 0L), one.queries)
        for (count in listOf(0, 2)) {
            val other = Timeline(count)
            PlayerEventDefaults.onTimelineChanged(null, other)
            assertEquals(emptyList<Pair<Int, Long>>(), other.queries)
        }
    }
}
