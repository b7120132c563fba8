/*
 * Holds the required TagAndId navigation argument and rebuilds it from a Bundle. fromBundle asks
 * BundleArgsHelper whether the argument is present, reads the value only when TagAndId is
 * Parcelable or Serializable, and rejects a null value. As a result, an instance returned from a
 * bundle always carries a non-null tagAndId.
 */
package app.recharges.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.about_us.BundleArgsHelper
import java.io.Serializable

data class RechargesProcessingFragmentArgs constructor(val tagAndId: TagAndId) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargesProcessingFragmentArgs {
            if(!BundleArgsHelper.containsArgument(bundle, "bundle", RechargesProcessingFragmentArgs::class.java, "tagAndId")) {
                throw IllegalArgumentException("Required argument \"tagAndId\" is missing and does not have an android:defaultValue")
            }
            val tagAndId: TagAndId?
            val isParcelable = Parcelable::class.java.isAssignableFrom(TagAndId::class.java)
            if(isParcelable || Serializable::class.java.isAssignableFrom(TagAndId::class.java)) {
                // A stored value of another type throws ClassCastException here, while a stored
                // null passes through to the check below.
                tagAndId = bundle["tagAndId"] as TagAndId?
            } else {
                throw UnsupportedOperationException(TagAndId::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }
            if(tagAndId == null) {
                throw IllegalArgumentException("Argument \"tagAndId\" is marked as non-null but was passed a null value.")
            } else {
                return RechargesProcessingFragmentArgs(
                    tagAndId
                )
            }
        }

    }

}
