// Stand-in for a small particle-burst library, which is not served: b drops an ended burst from
// the overlay d.
package p.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class b extends AnimatorListenerAdapter {
    private final d overlay;

    public b(d overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.a_4.remove(animation);
        overlay.invalidate();
    }
}
