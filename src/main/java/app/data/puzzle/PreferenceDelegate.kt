/*
 * Property delegate that stores one SharedPreferences key, picking the typed getter or putter from
 * the runtime type of the default value on reads and of the assigned value on writes.
 */
package app.data.puzzle

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val prefs: SharedPreferences, private val key: String, private val defaultValue: T) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A default of any type other than Boolean, Int, Long, Float or String makes every read
        // throw IllegalArgumentException.
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> throw IllegalArgumentException()
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() writes to disk in the background; later reads see the new value at once.
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                else -> throw IllegalArgumentException()
            }
        }.apply()
    }
}
