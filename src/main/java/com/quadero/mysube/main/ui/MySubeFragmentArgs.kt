/*
 * Turns the required cardNumber argument for the MySube screen into a typed object and back, using
 * either a Bundle or a SavedStateHandle. The to* methods write it under the key "cardNumber", and
 * the companion's from* methods read it back under that same key. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so every instance holds a
 * non-null card number.
 */
package com.quadero.mysube.main.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quadero.app.about_us.BundleArgsHelper

data class MySubeFragmentArgs(val cardNumber: String): NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("cardNumber", this.cardNumber)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["cardNumber"] = this.cardNumber
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MySubeFragmentArgs {
      val __cardNumber : String?
      if (BundleArgsHelper.containsArgument(bundle, "bundle", MySubeFragmentArgs::class.java, "cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return MySubeFragmentArgs(__cardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MySubeFragmentArgs {
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        // A key that is present but mapped to null fails here instead of producing an instance.
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return MySubeFragmentArgs(__cardNumber)
    }
  }
}
