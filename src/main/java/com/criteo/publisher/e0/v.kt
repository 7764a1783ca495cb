/*
 * Implements a0 for n_2, taking three values from buildConfigWrapper and returning n_2's Java
 * class.
 */
package com.criteo.publisher.e0

open class v(private val buildConfigWrapper: com.criteo.publisher.m0.g_2) : a0<n_2> {

    override fun a(): Int {
        return buildConfigWrapper.h()
    }

    override fun c(): Int {
        return buildConfigWrapper.k()
    }

    override fun d(): String {
        return buildConfigWrapper.f()
    }

    override fun b(): Class<n_2> {
        return n_2::class.java
    }

}
