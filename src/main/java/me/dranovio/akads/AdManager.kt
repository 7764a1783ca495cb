/*
 * Picks and drives banner, interstitial, rewarded and offer wall ads across four networks, based
 * on an AdsConfig set by initialize. initialize must run first: it stores the config, starts every
 * network helper and loads the persisted banner click count. Each Advertiser builds its primary
 * and secondary holders once, when it is created, and falls back to the secondary holder only when
 * the primary one shows nothing. The interstitial timestamp and the banner click count live on
 * this object, so they are shared by every advertiser.
 */
package me.dranovio.akads

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import me.dranovio.akads.admob.AdmobHelper
import me.dranovio.akads.admob.AdmobInterstitialHolder
import me.dranovio.akads.admob.AdmobRewardedHolder
import me.dranovio.akads.appodeal.AppodealHelper
import me.dranovio.akads.ironsource.IronSourceHelper
import me.dranovio.akads.ironsource.IronSourceInterstitialHolder
import me.dranovio.akads.ironsource.IronSourceOfferWall
import me.dranovio.akads.ironsource.IronSourceRewardedHolder
import me.dranovio.akads.max.MaxHelper
import me.dranovio.akads.max.MaxInterstitialHolder
import me.dranovio.akads.max.MaxRewardedHolder
import me.dranovio.akads.util.BannerClickCallBack
import me.dranovio.akads.util.InterstitialHolder
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

object AdManager {
    /**
     * These names are matched against the net fields of AdsConfig. A name that matches none of
     * them yields no holder and no banner.
     */
    const val IRONSOURCE = "ironsource"
    const val ADMOB = "admob"
    const val APPODEAL = "appodeal"
    const val MAX = "max"

    /**
     * This is assigned only in initialize. Because it is lateinit, any method that reads it before
     * then throws.
     */
    private lateinit var adsConfig: AdsConfig

    /**
     * This is the time of the last interstitial that was really shown, in epoch milliseconds. It
     * starts at 0, so the first interstitial is never held back by the delay.
     */
    private var interLastSeen = 0L

    // Consent passed on to the ad networks.
    var consent = true

    /**
     * The count is reloaded from preferences in initialize and raised by the banner click
     * callback. showBanner compares it with bannerMaxClicks.
     */
    private var bannerClicks: Long = 0L
    private var bannerLastClick: Long = 0L

    /**
     * Ads are refused under the UI monkey, a user test harness, or when the "firebase.test.lab"
     * system setting is "true". Otherwise the config flag decides. A thrown Error skips any
     * remaining checks and falls through to the flag.
     */
    private fun canShowAds(activity: AppCompatActivity): Boolean {
        try {
            if (ActivityManager.isUserAMonkey()) {
                return false
            }
            if (ActivityManager.isRunningInUserTestHarness()) {
                return false
            }
            if ("true" == Settings.System.getString(activity.contentResolver, "firebase.test.lab")) {
                return false
            }
        } catch (error: Error) {
            error.printStackTrace()
        }
        return adsConfig.isAdActive
    }

    private fun getInterstitialHolder(
        activity: AppCompatActivity,
        network: String
    ): InterstitialHolder? {
        // The first branch whose name matches and whose id or key is non-empty wins. A matching
        // name with an empty id gives null, just as an unknown name does.
        val holder: InterstitialHolder? =
            if (network == ADMOB && adsConfig.admobInterstitialId.isNotEmpty()) {
                AdmobInterstitialHolder(
                    activity,
                    adsConfig.admobInterstitialId
                )
            } else if (network == IRONSOURCE && adsConfig.ironsourceKey.isNotEmpty()) {
                IronSourceInterstitialHolder(
                    activity,
                    adsConfig.ironsourceKey
                )
            } else if (network == APPODEAL && adsConfig.appodealKey.isNotEmpty()) {
                // The current consent value is passed when the holder is built. Changing consent
                // afterwards does not reach holders that already exist.
                AppodealHelper.createInterstitialHolder(
                    activity,
                    adsConfig.appodealKey,
                    consent
                )
            } else if (network == MAX && adsConfig.maxInterstitialId.isNotEmpty()) {
                MaxInterstitialHolder(activity, adsConfig.maxInterstitialId)
            } else {
                null
            }
        return holder
    }

