// Stand-in for the AppLovin MAX SDK, which is not served: test ads only, with the members that
// this project calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.google.android.gms.ads.TestAd;

/** A banner: loadAd shows the test ad on the main thread and tells the listener; a tap on it is a click. */
public class MaxAdView extends FrameLayout {
    static final String TEXT = "MAX test ad";
    static final int COLOR = Color.rgb(200, 120, 0);
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(TestAd.view(getContext(), TEXT, COLOR, 0), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setOnClickListener(v -> listener.onAdClicked(() -> adUnitId));
            listener.onAdLoaded(() -> adUnitId);
        });
    }
}
