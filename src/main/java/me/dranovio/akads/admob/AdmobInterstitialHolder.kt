/*
 * Keeps at most one loaded interstitial ad for an activity and loads a new one after each use.
 * Construction starts the first load. The load callbacks set mInterstitialAd and clear
 * mAdIsLoading, and the full-screen callback drops the ad once it is shown and loads another when
 * it is dismissed. showInterstitial shows the ad when one is ready; otherwise it starts a load if
 * none is running and returns false. Requests come from AdmobHelper, so AdmobHelper.initialize
 * must run first.
 */
package me.dranovio.akads.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import me.dranovio.akads.util.InterstitialHolder

class AdmobInterstitialHolder(private val activity: Activity, private val interstitialId: String) :
    InterstitialHolder {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * True from the start of a load until either load callback runs, so a second load is not
     * started while one is pending.
     */
    private var mAdIsLoading: Boolean = false

    init {
        loadInterstitial()
    }

    private fun loadInterstitial() {
        val adRequest = AdmobHelper.buildAdRequest()

        mAdIsLoading = true

        // The !! on the request throws if AdmobHelper.initialize has not run.
        InterstitialAd.load(
            activity,
            interstitialId,
            adRequest!!,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    mAdIsLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                    setupFullScreenContentCallback()
                }
            })
    }


    private fun setupFullScreenContentCallback() {
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Cleared as soon as the ad is shown, so a repeated showInterstitial call cannot
                // show the same ad twice.
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                // A failed show clears the ad without reloading here, and the next
                // showInterstitial call starts the load.
                mInterstitialAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                mInterstitialAd = null
                loadInterstitial()
            }
        }
    }

    override fun showInterstitial() : Boolean {

        if (mInterstitialAd != null && !mAdIsLoading) {
            mInterstitialAd?.show(activity)
            // True means show was requested, not that the ad was actually displayed.
            return true;
        } else {
            if (!mAdIsLoading) {
                loadInterstitial();
            }
            return false;
        }
    }
}
