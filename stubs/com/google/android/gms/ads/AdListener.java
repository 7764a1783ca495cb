// Stand-in for the Google Mobile Ads SDK, which is not served: test ads only, with the members
// that this project calls.
package com.google.android.gms.ads;

/** Banner and (older API) interstitial events; a banner click calls onAdOpened, onAdClicked and onAdLeftApplication. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
