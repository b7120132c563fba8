package app.livedata

/** The Outcome of a call that the server answered with success; value is the body, if any. */
class ApiSuccess<T>(val value: T?) : Outcome<T>()
