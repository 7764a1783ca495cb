/*
 * Keeps at most one loaded rewarded ad for an activity and passes the earned reward amount to an
 * optional listener. Construction starts the first load. The load callbacks set mRewardedAd and
 * clear mAdIsLoading, and the full-screen callback drops the ad once it is shown and loads a
 * replacement on dismissal. showRewardedAd shows a ready ad and returns true; otherwise it starts
 * a load if none is pending and returns false. AdmobHelper.initialize must run first, or the
 * request's !! throws.
 */
package me.dranovio.akads.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class AdmobRewardedHolder(
    private val activity: Activity,
    private val rewardedId: String,
    private val listener: OnRewardedListener?,
) :
    RewardedAdHolder {

    private var mRewardedAd: RewardedAd? = null
    /**
     * Set before each load and cleared by both load callbacks, which prevents overlapping loads.
     */
    private var mAdIsLoading: Boolean = false

    init {
        loadRewardedAd()
    }

    private fun loadRewardedAd() {
        val adRequest = AdmobHelper.buildAdRequest()

        mAdIsLoading = true

        RewardedAd.load(
            activity,
            rewardedId,
            adRequest!!,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mRewardedAd = null
                    mAdIsLoading = false
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    mAdIsLoading = false
                    setupFullScreenContentCallback()
                }
            })
    }


    private fun setupFullScreenContentCallback() {
        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Cleared on show so the same ad cannot be shown again. A new load only starts on
                // dismissal or on the next showRewardedAd call.
                mRewardedAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                // A failed show leaves no ad and starts no load, so the next showRewardedAd call
                // returns false and loads.
                mRewardedAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                mRewardedAd = null
                loadRewardedAd()
            }
        }
    }

    override fun showRewardedAd() : Boolean {

        if (mRewardedAd != null && !mAdIsLoading) {
            // The lambda runs only when the user earns the reward. A null listener simply ignores
            // the amount.
            mRewardedAd?.show(activity) { rewardItem ->
                listener?.onRewarded(rewardItem.amount)
            }
            // True means show was requested; the reward may still never be granted.
            return true;
        } else {
            if (!mAdIsLoading) {
                loadRewardedAd();
            }
            return false;
        }
    }
}
