// Stand-in for a small particle-burst library, which is not served: a is one burst, a view's
// bitmap broken into square particles that fly out over the rect and fade, drawn by the overlay d.
package p.a;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class a extends ValueAnimator {
    private static final int GRID = 12;
    private final Paint paint = new Paint();
    /** Per particle: start x, start y, end x, end y, size. */
    private final float[][] particles = new float[GRID * GRID][];
    private final int[] colors = new int[GRID * GRID];

    public a(d overlay, Bitmap bitmap, Rect bound) {
        setFloatValues(0f, 1f);
        Random random = new Random();
        float cellW = bound.width() / (float) GRID, cellH = bound.height() / (float) GRID;
        for (int i = 0; i < GRID * GRID; i++) {
            int col = i % GRID, row = i / GRID;
            colors[i] = bitmap.getPixel(col * bitmap.getWidth() / GRID, row * bitmap.getHeight() / GRID);
            float x = bound.left + (col + 0.5f) * cellW, y = bound.top + (row + 0.5f) * cellH;
            particles[i] = new float[]{x, y,
                    x + (random.nextFloat() - 0.5f) * bound.width(),
                    y + (random.nextFloat() - 0.5f) * bound.height(),
                    Math.max(cellW, cellH) * (0.5f + random.nextFloat())};
        }
        addUpdateListener(animation -> overlay.invalidate());
    }

    void draw(Canvas canvas) {
        // Nothing shows during the start delay.
        if (!isRunning()) return;
        float f = getAnimatedFraction();
        for (int i = 0; i < particles.length; i++) {
            float[] p = particles[i];
            float x = p[0] + (p[2] - p[0]) * f, y = p[1] + (p[3] - p[1]) * f, half = p[4] * (1 - f) / 2;
            paint.setColor(colors[i]);
            paint.setAlpha((int) (Color.alpha(colors[i]) * (1 - f)));
            canvas.drawRect(x - half, y - half, x + half, y + half, paint);
        }
    }
}
