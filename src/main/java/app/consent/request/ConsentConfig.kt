package app.consent.request

import android.content.Context
import java.util.concurrent.Executor

/**
 * What a consent check needs: the store of the last send, the executor that posts, the client that
 * hears the outcome and the app's asset key.
 */
class ConsentConfig(val context: Context, val store: ConsentStore, val executor: Executor, val client: ConsentClient, val assetKey: String)
