// Stand-in for the IronSource mediation SDK, which is not served: test ads only, with the members
// that this project calls.
package com.ironsource.mediationsdk;

/** A banner's height in dp; SMART is 50 dp on phones and 90 dp on tablets. */
public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize(0);

    final int heightDp;

    ISBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
