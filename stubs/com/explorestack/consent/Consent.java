// Stand-in for the explorestack consent SDK, which is not served: no consent server; the status is
// kept on the device and asked for on its own form. Only the members that this project calls.
package com.explorestack.consent;

public class Consent {
    public enum Status { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }

    public enum ShouldShow { TRUE, FALSE }

    private final Status status;

    Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
