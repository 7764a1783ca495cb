/*
 * Keeps one MAX rewarded ad loaded for an activity, shows it on request and passes rewards to an
 * optional OnRewardedListener. Construction gets the ad, registers this object for ad and revenue
 * events, and loads it. Hiding or a display failure triggers a reload, and only onUserRewarded
 * forwards an amount.
 */
package me.dranovio.akads.max

import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class MaxRewardedHolder(
    private val activity: AppCompatActivity,
    private val rewardedId: String,
    private val listener: OnRewardedListener?
) : RewardedAdHolder, MaxRewardedAdListener, MaxAdRevenueListener {

    private lateinit var rewardedAd: MaxRewardedAd

    init {
        createRewardedAd()
    }

    private fun createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(rewardedId, activity)
        rewardedAd.setListener(this)


        rewardedAd.setRevenueListener(this)
        rewardedAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        rewardedAd.loadAd()
    }

    override fun onAdHidden(ad: MaxAd?) {
        rewardedAd.loadAd()
    }

    /**
     * Revenue is no reward: only onUserRewarded calls onRewarded.
     */
    override fun onAdRevenuePaid(ad: MaxAd?) {
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {

        // A missing reward counts as 1, so a null MaxReward calls onRewarded(1); when the listener
        // is null, the reward is dropped.
        listener?.onRewarded(reward?.amount ?: 1)
    }

    /**
     * Returns true as soon as showAd is called; the reward arrives later through onUserRewarded,
     * not through this result.
     */
    override fun showRewardedAd(): Boolean {
        if(rewardedAd.isReady) {
            rewardedAd.showAd()
            return true
        }
        return false
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) = Unit

    override fun onRewardedVideoStarted(ad: MaxAd?) = Unit
}
