/*
 * Registers a Glide loader that turns ImageSource models into InputStreams through
 * AssetImageLoader, built on an AssetLoader for the given context. Glide requests given an
 * ImageSource resolve through it, and applyOptions keeps Glide's defaults.
 */
package com.belnodex.searchword.image

import android.content.Context
import app.assets.AssetLoader
import app.image.AssetImageLoader
import app.image.ImageSource
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

@GlideModule
class AGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after any already registered for these types instead of
        // replacing them.
        registry.append<ImageSource, InputStream>(ImageSource::class.java,
                InputStream::class.java,
                AssetImageLoader.Factory(AssetLoader(context)))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {

    }
}
