/*
 * Builds the coin store's reward rows, each added through addStoreItem after super.onCreate has
 * set the content view. Progress lives in SharedPreferences through delegated properties. Once the
 * share flag is set, the rate flag is true, or a visit counter reaches its limit, that row is left
 * out the next time the dialog is created. Share and visit progress only counts if a network
 * connection is reported when the row is tapped. When no install link is configured or its visits
 * are used up, an offer wall row replaces it if an offer wall was supplied.
 */
package app.store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.user.UserManager
import app.data.puzzle.PreferenceDelegate
import app.dialog.RateDialog
import com.belnodex.searchword.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dranovio.akads.Advertiser
import me.dranovio.akads.OfferWall
import me.dranovio.akads.util.OnRewardedListener
import java.util.Locale

/**
 * Main store dialog
 */

class CoinStoreDialog(
    private val activity: Activity,
    private val user: UserManager,
    private val rewardListener: OnRewardedListener,
    private val prefs: SharedPreferences,
    private val advertiser: Advertiser,
    private val offerWall: OfferWall?
) : BaseStoreDialog(activity) {

    /**
     * Each delegate reads and writes prefs under its key, so values persist across dialog
     * instances. The counters default to 0 and the flags to false.
     */
    private var visitFbCounter by PreferenceDelegate(prefs, "_visitFb", 0)
    private var visitCpiCounter by PreferenceDelegate(prefs, "_visitCpi", 0)
    private var rated by PreferenceDelegate(prefs, "_rate", false)
    private var shared by PreferenceDelegate(prefs, "_shareApp", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Video
        addStoreItem(
            R.drawable.ic_store_video,
            R.string.store_video,
            5
        ) {
            advertiser.showRewardedAd()
            dismiss()
        }

        // Share
        if(!shared)
            addStoreItem(
                R.drawable.ic_store_share,
                R.string.store_share,
                20
            ) {
                // Share
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Puzzle App")
                val shareBody =
                    "http://play.google.com/store/apps/details?id=" + activity.packageName
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

                val pm = activity.packageManager
                // If a Facebook app is among the text share targets, the intent is pinned to that
                // package. Otherwise every text handler stays available in the chooser.
                val activityList = pm.queryIntentActivities(sharingIntent, 0)
                for (app in activityList) {
                    val packageName: String = app.activityInfo.packageName
                    val lowerPackage = packageName.lowercase(Locale.getDefault())
                    if (lowerPackage.contains("com.facebook.katana")) {
                        sharingIntent.setPackage(app.activityInfo.packageName)
                        break
                    }
                }

                activity.startActivity(Intent.createChooser(sharingIntent, "Share"))
                // The 20 coin reward is paid and the flag saved only when a connection is active
                // or connecting. An offline tap leaves the share row offered next time.
                if (!shared) {
                    val cm =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    val isConnected = activeNetwork?.isConnectedOrConnecting == true
                    if (isConnected) {
                        rewardListener.onRewarded(20)
                        shared = true
                    }
                }
                dismiss()
            }

        // Rate app
        if (!rated)
            addStoreItem(
                R.drawable.ic_store_rate,
                R.string.store_rate,
                20
            ) {
                // Rate app
                RateDialog(activity, rewardListener, prefs).show()
                dismiss()
            }

        // Visit Facebook page
        if (visitFbCounter < 2)
            addStoreItem(
                R.drawable.ic_store_facebook,
                R.string.store_facebook,
                20
            ) {
                // Visit Facebook page
                val facebookUrl = activity.getString(R.string.facebook_page_url)
                val facebookID = activity.getString(R.string.facebook_page_id)
                val intent = Intent(Intent.ACTION_VIEW)
                try {
                    intent.data = Uri.parse("fb://page/$facebookID")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    intent.data = Uri.parse(facebookUrl)
                    activity.startActivity(intent)
                }

                // Update counter
                val cm =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                val isConnected = activeNetwork?.isConnectedOrConnecting == true
                if (isConnected) {
                    visitFbCounter += 1
                    if (visitFbCounter == 2)
                        rewardListener.onRewarded(25)
                }
            }

        // CPI
        val cpiLink: String = FirebaseRemoteConfig.getInstance().getString("ad_cpi_link")
        // If the user manager does not report the current link as seen, the counter restarts at 0,
        // so a different link from remote config gets three fresh visits.
        if (!user.isSeen(cpiLink)) visitCpiCounter = 0

        // An empty remote config value hides the install row.
        if (cpiLink.isNotEmpty() && visitCpiCounter < 3) {
            addStoreItem(
                R.drawable.ic_store_install,
                R.string.store_install,
                25
            ) {
                // Visit Link
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cpiLink)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "No application can handle this request. Please install a web browser or check your URL.",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }

                // Update counter
                val cm =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                val isConnected = activeNetwork?.isConnectedOrConnecting == true
                // The first connected visit marks the link as seen, so the counter is not reset on
                // later openings. The third visit pays 25, and after that the row is no longer
                // built.
                if (isConnected) {
                    visitCpiCounter += 1
                    if (visitCpiCounter == 1)
                        user.markSeen(cpiLink)
                    if (visitCpiCounter == 3)
                        rewardListener.onRewarded(25)
                }
            }
        } else if (offerWall != null) {
            // An amount of 0 leaves the amount label blank, and the dialog stays open after the
            // offer wall is shown.
            addStoreItem(
                R.drawable.ic_store_install,
                R.string.store_install,
                0
            ) {
                offerWall.showOfferWall()
            }
        }
    }
}
