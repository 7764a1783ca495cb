/*
 * Receives Appodeal rewarded-video events, logs each one and passes a finished video on to an
 * optional OnRewardedListener. The listener is fixed at construction and may be null, in which
 * case events are only logged.
 */
package me.dranovio.akads.appodeal

import com.appodeal.ads.RewardedVideoCallbacks

import java.util.Locale

import me.dranovio.akads.Logger
import me.dranovio.akads.util.OnRewardedListener

/**
 * The null default lets the class be built without a reward target.
 */
class AppodealRewardedVideoCallbacks(val onRewardedListener: OnRewardedListener? = null) :
    RewardedVideoCallbacks {
    override fun onRewardedVideoClicked() {
        Logger.log("Appodeal :onRewardedVideoClicked")
    }

    override fun onRewardedVideoClosed(finished: Boolean) {
        // Only logged: a video watched to the end has already rewarded in onRewardedVideoFinished.
        Logger.log("Appodeal :onRewardedVideoClosed" +  ",  finished: %s".format( finished))
    }

    override fun onRewardedVideoExpired() {
        Logger.log("Appodeal :onRewardedVideoExpired")
    }

    override fun onRewardedVideoFailedToLoad() {
        Logger.log("Appodeal :onRewardedVideoFailedToLoad")
    }

    override fun onRewardedVideoFinished(amount: Double, name: String) {
        onRewardedListener?.onRewarded(10)
        // Locale.ENGLISH keeps the decimal point a dot, so an amount of 2.5 named coins is logged
        // as "2.50 coins".
        Logger.log("Appodeal : onRewardedVideoFinished. Reward: %.2f %s".format(Locale.ENGLISH, amount, name))

    }

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {
        Logger.log("Appodeal :onRewardedVideoLoaded, isPrecache: ${isPrecache}")
    }

    override fun onRewardedVideoShowFailed() {
        Logger.log("Appodeal :onRewardedVideoShowFailed")
    }

    override fun onRewardedVideoShown() {
        Logger.log("Appodeal :onRewardedVideoShown")
    }

}
