package app.logging

import timber.log.Timber

/**
 * The app's logging front, over Timber: each call goes to the trees that are planted (in the app,
 * CrashlyticsTree). Files import it as app.logging.Logger2, app.logging.Logger and logging.Logger.
 */
object Logger2 {

    val instance: Logger2 get() = this

    fun verbose(message: String) = Timber.v(message)

    fun debug(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    /** Tags the next call on this thread with the trip payment service's tag. */
    fun withServiceTag(): Logger2 {
        Timber.tag("TripPaymentService")
        return this
    }
}
