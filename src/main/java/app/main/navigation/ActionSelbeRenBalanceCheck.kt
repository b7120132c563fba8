/*
 * Supplies a navigation action's resource id and an argument Bundle carrying one TagAndId. Because
 * it is a data class, two instances with equal tagAndId are equal, and toString prints the full
 * action name rather than the class name.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecheckandapplycharges.R
import java.io.Serializable

data class ActionSelbeRenBalanceCheck(
    val tagAndId: TagAndId,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        when {
            // The test is made on the class, not the instance, so every call takes the same
            // branch. Parcelable wins when both apply. The value goes under the key tagAndId,
            // which the receiving side must read back.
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

    override val actionId: Int get() = R.id.actionSelbeRenInteractionMainFragmentToSelbeRenBalanceCheckProcessingFragment

    override fun toString(): String =
        "ActionSelbeRenInteractionMainFragmentToSelbeRenBalanceCheckProcessingFragment(tagAndId=" + tagAndId + ")"
}
