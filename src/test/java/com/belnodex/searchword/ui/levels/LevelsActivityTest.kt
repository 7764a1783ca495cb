/*
 * Checks the levels list for a fresh user at level 1: item 0 is open at full alpha and item 1 is
 * locked at half alpha. Clicking the locked item shows the locked dialog and starts nothing.
 * Clicking the open item starts the puzzle for level 1.
 */
package com.belnodex.searchword.ui.levels

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialog.LockedDialog
import com.belnodex.searchword.AppTest
import com.belnodex.searchword.R
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LevelsActivityTest : AppTest() {
    @Test
    fun aLockedLevelShowsTheLockedDialogAndAnOpenOneStartsItsPuzzle() {
        startApp()
        val levels = open<LevelsActivity>(Intent(RuntimeEnvironment.getApplication(), LevelsActivity::class.java))
        val list = levels.findViewById<SlowRecyclerView>(R.id.levelsRv)
        // Waits for the second item's picture, which loads after the list binds, before any item
        // views are read.
        loopUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ImageView>(R.id.levelImg)?.drawable != null }
        // By this point a banner view has been added to the container.
        assertTrue(levels.findViewById<LinearLayout>(R.id.bannerContainer).childCount > 0)
        val open = list.findViewHolderForAdapterPosition(0)!!.itemView
        val locked = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(1f, open.alpha)
        assertEquals(0.5f, locked.alpha)

        locked.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LockedDialog)
        assertEquals(null, shadowOf(levels).nextStartedActivity)
        open.performClick()
        val started = shadowOf(levels).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("puzzle", 0))
    }
}
