package app.timing

@JvmInline
public value class Duration private constructor(private val rawValue: Long) : Comparable<Duration> {

    /**
     * Same-unit values compare by their shifted payloads. Mixed units rely on normalization, so
     * this never returns 0 for them. Example: 3 ns against 5000000000000 ms gives millis =
     * -5000000000000, hence -1.
     */
    override fun compareTo(other: Duration): Int {
        val sameUnit = ((rawValue xor other.rawValue) and 1L) == 0L
        if (sameUnit) {
            return (rawValue shr 1).compareTo(other.rawValue shr 1)
        }
        // A normalized millisecond value always lies beyond the nanoseconds range, so its sign decides.
        val millis = if ((rawValue and 1L) == 1L) rawValue shr 1 else -(other.rawValue shr 1)
        return if (millis < 0) -1 else 1
    }

    public companion object {
        /**
         * Represents the value of zero of type [Duration].
         */
        public val ZERO: Duration = Duration(checkRawValue(0L))

        /**
         * Runs when the companion loads, so a broken range check fails at once.
         */
        init {
            // Validates the extreme encoded values.
            checkRawValue(Long.MAX_VALUE)
            checkRawValue(-9223372036854775805L)
        }

        // The lowest bit selects the unit: 0 for nanoseconds, 1 for milliseconds.
        private fun checkRawValue(rawValue: Long): Long {
            // Example: rawValue 5 is odd, so it is milliseconds with value 2; that lies in the
            // denormalized band and throws.
            if ((rawValue.toInt() and 1) == 0) {
                val value = rawValue shr 1
                if (value !in -4611686018426999999L..4611686018426999999L) {
                    throw AssertionError("$value ns is out of nanoseconds range")
                }
            } else {
                val value = rawValue shr 1
                if (value !in -4611686018427387903L..4611686018427387903L) {
                    throw AssertionError("$value ms is out of milliseconds range")
                }
                // Millisecond values this small must be stored as nanoseconds instead.
                if (value in -4611686018426L..4611686018426L) {
                    throw AssertionError("$value ms is denormalized")
                }
            }
            return rawValue
        }
    }
}
