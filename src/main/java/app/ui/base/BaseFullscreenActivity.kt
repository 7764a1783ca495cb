package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.AppHelpers

/**
 * Base of the app's screens: an AppCompatActivity shown fullscreen, with no status or navigation
 * bar while it has focus.
 */
abstract class BaseFullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /** Shows text for a long while over the screen. */
    fun snackLong(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    /** The pulse that the dialogs' icons play, on any view of the screen. */
    fun View.bounce(duration: Int) = AppHelpers.pulse(this, duration)
}
