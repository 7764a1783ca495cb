/*
 * Shows one word-search level. On creation it sets up ads, loads the puzzle row from the local
 * database inside a main-thread coroutine, and builds the screen from it, adding a WordSearchView
 * and a ChartView made in code to their containers. The puzzle number comes from the "puzzle"
 * intent extra, or from the user's current level when the extra is not positive. That number is
 * kept so later board states can be written back through launchStateUpdate. Ad rewards add coins
 * and refresh the counter, and every coroutine runs in one scope that is cancelled in onDestroy.
 */
package com.belnodex.searchword.ui.puzzle

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.user.UserManager
import app.sound.SoundManager
import app.ui.base.BaseFullscreenActivity
import app.dialog.HowToDialog
import app.store.CoinStoreDialog
import app.ui.puzzle.PuzzleWordListener
import app.ui.puzzle.ThumbName
import app.view.chart.ChartView
import com.dranovio.coinsview.CoinsView
import com.dranovio.wsv.WordSearchPuzzle
import com.dranovio.wsv.WordSearchView
import com.belnodex.searchword.R
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.data.model.Puzzle
import com.belnodex.searchword.ui.views.SquareImageView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dranovio.akads.AdManager
import me.dranovio.akads.Advertiser
import me.dranovio.akads.OfferWall
import me.dranovio.akads.util.OnRewardedListener
import org.koin.android.ext.android.inject
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope by handing out the context of the private scope, and as the
 * reward listener passed to the ad objects.
 */
class PuzzleActivity : BaseFullscreenActivity(), CoroutineScope, OnRewardedListener {

    /**
     * SupervisorJob keeps a failing child, such as the puzzle load, from cancelling its sibling
     * how-to coroutine. The Main dispatcher lets bindPuzzle touch views directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private val database: Database by inject()
    private lateinit var advertiser: Advertiser
    private var offerWall: OfferWall? = null
    private val userManager: UserManager by inject()
    /**
     * Lazy, so the dialog is built on the first coin-counter click, after onCreate has set the
     * lateinit advertiser. It captures whatever offerWall holds at that moment.
     */
    private val coinStoreDialog: CoinStoreDialog by lazy {
        CoinStoreDialog(
            this,
            userManager,
            this,
            preferences,
            advertiser,
            offerWall
        )
    }

    private var puzzleNumber = 0
    private val soundManager: SoundManager by inject()
    /**
     * Shows an interstitial before leaving. The back button built in bindPuzzle routes here too.
     */
    override fun onBackPressed() {
        advertiser.showInterstitial()
        soundManager.playSound("sBack")
        super.onBackPressed()
    }

