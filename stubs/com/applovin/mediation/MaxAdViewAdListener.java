// Stand-in for the AppLovin MAX SDK, which is not served: test ads only, with the members that
// this project calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
