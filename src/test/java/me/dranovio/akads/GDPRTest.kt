/*
 * Runs GDPR.resolveUserConsent as a bare coroutine and collects its result in a callback. The test
 * checks that the first call opens ConsentActivity and ends with the form's answer, and that a
 * second call ends with the stored answer without starting any activity.
 */
package me.dranovio.akads

import android.app.Application
import android.os.Looper
import com.explorestack.consent.ConsentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GDPRTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts resolveUserConsent and runs the main looper; the result is null while the form is open. */
    private fun resolve(result: (Boolean) -> Unit) {
        // startCoroutine with EmptyCoroutineContext runs the block on the calling thread until it
        // suspends. getOrThrow rethrows any failure into the test.
        suspend { GDPR(app, "appodeal-key").resolveUserConsent() }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result(it.getOrThrow()) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun consentComesFromTheFormFirstAndThenFromTheStoredChoice() {
        // checkActivities makes startActivity fail for activities that cannot be resolved, so the
        // form's launch must go to a declared activity.
        shadowOf(app).checkActivities(true)
        var fromForm: Boolean? = null
        resolve { fromForm = it }
        assertNull(fromForm)
        // The form is built from the very intent that was started, so whatever the intent carries
        // reaches the activity.
        val form = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Clicking android.R.id.button2 resumes the suspended call with false.
        form.findViewById<android.view.View>(android.R.id.button2).performClick()
        assertEquals(false, fromForm)

        var stored: Boolean? = null
        resolve { stored = it }
        assertEquals(false, stored)
        // The stored choice answers at once, and no second form is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
