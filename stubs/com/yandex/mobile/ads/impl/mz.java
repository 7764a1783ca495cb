// Stand-in for a class of the Yandex Mobile Ads SDK under a short name that no registry serves;
// written from its callers in app.defaults, called members only.
package com.yandex.mobile.ads.impl;

public abstract class mz {

    public abstract int b();

    public abstract b a(int index, b window, long position);

    public static class b {
    }
}
