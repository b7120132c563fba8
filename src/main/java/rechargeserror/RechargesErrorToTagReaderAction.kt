package rechargeserror

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R
import com.telvania.nssacommons.system.nfc.TagAndId

/** A card held on the recharges error screen: back to processing with it (a retry). */
data class RechargesErrorToTagReaderAction(val tagAndId: TagAndId) : NavDirections {
    override val actionId: Int
        get() = R.id.action_selbeRenRechargesErrorFragment_to_selbeRenRechargesProcessingFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("tagAndId", tagAndId) }
}
