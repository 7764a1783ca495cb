/*
 * Decides whether consent data needs sending and, if it does, starts the send on the configured
 * executor. run first requires an active connection, then rebuilds the last-sent consent from the
 * store's preferences while holding the store's lock. It compares version and consent string, and
 * for version 2 also the vendor ID lists. Only when something differs does it read
 * InternalCore.getAaid(context).id and hand it to the inner AaidFetchTask, which runs a
 * ConsentPostRequest whose outcome flows through RequestCallback to ConfigCallback.
 */
package app.consent.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import app.core.internal.InternalCore
import org.json.JSONArray

class ConsentCheckTask(val config: ConsentConfig,val consentData: ExternalConsentData) : BaseTask(0), Task {


	override fun run() {
		val context = config.context

		var sendConsent = false

		// Without ACCESS_NETWORK_STATE the connectivity service is never queried and the task acts
		// as if offline, so nothing is sent.
		val permissionGranted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
		val info: NetworkInfo? = if (permissionGranted) {
			(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
		} else {
			null
		}
		if (info == null || !info.isConnected) {
			Log.e("consent_sdk", "Error response: No Internet connection")

		} else {
			val consentStore = config.store
			// Rebuild the consent data that was stored by the last send
			val previousData: ExternalConsentData = synchronized(consentStore) {
				val preferences = consentStore.preferences
				// With nothing stored, version defaults to 0 and the string to empty, so a first
				// run rebuilds version 0 data with an empty string.
				val version = preferences.getInt("tcfVersion", 0)
				val consentString = preferences.getString("consentString", "")!!
				if (version == 2) {
					var vendorIds = arrayOf<Int>()
					val serialized = preferences.getString("tcfv2_nonIabVendorIdsAccepted", "")!!
					if (serialized.isNotEmpty()) {
						// Malformed stored JSON falls back to an empty array, giving an empty
						// vendor list instead of failing the task.
						val jsonArray = try {
							JSONArray(serialized)
						} catch (e: Exception) {
							JSONArray()
						}
						val length = jsonArray.length()
						val values = ArrayList<Any>(length)
						for (index in 0 until length) {
							values.add(jsonArray.get(index))
						}
						vendorIds = (values as List<Int>).toTypedArray()
					}
					TcfV2ConsentData(consentString, vendorIds)
				} else {
					ExternalConsentData(version, consentString)
				}
			}
			// A changed version or consent string always sends; with both unchanged, only version
			// 2 can still send, and only when the vendor lists differ.
			if (previousData.version == consentData.version && previousData.iabString() == consentData.iabString()) {
				if (previousData.version == 2) {
					val prevIds = ConsentStore.toTcf(previousData).vendorIds.toList()
					val newIds = ConsentStore.toTcf(consentData).vendorIds.toList()
					// Sizes are compared first, then whether the old list holds every new ID; for
					// example, old [1,2] and new [2,1] have equal sizes and full containment, so
					// nothing is sent.
					sendConsent = prevIds !== newIds && (prevIds.size != newIds.size || !prevIds.containsAll(newIds))
				}
				if (!sendConsent) {
					Log.d("consent_sdk", "consent data already sent")
				}
			} else {
				sendConsent = true
			}
		}
		if (sendConsent) {
			Logger.log("PASSING")
			// The ID is read on the current thread, then carried in a holder to the task that runs
			// on the executor.
			val aaidHolder = ValueHolder<String>()
			aaidHolder.value = InternalCore.getAaid(context).id
			config.executor.execute(AaidFetchTask(aaidHolder))
		}
	}


	/**
	 * Inner so that it can read the outer task's config and consentData when building the post
	 * request it passes to TaskRunner.run.
	 */
	inner class AaidFetchTask(private val holder: ValueHolder<String>) : BaseTask(0), Task {


		override fun run() {
			val aaid = holder.value as String
			val client = config.client
			val assetKey = config.assetKey
			TaskRunner.run(ConsentPostRequest(client, assetKey, aaid, consentData, RequestCallback(ConfigCallback(config, consentData))))

		}

	}


}
