/*
 * Holds the one required TagAndId navigation argument for the balance-check processing screen and
 * rebuilds it from a Bundle. The rebuild fails fast when the key is absent, when the value is
 * null, or when the type cannot travel in a Bundle. Equality, hash and text form depend only on
 * tagAndId.
 */
package balancecheck.nav

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.telvania.nssacommons.system.nfc.TagAndId
import java.io.Serializable

class BalanceCheckProcessingFragmentArgs(
    val tagAndId: TagAndId
) : NavArgs {

companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BalanceCheckProcessingFragmentArgs {
        // The class loader is set so that a Parcelable or Serializable TagAndId can be
        // unmarshalled from the bundle.
        bundle.setClassLoader(BalanceCheckProcessingFragmentArgs::class.java.classLoader)
        if (!bundle.containsKey("tagAndId")) {
            throw IllegalArgumentException("Required argument \"tagAndId\" is missing and does not have an android:defaultValue")
        } else {
            // This checks the class, not the value, so a TagAndId type that is neither Parcelable
            // nor Serializable makes this branch always throw.
            if (!Parcelable::class.java.isAssignableFrom(TagAndId::class.java) && !Serializable::class.java.isAssignableFrom(
                    TagAndId::class.java)
            ) {
                throw UnsupportedOperationException(
                    TagAndId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val __tagAndId = bundle.get("tagAndId") as TagAndId?
                if (__tagAndId == null) {
                    throw IllegalArgumentException("Argument \"tagAndId\" is marked as non-null but was passed a null value.")
                }
                return BalanceCheckProcessingFragmentArgs(__tagAndId)
            }
        }
    }
}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BalanceCheckProcessingFragmentArgs) {
            return false
        } else {
            if (tagAndId != other.tagAndId) {
                return false
            }

            return true
        }
    }

    override fun hashCode(): Int {
        return tagAndId.hashCode()
    }


    override fun toString(): String {
        return "BalanceCheckProcessingFragmentArgs(tagAndId=$tagAndId)"
    }
}
