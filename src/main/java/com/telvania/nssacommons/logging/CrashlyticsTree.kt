package com.telvania.nssacommons.logging

import Uh.a_2
import m7.f_2

import android.util.Log

/** A custom Timber tree that reports Timber.e calls to Crashlytics. */
class CrashlyticsTree : a_2.b_2() {
    override fun f(priority: Int, tag: String?, message: String, t: Throwable?) {
        g(priority, null, tag, message, t)

        // Errors are reported as exceptions and return early, verbose messages are dropped, and
        // every other priority is printed and recorded as a message.
        if ( Log.ERROR == priority) {
            if( tag != null){
                f_2.a().d("tag", tag)
            }

            if (t == null) {
                val crashlytics = f_2.a()
                val stackTrace = Thread.currentThread().stackTrace
                // A stack shorter than eight frames makes this index throw
                // ArrayIndexOutOfBoundsException.
                val caller = stackTrace[7]
                // When logged through Timber.e, drop the logging frames above the caller
                val exception = if (caller.className == "timber.log.Timber" && caller.methodName == "e") {
                    // Drops the first eight frames. With 20 frames, the last 12 are kept.
                    SyntheticException("Synthetic Exception: $message", stackTrace.takeLast(stackTrace.size - 8).toTypedArray())
                } else {
                    SyntheticException("Synthetic Exception: $message", Thread.currentThread().stackTrace)
                }
                crashlytics.c(exception)
            } else {
                f_2.a().c(t)
            }
            return
        }else if ( Log.VERBOSE == priority) {
            return
        }

        Log.println(priority,tag,message)
        f_2.a().b(message)
    }

    class SyntheticException(
            message: String,
            private val abbreviatedStackTrace: Array<StackTraceElement>
    ) : Exception(message) {
        /**
         * The reported trace is the array passed in, not the one captured at construction.
         */
        override fun getStackTrace(): Array<StackTraceElement> = abbreviatedStackTrace
    }
}
