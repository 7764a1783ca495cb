/*
 * Builds the main menu screen: it plays the intro sound, binds the sound toggle to the stored
 * sound state, and gives the logo and the three buttons ButtonClickListener instances with action
 * codes 0 to 3. Each launch then raises the open counter and records the open time. On a new day
 * it shows exactly one dialog, either a promoted-app dialog or the daily award with its coins.
 */
package com.belnodex.searchword.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ToggleButton
import app.sound.SoundManager
import app.ui.base.BaseFullscreenActivity
import app.dialog.DailyAwardDialog
import app.dialog.NewAppDialog
import app.user.UserManager
import com.belnodex.searchword.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.android.inject
import p.a.d

class MainActivity : BaseFullscreenActivity() {
    companion object {
        /**
         * Tries the store app's market URI first; if no activity handles it, opens the same
         * developer page over http in any app that can view it.
         */
        fun openDeveloperPage(activity: MainActivity) {
            val uri = Uri.parse("market://developer?id=example-dev")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // NO_HISTORY keeps the store out of this task's back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task entry.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
            }

            try {
                activity.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=example-dev")
                    )
                )
            }
        }
    }

    //Managers
    private val soundManager by inject<SoundManager>()
    private val userManager by inject<UserManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val overlay = d.a(this)

        // The logo gets the overlay as its target because action 0 casts its target to that type
        // rather than to MainActivity.
        findViewById<ImageView>(R.id.logo).setOnClickListener(ButtonClickListener(0, overlay))

        soundManager.playSound("sIntro")
        findViewById<ToggleButton>(R.id.soundSwitch).run {
            // The saved state is applied before the listener is attached, so this first assignment
            // does not write the same value back to soundManager.
            isChecked = soundManager.soundState
        }
        findViewById<ToggleButton>(R.id.soundSwitch).run {
            setOnCheckedChangeListener { _, isChecked ->
                soundManager.soundState = isChecked
            }
        }

        findViewById<Button>(R.id.btn1).setOnClickListener(ButtonClickListener(1, this))
        findViewById<Button>(R.id.btn2).setOnClickListener(ButtonClickListener(2, this))
        findViewById<Button>(R.id.btn3).setOnClickListener(ButtonClickListener(3, this))

        // --- مدیریت آمار بازگشت و جایزه روزانه ---
        userManager.run {
            val count = openCounter
            openCounter = count + 1
            // The cap tests the value read before incrementing: a stored 5 becomes 6, and a stored
            // count above 999 is set to 999.
            if (count > 999) openCounter = 999
            lastOpenTime = System.currentTimeMillis()
        }

        if (userManager.isNewDay) {
            // گام ۱: آخرین وضعیت کانفیگ در Firebase را بگیر
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val newAppUrl = remoteConfig.getString("ad_app_package")

            // گام ۲: شرط‌های نمایش تبلیغات را بررسی کن
            val shouldShowAd =
                userManager.openCounter > 5 &&
                        newAppUrl.isNotEmpty() &&
                        !userManager.isSeen(newAppUrl)

            if (shouldShowAd) {
                NewAppDialog(this, newAppUrl).show()
                // Marking the package as seen after showing it keeps the same promoted app from
                // being offered again on later new days.
                userManager.markSeen(newAppUrl)
            } else {
                DailyAwardDialog(this).show()
                userManager.addCoins(5)
            }
        }
    }
}
