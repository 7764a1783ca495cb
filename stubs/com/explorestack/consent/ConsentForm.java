// Stand-in for the explorestack consent SDK, which is not served: no consent server; the status is
// kept on the device and asked for on its own form. Only the members that this project calls.
package com.explorestack.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent form: load readies it on the main thread, showAsActivity opens ConsentActivity, and
 * the user's choice there closes it.
 */
public class ConsentForm {
    static ConsentForm shown;

    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onConsentFormLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void showAsActivity() {
        shown = this;
        context.startActivity(new Intent(context, ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        listener.onConsentFormOpened();
    }

    void close(Consent.Status status) {
        shown = null;
        listener.onConsentFormClosed(new Consent(status));
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
