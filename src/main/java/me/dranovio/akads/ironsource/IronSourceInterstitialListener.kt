/*
 * Base IronSource interstitial listener that logs each event, including load and show errors. It
 * is open so that holders can override single callbacks and call super to keep the log line, as
 * IronSourceInterstitialHolder does to load again after a close.
 */
package me.dranovio.akads.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

import me.dranovio.akads.Logger

open class IronSourceInterstitialListener : InterstitialListener {

    override fun onInterstitialAdClicked(){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdClicked.")
    }


    override fun onInterstitialAdClosed(){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdClosed.")
    }


    override fun onInterstitialAdLoadFailed(error: IronSourceError? ){
        // The error is nullable and is printed as null when absent.
        Logger.log( "IronSource : Interstitial ad onInterstitialAdLoadFailed : $error")
    }

    override fun onInterstitialAdOpened(){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdOpened.")

    }

    override fun onInterstitialAdReady(){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdReady.")


    }

    override fun onInterstitialAdShowFailed( error: IronSourceError?){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdShowFailed : $error")

    }

    override fun onInterstitialAdShowSucceeded(){
        Logger.log( "IronSource : Interstitial ad onInterstitialAdShowSucceeded.")

    }

}
