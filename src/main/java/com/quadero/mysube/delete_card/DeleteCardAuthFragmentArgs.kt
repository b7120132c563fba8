/*
 * Holds the two arguments of the delete-card auth screen, a card number and an integer code. Both
 * are stored under the keys "cardNumber" and "code" and converted to and from a Bundle or a
 * SavedStateHandle. The to methods simply write both values. The from methods are strict: a
 * missing key, or a null cardNumber, throws IllegalArgumentException. The same applies to a null
 * code in the handle.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeleteCardAuthFragmentArgs(
  val cardNumber: String,
  val code: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones read in fromBundle, so fromBundle(args.toBundle()) yields an
    // equal data class instance.
    result.putString("cardNumber", this.cardNumber)
    result.putInt("code", this.code)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardNumber", this.cardNumber)
    result.set("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): DeleteCardAuthFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(DeleteCardAuthFragmentArgs::class.java.classLoader)
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      val __code : Int
      if (bundle.containsKey("code")) {
        // getInt returns a primitive, so unlike cardNumber no null check is possible here; only
        // the key's presence is verified.
        __code = bundle.getInt("code")
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardAuthFragmentArgs(__cardNumber, __code)
    }

    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteCardAuthFragmentArgs {
      val __cardNumber : String?
      if (savedStateHandle.contains("cardNumber")) {
        __cardNumber = savedStateHandle["cardNumber"]
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      // This is declared Int? because reading the handle gives a possibly null boxed value. The
      // null check below narrows it to Int for the constructor.
      val __code : Int?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return DeleteCardAuthFragmentArgs(__cardNumber, __code)
    }
  }
}
