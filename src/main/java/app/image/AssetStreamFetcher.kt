/*
 * Glide data fetcher that opens one puzzle picture in a coroutine and hands the stream to Glide's
 * callback. The stream is kept in a field so cleanup can close it once Glide is done with it.
 */
package app.image

import app.assets.AssetLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.InputStream

class AssetStreamFetcher(private val assetLoader: AssetLoader, private val imageId: String) : DataFetcher<InputStream> {
    private var stream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        GlobalScope.launch {
            try {
                stream = assetLoader.openPuzzlePic(imageId)
                callback.onDataReady(stream)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }
    }

    override fun cleanup() {
        stream?.close()
    }

    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
