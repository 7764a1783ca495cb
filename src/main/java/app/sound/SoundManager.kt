/*
 * Owns one SoundPool of up to ten streams and the name-to-sample-ID map that SfxLoader fills.
 * playSound plays an effect only while the stored sound toggle is on and does nothing for unknown
 * keys.
 */
package app.sound

import android.content.Context
import android.content.SharedPreferences
import android.media.SoundPool
import app.data.puzzle.PreferenceDelegate

class SoundManager(appContext: Context, private val sharedPreferences: SharedPreferences) {

    val context: Context = appContext
    val sounds: MutableMap<String, Int> = mutableMapOf()
    val soundPool: SoundPool

    init {
        val builder = SoundPool.Builder()
        builder.setMaxStreams(10)
        soundPool = builder.build()
    }

    fun playSound(key: String) {
        if (!soundState) return
        val soundID = sounds[key]
        soundID?.let {
            var numberOfTry = 5
            // play() returns 0 while the sample is not loaded yet; retry a few times
            while (soundPool.play(soundID, 1f, 1f, 1, 0, 1f) == 0) {
                // Post-decrement lets the check pass for 5 down to 1, so play is tried six times
                // with five 50 ms sleeps, blocking the caller up to about 250 ms.
                if (numberOfTry-- <= 0) return
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stored under "_sound" with default true, so sound stays on until turned off.
     */
    var soundState by PreferenceDelegate(sharedPreferences, "_sound", true)
}
