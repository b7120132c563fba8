/*
 * Groups sign-up error messages for email, password and phone number.
 */
package app.signup.viewmodel

data class InputFieldErrorMessages(
    val emailErrorMessages: String,
    val passwordErrorMessages: String,
    val phoneNumberErrorMessages: String
)
