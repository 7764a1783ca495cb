/*
 * Declares a time source base built from a time unit, plus a nested monotonic mark type.
 */
package app.timing

import java.util.concurrent.TimeUnit

public abstract class AbstractTimeSource(
    unit: TimeUnit
) {
    public class MonotonicTimeMark(
        reading: Long,
        source: AbstractTimeSource,
        offset: Duration
    ) : TimeMark()
}
