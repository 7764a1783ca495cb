/*
 * Wraps IronSource interstitials behind InterstitialHolder. Construction initializes the unit,
 * installs a listener and starts the first load, and the listener loads again after every close,
 * so the next ad starts loading as soon as the last one is dismissed.
 */
package me.dranovio.akads.ironsource

import androidx.appcompat.app.AppCompatActivity

import com.ironsource.mediationsdk.IronSource

import androidx.lifecycle.LifecycleObserver

import me.dranovio.akads.util.InterstitialHolder

class IronSourceInterstitialHolder(val activity: AppCompatActivity, val appKey: String) : LifecycleObserver,
    InterstitialHolder
{
    init {
        activity.lifecycle.addObserver(this)
        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.setInterstitialListener(object : IronSourceInterstitialListener(){
            override fun onInterstitialAdClosed(){
                super.onInterstitialAdClosed()
                IronSource.loadInterstitial()
            }
        })
        IronSource.loadInterstitial()
    }

    override fun showInterstitial(): Boolean {
        // Returns false without showing anything when no ad has finished loading yet.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
            return  true
        }
        return false
    }


}
