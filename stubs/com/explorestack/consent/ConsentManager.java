// Stand-in for the explorestack consent SDK, which is not served: no consent server; the status is
// kept on the device and asked for on its own form. Only the members that this project calls.
package com.explorestack.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.explorestack.consent.exception.ConsentManagerException;

/**
 * Keeps the user's choice in the preferences "consent". With no server to tell where the user is,
 * the form is to be shown while no choice has been made.
 */
public class ConsentManager {
    private final SharedPreferences preferences;

    private ConsentManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentManager getInstance(Context context) {
        return new ConsentManager(context);
    }

    public Consent.Status getConsentStatus() {
        return Consent.Status.valueOf(preferences.getString("status", Consent.Status.UNKNOWN.name()));
    }

    void setConsentStatus(Consent.Status status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return getConsentStatus() == Consent.Status.UNKNOWN ? Consent.ShouldShow.TRUE : Consent.ShouldShow.FALSE;
    }

    /** Answers on the main thread with the stored status; an empty app key fails. */
    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appKey == null || appKey.isEmpty()) {
                listener.onFailedToUpdateConsentInfo(new ConsentManagerException("No app key"));
            } else {
                listener.onConsentInfoUpdated(new Consent(getConsentStatus()));
            }
        });
    }
}