    private fun getRewardedAdHolder(
        activity: AppCompatActivity,
        network: String,
        listener: OnRewardedListener?
    ): RewardedAdHolder? {
        // This mirrors getInterstitialHolder, but it uses the rewarded ids and hands the listener
        // to the holder.
        val holder: RewardedAdHolder? =
            if (network == ADMOB && adsConfig.admobRewardedId.isNotEmpty()) {
                AdmobRewardedHolder(
                    activity,
                    adsConfig.admobRewardedId,
                    listener
                )
            } else if (network == IRONSOURCE && adsConfig.ironsourceKey.isNotEmpty()) {
                IronSourceRewardedHolder(
                    activity,
                    adsConfig.ironsourceKey,
                    listener
                )
            } else if (network == APPODEAL && adsConfig.appodealKey.isNotEmpty()) {
                AppodealHelper.createRewardedAdHolder(
                    activity,
                    adsConfig.appodealKey,
                    consent,
                    listener
                )
            } else if (network == MAX && adsConfig.maxRewardedId.isNotEmpty()) {
                MaxRewardedHolder(activity, adsConfig.maxRewardedId, listener)
            } else {
                null
            }
        return holder
    }

    /**
     * Called only from initialize. It loads the stored click state and installs the callback that
     * keeps that state up to date.
     */
    private fun handleBannerInvalidClicks(context: Context) {
        // Counts survive restarts and are reloaded on every initialize.
        val adsPrefs = context.getSharedPreferences("akads", Context.MODE_PRIVATE)
        bannerLastClick = adsPrefs.getLong("bannerLastClick", 0L)
        bannerClicks = adsPrefs.getLong("bannerClicks", 0L)

        //Reset clicks if click date was more than 2 day ago
        if (System.currentTimeMillis() - bannerLastClick > 2 * 24 * 60 * 60 * 1000) {
            // The reset happens only in memory, and the stored values stay until the next click
            // writes them. For example, a last click three days ago gives 259,200,000 ms, which is
            // more than 172,800,000 ms, so the count restarts at 0.
            bannerClicks = 0
        }

        // This replaces any callback installed earlier, so a second initialize rebinds clicks to
        // the freshly loaded counters.
        AllBannerListener.bannerClickCallBack = object : BannerClickCallBack {
            override fun onClick() {
                // The count and the time are saved in two separate asynchronous edits. A reload
                // therefore sees whatever has been written by then.
                bannerClicks++
                bannerLastClick = System.currentTimeMillis()
                adsPrefs.edit().putLong(
                    "bannerLastClick",
                    bannerLastClick
                ).apply()
                adsPrefs.edit().putLong("bannerClicks", bannerClicks).apply()
                Logger.log("adsClicked : $bannerClicks times")
            }
        }
    }

    private fun setupBannerByNet(
        activity: AppCompatActivity,
        network: String,
        adContainer: ViewGroup
    ) {
        if (network == ADMOB && adsConfig.admobBannerId.isNotEmpty()) {
            AdmobHelper.setupBanner(activity, adContainer, adsConfig.admobBannerId)
        } else if (network == IRONSOURCE && adsConfig.ironsourceKey.isNotEmpty()) {
            IronSourceHelper.setupBanner(activity, adContainer, adsConfig.ironsourceKey)
        } else if (network == APPODEAL && adsConfig.appodealKey.isNotEmpty()) {
            AppodealHelper.setupBanner(activity, adContainer, adsConfig.appodealKey, consent)
        } else if (network == MAX && adsConfig.maxBannerId.isNotEmpty()) {
            MaxHelper.setupBanner(activity, adContainer, adsConfig.maxBannerId)
        }
    }

    /**
     * The holders are created eagerly here, so initialize must already have run. Rewarded holders
     * are built only when a listener is given; without one, showRewardedAd does nothing.
     */
    fun createAdvertiser(activity: AppCompatActivity, listener: OnRewardedListener? = null) =
        object : Advertiser {

            private val primaryInterstitialHolder: InterstitialHolder?
            private val secondaryInterstitialHolder: InterstitialHolder?

            private var primaryRewardedAdHolder: RewardedAdHolder? = null
            private var secondaryRewardedAdHolder: RewardedAdHolder? = null