    private val preferences: SharedPreferences by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle)
        advertiser = AdManager.createAdvertiser(this, this)
        advertiser.showBanner(findViewById<LinearLayout>(R.id.bannerContainer))
        offerWall = AdManager.createOfferWall(this, this)
        scope.launch {
            val puzzleNum = intent.getIntExtra("puzzle", 0)
            // An extra of 12 opens level 12. A missing extra reads as 0, and 0 or a negative value
            // falls back to userManager.getLevel().
            puzzleNumber = if (puzzleNum > 0) puzzleNum else userManager.getLevel()
            val puzzle = database.puzzleStore().getPuzzle(puzzleNumber)
            bindPuzzle(puzzle)
        }
        soundManager.playSound("sStart")
        if (!userManager.isSeen("howTo")) {
            // Marks the how-to as seen just before showing it. If the activity is destroyed during
            // the 3000 ms delay, cancelling the scope skips both steps.
            scope.launch {
                delay(3000)
                userManager.markSeen("howTo")
                HowToDialog(this@PuzzleActivity).show()
            }
        }
    }

    override fun onDestroy() {
        // Cancels before super so a pending load or the delayed dialog does not run on a destroyed
        // activity.
        scope.cancel()
        super.onDestroy()
    }

    private lateinit var wordSearchView: WordSearchView
    private lateinit var colorProgressView: ChartView
    override fun onRewarded(amount: Int) {
        // Grants at least 5 coins: a reward of 2 gives 5, and a reward of 12 gives 12.
        userManager.addCoins(if (amount < 5) 5 else amount)
        val coinsView = findViewById<CoinsView>(R.id.coinsView)
        coinsView.count = userManager.getCoins()
        coinsView.invalidate()
        soundManager.playSound("sCoin")
    }

    private fun bindPuzzle(puzzle: Puzzle) {
        findViewById<CoinsView>(R.id.coinsView).run {
            count = userManager.getCoins()
            invalidate()
            setOnClickListener { coinStoreDialog.show() }
        }
        findViewById<TextView>(R.id.puzzleTitle).text =
            "${getString(R.string.level)} ${puzzle.num}"
        findViewById<ImageButton>(R.id.backBtn).setOnClickListener { onBackPressed() }
        // Locale.ROOT keeps the uppercase name independent of the device language.
        val imageName = puzzle.imgId.toUpperCase(Locale.ROOT)
        Glide.with(this).load(ThumbName(imageName))
            .into(findViewById<ImageView>(R.id.puzzleImg))
        findViewById<ImageView>(R.id.puzzleImg).also {
            YoYo.with(Techniques.ZoomIn).duration(1000).playOn(it)
        }
        findViewById<SquareImageView>(R.id.hintBtn).setOnClickListener {
            snackLong("This Material is from Animals Theme")
        }
        findViewById<SquareImageView>(R.id.videoBtn).setOnClickListener {
            snackLong("Here You Can See Video")
        }
        // Staggered bounce timings: these three use 2000 and the chart uses 2400.
        findViewById<SquareImageView>(R.id.hintBtn).bounce(2000)
        findViewById<SquareImageView>(R.id.videoBtn).bounce(2000)
        findViewById<TextView>(R.id.wordTxt).bounce(2000)
        wordSearchView = WordSearchView(this)
        // A puzzle with no saved state passes an empty string.
        val state = puzzle.state ?: ""
        val wordSearchPuzzle = WordSearchPuzzle(
            puzzle.rows, puzzle.columns,
            puzzle.letters.split(","),
            puzzle.answers.split(","), state
        )
        wordSearchView.setup(wordSearchPuzzle)
        wordSearchView.setCallBacks(PuzzleWordListener(this, puzzle))
        findViewById<FrameLayout>(R.id.wordSearchContainer).apply {
            wordSearchView.layoutParams =
                LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            addView(wordSearchView)
        }
        YoYo.with(Techniques.BounceInUp).duration(2000).playOn(wordSearchView)
        // Registers the board as a lifecycle observer so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(wordSearchView)
        colorProgressView = ChartView(this)
        // The number of answers is one more than the comma count. For example, "CAT,DOG,EEL" has 2
        // commas and gets 3 chart slots.
        val count = puzzle.answers.count { it == ',' }
        colorProgressView.setup(count + 1)
        // The board color, taken modulo 0x1000000, fills the chart's selected slot, and the chart
        // is then redrawn.
        val color = wordSearchView.getColor()
            .rem(0x1000000)
        colorProgressView.values[colorProgressView.selectedIndex] = color
        colorProgressView.invalidate()
        findViewById<FrameLayout>(R.id.colorProgressContainer).apply {
            colorProgressView.layoutParams =
                LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            addView(colorProgressView)
        }
        colorProgressView.bounce(2400)
    }

    /**
     * Non-suspending entry point that returns the Job. The write runs in this activity's scope and
     * is cancelled with it.
     */
    fun launchStateUpdate(state: String) = scope.launch {
        updatePuzzleState(this@PuzzleActivity, state)
    }

    // Saves the board's state string of the puzzle on screen.
    private suspend fun updatePuzzleState(activity: PuzzleActivity, state: String) =
        activity.database.puzzleStore().updateState(activity.puzzleNumber, state)

    companion object {
        // The default of 0 makes the activity open the user's current level.
        fun newIntent(context: Context, puzzle: Int = 0): Intent {
            return Intent(context, PuzzleActivity::class.java)
                .apply { putExtra("puzzle", puzzle) }
        }
    }
}
