// Stand-in for a small particle-burst library, which is not served: c_2 shakes the view before it
// bursts, and puts it back in place at the end.
package p.a;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class c_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Random random = new Random();
    private final d overlay;
    private final View view;

    public c_2(d overlay, View view) {
        this.overlay = overlay;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float shake = animation.getAnimatedFraction() < 1f ? 0.05f : 0f;
        view.setTranslationX((random.nextFloat() - 0.5f) * view.getWidth() * shake);
        view.setTranslationY((random.nextFloat() - 0.5f) * view.getHeight() * shake);
        overlay.invalidate();
    }
}
