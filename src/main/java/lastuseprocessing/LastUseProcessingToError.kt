package lastuseprocessing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.subecheckandapplycharges.R

/** From the last-use processing screen to its error screen, with the reason. */
data class LastUseProcessingToError(val errorMessage: String) : NavDirections {
    override val actionId: Int get() = R.id.action_selbeRenUsesProcessingFragment_to_selbeRenUsesErrorFragment

    override val arguments: Bundle get() = Bundle().apply { putString("errorMessage", errorMessage) }
}
