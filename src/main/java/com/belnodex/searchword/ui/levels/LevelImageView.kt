/*
 * Image view whose height is always recomputed from its measured width at a fixed ratio.
 */
package com.belnodex.searchword.ui.levels

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LevelImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newW = measuredWidth
        // A width of 300 gives 300 * 0.644 = 193.2, which toInt truncates to 193.
        val newH = (newW * 0.644f).toInt()
        setMeasuredDimension(newW, newH)
    }
}
