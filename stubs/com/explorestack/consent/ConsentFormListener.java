// Stand-in for the explorestack consent SDK, which is not served: no consent server; the status is
// kept on the device and asked for on its own form. Only the members that this project calls.
package com.explorestack.consent;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(Consent consent);

    void onConsentFormError(ConsentManagerException error);
}
