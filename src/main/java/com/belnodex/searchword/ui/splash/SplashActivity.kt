/*
 * Shows the splash layout, configures Firebase Remote Config, builds an AdsConfig from its keys
 * and initializes AdManager, then launches a FeedingCoroutine that opens MainActivity. The
 * activity is its own coroutine scope, and onDestroy cancels it so the feeding work ends with the
 * screen. The fetch runs asynchronously, so the values read right after it starts come from the
 * config already activated or from the XML defaults.
 */
package com.belnodex.searchword.ui.splash

import android.content.Intent
import android.os.Bundle
import app.feeder.Feeder
import app.feeder.FeedingCoroutine
import app.feeder.FetchCompleteListener
import app.ui.base.BaseFullscreenActivity
import com.belnodex.searchword.R
import com.belnodex.searchword.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.dranovio.akads.AdManager
import me.dranovio.akads.AdsConfig
import org.koin.android.ext.android.getKoin

class SplashActivity : BaseFullscreenActivity(), CoroutineScope {
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines of this scope;
     * the Main dispatcher lets the callback start activities directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * Resolved from Koin on first access, which happens on the main thread in onCreate, so the
     * lazy uses no locking.
     */
    private val feeder by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Feeder>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // 3600 seconds means a fetch within an hour of the last successful one is served from the
        // cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // Defaults give every key read below a value before any fetch has completed.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Binding the listener to this activity removes it when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, FetchCompleteListener.instance)

        val adsConfig = AdsConfig(
            isAdActive = remoteConfig.getBoolean("ad_active"),
            isChildDt = remoteConfig.getBoolean("ad_child_directed_treatment"),
            offerWall = remoteConfig.getBoolean("ad_offer_wall"),
            bannerNet = remoteConfig.getString("ad_banner"),
            interstitialNet = remoteConfig.getString("ad_interstitial_primary"),
            secondaryInterstitialNet = remoteConfig.getString("ad_interstitial_secondary"),
            rewardedNet = remoteConfig.getString("ad_rewarded_primary"),
            secondaryRewardedNet = remoteConfig.getString("ad_rewarded_secondary"),
            interDelay = remoteConfig.getLong("ad_interstitial_delay"),
            bannerMaxClicks = remoteConfig.getLong("ad_banner_max_clicks"),
            appodealKey = remoteConfig.getString("appodeal_key"),
            ironsourceKey = remoteConfig.getString("ironsource_key"),
            admobBannerId = remoteConfig.getString("admob_banner_id"),
            admobInterstitialId = remoteConfig.getString("admob_interstitial_id"),
            admobRewardedId = remoteConfig.getString("admob_rewarded_id"),
            maxBannerId = remoteConfig.getString("max_banner_id"),
            maxInterstitialId = remoteConfig.getString("max_interstitial_id"),
            maxRewardedId = remoteConfig.getString("max_rewarded_id")
        )

        // AdManager must be initialized before the feeding coroutine runs, since that coroutine
        // opens the main screen.
        AdManager.initialize(this, adsConfig)
        // The callback starts MainActivity and then finishes the splash, so Back does not return
        // to it.
        launch(
            block = FeedingCoroutine(
                feeder,
                openMainCallback = { startActivity(Intent(this, MainActivity::class.java)).also { finish() }
                   }
            )
        )
    }

    override fun onDestroy() {
        // Cancelling the scope stops the feeding coroutine, so the callback does not fire after
        // the activity is destroyed.
        cancel()
        super.onDestroy()
    }

}
