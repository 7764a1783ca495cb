/*
 * A singleton nanosecond time source whose text names System.nanoTime() as its reading.
 */
package app.timing

import java.util.concurrent.TimeUnit

object MonotonicTimeSource : AbstractTimeSource(TimeUnit.NANOSECONDS) {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
