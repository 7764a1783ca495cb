package app.consent.request

/** A unit of work that TaskRunner starts after delayMillis. */
abstract class BaseTask(val delayMillis: Int) : Runnable
