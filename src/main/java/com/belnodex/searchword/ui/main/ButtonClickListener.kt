/*
 * Handles clicks on the main screen, choosing behaviour from an integer action code given at
 * construction. Codes 1 to 3 navigate from MainActivity to the puzzle screen, the levels screen or
 * the developer store page. Code 0 maps the clicked view's bounds into overlay coordinates,
 * shrinks and fades the view, and registers a second animator on the overlay, built from the
 * view's image and those bounds, then starts it.
 */
package com.belnodex.searchword.ui.main

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.belnodex.searchword.ui.levels.LevelsActivity
import com.belnodex.searchword.ui.puzzle.PuzzleActivity
import p.a.a
import p.a.b
import p.a.c_2
import p.a.d
import p.a.e

/**
 * target must match the action code: a MainActivity for codes 1 to 3 and the overlay type for code
 * 0, otherwise the cast throws ClassCastException; any other code throws NullPointerException.
 */
class ButtonClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                (target as MainActivity).startActivity(
                    PuzzleActivity.newIntent(target)
                )
            }

            2 -> {
                val intent = Intent(target as Context, LevelsActivity::class.java)
                (target as MainActivity).startActivity(intent)
            }

            3 -> MainActivity.openDeveloperPage(target as MainActivity)
            0 -> {
                val overlay = target as d

                // محاسبه rect از View
                val rect = Rect()
                view.getGlobalVisibleRect(rect)

                // تبدیل مختصات به مختصات نسبت به overlay
                val coordinatorLoc = IntArray(2)
                overlay.getLocationOnScreen(coordinatorLoc)
                rect.offset(-coordinatorLoc[0], -coordinatorLoc[1])

                val bg = overlay.b
                // Negative insets grow the rect outward, by the first value on the left and right
                // and by the second on the top and bottom.
                rect.inset(-bg[0], -bg[1])

                val bgAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(150L)
                bgAnim.addUpdateListener(c_2(overlay, view))

                bgAnim.start()

                // مخفی کردن View
                view.animate()
                    .setDuration(150L)
                    .setStartDelay(100L)
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .start()

                // ساخت bitmap
                val bitmap = e.a(view)

                // ایجاد تصویر تبدیلی روی overlay
                a(
                    overlay, bitmap, rect
                ).apply {
                    addListener(b(overlay))
                    // Both the shrink and this animation wait 100 ms, so the shrink ends at 250 ms
                    // while this one runs until 1124 ms.
                    startDelay = 100L
                    duration = 1024L
                    overlay.a_4.add(this) // ثبت انیمیشن در لیست
                    start()
                }
            }

            else -> throw NullPointerException()
        }
    }
}
