/*
 * Callable that receives a finished photo bitmap, stores it on the preview view model and then
 * navigates to the selfie validation dialog.
 */
package app.selfie.capture

import android.graphics.Bitmap
import com.telvania.user.R
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import accountvalidation.NavigationHelper
import androidx.navigation.fragment.NavHostFragment

class PhotoReadyAction(
    val fragment: SelfieTakingFragment) : (Bitmap) -> Unit {

    override fun invoke(bm: Bitmap) {
        // The photo is stored before navigating.
        with(fragment) {
            // The photo is set before navigating, so it is already in place when the destination
            // opens.
            previewStateViewModel.photo =
                bm

            NavigationHelper.navigate(
                R.id.selfieValidationDialogFragment,
                NavHostFragment.findNavController(this)
            )
        }
    }
}
