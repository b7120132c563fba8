/*
 * Holds the single required boolean haveAnyMainCard and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. Both readers throw IllegalArgumentException when the key
 * is absent, because the argument has no default value, so every caller must supply it.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DigitalSubeSignUpFragmentArgs(
    val haveAnyMainCard: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["haveAnyMainCard"] = this.haveAnyMainCard
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DigitalSubeSignUpFragmentArgs {
            bundle.classLoader = DigitalSubeSignUpFragmentArgs::class.java.classLoader
            val __haveAnyMainCard : Boolean
            // Checked first because getBoolean returns false for a missing key, which would hide
            // an omitted argument behind a plausible value.
            if (bundle.containsKey("haveAnyMainCard")) {
                __haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
            return DigitalSubeSignUpFragmentArgs(__haveAnyMainCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DigitalSubeSignUpFragmentArgs {
            val __haveAnyMainCard : Boolean?
            if (savedStateHandle.contains("haveAnyMainCard")) {
                __haveAnyMainCard = savedStateHandle["haveAnyMainCard"]
                // A SavedStateHandle can hold the key with a null value, so presence and non-null
                // are checked separately; for example, a null stored under the key fails here
                // rather than becoming false.
                if (__haveAnyMainCard == null) {
                    throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
            return DigitalSubeSignUpFragmentArgs(__haveAnyMainCard)
        }
    }
}
