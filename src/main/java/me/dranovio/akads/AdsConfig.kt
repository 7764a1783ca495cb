/*
 * Immutable data class holding ad settings: three flags, a string per ad format with second ones
 * for interstitial and rewarded, a delay and a click limit, and keys and unit ids per network.
 */
package me.dranovio.akads

/**
 * Being a data class, two configs with equal fields compare equal, and copy() gives a changed
 * variant.
 */
data class AdsConfig(val isAdActive: Boolean,val isChildDt: Boolean,
                     val offerWall: Boolean,
    val bannerNet: String,
    val interstitialNet: String,
    val secondaryInterstitialNet: String,
    val rewardedNet: String,
    val secondaryRewardedNet: String,
    val interDelay: Long,
    val bannerMaxClicks: Long,
    val appodealKey: String,
    val ironsourceKey: String,

    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobRewardedId: String,


        val maxBannerId: String,
        val maxInterstitialId: String,
        val maxRewardedId: String,

)
