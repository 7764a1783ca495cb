/*
 * Starts the app with AppTest's startApp and checks three effects of the splash screen: the intent
 * it ends with targets MainActivity, the database holds eight puzzle ids, and the first main-menu
 * button reads Play.
 */
package com.belnodex.searchword.ui.splash

import android.widget.Button
import com.belnodex.searchword.AppTest
import com.belnodex.searchword.R
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SplashActivityTest : AppTest() {
    @Test
    fun splashFillsTheDatabaseAndOpensTheMainMenu() {
        val next = startApp()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(8, runBlocking { koin.get<Database>().puzzleStore().getAllIds() }.size)
        assertEquals("Play", open<MainActivity>(next).findViewById<Button>(R.id.btn1).text)
    }
}
