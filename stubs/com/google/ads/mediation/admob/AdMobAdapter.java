// Stand-in for the Google Mobile Ads SDK's AdMob adapter, which is not served: only the class
// that keys the extras of an AdRequest (AdRequest.Builder.addNetworkExtrasBundle).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
