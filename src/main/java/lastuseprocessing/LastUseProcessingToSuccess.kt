package lastuseprocessing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import com.quadero.subecheckandapplycharges.R

/** From the last-use processing screen to its success screen, with the card's last trip. */
data class LastUseProcessingToSuccess(val lastUseResult: LastUseResult) : NavDirections {
    override val actionId: Int get() = R.id.action_selbeRenUsesProcessingFragment_to_selbeRenUsesSuccessFragment

    override val arguments: Bundle get() = Bundle().apply { putParcelable("lastUseResult", lastUseResult) }
}
