/*
 * Holds this screen's two boolean navigation arguments and converts them both ways, to and from a
 * Bundle and a SavedStateHandle, using the same key strings. haveAnyMainCard is required and
 * throws when absent. requiresAnsesPin falls back to true. Each reader checks that a key is
 * present before reading it, because a missing value must map to that default or to an error
 * rather than to false.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quadero.app.about_us.BundleArgsHelper

data class SelbeRenAllocationFragmentArgs(
    val haveAnyMainCard: Boolean,
    val requiresAnsesPin: Boolean = true
) : NavArgs {
    /**
     * fromBundle reads these keys back, so a round trip keeps both values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["requiresAnsesPin"] = this.requiresAnsesPin
        result["haveAnyMainCard"] = this.haveAnyMainCard
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelbeRenAllocationFragmentArgs {
            val __requiresAnsesPin : Boolean
            // When the helper reports requiresAnsesPin present, the stored value is used;
            // otherwise the default true applies.
            if (BundleArgsHelper.containsArgument(
                bundle,
                "bundle",
                SelbeRenAllocationFragmentArgs::class.java,
                "requiresAnsesPin")) {
                __requiresAnsesPin = bundle.getBoolean("requiresAnsesPin")
            } else {
                __requiresAnsesPin = true
            }
            // The presence check matters because Bundle.getBoolean returns false for a missing
            // key, which would silently look like "no main card".
            if (bundle.containsKey("haveAnyMainCard")) {
                val __haveAnyMainCard : Boolean
                __haveAnyMainCard = bundle.getBoolean("haveAnyMainCard")
                return SelbeRenAllocationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelbeRenAllocationFragmentArgs {
            // SavedStateHandle values are untyped and nullable, so a key stored with null is
            // rejected instead of becoming a default. For example, a handle holding only
            // haveAnyMainCard=false yields (haveAnyMainCard=false, requiresAnsesPin=true).
            val __requiresAnsesPin : Boolean?
            if (savedStateHandle.contains("requiresAnsesPin")) {
                __requiresAnsesPin = savedStateHandle["requiresAnsesPin"]
                if (__requiresAnsesPin == null) {
                    throw IllegalArgumentException("Argument \"requiresAnsesPin\" of type boolean does not support null values")
                }
            } else {
                __requiresAnsesPin = true
            }
            if (savedStateHandle.contains("haveAnyMainCard")) {
                val __haveAnyMainCard : Boolean?
                __haveAnyMainCard = savedStateHandle["haveAnyMainCard"]
                if (__haveAnyMainCard == null) {
                    throw IllegalArgumentException("Argument \"haveAnyMainCard\" of type boolean does not support null values")
                }
                return SelbeRenAllocationFragmentArgs(__haveAnyMainCard, __requiresAnsesPin)
            } else {
                throw IllegalArgumentException("Required argument \"haveAnyMainCard\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
