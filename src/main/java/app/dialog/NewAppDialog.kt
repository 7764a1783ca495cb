/*
 * Offers to open the store page of another app, given by appPackage, in a title-less dialog. Later
 * dismisses the dialog. Try builds a market: link for the package, falls back to the web store
 * page when no activity handles that link, and then dismisses. ButtonClickListener reaches the
 * activity and package through the dialog it is given, which must be a NewAppDialog or the cast
 * throws.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.searchword.R
import app.AppHelpers

class NewAppDialog(val activity: Activity, val appPackage: String) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_new_app)

        findViewById<View>(R.id.laterBtn).setOnClickListener(ButtonClickListener(0, this))
        findViewById<View>(R.id.tryBtn).setOnClickListener(ButtonClickListener(1, this))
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

    class ButtonClickListener(val index: Int, val dialog: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> (dialog as NewAppDialog).dismiss()
                1 -> {
                    val activity = (dialog as NewAppDialog).activity
                    val appPackage = dialog.appPackage
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage))
                    // NO_HISTORY keeps the store screen off the back stack once it is left, and
                    // NEW_DOCUMENT with MULTIPLE_TASK starts it in its own task, apart from this
                    // app.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=$appPackage")
                            )
                        )
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
