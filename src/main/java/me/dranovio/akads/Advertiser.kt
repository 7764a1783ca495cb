/*
 * Interface for showing banners in a container, interstitials and rewarded ads.
 */
package me.dranovio.akads

import android.view.ViewGroup

interface Advertiser {
    fun showBanner(bannerContainer: ViewGroup)

    fun showInterstitial()
    fun showRewardedAd()

}
