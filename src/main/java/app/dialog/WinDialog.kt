/*
 * Shows a title-less win dialog from dialog_win, sized, animated and with its icon pulsed like the
 * award dialog. Next runs the onNextClicked callback given by the caller and then dismisses.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.searchword.R
import app.AppHelpers

class WinDialog(
    val activity: Activity,
    val onNextClicked: () -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_win)

        findViewById<View>(R.id.nextBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The callback runs before dismiss, so it runs while the dialog is still showing;
                // if it throws, the dialog stays open.
                this@WinDialog.onNextClicked()
                this@WinDialog.dismiss()
            }
        })
    }

    override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes

            val metrics = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)

            // 85% of the display width, which is 918 pixels on a 1080-pixel display.
            params.width = (metrics.widthPixels * 0.85).toInt()

            it.attributes.windowAnimations = R.style.zoomAnimation
            it.setAttributes(params)

            super.onStart()
            AppHelpers.pulse(findViewById(R.id.mainIcon), 500)
        }
    }
}
