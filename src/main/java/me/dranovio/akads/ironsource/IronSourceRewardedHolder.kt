/*
 * Wraps IronSource rewarded video behind RewardedAdHolder. Construction initializes the
 * rewarded-video unit and installs a listener that forwards each reward to the optional
 * OnRewardedListener, and showRewardedAd shows a video only when one is available.
 */
package me.dranovio.akads.ironsource

import androidx.appcompat.app.AppCompatActivity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.model.Placement

import androidx.lifecycle.LifecycleObserver

import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class IronSourceRewardedHolder(
    val activity: AppCompatActivity,
    val appKey: String,
    val listener: OnRewardedListener? = null

) : LifecycleObserver, RewardedAdHolder {

    init {
        activity.lifecycle.addObserver(this)

        // set rewarded video listener
        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO)
        IronSource.setRewardedVideoListener(object : IronSourceRewardedListener() {
            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                super.onRewardedVideoAdRewarded(placement)
                // When placement is null the reward falls back to 1, so the listener still gets an
                // amount; a placement paying 5 passes 5.
                listener?.onRewarded(placement?.rewardAmount?:1)
            }
        })
    }

    override fun showRewardedAd(): Boolean {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo()

            return true
        }
        return false
    }
}
