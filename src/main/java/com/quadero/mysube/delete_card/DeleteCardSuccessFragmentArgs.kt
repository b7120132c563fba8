/*
 * Holds the three arguments of the success screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys cardNumber, ticketNumber and mainCard. The to-methods write
 * every field, nulls included, so the matching from-methods find each key present. The
 * from-methods throw IllegalArgumentException when any key is absent. They also throw when
 * cardNumber is present but null, since it is the only non-nullable field.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeleteCardSuccessFragmentArgs(
    val cardNumber: String,
    val ticketNumber: String?,
    val mainCard: String?
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("cardNumber", this.cardNumber)
        __result.putString("ticketNumber", this.ticketNumber)
        // Null values are stored too, so the key exists and fromBundle reads it back as null
        // rather than failing.
        __result.putString("mainCard", this.mainCard)
        return __result
    }

    @Suppress("CanBeVal", "LocalVariableName")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["cardNumber"] = this.cardNumber
        __result["ticketNumber"] = this.ticketNumber
        __result["mainCard"] = this.mainCard
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteCardSuccessFragmentArgs {
            // Points the bundle at this class's loader before any value is read, since Bundle uses
            // a loader to unparcel its contents.
            bundle.classLoader = DeleteCardSuccessFragmentArgs::class.java.classLoader
            val __cardNumber : String?
            if (bundle.containsKey("cardNumber")) {
                __cardNumber = bundle.getString("cardNumber")
                // containsKey alone does not prove a value: a key stored with null still exists,
                // so the non-null field needs this second check.
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            val __ticketNumber : String?
            if (bundle.containsKey("ticketNumber")) {
                // A key present with a null value yields null here, which the nullable field
                // accepts; only a missing key fails.
                __ticketNumber = bundle.getString("ticketNumber")
            } else {
                throw IllegalArgumentException("Required argument \"ticketNumber\" is missing and does not have an android:defaultValue")
            }
            val __mainCard : String?
            if (bundle.containsKey("mainCard")) {
                __mainCard = bundle.getString("mainCard")
            } else {
                throw IllegalArgumentException("Required argument \"mainCard\" is missing and does not have an android:defaultValue")
            }
            return DeleteCardSuccessFragmentArgs(__cardNumber , __ticketNumber , __mainCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteCardSuccessFragmentArgs {
            // Mirrors fromBundle key by key, using contains and the indexed get instead of Bundle
            // methods; no class loader is set here.
            val __cardNumber : String?
            if (savedStateHandle.contains("cardNumber")) {
                __cardNumber = savedStateHandle["cardNumber"]
                if (__cardNumber == null) {
                    throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
            }
            val __ticketNumber : String?
            if (savedStateHandle.contains("ticketNumber")) {
                __ticketNumber = savedStateHandle["ticketNumber"]
            } else {
                throw IllegalArgumentException("Required argument \"ticketNumber\" is missing and does not have an android:defaultValue")
            }
            val __mainCard : String?
            if (savedStateHandle.contains("mainCard")) {
                __mainCard = savedStateHandle["mainCard"]
            } else {
                throw IllegalArgumentException("Required argument \"mainCard\" is missing and does not have an android:defaultValue")
            }
            return DeleteCardSuccessFragmentArgs(__cardNumber , __ticketNumber , __mainCard)
        }
    }
}
