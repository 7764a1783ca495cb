// Stand-in for a small particle-burst library, which is not served: e.a draws a view into a bitmap
// for its burst.
package p.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class e {
    public static Bitmap a(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
