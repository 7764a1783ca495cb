/*
 * Glide model loader that turns an ImageSource into an InputStream by passing its imageId to an
 * AssetStreamFetcher, which opens the picture through AssetLoader.
 */
package app.image

import app.assets.AssetLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

class AssetImageLoader(private val assetLoader: AssetLoader) : ModelLoader<ImageSource, InputStream> {

    override fun buildLoadData(displayImage: ImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        val imageId = displayImage.imageId
        // The cache key is the imageId alone, so sources sharing an id share cached results
        // whatever the requested size or options.
        return ModelLoader.LoadData(
            ObjectKey(imageId),
            AssetStreamFetcher(assetLoader, imageId)
        )
    }

    /**
     * Accepts every ImageSource, so no other loader is consulted for this model type.
     */
    override fun handles(displayImage: ImageSource): Boolean = true

    class Factory(private val assetLoader: AssetLoader) : ModelLoaderFactory<ImageSource, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageSource, InputStream> {
            return AssetImageLoader(assetLoader)
        }

        override fun teardown() {}
    }
}
