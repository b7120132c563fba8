package app.selberen.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.subecheckandapplycharges.R
import com.telvania.nssacommons.system.nfc.TagAndId

/** From the last-use error screen back to its processing, with the card of a new tap. */
data class SelbeRenUsesErrorDirections(val tagAndId: TagAndId) : NavDirections {
    override val actionId: Int get() = R.id.action_selbeRenUsesErrorFragment_to_selbeRenUsesProcessingFragment

    override val arguments: Bundle get() = Bundle().apply { putParcelable("tagAndId", tagAndId) }
}
