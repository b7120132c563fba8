package selfieprocessing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvania.user.R
import com.telvania.user.common.data.model.user.SelfieStatus

/** From the selfie processing to its result: the selfie was refused, for the reason in message. */
class SelfieErrorDirection(val message: String) : NavDirections {
    override val actionId: Int = R.id.action_selfieProcessingFragment_to_selfieResultFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("status", SelfieStatus.Status.ON_ERROR)
            putString("errorMessage", message)
        }
}
