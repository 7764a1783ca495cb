/*
 * Builds AdView instances for an ad unit in three sizes, each with LinearLayout params of
 * match-parent width and wrap-content height. The adaptive variant sizes itself from the container
 * width in dp and falls back to the screen width when the container has not been laid out. None of
 * these builders attach the view or load an ad; AdmobHelper.setupBanner does both for the adaptive
 * banner.
 */
package me.dranovio.akads.admob

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

internal object AdmobUtils {

    fun createAdaptiveBanner(activity: Activity, container: ViewGroup, bannerId: String): AdView {
        val adView = AdView(activity)
        adView.adUnitId = bannerId
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels: Float = container.width.toFloat()
        // A container that has not been measured yet reports width 0, so the full display width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        // The SDK chooses the anchored adaptive height that fits this dp width in the current
        // orientation.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, adWidth
        )
        adView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return adView
    }

    fun createLargeBanner(activity: Activity, bannerId: String): AdView {
        val adView = AdView(activity)
        // The size is fixed here rather than computed, so the width of the display or container is
        // not consulted.
        adView.setAdSize(AdSize.LARGE_BANNER)
        adView.adUnitId = bannerId
        adView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return adView
    }

    fun createSmartBanner(activity: Activity, bannerId: String): AdView {
        val adView = AdView(activity)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = bannerId
        adView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return adView
    }

}
