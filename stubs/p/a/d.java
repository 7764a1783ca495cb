// Stand-in for a small particle-burst library, which is not served: d is the overlay that a(activity)
// lays over an activity's content; it draws the bursts listed in a_4 while they run.
package p.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;

public class d extends View {
    /** The running bursts. */
    public final ArrayList<a> a_4 = new ArrayList<>();
    /** How far a burst's rect reaches past its view, in x and y. */
    public final int[] b;

    public d(Context context) {
        super(context);
        int inset = Math.round(32 * context.getResources().getDisplayMetrics().density);
        b = new int[]{inset, inset};
    }

    public static d a(Activity activity) {
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        d overlay = new d(activity);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (a burst : a_4) burst.draw(canvas);
    }
}
