/*
 * Holds the screen's single required boolean argument and converts it to and from a Bundle and a
 * SavedStateHandle, always under the key "haveAnyMainCard". Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default value. The
 * SavedStateHandle reader also rejects a stored null. The key string must stay identical in all
 * four methods, or values written by one will not be found by the others.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DigitalSubeAllocationFragmentArgs(
    val haveAnyMainCard: Boolean,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["haveAnyMainCard"] = haveAnyMainCard
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "StringShouldBeRawStringLiteral")
        fun fromBundle(bundle: Bundle): DigitalSubeAllocationFragmentArgs {
            // The bundle's class loader is set before reading so that it can unparcel values with
            // this module's classes.
            bundle.classLoader = DigitalSubeAllocationFragmentArgs::class.java.classLoader
            val __haveAnyMainCard : Boolean
            if (bundle.containsKey("haveAnyMainCard")) {
                // Bundle.getBoolean returns false for a missing key, so the containsKey check is
                // what tells a real false apart from an absent argument.
                __haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
            return DigitalSubeAllocationFragmentArgs(__haveAnyMainCard)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "StringShouldBeRawStringLiteral")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DigitalSubeAllocationFragmentArgs {
            // The variable is nullable because a SavedStateHandle can hold a null under the key.
            // After the null check it is smart-cast to Boolean for the constructor.
            val __haveAnyMainCard : Boolean?
            if (savedStateHandle.contains("haveAnyMainCard")) {
                __haveAnyMainCard = savedStateHandle["haveAnyMainCard"]
                if (__haveAnyMainCard == null) {
                    throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
            return DigitalSubeAllocationFragmentArgs(__haveAnyMainCard)
        }
    }
}
