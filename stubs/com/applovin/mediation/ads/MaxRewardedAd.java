// Stand-in for the AppLovin MAX SDK, which is not served: test ads only, with the members that
// this project calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.ads.TestAd;

/**
 * loadAd makes it ready on the main thread; showAd shows the test ad, pays its revenue, and a tap
 * on it (watched to the end) earns the test reward of 1 before it closes.
 */
public class MaxRewardedAd {
    private final Activity activity;
    private final MaxAd ad;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.activity = activity;
        this.ad = () -> adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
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
        TestAd.show(activity, MaxAdView.TEXT, MaxAdView.COLOR, () -> {
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, () -> 1);
        }, () -> listener.onAdHidden(ad));
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }
}
