package app

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.anim.ScaleResetListener

/**
 * Small helpers of the app: pulse is what the dialogs' icons and View.bounce play; decipher is
 * where the bundled puzzle file would be deciphered. This project ships data.sar as plain JSON
 * and writes no decoder, so decipher hands the bytes back as given.
 */
object AppHelpers {
    fun pulse(view: View, duration: Int) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f)
        ).apply {
            this.duration = duration.toLong()
            addListener(ScaleResetListener(view))
            start()
        }
    }

    fun decipher(data: ByteArray, key: ByteArray): ByteArray = data
}
