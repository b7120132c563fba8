/*
 * Holds the explanation screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "requiresAnsesPin" and "haveAnyMainCard". Readers and writers
 * must use the same keys. haveAnyMainCard is required, while requiresAnsesPin falls back to true
 * when it is absent, which matches the constructor default.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quadero.app.about_us.BundleArgsHelper

data class SubeSignupExplanationFragmentArgs(
  val haveAnyMainCard: Boolean,
  val requiresAnsesPin: Boolean = true,
) : NavArgs {
  /**
   * Both flags are written, so a Bundle built here can always be read back by fromBundle without
   * throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
    result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requiresAnsesPin", this.requiresAnsesPin)
    result.set("haveAnyMainCard", this.haveAnyMainCard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubeSignupExplanationFragmentArgs {


      // The presence check for requiresAnsesPin goes through BundleArgsHelper, while
      // haveAnyMainCard below uses containsKey directly. When this check fails, the value becomes
      // true instead of raising an error.
      val __requiresAnsesPin : Boolean
      if (BundleArgsHelper.containsArgument(bundle, "bundle", com.quadero.subeaccountstatus.physical.sube_sign_up.ui.SubeSignupExplanationFragmentArgs::class.java, "requiresAnsesPin")) {
        __requiresAnsesPin = bundle.getBoolean("requiresAnsesPin")
          } else {
            __requiresAnsesPin = true
          }
          val __haveAnyMainCard : Boolean
          // A missing haveAnyMainCard throws IllegalArgumentException; for example, a Bundle
          // holding only requiresAnsesPin=false cannot be read.
          if (bundle.containsKey("haveAnyMainCard")) {
            __haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
          } else {
            throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
          }
          val __result = SubeSignupExplanationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
          return __result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SubeSignupExplanationFragmentArgs {


              // This is nullable so the stored value can be checked. A key that is present with a
              // null value throws, unlike an absent key, which yields true.
              val __requiresAnsesPin : Boolean?
              if (savedStateHandle.contains("requiresAnsesPin")) {
                __requiresAnsesPin = savedStateHandle["requiresAnsesPin"]
                if (__requiresAnsesPin == null) {
                  throw IllegalArgumentException("Argument \"requiresAnsesPin\" of type boolean does not support null values")
                }
              } else {
                __requiresAnsesPin = true
              }
              val __haveAnyMainCard : Boolean?
              if (savedStateHandle.contains("haveAnyMainCard")) {
                // Same check as above but with no default: an absent key and a null value both
                // throw.
                __haveAnyMainCard = savedStateHandle["haveAnyMainCard"]
                if (__haveAnyMainCard == null) {
                  throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                }
              } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
              }
              val __result = SubeSignupExplanationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
              return __result
            }
          }
        }
