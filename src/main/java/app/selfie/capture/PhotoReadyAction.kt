package app.selfie.capture

import android.graphics.Bitmap
import com.telvania.user.R
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import preview.PreviewState
import accountvalidation.NavigationHelper
import navigation.FragmentNavigation

class PhotoReadyAction(
    val fragment: SelfieTakingFragment) : (Bitmap) -> Unit {

    override fun invoke(bm: Bitmap) {
        // The photo is stored before navigating. The cast throws if previewState holds null or
        // another type.
        with(fragment) {
            (previewState.value as PreviewState).photo =
                bm

            NavigationHelper.navigate(
                R.id.selfieValidationDialogFragment,
                FragmentNavigation.findNavController(this)
            )
        }
    }
}
