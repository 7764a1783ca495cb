/*
 * Base IronSource rewarded-video listener that logs every event under a common prefix. It is open
 * so IronSourceRewardedHolder can override the reward callback and add its own handling after
 * calling super.
 */
package me.dranovio.akads.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

import me.dranovio.akads.Logger

open class IronSourceRewardedListener : RewardedVideoListener {

    override fun onRewardedVideoAdClicked(placement: Placement?) {
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdClicked.")
    }

    override fun onRewardedVideoAdClosed(){
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdClosed.")
    }

    override fun onRewardedVideoAdEnded(){
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdEnded.")
    }

    override fun onRewardedVideoAdOpened(){
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdOpened.")
    }


    override fun onRewardedVideoAdRewarded(placement: Placement?) {
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdRewarded.")
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
        // Unlike the interstitial listener, this message does not include the error.
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdShowFailed.")
    }

    override fun onRewardedVideoAdStarted() {
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAdStarted.")
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        // Only the fact of a change is logged, not the new availability value.
        Logger.log( "IronSource : Rewarded ad onRewardedVideoAvailabilityChanged.")
    }

}
