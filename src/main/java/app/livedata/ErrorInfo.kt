package app.livedata

/** What a failed repository call tells its view model; the kinds are the classes that implement it. */
interface ErrorInfo
