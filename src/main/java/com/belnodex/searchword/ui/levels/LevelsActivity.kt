/*
 * Shows level thumbnails in a three-column grid filled from LevelsViewModel. Tapping a level above
 * the user's current level shows a locked dialog with an error sound; any other level opens
 * PuzzleActivity. The adapter and advertiser are lateinit, so onStart and back presses rely on
 * onCreate running first.
 */
package com.belnodex.searchword.ui.levels

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.searchword.R
import app.sound.SoundManager
import app.ui.base.BaseFullscreenActivity
import app.dialog.LockedDialog
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import app.user.UserManager
import com.bumptech.glide.Glide
import me.dranovio.akads.AdManager
import me.dranovio.akads.Advertiser
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LevelsActivity : BaseFullscreenActivity() {
    private lateinit var levelsAdapter: LevelsAdapter
    private val viewModel: LevelsViewModel by viewModel()
    private val soundManager: SoundManager by inject()
    private val userManager: UserManager by inject()

    private fun onThumbClicked(thumb: Thumb) {
        // A level equal to the user's level is open: with user level 5, level 5 opens and level 6
        // is locked.
        if (thumb.num > userManager.getLevel()) {
            LockedDialog(this).show()
            soundManager.playSound("sError")
        } else {
            val intent = Intent(this, PuzzleActivity::class.java)
            intent.putExtra("puzzle", thumb.num)
            startActivity(intent)
        }
    }

    private lateinit var advertiser: Advertiser
    override fun onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity.
        advertiser.showInterstitial()
        soundManager.playSound("sBack")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_levels)
        advertiser = AdManager.createAdvertiser(this)
        advertiser.showBanner(findViewById<LinearLayout>(R.id.bannerContainer))
        findViewById<ImageButton>(R.id.backBtn).setOnClickListener {
            // Routing through onBackPressed gives the button the same ad and sound as the system
            // back.
            onBackPressed()
        }
        findViewById<ImageButton>(R.id.playBtn).setOnClickListener {
            // Unlike a thumbnail tap, this intent carries no "puzzle" extra.
            startActivity(PuzzleActivity.newIntent(this))
        }
        //Recycler View
        val levelsRecycler: RecyclerView = findViewById<SlowRecyclerView>(R.id.levelsRv)
        levelsRecycler.layoutManager = GridLayoutManager(this, 3)
        levelsAdapter = LevelsAdapter(Glide.with(this), ::onThumbClicked, userManager)
        levelsRecycler.adapter = levelsAdapter
        //Start Loading
        viewModel.levels.observe(this, Observer { thumbs: List<Thumb> ->
            levelsAdapter.thumbs.addAll(thumbs)
            // Every item is rebound, because the whole emitted list has been appended.
            levelsAdapter.notifyDataSetChanged()
        })
        viewModel.loadLevels()
    }

    override fun onStart() {
        super.onStart()
        // Rebinds all items so that state the adapter reads from userManager is shown again on
        // return, such as a level reached in a puzzle.
        levelsAdapter.notifyDataSetChanged()
    }
}
