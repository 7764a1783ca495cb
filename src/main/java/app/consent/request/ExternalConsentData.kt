package app.consent.request

/** Consent given outside the app: the TCF version and its IAB consent string. */
open class ExternalConsentData(val version: Int, private val consentString: String) {

	fun iabString(): String = consentString
}
