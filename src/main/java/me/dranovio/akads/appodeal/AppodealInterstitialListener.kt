/*
 * Shared Appodeal interstitial callback object that only writes each lifecycle event to Logger
 * under the event's name. It holds no state, so the one instance serves every interstitial holder
 * that AppodealHelper creates.
 */
package me.dranovio.akads.appodeal

import com.appodeal.ads.InterstitialCallbacks

import me.dranovio.akads.Logger

object AppodealInterstitialListener : InterstitialCallbacks {
    override fun onInterstitialClicked() {
        Logger.log( "Appodeal :onInterstitialClicked")
    }

    override fun onInterstitialClosed() {
        Logger.log( "Appodeal :onInterstitialClosed")
    }

    override fun onInterstitialExpired() {
        Logger.log( "Appodeal :onInterstitialExpired")
    }

    override fun onInterstitialFailedToLoad() {
        Logger.log( "Appodeal :onInterstitialFailedToLoad")
    }

    override fun onInterstitialLoaded(isPrecache: Boolean){
        // This is the only event here that carries data, and its flag is put into the message as
        // given.
        Logger.log( "Appodeal : onInterstitialLoaded, isPrecache: $isPrecache")
    }

    override fun onInterstitialShowFailed() {
        Logger.log( "Appodeal :onInterstitialShowFailed")
    }

    override fun onInterstitialShown() {
        Logger.log( "Appodeal :onInterstitialShown")
    }
}
