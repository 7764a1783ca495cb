package app.ui.puzzle

import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.WinDialog
import app.sound.SoundManager
import app.user.UserManager
import app.view.chart.ChartView
import com.belnodex.searchword.R
import com.belnodex.searchword.data.model.Puzzle
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import com.dranovio.wsv.WordSearchView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Plays the puzzle screen's board: each found word moves the progress chart on and is saved, the
 * last one wins the puzzle. While the board replays a saved state nothing is played or saved.
 */
class PuzzleWordListener(private val activity: PuzzleActivity, private val puzzle: Puzzle) : WordSearchView.Listener {
    private val sounds: SoundManager by activity.inject()
    private val user: UserManager by activity.inject()

    override fun onSelectionChanged(wordSearchView: WordSearchView, currentWord: String?) {
        activity.findViewById<TextView>(R.id.wordTxt).text = currentWord
    }

    override fun onLineRemoved(wordSearchView: WordSearchView, onRestoring: Boolean) {
        moveChart(wordSearchView)
        if (onRestoring) return
        sounds.playSound("sSolve")
        activity.launchStateUpdate(wordSearchView.getState())
    }

    override fun onHint(wordSearchView: WordSearchView, onRestoring: Boolean) {
        if (onRestoring) return
        sounds.playSound("sHint")
        activity.launchStateUpdate(wordSearchView.getState())
    }

    /**
     * Only the puzzle of the user's level opens the next level; Next opens the puzzle after this
     * one, or the user's level when there is none.
     */
    override fun onAllFound(wordSearchView: WordSearchView) {
        moveChart(wordSearchView)
        if (wordSearchView.restoring) return
        sounds.playSound("sWin")
        activity.launch {
            if (puzzle.num == user.getLevel()) user.levelUp()
            WinDialog(activity) {
                activity.startActivity(PuzzleActivity.newIntent(activity, minOf(puzzle.num + 1, user.getLevel())))
                activity.finish()
            }.show()
        }
    }

    /**
     * The slot of the next word is the number found so far and takes the colour its line gets;
     * after the last word every slot is passed.
     */
    private fun moveChart(wordSearchView: WordSearchView) {
        val chart = activity.findViewById<FrameLayout>(R.id.colorProgressContainer).getChildAt(0) as ChartView
        chart.selectedIndex = chart.count - wordSearchView.answerLines.size
        if (chart.selectedIndex < chart.count) {
            chart.values[chart.selectedIndex] = wordSearchView.getColor().rem(0x1000000)
        }
        chart.invalidate()
    }
}
