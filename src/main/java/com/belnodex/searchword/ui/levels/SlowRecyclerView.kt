package com.belnodex.searchword.ui.levels

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The levels list: a fling travels at half the speed of a plain RecyclerView's. */
class SlowRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun fling(velocityX: Int, velocityY: Int) = super.fling(velocityX / 2, velocityY / 2)
}
