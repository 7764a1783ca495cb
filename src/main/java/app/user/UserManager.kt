/*
 * Keeps the player's level, coins, open counter, last open time and seen items in
 * SharedPreferences, mostly through PreferenceDelegate. The puzzle count that caps levelUp is held
 * only in memory and set by initialize from a row count of the puzzle table, so initialize must
 * finish before levelUp can raise the level.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.puzzle.GetFirstIntCallable
import app.data.puzzle.PreferenceDelegate
import app.data.puzzle.PuzzleStoreImpl
import com.belnodex.searchword.data.local.Database

class UserManager(appContext: Context, private val database: Database, private val prefs: SharedPreferences) {
    private var _level by PreferenceDelegate(prefs, "_level", 1)
    /**
     * Zero until initialize runs, so until then levelUp leaves the level unchanged.
     */
    private var puzzleCount: Int = 0
    private var _coins by PreferenceDelegate(prefs, "_coins", 50)

    var openCounter by PreferenceDelegate(prefs, "_openCounter", 0)

    var lastOpenTime by PreferenceDelegate(prefs, "_lastOpen", System.currentTimeMillis())
    // more than one day since the last open
    val isNewDay = System.currentTimeMillis() - lastOpenTime > DateUtils.DAY_IN_MILLIS

    var seenLinks: MutableSet<String>? = prefs.getStringSet("_seen", LinkedHashSet())?.toMutableSet()
        private set

    fun addCoins(amount: Int) {
        _coins += amount
    }

    fun markSeen(linkOrPackageOrAny: String) {
        seenLinks?.add(linkOrPackageOrAny)
        // Writes the whole in-memory set back under the same key, and apply saves it
        // asynchronously.
        prefs.edit()
                .putStringSet("_seen", seenLinks)
                .apply()
    }

    fun isSeen(linkOrPackageOrAny: String) = seenLinks?.contains(linkOrPackageOrAny) ?: false

    fun getCoins() = _coins

    fun getLevel() = _level

    /**
     * Opens the next level, no higher than the puzzle count that initialize reads.
     */
    fun levelUp() {
        if (_level < puzzleCount) _level += 1
    }

    suspend fun initialize() = run {
        val store = database.puzzleStore() as PuzzleStoreImpl
        val query = RoomSQLiteQuery.acquire("SELECT count(*) FROM puzzle", 0)
        puzzleCount = CoroutinesRoom.execute(store.db, false, GetFirstIntCallable(store, query))
    }

}
