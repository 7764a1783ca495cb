// Stand-in for the AppLovin MAX SDK, which is not served: test ads only, with the members that
// this project calls.
package com.applovin.sdk;

/** What initializeSdk hands its listener; the test ads need no settings from a server. */
public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
