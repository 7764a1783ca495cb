/*
 * Shows a swipeable three-slide tutorial in a title-less dialog, sized and animated like the other
 * dialogs here. SlidePagerAdapter supplies one page per drawable in slides. A page-change listener
 * relabels Next and hides Skip on the last slide. NavClickListener handles both buttons by reading
 * viewPager and slides back from the dialog, so viewPager must be set in onCreate before any click
 * arrives.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.belnodex.searchword.R

class HowToDialog(val activity: Activity) : Dialog(activity) {


    lateinit var viewPager: ViewPager
    lateinit var btnSkip: Button
    lateinit var btnNext: Button

    /**
     * The array order is the page order, and its size decides which page counts as last, both in
     * onPageSelected and in NavClickListener.
     */
    val slides = intArrayOf(R.drawable.howto_slide_1, R.drawable.howto_slide_2, R.drawable.howto_slide_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_how_to)

        viewPager = findViewById(R.id.view_pager)
        btnSkip = findViewById(R.id.btn_skip)
        btnNext = findViewById(R.id.btn_next)

        viewPager.setAdapter(SlidePagerAdapter(context, slides))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires on page changes only, so the first page's labels come from the layout; with
            // three slides, position 2 is the last.
            override fun onPageSelected(position: Int) {
                if (position == slides.size - 1) {
                    btnNext.setText(getContext().getString(R.string.end))
                    btnSkip.setVisibility(View.GONE)
                } else {
                    btnNext.setText(R.string.next)
                    btnSkip.setVisibility(View.VISIBLE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        btnSkip.setOnClickListener(
            NavClickListener(0, this)
        )
        btnNext.setOnClickListener(
            NavClickListener(1, this)
        )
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
        }
    }

    /**
     * Index 0 (Skip) dismisses. Index 1 (Next) moves from item 1 to item 2, but dismisses on item
     * 2 because 3 is not below the slide count of 3. Any other index does nothing.
     */
    class NavClickListener(val index: Int, val dialog: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> (dialog as HowToDialog).dismiss()
                1 -> {
                    val d = dialog as HowToDialog
                    val current = d.viewPager.currentItem
                    if (current + 1 < d.slides.size) d.viewPager.setCurrentItem(current + 1) else d.dismiss()
                }
            }
        }
    }
}
