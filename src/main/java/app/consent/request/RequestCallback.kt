package app.consent.request

/** Logs the outcome of a post and hands it on to the ConfigCallback. */
class RequestCallback(private val configCallback: ConfigCallback) : ResultCallback {

	override fun onSuccess(response: String) {
		Logger.log("consent sent")
		configCallback.onSuccess(response)
	}

	override fun onError(code: Int, message: String) {
		Logger.log("consent not sent: $code $message")
		configCallback.onError(code, message)
	}
}
