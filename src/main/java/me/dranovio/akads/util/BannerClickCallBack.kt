package me.dranovio.akads.util

/**
 * Told of every banner click on any network (AllBannerListener); AdManager counts them.
 */
interface BannerClickCallBack {

    fun onClick()
}
