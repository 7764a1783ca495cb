package app.consent.request

/** The outcome of a post: the answer's body, or the HTTP code (0 when nothing came back) and message. */
interface ResultCallback {
	fun onSuccess(response: String)
	fun onError(code: Int, message: String)
}
