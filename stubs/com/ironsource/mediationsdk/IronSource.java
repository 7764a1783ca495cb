// Stand-in for the IronSource mediation SDK, which is not served: test ads only, with the members
// that this project calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.TestAd;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads on the main thread and shows its full-screen test ads over the activity of the last init.
 * A tap on a shown ad is a click on an interstitial, a watched rewarded video (reward 1), or a
 * completed offer (1 credit) on the offer wall; then the ad closes.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    static final String TEXT = "IronSource test ad";
    static final int COLOR = Color.rgb(0, 90, 70);
    private static final int NO_ADS_TO_SHOW = 509;

    private static Activity activity;
    private static String userId;
    private static final Map<String, String> metaData = new HashMap<>();
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;
    private static int offerwallCredits;
    private static int offerwallTotalCredits;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        for (AD_UNIT unit : adUnits) {
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                loadRewardedVideo();
            } else if (unit == AD_UNIT.OFFERWALL) {
                // The offer wall is available at once here, with no loading step, whereas the real
                // SDK reports its availability later through
                // OfferwallListener.onOfferwallAvailable.
                offerwallAvailable = true;
            }
        }
    }

    /** No advertising id service here: the device's ANDROID_ID stands for it. */
    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setUserId(String userId) {
        // In this stub the user id is only stored and nothing reads it; the real SDK attaches it
        // to its server-to-server reward callbacks.
        IronSource.userId = userId;
    }

    public static void setMetaData(String key, String value) {
        // The value is kept in the map and passed to nothing here, whereas the real SDK hands such
        // meta data on to the ad networks it mediates.
        metaData.put(key, value);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(banner::showTestAd);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            listener.onInterstitialAdShowFailed(new IronSourceError(NO_ADS_TO_SHOW, "No ads to show"));
            return;
        }
        interstitialReady = false;
        TestAd.show(activity, TEXT, COLOR, listener::onInterstitialAdClicked, listener::onInterstitialAdClosed);
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(NO_ADS_TO_SHOW, "No ads to show"));
            return;
        }
        setRewardedVideoAvailable(false);
        Placement placement = new Placement("DefaultRewardedVideo", 1);
        TestAd.show(activity, TEXT, COLOR, () -> {
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(placement);
        }, () -> {
            listener.onRewardedVideoAdClosed();
            loadRewardedVideo();
        });
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        TestAd.show(activity, TEXT, COLOR, () -> offerwallCredits++, offerwallListener::onOfferwallClosed);
    }

    /** Hands the credits earned since the last query to the listener, with client-side callbacks on. */
    public static void getOfferwallCredits() {
        if (offerwallCredits == 0 || !SupersonicConfig.getConfigObj().getClientSideCallbacks()) {
            return;
        }
        int total = offerwallTotalCredits + offerwallCredits;
        if (offerwallListener.onOfferwallAdCredited(offerwallCredits, total, false)) {
            offerwallTotalCredits = total;
            offerwallCredits = 0;
        }
    }

    private static void loadRewardedVideo() {
        post(() -> setRewardedVideoAvailable(true));
    }

    private static void setRewardedVideoAvailable(boolean available) {
        rewardedVideoAvailable = available;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }


}
