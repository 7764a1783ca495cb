/*
 * Provides a store dialog shell that subclasses fill with tappable rows. onCreate sets the store
 * layout and wires the close button. onStart sizes the window. addStoreItem looks up the container
 * in the content view, so subclasses must call it after super.onCreate. Each row gets an icon, a
 * label, an optional amount and the caller's click handler.
 */
package app.store

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belnodex.searchword.R
import com.belnodex.searchword.ui.views.SquareImageView

abstract class BaseStoreDialog(private val activity: Activity) : Dialog(activity) {

    /**
     * Rows appear in the order of the calls. An amount of zero or less leaves the amount text
     * blank, so 0 shows nothing while 20 shows "20".
     */
    fun addStoreItem(
        itemIco: Int,
        itemTextId: Int,
        amount: Int,
        customAction: (View) -> Unit
    ) {

        // Passing the container with attachToRoot false gives the row the container's layout
        // params without attaching it, and the explicit addView below attaches it once.
        val storeItem =
            LayoutInflater.from(context).inflate(
                R.layout.item_add_coin,
                findViewById<LinearLayout>(R.id.storeContainer),
                false
            )

        storeItem.findViewById<ImageView>(R.id.itemIco).setImageResource(itemIco)
        storeItem.findViewById<TextView>(R.id.itemText).setText(context.getString(itemTextId))
        storeItem.findViewById<TextView>(R.id.itemAmount).text =
            if (amount > 0) amount.toString() else ""

        // Add item to container
        findViewById<LinearLayout>(R.id.storeContainer).addView(storeItem)

        // Item action
        storeItem.setOnClickListener(customAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_store)
        findViewById<SquareImageView>(R.id.xBtn).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is 92% of the screen width, truncated to an int, so 1080 px gives 993 px.
        params.width = (displayMetrics.widthPixels * .92).toInt()
        params.windowAnimations = R.style.zoomAnimation
        window.attributes = params
        super.onStart()
    }
}
