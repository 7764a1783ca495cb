/*
 * Creates time marks from System.nanoTime() with a zero offset, tied to the shared monotonic
 * source.
 */
package app.timing

object ClockHolder {
    val source: MonotonicTimeSource = MonotonicTimeSource

    fun markNow(): TimeMark =
        AbstractTimeSource.MonotonicTimeMark(System.nanoTime(), source, Duration.ZERO)

    override fun toString(): String = MonotonicTimeSource.toString()
}
