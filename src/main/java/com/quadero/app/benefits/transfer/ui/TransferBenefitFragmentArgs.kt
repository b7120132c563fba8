/*
 * Carries the one required Boolean argument, processEnabled, for the transfer screen. It converts
 * that value to and from a Bundle or a SavedStateHandle under the same "processEnabled" key. The
 * to* methods write the value, and the companion from* methods read it back, so a round trip
 * through either container restores it. Both readers throw IllegalArgumentException when the key
 * is absent.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TransferBenefitFragmentArgs(
    val processEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("processEnabled", this.processEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("processEnabled", this.processEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferBenefitFragmentArgs {
            bundle.setClassLoader(TransferBenefitFragmentArgs::class.java.classLoader)
            val __processEnabled : Boolean
            // The argument has no default, so a missing key is an error rather than false;
            // containsKey is checked first because getBoolean alone returns false for an absent
            // key.
            if (bundle.containsKey("processEnabled")) {
                __processEnabled = bundle.getBoolean("processEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"processEnabled\" is missing and does not have an android:defaultValue")
            }
            return TransferBenefitFragmentArgs(__processEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransferBenefitFragmentArgs {
            val __processEnabled : Boolean?
            if (savedStateHandle.contains("processEnabled")) {
                __processEnabled = savedStateHandle["processEnabled"]
                // The handle can hold an explicit null under the key, and a non-null Boolean
                // cannot take that value.
                if (__processEnabled == null) {
                    throw IllegalArgumentException("Argument \"processEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processEnabled\" is missing and does not have an android:defaultValue")
            }
            return TransferBenefitFragmentArgs(__processEnabled)
        }
    }
}
