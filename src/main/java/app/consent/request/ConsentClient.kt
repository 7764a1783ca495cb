package app.consent.request

/** The app's listener, told how each consent send ended. */
interface ConsentClient : ResultCallback
