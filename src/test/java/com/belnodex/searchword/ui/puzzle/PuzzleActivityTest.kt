/*
 * Opens puzzles after a full app start and checks several things: the title, picture, board and
 * coin count; the picture lookup under a Turkish locale; the coin store's items and rewarded-ad
 * credit; and that the how-to dialog appears only for the first puzzle opened. openPuzzle waits
 * until the title text is set, and the tests treat that as the puzzle having loaded.
 */
package com.belnodex.searchword.ui.puzzle

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.HowToDialog
import app.store.CoinStoreDialog
import app.user.UserManager
import com.belnodex.searchword.AppTest
import com.belnodex.searchword.R
import com.belnodex.searchword.data.local.Database
import com.dranovio.coinsview.CoinsView
import com.dranovio.wsv.WordSearchView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PuzzleActivityTest : AppTest() {
    private fun openPuzzle(num: Int): PuzzleActivity {
        val puzzle = open<PuzzleActivity>(PuzzleActivity.newIntent(RuntimeEnvironment.getApplication(), num))
        loopUntil { puzzle.findViewById<TextView>(R.id.puzzleTitle).text.isNotEmpty() }
        return puzzle
    }

    @Test
    fun showsItsTitlePictureBoardAndCoins() {
        startApp()
        val puzzle = openPuzzle(2)
        assertEquals("Level 2", puzzle.findViewById<TextView>(R.id.puzzleTitle).text.toString())
        loopUntil { puzzle.findViewById<ImageView>(R.id.puzzleImg).drawable != null }
        assertTrue(puzzle.findViewById<FrameLayout>(R.id.wordSearchContainer).getChildAt(0) is WordSearchView)
        // A fresh user starts with 50 coins.
        assertEquals(50, puzzle.findViewById<CoinsView>(R.id.coinsView).count)
    }

    @Test
    @Config(qualifiers = "tr")
    fun aLowerCasePictureNameFindsItsPictureInATurkishLocale() {
        startApp()
        val store = koin.get<Database>().puzzleStore()
        // In a Turkish locale, default-locale case mapping turns i into a dotted İ, so a
        // lower-case image name checks that puzzle 6 still finds its picture; the copy is stored
        // with only imgId changed.
        runBlocking { store.insertPuzzles(store.getPuzzle(6).copy(imgId = "lion")) }
        val puzzle = openPuzzle(6)
        loopUntil { puzzle.findViewById<ImageView>(R.id.puzzleImg).drawable != null }
    }

    @Test
    fun theCoinStoreListsItsItemsAndARewardUnderFiveCountsAsFive() {
        startApp()
        val puzzle = openPuzzle(1)
        val coins = puzzle.findViewById<CoinsView>(R.id.coinsView)
        coins.performClick()
        val store = ShadowDialog.getLatestDialog() as CoinStoreDialog
        val items = store.findViewById<LinearLayout>(R.id.storeContainer)
        val texts = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.itemText).text.toString() }
        assertEquals(listOf("Watch a video", "Share the game", "Rate the game", "Visit our page"), texts)

        // The video item shows a rewarded test ad; watching it earns 1 coin, which counts as 5.
        items.getChildAt(0).performClick()
        val ad = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        ad.getChildAt(0).performClick()
        // Runs the queued main-thread work so the reward reaches the user and the coins view.
        shadowOf(Looper.getMainLooper()).idle()
        // 50 at start plus 5 gives 55, both in the stored count and in the view.
        assertEquals(55, koin.get<UserManager>().getCoins())
        assertEquals(55, coins.count)
    }

    @Test
    fun theHowToDialogShowsOnce() {
        startApp()
        openPuzzle(1)
        // Four seconds of looper time pass, which is enough for the dialog to show on the first
        // puzzle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val howTo = ShadowDialog.getLatestDialog()
        assertTrue(howTo is HowToDialog && howTo.isShowing)
        openPuzzle(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The latest dialog is still the first one, so opening a second puzzle showed no new
        // dialog.
        assertSame(howTo, ShadowDialog.getLatestDialog())
    }
}
