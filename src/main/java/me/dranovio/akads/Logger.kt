/*
 * Writes debug messages to Logcat under a fixed tag, printing null as text.
 */
package me.dranovio.akads

import android.util.Log

internal object Logger {
    fun log(msg: String?) {
        Log.d("AD_LOG", msg ?: "null").safe
    }
}

val Any?.safe: Unit
    get() = Unit
