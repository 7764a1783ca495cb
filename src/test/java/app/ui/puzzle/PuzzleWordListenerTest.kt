/*
 * Plays puzzle 1 through touch events on the board and checks each found word: the remaining
 * answer lines, the solve sound, the chart slot and colour, and the saved state. The test then
 * reopens the puzzle to see the saved word restored without a sound. It finds the remaining words
 * and follows the win dialog to the next puzzle. Played sounds are read from the shadow of the
 * SoundManager's pool, and the store is polled until each save shows.
 */
package app.ui.puzzle

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.WinDialog
import app.sound.SoundManager
import app.user.UserManager
import app.view.chart.ChartView
import com.belnodex.searchword.AppTest
import com.belnodex.searchword.R
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import com.dranovio.wsv.WordSearchView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PuzzleWordListenerTest : AppTest() {
    private val store get() = koin.get<Database>().puzzleStore()
    private val sounds get() = shadowOf(koin.get<SoundManager>().soundPool)

    private fun openPuzzle(): PuzzleActivity {
        val activity = open<PuzzleActivity>(PuzzleActivity.newIntent(RuntimeEnvironment.getApplication(), 1))
        // The board view and its answer lines appear after loading, so the loop waits for both
        // before any touch is sent.
        loopUntil { activity.findViewById<FrameLayout>(R.id.wordSearchContainer).childCount > 0 && board(activity).answerLines != null }
        return activity
    }

    private fun board(activity: PuzzleActivity) =
        activity.findViewById<FrameLayout>(R.id.wordSearchContainer).getChildAt(0) as WordSearchView

    private fun chart(activity: PuzzleActivity) =
        activity.findViewById<FrameLayout>(R.id.colorProgressContainer).getChildAt(0) as ChartView

    /**
     * Touches the centre of a cell: with cellSize 40 and offsetX 10, column 2 gives x = 10 + 2.5 ×
     * 40 = 110.
     */
    private fun WordSearchView.touch(action: Int, column: Int, row: Int) = onTouchEvent(MotionEvent.obtain(0, 0, action,
        grid.offsetX + (column + 0.5f) * grid.cellSize, grid.offsetY + (row + 0.5f) * grid.cellSize, 0))

    /** Drags over the first remaining answer, its word showing while it is dragged. */
    private fun PuzzleActivity.findNextWord() {
        val view = board(this)
        // Index 0 is taken as the next unfound answer; found lines leave the list, as the size
        // checks below show.
        val line = view.answerLines[0]
        view.touch(MotionEvent.ACTION_DOWN, line.startColumn, line.startRow)
        view.touch(MotionEvent.ACTION_MOVE, line.endColumn, line.endRow)
        assertTrue(view.currentWord.length > 1)
        assertEquals(view.currentWord, findViewById<TextView>(R.id.wordTxt).text.toString())
        view.touch(MotionEvent.ACTION_UP, line.endColumn, line.endRow)
    }

    @Test
    fun eachWordMovesTheChartAndIsSavedAndTheLastOneWins() {
        startApp()
        koin.get<UserManager>().markSeen("howTo")
        var activity = openPuzzle()
        val words = board(activity).answerLines.size
        // The chart has one slot for each answer in the puzzle.
        assertEquals(words, chart(activity).count)

        activity.findNextWord()
        assertEquals(words - 1, board(activity).answerLines.size)
        assertTrue(sounds.wasResourcePlayed(R.raw.solve))
        assertEquals(1, chart(activity).selectedIndex)
        // The chart holds the board colour reduced modulo 0x1000000.
        assertEquals(board(activity).getColor() % 0x1000000, chart(activity).values[1])
        loopUntil { runBlocking { store.getPuzzle(1).state } == "0," }

        // Reopened, the saved word replays to the same slot, and nothing is played or saved.
        sounds.clearPlayed()
        activity = openPuzzle()
        assertEquals(words - 1, board(activity).answerLines.size)
        assertEquals(1, chart(activity).selectedIndex)
        assertFalse(sounds.wasResourcePlayed(R.raw.solve))

        for (found in 2..words) {
            activity.findNextWord()
            assertEquals(found, chart(activity).selectedIndex)
        }
        loopUntil { ShadowDialog.getLatestDialog() is WinDialog }
        assertTrue(sounds.wasResourcePlayed(R.raw.win))
        // Winning takes the fresh user from level 1 to level 2.
        assertEquals(2, koin.get<UserManager>().getLevel())
        // After all words the state holds words minus 1 entries, for example "0,0,0,0," for five
        // words.
        loopUntil { runBlocking { store.getPuzzle(1).state } == "0,".repeat(words - 1) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.nextBtn).performClick()
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("puzzle", 0))
        assertTrue(activity.isFinishing)
    }
}
