/*
 * Receives each reward amount that MaxRewardedHolder forwards from onUserRewarded.
 */
package me.dranovio.akads.util

interface OnRewardedListener {

    fun onRewarded(amount: Int)
}
