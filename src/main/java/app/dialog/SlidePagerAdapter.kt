/*
 * Backs the tutorial ViewPager with one FrameLayout per drawable id in slides, shown as that
 * page's background.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter

class SlidePagerAdapter(
    var context: Context,
    var slides: IntArray
) :
    PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity check matches a
        // view to its page.
        return view === obj
    }

    override fun getCount(): Int {
        return slides.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = FrameLayout(context)
        view.setBackgroundResource(slides[position])
        container.addView(view)
        return view
    }

    /**
     * Undoes instantiateItem by removing the view that served as the page key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }
}
