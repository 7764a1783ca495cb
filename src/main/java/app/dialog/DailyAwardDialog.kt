/*
 * Shows a title-less award dialog from dialog_daily_award whose OK button only dismisses it. Its
 * onStart makes the window background transparent and sizes the window to 85% of the display
 * width. It then sets the zoom animation and passes the mainIcon view to AppHelpers.pulse with
 * 500.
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

class DailyAwardDialog(val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_daily_award)

        findViewById<View>(R.id.okBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@DailyAwardDialog.dismiss()
            }
        })
    }

    override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes

            val metrics = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)

            params.width = (metrics.widthPixels * 0.85).toInt()

            it.attributes.windowAnimations = R.style.zoomAnimation
            it.setAttributes(params)

            super.onStart()
            AppHelpers.pulse(findViewById(R.id.mainIcon), 500)
        }
    }
}
