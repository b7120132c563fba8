/*
 * Carries the one required cardNumber string into the delete-card screen. It also converts that
 * value to and from a Bundle or a SavedStateHandle under the key "cardNumber". Both read paths
 * throw IllegalArgumentException when the key is missing or holds null, so a built instance always
 * has a non-null card number.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeleteCardFragmentArgs(
  val cardNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNumber", this.cardNumber)
    return result
  }

  /**
   * Returns a new handle that holds only this one key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["cardNumber"] = this.cardNumber
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteCardFragmentArgs {
      // The class loader is set before any read so the bundle can unpack its values with this
      // app's classes.
      bundle.setClassLoader(DeleteCardFragmentArgs::class.java.classLoader)
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        // Checking containsKey alone is not enough, because the key can be present and still map
        // to null.
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardFragmentArgs(__cardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteCardFragmentArgs {
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        // These are the same checks as in fromBundle, but run against the saved-state map, which
        // needs no class loader.
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardFragmentArgs(__cardNumber)
    }
  }
}
