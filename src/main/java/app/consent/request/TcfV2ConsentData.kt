package app.consent.request

/** TCF version 2 consent, with the accepted vendor ids that are not in the IAB string. */
class TcfV2ConsentData(consentString: String, val vendorIds: Array<Int>) : ExternalConsentData(2, consentString)
