/*
 * Callable that clears the view model's error state by setting it to null.
 */
package app.selfie.capture

class ClearErrorAction(
    val viewModel: SelfieViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.errorState.value = null
    }
}
