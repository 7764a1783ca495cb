package com.belnodex.searchword

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.belnodex.searchword.data.local.Database
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import java.time.Duration
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as a phone starts it: its App class, Koin modules, launcher activity and screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val koin get() = KoinContextHandler.get()

    @After
    fun stopApp() {
        Glide.tearDown()
        koin.get<Database>().close()
        stopKoin()
    }

    /** Runs the main looper, its clock keeping up with real time, until done() holds. */
    fun loopUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Launches the manifest's launcher activity and returns the intent it opens when the splash is done. */
    fun startApp(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        var next: Intent? = null
        loopUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertTrue(splash.isFinishing)
        return next!!
    }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }
}
