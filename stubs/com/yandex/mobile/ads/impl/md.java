// Stand-in for a class of the Yandex Mobile Ads SDK under a short name that no registry serves;
// written from its callers in app.defaults, called members only.
package com.yandex.mobile.ads.impl;

public class md extends Exception {
}
