// Stand-in for the IronSource mediation SDK, which is not served: test ads only, with the members
// that this project calls.
package com.ironsource.adapters.supersonicads;

/** Offer wall settings: with client-side callbacks, credits reach the app's OfferwallListener. */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }

    public boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }
}
