/*
 * Interface that fixes k_2 to n_2 elements; its nested class a implements it by passing each call
 * unchanged to a wrapped k_2.
 */
package com.criteo.publisher.e0

interface u : k_2<n_2> {

    /**
     * Forwards every call to [delegate].
     */
    class a(private val delegate: k_2<n_2>) : u {

        override fun a(element: n_2): Boolean {
            return delegate.a(element)
        }

        override fun a(maxElements: Int): List<n_2> {
            return delegate.a(maxElements)
        }

        override fun a(): Int {
            return delegate.a()
        }

    }

}
