package com.quadero.subeaccountstatus.digitalsube.ui

import N2.f_2
import android.os.Bundle
import androidx.lifecycle.T_2

/**
 * Both values are required booleans with no default. The keys used here must match toBundle and
 * the keys written by the Directions actions.
 */
data class DigitalSubeExplanationFragmentArgs(
    val isSignUp: Boolean,
    val haveAnyMainCard: Boolean
) : f_2 {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    fun toSavedStateHandle(): T_2 {
        val result = T_2()
        result.c(this.isSignUp, "isSignUp")
        result.c(this.haveAnyMainCard, "haveAnyMainCard")
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalSubeExplanationFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = DigitalSubeExplanationFragmentArgs::class.java.classLoader
            val isSignUp: Boolean
            // isSignUp is checked first, so when both keys are missing the error names isSignUp.
            if (bundle.containsKey("isSignUp")) {
                isSignUp = bundle.getBoolean("isSignUp")
                if (bundle.containsKey("haveAnyMainCard")) {
                    val haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
                    return DigitalSubeExplanationFragmentArgs(isSignUp, haveAnyMainCard)
                } else {
                    throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: T_2): DigitalSubeExplanationFragmentArgs {
            val isSignUp: Boolean?
            if (savedStateHandle.a.containsKey("isSignUp")) {
                // A saved state handle can hold null under a present key, so presence and non-null
                // are checked separately.
                isSignUp = savedStateHandle.b("isSignUp") as Boolean?
                if (isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does not support null values")
                }

                if (savedStateHandle.a.containsKey("haveAnyMainCard")) {
                    val haveAnyMainCard = savedStateHandle.b("haveAnyMainCard") as Boolean?
                    if (haveAnyMainCard == null) {
                        throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                    }

                    return DigitalSubeExplanationFragmentArgs(isSignUp, haveAnyMainCard)
                } else {
                    throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
