// Stand-in for the Google Mobile Ads SDK, which is not served: test ads only, with the members
// that this project calls.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The test ad that the banners and full-screen formats show; the other networks' stand-ins show
 * theirs through it too, with their own label and colour.
 */
public final class TestAd {
    private static final String TEXT = "AdMob test ad";
    private static final int COLOR = Color.rgb(26, 115, 232);

    private TestAd() {
    }

    /** A banner's content: the test ad label, heightDp tall. */
    public static TextView banner(Context context, int heightDp) {
        return view(context, TEXT, COLOR, heightDp);
    }

    /** Shows a full-screen test ad; a tap on it runs onTap and closes it, and closing runs onClose. */
    public static void show(Context context, Runnable onTap, Runnable onClose) {
        show(context, TEXT, COLOR, onTap, onClose);
    }

    /** A test ad label on the given colour, heightDp tall (0: as tall as its parent lets it). */
    public static TextView view(Context context, String text, int color, int heightDp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        if (heightDp > 0) {
            view.setHeight(Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        }
        return view;
    }

    public static void show(Context context, String text, int color, Runnable onTap, Runnable onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = view(context, text, color, 0);
        view.setOnClickListener(v -> {
            onTap.run();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
