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
     * SupervisorJob keeps one failing child from cancelling the rest, and Main lets callbacks
     * touch views and start activities.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * No locking is needed because this is only read from onCreate on the main thread.
     */
    private val configLazy by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Feeder>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener is tied to this activity, so it is dropped when the activity stops.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, FetchCompleteListener.instance)

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // These are read right after the fetch starts, so they reflect earlier activated values or
        // defaults, not this fetch.
        val adsConfig = AdsConfig(
            adActive = remoteConfig.getBoolean("ad_active"),
            adRestrictTreatment = remoteConfig.getBoolean("ad_child_directed_treatment"),
            adOfferwall = remoteConfig.getBoolean("ad_offer_wall"),
            adBannerProvider = remoteConfig.getString("ad_banner"),
            adInterstitialPrimary = remoteConfig.getString("ad_interstitial_primary"),
            adInterstitialSecondary = remoteConfig.getString("ad_interstitial_secondary"),
            adVideoPrimary = remoteConfig.getString("ad_rewarded_primary"),
            adVideoSecondary = remoteConfig.getString("ad_rewarded_secondary"),
            adInterstitialDelay = remoteConfig.getLong("ad_interstitial_delay"),
            adBannerMaxClicks = remoteConfig.getLong("ad_banner_max_clicks"),
            appodeal_Key = remoteConfig.getString("appodeal_key"),
            ironSource_Key = remoteConfig.getString("ironsource_key"),
            aDMOB_Banner_ID = remoteConfig.getString("admob_banner_id"),
            aDMOB_interstitial_ID = remoteConfig.getString("admob_interstitial_id"),
            aDMOB_rewarded_ID = remoteConfig.getString("admob_rewarded_id"),
            max_Banner_ID = remoteConfig.getString("max_banner_id"),
            max_interstitial_ID = remoteConfig.getString("max_interstitial_id"),
            max_rewarded_ID = remoteConfig.getString("max_rewarded_id")
        )

        // Ads are set up before the feeding coroutine starts, so they are ready before
        // MainActivity opens.
        AdManager.initialize(this, adsConfig)
        launch(
            block = FeedingCoroutine(
                configLazy,
                openMainCallback = { startActivity(Intent(this, MainActivity::class.java)).also { finish() }
                   }
            )
        )
    }

    override fun onDestroy() {
        // Cancelling first stops the feeding coroutine, so it cannot open MainActivity after this
        // activity is gone.
        cancel()
        super.onDestroy()
    }

}
