/*
 * Carries the eight navigation arguments of the history detail screen and converts them to and
 * from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each property under
 * a key equal to its name. fromBundle and fromSavedStateHandle read those same keys back and
 * rebuild the object, so the key strings must match across all four methods. Every argument is
 * required, with no default value. Reading throws IllegalArgumentException at the first absent
 * key, and for String arguments also when the key holds null. A round trip such as
 * fromBundle(args.toBundle()) gives an object equal to args under data-class equality.
 */
package com.quadero.app.history.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implementing NavArgs lets the navArgs() delegate in HistoryDetailFragment create this type. The
 * six String fields are non-null and the two ids are primitive-backed Long values.
 */
data class HistoryDetailFragmentArgs(
    val amount: String,
    val date: String,
    val externalCardSerialNumber: String,
    val paymentCard: String,
    val transactionId: Long,
    val subeId: Long,
    val status: String,
    val cardType: String,
) : NavArgs {
    /**
     * Strings are written with putString and the ids with putLong, which matches the getString and
     * getLong calls in fromBundle. If a key were written with another type, Bundle.getLong would
     * return 0 instead of throwing.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("amount", amount)
            putString("date", date)
            putString("externalCardSerialNumber", externalCardSerialNumber)
            putString("paymentCard", paymentCard)
            putLong("transactionId", transactionId)
            putLong("subeId", subeId)
            putString("status", status)
            putString("cardType", cardType)
        }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read a handle built here. The
     * ids are stored as boxed Long values, which is what get<Long> reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("amount", this.amount)
        result.set("date", this.date)
        result.set("externalCardSerialNumber", this.externalCardSerialNumber)
        result.set("paymentCard", this.paymentCard)
        result.set("transactionId", this.transactionId)
        result.set("subeId", this.subeId)
        result.set("status", this.status)
        result.set("cardType", this.cardType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailFragmentArgs {
            // The class loader is set before any value is read, so unparcelling the bundle uses
            // this app's loader.
            bundle.setClassLoader(HistoryDetailFragmentArgs::class.java.classLoader)
            val __amount: String?
            if (bundle.containsKey("amount")) {
                __amount = bundle.getString("amount")
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __date: String?
            if (bundle.containsKey("date")) {
                __date = bundle.getString("date")
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __externalCardSerialNumber: String?
            if (bundle.containsKey("externalCardSerialNumber")) {
                __externalCardSerialNumber = bundle.getString("externalCardSerialNumber")
                if (__externalCardSerialNumber == null) {
                    throw IllegalArgumentException("Argument \"externalCardSerialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"externalCardSerialNumber\" is missing and does not have an android:defaultValue")
            }
            val __paymentCard: String?
            if (bundle.containsKey("paymentCard")) {
                __paymentCard = bundle.getString("paymentCard")
                if (__paymentCard == null) {
                    throw IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentCard\" is missing and does not have an android:defaultValue")
            }

            // No null check is needed because getLong returns a primitive. A key that exists but
            // holds a non-long value yields 0, not an exception.
            val __transactionId: Long
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getLong("transactionId")
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            val __subeId: Long
            if (bundle.containsKey("subeId")) {
                __subeId = bundle.getLong("subeId")
            } else {
                throw IllegalArgumentException("Required argument \"subeId\" is missing and does not have an android:defaultValue")
            }

            // Any non-null string is accepted here. HistoryDetailFragment shows "Error" for codes
            // it does not list, so an unknown status does not fail at this point.
            val __status: String?
            if (bundle.containsKey("status")) {
                __status = bundle.getString("status")
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }

            val __cardType: String?
            if (bundle.containsKey("cardType")) {
                __cardType = bundle.getString("cardType")
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }

            // Named arguments assign each value by name, so passing subeId before transactionId
            // cannot swap the two ids.
            return HistoryDetailFragmentArgs(
                amount = __amount,
                date = __date,
                externalCardSerialNumber = __externalCardSerialNumber,
                paymentCard = __paymentCard,
                subeId = __subeId,
                transactionId = __transactionId,
                status = __status,
                cardType = __cardType,
            )
        }

        /**
         * This applies the same presence and non-null rules as fromBundle, but reads from a
         * SavedStateHandle with contains and get, and sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HistoryDetailFragmentArgs {
            val __amount: String?
            if (savedStateHandle.contains("amount")) {
                __amount = savedStateHandle.get<String>("amount")
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __date: String?
            if (savedStateHandle.contains("date")) {
                __date = savedStateHandle.get<String>("date")
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __externalCardSerialNumber: String?
            if (savedStateHandle.contains("externalCardSerialNumber")) {
                __externalCardSerialNumber = savedStateHandle.get<String>("externalCardSerialNumber")
                if (__externalCardSerialNumber == null) {
                    throw IllegalArgumentException("Argument \"externalCardSerialNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"externalCardSerialNumber\" is missing and does not have an android:defaultValue")
            }
            val __paymentCard: String?
            if (savedStateHandle.contains("paymentCard")) {
                __paymentCard = savedStateHandle.get<String>("paymentCard")
                if (__paymentCard == null) {
                    throw IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentCard\" is missing and does not have an android:defaultValue")
            }

            // Here the ids are nullable because get<Long> returns a boxed value. An id key
            // explicitly set to null fails with the "does not support null values" message, a case
            // that cannot arise in fromBundle.
            val __transactionId: Long?
            if (savedStateHandle.contains("transactionId")) {
                __transactionId = savedStateHandle.get<Long>("transactionId")
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }

            val __subeId: Long?
            if (savedStateHandle.contains("subeId")) {
                __subeId = savedStateHandle.get<Long>("subeId")
                if (__subeId == null) {
                    throw IllegalArgumentException("Argument \"subeId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subeId\" is missing and does not have an android:defaultValue")
            }

            val __status: String?
            if (savedStateHandle.contains("status")) {
                __status = savedStateHandle.get<String>("status")
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }

            val __cardType: String?
            if (savedStateHandle.contains("cardType")) {
                __cardType = savedStateHandle.get<String>("cardType")
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }

            // Only values that passed every check reach this constructor, so the returned object
            // never holds null arguments.
            return HistoryDetailFragmentArgs(
                amount = __amount,
                date = __date,
                externalCardSerialNumber = __externalCardSerialNumber,
                paymentCard = __paymentCard,
                transactionId = __transactionId,
                subeId = __subeId,
                status = __status,
                cardType = __cardType,
            )
        }
    }
}
