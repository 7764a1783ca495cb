package app.core.internal

/** An advertising id. */
class Aaid(val id: String)
