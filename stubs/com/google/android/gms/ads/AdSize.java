// Stand-in for the Google Mobile Ads SDK, which is not served: test ads only, with the members
// that this project calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp; -1 as width is the full width, -2 as height fits the screen. */
public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored banner as wide as given: 50 dp high on phones, 90 dp from a width of 728 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
