/*
 * Writes debug lines for the consent code under one log tag.
 */
package app.consent.request

import android.util.Log

object Logger {
	fun log(message: String) {
		Log.d("consent_sdk", message)
	}
}
