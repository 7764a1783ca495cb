package com.criteo.publisher.d0

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Resource that is acquired when an [a_2] handle is created and released, at most once, through
 * [a_2.a].
 */
abstract class a {

    /**
     * Will be called on [a_2] initialization to acquire this resource.
     */
    protected abstract fun a()

    /**
     * Will be called on the first [a_2.a] call to release the previously acquired resource.
     */
    protected abstract fun b()

    /**
     * Acquires a new handle and passes it to [resourceHandler]. The handle is released here only
     * if the handler throws; otherwise releasing it is left to the handler.
     */
    fun a(resourceHandler: (a_2) -> Unit) {
        // Creating the handle acquires the resource in its init block.
        val handle = a_2()
        try {
            resourceHandler(handle)
        } catch (e: Throwable) {
            // Release on failure, then rethrow so the caller still sees the error.
            handle.a()
            throw e
        }
    }

    inner class a_2 {
        private val released = AtomicBoolean(false)

        init {
            this@a.a()
        }

        fun a() {
            // compareAndSet lets only the first of any concurrent calls run b().
            if (released.compareAndSet(false, true)) {
                b()
            }
        }
    }

}
