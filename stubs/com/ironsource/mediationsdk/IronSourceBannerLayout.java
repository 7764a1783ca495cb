// Stand-in for the IronSource mediation SDK, which is not served: test ads only, with the members
// that this project calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.TestAd;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** The banner's view: once loaded it shows the test ad, and a tap on it is a click. */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    void showTestAd() {
        int height = size.heightDp;
        if (height == 0) {
            height = getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 90 : 50;
        }
        removeAllViews();
        addView(TestAd.view(getContext(), IronSource.TEXT, IronSource.COLOR, height));
        setOnClickListener(v -> {
            bannerListener.onBannerAdClicked();
            bannerListener.onBannerAdLeftApplication();
        });
        bannerListener.onBannerAdLoaded();
    }
}
