/*
 * Configures the AppLovin SDK for MAX mediation and adds banner ads to a given container.
 * initialize sets the mediation provider and the test device ids before it starts the SDK with
 * SdkInitListener. setupBanner creates a MaxAdView that reports to AllBannerListener, sizes it,
 * attaches it and then loads it.
 */
package me.dranovio.akads.max

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import me.dranovio.akads.AllBannerListener

object MaxHelper {

    fun initialize(context: Context, testDevices: List<String>) {

        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.getInstance(context).settings.apply {
            testDeviceAdvertisingIds = testDevices
        }
        AppLovinSdk.getInstance(context).initializeSdk(SdkInitListener)
    }


    fun setupBanner(activity: Activity, container: ViewGroup, bannerId: String) {
        val adView = MaxAdView(bannerId, activity)
        adView.setListener(AllBannerListener)

        // Tablets get a 90 dp banner and other devices get 50 dp; at a density of 2.0, 50 dp
        // becomes 100 px.
        val heightDp = if (AppLovinSdkUtils.isTablet(activity)) 90 else 50
        val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp)

        adView.apply {
            layoutParams  = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
        }

        adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
        adView.setBackgroundColor(Color.BLACK)


        container.addView(adView)
        adView.loadAd()
    }
}
