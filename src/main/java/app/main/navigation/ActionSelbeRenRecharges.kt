/*
 * Builds the navigation request for the recharges-processing action, packing a single TagAndId
 * into the arguments Bundle. Data-class equality rests on that one field.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecheckandapplycharges.R
import java.io.Serializable

data class ActionSelbeRenRecharges(
    val tagAndId: TagAndId,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        when {
            // The branch follows TagAndId's declared class, Parcelable first and then
            // Serializable, under the key tagAndId. A class that implements neither makes every
            // arguments read throw UnsupportedOperationException.
            Parcelable::class.java.isAssignableFrom(TagAndId::class.java) -> {
                result.putParcelable("tagAndId", tagAndId as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(TagAndId::class.java) -> {
                result.putSerializable("tagAndId", tagAndId as Serializable)
            }
            else -> throw UnsupportedOperationException(TagAndId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = R.id.actionSelbeRenInteractionMainFragmentToSelbeRenRechargesProcessingFragment

    override fun toString(): String =
        "ActionSelbeRenInteractionMainFragmentToSelbeRenRechargesProcessingFragment(tagAndId=" + tagAndId + ")"
}
