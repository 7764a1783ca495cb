package app.feeder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The splash screen's coroutine: waits until the feeder is done, the data filled or a step
 * failed, then calls openMainCallback in the launching scope. Once that scope is cancelled the
 * callback never runs.
 */
class FeedingCoroutine(
    private val feeder: Feeder,
    private val openMainCallback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCancellableCoroutine<Unit> { continuation ->
            feeder.startFeeding { continuation.resume(Unit) }
        }
        openMainCallback()
    }
}
