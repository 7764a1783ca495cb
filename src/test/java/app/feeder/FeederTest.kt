/*
 * Tests the feeder that fills the puzzle database from bundled assets, the levels list built on
 * it, and the storage of the user's level and seen links, each taken from the Koin context that
 * app start creates. feed() polls a callback flag without running the main looper, while the
 * levels test idles the looper for its LiveData result. Each test closes the database and stops
 * Koin so the next app start can create both again.
 */
package app.feeder

import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Looper
import app.assets.AssetLoader
import app.user.UserManager
import com.belnodex.searchword.R
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.ui.levels.LevelsViewModel
import com.belnodex.searchword.ui.levels.Thumb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The data layer as the app's Koin modules join it (the App class starts them). */
@RunWith(RobolectricTestRunner::class)
class FeederTest {
    /**
     * Read on each use, because each test gets a new Koin context from the app Robolectric starts
     * for it.
     */
    private val koin get() = KoinContextHandler.get()
    private val db get() = koin.get<Database>()

    @After
    fun tearDown() {
        // The database is closed before Koin stops, while Koin can still supply it.
        db.close()
        stopKoin()
    }

    /** Feeds and waits, never running the main looper: feeding needs no main thread. */
    private fun feed(feeder: Feeder = koin.get()) {
        var done = false
        feeder.startFeeding { done = true }
        // Waits up to twenty seconds, polling every 20 ms; an unfinished feed then fails the
        // assert below.
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertEquals(true, done)
    }

    @Test
    fun freshInstallIsFilledOnceFromTheBundledPuzzles() {
        feed()
        val store = db.puzzleStore()
        val ids = runBlocking { store.getAllIds() }
        // There are eight puzzles in this order; the level numbers below start at 1, so level 1 is
        // CAT and level 8 is WHALE.
        assertEquals(listOf("CAT", "HEN", "FOX", "OWL", "LION", "FROG", "DUCK", "WHALE"), ids)
        val first = runBlocking { store.getPuzzle(1) }
        assertEquals(6, first.rows)
        // 36 letters over 6 rows gives 6 columns.
        assertEquals(36, first.letters.split(",").size)
        assertEquals("1:3:3:5", first.answers.split(",")[0])
        assertNull(first.state)

        // A saved state survives a second feeding of the same version: nothing is inserted again.
        runBlocking { store.updateState(1, "0,h,") }
        feed()
        assertEquals("0,h,", runBlocking { store.getPuzzle(1) }.state)
    }

    @Test
    fun levelsListOnePerPuzzleAndLevelStopsAtPuzzleCount() {
        feed()
        val model = koin.get<LevelsViewModel>()
        var thumbs: List<Thumb>? = null
        // observeForever needs no lifecycle owner; the value is delivered on the main looper,
        // which the loop below idles.
        model.levels.observeForever { thumbs = it }
        model.loadLevels()
        val end = System.currentTimeMillis() + 5_000
        while (thumbs == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Thumb(1, "CAT"), thumbs!!.first())
        assertEquals(Thumb(8, "WHALE"), thumbs!!.last())

        val user = koin.get<UserManager>()
        assertEquals(1, user.getLevel())
        user.levelUp()
        assertEquals(2, user.getLevel())
        // The level stops at the puzzle count: 1 plus 11 level-ups still gives 8.
        repeat(10) { user.levelUp() }
        assertEquals(8, user.getLevel())
    }

    @Test
    fun aLoadingStepThatFailsStillLetsTheCallerGoOn() {
        // A fresh install whose puzzle file cannot be opened.
        val app = RuntimeEnvironment.getApplication()
        val noAssets = object : ContextWrapper(app) {
            override fun getAssets() = Resources.getSystem().assets
        }
        // A new preferences file makes this look like a fresh install, and the wrapper's system
        // assets lack the puzzle file; feed() must still see the callback.
        feed(Feeder(app, app.getSharedPreferences("fresh", 0), db, AssetLoader(noAssets), koin.get(), koin.get()))
    }

    @Test
    fun seenLinksAreAllWrittenToThePreferencesFile() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = koin.get<SharedPreferences>()
        koin.get<UserManager>().markSeen("first-link")
        // After a restart the links are read back, and one more is marked.
        UserManager(app, db, prefs).markSeen("second-link")
        prefs.edit().commit() // waits for the writes before it
        // The app's preferences file is named after the app_name string.
        val file = File(app.dataDir, "shared_prefs/${app.getString(R.string.app_name)}.xml").readText()
        assertTrue(file, file.contains("first-link") && file.contains("second-link"))
    }
}
