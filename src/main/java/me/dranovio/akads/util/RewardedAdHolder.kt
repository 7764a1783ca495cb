package me.dranovio.akads.util

/**
 * One network's rewarded ad; AdManager tries the secondary when the primary returns false.
 */
interface RewardedAdHolder {

    /**
     * Returns true when an ad was shown.
     */
    fun showRewardedAd(): Boolean
}
