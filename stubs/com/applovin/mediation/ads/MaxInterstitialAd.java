// Stand-in for the AppLovin MAX SDK, which is not served: test ads only, with the members that
// this project calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.ads.TestAd;

/** loadAd makes it ready on the main thread; showAd shows the test ad, where a tap is a click. */
public class MaxInterstitialAd {
    private final Activity activity;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, () -> "The ad is not ready");
            return;
        }
        ready = false;
        TestAd.show(activity, MaxAdView.TEXT, MaxAdView.COLOR, () -> listener.onAdClicked(ad), () -> listener.onAdHidden(ad));
        listener.onAdDisplayed(ad);
    }
}
