/*
 * Keeps one MAX interstitial loaded for an activity and shows it on request. Construction creates
 * and loads the ad. After the ad is hidden or fails to display, the same instance is reloaded, so
 * later showInterstitial calls can find it ready again.
 */
package me.dranovio.akads.max

import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import me.dranovio.akads.util.InterstitialHolder

class MaxInterstitialHolder(
    private val activity: AppCompatActivity,
    private val interstitialId: String
) : InterstitialHolder, MaxAdListener {

    private lateinit var interstitialAd: MaxInterstitialAd

    init {
        createInterstitialAd()
    }

    private fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd(interstitialId, activity)
        interstitialAd.setListener(this)

        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        interstitialAd.loadAd()
    }

    override fun onAdHidden(ad: MaxAd) {
        interstitialAd.loadAd()
    }

    /**
     * Returns false without showing or queueing anything when no ad is ready yet, which leaves any
     * fallback to the caller.
     */
    override fun showInterstitial(): Boolean {
        if(interstitialAd.isReady) {
            interstitialAd.showAd()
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
}
