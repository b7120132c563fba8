/*
 * Callable that publishes a processed bitmap to the view model's photoState.
 */
package app.selfie.capture

import android.graphics.Bitmap

class SetPhotoAction(
    val viewModel: SelfieViewModel
)  : (Bitmap) -> Unit {

    override fun invoke(result: Bitmap) {
        viewModel.photoState.value = result
    }
}
