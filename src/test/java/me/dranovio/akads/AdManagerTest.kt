/*
 * Exercises AdManager's banner, interstitial, rewarded and offer-wall paths in a Robolectric
 * activity, where each network's ad appears as a TextView whose text names that network. Each
 * scenario calls AdManager.initialize with a copy of base and then createAdvertiser, and idle runs
 * the main looper so queued loads finish before an ad is shown. ShadowSystemClock moves the clock
 * past the interstitial delay and the banner click reset.
 */
package me.dranovio.akads

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import me.dranovio.akads.util.OnRewardedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

// Instrumented, so that AdManager's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["me.dranovio.akads"])
class AdManagerTest {
    private lateinit var activity: AppCompatActivity
    /**
     * Every test starts from this config: ads on, one network constant as primary for banner,
     * interstitial and rewarded ads, no interstitial delay, and bannerMaxClicks 0, which the click
     * test shows does not block banners.
     */
    private val base = AdsConfig(
        isAdActive = true, isChildDt = false, offerWall = false,
        bannerNet = AdManager.ADMOB,
        interstitialNet = AdManager.ADMOB, secondaryInterstitialNet = AdManager.MAX,
        rewardedNet = AdManager.ADMOB, secondaryRewardedNet = AdManager.IRONSOURCE,
        interDelay = 0, bannerMaxClicks = 0,
        appodealKey = "appodeal-key", ironsourceKey = "ironsource-key",
        admobBannerId = "admob-banner", admobInterstitialId = "admob-inter", admobRewardedId = "admob-rewarded",
        maxBannerId = "max-banner", maxInterstitialId = "max-inter", maxRewardedId = "max-rewarded"
    )

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Initializes with the config and shows a banner; returns the banner view, or null. */
    private fun banner(config: AdsConfig): View? {
        AdManager.initialize(activity, config)
        val container = FrameLayout(activity)
        AdManager.createAdvertiser(activity).showBanner(container)
        idle()
        // getChildAt gives null when showBanner added nothing, which the null checks below rely
        // on.
        return container.getChildAt(0)
    }

    /** The full-screen ad on screen last. */
    private fun shownAd() =
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView

    @Test
    fun showsTheBannerOfTheNetworkNamedAndNoneWhenAdsAreOffOrTheIdIsEmpty() {
        mapOf(
            AdManager.ADMOB to "AdMob test ad", AdManager.IRONSOURCE to "IronSource test ad",
            AdManager.APPODEAL to "Appodeal test ad", AdManager.MAX to "MAX test ad"
        ).forEach { (net, text) ->
            val view = banner(base.copy(bannerNet = net)) as ViewGroup
            assertEquals(text, (view.getChildAt(0) as TextView).text)
        }
        // No banner appears when ads are off, when the chosen network's banner id is empty, or,
        // for IRONSOURCE, when its key is empty.
        assertNull(banner(base.copy(isAdActive = false)))
        assertNull(banner(base.copy(admobBannerId = "")))
        assertNull(banner(base.copy(bannerNet = AdManager.IRONSOURCE, ironsourceKey = "")))
    }

    @Test
    fun bannerClickLimitIsKeptInThePreferencesAndResetsAfterTwoDays() {
        val limited = base.copy(bannerMaxClicks = 3)
        // With a limit of 3, three clicked banners still leave room for a fourth. Only after its
        // click, a count of 4, above 3, is nothing shown.
        repeat(3) { banner(limited)!!.performClick() }
        val fourth = banner(limited)
        assertNotNull(fourth)
        fourth!!.performClick()
        assertNull(banner(limited))
        // The count is kept under bannerClicks in the akads preferences, so it carries across
        // initialize calls.
        assertEquals(4L, activity.getSharedPreferences("akads", 0).getLong("bannerClicks", 0))
        // base, with bannerMaxClicks 0, still shows a banner in spite of the four stored clicks.
        assertNotNull(banner(base))
        ShadowSystemClock.advanceBy(Duration.ofDays(2).plusMillis(1))
        assertNotNull(banner(limited))
    }

    @Test
    fun interstitialWaitsForTheDelayAndTriesTheSecondaryOnlyWhenThePrimaryShowsNothing() {
        // Robolectric's clock starts at 100 ms; a minute on, the first call is past the delay.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        AdManager.initialize(activity, base.copy(interDelay = 60_000))
        val advertiser = AdManager.createAdvertiser(activity)
        // idle lets the first interstitials load before any show.
        idle()
        advertiser.showInterstitial()
        assertEquals("AdMob test ad", shownAd().text)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Right after the first ad, the 60_000 ms delay blocks a second one, and the dialog count
        // stays at 1.
        advertiser.showInterstitial()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // A minute later the delay has passed, and the primary shows again.
        advertiser.showInterstitial()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals("AdMob test ad", shownAd().text)
        // The AdMob ad is used up and the next one is not loaded yet.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        advertiser.showInterstitial()
        // With the primary not ready, the secondary, AdManager.MAX in base, fills in.
        assertEquals("MAX test ad", shownAd().text)
    }

    @Test
    fun rewardedFallsBackToTheSecondaryAndEachVideoRewardsTheListenerOnce() {
        AdManager.initialize(activity, base)
        val rewards = mutableListOf<Int>()
        val listener = object : OnRewardedListener {
            override fun onRewarded(amount: Int) {
                rewards += amount
            }
        }
        val advertiser = AdManager.createAdvertiser(activity, listener)
        idle()
        // Clicking the primary's rewarded ad pays the listener 1.
        advertiser.showRewardedAd()
        assertEquals("AdMob test ad", shownAd().text)
        shownAd().performClick()
        assertEquals(listOf(1), rewards)
        // The next call gets the secondary, IRONSOURCE in base, because the primary's ad is used
        // up.
        advertiser.showRewardedAd()
        assertEquals("IronSource test ad", shownAd().text)
        shownAd().performClick()
        assertEquals(listOf(1, 1), rewards)

        // Appodeal pays its 10 and MAX the ad's 1, once for a video watched to the end.
        mapOf(AdManager.APPODEAL to 10, AdManager.MAX to 1).forEach { (net, amount) ->
            rewards.clear()
            // Re-initializing makes net the primary rewarded network for this round.
            AdManager.initialize(activity, base.copy(rewardedNet = net))
            AdManager.createAdvertiser(activity, listener).also { idle() }.showRewardedAd()
            shownAd().performClick()    // the ad closes
            // idle runs what the close queued on the main looper before the rewards are read.
            idle()
            // net is the assertion message, so a failure names the network.
            assertEquals(net, listOf(amount), rewards)
        }
    }

    @Test
    fun offerWallNeedsOfferWallsOnAndAnIronSourceKey() {
        // createOfferWall gives null while offerWall is false, and with an empty ironsourceKey
        // even when offerWall is true.
        AdManager.initialize(activity, base)
        assertNull(AdManager.createOfferWall(activity, null))
        AdManager.initialize(activity, base.copy(offerWall = true, ironsourceKey = ""))
        assertNull(AdManager.createOfferWall(activity, null))
        AdManager.initialize(activity, base.copy(offerWall = true))
        assertNotNull(AdManager.createOfferWall(activity, null))
    }
}
