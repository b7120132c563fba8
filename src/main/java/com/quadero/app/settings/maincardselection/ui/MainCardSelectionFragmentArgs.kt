/*
 * Carries the single processEnabled flag for the card-selection screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "processEnabled". The to- methods write the same
 * key that the matching from- methods read, so a round trip gives back an equal instance. Both
 * readers reject a missing key with IllegalArgumentException, because the flag has no fallback
 * value.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainCardSelectionFragmentArgs(
    val processEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("processEnabled", this.processEnabled)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("processEnabled", this.processEnabled)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainCardSelectionFragmentArgs {
            // Sets the class's own loader on the bundle before any value is read from it.
            bundle.setClassLoader(MainCardSelectionFragmentArgs::class.java.classLoader)
            val __processEnabled : Boolean
            if (bundle.containsKey("processEnabled")) {
                __processEnabled = bundle.getBoolean("processEnabled")
            } else {
                // A bundle without the key fails here instead of silently becoming false, which
                // getBoolean alone would return for an absent key.
                throw IllegalArgumentException("Required argument \"processEnabled\" is missing and does not have an android:defaultValue")
            }
            return MainCardSelectionFragmentArgs(__processEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainCardSelectionFragmentArgs {
            val __processEnabled : Boolean?
            if (savedStateHandle.contains("processEnabled")) {
                __processEnabled = savedStateHandle["processEnabled"]
                if (__processEnabled == null) {
                    throw IllegalArgumentException("Argument \"processEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processEnabled\" is missing and does not have an android:defaultValue")
            }
            return MainCardSelectionFragmentArgs(__processEnabled)
        }
    }
}
