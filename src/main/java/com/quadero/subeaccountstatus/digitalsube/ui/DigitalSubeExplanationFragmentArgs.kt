/*
 * Holds the two required boolean arguments of the explanation screen. It converts them to and from
 * a Bundle or a SavedStateHandle under the keys "isSignUp" and "haveAnyMainCard". The to-methods
 * always write both keys. The from-methods read both keys back and reject missing ones, so both
 * directions round-trip only while the key strings stay identical.
 */
package com.quadero.subeaccountstatus.digitalsube.ui

import androidx.navigation.NavArgs
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class DigitalSubeExplanationFragmentArgs(
    val isSignUp: Boolean,
    val haveAnyMainCard: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isSignUp"] = this.isSignUp
        result["haveAnyMainCard"] = this.haveAnyMainCard
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DigitalSubeExplanationFragmentArgs {
            // The class loader is set before any read, so the Bundle unparcels with this app's
            // classes.
            bundle.classLoader = DigitalSubeExplanationFragmentArgs::class.java.classLoader
            val isSignUp: Boolean
            // The checks are nested with isSignUp first. If both keys are missing, only the
            // isSignUp error is reported.
            if (bundle.containsKey("isSignUp")) {
                // Bundle.getBoolean returns false if the key holds a non-boolean value, so a
                // wrongly typed entry reads as false rather than failing.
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
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DigitalSubeExplanationFragmentArgs {
            // The variable is nullable because a SavedStateHandle can hold a key mapped to null,
            // which contains() still reports as present.
            val isSignUp: Boolean?
            if (savedStateHandle.contains("isSignUp")) {
                isSignUp = savedStateHandle.get<Boolean>("isSignUp")
                // A key that is present but null gets a distinct "does not support null values"
                // error instead of the "missing" error.
                if (isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does not support null values")
                }

                // The check order matches fromBundle, so both parsers report the same missing key
                // for the same input.
                if (savedStateHandle.contains("haveAnyMainCard")) {
                    val haveAnyMainCard = savedStateHandle.get<Boolean>("haveAnyMainCard")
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
