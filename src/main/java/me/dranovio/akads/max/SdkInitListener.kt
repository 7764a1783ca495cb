/*
 * Receives the SDK start-up callback from MaxHelper.initialize and ignores the configuration.
 */
package me.dranovio.akads.max

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

object SdkInitListener : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
    }
}
