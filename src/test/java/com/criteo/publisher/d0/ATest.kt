/*
 * Checks, through the counters of Counting, how often the a and b hooks of the base class run
 * around blocks passed to resource.a. The first test runs a block that calls handle.a() twice,
 * then an empty block, and expects two a runs but only one b run. The second test expects each
 * throwing block's own exception to come out unchanged, with one b run for each of them.
 */
package com.criteo.publisher.d0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ATest {

    private class Counting : a() {
        var acquired = 0
        var released = 0
        override fun a() { acquired++ }
        override fun b() { released++ }
    }

    @Test
    fun eachHandleAcquiresAndReleasesOnce() {
        val resource = Counting()
        resource.a { handle ->
            assertEquals(1, resource.acquired)
            handle.a()
            handle.a()
        }
        resource.a { }
        assertEquals(2, resource.acquired)
        assertEquals(1, resource.released)
    }

    @Test
    fun throwingHandlerReleasesAndRethrows() {
        val resource = Counting()
        val error = IllegalStateException("boom")
        try {
            resource.a { handle ->
                handle.a()
                throw error
            }
            fail()
        } catch (e: IllegalStateException) {
            assertSame(error, e)
        }
        assertEquals(1, resource.released)
        try {
            resource.a { throw error }
            fail()
        } catch (e: IllegalStateException) {
            assertSame(error, e)
        }
        assertEquals(2, resource.acquired)
        assertEquals(2, resource.released)
    }
}
