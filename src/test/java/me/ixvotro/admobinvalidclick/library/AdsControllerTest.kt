/*
 * Tests AdsController's click limits, loading wait and server settings in a Robolectric activity.
 * builder gives every controller one banner id and one interstitial id, a limit of two clicks and
 * 60 s timers for each, and no loading wait. Tests move ShadowSystemClock past a timer, or change
 * fields of ads.builder after build. The number of shown dialogs counts interstitials. The last
 * test serves settings from a local HTTP server, and the controller fetches them on an AsyncTask
 * executor that the test steps by hand.
 */
package me.ixvotro.admobinvalidclick.library

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

// Instrumented, so that AdsController's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["me.ixvotro.admobinvalidclick.library"])
class AdsControllerTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The durations and the loading timer are in seconds, matching the 60 s clock moves and the 90
     * s wait below. setLoadingTimer(0) lets an interstitial show with no wait.
     */
    private fun builder() = AdsController.Builder(activity)
        .setBannerIDList(listOf("banner")).setInterstitialIDList(listOf("inter"))
        .setBannerMaxClick(2).setInterstitialMaxClick(2)
        .setBannerDuration(60).setInterstitialDuration(60).setLoadingTimer(0)

    private fun dialogs() = ShadowDialog.getShownDialogs().size

    @Test
    fun bannerClicksBlockForTheBannerTimerThenShowBannerResetsThem() {
        val ads = builder().build()
        val layout = RelativeLayout(activity)
        ads.showBanner(layout)
        idle()
        ads.showBanner(layout)          // shown again, as on each resume
        ads.mAdView.loadAd(AdRequest.Builder().build()) // and refreshed
        idle()
        // Showing twice and reloading still leaves a single banner in the layout.
        assertEquals(1, layout.childCount)
        // The second click reaches the limit of 2 and removes the banner.
        repeat(2) { layout.getChildAt(0).performClick() }
        assertEquals(0, layout.childCount)
        assertTrue(ads.isBannerClickLimited)
        // While the 60 s banner timer runs, showBanner adds nothing.
        ads.showBanner(layout)
        idle()
        assertEquals(0, layout.childCount)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        // Once the timer has passed, showBanner adds the banner back right away and resets
        // bannerNumClick in tinyDB to 0.
        ads.showBanner(layout)
        assertEquals(1, layout.childCount)
        assertEquals(0, ads.tinyDB.getInt("bannerNumClick", -1))
    }

    @Test
    fun interstitialClicksBlockForTheInterTimerThenShowInterstitialResetsThem() {
        val ads = builder().build()
        // Each round shows an interstitial and clicks its content view, so two rounds reach the
        // limit.
        repeat(2) {
            ads.showInterstitial(null, 1)
            idle()
            (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        }
        assertTrue(ads.isInterstitialClickLimited)
        // While blocked, no dialog is added to the two already shown.
        ads.showInterstitial(null, 1)
        idle()
        assertEquals(2, dialogs())
        // With a next activity named, a blocked call still starts android.app.ListActivity,
        // without showing an ad.
        ads.builder.nextActivitiesName = listOf("android.app.ListActivity")
        ads.showInterstitial(null, 1)   // still blocked: no ad, but the user moves on
        assertEquals(2, dialogs())
        assertEquals("android.app.ListActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        // Once the 60 s interstitial timer has passed, a third interstitial shows.
        ads.showInterstitial(null, 1)
        idle()
        assertEquals(3, dialogs())
    }

    @Test
    fun loadingTimerShowsTheWaitAndAutoMoveOpensTheNextActivityByPosition() {
        // The first call shows an ad at once and starts the 90 s wait for the next one.
        val ads = builder().setLoadingTimer(90).setShowProgressBar(true).build()
        val view = View(activity)
        ads.showInterstitial(view, 1)
        idle()
        // About 30.5 s after the ad showed, 59.5 s of the 90 are left, shown rounded down.
        ShadowSystemClock.advanceBy(Duration.ofMillis(30_500))
        ads.showInterstitial(view, 1)
        assertEquals("An ad will be showing after 59s", ShadowToast.getTextOfLatestToast())
        // The view passed in is disabled during the wait. After 60 s of looper time the wait has
        // ended, the view is enabled again and the second ad is shown.
        assertFalse(view.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(view.isEnabled)
        assertEquals(2, dialogs())

        ads.builder.showProgressBar = false
        ads.builder.nextActivitiesName = listOf("android.app.Activity", "android.app.ListActivity")
        // Position counts from 1: position 2 picks the second name, android.app.ListActivity, just
        // as position 1 picked the only name above.
        ads.showInterstitial(null, 2)
        assertEquals("android.app.ListActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun serverSettingsReplaceTheBuildersAndABadAnswerLeavesThem() {
        // The first answer is cut-off JSON, so parsing it fails.
        var answer = "{\"bannerMaxNum\": 5"
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ads") { exchange ->
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The paused executor holds the settings fetch until runAll, so the test decides when the
        // settings arrive.
        val executor = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(executor)
        val url = "http://127.0.0.1:${server.address.port}/ads"
        // Builds a controller, runs the queued fetch and then the main looper, and returns the
        // controller's builder.
        fun synced() = builder().setServerURL(url).build().builder.also { executor.runAll(); idle() }
        try {
            val kept = synced()
            // After the bad answer the builder keeps its own values: bannerMaxNum 2 and the single
            // banner id.
            assertEquals(listOf(2, listOf("banner")), listOf(kept.bannerMaxNum, kept.bannerIdLists))
            answer = """{"limitAdmobBannerClicks":false,"limitAdmobInterClicks":false,"interMaxNum":4,
                "bannerMaxNum":5,"interTimer":6,"bannerTimer":7,"testAds":true,"loadingTimer":8,"showProgressBar":true,
                "autoMoveActivities":false,"bannerIdLists":["b1","b2"],"interIdLists":["i1"],"nextActivitiesName":["a.B"]}"""
            // The full answer replaces every listed field, for example bannerMaxNum 5 instead of
            // 2, and both id lists.
            val b = synced()
            assertEquals(
                listOf(false, false, 4, 5, 6, 7, true, 8, true, false, listOf("b1", "b2"), listOf("i1"), listOf("a.B")),
                listOf(b.limitAdmobBannerClicks, b.limitAdmobInterClicks, b.interMaxNum, b.bannerMaxNum, b.interTimer,
                    b.bannerTimer, b.testAds, b.loadingTimer, b.showProgressBar, b.autoMoveActivities, b.bannerIdLists,
                    b.interIdLists, b.nextActivitiesName)
            )

            // Settings that arrive after a banner shows replace it with a banner of theirs.
            val ads = builder().setServerURL(url).build()
            val layout = RelativeLayout(activity)
            ads.showBanner(layout)
            idle()
            // The fetch runs only after the first banner is already in the layout.
            executor.runAll()
            idle()
            // The layout then holds exactly one child, the controller's current mAdView.
            assertEquals(listOf<View>(ads.mAdView), (0 until layout.childCount).map { layout.getChildAt(it) })
        } finally {
            // stop(0) sits in finally, so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}
