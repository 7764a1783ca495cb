/*
 * Shows a title-less notice from dialog_locked whose OK button only dismisses it, while onStart
 * applies a transparent background, 85% of the display width and the zoom animation.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.searchword.R

class LockedDialog(val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_locked)

        findViewById<View>(R.id.okBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@LockedDialog.dismiss()
            }
        })
    }
    override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes

            val metrics = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)

            // For a 1080-pixel-wide display this gives 918 pixels.
            params.width = (metrics.widthPixels * 0.85).toInt()

            // it.attributes is the same LayoutParams object as params, so the animation set here
            // goes out together with the width in setAttributes.
            it.attributes.windowAnimations = R.style.zoomAnimation
            it.setAttributes(params)

            super.onStart()
        }
    }
}
