/*
 * A single shared listener that plugs into the banner callbacks of AdMob, ironSource, Appodeal and
 * AppLovin MAX at once. Only the click callbacks act, and each forwards to bannerClickCallBack,
 * while load, show, failure and expand events are ignored.
 */
package me.dranovio.akads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.appodeal.ads.BannerCallbacks
import com.google.android.gms.ads.AdListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import me.dranovio.akads.util.BannerClickCallBack

object AllBannerListener : AdListener(), BannerListener, BannerCallbacks,MaxAdViewAdListener  {


 //Google Admob ads

     override fun onAdClicked() {
         bannerClickCallBack?.onClick()
     }

     //iron Source ads
     override fun onBannerAdLoaded() {

     }

     /**
      * ironSource load failures stop here, so nothing further on learns of them.
      */
     override fun onBannerAdLoadFailed(error: IronSourceError?) {

     }

     override fun onBannerAdClicked() {
         bannerClickCallBack?.onClick()

     }

     override fun onBannerAdScreenPresented() {

     }

     override fun onBannerAdScreenDismissed() {

     }

     override fun onBannerAdLeftApplication() {

     }


     //appodeal admod ad types AlL banners ads
     override fun onBannerClicked() {
         bannerClickCallBack?.onClick()
     }

     /**
      * Appodeal load failures are likewise dropped without any report.
      */
     override fun onBannerFailedToLoad() {

     }

     override fun onBannerExpired() {

     }

     override fun onBannerLoaded(height: Int, isPrecache: Boolean) {

     }

     override fun onBannerShowFailed() {

     }

     override fun onBannerShown() {


     }


     //appLovin Max ads

         override fun onAdExpanded(ad: MaxAd?) {

         }

     override fun onAdCollapsed(ad: MaxAd?) {

     }

    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

    }

    override fun onAdDisplayed(ad: MaxAd?)
    {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    /**
     * This is the MAX click overload, distinct from the parameterless AdMob onAdClicked above, and
     * both forward the same way.
     */
    override fun onAdClicked(ad: MaxAd?) {

        bannerClickCallBack?.onClick()

    }

















    /**
     * Every banner wired to this object shares this field, so setting it replaces the earlier
     * callback, and while it is null, clicks are dropped.
     */
    var bannerClickCallBack: BannerClickCallBack? = null

}
