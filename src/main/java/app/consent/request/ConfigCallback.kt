package app.consent.request

import org.json.JSONArray

/**
 * After a successful send, stores the sent data under the keys that ConsentCheckTask reads back;
 * either way the config's client is told the outcome.
 */
class ConfigCallback(private val config: ConsentConfig, private val consentData: ExternalConsentData) : ResultCallback {

	override fun onSuccess(response: String) {
		val store = config.store
		synchronized(store) {
			val editor = store.preferences.edit()
				.putInt("tcfVersion", consentData.version)
				.putString("consentString", consentData.iabString())
			if (consentData is TcfV2ConsentData) {
				editor.putString("tcfv2_nonIabVendorIdsAccepted", JSONArray(consentData.vendorIds.toList()).toString())
			} else {
				editor.remove("tcfv2_nonIabVendorIdsAccepted")
			}
			editor.apply()
		}
		config.client.onSuccess(response)
	}

	override fun onError(code: Int, message: String) {
		config.client.onError(code, message)
	}
}
