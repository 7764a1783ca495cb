/*
 * Resets the view's scale on both axes to 1 when an animation is cancelled, but not when it ends
 * normally.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ScaleResetListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
