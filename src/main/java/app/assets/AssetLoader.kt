/*
 * Reads bundled assets on the IO dispatcher: puzzle images from the res folder as open streams,
 * and the puzzle data file fully into bytes, which it passes with a derived key to
 * AppHelpers.decipher and returns as UTF-8 text.
 */
package app.assets

import android.content.Context
import com.google.common.io.ByteStreams
import app.AppHelpers
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetLoader(appContext: Context) {
    private val assets: android.content.res.AssetManager = appContext.assets

    /**
     * The caller must close the returned stream.
     */
    suspend fun openPuzzlePic(imageFullName: String) = withContext(Dispatchers.IO) {
        assets.open("res/$imageFullName")
    }

    suspend fun openPuzzlesFile() = withContext(Dispatchers.IO) {
        ByteStreams.toByteArray(assets.open("data.sar"))
                .let {
                    // decrypt the bundled puzzle data; the key's characters are shifted down by one first
                    try {
                        AppHelpers.decipher(it, "@9PUZ@".toCharArray().map { c -> (c - 1) }.joinToString("").toByteArray(Charsets.UTF_8))
                    } catch (e: UnsupportedEncodingException) {
                        // The safe call below then skips decoding, so the whole call returns null.
                        null
                    }
                }
                ?.toString(Charsets.UTF_8)
    }
}
