/*
 * Carries the single required terms text for the terms screen and moves it into and out of a
 * Bundle or SavedStateHandle. Every path uses the same key, "appTermsAndConditionsText". The two
 * readers reject a missing key or a null value with IllegalArgumentException, so an instance
 * always holds a non-null string. The key must match the one PilotWelcomeFragmentDirections
 * writes.
 */
package com.quadero.app.pilot.welcome.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * @param appTermsAndConditionsText El argumento appTermsAndConditionsText
 */
public data class PilotTycFragmentArgs(public val appTermsAndConditionsText: String) : NavArgs
    {
    /**
     * @return una [Bundle][Bundle] generada desde los argumentos de navegación.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        // A new Bundle is built on every call, so callers never share one instance.
        val __result = Bundle()
        __result.putString("appTermsAndConditionsText", this.appTermsAndConditionsText)
        return __result
    }

    /**
     * @return un [SavedStateHandle][SavedStateHandle] generado a partir de los argumentos de navegación.     
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("appTermsAndConditionsText", this.appTermsAndConditionsText)
        return __result
    }

    // The two readers differ only in their source; they keep the same missing and null checks.
    public companion object {
        /**
         * @return una nueva instancia de [PilotTycFragmentArgs]
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        public fun fromBundle(bundle: Bundle): PilotTycFragmentArgs {
            // The class loader is set before any read so that the bundle's contents are
            // unparcelled with this app's classes.
            bundle.setClassLoader(PilotTycFragmentArgs::class.java.classLoader)
            // The variable is nullable because getString returns String?. The null check below
            // smart-casts it to String for the constructor.
            val __appTermsAndConditionsText: String?
            if (bundle.containsKey("appTermsAndConditionsText")) {
                __appTermsAndConditionsText = bundle.getString("appTermsAndConditionsText")
                // A key stored with an explicit null fails here, separately from a key that is
                // absent, and each case gets its own message.
                if (__appTermsAndConditionsText == null) {
                    throw IllegalArgumentException("Argument \"appTermsAndConditionsText\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, an absent key fails fast instead of yielding args with
                // empty text.
                throw IllegalArgumentException(
                    "Required argument \"appTermsAndConditionsText\" is missing and does not have an android:defaultValue"
                )
            }
            return PilotTycFragmentArgs(__appTermsAndConditionsText)
        }

        /**
         * @return una nueva instancia de [PilotTycFragmentArgs]
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PilotTycFragmentArgs {
            val __appTermsAndConditionsText: String?
            if (savedStateHandle.contains("appTermsAndConditionsText")) {
                // The indexed get takes String? as its type from the declared variable.
                __appTermsAndConditionsText = savedStateHandle["appTermsAndConditionsText"]
                if (__appTermsAndConditionsText == null) {
                    throw IllegalArgumentException("Argument \"appTermsAndConditionsText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appTermsAndConditionsText\" is missing and does not have an android:defaultValue")
            }
            // When this line is reached, both checks have passed, so the value is non-null.
            return PilotTycFragmentArgs(__appTermsAndConditionsText)
        }
    }
}
