/*
 * Asks the player to rate the app in a title-less dialog 65% of the display wide. Later dismisses
 * the dialog. The other button opens this app's own store page with the same market-then-web
 * fallback. It may then pay a one-time reward through onRewardedListener and record that in rated
 * before dismissing. rated is a delegated property over prefs with key "_rate" and default false.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import app.data.puzzle.PreferenceDelegate
import com.belnodex.searchword.R
import app.AppHelpers
import me.dranovio.akads.util.OnRewardedListener

class RateDialog(
    val activity: Activity,
    val onRewardedListener: OnRewardedListener,
    val prefs: SharedPreferences
) : Dialog(activity) {

    /**
     * Shared with ButtonClickListener, which reads it to decide on the reward and sets it to true
     * after paying.
     */
    private var rated: Boolean by PreferenceDelegate(prefs, "_rate", false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_rate)

        findViewById<View>(R.id.laterBtn).setOnClickListener(
            ButtonClickListener(0, this)
        )
        findViewById<View>(R.id.ofcBtn).setOnClickListener(
            ButtonClickListener(
                1, this
            )
        )
    }

    override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes

            val metrics = DisplayMetrics()
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics)

            // Narrower than the other dialogs: a 1080-pixel display gives 702 pixels.
            params.width = (metrics.widthPixels * 0.65).toInt()

            it.attributes.windowAnimations = R.style.zoomAnimation
            it.setAttributes(params)

            super.onStart()
            AppHelpers.pulse(findViewById(R.id.mainIcon), 500)
        }
    }

    class ButtonClickListener(val index: Int, val dialog: Any) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> (dialog as RateDialog).dismiss()
                1 -> {
                    val activity = (dialog as RateDialog).activity
                    // The store link targets this app itself, unlike NewAppDialog, which is given
                    // a package.
                    val packageName = activity.getPackageName()
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
                    )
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
                                Uri.parse(
                                    "http://play.google.com/store/apps/details?id=$packageName"
                                )
                            )
                        )
                    }

                    // The reward is granted only once, and only when a network is available
                    if (dialog.rated != true) {
                        // getActiveNetworkInfo returns null when there is no default network, and
                        // a network that is still connecting passes the check.
                        val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connMgr.getActiveNetworkInfo()
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                            // Paid right after the store is launched, whether or not a rating is
                            // left. With no network, rated stays false, so a later tap can still
                            // pay the 20.
                            dialog.onRewardedListener.onRewarded(20)
                            dialog.rated = true
                        }
                    }

                    dialog.dismiss()
                }
            }
        }
    }
}
