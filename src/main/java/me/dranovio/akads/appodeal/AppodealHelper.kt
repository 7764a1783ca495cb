/*
 * Builds Appodeal-backed ad objects and banners. Each factory returns an anonymous holder whose
 * init block initializes Appodeal for one ad type, registers the shared callbacks and starts
 * caching, so an ad can be loading before the first show call. Showing forwards to Appodeal.show
 * with the stored activity. initialize sets global flags apart from any ad type, and setupBanner
 * runs the whole banner path in one call: init, cache, callbacks, view insertion and show.
 */
package me.dranovio.akads.appodeal

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.appodeal.ads.Appodeal

import me.dranovio.akads.AllBannerListener
import me.dranovio.akads.util.InterstitialHolder
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

object AppodealHelper {

    fun createInterstitialHolder(activity: Activity,
                                 key: String,
                                 consentStatus: Boolean): InterstitialHolder {
        return object : InterstitialHolder{
            init {
                // Initialization, callback setup and caching run once, when the holder object is
                // created, not on each show.
                Appodeal.initialize(activity, key, Appodeal.INTERSTITIAL, consentStatus)
                Appodeal.setInterstitialCallbacks(AppodealInterstitialListener)
                Appodeal.cache(activity, Appodeal.INTERSTITIAL)
            }
            override fun showInterstitial(): Boolean {
                // Returns Appodeal's own answer, so false means nothing was shown.
                return Appodeal.show(activity, Appodeal.INTERSTITIAL)
            }
        }
    }


    fun createRewardedAdHolder(activity: Activity,
                               key: String,
                               consentStatus: Boolean,
                               onRewardedAdListener: OnRewardedListener?): RewardedAdHolder{

            return object : RewardedAdHolder{
                init {
                    Appodeal.initialize(activity, key, Appodeal.REWARDED_VIDEO, consentStatus)
                    // A fresh callbacks object wraps the given listener; with a null listener,
                    // rewarded events are only logged.
                    Appodeal.setRewardedVideoCallbacks(AppodealRewardedVideoCallbacks(onRewardedAdListener))
                    Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
                }

                override fun showRewardedAd(): Boolean {
                    return Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
                }

            }
    }


    fun initialize(isTaggedForChildDirectedTreatment: Boolean) {
        Appodeal.setChildDirectedTreatment(isTaggedForChildDirectedTreatment)
        Appodeal.setTesting(false)
    }

    fun setupBanner(activity: Activity,
                    container: ViewGroup,
                    key: String,
                    consentStatus: Boolean) {
        Appodeal.initialize(activity, key, Appodeal.BANNER_VIEW, consentStatus)
        Appodeal.cache(activity, Appodeal.BANNER_VIEW)
        Appodeal.setBannerCallbacks(AllBannerListener)
        val bannerView = Appodeal.getBannerView(activity)
        // The view gets full width and its own height, and it is attached to the container before
        // show is called.
        bannerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        container.addView(bannerView)
        Appodeal.show(activity, Appodeal.BANNER_VIEW)
    }


}
