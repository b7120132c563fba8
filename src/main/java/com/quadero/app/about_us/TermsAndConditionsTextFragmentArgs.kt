/*
 * Carries one required, non-null string between navigation and the fragment, converting it to and
 * from a Bundle and a SavedStateHandle under the same key. fromBundle and fromSavedStateHandle
 * both reject a missing key or a null value with IllegalArgumentException, so every instance they
 * build holds a non-null string. toBundle and toSavedStateHandle write the value back under that
 * key, so a round trip restores it.
 */
package com.quadero.app.about_us

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import android.os.Bundle
import com.quadero.app.about_us.BundleArgsHelper.containsArgument

data class TermsAndConditionsTextFragmentArgs(
  val appTermsAndConditionsText: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("appTermsAndConditionsText", this.appTermsAndConditionsText)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["appTermsAndConditionsText"] = this.appTermsAndConditionsText
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsAndConditionsTextFragmentArgs {
      val __appTermsAndConditionsText : String?
      if (bundle.containsArgument(TermsAndConditionsTextFragmentArgs::class.java, "appTermsAndConditionsText")) {
        __appTermsAndConditionsText = bundle.getString("appTermsAndConditionsText")
        // A key that is present but holds null, as after putString(key, null), is rejected
        // separately from a missing key.
        if (__appTermsAndConditionsText == null) {
          throw IllegalArgumentException("Argument \"appTermsAndConditionsText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appTermsAndConditionsText\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsTextFragmentArgs(__appTermsAndConditionsText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TermsAndConditionsTextFragmentArgs {
      val __appTermsAndConditionsText : String?
      if (savedStateHandle.contains("appTermsAndConditionsText")) {
        __appTermsAndConditionsText = savedStateHandle["appTermsAndConditionsText"]
        if (__appTermsAndConditionsText == null) {
          throw IllegalArgumentException("Argument \"appTermsAndConditionsText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appTermsAndConditionsText\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsTextFragmentArgs(__appTermsAndConditionsText)
    }
  }
}
