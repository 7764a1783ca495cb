/*
 * Tests Duration.compareTo on raw encodings built by reflection, both within one unit and across
 * nanoseconds and milliseconds.
 */
package app.timing

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationTest {

    // Builds a Duration from its raw encoding: the value shifted left, low bit 1 for milliseconds.
    private fun raw(value: Long, millis: Boolean): Duration {
        // box-impl is static, so it is looked up by name, made accessible and invoked with a null
        // receiver.
        val box = Duration::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType)
        box.isAccessible = true
        return box.invoke(null, (value shl 1) or (if (millis) 1L else 0L)) as Duration
    }

    private fun ns(value: Long) = raw(value, false)
    private fun ms(value: Long) = raw(value, true)

    @Test
    fun sameUnitComparesValues() {
        assertEquals(-1, ns(3).compareTo(ns(5)))
        assertEquals(0, ns(-7).compareTo(ns(-7)))
        assertEquals(1, ms(-5000000000000).compareTo(ms(-6000000000000)))
        assertEquals(0, Duration.ZERO.compareTo(ns(0)))
    }

    @Test
    fun mixedUnitsFollowTheMillisecondSign() {
        assertEquals(-1, ns(3).compareTo(ms(5000000000000)))
        assertEquals(1, ms(5000000000000).compareTo(ns(3)))
        assertEquals(1, ns(-3).compareTo(ms(-5000000000000)))
        // 4611686018426999999 is close to the largest value that still fits after the one-bit
        // shift, yet a negative millisecond value still compares lower.
        assertEquals(-1, ms(-5000000000000).compareTo(ns(4611686018426999999)))
    }
}
