package com.telvania.nssacommons.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

import android.util.Log

/** A custom Timber tree that reports Timber.e calls to Crashlytics. */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Errors are reported as exceptions and return early, verbose messages are dropped, and
        // every other priority is printed and recorded as a message.
        if ( Log.ERROR == priority) {
            if( tag != null){
                FirebaseCrashlytics.getInstance().setCustomKey("tag", tag)
            }

            if (t == null) {
                val crashlytics = FirebaseCrashlytics.getInstance()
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
                crashlytics.recordException(exception)
            } else {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            return
        }else if ( Log.VERBOSE == priority) {
            return
        }

        Log.println(priority,tag,message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    /** Attaches the values to the next crash reports under the key, as a list of numbers. */
    fun setIntArrayValue(key: String, values: IntArray) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, values.joinToString(","))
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
