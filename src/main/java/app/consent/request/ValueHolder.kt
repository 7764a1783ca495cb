package app.consent.request

/** A value filled on one task and read on another. */
class ValueHolder<T> {
	var value: T? = null
}
