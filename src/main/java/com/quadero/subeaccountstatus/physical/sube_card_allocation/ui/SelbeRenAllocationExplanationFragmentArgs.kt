/*
 * Holds the explanation screen's two navigation flags and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "requiresAnsesPin" and "haveAnyMainCard". haveAnyMainCard is
 * required, while requiresAnsesPin defaults to true. Both readers apply that same rule, so either
 * source yields an equal object.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SelbeRenAllocationExplanationFragmentArgs(
  public val haveAnyMainCard: Boolean,
  public val requiresAnsesPin: Boolean = true,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
    result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["requiresAnsesPin"] = this.requiresAnsesPin
    result["haveAnyMainCard"] = this.haveAnyMainCard
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelbeRenAllocationExplanationFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels with this
      // class's loader.
      bundle.setClassLoader(SelbeRenAllocationExplanationFragmentArgs::class.java.classLoader)
      val __requiresAnsesPin : Boolean
      if (bundle.containsKey("requiresAnsesPin")) {
        __requiresAnsesPin = bundle.getBoolean("requiresAnsesPin")
      } else {
        // A missing key falls back to true, the constructor's default. For example, a bundle
        // holding only haveAnyMainCard=false yields haveAnyMainCard=false and
        // requiresAnsesPin=true.
        __requiresAnsesPin = true
      }
      val __haveAnyMainCard : Boolean
      if (bundle.containsKey("haveAnyMainCard")) {
        __haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
      } else {
        // haveAnyMainCard has no default, so a missing key fails here instead of picking a value.
        throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
      }
      return SelbeRenAllocationExplanationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
    }

    @JvmStatic
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelbeRenAllocationExplanationFragmentArgs {
      val __requiresAnsesPin : Boolean?
      if (savedStateHandle.contains("requiresAnsesPin")) {
        __requiresAnsesPin = savedStateHandle["requiresAnsesPin"]
        // A key that is present but mapped to null is rejected, unlike an absent key, which falls
        // back to true.
        if (__requiresAnsesPin == null) {
          throw IllegalArgumentException("Argument \"requiresAnsesPin\" of type boolean does not support null values")
        }
      } else {
        __requiresAnsesPin = true
      }
      val __haveAnyMainCard : Boolean?
      if (savedStateHandle.contains("haveAnyMainCard")) {
        __haveAnyMainCard = savedStateHandle["haveAnyMainCard"]
        if (__haveAnyMainCard == null) {
          throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
        }
      } else {
        // As with the Bundle path, an absent haveAnyMainCard key is an error.
        throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
      }
      return SelbeRenAllocationExplanationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
    }
  }
}
