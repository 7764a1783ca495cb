/*
 * Checks that the Glide fetcher for a bundled asset hands out a readable PNG stream and that
 * cleanup() closes it, so a later read throws.
 */
package app.image

import android.app.Application
import app.assets.AssetLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetStreamFetcherTest {
    @Test
    fun thePictureStreamIsClosedAtCleanup() {
        // CAT.png is read through AssetLoader from the app's assets.
        val fetcher = AssetStreamFetcher(AssetLoader(RuntimeEnvironment.getApplication()), "CAT.png")
        var stream: InputStream? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { stream = data }
            override fun onLoadFailed(e: Exception) = throw e
        })
        val end = System.currentTimeMillis() + 5_000
        // The callback may arrive later on another thread, so the stream is polled for up to five
        // seconds.
        while (stream == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(0x89, stream!!.read()) // the PNG signature's first byte
        fetcher.cleanup()
        assertThrows(Exception::class.java) { stream!!.read() }
    }
}
