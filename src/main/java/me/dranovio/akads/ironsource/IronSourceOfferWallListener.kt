package me.dranovio.akads.ironsource

import com.ironsource.mediationsdk.sdk.OfferwallListener

import me.dranovio.akads.Logger

/**
 * Every callback only logs. Subclasses override single events and call super to keep the log line.
 */
open class IronSourceOfferWallListener : OfferwallListener {

    /**
     * Returns true: the credits are taken, so IronSource does not hand them again.
     */
    override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
        Logger.log( "IronSource : Offerwall onOfferwallAdCredited : $credits of $totalCredits")
        return true
    }

    override fun onOfferwallClosed() {
        Logger.log( "IronSource : Offerwall onOfferwallClosed.")
    }

}
