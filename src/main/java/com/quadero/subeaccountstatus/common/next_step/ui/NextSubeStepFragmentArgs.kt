/*
 * Holds the one required Boolean for the next-step screen and converts it to and from a Bundle or
 * a SavedStateHandle. The writers and readers share the key isDigitalProcess, and both readers
 * throw IllegalArgumentException when it is absent.
 */
package com.quadero.subeaccountstatus.common.next_step.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NextSubeStepFragmentArgs(
    val isDigitalProcess: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read in fromBundle and fromSavedStateHandle.
        result.putBoolean("isDigitalProcess", this.isDigitalProcess)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDigitalProcess", this.isDigitalProcess)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NextSubeStepFragmentArgs {
            // Sets the loader from this class before reading the bundle.
            bundle.setClassLoader(NextSubeStepFragmentArgs::class.java.classLoader)
            val __isDigitalProcess : Boolean
            // Needed because getBoolean returns false for a missing key, which would silently pick
            // the non-digital flow.
            if (bundle.containsKey("isDigitalProcess")) {
                __isDigitalProcess = bundle.getBoolean("isDigitalProcess")
            } else {
                throw IllegalArgumentException("Required argument \"isDigitalProcess\" is missing and does not have an android:defaultValue")
            }
            return NextSubeStepFragmentArgs(__isDigitalProcess)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NextSubeStepFragmentArgs {
            val __isDigitalProcess : Boolean?
            if (savedStateHandle.contains("isDigitalProcess")) {
                __isDigitalProcess = savedStateHandle["isDigitalProcess"]
                // The handle can store null under the key, which the non-null property cannot
                // take.
                if (__isDigitalProcess == null) {
                    throw IllegalArgumentException("Argument \"isDigitalProcess\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isDigitalProcess\" is missing and does not have an android:defaultValue")
            }
            // Smart cast to Boolean is valid here because both null and missing cases have thrown.
            return NextSubeStepFragmentArgs(__isDigitalProcess)
        }
    }
}
