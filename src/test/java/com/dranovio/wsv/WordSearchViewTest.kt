/*
 * Drives a WordSearchView of 4 columns and 3 rows with touch drags and hints, and records every
 * listener callback in events to check the order in which the board reports selections, found
 * words, hints and completion. board builds a view from the puzzle and a saved state string, then
 * lays it out. drag turns cell coordinates into touch events. The tests also replay a saved state
 * into a fresh board and compare the two, and tie the view's render thread to an activity's
 * lifecycle.
 */
package com.dranovio.wsv

import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the board alone, with a plain context
class WordSearchViewTest {
    // C A T X / D O G Q / E E L Z with CAT, DOG and EEL across its rows, on 100 px cells.
    private val events = mutableListOf<String>()

    /**
     * Each call builds a new view whose listener appends to the shared events list, so tests clear
     * the list between phases. Answers are written as startColumn:startRow:endColumn:endRow, the
     * same form remaining() produces, so "0:0:2:0" is CAT along row 0.
     */
    private fun board(state: String) = WordSearchView(RuntimeEnvironment.getApplication()).apply {
        setup(WordSearchPuzzle(3, 4, "C,A,T,X,D,O,G,Q,E,E,L,Z".split(","),
            listOf("0:0:2:0", "0:1:2:1", "0:2:2:2"), state))
        setCallBacks(object : WordSearchView.Listener {
            override fun onAllFound(v: WordSearchView) { events += "all" }
            override fun onLineRemoved(v: WordSearchView, onRestoring: Boolean) { events += "found $onRestoring" }
            override fun onHint(v: WordSearchView, onRestoring: Boolean) { events += "hint $onRestoring" }
            override fun onSelectionChanged(v: WordSearchView, currentWord: String?) { events += "$currentWord" }
        })
        layOut()
    }

    /**
     * Calls onMeasure directly with exact 400 by 300 specs, which gives the 100 px cells that
     * drag's coordinates assume.
     */
    private fun WordSearchView.layOut() =
        onMeasure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))

    /**
     * Takes column,row pairs. The first pair presses and later pairs move, each at the cell centre
     * (column * 100 + 50, row * 100 + 50), so drag(0, 0, 2, 0) presses at (50, 50) and moves to
     * (250, 50) before the final ACTION_UP.
     */
    private fun WordSearchView.drag(vararg cells: Int) {
        for (i in cells.indices step 2) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            onTouchEvent(MotionEvent.obtain(0, 0, action, cells[i] * 100 + 50f, cells[i + 1] * 100 + 50f, 0))
        }
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun WordSearchView.remaining() = answerLines.map { "${it.startColumn}:${it.startRow}:${it.endColumn}:${it.endRow}" }

    @Test
    fun dragConfirmsOnlyTheAnswerItCovers() {
        val view = board("")
        view.drag(0, 0, 2, 0)
        // Dragging from C to T reports the growing selection, C and then CAT, then the found line
        // with onRestoring false, and null once the finger lifts.
        assertEquals(listOf("C", "CAT", "found false", "null"), events)
        assertEquals(listOf("0:1:2:1", "0:2:2:2"), view.remaining())

        events.clear()
        view.drag(0, 1, 1, 1)           // DO: too short
        view.drag(0, 1, 2, 2)           // bent: the line keeps its start cell
        // The two-letter DO reports no find. The bent drag to (2, 2) reports only D before null.
        assertEquals(listOf("D", "DO", "null", "D", "null"), events)
        assertEquals(2, view.answerLines.size)

        events.clear()
        view.drag(2, 2, 0, 2)           // EEL read backwards covers the same cells
        view.drag(0, 1, 2, 1)
        // The reversed selection reads LEE yet still confirms EEL, and finding the last word fires
        // all before the closing null.
        assertEquals(listOf("L", "LEE", "found false", "null", "D", "DOG", "all", "null"), events)
        // The state holds one entry per event, each followed by a comma. A find is stored as its
        // index among the answer lines still left at that moment: CAT is 0 of three lines, EEL is
        // then 1 of DOG and EEL, and DOG is 0 of the last one.
        assertEquals("0,1,0,", view.state)
    }

    @Test
    fun savedStateReplaysToTheSameBoard() {
        val played = board("")
        played.hint()
        played.drag(0, 1, 2, 1)
        played.hint()
        played.hint()
        played.hint()                   // CAT is all lit: this hint confirms it
        played.layOut()                 // a later pass, as a resized window makes, keeps all of it
        // Four hint calls leave only three h entries, because the last hint is recorded as the
        // find of CAT, index 0 among CAT and EEL. DOG was index 1 of all three lines.
        assertEquals("h,1,h,h,0,", played.state)

        events.clear()
        val replayed = board(played.state)
        // Replaying the state repeats the same callbacks in order with onRestoring true, and no
        // all, since EEL is still open.
        assertEquals(listOf("hint true", "found true", "hint true", "hint true", "found true"), events)
        assertEquals(played.state, replayed.state)
        assertEquals(listOf("0:2:2:2"), replayed.remaining())
        assertEquals(played.remaining(), replayed.remaining())
        val lit = { v: WordSearchView -> v.cells.flatMap { column -> column.map { it.highlighted } } }
        // Flattened column by column, three rows each, only row 0 of columns 0 to 2 is lit: the C,
        // A and T lit by the hints. The found DOG leaves no highlight.
        assertEquals(List(3) { listOf(true, false, false) }.flatten() + List(3) { false }, lit(replayed))
        assertEquals(lit(played), lit(replayed))
        assertEquals(played.drawables.size, replayed.drawables.size)
    }

    @Test
    fun pausingStopsTheRenderLoopAndResumingStartsANewOne() {
        val view = board("")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // setup has already resumed the activity, so the new observer catches up on its lifecycle
        // events as it is added.
        screen.get().lifecycle.addObserver(view)
        val first = view.thread
        screen.pause()                  // paused but not stopped, as under a translucent screen
        // After the pause the running flag is false and the first thread has ended.
        assertEquals(listOf(false, false), listOf(view.running, first.isAlive))
        screen.resume()
        assertEquals(true, view.running)
        // Resuming puts a different Thread in place, as a finished Java thread cannot be started
        // again.
        assertNotSame(first, view.thread)
    }
}
