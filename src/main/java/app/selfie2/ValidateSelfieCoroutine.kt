/*
 * A suspending helper that passes the base64 token to the view model's validator.
 */
package app.selfie2

suspend fun SelfieViewModel.validateSelfieCoroutine(token: String) = this.validateRenaperSelfieUseCase.validate(token)
