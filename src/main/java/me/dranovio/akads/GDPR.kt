/*
 * Turns the user's consent status into a Boolean through the explorestack consent library.
 * resolveUserConsent suspends and asks ConsentManager to update consent info for the app key. If
 * the manager says a dialog should show, showConsentForm loads or reuses a ConsentForm; otherwise
 * the updated status is passed straight on. Every path ends in putConsent, which maps the status
 * to the Boolean and resumes the suspended caller.
 */
package me.dranovio.akads

import android.content.Context
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentForm
import com.explorestack.consent.ConsentFormListener
import com.explorestack.consent.ConsentInfoUpdateListener
import com.explorestack.consent.ConsentManager
import com.explorestack.consent.exception.ConsentManagerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GDPR(val appContext: Context,val appodealAppKey:String) {
    /**
     * Built lazily on the first showConsentForm call and reused after that, together with its
     * single listener.
     */
    private var consentForm: ConsentForm? = null
    // The caller waiting on the form, whichever call showed it last.
    private lateinit var formContinuation: Continuation<Boolean>
    internal fun putConsent(status: Consent.Status, continuation: Continuation<Boolean>) {
        // PERSONALIZED gives true and NON_PERSONALIZED gives false, and any other status also
        // counts as true.
        val consent = (status != Consent.Status.NON_PERSONALIZED)


        Logger.log("GDPR : consent : $consent")
        // The resumed value becomes the return value of resolveUserConsent.
        continuation.resume(consent)

    }

    internal fun showConsentForm(continuation: Continuation<Boolean>) {
        // Stored before the form is built, since the one listener reads this field only when it
        // fires and so always resumes the latest caller.
        formContinuation = continuation
        if (consentForm == null) {
            consentForm = ConsentForm.Builder(appContext)
                .withListener(object : ConsentFormListener {
                    override fun onConsentFormLoaded() {
                        // Showing here means that the load() call below ends in the form being
                        // displayed.
                        consentForm!!.showAsActivity()
                    }

                    override fun onConsentFormOpened() {

                    }

                    override fun onConsentFormClosed(consent: Consent) {
                        // Resolves with the status the user picked in the form.
                        putConsent(consent.status, formContinuation)
                    }

                    // A form that fails falls back to the stored status, as a failed update does.
                    override fun onConsentFormError(error: ConsentManagerException) {
                        putConsent(ConsentManager.getInstance(appContext).consentStatus!!, formContinuation)
                    }
                })
                .build()
        }
        // A form loaded earlier is shown at once; otherwise it loads, and onConsentFormLoaded
        // shows it.
        if (consentForm!!.isLoaded)
            consentForm!!.showAsActivity()
        else
            consentForm!!.load()

    }

    /**
     * Suspends until putConsent resumes the continuation. That happens after the form closes or
     * fails, after an update that needs no form, or after a failed update.
     */
    suspend fun resolveUserConsent() = suspendCoroutine<Boolean> { continuation ->


        val manager: ConsentManager = ConsentManager.getInstance(appContext)
        // Logs the stored status before the update replaces it.
        Logger.log("GDPR : manager consent : " + manager.getConsentStatus())
        manager.requestConsentInfoUpdate(
            appodealAppKey,
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consent: Consent) {
                    Logger.log("GDPR : update : " + consent.status)
                    // Any answer other than TRUE skips the form.
                    if (manager.shouldShowConsentDialog() === Consent.ShouldShow.TRUE) {
                        showConsentForm(continuation)



                    } else {

                        // This uses the freshly updated status rather than the one logged before
                        // the request.
                        putConsent(consent.status, continuation)

                        Logger.log("GDPR : no need to consent dialog")

                    }
                }


                override fun onFailedToUpdateConsentInfo(error: ConsentManagerException) {
                    Logger.log("GDPR" + error.reason)

                    // When the update fails, the result falls back to the status the manager
                    // already holds.
                    putConsent(manager.consentStatus!!, continuation)

                }

            })
    }


}
