/*
 * Configures the Mobile Ads SDK and keeps one shared request builder that the banner, interstitial
 * and rewarded code all use to build requests. initialize must run before buildAdRequest or
 * setupBanner, because until then buildAdRequest returns null and the !! in setupBanner throws.
 * The personalized flag given to initialize decides whether every later request carries the
 * non-personalized extra.
 */
package me.dranovio.akads.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import me.dranovio.akads.AllBannerListener

internal object AdmobHelper {

    /**
     * Null until initialize runs, then reused for every request built afterwards.
     */
    private var adRequestBuilder: AdRequest.Builder? = null

    private fun getAdRequestBuilder(personalized: Boolean): AdRequest.Builder {
        var builder = AdRequest.Builder()

        // When personalized is false, an extras bundle with npa set to 1 is attached for the AdMob
        // adapter, so requests ask for non-personalized ads.
        if (!personalized) {
            val extras = Bundle()
            extras.putString("npa", "1")
            builder = builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        return builder
    }

    fun buildAdRequest(): AdRequest? =
        adRequestBuilder?.build()

    fun initialize(appContext: Context, testDevices: List<String>, personalized: Boolean, childDirected: Boolean) {
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)

        // Child-directed tagging is set only when requested, so otherwise the SDK default applies.
        if (childDirected) {
            requestConfiguration.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        }

        MobileAds.setRequestConfiguration(requestConfiguration.build())
        MobileAds.initialize(appContext)

        adRequestBuilder = getAdRequestBuilder(personalized)
    }


    fun setupBanner(activity: Activity, container: ViewGroup, admobBannerId: String){
        // The banner width comes from this container, so a container that is already laid out
        // gives the most accurate size.
        val adView = AdmobUtils.createAdaptiveBanner(activity, container, admobBannerId)
        adView.adListener = AllBannerListener
        container.addView(adView)
        adView.loadAd(buildAdRequest()!!)
    }

}
