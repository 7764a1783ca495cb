/*
 * Measures a CoinsView in an exact 1000 by 100 slot, then checks its left and right edges and the
 * size of its plus bitmap.
 */
package com.dranovio.coinsview

import android.app.Application
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinsViewTest {
    @Test
    fun inAWideShortSlotThePlusFillsTheLastFifthOfTheCentredView() {
        val view = CoinsView(RuntimeEnvironment.getApplication(), null)
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        // 277 wide from 361: the plus runs from 582 to 638, 100 - 2 * 16 high.
        assertEquals(listOf(361, 582, 56, 68), listOf(view.left, view.right, view.plusBitmap.width, view.plusBitmap.height))
    }
}
