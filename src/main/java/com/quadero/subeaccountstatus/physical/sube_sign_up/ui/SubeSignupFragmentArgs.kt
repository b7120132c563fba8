/*
 * Holds the two boolean navigation arguments of the SUBE sign-up screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "requiresAnsesPin" and "haveAnyMainCard".
 * Both writers always store both keys. When reading, a missing requiresAnsesPin falls back to
 * true, the same as the constructor default. A missing haveAnyMainCard throws
 * IllegalArgumentException, so any screen navigating here must supply it.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.quadero.app.about_us.BundleArgsHelper

/**
 * Args Pasadaes por argumentos de navegacion a esta pantalla.
 * El Paramentro requiresAnsesPin Indica si debo solicitar el PinAnses tras ingresar la tarjeta.
 *
 */
data class SubeSignupFragmentArgs(
    /**
     * true- La cuenta ya tiene una tarjeta principal
     * false- La cuenta no tiene una tarjeta principal.
     */
    val haveAnyMainCard: Boolean,
    val requiresAnsesPin: Boolean = true,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result =
            SavedStateHandle()
        result["requiresAnsesPin"] = this.requiresAnsesPin
        result["haveAnyMainCard"] = this.haveAnyMainCard
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubeSignupFragmentArgs {
            // The presence of requiresAnsesPin is checked through BundleArgsHelper, while
            // haveAnyMainCard below uses Bundle.containsKey directly.
            val __requiresAnsesPin: Boolean
            if (BundleArgsHelper.containsArgument(
                    bundle,
                    "bundle",
                    SubeSignupFragmentArgs::class.java,
                    "requiresAnsesPin"
                )
            ) {
                __requiresAnsesPin = bundle.getBoolean("requiresAnsesPin")
            } else {
                __requiresAnsesPin = true
            }
            // haveAnyMainCard has no default value, so a Bundle without this key cannot produce
            // args and throws.
            if (bundle.containsKey("haveAnyMainCard")) {
                val haveAnyMainCard: Boolean
                haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
                return SubeSignupFragmentArgs(haveAnyMainCard, __requiresAnsesPin)
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubeSignupFragmentArgs {
            val __requiresAnsesPin: Boolean
            // Only an absent key gets the default of true. A key that is present but holds null
            // throws instead.
            if (savedStateHandle.contains("requiresAnsesPin")) {
                __requiresAnsesPin = savedStateHandle.get<Boolean>("requiresAnsesPin") ?:
                        throw IllegalArgumentException("Argument \"requiresAnsesPin\" of type boolean does not support null values")
            } else {
                __requiresAnsesPin = true
            }
            if (savedStateHandle.contains("haveAnyMainCard")) {
                val haveAnyMainCard: Boolean?
                haveAnyMainCard = savedStateHandle.get<Boolean>("haveAnyMainCard")
                // get returns a nullable Boolean, and the constructor needs a non-null value, so a
                // stored null is rejected here.
                if (haveAnyMainCard == null) {
                    throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                }
                return SubeSignupFragmentArgs(haveAnyMainCard, __requiresAnsesPin)
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
