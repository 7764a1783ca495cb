/*
 * Builds the JSON body for one consent record and POSTs it gzip-compressed over HTTPS, reporting
 * the outcome to an optional callback. run assembles the URL from the companion constants and
 * fills assetType, assetKey, deviceId and iabString. It adds vendorIds only for version-2
 * TcfV2ConsentData with at least one ID. A 2xx status passes the body read by readResponse to
 * onSuccess; other statuses pass the code and the error body to onError. Any exception reports
 * code 0 with its message.
 */
package app.consent.request

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class ConsentPostRequest(client: ConsentClient, private val appKey: String, private val aaid: String, private val consentData: ExternalConsentData, private val callback: ResultCallback?) : BaseTask(0), Task {


	override fun run() {
		// With apiVersion 2, the path is the base followed by v2/ and the endpoint name.
		val url = API_BASE_URL + "v" + apiVersion + "/" + API_ENDPOINT
		val requestBodyString: String
		val postData = consentData
		val postCallback = callback

		// Both branches write the same four base fields; only version 2 can add vendorIds.
		requestBodyString = if (postData.version == 2) {
			val requestBody = JSONObject()
			val iabString: String = postData.iabString()

			requestBody.put("assetType", "android")
			requestBody.put("assetKey", appKey)
			requestBody.put("deviceId", aaid)
			requestBody.put("iabString", iabString)

			if (postData is TcfV2ConsentData) {
				val vendorIds = postData.vendorIds
				val vendors = JSONArray()
				val size = vendorIds.size
				// An empty vendor array is left out of the body rather than sent as an empty list.
				if (size > 0) {
					for (id in vendorIds) {
						vendors.put(id)
					}
					requestBody.put("vendorIds", vendors)
				}
			}

			requestBody.toString()

		} else {
			val requestBody = JSONObject()
			val iabString: String = postData.iabString()

			requestBody.put("assetType", "android")
			requestBody.put("assetKey", appKey)
			requestBody.put("deviceId", aaid)
			requestBody.put("iabString", iabString)

			requestBody.toString()
		}
		try {
			// The cast requires an HTTPS connection; a failed cast or any later I/O error lands in
			// the outer catch as onError with code 0.
			val connection = URL(url).openConnection() as HttpsURLConnection
			connection.readTimeout = 10000
			connection.connectTimeout = 30000

			connection.requestMethod = "POST"
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
			connection.setRequestProperty("Accept", "application/json")
			// The body is written compressed by gzip() below, so this header has to match that
			// encoding.
			connection.setRequestProperty("Content-Encoding", "gzip")
			connection.setRequestProperty("Accept-Encoding", "gzip")
			connection.doInput = true
			connection.doOutput = true

			connection.outputStream.use { output ->
				output.write(gzip(requestBodyString))
				output.flush()
			}

			val httpResult = connection.responseCode

			// Any status from 200 to 299 counts as success; for example, 204 goes to onSuccess,
			// while 302 or 400 goes to onError.
			if (httpResult >= HttpURLConnection.HTTP_OK && httpResult <= 299) {
				postCallback?.onSuccess(readResponse(connection.inputStream, connection.contentEncoding))
			} else {
				postCallback?.onError(httpResult, readResponse(connection.errorStream, connection.contentEncoding))
			}
			// A failing disconnect is only logged, so a callback that has already run is not
			// followed by a second onError.
			try {
				connection.disconnect()
			} catch (e: Exception) {
				Log.e("consent_sdk", "caught_error", e)
			}
		} catch (e: Exception) {
			// A null exception message is reported as an empty string.
			postCallback?.onError(0, e.message ?: "")
		}
	}

	private companion object {
		const val API_BASE_URL = "https://consent-manager-events.ogury.io/"
		const val API_ENDPOINT = "external-consent"
		const val apiVersion = 2
	}

}
