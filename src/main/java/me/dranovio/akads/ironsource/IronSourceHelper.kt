/*
 * Sets global IronSource options and builds a smart-size banner inside a given container.
 * initialize only sets the user id and metadata, while setupBanner initializes the banner unit
 * itself before it creates and loads the banner.
 */
package me.dranovio.akads.ironsource

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout

import me.dranovio.akads.AllBannerListener

object IronSourceHelper {


    fun initialize(appContext: Context, isTaggedForChildDirectedTreatment: Boolean) {
        IronSource.setUserId(IronSource.getAdvertiserId(appContext))
        IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL")
        // The child-directed flag is passed as the string "true" or "false", since metadata values
        // are strings.
        IronSource.setMetaData("AdMob_TFCD", if (isTaggedForChildDirectedTreatment)  "true" else "false")
    }


    fun setupBanner(activity: Activity, container: ViewGroup, appKey: String){
        IronSource.init(activity, appKey, IronSource.AD_UNIT.BANNER)
        val banner: IronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.SMART)
        // Index 0 places the banner before the container's existing children.
        container.addView(banner,0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        banner.bannerListener = AllBannerListener
        IronSource.loadBanner(banner)
    }
}
