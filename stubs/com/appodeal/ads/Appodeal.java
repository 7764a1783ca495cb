// Stand-in for the Appodeal SDK, which is not served: test ads only, with the members that this
// project calls.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.TestAd;

/**
 * Ad types are bit flags. cache loads the initialized types on the main thread; show shows a
 * loaded full-screen test ad over the activity (a tap is a click on an interstitial, or a video
 * watched to the end, reward 1), caches the next one once it closes, and puts the test banner into
 * the banner view as soon as it is loaded.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 4;
    public static final int REWARDED_VIDEO = 2;

    static final String TEXT = "Appodeal test ad";
    private static final int COLOR = Color.rgb(200, 40, 60);
    private static final int BANNER_HEIGHT_DP = 50;

    private static int initializedTypes;
    private static int loadedTypes;
    private static boolean consent;
    private static boolean childDirectedTreatment;
    private static boolean testing;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static FrameLayout bannerView;
    private static boolean bannerRequested;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        if (!appKey.isEmpty()) {
            initializedTypes |= adTypes;
            Appodeal.consent = consent;
        }
    }

    public static void setChildDirectedTreatment(boolean value) {
        childDirectedTreatment = value;
    }

    public static void setTesting(boolean value) {
        testing = value;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void cache(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int types = adTypes & initializedTypes;
            loadedTypes |= types;
            if ((types & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
            if ((types & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
            if ((types & BANNER_VIEW) != 0) {
                if (bannerCallbacks != null) {
                    bannerCallbacks.onBannerLoaded(BANNER_HEIGHT_DP, false);
                }
                if (bannerRequested) {
                    showBanner();
                }
            }
        });
    }

    public static FrameLayout getBannerView(Activity activity) {
        bannerView = new FrameLayout(activity);
        bannerRequested = false;
        return bannerView;
    }

    /** Returns false when no ad of the type is loaded; a banner then shows once it is. */
    public static boolean show(Activity activity, int adType) {
        if (adType == BANNER_VIEW) {
            bannerRequested = true;
        }
        if ((loadedTypes & adType) != adType) {
            return false;
        }
        if (adType == BANNER_VIEW) {
            showBanner();
            return true;
        }
        loadedTypes &= ~adType;
        if (adType == INTERSTITIAL) {
            InterstitialCallbacks callbacks = interstitialCallbacks;
            TestAd.show(activity, TEXT, COLOR, callbacks::onInterstitialClicked, () -> {
                callbacks.onInterstitialClosed();
                cache(activity, INTERSTITIAL);
            });
            callbacks.onInterstitialShown();
        } else {
            RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
            boolean[] finished = new boolean[1];
            TestAd.show(activity, TEXT, COLOR, () -> {
                finished[0] = true;
                callbacks.onRewardedVideoFinished(1, "coins");
            }, () -> {
                callbacks.onRewardedVideoClosed(finished[0]);
                cache(activity, REWARDED_VIDEO);
            });
            callbacks.onRewardedVideoShown();
        }
        return true;
    }

    private static void showBanner() {
        Context context = bannerView.getContext();
        bannerView.removeAllViews();
        bannerView.addView(TestAd.view(context, TEXT, COLOR, BANNER_HEIGHT_DP));
        bannerView.setOnClickListener(v -> bannerCallbacks.onBannerClicked());
        bannerCallbacks.onBannerShown();
    }


}
