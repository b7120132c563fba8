/*
 * Holds the single required argument of the reassignment screen, reasignCardNumber, and moves it
 * into and out of a Bundle or a SavedStateHandle under that same key. Reading from either one
 * throws IllegalArgumentException when the key is absent or maps to null, so an instance never
 * carries a null number. The fragment gets it through navArgs, which builds it from the fragment's
 * arguments bundle.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeleteCardReasignFragmentArgs(
  val reasignCardNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("reasignCardNumber", this.reasignCardNumber)
    return result
  }

  /**
   * Returns a new handle that holds only this one key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["reasignCardNumber"] = this.reasignCardNumber
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteCardReasignFragmentArgs {
      // The class loader is set before reading so that the bundle can unpack its contents with
      // this app's classes.
      bundle.setClassLoader(DeleteCardReasignFragmentArgs::class.java.classLoader)
      val __reasignCardNumber : String?
      if (bundle.containsKey("reasignCardNumber")) {
        __reasignCardNumber = bundle.getString("reasignCardNumber")
        // This catches the case where the key is present but its value is null, which containsKey
        // alone lets through.
        if (__reasignCardNumber == null) {
          throw IllegalArgumentException("Argument \"reasignCardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reasignCardNumber\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardReasignFragmentArgs(__reasignCardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteCardReasignFragmentArgs {
      val __reasignCardNumber : String?
      if (savedStateHandle.contains("reasignCardNumber")) {
        // The same two failure cases as fromBundle apply here, checked against the saved-state
        // map.
        __reasignCardNumber = savedStateHandle["reasignCardNumber"]
        if (__reasignCardNumber == null) {
          throw IllegalArgumentException("Argument \"reasignCardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reasignCardNumber\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardReasignFragmentArgs(__reasignCardNumber)
    }
  }
}
