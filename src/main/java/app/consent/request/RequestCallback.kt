package app.consent.request

/** Logs the outcome of a post and hands it on to the registry. */
class RequestCallback(private val registry: ConfigCallback) : ResultCallback {

	override fun onSuccess(response: String) {
		Logger.log("consent sent")
		registry.onSuccess(response)
	}

	override fun onError(code: Int, message: String) {
		Logger.log("consent not sent: $code $message")
		registry.onError(code, message)
	}
}
