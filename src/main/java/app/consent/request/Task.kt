package app.consent.request

/** Work that may be handed to an executor. */
interface Task : Runnable
