/*
 * Checks the main screen: Play opens the user's current level, the sound toggle's state outlives
 * the activity, and a last open two days back shows the daily award and adds coins.
 */
package com.belnodex.searchword.ui.main

import android.content.Intent
import android.content.SharedPreferences
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import app.dialog.DailyAwardDialog
import app.sound.SoundManager
import app.user.UserManager
import com.belnodex.searchword.AppTest
import com.belnodex.searchword.R
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {
    private val mainIntent get() = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun playOpensTheCurrentLevel() {
        val main = open<MainActivity>(startApp())
        // Two level-ups from level 1 give level 3, which the puzzle title must show.
        koin.get<UserManager>().run { levelUp(); levelUp() }
        main.findViewById<Button>(R.id.btn1).performClick()
        val puzzle = open<PuzzleActivity>(shadowOf(main).nextStartedActivity)
        val title = puzzle.findViewById<TextView>(R.id.puzzleTitle)
        loopUntil { title.text.isNotEmpty() }
        assertEquals("Level 3", title.text.toString())
    }

    @Test
    fun theSoundToggleIsKept() {
        val switch = open<MainActivity>(mainIntent).findViewById<ToggleButton>(R.id.soundSwitch)
        // No dialog shows when this fresh install is opened plainly.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(koin.get<SoundManager>().soundState)
        // A new MainActivity shows the switch off, so the choice outlives the activity.
        assertFalse(open<MainActivity>(mainIntent).findViewById<ToggleButton>(R.id.soundSwitch).isChecked)
    }

    @Test
    fun aNewDayShowsTheDailyAwardAndAddsFiveCoins() {
        // 2 × 86,400,000 ms puts the stored last open two days back; commit() writes it before the
        // activity reads it.
        koin.get<SharedPreferences>().edit().putLong("_lastOpen", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        open<MainActivity>(mainIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DailyAwardDialog && dialog.isShowing)
        // 55 is the starting 50 coins, as PuzzleActivityTest shows, plus 5.
        assertEquals(55, koin.get<UserManager>().getCoins())
    }
}
