package app.consent.request

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps what the last successful send posted (written by ConfigCallback), which ConsentCheckTask
 * reads back to decide whether to send again.
 */
class ConsentStore(context: Context) {

	val preferences: SharedPreferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE)

	companion object {
		/** The data as TcfV2ConsentData; data of the plain type has no vendor ids. */
		fun toTcf(data: ExternalConsentData): TcfV2ConsentData =
			data as? TcfV2ConsentData ?: TcfV2ConsentData(data.iabString(), arrayOf())
	}
}