            init {
                // Primary and secondary may name the same network. In that case two separate
                // holders of the same type are built.
                primaryInterstitialHolder = getInterstitialHolder(activity, adsConfig.interstitialNet)
                secondaryInterstitialHolder =
                    getInterstitialHolder(activity, adsConfig.secondaryInterstitialNet)
                if (listener != null) {
                    primaryRewardedAdHolder = getRewardedAdHolder(
                        activity,
                        adsConfig.rewardedNet, listener
                    )
                    secondaryRewardedAdHolder =
                        getRewardedAdHolder(
                            activity,
                            adsConfig.secondaryRewardedNet, listener
                        )

                }
            }

            override fun showBanner(container: ViewGroup) {
                if (!canShowAds(activity)) {
                    return
                }
                // A banner is blocked only when 1 <= bannerMaxClicks < bannerClicks, so a limit of
                // 0 or less never blocks. With a limit of 3, four clicks block the banner but
                // three do not.
                if (adsConfig.bannerMaxClicks in 1 until bannerClicks) {
                    return
                }

                setupBannerByNet(activity, adsConfig.bannerNet, container)
            }

            override fun showInterstitial() {
                if (!canShowAds(activity)) {
                    return
                }
                // interDelay is compared in milliseconds against the shared timestamp. For
                // example, with a delay of 60000 and an interstitial shown 30 s ago, nothing is
                // shown.
                if (System.currentTimeMillis() - interLastSeen < adsConfig.interDelay) {
                    return
                }
                // The secondary holder is tried only when the primary one reports that it did not
                // show. The timestamp moves only when one of them succeeds, so failed attempts do
                // not restart the delay.
                val primaryShown = primaryInterstitialHolder != null && primaryInterstitialHolder!!.showInterstitial()
                val secondaryShown = !primaryShown && secondaryInterstitialHolder != null && secondaryInterstitialHolder!!.showInterstitial()
                if (primaryShown || secondaryShown) {
                    interLastSeen = System.currentTimeMillis()
                }
            }

            override fun showRewardedAd() {
                if (!canShowAds(activity)) {
                    return
                }
                // Rewarded ads have no delay. The secondary holder's result is ignored, because
                // nothing else depends on it.
                val primaryShown =
                    primaryRewardedAdHolder != null && primaryRewardedAdHolder!!.showRewardedAd()
                if (!primaryShown) {
                    secondaryRewardedAdHolder?.showRewardedAd()
                }
            }
        }

    /**
     * Only the IronSource offer wall is supported. The method returns null when the offerWall flag
     * is off or the IronSource key is empty.
     */
    fun createOfferWall(activity: Activity, listener: OnRewardedListener?): OfferWall? {
        var offerWall: OfferWall? = null
        if (adsConfig.offerWall) {
            offerWall = if (adsConfig.ironsourceKey.isNotEmpty()) {
                IronSourceOfferWall(activity, adsConfig.ironsourceKey, listener)
            } else {
                null
            }
        }
        return offerWall
    }

    /**
     * Initializes the ad SDKs and the banner click tracking. */
    fun initialize(activity: Activity, adsConfig: AdsConfig) {
        // The config is stored before anything else, so it is in place for the advertisers and
        // offer walls created after this call. Calling initialize again replaces it.
        this.adsConfig = adsConfig

        Logger.log("initialize")
        val appContext = activity.applicationContext
        //Prepare test devices
        val res = appContext.resources
        // The AdMob device ids go to AdmobHelper, and the advertising-id list goes to MaxHelper.
        val adMobTestDevicesIds =
            res.getStringArray(R.array.admobTestDevices).toList()
        val gaidTestDevicesIds = res.getStringArray(R.array.gaidTestDevices).toList()
        val isChild = adsConfig.isChildDt
        // All four SDKs are started whatever networks the config names, and each one receives the
        // child flag where it takes one.
        MaxHelper.initialize(activity, gaidTestDevicesIds)
        AdmobHelper.initialize(
            appContext,
            adMobTestDevicesIds,
            consent,
            isChild
        )
        IronSourceHelper.initialize(
            appContext,
            isChild
        )
        // Appodeal gets only the child flag here. Its key and consent are supplied later, when
        // holders or banners are created.
        AppodealHelper.initialize(isChild)
        // Click tracking is set up last and uses the application context, so the preferences
        // outlive this activity.
        handleBannerInvalidClicks(appContext)
    }
}
