/*
 * Shows the IronSource offer wall and turns credit events into OnRewardedListener calls. init
 * turns on client-side callbacks before it initializes the offerwall unit, then installs a
 * listener that forwards each credited amount and asks for credits again once the wall closes.
 */
package me.dranovio.akads.ironsource

import android.app.Activity

import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource

import me.dranovio.akads.OfferWall
import me.dranovio.akads.util.OnRewardedListener

class IronSourceOfferWall(
    val activity: Activity,
    val appKey: String,
    val listener: OnRewardedListener? = null

) : OfferWall {

    init {
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true)
        IronSource.init(activity, appKey, IronSource.AD_UNIT.OFFERWALL)
        IronSource.setOfferwallListener(object : IronSourceOfferWallListener() {
            override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
                // Only the newly credited amount is forwarded, not totalCredits.
                listener?.onRewarded(credits)
                return super.onOfferwallAdCredited(credits, totalCredits, totalCreditsFlag)
            }

            override fun onOfferwallClosed() {
                super.onOfferwallClosed()
                IronSource.getOfferwallCredits()
            }
        })

    }

    override fun showOfferWall() {
        // When no wall is available, the call does nothing.
        if (IronSource.isOfferwallAvailable()) {
            IronSource.showOfferwall()
        }
    }
}
