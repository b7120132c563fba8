/*
 * Navigation action carrying one TagAndId argument, whose arguments getter packs that value into a
 * new Bundle under the key "tagAndId" each time it is read.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvania.nssacommons.system.nfc.TagAndId
import java.io.Serializable

data class ActionBalanceCheckErrorToProcessing(val tagAndId: TagAndId) : NavDirections {
    override val actionId: Int get() {
        return 2131296460
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The test is on the TagAndId class rather than the instance, so the branch is the same
        // for every value, and Parcelable is chosen when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(TagAndId::class.java)) {
            bundle.putParcelable("tagAndId", this.tagAndId as Parcelable)
        } else {
            // If TagAndId is neither Parcelable nor Serializable, every read of arguments throws.
            if (!Serializable::class.java.isAssignableFrom(TagAndId::class.java)) {
                throw UnsupportedOperationException(TagAndId::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            bundle.putSerializable("tagAndId", this.tagAndId as Serializable)
        }

        return bundle
    }

    /**
     * Equality and hashCode depend only on tagAndId, since actionId never changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBalanceCheckErrorToProcessing) return false
        if (tagAndId != other.tagAndId) return false

        return true
    }

    override fun hashCode(): Int {
        return tagAndId.hashCode()
    }

    override fun toString(): String {
        return "ActionSelbeRenBalanceCheckErrorFragmentToSelbeRenBalanceCheckProcessingFragment(tagAndId=$tagAndId)"
    }
}
