package me.dranovio.akads.util

/**
 * One network's interstitial; AdManager tries the secondary when the primary returns false.
 */
interface InterstitialHolder {

    /**
     * Returns true when an ad was shown.
     */
    fun showInterstitial(): Boolean
}
