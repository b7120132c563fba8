/*
 * Holds the selectedCard string the success screen displays and moves it in and out of a Bundle or
 * SavedStateHandle under the key "selectedCard", the same key the action from the selection screen
 * writes. Both readers require the key and a non-null value, and throw IllegalArgumentException
 * when either is missing.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainCardSelectionSuccessFragmentArgs(
    val selectedCard: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("selectedCard", this.selectedCard)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("selectedCard", this.selectedCard)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainCardSelectionSuccessFragmentArgs {
            // Sets the class's own loader on the bundle before getString runs.
            bundle.setClassLoader(MainCardSelectionSuccessFragmentArgs::class.java.classLoader)
            val __selectedCard : String?
            if (bundle.containsKey("selectedCard")) {
                __selectedCard = bundle.getString("selectedCard")
                // A key that is present but holds null is refused separately from a missing key,
                // so selectedCard can stay non-nullable.
                if (__selectedCard == null) {
                    throw IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")
            }
            return MainCardSelectionSuccessFragmentArgs(__selectedCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MainCardSelectionSuccessFragmentArgs {
            val __selectedCard : String?
            if (savedStateHandle.contains("selectedCard")) {
                // Mirrors fromBundle: a key mapped to null is refused just like an absent key,
                // with its own message.
                __selectedCard = savedStateHandle["selectedCard"]
                if (__selectedCard == null) {
                    throw IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")
            }
            return MainCardSelectionSuccessFragmentArgs(__selectedCard)
        }
    }
}
